/*
 * Drives the staff side of new-student enrolment and checks both the screens and the records the
 * server stores. A scanned code, or a QR picture picked from the gallery, opens the screen for the
 * student's current flow step and the signed-in account's role. The tests then fill forms, confirm
 * steps, choose beds and edit info. Afterwards they read the server's "enrol" Students and
 * Buildings lists through Db to check FlowID, BedID and other fields. Static selections are reset
 * before every test; the helpers at the end wrap scanning, picking, and reading records.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.activity.FlowCountActivity;
import com.cyvevel.panto_cdcm.activity.FlowLookActivity;
import com.cyvevel.panto_cdcm.activity.FlwosEndActivity;
import com.cyvevel.panto_cdcm.activity.HeadMasterRegisterActivity;
import com.cyvevel.panto_cdcm.activity.IDCardErrorActivity;
import com.cyvevel.panto_cdcm.activity.MyNewStudentActivity;
import com.cyvevel.panto_cdcm.activity.NewStudentEnrollActivity;
import com.cyvevel.panto_cdcm.activity.NewStudentEnrollModifActivity;
import com.cyvevel.panto_cdcm.activity.NewStudentRegisterActivity;
import com.cyvevel.panto_cdcm.activity.ResponsibleActivity;
import com.cyvevel.panto_cdcm.activity.SelectBedActivity;
import com.cyvevel.panto_cdcm.activity.SelectLoudongActivity;
import com.cyvevel.panto_cdcm.activity.SelectSpecialtyActivity;
import com.cyvevel.panto_cdcm.activity.StudentInfoModifActivity;
import com.cyvevel.panto_cdcm.activity.UpPhotoActivity;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panto.server.Db;

/** Enrolment, staff side: scan, flow steps, beds, flow views, my new students (issue 10). */
public class EnrolTest extends PantoTestBase {

    @Before
    public void clearCaches() {
        // These are static fields of app classes and survive between tests in one JVM, so they are
        // reset to keep one test's choices from prefilling another's form.
        Constant.speciality = null;
        SelectSpecialtyActivity.specialityBean = null;
        SelectBedActivity.bed = null;
    }

    // ---- jobs ----

    @Test
    public void scanOpensTheScreenOfTheStudentsStep() {
        signIn("teacher", PASSWORD, false);
        // The codes NS2025-000n belong to students NS0n, as the later tests read them back; NS01
        // is still at the registration step, so the teacher gets the form.
        NewStudentEnrollActivity form = scan("NS2025-0001", NewStudentEnrollActivity.class);
        assertEquals("吴新生", text(form, R.id.et_name));
        ResponsibleActivity other = scan("NS2025-0004", ResponsibleActivity.class);
        assertEquals("班主任报到", text(other, R.id.tv_flow_name));
        // The teacher is not responsible for NS04's current step, so the confirm buttons are
        // hidden.
        assertEquals(View.GONE, other.findViewById(R.id.ll_button_select).getVisibility());
        AdapterView<?> buildings = (AdapterView<?>) scan("NS2025-0003", SelectLoudongActivity.class).findViewById(R.id.lv_select_loudong);
        assertEquals("1号宿舍楼", text(row(buildings, 0), R.id.tv_loudong_name));
        // A student with no step left goes to the end screen, which shows the assigned bed.
        FlwosEndActivity end = scan("NS2025-0005", FlwosEndActivity.class);
        assertEquals("褚小燕", text(end, R.id.tv_name));
        assertEquals("1号宿舍楼102室1号床", text(end, R.id.tv_dorm_room_address));
        // An unknown code opens the error screen instead of any step.
        IDCardErrorActivity error = scan("NOT-A-CODE", IDCardErrorActivity.class);
        assertEquals("此二维码不是系统二维码", text(error, R.id.tv_info));
    }

    /** A student's QR picture (as the server hands it out) chosen from the gallery goes the same way (read in native graphics too), and the next screens get the scan to repeat. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void codeFromAPictureCarriesTheScanOnToTheNextStep() throws Exception {
        // As "head", NS01's registration step opens the read-only step screen, not the form the
        // teacher gets.
        signIn("head", PASSWORD, false);
        ResponsibleActivity registration = fromGallery("NS01", ResponsibleActivity.class);
        assertEquals("新生登记", text(registration, R.id.tv_flow_name));
        assertEquals("吴新生", text(registration, R.id.tv_name));

        signIn("teacher", PASSWORD, false);
        ResponsibleActivity step = fromGallery("NS02", ResponsibleActivity.class);
        assertEquals("缴费确认", text(step, R.id.tv_flow_name));
        // Confirming the payment step moves NS02 to F3 and leads straight on to choosing a
        // building for the same student.
        click(step.findViewById(R.id.tv_submit));
        waitForNetwork();
        next(step, SelectLoudongActivity.class);
        assertEquals("F3", student("NS02", "FlowID"));
    }

    @Test
    public void registrationFormIsCheckedAndSubmitted() {
        signIn("teacher", PASSWORD, false);
        NewStudentEnrollActivity form = scan("NS2025-0001", NewStudentEnrollActivity.class);
        assertEquals("计算机应用", text(form, R.id.tv_profession));
        assertEquals("25计算机1班", text(form, R.id.tv_class_name));
        click(form.findViewById(R.id.ll_profession));
        // The profession row starts the specialty screen for a result; the test builds that screen
        // from the same intent and hands its result back with receiveResult.
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectSpecialtyActivity specialty = Robolectric.buildActivity(SelectSpecialtyActivity.class, started).setup().get();
        waitForNetwork();
        AdapterView<?> groups = (AdapterView<?>) specialty.findViewById(R.id.lv_specialty);
        ((AdapterView<?>) row(groups, 1).findViewById(R.id.gv_specialty)).performItemClick(null, 0, 0);
        // The top bar's right button confirms the choice and finishes the screen with a result.
        click(specialty.findViewById(R.id.tv_top_bar_right));
        assertTrue(specialty.isFinishing());
        shadowOf(form).receiveResult(started, shadowOf(specialty).getResultCode(), shadowOf(specialty).getResultIntent());
        assertEquals("机电技术", text(form, R.id.tv_profession));
        click(form.findViewById(R.id.ll_class));
        pick(0);
        assertEquals("25机电1班", text(form, R.id.tv_class_name));
        click(form.findViewById(R.id.sw_button));
        type(form, R.id.et_phone_num, "13911112222");
        click(form.findViewById(R.id.bt_save));
        waitForNetwork();
        assertTrue(form.isFinishing());
        // After saving, the record must hold the chosen class C06 and specialty SP02, the typed
        // phone, study type "1", and the next step F2.
        JsonObject st = student("NS01");
        assertEquals("C06", Db.str(st, "ClassID"));
        assertEquals("SP02", Db.str(st, "SpecialtyID"));
        assertEquals("13911112222", Db.str(st, "Phone"));
        assertEquals("1", Db.str(st, "StudyType"));
        assertEquals("F2", Db.str(st, "FlowID"));
    }

    @Test
    public void confirmingAStepMovesTheStudentOn() {
        signIn("moral", PASSWORD, false);
        // The "moral" account is responsible for NS02's payment step, so the confirm buttons are
        // visible, and confirming moves the student to F3.
        ResponsibleActivity pay = scan("NS2025-0002", ResponsibleActivity.class);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_button_select).getVisibility());
        click(pay.findViewById(R.id.tv_submit));
        waitForNetwork();
        assertTrue(pay.isFinishing());
        assertEquals("F3", student("NS02", "FlowID"));

        signIn("head", PASSWORD, false);
        HeadMasterRegisterActivity head = scan("NS2025-0004", HeadMasterRegisterActivity.class);
        assertNotNull(((ImageView) head.findViewById(R.id.iv_flows_status)).getDrawable());
        assertNotNull(head.findViewById(R.id.tv_flow_name).getBackground());
        // The first commit finishes the screen; scanning again shows the status text with commit
        // hidden, and submitting then ends the flow.
        click(head.findViewById(R.id.tv_commit));
        waitForNetwork();
        assertTrue(head.isFinishing());
        head = scan("NS2025-0004", HeadMasterRegisterActivity.class);
        assertEquals(View.VISIBLE, head.findViewById(R.id.tv_status_flwos).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.tv_commit).getVisibility());
        click(head.findViewById(R.id.tv_submit));
        waitForNetwork();
        assertEquals("陈小龙", text(next(head, FlwosEndActivity.class), R.id.tv_name));
        // An empty FlowID means the student has no step left.
        assertEquals("", student("NS04", "FlowID"));
    }

    @Test
    public void bedChoiceTakesTheBed() {
        signIn("teacher", PASSWORD, false);
        // Building 0, bed 0 is R101-2, since NS04 already holds R101-1; saving records the bed on
        // both the student and the bed, and moves the student to F4.
        SelectBedActivity beds = building(scan("NS2025-0003", SelectLoudongActivity.class), 0);
        chooseBed(beds, 0);
        click(beds.findViewById(R.id.tv_top_bar_right));
        waitForNetwork();
        assertTrue(beds.isFinishing());
        assertEquals("R101-2", student("NS03", "BedID"));
        assertEquals("F4", student("NS03", "FlowID"));
        assertEquals("NS03", holder("R101-2"));

        signIn("head", PASSWORD, false);
        // NS04's current bed R101-1 is shown as an address; changing it to the first free bed of
        // building 1 (R201-1) must also clear the old bed's holder.
        StudentInfoModifActivity info = studentInfo("NS04");
        assertEquals("1号宿舍楼101室1号床", text(info, R.id.tv_dorm_room_address));
        click(info.findViewById(R.id.bt_modif_bed));
        beds = building(next(info, SelectLoudongActivity.class), 1);
        chooseBed(beds, 0);
        click(beds.findViewById(R.id.tv_top_bar_right));
        waitForNetwork();
        assertTrue(beds.isFinishing());
        assertEquals("R201-1", student("NS04", "BedID"));
        assertEquals("", holder("R101-1"));
        assertEquals("NS04", holder("R201-1"));
    }

    @Test
    public void flowViewAndStatisticsCountWhatIsStored() {
        signIn("teacher", PASSWORD, false);
        // Saving NS06's registration form first changes one stored record, so the figures below
        // include it.
        click(scan("NS2025-0006", NewStudentEnrollActivity.class).findViewById(R.id.bt_save));
        waitForNetwork();
        FlowLookActivity look = Robolectric.buildActivity(FlowLookActivity.class).setup().get();
        waitForNetwork();
        assertEquals("6", text(look, R.id.tv_title_num));
        assertEquals("4", text(look, R.id.tv_pending_num));
        assertEquals("1", text(look, R.id.tv_deal_with_num));
        assertEquals(5, ((ListView) look.findViewById(R.id.lv_people_num)).getAdapter().getCount());
        FlowCountActivity count = Robolectric.buildActivity(FlowCountActivity.class).setup().get();
        waitForNetwork();
        assertEquals("1", text(count, R.id.tv_deal_with_num));
        AdapterView<?> grid = (AdapterView<?>) count.findViewById(R.id.lv_people_num);
        View first = row(grid, 0);
        assertEquals("新生登记", text(first, R.id.tv_flwo_name));
        // The first row is the registration step, with its handled and pending counts.
        assertEquals("已处理：5", text(first, R.id.tv_deal_with_num));
        assertEquals("待处理：1", text(first, R.id.tv_pending_num));
    }

    @Test
    public void myNewStudentsByClassAndNameAndTheirInfoIsEdited() {
        signIn("head", PASSWORD, false);
        MyNewStudentActivity mine = Robolectric.buildActivity(MyNewStudentActivity.class).setup().get();
        waitForNetwork();
        ListView list = (ListView) mine.findViewById(R.id.lv_student);
        // Five students before any filter; the top bar's right button opens the class picker, and
        // its third option narrows the list to two.
        assertEquals(5, list.getAdapter().getCount());
        click(mine.findViewById(R.id.tv_top_bar_right));
        pick(2);
        waitForNetwork();
        list = (ListView) mine.findViewById(R.id.lv_student);
        assertEquals(2, list.getAdapter().getCount());
        EditText search = (EditText) mine.findViewById(R.id.et_search_view);
        search.setText("燕");
        // The keyboard's search action is sent after the text, as a user would press it; "燕"
        // leaves one student, NS05.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNetwork();
        list = (ListView) mine.findViewById(R.id.lv_student);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        StudentInfoModifActivity info = next(mine, StudentInfoModifActivity.class);
        assertEquals("褚小燕", text(info, R.id.tv_name));
        click(info.findViewById(R.id.bt_modif_info));
        NewStudentEnrollModifActivity edit = next(info, NewStudentEnrollModifActivity.class);
        assertEquals("110101200905055678", text(edit, R.id.et_id_card_num));
        type(edit, R.id.et_address, "示范市东城区七号路7号");
        type(edit, R.id.et_guardian_num, "13755556666");
        click(edit.findViewById(R.id.bt_save));
        waitForNetwork();
        assertTrue(edit.isFinishing());
        assertEquals("示范市东城区七号路7号", student("NS05", "Address"));
        assertEquals("13755556666", student("NS05", "FamilyPhone"));
        // Editing the info leaves the student's bed as it was.
        assertEquals("R102-1", student("NS05", "BedID"));
    }

    @Test
    public void changingThePhotoIsStored() throws Exception {
        // Signs in on the student side; the screen is started with the student's current photo as
        // its "img" extra.
        signIn("newstudent", PASSWORD, true);
        File png = new File(System.getProperty("java.io.tmpdir"), "enrol-photo.png");
        // A blank 96 x 128 PNG in the temp folder serves as the photo that is picked.
        ImageIO.write(new BufferedImage(96, 128, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent start = new Intent().putExtra("img", student("NS01", "Img"));
        UpPhotoActivity up = Robolectric.buildActivity(UpPhotoActivity.class, start).setup().get();
        click(up.findViewById(R.id.tv_edit));
        ArrayList<String> photos = new ArrayList<>();
        photos.add(png.getAbsolutePath());
        // Answers the photo picker with a result holding the file path under "SELECTED_PHOTOS";
        // after the upload, the stored Img path must contain "/files/".
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        waitForNetwork();
        assertTrue(student("NS01", "Img").contains("/files/"));
    }

    // ---- rules and error paths ----

    @Test
    public void noFreeBedOrSomeoneElsesStepIsShownNotHandled() {
        signIn("head", PASSWORD, false);
        // Someone who is not responsible for the step is told who is, and gets no buttons.
        ResponsibleActivity other = scan("NS2025-0002", ResponsibleActivity.class);
        assertEquals("当前节点责任人为赵老师、王老师,您非节点责任人", text(other, R.id.tv_prompt_info));
        assertEquals(View.GONE, other.findViewById(R.id.ll_button_select).getVisibility());

        signIn("teacher", PASSWORD, false);
        // With every bed given a holder, the bed step opens the error screen saying there is no
        // free bed.
        for (JsonObject bed : beds()) bed.addProperty("StudentID", "NS99");
        IDCardErrorActivity error = scan("NS2025-0003", IDCardErrorActivity.class);
        assertEquals("暂时没有空余床位", text(error, R.id.tv_one_title));
    }

    @Test
    public void aBedTakenMeanwhileIsRefused() {
        signIn("teacher", PASSWORD, false);
        SelectBedActivity beds = building(scan("NS2025-0003", SelectLoudongActivity.class), 1);
        chooseBed(beds, 0);
        // The bed is given to NS02 after it was chosen but before saving, so the server refuses
        // it: a toast, the screen stays open, and the flow stays at F3.
        for (JsonObject bed : beds()) if (Db.str(bed, "ID").equals("R201-1")) bed.addProperty("StudentID", "NS02");
        click(beds.findViewById(R.id.tv_top_bar_right));
        waitForNetwork();
        assertEquals("该床位已被占用", ShadowToast.getTextOfLatestToast());
        assertFalse(beds.isFinishing());
        assertEquals("F3", student("NS03", "FlowID"));
    }

    @Test
    public void registrationRefusesABadPhoneAndKeepsTheClassFromTheCachedList() {
        signIn("teacher", PASSWORD, false);
        NewStudentEnrollActivity first = scan("NS2025-0001", NewStudentEnrollActivity.class);
        // A five-digit number fails the phone check, so nothing is saved and NS01 stays at F1.
        type(first, R.id.et_phone_num, "12345");
        click(first.findViewById(R.id.bt_save));
        waitForNetwork();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("F1", student("NS01", "FlowID"));
        // the first form keeps the specialty list cached; a second form takes its class from it
        NewStudentEnrollActivity second = scan("NS2025-0006", NewStudentEnrollActivity.class);
        assertEquals("机电技术", text(second, R.id.tv_profession));
        assertEquals("25机电1班", text(second, R.id.tv_class_name));
        click(second.findViewById(R.id.bt_save));
        waitForNetwork();
        // Saving the second form moves NS06 on to F2.
        assertEquals("F2", student("NS06", "FlowID"));
        assertEquals("1", student("NS06", "StudyType"));
    }

    /** The student's info could not be read (network down): the change buttons open nothing and do not crash. */
    @Test
    public void studentInfoThatDidNotLoadOffersNoChange() {
        signIn("head", PASSWORD, false);
        // The server address is read from the panto.server property; pointing it at port 1 on
        // localhost makes the info request fail.
        String url = System.getProperty("panto.server");
        System.setProperty("panto.server", "http://127.0.0.1:1");
        StudentInfoModifActivity info;
        try {
            info = studentInfo("NS04");
        } finally {
            // Restored in finally so a failure here cannot leave later requests in this test
            // pointing at the dead address.
            System.setProperty("panto.server", url);
        }
        click(info.findViewById(R.id.bt_modif_bed));
        click(info.findViewById(R.id.bt_modif_info));
        // Neither button started any screen.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    // ---- helpers ----

    /** Scans a code on the scan screen (the camera's callback) and returns the screen it opens. */
    private <T extends Activity> T scan(String code, Class<T> expected) {
        // A fresh scan screen each time; onScanQRCodeSuccess is called directly, as the camera
        // callback would.
        NewStudentRegisterActivity scanner = Robolectric.buildActivity(NewStudentRegisterActivity.class).setup().get();
        scanner.onScanQRCodeSuccess(code);
        waitForNetwork();
        return next(scanner, expected);
    }

    /** Chooses a student's QR picture, fetched from the server, from the gallery on the scan screen; returns the screen it opens. */
    private <T extends Activity> T fromGallery(String studentId, Class<T> expected) throws Exception {
        File png = File.createTempFile("enrol-qr", ".png");
        // QRCodeImg holds a server path, which is resolved against the server's URL and downloaded
        // to a temp file.
        try (InputStream in = new URL(server().url(student(studentId, "QRCodeImg"))).openStream()) {
            Files.copy(in, png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        NewStudentRegisterActivity scanner = Robolectric.buildActivity(NewStudentRegisterActivity.class).setup().get();
        // The top bar's right button starts the gallery picker for a result.
        click(scanner.findViewById(R.id.tv_top_bar_right));
        Intent picker = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // Removes the picker's intent from the plain started list too, so the wait below only sees
        // the screen that follows decoding.
        shadowOf(scanner).getNextStartedActivity();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(png.getAbsolutePath());
        shadowOf(scanner).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        long end = System.currentTimeMillis() + 10000;
        // Decoding can finish after the result is delivered, so this loop idles the looper and the
        // network for up to 10 s until a screen is started.
        while (shadowOf(scanner).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            waitForNetwork();
        }
        return next(scanner, expected);
    }

    private SelectBedActivity building(SelectLoudongActivity buildings, int index) {
        ListView list = (ListView) buildings.findViewById(R.id.lv_select_loudong);
        // The item click passes a null view, with position and id both set to the index.
        list.performItemClick(null, index, index);
        return next(buildings, SelectBedActivity.class);
    }

    private void chooseBed(SelectBedActivity beds, int index) {
        // Idles the looper first so the bed grid is filled before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?> grid = (AdapterView<?>) beds.findViewById(R.id.gv_bed);
        grid.performItemClick(null, index, index);
    }

    private StudentInfoModifActivity studentInfo(String id) {
        // The info screen takes the student's id in the "studentid" extra.
        Intent intent = new Intent().putExtra("studentid", id);
        StudentInfoModifActivity a = Robolectric.buildActivity(StudentInfoModifActivity.class, intent).setup().get();
        waitForNetwork();
        return a;
    }

    /** Taps item i of the option picker that is showing. */
    private void pick(int i) {
        // The option picker is the most recent dialog; its list is found by walking its views.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = find(d.getWindow().getDecorView());
        list.performItemClick(null, i, i);
        // Idles so the dialog's selection handling runs before the caller reads the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView find(View v) {
        // Depth-first, returning the first ListView found, or null when there is none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(AdapterView<?> list, int i) {
        // Builds a fresh row view from the adapter for position i, not the one on screen.
        return list.getAdapter().getView(i, null, list);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static JsonObject student(String id) {
        // The first record in the "enrol" Students list whose StudentID matches.
        return Db.first(server().db().list("enrol", "Students"), "StudentID", id);
    }

    private static String student(String id, String key) {
        return Db.str(student(id), key);
    }

    private static List<JsonObject> beds() {
        List<JsonObject> out = new ArrayList<>();
        // Buildings hold rooms under "Child", and rooms hold beds under "Child"; all beds are
        // flattened in that order.
        for (JsonElement b : server().db().list("enrol", "Buildings")) {
            for (JsonElement room : b.getAsJsonObject().getAsJsonArray("Child")) {
                for (JsonElement bed : room.getAsJsonObject().getAsJsonArray("Child")) out.add(bed.getAsJsonObject());
            }
        }
        return out;
    }

    /** Who holds a bed ("" when free). */
    private static String holder(String bedId) {
        // The first bed with a matching ID gives its holder; an ID matching no bed gives null.
        for (JsonObject bed : beds()) if (Db.str(bed, "ID").equals(bedId)) return Db.str(bed, "StudentID");
        return null;
    }
}
