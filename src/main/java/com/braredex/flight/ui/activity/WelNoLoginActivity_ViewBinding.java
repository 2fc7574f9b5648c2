/*
 * Connects WelNoLoginActivity's fields to the views of its layout. Clicks on the register, login
 * and WeChat buttons go to the activity's onClick, which tells them apart by view id. Every lookup
 * is required, so a layout missing any of these ids fails at bind time. unbind clears the
 * activity's view fields, detaches the three listeners and throws if it is called a second time.
 */
package com.braredex.flight.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;
import com.braredex.flight.ui.view.ViewPagerPointView;

public class WelNoLoginActivity_ViewBinding<T extends WelNoLoginActivity> implements Unbinder {
    protected T target;

    /**
     * Held so that unbind can remove the listeners set in the constructor.
     */
    private View registerView;
    private View loginView;
    private View wechatLoginView;

    public WelNoLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Looked up untyped first, so the same view both receives the listener and is cast into
        // the field.
        View register = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(register, R.id.register, "field 'register'", RelativeLayout.class);
        registerView =register;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // start two screens.
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View login = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(login, R.id.login, "field 'login'", RelativeLayout.class);
        loginView = login;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View wechatLogin = Utils.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin' and method 'onClick'");
        target.wechatLogin = Utils.castView(wechatLogin, R.id.wechat_login, "field 'wechatLogin'", TextView.class);
        wechatLoginView = wechatLogin;
        wechatLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.activityNoLogin = Utils.findRequiredViewAsType(source, R.id.activity_no_login, "field 'activityNoLogin'", LinearLayout.class);
        target.viewPagerPoint = Utils.findRequiredViewAsType(source, R.id.viewPagerPoint, "field 'viewPagerPoint'", ViewPagerPointView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.register = null;
        target.login = null;
        target.wechatLogin = null;
        target.activityNoLogin = null;
        target.viewPagerPoint = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listener classes.
        registerView.setOnClickListener(null);
        registerView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
        this.target = null;
    }
}
