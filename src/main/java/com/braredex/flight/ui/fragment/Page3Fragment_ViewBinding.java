/*
 * Binds the views of a Page3Fragment layout to the fragment's fields, sends clicks on twelve of
 * them to the fragment's onClick, and undoes both in unbind. The constructor looks up each id in
 * source, casts the view to the field's declared type and assigns it on target. Views that also
 * get a click listener are kept in private fields here so that unbind can detach their listeners.
 * Call order is fixed: construct once after the layout exists, then call unbind once; a second
 * unbind throws because target is already null.
 */
package com.braredex.flight.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class Page3Fragment_ViewBinding<T extends Page3Fragment> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is the marker unbind checks to detect bindings
   * already cleared.
   */
  protected T target;
  /**
   * This field and the View fields below hold the same objects as the matching clickable target
   * fields, kept as plain Views so unbind can still clear their listeners after the target fields
   * have been nulled.
   */
  private View newMessageView;

  private View editUserView;

  private View myBalanceView;

  private View recordSingleView;

  private View couponView;

  private View settingView;

  private View feedbackView;

  private View recommendedAppView;

  private View applyCooperationView;

  private View shareRentView;

  private View shareCarView;

  private View shareSellView;

  public Page3Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent
    // from source, so a layout without any of these ids fails at bind time instead of leaving a
    // null field; the string only feeds that message.
    view = Utils.findRequiredView(source, R.id.new_message, "field 'mNewMessage' and method 'onClick'");
    // castView throws IllegalStateException naming the field if the found view is not an
    // ImageView.
    target.mNewMessage = Utils.castView(view, R.id.new_message, "field 'mNewMessage'", ImageView.class);
    newMessageView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click through any
    // such listener is still pending on the main thread, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same target.onClick with the clicked view, so that handler
        // has only v and its id to tell the sources apart.
        target.onClick(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and keeps
    // no local reference, since there is no listener to remove later.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_user, "field 'mEditUser' and method 'onClick'");
    target.mEditUser = Utils.castView(view, R.id.edit_user, "field 'mEditUser'", LinearLayout.class);
    editUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance, "field 'mMyBalance' and method 'onClick'");
    target.mMyBalance = Utils.castView(view, R.id.my_balance, "field 'mMyBalance'", TextView.class);
    myBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_single, "field 'mRecordSingle' and method 'onClick'");
    target.mRecordSingle = Utils.castView(view, R.id.record_single, "field 'mRecordSingle'", TextView.class);
    recordSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mRecordSingleLine is typed as a plain View, so no cast is made and any view class at this id
    // binds.
    target.mRecordSingleLine = Utils.findRequiredView(source, R.id.record_single_line, "field 'mRecordSingleLine'");
    view = Utils.findRequiredView(source, R.id.coupon, "field 'mCoupon' and method 'onClick'");
    target.mCoupon = Utils.castView(view, R.id.coupon, "field 'mCoupon'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'mSetting' and method 'onClick'");
    target.mSetting = Utils.castView(view, R.id.setting, "field 'mSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'mFeedback' and method 'onClick'");
    target.mFeedback = Utils.castView(view, R.id.feedback, "field 'mFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five views get no listener here, so clicks on them never reach target.onClick through
    // this binding.
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'mLoginLayout'", LinearLayout.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", TextView.class);
    target.mPartnerSuccess = Utils.findRequiredViewAsType(source, R.id.partner_success, "field 'mPartnerSuccess'", TextView.class);
    target.myBalanceLayout = Utils.findRequiredViewAsType(source, R.id.my_balance_layout, "field 'myBalanceLayout'", LinearLayout.class);
    target.unReadMessageNum = Utils.findRequiredViewAsType(source, R.id.un_read_message_num, "field 'unReadMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommended_app, "field 'mRecommendedApp' and method 'onClick'");
    target.mRecommendedApp = Utils.castView(view, R.id.recommended_app, "field 'mRecommendedApp'", TextView.class);
    recommendedAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_cooperation, "field 'mApplyCooperation' and method 'onClick'");
    target.mApplyCooperation = Utils.castView(view, R.id.apply_cooperation, "field 'mApplyCooperation'", TextView.class);
    applyCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mApplyCooperationLayout = Utils.findRequiredViewAsType(source, R.id.apply_cooperation_layout, "field 'mApplyCooperationLayout'", LinearLayout.class);
    target.mRecommendedAppLayout = Utils.findRequiredViewAsType(source, R.id.recommended_app_layout, "field 'mRecommendedAppLayout'", LinearLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_rent, "field 'mShareRent' and method 'onClick'");
    target.mShareRent = Utils.castView(view, R.id.share_rent, "field 'mShareRent'", TextView.class);
    shareRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_car, "field 'mShareCar' and method 'onClick'");
    target.mShareCar = Utils.castView(view, R.id.share_car, "field 'mShareCar'", TextView.class);
    shareCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sell, "field 'mShareSell' and method 'onClick'");
    target.mShareSell = Utils.castView(view, R.id.share_sell, "field 'mShareSell'", TextView.class);
    shareSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call: the first unbind ends by nulling this.target, so any later
    // call throws instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target fields releases the fragment's references to the old view hierarchy;
    // fragment code that reads them after this sees null.
    target.mNewMessage = null;
    target.mAvatar = null;
    target.mEditUser = null;
    target.mMyBalance = null;
    target.mRecordSingle = null;
    target.mRecordSingleLine = null;
    target.mCoupon = null;
    target.mSetting = null;
    target.mFeedback = null;
    target.mLoginLayout = null;
    target.mUsername = null;
    target.mPartnerSuccess = null;
    target.myBalanceLayout = null;
    target.unReadMessageNum = null;
    target.mRecommendedApp = null;
    target.mApplyCooperation = null;
    target.mApplyCooperationLayout = null;
    target.mRecommendedAppLayout = null;
    target.mShare = null;
    target.mShareRent = null;
    target.mShareCar = null;
    target.mShareSell = null;

    // setOnClickListener(null) drops each anonymous listener, which holds target through the
    // captured final parameter; the private field is then nulled so this binding also stops
    // referencing the view.
    newMessageView.setOnClickListener(null);
    newMessageView = null;
    editUserView.setOnClickListener(null);
    editUserView = null;
    myBalanceView.setOnClickListener(null);
    myBalanceView = null;
    recordSingleView.setOnClickListener(null);
    recordSingleView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    recommendedAppView.setOnClickListener(null);
    recommendedAppView = null;
    applyCooperationView.setOnClickListener(null);
    applyCooperationView = null;
    shareRentView.setOnClickListener(null);
    shareRentView = null;
    shareCarView.setOnClickListener(null);
    shareCarView = null;
    shareSellView.setOnClickListener(null);
    shareSellView = null;

    // Marks the binding as cleared, which the null check at the top of unbind relies on.
    this.target = null;
  }
}
