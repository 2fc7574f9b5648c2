/*
 * Connects each widget field of JiPiaoAddChengJiRenActivity to its view in the inflated layout,
 * and later releases those fields. bind goes through a fixed list of resource ids in one pass. For
 * each id, the finder looks the view up under source, then casts it to the field's declared type
 * before storing it on target. unbind sets the same fields back to null. The two methods must
 * cover the same fields as the activity's @Bind declarations; a field added to bind but not to
 * unbind keeps its view reference after unbinding.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * The bound on T lets this binder fill the fields of the activity or of any subclass of it. All
 * the fields it writes are package-private, so the binder must stay in the activity's package.
 */
public class JiPiaoAddChengJiRenActivity$$ViewBinder<T extends com.braredex.flight.activitys.JiPiaoAddChengJiRenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of statements first finds the view, then
    // casts and stores it, so a failure names the field it belongs to.
    View view;
    // findRequiredView fails if the id is not present under source. The quoted text names the
    // field in that failure message, which makes a missing layout entry easy to trace.
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    // castView checks the found view against the field type. A layout change that turns this id
    // into another widget class fails here with the same field name in the message.
    target.left = (Button) finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = (Button) finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.xing, "field 'xing'");
    target.xing = (EditText) finder.castView(view, R.id.xing, "field 'xing'");
    view = finder.findRequiredView(source, R.id.textView54, "field 'textView54'");
    target.textView54 = (TextView) finder.castView(view, R.id.textView54, "field 'textView54'");
    view = finder.findRequiredView(source, R.id.ming, "field 'ming'");
    target.ming = (EditText) finder.castView(view, R.id.ming, "field 'ming'");
    view = finder.findRequiredView(source, R.id.wenhao, "field 'wenhao'");
    target.wenhao = (ImageView) finder.castView(view, R.id.wenhao, "field 'wenhao'");
    // The message text names the Java field (sexNan), not the resource id (sex_nan). When a field
    // is renamed, both the assignment and this string must change together.
    view = finder.findRequiredView(source, R.id.sex_nan, "field 'sexNan'");
    target.sexNan = (RadioButton) finder.castView(view, R.id.sex_nan, "field 'sexNan'");
    view = finder.findRequiredView(source, R.id.sex_nv, "field 'sexNv'");
    target.sexNv = (RadioButton) finder.castView(view, R.id.sex_nv, "field 'sexNv'");
    view = finder.findRequiredView(source, R.id.sexGroup, "field 'sexGroup'");
    target.sexGroup = (RadioGroup) finder.castView(view, R.id.sexGroup, "field 'sexGroup'");
    view = finder.findRequiredView(source, R.id.passengers_type_adult, "field 'passengersAdult'");
    target.passengersAdult = (RadioButton) finder.castView(view, R.id.passengers_type_adult, "field 'passengersAdult'");
    view = finder.findRequiredView(source, R.id.passengers_type_child, "field 'passengersChild'");
    target.passengersChild = (RadioButton) finder.castView(view, R.id.passengers_type_child, "field 'passengersChild'");
    // The group id is passengers_type, while the field is passengersGroup. The two child buttons
    // above are bound separately, so the activity can both listen to the group and check a single
    // button directly.
    view = finder.findRequiredView(source, R.id.passengers_type, "field 'passengersGroup'");
    target.passengersGroup = (RadioGroup) finder.castView(view, R.id.passengers_type, "field 'passengersGroup'");
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.infoLayout = (LinearLayout) finder.castView(view, R.id.info_layout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.line_layout, "field 'lineLayout'");
    target.lineLayout = (LinearLayout) finder.castView(view, R.id.line_layout, "field 'lineLayout'");
    view = finder.findRequiredView(source, R.id.imageView36, "field 'imageView36'");
    target.imageView36 = (ImageView) finder.castView(view, R.id.imageView36, "field 'imageView36'");
    view = finder.findRequiredView(source, R.id.t1, "field 't1'");
    target.t1 = (TextView) finder.castView(view, R.id.t1, "field 't1'");
    view = finder.findRequiredView(source, R.id.birthday_txt, "field 'birthdayTxt'");
    target.birthdayTxt = (TextView) finder.castView(view, R.id.birthday_txt, "field 'birthdayTxt'");
    view = finder.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout'");
    target.birthdayLayout = (RelativeLayout) finder.castView(view, R.id.birthday_layout, "field 'birthdayLayout'");
    view = finder.findRequiredView(source, R.id.imageView32, "field 'imageView32'");
    target.imageView32 = (ImageView) finder.castView(view, R.id.imageView32, "field 'imageView32'");
    view = finder.findRequiredView(source, R.id.t2, "field 't2'");
    target.t2 = (TextView) finder.castView(view, R.id.t2, "field 't2'");
    view = finder.findRequiredView(source, R.id.country_txt, "field 'countryTxt'");
    target.countryTxt = (TextView) finder.castView(view, R.id.country_txt, "field 'countryTxt'");
    view = finder.findRequiredView(source, R.id.country_layout, "field 'countryLayout'");
    target.countryLayout = (RelativeLayout) finder.castView(view, R.id.country_layout, "field 'countryLayout'");
    view = finder.findRequiredView(source, R.id.imageView35, "field 'imageView35'");
    target.imageView35 = (ImageView) finder.castView(view, R.id.imageView35, "field 'imageView35'");
    view = finder.findRequiredView(source, R.id.t3, "field 't3'");
    target.t3 = (TextView) finder.castView(view, R.id.t3, "field 't3'");
    // zj_edit is bound as a TextView. The activity only sets and reads its text from picker
    // selections, so a TextView cast is enough.
    view = finder.findRequiredView(source, R.id.zj_edit, "field 'zjEdit'");
    target.zjEdit = (TextView) finder.castView(view, R.id.zj_edit, "field 'zjEdit'");
    view = finder.findRequiredView(source, R.id.zj_type_layout, "field 'zjTypeLayout'");
    target.zjTypeLayout = (RelativeLayout) finder.castView(view, R.id.zj_type_layout, "field 'zjTypeLayout'");
    // These two layouts use all-lowercase field names, unlike most others. The message string must
    // match the field exactly as declared.
    view = finder.findRequiredView(source, R.id.zj_address_layout, "field 'zjaddresslayout'");
    target.zjaddresslayout = (RelativeLayout) finder.castView(view, R.id.zj_address_layout, "field 'zjaddresslayout'");
    view = finder.findRequiredView(source, R.id.zj_time_layout, "field 'zjtimelayout'");
    target.zjtimelayout = (RelativeLayout) finder.castView(view, R.id.zj_time_layout, "field 'zjtimelayout'");
    view = finder.findRequiredView(source, R.id.t4, "field 't4'");
    target.t4 = (TextView) finder.castView(view, R.id.t4, "field 't4'");
    view = finder.findRequiredView(source, R.id.zj_code, "field 'zjCode'");
    target.zjCode = (EditText) finder.castView(view, R.id.zj_code, "field 'zjCode'");
    view = finder.findRequiredView(source, R.id.country_pic, "field 'countryPic'");
    target.countryPic = (ImageView) finder.castView(view, R.id.country_pic, "field 'countryPic'");
    view = finder.findRequiredView(source, R.id.t5, "field 't5'");
    target.t5 = (TextView) finder.castView(view, R.id.t5, "field 't5'");
    view = finder.findRequiredView(source, R.id.zj_time, "field 'zjTime'");
    target.zjTime = (TextView) finder.castView(view, R.id.zj_time, "field 'zjTime'");
    view = finder.findRequiredView(source, R.id.t6, "field 't6'");
    target.t6 = (TextView) finder.castView(view, R.id.t6, "field 't6'");
    view = finder.findRequiredView(source, R.id.zj_address_edit, "field 'zjAddressEdit'");
    target.zjAddressEdit = (TextView) finder.castView(view, R.id.zj_address_edit, "field 'zjAddressEdit'");
    view = finder.findRequiredView(source, R.id.imageView34, "field 'imageView34'");
    target.imageView34 = (ImageView) finder.castView(view, R.id.imageView34, "field 'imageView34'");
    view = finder.findRequiredView(source, R.id.textView56, "field 'textView56'");
    target.textView56 = (TextView) finder.castView(view, R.id.textView56, "field 'textView56'");
    view = finder.findRequiredView(source, R.id.linearLayout6, "field 'linearLayout6'");
    target.linearLayout6 = (LinearLayout) finder.castView(view, R.id.linearLayout6, "field 'linearLayout6'");
    // content is the anchor view the activity passes to every popup's showAtLocation call. Without
    // it no picker can open.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = (Button) finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = (TextView) finder.castView(view, R.id.hint_text, "field 'hintText'");
    // hintLayout is shown by the activity's validation messages and hidden again on the next touch
    // anywhere in the window.
    view = finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayout'");
    target.hintLayout = (RelativeLayout) finder.castView(view, R.id.hint_layout, "field 'hintLayout'");
  }

  /**
   * Clears every field bound above, so the target no longer holds references to its views. The
   * order does not matter, but each field bound in bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any activity code that touches these fields gets a NullPointerException, so
    // unbind must only run once the views are no longer used.
    target.left = null;
    target.right = null;
    target.title = null;
    target.xing = null;
    target.textView54 = null;
    target.ming = null;
    target.wenhao = null;
    target.sexNan = null;
    target.sexNv = null;
    target.sexGroup = null;
    target.passengersAdult = null;
    target.passengersChild = null;
    target.passengersGroup = null;
    target.infoLayout = null;
    target.lineLayout = null;
    target.imageView36 = null;
    target.t1 = null;
    target.birthdayTxt = null;
    target.birthdayLayout = null;
    target.imageView32 = null;
    target.t2 = null;
    target.countryTxt = null;
    target.countryLayout = null;
    target.imageView35 = null;
    target.t3 = null;
    target.zjEdit = null;
    target.zjTypeLayout = null;
    target.zjaddresslayout = null;
    target.zjtimelayout = null;
    target.t4 = null;
    target.zjCode = null;
    target.countryPic = null;
    target.t5 = null;
    target.zjTime = null;
    target.t6 = null;
    target.zjAddressEdit = null;
    target.imageView34 = null;
    target.textView56 = null;
    target.linearLayout6 = null;
    target.content = null;
    target.save = null;
    target.hintText = null;
    target.hintLayout = null;
  }
}
