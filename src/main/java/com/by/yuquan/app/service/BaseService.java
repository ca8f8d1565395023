/*
 * Sends a request as a JSON object of string fields to HOST plus path on a new thread, and hands
 * the parsed answer to the listener on that thread. Parsing keeps whole numbers as Longs and turns
 * every JSON object into a HashMap, so callers can cast the maps and compare codes as text. A
 * failure in sending or reading reaches fail as a map that holds only msg.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts JSON to the server at preference HOST off the main thread and hands the answer on as a
 * HashMap whose objects are HashMaps, arrays ArrayLists and whole numbers Longs.
 */
public class BaseService {
    /**
     * With LONG_OR_DOUBLE, a 0 parses as Long 0 rather than Double 0.0.
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    protected final Context context;

    protected BaseService(Context context) {
        // The application context is kept, so a pending request holds no activity.
        this.context = context.getApplicationContext();
    }

    public static String host(Context context) {
        return String.valueOf(SharedPreferencesUtils.get(context, "HOST", context.getString(R.string.host)));
    }

    protected String stored(String key) {
        return String.valueOf(SharedPreferencesUtils.get(context, key, ""));
    }

    /** params are names and values in turn. */
    protected void post(final String path, final OnLoadListener<HashMap> listener, final String... params) {
        // Read on the calling thread, once per request, so a HOST change applies from the next
        // post.
        final String host = host(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> body = new HashMap<>();
                // Taken in pairs: ("field", "nickname", "value", "x") becomes {field: nickname,
                // value: x}.
                for (int i = 0; i < params.length; i += 2) {
                    body.put(params[i], params[i + 1]);
                }
                HashMap answer;
                try {
                    URLConnection connection = new URL(host + path).openConnection();
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                    // Gson builds LinkedTreeMaps for objects; toHashMaps copies them into the
                    // HashMaps that callers cast to.
                    answer = (HashMap) toHashMaps(GSON.fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), Object.class));
                } catch (Exception e) {
                    HashMap<String, Object> msg = new HashMap<>();
                    msg.put("msg", e.toString());
                    listener.fail(msg);
                    return;
                }
                // Called outside the try, so an exception thrown by the listener is not reported
                // as fail.
                listener.success(answer);
            }
        }).start();
    }

    private static Object toHashMaps(Object value) {
        if (value instanceof Map) {
            HashMap<Object, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(entry.getKey(), toHashMaps(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toHashMaps(item));
            }
            return list;
        }
        return value;
    }
}
