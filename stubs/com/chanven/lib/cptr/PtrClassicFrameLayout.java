// Stand-in for chanven CommonPullToRefresh PtrClassicFrameLayout (com.chanven.lib:cptr, not served): the frame with a plain header line shown while refreshing.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain text line shown only while refreshing stands in for the library's default header
        // with arrow, progress and status text.
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText("...");
        title.setVisibility(View.GONE);
        header = title;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected void onRefreshStateChanged(boolean refreshing) {
        header.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        header.bringToFront();
    }
}
