/*
 * Fills the view fields of a PickUpAirportActivity from its layout and clears them again. bind
 * runs one findRequiredView and one castView per field, and unbind sets the same 25 fields back to
 * null, so a field added to one method must be added to the other.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * The type parameter lets this binder serve PickUpAirportActivity or any subclass of it, since it
 * only writes fields declared in that activity.
 */
public class PickUpAirportActivity$$ViewBinder<T extends PickUpAirportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is by resource id inside source. The quoted description names the target field and
   * appears only in the error raised when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so the layout must contain every id below,
    // or bind stops at the first missing one and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.jieji_btn, "field 'mJiejiBtn'");
    // castView converts the View to the declared field type, Button here, with the generic return
    // type inferred from the assignment.
    target.mJiejiBtn = finder.castView(view, R.id.jieji_btn, "field 'mJiejiBtn'");
    view = finder.findRequiredView(source, R.id.textView20, "field 'mTextView20'");
    target.mTextView20 = finder.castView(view, R.id.textView20, "field 'mTextView20'");
    view = finder.findRequiredView(source, R.id.songji_btn, "field 'mSongjiBtn'");
    target.mSongjiBtn = finder.castView(view, R.id.songji_btn, "field 'mSongjiBtn'");
    view = finder.findRequiredView(source, R.id.hangbanNum, "field 'mHangbanNum'");
    target.mHangbanNum = finder.castView(view, R.id.hangbanNum, "field 'mHangbanNum'");
    view = finder.findRequiredView(source, R.id.myHangban, "field 'mMyHangban'");
    target.mMyHangban = finder.castView(view, R.id.myHangban, "field 'mMyHangban'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.car, "field 'mCar'");
    target.mCar = finder.castView(view, R.id.car, "field 'mCar'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.xingqi, "field 'mXingqi'");
    target.mXingqi = finder.castView(view, R.id.xingqi, "field 'mXingqi'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.textYongche, "field 'mTextYongche'");
    target.mTextYongche = finder.castView(view, R.id.textYongche, "field 'mTextYongche'");
    view = finder.findRequiredView(source, R.id.ll_yongcheTime, "field 'mLlYongcheTime'");
    target.mLlYongcheTime = finder.castView(view, R.id.ll_yongcheTime, "field 'mLlYongcheTime'");
    view = finder.findRequiredView(source, R.id.yongcheTime, "field 'mYongcheTime'");
    target.mYongcheTime = finder.castView(view, R.id.yongcheTime, "field 'mYongcheTime'");
    view = finder.findRequiredView(source, R.id.rl_yongcheTime, "field 'mRlYongcheTime'");
    target.mRlYongcheTime = finder.castView(view, R.id.rl_yongcheTime, "field 'mRlYongcheTime'");
    view = finder.findRequiredView(source, R.id.icon_chufa, "field 'mIconChufa'");
    target.mIconChufa = finder.castView(view, R.id.icon_chufa, "field 'mIconChufa'");
    view = finder.findRequiredView(source, R.id.chufadi, "field 'mChufadi'");
    target.mChufadi = finder.castView(view, R.id.chufadi, "field 'mChufadi'");
    view = finder.findRequiredView(source, R.id.icon_songda, "field 'mIconSongda'");
    target.mIconSongda = finder.castView(view, R.id.icon_songda, "field 'mIconSongda'");
    view = finder.findRequiredView(source, R.id.songdadi, "field 'mSongdadi'");
    target.mSongdadi = finder.castView(view, R.id.songdadi, "field 'mSongdadi'");
    view = finder.findRequiredView(source, R.id.nextStep, "field 'mNextStep'");
    target.mNextStep = finder.castView(view, R.id.nextStep, "field 'mNextStep'");
    // mZzFrameLayout is a custom ZZFrameLayout, so the layout must declare that class at this id
    // for the cast to succeed.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'mPreviewBtn'");
    target.mPreviewBtn = finder.castView(view, R.id.previewBtn, "field 'mPreviewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'mRightBtn'");
    target.mRightBtn = finder.castView(view, R.id.rightBtn, "field 'mRightBtn'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding its views. After this call the
   * fields must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mJiejiBtn = null;
    target.mTextView20 = null;
    target.mSongjiBtn = null;
    target.mHangbanNum = null;
    target.mMyHangban = null;
    target.mDelete = null;
    target.mCar = null;
    target.mDate = null;
    target.mXingqi = null;
    target.mTime = null;
    target.mText1 = null;
    target.mTextYongche = null;
    target.mLlYongcheTime = null;
    target.mYongcheTime = null;
    target.mRlYongcheTime = null;
    target.mIconChufa = null;
    target.mChufadi = null;
    target.mIconSongda = null;
    target.mSongdadi = null;
    target.mNextStep = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
  }
}
