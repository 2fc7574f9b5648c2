/*
 * Shows a message with a single button that closes the dialog and then calls an optional callback.
 * The views are created in onCreate on the first show, and the button's layout label is always
 * replaced with a fixed string. Losing focus also closes the dialog, without the callback.
 */
package com.braredex.flight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braredex.flight.R;

public class ReloadDialog extends Dialog implements View.OnClickListener {

    /**
     * Only the constructors assign mActivity, and onCreate does not read it.
     */
    private Activity mActivity;
    private TextView txtView;
    private String txt;
    private OnClickListener lister;
    private TextView queding;

    public interface OnClickListener {
        void OnClick();
    }

    public ReloadDialog(Activity mActivity, String txt, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.lister = listener;
        this.txt = txt;
    }

    /**
     * With no listener, lister stays null and the button only closes the dialog.
     */
    public ReloadDialog(Activity mActivity, String txt) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.txt = txt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warn_dialog);
        queding = (TextView) findViewById(R.id.queding);
        txtView = (TextView) findViewById(R.id.txt);
        txtView.setText(txt);
        // This fixed label replaces the layout text no matter which constructor was used.
        queding.setText("重新搜索");
        queding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog first, then calls back, skipping the call when lister is null.
        if (v == queding) {
            dismiss();
            if (lister != null) {
                lister.OnClick();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            dismiss();
        }
    }
}
