package reactive;

/**
 * A source of values of type T, the common base of the flows in flow.generic.
 */
public abstract class Source<T> {
}
