/*
 * Pairs a label with a short code; the no-arg constructor gives "General" and 0.
 */
package app.model2;

public final class Category {
    public String label;
    public short code;

    public Category() {this.code=0;this.label="General";}

    public Category(String label, short code) {
        this.code = code;
        this.label = label;
    }
}
