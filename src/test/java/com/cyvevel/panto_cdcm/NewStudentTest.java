/*
 * Exercises the new student's screens against the test server's seeded records: the info page and
 * its editor, the QR code and older info page, the campus map with its step markers and route,
 * online help, and the ID-card camera. Most tests sign in as the new-student account, build a
 * screen with start(), which sets it up and waits for loading, and read texts through the window's
 * decor view. Edits are checked both on the resumed page and in the server's stored records, found
 * by student id. The rule tests change those stored records before opening a screen. Option
 * pickers are driven by finding the first ListView in the latest dialog.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.ui.ChattingActivity;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.ocr.sdk.OCR;
import com.cyvevel.panto_cdcm.activity.CameraActivity;
import com.cyvevel.panto_cdcm.activity.ContactsErrorActivity;
import com.cyvevel.panto_cdcm.activity.EditInfoActivity;
import com.cyvevel.panto_cdcm.activity.HelpOnLineActivity;
import com.cyvevel.panto_cdcm.activity.HelpUniversalActivity;
import com.cyvevel.panto_cdcm.activity.MapGuideActivity;
import com.cyvevel.panto_cdcm.activity.MyInfoActivity;
import com.cyvevel.panto_cdcm.activity.MyQRCodeActivity;
import com.cyvevel.panto_cdcm.activity.NewMyInfoActivity;
import com.cyvevel.panto_cdcm.adapter.FlowsAdapter;
import com.cyvevel.panto_cdcm.bean.FlowsBean;
import com.cyvevel.panto_cdcm.utils.FileUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panto.server.Db;

/** The new student's own pages, campus map, online help and ID-card capture (issue 11). */
public class NewStudentTest extends PantoTestBase {

    // ---- jobs ----

    @Test
    public void myRecordShowsTheServersDataAndEditsAreStored() {
        signIn("newstudent", PASSWORD, true);
        // The controller is kept so the page can be resumed after the editor closes and show the
        // saved values.
        ActivityController<NewMyInfoActivity> c = Robolectric.buildActivity(NewMyInfoActivity.class).setup();
        waitForNetwork();
        NewMyInfoActivity info = c.get();
        assertEquals("吴新生", text(info, R.id.tv_name));
        assertEquals("(2025010101)", text(info, R.id.tv_student_num));
        assertEquals("25计算机1班", text(info, R.id.tv_class_name));
        assertEquals("住校", text(info, R.id.tv_live));
        assertEquals("共青团员", text(info, R.id.tv_status));
        assertEquals("父亲", text(info, R.id.tv_bind_one));
        assertEquals("是", text(info, R.id.tv_is_guardian_one));
        assertEquals("否", text(info, R.id.tv_is_guardian_two));

        click(info.findViewById(R.id.tv_edit));
        EditInfoActivity edit = next(info, EditInfoActivity.class);
        assertEquals("512.5", text(edit, R.id.et_score));
        click(edit.findViewById(R.id.ll_health));
        // Index 1 of the health options; the resumed page later shows that option's label.
        pick(1);
        type(edit, R.id.ev_contact_num, "13911112222");
        type(edit, R.id.ev_police, "西城派出所");
        type(edit, R.id.ev_name_two, "吴国平");
        click(edit.findViewById(R.id.ll_bind_two));
        // Index 3 of the relation options for the second family member.
        pick(3);
        // Marks the second family member as guardian, which the page later shows.
        click(edit.findViewById(R.id.rb_yes_two));
        click(edit.findViewById(R.id.bt_save));
        waitForNetwork();
        // The editor closes only when the save succeeds.
        assertTrue(edit.isFinishing());

        // Resuming makes the info page load again, so the values below come from the server and
        // not from the editor.
        c.pause().resume();
        waitForNetwork();
        assertEquals("良好", text(info, R.id.tv_health));
        assertEquals("13911112222", text(info, R.id.tv_contact_num));
        assertEquals("西城派出所", text(info, R.id.tv_police));
        assertEquals("吴国平", text(info, R.id.tv_name_two));
        assertEquals("其他", text(info, R.id.tv_bind_two));
        assertEquals("是", text(info, R.id.tv_is_guardian_two));
        // The saved phone number also lands in the enrolment list's record for the same student,
        // so a save updates two stored lists.
        assertEquals("13911112222", Db.str(enrolRecord(), "Phone"));
    }

    @Test
    public void myQrCodeAndMyOldInfoPageShowTheServersData() {
        signIn("newstudent", PASSWORD, true);
        NewMyInfoActivity info = start(NewMyInfoActivity.class);
        click(info.findViewById(R.id.tv_top_bar_right));
        MyQRCodeActivity qr = next(info, MyQRCodeActivity.class);
        // The QR screen gets the image's full server URL in the "img" extra.
        assertEquals(server().url("/img/qr/NS2025-0001.png"), qr.getIntent().getStringExtra("img"));

        MyInfoActivity old = start(MyInfoActivity.class);
        assertEquals("吴新生", text(old, R.id.tv_name));
        assertEquals("李老师", text(old, R.id.tv_head_master_name));
        // The bed row is hidden for this account.
        assertEquals(View.GONE, old.findViewById(R.id.ll_bed).getVisibility());
        ListView flows = (ListView) old.findViewById(R.id.lv_process_info);
        assertEquals(4, flows.getAdapter().getCount());
        assertEquals("新生登记", text(flows.getAdapter().getView(0, null, flows), R.id.tv_flow_name));
        // Step state 1 on the first flow and 0 on the last; FlowsBean.getState returns these raw
        // values.
        assertEquals(1, ((FlowsBean) flows.getAdapter().getItem(0)).getState());
        assertEquals(0, ((FlowsBean) flows.getAdapter().getItem(3)).getState());
        click(old.findViewById(R.id.tv_top_bar_right));
        assertEquals(server().url("/img/qr/NS2025-0001.png"), next(old, MyQRCodeActivity.class).getIntent().getStringExtra("img"));
    }

    @Test
    public void campusMapMarksTheStepsAndRoutesMeToMyCurrentStep() {
        signIn("newstudent", PASSWORD, true);
        MapGuideActivity map = start(MapGuideActivity.class);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        List<Overlay> overlays = baidu.getOverlays();
        // Before any location report the map holds only the four step markers.
        assertEquals(4, overlays.size());
        assertEquals(39.9162, ((Marker) overlays.get(0)).getPosition().latitude, 1e-9);
        assertEquals(116.4066, ((Marker) overlays.get(3)).getPosition().longitude, 1e-9);

        // the route is searched on the next location report
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(Looper.getMainLooper()).idle();
        overlays = baidu.getOverlays();
        // The route is added as a fifth overlay after the markers. It starts at the location
        // client's fixed latitude and ends at the first marker's latitude.
        assertEquals(5, overlays.size());
        Polyline route = (Polyline) overlays.get(4);
        assertEquals(LocationClient.FIXED_LATITUDE, route.getPoints().get(0).latitude, 1e-9);
        assertEquals(39.9162, route.getPoints().get(route.getPoints().size() - 1).latitude, 1e-9);
        assertEquals("您当前处于新生登记环节", text(map, R.id.tv_guide_info));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_guide_info).getVisibility());
    }

    /** The map left before the route is searched: no later position reaches the closed screen. */
    @Test
    public void leavingTheMapStopsLocating() {
        signIn("newstudent", PASSWORD, true);
        ActivityController<MapGuideActivity> c = Robolectric.buildActivity(MapGuideActivity.class).setup();
        waitForNetwork(); // the first position loaded the steps
        // The screen is destroyed after the steps have loaded but before the route's location
        // report.
        c.pause().stop().destroy();
        // Two seconds is longer than the one second after which the other map test sees the route,
        // so a report that still arrived would have shown the info text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, c.get().findViewById(R.id.tv_guide_info).getVisibility());
    }

    @Test
    public void onlineHelpOpensTheChatTheListOrTheNoContactPage() {
        signIn("newstudent", PASSWORD, true);
        server().db().list("newStudent", "Principals").remove(0); // nobody on the hotline today
        MapGuideActivity map = start(MapGuideActivity.class);
        click(map.findViewById(R.id.tv_top_bar_right));
        HelpOnLineActivity help = next(map, HelpOnLineActivity.class);

        click(help.findViewById(R.id.ll_head_master));
        // The head-teacher entry opens a chat whose target id is read from the server's data.
        assertEquals("U002", next(help, ChattingActivity.class).getIntent().getStringExtra(ChattingActivity.EXTRA_TARGET_ID));

        click(help.findViewById(R.id.ll_student_help));
        HelpUniversalActivity list = next(help, HelpUniversalActivity.class);
        assertEquals("求助值班学生", text(list, R.id.tv_top_bar_title));
        ListView people = (ListView) list.findViewById(R.id.lv_help_universal);
        // Two helpers are listed, and tapping the second opens a chat with that helper's id.
        assertEquals(2, people.getAdapter().getCount());
        assertEquals("刘小红", text(people.getAdapter().getView(1, null, people), R.id.tv_head_master));
        people.performItemClick(null, 1, 1);
        assertEquals("U102", next(list, ChattingActivity.class).getIntent().getStringExtra(ChattingActivity.EXTRA_TARGET_ID));

        // With the only hotline contact removed above, this entry opens the no-contact page
        // instead of a chat.
        click(help.findViewById(R.id.ll_hotline_help));
        next(help, ContactsErrorActivity.class);
    }

    @Test
    public void idCardCaptureSavesThePictureToTheGivenPath() {
        File out = FileUtil.getSaveFile(RuntimeEnvironment.getApplication());
        // The file is deleted first, so the isFile check below proves the camera wrote it during
        // this test.
        out.delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("outputFilePath", out.getAbsolutePath())
                .putExtra("nativeEnable", true)
                .putExtra("nativeEnableManual", true)
                .putExtra("contentType", "IDCardFront")
                .putExtra("nativeToken", OCR.getInstance().getLicense());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        assertEquals("请将身份证正面放入框内", text(camera, R.id.camera_tip));
        click(camera.findViewById(R.id.camera_take));
        // Taking the picture writes a non-empty file to the given path, then finishes with
        // RESULT_OK.
        assertTrue(out.isFile() && out.length() > 0);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    }

    // ---- rules and error paths ----

    @Test
    public void anEmptySecondFamilyMemberIsRefusedAndNothingIsSaved() {
        signIn("newstudent", PASSWORD, true);
        NewMyInfoActivity info = start(NewMyInfoActivity.class);
        click(info.findViewById(R.id.tv_edit));
        EditInfoActivity edit = next(info, EditInfoActivity.class);
        // An empty second family-member name is refused, even though another field was changed
        // too.
        type(edit, R.id.ev_name_two, "");
        type(edit, R.id.ev_police, "西城派出所");
        click(edit.findViewById(R.id.bt_save));
        waitForNetwork();
        assertEquals("请填写家庭成员姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The stored record keeps its old values for both fields, so a refused save stores
        // nothing, not even the valid field.
        assertEquals("东城派出所", Db.str(record(), "StationHouse"));
        assertEquals("吴秀兰", Db.str(record(), "FamilyName2"));
    }

    @Test
    public void editingIsLockedUnlessTheRecordIsOpenAndNoStatusDefaultsToTheFirstCode() {
        signIn("newstudent", PASSWORD, true);
        // The test relies on record() returning the stored object itself, so setting status 1 here
        // reaches the server before the screen loads.
        record().addProperty("RegisterStatus", 1);
        NewMyInfoActivity locked = start(NewMyInfoActivity.class);
        click(locked.findViewById(R.id.tv_edit));
        click(locked.findViewById(R.id.iv_avatar));
        // With status 1, neither the edit action nor the avatar starts any screen.
        assertNull(shadowOf(locked).getNextStartedActivity());

        record().addProperty("RegisterStatus", 2);
        // With status 2 and no political status stored, the editor shows the label of the first
        // status option.
        record().remove("PoliticalStation");
        NewMyInfoActivity open = start(NewMyInfoActivity.class);
        click(open.findViewById(R.id.tv_edit));
        assertEquals("群众", text(next(open, EditInfoActivity.class), R.id.tv_status));
    }

    @Test
    public void aUserWhoIsNoNewStudentGetsTheServersRefusal() {
        signIn("student", PASSWORD, true);
        NewMyInfoActivity info = start(NewMyInfoActivity.class);
        // An account with no new-student record gets the server's refusal as a toast.
        assertEquals("未找到您的新生信息", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.tv_edit));
        click(info.findViewById(R.id.tv_top_bar_right));
        HelpOnLineActivity help = start(HelpOnLineActivity.class);
        click(help.findViewById(R.id.ll_head_master));
        // After that refusal, none of the taps above start a screen, on either page.
        assertNull(shadowOf(info).getNextStartedActivity());
        assertNull(shadowOf(help).getNextStartedActivity());
    }

    /** A step row that showed a step of another state (no icon) shows the icon again when reused for a known state. */
    @Test
    public void aReusedStepRowShowsTheIconOfItsState() {
        FlowsBean other = new FlowsBean();
        other.setState(3);
        FlowsBean current = new FlowsBean();
        current.setState(1);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        FlowsAdapter adapter = new FlowsAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(other, current));
        // The row for state 3 hides the icon with INVISIBLE.
        View row = adapter.getView(0, null, list);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_flows_status).getVisibility());
        // Passing that row as convertView for a state-1 bean must make the icon VISIBLE again, so
        // the adapter sets the visibility for every state it shows and never leans on the recycled
        // row.
        assertEquals(View.VISIBLE, adapter.getView(1, row, list).findViewById(R.id.iv_flows_status).getVisibility());
    }

    // ---- helpers ----

    private <T extends Activity> T start(Class<T> cls) {
        // Builds the screen with no intent, then waits so its first load has finished before the
        // caller reads it.
        T a = Robolectric.buildActivity(cls).setup().get();
        waitForNetwork();
        return a;
    }

    /** Taps item i of the option picker that is showing. */
    private void pick(int i) {
        // The picker is whatever dialog was shown last. If it has no ListView, find returns null
        // and performItemClick throws a NullPointerException.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = find(d.getWindow().getDecorView());
        list.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView find(View v) {
        // Searches depth first in child order and returns the first ListView found, or null if
        // there is none.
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
        // Looks through the decor view, so views anywhere in the window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static JsonObject record() {
        // The same student's record in the new-student list. The rule tests change its fields
        // directly before opening a screen.
        return Db.first(server().db().list("newStudent", "Records"), "StudentID", "NS01");
    }

    private static JsonObject enrolRecord() {
        // The enrolment list's record for the same student id, used to check that a save reaches a
        // second list as well.
        return Db.first(server().db().list("enrol", "Students"), "StudentID", "NS01");
    }
}
