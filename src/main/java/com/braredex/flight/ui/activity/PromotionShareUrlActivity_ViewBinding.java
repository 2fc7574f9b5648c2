/*
 * Looks up the share screen's views inside a source view and stores them in the target activity's
 * fields. Clicks on the four share options (wechat, moment, email, message) all go to the target's
 * single onClick method. The constructor does all binding at once, and unbind undoes it; a second
 * unbind call finds target null and throws. Every lookup is required, so a missing id or a view of
 * the wrong type fails during binding rather than later as a null field.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PromotionShareUrlActivity_ViewBinding<T extends PromotionShareUrlActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here is how unbind knows the
   * bindings are already gone.
   */
  protected T target;

  /**
   * The raw view of each clickable option is kept here so unbind can remove its listener after the
   * target's fields are nulled.
   */
  private View wechatView;

  private View momentView;

  private View emailView;

  private View messageView;

  public PromotionShareUrlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Found as a plain View first and cast separately because the uncast view is kept for listener
    // removal; the description names both the field and the method, so a failure message points at
    // each.
    View wechatView = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(wechatView, R.id.wechat, "field 'wechat'", TextView.class);
    this.wechatView = wechatView;
    wechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All four options call the same target.onClick, so that method must tell them apart from
        // the passed view, for example by its id.
        target.onClick(view);
      }
    });
    View momentView = Utils.findRequiredView(source, R.id.moment, "field 'moment' and method 'onClick'");
    target.moment = Utils.castView(momentView, R.id.moment, "field 'moment'", TextView.class);
    this.momentView = momentView;
    momentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.activityPromotionShareUrl = Utils.findRequiredViewAsType(source, R.id.activity_promotion_share_url, "field 'activityPromotionShareUrl'", LinearLayout.class);
    View emailView = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onClick'");
    target.email = Utils.castView(emailView, R.id.email, "field 'email'", TextView.class);
    this.emailView = emailView;
    emailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View messageView = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onClick'");
    target.message = Utils.castView(messageView, R.id.message, "field 'message'", TextView.class);
    this.messageView = messageView;
    messageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mLinkTxt = Utils.findRequiredViewAsType(source, R.id.link_txt, "field 'mLinkTxt'", TextView.class);
    target.mLinkImg = Utils.findRequiredViewAsType(source, R.id.link_img, "field 'mLinkImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check with target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.iv = null;
    target.tvRight = null;
    target.wechat = null;
    target.moment = null;
    target.activityPromotionShareUrl = null;
    target.email = null;
    target.message = null;
    target.mLinkTxt = null;
    target.mLinkImg = null;

    // Removing the listener detaches the anonymous class, which holds target, from the view, so
    // the view no longer keeps the activity reachable.
    wechatView.setOnClickListener(null);
    wechatView = null;
    momentView.setOnClickListener(null);
    momentView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    messageView.setOnClickListener(null);
    messageView = null;

    this.target = null;
  }
}
