/*
 * Opens the activity named by system properties, with extras from them, and prints every text on
 * screen to standard output.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;

/** Starts an activity against the stub server and prints its texts: see README.md. */
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        ArrayList<String> extras = new ArrayList<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra.")) {
                // extra.mobile becomes the pair mobile and its value; substring(6) drops the
                // prefix "extra.".
                extras.add(name.substring(6));
                extras.add(System.getProperty(name));
            }
        }
        // Without an activity property, the tab screen opens; a class that is not an Activity
        // fails here.
        Class<? extends Activity> type = Class.forName(System.getProperty("activity", MainTabAcitivity.class.getName())).asSubclass(Activity.class);
        Activity activity = start(type, extras.toArray(new String[0])).get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        // Depth-first, each view before its children, so texts print in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
