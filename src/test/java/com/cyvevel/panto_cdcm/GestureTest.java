/*
 * Drives the gesture-lock and payslip screens by sending made-up touch events to LockPatternView
 * and checking the texts, toasts and activity starts that follow. open signs in and builds the
 * unlock screen, and draw turns a digit string into one finger stroke. setNew draws the same
 * pattern twice on the set-up screen and returns the unlock screen that comes next. unlock draws
 * on that screen and returns the payslip, which payslip then reads row by row. draw always calls
 * waitForNetwork after the finger lifts, so any assertion made after it sees the server's verdict.
 */
package com.cyvevel.panto_cdcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.activity.ModifyGesturePassWord;
import com.cyvevel.panto_cdcm.activity.ModifyGesturePassWordOneActivity;
import com.cyvevel.panto_cdcm.activity.PayrollActivity;
import com.cyvevel.panto_cdcm.activity.ResetPassWord;
import com.cyvevel.panto_cdcm.activity.UnlockGesturePasswordActivity;
import com.cyvevel.panto_cdcm.view.LockPatternView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Gesture password and payslip (app centre number 32 opens UnlockGesturePasswordActivity). */
public class GestureTest extends PantoTestBase {

    /** Signs in and opens the payslip lock as app centre number 32 does. */
    private UnlockGesturePasswordActivity open(String account) {
        signIn(account, PASSWORD, false);
        // The head teacher has no pattern yet, so this screen hands over to the set-up screen, as
        // the first test expects.
        UnlockGesturePasswordActivity a = Robolectric.buildActivity(UnlockGesturePasswordActivity.class).setup().get();
        waitForNetwork();
        return a;
    }

    /** Draws a pattern given as digits 1-9 (row by row) with the finger and lets the replies come. */
    private void draw(Activity a, int viewId, String digits) {
        LockPatternView v = a.findViewById(viewId);
        // Cell height is taken equal to the width, so rows and columns share one spacing.
        float cell = v.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < digits.length(); i++) {
            // Digit 1 becomes index 0, so for digit 5, d = 4, which is column 4 % 3 = 1 and row 4
            // / 3 = 1, and the touch lands at (1.5 × cell, 1.5 × cell), the centre of the middle
            // cell.
            int d = digits.charAt(i) - '1';
            // Only the first point is a press; the rest are moves in the same gesture, each one
            // millisecond later, so the view links them in order.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, (d % 3 + 0.5f) * cell, (d / 3 + 0.5f) * cell, 0));
        }
        // The lift is sent at (0, 0) because ACTION_UP only ends the stroke and adds no point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 0, 0));
        waitForNetwork();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Sets a new pattern (drawn twice) and returns the lock screen it leads to. */
    private UnlockGesturePasswordActivity setNew(ModifyGesturePassWordOneActivity one, String digits) {
        draw(one, R.id.lockpatternview, digits);
        assertEquals("请再次绘制手势密码", text(one, R.id.put_password));
        draw(one, R.id.lockpatternview, digits);
        // The second matching stroke sets the pattern, and a toast confirms it.
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        return next(one, UnlockGesturePasswordActivity.class);
    }

    private PayrollActivity unlock(UnlockGesturePasswordActivity a, String digits) {
        draw(a, R.id.gesturepwd_unlock_lockview, digits);
        return next(a, PayrollActivity.class);
    }

    /** The payslip's rows as "item=money", joined with ",". */
    private static String payslip(PayrollActivity p) {
        ListView lv = p.findViewById(R.id.lv_payroll);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            sb.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.tv_payroll_item)).getText())
                    .append('=').append(((TextView) row.findViewById(R.id.tv_payroll_money)).getText());
        }
        return sb.toString();
    }

    private static PopupWindow popup(UnlockGesturePasswordActivity a) throws Exception {
        // The popup is held only in a private field, so reflection is the way to reach it and its
        // content view.
        Field f = UnlockGesturePasswordActivity.class.getDeclaredField("mPopupWindow");
        f.setAccessible(true);
        return (PopupWindow) f.get(a);
    }

    @Test
    public void firstTimeSetsPatternThenItOpensPayslip() {
        UnlockGesturePasswordActivity lock = open("head");
        ModifyGesturePassWordOneActivity one = next(lock, ModifyGesturePassWordOneActivity.class);
        // "head" starts with no pattern, so the lock screen hands over straight to the set-up
        // screen.
        lock = setNew(one, "1235");
        // After a pattern has been set, the new lock screen must not send the user to set-up
        // again.
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertEquals("基本工资=4500.00,班主任津贴=600.00,实发工资=5100.00", payslip(unlock(lock, "1235")));
    }

    @Test
    public void rightPatternOpensPayslipWrongOneIsRefusedAndCounted() {
        UnlockGesturePasswordActivity lock = open("teacher");
        assertNull(shadowOf(lock).getNextStartedActivity());
        // "teacher" already has the pattern 14789, so 1235 must be refused.
        draw(lock, R.id.gesturepwd_unlock_lockview, "1235");
        assertEquals("密码输入错误", text(lock, R.id.gesturepwd_unlock_text));
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertEquals("基本工资=4200.00,课时费=960.00,代扣社保=-630.50,实发工资=4529.50",
                payslip(unlock(lock, "14789")));
    }

    @Test
    public void changeTakesOldPatternThenNewOneAndOnlyNewOneOpens() {
        UnlockGesturePasswordActivity lock = open("teacher");
        // The forget control opens ModifyGesturePassWord, which first checks the old pattern.
        click(lock.findViewById(R.id.gesturepwd_unlock_forget));
        ModifyGesturePassWord modify = next(lock, ModifyGesturePassWord.class);
        draw(modify, R.id.lockpatternview, "3578");
        assertEquals("密码输入错误", text(modify, R.id.put_password));
        // The right old pattern leads on to the set-up screen.
        draw(modify, R.id.lockpatternview, "14789");
        lock = setNew(next(modify, ModifyGesturePassWordOneActivity.class), "3578");
        // The old pattern no longer opens the payslip after the change.
        draw(lock, R.id.gesturepwd_unlock_lockview, "14789");
        assertEquals("密码输入错误", text(lock, R.id.gesturepwd_unlock_text));
        unlock(lock, "3578");
    }

    @Test
    public void forgottenPatternNeedsLogInPasswordThenSetsNewOne() throws Exception {
        UnlockGesturePasswordActivity lock = open("teacher");
        click(lock.findViewById(R.id.gesturepwd_unlock_modify));
        PopupWindow pw = popup(lock);
        assertTrue(pw.isShowing());
        View content = pw.getContentView();
        ((EditText) content.findViewById(R.id.etSearch)).setText("654321");
        click(content.findViewById(R.id.Next_Stept));
        waitForNetwork();
        assertEquals("登录密码输入错误", ((TextView) content.findViewById(R.id.acount)).getText().toString());
        assertNull(shadowOf(lock).getNextStartedActivity());
        ((EditText) content.findViewById(R.id.etSearch)).setText(PASSWORD);
        click(content.findViewById(R.id.Next_Stept));
        waitForNetwork();
        lock = setNew(next(lock, ModifyGesturePassWordOneActivity.class), "2589");
        unlock(lock, "2589");
    }

    @Test
    public void resetPassWordVerifiesLogInPassword() {
        signIn("teacher", PASSWORD, false);
        ResetPassWord reset = Robolectric.buildActivity(ResetPassWord.class).setup().get();
        ((EditText) reset.findViewById(R.id.etSearch)).setText("654321");
        click(reset.findViewById(R.id.teacher_score_query));
        waitForNetwork();
        assertEquals("登录密码输入错误", text(reset, R.id.count));
        assertNull(shadowOf(reset).getNextStartedActivity());
        ((EditText) reset.findViewById(R.id.etSearch)).setText(PASSWORD);
        click(reset.findViewById(R.id.teacher_score_query));
        waitForNetwork();
        next(reset, ModifyGesturePassWordOneActivity.class);
    }

    @Test
    public void shortPatternsAreNotCountedAndFiveWrongOnesLockFor30Seconds() {
        UnlockGesturePasswordActivity lock = open("teacher");
        LockPatternView view = lock.findViewById(R.id.gesturepwd_unlock_lockview);
        // Three dots are below the four-dot minimum, so the attempt is rejected with a toast and
        // does not count as a wrong try.
        draw(lock, R.id.gesturepwd_unlock_lockview, "147");
        assertEquals("至少连接四个点", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) draw(lock, R.id.gesturepwd_unlock_lockview, "1478");
        // Runs the main-looper tasks due within 3 s, so any delayed work after a wrong try has
        // finished before the view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(view.isEnabled());
        // The fifth wrong pattern in a row disables the view and shows a countdown.
        draw(lock, R.id.gesturepwd_unlock_lockview, "1478");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(view.isEnabled());
        assertTrue(text(lock, R.id.gesturepwd_unlock_text).endsWith("秒后重试"));
        // While locked, even the right pattern starts nothing.
        draw(lock, R.id.gesturepwd_unlock_lockview, "14789");
        assertNull(shadowOf(lock).getNextStartedActivity());
        // Once more than the 30 s lock has passed, the view takes input again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(view.isEnabled());
        unlock(lock, "14789");
    }

    @Test
    public void aPatternDrawnAfterANetworkErrorIsCheckedOnItsOwn() {
        UnlockGesturePasswordActivity lock = open("teacher");
        click(lock.findViewById(R.id.gesturepwd_unlock_forget));
        ModifyGesturePassWord modify = next(lock, ModifyGesturePassWord.class);
        // Port 1 on the loopback address is expected to refuse the connection, so the check of
        // this stroke fails with a network error.
        System.setProperty("panto.server", "http://127.0.0.1:1");
        draw(modify, R.id.lockpatternview, "14789");
        server();
        // The same pattern drawn again after the server is back must pass, so the failed attempt
        // must leave nothing behind that spoils this one.
        draw(modify, R.id.lockpatternview, "14789");
        next(modify, ModifyGesturePassWordOneActivity.class);

        lock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class).setup().get();
        waitForNetwork();
        // The same network-error case, now on the unlock screen, where a failed check must not
        // count against the next stroke.
        System.setProperty("panto.server", "http://127.0.0.1:1");
        draw(lock, R.id.gesturepwd_unlock_lockview, "14789");
        server();
        unlock(lock, "14789");
    }
}
