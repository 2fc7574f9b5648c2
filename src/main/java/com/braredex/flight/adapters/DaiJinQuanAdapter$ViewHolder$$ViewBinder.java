/*
 * Binds the ten view fields of DaiJinQuanAdapter.ViewHolder to their views in a coupon row by
 * resource id, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * drives bind; unbind is the reverse step.
 */
package com.braredex.flight.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class DaiJinQuanAdapter$ViewHolder$$ViewBinder<T extends DaiJinQuanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which fails with the quoted field name in its
   * message when the id is absent from the row; castView then casts the view to the field's
   * declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tagBg, "field 'tagBg'");
    target.tagBg = finder.castView(view, R.id.tagBg, "field 'tagBg'");
    view = finder.findRequiredView(source, R.id.use_sign, "field 'useSign'");
    target.useSign = finder.castView(view, R.id.use_sign, "field 'useSign'");
    view = finder.findRequiredView(source, R.id.tagBgSign, "field 'tagBgSign'");
    target.tagBgSign = finder.castView(view, R.id.tagBgSign, "field 'tagBgSign'");
    view = finder.findRequiredView(source, R.id.priceSign, "field 'priceSign'");
    target.priceSign = finder.castView(view, R.id.priceSign, "field 'priceSign'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.djqLayout, "field 'djqLayout'");
    target.djqLayout = finder.castView(view, R.id.djqLayout, "field 'djqLayout'");
  }

  /**
   * Nulls all ten fields so the holder stops holding on to the row's views.
   */
  @Override public void unbind(T target) {
    target.tagBg = null;
    target.useSign = null;
    target.tagBgSign = null;
    target.priceSign = null;
    target.price = null;
    target.title = null;
    target.name = null;
    target.time = null;
    target.des = null;
    target.djqLayout = null;
  }
}
