/*
 * Holds four int style identifiers, 2132083911 to 2132083914, with activity styles and themes
 * interleaved in name order.
 */
package com.sollelor.fileminer.recovery;

public final class R$style {
   public static final int mbridge_common_activity_style = 2132083911;
   public static final int mbridge_reward_theme = 2132083912;
   public static final int mbridge_transparent_common_activity_style = 2132083913;
   public static final int mbridge_transparent_theme = 2132083914;
}
