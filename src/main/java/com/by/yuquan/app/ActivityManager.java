/*
 * Holds one shared instance that opens an activity named by a scheme map: the map's "activity"
 * entry, as text, becomes a class name within the given context's package.
 */
package com.by.yuquan.app;

import android.content.Context;
import android.content.Intent;

import com.google.gson.internal.LinkedTreeMap;

public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /** Starts the activity whose class name the scheme gives under "activity". */
    public void startActivity(Context context, LinkedTreeMap<String, Object> scheme) {
        context.startActivity(new Intent().setClassName(context, String.valueOf(scheme.get("activity"))));
    }
}
