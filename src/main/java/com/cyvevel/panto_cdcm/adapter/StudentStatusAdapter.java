/*
 * Backs a ListView of student statuses. Each StatusResult becomes a row that shows the status name
 * on a gray or blue background, picked by its default flag. Rows are recycled through convertView,
 * and each row keeps a ButterKnife-bound ViewHolder in its tag.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.StatusResult;

import java.util.List;

/**
 * Desc: 德育管理-征德管理-学生选择界面-学生状态ListView的Adapter
 */
public class StudentStatusAdapter extends BaseAdapter {

    private Context mContext;
    private List<StatusResult> mStatus;

    public StudentStatusAdapter(Context context, List<StatusResult> status) {
        this.mContext = context;
        this.mStatus = status;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and the unchecked get in getView
        // is not reached.
        return mStatus == null ? 0 : mStatus.size();
    }

    @Override
    public StatusResult getItem(int position) {
        return mStatus == null ? null : mStatus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and bound only once. Recycled rows reuse the holder in their tag
        // and skip the view lookup.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_discipline_student_status_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StatusResult statusResult = mStatus.get(position);
        holder.tvDisciplineStudentStatus.setText(statusResult.getName());
        // isDefault 0 gives gray, and any other value, such as 1, gives blue. Both branches set a
        // background, so a recycled row always gets a fresh one.
        if (statusResult.getIsDefault() == 0) {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_gray_shap);
        } else {
            holder.tvDisciplineStudentStatus.setBackgroundResource(R.drawable.bg_text_blue_shap);

        }
        return convertView;
    }

    //获取控件对象的ViewHolder类
    static class ViewHolder {
        @BindView(R.id.tv_discipline_student_status)
        TextView tvDisciplineStudentStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
