/* Plain stand-in for a Unity Ads SCAR internal (not served): a count of pending signal tasks and what runs when none is left. */
package com.unity3d.scar.adapter.common;

public class a_2 {
    /** Tasks still pending; each one counts it down under the object's lock. */
    public int a;

    /** Run by the task that brings the count to zero. */
    public Runnable b;
}
