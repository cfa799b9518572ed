/*
 * Analytics suffix for the next rewarded ad event, cleared after use.
 */
package app.ads.ironsource

object RewardedAdState {
    var pendingRewardedName: String = ""
}
