/*
 * Drives the app's start-up path in Robolectric: a launcher start through the splash screen, the
 * guide pages and the log-in form, then a later start that goes straight home. Each test builds
 * its activities directly and calls the inherited waitForNetwork after setup, so replies from the
 * test server have arrived before the assertions run. Tests read the outcome from three places:
 * the next started activity, the latest toast text, and the values SharedPrefrenceUtil has stored.
 * Time-driven steps move the main looper forward by a set number of milliseconds, so splash timing
 * is checked against a window rather than an exact value.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.cyvevel.panto_cdcm.activity.GuidePagesActivity;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.LoginActivity;
import com.cyvevel.panto_cdcm.activity.SplashActivity;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.utils.SystemTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Start, guide pages and log-in (issue "Build, CI and start"). */
public class StartTest extends PantoTestBase {
    /**
     * Application context shared by every test; the stored preferences and the launch intent are
     * read through it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the splash from the package's own launcher intent, so it starts the same way a tap on
     * the home-screen icon would start it.
     */
    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        waitForNetwork();
        return splash;
    }

    /**
     * Builds the log-in screen without an intent and waits for its network load; the school list
     * asserted later comes from that load.
     */
    private LoginActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForNetwork();
        return login;
    }

    /**
     * Text of the most recent toast only, so each assertion must follow the click that should have
     * raised it.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void firstStartShowsGuideThenLogin() {
        SplashActivity splash = launch();
        // At 1900 ms nothing has started yet, and after 200 ms more (2100 in all) the guide has
        // started. This pins the splash delay to somewhere between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        GuidePagesActivity guide = next(splash, GuidePagesActivity.class);
        click(guide.findViewById(R.id.tv_guide_skip));
        next(guide, LoginActivity.class);
        // Leaving the guide must store the current app version, which is the value a later start
        // compares against.
        assertEquals(SystemTool.getAppVersionCode(app), SharedPrefrenceUtil.getVersionCode(app));
    }

    @Test
    public void loginChecksFieldsAndStoresTheUser() {
        LoginActivity login = login();
        AutoCompleteTextView school = (AutoCompleteTextView) login.findViewById(R.id.altv_school);
        ListAdapter schools = school.getAdapter();
        // The adapter holds the two schools the server returned during setup.
        assertEquals(2, schools.getCount());

        // Each press fills in one more field, so the toasts check the order of validation: school
        // first, then account, then password.
        click(login.findViewById(R.id.bt_login));
        assertEquals(login.getString(R.string.login_commit_school), toast());
        fillLogin(login, SCHOOL, "", "", false);
        click(login.findViewById(R.id.bt_login));
        assertEquals(login.getString(R.string.login_commint_user_id), toast());
        fillLogin(login, SCHOOL, "teacher", "", false);
        click(login.findViewById(R.id.bt_login));
        assertEquals(login.getString(R.string.login_commint_passWord), toast());
        // Even after the network settles, a missing password must not have led to any screen
        // change.
        waitForNetwork();
        assertNull(shadowOf(login).peekNextStartedActivity());

        EditText pws = (EditText) login.findViewById(R.id.et_user_pws);
        // The eye icon toggles the field: the first tap shows the plain text, the second tap masks
        // it again.
        click(login.findViewById(R.id.iv_login_user_pass_select));
        assertFalse(pws.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.iv_login_user_pass_select));
        assertTrue(pws.getTransformationMethod() instanceof PasswordTransformationMethod);

        fillLogin(login, SCHOOL, "teacher", "wrong", false);
        click(login.findViewById(R.id.bt_login));
        waitForNetwork();
        assertEquals("账号或密码错误", toast());
        // The right password with the student flag set is refused with a toast, and no activity
        // starts.
        fillLogin(login, SCHOOL, "teacher", PASSWORD, true);
        click(login.findViewById(R.id.bt_login));
        waitForNetwork();
        assertEquals("请选择教职工身份登录", toast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        fillLogin(login, SCHOOL, "head", PASSWORD, false);
        click(login.findViewById(R.id.bt_login));
        waitForNetwork();
        next(login, HomeActivity.class);
        assertEquals("U002", SharedPrefrenceUtil.getUserID(app));
        assertEquals("李老师", SharedPrefrenceUtil.getUserName(app));
        assertEquals(SCHOOL, SharedPrefrenceUtil.getSchoolName(app));
        assertEquals("S001", SharedPrefrenceUtil.getSchoolID(app));
        assertEquals("1", SharedPrefrenceUtil.getUserType(app));
        assertEquals(3, SharedPrefrenceUtil.getRole(app));
        assertEquals(Arrays.asList(1, 3, 6), SharedPrefrenceUtil.getRoles(app));
        // The status flag records that the push alias was set after log-in.
        assertTrue("push alias set", SharedPrefrenceUtil.getStatus(app));
    }

    @Test
    public void studentSideLogsInAStudent() {
        LoginActivity login = login();
        fillLogin(login, SCHOOL, "student", PASSWORD, true);
        click(login.findViewById(R.id.bt_login));
        waitForNetwork();
        next(login, HomeActivity.class);
        // Logging in on the student side stores user type "2" and role 2, where the staff login
        // above stored "1" and 3.
        assertEquals("2", SharedPrefrenceUtil.getUserType(app));
        assertEquals(2, SharedPrefrenceUtil.getRole(app));
    }

    @Test
    public void schoolListFiltersByTypedName() {
        LoginActivity login = login();
        AutoCompleteTextView school = (AutoCompleteTextView) login.findViewById(R.id.altv_school);
        school.setText("中等");
        // Filtering runs asynchronously, so the main looper is drained before the count is read.
        // "中等" leaves one of the two schools.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, school.getAdapter().getCount());
    }

    @Test
    public void laterStartGoesStraightHomeAndStoresTheVersion() {
        signIn("teacher", PASSWORD, false);
        // Storing the current version code in advance makes the splash take the returning-user
        // path instead of opening the guide.
        SharedPrefrenceUtil.saveVersionCode(app, SystemTool.getAppVersionCode(app));
        SplashActivity splash = launch();
        // 2100 ms is past the splash delay bounded in the first-start test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        next(splash, HomeActivity.class);
        String version = app.getSharedPreferences("app_info", Context.MODE_PRIVATE).getString("UserInfo_VersionInfo", "");
        // The raw preference is read by file and key, and the assertion message shows the whole
        // stored string if the check fails.
        assertTrue(version, version.contains("VersionName"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        LoginActivity login = login();
        // The first back press only shows the exit tip and leaves the activity running. A second
        // press within the window finishes it.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(login.getString(R.string.login_exit_tip), toast());
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }
}
