/*
 * Binds the fourteen views of a Page4Fragment layout to the fragment's fields, routes clicks on
 * six of them to its onClick, and reverses both in unbind. The constructor finds each id in
 * source, casts it to the field type and assigns it on target; clickable views are also kept in
 * private fields so unbind can remove their listeners. Construct once after inflation and call
 * unbind once; a second call throws since target is null by then.
 */
package com.braredex.flight.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.AVLoadingIndicatorView.AVLoadingIndicatorView;

public class Page4Fragment_ViewBinding<T extends Page4Fragment> implements Unbinder {
  /**
   * Cleared to null at the end of unbind; that null is what makes a repeat call throw.
   */
  protected T target;
  /**
   * This and the View fields below are the same objects as the six clickable target fields, kept
   * so their listeners can be cleared after the target fields are nulled.
   */
  private View raidersFlightView;

  private View raidersRentView;

  private View raidersCarView;

  private View onlineConsultationView;

  private View comeCompanyView;

  private View viewMoreView;

  public Page4Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing from source;
    // castView throws likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.raiders_flight, "field 'mRaidersFlight' and method 'onClick'");
    target.mRaidersFlight = Utils.castView(view, R.id.raiders_flight, "field 'mRaidersFlight'", TextView.class);
    raidersFlightView = view;
    // The debouncing listener ignores a click while another click through any such listener is
    // still pending, so a double tap starts a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the one onClick, which chooses its action by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.raiders_rent, "field 'mRaidersRent' and method 'onClick'");
    target.mRaidersRent = Utils.castView(view, R.id.raiders_rent, "field 'mRaidersRent'", TextView.class);
    raidersRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.raiders_car, "field 'mRaidersCar' and method 'onClick'");
    target.mRaidersCar = Utils.castView(view, R.id.raiders_car, "field 'mRaidersCar'", TextView.class);
    raidersCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text-only views are found and cast in one call and not kept locally, since they have no
    // listener to remove.
    target.mOnlineTxt1 = Utils.findRequiredViewAsType(source, R.id.online_txt1, "field 'mOnlineTxt1'", TextView.class);
    target.mOnlineTxt2 = Utils.findRequiredViewAsType(source, R.id.online_txt2, "field 'mOnlineTxt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.online_consultation, "field 'mOnlineConsultation' and method 'onClick'");
    target.mOnlineConsultation = Utils.castView(view, R.id.online_consultation, "field 'mOnlineConsultation'", RelativeLayout.class);
    onlineConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mComeCompanyTxt1 = Utils.findRequiredViewAsType(source, R.id.come_company_txt1, "field 'mComeCompanyTxt1'", TextView.class);
    target.mComeCompanyTxt2 = Utils.findRequiredViewAsType(source, R.id.come_company_txt2, "field 'mComeCompanyTxt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.come_company, "field 'mComeCompany' and method 'onClick'");
    target.mComeCompany = Utils.castView(view, R.id.come_company, "field 'mComeCompany'", RelativeLayout.class);
    comeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener; its layout manager and adapter are set afterwards in the
    // fragment's initViews.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_more, "field 'mViewMore' and method 'onClick'");
    target.mViewMore = Utils.castView(view, R.id.view_more, "field 'mViewMore'", TextView.class);
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNoDate = Utils.findRequiredViewAsType(source, R.id.tv_no_date, "field 'mTvNoDate'", TextView.class);
    target.mLoading1 = Utils.findRequiredViewAsType(source, R.id.loading1, "field 'mLoading1'", TextView.class);
    // The view at this id has to be an AVLoadingIndicatorView, or the cast inside
    // findRequiredViewAsType throws.
    target.mLoading2 = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'mLoading2'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's hold on the old views; fragment code reading them
    // afterwards gets null.
    target.mRaidersFlight = null;
    target.mRaidersRent = null;
    target.mRaidersCar = null;
    target.mOnlineTxt1 = null;
    target.mOnlineTxt2 = null;
    target.mOnlineConsultation = null;
    target.mComeCompanyTxt1 = null;
    target.mComeCompanyTxt2 = null;
    target.mComeCompany = null;
    target.mRecyclerView = null;
    target.mViewMore = null;
    target.mTvNoDate = null;
    target.mLoading1 = null;
    target.mLoading2 = null;

    // Removing each listener releases the anonymous object that captured target, and nulling the
    // field then releases the view itself.
    raidersFlightView.setOnClickListener(null);
    raidersFlightView = null;
    raidersRentView.setOnClickListener(null);
    raidersRentView = null;
    raidersCarView.setOnClickListener(null);
    raidersCarView = null;
    onlineConsultationView.setOnClickListener(null);
    onlineConsultationView = null;
    comeCompanyView.setOnClickListener(null);
    comeCompanyView = null;
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;

    this.target = null;
  }
}
