/*
 * Collects ad query signals for a placement through the Google Mobile Ads QueryInfo API, or
 * records an error when no placement is given. With a placement, it maps the format type to an ad
 * format, builds a default ad request and passes a SignalQueryCallback in mode 0 to
 * QueryInfo.generate, which reports back asynchronously. Both paths count down the shared a_2
 * group once, so its completion action can run after the last pending collector finishes.
 */
package signals;

import collect.SignalAdapterBase;
import collect.SignalCallbacks;
import collect.SignalResult;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import com.unity3d.scar.adapter.common.a_2;

import cache.SignalCache;
import format.AdFormatType;

public final class ScarSignalAdapter extends SignalAdapterBase {
    /**
     * Passed into each SignalCallbacks built below; the callback code checks it for null before
     * storing a QueryInfo.
     */
    public final SignalCache cache;

    public ScarSignalAdapter(SignalCache signalCache) {
        cache = signalCache;
    }

    @Override
    public final void collectWithoutPlacement(
            Context context,
            AdFormatType adFormatType,
            a_2 asyncOperationCounter,
            SignalResult signalResult) {
        // Nothing is queried on this path: the result only gets an error text, and the group is
        // still counted down so whoever waits on all collectors is not left waiting.
        signalResult.error = String.format(
                "Operation Not supported: %s.",
                "GMA v2000 - SCAR signal retrieval without a placementId not relevant");

        // Count down the pending tasks and run the completion action once none remain
        synchronized (asyncOperationCounter) {
            if (--asyncOperationCounter.a <= 0) {
                Runnable onDone = asyncOperationCounter.b;
                if (onDone != null) {
                    onDone.run();
                }
            }
        }
    }

    @Override
    public final void collectWithPlacement(
            Context context,
            String placementId,
            AdFormatType adFormatType,
            a_2 asyncOperationCounter,
            SignalResult signalResult) {

        final AdRequest emptyRequest = new AdRequest.Builder().build();
        // Mode 0 makes the callback write into signalResult, store the QueryInfo in the cache and
        // count down the group itself, instead of delegating to SignalCallbacks.
        var callback = new SignalQueryCallback(placementId,
                new SignalCallbacks<>(
                        asyncOperationCounter,
                        cache,
                        signalResult), 0);

        AdFormat adFormat;

        // Relies on enum declaration order: ordinal 0 gives interstitial, 1 gives rewarded, and
        // any other ordinal falls back to banner, so reordering AdFormatType constants changes
        // which format is requested.
        switch (adFormatType.ordinal())
        {
            case 0:
                adFormat = AdFormat.INTERSTITIAL;
                break;
            case 1:
                adFormat = AdFormat.REWARDED;
                break;
            default:
                adFormat = AdFormat.BANNER;
                break;
        }

        // Returns at once; the outcome arrives later through onSuccess or onFailure on the
        // callback, which performs the countdown for this path.
        QueryInfo.generate(
                context,
                adFormat,
                emptyRequest,
                callback);
    }
}
