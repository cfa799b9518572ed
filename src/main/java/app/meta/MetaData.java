package app.meta;

/**
 * The flags AppState reads through getMetaFlags.
 */
public final class MetaData {
    public byte flags;
}
