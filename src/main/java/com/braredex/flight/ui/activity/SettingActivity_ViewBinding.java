/*
 * Fills the fourteen view fields of the settings screen and connects its six clickable controls to
 * the target's single onClick. Each clickable view is found once, cast into its field, given a
 * debounced listener and stored, so that unbind can detach it later. unbind nulls the fields,
 * clears the six listeners and then the target. Because of that, a second call throws.
 */
package com.braredex.flight.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;
    /**
     * These six views mirror the six clickable controls, and each one is needed to remove its
     * listener in unbind.
     */
    private View aboutUsView;
    private View btnTokenView;
    private View logOutView;
    private View securitySettingView;
    private View switchApiView;
    private View usedPassengerView;

    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // The same lookup fills the field and carries the listener, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.security_setting, "field 'securitySetting' and method 'onClick'");
        target.securitySetting = Utils.castView(view, R.id.security_setting, "field 'securitySetting'", AppCompatTextView.class);
        securitySettingView = view;
        // Each debounced listener drops rapid repeat taps and forwards the clicked view, so
        // onClick tells controls apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.used_passenger, "field 'usedPassenger' and method 'onClick'");
        target.usedPassenger = Utils.castView(view, R.id.used_passenger, "field 'usedPassenger'", AppCompatTextView.class);
        usedPassengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onClick'");
        target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", AppCompatTextView.class);
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // A second local is reused for the later lookups, and only the stored field keeps each
        // reference.
        View view2 = Utils.findRequiredView(source, R.id.log_out, "field 'logOut' and method 'onClick'");
        target.logOut = Utils.castView(view2, R.id.log_out, "field 'logOut'", TextView.class);
        logOutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The switch-api control is wired like the others, and its tap opens the environment
        // dialog in onClick.
        view2 = Utils.findRequiredView(source, R.id.switch_api, "field 'switchApi' and method 'onClick'");
        target.switchApi = Utils.castView(view2, R.id.switch_api, "field 'switchApi'", AppCompatTextView.class);
        switchApiView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mEtToken = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'mEtToken'", EditText.class);
        // The token button is bound here, and its handler reads the mEtToken field filled just
        // above.
        view2 = Utils.findRequiredView(source, R.id.btn_token, "field 'mBtnToken' and method 'onClick'");
        target.mBtnToken = Utils.castView(view2, R.id.btn_token, "field 'mBtnToken'", Button.class);
        btnTokenView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mLlToken = Utils.findRequiredViewAsType(source, R.id.ll_token, "field 'mLlToken'", LinearLayout.class);
        // This is found without a type cast, so the field holds a plain View.
        target.mTokenLine = Utils.findRequiredView(source, R.id.token_line, "field 'mTokenLine'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The null target marks bindings that were already cleared, and a repeat unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.securitySetting = null;
        target.back = null;
        target.title = null;
        target.usedPassenger = null;
        target.aboutUs = null;
        target.logOut = null;
        target.activitySetting = null;
        target.iv = null;
        target.tvRight = null;
        target.switchApi = null;
        target.mEtToken = null;
        target.mBtnToken = null;
        target.mLlToken = null;
        target.mTokenLine = null;
        // Each listener is cleared from the stored view so no view keeps a reference to the
        // activity.
        securitySettingView.setOnClickListener(null);
        securitySettingView = null;
        usedPassengerView.setOnClickListener(null);
        usedPassengerView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        logOutView.setOnClickListener(null);
        logOutView = null;
        switchApiView.setOnClickListener(null);
        switchApiView = null;
        btnTokenView.setOnClickListener(null);
        btnTokenView = null;
        // The target is cleared last, after the listeners are detached, which makes any later
        // unbind throw.
        this.target = null;
    }
}
