/*
 * Binds the feedback screen's views into the target activity's fields and sends clicks on four of
 * them to its single onClick(View) handler. The constructor looks up each id in the source view,
 * stores the views and attaches listeners. unbind() undoes all of that and can run only once,
 * because it checks the stored target to reject a second call.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ProgressImageView;

/**
 * Holds the target until unbind(). The four private view fields keep the clickable views so their
 * listeners can still be removed after the target's fields are nulled.
 */
public class SettingFeedBackActivity_ViewBinding<T extends SettingFeedBackActivity> implements Unbinder {
  protected T target;

  private View viewIv1;

  private View viewIv2;

  private View viewIv3;

  private View viewSubmitFeedback;

  public SettingFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view has another type, so a layout change fails at bind time
    // rather than as a later null.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.numOfContent = Utils.findRequiredViewAsType(source, R.id.num_of_content, "field 'numOfContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ProgressImageView.class);
    viewIv1 = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a double tap on an image runs onClick once. onClick must tell the
    // four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ProgressImageView.class);
    viewIv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ProgressImageView.class);
    viewIv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_feedback, "field 'submitFeedback' and method 'onClick'");
    target.submitFeedback = Utils.castView(view, R.id.submit_feedback, "field 'submitFeedback'", Button.class);
    viewSubmitFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, and throwing keeps a second unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.numOfContent = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.submitFeedback = null;

    // Each anonymous listener captures target, so clearing it stops the view from keeping the
    // activity reachable.
    viewIv1.setOnClickListener(null);
    viewIv1 = null;
    viewIv2.setOnClickListener(null);
    viewIv2 = null;
    viewIv3.setOnClickListener(null);
    viewIv3 = null;
    viewSubmitFeedback.setOnClickListener(null);
    viewSubmitFeedback = null;

    this.target = null;
  }
}
