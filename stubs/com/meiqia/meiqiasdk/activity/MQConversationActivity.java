// Stand-in for the Meiqia customer-service SDK's conversation screen (com.meiqia.meiqiasdk.activity.MQConversationActivity), closed and not served: a message list, an input and a send button; it keeps what the user sends, in order, on this device, and makes up no replies.
package com.meiqia.meiqiasdk.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welrofen.network.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Map;

/**
 * The conversation of one client: the "userid" of the client info the intent builder hands on,
 * else its "DeviceID". The service itself can't be reached, so the sent messages stay here.
 */
public class MQConversationActivity extends AppCompatActivity {

    private static final String PREFERENCES = "mq_conversations";

    private final ArrayList<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText input;
    private String client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mq_activity_conversation);
        client = clientOf((Map<?, ?>) getIntent().getSerializableExtra("clientInfo"));
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mq_title);
        messages.addAll(read());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.messages_lv)).setAdapter(adapter);
        input = (EditText) findViewById(R.id.input_et);
        findViewById(R.id.send_text_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        messages.add(text);
        adapter.notifyDataSetChanged();
        input.setText("");
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putString(client, new JSONArray(messages).toString()).apply();
    }

    private ArrayList<String> read() {
        ArrayList<String> saved = new ArrayList<>();
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(preferences.getString(client, "[]"));
            for (int i = 0; i < array.length(); i++) {
                saved.add(array.getString(i));
            }
        } catch (JSONException e) {
            saved.clear();
        }
        return saved;
    }

    private static String clientOf(Map<?, ?> clientInfo) {
        if (clientInfo != null) {
            for (String key : new String[]{"userid", "DeviceID"}) {
                Object value = clientInfo.get(key);
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    return key + ":" + value;
                }
            }
        }
        return "guest";
    }
}
