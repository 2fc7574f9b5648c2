/*
 * Shows a centered message with confirm and cancel buttons, passes the choice to a listener, then
 * closes. Both constructors inflate the layout and set the message right away. The second
 * constructor also replaces the button labels. A focus loss closes the dialog without calling the
 * listener, so callers cannot count on getting exactly one callback.
 */
package com.braredex.flight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braredex.flight.R;

public class QueDingDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private TextView txtView;
    private String title;
    private QueDingDialog.OnClickListener listener;
    private Button quxiao;
    private Button queding;
    private TextView text;

    /**
     * queding reports confirmation and cancel reports refusal; neither carries data.
     */
    public interface OnClickListener{
        void queding();
        void cancel();
    }

    /**
     * textString is the message shown in the text view; the button labels come from the layout.
     */
    public QueDingDialog(Activity mActivity, String textString, OnClickListener mListener) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.queding_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.mActivity = mActivity;
        this.listener = mListener;
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        text = (TextView) findViewById(R.id.text);
        text.setText(textString);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
    }


    /**
     * Same as the three-argument constructor plus labels: mBtnString1 goes on queding and
     * mBtnString2 on quxiao.
     */
    public QueDingDialog(Activity mActivity, String textString,String mBtnString1, String mBtnString2, OnClickListener mListener) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.queding_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.mActivity = mActivity;
        this.listener = mListener;
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        text = (TextView) findViewById(R.id.text);
        text.setText(textString);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
        quxiao.setText(mBtnString2);
        queding.setText(mBtnString1);
    }

    /**
     * Any focus loss closes the dialog without calling the listener.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (!hasFocus) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss(), and a null listener would throw here.
        if (v == queding) {
            listener.queding();
            dismiss();
        }else if(v == quxiao){
            listener.cancel();
            dismiss();
        }
    }
}
