/*
 * Robolectric tests that drive the account screens by clicking real views and then check three
 * things: the toasts shown, the next screen started, and the account the test server stores. Most
 * tests start from the splash, which opens the login screen while no token is saved; the password
 * tests start logged in from the Mine tab. The form tests fill one field per step, so each
 * expected toast proves the next check in the screen's order. submit clears earlier toasts before
 * waiting, which lets a repeated message count again.
 */
package com.ralrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrivel.base.LkhdManager;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.view.fragment.activity.BaseWebActivity;
import com.ralrivel.view.fragment.activity.EditPasswordActivity;
import com.ralrivel.view.fragment.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Log in, register, SMS code, policy pages, change password, log out. */
public class AccountJobsTest extends AppTestCase {

    /** The splash, then log in by account name and by phone; the next start skips the login. */
    @Test
    public void logIn() {
        // These account fields come back with the login and must end up in preferences as IsJump
        // and WechatBindingType, checked inside the loop.
        server.account("shop001").addProperty("bindType", 2);
        server.account("shop001").addProperty("jump", true);
        for (String user : new String[]{"shop001", "13800138000"}) {
            // Clearing the token on each pass makes the splash open the login screen again rather
            // than the main screen.
            SharedPreferencesUtils.removePreferenceValue("token");
            LoginActivity login = openLogin();
            // The screen opens in register mode, so tv_login has to switch it to login first; the
            // sign button's text confirms the switch.
            click(login.findViewById(R.id.tv_login));
            assertEquals("登录", text(login, R.id.tv_login_sign));
            fillLogin(login, user, "123456");
            assertStarts(login, MainActivity.class);
            assertTrue(login.isFinishing());
            assertNotNull(LkhdManager.getInstance().getToken());
            assertTrue(SharedPreferencesUtils.getPreferenceValueBoolean("IsJump"));
            assertEquals(2, SharedPreferencesUtils.getIntValue("WechatBindingType"));
        }
        // The token saved by the last pass lets the splash skip the login screen.
        assertStarts(startSplash(), MainActivity.class);
    }

    /** The checks before sending (in the code's order) and the server's refusal. */
    @Test
    public void logInChecks() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_login));
        View sign = login.findViewById(R.id.tv_login_sign);
        submit(sign, "手机号不能为空");
        setText(login, R.id.et_bindphone_number, "shop001");
        submit(sign, "密码不能为空");
        setText(login, R.id.et_verification_code, "123456");
        // The agreement is checked only after the phone and password fields are filled.
        submit(sign, "请同意用户使用协议和隐私政策");
        ((CheckBox) login.findViewById(R.id.cb_user_protocol)).setChecked(true);
        setText(login, R.id.et_verification_code, "12345");
        // Five characters fail locally with "密码错误".
        submit(sign, "密码错误");
        // After the wait the latest toast is still "密码错误", so no server answer came in to replace
        // it, which shows no request went out.
        settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        setText(login, R.id.et_verification_code, "1234567");
        // Seven characters pass the local check, and the server refuses them with "账号或密码错误".
        submit(sign, "账号或密码错误");
        assertNull(nextStarted(login));
        assertNull(LkhdManager.getInstance().getToken());
    }

    /** Fetch the SMS code, register, the screen turns to login, the new account logs in. */
    @Test
    public void register() {
        String phone = "13912340000";
        LoginActivity login = openLogin();
        assertEquals("确认注册", text(login, R.id.tv_login_sign));
        setText(login, R.id.et_bindphone_number, phone);
        click(login.findViewById(R.id.tv_verification_code));
        // Polls until the server has recorded a code for this phone; that code is then typed into
        // the form.
        waitUntil(() -> server.smsCode(phone) != null);
        fillRegister(login, "abc123", "abc123", "TG1001", server.smsCode(phone));
        submit(login.findViewById(R.id.tv_login_sign), "注册成功");
        assertEquals("登录", text(login, R.id.tv_login_sign));
        // The cleared phone field and the hidden confirm field show the screen has turned to login
        // mode.
        assertEquals("", text(login, R.id.et_bindphone_number));
        assertEquals(View.GONE, login.findViewById(R.id.et_verification_confirmation).getVisibility());
        assertEquals("TG1001", server.account(phone).get("employeeCode").getAsString());

        fillLogin(login, phone, "abc123");
        assertStarts(login, MainActivity.class);
    }

    /** Every check of the register form in the code's order, then the server's refusal. */
    @Test
    public void registerChecks() {
        LoginActivity login = openLogin();
        View sign = login.findViewById(R.id.tv_login_sign);
        // An empty number gets the same toast as the seven-digit one below.
        submit(sign, "手机号错误");
        setText(login, R.id.et_bindphone_number, "1391234");
        submit(sign, "手机号错误");
        setText(login, R.id.et_bindphone_number, "13912340000");
        submit(sign, "密码不能为空");
        setText(login, R.id.et_verification_code, "abc123");
        submit(sign, "请同意用户使用协议和隐私政策");
        ((CheckBox) login.findViewById(R.id.cb_user_protocol)).setChecked(true);
        submit(sign, "请再次输入密码");
        setText(login, R.id.et_verification_confirmation, "abc124");
        submit(sign, "请输入推广员工号");
        setText(login, R.id.et_extension, "TG1001");
        submit(sign, "请输入验证码");
        setText(login, R.id.et_versioncode, "123456");
        // The passwords abc123 and abc124 are compared only once every field is filled.
        submit(sign, "两次输入的密码不一致");
        fillRegister(login, "abc12", "abc12", "TG1001", "123456");
        // Length is checked after equality: two matching five-character passwords fail here.
        submit(sign, "密码至少为6位数");
        fillRegister(login, "abc123", "abc123", "TG1001", "123456");
        // No code was requested for this phone, so the server refuses "123456" and no account is
        // created.
        submit(sign, "验证码已失效，请重新获取");
        assertNull(server.account("13912340000"));
    }

    /** The wrong-number toasts, then the code is sent and the button counts down 60 s. */
    @Test
    public void smsCode() {
        LoginActivity login = openLogin();
        TextView button = login.findViewById(R.id.tv_verification_code);
        submit(button, "请输入手机号");
        setText(login, R.id.et_bindphone_number, "1391234");
        submit(button, "请输入正确的手机号");

        setText(login, R.id.et_bindphone_number, "13912340000");
        click(button);
        // The countdown starts right after the click and disables the button even before the
        // server has the code.
        assertTrue(button.getText().toString().startsWith("重新发送("));
        assertFalse(button.isClickable());
        waitUntil(() -> server.smsCode("13912340000") != null);
        // After 58 s the countdown is still running, and after 3 more (61 in all) the button is
        // reset; this bounds the 60 s countdown from both sides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertTrue(button.getText().toString().startsWith("重新发送("));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    /** The agreement and privacy links open the web screen with their pages. */
    @Test
    public void policyLinks() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_user_protocol));
        Intent agreement = nextStarted(login);
        assertEquals(BaseWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://www.policies.example/h5/c-user-policies/index.html",
                agreement.getStringExtra(BaseWebActivity.EXTRA_URL));
        click(login.findViewById(R.id.tv_user_picity));
        assertEquals("https://www.policies.example/h5/c-privacy-policies/index.html",
                nextStarted(login).getStringExtra(BaseWebActivity.EXTRA_URL));
        // Starts the web screen with the agreement intent itself and checks the URL its WebView
        // loaded.
        BaseWebActivity web = start(BaseWebActivity.class, agreement);
        assertEquals("https://www.policies.example/h5/c-user-policies/index.html",
                shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** Mine > settings, change the password; the old one no longer logs in, the new one does. */
    @Test
    public void changePassword() {
        EditPasswordActivity edit = openEditPassword();
        setText(edit, R.id.et_oldpassword, "123456");
        setText(edit, R.id.et_newpassword, "654321");
        setText(edit, R.id.et_newpassword_send, "654321");
        submit(button(edit, "确认修改"), "修改密码成功");
        assertTrue(edit.isFinishing());
        assertEquals("654321", server.account("shop001").get("password").getAsString());

        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_login));
        fillLogin(login, "shop001", "123456");
        // The old password is now refused by the server.
        waitForToast("账号或密码错误");
        fillLogin(login, "shop001", "654321");
        assertStarts(login, MainActivity.class);
    }

    /** The checks of the form in the code's order, then the server's refusal of a wrong old one. */
    @Test
    public void changePasswordChecks() {
        EditPasswordActivity edit = openEditPassword();
        View save = button(edit, "确认修改");
        submit(save, "请输入旧密码");
        setText(edit, R.id.et_oldpassword, "111111");
        submit(save, "请输入新密码");
        setText(edit, R.id.et_newpassword, "654321");
        submit(save, "请再次输入新密码");
        setText(edit, R.id.et_newpassword_send, "654322");
        submit(save, "您两次输入的新密码不一致");
        setText(edit, R.id.et_newpassword_send, "654321");
        // All local checks pass, so the server answers: the stored password is 123456 (asserted
        // below), so 111111 is wrong.
        submit(save, "旧密码错误");
        assertFalse(edit.isFinishing());
        assertEquals("123456", server.account("shop001").get("password").getAsString());
    }

    /** Log out from Mine (cancel first), the login screen opens, the next start goes there, the cache is cleared. */
    @Test
    public void logOut() {
        loggedIn();
        // Set so the test can check below that logging out removes it.
        SharedPreferencesUtils.savePreferenceValue("user_info", "shop001");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_mine));
        click(main.findViewById(R.id.tv_appout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出当前帐号吗？", ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
        // Cancel only closes the dialog; the token is kept.
        click(dialog.findViewById(R.id.tv_cancle));
        assertFalse(dialog.isShowing());
        assertNotNull(LkhdManager.getInstance().getToken());

        click(main.findViewById(R.id.tv_appout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> ShadowToast.showedToast("退出登录"));
        assertNull(LkhdManager.getInstance().getToken());
        assertNull(SharedPreferencesUtils.getPreferenceValue("user_info"));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // With the token gone, the next start leads to the login screen.
        assertStarts(startSplash(), LoginActivity.class);
        waitUntil(() -> ShadowToast.showedToast("清理完成！")); // the cache is cleared in the background
    }

    // ---------------------------------------------------------------- helpers

    private Activity startSplash() {
        SplashActivity splash = start(SplashActivity.class);
        // Moves the main looper's clock 1500 ms ahead so the splash's delayed step runs before the
        // caller looks for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    /** The first start without a token: the splash opens the login screen. */
    private LoginActivity openLogin() {
        Intent intent = nextStarted(startSplash());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Starts the login screen with the splash's own intent, so any extras it carries come
        // along.
        return start(LoginActivity.class, intent);
    }

    private EditPasswordActivity openEditPassword() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_mine));
        click(main.findViewById(R.id.tv_settings));
        Intent intent = nextStarted(main);
        assertEquals(EditPasswordActivity.class.getName(), intent.getComponent().getClassName());
        return start(EditPasswordActivity.class, intent);
    }

    /**
     * Unlike fillRegister, this also clicks the sign button.
     */
    private static void fillLogin(Activity login, String user, String password) {
        setText(login, R.id.et_bindphone_number, user);
        setText(login, R.id.et_verification_code, password);
        ((CheckBox) login.findViewById(R.id.cb_user_protocol)).setChecked(true);
        click(login.findViewById(R.id.tv_login_sign));
    }

    private static void fillRegister(Activity login, String password, String again, String promoter, String code) {
        setText(login, R.id.et_verification_code, password);
        setText(login, R.id.et_verification_confirmation, again);
        setText(login, R.id.et_extension, promoter);
        setText(login, R.id.et_versioncode, code);
        ((CheckBox) login.findViewById(R.id.cb_user_protocol)).setChecked(true);
    }

    private static void assertStarts(Activity from, Class<? extends Activity> cls) {
        // A one-slot array lets the lambda keep the intent it found; waitUntil re-runs it until
        // nextStarted returns one.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(from)) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
    }

    /** Clicks and waits for this toast (the toasts before are forgotten, so a repeated text counts). */
    private static void submit(View view, String toast) {
        // Forgetting earlier toasts stops a message already shown from meeting the wait at once.
        ShadowToast.reset();
        click(view);
        waitForToast(toast);
    }

    /** Gives a request that should not have been sent the time to come back. */
    private static void settle() {
        try {
            // A real sleep gives a request on a background thread time to finish, and idle then
            // runs whatever it posted to the main thread.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test.
            throw new AssertionError(e);
        }
        idle();
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Depth-first search: the loop runs only for ViewGroups, and the first WebView found wins;
        // null means no WebView in the tree.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text matches is used; when none matches, get(0) throws and the test
        // fails.
        return found.get(0);
    }
}
