/*
 * Measures to 8 dp square unless the parent fixes the size, and paints one filled circle centred
 * in the area left after padding, in the android:color attribute or the default teal.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled dot that fills the smaller side of the view. Its colour is android:color, teal if unset.
 */
public class PointView extends View {

    private static final int DEFAULT_COLOR = 0xFF007D8C;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.color});
        paint.setColor(a.getColor(0, DEFAULT_COLOR));
        a.recycle();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the 8 dp within an AT_MOST limit and gives way to an EXACTLY size.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the smaller padded side, so the dot touches the short sides: a 20 by 12 px view
        // without padding gets radius 6 centred at (10, 6).
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, paint);
    }
}
