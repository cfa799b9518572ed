/*
 * Declares an empty holder, and no xml resource identifiers are defined in it.
 */
package com.sollelor.fileminer.recovery;

public final class R$xml {
}
