/*
 * A ListView that lays out to the full height of its items. onMeasure swaps in a very large
 * AT_MOST height so a scrolling parent sees every row. measureHeightToContent instead sets the
 * layout height directly from the adapter's items.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 高度随内容完整展开的ListView
 */
public class MyFixedListView extends ListView {
    public MyFixedListView(Context context) {
        super(context);
    }

    public MyFixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFixedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The >> 2 shift keeps the size within MeasureSpec's 30 size bits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以极大的AT_MOST高度测量，使其在滚动容器中完整展开
        int height_measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height_measureSpec);
    }
    public void measureHeightToContent() {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        // Each item is built fresh from the adapter and measured with unspecified specs; three 48
        // px items with a 1 px divider give 144 + 2 = 146.
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, this);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }

        // The view must already have layout params from its parent, since the height is written
        // straight into them.
        ViewGroup.LayoutParams params = getLayoutParams();

        params.height = height + (getDividerHeight() * (adapter.getCount() - 1));
        // 重新设置布局参数
        setLayoutParams(params);
    }
}
