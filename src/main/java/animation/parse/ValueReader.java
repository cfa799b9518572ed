package animation.parse;

import android.graphics.PointF;

import json.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads points and numbers from the reader. */
final class ValueReader {
    static final JsonReader.JsonNames XY = JsonReader.JsonNames.of("x", "y");

    private ValueReader() {
    }

    /** A point from [x, y, ...], {"x": .., "y": ..} or two bare numbers, times scale. */
    static PointF readValue(JsonReader reader, float scale) throws IOException {
        // Token 3 starts an object
        if (reader.peek() == 3) {
            float x = 0f;
            float y = 0f;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(XY)) {
                    case 0:
                        x = readFloat(reader);
                        break;
                    case 1:
                        y = readFloat(reader);
                        break;
                    default:
                        reader.promoteNameToValue();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
        }
        // Token 1 starts an array
        boolean arrayStart = reader.peek() == 1;
        if (arrayStart) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Components beyond x and y are skipped, in this array or in the one the caller opened.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (arrayStart) {
            reader.endArray();
        }
        return new PointF(x * scale, y * scale);
    }

    /** An array of points, each as readValue reads it. */
    static List<PointF> readPoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            points.add(readValue(reader, scale));
        }
        reader.endArray();
        return points;
    }

    /** A number, or the first number of an array. */
    static float readFloat(JsonReader reader) throws IOException {
        // Token 1 starts an array
        if (reader.peek() != 1) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
