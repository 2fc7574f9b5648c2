/*
 * Shows a phone number with cancel and hujiao buttons, and every click closes the dialog. hujiao
 * first checks the SIM state. If the SIM is ready it opens the dialer with the number filled in;
 * otherwise it shows a short toast. Any exception on that path is caught and ignored, and the
 * dialog still closes. Losing focus closes it as well.
 */
package com.braredex.flight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braredex.flight.R;
import com.braredex.flight.utils.ToastFactory;

public class PhoneDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private TextView txtView;
    private String title;
    private Button quxiao;
    private Button hujiao;
    private TextView number;

    /**
     * phoneNumber is written to the number view, and a later dial reads it back from that view.
     */
    public PhoneDialog(Activity mActivity,String phoneNumber) {
        super(mActivity, R.style.dialog);
        setContentView(R.layout.phone_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        this.mActivity = mActivity;

        quxiao = (Button) findViewById(R.id.quxiao);
        hujiao = (Button) findViewById(R.id.hujiao);
        number = (TextView) findViewById(R.id.number);
        number.setText(phoneNumber);
        quxiao.setOnClickListener(this);
        hujiao.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (!hasFocus) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // quxiao needs no action of its own, because the dismiss() at the end closes the dialog.
        if (quxiao == v) {

        }else if(hujiao == v){
            try {
                TelephonyManager mTelephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
                // Only SIM_STATE_READY goes on to dial; absent, locked or unknown states show the
                // toast instead.
                if (mTelephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                    ToastFactory.showToast(mActivity,"sim error");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Builds the URI from the displayed text; for example, "123" becomes
                    // "tel:123".
                    intent.setData(Uri.parse("tel:" + number.getText().toString()));
                    mActivity.startActivity(intent);
                }
            } catch (Exception e) {

            }
        }
        // Reached after either branch and for any other view, so the dialog closes even after a
        // toast or a caught exception.
        dismiss();
    }
}
