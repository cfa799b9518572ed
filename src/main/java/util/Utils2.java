package util;

import android.content.res.Resources;

public final class Utils2 {
    private Utils2() {
    }

    /** Pixels per dp on this screen. */
    public static float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
