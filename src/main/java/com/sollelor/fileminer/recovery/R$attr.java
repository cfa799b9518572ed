/*
 * Holds six int attribute identifiers, one apart from 2130969452 to 2130969457 in name order, and
 * none of them appears in R$styleable's arrays.
 */
package com.sollelor.fileminer.recovery;

public final class R$attr {
   public static final int mbridge_click = 2130969452;
   public static final int mbridge_data = 2130969453;
   public static final int mbridge_effect = 2130969454;
   public static final int mbridge_effect_strategy = 2130969455;
   public static final int mbridge_report = 2130969456;
   public static final int mbridge_strategy = 2130969457;
}
