/*
 * Collects a password in a GridPasswordView and gives it to a listener on confirm, or reports a
 * cancel; either button then closes the dialog. Views are built in onCreate, which runs on the
 * first show, so the view fields stay null until then. The confirm button starts disabled and
 * becomes enabled when the grid reports that it reached its maximum length. Half a second after
 * creation, a posted task performs a click on the grid.
 */
package com.braredex.flight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.jungly.gridpasswordview.GridPasswordView;
import com.braredex.flight.R;

public class PasswordDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private OnClickListener listener;
    private GridPasswordView gridPasswordView;
    private Button quxiao;
    private Button queding;
    private Handler mHandler;

    public interface OnClickListener{
        void queding(String psd);
        void cancel();
    }

    /**
     * Only stores its arguments; the layout and listeners are set up later in onCreate.
     */
    public PasswordDialog(Activity mActivity,OnClickListener listener) {
        super(mActivity, R.style.dialog);
        this.mActivity =mActivity;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passwrod_dialog);
        gridPasswordView = (GridPasswordView) findViewById(R.id.pswView);
        quxiao = (Button) findViewById(R.id.quxiao);
        queding = (Button) findViewById(R.id.queding);
        quxiao.setOnClickListener(this);
        queding.setOnClickListener(this);
        // Stays disabled until onMaxLength fires, so a partly filled grid cannot be confirmed.
        queding.setEnabled(false);

        // The Handler is created on the thread running onCreate, so the delayed Runnable runs on
        // that same thread.
        mHandler = new Handler();
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {

            }

            @Override
            public void onMaxLength(String psw) {
                queding.setEnabled(true);

            }
        });

        // Runs 500 ms after onCreate and performs a click on the grid as if it were tapped.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridPasswordView.performClick();
            }
        }, 500);

    }

    @Override
    public void onClick(View v) {
        if (v == queding) {
            // Reads the grid's value at the moment of the press and hands it to the listener
            // before dismissing.
            String pwdString=gridPasswordView.getPassWord();
            listener.queding(pwdString);
            dismiss();
        }else if(v == quxiao){
            listener.cancel();
            dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (!hasFocus) {
            dismiss();
        }
    }
}
