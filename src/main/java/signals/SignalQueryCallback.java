/*
 * Receives the outcome of an asynchronous QueryInfo generation for one placement and passes it on.
 * In mode 0 it writes the query string or the error into the SignalResult, keeps the QueryInfo in
 * the cache when one exists, and decrements the a_2 group so its completion action runs after the
 * last pending request. Any other mode hands the outcome to the onSuccess and onFailure methods of
 * SignalCallbacks.
 */
package signals;

import collect.SignalCallbacks;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import com.unity3d.scar.adapter.common.a_2;

import cache.SignalCache;

public final class SignalQueryCallback extends QueryInfoGenerationCallback {

    /**
     * Selects the branch: only 0 is handled inline, and every other value delegates to callbacks.
     */
    public final int type;

    public final String placementId;

    public final SignalCallbacks callbacks;

    public SignalQueryCallback(String placementId, SignalCallbacks signalCallbacks, int type) {
        super();
        this.type = type;
        this.placementId = placementId;
        this.callbacks = signalCallbacks;
    }

    @Override
    public final void onFailure(String s) {
        final SignalCallbacks signalCallbacks = this.callbacks;
        switch (this.type) {
            case 0: {
                // Overwrites any error already set on the result.
                signalCallbacks.result.error = s;
                a_2 group = signalCallbacks.group;
                // Count down the pending tasks and run the completion action once none remain
                synchronized (group) {
                    if (--group.a <= 0) {
                        Runnable onDone = group.b;
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                }
                break;
            }
            default:
                signalCallbacks.onFailure(s);
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        final String placementId = this.placementId;
        final SignalCallbacks signalCallbacks = this.callbacks;
        switch (this.type) {
            case 0: {
                String queryString = queryInfo.getQuery();
                // Keyed by placement, so a second success for the same placementId replaces the
                // earlier query string, and the cache entry likewise.
                signalCallbacks.result.queries.put(placementId, queryString);
                SignalCache signalCache = signalCallbacks.cache;
                // The cache is optional; without it the query string is still recorded and the
                // countdown still happens.
                if (signalCache != null) {
                    signalCache.queryInfos.put(placementId, queryInfo);
                }
                a_2 group = signalCallbacks.group;
                // Count down the pending tasks and run the completion action once none remain
                synchronized (group) {
                    if (--group.a <= 0) {
                        Runnable onDone = group.b;
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                }
                break;
            }
            default:
                // The query string is pulled out here so the delegate receives it together with
                // the full QueryInfo.
                signalCallbacks.onSuccess(placementId, queryInfo.getQuery(), queryInfo);
        }
    }
}
