/*
 * Fills one insured-person row holder from an inflated row view. Each of the nine text fields is
 * found by id and cast to its field type, and unbind nulls them again. The list adapter reaches
 * bind through ButterKnife.bind in the holder's constructor, and it builds a holder only for a
 * newly inflated row. Recycled rows reuse their stored holder, so this binding runs once per row
 * view.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoInsuranceOrderDetailActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoInsuranceOrderDetailActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups are required, so a row layout that lacks any of these ids fails with the field's
    // name in the message instead of binding null.
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.credentials_type, "field 'credentialsType'");
    target.credentialsType = finder.castView(view, R.id.credentials_type, "field 'credentialsType'");
    view = finder.findRequiredView(source, R.id.credentials_num, "field 'credentialsNum'");
    target.credentialsNum = finder.castView(view, R.id.credentials_num, "field 'credentialsNum'");
    view = finder.findRequiredView(source, R.id.tel_num, "field 'telNum'");
    target.telNum = finder.castView(view, R.id.tel_num, "field 'telNum'");
    view = finder.findRequiredView(source, R.id.copies, "field 'copies'");
    target.copies = finder.castView(view, R.id.copies, "field 'copies'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.qiabo_date, "field 'qiaboDate'");
    target.qiaboDate = finder.castView(view, R.id.qiabo_date, "field 'qiaboDate'");
  }

  @Override
  public void unbind(T target) {
    // Only the holder's references are dropped; the row view itself is left unchanged.
    target.name = null;
    target.nameText = null;
    target.sex = null;
    target.credentialsType = null;
    target.credentialsNum = null;
    target.telNum = null;
    target.copies = null;
    target.birthday = null;
    target.qiaboDate = null;
  }
}
