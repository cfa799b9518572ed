/*
 * Declares an empty holder, and no plurals identifiers are defined in it.
 */
package com.sollelor.fileminer.recovery;

public final class R$plurals {
}
