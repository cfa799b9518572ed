package animatable;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A position given as separate x and y values; either may be null. */
public class AnimatableSplitPosition implements AnimatablePosition {
    public final AnimatableScalar x;
    public final AnimatableScalar y;

    public AnimatableSplitPosition(AnimatableScalar x, AnimatableScalar y) {
        this.x = x;
        this.y = y;
    }

    /** The keyframes are x's and y's own; there is no list of points. */
    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("A split position keeps its keyframes in x and y.");
    }

    @Override
    public boolean isStatic() {
        return (x == null || x.isStatic()) && (y == null || y.isStatic());
    }
}
