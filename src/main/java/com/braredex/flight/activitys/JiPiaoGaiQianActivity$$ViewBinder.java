/*
 * Connects the twelve annotated view fields of JiPiaoGaiQianActivity to views found by id under a
 * source, and clears them again on unbind. The activity's initView calls ButterKnife.bind(this),
 * which looks up this binder by its class name. The fields therefore hold null until that call.
 * bind and unbind must cover the same set of fields, or views stay referenced after release.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoGaiQianActivity$$ViewBinder<T extends JiPiaoGaiQianActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound in the order listed. If an id is missing, binding stops at that field with an
   * exception that carries its description, for example "field 'tite'", and every later field
   * stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tite, "field 'tite'");
    target.tite = finder.castView(view, R.id.tite, "field 'tite'");
    view = finder.findRequiredView(source, R.id.t1, "field 't1'");
    target.t1 = finder.castView(view, R.id.t1, "field 't1'");
    view = finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
    target.txt1 = finder.castView(view, R.id.txt1, "field 'txt1'");
    view = finder.findRequiredView(source, R.id.t2, "field 't2'");
    target.t2 = finder.castView(view, R.id.t2, "field 't2'");
    view = finder.findRequiredView(source, R.id.txt2, "field 'txt2'");
    target.txt2 = finder.castView(view, R.id.txt2, "field 'txt2'");
    view = finder.findRequiredView(source, R.id.t4, "field 't4'");
    target.t4 = finder.castView(view, R.id.t4, "field 't4'");
    view = finder.findRequiredView(source, R.id.txt4, "field 'txt4'");
    target.txt4 = finder.castView(view, R.id.txt4, "field 'txt4'");
    view = finder.findRequiredView(source, R.id.txt3, "field 'txt3'");
    target.txt3 = finder.castView(view, R.id.txt3, "field 'txt3'");
    // The two LinearLayout fields are the containers the activity switches between. One holds the
    // refund, endorse and other text, and the other holds the baggage rows.
    view = finder.findRequiredView(source, R.id.gaiqian_layout, "field 'gaiqianLayout'");
    target.gaiqianLayout = finder.castView(view, R.id.gaiqian_layout, "field 'gaiqianLayout'");
    view = finder.findRequiredView(source, R.id.t3, "field 't3'");
    target.t3 = finder.castView(view, R.id.t3, "field 't3'");
    view = finder.findRequiredView(source, R.id.luggage_layout, "field 'luggageLayout'");
    target.luggageLayout = finder.castView(view, R.id.luggage_layout, "field 'luggageLayout'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  /**
   * Clears all twelve fields so the activity no longer holds the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.tite = null;
    target.t1 = null;
    target.txt1 = null;
    target.t2 = null;
    target.txt2 = null;
    target.t4 = null;
    target.txt4 = null;
    target.txt3 = null;
    target.gaiqianLayout = null;
    target.t3 = null;
    target.luggageLayout = null;
    target.cancel = null;
  }
}
