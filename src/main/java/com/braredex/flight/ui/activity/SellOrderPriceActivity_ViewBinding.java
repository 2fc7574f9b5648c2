/*
 * Binds the views of a sell-order price layout into fields of the target activity and sends clicks
 * on the close image to the activity's onClick. The constructor looks up every view by id in the
 * source view, and a missing view fails the bind. unbind undoes this once: it nulls the fields,
 * detaches the listener and clears the target.
 */
package com.braredex.flight.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrofen.network.R;

public class SellOrderPriceActivity_ViewBinding<T extends SellOrderPriceActivity> implements Unbinder {
    /**
     * Held until unbind runs; a null value afterwards marks the bindings as cleared.
     */
    protected T target;
    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View finishView;

    public SellOrderPriceActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView1'", TextView.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
        // Found without a type cast, so this field and the other plain lookups hold an untyped
        // View.
        target.mTextView3 = Utils.findRequiredView(source, R.id.textView3, "field 'mTextView3'");
        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        target.mDepositPrice = Utils.findRequiredViewAsType(source, R.id.deposit_price, "field 'mDepositPrice'", TextView.class);
        target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
        target.mTextView5 = Utils.findRequiredView(source, R.id.textView5, "field 'mTextView5'");
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        target.mWechatPrice = Utils.findRequiredViewAsType(source, R.id.wechat_price, "field 'mWechatPrice'", TextView.class);
        target.mTextView6 = Utils.findRequiredView(source, R.id.textView6, "field 'mTextView6'");
        target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTextView7'", TextView.class);
        target.mToatalPrice = Utils.findRequiredViewAsType(source, R.id.toatal_price, "field 'mToatalPrice'", TextView.class);
        // The same lookup fills the mFinish field and carries the click listener, so the message
        // names both.
        View view = Utils.findRequiredView(source, R.id.finish, "field 'mFinish' and method 'onClick'");
        target.mFinish = Utils.castView(view, R.id.finish, "field 'mFinish'", ImageView.class);
        finishView = view;
        // A debouncing listener drops rapid repeat taps before it forwards the click to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mWechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'mWechatTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind fail with IllegalStateException rather than pass
        // silently.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTextView1 = null;
        target.mTextView2 = null;
        target.mTextView3 = null;
        target.mTvDeposit = null;
        target.mDepositPrice = null;
        target.mTextView4 = null;
        target.mTextView5 = null;
        target.mTvWechat = null;
        target.mWechatPrice = null;
        target.mTextView6 = null;
        target.mTextView7 = null;
        target.mToatalPrice = null;
        target.mFinish = null;
        target.mWechatTxt = null;
        // Removing the listener stops the view from keeping the anonymous listener and, through
        // it, the target.
        finishView.setOnClickListener(null);
        finishView = null;
        this.target = null;
    }
}
