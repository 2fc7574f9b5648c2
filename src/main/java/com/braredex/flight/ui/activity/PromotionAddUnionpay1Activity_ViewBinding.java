/*
 * Connects PromotionAddUnionpay1Activity's view fields to the views in its layout and routes
 * clicks on the Next button and the bank icon to its onClick. Every lookup is required and fails
 * if the id is absent or of the wrong type, so the layout must already be in place when the
 * constructor runs. unbind reverses this once: it nulls the activity's fields, detaches the two
 * click listeners and clears its own references, and a second call throws.
 */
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

public class PromotionAddUnionpay1Activity_ViewBinding<T extends PromotionAddUnionpay1Activity> implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * These two views are kept only so unbind can remove the click listeners set on them.
     */
    private View nextView;
    private View cardBankIconView;

    public PromotionAddUnionpay1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", EditText.class);
        View next = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(next, R.id.next, "field 'next'", Button.class);
        nextView = next;
        // The debouncing listener ignores rapid repeat clicks and forwards the rest to the
        // activity's onClick, which switches on the view id.
        next.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activityPromotionAddUnionpay1 = Utils.findRequiredViewAsType(source, R.id.activity_promotion_add_unionpay1, "field 'activityPromotionAddUnionpay1'", LinearLayout.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mEtCardBank = Utils.findRequiredViewAsType(source, R.id.et_card_bank, "field 'mEtCardBank'", EditText.class);
        View cardBankIcon = Utils.findRequiredView(source, R.id.iv_card_bank, "field 'mIvCardBank' and method 'onClick'");
        target.mIvCardBank = Utils.castView(cardBankIcon, R.id.iv_card_bank, "field 'mIvCardBank'", ImageView.class);
        cardBankIconView = cardBankIcon;
        // Same forwarding as for Next; onClick opens the bank picker for this id.
        cardBankIcon.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvCardBank = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'mTvCardBank'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.back = null;
            target.title = null;
            target.name = null;
            target.cardNum = null;
            target.next = null;
            target.activityPromotionAddUnionpay1 = null;
            target.mIv = null;
            target.mTvRight = null;
            target.mEtCardBank = null;
            target.mIvCardBank = null;
            target.mTvCardBank = null;
            // Listeners are removed so these views no longer call into the activity after
            // unbinding.
            this.nextView.setOnClickListener(null);
            this.nextView = null;
            this.cardBankIconView.setOnClickListener(null);
            this.cardBankIconView = null;
            this.target = null;
        }
    }
}
