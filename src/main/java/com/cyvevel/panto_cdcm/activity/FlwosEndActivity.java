/*
 * Displays one person's profile passed in by the launching Intent. After binding views it wires
 * the top bar, reads the serializable "info" extra into the info field, and copies its image,
 * name, class, teacher and dorm values onto the screen. The left top-bar action finishes the
 * activity.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.InfoBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class FlwosEndActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    //流拜结束
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_head_master_name)
    TextView tvHeadMasterName;
    @BindView(R.id.tv_dorm_room_address)
    TextView tvDormRoomAddress;

    /**
     * Set once from the Intent in initData and read by setData; it is not refreshed afterwards.
     */
    private InfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flwos_end);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 加载视图
     */
    private void initView() {
        topBar.setonTopBarClickListener(this);
        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        // The extra must be stored under the key "info" as an InfoBean, since the cast assumes
        // that type.
        info = (InfoBean) intent.getSerializableExtra("info");
        setData();
    }

    private void setData() {
        // Glide loads the image asynchronously and shows icon_final_default if loading fails.
        Glide.with(this).load(info.getImg()).error(R.mipmap.icon_final_default).into(ivAvatar);
        // Each text view is written only when its value is non-empty, so empty fields keep
        // whatever text the layout defines.
        if (CommonUtil.isNotEmpty(info.getName())) {
            tvName.setText(info.getName());
        }
        if (CommonUtil.isNotEmpty(info.getClasses())) {
            tvClassName.setText(info.getClasses());
        }
        if (CommonUtil.isNotEmpty(info.getTeacher())){
            tvHeadMasterName.setText(info.getTeacher());
        }
        if (CommonUtil.isNotEmpty(info.getDorm())){
            tvDormRoomAddress.setText(info.getDorm());
        }

    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

}
