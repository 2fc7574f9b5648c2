/*
 * Splash screen that waits two seconds, then opens the main screen for a logged-in user,
 * forwarding any launch extras, or a no-login screen otherwise, and closes itself.
 */
package com.braredex.flight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.welrofen.network.BaseActivity;
import com.welrofen.network.R;
import com.braredex.flight.util.UserUtils;

public class WelActivity extends BaseActivity {

    /**
     * Defaults here match the fallbacks read in initData.
     */
    private int location = 0;
    private int msgType = 15;
    private boolean canSwitch = false;
    private boolean fromBackground = false;
    private String orderId;
    private String link;
    private String imgUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel);
        // The Handler is created on the UI thread, so the delayed task runs there after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserUtils.isLoggedIn()) {
                    // Only a launch with default values (location 0, no switch, not from
                    // background) uses the plain intent. Any other value forwards every extra,
                    // including link and imgUrl.
                    if (location == 0 && !canSwitch && !fromBackground) {
                        startActivity(MainActivity.createIntent(activity, location));
                    } else {
                        startActivity(MainActivity.createIntentWithMessage(activity, location, canSwitch, fromBackground, msgType,orderId).putExtra("link", link).putExtra("imgUrl", imgUrl));
                    }
                } else {
                    startActivity(new Intent(activity, WelNoLoginActivity.class));
                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }, 2000);
    }

    @Override
    public void loadData(int which) {
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            location = intent.getIntExtra("location", 0);
            canSwitch = intent.getBooleanExtra("mCanSwitch", false);
            fromBackground = intent.getBooleanExtra("backgroundApp", false);
            msgType = intent.getIntExtra("msgType", 15);
            orderId = intent.getStringExtra("orderId");
            link = intent.getStringExtra("link");
            imgUrl = intent.getStringExtra("imgUrl");
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public String getTitleText() {
        return null;
    }
}
