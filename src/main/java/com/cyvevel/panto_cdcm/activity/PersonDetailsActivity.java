/*
 * Shows a read-only profile of the signed-in user, built from the UserInfoResult passed in the
 * "userInfo" extra. onCreate binds the views, styles the title bar and sets the field labels;
 * onStart fills in the values and loads the avatar. Both steps read the stored user type. Type "2"
 * uses the student-number and class labels and shows the class name. Any other type uses the
 * job-number and department labels and shows the department.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.UserInfoResult;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

public class PersonDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_person_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_person_details_avatar)
    TextView mTvAvatar;
    @BindView(R.id.tv_person_details_name)
    TextView tvPersonDetailsName;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_details_department)
    TextView tvPersonDetailsDepartment;
    @BindView(R.id.tv_person_department)
    TextView tvPersonDepartment;
    @BindView(R.id.tv_person_details_identity)
    TextView tvPersonDetailsIdentity;
    @BindView(R.id.tv_person_identity)
    TextView tvPersonIdentity;
    @BindView(R.id.tv_person_details_jobnum)
    TextView tvPersonDetailsJobnum;
    @BindView(R.id.tv_person_jobnum)
    TextView tvPersonJobnum;
    @BindView(R.id.tv_person_details_phoneNum)
    TextView tvPersonDetailsPhoneNum;
    @BindView(R.id.tv_person_phoneNum)
    TextView tvPersonPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same slide-in animation as PersonCenterActivity.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_details);
        // Must follow setContentView so the bound fields exist before initTitleBar and initView
        // use them.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawable, null, null, null);
        tvTitleBarTitle.setTextColor(Color.WHITE);
        tvTitleBarBack.setTextSize(40);
        tvTitleBarTitle.setText("个人资料");
        TextPaint tp = tvTitleBarTitle.getPaint();
        tp.setFakeBoldText(true);
    }

    /**
     * 根据用户身份设置文字说明
     */
    private void initView() {
        // The labels are chosen by the stored user type, not by the identity field that
        // PersonCenterActivity.initUser checks, so the two screens can choose differently for the
        // same user.
        if ("2".equals(SharedPrefrenceUtil.getUserType(this))) {
            tvPersonJobnum.setText("学号");
            tvPersonDepartment.setText("班级");
        } else {
            tvPersonJobnum.setText("工号");
            tvPersonDepartment.setText("部门");
        }
        tvPersonIdentity.setText("身份");
        tvPersonName.setText("姓名");
        tvPersonPhoneNum.setText("手机号");
        mTvAvatar.setText("头像");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // The extra is put only by PersonCenterActivity.jumpIntoPersonDetail after a successful
        // fetch. Reading it in onStart reapplies the values every time the screen becomes visible.
        UserInfoResult userInfo = (UserInfoResult) intent.getSerializableExtra("userInfo");
        if ("2".equals(SharedPrefrenceUtil.getUserType(this))) {
            tvPersonDetailsDepartment.setText(userInfo.getClassName());
        } else {
            tvPersonDetailsDepartment.setText(userInfo.getDepartment());
        }
        tvPersonDetailsName.setText(userInfo.getName());
        tvPersonDetailsIdentity.setText(userInfo.getIdentity());
        // This screen shows the number field, whereas PersonCenterActivity shows the phone number
        // in its number slot.
        tvPersonDetailsJobnum.setText(userInfo.getNumber());
        tvPersonDetailsPhoneNum.setText(userInfo.getPhone());
        // If the avatar fails to load, the default avatar is shown instead.
        Glide.with(this)
                .load(userInfo.getImg())
                .error(R.mipmap.icon_discipline_avatar)
                .into(mAvatar);

    }

    @OnClick(R.id.tv_title_bar_back)
    public void onViewClicked() {
        finish();
        // Slide-out exit animation, pairing with the slide-in played on entry.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

}
