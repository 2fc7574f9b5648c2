/*
 * Connects the settings screen's annotated view fields to the views in its layout, and disconnects
 * them again. bind looks up each required id in the given source through the ButterKnife Finder,
 * casts the view to the field's type and stores it on the activity. unbind sets the same eleven
 * fields back to null. bind has to run before the activity reads any of these fields, and after
 * unbind every one of them is null.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.flight.R;
import com.braredex.flight.views.ZZFrameLayout;

/**
 * The type parameter lets the same binder fill a MeSettingActivity or any subclass of it, since
 * the fields are reached through T.
 */
public class MeSettingActivity$$ViewBinder<T extends MeSettingActivity>
    implements ButterKnife.ViewBinder<T>
{

    public MeSettingActivity$$ViewBinder()
    {
    }

    /**
     * findRequiredView fails with an error when source has no view with the id, and castView fails
     * when the view found is not of the field's type. A layout that lacks any one of these ids
     * therefore cannot be bound at all.
     */
    public void bind(ButterKnife.Finder finder, T meSettingActivity, Object source)
    {
        // The quoted text is the label the failure message uses to name the field. It must match
        // the receiving field, not the id.
        meSettingActivity.cache = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.cache, "field 'cache'"), R.id.cache, "field 'cache'");
        meSettingActivity.item1 = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.item1, "field 'item1'"), R.id.item1, "field 'item1'");
        meSettingActivity.item2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item2, "field 'item2'"), R.id.item2, "field 'item2'");
        meSettingActivity.item3 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item3, "field 'item3'"), R.id.item3, "field 'item3'");
        // The id version_num goes to the field versionNum, which is why the id and the label
        // differ in spelling.
        meSettingActivity.versionNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.version_num, "field 'versionNum'"), R.id.version_num, "field 'versionNum'");
        meSettingActivity.item4 = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.item4, "field 'item4'"), R.id.item4, "field 'item4'");
        meSettingActivity.item5 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item5, "field 'item5'"), R.id.item5, "field 'item5'");
        meSettingActivity.zzFrameLayout = (ZZFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'"), R.id.zzFrameLayout, "field 'zzFrameLayout'");
        meSettingActivity.backBtn = (ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'"), R.id.backBtn, "field 'backBtn'");
        meSettingActivity.title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        meSettingActivity.previewBtn = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'"), R.id.previewBtn, "field 'previewBtn'");
    }

    /**
     * Drops every reference the activity holds to its views. Each assignment is independent, so
     * the order does not matter; any later use of these fields sees null.
     */
    public void unbind(T meSettingActivity)
    {
        meSettingActivity.cache = null;
        meSettingActivity.item1 = null;
        meSettingActivity.item2 = null;
        meSettingActivity.item3 = null;
        meSettingActivity.versionNum = null;
        meSettingActivity.item4 = null;
        meSettingActivity.item5 = null;
        meSettingActivity.zzFrameLayout = null;
        meSettingActivity.backBtn = null;
        meSettingActivity.title = null;
        meSettingActivity.previewBtn = null;
    }
}
