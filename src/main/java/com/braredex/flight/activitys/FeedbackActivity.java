/*
 * Feedback form: the user types a message and an optional contact, then submits both to
 * User/feedback. A text watcher on the message field shows a live character count as "n/200".
 * Submitting needs non-empty trimmed content. A progress dialog covers the request and is
 * cancelled on every outcome. On success the fields are cleared and the screen closes.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 反馈建议
 *
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.fk_yijian)
    EditText fkYijian;
    @Bind(R.id.txt_count)
    TextView txtCount;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.commit)
    Button commit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void onClick(View view) {
        if (view == commit) {
            // Trimming makes whitespace-only input count as empty, so it is rejected by the check
            // below.
            String fkyijianString = fkYijian.getText().toString().trim();
            // The contact is optional: an empty string is still sent under "contact".
            final String phoneString = phone.getText().toString().trim();

            if (TextUtils.isEmpty(fkyijianString)) {
                ToastFactory.showToast(mContext, getString(R.string.toast_text_FeedbackActivity));
            } else {
                // Shown before queuing; the single cancelDialog after the try/catch dismisses it
                // on success, on a server-side error, and on a parse failure.
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put("content", fkyijianString);
                params.put("contact", phoneString);
                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/User/feedback", params, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        MMLog.v(response.toString());
                        try {
                            BaseData mData = new Gson().fromJson(response.toString(), BaseData.class);
                            // Code 0 is success: the inputs are emptied and the activity finishes;
                            // any other code shows the server's message and keeps the form open
                            // for another try.
                            if (mData.code == 0) {
                                fkYijian.setText("");
                                phone.setText("");
                                finish();
                                ToastFactory.showToast(mContext, getString(R.string.toast1_text_FeedbackActivity));
                            } else {
                                ToastFactory.showToast(mContext, mData.message);
                            }

                        } catch (Exception e) {
                            // Reached when the reply can't be mapped to BaseData.
                            ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                        }
                        // Placed after the try/catch so it runs whichever branch was taken.
                        cancelDialog();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Volley error path, which needs its own cancelDialog because the success
                        // listener never runs.
                        ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                        cancelDialog();
                    }
                }));
            }
        }
    }

    @Override
    public void initView() {
        // Must come before the listener setup, because the fields are null until bound.
        ButterKnife.bind(this);
        commit.setOnClickListener(this);
        fkYijian.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length including spaces: typing "abc " shows "4/200". The watcher
                // only displays the count and does not cut the text.
                txtCount.setText(s.length() + "/200");
            }

            // Required by TextWatcher; nothing is needed before the change.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Required by TextWatcher; the count is already updated in onTextChanged.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        // The screen title comes from a string resource.
        return getString(R.string.title_FeedbackActivity);
    }
}
