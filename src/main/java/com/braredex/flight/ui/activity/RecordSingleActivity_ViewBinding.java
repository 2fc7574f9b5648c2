/*
 * Puts the views of a RecordSingleActivity layout into the activity's fields and sends clicks on
 * the country-code text and the next-action button to the activity's onClick. unbind later undoes
 * all of it. The constructor looks up each required view under source and assigns it. The two
 * clickable views are also kept in this object so that unbind can take their listeners off. unbind
 * can run only once after construction, because a second call throws.
 */
package com.braredex.flight.ui.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class RecordSingleActivity_ViewBinding<T extends RecordSingleActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and so detects a repeated call.
   */
  protected T target;

  /**
   * This field exists only so unbind can reach the view and remove its listener; the activity
   * field holds the same view cast to TextView.
   */
  private View viewCountryCode;

  private View viewNextAction;

  public RecordSingleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field \'mBack\'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field \'mTitle\'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field \'mIv\'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field \'mTvRight\'", TextView.class);
    // The view is found once as a plain View and then cast, so one reference serves both the field
    // and the listener. A missing id or a wrong type fails here, with the quoted field description
    // in the message.
    view = Utils.findRequiredView(source, R.id.country_code, "field \'mCountryCode\' and method \'onClick\'");
    target.mCountryCode = Utils.castView(view, R.id.country_code, "field \'mCountryCode\'", TextView.class);
    viewCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCustomerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field \'mCustomerPhone\'", EditText.class);
    target.mCustomerWechat = Utils.findRequiredViewAsType(source, R.id.customer_wechat, "field \'mCustomerWechat\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_action, "field \'mNextAction\' and method \'onClick\'");
    target.mNextAction = Utils.castView(view, R.id.next_action, "field \'mNextAction\'", AppCompatButton.class);
    viewNextAction = view;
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
    // target is cleared only at the end of unbind, so a repeat call fails here before it can touch
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mCountryCode = null;
    target.mCustomerPhone = null;
    target.mCustomerWechat = null;
    target.mNextAction = null;

    // Each anonymous listener captured target, so removing it drops that reference to the
    // activity.
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewNextAction.setOnClickListener(null);
    viewNextAction = null;

    this.target = null;
  }
}
