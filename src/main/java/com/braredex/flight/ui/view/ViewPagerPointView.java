/*
 * Draws three dots centred in the view, then one solid white dot over them whose x follows
 * position plus offset, so it slides between dots during a swipe. setScrollPosition stores the two
 * values and redraws. onMeasure asks for exactly the extent of the dots plus padding.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator for a ViewPager: a row of dots and a highlighted dot that follows the scroll.
 */
public class ViewPagerPointView extends View {

    private static final int PAGE_COUNT = 3;
    private static final int NORMAL_COLOR = 0x80FFFFFF;
    private static final int SELECTED_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int position;
    private float offset;

    public ViewPagerPointView(Context context) {
        this(context, null);
    }

    public ViewPagerPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A radius of 3.5dp and a gap of 10dp between dot edges, in pixels for this screen.
        radius = 3.5f * density;
        gap = 10 * density;
    }

    /**
     * Takes the arguments of OnPageChangeListener.onPageScrolled: the offset towards the next page
     * (0 to 1) and the page on the left.
     */
    public void setScrollPosition(float positionOffset, int position) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, radius is 7 and gap is 20, so the dots need 3 × 14 + 2 × 20 = 82 pixels of
        // width before padding.
        int width = (int) (PAGE_COUNT * radius * 2 + (PAGE_COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = radius * 2 + gap;
        float total = PAGE_COUNT * radius * 2 + (PAGE_COUNT - 1) * gap;
        // The x of the first dot's centre, so the row of dots sits centred in the view's full
        // width.
        float start = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        paint.setColor(NORMAL_COLOR);
        for (int i = 0; i < PAGE_COUNT; i++) {
            canvas.drawCircle(start + i * step, y, radius, paint);
        }
        // Clamped to the dot range: position 1 with offset 0.5 gives 1.5, halfway between the
        // second and third dots, and any later page stays on the last dot.
        float selected = Math.max(0, Math.min(PAGE_COUNT - 1, position + offset));
        paint.setColor(SELECTED_COLOR);
        canvas.drawCircle(start + selected * step, y, radius, paint);
    }
}
