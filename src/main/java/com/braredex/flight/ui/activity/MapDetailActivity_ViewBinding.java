/*
 * Looks up the activity's views by resource id inside a given root view and assigns each one to a
 * field of a MapDetailActivity. It also sets those fields back to null when unbind is called. The
 * constructor has to run before the activity reads any of these fields. unbind may be called only
 * once per binding object.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.flight.R;

import jsbridge.BridgeWebView;

/**
 * The type parameter lets the same binding fill in fields on MapDetailActivity or any subclass of
 * it.
 */
public class MapDetailActivity_ViewBinding<T extends MapDetailActivity> implements Unbinder {
  /**
   * This field holds the activity from construction until unbind. Once unbind runs it is null, and
   * that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each lookup searches the source view hierarchy for one id and casts the result. If an id is
   * missing from the layout, or its view is of a different class, Butterknife throws, so
   * construction stops at the first bad lookup.
   */
  public MapDetailActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup, so unbind can reach the same activity later.
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails. It should be
    // kept in step with the field if the field is renamed.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'bridgeWebView'", BridgeWebView.class);
    // Each category from here to the scroll view comes as a set of three fields: an icon, a label
    // and the layout that wraps them. Adding a category means adding three lookups here and three
    // matching null assignments in unbind.
    target.ivTypeBus = Utils.findRequiredViewAsType(source, R.id.iv_type_bus, "field 'ivTypeBus'", ImageView.class);
    target.tvTypeBus = Utils.findRequiredViewAsType(source, R.id.tv_type_bus, "field 'tvTypeBus'", TextView.class);
    target.llTypeBus = Utils.findRequiredViewAsType(source, R.id.ll_type_bus, "field 'llTypeBus'", LinearLayout.class);
    target.ivTypeSubway = Utils.findRequiredViewAsType(source, R.id.iv_type_subway, "field 'ivTypeSubway'", ImageView.class);
    target.tvTypeSubway = Utils.findRequiredViewAsType(source, R.id.tv_type_subway, "field 'tvTypeSubway'", TextView.class);
    target.llTypeSubway = Utils.findRequiredViewAsType(source, R.id.ll_type_subway, "field 'llTypeSubway'", LinearLayout.class);
    target.ivTypeSchool = Utils.findRequiredViewAsType(source, R.id.iv_type_school, "field 'ivTypeSchool'", ImageView.class);
    target.tvTypeSchool = Utils.findRequiredViewAsType(source, R.id.tv_type_school, "field 'tvTypeSchool'", TextView.class);
    target.llTypeSchool = Utils.findRequiredViewAsType(source, R.id.ll_type_school, "field 'llTypeSchool'", LinearLayout.class);
    target.ivTypeHosipatol = Utils.findRequiredViewAsType(source, R.id.iv_type_hosipatol, "field 'ivTypeHosipatol'", ImageView.class);
    target.tvTypeHosipatol = Utils.findRequiredViewAsType(source, R.id.tv_type_hosipatol, "field 'tvTypeHosipatol'", TextView.class);
    target.llTypeHosipatol = Utils.findRequiredViewAsType(source, R.id.ll_type_hosipatol, "field 'llTypeHosipatol'", LinearLayout.class);
    target.ivTypeShopping = Utils.findRequiredViewAsType(source, R.id.iv_type_shopping, "field 'ivTypeShopping'", ImageView.class);
    target.tvTypeShopping = Utils.findRequiredViewAsType(source, R.id.tv_type_shopping, "field 'tvTypeShopping'", TextView.class);
    target.llTypeShopping = Utils.findRequiredViewAsType(source, R.id.ll_type_shopping, "field 'llTypeShopping'", LinearLayout.class);
    target.ivTypeFood = Utils.findRequiredViewAsType(source, R.id.iv_type_food, "field 'ivTypeFood'", ImageView.class);
    target.tvTypeFood = Utils.findRequiredViewAsType(source, R.id.tv_type_food, "field 'tvTypeFood'", TextView.class);
    target.llTypeFood = Utils.findRequiredViewAsType(source, R.id.ll_type_food, "field 'llTypeFood'", LinearLayout.class);
    target.ivTypeBank = Utils.findRequiredViewAsType(source, R.id.iv_type_bank, "field 'ivTypeBank'", ImageView.class);
    target.tvTypeBank = Utils.findRequiredViewAsType(source, R.id.tv_type_bank, "field 'tvTypeBank'", TextView.class);
    target.llTypeBank = Utils.findRequiredViewAsType(source, R.id.ll_type_bank, "field 'llTypeBank'", LinearLayout.class);
    target.ivTypeLeisure = Utils.findRequiredViewAsType(source, R.id.iv_type_leisure, "field 'ivTypeLeisure'", ImageView.class);
    target.tvTypeLeisure = Utils.findRequiredViewAsType(source, R.id.tv_type_leisure, "field 'tvTypeLeisure'", TextView.class);
    target.llTypeLeisure = Utils.findRequiredViewAsType(source, R.id.ll_type_leisure, "field 'llTypeLeisure'", LinearLayout.class);
    // The remaining lookups are the scroll view, the header controls and the location text.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvHouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_house_location, "field 'tvHouseLocation'", TextView.class);
  }

  /**
   * After this runs, every bound field on the activity is null. Code in the activity that reads
   * them after teardown gets a NullPointerException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice ends here on the second call, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the activity's references to these views. The fields are
    // cleared in the same order the constructor set them, which makes a missed field easier to
    // spot.
    target.bridgeWebView = null;
    target.ivTypeBus = null;
    target.tvTypeBus = null;
    target.llTypeBus = null;
    target.ivTypeSubway = null;
    target.tvTypeSubway = null;
    target.llTypeSubway = null;
    target.ivTypeSchool = null;
    target.tvTypeSchool = null;
    target.llTypeSchool = null;
    target.ivTypeHosipatol = null;
    target.tvTypeHosipatol = null;
    target.llTypeHosipatol = null;
    target.ivTypeShopping = null;
    target.tvTypeShopping = null;
    target.llTypeShopping = null;
    target.ivTypeFood = null;
    target.tvTypeFood = null;
    target.llTypeFood = null;
    target.ivTypeBank = null;
    target.tvTypeBank = null;
    target.llTypeBank = null;
    target.ivTypeLeisure = null;
    target.tvTypeLeisure = null;
    target.llTypeLeisure = null;
    target.scrollView = null;
    target.back = null;
    target.title = null;
    target.iv = null;
    target.tvRight = null;
    target.tvHouseLocation = null;

    // Clearing this field arms the guard above, so any later unbind call throws.
    this.target = null;
  }
}
