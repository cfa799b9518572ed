package animation.parse;

import json.JsonReader;

import java.io.IOException;

/** Reads one value from the reader, with lengths multiplied by scale. */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
