/*
 * Declares an empty holder, and no mipmap identifiers are defined in it.
 */
package com.sollelor.fileminer.recovery;

public final class R$mipmap {
}
