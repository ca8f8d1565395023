package com.by.yuquan.app.component.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** The bottom tabs, each a title and the scheme that it opens, read from assets when the app starts. */
public class BottonTabUtils {
    public static ArrayList<LinkedTreeMap<String, Object>> tabs = new ArrayList<>();

    public static void load(Context context) {
        try {
            tabs = new Gson().fromJson(new InputStreamReader(context.getAssets().open("bottom_tabs.json"), "UTF-8"), ArrayList.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The scheme of the only tab, or null when there are several. */
    public static LinkedTreeMap<String, Object> isOneTab() {
        return tabs.size() == 1 ? (LinkedTreeMap<String, Object>) tabs.get(0).get("scheme") : null;
    }
}
