/*
 * Fills the view fields of an AboutUsActivity. bind looks up the popup anchor dot, version label,
 * like entry, share entry and phone row by id. It casts each view to its field type, four
 * TextViews and one RelativeLayout, stores it on the target, and fails if any id is missing from
 * the layout. unbind sets all five fields back to null, so the activity no longer holds the views
 * after unbinding.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pop_dian, "field 'popDian'");
    target.popDian = finder.<TextView>castView(view, R.id.pop_dian, "field 'popDian'");
    view = finder.findRequiredView(source, R.id.banben, "field 'banben'");
    target.banben = finder.<TextView>castView(view, R.id.banben, "field 'banben'");
    view = finder.findRequiredView(source, R.id.like_us, "field 'likeUs'");
    target.likeUs = finder.<TextView>castView(view, R.id.like_us, "field 'likeUs'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.<TextView>castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.phone_us, "field 'phoneUs'");
    target.phoneUs = finder.<RelativeLayout>castView(view, R.id.phone_us, "field 'phoneUs'");
  }

  @Override public void unbind(T target) {
    target.popDian = null;
    target.banben = null;
    target.likeUs = null;
    target.share = null;
    target.phoneUs = null;
  }
}
