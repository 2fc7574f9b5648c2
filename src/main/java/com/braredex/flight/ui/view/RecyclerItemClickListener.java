/*
 * Watches touches passing through a RecyclerView without consuming them, feeding each one to a
 * GestureDetector. A completed single tap is reported from onInterceptTouchEvent, and a long press
 * is reported from the detector's own callback. Both paths find the row under the touch point and
 * its adapter position through positionOf. They skip the callback when no row is hit, when the row
 * has no adapter position, or when the listener is null.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on a RecyclerView's rows into item clicks with the row's adapter
 * position.
 */
public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true for the up event
                // that ends a single tap, which is how onInterceptTouchEvent tells a tap from
                // other events.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The long press is reported by the detector rather than by a touch callback here,
                // so the row is looked up again at the press point.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = positionOf(recyclerView, child);
                if (position != RecyclerView.NO_POSITION && RecyclerItemClickListener.this.listener != null) {
                    RecyclerItemClickListener.this.listener.onItemLongClick(child, position);
                }
            }
        });
    }

    private static int positionOf(RecyclerView recyclerView, View child) {
        // A touch outside every row gives a null child, which maps to NO_POSITION so callers need
        // only one check.
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (gestureDetector.onTouchEvent(e)) {
            int position = positionOf(recyclerView, child);
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(child, position);
            }
        }
        // Always false, so the RecyclerView still scrolls and its rows still get their touches
        // while clicks are reported alongside.
        return false;
    }
}
