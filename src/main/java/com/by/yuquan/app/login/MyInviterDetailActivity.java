/*
 * Shows who owns an invite code and then either logs in by phone number and SMS code or binds that
 * phone to an account, as an intent flag decides. dealData reads all inputs from the intent once,
 * creates the handler and fetches the inviter's nickname and avatar. A tap on the next button runs
 * checkUserInfoToast or requestBind. On a reply code of "0", each of these posts to the handler,
 * saves the returned user map and its token, uid, mobile and referrer to shared preferences, sets
 * push tags and alias, and then leaves the screen. The handler must exist before any request,
 * because every success callback posts to it.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every field below is filled from the intent in dealData and is only read afterwards, so the
 * inputs stay as the previous screen sent them.
 */
public class MyInviterDetailActivity extends BaseActivity {
    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.rl_go_next)
    RelativeLayout rlGoNext;
    /**
     * Created in dealData, which runs from onCreate on the main thread, so the Runnables posted to
     * it touch views on the UI thread.
     */
    private Handler handler;
    private String mobile;
    private String sms_code;
    private String invite_code;
    private String azd_code;
    private String countryCode;
    /**
     * Picks the request the next button sends: true binds the phone, and false, the default when
     * the extra is absent, logs in.
     */
    private boolean isBind;
    /**
     * When non-empty, requestBind sends this as the access token in place of the stored TOKEN.
     */
    private String WxIntoToken;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inviter_detail);
        // Views are bound before dealData starts the request whose callback writes to tvName,
        // tvDes and rivImg.
        unbinder = ButterKnife.bind(this);
        dealData();

    }

    @Override

    public void onClick(View v) {

    }

    private void dealData() {
        // Must be assigned before requestInviterData, since that request's success callback posts
        // to it.
        handler = new Handler();
        mobile = getIntent().getStringExtra("mobile");
        sms_code = getIntent().getStringExtra("sms_code");
        invite_code = getIntent().getStringExtra("invite_code");
        azd_code = getIntent().getStringExtra("azd_code");
        countryCode = getIntent().getStringExtra("countryCode");
        isBind = getIntent().getBooleanExtra("isBind", false);
        WxIntoToken = getIntent().getStringExtra("WxIntoToken");
        requestInviterData();
    }

    private void requestInviterData() {
        // The invite code from the intent is the only key sent, and the callback listener is
        // wrapped together with this activity.
        LoginService.getInstance(this).getInviteInfo(invite_code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If data is not a HashMap, the cast throws, the catch below logs it,
                            // and the layout keeps its default content.
                            HashMap data = (HashMap) msg.get("data");
                            if (data != null && data.size() > 0) {
                                // String.valueOf turns a missing key into the text "null", which
                                // would then be shown as the name.
                                String nickname = String.valueOf(data.get("nickname"));
                                String pic = String.valueOf(data.get("avatar"));
                                tvName.setText(nickname);
                                // The description is "invites you to join" followed by this app's
                                // name.
                                tvDes.setText("邀请您加入" + AppUtils.getAppName(MyInviterDetailActivity.this));
                                // Caches the decoded image on disk and keeps the memory cache
                                // enabled.
                                RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
                                // A null URL shows the logo as fallback and a failed load shows it
                                // as error. The image is decoded at 200x200, and a 20%-scale
                                // thumbnail is shown while the full image loads.
                                Glide.with(MyInviterDetailActivity.this).load(pic).apply(options).fallback(R.mipmap.logo).error(R.mipmap.logo)
                                        .override(200, 200).thumbnail(0.2f)
                                        .into(rivImg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // A failed lookup leaves the screen without a name or avatar, and the buttons still
            // work.
            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    /**
     * Checks the mobile number and SMS code passed in the intent before any network call. Each
     * failed check shows a toast and returns without sending anything.
     */
    private void checkUserInfoToast() {
        if (!PhoneUtil.isMobileNO(mobile)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(sms_code)) {
            Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends all five intent values, with azd_code passed in its own position.
        LoginService.getInstance(this).myMobileLogin(mobile, sms_code, invite_code, azd_code, countryCode, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // Compares the string form of the code, so both the string "0" and the integer 0
                // pass. Any other code does nothing here.
                if ("0".equals(String.valueOf(msg.get("code")))) {
                    //请求登录操作
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If data is absent, the first get below throws after USERINFO is
                                // written, and the outer catch stops before the screen closes.
                                HashMap mSelfInfo = (HashMap) msg.get("data");
                                //保存用户信息
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERINFO", new Gson().toJson(mSelfInfo));
                                // Each value is saved as its string form, so a missing key is
                                // stored as "null".
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "TOKEN", String.valueOf(mSelfInfo.get("token")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERID", String.valueOf(mSelfInfo.get("uid")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "MOBILE", String.valueOf(mSelfInfo.get("mobile")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "REFERRER", String.valueOf(mSelfInfo.get("referrer")));
                                // Has its own try so an IM setup failure does not stop the push
                                // setup or the finish.
                                try {
                                    IMSdkUtils.initBYIm(MyInviterDetailActivity.this);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    //设置极光推送
                                    ArrayList<String> tags = (ArrayList<String>) mSelfInfo.get("push_tags");
                                    JpushLoginUtils.getInstance(MyInviterDetailActivity.this).setJpushTags(tags);
                                    JpushLoginUtils.getInstance(MyInviterDetailActivity.this).setAlias(String.valueOf(mSelfInfo.get("uid")));
                                } catch (Exception e) {

                                }
                                //上传邀请人ID
                                MySelfService.getInstance(MyInviterDetailActivity.this).postInvitationData(new OnLoadListener<HashMap>() {
                                    @Override
                                    public void success(HashMap msg) {

                                    }

                                    @Override
                                    public void fail(HashMap msg) {

                                    }
                                });
                                // Hands code 1106 back to the activity that started this one for a
                                // result. It must come before finish for the caller to receive it.
                                setResult(1106);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }

            @Override
            public void fail(HashMap msg) {
                // A failed login only logs, and the user stays on this screen.
                Log.e("ASD", "============");
            }
        }, this));
    }


    /**
     * One handler serves both views, told apart by view id.
     */
    @OnClick({R.id.rl_go_next, R.id.tv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_go_next:
                if (isBind) {
                    // azd_code goes into requestBind's invite_nick parameter.
                    requestBind(mobile, sms_code, invite_code, azd_code);
                } else {
                    checkUserInfoToast();
                }
                break;
            case R.id.tv_return:
                finish();
                break;
        }
    }

    /**
     * invite_nick carries whatever the caller passes. From onViewClicked that is azd_code.
     */
    public void requestBind(String mobile, String sms_code, String invite_code, String invite_nick) {
        String access_token;
        // For example, when WxIntoToken is null or "", the TOKEN saved by an earlier login is
        // used, and "" is used if none is stored.
        if (TextUtils.isEmpty(WxIntoToken)) {
            access_token = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
        } else {
            access_token = WxIntoToken;
        }
        // countryCode comes from the field, not from a parameter, so it always matches the intent.
        LoginService.getInstance(this).myBindMobile(access_token, mobile, sms_code, invite_code, invite_nick,countryCode, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // Uses the same string-form check on code "0" as the login path.
                if ("0".equals(String.valueOf(msg.get("code")))) {
                    //请求登录操作
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap mSelfInfo = (HashMap) msg.get("data");
                                //保存用户信息
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERINFO", new Gson().toJson(mSelfInfo));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "TOKEN", String.valueOf(mSelfInfo.get("token")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERID", String.valueOf(mSelfInfo.get("uid")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "MOBILE", String.valueOf(mSelfInfo.get("mobile")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "REFERRER", String.valueOf(mSelfInfo.get("referrer")));
                                try {
                                    //设置极光推送
                                    ArrayList<String> tags = (ArrayList<String>) mSelfInfo.get("push_tags");
                                    JpushLoginUtils.getInstance(MyInviterDetailActivity.this).setJpushTags(tags);
                                    JpushLoginUtils.getInstance(MyInviterDetailActivity.this).setAlias(String.valueOf(mSelfInfo.get("uid")));
                                } catch (Exception e) {

                                }
                                //判断底部tab 绑过 1个 还是  多个
                                LinkedTreeMap<String, Object> schemes = BottonTabUtils.isOneTab();
                                // A non-null result means exactly one bottom tab, so its scheme is
                                // opened directly; in both branches this screen is then closed.
                                if (schemes != null) {
                                    //是一个
                                    ActivityManager.getInstance().startActivity(MyInviterDetailActivity.this, schemes);
                                } else {
                                    // With several tabs the main tab activity is started, with no
                                    // result code set.
                                    Intent intent = new Intent(MyInviterDetailActivity.this, MainTabAcitivity.class);
                                    startActivity(intent);
                                }
                                finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }
}
