/*
 * Mutable pair of x and y scale factors that defaults to 1 and 1 and prints in a form such as
 * 2.0x0.5.
 */
package animation.keyframe;

/**
 * Scale factors along x and y.
 */
public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleXY() {
        this(1f, 1f);
    }

    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }
}
