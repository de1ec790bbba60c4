/*
 * Draws a scrolling row of vertical bars from recorded amplitude values. addAmplitude appends a
 * sample, drops the oldest so the bars fit the current width, and requests a redraw; onDraw lays
 * the bars out left to right at fixed spacing.
 */
package com.garmelio.audiomemosnotes.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prisazo.aftercall.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class WaveformView extends View {
    public final Paint paint = new Paint();
    public final ArrayList<Float> amplitudes;
    private static final float LINE_SPACING = 15;
    private static final float LINE_WIDTH = 3;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.black));

        paint.setStrokeWidth(LINE_WIDTH * 2);
        paint.setStyle(Paint.Style.FILL);       // Fill the line with the color
        paint.setStrokeCap(Paint.Cap.ROUND);

        amplitudes = new ArrayList<>();
    }

    public final void addAmplitude(float amplitude) {
        ArrayList<Float> amplitudes = this.amplitudes;
        amplitudes.add(amplitude);
        // Caps the bars at the width divided by the spacing, so a view 600 px wide keeps 40;
        // before layout the width is 0, so any sample added then is dropped at once.
        int maxAmplitudes = getWidth() / (int) LINE_SPACING;
        if (amplitudes.size() > maxAmplitudes) {
            amplitudes.remove(0);
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ArrayList<Float> amplitudes = this.amplitudes;
        if (amplitudes.isEmpty()) return;

        float x = 0;
        float centerY = getHeight() / 2f;
        // 32767 is the largest 16-bit signed value, so a full-scale sample draws a bar spanning
        // the whole height; at a height of 200 its half-length is 100.
        float scale = getHeight() / 32767f;

        for (float amplitude : amplitudes) {
            float lineLength = amplitude * scale / 2;

            // Vertical bar centred on the middle of the view
            canvas.drawLine(x, centerY + lineLength, x, centerY - lineLength, paint);

            x += LINE_SPACING;
        }
    }
}
