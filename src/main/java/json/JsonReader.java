package json;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * The reader the animation parsers read from. peek() gives the next token as an int:
 * 1 array start, 2 array end, 3 object start, 4 object end, 5 name, 6 string, 7 number,
 * 8 boolean, 9 null, 10 end of document.
 */
public abstract class JsonReader {
    public abstract int peek() throws IOException;

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract void beginObject() throws IOException;

    public abstract void endObject() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract boolean nextBoolean() throws IOException;

    public abstract void skipValue() throws IOException;

    /** Reads the next name and returns its index in names, or -1 when it is none of them. */
    public abstract int selectName(JsonNames names) throws IOException;

    /** Leaves an unmatched name so that the next skipValue() skips the value that belongs to it. */
    public abstract void promoteNameToValue() throws IOException;

    /** The names a selectName call looks for, in index order. */
    public static final class JsonNames {
        final List<String> names;

        private JsonNames(String... names) {
            this.names = Arrays.asList(names);
        }

        public static JsonNames of(String... names) {
            return new JsonNames(names);
        }
    }
}
