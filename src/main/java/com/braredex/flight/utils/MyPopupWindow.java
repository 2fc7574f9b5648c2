/*
 * Static helpers that inflate a layout into a PopupWindow and place it relative to an anchor view
 * or over the whole activity. Each helper returns without showing anything if inflation yields
 * null. They make the window focusable and touchable but not outside-touchable, and hand the
 * layout and window to the caller's InitView before showing. The variants differ mainly in window
 * size and in the offset arithmetic built from the anchor size (mw, mh) and content size (pw, ph).
 * The showUp variants also hide the soft keyboard first. When that call reports true, they show
 * the window 280 ms later on the activity's handler and read the anchor position again at that
 * time.
 */
package com.braredex.flight.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.braredex.flight.BaseActivity;

public class MyPopupWindow {

    /**
     * Receives the inflated layout and its PopupWindow before the window is shown, so the caller
     * can bind views and keep the window to dismiss it later.
     */
    public interface InitView{
        void init(View layout , PopupWindow popup);
    }

    /**
     * 右边对齐，显示在基准View上方
     * @param activity
     * @param layoutID  menu的layout id
     * @param initView  初始化内部的View
     * @param view 基准View 参考
     * @param mw    基准View 宽度
     * @param mh    基准View 高度
     * @param pw    内容宽度
     * @param ph    内容高度
     */
    public static void showRight(Activity activity, int layoutID, InitView initView, final View view, final int mw, final int mh , final int pw , final int ph) {
        // Inflated with no parent, so the root's own layout params are not applied; the window is
        // sized WRAP_CONTENT instead.
        View layout = activity.getLayoutInflater().inflate(layoutID, null);

        if (layout != null){
            final PopupWindow popupWindow = new PopupWindow(activity);

            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // 设置弹框的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // 外部根据不同的弹框自己获取焦点以及监听状态
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);

            // InitView runs before setContentView, so the callback works on the layout before it
            // is attached to the window.
            initView.init(layout,popupWindow);

            // 将内容填充到PopupWindow中
            popupWindow.setContentView(layout);

            // showAsDropDown offsets start from the anchor's bottom-left corner. x = mw - pw lines
            // up the popup's right edge with the anchor's, and y = -(mh + ph) lifts it above the
            // anchor. With mw 100, pw 240, mh 40 and ph 200, the offsets are (-140, -240).
            popupWindow.showAsDropDown(view, mw - pw, - (mh + ph));

        }
    }

    /**
     * 左边对齐，显示在基准View上方
     * @param activity
     * @param layoutID  menu的layout id
     * @param initView 初始化内部的View
     * @param view 基准View 参考
     * @param mw    基准View 宽度
     * @param mh    基准View 高度
     * @param pw    内容宽度
     * @param ph    内容高度
     */
    public static void showLeft(Activity activity, int layoutID, InitView initView, final View view, final int mw, final int mh , final int pw , final int ph) {
        View layout = activity.getLayoutInflater().inflate(layoutID, null);

        if (layout != null){
            final PopupWindow popupWindow = new PopupWindow(activity);

            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // 设置弹框的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // 外部根据不同的弹框自己获取焦点以及监听状态
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);

            initView.init(layout,popupWindow);

            // 将内容填充到PopupWindow中
            popupWindow.setContentView(layout);

            // An x of 0 keeps the left edges aligned, and y = -(mh + ph) moves the popup from
            // below the anchor to just above it.
            popupWindow.showAsDropDown(view, 0, - (mh + ph));
        }
    }

    public static void showBottomRight(Activity activity, int layoutID, InitView initView, final View view, final int mw, final int mh , final int pw , final int ph) {
        View layout = activity.getLayoutInflater().inflate(layoutID, null);

        if (layout != null){
            final PopupWindow popupWindow = new PopupWindow(activity);

            // Full width here, so the horizontal arrangement comes from the content itself.
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // 设置弹框的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // 外部根据不同的弹框自己获取焦点以及监听状态
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);

            initView.init(layout,popupWindow);

            // 将内容填充到PopupWindow中
            popupWindow.setContentView(layout);

            // Placed directly below the anchor with no offset.
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    public static void showBottomLeft(Activity activity, int layoutID, InitView initView, final View view, final int mw, final int mh , final int pw , final int ph) {
        View layout = activity.getLayoutInflater().inflate(layoutID, null);

        if (layout != null){
            final PopupWindow popupWindow = new PopupWindow(activity);

            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // 设置弹框的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // 外部根据不同的弹框自己获取焦点以及监听状态
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);

            initView.init(layout,popupWindow);

            // 将内容填充到PopupWindow中
            popupWindow.setContentView(layout);

            // x = -pw/2 - mw/2 puts the popup's centre half an anchor width left of the anchor's
            // left edge. With pw 200 and mw 100, the offset is -150, so the popup spans -150 to 50
            // and is centred at -50. Integer division truncates odd widths.
            popupWindow.showAsDropDown(view, -pw / 2 - mw / 2, 0);
        }
    }

    /**
     * For centring, x = -pw/2 + mw/2. With pw 200 and mw 100 the offset is -50, so the popup spans
     * -50 to 150 and both centres meet at 50.
     */
    public static void showBottomCenter(Activity activity, int layoutID, InitView initView, final View view, final int mw, final int mh , final int pw , final int ph) {
        View layout = activity.getLayoutInflater().inflate(layoutID, null);

        if (layout != null){
            final PopupWindow popupWindow = new PopupWindow(activity);

            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // 设置弹框的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // 外部根据不同的弹框自己获取焦点以及监听状态
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);

            initView.init(layout,popupWindow);

            // 将内容填充到PopupWindow中
            popupWindow.setContentView(layout);

            // 水平方向与基准View居中对齐
            popupWindow.showAsDropDown(view, -pw / 2 + mw / 2, 0);
        }
    }

    /**
     * Places the popup above the anchor in screen coordinates: y is the anchor's top minus ph, so
     * ph must equal the popup's real height for its bottom edge to touch the anchor.
     */
    public static void showUp(final BaseActivity activity, int layoutID, InitView initView, final View view, final int mw, final int mh , final int pw , final int ph) {
        View layout = activity.getLayoutInflater().inflate(layoutID, null);
        if (layout != null) {
            final PopupWindow popupWindow = new PopupWindow(activity);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // 设置弹框的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 外部根据不同的弹框自己获取焦点以及监听状态

            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);

            initView.init(layout, popupWindow);
            popupWindow.setContentView(layout);
            final int[] location = new int[2];
            // The anchor's screen position is read now and read again in the delayed task, so a
            // delayed show uses the position after the keyboard has gone.
            view.getLocationOnScreen(location);

            // 判断输入法是否显示，如果显示需要隐藏
            boolean state = false;
            InputMethodManager imManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imManager != null) {
                // Its boolean result decides below whether the window is shown at once or after
                // the delay.
                state = imManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
            if (state) {
                // handler belongs to BaseActivity. The 280 ms delay gives the keyboard time to
                // close before the anchor is measured and the popup is shown.
                activity.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 在上方弹起
                        view.getLocationOnScreen(location);
                        // NO_GRAVITY treats the coordinates as the window's top-left corner. With
                        // the anchor's top at y 1500 and ph 400, the popup's top-left lands at (x,
                        // 1100).
                        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - ph);
                    }
                }, 280);
            } else {
                // 在上方弹起
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - ph);
            }
        }
    }

    /**
     * Fills the screen in both directions and is shown below the anchor with a y offset of ph. A
     * tap on the content root dismisses it, which then calls the caller's listener.
     */
    public static void showUp(final BaseActivity activity, int layoutID, InitView initView, final View view, final int mw, final int mh , final int pw , final int ph , final boolean WrapContent , final PopupWindow.OnDismissListener listener) {
        View layout = activity.getLayoutInflater().inflate(layoutID, null);
        if (layout != null) {
            final PopupWindow popupWindow = new PopupWindow(activity);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // 设置弹框的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 外部根据不同的弹框自己获取焦点以及监听状态

            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);

            initView.init(layout, popupWindow);
            popupWindow.setContentView(layout);

            // The listener fires on every dismissal, including the one triggered by the root click
            // below.
            popupWindow.setOnDismissListener(listener);

            final int[] location = new int[2];
            view.getLocationOnScreen(location);
            // 判断输入法是否显示，如果显示需要隐藏
            boolean state = false;
            InputMethodManager imManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imManager != null) {
                state = imManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }

            // Only clicks that reach the root layout dismiss the window; clicks handled by child
            // views wired in InitView do not reach this listener.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            if (state) {
                activity.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 在基准View下方弹出
                        view.getLocationOnScreen(location);
                        popupWindow.showAsDropDown(view , 0,  ph);
                    }
                }, 280);
            } else {
                // 在基准View下方弹出
                    popupWindow.showAsDropDown(view , 0,  ph);
            }
        }
    }

    /**
     * Same keyboard handling and placement above the anchor as the first showUp, with the caller's
     * dismiss listener attached.
     */
    public static void showUp(final BaseActivity activity, int layoutID, InitView initView, final View view, final int mw, final int mh , final int pw , final int ph , final PopupWindow.OnDismissListener listener) {
        View layout = activity.getLayoutInflater().inflate(layoutID, null);
        if (layout != null) {
            final PopupWindow popupWindow = new PopupWindow(activity);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // 设置弹框的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 外部根据不同的弹框自己获取焦点以及监听状态

            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);

            initView.init(layout, popupWindow);
            popupWindow.setContentView(layout);

            popupWindow.setOnDismissListener(listener);

            final int[] location = new int[2];
            view.getLocationOnScreen(location);

            // 判断输入法是否显示，如果显示需要隐藏
            boolean state = false;
            InputMethodManager imManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imManager != null) {
                state = imManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
            if (state) {
                activity.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 在上方弹起
                        view.getLocationOnScreen(location);
                        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - ph);
                    }
                }, 280);
            } else {
                // 在上方弹起
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - ph);
            }
        }
    }

    public static void showFull(Activity activity, int layoutID, InitView initView) {
        View layout = activity.getLayoutInflater().inflate(layoutID, null);

        if (layout != null){
            // The layout, full-screen size and focusable flag go straight into the constructor, so
            // no separate setContentView is needed; InitView still runs before the window is
            // shown.
            final PopupWindow popupWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT , true);

            // 设置弹框的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // 外部根据不同的弹框自己获取焦点以及监听状态
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);

            initView.init(layout,popupWindow);

            // Anchored to the decor view with BOTTOM gravity and no offset; since the window is
            // MATCH_PARENT in both directions, it covers the activity window.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
