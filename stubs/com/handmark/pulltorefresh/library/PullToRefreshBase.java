// Stand-in for Chris Banes' Android-PullToRefresh PullToRefreshBase (com.handmark.pulltorefresh.library, served only as an apklib of sources): holds the refreshable view between a header and a footer line; a pull past the start or end, setRefreshing() or setRefreshingFromEnd() calls the refresh listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Has only these four modes, while the library's Mode also has MANUAL_REFRESH_ONLY, with which
     * a pull never starts a refresh.
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Only this single-callback listener, while the library also offers OnRefreshListener2, which
     * is told whether the pull came from the start or the end.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int refreshDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private boolean headerShown;
    private float downY;
    private int dragDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 64dp release distance, where the library waits for the pull to pass the header's
        // or footer's size, and nothing here follows the finger.
        refreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        headerView = statusLine(context);
        footerView = statusLine(context);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(headerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView statusLine(Context context) {
        TextView line = new TextView(context);
        line.setGravity(Gravity.CENTER);
        line.setText("...");
        line.setVisibility(GONE);
        return line;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isHeaderShown() {
        return headerShown;
    }

    public void setRefreshing() {
        if (mode.allowsStart()) {
            startRefresh(true);
        }
    }

    public void setRefreshingFromEnd() {
        if (mode.allowsEnd()) {
            startRefresh(false);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerShown = false;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    private void startRefresh(boolean fromStart) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        headerShown = fromStart;
        (fromStart ? headerView : footerView).setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!refreshing && dy > touchSlop && mode.allowsStart() && !refreshableView.canScrollVertically(-1)) {
                    dragDirection = 1;
                } else if (!refreshing && -dy > touchSlop && mode.allowsEnd() && !refreshableView.canScrollVertically(1)) {
                    dragDirection = -1;
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dragDirection == 1 && dy >= refreshDistance) {
                    startRefresh(true);
                } else if (dragDirection == -1 && -dy >= refreshDistance) {
                    startRefresh(false);
                }
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                return true;
            default:
                return dragDirection != 0 || super.onTouchEvent(ev);
        }
    }
}
