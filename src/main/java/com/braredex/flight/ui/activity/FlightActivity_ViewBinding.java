/*
 * Connects FlightActivity's annotated fields and click handler to the inflated layout and tears
 * them down again. The constructor finds each required view in the source view, casts it and
 * stores it on the target activity. The seven clickable views also get a listener that forwards to
 * target.onClick, which switches on the view id. Those seven views are kept in private fields so
 * that unbind can detach their listeners. unbind then nulls every binding and may be called only
 * once.
 */
package com.braredex.flight.ui.activity;

import android.support.v4.widget.Space;
import android.view.View;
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

public class FlightActivity_ViewBinding<T extends FlightActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the six fields
   * below.
   */
  private View startLayoutView;

  private View arriveLayoutView;

  private View timeLayoutView;

  private View singleView;

  private View roundView;

  private View searchView;

  private View clearHistoryView;

  /**
   * Each lookup is required, so any id missing from the layout fails here, with the quoted field
   * name in the error, instead of leaving a null field.
   */
  public FlightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.startThreeCode = Utils.findRequiredViewAsType(source, R.id.start_three_code, "field 'startThreeCode'", TextView.class);
    target.startCity = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'startCity'", TextView.class);
    // Clickable views are found first as plain Views and cast separately, because the uncast
    // reference is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.start_layout, "field 'startLayout' and method 'onClick'");
    target.startLayout = Utils.castView(view, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    startLayoutView = view;
    // The debouncing base class guards against rapid repeated clicks before passing the view to
    // onClick, where view.getId() picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.singleRoundTag = Utils.findRequiredViewAsType(source, R.id.single_round_tag, "field 'singleRoundTag'", ImageView.class);
    target.arriveThreeCode = Utils.findRequiredViewAsType(source, R.id.arrive_three_code, "field 'arriveThreeCode'", TextView.class);
    target.arriveCity = Utils.findRequiredViewAsType(source, R.id.arrive_city, "field 'arriveCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrive_layout, "field 'arriveLayout' and method 'onClick'");
    target.arriveLayout = Utils.castView(view, R.id.arrive_layout, "field 'arriveLayout'", LinearLayout.class);
    arriveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio buttons also get this click listener; onClick answers by checking them in the
    // group explicitly.
    view = Utils.findRequiredView(source, R.id.single, "field 'single' and method 'onClick'");
    target.single = Utils.castView(view, R.id.single, "field 'single'", RadioButton.class);
    singleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.round, "field 'round' and method 'onClick'");
    target.round = Utils.castView(view, R.id.round, "field 'round'", RadioButton.class);
    roundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startWeek = Utils.findRequiredViewAsType(source, R.id.start_week, "field 'startWeek'", TextView.class);
    target.returnTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'returnTime'", TextView.class);
    target.returnWeek = Utils.findRequiredViewAsType(source, R.id.return_week, "field 'returnWeek'", TextView.class);
    target.returnTimeLayout = Utils.findRequiredViewAsType(source, R.id.return_time_layout, "field 'returnTimeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onClick'");
    target.timeLayout = Utils.castView(view, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two fields are declared as View in the activity, so no cast step is needed.
    target.leftGradientLayout = Utils.findRequiredView(source, R.id.left_gradient_layout, "field 'leftGradientLayout'");
    target.rightGradientLayout = Utils.findRequiredView(source, R.id.right_gradient_layout, "field 'rightGradientLayout'");
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onClick'");
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", ImageView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityFlight = Utils.findRequiredViewAsType(source, R.id.activity_flight, "field 'activityFlight'", RelativeLayout.class);
    // The activity's field is named singRoundLayout while the layout id is single_round_layout;
    // both names must be kept as they stand.
    target.singRoundLayout = Utils.findRequiredViewAsType(source, R.id.single_round_layout, "field 'singRoundLayout'", RadioGroup.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.historyTextLayout = Utils.findRequiredViewAsType(source, R.id.history_text_layout, "field 'historyTextLayout'", LinearLayout.class);
    target.historyScrollLayout = Utils.findRequiredViewAsType(source, R.id.history_scroll_layout, "field 'historyScrollLayout'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity from holding the view hierarchy after unbinding.
    target.startThreeCode = null;
    target.startCity = null;
    target.startLayout = null;
    target.singleRoundTag = null;
    target.arriveThreeCode = null;
    target.arriveCity = null;
    target.arriveLayout = null;
    target.single = null;
    target.round = null;
    target.startTime = null;
    target.startWeek = null;
    target.returnTime = null;
    target.returnWeek = null;
    target.returnTimeLayout = null;
    target.timeLayout = null;
    target.leftGradientLayout = null;
    target.rightGradientLayout = null;
    target.clearHistory = null;
    target.search = null;
    target.activityFlight = null;
    target.singRoundLayout = null;
    target.space = null;
    target.historyLayout = null;
    target.back = null;
    target.title = null;
    target.iv = null;
    target.tvRight = null;
    target.historyTextLayout = null;
    target.historyScrollLayout = null;

    // Listeners are detached before the references are dropped, since the nulled fields could no
    // longer reach the views.
    startLayoutView.setOnClickListener(null);
    startLayoutView = null;
    arriveLayoutView.setOnClickListener(null);
    arriveLayoutView = null;
    singleView.setOnClickListener(null);
    singleView = null;
    roundView.setOnClickListener(null);
    roundView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // Cleared last; this is the value the check at the start of unbind tests.
    this.target = null;
  }
}
