/* Plain stand-in for a Unity Ads SCAR type (not served): the signals collected so far, per placement, and the last error. */
package collect;

import java.util.HashMap;
import java.util.Map;

public class SignalResult {
    public final Map<String, String> queries = new HashMap<>();
    public String error;
}
