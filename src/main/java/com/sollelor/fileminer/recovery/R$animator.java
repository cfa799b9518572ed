/*
 * Declares an empty holder with no animator identifiers, so nothing resolves through it.
 */
package com.sollelor.fileminer.recovery;

public final class R$animator {
}
