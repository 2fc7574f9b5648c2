/*
 * Connects the other-info screen's fourteen view fields to their layout views and routes clicks on
 * the right-hand title text to the activity's onClick. Construction looks up every view and
 * installs that one listener. unbind nulls the fields, detaches the listener and marks the binder
 * spent, and a second unbind throws.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class RentOtherInfoActivity_ViewBinding<T extends RentOtherInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View tvRightView;

  public RentOtherInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    View view;
    // The title view is fetched once untyped and then cast, because the same view both fills
    // mTvRight and receives the listener; the description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // Butter Knife's debouncing listener ignores further clicks until its reset runs on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeparateBathroom = Utils.findRequiredViewAsType(source, R.id.separate_bathroom, "field 'mSeparateBathroom'", CheckBox.class);
    target.mWindows2South = Utils.findRequiredViewAsType(source, R.id.windows_2_south, "field 'mWindows2South'", CheckBox.class);
    target.mClose2Bus = Utils.findRequiredViewAsType(source, R.id.close_2_bus, "field 'mClose2Bus'", CheckBox.class);
    target.mKeepPets = Utils.findRequiredViewAsType(source, R.id.keep_pets, "field 'mKeepPets'", CheckBox.class);
    target.mChineseRoommate = Utils.findRequiredViewAsType(source, R.id.chinese_roommate, "field 'mChineseRoommate'", CheckBox.class);
    target.mHaveKitchen = Utils.findRequiredViewAsType(source, R.id.have_kitchen, "field 'mHaveKitchen'", CheckBox.class);
    target.mHaveGarage = Utils.findRequiredViewAsType(source, R.id.have_garage, "field 'mHaveGarage'", CheckBox.class);
    target.mQuietArea = Utils.findRequiredViewAsType(source, R.id.quiet_area, "field 'mQuietArea'", CheckBox.class);
    target.mEtOtherInfo = Utils.findRequiredViewAsType(source, R.id.et_other_info, "field 'mEtOtherInfo'", EditText.class);
    target.mActivityRentBooking = Utils.findRequiredViewAsType(source, R.id.activity_rent_booking, "field 'mActivityRentBooking'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mSeparateBathroom = null;
    target.mWindows2South = null;
    target.mClose2Bus = null;
    target.mKeepPets = null;
    target.mChineseRoommate = null;
    target.mHaveKitchen = null;
    target.mHaveGarage = null;
    target.mQuietArea = null;
    target.mEtOtherInfo = null;
    target.mActivityRentBooking = null;

    // Removing the listener drops its hold on the target, which the anonymous listener class
    // captured.
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
