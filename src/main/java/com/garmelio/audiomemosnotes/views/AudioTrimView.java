/*
 * Custom view that draws 100 waveform bars and three vertical markers: trim start, trim end and
 * playback position. The user can drag each marker. All three positions are fractions of the view
 * width from 0 to 1. Dragging keeps start ≤ position ≤ end and reports changes to the two
 * listeners. The setters redraw the view, and setStartTrim and setEndTrim also report the trim
 * range.
 */
package com.garmelio.audiomemosnotes.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garmelio.audiomemosnotes.R;

import listeners.TrimListener;
import listeners.TrimCallback;

import java.util.ArrayList;
import java.util.Random;

public class AudioTrimView extends View {

    /**
     * Bar heights are fractions of half the view height. onDraw reads indexes 0 to 99, so a
     * replacement list needs at least 100 entries.
     */
    public ArrayList<Float> amplitudes;
    public float startTrim = 0f, endTrim = 1f;
    public float currentPosition = 0.5f;

    public Paint wavePaint, linePaint, handlePaint;
    public final RectF waveRect = new RectF();

    /**
     * Set by ACTION_DOWN, at most one per gesture, and all cleared on ACTION_UP or ACTION_CANCEL.
     */
    public boolean draggingStart = false, draggingEnd = false, draggingPosition = false;
    public TrimCallback trimChangedListener;
    public TrimListener currentPositionListener;

    public AudioTrimView(Context context, AttributeSet attrs) {
        super(context, attrs);

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(getContext().getColor(R.color.gray));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getContext().getColor(R.color.appColor));
        linePaint.setStrokeWidth(5f);

        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(getContext().getColor(R.color.appColor));
        handlePaint.setStyle(Paint.Style.FILL);

        Random random = new Random();
        amplitudes = new ArrayList<>();
        // Each starting height is random in [0.01, 0.81), so the bars differ each time the view is
        // created.
        for (int i = 0; i < 100; i++) {
            amplitudes.add(0.01f + random.nextFloat() * 0.8f);
        }

    }

    public float getStartTrim() {
        return startTrim;
    }

    public float getEndTrim() {
        return endTrim;
    }

    /**
     * Nothing is clamped here. Unlike a drag, a caller can place start past end or outside 0..1,
     * and currentPosition is left unchanged.
     */
    public void setStartTrim(float startTrim) {
        this.startTrim = startTrim;
        notifyTrimChanged();
        invalidate();
    }

    public void setEndTrim(float endTrim) {
        this.endTrim = endTrim;
        notifyTrimChanged();
        invalidate();
    }

    /**
     * The position is clamped into the trim range: for example, 0.9 with a range of [0.2, 0.6]
     * becomes 0.6. The position listener is not called.
     */
    public void setCurrentPosition(float position) {
        this.currentPosition = Math.max(startTrim, Math.min(position, endTrim));
        invalidate();
    }

    public void setOnTrimChangedListener(TrimCallback listener) {
        this.trimChangedListener = listener;
    }

    public void setOnCurrentPositionChangedListener(TrimListener listener) {
        this.currentPositionListener = listener;
    }

    public final void notifyTrimChanged() {
        if (trimChangedListener != null) {
            trimChangedListener.onTrimChanged(startTrim, endTrim);
        }
    }

    public final void notifyCurrentPositionChanged() {
        if (currentPositionListener != null) {
            currentPositionListener.onPositionChanged(currentPosition);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        // Example: width 1000 and height 200 give 10-pixel slots holding 5-pixel bars with corner
        // radius 2.5, and a centerY of 100. An amplitude of 0.5 then gives a barHeight of 40, so
        // the bar runs from y 60 to 140.
        float waveWidth = width / 100f;
        float centerY = height / 2f;
        float barHeight;

        for (int i = 0; i < 100; i++) {
            float left = i * waveWidth;
            float amp = amplitudes.get(i);
            barHeight = amp * (centerY * 0.8f);

            waveRect.set(left, centerY - barHeight, left + waveWidth * 0.5f, centerY + barHeight);
            canvas.drawRoundRect(waveRect, waveWidth * 0.25f, waveWidth * 0.25f, wavePaint);
        }

        // The fractions become pixel x coordinates. The start and end handles sit at a quarter of
        // the height, and the playback handle sits near the bottom at height/1.1.
        float startX = startTrim * width;
        float endX = endTrim * width;
        float posX = currentPosition * width;

        // Draw trimming lines
        canvas.drawLine(startX, 0, startX, height, linePaint);
        canvas.drawLine(endX, 0, endX, height, linePaint);
        canvas.drawLine(posX, 0, posX, height, linePaint); // playback line

        // Draw handles
        canvas.drawCircle(startX, height / 4, 25, handlePaint);
        canvas.drawCircle(endX, height / 4, 25, handlePaint);
        canvas.drawCircle(posX, (float) (height / 1.1), 25, handlePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float width = getWidth();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A handle is grabbed when the touch lands within 25 pixels of its line. Where
                // lines overlap, start wins over end, and end wins over position.
                if (Math.abs(x - startTrim * width) < 25) draggingStart = true;
                else if (Math.abs(x - endTrim * width) < 25) draggingEnd = true;
                else if (Math.abs(x - currentPosition * width) < 25) draggingPosition = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingStart) {
                    // Start is clamped to [0, endTrim], and the playback position is pushed up to
                    // it. For example, width 1000, x 300 and endTrim 0.8 give a startTrim of 0.3,
                    // which lifts a position of 0.2 to 0.3.
                    startTrim = Math.max(0f, Math.min(x / width, endTrim));
                    currentPosition = Math.max(startTrim, currentPosition);
                    notifyTrimChanged();
                    notifyCurrentPositionChanged();
                } else if (draggingEnd) {
                    // End is clamped to [startTrim, 1], so dragging past the right edge stops at
                    // 1.
                    endTrim = Math.max(startTrim, Math.min(x / width, 1f));
                    currentPosition = Math.min(endTrim, currentPosition);
                    notifyTrimChanged();
                    notifyCurrentPositionChanged();
                } else if (draggingPosition) {
                    currentPosition = Math.max(startTrim, Math.min(x / width, endTrim));
                    notifyCurrentPositionChanged();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingStart = draggingEnd = draggingPosition = false;
                break;
        }
        // Every event returns true, so the view keeps receiving the moves and the release of the
        // gesture.
        return true;
    }
}
