/*
 * Fills a passenger row holder with its five child views: the tick box, name, age type, document
 * number and edit icon. It looks each one up by id in the inflated row and casts it to its field's
 * type. unbind clears those fields again.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoChengjiRenActivity$ViewHolder$$ViewBinder<T extends JiPiaoChengjiRenActivity.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = (ImageView) finder.castView(view, R.id.check, "field 'check'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.ageType, "field 'ageType'");
    target.ageType = (TextView) finder.castView(view, R.id.ageType, "field 'ageType'");
    view = (View) finder.findRequiredView(source, R.id.zhengjianCode, "field 'zhengjianCode'");
    target.zhengjianCode = (TextView) finder.castView(view, R.id.zhengjianCode, "field 'zhengjianCode'");
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (ImageView) finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override
  public void unbind(T target) {
    target.check = null;
    target.name = null;
    target.ageType = null;
    target.zhengjianCode = null;
    target.edit = null;
  }
}
