/*
 * Connects the success screen's layout to SubmitSuccessActivity. The constructor resolves
 * twenty-eight ids from the source view into the activity's fields and wires five of them to the
 * activity's onClick: the completion text, contact row, order-detail text, "view other" row and
 * copy-WeChat text. unbind() reverses this by nulling every field and removing the five listeners,
 * and a second call throws.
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
import com.braredex.flight.ui.view.ZZFrameLayout;

public class SubmitSuccessActivity_ViewBinding<T extends SubmitSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps each clickable view apart from the target's fields so unbind() can still reach it to
   * remove the listener.
   */
  private View viewTvRight;

  private View viewContactService;

  private View viewViewOrderDetail;

  private View viewScanOther;

  private View viewCopyWechat;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException with the quoted field description. As a result, the activity never sees
   * a null or wrongly typed view after binding.
   */
  public SubmitSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    // A clickable view is found once as a plain View, cast for the field and kept for unbind. The
    // debouncing listener passes the raw view on, so onClick switches on its id and ignores a
    // second click that lands before the first is released.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.mCustomerServiceIcon = Utils.findRequiredViewAsType(source, R.id.customer_service_icon, "field 'mCustomerServiceIcon'", ImageView.class);
    target.mCustomerServiceName = Utils.findRequiredViewAsType(source, R.id.customer_service_name, "field 'mCustomerServiceName'", TextView.class);
    target.mCustomerServiceType = Utils.findRequiredViewAsType(source, R.id.customer_service_type, "field 'mCustomerServiceType'", TextView.class);
    target.mCustomerServiceContent = Utils.findRequiredViewAsType(source, R.id.customer_service_content, "field 'mCustomerServiceContent'", TextView.class);
    // Typed only as View, so no cast is checked and any view class in the layout fits this field
    // and mWechatLine and mPhoneLine.
    target.mCustomerServiceLine = Utils.findRequiredView(source, R.id.customer_service_line, "field 'mCustomerServiceLine'");
    view = Utils.findRequiredView(source, R.id.contact_service, "field 'mContactService' and method 'onClick'");
    target.mContactService = Utils.castView(view, R.id.contact_service, "field 'mContactService'", LinearLayout.class);
    viewContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_order_detail, "field 'mViewOrderDetail' and method 'onClick'");
    target.mViewOrderDetail = Utils.castView(view, R.id.view_order_detail, "field 'mViewOrderDetail'", TextView.class);
    viewViewOrderDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_other, "field 'mScanOther' and method 'onClick'");
    target.mScanOther = Utils.castView(view, R.id.scan_other, "field 'mScanOther'", LinearLayout.class);
    viewScanOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.mScrollViewW = Utils.findRequiredViewAsType(source, R.id.scrollViewW, "field 'mScrollViewW'", ScrollView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mActivityFlightRobotService = Utils.findRequiredViewAsType(source, R.id.activity_flight_robot_service, "field 'mActivityFlightRobotService'", LinearLayout.class);
    target.mViewOtherIcon = Utils.findRequiredViewAsType(source, R.id.view_other_icon, "field 'mViewOtherIcon'", ImageView.class);
    target.mViewOther = Utils.findRequiredViewAsType(source, R.id.view_other, "field 'mViewOther'", TextView.class);
    target.mWechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'mWechatTxt'", TextView.class);
    // Follows the same pattern as the other clickable views. copy_wechat is bound even when
    // initViews hides the WeChat row, because visibility does not affect lookup.
    view = Utils.findRequiredView(source, R.id.copy_wechat, "field 'mCopyWechat' and method 'onClick'");
    target.mCopyWechat = Utils.castView(view, R.id.copy_wechat, "field 'mCopyWechat'", TextView.class);
    viewCopyWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.mWechatNum = Utils.findRequiredViewAsType(source, R.id.wechat_num, "field 'mWechatNum'", TextView.class);
    target.mWechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'mWechatLayout'", RelativeLayout.class);
    target.mWechatLine = Utils.findRequiredView(source, R.id.wechat_line, "field 'mWechatLine'");
    target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'mPhoneTxt'", TextView.class);
    target.mPhoneLine = Utils.findRequiredView(source, R.id.phone_line, "field 'mPhoneLine'");
    target.mPhoneBtn = Utils.findRequiredViewAsType(source, R.id.phone_btn, "field 'mPhoneBtn'", ImageView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", TextView.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", RelativeLayout.class);
    target.mScanOtherTxt = Utils.findRequiredViewAsType(source, R.id.scan_other_txt, "field 'mScanOtherTxt'", TextView.class);
  }

  /**
   * Can be called only once. target is read into a local first so the null check and all the
   * nulling use one reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object lives on. Any later
    // use of these fields in the activity will hit null.
    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mCustomerServiceIcon = null;
    target.mCustomerServiceName = null;
    target.mCustomerServiceType = null;
    target.mCustomerServiceContent = null;
    target.mCustomerServiceLine = null;
    target.mContactService = null;
    target.mViewOrderDetail = null;
    target.mScanOther = null;
    target.mScrollViewW = null;
    target.mZzFrameLayout = null;
    target.mActivityFlightRobotService = null;
    target.mViewOtherIcon = null;
    target.mViewOther = null;
    target.mWechatTxt = null;
    target.mCopyWechat = null;
    target.mWechatNum = null;
    target.mWechatLayout = null;
    target.mWechatLine = null;
    target.mPhoneTxt = null;
    target.mPhoneLine = null;
    target.mPhoneBtn = null;
    target.mPhoneNum = null;
    target.mPhoneLayout = null;
    target.mScanOtherTxt = null;

    // Each listener captures target, so removing it breaks the path from the view back to the
    // activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewContactService.setOnClickListener(null);
    viewContactService = null;
    viewViewOrderDetail.setOnClickListener(null);
    viewViewOrderDetail = null;
    viewScanOther.setOnClickListener(null);
    viewScanOther = null;
    viewCopyWechat.setOnClickListener(null);
    viewCopyWechat = null;

    // Clearing target last marks the binding as spent, so a second unbind() fails the check above.
    this.target = null;
  }
}
