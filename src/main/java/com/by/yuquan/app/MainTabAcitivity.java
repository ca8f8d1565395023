/*
 * Shows one equal-width text entry per bottom tab and, when an entry is clicked, starts the
 * activity that its tab's scheme names. The tab list is the one MainApplication loaded at startup,
 * so it is in place before this screen is created.
 */
package com.by.yuquan.app;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.google.gson.internal.LinkedTreeMap;

/** The launcher: one entry per bottom tab, each opening its tab's scheme. */
public class MainTabAcitivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        LinearLayout tabs = findViewById(R.id.tabs);
        for (LinkedTreeMap<String, Object> tab : BottonTabUtils.tabs) {
            TextView entry = new TextView(this);
            entry.setText(String.valueOf(tab.get("title")));
            // The scheme map rides along as the view tag, and onClick casts it back.
            entry.setTag(tab.get("scheme"));
            entry.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly among the entries.
            tabs.addView(entry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public void onClick(View v) {
        ActivityManager.getInstance().startActivity(this, (LinkedTreeMap<String, Object>) v.getTag());
    }
}
