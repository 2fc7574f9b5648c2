package com.braredex.flight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.flight.R;

/**
 * Two-button dialog whose views are bound by ButterKnife in onCreate.
 */
public class TwoChoiceDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.btn1)
    TextView btn1;
    @Bind(R.id.btn2)
    TextView btn2;
    private Activity mActivity;
    OnClickListener listener;

    /**
     * Empty defaults keep the layout's labels when the two-argument constructor is used.
     */
    String str1="";
    String str2="";

    public interface OnClickListener {
        void test1();

        void test2();
    }


    public TwoChoiceDialog(Activity mActivity, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.listener = listener;
    }

    public TwoChoiceDialog(Activity mContext, OnClickListener listener,String str1,String str2) {
        super(mContext, R.style.dialog);
        mActivity = mContext;
        this.listener = listener;
        this.str1 = str1;
        this.str2 = str2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_dialog);
        ButterKnife.bind(this);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);

        // Labels change only when both strings are non-empty; one empty string leaves both buttons
        // with layout text.
        if(!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)){
            btn1.setText(str1);
            btn2.setText(str2);
        }


    }

    @Override
    public void onClick(View v) {
        // The listener must not be null; neither constructor checks it.
        if (v == btn1) {
            listener.test1();
            dismiss();
        } else if (v == btn2) {
            listener.test2();
            dismiss();
        }
    }

    /**
     * Overridden empty so this dialog, unlike the others, stays open when it loses focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

}
