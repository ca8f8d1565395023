/*
 * Stores every value as a string in the app-private "config" preferences: put(true) saves "true"
 * and a null value saves "null", and get stringifies its default too, so it returns a String.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        preferences(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return preferences(context).getString(key, String.valueOf(defaultValue));
    }
}
