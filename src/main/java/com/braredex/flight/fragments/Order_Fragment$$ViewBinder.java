/*
 * Connects Order_Fragment's four view fields to its inflated layout, and disconnects them again.
 * bind looks up each id in source, casts the view to the field's type and stores it on target. The
 * login view also gets a click listener that forwards to target.onClick(). unbind nulls the same
 * four fields, so the fragment keeps no views after teardown.
 */
package com.braredex.flight.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

public class Order_Fragment$$ViewBinder<T extends Order_Fragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception whose message carries the quoted description when
    // the id is absent from source.
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // ButterKnife's DebouncingOnClickListener collapses rapid repeat taps into one call, so a
    // double tap opens the login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.no_login_layout, "field 'noLoginLayout'");
    target.noLoginLayout = finder.castView(view, R.id.no_login_layout, "field 'noLoginLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listView1 = null;
    target.zzFrameLayout = null;
    target.login = null;
    target.noLoginLayout = null;
  }
}
