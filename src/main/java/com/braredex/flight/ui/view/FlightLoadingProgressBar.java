/*
 * Shows an estimated loading progress that creeps forward until the real work ends. startProgress
 * resets the bar to zero and, after a one-second wait on a background thread, posts a runnable
 * that adds a small step every 16 ms. The steps stop at 90% of max, and finishProgress removes any
 * pending step and jumps to max. Attaching to or detaching from a window removes any pending step.
 */
package com.braredex.flight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class FlightLoadingProgressBar extends ProgressBar {

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The bar stops short at 90% of max, so it can only reach full through finishProgress.
            if(getProgress() < getMax()*0.9){
                // The step is max/60/20 but never less than 1, so the bar moves for any max;
                // with 1200 it gains 1 every 16 ms.
                setProgress(getProgress()+Math.max(1, getMax()/60/20));
                postDelayed(progressRunnable,16);
            }
        }
    };

    public FlightLoadingProgressBar(Context context) {
        this(context,null);
    }

    public FlightLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    private void cancelProgress() {
        removeCallbacks(progressRunnable);
    }

    public void finishProgress()
    {
        removeCallbacks(progressRunnable);
        setProgress(getMax());
    }

    public void startProgress() {
        removeCallbacks(progressRunnable);
        setProgress(0);

        // The one-second delay sleeps on a new thread, not the UI thread; postDelayed then queues
        // the first step on the view's message queue.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                postDelayed(progressRunnable,16);
            }
        }).start();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching cancels any pending step, so a step scheduled before attach does not continue.
        cancelProgress();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressRunnable);
    }
}
