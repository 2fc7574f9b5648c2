/*
 * Shows a warning text with one button that closes the dialog and then calls an optional callback.
 * Five constructors cover the combinations of a custom button label, a click listener and a
 * dismiss listener. The text, the label and the dismiss listener are only applied in onCreate, on
 * the first show. Because the dismiss listener is registered with the dialog itself, it runs on
 * every dismissal, including the one caused by focus loss, which does not call the click callback.
 */
package com.braredex.flight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braredex.flight.R;

public class WarnDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private TextView txtView;
    private String txt;
    private OnClickListener lister;
    private TextView queding;
    /**
     * Held here until onCreate registers it with setOnDismissListener.
     */
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * A null value keeps the button label from the layout.
     */
    private String confirm;

    public interface OnClickListener {
        void OnClick();
    }

    public WarnDialog(Activity mActivity, String txt, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.txt = txt;
        this.lister = listener;
    }

    public WarnDialog(Activity mActivity, String txt, OnClickListener listener, DialogInterface.OnDismissListener onDismissListener) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.txt = txt;
        this.lister = listener;
        this.onDismissListener = onDismissListener;
    }

    public WarnDialog(Activity mActivity, String txt,String confirm, OnClickListener listener) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.txt = txt;
        this.confirm = confirm;
        this.lister = listener;
    }

    public WarnDialog(Activity mActivity, String txt, String confirm, OnClickListener listener, DialogInterface.OnDismissListener onDismissListener) {
        super(mActivity, R.style.dialog);
        this.mActivity = mActivity;
        this.txt = txt;
        this.confirm = confirm;
        this.lister = listener;
        this.onDismissListener = onDismissListener;
    }

    /**
     * No listener, label or dismiss listener is set, so the button only closes the dialog.
     */
    public WarnDialog(Activity mActivity, String txt) {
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
        // Only null is checked, so an empty confirm string leaves the button blank.
        if (confirm != null ){
            queding.setText(confirm);
        }
        queding.setOnClickListener(this);
        // Applied only when given, so any dismiss listener set on the dialog before show is not
        // replaced by null.
        if (onDismissListener!=null){
            setOnDismissListener(onDismissListener);
        }
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog first, then calls back; a null lister is skipped.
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
