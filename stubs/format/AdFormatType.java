/* Plain stand-in for a Unity Ads SCAR type (not served): the kinds of ad a signal is collected for, in the order the adapter maps them. */
package format;

public enum AdFormatType {
    INTERSTITIAL, REWARDED, BANNER
}
