/*
 * Attaches MainActivity's 22 view fields to views from its layout and routes 14 of those views'
 * clicks to its single onClick method. bind looks up each id in source through the Finder and
 * casts the result to the field's type. It stores each view on target, and for clickable views it
 * adds a debouncing listener that passes the clicked view to target.onClick(View), which branches
 * on the view id. unbind sets the same fields back to null, so it only makes sense after bind, and
 * target must not use those fields afterwards.
 */
package com.braredex.flight.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braredex.flight.R;

/**
 * The type bound lets one binder serve MainActivity or any subclass, because it only touches
 * fields that MainActivity declares.
 */
public class MainActivity$$ViewBinder<T extends com.braredex.flight.activitys.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * With ButterKnife.bind(this) from an activity, target and source are the same activity, so
   * every lookup searches that activity's content view, which must already be set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below is attached to the view just
    // found, which is the same object just stored in the field.
    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field if the id is
    // absent; lookups run in order, so a failure leaves the fields assigned before it in place.
    view = finder.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
    // castView throws if the found view is not the field's declared type, for example if this id
    // were not a RadioGroup.
    target.buttonLayout = finder.castView(view, R.id.button_layout, "field 'buttonLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.right_drawer, "field 'rightDrawer'");
    target.rightDrawer = finder.castView(view, R.id.right_drawer, "field 'rightDrawer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.no_login_item1, "field 'noLoginItem1' and method 'onClick'");
    target.noLoginItem1 = finder.castView(view, R.id.no_login_item1, "field 'noLoginItem1'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // calling doClick, so a double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Every listener forwards the clicked view itself, so onClick tells the 14 sources apart
      // only by getId().
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_login_item2, "field 'noLoginItem2' and method 'onClick'");
    target.noLoginItem2 = finder.castView(view, R.id.no_login_item2, "field 'noLoginItem2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_login_item3, "field 'noLoginItem3' and method 'onClick'");
    target.noLoginItem3 = finder.castView(view, R.id.no_login_item3, "field 'noLoginItem3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_login_item4, "field 'noLoginItem4' and method 'onClick'");
    target.noLoginItem4 = finder.castView(view, R.id.no_login_item4, "field 'noLoginItem4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_login_item5, "field 'noLoginItem5' and method 'onClick'");
    target.noLoginItem5 = finder.castView(view, R.id.no_login_item5, "field 'noLoginItem5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container layouts get fields but no click listener; initDrawer toggles their visibility.
    view = finder.findRequiredView(source, R.id.no_login_layout, "field 'noLoginLayout'");
    target.noLoginLayout = finder.castView(view, R.id.no_login_layout, "field 'noLoginLayout'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.relativeLayout2, "field 'relativeLayout2'");
    target.relativeLayout2 = finder.castView(view, R.id.relativeLayout2, "field 'relativeLayout2'");
    view = finder.findRequiredView(source, R.id.login_item1, "field 'loginItem1' and method 'onClick'");
    target.loginItem1 = finder.castView(view, R.id.login_item1, "field 'loginItem1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_item2, "field 'loginItem2' and method 'onClick'");
    target.loginItem2 = finder.castView(view, R.id.login_item2, "field 'loginItem2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_item3, "field 'loginItem3' and method 'onClick'");
    target.loginItem3 = finder.castView(view, R.id.login_item3, "field 'loginItem3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_item4, "field 'loginItem4' and method 'onClick'");
    target.loginItem4 = finder.castView(view, R.id.login_item4, "field 'loginItem4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_item5, "field 'loginItem5' and method 'onClick'");
    target.loginItem5 = finder.castView(view, R.id.login_item5, "field 'loginItem5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_item6, "field 'loginItem6' and method 'onClick'");
    target.loginItem6 = finder.castView(view, R.id.login_item6, "field 'loginItem6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.login_layout, "field 'loginLayout'");
    // meButton is bound last and also forwards to onClick, which opens the drawer for this id.
    view = finder.findRequiredView(source, R.id.me_button, "field 'meButton' and method 'onClick'");
    target.meButton = finder.castView(view, R.id.me_button, "field 'meButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set but leaves the click listeners on the views, so clicks still
   * reach target.onClick while those views exist.
   */
  @Override public void unbind(T target) {
    target.buttonLayout = null;
    target.viewPager = null;
    target.rightDrawer = null;
    target.drawerLayout = null;
    target.noLoginItem1 = null;
    target.noLoginItem2 = null;
    target.noLoginItem3 = null;
    target.noLoginItem4 = null;
    target.noLoginItem5 = null;
    target.login = null;
    target.noLoginLayout = null;
    target.pic = null;
    target.name = null;
    target.relativeLayout2 = null;
    target.loginItem1 = null;
    target.loginItem2 = null;
    target.loginItem3 = null;
    target.loginItem4 = null;
    target.loginItem5 = null;
    target.loginItem6 = null;
    target.loginLayout = null;
    target.meButton = null;
  }
}
