/*
 * Binds MainActivity's bottom bar and pager by id into the target's fields. unbind nulls both
 * fields and the target.
 */
package com.braredex.flight.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.welrofen.network.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {

  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNavigationBar = null;
    target.viewPager = null;

    this.target = null;
  }
}
