/*
 * Adds or edits the account that withdrawals are sent to, for the kind given by the type extra:
 * "1" for alipay, any other value for bank card. initView prefills the number and holder name from
 * JSON saved under alipay_card or blank_card. Submitting posts them to addCapitalCard. On success,
 * the returned card id is saved back under the same key and sent as XiuGaiYinghangkaEvent for
 * ZhuanChu1Activity before this screen closes.
 */
package com.braredex.flight.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.SharedPreferencesUtils;
import com.braredex.flight.events.XiuGaiYinghangkaEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.KaResult;
import com.braredex.flight.model.bean.Alipay_Blank_Card;
import com.braredex.flight.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *转出帐号
 *
 */
public class ZhuanChu2Activity extends BaseActivity implements View.OnClickListener{

    /**
     * Defaults to "1", but initData replaces it with the "object" extra; it picks the preference
     * key, the hint and the type parameter.
     */
    String type = "1";
    TextView yue;
    EditText zhanghao;
    EditText name;
    Button tijiao;

    /**
     * Raw JSON read from preferences; an empty string means no account of this kind has been
     * saved.
     */
    private String cardString;

    /**
     * Account loaded in initView; when it is present, its card_id goes with the request.
     */
    private Alipay_Blank_Card mCard;
    private String balance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actibity_zhuanchu2);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_ZhuanChu2Activity);
    }

    @Override
    public void initData() {
        if(getIntent() != null){
            type = getIntent().getStringExtra("object");
            balance = getIntent().getStringExtra("object1");
        }

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if(v == tijiao){
            final String zhanghaoString = zhanghao.getText().toString();
            final String nameString = name.getText().toString();
            // Both the number and the name must be non-empty; no other format check is done.
            if(TextUtils.isEmpty(zhanghaoString) || TextUtils.isEmpty(nameString)){
                ToastFactory.showToast(mActivity, getString(R.string.toast_ZhuanChu2Activity));
            }else{

                Map<String,String> params = new HashMap<>();
                params.put("type",type);
                params.put("cardNo",zhanghaoString);
                params.put("name",nameString);
                // With no saved card, no cardId key is sent at all, rather than an empty one.
                if(mCard!=null)
                params.put("cardId", mCard.card_id);

                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Wallet/addCapitalCard",params,new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject arg0) {
                        MMLog.v(arg0.toString());
                        try{
                            KaResult mResult = new Gson().fromJson(arg0.toString(),KaResult.class);
                            if(mResult.code ==0){

                                // This local card shadows the field mCard, so the field keeps the
                                // card loaded in initView.
                                Alipay_Blank_Card mCard = new Alipay_Blank_Card();
                                mCard.card_id = mResult.data.cardId;
                                mCard.zhanghao = zhanghaoString;
                                mCard.username = nameString;
                                mCard.type = type;
                                // Storing this JSON lets initView prefill the fields next time;
                                // for example, type "1" writes alipay_card and type "0" writes
                                // blank_card.
                                String json = new Gson().toJson(mCard);
                                if(type.equals("1")){
                                    SharedPreferencesUtils.setParam(mContext, "alipay_card",json);
                                    ToastFactory.showToast(mContext, getString(R.string.toast1_ZhuanChu2Activity));
                                }else{
                                    SharedPreferencesUtils.setParam(mContext, "blank_card",json);
                                    ToastFactory.showToast(mContext, getString(R.string.toast2_ZhuanChu2Activity));
                                }
                                XiuGaiYinghangkaEvent mEvent = new XiuGaiYinghangkaEvent();
                                mEvent.card = mCard;
                                // Posted before finish so ZhuanChu1Activity can show the number
                                // and use the new card id.
                                mEventBus.post(mEvent);
                                finish();
                            }else{
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                        }catch(Exception e){
                            ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                        }

                    }
                },new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                    }
                }));
            }
        }
    }

    @Override
    public void initView() {
        yue = (TextView) findViewById(R.id.yue);
        zhanghao = (EditText) findViewById(R.id.zhanghao);
        name = (EditText) findViewById(R.id.name);
        tijiao = (Button) findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);
        yue.setText(balance);
        if(type.equals("1")){
            cardString = (String) SharedPreferencesUtils.getParam(mContext, "alipay_card", "");
            // Only the alipay kind changes the hint; the bank card kind keeps the layout's own
            // hint.
            zhanghao.setHint(getString(R.string.constant_ZhuanChu2Activity));
        }else{
            cardString = (String) SharedPreferencesUtils.getParam(mContext, "blank_card", "");
        }
        if(!TextUtils.isEmpty(cardString)){

            // Prefilling both fields lets an existing account be edited and resubmitted along with
            // its cardId.
            mCard = new Gson().fromJson(cardString, Alipay_Blank_Card.class);
            if(mCard!=null){
                zhanghao.setText(mCard.zhanghao);
                name.setText(mCard.username);
            }
        }
    }

}
