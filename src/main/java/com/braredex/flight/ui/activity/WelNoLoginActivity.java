/*
 * Shows the welcome screen for users who are not signed in: a three-page intro pager, plus
 * register, phone login and WeChat login buttons. Register and login open WelTypePhoneActivity
 * with action types 0 and 2. WeChat login sends an auth request, and wechatLogin handles the
 * SendAuth.Resp event that comes back. That handler chains the WeChat token and profile requests,
 * the server's third-party login and a user-info query, sharing results through the accessToken
 * and userInfo fields. When the chain succeeds it posts EmptyHolderL, and loginSuccess then
 * registers the installation and opens MainActivity.
 */
package com.braredex.flight.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import okhttp3.ResponseBody;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.welrofen.network.ApiEndpoints;
import com.welrofen.network.BaseActivity;
import com.welrofen.network.CustomApplication;
import com.welrofen.network.R;
import com.braredex.flight.data.Data;
import com.braredex.flight.data.Login;
import com.braredex.flight.data.ThreePartLoginUserInfo;
import com.braredex.flight.data.UserInfo;
import com.braredex.flight.data.WXAccessToken;
import com.braredex.flight.data.WXUserInfo;
import com.braredex.flight.holder.EmptyHolderL;
import com.braredex.flight.network.ApiException;
import com.braredex.flight.ui.view.ViewPagerPointView;
import com.braredex.flight.util.ToastUtils;
import com.braredex.flight.util.UserUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WelNoLoginActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.register)
    RelativeLayout register;
    @BindView(R.id.login)
    RelativeLayout login;
    @BindView(R.id.wechat_login)
    TextView wechatLogin;
    @BindView(R.id.activity_no_login)
    LinearLayout activityNoLogin;
    @BindView(R.id.viewPagerPoint)
    ViewPagerPointView viewPagerPoint;

    /**
     * Supplies the intro pages. The three resource arrays are indexed by the same position, so
     * they must stay equal in length and agree with getCount.
     */
    class MyAdapter extends PagerAdapter {

        int[] titleResIds = new int[]{
                R.string.nologin_title1,
                R.string.nologin_title2,
                R.string.nologin_title3,
        };
        int[] contentResIds = new int[]{
                R.string.nologin_content1,
                R.string.nologin_content2,
                R.string.nologin_content3,
        };
        int[] imageResIds = new int[]{
                R.drawable.img_nologin_1,
                R.drawable.img_nologin_2,
                R.drawable.img_nologin_3,
        };

        @Override
        public int getCount() {
            // Fixed at 3 to match the resource arrays; a larger count would index past their ends
            // in instantiateItem.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and then added to the container, so destroyItem can remove
            // this same view by reference.
            View view = View.inflate(container.getContext(), R.layout.item_no_login_layout, null);
            ViewHolder holder = new ViewHolder(view);
            holder.title1.setText(titleResIds[position]);
            holder.content.setText(contentResIds[position]);
            holder.img.setImageResource(imageResIds[position]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        class ViewHolder {
            @BindView(R.id.title1)
            TextView title1;
            @BindView(R.id.content)
            TextView content;
            @BindView(R.id.img)
            ImageView img;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_no_login);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so the WeChat button follows whether
        // WeChat is installed each time the screen returns.
        wxApi = CustomApplication.instance.wxApi;
        boolean wxInstalled = wxApi.isWXAppInstalled();
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        wechatLogin.setVisibility(wxInstalled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Latest scroll state and page index reported by the pager; updateButtonStates reads both.
     */
    public int scrollState;
    public int pageIndex;

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        viewPager.setAdapter(new MyAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during a scroll, with position being the page on the left.
                // While the user drags on the last page, pageIndex therefore stays 2.
                viewPagerPoint.setScrollPosition(positionOffset, position);
                pageIndex = position;
                updateButtonStates();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                updateButtonStates();
            }
        });
    }

    // Buttons show pressed while the user drags on the last page
    private void updateButtonStates() {
        // Example: dragging on the third page sets scrollState to SCROLL_STATE_DRAGGING and
        // pageIndex to 2, so both buttons show pressed. When the pager settles, the state leaves
        // DRAGGING and both buttons are released.
        boolean isFixed = scrollState == ViewPager.SCROLL_STATE_DRAGGING && pageIndex == 2;
        login.setPressed(isFixed);
        register.setPressed(isFixed);
    }

    @Override
    public void loadData(int pageIndex) {
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register: {
                // Action type 0 is registration. WelTypePasswordActivity maps 0 to config.register
                // and 2 to config.login.
                startActivity(WelTypePhoneActivity.createIntent(activity, 0, null));
                break;
            }
            case R.id.login: {
                startActivity(WelTypePhoneActivity.createIntent(activity, 2, null));
                break;
            }
            case R.id.wechat_login: {
                // Scope snsapi_userinfo requests profile access, which the userinfo call in
                // wechatLogin relies on. The state string is sent along with the request.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "bangDingSanFang";
                wxApi.sendReq(req);
                break;
            }
        }
    }

    @Subscribe
    public void loginSuccess(EmptyHolderL holder) {
        // Finishes this screen before opening MainActivity, so it is not left behind the main
        // screen.
        UserUtils.registerInstallation();
        finish();
        startActivity(MainActivity.createIntent(activity, 0));
    }

    // 开始微信登录
    @Subscribe
    public void wechatLogin(final SendAuth.Resp response) {
        // An errCode of 0 means the user approved. Any other code, such as a cancel or denial, is
        // ignored without a message.
        if (response.errCode == 0) {
            // 登录流程step 1
            showDefaultProgress();
            Map<String, String> map = new HashMap<>();
            map.put("appid", ApiEndpoints.wechatAppId);
            map.put("secret", ApiEndpoints.wechatAppSecret);
            map.put("code", response.code);
            map.put("grant_type", "authorization_code");
            // Step 1 exchanges the one-time code for a token. The whole chain runs on an IO
            // thread, and each flatMap starts the next request only after the previous response
            // has arrived.
            config.fetchUrl("https://api.weixin.qq.com/sns/oauth2/access_token", map)
                    .subscribeOn(Schedulers.io())
                    // 登录流程 step 2
                    .flatMap(new Func1<ResponseBody, Observable<ResponseBody>>() {
                        @Override
                        public Observable<ResponseBody> call(ResponseBody resp) {
                            try {
                                // Kept in a field because step 3 and onError read the token,
                                // openid and unionid later.
                                accessToken = gson.fromJson(resp.string(), WXAccessToken.class);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("access_token", accessToken.access_token);
                            map.put("openid", accessToken.openid);
                            return config.fetchUrl("https://api.weixin.qq.com/sns/userinfo", map);
                        }
                    })
                    // 登录流程 step 3
                    .flatMap(new Func1<ResponseBody, Observable<Data<Login>>>() {
                        @Override
                        public Observable<Data<Login>> call(ResponseBody resp) {
                            try {
                                userInfo = gson.fromJson(resp.string(), WXUserInfo.class);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The server login is keyed by the WeChat unionid with provider
                            // "wxsession". The code from the captured SendAuth.Resp is passed
                            // along as well.
                            return config.loginThreePart(accessToken.unionid, "wxsession", response.code);
                        }
                    })
                    .flatMap(new Func1<Data<Login>, Observable<Data<UserInfo>>>() {
                        @Override
                        public Observable<Data<UserInfo>> call(Data<Login> data) {
                            // Saves the login result before the user-info query is issued.
                            UserUtils.setLoginInfo(data.data);
                            // query UserInfo
                            return httpClient.getUserInfo();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Data<UserInfo>>() {

                        @Override
                        public void onError(Throwable e) {
                            com.b.a.a_2.b(e);
                            dismissProgress();
                            // On an ApiException, the WeChat token, avatar URL, nickname and
                            // unionid are passed to WelTypePhoneActivity with action type 1. Any
                            // other error only shows a network-error toast.
                            if (e instanceof ApiException) {
                                ThreePartLoginUserInfo userInfo1 = new ThreePartLoginUserInfo();
                                userInfo1.access_token = accessToken.access_token;
                                userInfo1.url = userInfo.headimgurl;
                                userInfo1.provider = "wxsession";
                                userInfo1.nickname = userInfo.nickname;
                                // The openid field receives the unionid, which is the same id sent
                                // to loginThreePart.
                                userInfo1.openid = accessToken.unionid;
                                startActivity(
                                        WelTypePhoneActivity.createIntent(
                                                activity,
                                                1,
                                                userInfo1));
                            } else {
                                ToastUtils.showNetworkError();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            dismissProgress();
                            // Runs after onNext has stored the user info, so handlers of
                            // EmptyHolderL see both the login and the user info saved.
                            eventBus.post(new EmptyHolderL());
                        }

                        @Override
                        public void onNext(Data<UserInfo> userInfo) {
                            UserUtils.setUserInfo(userInfo.data);
                        }
                    });
        }
    }

    /**
     * Shared by onResume, onClick and the wechatLogin chain. Each WeChat login attempt overwrites
     * accessToken and userInfo.
     */
    public IWXAPI wxApi;
    public WXAccessToken accessToken;
    public WXUserInfo userInfo;
}
