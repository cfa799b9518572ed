/*
 * Member-less BaseMapper that declares the same type T for input and output.
 */
package flow.generic;

public final class SameTypeFlow<T> extends BaseMapper<T, T> {
}
