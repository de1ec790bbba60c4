package shimmer;

import android.animation.ValueAnimator;

/**
 * The settings of one shimmer effect: the gradient's colors and stops (four each), its shape and
 * direction, size and tilt, and the animation's timing. A ShimmerBuilder fills it from layout
 * attributes; absent attributes keep these defaults.
 */
public final class ShimmerParams {
    public final float[] positions = new float[4];
    public final int[] colors = new int[4];
    public int direction;
    public int highlightColor = 0xFFFFFFFF;
    public int baseColor = 0x4CFFFFFF;
    public int shape;
    public int fixedWidth;
    public int fixedHeight;
    public float widthRatio = 1.0f;
    public float heightRatio = 1.0f;
    public float intensity;
    public float dropoff = 0.5f;
    public float tilt = 20.0f;
    public boolean clipToChildren = true;
    public boolean autoStart = true;
    public int repeatCount = ValueAnimator.INFINITE;
    public int repeatMode = ValueAnimator.RESTART;
    public long duration = 1000L;
    public long repeatDelay;
}
