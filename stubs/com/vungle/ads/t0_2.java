/* Plain stand-in for a Vungle internal (not served): an ad of the Vungle SDK; Vungle ads never load here. */
package com.vungle.ads;

public class t0_2 {
}
