/*
 * Binds the fields of the about-us screen and sends clicks on the contact-service row and the
 * share text to the target's onClick. The two clickable views are stored so that unbind can detach
 * their listeners. A second unbind fails, because the target is nulled on the first one.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class SettingAboutUsActivity_ViewBinding<T extends SettingAboutUsActivity> implements Unbinder {
    protected T target;
    /**
     * There is one stored view for each clickable control, and unbind needs both of them.
     */
    private View contactServiceView;
    private View shareView;

    public SettingAboutUsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        // The same lookup fills the field and carries the listener, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.contact_service_layout, "field 'contactServiceLayout' and method 'onClick'");
        target.contactServiceLayout = Utils.castView(view, R.id.contact_service_layout, "field 'contactServiceLayout'", RelativeLayout.class);
        contactServiceView = view;
        // The debounced listener drops rapid repeat taps on the row before forwarding the click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.activityAboutUs = Utils.findRequiredViewAsType(source, R.id.activity_about_us, "field 'activityAboutUs'", LinearLayout.class);
        // The local variable is reused for the second clickable view, and the field shareView
        // keeps the reference.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // This check throws if the bindings were already cleared, so the class can be unbound only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.back = null;
        target.title = null;
        target.iv1 = null;
        target.version = null;
        target.contactServiceLayout = null;
        target.activityAboutUs = null;
        target.share = null;
        // Both listeners are cleared so the views no longer hold the target through the anonymous
        // listeners.
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        this.target = null;
    }
}
