package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.PhotoAdapter;
import com.cyvevel.panto_cdcm.adapter.StudentNameAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.HeadTeacherRegisterDetailsBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 德育检查详情：班级、检查项目及其上级项目、时间、登记人、备注、学生、照片
 */
public class HeadTeacherRegisterDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.tp_bar)
    TopBarView tpBar;
    @BindView(R.id.nlv_head_teacher_student)
    NoScrollListview nlvHeadTeacherStudent;
    @BindView(R.id.tv_head_teacher_student_type)
    TextView tvHeadTeacherStudentType;
    @BindView(R.id.tv_head_teacher_student_examination)
    TextView tvHeadTeacherStudentExamination;
    @BindView(R.id.tv_head_teacher_time)
    TextView tvHeadTeacherTime;
    @BindView(R.id.tv_head_teacher_register)
    TextView tvHeadTeacherRegister;
    @BindView(R.id.tv_head_teacher_remark)
    TextView tvHeadTeacherRemark;
    @BindView(R.id.ngv_head_teacher_photo)
    NoScrollGridView ngvHeadTeacherPhoto;
    @BindView(R.id.ll_head_teacher_remark)
    LinearLayout llHeadTeacherRemark;
    @BindView(R.id.tv_head_teacher_class_name)
    TextView tvHeadTeacherClassName;
    @BindView(R.id.tv_type)
    TextView tvType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_teacher_register_details);
        ButterKnife.bind(this);
        tpBar.setonTopBarClickListener(this);
        tpBar.setRightVisibility(true);
        init();
    }

    //获取检查详情
    private void init() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Moral/StudentCheckItemDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<HeadTeacherRegisterDetailsBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<HeadTeacherRegisterDetailsBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        HeadTeacherRegisterDetailsBean data = result.data;
                        tvHeadTeacherClassName.setText("检查班级：" + data.getClassName());
                        tvHeadTeacherStudentType.setText("检查类别：" + data.getParentCheckItemsName());
                        tvHeadTeacherStudentExamination.setText("检查项目：" + data.getCheckItemsName());
                        tvHeadTeacherTime.setText("检查时间：" + data.getSignDate());
                        tvHeadTeacherRegister.setText("登记人：" + data.getSignName());
                        if (CommonUtil.isNullOrEmpty(data.getRemark())) {
                            llHeadTeacherRemark.setVisibility(View.GONE);
                        } else {
                            tvHeadTeacherRemark.setText(data.getRemark());
                        }
                        if (CommonUtil.isNullOrEmpty(data.getStudents())) {
                            tvType.setVisibility(View.GONE);
                        } else {
                            nlvHeadTeacherStudent.setAdapter(new StudentNameAdapter(HeadTeacherRegisterDetailsActivity.this, data.getStudents()));
                        }
                        if (CommonUtil.isNotEmpty(data.getImgs())) {
                            ngvHeadTeacherPhoto.setAdapter(new PhotoAdapter(HeadTeacherRegisterDetailsActivity.this, data.getImgs()));
                        }
                    }
                } else {
                    if (result.code == -1) {
                        SharedPrefrenceUtil.saveTokenAging(HeadTeacherRegisterDetailsActivity.this, 0L);
                    }
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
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
