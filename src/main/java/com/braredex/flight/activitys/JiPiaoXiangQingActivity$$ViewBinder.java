/*
 * Fills the eight view fields of the flight-detail screen from the source, looking each one up by
 * id and casting it to the field's type; unbind sets all eight back to null. The outbound
 * (qucheng) and return (huicheng) sections each get a header text, a container for rows and an
 * outer layout. The cancel button and one extra text view are bound as well. Any new field needs a
 * matching line in both methods.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoXiangQingActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoXiangQingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view and then casts it; the quoted text identifies the field if
    // the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.qucheng_time_address, "field 'quchengTimeAddress'");
    target.quchengTimeAddress = finder.castView(view, R.id.qucheng_time_address, "field 'quchengTimeAddress'");
    view = finder.findRequiredView(source, R.id.qucheng_views, "field 'quchengViews'");
    target.quchengViews = finder.castView(view, R.id.qucheng_views, "field 'quchengViews'");
    view = finder.findRequiredView(source, R.id.qucheng_layout, "field 'quchengLayout'");
    target.quchengLayout = finder.castView(view, R.id.qucheng_layout, "field 'quchengLayout'");
    view = finder.findRequiredView(source, R.id.huicheng_time_address, "field 'huichengTimeAddress'");
    target.huichengTimeAddress = finder.castView(view, R.id.huicheng_time_address, "field 'huichengTimeAddress'");
    view = finder.findRequiredView(source, R.id.huicheng_views, "field 'huichengViews'");
    target.huichengViews = finder.castView(view, R.id.huicheng_views, "field 'huichengViews'");
    view = finder.findRequiredView(source, R.id.huicheng_layout, "field 'huichengLayout'");
    target.huichengLayout = finder.castView(view, R.id.huicheng_layout, "field 'huichengLayout'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.qucheng_text, "field 'quchengText'");
    target.quchengText = finder.castView(view, R.id.qucheng_text, "field 'quchengText'");
  }

  /**
   * Releases the view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.quchengTimeAddress = null;
    target.quchengViews = null;
    target.quchengLayout = null;
    target.huichengTimeAddress = null;
    target.huichengViews = null;
    target.huichengLayout = null;
    target.cancel = null;
    target.quchengText = null;
  }
}
