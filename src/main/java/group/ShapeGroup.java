package group;

import android.graphics.PointF;

import animatable.AnimatablePosition;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Keyframed points of a path-following position or an anchor. */
public class ShapeGroup implements AnimatablePosition {
    public final List<Keyframe<PointF>> keyframes;

    public ShapeGroup(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    /** One keyframe that does not change. */
    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }
}
