/*
 * Connects WelTypePasswordActivity's fields to the views of its layout. Clicks on the action
 * button, the forgot-password link and the agreement text go to the activity's onClick, which
 * tells them apart by view id. Every lookup is required, so a layout missing one of these ids
 * fails at bind time. unbind nulls the activity's view fields, removes the three listeners and
 * throws if it is called a second time.
 */
package com.braredex.flight.ui.activity;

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
import com.braredex.flight.ui.view.PositionPointView;

public class WelTypePasswordActivity_ViewBinding<T extends WelTypePasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Hold the clickable views so unbind can detach their listeners.
     */
    private View actionView;
    private View forgerPasswordView;
    private View tvAgreeView;

    public WelTypePasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // back is bound to a field but gets no click listener here.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        // The field named title is bound to the view with id title1.
        target.title = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title'", TextView.class);
        target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", PositionPointView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        // Fetched as a plain View first; the same instance is cast into the field and kept for
        // removing the listener later.
        View action = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
        target.action = Utils.castView(action, R.id.action, "field 'action'", Button.class);
        actionView = action;
        // The debouncing listener suppresses rapid repeat taps, so one press sends a single
        // register or login request.
        actionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
        View forgetPassword = Utils.findRequiredView(source, R.id.forger_password, "field 'forgerPassword' and method 'onClick'");
        target.forgerPassword = Utils.castView(forgetPassword, R.id.forger_password, "field 'forgerPassword'", TextView.class);
        forgerPasswordView = forgetPassword;
        forgerPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View tvAgree = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
        target.tvAgree = Utils.castView(tvAgree, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        tvAgreeView = tvAgree;
        // onClick toggles the selection of the agreement text, which in turn enables or disables
        // the action button.
        tvAgreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // target was cleared by an earlier unbind, so a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.index = null;
        target.hint = null;
        target.password = null;
        target.action = null;
        target.activityRegister = null;
        target.forgerPassword = null;
        target.tvAgree = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listener classes.
        actionView.setOnClickListener(null);
        actionView = null;
        forgerPasswordView.setOnClickListener(null);
        forgerPasswordView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;

        this.target = null;
    }
}
