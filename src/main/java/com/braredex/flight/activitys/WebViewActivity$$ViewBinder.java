/*
 * Binds the WebView with id webView1 into WebViewActivity's webview field, failing if the layout
 * lacks it, and clears the field on unbind.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView1, "field 'webview'");
    target.webview = finder.castView(view, R.id.webView1, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
