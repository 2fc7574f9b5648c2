/*
 * Wires PayCreditActivity's eight view fields to their layout views and clears them again. bind
 * looks up each id in the source with findRequiredView, then castView converts the view to the
 * field's declared type; the quoted field name is the label used in the failure message when an id
 * is absent. unbind nulls the same eight fields so the target no longer holds its views after
 * teardown.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class PayCreditActivity$$ViewBinder<T extends PayCreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field follows the same two steps, so a new bound field needs both a lookup and a cast
    // here and a matching null in unbind.
    view = finder.findRequiredView(source, R.id.xing, "field 'xing'");
    target.xing = finder.castView(view, R.id.xing, "field 'xing'");
    view = finder.findRequiredView(source, R.id.ming, "field 'ming'");
    target.ming = finder.castView(view, R.id.ming, "field 'ming'");
    view = finder.findRequiredView(source, R.id.creditNum, "field 'creditNum'");
    target.creditNum = finder.castView(view, R.id.creditNum, "field 'creditNum'");
    view = finder.findRequiredView(source, R.id.creditValidMonth, "field 'creditValidMonth'");
    target.creditValidMonth = finder.castView(view, R.id.creditValidMonth, "field 'creditValidMonth'");
    view = finder.findRequiredView(source, R.id.creditValidYear, "field 'creditValidYear'");
    target.creditValidYear = finder.castView(view, R.id.creditValidYear, "field 'creditValidYear'");
    view = finder.findRequiredView(source, R.id.creditCode, "field 'creditCode'");
    target.creditCode = finder.castView(view, R.id.creditCode, "field 'creditCode'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.payBtn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.payBtn, "field 'payBtn'");
  }

  @Override public void unbind(T target) {
    target.xing = null;
    target.ming = null;
    target.creditNum = null;
    target.creditValidMonth = null;
    target.creditValidYear = null;
    target.creditCode = null;
    target.email = null;
    target.payBtn = null;
  }
}
