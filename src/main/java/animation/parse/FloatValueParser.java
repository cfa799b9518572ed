/*
 * Reads one number, or the first number of an array, as a float multiplied by scale.
 */
package animation.parse;

import json.JsonReader;

import java.io.IOException;

public final class FloatValueParser implements ValueParser {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return ValueReader.readFloat(reader) * scale;
    }
}
