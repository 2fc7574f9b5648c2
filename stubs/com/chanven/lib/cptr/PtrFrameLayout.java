// Stand-in for chanven CommonPullToRefresh PtrFrameLayout (com.chanven.lib:cptr, not served): the real name over the short c_2, which does the work.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrFrameLayout extends c_2 {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
