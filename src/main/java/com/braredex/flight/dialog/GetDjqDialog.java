/*
 * Shows a centered dialog with a text field and two buttons, and passes the trimmed text or a
 * cancel to the caller's listener before closing itself. Both constructors inflate the layout and
 * wire the clicks at once, so the views exist before show() is called. init() then links the
 * enabled state of queding to whether the field holds any text. Losing window focus also closes
 * the dialog, and in that case neither listener method runs.
 */
package com.braredex.flight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braredex.flight.R;

public class GetDjqDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private TextView txtView;
    private String title;
    private GetDjqDialog.OnClickListener listener;
    private Button quxiao;
    private Button queding;
    private EditText edit;

    /**
     * queding receives the field text with leading and trailing whitespace trimmed, and cancel
     * carries no data; one button press calls exactly one of them.
     */
    public interface OnClickListener{
        void queding(String txt);
        void cancel();
    }

    public GetDjqDialog(Activity mActivity, OnClickListener mListener) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.get_djq_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.mActivity = mActivity;
        this.listener = mListener;
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        edit = (EditText) findViewById(R.id.edit);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
        init();
    }


    /**
     * Does the same setup as the two-argument constructor, then relabels the buttons: mBtnString1
     * goes on queding and mBtnString2 on quxiao.
     */
    public GetDjqDialog(Activity mActivity, String mBtnString1, String mBtnString2,OnClickListener mListener) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.get_djq_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.mActivity = mActivity;
        this.listener = mListener;
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        edit = (EditText) findViewById(R.id.edit);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
        quxiao.setText(mBtnString2);
        queding.setText(mBtnString1);
        init();
    }

    /**
     * Adds a watcher that sets queding's enabled state again after every edit; only
     * afterTextChanged does any work.
     */
    public void init(){
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the untrimmed length, so a field holding "  " (length 2) keeps queding
                // enabled, and onClick then reports "" after trim.
                if (edit.getText().toString().length()==0) {
                    queding.setEnabled(false);
                }else{
                    queding.setEnabled(true);
                }
            }
        });
    }

    /**
     * Any focus loss, such as another window coming to the front, closes the dialog without
     * calling the listener.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (!hasFocus) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss(), so it sees the dialog still showing; listener must
        // be non-null or the click throws.
        if (v == queding) {
            listener.queding(edit.getText().toString().trim());
            dismiss();
        }else if(v == quxiao){
            listener.cancel();
            dismiss();
        }
    }
}
