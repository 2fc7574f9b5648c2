/*
 * ButterKnife binder for PhoneQuhaoActivity. bind finds the list view and the letter index view in
 * the source by id, casts each to its field type and assigns it to the target. unbind sets both
 * fields back to null.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.MyHotLetterListView;

public class PhoneQuhaoActivity$$ViewBinder<T extends PhoneQuhaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the source, findRequiredView fails, and the quoted field name is
    // used in the error message.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'cityLetterListView'");
    target.cityLetterListView = finder.castView(view, R.id.cityLetterListView, "field 'cityLetterListView'");
  }

  /**
   * After unbind the target's view fields are null, so code that runs later must not touch them.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.cityLetterListView = null;
  }
}
