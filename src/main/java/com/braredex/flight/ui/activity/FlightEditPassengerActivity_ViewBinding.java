/*
 * Wires the passenger-editing activity's views to its fields and click handling, in the way Butter
 * Knife view binding does. The constructor looks up each view by resource id in the given source
 * view, casts it, and stores it in the activity's package-visible fields. Eight of those views
 * also get a debounced listener that forwards every click to the activity's single onClick method.
 * Those eight views are kept in private fields so that unbind can later detach their listeners.
 * The constructor must run once, after the layout is inflated, and unbind at most once afterwards,
 * because a second unbind throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class FlightEditPassengerActivity_ViewBinding<T extends FlightEditPassengerActivity> implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null then marks
   * the bindings as cleared.
   */
  protected T target;

  /**
   * Views that had click listeners attached, kept here only so unbind can remove the listeners;
   * the view itself stays reachable through the activity field set from it.
   */
  private View viewBack;

  private View viewBirthday;

  private View viewNationality;

  private View viewCertificateType;

  private View viewCertificateValidity;

  private View viewRight;

  private View viewTicketType;

  private View viewLiability;

  /**
   * target is final so the anonymous listeners can capture it; each listener calls the activity
   * held at binding time, not whatever this.target holds later.
   */
  public FlightEditPassengerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is absent
    // from the layout, so a missing view fails at bind time rather than as a later null pointer.
    view = Utils.findRequiredView(source, R.id.back, "field 'tvCancel' and method 'onClick'");
    // castView throws if the view is not a TextView; the same instance is then reused for the
    // listener below.
    target.tvCancel = Utils.castView(view, R.id.back, "field 'tvCancel'", TextView.class);
    viewBack = view;
    // The debounced listener ignores a click that arrives before click handling is re-enabled on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which combines the lookup and the
    // checked cast in one call.
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onClick'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nationality, "field 'nationality' and method 'onClick'");
    target.nationality = Utils.castView(view, R.id.nationality, "field 'nationality'", TextView.class);
    viewNationality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificate_type, "field 'certificateType' and method 'onClick'");
    target.certificateType = Utils.castView(view, R.id.certificate_type, "field 'certificateType'", TextView.class);
    viewCertificateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.certificateNum = Utils.findRequiredViewAsType(source, R.id.certificate_num, "field 'certificateNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.certificate_validity, "field 'certificateValidity' and method 'onClick'");
    target.certificateValidity = Utils.castView(view, R.id.certificate_validity, "field 'certificateValidity'", TextView.class);
    viewCertificateValidity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityFlightManualPassenger = Utils.findRequiredViewAsType(source, R.id.activity_flight_manual_passenger, "field 'activityFlightManualPassenger'", LinearLayout.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_type, "field 'ticketType' and method 'onClick'");
    target.ticketType = Utils.castView(view, R.id.ticket_type, "field 'ticketType'", TextView.class);
    viewTicketType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.otherInfoLayout = Utils.findRequiredViewAsType(source, R.id.other_info_layout, "field 'otherInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_liability, "field 'tvLiability' and method 'onClick'");
    target.tvLiability = Utils.castView(view, R.id.tv_liability, "field 'tvLiability'", TextView.class);
    viewLiability = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.studentTicketHint = Utils.findRequiredViewAsType(source, R.id.student_ticket_hint, "field 'studentTicketHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view references lets the view tree be collected even while the
    // activity object is still referenced.
    target.tvCancel = null;
    target.etLastName = null;
    target.etFirstName = null;
    target.man = null;
    target.woman = null;
    target.birthday = null;
    target.nationality = null;
    target.certificateType = null;
    target.certificateNum = null;
    target.certificateValidity = null;
    target.activityFlightManualPassenger = null;
    target.sexGroup = null;
    target.title = null;
    target.iv = null;
    target.tvRight = null;
    target.ticketType = null;
    target.otherInfoLayout = null;
    target.tvLiability = null;
    target.studentTicketHint = null;

    // Listeners are removed before the views are dropped, so later clicks on these views no longer
    // call into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewNationality.setOnClickListener(null);
    viewNationality = null;
    viewCertificateType.setOnClickListener(null);
    viewCertificateType = null;
    viewCertificateValidity.setOnClickListener(null);
    viewCertificateValidity = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewTicketType.setOnClickListener(null);
    viewTicketType = null;
    viewLiability.setOnClickListener(null);
    viewLiability = null;

    this.target = null;
  }
}
