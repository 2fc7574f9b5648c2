/*
 * Connects the views of the activity_me layout to the matching fields of a MeActivity, and later
 * releases them. bind looks up each id in the given source, casts the view to the field's declared
 * type and stores it on the target. unbind sets the same seventeen fields back to null. The two
 * methods must list the same fields, so a field added to one has to be added to the other.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.MySimpleDraweeView;
import com.braredex.flight.views.ZZFrameLayout;

/**
 * Generic over subclasses of MeActivity, so one binder fills the inherited fields of any subclass
 * as well.
 */
public class MeActivity$$ViewBinder<T extends MeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the single view variable. findRequiredView throws when the id is
   * missing from source, and its message includes the quoted field text. castView throws when the
   * view it finds is not of the field's type. Because of this, a layout that drops or retypes a
   * view fails here at bind time rather than later as a null or a bad cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'relativeLayout1'");
    target.relativeLayout1 = finder.castView(view, R.id.relativeLayout1, "field 'relativeLayout1'");
    view = finder.findRequiredView(source, R.id.item0, "field 'item0'");
    target.item0 = finder.castView(view, R.id.item0, "field 'item0'");
    view = finder.findRequiredView(source, R.id.imageView22, "field 'imageView22'");
    target.imageView22 = finder.castView(view, R.id.imageView22, "field 'imageView22'");
    view = finder.findRequiredView(source, R.id.textView50, "field 'textView50'");
    target.textView50 = finder.castView(view, R.id.textView50, "field 'textView50'");
    view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
    view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.item4, "field 'item4'");
    target.item4 = finder.castView(view, R.id.item4, "field 'item4'");
    view = finder.findRequiredView(source, R.id.item5, "field 'item5'");
    target.item5 = finder.castView(view, R.id.item5, "field 'item5'");
    view = finder.findRequiredView(source, R.id.item6, "field 'item6'");
    target.item6 = finder.castView(view, R.id.item6, "field 'item6'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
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
   * Clears every reference that bind set, so the activity no longer holds on to its views; any of
   * these fields read after this call is null.
   */
  @Override public void unbind(T target) {
    target.pic = null;
    target.name = null;
    target.relativeLayout1 = null;
    target.item0 = null;
    target.imageView22 = null;
    target.textView50 = null;
    target.item1 = null;
    target.item2 = null;
    target.item4 = null;
    target.item5 = null;
    target.item6 = null;
    target.scrollView1 = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
  }
}
