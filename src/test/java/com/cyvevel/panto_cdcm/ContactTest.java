/*
 * Checks the home screen's contacts tab against the seeded server data. It covers the header
 * labels and the three pages switched by tapping them, the grouped people in each expandable list,
 * staff search, and the staff detail screen. Every test first signs in with a seeded account
 * through signIn. It then reaches the fragments' views through the adapters of the home pager and
 * of the contacts pager. The static department caches are emptied before each test so the lists
 * come from the server.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.TeacherDetailActivity;
import com.cyvevel.panto_cdcm.bean.ContactUsers;
import com.cyvevel.panto_cdcm.cache.StaticCache;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The contacts tab (issue 3): staff, students and public contacts. */
public class ContactTest extends PantoTestBase {

    @Before
    public void clearCache() {
        // The lists are static caches of the app; each test starts as a fresh app would.
        StaticCache.teacherSortByDepartment.clear();
        StaticCache.studentSortByDepartment.clear();
        StaticCache.publicSortByDepartment.clear();
    }

    /** Opens the contacts tab of the Home screen; returns the ContactFragment's view. */
    private View contactTab(HomeActivity home) {
        // Tapping the contacts button must select item 3 of the home pager, the fourth of its
        // pages.
        click(home.findViewById(R.id.rl_main_bottom_contact));
        ViewPager vp = (ViewPager) home.findViewById(R.id.vp_main);
        assertEquals(3, vp.getCurrentItem());
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(3).getView();
    }

    /** The view of page i of the contacts tab. */
    private View page(View contact, int i) {
        // The contacts fragment has its own pager: page 0 is staff, 1 is students and 2 is public,
        // matching the three header labels.
        ViewPager vp = (ViewPager) contact.findViewById(R.id.viewPager);
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
        return f.getView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Group name -> names of its people, as the adapter shows them. */
    private List<String> groups(ExpandableListView elv) {
        // Each group becomes one string: its name, a colon, then each person's name followed by
        // "(phone)," when a phone is shown, or just "," when it is empty. For example,
        // "学校办公室:校长办公室(010-00000001),".
        ExpandableListAdapter a = elv.getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++) {
            // A null convertView makes the adapter build a fresh row every time, so its text
            // reflects the data and not a recycled view.
            StringBuilder sb = new StringBuilder(((TextView) a.getGroupView(g, false, null, elv)
                    .findViewById(R.id.tv_contact_group_name)).getText() + ":");
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                View v = a.getChildView(g, c, false, null, elv);
                sb.append(text(v, R.id.tv_contact_user_name));
                String phone = text(v, R.id.tv_contact_user_phone);
                sb.append(phone.isEmpty() ? "," : "(" + phone + "),");
            }
            out.add(sb.toString());
        }
        return out;
    }

    private int color(int res) {
        return RuntimeEnvironment.getApplication().getResources().getColor(res);
    }

    @Test
    public void contactTabShowsSchoolAndSwitchesPages() {
        View contact = contactTab(signIn("teacher", PASSWORD, false));
        assertEquals(SCHOOL, text(contact, R.id.tv_school_name));
        assertEquals("教职工", text(contact, R.id.tv_contact_teacher));
        assertEquals("学生", text(contact, R.id.tv_contact_student));
        assertEquals("公共", text(contact, R.id.tv_contact_public));
        ViewPager vp = (ViewPager) contact.findViewById(R.id.viewPager);
        // The staff page is shown first.
        assertEquals(0, vp.getCurrentItem());

        click(contact.findViewById(R.id.tv_contact_student));
        assertEquals(1, vp.getCurrentItem());
        // The selected label turns blue and the others turn dark grey.
        assertEquals(color(R.color.text_color_blue), ((TextView) contact.findViewById(R.id.tv_contact_student)).getCurrentTextColor());
        assertEquals(color(R.color.text_color_dark_gray), ((TextView) contact.findViewById(R.id.tv_contact_teacher)).getCurrentTextColor());
        click(contact.findViewById(R.id.tv_contact_public));
        assertEquals(2, vp.getCurrentItem());
        click(contact.findViewById(R.id.tv_contact_teacher));
        assertEquals(0, vp.getCurrentItem());
    }

    @Test
    public void staffGroupsExpandSearchAndOpenDetail() {
        HomeActivity home = signIn("teacher", PASSWORD, false);
        View staff = page(contactTab(home), 0);
        ExpandableListView elv = (ExpandableListView) staff.findViewById(R.id.elv_teacherContacts);
        // Group order and the order of people within each group must match the seed exactly; staff
        // rows show no phone here.
        assertEquals(List.of("信息技术系:王老师,李老师,", "机电工程系:陈老师,", "学生处:赵老师,"), groups(elv));

        // In the flat positions of an expandable list, position 0 is the first group header, so
        // this click expands it; after that, position 1 is the group's first person.
        elv.performItemClick(null, 0, 0);
        assertTrue(elv.isGroupExpanded(0));
        // The first person is read from the adapter so the detail screen can be compared against
        // it.
        ContactUsers first = (ContactUsers) elv.getExpandableListAdapter().getChild(0, 0);
        elv.performItemClick(null, 1, 0);
        TeacherDetailActivity detail = next(home, TeacherDetailActivity.class);
        assertEquals(first.getName(), text(detail.getWindow().getDecorView(), R.id.tv_teacher_detail_name));

        ((EditText) staff.findViewById(R.id.etSearch)).setText("李");
        waitForNetwork();
        ListView lv = (ListView) staff.findViewById(R.id.lv_search);
        assertEquals(View.VISIBLE, lv.getVisibility());
        assertEquals(View.GONE, elv.getVisibility());
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("李老师", ((ContactUsers) lv.getAdapter().getItem(0)).getName());

        // A search result opens the same detail screen, which fills department, position and phone
        // from the server.
        lv.performItemClick(null, 0, 0);
        detail = next(home, TeacherDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        assertEquals("李老师", text(d, R.id.tv_teacher_detail_name));
        assertEquals("信息技术系", text(d, R.id.tv_teacher_detail_department));
        assertEquals("班主任", text(d, R.id.tv_teacher_detail_position));
        assertEquals("13800000002", text(d, R.id.tv_teacher_detail_phone));
    }

    @Test
    public void studentsByClassAndPublicByGroup() {
        // The "head" account sees students grouped by class, here three classes.
        View contact = contactTab(signIn("head", PASSWORD, false));
        click(contact.findViewById(R.id.tv_contact_student));
        assertEquals(List.of("24计算机1班:张小明,刘小红,", "24机电1班:孙小刚,周小丽,", "25计算机1班:吴新生,"),
                groups((ExpandableListView) page(contact, 1).findViewById(R.id.elv_contactGroups)));
        click(contact.findViewById(R.id.tv_contact_public));
        // Public contacts carry phone numbers, so each entry shows one in brackets.
        assertEquals(List.of("学校办公室:校长办公室(010-00000001),教务处(010-00000002),",
                        "后勤服务:保卫处值班室(010-00000003),校医室(010-00000004),"),
                groups((ExpandableListView) page(contact, 2).findViewById(R.id.elv_contactGroups)));
    }

    @Test
    public void studentSeesOwnClassmatesLabelledTongxue() {
        // The last argument signs in on the student side, which renames the label to 同学.
        View contact = contactTab(signIn("student", PASSWORD, true));
        assertEquals("同学", text(contact, R.id.tv_contact_student));
        // Only one of the two people the staff view lists for this class appears here.
        assertEquals(List.of("24计算机1班:刘小红,"),
                groups((ExpandableListView) page(contact, 1).findViewById(R.id.elv_contactGroups)));
    }

    @Test
    public void searchMatchingNobodyShowsNoOneAndClearingShowsGroupsAgain() {
        View staff = page(contactTab(signIn("teacher", PASSWORD, false)), 0);
        EditText et = (EditText) staff.findViewById(R.id.etSearch);
        et.setText("老师");
        waitForNetwork();
        // "老师" matches all four staff across the three departments (2 + 1 + 1).
        assertEquals(4, ((ListView) staff.findViewById(R.id.lv_search)).getAdapter().getCount());
        et.setText("无此人");
        waitForNetwork();
        // A query with no match still shows the result list, now empty.
        assertEquals(0, ((ListView) staff.findViewById(R.id.lv_search)).getAdapter().getCount());
        // Clearing the query brings back the grouped list and hides the results.
        et.setText("");
        waitForNetwork();
        assertEquals(View.VISIBLE, staff.findViewById(R.id.elv_teacherContacts).getVisibility());
        assertEquals(View.GONE, staff.findViewById(R.id.lv_search).getVisibility());
    }

    @Test
    public void detailOfSomeoneNotOnTheStaffShowsTheServerMessage() {
        signIn("teacher", PASSWORD, false);
        // The detail screen is opened directly with an "id" extra for a person who is not on the
        // staff list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class).putExtra("id", "U101");
        TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        waitForNetwork();
        // The server's refusal message is shown as a toast and the name field stays empty.
        assertEquals("未找到该教职工", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.tv_teacher_detail_name));
    }
}
