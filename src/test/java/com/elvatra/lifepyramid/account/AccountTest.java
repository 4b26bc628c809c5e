/*
 * Runs the account screens against the test server and checks each outcome. The outcomes are the
 * toast shown, the screen finishing or staying open, the intent a screen started, the server's
 * users table, and the framework's stored user. The SMS code a screen asks for is read back from
 * the server, so the tests can type the real code or one that surely differs from it. The last
 * test also checks that no preferences file keeps the password.
 */
package com.elvatra.lifepyramid.account;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.elvatra.framework.x;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.MainActivity;
import com.elvatra.lifepyramid.activity.WebActivity;
import com.elvatra.lifepyramid.activity.user.AboutActivity;
import com.elvatra.lifepyramid.activity.user.FindPasswordActivity;
import com.elvatra.lifepyramid.activity.user.LoginActivity;
import com.elvatra.lifepyramid.activity.user.RegisterActivity;
import com.elvatra.lifepyramid.activity.user.SettingsActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registering, logging in, resetting the password and the settings screen. */
public class AccountTest extends AccountTestBase {
    /**
     * The refusal test expects no user with this number after a failed registration, so it must
     * not be one of the server's seeded users.
     */
    private static final String NEW_NUMBER = "13900000009";

    /**
     * A linear scan of the server's users table by the "number" field, giving null when no row
     * matches. Because path() returns a missing node instead of null, asText() gives an empty
     * string for a row without the field.
     */
    private JsonNode user(String number) {
        for (JsonNode u : server.table("users")) {
            if (number.equals(u.path("number").asText())) {
                return u;
            }
        }
        return null;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for the SMS code with the given button and answers the code that the server made. */
    private String smsCode(android.app.Activity a, int button, String number) {
        // After the code is sent, the button must be disabled. The code the test types is the one
        // that the server made last for this number.
        a.findViewById(button).performClick();
        waitForToast("验证码已发送");
        assertFalse(a.findViewById(button).isEnabled());
        return server.lastCode(number);
    }

    /**
     * It fills all four fields, the mobile number included. A second call with another code
     * therefore retypes the whole form.
     */
    private void fillRegister(RegisterActivity reg, String code, String password, String again) {
        type(reg, R.id.et_register_mobile, NEW_NUMBER);
        type(reg, R.id.et_register_code, code);
        type(reg, R.id.et_register_password, password);
        type(reg, R.id.et_register_sure_password, again);
    }

    @Test
    public void registerWithTheSmsCodeLogsInAndOpensHome() {
        RegisterActivity reg = open(RegisterActivity.class, null);
        type(reg, R.id.et_register_mobile, NEW_NUMBER);
        String code = smsCode(reg, R.id.btn_code, NEW_NUMBER);
        fillRegister(reg, code, "abc123", "abc123");
        reg.findViewById(R.id.button).performClick();
        waitFor(reg::isFinishing);
        // The server now holds the new user with the password that was typed.
        assertEquals("abc123", user(NEW_NUMBER).path("password").asText());
        assertEquals(server.token(NEW_NUMBER), x.user().getUserInfo().token);
        // The username is kept in the "userinfo" preferences.
        assertEquals(NEW_NUMBER, reg.getSharedPreferences("userinfo", 0).getString("username", null));
        started(reg, MainActivity.class);
    }

    @Test
    public void registerRefusesAWrongCodeAndUnequalPasswords() {
        RegisterActivity reg = open(RegisterActivity.class, null);
        type(reg, R.id.et_register_mobile, NEW_NUMBER);
        String code = smsCode(reg, R.id.btn_code, NEW_NUMBER);
        fillRegister(reg, code, "abc123", "abc124");
        reg.findViewById(R.id.button).performClick();
        waitForToast("两次密码不一致");
        // This picks a code that cannot match. If the server made 000000, the test types 111111,
        // and otherwise it types 000000.
        fillRegister(reg, "000000".equals(code) ? "111111" : "000000", "abc123", "abc123");
        reg.findViewById(R.id.button).performClick();
        waitForToast("验证码错误");
        // Neither refused attempt created the user, and the screen stays open.
        assertNull(user(NEW_NUMBER));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void agreementLinkShowsTheAgreementPage() {
        final RegisterActivity reg = open(RegisterActivity.class, null);
        final Intent[] web = new Intent[1];
        // The link carries the agreement address once getabout has answered.
        waitFor(() -> {
            // The link is clicked again on each poll, and each click starts another WebActivity
            // intent. Only the last intent read is kept.
            reg.findViewById(R.id.ystk).performClick();
            web[0] = started(reg, WebActivity.class);
            return web[0].getStringExtra("url") != null;
        });
        WebActivity page = open(WebActivity.class, web[0]);
        assertEquals("用户协议", page.getTitle().toString());
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The agreement is the server's showpage with id=1.
        assertEquals(server.url() + "/index.php/app/yycontent/showpage?id=1", url);
        // Before getabout has answered the link carries no address: the page opens blank.
        WebActivity blank = open(WebActivity.class, new Intent().putExtra("title", "用户协议"));
        assertNull(Shadows.shadowOf((WebView) blank.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheLinksOpenTheirScreens() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_login_mobile, MEMBER);
        // "654321" differs from PASSWORD, so the server refuses the login.
        type(login, R.id.et_login_password, "654321");
        login.findViewById(R.id.button).performClick();
        waitForToast("手机号或密码错误");
        // A refused login stores no token.
        assertNull(x.user().getToken());
        assertFalse(login.isFinishing());
        // The login screen stays open, so both links are tried on it in turn.
        login.findViewById(R.id.btnReg).performClick();
        started(login, RegisterActivity.class);
        login.findViewById(R.id.btnFindPwd).performClick();
        started(login, FindPasswordActivity.class);
    }

    private void fillFind(FindPasswordActivity find, String code) {
        type(find, R.id.et_find_code, code);
        type(find, R.id.et_find_password, "newpass");
        type(find, R.id.et_find_sure_password, "newpass");
        find.findViewById(R.id.button).performClick();
    }

    @Test
    public void findPasswordSetsTheNewPassword() {
        FindPasswordActivity find = open(FindPasswordActivity.class, null);
        type(find, R.id.et_find_mobile, MEMBER);
        fillFind(find, smsCode(find, R.id.find_code, MEMBER));
        // After the success toast the screen finishes, and the server's row holds the new
        // password.
        waitForToast("密码修改成功");
        assertTrue(find.isFinishing());
        assertEquals("newpass", user(MEMBER).path("password").asText());
    }

    @Test
    public void findPasswordRefusesUnequalPasswordsAndAWrongCode() {
        FindPasswordActivity find = open(FindPasswordActivity.class, null);
        type(find, R.id.et_find_mobile, MEMBER);
        String code = smsCode(find, R.id.find_code, MEMBER);
        type(find, R.id.et_find_password, "newpass");
        // The second password differs from the first by one letter, so the check refuses the form.
        type(find, R.id.et_find_sure_password, "newpas");
        find.findViewById(R.id.button).performClick();
        waitForToast("两次密码不一致");
        // fillFind retypes two equal passwords, so only the code is wrong this time. It is picked
        // as in the register test.
        fillFind(find, "000000".equals(code) ? "111111" : "000000");
        waitForToast("验证码错误");
        assertFalse(find.isFinishing());
        // Both refusals leave the stored password as it was.
        assertEquals(PASSWORD, user(MEMBER).path("password").asText());
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        login(MEMBER);
        final SettingsActivity settings = open(SettingsActivity.class, null);
        final Intent[] web = new Intent[1];
        // As with the agreement link, the click is retried until the refund entry carries an
        // address. The refund entry points to showpage with id=2.
        waitFor(() -> {
            settings.findViewById(R.id.tk).performClick();
            web[0] = started(settings, WebActivity.class);
            return web[0].getStringExtra("url") != null;
        });
        assertEquals("退款说明", web[0].getStringExtra("title"));
        assertEquals(server.url() + "/index.php/app/yycontent/showpage?id=2", web[0].getStringExtra("url"));
        settings.findViewById(R.id.xgmm).performClick();
        started(settings, FindPasswordActivity.class);
        AboutActivity about = follow(settings, R.id.about, AboutActivity.class);
        waitForText(about, "生命金字塔");
        // The content text comes from the server's about answer.
        assertTrue(texts(about.findViewById(R.id.content)).startsWith("生命金字塔是一个"));
    }

    @Test
    public void logoutForgetsTheUserAndClosesEveryScreen() {
        login(MEMBER);
        MainActivity main = open(MainActivity.class, null);
        SettingsActivity settings = open(SettingsActivity.class, null);
        // The logout button clears the token in both places and finishes both the settings screen
        // and the home screen opened before it.
        settings.findViewById(R.id.button).performClick();
        assertNull(x.user().getToken());
        assertNull(x.user().getUserInfo().token);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    /** No preferences file keeps the password typed at login or registration; home still logs in to chat with it. */
    @Test
    public void thePasswordIsKeptOnlyInMemoryAndHomeLogsInToChat() {
        // The chat client is logged out first, so the current-user checks below can pass only if
        // home logs in to chat.
        EMClient.getInstance().logout(true);
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_login_mobile, MEMBER);
        type(login, R.id.et_login_password, PASSWORD);
        login.findViewById(R.id.button).performClick();
        waitFor(login::isFinishing);
        // This is checked as soon as login finishes, before home opens.
        assertNoPasswordKept(login);
        // Home is opened with the intent that login started, and it logs in to chat with the
        // number just used.
        open(MainActivity.class, started(login, MainActivity.class));
        assertEquals(MEMBER, EMClient.getInstance().getCurrentUser());

        RegisterActivity reg = open(RegisterActivity.class, null);
        type(reg, R.id.et_register_mobile, NEW_NUMBER);
        fillRegister(reg, smsCode(reg, R.id.btn_code, NEW_NUMBER), "abc123", "abc123");
        reg.findViewById(R.id.button).performClick();
        waitFor(reg::isFinishing);
        assertNoPasswordKept(reg);
        open(MainActivity.class, started(reg, MainActivity.class));
        assertEquals(NEW_NUMBER, EMClient.getInstance().getCurrentUser());
    }

    /**
     * The "userinfo" preferences must have no "password" key. The "user" string in "x_member" must
     * not contain the word password, and the empty default covers a missing entry.
     */
    private static void assertNoPasswordKept(android.app.Activity a) {
        assertFalse(a.getSharedPreferences("userinfo", 0).contains("password"));
        assertFalse(a.getSharedPreferences("x_member", 0).getString("user", "").contains("password"));
    }
}
