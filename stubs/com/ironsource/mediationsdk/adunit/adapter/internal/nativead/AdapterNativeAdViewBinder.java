/* Plain stand-in for the ironSource / LevelPlay SDK (not served): native ads never load, so none is made. */
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

/** Binds a loaded native ad to its views; declared only as a callback's parameter type. */
public abstract class AdapterNativeAdViewBinder {
}
