package animatable;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Keyframed ints, such as an opacity in percent. */
public class AnimatableIntegerValue {
    public final List<Keyframe<Integer>> keyframes;
    public final int kind;

    public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }
}
