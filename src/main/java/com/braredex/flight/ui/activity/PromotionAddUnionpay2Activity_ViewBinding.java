package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.welrofen.network.R;

/**
 * Binds the activity's views and routes clicks on the code button and the complete button to
 * onClick.
 */
public class PromotionAddUnionpay2Activity_ViewBinding<T extends PromotionAddUnionpay2Activity> implements Unbinder {
    protected T target;

    private View getVerifyNumView;
    private View completeView;

    public PromotionAddUnionpay2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.back = b_2.a(source, R.id.back, "field 'back'", TextView.class);
        target.title = b_2.a(source, R.id.title, "field 'title'", TextView.class);
        target.mobileNum = b_2.a(source, R.id.mobile_num, "field 'mobileNum'", EditText.class);
        target.verifyNum = b_2.a(source, R.id.verify_num, "field 'verifyNum'", EditText.class);

        View getVerifyNum = b_2.a(source, R.id.get_verify_num, "field 'getVerifyNum' and method 'onClick'");
        target.getVerifyNum = b_2.b(getVerifyNum, R.id.get_verify_num, "field 'getVerifyNum'", TextView.class);
        getVerifyNumView = getVerifyNum;
        getVerifyNum.setOnClickListener(new a_2() {
            public void a(View v) {
                target.onClick(v);
            }
        });

        View complete = b_2.a(source, R.id.complete, "field 'complete' and method 'onClick'");
        target.complete = b_2.b(complete, R.id.complete, "field 'complete'", Button.class);
        completeView = complete;
        complete.setOnClickListener(new a_2() {
            public void a(View v) {
                target.onClick(v);
            }
        });

        target.activityPromotionAddUnionpay2 = b_2.a(source, R.id.activity_promotion_add_unionpay2, "field 'activityPromotionAddUnionpay2'", LinearLayout.class);
    }

    /**
     * Clears the bindings once; calling it again throws. Listeners are detached before the
     * references are dropped.
     */
    @Override
    public void a() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.back = null;
            target.title = null;
            target.mobileNum = null;
            target.verifyNum = null;
            target.getVerifyNum = null;
            target.complete = null;
            target.activityPromotionAddUnionpay2 = null;

            getVerifyNumView.setOnClickListener(null);
            getVerifyNumView = null;
            completeView.setOnClickListener(null);
            completeView = null;

            this.target = null;
        }
    }
}
