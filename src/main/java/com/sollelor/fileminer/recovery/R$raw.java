/*
 * Declares an empty holder, and no raw resource identifiers are defined in it.
 */
package com.sollelor.fileminer.recovery;

public final class R$raw {
}
