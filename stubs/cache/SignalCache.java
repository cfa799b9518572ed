/* Plain stand-in for a Unity Ads SCAR type (not served): the query infos generated per placement. */
package cache;

import java.util.HashMap;
import java.util.Map;

public class SignalCache<T> {
    public final Map<String, T> queryInfos = new HashMap<>();
}
