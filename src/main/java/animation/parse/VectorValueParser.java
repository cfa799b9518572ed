package animation.parse;

import json.JsonReader;

import java.io.IOException;

/** Reads a point: [x, y], {"x": .., "y": ..} or two bare numbers. */
public final class VectorValueParser implements ValueParser {
    public static final VectorValueParser INSTANCE = new VectorValueParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return ValueReader.readValue(reader, scale);
    }
}
