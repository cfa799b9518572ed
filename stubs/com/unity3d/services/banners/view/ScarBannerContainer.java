/* Plain stand-in for Unity Ads (not served): a banner container; Unity banners never load here. */
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    /** A step the container runs on its banner later; no banner is ever loaded here, so there is nothing to run. */
    public static void a(ScarBannerContainer container) {}
}
