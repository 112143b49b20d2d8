/*
 * Binds the views of the head-teacher register details layout to the fields of
 * HeadTeacherRegisterDetailsActivity, and clears them again when asked. The two-argument
 * constructor looks up each view id inside a source view, checks its class and stores it in the
 * matching field. The one-argument constructor uses the activity's window as the source. unbind
 * sets the target and every bound field to null, so the activity no longer holds its views. A
 * binding can be cleared only once.
 */
package com.cyvevel.panto_cdcm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class HeadTeacherRegisterDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null after unbind, and that null is what marks
     * the binding as already cleared.
     */
    private HeadTeacherRegisterDetailsActivity target;

    @UiThread
    public HeadTeacherRegisterDetailsActivity_ViewBinding(HeadTeacherRegisterDetailsActivity target) {
        // Uses the decor view, so each lookup searches the whole window content. It must run after
        // the activity has set its content view, or the required views cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeadTeacherRegisterDetailsActivity_ViewBinding(HeadTeacherRegisterDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws, and the quoted
        // field name goes into the error message.
        target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBarView.class);
        target.nlvHeadTeacherStudent = Utils.findRequiredViewAsType(source, R.id.nlv_head_teacher_student, "field 'nlvHeadTeacherStudent'", NoScrollListview.class);
        target.tvHeadTeacherStudentType = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_student_type, "field 'tvHeadTeacherStudentType'", TextView.class);
        target.tvHeadTeacherStudentExamination = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_student_examination, "field 'tvHeadTeacherStudentExamination'", TextView.class);
        target.tvHeadTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_time, "field 'tvHeadTeacherTime'", TextView.class);
        target.tvHeadTeacherRegister = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_register, "field 'tvHeadTeacherRegister'", TextView.class);
        target.tvHeadTeacherRemark = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_remark, "field 'tvHeadTeacherRemark'", TextView.class);
        target.ngvHeadTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_head_teacher_photo, "field 'ngvHeadTeacherPhoto'", NoScrollGridView.class);
        target.llHeadTeacherRemark = Utils.findRequiredViewAsType(source, R.id.ll_head_teacher_remark, "field 'llHeadTeacherRemark'", LinearLayout.class);
        target.tvHeadTeacherClassName = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_class_name, "field 'tvHeadTeacherClassName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadTeacherRegisterDetailsActivity target = this.target;
        // A second unbind call ends here with an exception, not with a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so later calls fail at the check above.
        this.target = null;

        target.tpBar = null;
        target.nlvHeadTeacherStudent = null;
        target.tvHeadTeacherStudentType = null;
        target.tvHeadTeacherStudentExamination = null;
        target.tvHeadTeacherTime = null;
        target.tvHeadTeacherRegister = null;
        target.tvHeadTeacherRemark = null;
        target.ngvHeadTeacherPhoto = null;
        target.llHeadTeacherRemark = null;
        target.tvHeadTeacherClassName = null;
        target.tvType = null;
    }
}
