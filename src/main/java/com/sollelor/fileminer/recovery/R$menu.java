/*
 * Declares an empty holder, and no menu identifiers are defined in it.
 */
package com.sollelor.fileminer.recovery;

public final class R$menu {
}
