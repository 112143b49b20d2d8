package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.cyvevel.panto_cdcm.activity.AboutActivity;
import com.cyvevel.panto_cdcm.activity.ChangePasswordActivity;
import com.cyvevel.panto_cdcm.activity.FeaturesActivity;
import com.cyvevel.panto_cdcm.activity.FeedBackActivity;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.LoginActivity;
import com.cyvevel.panto_cdcm.activity.PersonCenterActivity;
import com.cyvevel.panto_cdcm.activity.PersonDetailsActivity;
import com.cyvevel.panto_cdcm.activity.SplashActivity;
import com.cyvevel.panto_cdcm.activity.UserAgreementActivity;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.utils.SystemTool;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Person centre (issue 4): details, push switch, cache, about, password, log-out, web pages. */
public class PersonTest extends PantoTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    /** PersonCenterActivity as a signed-in user opens it (the home avatar is not in the build yet). */
    private PersonCenterActivity centre(String account, boolean student) {
        signIn(account, PASSWORD, student);
        return openCentre();
    }

    private PersonCenterActivity openCentre() {
        PersonCenterActivity pc = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        waitForNetwork();
        return pc;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the button of the latest dialog that carries this text. */
    private void confirm(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        TextView b = find(d.getWindow().getDecorView(), label);
        assertTrue("no button " + label, b instanceof Button);
        click(b);
    }

    /** The first text view under v that shows this text, or null. */
    private static TextView find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView b = find(((ViewGroup) v).getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void centreShowsTheUserAndHeaderOpensDetails() {
        PersonCenterActivity pc = centre("moral", false);
        assertEquals("赵老师", text(pc, R.id.tv_person_name));
        assertEquals("13800000003", text(pc, R.id.tv_person_no));
        assertEquals("学生处", text(pc, R.id.tv_person_department));
        assertEquals("德育干事", text(pc, R.id.tv_person_position));
        assertEquals("V" + SystemTool.getAppVersionName(app), text(pc, R.id.tv_person_version_no));
        ImageView avatar = (ImageView) pc.findViewById(R.id.head_picture);
        long end = System.currentTimeMillis() + 5000;
        while (!(avatar.getDrawable() instanceof GlideDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("avatar loaded from the server", avatar.getDrawable() instanceof GlideDrawable);

        click(pc.findViewById(R.id.ll_top_head));
        PersonDetailsActivity details = next(pc, PersonDetailsActivity.class);
        assertEquals("部门", text(details, R.id.tv_person_department));
        assertEquals("学生处", text(details, R.id.tv_person_details_department));
        assertEquals("工号", text(details, R.id.tv_person_jobnum));
        assertEquals("T1003", text(details, R.id.tv_person_details_jobnum));
        assertEquals("教师", text(details, R.id.tv_person_details_identity));
        assertEquals("赵老师", text(details, R.id.tv_person_details_name));
    }

    @Test
    public void pushSwitchKeepsItsStateAcrossStarts() {
        PersonCenterActivity pc = centre("teacher", false);
        SwitchButton sb = (SwitchButton) pc.findViewById(R.id.sb_person_button);
        assertTrue(sb.isChecked());
        click(sb);
        assertFalse(SharedPrefrenceUtil.getStatus(app));
        pc.finish();
        pc = openCentre();
        sb = (SwitchButton) pc.findViewById(R.id.sb_person_button);
        assertFalse(sb.isChecked());
        click(sb);
        assertTrue(SharedPrefrenceUtil.getStatus(app));
    }

    @Test
    public void clearCacheEmptiesTheCache() throws IOException {
        PersonCenterActivity pc = centre("teacher", false);
        File dir = new File(app.getCacheDir(), "pics");
        dir.mkdirs();
        File f = new File(dir, "a.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[100]);
        }
        click(pc.findViewById(R.id.tv_person_clear_cache));
        confirm("确认");
        assertFalse(f.exists());
        assertFalse(dir.exists());
        assertEquals("缓存已清除", toast());
    }

    @Test
    public void aboutShowsTheAppAndVersion() {
        PersonCenterActivity pc = centre("teacher", false);
        click(pc.findViewById(R.id.ll_person_exit));
        AboutActivity about = next(pc, AboutActivity.class);
        assertEquals("V1.0", text(about, R.id.tv_about_version));
        assertEquals("关于应用", text(about, R.id.tv_title_bar_title));
        assertNotNull(find(about.getWindow().getDecorView(), about.getString(R.string.app_name)));
        click(about.findViewById(R.id.tv_title_bar_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void changePasswordChecksEntriesAndNeedsTheNewOneToLogIn() {
        PersonCenterActivity pc = centre("teacher", false);
        click(pc.findViewById(R.id.tv_person_modify_pws));
        ChangePasswordActivity cp = next(pc, ChangePasswordActivity.class);
        View commit = cp.findViewById(R.id.bt_change_pwd_commit);
        click(commit);
        assertEquals("请输入原密码", toast());
        type(cp, "wrong", "abc123", "abc124");
        click(commit);
        assertEquals("两次输入的新密码不一致", toast());
        type(cp, "wrong", "abc123", "abc123");
        click(commit);
        waitForNetwork();
        assertEquals("原密码错误", toast());
        assertFalse(cp.isFinishing());
        type(cp, PASSWORD, "abc123", "abc123");
        click(commit);
        waitForNetwork();
        assertEquals("修改成功", toast());
        assertTrue(cp.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForNetwork();
        fillLogin(login, SCHOOL, "teacher", PASSWORD, false);
        click(login.findViewById(R.id.bt_login));
        waitForNetwork();
        assertEquals("账号或密码错误", toast());
        assertNull(shadowOf(login).peekNextStartedActivity());
        fillLogin(login, SCHOOL, "teacher", "abc123", false);
        click(login.findViewById(R.id.bt_login));
        waitForNetwork();
        next(login, HomeActivity.class);
    }

    private static void type(Activity a, String old, String pwd, String again) {
        ((EditText) a.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) a.findViewById(R.id.et_new_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_confirm_pwd)).setText(again);
    }

    @Test
    public void logOutClearsTheLogInAndNextStartGoesToLogIn() {
        PersonCenterActivity pc = centre("head", false);
        click(pc.findViewById(R.id.bt_person_exit));
        confirm("确认");
        LoginActivity login = next(pc, LoginActivity.class);
        assertTrue(pc.isFinishing());
        assertEquals(SCHOOL, text(login, R.id.altv_school));
        assertEquals("head", text(login, R.id.et_user_account));
        assertEquals("", SharedPrefrenceUtil.getUserID(app));
        assertEquals("", SharedPrefrenceUtil.getToken(app));
        assertFalse(SharedPrefrenceUtil.getStatus(app));

        SharedPrefrenceUtil.saveVersionCode(app, SystemTool.getAppVersionCode(app));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        waitForNetwork();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        next(splash, LoginActivity.class);
    }

    @Test
    public void webPagesOpenAsWebPages() {
        for (Class<? extends Activity> c : new Class[]{UserAgreementActivity.class, FeaturesActivity.class, FeedBackActivity.class}) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            assertTrue(c.getSimpleName(), a.findViewById(R.id.base_web) instanceof WebView);
            a.onBackPressed();
            assertTrue(c.getSimpleName(), a.isFinishing());
        }
    }

    // ---- rules and error paths ----

    @Test
    public void unknownUserShowsTheServerMessageAndNoDetails() {
        signIn("teacher", PASSWORD, false);
        SharedPrefrenceUtil.saveUserID(app, "U999");
        PersonCenterActivity pc = openCentre();
        assertEquals("用户不存在", toast());
        click(pc.findViewById(R.id.ll_top_head));
        assertEquals("获取个人信息失败", toast());
        assertNull(shadowOf(pc).peekNextStartedActivity());
    }

    @Test
    public void studentSeesClassAndStudentNumber() {
        PersonCenterActivity pc = centre("student", true);
        assertEquals("学生", text(pc, R.id.tv_person_position));
        click(pc.findViewById(R.id.ll_top_head));
        PersonDetailsActivity details = next(pc, PersonDetailsActivity.class);
        assertEquals("班级", text(details, R.id.tv_person_department));
        assertEquals("24计算机1班", text(details, R.id.tv_person_details_department));
        assertEquals("学号", text(details, R.id.tv_person_jobnum));
        assertEquals("2024010101", text(details, R.id.tv_person_details_jobnum));
    }

    @Test
    public void cancelledLogOutKeepsTheUser() {
        PersonCenterActivity pc = centre("teacher", false);
        click(pc.findViewById(R.id.bt_person_exit));
        confirm("取消");
        assertNull(shadowOf(pc).peekNextStartedActivity());
        assertEquals("U001", SharedPrefrenceUtil.getUserID(app));
    }
}
