/*
 * Full-screen popup that lets the user pick one of seven sort orders for a list. The constructor
 * stores the current sort code and a callback, then initView inflates the given layout, binds its
 * views, wires the click listener and highlights the entry for the current code. Tapping an entry
 * reports its code, 0 to 6, through ChangeSortType.sort and dismisses the popup; any other click
 * only dismisses. show places it at the bottom of the activity's window.
 */
package com.braredex.flight.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.R;

/***
 * 排序底部栏弹出框
 ***/
public class CustomSortBoard extends PopupWindow implements View.OnClickListener {

    /**
     * Kept for show(), which anchors the popup to this activity's decor view.
     */
    private Activity mActivity;
    private ChangeSortType changeSortType;
    private int layoutId;
    /**
     * Sort code 0 to 6 choosing the entry that starts selected; any other value leaves every entry
     * unselected.
     */
    private int sort;

    /**
     * The fields are assigned before initView because initView reads layoutId and sort.
     */
    public CustomSortBoard(int sort, Activity activity, int layoutId, ChangeSortType changeSortType) {
        super(activity);
        this.mActivity = activity;
        this.layoutId = layoutId;
        this.changeSortType = changeSortType;
        this.sort = sort;
        initView(activity);
    }

    @Bind(R.id.share_text)
    TextView shareText;

    @Bind(R.id.sort_no)
    TextView sortNo;

    @Bind(R.id.sort_min_price)
    TextView sortMinPrice;

    @Bind(R.id.sort_min_time)
    TextView sortMinTime;

    @Bind(R.id.sort_earliest_go_start)
    TextView sortEarliestGoStart;

    @Bind(R.id.sort_earliest_go_arrive)
    TextView sortEarliestGoArrive;

    @Bind(R.id.sort_earliest_return_start)
    TextView sortEarliestReturnStart;

    @Bind(R.id.sort_earliest_return_arrive)
    TextView sortEarliestReturnArrive;

    @Bind(R.id.cancel)
    TextView cancel;

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's own layout params are not applied; the popup's
        // size comes from setWidth and setHeight below.
        View view = inflater.inflate(layoutId, null);
        ButterKnife.bind(this, view);

        sortNo.setOnClickListener(this);
        sortMinTime.setOnClickListener(this);
        sortMinPrice.setOnClickListener(this);
        sortEarliestGoStart.setOnClickListener(this);
        sortEarliestGoArrive.setOnClickListener(this);
        sortEarliestReturnStart.setOnClickListener(this);
        sortEarliestReturnArrive.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // The root view shares this listener, so a tap that misses every entry lands in onClick's
        // default branch (unless the root carries one of the entry ids) and just dismisses.
        view.setOnClickListener(this);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key events such as Back.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);

        // The codes here must match those onClick sends: for example sort 2 selects sortMinTime,
        // and tapping sortMinTime sends 2.
        switch (sort){
            case 0:
                sortNo.setSelected(true);
                break;
            case 1:
                sortMinPrice.setSelected(true);
                break;
            case 2:
                sortMinTime.setSelected(true);
                break;
            case 3:
                sortEarliestGoStart.setSelected(true);
                break;
            case 4:
                sortEarliestGoArrive.setSelected(true);
                break;
            case 5:
                sortEarliestReturnStart.setSelected(true);
                break;
            case 6:
                sortEarliestReturnArrive.setSelected(true);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Each entry id maps to the code it highlights in initView; the callback fires before
        // dismiss.
        int id = v.getId();
        switch (id){
            case R.id.sort_no:
                changeSortType.sort(0);
                dismiss();
                break;

            case R.id.sort_min_price:
                changeSortType.sort(1);
                dismiss();
                break;

            case R.id.sort_min_time:
                changeSortType.sort(2);
                dismiss();
                break;

            case R.id.sort_earliest_go_start:
                changeSortType.sort(3);
                dismiss();
                break;

            case R.id.sort_earliest_go_arrive:
                changeSortType.sort(4);
                dismiss();
                break;

            case R.id.sort_earliest_return_start:
                changeSortType.sort(5);
                dismiss();
                break;

            case R.id.sort_earliest_return_arrive:
                changeSortType.sort(6);
                dismiss();
                break;

            // Reached by cancel, by the root view and by any other clicked view with this
            // listener; no code is reported.
            default:
                dismiss();
                break;
        }
    }

    /**
     * With both dimensions MATCH_PARENT and no offsets, the popup covers the whole window and its
     * layout sits against the bottom.
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives the chosen sort code 0 to 6.
     */
    public interface ChangeSortType {
        void sort(int sort);
    }

}
