package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Paints its bounds with the state's fill colour (for the current drawable state) and alpha.
 * dirty marks that the outline must be worked out again before the next draw.
 */
public class ShapedDrawable extends Drawable {
    public final ShapedDrawableState state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean dirty;

    public ShapedDrawable(ShapedDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        dirty = false;
        if (state.fillColor == null) {
            return;
        }
        paint.setStyle(state.paintStyle);
        paint.setColor(state.fillColor.getColorForState(getState(), state.fillColor.getDefaultColor()));
        paint.setAlpha(paint.getAlpha() * state.alpha / 255);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
