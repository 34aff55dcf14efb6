/*
 * Drives the account screens end to end under Robolectric: each test builds real activities, types
 * into their fields, clicks, and waits for the toasts, dialogs or activity starts caused by a
 * hospital server started for each test. logIn runs the login screen and returns once any toast
 * appears; mineTab logs in, opens the main screen and switches to the mine tab. Whether a login
 * succeeded is read from the login activity finishing, so isFinishing serves as the pass or fail
 * signal throughout. Verification codes are read back from the server's account records by phone
 * and kind.
 */
package com.torrivio.hquser.view;

import static com.torrivio.hquser.JobTestSupport.click;
import static com.torrivio.hquser.JobTestSupport.next;
import static com.torrivio.hquser.JobTestSupport.PASSWORD;
import static com.torrivio.hquser.JobTestSupport.PHONE;
import static com.torrivio.hquser.JobTestSupport.login;
import static com.torrivio.hquser.JobTestSupport.startServer;
import static com.torrivio.hquser.JobTestSupport.started;
import static com.torrivio.hquser.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torrivio.hquser.JobTestSupport;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import com.torrivio.hquser.R;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.view.activity.AgreementActivity;
import com.torrivio.hquser.view.activity.ChangeMobileActivity;
import com.torrivio.hquser.view.activity.ForgetPwdActivity;
import com.torrivio.hquser.view.activity.LoginActivity;
import com.torrivio.hquser.view.activity.MainActivity;
import com.torrivio.hquser.view.activity.SettingsActivity;
import com.torrivio.hquser.view.fragment.MineFragment;
import com.torrivio.hquser.view.widget.CommonDialog;

import hospitalstub.HospitalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register, login, forgotten password, agreement, mine tab and settings through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String NEW_PHONE = "13700137000";
    private HospitalServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        JobTestSupport.stop(server);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void waitToast(String text) {
        // Waits until this exact text is the latest toast; the assert repeats the check so a
        // timeout fails with both texts shown.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Logs in on the login screen; returns it once the server has answered. */
    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobile, phone);
        type(login, R.id.password, password);
        // Resetting drops a toast left from an earlier step, which would otherwise satisfy the
        // wait below at once.
        ShadowToast.reset();
        click(login, R.id.sign_in_button);
        // Any toast counts as the server's answer, success or failure; callers tell them apart by
        // the text or by isFinishing.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void registerSendsTheCodeCountsDownAndReturnsToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen into registration mode; the same sign-in button then submits
        // the registration.
        click(login, R.id.txt_regist);
        type(login, R.id.mobile, NEW_PHONE);
        type(login, R.id.password, "abc12345");
        click(login, R.id.send_verify_code);
        waitToast("验证码发送成功");
        Button send = (Button) login.findViewById(R.id.send_verify_code);
        // Sending starts a 60-second countdown with the button disabled; idling one second of
        // looper time moves it to 59s.
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", send.getText().toString());

        // Codes are looked up by kind: "1" here for registering, "2" for a forgotten password and
        // "3" for changing the mobile.
        type(login, R.id.verify_code, server.accounts.lastCode(NEW_PHONE, "1"));
        click(login, R.id.sign_in_button);
        waitToast("注册成功");
        // After registering, the button's label is back to the login one, showing the screen left
        // registration mode.
        assertEquals("登录", ((Button) login.findViewById(R.id.sign_in_button)).getText().toString());
        assertTrue(logIn(NEW_PHONE, "abc12345").isFinishing());
    }

    @Test
    public void registerShowsTheServersMessageForAWrongCodeOrAnEmptyMobile() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txt_regist);
        // With the mobile field empty, sending is refused with a format message.
        click(login, R.id.send_verify_code);
        waitToast("手机号码格式不正确");
        type(login, R.id.mobile, NEW_PHONE);
        type(login, R.id.password, "abc12345");
        type(login, R.id.verify_code, "000000");
        click(login, R.id.sign_in_button);
        waitToast("验证码错误或已过期");
        // After the wrong code no account exists, so logging in with these details must fail.
        assertFalse(logIn(NEW_PHONE, "abc12345").isFinishing());
    }

    @Test
    public void loginKeepsTheTokenSavesTheNameAndOpensMain() {
        LoginActivity login = logIn(PHONE, PASSWORD);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // started checks that the login screen launched MainActivity.
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(TextUtils.isEmpty(MyApplication.getInstance().getToken()));
        assertEquals(PHONE, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", ""));
    }

    @Test
    public void loginWithAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn(PHONE, "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A refused login leaves the token null.
        assertNull(MyApplication.getInstance().getToken());
    }

    @Test
    public void forgottenPasswordSetsANewOneThatLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_password);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.mobile, "13900139000");
        click(forget, R.id.send_verify_code);
        waitToast("验证码已发送");
        // The code is looked up under kind "2", the kind used for a forgotten password.
        type(forget, R.id.verify_code, server.accounts.lastCode("13900139000", "2"));
        type(forget, R.id.password, "new654321");
        click(forget, R.id.btn_complete);
        // The screen finishing is the sign that the server accepted the new password.
        waitUntil(forget::isFinishing);
        assertTrue(forget.isFinishing());

        // A password other than the new one is refused.
        assertFalse(logIn("13900139000", "wf654321").isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn("13900139000", "new654321").isFinishing());
    }

    @Test
    public void agreementOpensFromLoginAndShowsItsText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.agreement);
        AgreementActivity agreement = next(login, AgreementActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.header_title)).getText().toString());
        assertTrue(((TextView) agreement.findViewById(R.id.txt_agreement)).getText().toString().startsWith("用户注册协议"));
    }

    /** Starts the app logged in, goes to the mine tab and gives the name it shows. */
    private String mineTab(ActivityController<MainActivity> controller) {
        // login comes before the main screen is built, so the activity starts with a token.
        login();
        MainActivity main = controller.setup().get();
        // Waits for the home grid before tapping the mine tab, so the switch happens after main
        // has shown its first tab.
        waitUntil(() -> main.findViewById(R.id.gv_home) != null);
        main.findViewById(R.id.rb_mine).performClick();
        // The name loads asynchronously and mineName gives "" until MineFragment has a view, so
        // this one wait covers both the tab switch and the answer.
        waitUntil(() -> mineName(main).length() > 0);
        return mineName(main);
    }

    private static String mineName(MainActivity main) {
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.id_content);
        // The fragment in id_content may be another tab's or may not have a view yet; either case
        // reads as an empty name.
        return mine instanceof MineFragment && mine.getView() != null
                ? ((TextView) mine.getView().findViewById(R.id.txt_name)).getText().toString() : "";
    }

    @Test
    public void mineTabShowsTheNicknameAndTheHeadPicture() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        assertEquals("张伟", mineTab(controller));
        // The head picture is checked only for having some drawable.
        assertNotNull(((ImageView) controller.get().findViewById(R.id.img_head)).getDrawable());
    }

    @Test
    public void mineTabFallsBackToTheUserNameWithoutANickname() {
        // Blanking the nickname in the server's account makes the tab show the user name, which
        // for this account is its phone number.
        server.accounts.byName(PHONE).user_nick = "";
        assertEquals(PHONE, mineTab(Robolectric.buildActivity(MainActivity.class)));
    }

    @Test
    public void settingsChangesTheMobileWithItsCode() {
        login();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.rl_change_mobile);
        ChangeMobileActivity change = next(settings, ChangeMobileActivity.class);
        assertTrue(((TextView) change.findViewById(R.id.current_mobile)).getText().toString().contains(PHONE));
        type(change, R.id.mobile, NEW_PHONE);
        click(change, R.id.send_verify_code);
        waitToast("验证码已发送");
        type(change, R.id.verify_code, server.accounts.lastCode(NEW_PHONE, "3"));
        click(change, R.id.btn_complete);
        // Submitting the new mobile asks for confirmation in a CommonDialog; its positive button
        // completes the change.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof CommonDialog);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(change::isFinishing);
        assertTrue(change.isFinishing());
        // The saved login name follows the new mobile, and from now on only the new phone logs in,
        // with the same password.
        assertEquals(NEW_PHONE, SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", ""));
        assertFalse(logIn(PHONE, PASSWORD).isFinishing());
        assertTrue(logIn(NEW_PHONE, PASSWORD).isFinishing());
    }

    @Test
    public void settingsChangesThePasswordWithTheOldOne() {
        login();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.rl_modify_password);
        ForgetPwdActivity modify = next(settings, ForgetPwdActivity.class);
        // A wrong old password is refused with a message; the correct one then succeeds and the
        // new password logs in.
        type(modify, R.id.pwd_old, "bad");
        type(modify, R.id.password, "654321a");
        click(modify, R.id.btn_complete);
        waitToast("原密码错误");
        type(modify, R.id.pwd_old, PASSWORD);
        click(modify, R.id.btn_complete);
        waitUntil(modify::isFinishing);
        assertTrue(logIn(PHONE, "654321a").isFinishing());
    }

    @Test
    public void logoutClearsTheTokenAndTheMineTabFallsBackToLogin() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        mineTab(controller);
        MainActivity main = controller.get();
        click(main, R.id.rl_settings);
        SettingsActivity settings = next(main, SettingsActivity.class);
        // Main is paused while settings is in front and resumed after logout, so its resume path
        // runs with the token already cleared.
        controller.pause();
        click(settings, R.id.btn_logout);
        waitUntil(settings::isFinishing);
        assertTrue(TextUtils.isEmpty(MyApplication.getInstance().getToken()));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // On resume without a token the bottom bar is back on home, and tapping the mine tab
        // starts the login screen.
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.bottom_group)).getCheckedRadioButtonId());
        main.findViewById(R.id.rb_mine).performClick();
        started(main, LoginActivity.class);
    }
}
