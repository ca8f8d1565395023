/*
 * Logs in through the inviter screen before each test, then opens settings for that user, who is
 * the stub's third user. The tests cover view binding and unbinding, the mobile row, nickname
 * editing through the dialog, the weixin bind, reminder toggles, the version check, cache clearing
 * and logging out. They read the stub's users, toasts and preferences.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import butterknife.Unbinder;
import stub.PushClient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingMainActivityTest extends AppTestBase {
    private ActivityController<SettingMainActivity> controller;
    private SettingMainActivity settings;

    @Before
    public void logInAndOpen() throws Exception {
        logIn();
        controller = start(SettingMainActivity.class);
        settings = controller.get();
    }

    @Test
    public void bindsEveryViewShowsTheUserRoutesClicksAndUnbinds() throws Exception {
        // Every View-typed field of the screen is filled while the screen is bound.
        assertViewFields(true);
        click(settings, R.id.bingding_mobile_layout);
        // The logged-in user already has a mobile, so the row only reports it.
        assertEquals("已绑定手机号 13912345678", ShadowToast.getTextOfLatestToast());
        // Read by reflection, because the field is protected in another package.
        Field unbinder = BaseActivity.class.getDeclaredField("unbinder");
        unbinder.setAccessible(true);
        Unbinder binding = (Unbinder) unbinder.get(settings);
        controller.destroy();
        // Destroying runs onDestroy, whose unbind clears every view field; a second unbind then
        // throws.
        assertViewFields(false);
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    private void assertViewFields(boolean bound) throws IllegalAccessException {
        // getDeclaredFields covers only this class's own fields, and the field name labels any
        // failure.
        for (Field field : SettingMainActivity.class.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                assertEquals(field.getName(), bound, field.get(settings) != null);
            }
        }
    }

    @Test
    public void editsTheNicknameThroughTheDialog() throws Exception {
        click(settings, R.id.changeNickname);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("新昵称");
        // The positive button sends the nickname, and settle waits for the answer to be drawn.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Index 2 is the user that logIn created.
        assertEquals("新昵称", server.users.get(2).get("nickname"));
        assertEquals("新昵称", settings.nicheng_text.getText().toString());
    }

    @Test
    public void bindsWeChatThroughSignIn() throws Exception {
        click(settings, R.id.bingding_wx_layout);
        // The value carries the user's id, 10003, after the weixin prefix; the rest of it is not
        // checked.
        assertTrue(String.valueOf(server.users.get(2).get("weixin")).startsWith("weixin:10003:"));
        assertEquals("已绑定", settings.weixin_binding_right_txt.getText().toString());
    }

    @Test
    public void turnsMessageRemindersOffAndOn() throws Exception {
        // Each click toggles the stored flag and the push client's stopped state.
        click(settings, R.id.messageremind_layout);
        assertTrue(PushClient.stopped);
        assertEquals("消息提醒已关闭", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.messageremind_layout);
        assertFalse(PushClient.stopped);
        assertEquals("消息提醒已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksForANewerVersion() throws Exception {
        click(settings, R.id.checkappupdate);
        assertEquals("发现新版本 1.2.0", ShadowToast.getTextOfLatestToast());
        // With the stub's version equal to the shown version name, the check reports that the app
        // is current.
        server.version = "1.0.0";
        click(settings, R.id.checkappupdate);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearsTheCache() throws Exception {
        File cached = new File(settings.getCacheDir(), "images/a.png");
        cached.getParentFile().mkdirs();
        // A 4096-byte file in a subfolder checks that the recursion reaches nested files.
        new FileOutputStream(cached).write(new byte[4096]);
        click(settings, R.id.setting_clear);
        assertFalse(cached.exists());
        // The emptied folders remain but add no bytes, so the size reads 0 B.
        assertEquals("0 B", settings.totalcachesize.getText().toString());
    }

    @Test
    public void logsOut() throws Exception {
        click(settings, R.id.exit_login);
        assertEquals("", stored("TOKEN"));
        assertEquals("", stored("USERINFO"));
        assertTrue(settings.isFinishing());
    }
}
