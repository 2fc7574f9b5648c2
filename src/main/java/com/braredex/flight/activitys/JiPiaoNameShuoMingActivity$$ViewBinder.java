/*
 * Connects the eight view fields of JiPiaoNameShuoMingActivity to its layout, and clears them
 * again. ButterKnife.bind(activity) finds this class from the activity's class name followed by
 * $$ViewBinder. Renaming one class without the other therefore breaks binding.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class JiPiaoNameShuoMingActivity$$ViewBinder<T extends JiPiaoNameShuoMingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the eight ids must be present in the activity's current content view; otherwise an
   * IllegalStateException naming the field is thrown.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.textView60, "field 'textView60'");
    target.textView60 = finder.castView(view, R.id.textView60, "field 'textView60'");
    view = finder.findRequiredView(source, R.id.textView61, "field 'textView61'");
    target.textView61 = finder.castView(view, R.id.textView61, "field 'textView61'");
    view = finder.findRequiredView(source, R.id.textView62, "field 'textView62'");
    target.textView62 = finder.castView(view, R.id.textView62, "field 'textView62'");
    view = finder.findRequiredView(source, R.id.textView63, "field 'textView63'");
    target.textView63 = finder.castView(view, R.id.textView63, "field 'textView63'");
    view = finder.findRequiredView(source, R.id.textView64, "field 'textView64'");
    target.textView64 = finder.castView(view, R.id.textView64, "field 'textView64'");
    view = finder.findRequiredView(source, R.id.textView65, "field 'textView65'");
    target.textView65 = finder.castView(view, R.id.textView65, "field 'textView65'");
    view = finder.findRequiredView(source, R.id.imageView37, "field 'imageView37'");
    target.imageView37 = finder.castView(view, R.id.imageView37, "field 'imageView37'");
  }

  /**
   * Releases the same eight references and changes nothing else on the activity.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.textView60 = null;
    target.textView61 = null;
    target.textView62 = null;
    target.textView63 = null;
    target.textView64 = null;
    target.textView65 = null;
    target.imageView37 = null;
  }
}
