package animation.parse;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.value.Keyframe;

import json.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads an animatable property ({"k": value or keyframes}) into its list of keyframes. */
final class CategoryAdapter {
    static final JsonReader.JsonNames K_KEY = JsonReader.JsonNames.of("k");

    private CategoryAdapter() {
    }

    /**
     * "k" holds one static value, or an array of keyframe objects. A string in place of the
     * property is an expression: it is skipped with a warning and gives no keyframes.
     */
    static <T> List<Keyframe<T>> parseAnimatable(JsonReader reader, LottieComposition composition, float scale,
                                                 ValueParser parser, boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // Token 6 is a string
        if (reader.peek() == 6) {
            reader.skipValue();
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(K_KEY) != 0) {
                reader.promoteNameToValue();
                reader.skipValue();
            } else if (reader.peek() == 1) {
                reader.beginArray();
                // Token 7 is a number: the array is itself the static value, such as [x, y].
                if (reader.peek() == 7) {
                    keyframes.add(FileSelectHandler.<T>parseKeyframes(reader, composition, scale, parser, false, multiDimensional));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(FileSelectHandler.<T>parseKeyframes(reader, composition, scale, parser, true, multiDimensional));
                    }
                }
                reader.endArray();
            } else {
                keyframes.add(FileSelectHandler.<T>parseKeyframes(reader, composition, scale, parser, false, multiDimensional));
            }
        }
        reader.endObject();
        finalizeKeyframes(keyframes);
        return keyframes;
    }

    /**
     * Each keyframe ends where the next starts and, without an end value of its own, runs to the
     * next one's start value. A last keyframe with no value only marks that end and is dropped.
     */
    static <T> void finalizeKeyframes(List<Keyframe<T>> keyframes) {
        int size = keyframes.size();
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
                if (keyframe instanceof PathKeyframe) {
                    // Its path runs to the end value just set.
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }
        if (size > 1 && keyframes.get(size - 1).startValue == null) {
            keyframes.remove(size - 1);
        }
    }
}
