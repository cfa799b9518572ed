/*
 * On run, walks the dispatcher's f list, cast to CopyOnWriteArrayList, and calls a() on each c_2.
 * Changes to the list during the walk are not seen by that pass.
 */
package app.lifecycle.dispatch;

import com.ironsource.lifecycle.c_2;
import com.ironsource.lifecycle.d_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StartNotifier implements Runnable {
    public final d_2 dispatcher;

    public StartNotifier(d_2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // java.lang.Runnable
    public void run() {
        Iterator it = ((CopyOnWriteArrayList) dispatcher.f).iterator();
        while (it.hasNext()) {
            ((c_2) it.next()).a();
        }
    }
}
