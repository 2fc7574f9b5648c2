/*
 * Binds the view fields of JiPiaoAirBagsActivity to their views by resource id and releases them
 * again. bind looks up each required view in the source through the ButterKnife Finder, casts it
 * to the field's declared type and stores it on the target. unbind sets the same seventeen fields
 * back to null, so the activity stops holding views once it is unbound. The field list here must
 * stay in step with the @Bind annotations in the activity.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoAirBagsActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoAirBagsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id absent from the inflated layout makes binding
   * throw rather than leave a field null. The quoted text names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the castView call that
    // follows it.
    View view;
    view = finder.findRequiredView(source, R.id.jiaohuan, "field 'jiaohuan'");
    // castView converts the found view to the field's type, e.g. an ImageButton for jiaohuan. A
    // layout element of a different type fails at this step.
    target.jiaohuan = finder.castView(view, R.id.jiaohuan, "field 'jiaohuan'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.start_city, "field 'startCity'");
    target.startCity = finder.castView(view, R.id.start_city, "field 'startCity'");
    view = finder.findRequiredView(source, R.id.textView15, "field 'textView15'");
    target.textView15 = finder.castView(view, R.id.textView15, "field 'textView15'");
    view = finder.findRequiredView(source, R.id.end_city, "field 'endCity'");
    target.endCity = finder.castView(view, R.id.end_city, "field 'endCity'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    view = finder.findRequiredView(source, R.id.qu_time, "field 'quTime'");
    target.quTime = finder.castView(view, R.id.qu_time, "field 'quTime'");
    view = finder.findRequiredView(source, R.id.qu_xingqi, "field 'quXingqi'");
    target.quXingqi = finder.castView(view, R.id.qu_xingqi, "field 'quXingqi'");
    view = finder.findRequiredView(source, R.id.qu_layout, "field 'quLayout'");
    target.quLayout = finder.castView(view, R.id.qu_layout, "field 'quLayout'");
    view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contact_name, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.contact_email, "field 'contactEmail'");
    target.contactEmail = finder.castView(view, R.id.contact_email, "field 'contactEmail'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.commit_order, "field 'commitOrder'");
    target.commitOrder = finder.castView(view, R.id.commit_order, "field 'commitOrder'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so no reference to a view outlives
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.jiaohuan = null;
    target.textView11 = null;
    target.startCity = null;
    target.textView15 = null;
    target.endCity = null;
    target.textView12 = null;
    target.quTime = null;
    target.quXingqi = null;
    target.quLayout = null;
    target.contactName = null;
    target.contactEmail = null;
    target.contactPhone = null;
    target.commitOrder = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
  }
}
