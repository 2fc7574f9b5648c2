/*
 * Connects the four views of FeedbackActivity's layout to its fields through ButterKnife's Finder,
 * casting each view to the field type. unbind nulls the same fields so the activity holds no views
 * after teardown.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class FeedbackActivity$$ViewBinder<T extends com.braredex.flight.activitys.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if fk_yijian is absent, and the same holds
    // for each lookup below.
    view = finder.findRequiredView(source, R.id.fk_yijian, "field 'fkYijian'");
    target.fkYijian = finder.castView(view, R.id.fk_yijian, "field 'fkYijian'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.txt_count, "field 'txtCount'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
  }

  /**
   * Clears exactly the four fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.fkYijian = null;
    target.txtCount = null;
    target.phone = null;
    target.commit = null;
  }
}
