/*
 * Exercises the timetable tab, lesson roll call and self-study attendance by clicking real views
 * and reading back adapters and the test server's stored rows. Each test signs in through the
 * inherited signIn, opens its screen with a helper, then reads what is on screen through helpers
 * that flatten a list into a pipe-terminated string such as "name:status:submitted|". The
 * roll-call helpers depend on a set order: openTimetable, then a tap on Monday's column, then a
 * tap on a row button, then the started DisciplineActivity. pickStatus needs a grid already on
 * screen and leaves the status popup as the latest popup. reopen builds a fresh activity from an
 * existing one's intent, so it shows what the server now returns.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.activity.ApplicationAttendanceRegistration;
import com.cyvevel.panto_cdcm.activity.DisciplineActivity;
import com.cyvevel.panto_cdcm.activity.EarlyStudyActivity;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.SelfStudyClassActivity;
import com.cyvevel.panto_cdcm.activity.SelfStudyRegisterActivity;
import com.cyvevel.panto_cdcm.adapter.DisciplineStudentAdapter;
import com.cyvevel.panto_cdcm.bean.AttendanceSelfStudyClassResult;
import com.cyvevel.panto_cdcm.bean.CourseResult;
import com.cyvevel.panto_cdcm.bean.DayCourseInfo;
import com.cyvevel.panto_cdcm.bean.StudentsResult;
import com.cyvevel.panto_cdcm.fragment.CurriculumFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Timetable tab, lesson roll call and self-study attendance, run as the app runs them. */
public class TimetableTest extends PantoTestBase {

    // ---- job 1: the timetable tab ----

    @Test
    public void timetableShowsWeeksAndDaysAndReloads() {
        // The teacher's timetable opens on the current week, week 3 of the fixture.
        View tab = openTimetable("teacher", false);
        // this week (3): 计算机基础 Mon, 网页设计 Wed, 数据库应用 Fri (weeks 1-8)
        assertEquals("第3周", text(tab, R.id.tv_curriculum_week_select));
        assertEquals("2024-2025学年第二学期", text(tab, R.id.tv_title_bar_title));
        assertEquals("3月", text(tab, R.id.tv_curriculum_month));
        assertEquals("计算机基础@A栋201|网页设计@A栋305|数据库应用@B栋102|", blocks(tab));

        // another week: 数据库应用 ends with week 8, 程序设计 starts with week 9
        click(tab.findViewById(R.id.ll_curriculum_week_select));
        // Tapping the week title opens the week picker, a grid of 20 weeks.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_curriculum_month).getVisibility());
        AdapterView<?> weeks = tab.findViewById(R.id.gv_curriculum_month);
        assertEquals(20, weeks.getCount());
        // Positions start at zero: position 9 is week 10, as the title asserted just below shows.
        weeks.performItemClick(null, 9, 0);
        waitForNetwork();
        assertEquals(View.GONE, tab.findViewById(R.id.rl_curriculum_month).getVisibility());
        assertEquals("第10周", text(tab, R.id.tv_curriculum_week_select));
        assertEquals("计算机基础@A栋201|网页设计@A栋305|程序设计@B栋102|", blocks(tab));
        // Child 0 of the day header is not a day column: child 1 is Monday and child 2 is Tuesday,
        // which here shows 周二 with the date 04-22.
        assertEquals("周二\n04-22", text(((ViewGroup) tab.findViewById(R.id.ll_curriculum_info)).getChildAt(2)));

        // another day: Tuesday of week 10 as a day list, free lessons one row each
        click(((ViewGroup) tab.findViewById(R.id.ll_curriculum_info)).getChildAt(2));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.pt_scroll).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.scr_course).getVisibility());
        // Tuesday shows eight lesson rows, with the two-lesson course merged into the single row
        // "5-6". Rows with no course show only their lesson numbers.
        assertEquals("1 2 3 4 5-6:程序设计 7 8 ", day(tab));

        // pull down reloads: a lesson added on the server shows up
        JsonObject added = JsonParser.parseString("{\"ID\":\"K09\",\"Course\":\"英语\",\"ClassID\":\"C01\",\"TeacherID\":\"U001\","
                + "\"Building\":\"A栋\",\"ClassRoom\":\"202\",\"WeekNum\":2,\"Lessons\":1,\"LessonsCnt\":1,\"StartWeek\":1,\"EndWeek\":20}")
                .getAsJsonObject();
        // Writes straight into the server's stored Courses, so only a reload can bring the row
        // onto the screen. WeekNum 2 with Lessons 1 lands in Tuesday's first row.
        server().db().list("timetable", "Courses").add(added);
        // The drag is long enough to trigger the refresh, and the reload it starts is awaited on
        // the next line.
        pullDown(tab.findViewById(R.id.pt_scroll));
        waitForNetwork();
        assertEquals("1:英语 2 3 4 5-6:程序设计 7 8 ", day(tab));

        // back to this week
        click(tab.findViewById(R.id.tv_title_bar_right));
        waitForNetwork();
        assertEquals("第3周", text(tab, R.id.tv_curriculum_week_select));
        click(tab.findViewById(R.id.tv_curriculum_week));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.scr_course).getVisibility());
    }

    // ---- job 2: roll call of a lesson ----

    @Test
    public void lessonRollCallStoresStatuses() {
        DisciplineActivity roll = openRollCall("attendance");
        assertEquals("24计算机1班", text(roll, R.id.tv_title_bar_title));
        assertEquals("第1-2节", text(roll, R.id.tv_discipline_lesson));
        // Before any submission every student shows the default status, with a submitted flag of
        // 0.
        assertEquals("张小明:出勤:0|刘小红:出勤:0|", students(roll));

        // one student: 张小明 -> 请假
        pickStatus(roll, 0, 2);
        // The confirm button in the popup sends the single student's status to the server.
        click(popup().findViewById(R.id.rl_disciplin_certain));
        waitForNetwork();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // several at once: batch mode lists the students not yet submitted; select all, 迟到, submit
        click(roll.findViewById(R.id.tv_title_bar_right));
        assertEquals("刘小红:出勤:0|", students(roll));
        click(roll.findViewById(R.id.tv_discipline_select_all));
        pickStatus(roll, 0, 1);
        click(roll.findViewById(R.id.tv_discipline_commit));
        waitForNetwork();
        assertEquals(View.GONE, roll.findViewById(R.id.ll_discipline_select).getVisibility());

        // the next load shows the stored statuses
        DisciplineActivity again = reopen(roll, DisciplineActivity.class);
        assertEquals("张小明:请假:1|刘小红:迟到:1|", students(again));

        // search by name narrows the list
        ((EditText) again.findViewById(R.id.et_discipline_search)).setText("小明");
        assertEquals("张小明:请假:1|", students(again));
    }

    // ---- job 3: self-study attendance ----

    @Test
    public void selfStudyAttendance() {
        signIn("teacher", PASSWORD, false);
        // the app centre's number 35 starts this class by its name
        ApplicationAttendanceRegistration entry = Robolectric.buildActivity(ApplicationAttendanceRegistration.class).setup().get();
        click(entry.findViewById(R.id.tv_attendance_evening));
        EarlyStudyActivity early = next(entry, EarlyStudyActivity.class);
        assertEquals("计算机应用|机电技术|", names(early.findViewById(R.id.lv_specialtys)));

        // search, then the department filter
        ((EditText) early.findViewById(R.id.et_search_view)).setText("计算机");
        waitForNetwork();
        assertEquals("计算机应用|", names(early.findViewById(R.id.lv_specialtys)));
        ((EditText) early.findViewById(R.id.et_search_view)).setText("");
        waitForNetwork();
        click(early.findViewById(R.id.tv_top_bar_right));
        // The department picker is a popup list; picking position 1 (机电工程系) leaves only its
        // specialty.
        AdapterView<?> deps = popup().findViewById(R.id.lv_curriculum_my_course);
        assertEquals("信息技术系|机电工程系|", names(deps));
        deps.performItemClick(null, 1, 0);
        waitForNetwork();
        assertEquals("机电技术|", names(early.findViewById(R.id.lv_specialtys)));

        // the specialty's classes
        AdapterView<?> specialtys = early.findViewById(R.id.lv_specialtys);
        specialtys.performItemClick(null, 0, 0);
        SelfStudyClassActivity classes = next(early, SelfStudyClassActivity.class);
        // Each class row reads name, expected count and actual count; before any roll call the
        // actual count is shown as 暂未点名.
        assertEquals("24机电1班 应到2人 暂未点名|", classRows(classes));

        // a class's students: one set singly, the other in a batch
        ((AdapterView<?>) classes.findViewById(R.id.lv_self_study_class)).performItemClick(null, 0, 0);
        SelfStudyRegisterActivity register = next(classes, SelfStudyRegisterActivity.class);
        assertEquals("孙小刚:出勤:0|周小丽:出勤:0|", students(register));
        assertEquals("实到0人", text(register, R.id.tv_discipline_course_name));
        pickStatus(register, 0, 2);
        click(popup().findViewById(R.id.rl_disciplin_certain));
        waitForNetwork();
        // In batch mode only the student not yet submitted remains, and selecting all submits that
        // student with the default status.
        click(register.findViewById(R.id.tv_title_bar_right));
        click(register.findViewById(R.id.tv_discipline_select_all));
        click(register.findViewById(R.id.tv_discipline_commit));
        waitForNetwork();
        // The actual count covers both students, so a status of 请假 still counts toward it.
        assertEquals("实到2人", text(register, R.id.tv_discipline_course_name));

        // the next loads show them
        assertEquals("孙小刚:请假:1|周小丽:出勤:1|", students(reopen(register, SelfStudyRegisterActivity.class)));
        register.finish();
        // Rebuilding from the class list's intent reloads its rows, which now show the count just
        // submitted.
        SelfStudyClassActivity back = Robolectric.buildActivity(SelfStudyClassActivity.class, classes.getIntent()).setup().get();
        waitForNetwork();
        assertEquals("24机电1班 应到2人 实到2人|", classRows(back));
    }

    // ---- rules and error paths ----

    @Test
    public void rollCallRules() {
        DisciplineActivity roll = openRollCall("discipline");
        // batch submit with nobody selected sends nothing
        click(roll.findViewById(R.id.tv_title_bar_right));
        click(roll.findViewById(R.id.tv_discipline_commit));
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server().db().list("timetable", "Records").size());

        // statuses are kept per kind and per week's lesson
        pickStatus(roll, 0, 1);
        click(roll.findViewById(R.id.tv_discipline_commit));
        waitForNetwork();
        assertEquals("张小明:睡觉:1|刘小红:正常:0|", students(reopen(roll, DisciplineActivity.class)));
        // This is the same Intent object the activity holds, so putExtra here changes what reopen
        // uses for each later rebuild.
        Intent intent = roll.getIntent();
        // The same lesson seen as attendance shows none of the discipline status: records are kept
        // per type.
        intent.putExtra("Type", "attendance");
        assertEquals("张小明:出勤:0|刘小红:出勤:0|", students(reopen(roll, DisciplineActivity.class)));
        CourseResult nextWeek = (CourseResult) intent.getSerializableExtra("courseID");
        // Changing only the course id to K01-4 switches to another week's instance of the same
        // lesson, which has no records.
        nextWeek.setCourseID("K01-4");
        intent.putExtra("courseID", nextWeek).putExtra("Type", "discipline");
        assertEquals("张小明:正常:0|刘小红:正常:0|", students(reopen(roll, DisciplineActivity.class)));

        // a lesson of another teacher is refused
        signIn("head", PASSWORD, false);
        // Signed in as another teacher, the same intent is refused as soon as it loads.
        Robolectric.buildActivity(DisciplineActivity.class, intent).setup();
        waitForNetwork();
        assertEquals("只有任课教师可以登记", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void batchCommitUnderSearchLeavesTapsOnTheShownStudents() {
        // roll call and self-study alike: search 小红, batch, select all, submit; the grid shows every
        // student again, and a tap on its first cell edits 张小明
        DisciplineActivity roll = openRollCall("attendance");
        SelfStudyRegisterActivity selfStudy = openSelfStudy(roll, 1);
        // Runs the same steps on both screens to show they behave alike; the assertion message
        // names the screen class that failed.
        for (Activity a : new Activity[] {roll, selfStudy}) {
            ((EditText) a.findViewById(R.id.et_discipline_search)).setText("小红");
            click(a.findViewById(R.id.tv_title_bar_right));
            click(a.findViewById(R.id.tv_discipline_select_all));
            click(a.findViewById(R.id.tv_discipline_commit));
            waitForNetwork();
            // After a commit under search, the grid lists every student again, both now submitted.
            assertEquals("张小明:出勤:1|刘小红:出勤:1|", students(a));
            // Position 0 must now be 张小明 and not the searched 刘小红, which shows that taps follow
            // the full list now on screen.
            pickStatus(a, 0, 2);
            click(popup().findViewById(R.id.rl_disciplin_certain));
            waitForNetwork();
            assertEquals(a.getClass().getSimpleName(), "张小明:请假:1|刘小红:出勤:1|", students(a));
        }
    }

    @Test
    public void avatarSelectsOnlyWhileMarksShow() {
        DisciplineActivity roll = openRollCall("attendance");
        click(roll.findViewById(R.id.tv_title_bar_right));
        GridView grid = roll.findViewById(R.id.gv_discipline_student);
        DisciplineStudentAdapter adapter = (DisciplineStudentAdapter) grid.getAdapter();
        // Rows are built through the adapter directly, so the avatar's click listener can be
        // called without any layout taking place.
        View row = adapter.getView(0, null, grid);
        View avatar = row.findViewById(R.id.iv_discipline_avatar);
        avatar.performClick();
        assertTrue(adapter.getItem(0).isSelect());
        // marks hidden, the same row view reused: the avatar selects nothing and leaves taps to the grid
        adapter.setIsShow(false);
        // Passing the old row back as convertView rebinds that same view, so the reference to
        // avatar still points at the rebound widget.
        adapter.getView(0, row, grid);
        avatar.performClick();
        // The item stays selected from the first click: a click on the unclickable avatar does not
        // toggle it off.
        assertTrue(adapter.getItem(0).isSelect());
        assertFalse(avatar.isClickable());
    }

    @Test
    public void studentSeesClassTimetableWithoutRollCall() {
        // With the student flag set, the week shows the class's lessons from every teacher, not
        // one teacher's lessons.
        View tab = openTimetable("student", true);
        // 24计算机1班 in week 3: 计算机基础 (王老师) and 数据库应用, and 班会 (李老师)
        assertEquals("计算机基础@A栋201|数据库应用@B栋102|班会@A栋201|", blocks(tab));
        click(((ViewGroup) tab.findViewById(R.id.ll_curriculum_info)).getChildAt(1));
        ViewGroup list = tab.findViewById(R.id.my_listview);
        View row = ((AdapterView<?>) list).getAdapter().getView(0, null, list);
        assertEquals("王老师", text(row, R.id.tv_curriculum_teacher));
        // The roll-call area of a student's row is invisible but still takes up its space.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.rl_curriculum_attendance).getVisibility());
    }

    @Test
    public void selfStudyTypesAreKeptApart() {
        HomeActivity home = signIn("teacher", PASSWORD, false);
        SelfStudyRegisterActivity morning = openSelfStudy(home, 1);
        // In the morning register (type 1), index 1 gives 迟到 for 刘小红.
        pickStatus(morning, 1, 1);
        click(popup().findViewById(R.id.rl_disciplin_certain));
        waitForNetwork();
        assertEquals("张小明:出勤:0|刘小红:迟到:1|", students(reopen(morning, SelfStudyRegisterActivity.class)));
        SelfStudyRegisterActivity evening = openSelfStudy(home, 2);
        // The evening register (type 2) of the same class shows none of the morning status.
        assertEquals("张小明:出勤:0|刘小红:出勤:0|", students(evening));
    }

    // ---- helpers ----

    /** Signs in and opens tab 1; returns the fragment's view. */
    private View openTimetable(String account, boolean student) {
        // The tab's load is awaited after the click, because the fragment only fetches once it is
        // shown.
        HomeActivity home = signIn(account, PASSWORD, student);
        click(home.findViewById(R.id.rl_main_bottom_curriculum));
        waitForNetwork();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CurriculumFragment) return f.getView();
        }
        // Fails the test if the home screen never added the timetable fragment.
        throw new AssertionError("no CurriculumFragment in HomeActivity");
    }

    /** The self-study register of 24计算机1班 (C01) for the given type, opened from {@code from}. */
    private SelfStudyRegisterActivity openSelfStudy(Activity from, int type) {
        // The class is built from JSON through Gson, so the extra carries only ClassID, ClassName
        // and ShouldCount; its other fields keep their Java defaults.
        Intent intent = new Intent(from, SelfStudyRegisterActivity.class);
        intent.putExtra("classID", new Gson().fromJson("{\"ClassID\":\"C01\",\"ClassName\":\"24计算机1班\",\"ShouldCount\":2}",
                AttendanceSelfStudyClassResult.class));
        intent.putExtra("type", type);
        SelfStudyRegisterActivity a = Robolectric.buildActivity(SelfStudyRegisterActivity.class, intent).setup().get();
        waitForNetwork();
        return a;
    }

    /** Teacher, Monday of this week, 计算机基础 (lessons 1-2): the roll call button of the given type. */
    private DisciplineActivity openRollCall(String type) {
        View tab = openTimetable("teacher", false);
        click(((ViewGroup) tab.findViewById(R.id.ll_curriculum_info)).getChildAt(1));
        AdapterView<?> list = tab.findViewById(R.id.my_listview);
        View row = list.getAdapter().getView(0, null, list);
        // Any type other than "attendance" or "score" falls through to the discipline button, as
        // "discipline" does.
        int button = "attendance".equals(type) ? R.id.tv_curriculum_student_attendance
                : "score".equals(type) ? R.id.tv_curriculum_operation : R.id.tv_curriculum_discipline;
        click(row.findViewById(button));
        // The fragment's context is the hosting HomeActivity, which started the roll-call screen.
        return next((Activity) tab.getContext(), DisciplineActivity.class);
    }

    /**
     * The new activity shares a's Intent object, so extras changed on a.getIntent() carry over to
     * it.
     */
    private <T extends Activity> T reopen(T a, Class<T> cls) {
        T b = Robolectric.buildActivity(cls, a.getIntent()).setup().get();
        waitForNetwork();
        return b;
    }

    /** Taps a student of the grid, then a status in the popup. */
    private void pickStatus(Activity a, int student, int status) {
        AdapterView<?> grid = a.findViewById(R.id.gv_discipline_student);
        // Opens the status popup for one student; draining the looper lets it appear before
        // popup() reads it.
        grid.performItemClick(null, student, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?> statuses = popup().findViewById(R.id.gv_discipline_status);
        statuses.performItemClick(null, status, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        // Takes the most recent popup the application has shown, so a call must follow the action
        // that opened the popup it wants.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p.getContentView();
    }

    private void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        // All events carry the same time t. One touch-down at y=100 is followed by 200 moves from
        // 101 to 698 in steps of 3, and the touch lifts at 700, a drag of 600 pixels.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 101; y <= 700; y += 3) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return text(v.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The course blocks of the week grid. */
    private static String blocks(View tab) {
        ViewGroup grid = tab.findViewById(R.id.rel_layout);
        StringBuilder sb = new StringBuilder();
        // Every child of the grid is read as a TextView, pipe-terminated, in the order the
        // children were added.
        for (int i = 0; i < grid.getChildCount(); i++) sb.append(text(grid.getChildAt(i))).append('|');
        return sb.toString();
    }

    /** The day list: lessons, and the course where there is one. */
    private static String day(View tab) {
        AdapterView<?> list = tab.findViewById(R.id.my_listview);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            DayCourseInfo info = (DayCourseInfo) list.getItemAtPosition(i);
            sb.append(info.getLessons());
            // A free lesson carries a course object with a null name, so only its lesson number is
            // written.
            if (info.getCourse().getCourse() != null) sb.append(':').append(info.getCourse().getCourse());
            sb.append(' ');
        }
        return sb.toString();
    }

    /** The student grid: name, status, submitted. */
    private static String students(Activity a) {
        AdapterView<?> grid = a.findViewById(R.id.gv_discipline_student);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            StudentsResult s = (StudentsResult) grid.getItemAtPosition(i);
            // Reads the adapter's items rather than row views, so it also reports items that are
            // not laid out.
            sb.append(s.getStudentName()).append(':').append(s.getStatusName()).append(':').append(s.getIsCommit()).append('|');
        }
        return sb.toString();
    }

    private static String names(AdapterView<?> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Renders every row through the adapter, so the result does not depend on how many
            // rows are laid out.
            View row = list.getAdapter().getView(i, null, list);
            sb.append(text(row, R.id.tv_more_class_name)).append('|');
        }
        return sb.toString();
    }

    private static String classRows(Activity a) {
        AdapterView<?> list = a.findViewById(R.id.lv_self_study_class);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Joins each row's name, expected-count text and actual-count text with spaces, for
            // example "24机电1班 应到2人 暂未点名|".
            sb.append(text(row, R.id.tv_class_name)).append(' ').append(text(row, R.id.tv_should_num)).append(' ')
                    .append(text(row, R.id.tv_really_num)).append('|');
        }
        return sb.toString();
    }
}
