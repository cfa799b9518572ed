/*
 * Empty BaseMapper whose input and output types are both T.
 */
package flow.generic;

public final class ConstantFlow<T> extends BaseMapper<T, T> {
}
