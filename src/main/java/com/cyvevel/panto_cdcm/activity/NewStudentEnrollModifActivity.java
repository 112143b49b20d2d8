/*
 * Shows an existing student record, passed in the launching intent as the "info" extra, in an
 * editable form, checks the entered fields and posts the edited record to a server. onCreate binds
 * the views and calls initData, which registers the study-type switch listener and then fills the
 * form through setData. The save button runs save, which validates the fields one by one and hands
 * a StudentInfoUpBean to saveInfo; the activity closes only when the server reports success. A
 * speciality returned through onActivityResult replaces the profession and class labels, and
 * onDestroy clears the shared Constant.speciality value.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.InfoBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.SpecialityBean;
import com.cyvevel.panto_cdcm.bean.StudentInfoUpBean;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class NewStudentEnrollModifActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.ll_profession)
    LinearLayout llProfession;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.sw_button)
    SwitchButton swButton;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_id_card_num)
    TextView etIdCardNum;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_guardian_name)
    EditText etGuardianName;
    @BindView(R.id.et_guardian_num)
    EditText etGuardianNum;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * Request code that onActivityResult matches, together with RESULT_OK, before it reads the
     * "selectSpecialty" extra.
     */
    private final int START_SELECT_SPECIALTY = 1;
    private SpecialityBean specialityBean;
    private String mClassName;
    private String mClassId;
    /**
     * Study type sent on save: 0 while the switch is checked and 1 while it is unchecked. Only the
     * switch listener sets it, and it starts at 0 until that listener first runs.
     */
    private int mStudyType;
    /**
     * Student record from the intent; it supplies the initial form values and the StudentID,
     * FamilyID and Sex that save copies into the upload bean.
     */
    private InfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_student_enroll_modif);
        ButterKnife.bind(this);
        topBar.setonTopBarClickListener(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        info = (InfoBean) getIntent().getSerializableExtra("info");
        // The listener is registered before setData runs, so the setChecked calls made there can
        // update mStudyType through it.
        swButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mStudyType = 0;
                } else {
                    mStudyType = 1;
                }
            }
        });
        // The form is filled only when the intent carried a record; otherwise the fields keep
        // their layout values.
        if (CommonUtil.isNotEmpty(info)) {
            setData();
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // The card name takes priority over the plain name; for example, a record with an empty
        // card name shows getName instead.
        if (CommonUtil.isNotEmpty(info.getCdCardName())) {
            etName.setText(info.getCdCardName());
        } else {
            etName.setText(info.getName());
        }
        etPhoneNum.setText(info.getPhone());
        // Only study types 0 and 1 move the switch; any other value leaves it in its layout state.
        if (info.getStudyType() == 0) {
            swButton.setChecked(true);
        } else if (info.getStudyType() == 1) {
            swButton.setChecked(false);
        }
        // The ID field prefers getIDCardNumber and falls back to getCardNo when that is empty.
        if (CommonUtil.isNotEmpty(info.getIDCardNumber())) {
            etIdCardNum.setText(info.getIDCardNumber());
        } else {
            etIdCardNum.setText(info.getCardNo());
        }
        etAddress.setText(info.getAddress());
        etGuardianName.setText(info.getFamilyName());
        etGuardianNum.setText(info.getFamilyPhone());
        tvProfession.setText(info.getSpecialtyName());
        tvClassName.setText(info.getClasses());
    }

    /**
     * Finishes the activity as soon as the top bar asks for its left listener, and returns no
     * listener.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @OnClick({R.id.bt_save, R.id.ll_class, R.id.ll_profession})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for START_SELECT_SPECIALTY is handled; a cancelled result
        // leaves the labels unchanged.
        if (requestCode == START_SELECT_SPECIALTY && resultCode == RESULT_OK) {
            specialityBean = (SpecialityBean) data.getSerializableExtra("selectSpecialty");
            if (CommonUtil.isNotEmpty(specialityBean)) {
                tvProfession.setText(specialityBean.getName());
                // The first child of the chosen speciality becomes the class; for children [A, B]
                // the class label shows A and mClassId takes A's id.
                if (CommonUtil.isNotEmpty(specialityBean.getChildren())) {
                    mClassId = specialityBean.getChildren().get(0).getId();
                    mClassName = specialityBean.getChildren().get(0).getName();
                    tvClassName.setText(mClassName);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static speciality value so it does not outlive this screen.
        if (CommonUtil.isNotEmpty(Constant.speciality)) {
            Constant.speciality = null;
        }
    }

    /**
     * Checks the fields in a fixed order: name, profession, class, phone, ID card, guardian name,
     * then guardian phone. It shows a toast for the first field that fails and stops there. Both
     * phone numbers must be non-empty and pass CommonUtil.checkCellphone, and the ID number must
     * pass CommonUtil.isIDCard. The address is the only field sent without a check, so it may be
     * empty.
     */
    private void save() {
        String mName = etName.getText().toString().trim();
        if (CommonUtil.isNullOrEmpty(mName)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
        } else {
            String mProfession = tvProfession.getText().toString().trim();
            if (CommonUtil.isNullOrEmpty(mProfession)) {
                Toast.makeText(this, "专业不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String mClass = tvClassName.getText().toString().trim();
                if (CommonUtil.isNullOrEmpty(mClass)) {
                    Toast.makeText(this, "班级不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    String mPhoneNum = etPhoneNum.getText().toString().trim();
                    if (CommonUtil.isNullOrEmpty(mPhoneNum)) {
                        Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    } else if (!CommonUtil.checkCellphone(mPhoneNum)) {
                        Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    } else {
                        String cardNum = etIdCardNum.getText().toString().trim();
                        if (CommonUtil.isNullOrEmpty(cardNum)) {
                            Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
                        } else if (!CommonUtil.isIDCard(cardNum)) {
                            Toast.makeText(this, "身份证号不合法", Toast.LENGTH_SHORT).show();
                        } else {
                            String mGuardianName = etGuardianName.getText().toString().trim();
                            if (CommonUtil.isNullOrEmpty(mGuardianName)) {
                                Toast.makeText(this, "监护人姓名不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                String mGuardianNum = etGuardianNum.getText().toString().trim();
                                if (CommonUtil.isNullOrEmpty(mGuardianNum)) {
                                    Toast.makeText(this, "监护人电话不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (!CommonUtil.checkCellphone(mGuardianNum)) {
                                        Toast.makeText(this, "监护人电话格式不合法", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The school and user IDs come from SharedPrefrenceUtil,
                                        // not from the form.
                                        StudentInfoUpBean upBean = new StudentInfoUpBean();
                                        upBean.setSchoolID(SharedPrefrenceUtil.getSchoolID(this));
                                        upBean.setUserID(SharedPrefrenceUtil.getUserID(this));
                                        upBean.setStudentID(info.getID());
                                        upBean.setName(mName);
                                        upBean.setPhone(mPhoneNum);
                                        upBean.setStudyType(mStudyType);
                                        upBean.setCardNo(cardNum);
                                        upBean.setAddress(etAddress.getText().toString().trim());
                                        upBean.setFamilyName(mGuardianName);
                                        upBean.setFamilyPhone(mGuardianNum);
                                        upBean.setFamilyID(info.getFamilyID());
                                        // Sex cannot be edited here: it is copied from the record
                                        // when non-empty and sent as null otherwise.
                                        if (CommonUtil.isNotEmpty(info)) {
                                            if (CommonUtil.isNotEmpty(info.getSex())) {
                                                upBean.setSex(info.getSex());
                                            } else {
                                                upBean.setSex(null);
                                            }
                                        } else {
                                            upBean.setSex(null);
                                        }
                                        saveInfo(upBean);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the bean and reads the reply as a ResultObjBase. Success closes the screen. Code -1
     * sets the stored token aging to 0, and any other code passes result.msg to showShortSnack. In
     * every case except success the form stays open with its entries.
     */
    public void saveInfo(StudentInfoUpBean bean) {
        PantoInternetUtils.postResquest(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/TeacherEditStudent", bean, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase result = gson.fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                if (result.isSuccess()) {
                    finish();
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(NewStudentEnrollModifActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {

            }
        });

    }
}
