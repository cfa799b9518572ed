package json;

import java.io.IOException;

/**
 * A JsonReader over android.util.JsonReader. Its tokens come in the order of the int tokens
 * JsonReader.peek() gives, so a token's number is its ordinal plus one.
 */
public class JsonReaderWrapper extends JsonReader {
    private final android.util.JsonReader reader;

    public JsonReaderWrapper(android.util.JsonReader reader) {
        this.reader = reader;
    }

    @Override
    public int peek() throws IOException {
        return reader.peek().ordinal() + 1;
    }

    @Override
    public void beginArray() throws IOException {
        reader.beginArray();
    }

    @Override
    public void endArray() throws IOException {
        reader.endArray();
    }

    @Override
    public void beginObject() throws IOException {
        reader.beginObject();
    }

    @Override
    public void endObject() throws IOException {
        reader.endObject();
    }

    @Override
    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    @Override
    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    @Override
    public boolean nextBoolean() throws IOException {
        return reader.nextBoolean();
    }

    @Override
    public void skipValue() throws IOException {
        reader.skipValue();
    }

    @Override
    public int selectName(JsonNames names) throws IOException {
        return names.names.indexOf(reader.nextName());
    }

    @Override
    public void promoteNameToValue() {
        // selectName has already taken the name off android.util.JsonReader, so its value is next.
    }
}
