/* Plain stand-in for an ironSource internal (not served): the SDK's list of app lifecycle listeners, which the app's
   notifiers walk. */
package com.ironsource.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 {
    public final CopyOnWriteArrayList<c_2> f = new CopyOnWriteArrayList<>();
}
