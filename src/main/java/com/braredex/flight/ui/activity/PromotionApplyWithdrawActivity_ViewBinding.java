package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PromotionApplyWithdrawActivity_ViewBinding<T extends PromotionApplyWithdrawActivity> implements Unbinder {
    protected T target;

    private View submitView;

    public PromotionApplyWithdrawActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.withdrawableAmount = Utils.findRequiredViewAsType(source, R.id.withdrawable_amount, "field 'withdrawableAmount'", TextView.class);
        target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_amount, "field 'withdrawAmount'", EditText.class);
        target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", ListView.class);
        target.withdrawPassword = Utils.findRequiredViewAsType(source, R.id.withdraw_password, "field 'withdrawPassword'", EditText.class);
        View submitView = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(submitView, R.id.submit, "field 'submit'", Button.class);
        this.submitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.withdrawableAmount = null;
        target.withdrawAmount = null;
        target.cardList = null;
        target.withdrawPassword = null;
        target.submit = null;

        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
