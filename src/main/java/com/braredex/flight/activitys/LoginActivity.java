/*
 * Handles sign-in by phone or email with a password, and by third-party accounts through QQ, Sina
 * and WeChat. A password login posts the username and hashed password, stores the result and then
 * fetches the user profile. Only after both steps succeed does it save the typed credentials and
 * post a LoginSuccessEvent. QQ and Sina first run an OAuth step and a profile fetch through the
 * social service, then hand a LoginUserInfo to bangDingLogin, which runs the same two-step server
 * exchange. The LoginSuccessEvent comes back through onEventMainThread, where loginedFinishThis
 * decides whether to forward to a pending intent, finish, or open flight support.
 */
package com.braredex.flight.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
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
import com.braredex.flight.SharedPreferencesUtils;
import com.braredex.flight.events.IEvent;
import com.braredex.flight.events.LoginFailEvent;
import com.braredex.flight.events.LoginSuccessEvent;
import com.braredex.flight.events.RefreshUserInfoEvent;
import com.braredex.flight.https.MyJsonObjectRequest;
import com.braredex.flight.log.MMLog;
import com.braredex.flight.model.LoginResult;
import com.braredex.flight.model.UserInfoResult;
import com.braredex.flight.model.bean.LoginUserInfo;
import com.braredex.flight.utils.MD5;
import com.braredex.flight.utils.StatisticsManager;
import com.braredex.flight.utils.StringUtils;
import com.braredex.flight.utils.ToastFactory;
import com.braredex.flight.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Shared state comes from BaseActivity: mApplication keeps the login and user info, mEventBus
 * carries events, and showDialog/cancelDialog drive the progress dialog. Each request path below
 * must reach cancelDialog on every outcome.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.phone)
    EditText                   phone;
    @Bind(R.id.password)
    EditText                   password;
    @Bind(R.id.login)
    Button                     login;
    @Bind(R.id.forget_password)
    TextView                forgetPassword;

    /**
     * Credentials read from SharedPreferences in initView and used only to prefill the two input
     * fields.
     */
    private String             usernameString;
    private String             passwordString;

    @Bind(R.id.weixin)
    ImageView                  weixin;
    @Bind(R.id.qq_login)
    ImageView                  qqLogin;

    /**
     * Snapshot of the inputs taken on the login click; requestLogin sends these values.
     */
    private String           mPhone;
    private String           mPassword;
    /**
     * Path of the password login endpoint, appended to MyConstants.HOUSE_BASE_URL.
     */
    private String           url1 = "/wechatapp/User/Login";

    @Bind(R.id.linearLayout1)
    LinearLayout              linearLayout1;
    private boolean            isResumed = false;
    @Bind(R.id.textView4)
    TextView               textView4;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Bundle key under which userSkippedLogin is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String USER_SKIPPED_LOGIN_KEY = "user_skipped_login";
    private static final String FIELDS = "fields";

    private static final String ID ="id";

    private static final String NAME= "name";

    private static final String PICTURE = "picture";
    private static final String REQUEST_FIELDS = TextUtils.join(",",
            new String[] {ID, NAME, PICTURE });

    private boolean userSkippedLogin=false;

    /**
     * Intent handed in as the parcelable extra "trueIntent". It is started after a successful
     * login and is null when the extra is absent.
     */
    private Intent             trueIntent;
    @Bind(R.id.title)
    TextView                title;
    @Bind(R.id.rightBtn1)
    Button                    rightBtn1;
    /**
     * Social service for the "com.umeng.login" descriptor. The QQ and Sina flows use it for OAuth
     * and profile data, and onActivityResult uses it to look up SSO handlers.
     */
    private UMSocialService mController;
    @Bind(R.id.weibo)
    ImageView                  weibo;

    /**
     * WeChat API handle, created and registered with MyConstants.wxAppKey in onCreate. The WeChat
     * button checks through it whether the app is installed before sending an auth request.
     */
    private IWXAPI               mWeixinAPI;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The skip flag is restored before the layout is set, so a recreated activity keeps the
        // value it saved.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            userSkippedLogin = savedInstanceState.getBoolean(USER_SKIPPED_LOGIN_KEY);
        }
        setContentView(R.layout.activity_login);

        // getParcelableExtra returns null when no "trueIntent" was passed, and loginedFinishThis
        // checks for that before using it.
        trueIntent = getIntent().getParcelableExtra("trueIntent");
        mController = UMServiceFactory.getUMSocialService("com.umeng.login");
        mWeixinAPI = WXAPIFactory.createWXAPI(this, MyConstants.wxAppKey, true);
        mWeixinAPI.registerApp(MyConstants.wxAppKey);

        // The QQ SSO handler is added to the social SDK here, ahead of any click, so that a later
        // doOauthVerify with SHARE_MEDIA.QQ can use it.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mActivity, MyConstants.qqAppKey,
                MyConstants.qqAppSecret);
        qqSsoHandler.addToSocialSDK();
    }

    /**
     * Sends a third-party identity to the server. A code of 0 means the server accepted it: the
     * login is saved, the user info is fetched and LoginSuccessEvent is posted. Any other code
     * opens BangDingZhangHaoActivity with the same LoginUserInfo, and no failure event is posted
     * in that case.
     */
    private void bangDingLogin(final LoginUserInfo loginUserInfo) {
        showDialog(getString(R.string.dialog_LoginActivity));
        final Map<String, String> params = new HashMap<>();
        // The server receives only the token, openid and provider; the nickname and avatar url
        // travel only in the intent extra of the non-zero branch.
        params.put("access_token", loginUserInfo.access_token);
        params.put("openid", loginUserInfo.openid);
        params.put("provider", loginUserInfo.provider);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
                + "/wechatapp/User/threePartLogin", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v("/wechatapp/User/threePartLogin");
                MMLog.v(response.toString());
                try {
                     // A body that Gson cannot map throws into the catch below, which posts
                     // LoginFailEvent and shows a network toast.
                     final LoginResult mLoginResult = new Gson().fromJson(response.toString(), LoginResult.class);
                    if (mLoginResult.code == 0) {
                        // The login data is stored before the follow-up request, which is sent
                        // with an empty parameter map.
                        mApplication.saveLogin(mLoginResult.data);
                        final Map<String, String> params1 = new HashMap<>();
                        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
                                + "/wechatapp/Manage/userInfo", params1, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // The dialog is closed first, so it goes away whether the user
                                // info code is 0 or not.
                                cancelDialog();
                                MMLog.v(response.toString());
                                UserInfoResult mResult = new Gson().fromJson(response.toString(), UserInfoResult.class);
                                if (mResult.code == 0) {
                                    mApplication.saveUserInfo(mResult.data);
                                    // LoginSuccessEvent is what ends this screen through
                                    // onEventMainThread. RefreshUserInfoEvent carries the info
                                    // that was just saved.
                                    mEventBus.post(new LoginSuccessEvent());
                                    mEventBus.post(new RefreshUserInfoEvent(mApplication.getUserInfo()));
                                }else{
                                    ToastFactory.showToast(mApplication, mResult.message);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cancelDialog();
                                ToastFactory.showNetToast(mApplication);
                            }
                        }));
                    } else {
                        // The dialog is cancelled only after startActivity, so it stays up until
                        // the next screen is launched.
                        Intent intent = new Intent(mActivity, BangDingZhangHaoActivity.class);
                        intent.putExtra("object",loginUserInfo);
                        startActivity(intent);
                        cancelDialog();
                    }
                } catch (Exception e) {
                    mEventBus.post(new LoginFailEvent());
                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                    cancelDialog();

                }
            }
        }, new Response.ErrorListener() {

            // A transport failure of the first request is reported like a parse failure: it posts
            // LoginFailEvent and shows a network toast with a different string.
            @Override
            public void onErrorResponse(VolleyError error) {
                mEventBus.post(new LoginFailEvent());
                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
                cancelDialog();
            }
        }));
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_LoginActivity);
    }

    @Override
    public void initView() {
        // Must run before any bound field is used; until then every @Bind field is null.
        ButterKnife.bind(this);
        rightBtn1.setText(getString(R.string.constant_LoginActivity));
        rightBtn1.setOnClickListener(this);
        login.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        weixin.setOnClickListener(this);
        weibo.setOnClickListener(this);
        forgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        forgetPassword.getPaint().setAntiAlias(true);// 抗锯齿
        qqLogin.setOnClickListener(this);


        //读取本地存储的账号和密码
        usernameString = (String) SharedPreferencesUtils.getParam(mContext, "username", "");
        passwordString = (String) SharedPreferencesUtils.getParam(mContext, "password", "");
        // With nothing saved, both defaults are "", so the fields start empty. They are only
        // filled after a password login whose user info request returned code 0.
        phone.setText(usernameString);
        password.setText(passwordString);
    }

    @Override
    public void onClick(View v) {
        // This test stands apart from the else-if chain below, but v is a single view, so at most
        // one branch acts per click.
        if (rightBtn1 == v) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
        if (v == login) {
            mPhone = phone.getText().toString();
            mPassword = password.getText().toString();
            // Both fields must be non-empty, otherwise only a toast is shown and no request is
            // sent.
            if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mPassword)) {
                ToastFactory.showToast(mContext, getString(R.string.toast_LoginActivity));
            } else {
                requestLogin();
            }
        } else if (v == forgetPassword) {// 忘记密码
            startActivity(new Intent(this, PasswordFindActivity.class));
        } else if(v == weixin){//微信
            if (mWeixinAPI.isWXAppInstalled()) {
                // Asks for the snsapi_userinfo scope and tags the request with MyConstants.login
                // as its state. Nothing in this class receives the reply.
                SendAuth.Req req = new SendAuth.Req();
                req.scope ="snsapi_userinfo";
                req.state = MyConstants.login;
                mWeixinAPI.sendReq(req);
            } else {
                ToastFactory.showToast(mActivity, "请安装微信");
            }

        }else if(v==weibo){
            bangdingWeibo();
        }else if(v==qqLogin){
            bangdingQQ();
        }
    }

    /**
     * The dialog is shown before OAuth starts. It is cancelled on error, on cancel, or when the
     * profile fetch starts, and bangDingLogin then shows its own dialog.
     */
    private void bangdingQQ() {
        showDialog();
        mController.doOauthVerify(this, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
                cancelDialog();
                ToastFactory.showToast(getString(R.string.get_user_info_error));
            }

            @Override
            public void onComplete(final Bundle value, final SHARE_MEDIA platform) {
                // Second step: after OAuth completes, the profile is fetched. The OAuth bundle
                // value is captured for the token and uid.
                mController.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new SocializeListeners.UMDataListener() {
                    @Override
                    public void onStart() {
                        MMLog.v("onStart");
                        cancelDialog();
                    }

                    @Override
                    public void onComplete(int status, Map<String, Object> info) {
                        try {
                            if (status == 200 && info != null) {
                                StatisticsManager.onEvent(mActivity, "login", "QQ");
                                LoginUserInfo mLoginUserInfo = new LoginUserInfo();
                                // The token and uid come from the OAuth bundle with "" as their
                                // default. The nickname and avatar come from info, where a missing
                                // key makes toString throw, and that is caught below as a user
                                // info error.
                                mLoginUserInfo.access_token = value.getString("access_token", "");
                                mLoginUserInfo.nickname = info.get("screen_name").toString();
                                mLoginUserInfo.openid = value.getString("uid", "");
                                mLoginUserInfo.url = info.get("profile_image_url").toString();
                                mLoginUserInfo.provider = MyConstants.qqsession;

                                bangDingLogin(mLoginUserInfo);
                            } else {
                                ToastFactory.showToast("error" + status);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastFactory.showToast(getString(R.string.get_user_info_error));
                        }
                        // Runs after the try regardless of its result. On success it logs every
                        // key=value pair of info under the tag "TestData"; otherwise it shows the
                        // status toast.
                        if (status == 200 && info != null) {
                            StringBuilder sb = new StringBuilder();
                            Set<String> keys = info.keySet();
                            for (String key : keys) {
                                sb.append(key + "=" + info.get(key) + "\r\n");
                            }
                            Log.d("TestData", sb.toString());
                        } else {
                            ToastFactory.showToast("error" + status);
                        }
                    }
                });
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                cancelDialog();
            }
        });
    }

    private void bangdingWeibo(){
        // The Sina SSO handler is set on the shared config before every Sina attempt.
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        mController.doOauthVerify(this, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // Unlike the QQ flow, here the dialog appears only once the auth listener's
                // onStart fires.
                showDialog();
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
                ToastFactory.showToast(e.getMessage());
                cancelDialog();
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA platform) {//授权成功获取用户openId，并把数据传入后台
                // A null bundle or an empty uid stops the flow with a user info error and no
                // profile fetch.
                if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
                    mController.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, new SocializeListeners.UMDataListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete(int status, final Map<String, Object> info) {
                            // The dialog is closed before the status check, so it is gone on every
                            // data outcome. A success then opens bangDingLogin's own dialog.
                            cancelDialog();
                            try {
                                if (status == 200 && info != null) {
                                    StatisticsManager.onEvent(mActivity, "login", "weibo");
                                    LoginUserInfo mLoginUserInfo = new LoginUserInfo();
                                    // All four values come from the profile map, not the OAuth
                                    // bundle as in the QQ flow, so a missing key throws and is
                                    // caught below.
                                    mLoginUserInfo.access_token = info.get("access_token").toString();
                                    mLoginUserInfo.nickname = info.get("screen_name").toString();
                                    mLoginUserInfo.openid = info.get("uid").toString();
                                    mLoginUserInfo.url = info.get("profile_image_url").toString();
                                    mLoginUserInfo.provider = MyConstants.wbsession;
                                    bangDingLogin(mLoginUserInfo);
                                } else {
                                    ToastFactory.showToast("error" + status);
                                }
                            } catch (Exception e) {
                                ToastFactory.showToast(getString(R.string.get_user_info_error));
                            }
                        }
                    });
                } else {
                    ToastFactory.showToast(getString(R.string.get_user_info_error));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                cancelDialog();
            }

        });
    }

    /**
     * Expects mPhone and mPassword to be set and non-empty by onClick. The password is sent only
     * as MD5.MD5Encode of the typed text.
     */
    private void requestLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("username", mPhone);
        params.put("password", MD5.MD5Encode(mPassword));
        showDialog(getString(R.string.dialog_LoginActivity));
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL + url1, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            final LoginResult mData=new Gson().fromJson(response.toString(),LoginResult.class);
                            if (mData.code == 0) {
                                // Login data is saved before the user info request, which is sent
                                // with an empty parameter map.
                                mApplication.saveLogin(mData.data);
                                final Map<String, String> params = new HashMap<>();
                                mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.HOUSE_BASE_URL
                                        + "/wechatapp/Manage/userInfo", params, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        MMLog.v(response.toString());
                                        UserInfoResult mResult=new Gson().fromJson(response.toString(),UserInfoResult.class);
                                        if(mResult.code==0){
                                            // Re-reads the inputs at response time. These local
                                            // copies shadow the fields, so the saved values are
                                            // whatever the fields hold now, in plain text.
                                            String mPhone = phone.getText().toString();
                                            String mPassword = password.getText().toString();
                                            SharedPreferencesUtils.setParam(mContext, "username", mPhone);
                                            SharedPreferencesUtils.setParam(mContext, "password", mPassword);
                                            mApplication.saveUserInfo(mResult.data);
                                            StatisticsManager.onEvent(mActivity, "login", "91flight");
                                            if (!StringUtils.isKong(mPhone) && mPhone.contains("@")) {//是邮箱
                                                MobclickAgent.onProfileSignIn("email", mApplication.getLogin().im.userId);
                                            } else {
                                                MobclickAgent.onProfileSignIn("phone", mApplication.getLogin().im.userId);
                                            }
                                            ToastFactory.showToast(mContext, getString(R.string.toast1_LoginActivity));
                                            cancelDialog();

                                            // The dialog is already cancelled here, and
                                            // LoginSuccessEvent then leads to loginedFinishThis.
                                            mEventBus.post(new LoginSuccessEvent());
                                            mEventBus.post(new RefreshUserInfoEvent(mApplication.getUserInfo()));
                                        }else{
                                            ToastFactory.showToast(mApplication,  mResult.message);
                                            cancelDialog();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastFactory.showNetToast(mApplication);
                                        cancelDialog();
                                    }
                                }));
                            } else {
                                // A non-zero login code posts LoginFailEvent. The server message
                                // is shown only when mApplication.isZh; otherwise a fixed local
                                // string is used.
                                LoginFailEvent event = new LoginFailEvent();
                                mEventBus.post(event);
                                if(mApplication.isZh) {
                                    ToastFactory.showToast(mContext, mData.message);
                                }else{
                                    ToastFactory.showToast(mContext, getString(R.string.toast2_LoginActivity));
                                }
                                cancelDialog();
                            }
                        } catch (Exception e) {
                            // Reached when the response body cannot be parsed into LoginResult or
                            // saving it throws. The outcome is the same as a failure code, with a
                            // network toast instead.
                            LoginFailEvent event = new LoginFailEvent();
                            mEventBus.post(event);
                            ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                            cancelDialog();
                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Transport failure of the first request: same failure event, with the
                        // generic network toast.
                        LoginFailEvent event = new LoginFailEvent();
                        mEventBus.post(event);
                        ToastFactory.showNetToast(mContext);
                        cancelDialog();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed=true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed=false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the activity result to the SSO handler that mController has registered for this
        // request code. Codes with no handler are ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(USER_SKIPPED_LOGIN_KEY, userSkippedLogin);
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // Only LoginSuccessEvent is acted on here; every event still goes to super first.
        if(mEvent instanceof LoginSuccessEvent){
            loginedFinishThis();
        }
    }

    /**
     * Routing is decided by the "meChatType" extra. When StringUtils.isKong holds for it, the
     * optional trueIntent is started and the activity finishes. For "flight", the "onlineConfig"
     * map goes to flightOnlineSupportURL and the activity stays open. Any other value does
     * nothing.
     */
    private void loginedFinishThis() {
        Intent intent = getIntent();
        String meChatType = intent.getStringExtra("meChatType");
        if (StringUtils.isKong(meChatType)) {
            if(trueIntent!=null) {
                // Pinning the intent to this app's package means startActivity can only resolve it
                // to a component inside this app.
                trueIntent.setPackage(getPackageName());
                startActivity(trueIntent);
            }
            finish();
        } else if (meChatType.equals("flight")) {
            // The extra is cast unchecked to Map<String, String>; a missing extra arrives as null.
            Map<String, String> mapFlight = (Map<String, String>) intent.getSerializableExtra("onlineConfig");
            mApplication.flightOnlineSupportURL(mapFlight, mActivity);
        }
    }
}
