/*
 * Reads the first two numbers of a scale value, bare or inside an array, and skips any further
 * entries. It returns them as a ScaleVector: percentages turned into factors, then multiplied by
 * scale.
 */
package animation.parse;

import json.JsonReader;
import value.ScaleVector;

import java.io.IOException;

public final class ScaleValueParser implements ValueParser {
    public static final ScaleValueParser INSTANCE = new ScaleValueParser();

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        // Token 1 starts an array
        boolean arrayStart = reader.peek() == 1;
        if (arrayStart) {
            reader.beginArray();
        }
        float sx = (float) reader.nextDouble();
        float sy = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (arrayStart) {
            reader.endArray();
        }
        // Example: [50, 200, 100] with scale 1 gives (0.5, 2.0); the third entry is skipped.
        return new ScaleVector((sx / 100f) * scale, (sy / 100f) * scale);
    }
}
