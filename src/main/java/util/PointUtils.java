package util;

import android.graphics.PointF;

public final class PointUtils {
    private PointUtils() {
    }

    /** The sum of two points, as a new point. */
    public static PointF add(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }
}
