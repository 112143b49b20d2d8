/*
 * Builds one row per student for the head-teacher score result. The top line is the name plus
 * student number; below it is a multi-line text with one line per course.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassStudentScoreBean;
import com.cyvevel.panto_cdcm.bean.CourseScoreBean;
import com.cyvevel.panto_cdcm.bean.MakeUpResult;

import java.util.List;

/**
 * 班主任成绩查询结果：每行一名学生及其各科成绩；makeUp为true时显示补考成绩
 */
public class ClassStudentScoreAdapter extends PantoAdapter<ClassStudentScoreBean> {

    /**
     * Fixed for the adapter's life. It decides whether rows read getMakeUp or getCourseScore.
     */
    private boolean makeUp;

    public ClassStudentScoreAdapter(Context context, List<ClassStudentScoreBean> datas, boolean makeUp) {
        super(context, datas, R.layout.item_class_student_score);
        this.makeUp = makeUp;
    }

    @Override
    public void convert(PantoViewHolder holder, ClassStudentScoreBean data) {
        holder.setTextForTextView(R.id.tv_class_student_name, data.getName() + "  " + data.getStudentNo());
        StringBuilder text = new StringBuilder();
        if (makeUp) {
            // Iterated directly, so each student needs a non-null make-up list in this mode.
            for (MakeUpResult item : data.getMakeUp()) {
                // Example: a course with scores 55 and 62 becomes "course：补考55、62 result" plus a
                // newline, with the scores joined by 、.
                text.append(item.getCourse()).append("：补考").append(TextUtils.join("、", item.getScores())).append(" ").append(item.getResult()).append("\n");
            }
        } else {
            for (CourseScoreBean item : data.getCourseScore()) {
                // An isMakeUp of 1 appends (补) after the score; any other value adds nothing.
                text.append(item.getCourse()).append("：").append(item.getScore()).append(item.getIsMakeUp() == 1 ? "(补)" : "").append("\n");
            }
        }
        // trim drops the newline left after the last course. A student with no courses gets empty
        // text.
        holder.setTextForTextView(R.id.tv_class_student_score, text.toString().trim());
    }
}
