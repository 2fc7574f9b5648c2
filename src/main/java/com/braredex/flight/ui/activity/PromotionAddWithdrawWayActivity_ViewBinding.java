package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.welrofen.network.R;

/**
 * Binds the two option rows and sends their clicks to the activity's onClick.
 */
public class PromotionAddWithdrawWayActivity_ViewBinding<T extends PromotionAddWithdrawWayActivity> implements Unbinder {
    protected T target;

    private View addUnionpayView;
    private View addAlipayView;

    public PromotionAddWithdrawWayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.back = b_2.a(source, R.id.back, "field 'back'", TextView.class);
        target.title = b_2.a(source, R.id.title, "field 'title'", TextView.class);

        // The row is kept in addUnionpayView so its listener can be removed on unbind.
        View unionpay = b_2.a(source, R.id.add_unionpay_account, "field 'addUnionpayAccount' and method 'onClick'");
        target.addUnionpayAccount = b_2.b(unionpay, R.id.add_unionpay_account, "field 'addUnionpayAccount'", LinearLayout.class);
        addUnionpayView = unionpay;
        unionpay.setOnClickListener(new a_2() {
            public void a(View v) {
                target.onClick(v);
            }
        });

        View alipay = b_2.a(source, R.id.add_alipay_account, "field 'addAlipayAccount' and method 'onClick'");
        target.addAlipayAccount = b_2.b(alipay, R.id.add_alipay_account, "field 'addAlipayAccount'", LinearLayout.class);
        addAlipayView = alipay;
        alipay.setOnClickListener(new a_2() {
            public void a(View v) {
                target.onClick(v);
            }
        });

        target.activityPromotionAddWithdrawWay = b_2.a(source, R.id.activity_promotion_add_withdraw_way, "field 'activityPromotionAddWithdrawWay'", LinearLayout.class);
    }

    /**
     * One-shot unbind: it throws if called twice, and it detaches both row listeners so they no
     * longer reference the activity.
     */
    @Override
    public void a() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.back = null;
            target.title = null;
            target.addUnionpayAccount = null;
            target.addAlipayAccount = null;
            target.activityPromotionAddWithdrawWay = null;

            addUnionpayView.setOnClickListener(null);
            addUnionpayView = null;
            addAlipayView.setOnClickListener(null);
            addAlipayView = null;

            this.target = null;
        }
    }
}
