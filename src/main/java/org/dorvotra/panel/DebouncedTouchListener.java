/*
 * Turns raw touches into click callbacks, firing only on a finger lift more than 300 ms after the
 * last one that fired.
 */
package org.dorvotra.panel;

import android.view.MotionEvent;
import android.view.View;

/**
 * Calls {@link #onDebouncedClick()} on ACTION_UP, at most once every 300 ms.
 */
public abstract class DebouncedTouchListener implements View.OnTouchListener {
    private long lastClickTime = 0;

    public abstract void onDebouncedClick();

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && delta > 300) {
            onDebouncedClick();
            lastClickTime = now;
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
