/*
 * Stacks its children one below another, each measured to exactly this view's size, and shows one
 * page at a time by scrolling itself. dispatchTouchEvent sees every gesture before the children.
 * When the first page's content is at its bottom and the finger moves up past the touch slop, or
 * the second page's content is at its top and the finger moves down, it takes the gesture over,
 * cancels it for the children and scrolls by hand. On release settle picks the page, and a
 * Scroller animates there frame by frame through computeScroll. Only the first two children can be
 * reached, since scrolling is clamped to one height.
 */
package com.braredex.flight.ui.view.PullUpToLoadMore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages stacked vertically, each as tall as this view. Pulling up past the bottom of the first
 * page turns to the second; pulling down past the top of the second turns back. A pull shorter
 * than a quarter of the height springs back.
 */
public class PullUpToLoadMore extends ViewGroup {

    private static final int DURATION_MS = 300;

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Either 0 or 1; at rest the scroll offset is currentPage times the height.
     */
    private int currentPage;
    private float downY;
    private float lastY;
    private boolean dragging;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child gets this view's own measured size, so each page is exactly one view-height
        // tall.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // Restores the offset after every layout, so a size change keeps the current page in view.
        scrollTo(0, currentPage * getHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nothing to turn to, so touches pass straight to the
        // children.
        if (getChildCount() < 2) {
            return super.dispatchTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    // A touch during the settle animation ends it at its target, so currentPage
                    // and the scroll position agree before a new drag.
                    scroller.abortAnimation();
                    scrollTo(scroller.getFinalX(), scroller.getFinalY());
                }
                downY = y;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = y - downY;
                    // dy is negative for an upward move; requiring more than the slop filters out
                    // taps and jitter.
                    boolean pullUp = currentPage == 0 && dy < -touchSlop && atBottom(getChildAt(0));
                    boolean pullDown = currentPage == 1 && dy > touchSlop && atTop(getChildAt(1));
                    if (pullUp || pullDown) {
                        dragging = true;
                        lastY = y;
                        // The children get a cancelled copy so they end any scroll or press they
                        // began, since they receive no more events from this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    // Moves the content with the finger: a finger moving up 10 px raises scrollY
                    // by 10, and the clamp keeps it between the two page tops.
                    int target = (int) (getScrollY() + lastY - y);
                    scrollTo(0, Math.max(0, Math.min(getHeight(), target)));
                    lastY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void settle() {
        int height = getHeight();
        int pageTop = currentPage * height;
        // Flips the page after a pull of more than a quarter height: with height 800 on page 0,
        // scrollY 250 exceeds 200, so the page becomes 1 and the animation covers the remaining
        // 550 px; at scrollY 150 it springs back by 150 px.
        if (Math.abs(getScrollY() - pageTop) > height / 4) {
            currentPage = currentPage == 0 ? 1 : 0;
        }
        int dy = currentPage * height - getScrollY();
        scroller.startScroll(0, getScrollY(), 0, dy, DURATION_MS);
        // Starts the frame loop in which computeScroll moves the view along the Scroller.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private static boolean atBottom(View page) {
        // MyScrollView reports its edges from its own scroll position; other views answer through
        // canScrollVertically.
        if (page instanceof MyScrollView) {
            return ((MyScrollView) page).isAtBottom();
        }
        return !page.canScrollVertically(1);
    }

    private static boolean atTop(View page) {
        if (page instanceof MyScrollView) {
            return ((MyScrollView) page).isAtTop();
        }
        return !page.canScrollVertically(-1);
    }
}
