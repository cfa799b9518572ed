/*
 * Reads a color as r, g and b plus an optional alpha, either bare or inside an array, and packs it
 * into an ARGB int with Color.argb; the scale argument is ignored.
 */
package animation.parse;

import android.graphics.Color;

import json.JsonReader;

import java.io.IOException;

public final class ColorParser implements ValueParser {
    public static final ColorParser INSTANCE = new ColorParser();

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        // Token 1 starts an array
        boolean arrayStart = reader.peek() == 1;
        if (arrayStart) {
            reader.beginArray();
        }

        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();

        double a = 1.0;
        // Token 7 is a number
        if (reader.peek() == 7) {
            a = reader.nextDouble();
        }

        if (arrayStart) {
            reader.endArray();
        }

        // When every channel is at most 1, the values are taken as fractions: [1, 0.5, 0, 1]
        // becomes 255, 127, 0 with alpha 255 after the int casts.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0;
            g *= 255.0;
            b *= 255.0;
            if (a <= 1.0) {
                a *= 255.0;
            }
        }

        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
