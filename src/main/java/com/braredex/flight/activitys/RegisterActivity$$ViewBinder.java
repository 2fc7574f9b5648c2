/*
 * Copies views from a layout source into the fields of a RegisterActivity. bind looks up each
 * required view by its id through the Finder and casts it to the field's declared type. unbind
 * sets the same thirteen fields back to null. Each lookup passes a label naming the field, which
 * the Finder uses when it reports a view that is absent or of the wrong type.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The shared view variable holds each found view only until it is cast and stored. Every pair of
   * lines follows the same find-then-cast pattern, so adding a bound field means adding one such
   * pair here and one null assignment in unbind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.nameImage, "field 'nameImage'");
    target.nameImage = finder.castView(view, R.id.nameImage, "field 'nameImage'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.get_yzm, "field 'getYzm'");
    target.getYzm = finder.castView(view, R.id.get_yzm, "field 'getYzm'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.mima, "field 'mima'");
    target.mima = finder.castView(view, R.id.mima, "field 'mima'");
    view = finder.findRequiredView(source, R.id.invcode_edit, "field 'invcodeEdit'");
    target.invcodeEdit = finder.castView(view, R.id.invcode_edit, "field 'invcodeEdit'");
    view = finder.findRequiredView(source, R.id.checkBox1, "field 'checkBox1'");
    target.checkBox1 = finder.castView(view, R.id.checkBox1, "field 'checkBox1'");
    view = finder.findRequiredView(source, R.id.yonghuxieyi, "field 'yonghuxieyi'");
    target.yonghuxieyi = finder.castView(view, R.id.yonghuxieyi, "field 'yonghuxieyi'");
    view = finder.findRequiredView(source, R.id.zhuche, "field 'zhuche'");
    target.zhuche = finder.castView(view, R.id.zhuche, "field 'zhuche'");
    view = finder.findRequiredView(source, R.id.email_zhuche, "field 'emailZhuche'");
    target.emailZhuche = finder.castView(view, R.id.email_zhuche, "field 'emailZhuche'");
    // zzFrameLayout is cast to the app's own ZZFrameLayout type, so the layout element with this
    // id must be of that class or the cast fails.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    target.phoneQuhaoLayout = finder.castView(view, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity stops holding references to those
   * views; any of these fields read after this call is null.
   */
  @Override public void unbind(T target) {
    target.phoneQuhao = null;
    target.nameImage = null;
    target.phone = null;
    target.getYzm = null;
    target.yzm = null;
    target.mima = null;
    target.invcodeEdit = null;
    target.checkBox1 = null;
    target.yonghuxieyi = null;
    target.zhuche = null;
    target.emailZhuche = null;
    target.zzFrameLayout = null;
    target.phoneQuhaoLayout = null;
  }
}
