/*
 * A GridView that always measures its height as "at most a very large value", so inside a
 * scrolling parent it takes the full height of all its rows instead of scrolling itself.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class InScrollViewGridView extends GridView  {
    public InScrollViewGridView(Context context) {
        super(context);
    }

    public InScrollViewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InScrollViewGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * The shift keeps the size within the 30 bits MeasureSpec uses for size, because its top two
     * bits hold the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以极大的AT_MOST高度测量，使其在滚动容器中完整展开
        int height_measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height_measureSpec);
    }
}
