package com.braredex.flight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A container that keeps touches for itself and its children: whatever its children leave
 * unhandled is consumed here, so nothing beneath it, such as the list behind a search panel,
 * reacts.
 */
public class InterceptTouchView extends FrameLayout {

    public InterceptTouchView(Context context) {
        super(context);
    }

    public InterceptTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The super call keeps this view's own click handling. Returning true claims the gesture
        // from ACTION_DOWN on, so views below never receive it.
        super.onTouchEvent(event);
        return true;
    }
}
