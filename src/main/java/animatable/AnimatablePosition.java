package animatable;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A position: keyframed points, or separate x and y values. */
public interface AnimatablePosition {
    List<Keyframe<PointF>> getKeyframes();

    boolean isStatic();
}
