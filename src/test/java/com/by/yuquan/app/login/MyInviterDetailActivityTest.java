/*
 * Drives the inviter screen against the stub server: showing the inviter for an invite code,
 * logging in by mobile and code, refusing bad input, binding a mobile to a stored token and then
 * opening the tab screen or the only tab, and returning. Each test inspects stored preferences,
 * the state the stub recorded, toasts and the screen's result.
 */
package com.by.yuquan.app.login;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.by.yuquan.app.*;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stub.PushClient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyInviterDetailActivityTest extends AppTestBase {
    @Test
    public void showsTheInviter() throws Exception {
        MyInviterDetailActivity activity = start(MyInviterDetailActivity.class, "invite_code", "LXY2026").get();
        assertEquals("林小雨", activity.tvName.getText().toString());
        assertEquals("邀请您加入示例应用", activity.tvDes.getText().toString());
        Bitmap avatar = ((BitmapDrawable) activity.rivImg.getDrawable()).getBitmap();
        // The cast needs a bitmap drawable in the image view; its top-left pixel is compared with
        // an expected opaque color.
        assertEquals(0xFFDC3C28, avatar.getPixel(0, 0));
    }

    @Test
    public void logsInStoresTheUserAndReturns1106() throws Exception {
        MyInviterDetailActivity activity = logIn();
        // The uid that the login stored is expected in the IM login, the push alias and the
        // server's invitation record, next to inviter 10001.
        String uid = stored("USERID");
        assertEquals("13912345678", stored("MOBILE"));
        assertEquals(uid, IMSdkUtils.loggedInUser);
        assertEquals(uid, PushClient.alias);
        assertTrue(PushClient.tags.contains("invited_by_10001"));
        assertEquals("10001", server.invitations.get(uid));
        // A login ends the screen with result code 1106.
        assertEquals(1106, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedLoginsStoreNothingAndLeaveTheScreenOpen() throws Exception {
        // A number starting with 12 falls outside 13 to 19, and a missing code is caught too;
        // neither reaches login/mobile.
        click(start(MyInviterDetailActivity.class, "mobile", "12345678901", "sms_code", "2468").get(), R.id.rl_go_next);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(start(MyInviterDetailActivity.class, "mobile", "13912345678").get(), R.id.rl_go_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.contains("login/mobile"));
        // The server refuses a code that is not 4 to 6 digits: a non-zero code.
        MyInviterDetailActivity activity = start(MyInviterDetailActivity.class, "mobile", "13912345678", "sms_code", "24").get();
        click(activity, R.id.rl_go_next);
        // A refused login stores no token and keeps the screen open.
        assertEquals("", stored("TOKEN"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bindsTheMobileWithTheStoredTokenThenOpensTheTabsOrTheOnlyTab() throws Exception {
        MyInviterDetailActivity activity = bind();
        // The bind lands on the server's second user, whose id becomes USERID.
        assertEquals("13700000002", server.users.get(1).get("mobile"));
        assertEquals("10002", stored("USERID"));
        assertEquals(MainTabAcitivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        // Keeping only the second tab makes it the sole tab, so a bind opens that tab's scheme
        // screen directly.
        BottonTabUtils.tabs = new ArrayList<>(BottonTabUtils.tabs.subList(1, 2));
        activity = bind();
        assertEquals(SettingMainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    private MyInviterDetailActivity bind() throws Exception {
        // The bind is expected to send this stored token, so it is set before the screen starts.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "TOKEN", "wx-token-10002");
        MyInviterDetailActivity activity = start(MyInviterDetailActivity.class,
                "mobile", "13700000002", "sms_code", "1357", "isBind", "true").get();
        click(activity, R.id.rl_go_next);
        return activity;
    }

    @Test
    public void returnFinishes() throws Exception {
        MyInviterDetailActivity activity = start(MyInviterDetailActivity.class).get();
        click(activity, R.id.tv_return);
        assertTrue(activity.isFinishing());
    }
}
