/* Plain stand-in for the ironSource / LevelPlay SDK (not served): native ads never load, so none is made. */
package com.ironsource.mediationsdk.ads.nativead;

/** The content of a loaded native ad; declared only as a callback's parameter type. */
public abstract class AdapterNativeAdData {
}
