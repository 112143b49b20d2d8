/*
 * Feeds a grid of home-screen app entries, where each HomeAppResult becomes a cell with an icon, a
 * name and a badge marker. While there are fewer than maxSize entries, one extra cell is added at
 * the end that shows the add icon. getCount decides whether that extra cell exists, and getView
 * treats the position equal to the list size as that cell. Cells are recycled through the
 * ViewHolder kept in each view's tag.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.HomeAppResult;

import java.util.List;

public class HomeAppGridAdapter extends BaseAdapter {

    private Context mContext;

    private List<HomeAppResult> appList;

    private final LayoutInflater layoutInflater;

    /**
     * Cap at which the trailing add cell is no longer offered.
     */
    private int maxSize = 8;//设置最大个数

    public HomeAppGridAdapter(Context context, List<HomeAppResult> appList) {
        mContext = context;
        this.appList = appList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Example: 5 apps give 6 cells, with position 5 as the add cell; 8 or more apps give
        // exactly the list size and no add cell.
        return appList.size() < maxSize ? appList.size() + 1 : appList.size();
    }

    @Override
    public HomeAppResult getItem(int position) {
        return appList == null ? null : appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated once and its child lookups are cached in the tag, so a recycled view
        // skips findViewById.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.home_app_item, null);
            holder.mIvHomeAppItem = (ImageView) convertView.findViewById(R.id.iv_home_app_item);
            holder.mTvHomeAppItem = (TextView) convertView.findViewById(R.id.tv_home_app_item);
            holder.mTvMainHomeMessage = (TextView) convertView.findViewById(R.id.tv_main_home_message);
            holder.mIvHomeAdd = (ImageView) convertView.findViewById(R.id.tv_app_add);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This position is reached only when getCount added the extra cell.
        if (position == appList.size()) {
            holder.mIvHomeAdd.setVisibility(View.VISIBLE);
        } else {
            holder.mIvHomeAdd.setVisibility(View.GONE);
            HomeAppResult homeAppResult = appList.get(position);
            String icon = homeAppResult.getIcon();
            Glide.with(mContext).load(icon).centerCrop().thumbnail(0.1f).into(holder.mIvHomeAppItem);
            holder.mTvHomeAppItem.setText(homeAppResult.getName());
            // The marker appears only for a positive badge count. INVISIBLE rather than GONE keeps
            // its space, so the cell layout does not shift.
            if (homeAppResult.getBadgeNumber() > 0) {
                holder.mTvMainHomeMessage.setVisibility(View.VISIBLE);
            } else {
                holder.mTvMainHomeMessage.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    public static class ViewHolder {
        private ImageView mIvHomeAppItem;
        private TextView mTvHomeAppItem;
        private TextView mTvMainHomeMessage;
        private ImageView mIvHomeAdd;

    }
}
