/*
 * Checks that the tab screen shows two entries from the bundled tab list, with the second titled
 * as the settings tab, and that clicking it starts the settings screen.
 */
package com.by.yuquan.app;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.myselft.setting.SettingMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainTabAcitivityTest extends AppTestBase {
    @Test
    public void showsTheDefaultTabsAndOpensSettings() throws Exception {
        MainTabAcitivity activity = start(MainTabAcitivity.class).get();
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getChildCount());
        assertEquals("设置", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(SettingMainActivity.class.getName(), started(activity));
    }
}
