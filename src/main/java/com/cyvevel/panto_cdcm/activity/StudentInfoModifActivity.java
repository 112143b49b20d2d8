/*
 * Shows one student's basic details and lets the user change that student's bed or details. The
 * student id arrives as the "studentid" intent extra in onCreate. The data is fetched again on
 * every onResume, and a successful reply fills the info and beds fields and the views. The click
 * handler reads those two fields, so the buttons do nothing until a reply has arrived. For a
 * boarding student, the number of entries in beds decides which bed-selection screen opens.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ChildBean;
import com.cyvevel.panto_cdcm.bean.InfoBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.StudentInfoModifBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class StudentInfoModifActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_head_master_name)
    TextView tvHeadMasterName;
    @BindView(R.id.tv_dorm_room_address)
    TextView tvDormRoomAddress;
    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;

    /**
     * Read once from the "studentid" extra; sent with each info request and forwarded as the "id"
     * extra to both bed-selection screens.
     */
    private String studentid;
    /**
     * Set from the last successful reply; its size picks the next screen: 1 opens
     * SelectBedActivity, more than 1 opens SelectLoudongActivity, and 0 does nothing.
     */
    private List<ChildBean> beds;
    @BindView(R.id.bt_modif_bed)
    Button btModifBed;
    @BindView(R.id.bt_modif_info)
    Button btModifInfo;
    /**
     * Null until the first successful reply; onViewClicked returns early while
     * CommonUtil.isNullOrEmpty reports it empty.
     */
    private InfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info_modif);
        // Must follow setContentView so the bound views exist, and must come before initView,
        // which uses topBar.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        Intent intent = getIntent();
        studentid = intent.getStringExtra("studentid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means that returning from the edit or bed screens
        // reloads the changed data.
        getData();
    }

    //获取当前界面的信息数据
    public void getData() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("userid", SharedPrefrenceUtil.getUserID(this));
        bodyMap.put("studentid", studentid);
        PantoInternetUtils.getRequest(StudentInfoModifActivity.this,
                "http://203.0.113.10:7201/api/v1/RecruitStudent/TeacherStudentInfo",
                bodyMap, new PantoOkCallBack() {
                    @Override
                    public void onError(String response) {
                        showShortSnack("网络连接失败");
                    }

                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic argument
                        // StudentInfoModifBean, so Gson builds result.data with the right type.
                        ResultObjBase<StudentInfoModifBean> result = gson.fromJson(response, new TypeToken<ResultObjBase<StudentInfoModifBean>>() {
                        }.getType());
                        if (result.isSuccess()) {
                            info = result.data.getInfo();
                            beds = result.data.getBeds();
                            setInfoData(info);
                        } else {//token过期
                            // Code -1 is handled without a message by storing 0 through
                            // saveTokenAging; any other failure code shows the server's msg.
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(StudentInfoModifActivity.this, 0L);
                            } else {
                                showShortSnack(result.msg);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.bt_modif_bed, R.id.bt_modif_info})
    public void onViewClicked(View view) {
        // Nothing to change until the info request has succeeded.
        if (CommonUtil.isNullOrEmpty(info)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_modif_bed://修改床位
                // Study type 0 is a boarding student; every other value gets the snack message
                // that day students may not change beds.
                if (info.getStudyType() == 0) {//住读生
                    if (beds.size() == 1) {
                        Intent intent = new Intent(StudentInfoModifActivity.this, SelectBedActivity.class);
                        // The cast picks the Serializable overload of putExtra; only the single
                        // entry's child list is sent, so the building step is skipped.
                        intent.putExtra("bed", (Serializable) beds.get(0).getChild());
                        intent.putExtra("id", studentid);
                        intent.putExtra("business", "business");
                        startActivity(intent);

                    } else if (beds.size() > 1) {
                        // With several entries, the whole list is sent so the user picks a
                        // building first; both paths send the same "id" and "business" extras.
                        Intent intent = new Intent(StudentInfoModifActivity.this, SelectLoudongActivity.class);
                        intent.putExtra("loudong", (Serializable) beds);
                        intent.putExtra("id", studentid);
                        intent.putExtra("business", "business");
                        startActivity(intent);
                    }

                } else {
                    showShortSnack("走读学生不允许修改床位！");
                }
                break;
            case R.id.bt_modif_info://修改信息
                Intent intent = new Intent(StudentInfoModifActivity.this, NewStudentEnrollModifActivity.class);
                // Passes the whole InfoBean, so that type must be Serializable or Parcelable for
                // this putExtra call to compile.
                intent.putExtra("info", info);
                startActivity(intent);
                break;

        }
    }

    //设置学生基本信息数据
    private void setInfoData(InfoBean info) {

        // If the image fails to load, the default icon is shown instead.
        Glide.with(StudentInfoModifActivity.this).load(info.getImg()).error(R.mipmap.icon_final_default).into(ivAvatar);
        // Empty values skip setText, so the view keeps whatever text it had from the layout or
        // from an earlier load.
        if (CommonUtil.isNotEmpty(info.getName())) {
            tvName.setText(info.getName());
        }

        if (CommonUtil.isNotEmpty(info.getClasses())) {
            tvClassName.setText(info.getClasses());
        }

        if (CommonUtil.isNotEmpty(info.getTeacher())) {
            tvHeadMasterName.setText(info.getTeacher());
        }

        // Type 0 shows the dorm when it is present, type 1 clears it, and any other value leaves
        // the view unchanged.
        if (info.getStudyType() == 0) {
            //住读生
            if (CommonUtil.isNotEmpty(info.getDorm())) {
                tvDormRoomAddress.setText(info.getDorm());
            }
        } else if (info.getStudyType() == 1) {
            //走读生
            tvDormRoomAddress.setText(null);
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishes the activity as soon as TopBarView invokes this method, and supplies no
        // listener.
        this.finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // No right-side action: returns no listener.
        return null;
    }
}
