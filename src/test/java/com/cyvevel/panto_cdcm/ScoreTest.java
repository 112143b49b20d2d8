package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.activity.ApplicationClassMakeup;
import com.cyvevel.panto_cdcm.activity.HeadMasterDetial;
import com.cyvevel.panto_cdcm.activity.HeadMasterMakeupScore;
import com.cyvevel.panto_cdcm.activity.HeadmasterScoreQuery;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.NewApplicationStudentActivity;
import com.cyvevel.panto_cdcm.activity.NewApplicationTeacherActivity;
import com.cyvevel.panto_cdcm.activity.ScoreAnalysisActivity;
import com.cyvevel.panto_cdcm.activity.SemesterSelectionActivity;
import com.cyvevel.panto_cdcm.activity.SigleSubjectActivity;
import com.cyvevel.panto_cdcm.activity.UserTypeActivity;
import com.cyvevel.panto_cdcm.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.RoundProgressBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import panto.server.PantoServer;

/** Scores (issue 9): app centre number 31 for each role, and the head teacher's two score queries. */
public class ScoreTest extends PantoTestBase {

    /** Starts a screen with the intent AppStartUtils (number 31) or a test builds for it. */
    private <T extends Activity> T open(Activity from, Class<T> cls, Intent intent) {
        if (intent == null) intent = new Intent(from, cls);
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        waitForNetwork();
        return a;
    }

    private NewApplicationTeacherActivity teacherAnalysis(HomeActivity home) {
        ScoreInquireConditionBean bean = new ScoreInquireConditionBean();
        bean.setType("1");
        Intent intent = new Intent(home, NewApplicationTeacherActivity.class).putExtra("semester", bean);
        return open(home, NewApplicationTeacherActivity.class, intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int progress(Activity a, int id) {
        return ((RoundProgressBar) a.findViewById(id)).getProgress();
    }

    /** The text of every TextView of a list row, joined by "|". */
    private static String row(AdapterView<?> list, int position) {
        StringBuilder sb = new StringBuilder();
        collect(list.getAdapter().getView(position, null, list), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(sb.length() == 0 ? "" : "|").append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView().findViewById(R.id.lv_semester);
    }

    @Test
    public void teacherSeesLevelsOfATeachingClassAndChoosesAnother() {
        HomeActivity home = signIn("teacher", PASSWORD, false);
        NewApplicationTeacherActivity a = teacherAnalysis(home);
        assertEquals("24计算机1班(语文)(2人)", text(a, R.id.name));
        assertEquals("94.1", text(a, R.id.highest_score));
        assertEquals("73.3", text(a, R.id.minimum_score));
        assertEquals("83.7", text(a, R.id.average_score));
        assertEquals(50, progress(a, R.id.progress_excellent));
        assertEquals(0, progress(a, R.id.progress_good));
        assertEquals(50, progress(a, R.id.progress_qualified));
        assertEquals(0, progress(a, R.id.progress_no_qualified));
        ListView list = (ListView) a.findViewById(R.id.list);
        assertEquals("优秀", text(a, R.id.tab_name));
        assertEquals("张小明|2024010101|94.1", row(list, 1));

        click(a.findViewById(R.id.cardview_qualified));
        assertEquals("合格", text(a, R.id.tab_name));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("刘小红|2024010102|73.3", row(list, 1));

        // Another class: the chooser lists the teacher's semesters and classes, the current one selected.
        click(a.findViewById(R.id.tv_top_bar_right));
        SemesterSelectionActivity sel = next(a, SemesterSelectionActivity.class);
        ExpandableListView elv = (ExpandableListView) sel.findViewById(R.id.elv_semester_selection);
        assertEquals(2, elv.getExpandableListAdapter().getGroupCount());
        NoScrollGridView grid = null;
        for (int i = 0; i < elv.getChildCount() && grid == null; i++) {
            grid = (NoScrollGridView) elv.getChildAt(i).findViewById(R.id.ngv_semester);
        }
        assertEquals("24计算机1班(语文)", row(grid, 0));
        assertTrue(grid.getAdapter().getView(0, null, grid).isSelected());
        clickItem(grid, 1);
        assertEquals("确定", text(sel, R.id.tv_top_bar_right));
        click(sel.findViewById(R.id.tv_top_bar_right));
        assertTrue(sel.isFinishing());
        shadowOf(a).receiveResult(sel.getIntent(), shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        waitForNetwork();

        assertEquals("24机电1班(语文)(2人)", text(a, R.id.name));
        assertEquals("85.3", text(a, R.id.highest_score));
        assertEquals("49.7", text(a, R.id.minimum_score));
        assertEquals("67.5", text(a, R.id.average_score));
        assertEquals(0, progress(a, R.id.progress_excellent));
        assertEquals(50, progress(a, R.id.progress_good));
        assertEquals(50, progress(a, R.id.progress_no_qualified));
        click(a.findViewById(R.id.cardview_no_qualified));
        assertEquals("周小丽|2024020102|49.7", row(list, 1));
    }

    /** A reply that leaves out the levels no student reached: those show none, the others as sent. */
    @Test
    public void levelsLeftOutOfTheReplyShowNoStudents() {
        HomeActivity home = signIn("teacher", PASSWORD, false);
        PantoServer other = PantoServer.start(0);
        other.route("Score/GetSubsectionList", r -> JsonParser.parseString("{\"SemesterID\":\"SE02\",\"ClassName\":\"24计算机1班(语文)\","
                + "\"TotalCount\":1,\"MaxScore\":\"73.3\",\"MinScore\":\"73.3\",\"AvgScore\":\"73.3\",\"ClassScorePropList\":[{\"LevelName\":\"合格\","
                + "\"Count\":1,\"Proportionality\":1.0,\"StudentScoreList\":[{\"Name\":\"刘小红\",\"StudentNo\":\"2024010102\",\"TotalScore\":\"73.3\"}]}]}"));
        String url = System.getProperty("panto.server");
        System.setProperty("panto.server", other.url(""));
        NewApplicationTeacherActivity a;
        try {
            a = teacherAnalysis(home);
        } finally {
            System.setProperty("panto.server", url);
            other.stop();
        }
        assertEquals("24计算机1班(语文)(1人)", text(a, R.id.name));
        assertEquals(0, progress(a, R.id.progress_excellent));
        assertEquals(100, progress(a, R.id.progress_qualified));
        click(a.findViewById(R.id.cardview_qualified));
        assertEquals("刘小红|2024010102|73.3", row((ListView) a.findViewById(R.id.list), 1));
    }

    @Test
    public void userWithBothRolesChoosesTeacherOrHeadTeacherView() {
        HomeActivity home = signIn("head", PASSWORD, false);
        UserTypeActivity types = open(home, UserTypeActivity.class, null);
        ListView list = (ListView) types.findViewById(R.id.lv_user_type_liset);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("我是任课老师|任课老师可查询成绩信息", row(list, 0));

        clickItem(list, 0);
        NewApplicationTeacherActivity teacher = next(types, NewApplicationTeacherActivity.class);
        assertEquals("24计算机1班(计算机基础)(2人)", text(teacher, R.id.name));

        clickItem(list, 1);
        ScoreAnalysisActivity head = next(types, ScoreAnalysisActivity.class);
        assertEquals("2", head.getIntent().getStringExtra("type"));
        assertEquals("24计算机1班", text(head, R.id.tv_score_analysis_class));
        ListView subjects = (ListView) head.findViewById(R.id.lv_score_analysis_subject);
        assertEquals(3, subjects.getAdapter().getCount());
        assertEquals("语文    平均分：83.7", row(subjects, 0));
        assertEquals("数学    平均分：76.0", row(subjects, 1));
        ListView stages = (ListView) head.findViewById(R.id.lv_score_analysis_stage);
        assertEquals("平时成绩    平均分：82.5", row(stages, 0));
        assertEquals("期末成绩    平均分：78.0", row(stages, 2));

        // A subject opens its analysis for the head teacher's class (type 2: no class chooser).
        clickItem(subjects, 1);
        NewApplicationTeacherActivity course = next(head, NewApplicationTeacherActivity.class);
        assertEquals("24计算机1班·数学(2人)", text(course, R.id.name));
        assertEquals(50, progress(course, R.id.progress_good));
        assertEquals(50, progress(course, R.id.progress_qualified));
        assertEquals(View.GONE, course.findViewById(R.id.tv_top_bar_right).getVisibility());
    }

    @Test
    public void studentSeesSemesterScoresAndOneSubjectByStage() {
        HomeActivity home = signIn("student2", PASSWORD, true);
        NewApplicationStudentActivity a = open(home, NewApplicationStudentActivity.class, null);
        ListView list = (ListView) a.findViewById(R.id.lv_new_application_student);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("数学|总评:66.9|平时:70|期中:62|期末:65(补)|实践:70", row(list, 1));

        clickItem(list, 1);
        SigleSubjectActivity one = next(a, SigleSubjectActivity.class);
        assertEquals("数学", text(one, R.id.tv_top_bar_title));
        assertEquals("66.9", text(one, R.id.total));
        ListView parts = (ListView) one.findViewById(R.id.listview);
        assertEquals(2, parts.getAdapter().getCount());
        assertEquals("理论成绩|比例：70%|65.6", row(parts, 0));
        ListView stages = (ListView) parts.getAdapter().getView(0, null, parts).findViewById(R.id.listtwo);
        assertEquals(3, stages.getAdapter().getCount());
        assertEquals("期末成绩(40%)|65", row(stages, 2));
        assertEquals("实践成绩|比例：30%|70", row(parts, 1));
    }

    @Test
    public void headTeacherQueriesClassScoresAndMakeUpScoresFromTheAnalysis() {
        HomeActivity home = signIn("head2", PASSWORD, false);
        AdapterView<?> apps = (AdapterView<?>) home.findViewById(R.id.gridview);
        clickItem(apps, 1);
        ScoreAnalysisActivity analysis = next(home, ScoreAnalysisActivity.class);

        HeadmasterScoreQuery q = query(analysis, 0, HeadmasterScoreQuery.class);
        click(q.findViewById(R.id.headmaster_class));
        clickItem(popupList(), 0);
        click(q.findViewById(R.id.headmaster_semester));
        clickItem(popupList(), 1);
        click(q.findViewById(R.id.headmaster_test));
        clickItem(popupList(), 1);
        assertEquals("24机电1班 2024-2025学年第二学期 期中考试", text(q, R.id.headmaster_class_choose) + " " + text(q, R.id.semester) + " " + text(q, R.id.test));
        click(q.findViewById(R.id.headmaster_score_query));
        HeadMasterDetial detail = next(q, HeadMasterDetial.class);
        ListView list = (ListView) detail.findViewById(R.id.lv_head_master_detial);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("孙小刚  2024020101|语文：84", row(list, 0));
        assertEquals("周小丽  2024020102|语文：50(补)", row(list, 1));

        HeadMasterMakeupScore m = query(analysis, 1, HeadMasterMakeupScore.class);
        click(m.findViewById(R.id.headmaster_class));
        assertEquals(1, popupList().getAdapter().getCount());
        clickItem(popupList(), 0);
        click(m.findViewById(R.id.headmaster_test));
        clickItem(popupList(), 1);
        click(m.findViewById(R.id.headmaster_score_query));
        ApplicationClassMakeup makeUp = next(m, ApplicationClassMakeup.class);
        list = (ListView) makeUp.findViewById(R.id.lv_head_master_detial);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("周小丽  2024020102|语文：补考50 未通过", row(list, 0));
    }

    /** The analysis's top-bar button: 成绩查询 (0) or 补考查询 (1). */
    private <T extends Activity> T query(ScoreAnalysisActivity analysis, int item, Class<T> cls) {
        click(analysis.findViewById(R.id.tv_top_bar_right));
        clickItem(ShadowAlertDialog.getLatestAlertDialog().getListView(), item);
        return next(analysis, cls);
    }

    // ---- rules and error paths ----

    @Test
    public void levelsFollowTheBoundaryScores() {
        // Totals of exactly 90 and 80 count as 优秀 and 良好; the seed's 73.3 stays 合格.
        for (JsonElement e : server().db().list("score", "Scores")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("SemesterID").getAsString().equals("SE02") && s.get("CourseID").getAsString().equals("K01")) {
                int v = s.get("StudentID").getAsString().equals("U103") ? 90 : 80;
                for (String k : new String[]{"Usual", "Midterm", "Final", "Practice"}) s.addProperty(k, v);
                s.remove("MakeUp");
            }
        }
        HomeActivity home = signIn("teacher", PASSWORD, false);
        NewApplicationTeacherActivity a = teacherAnalysis(home);
        click(a.findViewById(R.id.tv_top_bar_right));
        SemesterSelectionActivity sel = next(a, SemesterSelectionActivity.class);
        // Confirming the preselected class of the current semester keeps that class.
        click(sel.findViewById(R.id.tv_top_bar_right));
        assertEquals(1, shadowOf(sel).getResultCode());
        ScoreInquireConditionBean result = (ScoreInquireConditionBean) shadowOf(sel).getResultIntent().getSerializableExtra("result");
        assertEquals("TC01", result.getClassID());
        assertEquals("SE02", result.getSemesterID());

        result.setClassID("TC02");
        shadowOf(a).receiveResult(sel.getIntent(), 1, new Intent().putExtra("result", result));
        waitForNetwork();
        assertEquals("90", text(a, R.id.highest_score));
        assertEquals("80", text(a, R.id.minimum_score));
        assertEquals(50, progress(a, R.id.progress_excellent));
        assertEquals(50, progress(a, R.id.progress_good));
        assertEquals(0, progress(a, R.id.progress_no_qualified));
    }

    @Test
    public void failuresShowTheServersMessageAndEmptyResults() {
        // A head teacher who teaches no class this semester: message, the cover stays.
        HomeActivity home = signIn("head2", PASSWORD, false);
        NewApplicationTeacherActivity a = teacherAnalysis(home);
        assertEquals("本学期暂无任课班级", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_background).getVisibility());

        // Make-up query of an exam without make-ups: the empty result says so.
        HeadMasterMakeupScore m = open(home, HeadMasterMakeupScore.class, null);
        assertEquals("24机电1班", text(m, R.id.headmaster_class_choose));
        click(m.findViewById(R.id.headmaster_score_query));
        ApplicationClassMakeup makeUp = next(m, ApplicationClassMakeup.class);
        ListView list = (ListView) makeUp.findViewById(R.id.lv_head_master_detial);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, makeUp.findViewById(R.id.tv_head_master_detial_empty).getVisibility());

        // A plain teacher has no class of their own to analyse.
        home = signIn("teacher", PASSWORD, false);
        open(home, ScoreAnalysisActivity.class, new Intent(home, ScoreAnalysisActivity.class).putExtra("type", "2"));
        assertEquals("您还没有担任班主任的班级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queriesWithoutTheClassListOpenNothing() throws Exception {
        // The class list failed to load (network error): pickers and query stay shut, no crash.
        HomeActivity home = signIn("head2", PASSWORD, false);
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String url = System.getProperty("panto.server");
        System.setProperty("panto.server", "http://127.0.0.1:" + port);
        try {
            for (Class<? extends Activity> cls : new Class[]{HeadmasterScoreQuery.class, HeadMasterMakeupScore.class}) {
                Activity a = open(home, cls, null);
                assertEquals("亲，您的网络出现问题", ShadowToast.getTextOfLatestToast());
                for (int id : new int[]{R.id.headmaster_class, R.id.headmaster_semester, R.id.headmaster_test, R.id.headmaster_score_query}) {
                    click(a.findViewById(id));
                }
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
                assertNull(shadowOf(a).getNextStartedActivity());
            }
        } finally {
            System.setProperty("panto.server", url);
        }
    }

    @Test
    public void leavingBeforeTheClassListArrivesIsQuiet() {
        signIn("head2", PASSWORD, false);
        // create() runs no looper turn, so the reply comes after onDestroy has unbound the views.
        Robolectric.buildActivity(HeadmasterScoreQuery.class).create().destroy();
        Robolectric.buildActivity(HeadMasterMakeupScore.class).create().destroy();
        waitForNetwork();
    }
}
