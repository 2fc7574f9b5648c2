/*
 * Fills the web view and right-hand button fields of an ADDetailActivity. bind looks up each id
 * through the finder, fails if it is missing, casts the view and stores it in the field. unbind
 * sets both fields back to null.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.flight.R;

public class ADDetailActivity$$ViewBinder<T extends ADDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView1, "field 'webview'");
    target.webview = finder.<BridgeWebView>castView(view, R.id.webView1, "field 'webview'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.<ImageButton>castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.rightBtn = null;
  }
}
