/* Plain stand-in for a Unity Ads SCAR type (not served): an ad network's signal collector, with or without a placement. */
package collect;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;

import format.AdFormatType;

public abstract class SignalAdapterBase {
    public abstract void collectWithoutPlacement(Context context, AdFormatType adFormatType, a_2 group, SignalResult result);

    public abstract void collectWithPlacement(Context context, String placementId, AdFormatType adFormatType, a_2 group,
            SignalResult result);
}
