/*
 * Abstract Source of U that carries an extra type parameter T.
 */
package flow.generic;

import reactive.Source;

public abstract class BaseMapper<T, U> extends Source<U> {
}
