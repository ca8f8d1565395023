/*
 * Reads the bottom tab list from assets once, as the application is created.
 */
package com.by.yuquan.app;

import android.app.Application;

import com.by.yuquan.app.component.util.BottonTabUtils;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BottonTabUtils.load(this);
    }
}
