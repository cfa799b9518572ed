/* Plain stand-in for the ironSource / LevelPlay SDK (not served): starts at once, never has an ad. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** What the SDK reports about a shown ad; no ad is ever shown here. */
public class AdInfo {
}
