package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MySelfService extends BaseService {
    private MySelfService(Context context) {
        super(context);
    }

    public static MySelfService getInstance(Context context) {
        return new MySelfService(context);
    }

    /** Uploads the stored REFERRER as the inviter of the user with the stored TOKEN. */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("user/invitation", listener, "access_token", stored("TOKEN"), "referrer", stored("REFERRER"));
    }

    /** Sets one field of the stored TOKEN's user; the answer's data is the user. */
    public void updateUserInfo(String field, String value, OnLoadListener<HashMap> listener) {
        post("user/update", listener, "access_token", stored("TOKEN"), "field", field, "value", value);
    }

    public void getNewestVersion(OnLoadListener<HashMap> listener) {
        post("app/version", listener);
    }
}
