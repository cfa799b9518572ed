package value;

/** A scale on x and y, 1 being the original size. */
public class ScaleVector {
    public final float scaleX;
    public final float scaleY;

    public ScaleVector(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
