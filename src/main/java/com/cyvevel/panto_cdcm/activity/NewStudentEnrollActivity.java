/*
 * Collects a new student's enrollment details and posts them to a remote registration endpoint.
 * Optional intent extras prefill the form; the student record's specialty ID is matched against a
 * speciality tree, which comes from the static cache in Constant or is fetched from the server and
 * stored there. The chosen speciality's children become the class options: the first child is the
 * default, and a picker can choose another. Saving runs the field checks in order and stops at the
 * first failure; only then is the request sent. The activity finishes after a successful save.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.FlowsBean;
import com.cyvevel.panto_cdcm.bean.FlowsRequestBean;
import com.cyvevel.panto_cdcm.bean.InfoBean;
import com.cyvevel.panto_cdcm.bean.MyInfoBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewStudentEnrollActivity extends BaseActivity  implements IPantoTopBarClickListener ,OnOptionsSelectListener{


    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.sw_button)
    SwitchButton swButton;
    @BindView(R.id.et_id_card_num)
    EditText etIdCardNum;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_guardian_name)
    EditText etGuardianName;
    @BindView(R.id.et_guardian_num)
    EditText etGuardianNum;
    @BindView(R.id.bt_save)
    Button btSave;

    @BindView(R.id.ll_profession)
    LinearLayout llProfession;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    private InfoBean info;
    /**
     * Study type sent on save. The switch listener keeps it in sync: checked gives 0, unchecked
     * gives 1. It stays at 0 if the switch state never changes.
     */
    private int mStudyType;
    private MyInfoBean infoBean;

    /**
     * Names of the current speciality's children, in the same order as getChildren(), so a picker
     * index maps straight back to a child.
     */
    private List<String> nameList;
    private FlowsBean flwos;
    private FlowsRequestBean request;
    private SpecialityBean specialityBean;
    private String mClassId;
    private String mClassName;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Request code used to match the result from SelectSpecialtyActivity in onActivityResult.
     */
    private final int START_SELECT_SPECIALTY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_student_enroll);
        ButterKnife.bind(this);
        topBar.setonTopBarClickListener(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        info = (InfoBean) intent.getSerializableExtra("info");
        flwos = (FlowsBean) intent.getSerializableExtra("flwos");
        request = (FlowsRequestBean) intent.getSerializableExtra("request");

        // The listener is registered before setData runs, so any setChecked call there that
        // changes the switch state also updates mStudyType.
        swButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mStudyType = 0;
                } else {
                    mStudyType = 1;
                }
            }
        });

        // Prefill happens only when an "info" extra was supplied; otherwise the form starts blank.
        if(CommonUtil.isNotEmpty(info)){
            setData();
        }
    }

    private void setData() {
        // Name and ID number each prefer one field and fall back to another: name uses
        // getCdCardName before getName, and the ID uses getIDCardNumber before getCardNo.
        if (CommonUtil.isNotEmpty(info.getCdCardName())) {
            etName.setText(info.getCdCardName());
        } else {
            etName.setText(info.getName());
        }

        etPhoneNum.setText(info.getPhone());
        // A study type other than 0 or 1 leaves the switch as it is.
        if (info.getStudyType() == 0) {
            swButton.setChecked(true);
        } else if (info.getStudyType() == 1) {
            swButton.setChecked(false);
        }

        if(CommonUtil.isNotEmpty(info.getIDCardNumber())){
            etIdCardNum.setText(info.getIDCardNumber());
        }else{
            etIdCardNum.setText(info.getCardNo());
        }
        etAddress.setText(info.getAddress());
        etGuardianName.setText(info.getFamilyName());
        etGuardianNum.setText(info.getFamilyPhone());

        // Speciality lookup needs a non-empty specialty ID; getData and selectClass call equals on
        // it.
        if (CommonUtil.isNotEmpty(info.getSpecialtyID())) {
            getData();
        }


    }

    /**
     * Tapping left closes the screen as a side effect of this call. The null return supplies no
     * listener.
     */
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @OnClick({R.id.bt_save, R.id.ll_profession, R.id.ll_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_profession:
                Intent intent = new Intent(this,SelectSpecialtyActivity.class);
                startActivityForResult(intent,START_SELECT_SPECIALTY);
                break;
            case R.id.ll_class:
                // The class picker opens only after a speciality with children is known. It is
                // rebuilt on every tap so its list matches the current speciality.
                if(CommonUtil.isNotEmpty(specialityBean) && CommonUtil.isNotEmpty(specialityBean.getChildren())){
                    initOptionsPicker();
                    pvNoLinkOptions.setPicker(nameList);
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned speciality replaces the current one and resets the class to its first child.
        // The class label keeps its old text if the new speciality has no children.
        if (requestCode == START_SELECT_SPECIALTY && resultCode == RESULT_OK){
            specialityBean = (SpecialityBean) data.getSerializableExtra("selectSpecialty");
            if (CommonUtil.isNotEmpty(specialityBean)){
                tvProfession.setText(specialityBean.getName());
                if (CommonUtil.isNotEmpty(specialityBean.getChildren())){
                    mClassId = specialityBean.getChildren().get(0).getId();
                    mClassName = specialityBean.getChildren().get(0).getName();
                    tvClassName.setText(mClassName);
                }
            }
        }
    }

    /**
     * Resolves info's specialty ID to a SpecialityBean. The cached tree is used when present;
     * otherwise it is fetched for the stored school ID. Both paths then set the profession label
     * and default the class to the first child.
     */
    public void getData() {
        // 拿到专业
        if (CommonUtil.isNotEmpty(Constant.speciality)) {
            specialityBean = selectClass(info.getSpecialtyID(), Constant.speciality);
            if (CommonUtil.isNotEmpty(specialityBean)) {
                tvProfession.setText(specialityBean.getName());
                if (CommonUtil.isNotEmpty(specialityBean.getChildren())){
                    mClassId = specialityBean.getChildren().get(0).getId();
                    mClassName = specialityBean.getChildren().get(0).getName();
                    tvClassName.setText(mClassName);
                }
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
            PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/SelectSpecialty",
                    map, new PantoOkCallBack() {

                @Override
                public void onSuccess(String response) {
                    ResultBase<SpecialityBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<SpecialityBean>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        if (result.isNotNull()) {
                            // The fetched tree is cached in Constant.speciality for later lookups;
                            // onDestroy clears it again.
                            Constant.speciality = result.data;
                            specialityBean = selectClass(info.getSpecialtyID(),result.data);
                            if (CommonUtil.isNotEmpty(specialityBean)) {
                                tvProfession.setText(specialityBean.getName());
                                if (CommonUtil.isNotEmpty(specialityBean.getChildren())){
                                    mClassId = specialityBean.getChildren().get(0).getId();
                                    mClassName = specialityBean.getChildren().get(0).getName();
                                    tvClassName.setText(mClassName);
                                }
                            }
                        }
                    } else {
                        // Result code -1 resets the stored token aging to 0; any other failure
                        // code shows the server message.
                        if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging(NewStudentEnrollActivity.this,0L);
                        } else {
                            showShortSnack(result.msg);
                        }
                    }
                }

                @Override
                public void onError(String response) {
                    showShortSnack("网络连接失败");
                }
            });
        }
    }

    /**
     * Searches only the second level of the tree, the children of each group, for an ID match;
     * groups themselves are never matched. The break leaves only the inner loop, so a later
     * group's match overwrites an earlier one. For example, with groups A[a1,a2] and B[b1] and id
     * "b1", the result is b1. Null is returned when nothing matches.
     */
    public SpecialityBean selectClass(String id, List<SpecialityBean> speciality) {

        SpecialityBean specialityBean = null;

        for (SpecialityBean group : speciality) {
            List<SpecialityBean> children = group.getChildren();
            if (CommonUtil.isNotEmpty(children)) {
                for (SpecialityBean child : children) {
                    if (id.equals(child.getId())) {
                        specialityBean = child;
                        break;
                    }
                }
            }
        }

        return specialityBean;
    }

    /**
     * Builds the label list from the current speciality's children and a new non-dialog picker
     * with this activity as the selection callback. onViewClicked then loads nameList into it.
     */
    public void initOptionsPicker(){
        nameList = new ArrayList<>();
        for (SpecialityBean bean : specialityBean.getChildren()){
            nameList.add(bean.getName());
        }
        pvNoLinkOptions = new OptionsPickerBuilder(NewStudentEnrollActivity.this,this).isDialog(false)
                .setContentTextSize(18)
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.two_title_color))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .build();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared speciality cache so the next screen refetches it rather than reusing
        // this one's data.
        if (CommonUtil.isNotEmpty(Constant.speciality)){
            Constant.speciality = null;
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 is the position in nameList. Because nameList was built in children order, the
        // same index picks the matching child; for example, position 2 gives the third child's ID
        // and name.
        SpecialityBean selectedClass = specialityBean.getChildren().get(options1);
        mClassId = selectedClass.getId();
        mClassName = selectedClass.getName();
        tvClassName.setText(mClassName);
    }

    /**
     * Checks run in order: name, profession, class, phone (present, then format), ID number
     * (present, then validity), guardian name, guardian phone (present, then format). The first
     * failure shows a toast and returns. Address is never checked and may be sent empty.
     */
    private void save() {
        // 姓名
        String mName = etName.getText().toString().trim();
        if (CommonUtil.isNullOrEmpty(mName)) {
            Toast.makeText(NewStudentEnrollActivity.this,"姓名不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // 专业
        String mProfession = tvProfession.getText().toString().trim();

        if (CommonUtil.isNullOrEmpty(mProfession)){
            Toast.makeText(NewStudentEnrollActivity.this,"专业不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // This local shadows the field; it is used only for the empty check, while the class ID
        // sent comes from the mClassId field.
        String mClassName = tvClassName.getText().toString().trim();
        if (CommonUtil.isNullOrEmpty(mClassName)){
            Toast.makeText(NewStudentEnrollActivity.this,"班级不能为空",Toast.LENGTH_SHORT).show();
            return;
        }


        // 联系方式
        String mPhoneNum = etPhoneNum.getText().toString().trim();

        if (CommonUtil.isNullOrEmpty(mPhoneNum)){
            Toast.makeText(NewStudentEnrollActivity.this,"联系方式不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!CommonUtil.checkCellphone(mPhoneNum)) {
            Toast.makeText(NewStudentEnrollActivity.this,"手机号码格式不正确",Toast.LENGTH_SHORT).show();
            return;
        }


        // 身份证号
        String cardNum = etIdCardNum.getText().toString().trim();

        if (CommonUtil.isNullOrEmpty(cardNum)) {
            Toast.makeText(NewStudentEnrollActivity.this,"身份证号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!CommonUtil.isIDCard(cardNum)){
            Toast.makeText(NewStudentEnrollActivity.this,"身份证号不合法",Toast.LENGTH_SHORT).show();
            return;
        }


        // 监护人姓名
        String mGuardianName = etGuardianName.getText().toString().trim();
        if (CommonUtil.isNullOrEmpty(mGuardianName)) {
            Toast.makeText(NewStudentEnrollActivity.this,"监护人姓名不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // 监护人电话

        String mGuardianNum = etGuardianNum.getText().toString().trim();

        if (CommonUtil.isNullOrEmpty(mGuardianNum)){
            Toast.makeText(NewStudentEnrollActivity.this,"监护人电话不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!CommonUtil.checkCellphone(mGuardianNum)){
            Toast.makeText(NewStudentEnrollActivity.this,"监护人电话格式不合法",Toast.LENGTH_SHORT).show();
            return;
        }

        StudentInfoUpBean bean = new StudentInfoUpBean();

        bean.setSchoolID(SharedPrefrenceUtil.getSchoolID(this));

        bean.setUserID(SharedPrefrenceUtil.getUserID(this));

        bean.setName(mName);

        // Sex is not a form field; it is taken from info when present, and sent as null otherwise.
        if (CommonUtil.isNotEmpty(info)) {
            if (CommonUtil.isNotEmpty(info.getSex())){
                bean.setSex(info.getSex());
            }else {
                bean.setSex(null);
            }

        }else{
            bean.setSex(null);
        }

        // The profession label is only set at the same time as specialityBean, so passing the
        // profession check means a speciality has been chosen.
        bean.setSpecialtyID(specialityBean.getId());

        bean.setClassID(mClassId);

        bean.setPhone(mPhoneNum);

        bean.setStudyType(mStudyType);

        bean.setCardNo(cardNum);

        bean.setAddress(etAddress.getText().toString().trim());

        bean.setFamilyName(mGuardianName);

        bean.setFamilyPhone(mGuardianNum);

        saveInfo(bean);

    }

    /**
     * Posts the assembled record. Success closes the screen, and a failure leaves the form filled
     * so it can be retried.
     */
    public void saveInfo(StudentInfoUpBean bean){

        PantoInternetUtils.postResquest(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/StudentRegister",
                bean, new PantoOkCallBack() {

                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase result = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                        }.getType());
                        if (result.isSuccess()) {
                            finish();
                        } else {
                            // Same handling as the speciality fetch: code -1 zeroes the stored
                            // token aging, and other codes show the server's message.
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(NewStudentEnrollActivity.this,0L);
                            } else {
                                showShortSnack(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        showShortSnack("网络连接失败");
                    }
                });

    }
}
