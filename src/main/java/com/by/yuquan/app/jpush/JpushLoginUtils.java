package com.by.yuquan.app.jpush;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

import stub.PushClient;

/** Registers the user's tags and alias with the push service, and stops or resumes it. */
public class JpushLoginUtils {
    private static final JpushLoginUtils INSTANCE = new JpushLoginUtils();

    public static JpushLoginUtils getInstance(Context context) {
        return INSTANCE;
    }

    public void setJpushTags(ArrayList<String> tags) {
        PushClient.tags = new HashSet<>(tags);
    }

    public void setAlias(String alias) {
        PushClient.alias = alias;
    }

    public void setPushStopped(boolean stopped) {
        PushClient.stopped = stopped;
    }
}
