/* Plain stand-in for an ironSource native-ad internal (not served): a native ad and its click listener; the stand-in SDK never makes one. */
package com.ironsource.sdk.nativeAd;

public class f_2 {
    /** Told which part of the native ad was clicked; none is set unless a caller sets it. */
    public a_2 i;

    public interface a_2 {
        void a(b_2 clicked);
    }

    /** A clickable part of a native ad. */
    public static final class b_2 {}
}
