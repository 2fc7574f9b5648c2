// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served): a ListView whose rows show their creator-built menu on a left swipe and report a tapped menu item.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
        ListAdapter adapter = getAdapter();
        if (adapter instanceof MenuAdapter) {
            ((MenuAdapter) adapter).notifyRows();
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public SwipeMenu buildMenu(int position) {
        ListAdapter adapter = getAdapter();
        SwipeMenu menu = new SwipeMenu(adapter == null ? 0 : adapter.getItemViewType(position));
        if (menuCreator != null) {
            menuCreator.create(menu);
        }
        return menu;
    }

    public boolean performMenuItemClick(int position, int index) {
        SwipeMenu menu = buildMenu(position);
        if (index < 0 || index >= menu.getMenuItems().size()) {
            return false;
        }
        boolean keepOpen = menuItemClickListener != null && menuItemClickListener.onMenuItemClick(position, menu, index);
        if (!keepOpen) {
            closeMenus();
        }
        return true;
    }

    public void openMenu(int position) {
        closeMenus();
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row instanceof RowLayout) {
            ((RowLayout) row).menuView.setVisibility(((RowLayout) row).menuView.getChildCount() > 0 ? VISIBLE : GONE);
        }
    }

    public void closeMenus() {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row instanceof RowLayout) {
                ((RowLayout) row).menuView.setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downPosition = pointToPosition((int) downX, (int) downY);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downPosition = pointToPosition((int) downX, (int) downY);
        } else if (action == MotionEvent.ACTION_MOVE && downPosition != INVALID_POSITION) {
            float dx = ev.getX() - downX;
            // The menu appears at once by visibility, with no sliding as in the library, and a
            // right swipe or a tap on another row does not close it here.
            if (-dx > touchSlop * 2 && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                openMenu(downPosition);
                downPosition = INVALID_POSITION;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    private final class RowLayout extends LinearLayout {

        final LinearLayout menuView;
        View content;

        RowLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            menuView = new LinearLayout(context);
            menuView.setOrientation(HORIZONTAL);
            menuView.setVisibility(GONE);
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void bind(final int position, View newContent) {
            if (newContent != content) {
                if (content != null) {
                    removeView(content);
                }
                content = newContent;
                // Content takes the remaining width and the menu sits beside it, so showing the
                // menu narrows the row instead of sliding the content aside as the library does.
                addView(content, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            menuView.removeAllViews();
            menuView.setVisibility(GONE);
            SwipeMenu menu = buildMenu(position);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                if (item.getTitle() != null) {
                    button.setText(item.getTitle());
                }
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.setTextColor(item.getTitleColor());
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performMenuItemClick(position, index);
                    }
                });
                int width = item.getWidth() > 0 ? item.getWidth() : LayoutParams.WRAP_CONTENT;
                menuView.addView(button, new LayoutParams(width, LayoutParams.MATCH_PARENT));
            }
        }
    }

    private final class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter inner;
        private final DataSetObservable rowObservers = new DataSetObservable();

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        void notifyRows() {
            rowObservers.notifyChanged();
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
            rowObservers.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
            rowObservers.unregisterObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : new RowLayout(parent.getContext());
            row.bind(position, inner.getView(position, row.content, row));
            return row;
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
