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

public class UserForgetLoginPasswordActivity_ViewBinding<T extends UserForgetLoginPasswordActivity> implements Unbinder {
    protected T target;

    private View countryCodeView;
    private View getVerifyNumView;
    private View actionView;

    public UserForgetLoginPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCode' and method 'onClick'");
        target.countryCode = Utils.castView(view, R.id.country_code, "field 'countryCode'", TextView.class);
        countryCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.verifyNum = Utils.findRequiredViewAsType(source, R.id.verify_num, "field 'verifyNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_verify_num, "field 'getVerifyNum' and method 'onClick'");
        target.getVerifyNum = Utils.castView(view, R.id.get_verify_num, "field 'getVerifyNum'", TextView.class);
        getVerifyNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
        target.action = Utils.castView(view, R.id.action, "field 'action'", Button.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activityUserForgetLoginPassword = Utils.findRequiredViewAsType(source, R.id.activity_user_forget_login_password, "field 'activityUserForgetLoginPassword'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.countryCode = null;
        target.phone = null;
        target.verifyNum = null;
        target.getVerifyNum = null;
        target.action = null;
        target.activityUserForgetLoginPassword = null;

        countryCodeView.setOnClickListener(null);
        countryCodeView = null;
        getVerifyNumView.setOnClickListener(null);
        getVerifyNumView = null;
        actionView.setOnClickListener(null);
        actionView = null;

        this.target = null;
    }
}
