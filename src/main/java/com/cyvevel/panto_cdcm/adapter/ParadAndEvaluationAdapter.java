/*
 * Draws per-subject progress rows for either class patrols or lesson evaluations, chosen by the
 * type passed to the constructor.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.SpecialBean;

import java.util.List;

public class ParadAndEvaluationAdapter extends PantoAdapter<SpecialBean> {
    private final int type;

    public ParadAndEvaluationAdapter(Context context, List<SpecialBean> datas, int type) {
        super(context, datas, R.layout.item_parad_and_evaluation);
        this.type = type;
    }

    @Override
    public void convert(PantoViewHolder holder, SpecialBean data) {
        holder.setTextForTextView(R.id.tv_parad_and_evaluation_special, data.getName());
        // Type 1 labels the count as a patrol ("巡堂") and type 2 as an evaluation ("评课"); other
        // types leave the label untouched. Example: achieve 3 and total 5 give "巡堂:3/5".
        if (type == 1) {
            holder.setTextForTextView(R.id.tv_parad_and_evaluation_num, "巡堂" + ":" + data.getAchieve() + "/" + data.getTotal());
        } else if (type == 2) {
            holder.setTextForTextView(R.id.tv_parad_and_evaluation_num, "评课" + ":" + data.getAchieve() + "/" + data.getTotal());
        }
        ProgressBar progressbar = (ProgressBar) holder.getView(R.id.progressBar);
        // Max is set before progress because ProgressBar clamps progress to the current max; with
        // 3 of 5 the bar shows 60%.
        progressbar.setMax(data.getTotal());
        progressbar.setProgress(data.getAchieve());
    }
}
