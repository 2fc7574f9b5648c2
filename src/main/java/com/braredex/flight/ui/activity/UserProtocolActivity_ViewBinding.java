package com.braredex.flight.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class UserProtocolActivity_ViewBinding<T extends UserProtocolActivity> implements Unbinder {
    protected T target;

    public UserProtocolActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.activityUserProtocol = Utils.findRequiredViewAsType(source, R.id.activity_user_protocol, "field 'activityUserProtocol'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.webView = null;
        target.activityUserProtocol = null;

        this.target = null;
    }
}
