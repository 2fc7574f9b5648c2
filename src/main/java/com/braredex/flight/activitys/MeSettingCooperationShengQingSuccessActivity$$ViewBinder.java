/*
 * Fills the success screen's four view fields, backBtn, title, imageView50 and textView129, from
 * the given source. Each is looked up as a required view and cast to its field type, and unbind
 * sets all four back to null. A missing id or a view of another type makes bind fail with a
 * message naming the field.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class MeSettingCooperationShengQingSuccessActivity$$ViewBinder<T extends MeSettingCooperationShengQingSuccessActivity>
    implements ButterKnife.ViewBinder<T>
{

    public MeSettingCooperationShengQingSuccessActivity$$ViewBinder()
    {
    }

    /**
     * Only backBtn is read by the activity's own code. The other three are still required, so the
     * layout must contain all four ids for binding to succeed.
     */
    public void bind(ButterKnife.Finder finder, T meSettingCooperationShengQingSuccessActivity, Object source)
    {
        meSettingCooperationShengQingSuccessActivity.backBtn = (ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'"), R.id.backBtn, "field 'backBtn'");
        meSettingCooperationShengQingSuccessActivity.title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        meSettingCooperationShengQingSuccessActivity.imageView50 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.imageView50, "field 'imageView50'"), R.id.imageView50, "field 'imageView50'");
        meSettingCooperationShengQingSuccessActivity.textView129 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.textView129, "field 'textView129'"), R.id.textView129, "field 'textView129'");
    }

    public void unbind(T meSettingCooperationShengQingSuccessActivity)
    {
        meSettingCooperationShengQingSuccessActivity.backBtn = null;
        meSettingCooperationShengQingSuccessActivity.title = null;
        meSettingCooperationShengQingSuccessActivity.imageView50 = null;
        meSettingCooperationShengQingSuccessActivity.textView129 = null;
    }
}
