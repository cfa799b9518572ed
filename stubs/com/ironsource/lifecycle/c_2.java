/* Plain stand-in for an ironSource internal (not served): a listener of the app's foreground and background moves. */
package com.ironsource.lifecycle;

public interface c_2 {
    /** The app started. */
    void a();

    /** The app paused. */
    void b();

    /** The app stopped. */
    void c();

    /** The app resumed. */
    void d();
}
