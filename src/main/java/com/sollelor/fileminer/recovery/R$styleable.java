/*
 * Holds two int arrays of attribute identifiers for styled-attribute lookups, where a position in
 * the array, not the value, indexes the attributes returned.
 */
package com.sollelor.fileminer.recovery;

public final class R$styleable {
   public static final int[] styleableAttrIds = new int[]{2130968619, 2130968620, 2130968720, 2130968721, 2130968763, 2130969574, 2130969575, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969922, 2130969946};
   public static final int[] singleStyleableAttrId = new int[]{2130969637};
}
