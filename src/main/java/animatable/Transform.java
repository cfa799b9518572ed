/*
 * Groups the nine animatable parts of a transform in final fields, each set once by the
 * constructor and possibly null. The anchor point is typed as a shape group, while position may be
 * a list of point keyframes or separate x and y values.
 */
package animatable;

import group.ShapeGroup;

/** A layer's or shape's transform; a null part is absent or neutral. */
public class Transform {
    public final ShapeGroup anchorPoint;
    public final AnimatablePosition position;
    public final AnimatableValue scale;
    public final AnimatableScalar rotation;
    /**
     * Opacity is kept as keyframed ints, while the start and end opacities are keyframed floats.
     */
    public final AnimatableIntegerValue opacity;
    public final AnimatableScalar startOpacity;
    public final AnimatableScalar endOpacity;
    public final AnimatableScalar skew;
    public final AnimatableScalar skewAngle;

    public Transform(ShapeGroup anchorPoint, AnimatablePosition position, AnimatableValue scale,
                     AnimatableScalar rotation, AnimatableIntegerValue opacity, AnimatableScalar startOpacity,
                     AnimatableScalar endOpacity, AnimatableScalar skew, AnimatableScalar skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }
}
