/*
 * Drives the home screen's message tab under Robolectric against the test server from
 * PantoTestBase, covering listing, search, pin and delete, reading, marking all read, pushes and
 * attachments. openMessages signs in as the teacher, keeps HomeActivity under a controller and
 * stores the inner ListView in shared fields. count, row, title and badge all read from those
 * fields, so openMessages must run first in each test. Pushes are sent as JPush broadcasts, and
 * their notifications are tapped through the pending intent. Every action that reaches the server
 * is followed by waitForNetwork so that the assertions see its reply.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cdcm.activity.ConventionalNoticeActivity;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.LoginActivity;
import com.cyvevel.panto_cdcm.activity.NewNoticeActivity;
import com.cyvevel.panto_cdcm.activity.NewsActivity;
import com.cyvevel.panto_cdcm.activity.SplashActivity;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.utils.SystemTool;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages tab (issue 14): notice list, pin/delete, reading, all read, push, attachments. */
public class MessageTest extends PantoTestBase {
    /**
     * Action of launcher badge updates: the setup registers a receiver for it, and launcherBadge
     * picks out sent broadcasts by it.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openMessages; tests pause, resume, stop or destroy it to drive the lifecycle steps
     * that reload counts or must drop late replies.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Plain ListView inside the pull-to-refresh wrapper, set by openMessages; it is null until
     * then, and every row helper reads through it.
     */
    private ListView list;

    /** A launcher that takes badge counts, so ShortcutBadger has someone to tell. */
    @Before
    public void launcher() {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "test.launcher";
        ri.activityInfo.name = "test.launcher.BadgeReceiver";
        // The resolve info is tied to the BADGE intent, so a query for badge receivers finds one
        // launcher and badge broadcasts get sent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(BADGE), ri);
        // The app starts out as the foreground process; the push test switches it to cached before
        // it taps the notification.
        foreground(true);
    }

    /** Signs in as the teacher (Home kept under a controller) and opens the messages tab. */
    private HomeActivity openMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForNetwork();
        fillLogin(login, SCHOOL, "teacher", PASSWORD, false);
        click(login.findViewById(R.id.bt_login));
        waitForNetwork();
        // Home is built from the exact intent the login screen fired, so any extras login passes
        // along reach it.
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        waitForNetwork();
        click(home.get().findViewById(R.id.rl_main_bottom_message));
        // getRefreshableView returns the list the wrapper manages; its adapter may hold header and
        // footer rows, which the helpers skip.
        list = ((PullToRefreshListView) home.get().findViewById(R.id.lv_message_list)).getRefreshableView();
        return home.get();
    }

    private int count() {
        // The adapter count includes the wrapper's header and footer rows, so they are subtracted;
        // for example, one header and an adapter count of 21 give 20 notices.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private View row(int i) {
        // Binds a fresh view for notice i, offset past the headers, with no recycled view, so
        // clicks on its children reach the listeners set for that position.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private String title(int i) {
        return ((TextView) row(i).findViewById(R.id.tv_message_title)).getText().toString();
    }

    private String badge() {
        TextView b = home.get().findViewById(R.id.rl_main_bottom_message).findViewById(R.id.tv_main_home_message);
        // A hidden badge reads as an empty string, so tests can assert that no count shows
        // whatever text the hidden view still holds.
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    /** The count of the latest launcher badge update (-1 when none). */
    private int launcherBadge() {
        int n = -1;
        // Keeps the extra of the last matching broadcast, so the result is the newest count; a
        // matching broadcast without the extra also gives -1.
        for (Intent i : shadowOf(app).getBroadcastIntents()) if (BADGE.equals(i.getAction())) n = i.getIntExtra("badge_count", -1);
        return n;
    }

    @SuppressWarnings("unchecked")
    private void pull(boolean up) throws Exception {
        PullToRefreshListView plv = home.get().findViewById(R.id.lv_message_list);
        // The library keeps its refresh listener private, so reflection reads it and the test
        // calls the pull-up or pull-down callback directly instead of faking a drag.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(plv);
        if (up) l.onPullUpToRefresh(plv); else l.onPullDownToRefresh(plv);
        waitForNetwork();
    }

    private void search(String keyword) {
        EditText et = home.get().findViewById(R.id.ets_search).findViewById(R.id.et_search_view);
        et.setText(keyword);
        // The query runs on the keyboard's search action, as when the user presses search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNetwork();
    }

    private static JsonObject notice(String id, String title, String date) {
        // Builds a notice as the server stores it: unpinned, status zero, an empty Url and content
        // that wraps the title in a paragraph. The values go into the JSON text unescaped, so they
        // must not hold quotes or backslashes.
        return JsonParser.parseString("{\"Id\":\"" + id + "\",\"UserID\":\"U001\",\"Title\":\"" + title + "\",\"Date\":\"" + date
                + "\",\"TypeName\":\"学校通知\",\"Type\":1,\"Content\":\"<p>" + title + "</p>\",\"Url\":\"\",\"IsTop\":0,\"Status\":0}")
                .getAsJsonObject();
    }

    private void foreground(boolean front) {
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
        p.processName = app.getApplicationInfo().processName;
        p.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Robolectric answers running-process queries from this list, so this one entry decides
        // whether the app sees itself as in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
    }

    /** A JPush custom message as the push client hands it to the app. */
    private void push(String type, String number, String target, String data) {
        Intent i = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        // The package-name category lets a receiver that filters on the app's own category match
        // the broadcast.
        i.addCategory(app.getPackageName());
        // The extra carries push type, badge number, data and target notice id as JSON, spliced in
        // unescaped as in notice.
        i.putExtra(JPushInterface.EXTRA_EXTRA, "{\"ActualPushType\":\"" + type + "\",\"BadgeNumber\":\"" + number
                + "\",\"Data\":\"" + data + "\",\"Target\":\"" + target + "\"}");
        i.putExtra(JPushInterface.EXTRA_TITLE, "新通知");
        i.putExtra(JPushInterface.EXTRA_MESSAGE, "期末监考安排");
        app.sendBroadcast(i);
        // Idling the main looper delivers the broadcast and runs what it posted before the network
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
        waitForNetwork();
    }

    /** Taps the notification the push raised. */
    private void tapNotification() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // The tap targets the only notification, so the test fails if the push raised none or
        // several.
        assertEquals(1, all.size());
        // Sending the content intent replays what the system launches on a tap; the launch is then
        // read from the shadow application.
        all.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticesPageSearchAndReload() throws Exception {
        openMessages();
        // The first page holds 20 notices; one pull up loads the rest, and 23 shows the server has
        // three more.
        assertEquals(20, count());
        assertEquals("班主任例会", title(0)); // pinned first, newest pinned first
        assertEquals("学生资助政策宣讲", title(1));
        assertEquals("期末考试安排", title(2));
        assertEquals("取消置顶", ((TextView) row(0).findViewById(R.id.btnTop)).getText().toString());
        pull(true);
        assertEquals(23, count());
        assertEquals("期中教学总结", title(22));

        search("安排");
        assertEquals(5, count());
        assertEquals("期末考试安排", title(0));
        // Clearing the search box reloads the unfiltered first page of 20.
        click(home.get().findViewById(R.id.ets_search).findViewById(R.id.iv_search_view_clear));
        waitForNetwork();
        assertEquals(20, count());

        // A notice added straight to the server's data shows only after a pull-down refresh; being
        // newest and unpinned, it sorts right after the two pinned notices at index 2, and the
        // page stays at 20.
        server().db().list("message", "Notices").add(notice("N099", "期末监考安排", "2026-12-01 09:00"));
        pull(false);
        assertEquals(20, count());
        assertEquals("期末监考安排", title(2));
    }

    @Test
    public void pinUnpinAndDeleteAreStored() {
        openMessages();
        assertEquals("教研活动通知", title(5));
        // Pinning moves the row to the top and switches its button text; unpinning returns it to
        // its date position at index 5.
        click(row(5).findViewById(R.id.btnTop));
        waitForNetwork();
        assertEquals("教研活动通知", title(0)); // pinned, newest of the pinned
        assertEquals("取消置顶", ((TextView) row(0).findViewById(R.id.btnTop)).getText().toString());
        click(row(0).findViewById(R.id.btnTop));
        waitForNetwork();
        assertEquals("教研活动通知", title(5));
        assertEquals("置顶", ((TextView) row(5).findViewById(R.id.btnTop)).getText().toString());

        // Deleting index 2 moves the next notice up, and the later search for the deleted title
        // finds nothing.
        click(row(2).findViewById(R.id.btnDelete));
        waitForNetwork();
        assertEquals(19, count());
        assertEquals("校运动会报名", title(2));
        search("期末考试");
        assertEquals(0, count()); // gone on the server too
    }

    @Test
    public void openingNoticesMarksThemRead() {
        HomeActivity h = openMessages();
        assertEquals("15", badge());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.iv_message_mark).getVisibility());
        // Home is paused before the tap, as the system does when another screen opens, and resumed
        // after back so that its reload brings the count from 15 to 14.
        home.pause();
        click(row(2).findViewById(R.id.rl_message));
        ConventionalNoticeActivity n = next(h, ConventionalNoticeActivity.class);
        assertEquals("期末考试安排", ((TextView) n.findViewById(R.id.tv_message_notice_title)).getText().toString());
        assertEquals("2026-11-28 08:30", ((TextView) n.findViewById(R.id.tv_message_notice_time)).getText().toString());
        assertTrue(shadowOf((WebView) n.findViewById(R.id.wb_content)).getLastLoadDataWithBaseURL().data.contains("期末考试安排"));
        // The row's unread dot hides at once on the tap, before the count is reloaded from the
        // server.
        assertEquals(View.INVISIBLE, row(2).findViewById(R.id.iv_message_mark).getVisibility());
        click(n.findViewById(R.id.tv_title_bar_back));
        assertTrue(n.isFinishing());
        home.resume();
        waitForNetwork();
        assertEquals("14", badge());
        assertEquals(14, launcherBadge());

        home.pause();
        click(row(3).findViewById(R.id.rl_message)); // an H5 notice opens its page
        Intent page = shadowOf(h).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), page.getComponent().getClassName());
        // The page URL holds the server page path, then a token, then the user id last; only its
        // start and end are checked, since the test does not fix the token.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith(server().url("/page/notice-002?token=")));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("&userid=U001"));
        waitForNetwork();
        home.resume();
        waitForNetwork();
        // Opening the page also counts as reading, so the count drops from 14 to 13.
        assertEquals("13", badge());
    }

    @Test
    public void allReadClearsTheBadges() {
        HomeActivity h = openMessages();
        assertEquals(15, launcherBadge());
        // The one-key button marks every notice read, so both the tab badge and the launcher badge
        // go to zero, and no row keeps its dot.
        click(h.findViewById(R.id.tv_one_key));
        waitForNetwork();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", badge());
        assertEquals(0, launcherBadge());
        for (int i = 0; i < count(); i++) {
            assertEquals(View.INVISIBLE, row(i).findViewById(R.id.iv_message_mark).getVisibility());
        }
        // Pausing and resuming reload from the server, so an empty badge here shows that the read
        // state was stored, not just shown.
        home.pause().resume();
        waitForNetwork();
        assertEquals("", badge()); // the server agrees
    }

    @Test
    public void pushShowsNotificationAndTapOpensTheNoticeThroughSplash() throws Exception {
        openMessages();
        server().db().list("message", "Notices").add(notice("N099", "期末监考安排", "2026-12-01 09:00"));
        // Push type 1 with badge 16 targets the new notice; the tab badge and the launcher badge
        // both take the pushed number.
        push("1", "16", "N099", "");
        assertEquals("16", badge());
        assertEquals(16, launcherBadge());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification nf = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("新通知", shadowOf(nf).getContentTitle().toString());

        // With the app in the background and Home stopped, the tap starts the splash screen with
        // the notice type instead of going to Home directly.
        foreground(false);
        home.pause().stop();
        SharedPrefrenceUtil.saveVersionCode(app, SystemTool.getAppVersionCode(app)); // past the guide pages
        // Drops the launches recorded so far, so getNextStartedActivity returns the one the tap
        // fired.
        shadowOf(app).clearNextStartedActivities();
        tapNotification();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("type", -1));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        waitForNetwork();
        // Moves the main looper on three seconds so that any start the splash screen posted with a
        // delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        HomeActivity h2 = next(splash, HomeActivity.class);
        // Home goes on to open the pushed notice itself, which marks it read and brings the
        // launcher badge from 16 back to 15.
        NewNoticeActivity n = next(h2, NewNoticeActivity.class);
        assertEquals("期末监考安排", ((TextView) n.findViewById(R.id.tv_message_notice_title)).getText().toString());
        assertEquals(15, launcherBadge()); // read now: 15 left
    }

    /** A plain push with no badge number still shows its notification; the badge stays. */
    @Test
    public void pushWithoutABadgeNumberStillNotifies() {
        openMessages();
        push("1", "", "N099", "");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("15", badge());
    }

    /** Home reopened in a new process before the chat kit is made (the helper has none yet). */
    @Test
    public void homeOpensBeforeTheChatKitIsMade() {
        signIn("teacher", PASSWORD, false);
        // Clearing the helper's chat kit stands for a fresh process; Home must still set up and
        // show the server's unread count.
        LoginSampleHelper.getInstance().setIMKit(null);
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForNetwork();
        TextView unread = h.findViewById(R.id.rl_main_bottom_message).findViewById(R.id.tv_main_home_message);
        assertEquals("15", unread.getText().toString());
    }

    /** Replies that come after their view is gone: the notice search after a switch to 消息, all-read after Home is left. */
    @Test
    public void repliesAfterTheirViewIsGoneAreDropped() {
        HomeActivity h = openMessages();
        TabHost tabs = h.findViewById(android.R.id.tabhost);
        EditText et = h.findViewById(R.id.ets_search).findViewById(R.id.et_search_view);
        synchronized (server().db()) { // the server answers after the switch
            et.setText("安排");
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Tab 1 is the other tab; the search reply, held back until this block ends, lands
            // after the switch and must throw nothing.
            click(tabs.getTabWidget().getChildTabViewAt(1));
        }
        waitForNetwork();
        click(tabs.getTabWidget().getChildTabViewAt(0)); // back on 通知 the search runs again
        waitForNetwork();
        // Returning to the first tab reruns the search, and five rows show the rerun filled the
        // list.
        assertEquals(5, count());

        synchronized (server().db()) { // the server answers once Home is gone
            click(h.findViewById(R.id.tv_one_key));
            // Home is destroyed while the all-read request is held, so the reply has no screen
            // left; the last wait only has to finish without an exception.
            home.pause().stop().destroy();
        }
        waitForNetwork();
    }

    @Test
    public void attachmentOfAListedNoticeDownloadsAndOpensInAViewer() throws Exception {
        HomeActivity h = openMessages();
        click(row(4).findViewById(R.id.rl_message));
        ConventionalNoticeActivity n = next(h, ConventionalNoticeActivity.class);
        WebView web = n.findViewById(R.id.wb_content);
        // The notice HTML links each attachment as a call to the downFile bridge with two quoted
        // arguments, URL and file name, which the regex captures.
        Matcher m = Pattern.compile("downFile\\.downFile\\('([^']+)','([^']+)'\\)")
                .matcher(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(m.find());
        assertEquals(server().url("/files/notice_calendar.txt"), m.group(1));
        // The bridge object comes from the WebView shadow, and its method is called by reflection,
        // as a click in the page would call it.
        Object js = shadowOf(web).getJavascriptInterface("downFile");
        Method down = js.getClass().getMethod("downFile", String.class, String.class);
        down.setAccessible(true);
        down.invoke(js, m.group(1), m.group(2));
        shadowOf(Looper.getMainLooper()).idle();
        waitForNetwork();
        // After the download, the file opens through a view intent with a content URI from the
        // app's file provider and read permission granted.
        Intent view = shadowOf(n).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertTrue(view.getData().toString().startsWith("content://com.cyvevel.panto_cdcm.fileprovider/"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file is saved under WEB_DOWN_PATH by its name, and its text is checked against the
        // server's file.
        File file = new File(Constant.WEB_DOWN_PATH + "notice_calendar.txt");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("2026-2027学年第一学期校历"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog is gone

        down.invoke(js, m.group(1), m.group(2)); // already there: opened at once
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(n).getNextStartedActivity().getAction());
    }

    @Test
    public void signedInElsewhereThenLogInAgainForgetsTheUser() {
        HomeActivity h = openMessages();
        // Push type 2 carries its text in Data and no badge, and it raises a dialog instead of a
        // notification.
        push("2", "0", "", "您的账号在另外一台设备登录");
        assertEquals("15", badge()); // no plain message: badge and notifications untouched
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        Button relogin = null;
        // The relogin button is found by its label among the dialog's touchable views.
        for (View v : d.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "重新登录".contentEquals(((Button) v).getText())) relogin = (Button) v;
        }
        assertNotNull(relogin);
        click(relogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        assertTrue(h.isFinishing());

        SharedPrefrenceUtil.saveVersionCode(app, SystemTool.getAppVersionCode(app)); // past the guide pages
        // A new splash screen then goes to login instead of Home, which shows that the stored
        // sign-in was cleared.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagingPastTheEndAndFailedDelete() throws Exception {
        openMessages();
        // The second pull up finds no further page, so the count stays at 23.
        pull(true);
        pull(true);
        assertEquals(23, count());
        search("不存在的通知");
        assertEquals(0, count());
        // The ListView's own count matches the adapter's only if the adapter told the view its
        // rows changed.
        assertEquals(list.getAdapter().getCount(), list.getCount()); // the list view was told the rows went

        search("");
        // With the network down, the delete fails, a toast reports it, and the row stays at index
        // 2 among 20.
        offline(() -> {
            click(row(2).findViewById(R.id.btnDelete));
            waitForNetwork();
        });
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        assertEquals(20, count());
        assertEquals("期末考试安排", title(2));
    }
}
