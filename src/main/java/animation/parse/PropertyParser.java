/*
 * Parses a position-like property either as one keyframed value or as separate x and y scalars.
 * parseKeyframes reads an array of keyframes through FileSelectHandler, wrapping each in a
 * PathKeyframe, or reads one static value through ValueReader. parseSplitPosition walks an object
 * and picks between the two forms, scaling both by Utils2.getScale().
 */
package animation.parse;

import animatable.AnimatablePosition;
import animatable.AnimatableScalar;
import animatable.AnimatableSplitPosition;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import group.ShapeGroup;
import json.JsonReader;
import json.JsonReaderWrapper;
import util.Utils2;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;

public final class PropertyParser {
    /**
     * selectName returns the index in this list, so "k" is case 0, "x" is case 1 and "y" is case
     * 2.
     */
    public static final JsonReader.JsonNames NAMES = JsonReader.JsonNames.of("k", "x", "y");

    public static ShapeGroup parseKeyframes(JsonReaderWrapper reader, LottieComposition composition) throws IOException {
        ArrayList keyframes = new ArrayList<>();

        // Token 1 starts an array of keyframes; anything else is a single static value.
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                // Token 3 starts an object
                if (reader.peek() == 3) {
                    // The fifth argument to FileSelectHandler.parseKeyframes is true only for
                    // elements that are objects.
                    keyframes.add(new PathKeyframe(composition, FileSelectHandler.parseKeyframes(reader, composition,
                            Utils2.getScale(), AnimatableParsers.INSTANCE, true, false)));
                } else {
                    keyframes.add(new PathKeyframe(composition, FileSelectHandler.parseKeyframes(reader, composition,
                            Utils2.getScale(), AnimatableParsers.INSTANCE, false, false)));
                }
            }
            reader.endArray();
            // Runs once, after every keyframe in the array has been added.
            CategoryAdapter.finalizeKeyframes(keyframes);
        } else {
            // A static value still becomes a list of one keyframe, so code that reads
            // keyframes.get(0) always finds an entry.
            keyframes.add(new Keyframe<>(ValueReader.readValue(reader, Utils2.getScale())));
        }

        return new ShapeGroup(keyframes);
    }

    public static AnimatablePosition parseSplitPosition(JsonReaderWrapper reader, LottieComposition composition)
            throws IOException {
        AnimatableScalar x = null;
        AnimatableScalar y = null;
        ShapeGroup keyframedValue = null;

        boolean isExpression = false;

        // The loop stops at the end-object token rather than using hasNext; unknown keys are
        // promoted and skipped so the loop moves past them.
        reader.beginObject();
        // Token 4 ends the object
        while (reader.peek() != 4) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    keyframedValue = parseKeyframes(reader, composition);
                    break;
                case 1:
                    // A string value (token 6) is an expression, which is skipped.
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        isExpression = true;
                    } else {
                        x = AnimatableParsers.parseScalar(reader, composition, true);
                    }
                    break;
                case 2:
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        isExpression = true;
                    } else {
                        y = AnimatableParsers.parseScalar(reader, composition, true);
                    }
                    break;
                default:
                    reader.promoteNameToValue();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // The warning is added only once, even when both x and y were expressions.
        if (isExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // A "k" value takes priority: any x and y already parsed are then discarded. Otherwise x,
        // y or both may still be null in the split position.
        if (keyframedValue != null) {
            return keyframedValue;
        } else {
            return new AnimatableSplitPosition(x, y);
        }
    }
}
