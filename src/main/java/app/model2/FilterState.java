package app.model2;

/**
 * The filter AppState reads: whether it is on, and its range (min..max) and step.
 */
public final class FilterState {
    public boolean enabled;
    public short min;
    public short max;
    public short step;
}
