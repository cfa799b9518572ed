/*
 * Reads a layer transform into a Transform, one property per key of the transform JSON.
 * parseTransform sends each key to its parser. It then sets to null any anchor, position,
 * rotation, scale, skew or skew angle that is absent or a static identity value, so the Transform
 * only gets properties that change something. Opacity, start opacity and end opacity are passed on
 * as parsed. The private identity checks look only at the first keyframe of a static property.
 */
package animation.parse;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import animatable.AnimatableIntegerValue;
import animatable.AnimatablePosition;
import animatable.AnimatableScalar;
import animatable.AnimatableSplitPosition;
import animatable.AnimatableValue;
import animatable.Transform;
import com.airbnb.lottie.LottieComposition;
import group.ShapeGroup;
import json.JsonReader;
import json.JsonReaderWrapper;
import com.airbnb.lottie.value.Keyframe;
import value.ScaleVector;

import java.io.IOException;
import java.util.List;

public final class TransformParser {
    /**
     * selectName returns the index of the matching name, and the case labels in parseTransform
     * depend on this order, so any reordering must be mirrored there.
     */
    public static final JsonReader.JsonNames TRANSFORM_KEYS = JsonReader.JsonNames.of(
            "a", // 0 anchor
            "p", // 1 position
            "s", // 2 scale
            "rz", // 3 rotationZ
            "r", // 4 rotation
            "o", // 5 opacity
            "so", // 6 startOpacity
            "eo", // 7 endOpacity
            "sk", // 8 skew
            "sa"); // 9 skewAngle

    /**
     * Used inside the anchor object, where "k" is the only key that is read.
     */
    public static final JsonReader.JsonNames K_KEY = JsonReader.JsonNames.of("k");


    public static Transform parseTransform(JsonReaderWrapper reader, LottieComposition composition) throws IOException {
        AnimatablePosition position = null;
        AnimatableValue scale = null;
        AnimatableScalar rotation = null;
        AnimatableIntegerValue opacity = null;
        AnimatableScalar startOpacity = null;
        AnimatableScalar endOpacity = null;
        ShapeGroup anchorPoint = null;
        AnimatableScalar skew = null;
        AnimatableScalar skewAngle = null;


        // Token 3 starts an object
        boolean inFileHandler = reader.peek() == 3;
        // If the next token is not an object start, the reader is taken to be already inside an
        // opened object. In that case neither beginObject nor endObject is called here, and keys
        // are read until hasNext is false.
        if (inFileHandler) {
            reader.beginObject();
        }
        while (reader.hasNext()) {
            switch (reader.selectName(TRANSFORM_KEYS)) {
                case 0:
                    // The anchor is wrapped in its own object; only its "k" value is parsed and
                    // any other key is skipped.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(K_KEY)) {
                            case 0:
                                anchorPoint = PropertyParser.parseKeyframes(reader, composition);
                                break;
                            default:
                                reader.promoteNameToValue();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = PropertyParser.parseSplitPosition(reader, composition);
                    break;
                case 2:
                    // ScaleValueParser divides by 100, so a file value of [100, 100] becomes a
                    // scale of (1, 1); the factor passed here is 1.
                    scale = new AnimatableValue(CategoryAdapter.parseAnimatable(reader, composition , 1f, ScaleValueParser.INSTANCE, false), 1);
                    break;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // Falls through: rotationZ is read as rotation.
                case 4:
                    // If both "rz" and "r" appear, whichever is read later overwrites rotation.
                    rotation = AnimatableParsers.parseScalar(reader, composition, false);
                    // The keyframe list is changed in place. An empty list gets one keyframe built
                    // from 0f values and the composition's end frame, and a first keyframe with a
                    // null start value is replaced by the same kind of keyframe.
                    List<Keyframe<Float>> keyframes = (List<Keyframe<Float>>) rotation.keyframes;
                    if (keyframes.isEmpty()) {
                        keyframes.add(new Keyframe<>(composition, 0f, 0f,
                                null, 0f, composition.getEndFrame()));
                    } else if (keyframes.get(0).startValue == null) {
                        keyframes.set(0, new Keyframe<>(composition, 0f, 0f,
                                null, 0f, composition.getEndFrame()));
                    }
                    break;
                case 5:
                    opacity = AnimatableParsers.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableParsers.parseScalar(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableParsers.parseScalar(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatableParsers.parseScalar(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatableParsers.parseScalar(reader, composition, false);
                    break;
                default:
                    reader.promoteNameToValue();
                    reader.skipValue();
            }
        }
        if (inFileHandler) {
            reader.endObject();
        }

        // These checks run only after the whole object is read, so each property's final value is
        // what gets tested.
        if (isAnchorPointIdentity(anchorPoint)) {
            anchorPoint = null;
        }
        if (isPositionIdentity(position)) {
            position = null;
        }
        if (isRotationIdentity(rotation)) {
            rotation = null;
        }
        if (isScaleIdentity(scale)) {
            scale = null;
        }
        if (isSkewIdentity(skew)) {
            skew = null;
        }
        if (isSkewAngleIdentity(skewAngle)) {
            skewAngle = null;
        }

        return new Transform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }

    /**
     * An animated anchor is never dropped; a static one is dropped only when its first value is
     * the point (0, 0).
     */
    private static boolean isAnchorPointIdentity(@Nullable ShapeGroup anchorPoint) {
        // Null or zero
        return anchorPoint == null || (anchorPoint.isStatic() && ((PointF) ((Keyframe) anchorPoint.keyframes
                                                                               .get(0))
                                                                               .startValue).equals(0f, 0f));
    }

    /**
     * Split positions are always kept, even when x and y are both 0; any other position is dropped
     * when it is static at (0, 0).
     */
    private static boolean isPositionIdentity(@Nullable AnimatablePosition position) {
        // Null or zero
        return position == null || (!(position instanceof AnimatableSplitPosition) && position.isStatic() && ((PointF) ((Keyframe) position.getKeyframes()
                                                                                                       .get(0))
                                                                                                       .startValue).equals(0f, 0f));
    }

    /**
     * Drops only a static rotation whose first value is 0.
     */
    private static boolean isRotationIdentity(@Nullable AnimatableScalar rotation) {
        // Null or zero
        return rotation == null || (rotation.isStatic() && ((List<Keyframe<Float>>)rotation.keyframes).get(0)
                                                                        .startValue == 0f);
    }

    /**
     * Example: a static [100, 100], parsed to (1, 1), is dropped, while [100, 50] gives (1, 0.5)
     * and is kept; an animated scale is always kept.
     */
    private static boolean isScaleIdentity(@Nullable AnimatableValue scale) {
        // Null or one
        if (scale == null) {
            return true;
        }
        if (!scale.isStatic()) {
            return false;
        }
        ScaleVector first = (ScaleVector) ((Keyframe) ((List) scale.keyframes).get(0)).startValue;
        return first.scaleX == 1f && first.scaleY == 1f;
    }

    /**
     * Same rule as rotation: only a static value of 0 is dropped.
     */
    private static boolean isSkewIdentity(@Nullable AnimatableScalar skew) {
        // Null or zero
        return skew == null || (skew.isStatic() && ((List<Keyframe<Float>>)skew.keyframes).get(0)
                                                                 .startValue == 0f);
    }

    private static boolean isSkewAngleIdentity(@Nullable AnimatableScalar skewAngle) {
        // Null or zero
        return skewAngle == null || (skewAngle.isStatic() && ((List<Keyframe<Float>>)skewAngle.keyframes).get(0)
                                                                       .startValue == 0f);
    }
}
