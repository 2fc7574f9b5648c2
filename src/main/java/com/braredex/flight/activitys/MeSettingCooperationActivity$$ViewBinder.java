/*
 * Binds the cooperation screen's single WebView field from the view with id webview in the given
 * source, failing if that view is missing or of another type. unbind sets the field back to null.
 */
package com.braredex.flight.activitys;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.braredex.flight.R;

public class MeSettingCooperationActivity$$ViewBinder<T extends MeSettingCooperationActivity>
    implements ButterKnife.ViewBinder<T>
{

    public MeSettingCooperationActivity$$ViewBinder()
    {
    }

    public void bind(ButterKnife.Finder finder, T meSettingCooperationActivity, Object source)
    {
        meSettingCooperationActivity.webview = (WebView)finder.castView((View)finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    }

    public void unbind(T meSettingCooperationActivity)
    {
        meSettingCooperationActivity.webview = null;
    }
}
