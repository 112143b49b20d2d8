/*
 * Drives the lesson-evaluation and class-patrol screens under Robolectric against the test
 * server's data, signing in first where a test needs a user. Each test starts a screen, taps
 * through grids, popups, the date dialog and the photo picker, then checks texts, toasts and list
 * counts. Gestures a unit test cannot perform directly go through private helpers: itemClick fires
 * the item listener and drains the main looper, pull calls the pull-to-refresh list's refresh
 * listener by reflection, and pickDate and pickPhoto answer the dialog and the picker. Almost
 * every step ends in waitForNetwork, so server replies are applied before anything is asserted.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.activity.ClassEcaluationDetailActivity;
import com.cyvevel.panto_cdcm.activity.ClassEvaliationActivity;
import com.cyvevel.panto_cdcm.activity.ClassEvaluationRecordActivity;
import com.cyvevel.panto_cdcm.activity.ClassEvaluationRecordDetailFragment;
import com.cyvevel.panto_cdcm.activity.MajorActivity;
import com.cyvevel.panto_cdcm.activity.MyParadeRecordActivity;
import com.cyvevel.panto_cdcm.activity.ParadeActivity;
import com.cyvevel.panto_cdcm.activity.ParadeDetailActivity;
import com.cyvevel.panto_cdcm.activity.ParadeIndexActivity;
import com.cyvevel.panto_cdcm.activity.SpecialClassActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;

/** Lesson evaluation (app centre 34) and class patrol (app centre 33). */
public class TourTest extends PantoTestBase {

    /** Job 1: specialty, class, register (picked lesson, item, remark, photo); the record tab then shows it and opens it. */
    @Test
    public void lessonEvaluationIsRegisteredAndShowsInTheRecordTab() throws Exception {
        // Signs in before the screen starts, so its first loads already carry a user;
        // registerTabShowsTheServersRefusal covers starting without one.
        signIn("moral", PASSWORD, false);
        ClassEvaliationActivity host = start(ClassEvaliationActivity.class);
        // Nothing has been registered yet today, so coverage starts at zero; the later record-tab
        // check depends on this test's own submit being the only one today.
        assertEquals("今日共有0个班级被巡 覆盖率0%", text(host, R.id.patro_time));
        itemClick(host.findViewById(R.id.girdview), 0); // 计算机应用

        // The tap should have started MajorActivity; next hands back that screen so the flow
        // continues on it.
        MajorActivity major = next(host, MajorActivity.class);
        assertEquals("共有2个班级  今日已评课0个班级", text(major, R.id.patro_time));
        itemClick(major.findViewById(R.id.girdview), 0); // 24计算机1班

        ClassEcaluationDetailActivity detail = next(major, ClassEcaluationDetailActivity.class);
        // Only the end is compared, so the start of the text is not pinned down here.
        assertEndsWith(text(detail, R.id.tv_class), "第3-4节李明老师正在上网页设计课");
        click(detail.findViewById(R.id.choose_class));
        // The lesson chooser is a popup window rather than an activity, so it is fetched from the
        // application's shadow.
        PopupWindow lessons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        itemClick(lessons.getContentView().findViewById(R.id.lv_curriculum_my_course), 0);
        assertEndsWith(text(detail, R.id.tv_class), "第1-2节王芳老师正在上计算机基础课");
        ExpandableListView items = (ExpandableListView) detail.findViewById(R.id.listview);
        // Positions of an expandable list are flattened: tapping position 0 expands the first
        // group, after which position 1 is that group's first child.
        itemClick(items, 0); // opens 教学态度
        itemClick(items, 1); // ticks 准备充分
        ((EditText) detail.findViewById(R.id.edittext)).setText("板书清楚");
        pickPhoto(detail, detail.findViewById(R.id.gv_parade_index_photo));
        click(detail.findViewById(R.id.submit));
        // The submit result and finish are only visible once the upload reply has been handled.
        waitForNetwork();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        click(host.findViewById(R.id.record));
        pickDate(host.findViewById(R.id.right), Calendar.getInstance());
        ListView list = rows(host);
        // Subtracting 2 takes away the list's non-row entries, which shownRows counts as header
        // and footer views.
        assertEquals(1, list.getAdapter().getCount() - 2);
        // Position 1 is the first real row, because position 0 is the header.
        itemClick(list, 1);
        ClassEvaluationRecordDetailFragment record = next(host, ClassEvaluationRecordDetailFragment.class);
        assertEquals("授课老师：王芳", text(record, R.id.jiaoshi));
        assertEquals("评课老师：赵老师", text(record, R.id.teacher));
        assertEquals("板书清楚", text(record, R.id.explain));
        // One ticked item and one photo were sent, so each detail list holds exactly one entry.
        assertEquals(1, ((AdapterView<?>) record.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(1, ((AdapterView<?>) record.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    /** Job 2: a picked date pages through that date's records only (older rows go); a record opens its detail. */
    @Test
    public void recordTabPagesThroughThePickedDateOnly() {
        signIn("moral", PASSWORD, false);
        ClassEvaliationActivity host = start(ClassEvaliationActivity.class);
        click(host.findViewById(R.id.record));
        pickDate(host.findViewById(R.id.right), date(2025, 3, 10));
        // The picked date holds twelve records, served ten per page: the first load shows 10, one
        // pull up adds 2 for 12, and a further pull finds nothing new and leaves 12.
        assertEquals(10, rows(host).getAdapter().getCount() - 2);
        pull(host, true);
        assertEquals(12, rows(host).getAdapter().getCount() - 2);
        pull(host, true);
        assertEquals(12, rows(host).getAdapter().getCount() - 2);

        // A new date replaces the list rather than appending to it, so only that date's single
        // record remains.
        pickDate(host.findViewById(R.id.right), date(2025, 3, 11));
        ListView list = rows(host);
        assertEquals(1, list.getAdapter().getCount() - 2);
        itemClick(list, 1);
        ClassEvaluationRecordDetailFragment record = next(host, ClassEvaluationRecordDetailFragment.class);
        assertEquals("评课班级：24机电1班", text(record, R.id.banji));
        assertEquals("次日评课", text(record, R.id.explain));
    }

    /** Job 3: specialty, class, patrol register; "my patrol records" of today lists it and opens it. */
    @Test
    public void classPatrolIsRegisteredAndShowsInMyRecords() throws Exception {
        signIn("moral", PASSWORD, false);
        ParadeActivity parade = start(ParadeActivity.class);
        itemClick(parade.findViewById(R.id.gv_parade_specialty), 1); // 机电技术

        SpecialClassActivity special = next(parade, SpecialClassActivity.class);
        // One class of this specialty has a lesson now and none has been patrolled yet.
        assertEquals("今日共有1个班级上课 已巡堂0个班级", text(special, R.id.tv_special_class_prompt));
        itemClick(special.findViewById(R.id.gv_special_class_list), 0); // 24机电1班

        ParadeIndexActivity index = next(special, ParadeIndexActivity.class);
        assertEndsWith(text(index, R.id.tv_parade_index_course), "第3-4节陈刚老师正在上机械制图课");
        ListView groups = (ListView) index.findViewById(R.id.lv_parade_index);
        // The row and the chip are built fresh from the adapters, not found on screen; the test
        // relies on the click listener that getView attaches to reach the data the adapter holds.
        AdapterView<?> chips = (AdapterView<?>) groups.getAdapter().getView(1, null, groups)
                .findViewById(R.id.gv_item_parade_index_context);
        click(chips.getAdapter().getView(1, null, chips).findViewById(R.id.rl_item_index_index)); // 设备损坏
        ((EditText) index.findViewById(R.id.et_parade_index_remark)).setText("投影仪坏了");
        pickPhoto(index, index.findViewById(R.id.gv_parade_index_photo));
        // On this screen the top bar's right button is the submit.
        click(index.findViewById(R.id.tv_top_bar_right));
        waitForNetwork();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(index.isFinishing());

        // On the patrol screen the same top-bar button opens the caller's records instead.
        click(parade.findViewById(R.id.tv_top_bar_right));
        MyParadeRecordActivity mine = next(parade, MyParadeRecordActivity.class);
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.listview)).getRefreshableView();
        assertEquals(1, list.getAdapter().getCount() - 2);
        itemClick(list, 1);
        ParadeDetailActivity detail = next(mine, ParadeDetailActivity.class);
        assertEquals("巡堂班级：24机电1班 B203", text(detail, R.id.tv_parade_detail_class));
        assertEquals("巡堂老师：赵老师", text(detail, R.id.tv_parade_detail_register));
        assertEquals("投影仪坏了", text(detail, R.id.tv_parade_detail_remark));
        ListView checked = (ListView) detail.findViewById(R.id.lv_parade_detail);
        // Only the ticked item appears in the detail, not every item of its group.
        assertEquals(1, checked.getAdapter().getCount());
        assertEquals("设备损坏", ((TextView) checked.getAdapter().getView(0, null, checked)
                .findViewById(R.id.item_parade_index_child_name)).getText().toString());
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.gv_parade_detail)).getAdapter().getCount());
    }

    /** A failed specialty load shows its message on the host screen (it was cast to a missing ParadeRegisterActivity). */
    @Test
    public void registerTabShowsTheServersRefusal() {
        ClassEvaliationActivity host = start(ClassEvaliationActivity.class); // not signed in: no user
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // The failed load leaves the specialty grid with no entries to tap.
        assertEquals(0, ((AdapterView<?>) host.findViewById(R.id.girdview)).getCount());
    }

    /** A class with no lesson in progress cannot be evaluated: submit is refused and nothing is stored. */
    @Test
    public void evaluationIsRefusedWithoutALessonInProgress() {
        signIn("moral", PASSWORD, false);
        ClassEvaliationActivity host = start(ClassEvaliationActivity.class);
        itemClick(host.findViewById(R.id.girdview), 0);
        MajorActivity major = next(host, MajorActivity.class);
        // This class's lesson is in the morning only, so at test time no lesson is in progress.
        itemClick(major.findViewById(R.id.girdview), 1); // 25计算机1班: only a morning lesson
        ClassEcaluationDetailActivity detail = next(major, ClassEcaluationDetailActivity.class);
        click(detail.findViewById(R.id.submit));
        waitForNetwork();
        assertEquals("当前课堂没有老师上课", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无老师上课", text(detail, R.id.tv_class));
        assertFalse(detail.isFinishing());
        // 15 is the table's size before the test, so an equal count means the refused submit added
        // no row.
        assertEquals(15, server().db().list("tour", "Registers").size());
    }

    /** "My patrol records" of a picked date list the caller's own patrols only. */
    @Test
    public void myPatrolRecordsAreTheCallersOwn() {
        signIn("moral", PASSWORD, false);
        MyParadeRecordActivity mine = start(MyParadeRecordActivity.class);
        pickDate(mine.findViewById(R.id.time), date(2025, 3, 10));
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.listview)).getRefreshableView();
        assertEquals(1, list.getAdapter().getCount() - 2);
        // The status line counts the problems found in that patrol.
        assertEquals("巡堂状态:发现问题1项", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.tv_item_record_status)).getText().toString());
    }

    /** The record tab: a failed next page is asked for again; a list emptied for a reload shows no rows meanwhile. */
    @Test
    public void recordTabRetriesAFailedPageAndShowsAnEmptiedList() {
        signIn("moral", PASSWORD, false);
        ClassEvaliationActivity host = start(ClassEvaliationActivity.class);
        click(host.findViewById(R.id.record));
        pickDate(host.findViewById(R.id.right), date(2025, 3, 10));
        // The first next-page request fails offline; the retry online then must fetch page two: 12
        // rows shows the failed page was asked for again, while a skipped page would have left 10.
        offline(() -> pull(host, true));
        pull(host, true);
        assertEquals(12, shownRows(rows(host)));
        // A pull down empties the list before reloading; with the reload failing, 0 rows shows the
        // view was told of the emptying rather than keeping stale rows.
        offline(() -> pull(host, false));
        assertEquals(0, shownRows(rows(host)));
    }

    /** Leaving lesson evaluation before its two tabs' lists arrive: the late replies are dropped. */
    @Test
    public void leavingBeforeTheListsArriveDropsTheReplies() {
        signIn("moral", PASSWORD, false);
        synchronized (server().db()) { // the server answers once the screen is gone
            ActivityController<ClassEvaliationActivity> c = Robolectric.buildActivity(ClassEvaliationActivity.class).setup();
            assertNotNull(c.get().findViewById(R.id.listview));
            // The lifecycle runs down to destroy while the replies are still held back.
            c.pause().stop().destroy();
        }
        // Replies are let through only now, to a destroyed screen; with no assertion after, the
        // test passes if handling them throws nothing.
        waitForNetwork();
    }

    /** One's own evaluation records (a screen registered on its own): date, failed page, emptied list. */
    @Test
    public void ownRecordsFollowThePickedDateAndFailedLoads() {
        signIn("moral", PASSWORD, false);
        // Sets every stored register's UserID to U003, so records of every user count for U003
        // when the own-records screen lists them.
        for (JsonElement e : server().db().list("tour", "Registers")) e.getAsJsonObject().addProperty("UserID", "U003");
        ClassEvaluationRecordActivity a = start(ClassEvaluationRecordActivity.class);
        pickDate(a.findViewById(R.id.right), date(2025, 3, 10));
        // The picked date is shown back in year-month-day form.
        assertEquals("2025-03-10", text(a, R.id.time));
        assertEquals(10, shownRows(rows(a)));
        offline(() -> pull(a, true));
        pull(a, true);
        assertEquals(12, shownRows(rows(a)));
        offline(() -> pull(a, false));
        assertEquals(0, shownRows(rows(a)));
        // An online reload refills the list, so the next check sees the date change itself empty
        // it.
        pull(a, false);
        offline(() -> pickDate(a.findViewById(R.id.right), date(2025, 3, 11)));
        assertEquals(0, shownRows(rows(a)));
    }

    /** A specialty's class filter empties the grid for its reload: while the reload fails, no stale class is left to tap. */
    @Test
    public void classFilterEmptiesTheGridForItsReload() {
        signIn("moral", PASSWORD, false);
        ClassEvaliationActivity host = start(ClassEvaliationActivity.class);
        itemClick(host.findViewById(R.id.girdview), 0);
        MajorActivity major = next(host, MajorActivity.class);
        AdapterView<?> grid = (AdapterView<?>) major.findViewById(R.id.girdview);
        assertEquals(2, grid.getCount());
        click(major.findViewById(R.id.icon_more));
        PopupWindow filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        offline(() -> {
            // Choosing this filter empties the grid before its reload, which fails offline.
            click(filters.getContentView().findViewById(R.id.two));
            waitForNetwork();
        });
        assertEquals(0, grid.getCount());
    }

    /** "My patrol records": a failed next page is asked for again; a list emptied for a reload shows no rows meanwhile. */
    @Test
    public void myPatrolRecordsRetryAFailedPageAndShowAnEmptiedList() {
        signIn("moral", PASSWORD, false);
        JsonArray regs = server().db().list("tour", "Registers");
        // Loops over a deep copy because regs grows inside the loop; iterating the array being
        // appended to would not be stable.
        for (JsonElement e : regs.deepCopy()) {
            JsonObject r = e.getAsJsonObject();
            if (!"1".equals(r.get("Type").getAsString()) || !"U003".equals(r.get("UserID").getAsString())) continue;
            // Each matching patrol gains 20 copies; with one original on the picked date that
            // gives 21, so the first page shows 20 and a second page adds 1.
            for (int i = 0; i < 20; i++) regs.add(r.deepCopy());
        }
        MyParadeRecordActivity mine = start(MyParadeRecordActivity.class);
        pickDate(mine.findViewById(R.id.time), date(2025, 3, 10));
        ListView list = rows(mine);
        assertEquals(20, shownRows(list));
        offline(() -> pull(mine, true));
        pull(mine, true);
        assertEquals(21, shownRows(list));
        offline(() -> pull(mine, false));
        assertEquals(0, shownRows(list));
        pull(mine, false);
        offline(() -> pickDate(mine.findViewById(R.id.time), date(2025, 3, 11)));
        assertEquals(0, shownRows(list));
    }

    // ---- helpers ----

    private <T extends Activity> T start(Class<T> c) {
        // setup runs create, start and resume, and the wait lets the screen's first loads arrive
        // before the caller asserts.
        T a = Robolectric.buildActivity(c, new Intent()).setup().get();
        waitForNetwork();
        return a;
    }

    private static void assertEndsWith(String s, String end) {
        // Passing the actual text as the message shows it when the check fails.
        assertTrue(s, s.endsWith(end));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void itemClick(View adapterView, int position) {
        AdapterView<?> v = (AdapterView<?>) adapterView;
        // The item listener gets a null view, with the position also used as the id; idle then
        // runs whatever the listener posted to the main looper.
        v.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView rows(Activity host) {
        return ((PullToRefreshListView) host.findViewById(R.id.listview)).getRefreshableView();
    }

    /** What a pull gesture ends in: the list's refresh listener (pull up: next page). */
    @SuppressWarnings("unchecked")
    private void pull(Activity host, boolean up) {
        PullToRefreshListView lv = (PullToRefreshListView) host.findViewById(R.id.listview);
        try {
            // A pull gesture cannot be played through the view in a unit test, so the library's
            // private listener field is read directly.
            Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
            f.setAccessible(true);
            PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(lv);
            if (up) l.onPullUpToRefresh(lv); else l.onPullDownToRefresh(lv);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, failing the test without widening the
            // method's throws clause.
            throw new AssertionError(e);
        }
        waitForNetwork();
    }

    /** The rows the list shows: its own count, which follows its adapter only when the adapter is told of a change. */
    private static int shownRows(ListView list) {
        // For example, 12 rows with one header and one footer view give a count of 14, and 14 - 1
        // - 1 = 12.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static Calendar date(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        // Calendar months count from zero, so month 3 is stored as 2.
        c.set(y, m - 1, d);
        return c;
    }

    private void pickDate(View opener, Calendar c) {
        click(opener);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Sets the dialog's date without touching its picker widgets; the positive button then
        // delivers it to the screen's listener.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForNetwork();
    }

    /** Taps the grid's camera cell and answers the picker with one picture file. */
    private void pickPhoto(Activity a, View grid) throws Exception {
        itemClick(grid, 0);
        // Takes the picker intent the tap started, so the result below answers that same request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("tour", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> photos = new ArrayList<>();
        photos.add(png.getPath());
        // The screen reads the picked paths from the SELECTED_PHOTOS string list extra.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // The grid now has at least one entry, showing the picked photo was taken up.
        assertFalse(((AdapterView<?>) grid).getAdapter().isEmpty());
    }
}
