/*
 * Connects views inside a source view to fields of a FlightAddPassengerActivity and sends clicks
 * on five of them to the activity's onClick. The constructor looks up each view by resource id,
 * checks it has the expected type, and stores it in the activity. For the five clickable views it
 * also attaches a debounced click listener and keeps its own reference to the view. unbind
 * reverses all of this: it nulls the activity's fields, removes the five listeners and drops the
 * target, so it may run only once after construction.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.MyFixedListView;
import com.braredex.flight.ui.view.ZZFrameLayout;

public class FlightAddPassengerActivity_ViewBinding<T extends FlightAddPassengerActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value here marks that the bindings were
     * already cleared.
     */
    protected T target;
    /**
     * These five views are saved separately so unbind can still remove their listeners after it
     * has nulled the matching fields on the target.
     */
    private View viewBack;
    private View viewCheckedBaggageMoney;
    private View viewOpenClose;
    private View viewAddPassengerBtn;
    private View viewSubmitPassenger;

    /**
     * Every lookup is required: if the layout under source lacks an id, or the view has the wrong
     * type, construction throws at once. The quoted strings only label the field or method in that
     * error message.
     */
    public FlightAddPassengerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The label names both the field and the method because this one view fills mBack and
        // triggers onClick.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        // castView checks the found view against ImageButton and fails with the label if it is any
        // other type.
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
        viewBack = view;
        // The debouncing listener filters rapid repeat clicks. All five listeners call the same
        // target.onClick with the clicked view, so the activity must tell them apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // need no listener.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mGoFlightInfo = Utils.findRequiredViewAsType(source, R.id.go_flight_info, "field 'mGoFlightInfo'", TextView.class);
        target.mGoFlightTime = Utils.findRequiredViewAsType(source, R.id.go_flight_time, "field 'mGoFlightTime'", TextView.class);
        target.mLayoutGoInfo = Utils.findRequiredViewAsType(source, R.id.layout_go_info, "field 'mLayoutGoInfo'", LinearLayout.class);
        target.mReturnFlightInfo = Utils.findRequiredViewAsType(source, R.id.return_flight_info, "field 'mReturnFlightInfo'", TextView.class);
        target.mReturnFlightTime = Utils.findRequiredViewAsType(source, R.id.return_flight_time, "field 'mReturnFlightTime'", TextView.class);
        target.mLayoutReturnInfo = Utils.findRequiredViewAsType(source, R.id.layout_return_info, "field 'mLayoutReturnInfo'", LinearLayout.class);
        target.mLayoutFlightInfo = Utils.findRequiredViewAsType(source, R.id.layout_flight_info, "field 'mLayoutFlightInfo'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        // The baggage-fee text is bound like mBack: it sets a field and is wired to onClick.
        view = Utils.findRequiredView(source, R.id.checked_baggage_money, "field 'mCheckedBaggageMoney' and method 'onClick'");
        target.mCheckedBaggageMoney = Utils.castView(view, R.id.checked_baggage_money, "field 'mCheckedBaggageMoney'", TextView.class);
        viewCheckedBaggageMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPriceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'mPriceTxt'", TextView.class);
        target.mPriceTag = Utils.findRequiredViewAsType(source, R.id.price_tag, "field 'mPriceTag'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        // The open/close image is clickable and is bound to an ImageView field.
        view = Utils.findRequiredView(source, R.id.open_close, "field 'mOpenClose' and method 'onClick'");
        target.mOpenClose = Utils.castView(view, R.id.open_close, "field 'mOpenClose'", ImageView.class);
        viewOpenClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAddPassengerTitle = Utils.findRequiredViewAsType(source, R.id.add_passenger_title, "field 'mAddPassengerTitle'", TextView.class);
        target.mAddPassengerContent = Utils.findRequiredViewAsType(source, R.id.add_passenger_content, "field 'mAddPassengerContent'", TextView.class);
        // The add-passenger button is an ImageView, not a Button, and it still takes a click
        // listener.
        view = Utils.findRequiredView(source, R.id.add_passenger_btn, "field 'mAddPassengerBtn' and method 'onClick'");
        target.mAddPassengerBtn = Utils.castView(view, R.id.add_passenger_btn, "field 'mAddPassengerBtn'", ImageView.class);
        viewAddPassengerBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLvPassenger = Utils.findRequiredViewAsType(source, R.id.lv_passenger, "field 'mLvPassenger'", MyFixedListView.class);
        // The submit control is a TextView. It is the last of the five clickable views.
        view = Utils.findRequiredView(source, R.id.submit_passenger, "field 'mSubmitPassenger' and method 'onClick'");
        target.mSubmitPassenger = Utils.castView(view, R.id.submit_passenger, "field 'mSubmitPassenger'", TextView.class);
        viewSubmitPassenger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views are only assigned to fields and get no listeners.
        target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
        target.mActivityFlightRobotService = Utils.findRequiredViewAsType(source, R.id.activity_flight_robot_service, "field 'mActivityFlightRobotService'", LinearLayout.class);
        target.mScrollViewW = Utils.findRequiredViewAsType(source, R.id.scrollViewW, "field 'mScrollViewW'", ScrollView.class);
        target.mAddPassengerNum = Utils.findRequiredViewAsType(source, R.id.add_passenger_num, "field 'mAddPassengerNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end, a second call to unbind fails here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling each field drops the activity's references to its views once the bindings end.
        target.mBack = null;
        target.mTitle = null;
        target.mIv = null;
        target.mTvRight = null;
        target.mGoFlightInfo = null;
        target.mGoFlightTime = null;
        target.mLayoutGoInfo = null;
        target.mReturnFlightInfo = null;
        target.mReturnFlightTime = null;
        target.mLayoutReturnInfo = null;
        target.mLayoutFlightInfo = null;
        target.mScrollView = null;
        target.mCheckedBaggageMoney = null;
        target.mPriceTxt = null;
        target.mPriceTag = null;
        target.mPrice = null;
        target.mLlPrice = null;
        target.mOpenClose = null;
        target.mAddPassengerTitle = null;
        target.mAddPassengerContent = null;
        target.mAddPassengerBtn = null;
        target.mLvPassenger = null;
        target.mSubmitPassenger = null;
        target.mZzFrameLayout = null;
        target.mActivityFlightRobotService = null;
        target.mScrollViewW = null;
        target.mAddPassengerNum = null;

        // The listeners are removed through the saved views, because the target's fields are
        // already null at this point. Each anonymous listener captures the target, so clearing it
        // also ends the view's reference back to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCheckedBaggageMoney.setOnClickListener(null);
        viewCheckedBaggageMoney = null;
        viewOpenClose.setOnClickListener(null);
        viewOpenClose = null;
        viewAddPassengerBtn.setOnClickListener(null);
        viewAddPassengerBtn = null;
        viewSubmitPassenger.setOnClickListener(null);
        viewSubmitPassenger = null;

        // This is done last, so the null check at the start only trips after a complete unbind.
        this.target = null;
    }
}
