/*
 * Shows the signed-in user's student profile, fetched from the server, and enables editing only
 * for one registration status. onCreate binds the layout views through ButterKnife and registers
 * the activity as the top bar's click listener. onResume then requests the profile with the stored
 * user id, so the profile is fetched again each time the screen returns to the foreground. A
 * successful response is stored in data and written into the views by setData, which also sets
 * isClick from the registration status. The avatar and edit clicks and the top bar's right action
 * read data and isClick, so they do something only after a profile has loaded.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.NewMyInfoBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;

public class NewMyInfoActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_ethnic)
    TextView tvEthnic;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    @BindView(R.id.tv_contact_num)
    TextView tvContactNum;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_home_phone)
    TextView tvHomePhone;
    @BindView(R.id.tv_police)
    TextView tvPolice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_bind_one)
    TextView tvBindOne;
    @BindView(R.id.tv_is_guardian_one)
    TextView tvIsGuardianOne;
    @BindView(R.id.tv_phone_num_one)
    TextView tvPhoneNumOne;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.tv_bind_two)
    TextView tvBindTwo;
    @BindView(R.id.tv_is_guardian_two)
    TextView tvIsGuardianTwo;
    @BindView(R.id.tv_phone_num_two)
    TextView tvPhoneNumTwo;

    /**
     * Last profile loaded from the server; null until the first successful response with a
     * payload, and replaced by each later one.
     */
    private NewMyInfoBean data;

    //编辑按钮是否可点击
    private boolean isClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_info);
        // Binding must follow setContentView so the annotated fields can find their views, and
        // must come before initView, which uses topBar.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the shown profile whenever the user comes
        // back from the edit, photo or QR code screens started below.
        getData();
    }

    //获取用户信息
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/StudentInfoNew", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Parses the whole body as a ResultObjBase wrapping NewMyInfoBean. A success with
                // a non-null payload updates data and the views; a success without a payload
                // leaves the previously shown values in place.
                ResultObjBase<NewMyInfoBean> result = new Gson().fromJson(response,new TypeToken<ResultObjBase<NewMyInfoBean>>(){}.getType());
                if (result.isSuccess()){
                    if (result.isNotNull()){
                        data = result.data;
                        setData(data);
                    }
                }else {
                    // Code -1 stores a token aging of 0 and shows no message; any other failure
                    // code shows result.msg as a short snack.
                    if (-1 == result.code){
                        //登录信息错误，重置token时效
                        SharedPrefrenceUtil.saveTokenAging(NewMyInfoActivity.this,0L);
                    }else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    private void setData(NewMyInfoBean data) {
        // If the image cannot be loaded, Glide shows the icon_avatar resource in its place.
        Glide.with(this).load(data.getImg()).error(R.mipmap.icon_avatar).into(ivAvatar);
        tvName.setText(data.getName());
        tvStudentNum.setText("(" + data.getStudentNo() + ")");
        tvClassName.setText(data.getClasses());
        // Only 0 selects the first label; any other value, for example 1 or 2, selects the second.
        int studyType = data.getStudyType();
        if (studyType == 0) {
            tvLive.setText("住校");
        } else {
            tvLive.setText("走读");
        }
        tvCardNum.setText(data.getCardNo());
        tvEthnic.setText(data.getNation());
        tvStatus.setText(data.getPoliticalStationName());
        tvHealth.setText(data.getHealthStatusName());
        tvContactNum.setText(data.getPhone());
        tvSchoolName.setText(data.getSchoolTag());
        tvHomeAddress.setText(data.getNowaddress());
        tvHomePhone.setText(data.getHomePhone());
        tvPolice.setText(data.getStationHouse());
        tvAddress.setText(data.getCensusAddress());
        tvNameOne.setText(data.getFamilyName1());
        tvBindOne.setText(data.getRelationName1());
        // The guardian flag is written only when CommonUtil.isNotEmpty accepts it and it equals 0
        // or 1. Any other value leaves the view's earlier text, so after a reload the old label
        // stays.
        if (CommonUtil.isNotEmpty(data.getIsGuardian1())) {
            int isGuardian1 = data.getIsGuardian1();
            if (isGuardian1 == 0) {
                tvIsGuardianOne.setText("否");
            } else if (1 == isGuardian1) {
                tvIsGuardianOne.setText("是");
            }
        }
        tvPhoneNumOne.setText(data.getFamilyPhone1());
        tvNameTwo.setText(data.getFamilyName2());
        tvBindTwo.setText(data.getRelationName2());
        if (CommonUtil.isNotEmpty(data.getIsGuardian2())) {
            int isGuardian2 = data.getIsGuardian2();
            if (isGuardian2 == 0) {
                tvIsGuardianTwo.setText("否");
            } else if (1 == isGuardian2) {
                tvIsGuardianTwo.setText("是");
            }
        }
        tvPhoneNumTwo.setText(data.getFamilyPhone2());

        // Only registration status 2 enables the avatar and edit actions and styles the edit
        // button blue with white text; every other status disables them and shows the button in
        // grey.
        if (2 == data.getRegisterStatus()){
            isClick = true;
            tvEdit.setBackgroundResource(R.drawable.morning_check_blue_fillet);
            tvEdit.setTextColor(getResources().getColor(R.color.white));
        }else {
            isClick = false;
            tvEdit.setBackgroundResource(R.drawable.morning_check_gray_fillet);
            tvEdit.setTextColor(getResources().getColor(R.color.two_title_color));
        }
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen as a side effect and returns null as the listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        //信息尚未加载
        if (data == null) {
            return null;
        }
        // Passes the loaded QR code image value to MyQRCodeActivity under the key "img".
        Intent intent = new Intent(this, MyQRCodeActivity.class);
        intent.putExtra("img", data.getQRCodeImg());
        startActivity(intent);
        return null;
    }

    @OnClick({R.id.iv_avatar, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // isClick becomes true only inside setData, so data is already non-null whenever
                // this branch runs.
                if (isClick) {
                    //编辑照片
                    Intent intent = new Intent(this, UpPhotoActivity.class);
                    intent.putExtra("img",data.getImg());
                    startActivity(intent);
                }
                break;
            case R.id.tv_edit:
                if (isClick) {
                    //跳转编辑界面
                    Intent edit = new Intent(this, EditInfoActivity.class);
                    // Passes the whole profile under "edit". putExtra accepts the bean here, so
                    // NewMyInfoBean must implement Serializable or Parcelable.
                    edit.putExtra("edit", data);
                    startActivity(edit);
                }
                break;
        }
    }
}
