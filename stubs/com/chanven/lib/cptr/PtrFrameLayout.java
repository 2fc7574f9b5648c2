// Stand-in for chanven CommonPullToRefresh PtrFrameLayout (com.chanven.lib:cptr, not served): holds its content, pull-down or autoRefresh() calls the refresh handler, scrolling to the end or loadMore() calls the load-more listener.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {

    private final int touchSlop;
    private final int refreshDistance;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContentView();
            if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    protected View header;
    private PtrHandler ptrHandler;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadMoreEnable;
    private float downY;
    private boolean dragging;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Refresh needs a fixed 64dp pull here, while the library measures the pull against its
        // header's height, and this stub never moves a header with the finger.
        refreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        onRefreshStateChanged(true);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    public void loadMore() {
        if (!loadMoreEnable || loadingMore || refreshing || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        loadMoreListener.loadMore();
    }

    public void refreshComplete() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        onRefreshStateChanged(false);
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        loadMoreEnable = hasMore;
    }

    protected void onRefreshStateChanged(boolean refreshing) {
    }

    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getContentView();
                boolean atTop = content == null || !content.canScrollVertically(-1);
                // Whether a pull may start is judged only from the content's scroll position,
                // while the library asks the handler's checkCanDoRefresh, which this stub's
                // PtrHandler does not have.
                if (!refreshing && atTop && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && ev.getY() - downY >= refreshDistance) {
                    autoRefresh();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return dragging || super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }
}
