/*
 * Lists one subject's scores by stage. Each StageListBean row pairs the stage's score name with
 * its stage score in the two text views of the stage row layout.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.StageListBean;

import java.util.List;

/**
 * 单科成绩：各阶段成绩
 */
public class SigleSubjectAdapterTwo extends PantoAdapter<StageListBean> {

    public SigleSubjectAdapterTwo(Context context, List<StageListBean> datas) {
        super(context, datas, R.layout.sigle_list_two);
    }

    @Override
    public void convert(PantoViewHolder holder, StageListBean data) {
        holder.setTextForTextView(R.id.tv_stage_name, data.getScoreName());
        holder.setTextForTextView(R.id.tv_stage_score, data.getStageScore());
    }
}
