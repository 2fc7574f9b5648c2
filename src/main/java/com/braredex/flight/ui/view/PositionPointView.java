/*
 * Sizes itself from count so the row fits its dots and the gaps between them, then draws that row
 * centred in whatever width it is given. The dot at position is painted in the selected colour and
 * the rest in grey. setPosition stores both values and asks for a new layout as well as a redraw.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Step indicator: a row of count dots, centred, with the dot of the current step highlighted.
 */
public class PositionPointView extends View {

    private static final int NORMAL_COLOR = 0xFFD8D8D8;
    private static final int SELECTED_COLOR = 0xFF007D8C;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int position;
    private int count;

    public PositionPointView(Context context) {
        this(context, null);
    }

    public PositionPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    public void setPosition(int position, int count) {
        this.position = position;
        this.count = count;
        // Needed because the measured width depends on count; invalidate alone would keep the old
        // size.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots plus the gaps between them: at density 2 the radius is 6 and the gap 16 px, so
        // three dots need 36 + 32 = 68 px plus padding.
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * radius * 2 + (count - 1) * gap;
        // Left edge of the centred row, moved one radius right to the first dot's centre.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A position outside 0 to count − 1 matches no dot, so none is highlighted.
            paint.setColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
