/*
 * Empty BaseMapper declaring input type T and output type R.
 */
package flow.generic;

public final class MappingFlow<T, R> extends BaseMapper<T, R> {
}
