package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class UserApplyCooperationActivity_ViewBinding<T extends UserApplyCooperationActivity> implements Unbinder {
    protected T target;

    private View busscardView;
    private View actionView;

    public UserApplyCooperationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.busscard, "field 'busscard' and method 'onClick'");
        target.busscard = Utils.castView(view, R.id.busscard, "field 'busscard'", ImageView.class);
        busscardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.recommender = Utils.findRequiredViewAsType(source, R.id.recommender, "field 'recommender'", EditText.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
        target.action = Utils.castView(view, R.id.action, "field 'action'", Button.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.busscard = null;
        target.email = null;
        target.recommender = null;
        target.remark = null;
        target.action = null;

        busscardView.setOnClickListener(null);
        busscardView = null;
        actionView.setOnClickListener(null);
        actionView = null;

        this.target = null;
    }
}
