/*
 * Declares an empty holder, and no array resource identifiers are defined in it.
 */
package com.sollelor.fileminer.recovery;

public final class R$array {
}
