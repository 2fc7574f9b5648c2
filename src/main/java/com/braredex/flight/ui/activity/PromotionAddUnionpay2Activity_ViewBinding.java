/*
 * Binds PromotionAddUnionpay2Activity's view fields to its layout and sends clicks on the
 * verification-code link and the Complete button to the activity's onClick, which tells them apart
 * by id. Every lookup is required, so the layout must contain each id with the expected view type.
 * unbind clears the activity's fields and the two click listeners once; calling it again throws
 * IllegalStateException.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class PromotionAddUnionpay2Activity_ViewBinding<T extends PromotionAddUnionpay2Activity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are remembered so unbind can detach their listeners.
     */
    private View getVerifyNumView;
    private View completeView;

    public PromotionAddUnionpay2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mobileNum = Utils.findRequiredViewAsType(source, R.id.mobile_num, "field 'mobileNum'", EditText.class);
        target.verifyNum = Utils.findRequiredViewAsType(source, R.id.verify_num, "field 'verifyNum'", EditText.class);

        View getVerifyNum = Utils.findRequiredView(source, R.id.get_verify_num, "field 'getVerifyNum' and method 'onClick'");
        target.getVerifyNum = Utils.castView(getVerifyNum, R.id.get_verify_num, "field 'getVerifyNum'", TextView.class);
        getVerifyNumView = getVerifyNum;
        // The debouncing listener ignores rapid repeat clicks, so both targets, which start
        // network requests, receive only the first tap of a quick burst.
        getVerifyNum.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View complete = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(complete, R.id.complete, "field 'complete'", Button.class);
        completeView = complete;
        complete.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.activityPromotionAddUnionpay2 = Utils.findRequiredViewAsType(source, R.id.activity_promotion_add_unionpay2, "field 'activityPromotionAddUnionpay2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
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

            // Removing the listeners means a later click on these views no longer reaches the
            // unbound activity.
            getVerifyNumView.setOnClickListener(null);
            getVerifyNumView = null;
            completeView.setOnClickListener(null);
            completeView = null;

            this.target = null;
        }
    }
}
