/*
 * Photo grid for the course-evaluation entry. It reuses PhotoStudentAppraisingAdapter unchanged,
 * passing through the path list and the photo limit.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;

import java.util.List;

/**
 * 评课登记，选择图片的适配器：删除时从它显示的列表（ClassEcaluationDetailActivity.selectedPhotos）中移除
 */
public class ClassEcaluationPhotoAdapter extends PhotoStudentAppraisingAdapter {

    public ClassEcaluationPhotoAdapter(Context context, List<String> photoPath, int maxPhoto) {
        super(context, photoPath, maxPhoto);
    }
}
