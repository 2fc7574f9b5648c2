/*
 * Shows two options and calls the listener method that matches the pressed button, then closes.
 * The layout is set in onCreate, and ButterKnife.bind fills btn1 and btn2 through the generated
 * binder, which is why those fields are not private. Custom labels are used only when both are
 * given. Unlike the other dialogs here, losing focus does not close it.
 */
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

public class TwoChoiceDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.btn1)
    TextView btn1;
    @Bind(R.id.btn2)
    TextView btn2;
    private Activity mActivity;
    OnClickListener listener;

    /**
     * Empty defaults mean the layout's own button text is kept.
     */
    String firstLabel="";
    String secondLabel="";

    public interface OnClickListener {
        void onFirstChoice();

        void onSecondChoice();
    }


    public TwoChoiceDialog(Activity mActivity, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.listener = listener;
    }

    public TwoChoiceDialog(Activity mContext, OnClickListener listener,String firstLabel,String secondLabel) {
        super(mContext, R.style.dialog);
        mActivity = mContext;
        this.listener = listener;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_dialog);
        // Has to come after setContentView because binding searches the content just set; until
        // then btn1 and btn2 are null.
        ButterKnife.bind(this);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);

        // Both labels must be non-empty: ("A", "") keeps both layout labels, while ("A", "B") sets
        // both.
        if(!TextUtils.isEmpty(firstLabel) && !TextUtils.isEmpty(secondLabel)){
            btn1.setText(firstLabel);
            btn2.setText(secondLabel);
        }


    }

    @Override
    public void onClick(View v) {
        if (v == btn1) {
            listener.onFirstChoice();
            dismiss();
        } else if (v == btn2) {
            listener.onSecondChoice();
            dismiss();
        }
    }

    /**
     * Left empty, so focus changes never close this dialog.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

}
