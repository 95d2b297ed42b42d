package app.editor.touch;

import android.graphics.PointF;

public class PointVector extends PointF {
    public static final int ZERO = 0;

    public PointVector() {

    }

    /**
     * Modifies this PointVector so that its magnitude is 1.
     */
    public void normalize() {
        // A zero vector divides 0 by 0, leaving both components NaN.
        final float magnitude = (float)Math.sqrt(x * x + y * y);
        x /= magnitude;
        y /= magnitude;
    }
}
