/*
 * Drives the moral-education screens under Robolectric: the menu each role gets and, for each
 * staff register, the full round trip of form, submit, reloaded list, detail and delete. Static
 * helpers read row text from adapters, tap rows found by text fragments and turn the intent the
 * previous screen started into the next activity. pick, pickItem and pickPhoto feed a form by
 * running a picker, or faking one, and handing its result back through receiveResult, so the form
 * sees an ordinary activity result. Several helpers are static and take the test base as a
 * parameter, so another test class can call them.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.activity.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The moral-education menu by role, and the staff registers: list, add, detail, delete. */
public class MoralStaffTest extends PantoTestBase {

    /** The forms keep their picks in static lists, emptied in onDestroy; the tests never destroy them. */
    @Before
    public void emptyForms() {
        // Clearing before each test rather than after means picks left by any earlier test in the
        // same JVM never reach a new form; the studentResult size check further down depends on
        // starting from zero.
        CreateRegisterActivity.studentResult.clear();
        CreateRegisterActivity.selectedPhotos.clear();
        CreateStudentPunishActivity.selectPhoto.clear();
        CreateStudentAppraisingActivity.selectPhoto.clear();
        CreateClassAppraisingActivity.selectPhoto.clear();
    }

    // ---- helpers shared with MoralStaffSummaryTest ----

    /** Signs in and opens the moral-education app (number 30) as AppStartUtils does: by class name. */
    static MoralEducationActivity menu(PantoTestBase t, String account, boolean student) {
        // signIn gives back the home screen, and that screen starts the menu so the
        // started-activity queue holds the menu's intent for next.
        Activity home = t.signIn(account, PASSWORD, student);
        try {
            home.startActivity(new Intent(home, Class.forName("com.cyvevel.panto_cdcm.activity.MoralEducationActivity")));
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError, so the test fails without this helper
            // having to declare ClassNotFoundException.
            throw new AssertionError(e);
        }
        return t.next(home, MoralEducationActivity.class);
    }

    /** Each row's text: the view of that id, or all its texts when id is 0. */
    static String[] texts(android.widget.Adapter a, int id) {
        // Each row is inflated fresh, with no recycled view and no parent, so one row's text never
        // carries over to the next. If a row has no view with that id, findViewById returns null
        // and the call throws a NullPointerException.
        String[] out = new String[a.getCount()];
        for (int i = 0; i < out.length; i++) {
            android.view.View v = a.getView(i, null, null);
            out[i] = id == 0 ? allText(v) : ((TextView) v.findViewById(id)).getText().toString();
        }
        return out;
    }

    static String allText(android.view.View v) {
        // A TextView adds its text plus one space, so texts from sibling views never run together.
        // A ViewGroup recurses through its children in order, and any other view adds nothing. For
        // example, a row holding TextViews "A" and "B" gives "A B ".
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(allText(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Index of the first row whose text holds every part. */
    static int row(AdapterView<?> list, String... parts) {
        // Matching runs on the joined text from allText, so each part may sit in a different view
        // of the same row.
        String[] rows = texts(list.getAdapter(), 0);
        outer:
        for (int i = 0; i < rows.length; i++) {
            // The labelled continue moves to the next row at the first missing part. A row counts
            // only when it contains every part, and -1 comes back when the adapter is empty or no
            // row matches.
            for (String p : parts) if (!rows[i].contains(p)) continue outer;
            return i;
        }
        return -1;
    }

    static void clickRow(AdapterView<?> list, String... parts) {
        int i = row(list, parts);
        // Fails here with the wanted parts joined by "/", instead of clicking position -1.
        assertTrue("no row " + String.join("/", parts), i >= 0);
        list.performItemClick(null, i, i);
        // Idling the main looper runs the work the click posted, such as starting an activity or
        // showing a dialog, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the module of that name from the menu; the controller lets a test resume the screen. */
    <T extends Activity> ActivityController<T> module(MoralEducationActivity menu, String name, Class<T> cls) {
        // The menu row is found by its module name, so this keeps working if the menu order
        // changes.
        clickRow((ListView) menu.findViewById(R.id.lv_moral_list), name);
        return open(this, menu, cls);
    }

    static <T extends Activity> ActivityController<T> open(PantoTestBase t, Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so a later call sees only newer
        // starts. The class check fails fast if the menu opened a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume. The controller is returned so a test can later call
        // pause().resume() and make the list reload.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        t.waitForNetwork();
        return c;
    }

    /** Runs the picker that {@code from} started and hands its result back. */
    <T extends Activity> T pick(Activity from, Class<T> cls, String... row) {
        // peek leaves the intent queued, while the kept copy names the request that the picker's
        // result answers.
        Intent started = shadowOf(from).peekNextStartedActivity();
        T picker = next(from, cls);
        clickRow((AdapterView<?>) picker.findViewById(R.id.lv_moral_register_list), row);
        // The picker's result code and data go back to the form's onActivityResult, just as a
        // finished picker would deliver them.
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    void pickItem(Activity form, int group, int child) {
        // Expanding the group is required, because a child of a collapsed group has no flat
        // position to click. With group 0 the first group and expanded, child 2 sits at flat
        // position 3: the header is at 0 and the children at 1 to 3.
        click(form.findViewById(R.id.ll_register_examination));
        Intent started = shadowOf(form).peekNextStartedActivity();
        ExaminationActivity exam = next(form, ExaminationActivity.class);
        ExpandableListView elv = (ExpandableListView) exam.findViewById(R.id.elv_examination);
        elv.expandGroup(group);
        elv.performItemClick(null, elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        shadowOf(form).receiveResult(started, shadowOf(exam).getResultCode(), shadowOf(exam).getResultIntent());
    }

    void pickPhoto(Activity form, int grid) throws Exception {
        AdapterView<?> g = (AdapterView<?>) form.findViewById(grid);
        // Tapping the first grid cell makes the form start its photo picker; that intent is taken
        // off the queue below and answered with RESULT_OK.
        g.performItemClick(null, 0, 0);
        // A real temporary file with three bytes gives the form a path that exists and has
        // content, so it can be listed and uploaded.
        File f = File.createTempFile("moral", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> photos = new ArrayList<>();
        photos.add(f.getAbsolutePath());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
    }

    void submit(Activity form) {
        // Taps the top bar's right-hand action, then waits so the server's reply has arrived
        // before the caller checks whether the form finished or showed a toast.
        click(form.findViewById(R.id.tv_top_bar_right));
        waitForNetwork();
    }

    /** Long-press a row, confirm, and wait for the list to reload. */
    void delete(AdapterView<?> list, String... parts) {
        int i = row(list, parts);
        // The long-click listener is called directly with the matched index and a null view. The
        // positive button of the confirmation dialog then starts the delete request.
        list.getOnItemLongClickListener().onItemLongClick(list, null, i, i);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNetwork();
    }

    // ---- job 1: the menu by role ----

    @Test
    public void menuListsTheRoleModulesAndOpensEach() {
        // The class-head account must get exactly these five modules in this order; comparing one
        // joined string checks names, order and count at once.
        MoralEducationActivity head = menu(this, "head", false);
        ListView list = (ListView) head.findViewById(R.id.lv_moral_list);
        assertEquals("班主任登记|学生情况汇总|班级情况汇总|学生评优推荐|班级评优推荐",
                String.join("|", texts(list.getAdapter(), R.id.tv_more_module_name)));

        MoralEducationActivity staff = menu(this, "moral", false);
        list = (ListView) staff.findViewById(R.id.lv_moral_list);
        String[] names = texts(list.getAdapter(), R.id.tv_more_module_name);
        // The staff account gets nine modules, one more than the number of distinct screens,
        // because one screen appears twice.
        assertEquals(9, names.length);
        // targets lines up with names by index. ClassSummary appears twice, and the two entries
        // are told apart only by the "type" extra, which is checked for index 5.
        String[] targets = {"HeadTeacherRegister", "StudentAppraising", "StudentPunish", "ClassCheck", "ClassAppraising",
                "ClassSummary", "ClassSummary", "StudentExcellent", "ClassExcellent"};
        for (int i = 0; i < names.length; i++) {
            list.performItemClick(null, i, i);
            // Taking the intent after each click means every pass sees only the start its own
            // click caused.
            Intent intent = shadowOf(staff).getNextStartedActivity();
            assertEquals(names[i], "com.cyvevel.panto_cdcm.activity." + targets[i] + "Activity", intent.getComponent().getClassName());
            if (i == 5) assertEquals("学生情况汇总", intent.getStringExtra("type"));
        }

        // A student account lands on a menu whose first module opens the student's own record
        // screen.
        MoralEducationActivity student = menu(this, "student", true);
        list = (ListView) student.findViewById(R.id.lv_moral_list);
        assertEquals("我的德育情况", texts(list.getAdapter(), R.id.tv_more_module_name)[0]);
        list.performItemClick(null, 0, 0);
        assertEquals("com.cyvevel.panto_cdcm.activity.StudentMoralEducationActivity",
                shadowOf(student).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- job 2: the check register ----

    @Test
    public void checkRegisterAddsListsShowsAndDeletesARecord() throws Exception {
        MoralEducationActivity menu = menu(this, "moral", false);
        // The controller is kept so the list can be paused and resumed after the form closes.
        ActivityController<HeadTeacherRegisterActivity> c = module(menu, "学生检查登记", HeadTeacherRegisterActivity.class);
        HeadTeacherRegisterActivity list = c.get();
        click(list.findViewById(R.id.tv_top_bar_right));
        CreateRegisterActivity form = next(list, CreateRegisterActivity.class);
        // Each tap on the students row runs the picker once. Two picks leave both students
        // selected, and the list row later shows the two names joined.
        click(form.findViewById(R.id.ll_register_students));
        pick(form, StudentContactActivity.class, "孙小刚");
        click(form.findViewById(R.id.ll_register_students));
        pick(form, StudentContactActivity.class, "周小丽");
        // Group 0, child 2 of the examination list. The label then shows the category and item
        // joined by " - ".
        pickItem(form, 0, 2);
        assertEquals("课堂纪律 - 旷课", ((TextView) form.findViewById(R.id.tv_register_examination)).getText().toString());
        ((EditText) form.findViewById(R.id.et_register_remark)).setText("第三节课");
        pickPhoto(form, R.id.ngv_register_photo);
        submit(form);
        assertTrue(form.isFinishing());

        // Pausing and resuming the list screen makes it fetch again, so the new record appears
        // after the wait.
        c.pause().resume();
        waitForNetwork();
        ListView lv = (ListView) list.findViewById(R.id.lv_moral_register_list);
        // The row matches only if it shows both names together with the chosen category and item.
        clickRow(lv, "孙小刚、周小丽", "课堂纪律", "旷课");
        HeadTeacherRegisterDetailsActivity detail = next(list, HeadTeacherRegisterDetailsActivity.class);
        assertEquals("检查班级：24机电1班", text(detail, R.id.tv_head_teacher_class_name));
        assertEquals("检查项目：旷课", text(detail, R.id.tv_head_teacher_student_examination));
        assertEquals("登记人：赵老师", text(detail, R.id.tv_head_teacher_register));
        assertEquals("第三节课", text(detail, R.id.tv_head_teacher_remark));
        // The detail lists both picked students and exactly the one photo picked on the form.
        assertEquals(2, ((AdapterView<?>) detail.findViewById(R.id.nlv_head_teacher_student)).getAdapter().getCount());
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.ngv_head_teacher_photo)).getAdapter().getCount());

        delete(lv, "孙小刚、周小丽");
        // After the confirmed delete and the reload, no row has the joined names any more.
        assertEquals(-1, row(lv, "孙小刚、周小丽"));
    }

    /**
     * Throws a ClassCastException if the view is not a TextView, or a NullPointerException if the
     * id is absent.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---- job 3: class check, class appraisal, student appraisal, student punishment ----

    @Test
    public void classCheckAddsListsShowsAndDeletes() {
        MoralEducationActivity menu = menu(this, "moral", false);
        ActivityController<ClassCheckActivity> c = module(menu, "班级检查登记", ClassCheckActivity.class);
        ClassCheckActivity list = c.get();
        click(list.findViewById(R.id.tv_top_bar_right));
        CreateRegisterActivity form = next(list, CreateRegisterActivity.class);
        click(form.findViewById(R.id.ll_register_students));
        // The class-check form reuses the create-register layout, but its students row opens the
        // class picker instead of the student picker.
        pick(form, ClassSelectActivity.class, "25计算机1班");
        // Group 1, child 0 of the examination list; the row found below names that category and
        // item.
        pickItem(form, 1, 0);
        submit(form);
        c.pause().resume();
        waitForNetwork();

        ListView lv = (ListView) list.findViewById(R.id.lv_moral_register_list);
        // Tapping a class check shows an AlertDialog instead of opening a detail screen. The
        // dialog is read only after the wait, once its data has loaded.
        clickRow(lv, "25计算机1班", "出勤检查", "早操缺勤");
        waitForNetwork();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("25计算机1班", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("登记人：赵老师"));
        // Closes the detail dialog before delete opens its confirmation dialog.
        dialog.dismiss();
        delete(lv, "25计算机1班");
        assertEquals(-1, row(lv, "25计算机1班"));
        // A seeded class check for another class is still listed, so the delete removed only the
        // matched row.
        assertTrue(row(lv, "24计算机1班", "教室卫生不合格") >= 0);
    }

    @Test
    public void classAppraisalAddsListsShowsAndDeletes() {
        MoralEducationActivity menu = menu(this, "moral", false);
        ClassAppraisingActivity list = module(menu, "班级评优登记", ClassAppraisingActivity.class).get();
        click(list.findViewById(R.id.tv_top_bar_right));
        CreateClassAppraisingActivity form = next(list, CreateClassAppraisingActivity.class);
        click(form.findViewById(R.id.ll_head_teacher_students));
        pick(form, ClassSelectActivity.class, "24计算机1班");
        click(form.findViewById(R.id.ll_head_teacher_examination));
        // This form offers its categories in a PopupWindow, not a dialog, so the list is taken
        // from the latest popup.
        clickRow(popupList(R.id.lv_pop_class_appraising), "文明班级");
        ((EditText) form.findViewById(R.id.et_head_teacher_mark)).setText("卫生优秀");
        submit(form);

        // After submitting, this form starts a new list screen instead of finishing back to the
        // old one, so the new row is read from that new screen.
        ClassAppraisingActivity again = next(form, ClassAppraisingActivity.class);
        ListView lv = (ListView) again.findViewById(R.id.lv_moral_register_list);
        clickRow(lv, "24计算机1班", "文明班级");
        waitForNetwork();
        // The detail dialog's message carries the remark typed on the form.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("备注：卫生优秀"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        delete(lv, "24计算机1班", "文明班级");
        assertEquals(-1, row(lv, "24计算机1班", "文明班级"));
    }

    static AdapterView<?> popupList(int id) {
        // The application's shadow tracks popup windows, so this finds the popup whichever
        // activity showed it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (AdapterView<?>) pop.getContentView().findViewById(id);
    }

    @Test
    public void studentAppraisalAddsListsShowsAndDeletes() {
        MoralEducationActivity menu = menu(this, "moral", false);
        ActivityController<StudentAppraisingActivity> c = module(menu, "学生评优登记", StudentAppraisingActivity.class);
        StudentAppraisingActivity list = c.get();
        click(list.findViewById(R.id.tv_top_bar_right));
        CreateStudentAppraisingActivity form = next(list, CreateStudentAppraisingActivity.class);
        click(form.findViewById(R.id.ll_head_teacher_students));
        pick(form, StudentContactActivity.class, "孙小刚");
        click(form.findViewById(R.id.ll_head_teacher_examination));
        // Here the title is chosen from an AlertDialog list; its first entry is tapped.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        submit(form);
        assertTrue(form.isFinishing());
        c.pause().resume();
        waitForNetwork();

        ListView lv = (ListView) list.findViewById(R.id.lv_moral_register_list);
        clickRow(lv, "孙小刚", "三好学生");
        StudentAppraisingDetailsActivity detail = next(list, StudentAppraisingDetailsActivity.class);
        assertEquals("学生姓名：孙小刚", text(detail, R.id.tv_detail_student));
        assertEquals("获得称号：三好学生", text(detail, R.id.tv_detail_title));
        delete(lv, "孙小刚", "三好学生");
        assertEquals(-1, row(lv, "孙小刚", "三好学生"));
    }

    @Test
    public void punishmentAddsListsShowsAndDeletes() {
        MoralEducationActivity menu = menu(this, "moral", false);
        StudentPunishActivity list = module(menu, "学生处分登记", StudentPunishActivity.class).get();
        click(list.findViewById(R.id.tv_top_bar_right));
        CreateStudentPunishActivity form = next(list, CreateStudentPunishActivity.class);
        click(form.findViewById(R.id.ll_head_teacher_students));
        pick(form, StudentContactActivity.class, "周小丽");
        click(form.findViewById(R.id.ll_head_teacher_examination));
        clickRow(popupList(R.id.lv_pop_class_appraising), "严重警告");
        submit(form);

        StudentPunishActivity again = next(form, StudentPunishActivity.class);
        ListView lv = (ListView) again.findViewById(R.id.lv_moral_register_list);
        // The row is found by its joined text, which includes a state suffix after the punishment
        // name. The name and class views are then checked separately at the same index.
        int i = row(lv, "周小丽", "严重警告(待撤销)");
        assertEquals("周小丽", texts(lv.getAdapter(), R.id.tv_class_appraising_studentName)[i]);
        assertEquals("24机电1班", texts(lv.getAdapter(), R.id.tv_class_appraising_className)[i]);
        clickRow(lv, "周小丽", "严重警告(待撤销)", "24机电1班");
        StudentPunishDetailsActivity detail = next(again, StudentPunishDetailsActivity.class);
        assertEquals("惩戒名称：严重警告", text(detail, R.id.tv_detail_title));
        // substring(5) drops a five-character label and leaves a yyyy-MM-dd date. The expected end
        // date is that date plus six months through LocalDate.plusMonths, so 2025-03-18 becomes
        // 2025-09-18, and a day past the end of the month is clamped: 2025-08-31 becomes
        // 2026-02-28.
        String date = text(detail, R.id.tv_detail_date).substring(5);
        assertEquals("到期日期：" + java.time.LocalDate.parse(date).plusMonths(6), text(detail, R.id.tv_detail_end_date));
        // Matching is by contains, so the name without its suffix still finds the row.
        delete(lv, "周小丽", "严重警告");
        assertEquals(-1, row(lv, "周小丽", "严重警告"));
    }

    // ---- rules and error paths of the registers ----

    @Test
    public void formsRefuseMissingChoicesAndADeletedRecordReportsTheServer() {
        MoralEducationActivity menu = menu(this, "moral", false);
        HeadTeacherRegisterActivity list = module(menu, "学生检查登记", HeadTeacherRegisterActivity.class).get();
        click(list.findViewById(R.id.tv_top_bar_right));
        CreateRegisterActivity form = next(list, CreateRegisterActivity.class);
        // Submitting an empty form only shows a toast; the student check comes first.
        submit(form);
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.ll_register_students));
        pick(form, StudentContactActivity.class, "张小明");
        click(form.findViewById(R.id.ll_register_students));
        // Picking the same student a second time leaves one entry, because duplicates are not
        // added to the static list.
        pick(form, StudentContactActivity.class, "张小明");
        assertEquals(1, CreateRegisterActivity.studentResult.size());
        submit(form);
        assertEquals("请选择检查项目", ShadowToast.getTextOfLatestToast());
        // With students chosen but no examination item, the form refuses again and stays open.
        assertFalse(form.isFinishing());

        // A class check deleted elsewhere meanwhile: the server's refusal is shown and the row stays listed.
        ClassCheckActivity checks = module(menu, "班级检查登记", ClassCheckActivity.class).get();
        ListView lv = (ListView) checks.findViewById(R.id.lv_moral_register_list);
        // Removes the first stored class check directly on the server while the list still shows
        // it. The toast asserted below shows this is the record the delete then targets.
        server().db().list("moralStaff", "ClassChecks").remove(0);
        delete(lv, "24计算机1班", "教室卫生不合格");
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAPickedPhotoTakesItOffThePunishmentForm() throws Exception {
        MoralEducationActivity menu = menu(this, "moral", false);
        StudentPunishActivity list = module(menu, "学生处分登记", StudentPunishActivity.class).get();
        click(list.findViewById(R.id.tv_top_bar_right));
        CreateStudentPunishActivity form = next(list, CreateStudentPunishActivity.class);
        pickPhoto(form, R.id.ngv_head_teacher_select_photo);
        AdapterView<?> grid = (AdapterView<?>) form.findViewById(R.id.ngv_head_teacher_select_photo);
        // One picked photo gives two grid cells, one more than the number of photos.
        assertEquals(2, grid.getAdapter().getCount());
        // The delete icon of the photo's cell must empty the static selectPhoto list, and the grid
        // must shrink back to one cell.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_photo_delete).performClick();
        assertEquals(0, CreateStudentPunishActivity.selectPhoto.size());
        assertEquals(1, grid.getAdapter().getCount());
    }
}
