/*
 * Binds the web view activity's views to its fields and routes clicks on the share icon to onClick
 * with the clicked view. Only the icon's view is kept, so unbind can remove its listener after
 * nulling every field. unbind then clears target, making a second call throw.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ZZFrameLayout;

import jsbridge.BridgeWebView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.mIv, kept because unbind nulls the field before detaching the listener.
   */
  private View ivView;

  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onClick'");
    target.mIv = Utils.castView(view, R.id.iv, "field 'mIv'", ImageView.class);
    ivView = view;
    // The clicked view is passed on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // The view under webView1 must be a BridgeWebView, or the lookup throws.
    target.mWebviewImmigration = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mWebviewImmigration'", BridgeWebView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mIv = null;
    target.mTvRight = null;
    target.mWebviewImmigration = null;
    target.mZzFrameLayout = null;

    // Detaching the listener drops the debounced callback that refers to target.
    ivView.setOnClickListener(null);
    ivView = null;

    this.target = null;
  }
}
