/*
 * Login requests: each method posts its arguments as same-named fields to a login path, and the
 * answer reaches the listener on the request thread.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class LoginService extends BaseService {
    private LoginService(Context context) {
        super(context);
    }

    public static LoginService getInstance(Context context) {
        // Each call makes a new service, which keeps only the application context.
        return new LoginService(context);
    }

    public void getInviteInfo(String invite_code, OnLoadListener<HashMap> listener) {
        post("login/invite_info", listener, "invite_code", invite_code);
    }

    public void myMobileLogin(String mobile, String sms_code, String invite_code, String azd_code, String countryCode, OnLoadListener<HashMap> listener) {
        post("login/mobile", listener, "mobile", mobile, "sms_code", sms_code, "invite_code", invite_code, "azd_code", azd_code, "countryCode", countryCode);
    }

    public void myBindMobile(String access_token, String mobile, String sms_code, String invite_code, String invite_nick, String countryCode, OnLoadListener<HashMap> listener) {
        // Here the caller passes access_token in, unlike MySelfService, which reads the stored
        // TOKEN.
        post("login/bind_mobile", listener, "access_token", access_token, "mobile", mobile, "sms_code", sms_code, "invite_code", invite_code, "invite_nick", invite_nick, "countryCode", countryCode);
    }
}
