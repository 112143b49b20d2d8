/*
 * Drives the home tab, the apps tab and the app centre for several signed-in roles and checks what
 * each shows and which screen or page each tap opens. Each test signs in through PantoTestBase,
 * finds a tab's fragment with tab, taps grid or list rows with itemClick and reads the next
 * started intent with next or started. names, cell and checked read adapters directly, without
 * layout, and names stops at the home grid's add cell. Some tests point the system property
 * panto.server at a port with no server and later restore it. forgetContacts clears static caches
 * that outlive any single activity.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.cyvevel.panto_cdcm.activity.ApplicationAttendanceRegistration;
import com.cyvevel.panto_cdcm.activity.CameraActivity;
import com.cyvevel.panto_cdcm.activity.FlowCountActivity;
import com.cyvevel.panto_cdcm.activity.FlowLookActivity;
import com.cyvevel.panto_cdcm.activity.HelpOnLineActivity;
import com.cyvevel.panto_cdcm.activity.MapGuideActivity;
import com.cyvevel.panto_cdcm.activity.MoralEducationActivity;
import com.cyvevel.panto_cdcm.activity.MyNewStudentActivity;
import com.cyvevel.panto_cdcm.activity.NewMyInfoActivity;
import com.cyvevel.panto_cdcm.activity.NewStudentEnrollActivity;
import com.cyvevel.panto_cdcm.activity.NewStudentRegisterActivity;
import com.cyvevel.panto_cdcm.activity.ApplictionItemActivity;
import com.cyvevel.panto_cdcm.activity.CarouselNewsActivity;
import com.cyvevel.panto_cdcm.activity.ClassEvaliationActivity;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.NewApplicationStudentActivity;
import com.cyvevel.panto_cdcm.activity.NewApplicationTeacherActivity;
import com.cyvevel.panto_cdcm.activity.NewsActivity;
import com.cyvevel.panto_cdcm.activity.NewsItemActivity;
import com.cyvevel.panto_cdcm.activity.ParadeActivity;
import com.cyvevel.panto_cdcm.activity.PersonCenterActivity;
import com.cyvevel.panto_cdcm.activity.RecruitStudentActivity;
import com.cyvevel.panto_cdcm.activity.ScoreAnalysisActivity;
import com.cyvevel.panto_cdcm.activity.UnlockGesturePasswordActivity;
import com.cyvevel.panto_cdcm.activity.UserTypeActivity;
import com.cyvevel.panto_cdcm.bean.ActionsBean;
import com.cyvevel.panto_cdcm.bean.HomeAppResult;
import com.cyvevel.panto_cdcm.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cdcm.cache.StaticCache;
import com.cyvevel.panto_cdcm.fragment.ApplictionFragment;
import com.cyvevel.panto_cdcm.fragment.HomeFragment;
import com.cyvevel.panto_cdcm.utils.AppStartUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;

import panto.server.Db;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

/** Home tab, apps tab and the app centre (issue 13). */
public class HomeTest extends PantoTestBase {

    /** Job 1: banner, shortcut grid with badges, news, "more" with its placeholders, avatar. */
    @Test
    public void homeTabShowsBannerShortcutsAndNewsAndOpensThem() {
        HomeActivity home = signIn("head", PASSWORD, false);
        // Stored before the tabs build their URLs, so the news and hall links carry token=tk9.
        SharedPrefrenceUtil.saveToken(RuntimeEnvironment.getApplication(), "tk9");
        View tab = tab(home, HomeFragment.class).getView();

        BGABanner banner = (BGABanner) tab.findViewById(R.id.bn_home_banner);
        assertEquals(2, banner.getItemCount());
        click(banner.getItemView(0));
        assertEquals(server().url("/page/banner-1"), loaded(next(home, CarouselNewsActivity.class)));

        AdapterView<?> grid = (AdapterView<?>) tab.findViewById(R.id.gv_home_app);
        assertEquals("[德育管理, 评课, 成绩分析]", names(grid));
        assertEquals(4, grid.getAdapter().getCount()); // and the add cell
        // The first shortcut has no unread count, so its badge stays hidden, while the second
        // shows one.
        assertEquals(View.INVISIBLE, cell(grid, 0).findViewById(R.id.tv_main_home_message).getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 1).findViewById(R.id.tv_main_home_message).getVisibility());
        // Position 3 comes after the three shortcuts, so it is the add cell.
        assertEquals(View.VISIBLE, cell(grid, 3).findViewById(R.id.tv_app_add).getVisibility());

        ListView news = (ListView) tab.findViewById(R.id.lv_home_news_list);
        assertEquals(2, news.getAdapter().getCount());
        assertEquals("期末考试安排通知", ((TextView) cell(news, 0).findViewById(R.id.tv_home_news_title)).getText().toString());
        assertEquals("2026-12-10", ((TextView) cell(news, 1).findViewById(R.id.tv_home_news_time)).getText().toString());
        // Tapping the first news row opens its detail page in a web view.
        itemClick(news, 0);
        assertEquals(server().url("/page/news-2"), loaded(next(home, NewsItemActivity.class)));

        click(tab.findViewById(R.id.iv_home_more));
        // The school, user and role values in the query come from the signed-in head teacher's
        // data on the server, and the token comes from the save above.
        assertEquals(server().url("/page/news?token=tk9&school=S001&user=U002&role=3"), loaded(next(home, NewsActivity.class)));

        click(tab.findViewById(R.id.iv_back));
        next(home, PersonCenterActivity.class);
    }

    /** Job 2: the chooser lists the user's apps with his shortcuts ticked; the new set is stored and shown. */
    @Test
    public void chosenShortcutsAreStoredAndShownOnHome() {
        HomeActivity home = signIn("head", PASSWORD, false);
        AdapterView<?> grid = (AdapterView<?>) tab(home, HomeFragment.class).getView().findViewById(R.id.gv_home_app);
        // Position 3 is the add cell, which opens the chooser for a result.
        itemClick(grid, 3);
        ApplictionItemActivity chooser = next(home, ApplictionItemActivity.class);
        ListView list = (ListView) chooser.findViewById(R.id.lv_appliction_item);
        assertEquals(8, list.getAdapter().getCount());
        // The ticks match the three shortcuts now shown on the home grid.
        assertEquals("[true, true, false, false, true, false, false, false]", checked(list));
        itemClick(list, 0); // 德育管理 off
        itemClick(list, 2); // 工资条 on
        // The top-bar right control saves the choice, and the chooser closes once the server has
        // replied.
        click(chooser.findViewById(R.id.tv_top_bar_right));
        waitForNetwork();
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass a result back by itself, so the chooser's result code and
        // intent are handed to Home by hand.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("[成绩分析, 工资条, 评课]", names(grid));

        // A fresh Home shows the new set, so the choice lasts beyond the first activity.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForNetwork();
        assertEquals("[成绩分析, 工资条, 评课]", names((AdapterView<?>) tab(again, HomeFragment.class).getView().findViewById(R.id.gv_home_app)));
    }

    /** Job 3: the calendar card and the apps of the student's role. */
    @Test
    public void appsTabShowsCalendarCardAndTheRolesApps() {
        HomeActivity home = signIn("student", PASSWORD, true);
        View tab = tab(home, ApplictionFragment.class).getView();
        LocalDate today = LocalDate.now();
        // Only the prefix is checked, so the test holds whatever the weekday is.
        assertTrue(text(tab, R.id.tv_date).startsWith(today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日 星期"));
        assertEquals("12℃", text(tab, R.id.tv_temperature));
        assertEquals("晴", text(tab, R.id.tv_weather));
        long days = ChronoUnit.DAYS.between(today, LocalDate.of(2027, 1, 11));
        // The expected text follows the same rule the screen uses: ten days before the exam it
        // reads "距期末考试还有10天", and on the day itself days is 0 and is still counted; only a
        // negative count gives the "already past" text.
        assertEquals(days >= 0 ? "距期末考试还有" + days + "天" : "期末考试已过", text(tab, R.id.Countdown));
        assertEquals("示范职业学校", text(tab, R.id.tv_school_name));
        AdapterView<?> grid = (AdapterView<?>) tab.findViewById(R.id.gridview);
        assertEquals("[德育管理, 成绩分析, 办事大厅, 招生迎新]", names(grid));
        // The fourth app has a badge showing.
        assertEquals(View.VISIBLE, cell(grid, 3).findViewById(R.id.tv_main_home_message).getVisibility());
    }

    /** Job 4: each app of a head teacher opens its screen; an H5 app its page; an unknown number says so. */
    @Test
    public void eachAppOpensItsScreen() {
        HomeActivity home = signIn("head", PASSWORD, false);
        SharedPrefrenceUtil.saveToken(RuntimeEnvironment.getApplication(), "tk9");
        AdapterView<?> grid = (AdapterView<?>) tab(home, ApplictionFragment.class).getView().findViewById(R.id.gridview);
        assertEquals("[德育管理, 成绩分析, 工资条, 巡堂, 评课, 考勤登记, 办事大厅, 招生迎新]", names(grid));
        // The first six apps in grid order, each paired with the screen it must open.
        Class<?>[] screens = {MoralEducationActivity.class, UserTypeActivity.class, UnlockGesturePasswordActivity.class, ParadeActivity.class,
                ClassEvaliationActivity.class, ApplicationAttendanceRegistration.class};
        for (int i = 0; i < screens.length; i++) {
            itemClick(grid, i);
            next(home, (Class<? extends Activity>) screens[i]);
            // Drains every further start, so that the next next() call sees the start that came
            // from the grid.
            while (shadowOf(home).getNextStartedActivity() != null) {
                // what the screen itself opened (32 without a gesture password: the set-up screen)
            }
        }
        // Position 6 is the H5 hall, shown in a web view with the same query as the news link.
        itemClick(grid, 6);
        assertEquals(server().url("/page/hall?token=tk9&school=S001&user=U002&role=3"), loaded(next(home, NewsActivity.class)));
        // An app whose number has no screen gives a toast and starts nothing.
        AppStartUtils.startApp(home, new Gson().fromJson("{\"Type\":1,\"Number\":37}", HomeAppResult.class));
        assertEquals("该功能还未开发", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Job 5: the new student's enrolment menu opens its three screens; the other actions open theirs. */
    @Test
    public void enrolmentMenuOpensItsActions() {
        HomeActivity home = signIn("newstudent", PASSWORD, true);
        AdapterView<?> grid = (AdapterView<?>) tab(home, ApplictionFragment.class).getView().findViewById(R.id.gridview);
        assertEquals("[办事大厅, 招生迎新]", names(grid)); // no 成绩分析: AppStartUtils has no branch for role 21
        itemClick(grid, 1);
        RecruitStudentActivity menu = next(home, RecruitStudentActivity.class);
        // Opening the menu shows a dialog with this text, and shows() searches the dialog's view
        // tree for it.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "AK，SK方式获取token失败"));
        ListView list = (ListView) menu.findViewById(R.id.lv_user_type_liset);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(shows(cell(list, 1), "校园地图"));
        Class<?>[] screens = {NewMyInfoActivity.class, MapGuideActivity.class, HelpOnLineActivity.class};
        for (int i = 0; i < 3; i++) {
            itemClick(list, i);
            next(menu, (Class<? extends Activity>) screens[i]);
        }
        // An action this user may not open is refused with a toast.
        AppStartUtils.startSecondActivity(menu, new ActionsBean("", 0, 3999, null));
        assertEquals("无查看权限", ShadowToast.getTextOfLatestToast());

        // staff: 3904-3908; the teacher is responsible for 新生登记
        home = signIn("teacher", PASSWORD, false);
        // Position 6 of the teacher's grid opens the enrolment menu.
        itemClick(appsGrid(home), 6);
        menu = next(home, RecruitStudentActivity.class);
        list = (ListView) menu.findViewById(R.id.lv_user_type_liset);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("", ((TextView) menu.findViewById(R.id.tv_top_bar_right)).getText().toString()); // its right tap does nothing
        itemClick(list, 0);
        // The first staff row starts the ID-card camera with native scanning and manual capture
        // turned on.
        Intent card = started(menu, CameraActivity.class);
        assertEquals("IDCardFront", card.getStringExtra("contentType"));
        assertTrue(card.getBooleanExtra("nativeEnable", false) && card.getBooleanExtra("nativeEnableManual", false));
        // The photo is written under the app's private files directory.
        assertTrue(card.getStringExtra("outputFilePath").startsWith(menu.getFilesDir().getPath()));
        assertTrue(card.hasExtra("nativeToken"));
        // The token passed to the camera is the OCR SDK's licence string.
        assertEquals(OCR.getInstance().getLicense(), card.getStringExtra("nativeToken"));
        Class<?>[] staff = {NewStudentRegisterActivity.class, FlowLookActivity.class, FlowCountActivity.class, MyNewStudentActivity.class};
        for (int i = 0; i < staff.length; i++) {
            // started consumes each intent, so rows 1 to 4 are checked in turn against their
            // screens.
            itemClick(list, i + 1);
            started(menu, staff[i]);
        }
        itemClick(list, 1);
        // Row 1 is tapped again so that the registration screen can be built and driven.
        NewStudentRegisterActivity scanner = next(menu, NewStudentRegisterActivity.class);
        // Feeds a scanned code directly, with no camera involved.
        scanner.onScanQRCodeSuccess("NS2025-0001");
        waitForNetwork();
        click(next(scanner, NewStudentEnrollActivity.class).findViewById(R.id.bt_save));
        waitForNetwork();
        // Saving the form changes the student's flow field in the server's enrolment table.
        assertEquals("F2", Db.str(Db.first(server().db().list("enrol", "Students"), "StudentID", "NS01"), "FlowID"));
    }

    // ---- rules and error paths ----

    /** Apps follow the roles; 31 opens by role: student, head teacher only, teacher only (head with 3 and 6: job 4). */
    @Test
    public void appsAndTheScoresAppFollowTheRoles() {
        HomeActivity home = signIn("moral", PASSWORD, false);
        // The moral-education role has no scores app.
        assertEquals("[德育管理, 工资条, 巡堂, 评课, 考勤登记, 办事大厅, 招生迎新]", names(appsGrid(home)));

        home = signIn("student", PASSWORD, true);
        itemClick(appsGrid(home), 1);
        next(home, NewApplicationStudentActivity.class);

        home = signIn("head2", PASSWORD, false);
        itemClick(appsGrid(home), 1);
        // The single-role head teacher opens the scores screen with type "2".
        assertEquals("2", next(home, ScoreAnalysisActivity.class).getIntent().getStringExtra("type"));

        home = signIn("teacher", PASSWORD, false);
        AdapterView<?> grid = appsGrid(home);
        // Characters 1 to 4 follow the opening "[", so this checks that the first name is 成绩分析.
        assertEquals("成绩分析", names(grid).substring(1, 5));
        itemClick(grid, 0);
        Intent intent = next(home, NewApplicationTeacherActivity.class).getIntent();
        // A teacher-only user opens the teacher scores screen with a semester condition of type
        // "1".
        assertEquals("1", ((ScoreInquireConditionBean) intent.getSerializableExtra("semester")).getType());
    }

    /** With eight shortcuts the home grid has no add cell. */
    @Test
    public void eightShortcutsLeaveNoAddCell() {
        HomeActivity home = signIn("head", PASSWORD, false);
        AdapterView<?> grid = (AdapterView<?>) tab(home, HomeFragment.class).getView().findViewById(R.id.gv_home_app);
        itemClick(grid, 3);
        ApplictionItemActivity chooser = next(home, ApplictionItemActivity.class);
        ListView list = (ListView) chooser.findViewById(R.id.lv_appliction_item);
        // Positions 0, 1 and 4 are already ticked, so ticking these five adds up to all eight
        // apps.
        for (int i : new int[]{2, 3, 5, 6, 7}) itemClick(list, i);
        click(chooser.findViewById(R.id.tv_top_bar_right));
        waitForNetwork();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Eight items and no extra cell: with eight shortcuts the add cell is left out.
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("[德育管理, 成绩分析, 工资条, 巡堂, 评课, 考勤登记, 办事大厅, 招生迎新]", names(grid));
        assertEquals(View.GONE, cell(grid, 7).findViewById(R.id.tv_app_add).getVisibility());
    }

    /** Without the server the home tab says so. */
    @Test
    public void homeTabSaysWhenTheServerIsUnreachable() throws Exception {
        signIn("head", PASSWORD, false);
        int port;
        // Binding to port 0 gets a free port, and closing the socket leaves nothing listening
        // there, so the connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("panto.server", "http://127.0.0.1:" + port);
        // Clearing the toasts means the toast read below can only come from this Home.
        ShadowToast.reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForNetwork();
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        // The failed request leaves the news list empty.
        assertEquals(0, ((AdapterView<?>) tab(home, HomeFragment.class).getView().findViewById(R.id.lv_home_news_list)).getAdapter().getCount());
    }

    /** Home left before its tabs hear back: replies and network errors that come late touch no torn-down view. */
    @Test
    public void leavingHomeBeforeTheRepliesComeCrashesNothing() throws Exception {
        signIn("head", PASSWORD, false);
        // Emptied caches make the contact pages send requests, so replies are left pending.
        forgetContacts();
        ActivityController<HomeActivity> home;
        // Home is built and torn down while this lock is held, so the replies are handled only
        // after it has been destroyed.
        synchronized (server().db()) { // the server answers once Home is gone
            home = Robolectric.buildActivity(HomeActivity.class).setup();
            home.pause().stop().destroy();
        }
        waitForNetwork();

        forgetContacts();
        String url = System.getProperty("panto.server");
        // The socket is never accepted from, so requests stay unanswered until it closes.
        try (ServerSocket silent = new ServerSocket(0)) { // takes the requests and never answers
            System.setProperty("panto.server", "http://127.0.0.1:" + silent.getLocalPort());
            home = Robolectric.buildActivity(HomeActivity.class).setup();
            // Opens the curriculum tab so that it also has a request in flight.
            click(home.get().findViewById(R.id.rl_main_bottom_curriculum));
            home.pause().stop().destroy();
        } finally {
            // Restored in finally, so later tests reach the real server even if building Home
            // throws.
            System.setProperty("panto.server", url);
        }
        waitForNetwork(); // the closed port broke them: the errors come now
    }

    // ---- helpers ----

    /** Empties the contact pages' caches, so that they ask the server again. */
    private static void forgetContacts() {
        // These caches are static, so without clearing them a later Home would reuse data from an
        // earlier one.
        StaticCache.teacherSortByDepartment.clear();
        StaticCache.studentSortByDepartment.clear();
        StaticCache.publicSortByDepartment.clear();
    }

    private static AdapterView<?> appsGrid(HomeActivity home) {
        return (AdapterView<?>) tab(home, ApplictionFragment.class).getView().findViewById(R.id.gridview);
    }

    private static <F extends Fragment> F tab(HomeActivity home, Class<F> c) {
        // Returns the first added fragment of the given class and fails the test if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    private void itemClick(AdapterView<?> v, int position) {
        // A null view and an id equal to the position are enough for the listeners here, and the
        // idle call runs what they post to the main looper.
        v.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(AdapterView<?> v, int position) {
        // Builds a fresh row view with no view to recycle, so the row can be read without layout.
        return v.getAdapter().getView(position, null, v);
    }

    private static String names(AdapterView<?> v) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < v.getAdapter().getCount(); i++) {
            Object o;
            try {
                // The add cell has no item behind it, so getItem throws there and the loop stops;
                // three apps plus the add cell give "[德育管理, 评课, 成绩分析]".
                o = v.getAdapter().getItem(i);
            } catch (IndexOutOfBoundsException e) {
                break; // the home grid's add cell
            }
            b.append(i > 0 ? ", " : "").append(((HomeAppResult) o).getName());
        }
        return b.append("]").toString();
    }

    private static String checked(ListView list) {
        StringBuilder b = new StringBuilder("[");
        // Reads the list's own checked state, position by position.
        for (int i = 0; i < list.getAdapter().getCount(); i++) b.append(i > 0 ? ", " : "").append(list.isItemChecked(i));
        return b.append("]").toString();
    }

    private static Intent started(Activity from, Class<?> expected) {
        // Consumes the next started intent and checks which class it targets; with no started
        // intent, getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Whether a text view under v shows this text. */
    private static boolean shows(View v, String text) {
        // Searches depth first and returns at the first text view whose text matches exactly.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String loaded(Activity web) {
        // The URL last loaded into the web screen's shared base_web view.
        return shadowOf((WebView) web.findViewById(R.id.base_web)).getLastLoadedUrl();
    }
}
