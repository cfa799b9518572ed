/*
 * Declares an empty holder, and no navigation identifiers are defined in it.
 */
package com.sollelor.fileminer.recovery;

public final class R$navigation {
}
