/*
 * Feeds the photo picker grid on the patrol creation screen. Each path in the list is shown as a
 * thumbnail with a delete badge. While the list holds fewer than mMaxPhoto entries, one extra
 * camera cell is added at the end. Deleting edits ParadeIndexActivity's static selectedPhotos list
 * and then refreshes the grid.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.ParadeIndexActivity;

import java.util.List;

/**
 * 巡堂创建，选择图片的适配器
 */
public class ParadeIndexPhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mPhotoPath;
    private int mMaxPhoto;

    public ParadeIndexPhotoAdapter(Context context, List<String> photoPath, int maxPhoto) {
        mContext = context;
        mPhotoPath = photoPath;
        mMaxPhoto = maxPhoto;
    }

    @Override
    public int getCount() {
        // Example: maxPhoto 3 with 2 paths gives 3 cells, the third being the camera; with 3 paths
        // there are 3 thumbnails and no camera cell.
        return mPhotoPath.size() < mMaxPhoto ? mPhotoPath.size() + 1 : mPhotoPath.size();
    }

    @Override
    public String getItem(int position) {
        return mPhotoPath == null ? null : mPhotoPath.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_select_photo, null);
            holder.mIvPhoto = (ImageView) convertView.findViewById(R.id.iv_photo_camera);
            holder.mIvDelete = (ImageView) convertView.findViewById(R.id.iv_photo_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The camera cell shows a local icon and hides the delete badge.
        if (position == mPhotoPath.size()) {
            holder.mIvPhoto.setImageResource(R.mipmap.icon_camera);
            holder.mIvDelete.setVisibility(View.GONE);

            if (position == mMaxPhoto) {
                holder.mIvPhoto.setVisibility(View.GONE);
                holder.mIvDelete.setVisibility(View.GONE);
            }
        } else {
            holder.mIvDelete.setVisibility(View.VISIBLE);
            // The thumbnail shows a placeholder while loading and a broken-image icon if loading
            // fails.
            Glide.with(mContext).load(mPhotoPath.get(position)).centerCrop().thumbnail(0.1f).placeholder(R.drawable.__picker_ic_photo_black_48dp).error(R.drawable.__picker_ic_broken_image_black_48dp).into(holder.mIvPhoto);
        }

        // position is final, so each badge removes the entry at the index it was drawn for.
        // notifyDataSetChanged then recounts and redraws from mPhotoPath.
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParadeIndexActivity.selectedPhotos.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        ImageView mIvPhoto;
        ImageView mIvDelete;
    }
}
