/*
 * Empty Source of T that extends Source directly, not BaseMapper.
 */
package flow.generic;

import reactive.Source;

public final class IdentityFlow<T> extends Source<T> {
}
