/*
 * Declares an empty holder, and no font identifiers are defined in it.
 */
package com.sollelor.fileminer.recovery;

public final class R$font {
}
