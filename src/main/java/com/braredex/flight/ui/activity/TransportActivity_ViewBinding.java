/*
 * Wires TransportActivity's layout to its fields and its click handler. The constructor looks up
 * each view in source, casts it and stores it on target, and gives six views a debouncing listener
 * that forwards to target.onClick. The clickable views are also kept here so unbind can detach
 * their listeners. unbind then clears the view fields and the target reference, and a second call
 * throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class TransportActivity_ViewBinding<T extends TransportActivity> implements Unbinder {
    /**
     * Null after unbind; unbind checks it to refuse a second call.
     */
    protected T target;

    /**
     * Views with listeners are kept here so unbind can reach them after the target's fields are
     * cleared; selectTimeView has no matching field on the target.
     */
    private View myFlightView;

    private View startPlaceView;

    private View arrivePlaceView;

    private View clearHistoryView;

    private View searchView;

    private View selectTimeView;

    /**
     * Each lookup throws if the view is missing from source, naming the description string in its
     * message. The typed variants also fail when the view is not of the given class.
     */
    public TransportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.flightNum = Utils.findRequiredViewAsType(source, R.id.flight_num, "field 'flightNum'", EditText.class);
        // Found once as a plain View, then cast for the field, so one lookup serves both the field
        // and the click listener.
        View myFlightView = Utils.findRequiredView(source, R.id.my_flight, "field 'myFlight' and method 'onClick'");
        target.myFlight = Utils.castView(myFlightView, R.id.my_flight, "field 'myFlight'", Button.class);
        this.myFlightView = myFlightView;
        // DebouncingOnClickListener drops clicks that arrive before it resets on the main thread,
        // so a fast double tap reaches onClick once. The clicked view is passed on so onClick can
        // switch on its id.
        myFlightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View startPlaceView = Utils.findRequiredView(source, R.id.start_place, "field 'startPlace' and method 'onClick'");
        target.startPlace = Utils.castView(startPlaceView, R.id.start_place, "field 'startPlace'", TextView.class);
        this.startPlaceView = startPlaceView;
        startPlaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View arrivePlaceView = Utils.findRequiredView(source, R.id.arrive_place, "field 'arrivePlace' and method 'onClick'");
        target.arrivePlace = Utils.castView(arrivePlaceView, R.id.arrive_place, "field 'arrivePlace'", TextView.class);
        this.arrivePlaceView = arrivePlaceView;
        arrivePlaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.historyTextLayout = Utils.findRequiredViewAsType(source, R.id.history_text_layout, "field 'historyTextLayout'", LinearLayout.class);
        target.historyScrollLayout = Utils.findRequiredViewAsType(source, R.id.history_scroll_layout, "field 'historyScrollLayout'", HorizontalScrollView.class);
        // The gradient views are bound as plain View with no cast.
        target.leftGradientLayout = Utils.findRequiredView(source, R.id.left_gradient_layout, "field 'leftGradientLayout'");
        target.rightGradientLayout = Utils.findRequiredView(source, R.id.right_gradient_layout, "field 'rightGradientLayout'");
        View clearHistoryView = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onClick'");
        target.clearHistory = Utils.castView(clearHistoryView, R.id.clear_history, "field 'clearHistory'", ImageView.class);
        this.clearHistoryView = clearHistoryView;
        clearHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", RelativeLayout.class);
        View searchView = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = Utils.castView(searchView, R.id.search, "field 'search'", ImageView.class);
        this.searchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.transportSelectLayout = Utils.findRequiredViewAsType(source, R.id.transport_select_layout, "field 'transportSelectLayout'", RadioGroup.class);
        target.transportType1 = Utils.findRequiredViewAsType(source, R.id.transport_type1, "field 'transportType1'", RadioButton.class);
        target.transportType2 = Utils.findRequiredViewAsType(source, R.id.transport_type2, "field 'transportType2'", RadioButton.class);
        target.timeHint = Utils.findRequiredViewAsType(source, R.id.time_hint, "field 'timeHint'", TextView.class);
        // select_time gets only the click handler; its description names just the method, since no
        // field takes the view.
        View selectTimeView = Utils.findRequiredView(source, R.id.select_time, "method 'onClick'");
        this.selectTimeView = selectTimeView;
        selectTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first so the null check and the clearing use one
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("" +
                "Bindings already cleared.");

        // Only view fields are cleared; the drafts, history and picker dialogs on the activity are
        // left as they are.
        target.back = null;
        target.title = null;
        target.iv = null;
        target.tvRight = null;
        target.flightNum = null;
        target.myFlight = null;
        target.startPlace = null;
        target.arrivePlace = null;
        target.time = null;
        target.historyTextLayout = null;
        target.historyScrollLayout = null;
        target.leftGradientLayout = null;
        target.rightGradientLayout = null;
        target.clearHistory = null;
        target.historyLayout = null;
        target.search = null;
        target.transportSelectLayout = null;
        target.transportType1 = null;
        target.transportType2 = null;
        target.timeHint = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        myFlightView.setOnClickListener(null);
        myFlightView = null;
        startPlaceView.setOnClickListener(null);
        startPlaceView = null;
        arrivePlaceView.setOnClickListener(null);
        arrivePlaceView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;

        // Cleared last, which makes any later unbind throw IllegalStateException.
        this.target = null;
    }
}
