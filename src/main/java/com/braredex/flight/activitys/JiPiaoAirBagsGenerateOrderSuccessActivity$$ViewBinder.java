/*
 * Binds the success screen's check-order button, back-to-home button and right-hand image button
 * by resource id. It clears all three again on unbind. A missing id makes binding throw, because
 * each lookup is required.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoAirBagsGenerateOrderSuccessActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoAirBagsGenerateOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_order, "field 'checkOrder'");
    target.checkOrder = finder.castView(view, R.id.check_order, "field 'checkOrder'");
    view = finder.findRequiredView(source, R.id.back_homepage, "field 'backHomepage'");
    target.backHomepage = finder.castView(view, R.id.back_homepage, "field 'backHomepage'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  /**
   * Drops the three view references set in bind.
   */
  @Override public void unbind(T target) {
    target.checkOrder = null;
    target.backHomepage = null;
    target.rightBtn = null;
  }
}
