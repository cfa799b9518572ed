/*
 * Holds a list of point keyframes exactly as given, with no static check or other logic.
 */
package animatable;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Keyframed points. */
public class AnimatableVector {
    public final List<Keyframe<PointF>> keyframes;

    public AnimatableVector(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }
}
