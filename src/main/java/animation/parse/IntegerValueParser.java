/*
 * Reads a number, multiplies it by scale and rounds to the nearest int, so 2.5 at scale 1 gives 3.
 */
package animation.parse;

import json.JsonReader;

import java.io.IOException;

public final class IntegerValueParser implements ValueParser {
    public static final IntegerValueParser INSTANCE = new IntegerValueParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return Math.round(ValueReader.readFloat(reader) * scale);
    }
}
