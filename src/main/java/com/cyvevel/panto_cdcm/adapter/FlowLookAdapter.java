/*
 * Lists StudentInfoBean entries with avatar, name, class and specialty. Each row also shows either
 * a message icon or a status label, as chosen by the type given at construction. The avatar loads
 * through Glide from the bean's image source. Tapping the message icon opens a chat with that
 * student through the YWIMKit chat kit, which is obtained for the logged-in user's id.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.bumptech.glide.Glide;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.StudentInfoBean;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 功能:  查看流程适配器
 */
public class FlowLookAdapter extends PantoAdapter<StudentInfoBean> {
    // 0 shows the message icon, 1 shows the status text
    private int mType = 0;

    public FlowLookAdapter(Context context, List<StudentInfoBean> datas, int type) {
        super(context, datas, R.layout.item_flow_look);
        mType = type;
    }

    @Override
    public void convert(PantoViewHolder holder, final StudentInfoBean data) {
        CircleImageView avatarImg = (CircleImageView) holder.getView(R.id.civ_avatar);
        // If loading fails, Glide puts icon_final_default into the avatar instead.
        Glide.with(context)
                .load(data.getImg())
                .error(R.mipmap.icon_final_default)
                .into(avatarImg);
        holder.setTextForTextView(R.id.tv_student_name, data.getName());
        holder.setTextForTextView(R.id.tv_student_class, data.getClassName());
        ImageView img = (ImageView) holder.getView(R.id.iv_msg);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // Any type other than 0 or 1 leaves both views with the visibility they already had.
        if (mType == 0) {
            img.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
        } else if (mType == 1) {
            img.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
        }
        holder.setTextForTextView(R.id.tv_student_profession, data.getSpecialtyName());
        // The listener is set for every type, but while the icon is GONE it cannot be tapped.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The kit is fetched for the current user id from SharedPrefrenceUtil. The chat
                // target is this student's ID, and the key comes from LoginSampleHelper.APP_KEY.
                YWIMKit imKit = YWAPI.getIMKitInstance(SharedPrefrenceUtil.getUserID(context), "YOUR_APP_KEY");
                String target = data.getID();
                String appkey = LoginSampleHelper.APP_KEY;
                Intent intent = imKit.getChattingActivityIntent(target, appkey);
                context.startActivity(intent);
            }
        });
    }
}
