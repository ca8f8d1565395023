/*
 * Settings screen: it shows the user saved as JSON under USERINFO, the app version and the cache
 * size, and edits them. Text edits go through one input dialog into update, which saves HOST on
 * the device and posts any other field through MySelfService; the user in the answer is saved back
 * to USERINFO and redrawn on the main thread. Other handlers toggle privacy on the server and
 * message reminders locally, check the version, clear the cache or log out. The public handlers
 * are reached through the binding set up in onCreate.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.BaseService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import stub.SignIn;

/** The stored user, edited on the server, and the app's own settings; the checked-in binding binds it. */
public class SettingMainActivity extends BaseActivity {
    /**
     * View fields that the binding fills in onCreate and clears again when onDestroy unbinds.
     */
    LinearLayout right_text_layout;
    TextView right_text;
    TextView userid;
    TextView nicheng_text;
    TextView wxNumber_text;
    ImageView user_logo;
    TextView totalcachesize;
    TextView weixin_right_txt;
    RelativeLayout bingding_mobile_layout;
    TextView bingding_mobile_txt;
    TextView bingding_zfb_txt;
    TextView zfbNumber_text;
    TextView weixin_binding_right_txt;
    TextView versionName;
    TextView taobao_shouquan;
    TextView realname_label;
    TextView realname_text;
    TextView changeRealname;
    RelativeLayout setting_ip;
    /**
     * The current user map; it is never null after onCreate, since showUser swaps null for an
     * empty map.
     */
    private HashMap user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        unbinder = ButterKnife.bind(this);
        // An empty USERINFO parses to null, which showUser turns into an empty user.
        showUser(new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), HashMap.class));
        try {
            versionName.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        totalcachesize.setText(Formatter.formatFileSize(this, cacheSize(getCacheDir(), false)));
    }

    /**
     * Clicks reach the handlers through the binding rather than through this method.
     */
    @Override
    public void onClick(View v) {

    }

    private void showUser(HashMap user) {
        this.user = user == null ? new HashMap() : user;
        userid.setText("ID: " + text("uid"));
        nicheng_text.setText(text("nickname"));
        realname_text.setText(text("realname"));
        wxNumber_text.setText(text("wx_number"));
        zfbNumber_text.setText(text("alipay"));
        bingding_zfb_txt.setText(text("alipay").isEmpty() ? "未绑定" : "已绑定");
        bingding_mobile_txt.setText(text("mobile").isEmpty() ? "未绑定" : text("mobile"));
        weixin_binding_right_txt.setText(text("weixin").isEmpty() ? "未绑定" : "已绑定");
        taobao_shouquan.setText(text("taobao").isEmpty() ? "未授权" : "已授权");
        // Glide shows the logo when loading the avatar fails.
        Glide.with(this).load(text("avatar")).error(R.mipmap.logo).into(user_logo);
    }

    /**
     * Missing or null values read as empty text.
     */
    private String text(String key) {
        Object value = user.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The one input dialog of every edit; HOST is the services' address, any other field the user's. */
    private void input(String title, final String field) {
        final EditText edit = new EditText(this);
        // HOST starts from the stored or default server address; any other field starts from the
        // current user.
        edit.setText("HOST".equals(field) ? BaseService.host(this) : text(field));
        new AlertDialog.Builder(this).setTitle(title).setView(edit).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        update(field, edit.getText().toString(), "已保存");
                    }
                }).show();
    }

    private void update(String field, String value, final String done) {
        // HOST is saved on the device only, and the next post uses it, since BaseService looks the
        // host up for each request.
        if ("HOST".equals(field)) {
            SharedPreferencesUtils.put(this, "HOST", value);
            toast(done);
            return;
        }
        // Wrapped so that the answer is dropped once this screen is finishing or destroyed; Answer
        // then moves it to the main thread.
        MySelfService.getInstance(this).updateUserInfo(field, value, new OnLoadLifefulListener<HashMap>(new Answer() {
            @Override
            void done(HashMap data) {
                // The server answers with the whole updated user, which replaces USERINFO and the
                // shown fields.
                SharedPreferencesUtils.put(SettingMainActivity.this, "USERINFO", new Gson().toJson(data));
                showUser(data);
                toast(done);
            }
        }, this));
    }

    /** Brings a server answer to the main thread: its data when the code is 0, else a toast of its msg. */
    private abstract class Answer implements OnLoadListener<HashMap> {
        abstract void done(HashMap data);

        @Override
        public void success(final HashMap msg) {
            // The listener runs on the request's thread, so views are only touched here.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // BaseService parses whole numbers as Longs, so a code of 0 reads as "0", not
                    // "0.0".
                    if ("0".equals(String.valueOf(msg.get("code")))) {
                        done((HashMap) msg.get("data"));
                    } else {
                        toast(String.valueOf(msg.get("msg")));
                    }
                }
            });
        }

        @Override
        public void fail(HashMap msg) {
            // A failure's msg has no code, so it is toasted.
            success(msg);
        }
    }

    public void onEditBtnClick() {
        changeNickname();
    }

    public void changeNickname() {
        input("昵称", "nickname");
    }

    public void changeRealname() {
        input("真实姓名", "realname");
    }

    public void addWeiNumber() {
        input("微信号", "wx_number");
    }

    public void bindingZFB() {
        input("支付宝账号", "alipay");
    }

    public void setMobile() {
        // With no mobile yet, the number can be entered; once one is bound, this only reports it.
        if (text("mobile").isEmpty()) {
            input("手机号", "mobile");
        } else {
            toast("已绑定手机号 " + text("mobile"));
        }
    }

    public void chagedPhone() {
        input("手机号", "mobile");
    }

    public void chagedPWD() {
        input("登录密码", "password");
    }

    public void setTransactionPWD() {
        input("交易密码", "pay_password");
    }

    public void bindingWX() {
        // The value from SignIn is stored as the user's weixin field.
        update("weixin", SignIn.authorize("weixin", text("uid")), "微信已绑定");
    }

    public void taobaorenzheng() {
        update("taobao", SignIn.authorize("taobao", text("uid")), "淘宝已授权");
    }

    public void setPrivacy() {
        // A missing value or any value but "1" counts as off, so the first tap turns privacy on.
        boolean on = !"1".equals(text("privacy"));
        update("privacy", on ? "1" : "0", on ? "隐私保护已开启" : "隐私保护已关闭");
    }

    public void settingMsgRemid() {
        // Stored values are strings: the default false reads as "false", so the first tap stores
        // true and the next tap stores false.
        boolean off = !"true".equals(SharedPreferencesUtils.get(this, "MSG_REMIND_OFF", false));
        SharedPreferencesUtils.put(this, "MSG_REMIND_OFF", off);
        JpushLoginUtils.getInstance(this).setPushStopped(off);
        toast(off ? "消息提醒已关闭" : "消息提醒已开启");
    }

    public void myLabelClick() {
        // push_tags comes as a JSON array, hence a List; without it, a no-tags message shows.
        Object tags = user.get("push_tags");
        new AlertDialog.Builder(this).setTitle("我的标签")
                .setMessage(tags == null ? "暂无标签" : TextUtils.join("\n", (List) tags)).show();
    }

    public void onSettingIPClcik(View view) {
        input("服务器地址", "HOST");
    }

    public void checkappupdate() {
        MySelfService.getInstance(this).getNewestVersion(new OnLoadLifefulListener<HashMap>(new Answer() {
            @Override
            void done(HashMap data) {
                // The server's version is the newest, so any other is older than it.
                String newest = String.valueOf(data.get("version"));
                // Compares against the shown version name, which onCreate set from the package
                // info.
                toast(newest.equals(versionName.getText().toString()) ? "已是最新版本" : "发现新版本 " + newest);
            }
        }, this));
    }

    public void clearMemory() {
        Glide.get(this).clearMemory();
        // Deletes the files under the cache dir, then measures again for the display.
        cacheSize(getCacheDir(), true);
        totalcachesize.setText(Formatter.formatFileSize(this, cacheSize(getCacheDir(), false)));
    }

    /** The bytes of the files under file; with delete, each file is deleted once counted. */
    private static long cacheSize(File file, boolean delete) {
        // Directories add nothing of their own, and listFiles gives null for a plain file, which
        // ends the recursion; with an images/a.png of 4096 bytes, the total is 4096.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += cacheSize(child, delete);
            }
        }
        // Directories are left in place, so a cleared cache measures 0 while its folders remain.
        if (delete && file.isFile()) {
            file.delete();
        }
        return size;
    }

    public void exitLoginClick() {
        // The keys are blanked rather than removed; readers take an empty string as no value, as
        // onCreate does for USERINFO.
        for (String key : new String[]{"USERINFO", "TOKEN", "USERID", "MOBILE", "REFERRER"}) {
            SharedPreferencesUtils.put(this, key, "");
        }
        finish();
    }
}
