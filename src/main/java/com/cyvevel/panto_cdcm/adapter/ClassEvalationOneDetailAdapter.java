/*
 * Shows one course evaluation's check items grouped by type. All rendering is inherited unchanged
 * from ParadeDetailIndexAdapter.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import com.cyvevel.panto_cdcm.bean.CoursesIndexResult;

import java.util.List;

/**
 * 评课详情的检查项：类型名和其下的检查项，同巡堂详情
 */
public class ClassEvalationOneDetailAdapter extends ParadeDetailIndexAdapter {

    public ClassEvalationOneDetailAdapter(Context context, List<CoursesIndexResult> datas) {
        super(context, datas);
    }
}
