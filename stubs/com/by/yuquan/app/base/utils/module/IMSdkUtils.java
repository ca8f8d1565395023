package com.by.yuquan.app.base.utils.module;

import android.content.Context;

import com.by.yuquan.base.SharedPreferencesUtils;

/** Stand-in for the IM service's SDK, which is not served here: keeps the stored user as logged in. */
public class IMSdkUtils {
    public static String loggedInUser;

    public static void initBYIm(Context context) {
        loggedInUser = String.valueOf(SharedPreferencesUtils.get(context, "USERID", ""));
    }
}
