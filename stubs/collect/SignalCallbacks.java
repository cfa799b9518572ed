/* Plain stand-in for a Unity Ads SCAR type (not served): collects one placement's signal into the shared result and counts
   the pending group down. */
package collect;

import cache.SignalCache;
import com.unity3d.scar.adapter.common.a_2;

public class SignalCallbacks<T> {
    public final a_2 group;
    public final SignalCache<T> cache;
    public final SignalResult result;

    public SignalCallbacks(a_2 group, SignalCache<T> cache, SignalResult result) {
        this.group = group;
        this.cache = cache;
        this.result = result;
    }

    public void onSuccess(String placementId, String query, T queryInfo) {
        result.queries.put(placementId, query);
        if (cache != null) cache.queryInfos.put(placementId, queryInfo);
        countDown();
    }

    public void onFailure(String error) {
        result.error = error;
        countDown();
    }

    private void countDown() {
        synchronized (group) {
            if (--group.a <= 0 && group.b != null) group.b.run();
        }
    }
}
