/*
 * Feeds a grid of chosen photo paths plus a trailing camera tile while fewer than the maximum are
 * chosen. Photo cells are loaded with Glide and carry a delete icon. A delete tap edits the list
 * passed to the constructor directly, then notifyDataSetChanged makes getCount and getView read it
 * again.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.CreateStudentAppraisingActivity;

import java.util.List;

public class PhotoStudentAppraisingAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> mPhotoPath;
	private int mMaxPhoto;

	/**
	 * 照片选择器的Adapter
	 * 
	 * @param context
	 * @param photoPath
	 *            选择的照片的路径数组
	 * @param maxPhoto
	 *            最大允许选择的照片数
	 */
	public PhotoStudentAppraisingAdapter(Context context, List<String> photoPath,
			int maxPhoto) {
		mContext = context;
		mPhotoPath = photoPath;
		mMaxPhoto = maxPhoto;
	}

	@Override
	public int getCount() {
		// With a maximum of 9, four paths give 5 cells with the camera tile last, and nine give 9
		// cells with no camera tile.
		return mPhotoPath.size() < mMaxPhoto ? mPhotoPath.size() + 1 : mPhotoPath.size();
	}

	@Override
	public String getItem(int position) {
		// Only photo positions are valid here; the camera tile sits at index size, past the list's
		// end.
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
			convertView = View.inflate(mContext, R.layout.item_select_photo,
					null);
			holder.mIvPhoto = (ImageView) convertView.findViewById(R.id.iv_photo_camera);
			holder.mIvDelete = (ImageView)convertView.findViewById(R.id.iv_photo_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Camera tile branch: shows the camera icon and hides the delete icon, which photo cells
		// make visible again when the view is reused.
		if (position == mPhotoPath.size()) {
			holder.mIvPhoto.setImageResource(R.mipmap.icon_camera);
			holder.mIvDelete.setVisibility(View.GONE);
			if (position == mMaxPhoto) {
				holder.mIvPhoto.setVisibility(View.GONE);
				holder.mIvDelete.setVisibility(View.GONE);
			}
		} else {
			holder.mIvDelete.setVisibility(View.VISIBLE);
			Glide.with(mContext)
					.load(mPhotoPath.get(position))
					.centerCrop()
					.thumbnail(0.1f)
					.placeholder(R.drawable.__picker_ic_photo_black_48dp)
					.error(R.drawable.__picker_ic_broken_image_black_48dp)
					.into(holder.mIvPhoto);
		}
		// Rebound each time because views are recycled, so the captured position matches the cell
		// being shown.
		holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes from the list this grid shows (each form passes its own selectPhoto).
				mPhotoPath.remove(position);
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
