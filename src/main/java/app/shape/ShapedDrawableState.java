/*
 * Holds the drawing settings shared by ShapedDrawable instances as a Drawable.ConstantState: shape
 * model, colors and tint, stroke, insets, scale, translation, alpha, padding and shadow. The first
 * constructor starts from defaults around a given shape model. The copy constructor takes every
 * setting from another state. newDrawable builds a ShapedDrawable from this state and flags it
 * dirty.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.shadow.ShadowRenderer;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapedDrawableState extends Drawable.ConstantState {
    public int alpha;
    public ShadowRenderer shadowHelper;

    public ColorStateList tintColor = null;
    public ShapeAppearanceModel shapeAppearance;
    public int insetBottom;
    public int insetLeft;
    public ColorStateList fillColor;
    public Paint.Style paintStyle;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;
    public float translationZ;
    public float strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundColor;
    public ColorStateList strokeColor;
    public int insetTop;
    public int insetRight;
    public boolean shadowEnabled;
    public Rect paddingRect;


    /**
     * Defaults are no colors, SRC_IN tint mode, zero insets and stroke width, unit scale, no
     * translation, alpha 255, FILL_AND_STROKE style and shadow off.
     */
    public ShapedDrawableState(ShapeAppearanceModel shapeAppearance) {
        shadowHelper =null;
        shadowEnabled = false;
        this.fillColor = null;
        this.strokeColor = null;
        this.backgroundColor = null;
        tintMode = PorterDuff.Mode.SRC_IN;

        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.strokeWidth = 0.0f;
        this.alpha = 255;
        paddingRect = null;
        this.translationZ = 0.0f;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Resets to the same defaults first, then overwrites every field from source. The shape model,
     * color lists and shadow helper are shared by reference with source. paddingRect gets its own
     * Rect, so padding edits on one state do not show in the other.
     */
    public ShapedDrawableState(final ShapedDrawableState source) {
        this.shadowHelper = null;
        this.shadowEnabled = false;
        this.fillColor = null;
        this.strokeColor = null;
        this.backgroundColor = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;

        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.strokeWidth = 0.0f;
        this.alpha = 255;
        this.paddingRect = null;
        this.translationZ = 0.0f;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = source.shapeAppearance;
        this.shadowHelper = source.shadowHelper;
        this.strokeWidth = source.strokeWidth;
        this.fillColor = source.fillColor;
        this.strokeColor = source.strokeColor;
        this.tintMode = source.tintMode;
        this.backgroundColor = source.backgroundColor;
        this.alpha = source.alpha;
        this.scaleX = source.scaleX;

        this.insetRight = source.insetRight;
        this.insetLeft = source.insetLeft;
        this.shadowEnabled = source.shadowEnabled;
        this.scaleY = source.scaleY;
        this.translationX = source.translationX;
        this.translationY = source.translationY;
        this.translationZ = source.translationZ;
        this.insetTop = source.insetTop;
        this.insetBottom = source.insetBottom;
        this.tintColor = source.tintColor;
        this.paintStyle = source.paintStyle;
        // A null source padding leaves paddingRect null.
        if (source.paddingRect != null) {
            this.paddingRect = new Rect(source.paddingRect);
            return;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 tells the framework that this state depends on no configuration changes.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        ShapedDrawable drawable = new ShapedDrawable(this);
        drawable.dirty = true;
        return drawable;
    }
}
