/*
 * Lets the user see, add and remove links between their account and WeChat, QQ or Weibo, using the
 * selected state of three ImageButtons as the record of which providers are bound. The
 * threePartInfo query in firstRequest marks each provider the server lists. Clicking a selected
 * button calls jieBang to unbind it, while clicking an unselected one starts that provider's
 * authorization. QQ and Weibo authorization fetch the profile through the Umeng social service,
 * fill a LoginUserInfo and pass it to requestBangding when logged in or to requestLogin otherwise.
 * requestBangding reports its outcome as a BangDingEvent, which onEventMainThread turns back into
 * the button's selected state.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.braredex.flight.BaseActivity;
import com.braredex.flight.MyConstants;
import com.braredex.flight.R;
import com.braredex.flight.events.BangDingEvent;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.BangDingResult;
import com.braredex.flight.model.LoginResult;
import com.braredex.flight.model.NoDataResult;
import com.braredex.flight.model.bean.LoginUserInfo;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 绑定其他帐号
 */
public class BangDingDiSanFangActivity extends BaseActivity implements View.OnClickListener {

    /**
     * All these fields are filled by ButterKnife.bind(this) in initView and stay null before that
     * call; the annotation ids must exist in the layout.
     */
    @Bind(R.id.im1)
    ImageView im1;
    @Bind(R.id.na1)
    TextView na1;
    /**
     * weixin, qq and weibo carry the binding state in their selected flag: true means the provider
     * is bound, and the click handlers read it to choose between unbinding and authorizing.
     */
    @Bind(R.id.weixin)
    ImageButton weixin;
    @Bind(R.id.item1)
    RelativeLayout item1;
    @Bind(R.id.im2)
    ImageView im2;
    @Bind(R.id.na2)
    TextView na2;
    @Bind(R.id.qq)
    ImageButton qq;
    @Bind(R.id.item2)
    RelativeLayout item2;
    @Bind(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.im3)
    ImageView im3;
    @Bind(R.id.na3)
    TextView na3;
    @Bind(R.id.weibo)
    ImageButton weibo;
    @Bind(R.id.item3)
    RelativeLayout item3;

    /**
     * Created and registered with the WeChat app key in initData; used only to send the
     * authorization request from the weixin click handler.
     */
    private IWXAPI mWeixinAPI;

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String PICTURE = "picture";
    private static final String FIELDS = "fields";
    /**
     * Joins the three names into "id,name,picture".
     */
    private static final String REQUEST_FIELDS =
            TextUtils.join(",", new String[]{ID, NAME, PICTURE});
    /**
     * Umeng social service obtained under the "com.umeng.login" descriptor in initData. It drives
     * QQ and Weibo authorization, profile lookup and deauthorization, and its config maps request
     * codes to SSO handlers for onActivityResult.
     */
    UMSocialService mController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangding_disanfang);

        CheckFirstRequest(0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_BangDingDiSanFangActivity);
    }

    @Override
    public void initData() {

        // The third argument asks the SDK to check the app signature; the app key has to be
        // registered before sendReq can reach WeChat.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, MyConstants.wxAppKey, true);
        mWeixinAPI.registerApp(MyConstants.wxAppKey);

        mController = UMServiceFactory.getUMSocialService("com.umeng.login");

        // The QQ SSO handler is registered with the social SDK once here, whereas the Sina handler
        // is set afresh on each bangdingWeibo call.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mActivity, MyConstants.qqAppKey, MyConstants.qqAppSecret);
        qqSsoHandler.addToSocialSDK();

    }

    @Override
    public void firstRequest(int first_state) {

        Map<String, String> params = new HashMap<>();

        // Asks the server which third-party providers are bound to the current account, sending an
        // empty parameter map.
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Manage/threePartInfo", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    Gson mGson = new Gson();
                    BangDingResult mResult = mGson.fromJson(response.toString(), BangDingResult.class);

                    // Code 0 is success. Each entry whose provider equals one of the three session
                    // constants selects that button, so a provider listed twice is just selected
                    // again and an empty list leaves all three as they were. Nothing in this loop
                    // deselects a button.
                    if (mResult.code == 0) {

                        List<BangDingResult.DataEntity> entity = mResult.data;

                        for (BangDingResult.DataEntity dataEntity : entity) {

                            if (dataEntity.provider.equals(MyConstants.wxsession)) {
                                weixin.setSelected(true);
                            }

                            if (dataEntity.provider.equals(MyConstants.qqsession)) {
                                qq.setSelected(true);
                            }

                            if (dataEntity.provider.equals(MyConstants.wbsession)) {
                                weibo.setSelected(true);
                            }
                        }

                        // showData(1) on success; every failure path below calls showData(0)
                        // instead.
                        showData(1);

                    } else {
                        showData(0);
                        ToastFactory.showToast(mContext, mResult.message);
                    }


                } catch (Exception e) {
                    // A malformed body, a null data list or an entry with a null provider all
                    // throw inside the try and end here, with the generic request-failed toast.
                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                    showData(0);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport-level failure uses a different toast string from the parse failure
                // above.
                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                showData(0);
            }
        }));

    }


    //解除绑定
    private void jieBang(final String provider, final ImageButton btn) {

        // Unbinds provider on the server and on success deselects btn. The progress dialog opened
        // below is cancelled on each outcome: success, server error, parse failure and network
        // error.
        Map<String, String> params = new HashMap<>();

        params.put("provider", provider);

        showDialog(getString(R.string.dialog_BangDingDiSanFangActivity));

        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Manage/unbindThreePart", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {

                    Gson mGson = new Gson();
                    NoDataResult result = mGson.fromJson(response.toString(), NoDataResult.class);

                    if (result.code == 0) {

                        btn.setSelected(false);
                        ToastFactory.showToast(mContext, result.message);
                        // After a successful unbind the session is refreshed with reLogin, and the
                        // dialog is cancelled after that.
                        mApplication.reLogin(mActivity);
                        cancelDialog();
                    } else {
                        ToastFactory.showToast(mContext, result.message);
                        cancelDialog();
                    }

                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                    cancelDialog();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                cancelDialog();

            }
        }));

    }


    @Override
    public void initView() {
        // Must run before any view field is touched; the three listeners below dereference weixin,
        // weibo and qq.
        ButterKnife.bind(this);

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selected means bound, so the click unbinds. Otherwise it asks WeChat for a
                // snsapi_userinfo grant tagged with state MyConstants.bangDingSanFang. No callback
                // in this class receives the WeChat reply, so the weixin button changes only
                // through firstRequest, jieBang or a BangDingEvent.
                if (weixin.isSelected()) {
                    jieBang(MyConstants.wxsession, weixin);
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = MyConstants.bangDingSanFang;
                    mWeixinAPI.sendReq(req);
                }
            }
        });

        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unbinding Weibo first clears the local Umeng authorization, then calls jieBang
                // at once without waiting for deleteOauth to finish; both of its listener
                // callbacks do nothing.
                if (weibo.isSelected()) {

                    //删除微博授权
                    mController.deleteOauth(mContext, SHARE_MEDIA.SINA, new SocializeListeners.SocializeClientListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(int i, SocializeEntity socializeEntity) {

                        }
                    });

                    jieBang(MyConstants.wbsession, weibo);

                } else {
                    bangdingWeibo();
                }


            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (qq.isSelected()) {
                    jieBang(MyConstants.qqsession, qq);
                } else {
                    bangdingQQ();
                }
            }
        });


    }

    private void bangdingWeibo() {
        // A fresh Sina SSO handler is installed before each authorization so that onActivityResult
        // can route the Weibo result to it.
        mController.getConfig().setSsoHandler(new SinaSsoHandler());

        mController.doOauthVerify(this, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {

                ToastFactory.showToast(e.getMessage());
                cancelDialog();

            }

            /**
             * 授权完成的回调
             */
            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {


                // The auth bundle must carry a non-empty uid; without one an error toast is shown
                // and no profile is requested.
                if (value == null || TextUtils.isEmpty(value.getString("uid"))) {
                    ToastFactory.showToast(getString(R.string.get_user_info_error));
                    return;
                }

                mController.getPlatformInfo(BangDingDiSanFangActivity.this, SHARE_MEDIA.SINA, new SocializeListeners.UMDataListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(int status, Map<String, Object> info) {
                        // The dialog opened in the auth onStart is closed as soon as the profile
                        // call completes, before the status is checked.
                        cancelDialog();

                        try {
                            // Only status 200 with a non-null map goes on. Every field is read
                            // with toString, so a missing key throws NullPointerException and ends
                            // in the catch's error toast rather than producing a partial
                            // LoginUserInfo.
                            if (status == 200 && info != null) {

                                LoginUserInfo mLoginUserInfo = new LoginUserInfo();

                                mLoginUserInfo.access_token = info.get("access_token").toString();
                                mLoginUserInfo.nickname = info.get("screen_name").toString();
                                mLoginUserInfo.openid = info.get("uid").toString();
                                mLoginUserInfo.url = info.get("profile_image_url").toString();
                                mLoginUserInfo.provider = MyConstants.wbsession;

                                // A logged-in user binds the provider to the current session; a
                                // logged-out user attempts a third-party login instead.
                                if (mApplication.isLogin()) {
                                    requestBangding(mLoginUserInfo);
                                } else {
                                    requestLogin(mLoginUserInfo);
                                }

                            } else {
                                ToastFactory.showToast("error" + status);

                            }
                        } catch (Exception e) {

                            ToastFactory.showToast(getString(R.string.get_user_info_error));
                        }
                    }
                });
            }


            @Override
            public void onCancel(SHARE_MEDIA platform) {

                cancelDialog();
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

                showDialog();
            }
        });

    }


    // QQ
    private void bangdingQQ() {

        // Unlike the Weibo flow, the dialog opens before authorization starts. It is closed when
        // the profile lookup starts, on an auth error or on cancel.
        showDialog();

        mController.doOauthVerify(this, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA shareMedia) {
                cancelDialog();
                ToastFactory.showToast(getString(R.string.get_user_info_error));
            }

            @Override
            public void onComplete(final Bundle value, SHARE_MEDIA shareMedia) {


                mController.getPlatformInfo(BangDingDiSanFangActivity.this, SHARE_MEDIA.QQ, new SocializeListeners.UMDataListener() {
                    @Override
                    public void onStart() {
                        cancelDialog();
                    }

                    @Override
                    public void onComplete(int i, Map<String, Object> info) {

                        try {
                            if (i == 200 && info != null) {

                                LoginUserInfo mLoginUserInfo = new LoginUserInfo();

                                // Token and openid come from the authorization bundle with
                                // empty-string defaults, while nickname and avatar come from the
                                // profile map, so only those two can throw on a missing key. For
                                // example, status 200 with screen_name and profile_image_url
                                // present but no uid in the bundle still proceeds, with openid set
                                // to "".
                                mLoginUserInfo.access_token = value.getString("access_token", "");
                                mLoginUserInfo.openid = value.getString("uid", "");
                                mLoginUserInfo.nickname = info.get("screen_name").toString();
                                mLoginUserInfo.url = info.get("profile_image_url").toString();
                                mLoginUserInfo.provider = MyConstants.qqsession;

                                if (mApplication.isLogin()) {
                                    requestBangding(mLoginUserInfo);
                                } else {
                                    requestLogin(mLoginUserInfo);
                                }

                            } else {
                                ToastFactory.showToast("error" + i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastFactory.showToast(getString(R.string.get_user_info_error));
                        }

                        // This repeats the status check, so a failed status shows its error toast
                        // twice. A null value under any key is logged as null.
                        if (i == 200 && info != null) {
                            // Writes each key=value pair of the profile on its own CRLF-terminated
                            // line to the debug log under the tag TestData.
                            StringBuilder sb = new StringBuilder();
                            Set<String> keys = info.keySet();
                            for (String key : keys) {
                                sb.append(key + "=" + info.get(key) + "\r\n");
                            }
                            Log.d("TestData", sb.toString());
                        } else {
                            ToastFactory.showToast("error" + i);
                        }

                    }
                });

            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                cancelDialog();
            }
        });

    }


    //第三方登录
    private void requestLogin(final LoginUserInfo loginUserInfo) {

        // Attempts a login with the provider's token and openid. Code 0 stores the returned
        // session with saveLogin; any other code opens BangDingZhangHaoActivity carrying
        // loginUserInfo under the "object" extra. The dialog is cancelled on all four outcomes.
        showDialog(getString(R.string.dialog_BangDingDiSanFangActivity));

        final Map<String, String> params = new HashMap<>();

        params.put("access_token", loginUserInfo.access_token);
        params.put("openid", loginUserInfo.openid);
        params.put("provider", loginUserInfo.provider);


        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/User/threePartLogin", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Logs the endpoint path followed by the parameters as formatted by getUrlPath.
                MMLog.v("/wechatapp/User/threePartLogin" + getUrlPath(params));
                MMLog.v(response.toString());
                try {

                    Gson mGson = new Gson();
                    LoginResult mLoginResult = mGson.fromJson(response.toString(), LoginResult.class);

                    if (mLoginResult.code == 0) {

                        mApplication.saveLogin(mLoginResult.data);

                        cancelDialog();

                    } else {

                        Intent intent = new Intent(mActivity, BangDingZhangHaoActivity.class);
                        intent.putExtra("object", loginUserInfo);

                        startActivity(intent);

                        cancelDialog();
                    }

                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                    cancelDialog();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                MMLog.v(error.getMessage());
                cancelDialog();
            }
        }));

    }


    //绑定
    private void requestBangding(final LoginUserInfo loginUserInfo) {

        // Sends all five profile fields to bindThreePart and answers each outcome with a
        // BangDingEvent for loginUserInfo.provider: code 0 on server success, and -1 on a server
        // error, a parse failure or a network error. This method opens no dialog of its own.
        Map<String, String> params = new HashMap<>();

        params.put("access_token", loginUserInfo.access_token);

        params.put("openid", loginUserInfo.openid);
        params.put("provider", loginUserInfo.provider);
        params.put("url", loginUserInfo.url);
        params.put("nickname", loginUserInfo.nickname);

        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + "/wechatapp/Manage/bindThreePart", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {


                    Gson mGson = new Gson();
                    NoDataResult mResult = mGson.fromJson(response.toString(), NoDataResult.class);
                    if (mResult.code == 0) {
                        ToastFactory.showToast(mContext, mResult.message);

                        BangDingEvent event = new BangDingEvent();
                        event.code = 0;
                        event.type = loginUserInfo.provider;
                        // onEventMainThread receives this event and selects the matching button;
                        // the buttons are not changed directly in this method.
                        mEventBus.post(event);
                    } else {
                        ToastFactory.showToast(mContext, mResult.message);

                        BangDingEvent event = new BangDingEvent();
                        event.code = -1;
                        event.type = loginUserInfo.provider;
                        mEventBus.post(event);

                    }

                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));

                    BangDingEvent event = new BangDingEvent();
                    event.code = -1;
                    event.type = loginUserInfo.provider;
                    mEventBus.post(event);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));

                BangDingEvent event = new BangDingEvent();
                event.code = -1;
                event.type = loginUserInfo.provider;
                mEventBus.post(event);

            }
        }));

    }


    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);

        // Event types other than BangDingEvent are handled only by the base-class call above. The
        // type must be non-null, because each branch calls equals on it. Code 0 selects the
        // provider's button and any other code, such as -1 from requestBangding, deselects it; an
        // unknown type changes nothing.
        if (mEvent instanceof BangDingEvent) {

            BangDingEvent event = (BangDingEvent) mEvent;

            //微信
            if (event.type.equals(MyConstants.wxsession)) {
                if (event.code == 0) {
                    weixin.setSelected(true);
                } else {
                    weixin.setSelected(false);
                }
            }//QQ
            else if (event.type.equals(MyConstants.qqsession)) {
                if (event.code == 0) {
                    qq.setSelected(true);
                } else {
                    qq.setSelected(false);
                }

            } //微博
            else if (event.type.equals(MyConstants.wbsession)) {
                if (event.code == 0) {
                    weibo.setSelected(true);
                } else {
                    weibo.setSelected(false);
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Forwards activity results to the Umeng SSO handler registered for this request code, so
        // the QQ and Sina SSO flows can complete and reach their doOauthVerify listeners; a
        // request code with no registered handler is ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
