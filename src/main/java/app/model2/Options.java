package app.model2;

/**
 * The limits AppState reads: depth, size, date and type, each held as a short value.
 */
public final class Options {
    public final Limit depth = new Limit();
    public final Limit size = new Limit();
    public final Limit date = new Limit();
    public final Limit type = new Limit();

    public static final class Limit {
        public short value;
    }
}
