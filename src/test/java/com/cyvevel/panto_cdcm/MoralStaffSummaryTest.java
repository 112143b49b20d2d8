/*
 * Checks the moral-education summary and recommendation screens against records put into the test
 * server before each test. Static helpers from MoralStaffTest open the menu for an account, click
 * rows by their text, read pop-up lists and find rows by the texts they contain. summary opens a
 * summary screen and checks its default semester and month. leadSelect walks the three-level class
 * picker and hands its result back to the calling screen by hand. The later tests cover rules the
 * screens depend on: a record covering two classes, required fields, no current semester, and
 * re-picking a department.
 */
package com.cyvevel.panto_cdcm;

import static com.cyvevel.panto_cdcm.MoralStaffTest.clickRow;
import static com.cyvevel.panto_cdcm.MoralStaffTest.menu;
import static com.cyvevel.panto_cdcm.MoralStaffTest.open;
import static com.cyvevel.panto_cdcm.MoralStaffTest.popupList;
import static com.cyvevel.panto_cdcm.MoralStaffTest.row;
import static com.cyvevel.panto_cdcm.MoralStaffTest.text;
import static com.cyvevel.panto_cdcm.MoralStaffTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.activity.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The student and class summaries (class, semester, month) and the recommendations of a class. */
public class MoralStaffSummaryTest extends PantoTestBase {

    /** Known records of class C01: two in 2025-03 (one also of 孙小刚, C02), one in 2025-04. */
    @Before
    public void knownRecords() {
        // Each add replaces that key in the area, so every test starts from exactly these records
        // under the three keys.
        JsonObject area = server().db().area("moralStudent");
        // Two check signs: one docks 2 points from two students in the default month, and one
        // gives a single student 3 points in the later month; StudentIDs lists every student a
        // record covers.
        area.add("CheckSigns", JsonParser.parseString("[{\"SignID\":\"X1\",\"ClassID\":\"C01\",\"ParentCheckItemsName\":\"课堂纪律\","
                + "\"CheckItemsName\":\"上课玩手机\",\"SignDate\":\"2025-03-05\",\"Score\":-2,\"StudentIDs\":[\"U102\",\"U103\"]},"
                + "{\"SignID\":\"X2\",\"ClassID\":\"C01\",\"ParentCheckItemsName\":\"好人好事\",\"CheckItemsName\":\"拾金不昧\","
                + "\"SignDate\":\"2025-04-01\",\"Score\":3,\"StudentIDs\":[\"U101\"]}]"));
        area.add("Appraisings", JsonParser.parseString("[{\"SignID\":\"X3\",\"StudentID\":\"U101\",\"ExcellentStuTitleName\":\"三好学生\",\"AppraisingDate\":\"2025-03-10\"}]"));
        area.add("Punishs", JsonParser.parseString("[{\"SignID\":\"X4\",\"StudentID\":\"U102\",\"PunishName\":\"警告\",\"SignDate\":\"2025-03-08\",\"IsCancel\":0,\"IsExpire\":0}]"));
    }

    /**
     * Opens the named menu entry and checks that the current semester and its month are
     * preselected before the screen is returned.
     */
    private ClassSummaryActivity summary(String account, String name) {
        MoralEducationActivity menu = menu(this, account, false);
        clickRow((ListView) menu.findViewById(R.id.lv_moral_list), name);
        ClassSummaryActivity s = next(menu, ClassSummaryActivity.class);
        assertEquals("2024-2025学年第二学期", text(s, R.id.tv_class_summary_semester));
        assertEquals("2025-03", text(s, R.id.tv_class_summary_month));
        return s;
    }

    /** Department, grade and class in LeadSelectClassActivity, handed back to the caller. */
    private LeadSelectClassActivity leadSelect(Activity from, String type, String college, String grade, String cls) {
        // peek reads the launch without using it up, so next can still take it afterwards.
        Intent started = shadowOf(from).peekNextStartedActivity();
        assertEquals(type, started.getStringExtra("type"));
        LeadSelectClassActivity pick = next(from, LeadSelectClassActivity.class);
        clickRow((AdapterView<?>) pick.findViewById(R.id.ngv_class_select_college), college);
        clickRow((AdapterView<?>) pick.findViewById(R.id.ngv_class_select_grade), grade);
        clickRow((AdapterView<?>) pick.findViewById(R.id.ngv_class_select_class), cls);
        // The picker must finish with result code 3843; the test then delivers its result intent
        // to the caller itself, since Robolectric does not route results on its own.
        assertEquals(3843, shadowOf(pick).getResultCode());
        shadowOf(from).receiveResult(started, 3843, shadowOf(pick).getResultIntent());
        return pick;
    }

    @Test
    public void headTeacherStudentSummaryListsTheClassMonth() {
        ClassSummaryActivity s = summary("head", "学生情况汇总");
        click(s.findViewById(R.id.tv_class_summary_class_name));
        AdapterView<?> classes = popupList(R.id.lv_pop_class_summary_class);
        // The head teacher's class pop-up lists only that teacher's two classes.
        assertEquals("24计算机1班|25计算机1班", String.join("|", texts(classes.getAdapter(), R.id.tv_class_score_query_name)));
        clickRow(classes, "24计算机1班");
        click(s.findViewById(R.id.bt_class_summary_inquire));
        StudentStatusActivity st = next(s, StudentStatusActivity.class);
        ListView lv = (ListView) st.findViewById(R.id.lv_moral_register_list);
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(row(lv, "张小明", "2024010101", "100", "三好学生") >= 0);
        // The second student's 98 follows from the 2 points docked by the shared record, and the
        // row shows the warning.
        assertTrue(row(lv, "刘小红", "98", "警告", "无") >= 0);
    }

    @Test
    public void staffClassSummaryPicksTheClassAndMonth() {
        ClassSummaryActivity s = summary("moral", "班级情况汇总");
        click(s.findViewById(R.id.tv_class_summary_class_name));
        leadSelect(s, "class", "信息技术系", "2024级", "24计算机1班");
        assertEquals("24计算机1班", text(s, R.id.tv_class_summary_class_name));
        click(s.findViewById(R.id.tv_class_summary_month));
        // The later month holds only the one positive record.
        clickRow(popupList(R.id.lv_pop_class_summary_month), "2025-04");
        click(s.findViewById(R.id.bt_class_summary_inquire));
        ListView lv = (ListView) next(s, ClassStatusActivity.class).findViewById(R.id.lv_moral_register_list);
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(row(lv, "张小明", "好人好事", "拾金不昧", "2025-04-01") >= 0);

        click(s.findViewById(R.id.tv_class_summary_month));
        clickRow(popupList(R.id.lv_pop_class_summary_month), "2025-03");
        click(s.findViewById(R.id.bt_class_summary_inquire));
        lv = (ListView) next(s, ClassStatusActivity.class).findViewById(R.id.lv_moral_register_list);
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(row(lv, "刘小红", "上课玩手机") >= 0);
        // The default month has two rows: the shared check sign and a class-level hygiene record
        // that the server data already holds.
        assertTrue(row(lv, "24计算机1班", "卫生检查", "教室卫生不合格", "2025-03-10") >= 0);
    }

    @Test
    public void recommendationsListWhatTheServerHoldsForTheChosenClass() {
        MoralEducationActivity menu = menu(this, "head", false);
        clickRow((ListView) menu.findViewById(R.id.lv_moral_list), "学生评优推荐");
        ActivityController<StudentExcellentActivity> c = open(this, menu, StudentExcellentActivity.class);
        // Picking a class returns to the recommendation screen; pausing and resuming it reloads
        // the list for that class.
        LeadSelectClassActivity pick = leadSelect(c.get(), "student", "信息技术系", "2024级", "24计算机1班");
        assertEquals(1, ((AdapterView<?>) pick.findViewById(R.id.ngv_class_select_college)).getAdapter().getCount());
        c.pause().resume();
        waitForNetwork();
        ListView lv = (ListView) c.get().findViewById(R.id.lv_moral_register_list);
        String[] rows = texts(lv.getAdapter(), 0);
        assertEquals(2, rows.length);
        // The scores of 103 and 98 agree with the plus 3 and minus 2 records.
        assertTrue(rows[0], rows[0].contains("张小明") && rows[0].contains("103") && rows[0].contains("三好学生"));
        assertTrue(rows[1], rows[1].contains("刘小红") && rows[1].contains("98") && rows[1].contains("警告"));

        clickRow((ListView) menu.findViewById(R.id.lv_moral_list), "班级评优推荐");
        ActivityController<ClassExcellentActivity> e = open(this, menu, ClassExcellentActivity.class);
        leadSelect(e.get(), "classExcellent", "信息技术系", "2024级", "24计算机1班");
        e.pause().resume();
        waitForNetwork();
        lv = (ListView) e.get().findViewById(R.id.lv_moral_register_list);
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(row(lv, "24计算机1班", "先进班集体", "2025-01-15") >= 0);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aRecordOfStudentsOfTwoClassesShowsForEachClass() {
        MoralEducationActivity menu = menu(this, "head2", false);
        clickRow((ListView) menu.findViewById(R.id.lv_moral_list), "班主任登记");
        HeadTeacherRegisterActivity register = next(menu, HeadTeacherRegisterActivity.class);
        // The record covering students of two classes shows in this account's register with both
        // names joined.
        assertTrue(row((ListView) register.findViewById(R.id.lv_moral_register_list), "刘小红、孙小刚", "上课玩手机") >= 0);

        clickRow((ListView) menu.findViewById(R.id.lv_moral_list), "班级情况汇总");
        ClassSummaryActivity s = next(menu, ClassSummaryActivity.class);
        click(s.findViewById(R.id.tv_class_summary_class_name));
        // The same record also shows in the other class's summary.
        clickRow(popupList(R.id.lv_pop_class_summary_class), "24机电1班");
        click(s.findViewById(R.id.bt_class_summary_inquire));
        ListView lv = (ListView) next(s, ClassStatusActivity.class).findViewById(R.id.lv_moral_register_list);
        assertTrue(row(lv, "刘小红、孙小刚", "上课玩手机") >= 0);
    }

    @Test
    public void inquiryNeedsClassAndAMonthOfTheChosenSemester() {
        ClassSummaryActivity s = summary("head", "学生情况汇总");
        click(s.findViewById(R.id.bt_class_summary_inquire));
        // Inquiring with no class picked is refused with a toast.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        click(s.findViewById(R.id.tv_class_summary_class_name));
        clickRow(popupList(R.id.lv_pop_class_summary_class), "25计算机1班");
        click(s.findViewById(R.id.tv_class_summary_semester));
        clickRow(popupList(R.id.lv_pop_class_summary_semester), "第一学期");
        // Changing the semester resets the month to its prompt, and inquiring is refused until a
        // month is picked.
        assertEquals("请选择月份", text(s, R.id.tv_class_summary_month));
        click(s.findViewById(R.id.bt_class_summary_inquire));
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(s).getNextStartedActivity());
        click(s.findViewById(R.id.tv_class_summary_month));
        AdapterView<?> months = popupList(R.id.lv_pop_class_summary_month);
        // The month pop-up lists the months of the chosen semester, five for the first semester.
        assertEquals("2024-09|2024-10|2024-11|2024-12|2025-01", String.join("|", texts(months.getAdapter(), R.id.tv_more)));
    }

    @Test
    public void withNoCurrentSemesterTheUserPicksOne() {
        // With no semester marked current, the screen shows a prompt instead of a default, and the
        // user picks the semester before picking a month.
        for (JsonElement e : server().db().list("school", "Semesters")) e.getAsJsonObject().addProperty("IsCurrent", 0);
        MoralEducationActivity menu = menu(this, "head", false);
        clickRow((ListView) menu.findViewById(R.id.lv_moral_list), "学生情况汇总");
        ClassSummaryActivity s = next(menu, ClassSummaryActivity.class);
        assertEquals("请选择学期", text(s, R.id.tv_class_summary_semester));
        click(s.findViewById(R.id.tv_class_summary_semester));
        clickRow(popupList(R.id.lv_pop_class_summary_semester), "第二学期");
        click(s.findViewById(R.id.tv_class_summary_month));
        clickRow(popupList(R.id.lv_pop_class_summary_month), "2025-03");
        assertEquals("2025-03", text(s, R.id.tv_class_summary_month));
    }

    @Test
    public void repickingADepartmentKeepsTheClassesOfItsGrades() {
        ClassSummaryActivity s = summary("moral", "班级情况汇总");
        click(s.findViewById(R.id.tv_class_summary_class_name));
        LeadSelectClassActivity pick = next(s, LeadSelectClassActivity.class);
        AdapterView<?> college = (AdapterView<?>) pick.findViewById(R.id.ngv_class_select_college);
        AdapterView<?> grade = (AdapterView<?>) pick.findViewById(R.id.ngv_class_select_grade);
        AdapterView<?> cls = (AdapterView<?>) pick.findViewById(R.id.ngv_class_select_class);
        // There are two departments: the first has one class in the chosen grade and the second
        // has none, and picking the first again with its grade brings the class back.
        assertEquals(2, college.getAdapter().getCount());
        clickRow(college, "信息技术系");
        clickRow(grade, "2024级");
        assertEquals(1, cls.getAdapter().getCount());
        clickRow(college, "机电工程系");
        assertEquals(0, cls.getAdapter().getCount());
        clickRow(college, "信息技术系");
        clickRow(grade, "2024级");
        assertEquals("24计算机1班", texts(cls.getAdapter(), R.id.tv_item_select_class_name)[0]);
    }
}
