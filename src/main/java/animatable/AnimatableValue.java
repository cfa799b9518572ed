package animatable;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Keyframed values of one kind: 0 colours (ARGB ints), 1 scales (value.ScaleVector). */
public class AnimatableValue {
    public final List<? extends Keyframe<?>> keyframes;
    public final int kind;

    public AnimatableValue(List<? extends Keyframe<?>> keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }

    /** One keyframe that does not change. */
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }
}
