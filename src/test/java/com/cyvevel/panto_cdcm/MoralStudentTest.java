/*
 * Checks the student's own moral-education screen, and the screens reached from it, against the
 * server's seeded records: the score, the short lists of checks, rewards and punishments, the
 * "more" links, paging, details and punishment states. Each test signs in and builds the record
 * screen directly, then follows screens through next from the activity that started them. Paging
 * is driven by calling the pull-to-refresh listener through reflection instead of by a gesture.
 * One test points the server system property at another address and puts it back in a finally
 * block, so later tests still reach the server.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.activity.HeadTeacherRegisterDetailsActivity;
import com.cyvevel.panto_cdcm.activity.MoralEducationRecordActivity;
import com.cyvevel.panto_cdcm.activity.StudentAppraisingDetailsActivity;
import com.cyvevel.panto_cdcm.activity.StudentAssessmentSituationActivity;
import com.cyvevel.panto_cdcm.activity.StudentMoralEducationActivity;
import com.cyvevel.panto_cdcm.activity.StudentPunishDetailsActivity;
import com.cyvevel.panto_cdcm.activity.StudentPunishsSituationActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Moral education, student side: my record, its "more" lists and the details. */
public class MoralStudentTest extends PantoTestBase {

    /** Signs in and opens "my moral education" (the moral menu starts it for a student). */
    private StudentMoralEducationActivity open(String account) {
        // The screen is built with no intent and relies on the signed-in session to know whose
        // records to load.
        signIn(account, PASSWORD, true);
        StudentMoralEducationActivity a = Robolectric.buildActivity(StudentMoralEducationActivity.class).setup().get();
        waitForNetwork();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The three texts of a row of a list, joined with "|". */
    private static String row(AdapterView<?> lv, int position) {
        // Inflates the row with the list as parent. Throws a NullPointerException if the row
        // layout lacks any of the three ids.
        View v = lv.getAdapter().getView(position, null, lv);
        return ((TextView) v.findViewById(R.id.tv_moral_student_name)).getText() + "|"
                + ((TextView) v.findViewById(R.id.tv_moral_student_item)).getText() + "|"
                + ((TextView) v.findViewById(R.id.tv_moral_student_date)).getText();
    }

    private void clickRow(AdapterView<?> lv, int position) {
        // Passes a freshly inflated row view with the same position and id, since some click
        // listeners read the clicked view.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    @SuppressWarnings("unchecked")
    private void pull(PullToRefreshListView plv, boolean up) throws Exception {
        // mOnRefreshListener2 is a private field of the library's base class, read by reflection.
        // An absent field throws NoSuchFieldException, and if no two-way listener was set the
        // field is null and the next call throws a NullPointerException.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(plv);
        // Pulling up asks for the next page, and pulling down reloads from the start; the wait
        // lets the reply arrive.
        if (up) l.onPullUpToRefresh(plv); else l.onPullDownToRefresh(plv);
        waitForNetwork();
    }

    @Test
    public void recordShowsScoreChecksRewardsAndPunishments() {
        StudentMoralEducationActivity a = open("student");
        assertEquals("(累计得分：96)", text(a, R.id.tv_moral_check));
        ListView checks = a.findViewById(R.id.lv_moral_rducation_query);
        ListView rewards = a.findViewById(R.id.lv_situation_assessment);
        ListView punishs = a.findViewById(R.id.lv_situation_punishment);
        // Each short list holds five rows here, and every "more" link below is visible, since this
        // account has more records of each kind than the short list shows.
        assertEquals(5, checks.getAdapter().getCount());
        assertEquals("仪容仪表|佩戴首饰|2025-03-28 07:55", row(checks, 0));
        assertEquals(5, rewards.getAdapter().getCount());
        assertEquals("张小明|技能竞赛二等奖|2025-03-25", row(rewards, 0));
        assertEquals(5, punishs.getAdapter().getCount());
        assertEquals("张小明|记过(待撤销)|2025-03-18", row(punishs, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_moral_check_more).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_assessment_more).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_punishment_more).getVisibility());
    }

    @Test
    public void moreChecksPageThroughAndOpenDetail() throws Exception {
        StudentMoralEducationActivity a = open("student");
        click(a.findViewById(R.id.tv_moral_check_more));
        MoralEducationRecordActivity more = next(a, MoralEducationRecordActivity.class);
        PullToRefreshListView plv = more.findViewById(R.id.plv_student_status_list);
        ListView lv = plv.getRefreshableView();
        // The wrapped ListView's adapter counts header and footer views, so they are subtracted
        // from counts and added to positions.
        int headers = lv.getHeaderViewsCount();
        assertEquals(10, lv.getAdapter().getCount() - headers - lv.getFooterViewsCount());
        pull(plv, true);
        // The first page holds 10 rows, and one pull up adds the last 2, for 12 in all. headers +
        // 11 is the twelfth and final data row.
        assertEquals(12, lv.getAdapter().getCount() - headers - lv.getFooterViewsCount());
        assertEquals("课堂纪律|上课玩手机|2025-03-03 09:20", row(lv, headers + 11));

        // headers + 6 is the seventh data row.
        clickRow(lv, headers + 6); // 熄灯后喧哗, two students and a photo
        HeadTeacherRegisterDetailsActivity d = next(more, HeadTeacherRegisterDetailsActivity.class);
        assertEquals("检查班级：24计算机1班", text(d, R.id.tv_head_teacher_class_name));
        assertEquals("检查类别：宿舍管理", text(d, R.id.tv_head_teacher_student_type));
        assertEquals("检查项目：熄灯后喧哗", text(d, R.id.tv_head_teacher_student_examination));
        assertEquals("检查时间：2025-03-14 22:30", text(d, R.id.tv_head_teacher_time));
        assertEquals("登记人：赵老师", text(d, R.id.tv_head_teacher_register));
        assertEquals("宿舍312", text(d, R.id.tv_head_teacher_remark));
        ListView students = d.findViewById(R.id.nlv_head_teacher_student);
        assertEquals(2, students.getAdapter().getCount());
        View s = students.getAdapter().getView(1, null, students);
        assertEquals("刘小红", ((TextView) s.findViewById(R.id.tv_head_teacher_student_name)).getText().toString());
        assertEquals("24计算机1班", ((TextView) s.findViewById(R.id.tv_head_teacher_student_class)).getText().toString());
        AdapterView<?> photos = d.findViewById(R.id.ngv_head_teacher_photo);
        assertEquals(1, photos.getAdapter().getCount());
        // The photo item is the full server URL, built from the stored relative image path.
        assertEquals(server().url("/img/ms06.png"), photos.getAdapter().getItem(0));
    }

    @Test
    public void rewardAndPunishmentDetailsAndMoreLists() {
        StudentMoralEducationActivity a = open("student");
        clickRow((ListView) a.findViewById(R.id.lv_situation_assessment), 1);
        StudentAppraisingDetailsActivity ad = next(a, StudentAppraisingDetailsActivity.class);
        assertEquals("获得称号：优秀志愿者", text(ad, R.id.tv_detail_title));
        assertEquals("获得日期：2025-03-20", text(ad, R.id.tv_detail_date));

        clickRow((ListView) a.findViewById(R.id.lv_situation_punishment), 0);
        StudentPunishDetailsActivity pd = next(a, StudentPunishDetailsActivity.class);
        assertEquals("惩戒名称：记过", text(pd, R.id.tv_detail_title));
        // The end date is six months after this punishment's date of 2025-03-18.
        assertEquals("到期日期：2025-09-18", text(pd, R.id.tv_detail_end_date));
        assertEquals("惩戒状态：审核未通过", text(pd, R.id.tv_detail_state));

        click(a.findViewById(R.id.tv_assessment_more));
        ListView rewards = next(a, StudentAssessmentSituationActivity.class).findViewById(R.id.lv_moral_student_list);
        // The full lists hold six rows each, one more than the short lists, and index 5 is the
        // oldest record.
        assertEquals(6, rewards.getAdapter().getCount());
        assertEquals("张小明|三好学生|2024-12-20", row(rewards, 5));

        click(a.findViewById(R.id.tv_punishment_more));
        ListView punishs = next(a, StudentPunishsSituationActivity.class).findViewById(R.id.lv_moral_student_list);
        assertEquals(6, punishs.getAdapter().getCount());
        assertEquals("张小明|警告|2024-10-08", row(punishs, 5));
    }

    /** Punishment rows: cancelled, expired and pending shown apart; the detail's state follows the same flags. */
    @Test
    public void punishmentStatesAreToldApart() {
        StudentMoralEducationActivity a = open("student");
        click(a.findViewById(R.id.tv_punishment_more));
        StudentPunishsSituationActivity more = next(a, StudentPunishsSituationActivity.class);
        ListView punishs = more.findViewById(R.id.lv_moral_student_list);
        assertEquals("张小明|通报批评(待撤销)|2025-03-06", row(punishs, 1));
        assertEquals("张小明|警告|2025-01-15", row(punishs, 3));
        assertEquals("张小明|通报批评(已撤销)|2024-11-12", row(punishs, 4));
        // Rows 4, 3 and 1 carry different suffixes, or none, and each detail's state text must
        // agree with its row.
        clickRow(punishs, 4);
        assertEquals("惩戒状态：已撤销", text(next(more, StudentPunishDetailsActivity.class), R.id.tv_detail_state));
        clickRow(punishs, 3);
        assertEquals("惩戒状态：已到期", text(next(more, StudentPunishDetailsActivity.class), R.id.tv_detail_state));
        clickRow(punishs, 1);
        assertEquals("惩戒状态：申请中", text(next(more, StudentPunishDetailsActivity.class), R.id.tv_detail_state));
    }

    /** Another student sees only their own records; five or fewer hide "more"; an empty remark hides its row. */
    @Test
    public void fewRecordsHideMoreAndOnlyOwnRecordsShow() {
        StudentMoralEducationActivity a = open("student2");
        // A second account with its own score and fewer records; none of the first account's rows
        // may appear.
        assertEquals("(累计得分：97)", text(a, R.id.tv_moral_check));
        ListView checks = a.findViewById(R.id.lv_moral_rducation_query);
        assertEquals(2, checks.getAdapter().getCount());
        assertEquals(1, ((ListView) a.findViewById(R.id.lv_situation_assessment)).getAdapter().getCount());
        assertEquals(0, ((ListView) a.findViewById(R.id.lv_situation_punishment)).getAdapter().getCount());
        // The links are hidden with INVISIBLE, not GONE, so they still take up their layout space.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_moral_check_more).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_assessment_more).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_punishment_more).getVisibility());

        clickRow(checks, 1); // 教室值日未完成: no remark, no photos
        HeadTeacherRegisterDetailsActivity d = next(a, HeadTeacherRegisterDetailsActivity.class);
        assertEquals("检查项目：教室值日未完成", text(d, R.id.tv_head_teacher_student_examination));
        assertEquals(View.GONE, d.findViewById(R.id.ll_head_teacher_remark).getVisibility());
        // With no photos the grid never gets an adapter, so it stays null rather than holding an
        // empty one.
        assertNull(((AdapterView<?>) d.findViewById(R.id.ngv_head_teacher_photo)).getAdapter());
    }

    /** Pulling up past the last page keeps the rows; pulling down starts again from the first page. */
    @Test
    public void pagingPastTheEndAndRefreshing() throws Exception {
        StudentMoralEducationActivity a = open("student");
        click(a.findViewById(R.id.tv_moral_check_more));
        MoralEducationRecordActivity more = next(a, MoralEducationRecordActivity.class);
        PullToRefreshListView plv = more.findViewById(R.id.plv_student_status_list);
        ListView lv = plv.getRefreshableView();
        // Header and footer rows are counted once, so each later count is data rows only.
        int extra = lv.getHeaderViewsCount() + lv.getFooterViewsCount();
        pull(plv, true);
        // A second pull up past the last page must not add or drop rows, so the total stays 12.
        pull(plv, true);
        assertEquals(12, lv.getAdapter().getCount() - extra);
        // Pulling down starts again from page one: 10 rows, with the newest record first.
        pull(plv, false);
        assertEquals(10, lv.getAdapter().getCount() - extra);
        assertEquals("仪容仪表|佩戴首饰|2025-03-28 07:55", row(lv, lv.getHeaderViewsCount()));
    }

    /** Pulling down empties the list for its reload: when the reload fails, the list shows no rows (its adapter was told). */
    @Test
    public void aFailedRefreshShowsTheEmptiedList() throws Exception {
        StudentMoralEducationActivity a = open("student");
        click(a.findViewById(R.id.tv_moral_check_more));
        PullToRefreshListView plv = next(a, MoralEducationRecordActivity.class).findViewById(R.id.plv_student_status_list);
        // The original value is saved first so the finally block can restore it even if the pull
        // throws.
        String url = System.getProperty("panto.server");
        // The test relies on the pull's request reading this property, so the reload fails.
        System.setProperty("panto.server", "http://127.0.0.1:1");
        try {
            pull(plv, false);
        } finally {
            System.setProperty("panto.server", url);
        }
        ListView lv = plv.getRefreshableView(); // the rows it shows: a stale one would crash when tapped
        // getCount includes header and footer views; subtracting them must leave 0 data rows,
        // meaning the adapter was told the list was emptied.
        assertEquals(0, lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
    }

    @Test
    public void unknownRecordShowsServerMessage() {
        signIn("student", PASSWORD, true);
        // The detail screen is built with an id the server has no record for, so loading fails and
        // the server's message appears as a toast.
        Robolectric.buildActivity(StudentPunishDetailsActivity.class,
                new android.content.Intent().putExtra("id", "none")).setup();
        waitForNetwork();
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
