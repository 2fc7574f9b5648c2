/*
 * Settings screen that shows the image cache size and the app version, and sends taps on its rows
 * to clearing the cache, opening the about or feedback screens, or logging out. Views are bound in
 * onCreate and again in initView. initView also registers this activity as the click listener for
 * the five rows and fills the cache and version labels. The cache size is the sum of Fresco's two
 * disk caches. Logout goes through the application's request queue behind a progress dialog, and
 * the dialog is closed on every outcome.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.SharedPreferencesUtils;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BaseData;
import com.braredex.flight.utils.DeviceUtil;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeSettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.cache)
    TextView cache;
    /**
     * Tapping this row clears the disk image caches; the cache label then shows the new size.
     */
    @Bind(R.id.item1)
    RelativeLayout item1;
    @Bind(R.id.item2)
    TextView item2;
    @Bind(R.id.item3)
    TextView item3;
    @Bind(R.id.version_num)
    TextView versionNum;
    @Bind(R.id.item4)
    RelativeLayout item4;
    @Bind(R.id.item5)
    TextView item5;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.setting);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // onClick tells the rows apart by reference, so these listeners only work once the fields
        // are bound.
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        item5.setOnClickListener(this);
        cache.setText(getSizeString());
        // Puts a literal v in front of the version name, so a version name of 1.2.0 shows as
        // v1.2.0.
        versionNum.setText("v" + DeviceUtil.getAppVersionName(mActivity));
    }

    /**
     * Adds the current sizes of the main and small-image disk caches and formats the total for
     * display. For example, a total of 1536 bytes shows as roughly 1.5 KB.
     */
    private String getSizeString() {
        //获取图片框架的缓存大小
        //设置的是fresco
        Fresco.getImagePipeline();
        long size = Fresco.getImagePipelineFactory().getMainDiskStorageCache().getSize() + Fresco.getImagePipelineFactory().getSmallImageDiskStorageCache().getSize();
        // Clamps a negative total to zero before formatting.
        if (size < 0) {
            size = 0;
        }
        return Formatter.formatFileSize(mActivity, size);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if (v == item1) {//清除缓存
            ToastFactory.showToast(getString(R.string.clear_cache));
            // The size is read again after clearDiskCaches so the label reflects the cleared
            // caches. The stored main_cache_key preference is then set to "".
            Fresco.getImagePipeline().clearDiskCaches();
            cache.setText(getSizeString());
            SharedPreferencesUtils.setParam(mContext, "main_cache_key", "");
        } else if (v == item2) {//关于
            startActivity(new Intent(MeSettingActivity.this, AboutUsActivity.class));
        } else if (v == item3) {//意见反馈
            startActivity(new Intent(MeSettingActivity.this, FeedbackActivity.class));
        } else if (v == item4) {

        } else if (v == item5) {//退出登录
            // The logout request is sent with an empty parameter map.
            Map<String, String> params = new HashMap<>();
            showDialog(getString(R.string.log_off));
            // The dialog shown above is closed on each of the four paths: a success code, any
            // other code, a parsing exception and a network error.
            mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/User/logout", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        BaseData mData = new BaseData().parserSelf(response);
                        // Code 0 counts as success and hands control to the application's reLogin.
                        // Any other code shows the server's message and leaves the user on this
                        // screen.
                        if (mData.code == 0) {
                            mApplication.reLogin(mActivity);
                            cancelDialog();
                        } else {
                            ToastFactory.showToast(mContext, mData.message);
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        // Any exception while parsing the response ends here with a generic
                        // request-failure toast.
                        ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                        cancelDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                    cancelDialog();
                }
            }));
        }
    }


}
