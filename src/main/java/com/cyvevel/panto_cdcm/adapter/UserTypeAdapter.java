/*
 * Backs the list of viewers to choose from. Each UserType becomes a recycled row showing its info
 * text, its introduction and an avatar loaded by Glide, with the fallback image chosen by the user
 * type. The ButterKnife-bound holder is cached in the row's tag, so view lookups happen only when
 * a row is inflated.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.UserType;

import java.util.List;

/**
 * Desc: 评分-选择查看人界面-查看人list的适配器
 */

public class UserTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<UserType> mUser;

    public UserTypeAdapter(Context context, List<UserType> user) {
        this.mContext = context;
        this.mUser = user;

    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return mUser == null ? 0 : mUser.size();
    }

    @Override
    public UserType getItem(int position) {
        return mUser == null ? null : mUser.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflation and binding happen only for new rows; recycled rows reuse the holder in their
        // tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_user_type_score, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserType userType = mUser.get(position);
        holder.tvUserInfo.setText(userType.getUserInfo());
        holder.tvUserIntroduction.setText(userType.getIntroduction());
        // getUserType() must be non-null, since switching on a null String throws
        // NullPointerException. If the load fails, type 1 falls back to the teacher avatar and
        // type 2 to the head teacher avatar. Other types show no image (a reused row's is cleared).
        switch (userType.getUserType()) {
            case "1":
                // Glide.with(mContext) ties the load to that context's lifecycle, and into
                // replaces any request still pending on this recycled ImageView.
                Glide.with(mContext).load(userType.getAvatar()).error(R.mipmap.icon_teacher_avatar).into(holder.ivUserAvatar);
                break;
            case "2":
                Glide.with(mContext).load(userType.getAvatar()).error(R.mipmap.icon_head_teacher_avatar).into(holder.ivUserAvatar);
                break;
            default:
                Glide.clear(holder.ivUserAvatar);
                break;
        }




        return convertView;
    }

    //获取控件对象的ViewHolder类
    static class ViewHolder {
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_user_introduction)
        TextView tvUserIntroduction;
        @BindView(R.id.iv_user_avatar)
        ImageView ivUserAvatar;


        /**
         * ButterKnife.bind fills the three annotated fields from the row view and fails if any id
         * is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
