/*
 * Fills the eight view fields of the cooperation form screen from the given source, and clears
 * them again. bind looks up each required id through the Finder, casts the view to the field's
 * type and assigns it. A missing id or a view of the wrong type stops binding with an error that
 * names the field. unbind nulls the same eight fields. The activity reads these fields in initView
 * and onClick, so bind must run before either of those.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * T may be the activity or a subclass; fields are assigned directly on it, so they must not be
 * private.
 */
public class MeSettingCooperationShengQingActivity$$ViewBinder<T extends MeSettingCooperationShengQingActivity>
    implements ButterKnife.ViewBinder<T>
{

    public MeSettingCooperationShengQingActivity$$ViewBinder()
    {
    }

    /**
     * source is the object the Finder searches for each id; the target parameter is the object
     * whose fields get the views.
     */
    public void bind(ButterKnife.Finder finder, T meSettingCooperationShengQingActivity, Object source)
    {
        meSettingCooperationShengQingActivity.imageView49 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.imageView49, "field 'imageView49'"), R.id.imageView49, "field 'imageView49'");
        // Where an id uses underscores, the field is named in camel case, for example company_name
        // goes to companyName. The message quotes the field, not the id.
        meSettingCooperationShengQingActivity.companyName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.company_name, "field 'companyName'"), R.id.company_name, "field 'companyName'");
        meSettingCooperationShengQingActivity.name = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        meSettingCooperationShengQingActivity.phoneQuhao = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'"), R.id.phone_quhao, "field 'phoneQuhao'");
        meSettingCooperationShengQingActivity.phone = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        meSettingCooperationShengQingActivity.email = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
        meSettingCooperationShengQingActivity.demand = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.demand, "field 'demand'"), R.id.demand, "field 'demand'");
        // tijiao_btn is bound to tijiaoBtn and cast to Button; a view of any other type makes
        // castView fail.
        meSettingCooperationShengQingActivity.tijiaoBtn = (Button)finder.castView((View)finder.findRequiredView(source, R.id.tijiao_btn, "field 'tijiaoBtn'"), R.id.tijiao_btn, "field 'tijiaoBtn'");
    }

    /**
     * Clears every bound reference so the activity no longer points at its views.
     */
    public void unbind(T meSettingCooperationShengQingActivity)
    {
        meSettingCooperationShengQingActivity.imageView49 = null;
        meSettingCooperationShengQingActivity.companyName = null;
        meSettingCooperationShengQingActivity.name = null;
        meSettingCooperationShengQingActivity.phoneQuhao = null;
        meSettingCooperationShengQingActivity.phone = null;
        meSettingCooperationShengQingActivity.email = null;
        meSettingCooperationShengQingActivity.demand = null;
        meSettingCooperationShengQingActivity.tijiaoBtn = null;
    }
}
