package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class WithdrawalsRecordRulesActivity_ViewBinding<T extends WithdrawalsRecordRulesActivity> implements Unbinder {
    protected T target;

    public WithdrawalsRecordRulesActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rulesText = Utils.findRequiredViewAsType(source, R.id.rules_text, "field 'rulesText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.rulesText = null;

        this.target = null;
    }
}
