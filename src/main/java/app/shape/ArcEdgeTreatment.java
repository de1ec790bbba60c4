/*
 * Draws a corner as one straight line whose length scales with the interpolation factor, in place
 * of a curve.
 */
package app.shape;

import com.google.android.gms.internal.ads.sb_2;
import com.google.android.gms.internal.ads.w71;

public final class ArcEdgeTreatment extends sb_2 {
    public ArcEdgeTreatment() {
        super((w71) null);
    }

    // Starts the path at the scaled size and cuts straight across the corner.
    @Override
    public final void h(float interpolation, float size, OutlinePath path) {
        path.reset(interpolation * size, 180.0f, 90.0f);
        double scale = (double) interpolation;
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (size × interpolation, 0). For
        // example, size 10 and interpolation 0.5 end the line at (5, 0).
        float sin = (float) (Math.sin(Math.toRadians(90.0d)) * ((double) size) * scale);
        float sin2 = (float) (Math.sin(Math.toRadians(0.0d)) * ((double) size) * scale);
        path.lineTo(sin, sin2);
    }
}
