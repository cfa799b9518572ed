/*
 * Holds two int identifiers for the reward activity's open and stay animations, one apart.
 */
package com.sollelor.fileminer.recovery;

public final class R$anim {
   public static final int mbridge_reward_activity_open = 2130772007;
   public static final int mbridge_reward_activity_stay = 2130772008;
}
