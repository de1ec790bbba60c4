package app.shape;

import android.graphics.Path;

/**
 * A corner's outline, built from the edge (x 0) inwards: reset starts it at (0, startY) with a
 * shadow angle, lineTo extends it.
 */
public final class OutlinePath {
    public final Path path = new Path();
    public float endX;
    public float endY;
    public float startAngle;
    public float sweepAngle;

    public final void reset(float startY, float startAngle, float sweepAngle) {
        path.reset();
        path.moveTo(0.0f, startY);
        this.endX = 0.0f;
        this.endY = startY;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
        this.endX = x;
        this.endY = y;
    }
}
