/*
 * Declares an empty holder, and no interpolator identifiers are defined in it.
 */
package com.sollelor.fileminer.recovery;

public final class R$interpolator {
}
