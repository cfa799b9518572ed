package animation.parse;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

import json.JsonReader;

import java.io.IOException;

/** Reads one keyframe. */
final class FileSelectHandler {
    /** "t" start frame, "s" start value, "e" end value, "o"/"i" easing out/in, "h" hold, "to"/"ti" path tangents. */
    static final JsonReader.JsonNames KEYFRAME_KEYS = JsonReader.JsonNames.of("t", "s", "e", "o", "i", "h", "to", "ti");

    private FileSelectHandler() {
    }

    /**
     * Not animated, the reader holds just the value, which gives a static keyframe. Animated, it
     * holds a keyframe object. Easing given per axis (multiDimensional) is read from its first
     * axis for both.
     */
    @SuppressWarnings("unchecked")
    static <T> Keyframe<T> parseKeyframes(JsonReader reader, LottieComposition composition, float scale,
                                          ValueParser parser, boolean animated, boolean multiDimensional)
            throws IOException {
        if (!animated) {
            return new Keyframe<>((T) parser.parse(reader, scale));
        }
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF out = null;
        PointF in = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_KEYS)) {
                case 0:
                    startFrame = ValueReader.readFloat(reader);
                    break;
                case 1:
                    startValue = (T) parser.parse(reader, scale);
                    break;
                case 2:
                    endValue = (T) parser.parse(reader, scale);
                    break;
                case 3:
                    out = ValueReader.readValue(reader, 1f);
                    break;
                case 4:
                    in = ValueReader.readValue(reader, 1f);
                    break;
                case 5:
                    hold = ValueReader.readFloat(reader) == 1f;
                    break;
                case 6:
                    pathCp1 = ValueReader.readValue(reader, scale);
                    break;
                case 7:
                    pathCp2 = ValueReader.readValue(reader, scale);
                    break;
                default:
                    reader.promoteNameToValue();
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;
        if (hold) {
            // A held value stays at its start until the next keyframe.
            endValue = startValue;
            interpolator = new LinearInterpolator();
        } else if (out != null && in != null) {
            // Control x values outside 0..1 would make the easing curve run back on itself.
            interpolator = new PathInterpolator(clamp(out.x), out.y, clamp(in.x), in.y);
        } else {
            interpolator = new LinearInterpolator();
        }
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }

    private static float clamp(float x) {
        return Math.max(0f, Math.min(1f, x));
    }
}
