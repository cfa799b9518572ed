package animatable;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A keyframed float. */
public class AnimatableScalar {
    public final List<Keyframe<Float>> keyframes;

    public AnimatableScalar(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    /** One keyframe that does not change. */
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }
}
