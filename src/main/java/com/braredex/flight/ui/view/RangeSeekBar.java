/*
 * Keeps both thumbs as fractions from 0 to 1 of the absolute range, with the min fraction never
 * above the max fraction, and converts to and from T only at the edges: normalize for values set
 * from code, toValue for values reported to the listener. Screen x maps linearly onto that
 * fraction over the width left after padding and one thumb radius at each end. A touch picks the
 * nearer thumb within one thumb diameter, drags it without letting it pass the other, and reports
 * the converted pair on every step, press and release included; the setters redraw without
 * notifying.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

/**
 * A bar with two thumbs that select a range between an absolute minimum and maximum. Values keep
 * the number type given to the constructor (Integer, Long, Double, Float, Short, Byte or
 * BigDecimal). The listener hears every change while a thumb is dragged.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onValueChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private static final int TRACK_COLOR = 0xFFD8D8D8;
    private static final int RANGE_COLOR = 0xFF007D8C;
    private static final int THUMB_COLOR = 0xFFFFFFFF;
    private static final int NONE = 0;
    private static final int MIN = 1;
    private static final int MAX = 2;

    /**
     * Kept only so toValue can return results in the same Number subclass as the bounds.
     */
    private final T absoluteMin;
    private final double absoluteMinValue;
    private final double absoluteMaxValue;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    /**
     * NONE, MIN or MAX; chooses which fraction moveThumb updates and which thumb is drawn
     * enlarged.
     */
    private int pressedThumb;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(T absoluteMin, T absoluteMax, Context context) {
        super(context);
        this.absoluteMin = absoluteMin;
        absoluteMinValue = absoluteMin.doubleValue();
        absoluteMaxValue = absoluteMax.doubleValue();
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackHeight = 3 * density;
        setFocusable(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private T selectedMinValue() {
        return toValue(normalizedMin);
    }

    private T selectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setSelectedMinValue(T value) {
        // Clamps to [0, normalizedMax]: with the range at 0.2 to 0.4, asking for 0.6 stops at 0.4,
        // so when raising both ends set the max first.
        normalizedMin = Math.max(0d, Math.min(normalize(value), normalizedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.min(1d, Math.max(normalize(value), normalizedMin));
        invalidate();
    }

    private double normalize(T value) {
        // A zero-width range would divide by zero, so every value maps to 0 instead.
        if (absoluteMaxValue == absoluteMinValue) {
            return 0d;
        }
        return (value.doubleValue() - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue);
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // Integral types round to the nearest value: Integer bounds 0 and 1000 with fraction
        // 0.3456 give 345.6, reported as 346.
        double v = absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue);
        Number result;
        if (absoluteMin instanceof Integer) {
            result = (int) Math.round(v);
        } else if (absoluteMin instanceof Long) {
            result = Math.round(v);
        } else if (absoluteMin instanceof Float) {
            result = (float) v;
        } else if (absoluteMin instanceof Short) {
            result = (short) Math.round(v);
        } else if (absoluteMin instanceof Byte) {
            result = (byte) Math.round(v);
        } else if (absoluteMin instanceof BigDecimal) {
            result = BigDecimal.valueOf(v);
        } else if (absoluteMin instanceof Double) {
            result = v;
        } else {
            // Reached only on the first conversion, since the constructor accepts any Number
            // subclass.
            throw new IllegalArgumentException("Unsupported number type " + absoluteMin.getClass().getName());
        }
        return (T) result;
    }

    private float padding() {
        // The x of fraction 0; insetting by the thumb radius keeps a thumb at either end fully
        // inside the view.
        return thumbRadius + getPaddingLeft();
    }

    private float usableWidth() {
        return getWidth() - 2 * thumbRadius - getPaddingLeft() - getPaddingRight();
    }

    private float toScreenX(double normalized) {
        return (float) (padding() + normalized * usableWidth());
    }

    private double toNormalized(float x) {
        float width = usableWidth();
        // Before layout the usable width can be zero or less, and returning 0 avoids dividing by
        // it.
        if (width <= 0) {
            return 0d;
        }
        // With width 300, no padding and a 24 px radius, the usable width is 252, so x = 150 gives
        // (150 − 24) / 252 = 0.5.
        return Math.max(0d, Math.min(1d, (x - padding()) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default width applies only when the parent sets no limit; otherwise the bar takes
        // the full width it is given.
        int width = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Height is one thumb diameter plus padding, cut down if the parent allows less.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float minX = toScreenX(normalizedMin);
        float maxX = toScreenX(normalizedMax);

        // Reset because drawThumb leaves the shared paint in stroke style from the previous frame.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TRACK_COLOR);
        canvas.drawRect(padding(), centerY - trackHeight / 2, getWidth() - thumbRadius - getPaddingRight(),
                centerY + trackHeight / 2, paint);
        paint.setColor(RANGE_COLOR);
        canvas.drawRect(minX, centerY - trackHeight / 2, maxX, centerY + trackHeight / 2, paint);

        drawThumb(canvas, minX, centerY, pressedThumb == MIN);
        drawThumb(canvas, maxX, centerY, pressedThumb == MAX);
    }

    private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(THUMB_COLOR);
        // A white disc with a ring in the range colour; the pressed thumb grows from 0.8 to 0.9 of
        // the radius.
        canvas.drawCircle(x, y, thumbRadius * (pressed ? 0.9f : 0.8f), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(trackHeight / 2);
        paint.setColor(RANGE_COLOR);
        canvas.drawCircle(x, y, thumbRadius * (pressed ? 0.9f : 0.8f), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = thumbAt(x);
                if (pressedThumb == NONE) {
                    // Touches away from both thumbs go to the default View handling.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the gesture over while a thumb is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != NONE) {
                    moveThumb(x);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != NONE) {
                    // The release position is applied too, so the listener sees the final values
                    // before the thumb is let go.
                    moveThumb(x);
                    pressedThumb = NONE;
                    setPressed(false);
                    invalidate();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private int thumbAt(float x) {
        float minDistance = Math.abs(x - toScreenX(normalizedMin));
        float maxDistance = Math.abs(x - toScreenX(normalizedMax));
        // Farther than a thumb diameter from both thumbs counts as a miss.
        if (minDistance > thumbRadius * 2 && maxDistance > thumbRadius * 2) {
            return NONE;
        }
        if (minDistance == maxDistance) {
            // Equal distances mean the thumbs overlap; the min thumb is picked when the touch lies
            // left of them or the max sits at the right end, so the pair can always be pulled
            // apart.
            return x < toScreenX(normalizedMin) || normalizedMax >= 1d ? MIN : MAX;
        }
        return minDistance < maxDistance ? MIN : MAX;
    }

    private void moveThumb(float x) {
        double value = toNormalized(x);
        if (pressedThumb == MIN) {
            // Clamping against the other fraction keeps the thumbs from crossing: dragging min
            // past max leaves both equal.
            normalizedMin = Math.min(value, normalizedMax);
        } else if (pressedThumb == MAX) {
            normalizedMax = Math.max(value, normalizedMin);
        }
        invalidate();
        if (listener != null) {
            listener.onValueChanged(this, selectedMinValue(), selectedMaxValue());
        }
    }
}
