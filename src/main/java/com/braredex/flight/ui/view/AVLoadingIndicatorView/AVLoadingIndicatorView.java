/*
 * Draws three dots side by side and, while running, redraws every animation frame with each dot's
 * radius pulsing on a 750 ms cycle, each dot 120 ms behind the one before. show and window
 * attachment start the loop by recording a start time and posting a frame. hide and detachment
 * only clear the running flag, after which onDraw posts no further frame and draws the dots at
 * full size.
 */
package com.braredex.flight.ui.view.AVLoadingIndicatorView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: three dots that pulse one after another while the view is shown.
 * Its colour is android:color, grey if unset.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 3;
    private static final long PERIOD_MS = 750L;
    private static final long DOT_DELAY_MS = 120L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;
    private boolean running;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.color});
        // Reads the one requested attribute at index 0, falling back to grey when android:color is
        // not set.
        paint.setColor(a.getColor(0, 0xFF999999));
        a.recycle();
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    private void startAnimation() {
        // The guard keeps a repeated show from resetting startTime, which would throw the dots
        // back to the start of their cycle.
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            postInvalidateOnAnimation();
        }
    }

    private void stopAnimation() {
        running = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 16 dp; resolveSize keeps that within an AT_MOST limit and gives way to an
        // EXACTLY size.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) DOTS;
        // Fits the smaller of the dot's slot and the height, less a fifth: a 96 by 32 px view has
        // slots of 32 px and gets a radius of 12.8 px.
        float maxRadius = Math.min(slot, getHeight()) / 2f * 0.8f;
        long elapsed = SystemClock.uptimeMillis() - startTime;
        for (int i = 0; i < DOTS; i++) {
            float scale = 1f;
            if (running) {
                // Subtracting each dot's delay staggers the wave; Math.max holds a dot at phase 0,
                // full size, until its delay has passed.
                long t = Math.max(0, elapsed - i * DOT_DELAY_MS) % PERIOD_MS;
                float phase = t / (float) PERIOD_MS;
                // Scale falls linearly from 1 at phase 0 to 0.3 at phase 0.5 and climbs back; at
                // phase 0.25 it is 0.3 + 0.7 × 0.5 = 0.65.
                scale = 0.3f + 0.7f * Math.abs(1f - 2f * phase);
            }
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, maxRadius * scale, paint);
        }
        if (running) {
            // Posting the next frame from onDraw is what keeps the animation going.
            postInvalidateOnAnimation();
        }
    }
}
