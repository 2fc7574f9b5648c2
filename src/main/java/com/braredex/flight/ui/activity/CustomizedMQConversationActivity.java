package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.welrofen.network.R;

import java.util.Map;

/**
 * The customer-service chat. The chat itself is the closed Meiqia SDK's, which is not here: the
 * screen shows who would be connected and that the service is unavailable.
 */
public class CustomizedMQConversationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        StringBuilder text = new StringBuilder(getString(R.string.mq_service_unavailable));
        Map<?, ?> clientInfo = (Map<?, ?>) getIntent().getSerializableExtra("clientInfo");
        if (clientInfo != null) {
            for (Map.Entry<?, ?> entry : clientInfo.entrySet()) {
                text.append('\n').append(entry.getKey()).append(": ").append(entry.getValue());
            }
        }
        textView.setText(text);
        setContentView(textView);
    }
}
