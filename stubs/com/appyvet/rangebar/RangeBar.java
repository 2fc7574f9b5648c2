// Stand-in for MaterialRangeBar (com.appyvet.rangebar, not served): a bar of ticks with two pins; keeps the pin indices, moves the nearer pin on touch and reports every change.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float tickStart = 0;
    /**
     * The end tick defaults to 24 here, while MaterialRangeBar defaults to 5.
     */
    private float tickEnd = 24;
    private float tickInterval = 1;
    private int leftIndex;
    private int rightIndex;
    private OnRangeBarChangeListener listener;
    private PinTextFormatter formatter;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            // Attributes are matched by bare name and parsed as floats, so a resource reference
            // falls back to the default; the library reads styled attributes instead.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("tickStart".equals(name)) {
                    tickStart = parse(attrs.getAttributeValue(i), tickStart);
                } else if ("tickEnd".equals(name)) {
                    tickEnd = parse(attrs.getAttributeValue(i), tickEnd);
                } else if ("tickInterval".equals(name)) {
                    tickInterval = parse(attrs.getAttributeValue(i), tickInterval);
                }
            }
        }
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2 * density);
        pinPaint.setColor(Color.DKGRAY);
        pinPaint.setTextSize(12 * density);
        pinPaint.setTextAlign(Paint.Align.CENTER);
        rightIndex = getTickCount() - 1;
    }

    private static float parse(String value, float fallback) {
        try {
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setPinTextFormatter(PinTextFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setTickEnd(float tickEnd) {
        // No check is made here; the library throws IllegalArgumentException when the new end
        // gives fewer than two ticks.
        this.tickEnd = tickEnd;
        leftIndex = 0;
        rightIndex = getTickCount() - 1;
        invalidate();
    }

    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        if (leftPinIndex < 0 || rightPinIndex >= getTickCount() || leftPinIndex > rightPinIndex) {
            throw new IllegalArgumentException("Pin index left " + leftPinIndex + ", right " + rightPinIndex
                    + " is out of bounds 0.." + (getTickCount() - 1));
        }
        leftIndex = leftPinIndex;
        rightIndex = rightPinIndex;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getPinValue(leftIndex), getPinValue(rightIndex));
        }
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public int getTickCount() {
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    public String getPinValue(int index) {
        float value = tickStart + index * tickInterval;
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    private String pinText(int index) {
        String value = getPinValue(index);
        return formatter == null ? value : formatter.getText(value);
    }

    private float tickX(int index) {
        float pad = 16 * density;
        int count = getTickCount();
        return count <= 1 ? pad : pad + (getWidth() - 2 * pad) * index / (count - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (56 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No tick marks or coloured bar between the pins are drawn, unlike the library.
        float y = getHeight() * 2 / 3f;
        canvas.drawLine(tickX(0), y, tickX(getTickCount() - 1), y, linePaint);
        for (int index : new int[]{leftIndex, rightIndex}) {
            float x = tickX(index);
            canvas.drawCircle(x, y, 6 * density, pinPaint);
            canvas.drawText(pinText(index), x, y - 12 * density, pinPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return true;
        }
        // The nearer pin jumps to the closest tick on down, move and up alike, with no pin press
        // or animation as in the library.
        int nearest = 0;
        for (int i = 1; i < getTickCount(); i++) {
            if (Math.abs(tickX(i) - event.getX()) < Math.abs(tickX(nearest) - event.getX())) {
                nearest = i;
            }
        }
        boolean moveLeft = Math.abs(nearest - leftIndex) < Math.abs(nearest - rightIndex)
                || (nearest < leftIndex);
        int left = moveLeft ? Math.min(nearest, rightIndex) : leftIndex;
        int right = moveLeft ? rightIndex : Math.max(nearest, leftIndex);
        if (left != leftIndex || right != rightIndex) {
            setRangePinsByIndices(left, right);
        }
        return true;
    }
}
