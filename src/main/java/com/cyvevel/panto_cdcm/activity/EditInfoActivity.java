/*
 * Shows a form where a user fills in personal and family details, then validates the entries and
 * uploads them to the server. The screen is pre-filled from the NewMyInfoBean passed in the
 * launching intent. Filling it in also starts three dictionary requests, whose item lists feed one
 * shared options picker. The `type` field records which of four selections the picker is currently
 * serving, so onViewClicked must set it before showing the picker and onOptionsSelect reads it
 * afterwards. Saving checks the fields in a fixed order and stops at the first failure with a
 * snackbar message. Only a fully valid form is posted, and a successful post closes the activity.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.NewMyInfoBean;
import com.cyvevel.panto_cdcm.bean.NewMyInfoUpBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.UserTypeBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;

/** 补充个人信息的界面 */
public class EditInfoActivity extends BaseActivity implements IPantoTopBarClickListener, OnOptionsSelectListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.rl_select_status)
    LinearLayout rlSelectStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_health)
    LinearLayout llHealth;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    @BindView(R.id.ev_contact_num)
    EditText evContactNum;
    @BindView(R.id.ev_school_name)
    EditText evSchoolName;
    @BindView(R.id.et_home_address)
    EditText etHomeAddress;
    @BindView(R.id.ev_home_phone)
    EditText evHomePhone;
    @BindView(R.id.ev_police)
    EditText evPolice;
    @BindView(R.id.ev_address)
    EditText evAddress;
    @BindView(R.id.ev_name_one)
    EditText evNameOne;
    @BindView(R.id.ll_bind_one)
    LinearLayout llBindOne;
    @BindView(R.id.tv_bind_one)
    TextView tvBindOne;
    @BindView(R.id.rb_yes_one)
    RadioButton rbYesOne;
    @BindView(R.id.rb_no_one)
    RadioButton rbNoOne;
    @BindView(R.id.ev_phone_num_one)
    EditText evPhoneNumOne;
    @BindView(R.id.ev_name_two)
    EditText evNameTwo;
    @BindView(R.id.ll_bind_two)
    LinearLayout llBindTwo;
    @BindView(R.id.tv_bind_two)
    TextView tvBindTwo;
    @BindView(R.id.rb_yes_two)
    RadioButton rbYesTwo;
    @BindView(R.id.rb_no_two)
    RadioButton rbNoTwo;
    @BindView(R.id.ev_phone_num_two)
    EditText evPhoneNumTwo;
    @BindView(R.id.ev_ticket_num)
    EditText evTicketNum;
    @BindView(R.id.et_candidate_num)
    EditText etCandidateNum;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * -1 means no choice has been made yet, and save refuses to continue while either value is
     * still -1. The values come from the bean in setData or from the radio-button clicks.
     */
    int mGuardian1 = -1, mGuardian2 = -1; // 是否为监护人

    /**
     * Set from the "edit" intent extra and may be null. save also reads the family IDs and the
     * recruit type from it.
     */
    private NewMyInfoBean info;

    /**
     * Assigned in onViewClicked just before the picker opens, so that onOptionsSelect knows which
     * of userType1..4 should receive the chosen item.
     */
    int type;  //1 政治面貌  2健康状况 3与家庭成员1间的关系  4与家庭成员2间的关系
    /**
     * A single picker reused for all four selections. setPicker replaces its items each time it is
     * opened.
     */
    private OptionsPickerView<String> pvNoLinkOptions;
    /**
     * Dictionary items for political status, health status and family relation, filled
     * asynchronously by getZZMM. Index i here matches index i of the corresponding nameList,
     * because sortOut keeps the order.
     */
    private ArrayList<UserTypeBean> userTypeBeen1;
    private ArrayList<UserTypeBean> userTypeBeen2;
    private ArrayList<UserTypeBean> userTypeBeen3;
    /**
     * Text-only copies of the dictionary lists, used as the picker's display items.
     */
    private ArrayList<String> nameList1;
    private ArrayList<String> nameList2;
    private ArrayList<String> nameList3;
    /**
     * The current selection for political status, health status, relation one and relation two.
     * Each starts empty, so save's text/value checks prompt the user until the field is filled
     * from the bean or the picker.
     */
    private UserTypeBean userType1 = new UserTypeBean();
    private UserTypeBean userType2 = new UserTypeBean();
    private UserTypeBean userType3 = new UserTypeBean();
    private UserTypeBean userType4 = new UserTypeBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        // Must run after setContentView and before initData, because initView and setData write to
        // the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // If the intent has no "edit" extra, info stays null.
        info = (NewMyInfoBean) getIntent().getSerializableExtra("edit");
        initView();
    }


    private void initView() {
        topBar.setonTopBarClickListener(this);

        // setData is the only place that requests the dictionaries, so without a bean the picker
        // lists are never loaded.
        if (CommonUtil.isNotEmpty(info)) {
            setData(info);
        }
        // The picker is built right away. The dictionary callbacks arrive later, and their lists
        // are only read when a field is tapped.
        initOptionsPicker();
    }

    private void setData(NewMyInfoBean info) {
        // Copies both the display text and the code, so save can submit the existing code even if
        // the user never reopens the picker.
        userType1.setText(info.getPoliticalStationName());
        userType1.setValue(info.getPoliticalStation());
        tvStatus.setText(info.getPoliticalStationName());

        userType2.setText(info.getHealthStatusName());
        userType2.setValue(info.getHealthStatus());
        tvHealth.setText(info.getHealthStatusName());

        evContactNum.setText(info.getPhone());
        evSchoolName.setText(info.getSchoolTag());
        etHomeAddress.setText(info.getNowaddress());
        evHomePhone.setText(info.getHomePhone());
        evPolice.setText(info.getStationHouse());
        evAddress.setText(info.getCensusAddress());
        evNameOne.setText(info.getFamilyName1());

        userType3.setText(info.getRelationName1());
        userType3.setValue(info.getRelation1());
        tvBindOne.setText(info.getRelationName1());

        // Null check before unboxing the Integer. A value other than 0 or 1 is still stored in
        // mGuardian1, but it checks neither radio button.
        if (null != info.getIsGuardian1()) {
            int isGuardian1 = info.getIsGuardian1();
            mGuardian1 = isGuardian1;
            if (0 == isGuardian1) {
                rbNoOne.setChecked(true);
            } else if (1 == isGuardian1) {
                rbYesOne.setChecked(true);
            }
        }


        evPhoneNumOne.setText(info.getFamilyPhone1());
        evNameTwo.setText(info.getFamilyName2());


        userType4.setText(info.getRelationName2());
        userType4.setValue(info.getRelation2());
        tvBindTwo.setText(info.getRelationName2());

        // Same handling as guardian one, applied to the second family member's radio buttons and
        // mGuardian2.
        if (null != info.getIsGuardian2()) {
            int isGuardian2 = info.getIsGuardian2();
            mGuardian2 = isGuardian2;
            if (0 == isGuardian2) {
                rbNoTwo.setChecked(true);
            } else if (1 == isGuardian2) {
                rbYesTwo.setChecked(true);
            }
        }


        evPhoneNumTwo.setText(info.getFamilyPhone2());
        evTicketNum.setText(info.getExamCardNo());
        etCandidateNum.setText(info.getExamineeNo());
        // The score is shown only when greater than 0, so a stored score of 0 leaves the field
        // blank.
        if (0 <  info.getExamTotalScore()) {
            etScore.setText(info.getExamTotalScore() + "");
        }
        // Three independent requests whose callbacks may arrive in any order. Each callback fills
        // only the list that matches its type code.
        getZZMM("ZZMM");
        getZZMM("JKZK");
        getZZMM("XSJTGX");
    }

    /** 获取字典数据  ZZMM 政治面貌 JKZK 健康状况 XSJTGX 家庭成员关系*/
    public void getZZMM(final String type) {
        // The school ID from shared preferences and the dictionary type code are sent as the
        // request parameters.
        HashMap<String, String> map = new HashMap<>();
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(EditInfoActivity.this));
        map.put("TypeCode", type);
        PantoInternetUtils.getRequest(EditInfoActivity.this, "http://203.0.113.10:7201/api/v1/Common/SelectDataDictionary", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Parses the response into a ResultBase of UserTypeBean. Its data is then cast to
                // ArrayList for the picker lists.
                ResultBase<UserTypeBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<UserTypeBean>>() {}.getType());
                if (result.isSuccess()) {
                    // On success with no data, the lists keep their earlier value, which is null
                    // on first load.
                    if (result.isNotNull()) {
                        if ("ZZMM".equals(type)) {
                            userTypeBeen1 = (ArrayList<UserTypeBean>) result.data;
                            nameList1 = sortOut(userTypeBeen1);
                            // getZZMM is called only from setData, which runs only when info is
                            // non-empty, so info is set here.
                            String politicalStationName = info.getPoliticalStationName();
                            if (CommonUtil.isNullOrEmpty(politicalStationName)) {  // 没有政治面貌时，默认选中 ZZMM001
                                // The loop does not break, so if several items carry that code,
                                // the last match is the one kept.
                                for (UserTypeBean userTypeBean : userTypeBeen1) {
                                    if ("ZZMM001".equals(userTypeBean.getValue())) {
                                        userType1.setText(userTypeBean.getText());
                                        userType1.setValue(userTypeBean.getValue());
                                        tvStatus.setText(userTypeBean.getText());
                                    }
                                }
                            }

                        } else if ("JKZK".equals(type)) {
                            userTypeBeen2 = (ArrayList<UserTypeBean>) result.data;
                            nameList2 = sortOut(userTypeBeen2);
                        } else if ("XSJTGX".equals(type)) {
                            userTypeBeen3 = (ArrayList<UserTypeBean>) result.data;
                            nameList3 = sortOut(userTypeBeen3);
                        }
                    }

                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(EditInfoActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * Collects getText of each item in the same order, so a picker index maps straight back to the
     * source list. An empty input returns an empty list.
     */
    public ArrayList<String> sortOut(ArrayList<UserTypeBean> list) {
        ArrayList<String> nameList = new ArrayList<>();
        for (UserTypeBean userTypeBean : list) {
            nameList.add(userTypeBean.getText());
        }
        return nameList;
    }

    public void initOptionsPicker() {
        // Passes this activity as the select listener, so every picker choice arrives in
        // onOptionsSelect.
        pvNoLinkOptions = new OptionsPickerBuilder(this, this)
                .isDialog(false)
                .setContentTextSize(18)
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.two_title_color))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .build();

    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only options1 is used, because the picker is given a single column. Example: with type 3
        // and options1 = 2, userType3 becomes userTypeBeen3.get(2) and tvBindOne shows its text.
        switch (type) {
            case 1:
                // The selection object is replaced by the list element itself, so its text and
                // value always come from one dictionary item.
                userType1 = userTypeBeen1.get(options1);
                tvStatus.setText(userType1.getText());
                break;
            case 2:
                userType2 = userTypeBeen2.get(options1);
                tvHealth.setText(userType2.getText());
                break;
            case 3:
                userType3 = userTypeBeen3.get(options1);
                tvBindOne.setText(userType3.getText());
                break;
            case 4:
                // Relation two reads from the same relation list as relation one, matching the
                // nameList3 that onViewClicked gives the picker for both.
                userType4 = userTypeBeen3.get(options1);
                tvBindTwo.setText(userType4.getText());
                break;
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen as soon as the top bar asks for the left listener, and returns null
        // instead of a listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    /**
     * Radio clicks update mGuardian1/2 directly. The checked states set in setData have already
     * written those fields there.
     */
    @OnClick({R.id.rl_select_status, R.id.ll_health, R.id.ll_bind_one, R.id.rb_yes_one, R.id.rb_no_one, R.id.ll_bind_two, R.id.rb_yes_two, R.id.rb_no_two, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_status:   //1政治面貌
                type = 1;
                // The items must be set before show, so that the picker lists the entries for the
                // field that was tapped.
                pvNoLinkOptions.setPicker(nameList1);
                pvNoLinkOptions.show();
                break;
            case R.id.ll_health:    // 2健康状况
                type = 2;
                pvNoLinkOptions.setPicker(nameList2);
                pvNoLinkOptions.show();
                break;

            case R.id.ll_bind_one:   //3 与家庭成员间的关系
                type = 3;
                pvNoLinkOptions.setPicker(nameList3);
                pvNoLinkOptions.show();

                break;
            case R.id.rb_yes_one:   // 是监护人
                mGuardian1 = 1;
                break;
            case R.id.rb_no_one:    // 不是监护人
                mGuardian1 = 0;
                break;

            case R.id.ll_bind_two:   // 与家庭成员间的关系
                type = 4;
                pvNoLinkOptions.setPicker(nameList3);
                pvNoLinkOptions.show();
                break;
            case R.id.rb_yes_two:   // 是监护人
                mGuardian2 = 1;
                break;
            case R.id.rb_no_two:    // 不是监护人
                mGuardian2 = 0;
                break;

            case R.id.bt_save:  // 保存
                save();
                break;
        }
    }

    private void save() {
        NewMyInfoUpBean upBean = new NewMyInfoUpBean();
        upBean.setUserID(SharedPrefrenceUtil.getUserID(EditInfoActivity.this));
        upBean.setSchoolID(SharedPrefrenceUtil.getSchoolID(EditInfoActivity.this));

        // Political status and health status are checked through nested ifs, so their failure
        // messages appear in the outer else branches. All later fields use early returns instead.
        if (CommonUtil.isNotEmpty(userType1.getText()) && CommonUtil.isNotEmpty(userType1.getValue())) {
            upBean.setPoliticalStation(userType1.getValue());   // 政治面貌

            if (CommonUtil.isNotEmpty(userType2.getText()) && CommonUtil.isNotEmpty(userType2.getValue())) {
                upBean.setHealthStatus(userType2.getValue());   // 健康状况

                String contactNum = evContactNum.getText().toString();  // 联系电话
                // An empty contact number stops the save. A non-empty one must also pass the
                // cellphone check before it is stored.
                if (CommonUtil.isNullOrEmpty(contactNum)) {
                    showShortSnack("请填写联系电话");
                    return;
                }
                if (CommonUtil.isNotEmpty(contactNum)) {
                    if (!CommonUtil.checkCellphone(contactNum)) {
                        showShortSnack("手机号码格式不正确");
                        return;
                    }
                    upBean.setPhone(contactNum);
                }

                String schoolName = evSchoolName.getText().toString();    // 毕业学校
                if (CommonUtil.isNotEmpty(schoolName)) {
                    upBean.setSchoolTag(schoolName);
                } else {
                    showShortSnack("请填写毕业学校");
                    return;
                }
                String nowAddress = etHomeAddress.getText().toString();   // 家庭现住址
                if (CommonUtil.isNotEmpty(nowAddress)) {
                    upBean.setNowaddress(nowAddress);
                } else {
                    showShortSnack("请填写家庭现住址");
                    return;
                }
                String homePhone = evHomePhone.getText().toString();   // 家庭电话
                // Home phone is optional: an empty value is skipped, and a non-empty one must pass
                // either the fixed-line or the cellphone check.
                if (CommonUtil.isNotEmpty(homePhone)) {
                    boolean fixedPhone = CommonUtil.isFixedPhone(homePhone);
                    boolean cellphone = CommonUtil.checkCellphone(homePhone);
                    if (!fixedPhone && !cellphone) {
                        showShortSnack("电话号码格式不正确");
                        return;
                    }
                    upBean.setHomePhone(homePhone);
                }


                String police = evPolice.getText().toString();    // 所属派出所
                if (CommonUtil.isNotEmpty(police)) {
                    upBean.setStationHouse(police);
                } else {
                    showShortSnack("请填写所属派出所");
                    return;
                }
                String address = evAddress.getText().toString();    // 户籍地址
                if (CommonUtil.isNotEmpty(address)) {
                    upBean.setCensusAddress(address);
                } else {
                    showShortSnack("请填写户籍地址");
                    return;
                }
                // Family IDs are copied unchanged from the incoming bean, so the upload refers to
                // the same family records it was loaded from.
                upBean.setFamilyID1(info.getFamilyID1());
                String nameOne = evNameOne.getText().toString();    // 与家庭成员的姓名
                if (CommonUtil.isNotEmpty(nameOne)) {
                    upBean.setFamilyName1(nameOne);
                } else {
                    showShortSnack("请填写家庭成员姓名");
                    return;
                }
                if (CommonUtil.isNotEmpty(userType3.getText()) && CommonUtil.isNotEmpty(userType3.getValue())) {
                    upBean.setRelation1(userType3.getValue());   // 与家庭成员间的关系
                } else {
                    showShortSnack("请选择与家庭成员之间的关系");
                    return;
                }
                // -1 means neither radio button has been chosen for this member.
                if (-1 == mGuardian1) {
                    showShortSnack("请选择是否为监护人");
                    return;
                }
                upBean.setIsGuardian1(mGuardian1);   // 是否监护人
                String phoneOne = evPhoneNumOne.getText().toString();   // 联系电话
                if (CommonUtil.isNotEmpty(phoneOne)) {
                    boolean fixedPhone = CommonUtil.isFixedPhone(phoneOne);
                    boolean cellphone = CommonUtil.checkCellphone(phoneOne);
                    if (!fixedPhone && !cellphone) {
                        showShortSnack("电话号码格式不正确");
                        return;
                    }
                    upBean.setFamilyPhone1(phoneOne);
                } else {
                    showShortSnack("请填写联系电话");
                    return;
                }
                // The second family member goes through the same steps as the first: ID copied
                // from the bean, name required, relation required, guardian choice required, phone
                // required and checked.
                upBean.setFamilyID2(info.getFamilyID2());

                String nameTwo = evNameTwo.getText().toString();    // 与家庭成员的姓名
                if (CommonUtil.isNotEmpty(nameTwo)) {
                    upBean.setFamilyName2(nameTwo);
                } else {
                    showShortSnack("请填写家庭成员姓名");
                    return;
                }
                if (CommonUtil.isNotEmpty(userType4.getText()) && CommonUtil.isNotEmpty(userType4.getValue())) {
                    upBean.setRelation2(userType4.getValue());   // 与家庭成员间的关系
                } else {
                    showShortSnack("请选择与家庭成员之间的关系");
                    return;
                }
                if (-1 == mGuardian2) {
                    showShortSnack("请选择是否为监护人");
                    return;
                }
                upBean.setIsGuardian2(mGuardian2);   // 是否监护人
                String phoneTwo = evPhoneNumTwo.getText().toString();   // 联系电话
                if (CommonUtil.isNotEmpty(phoneTwo)) {
                    boolean fixedPhone = CommonUtil.isFixedPhone(phoneTwo);
                    boolean cellphone = CommonUtil.checkCellphone(phoneTwo);
                    if (!fixedPhone && !cellphone) {
                        showShortSnack("电话号码格式不正确");
                        return;
                    }
                    upBean.setFamilyPhone2(phoneTwo);
                } else {
                    showShortSnack("请填写联系电话");
                    return;
                }
                String tickeNum = evTicketNum.getText().toString();   // 准考证号
                // Recruit type 0 makes the ticket number, candidate number and score mandatory.
                // For other types these may be empty, yet the ticket and candidate values are
                // still set, even as empty strings.
                if (0 == info.getRecruitStudentType()) {  // 统一招生
                    if (CommonUtil.isNullOrEmpty(tickeNum)) {
                        showShortSnack("统一招生学生请填写准考证号");
                        return;
                    }
                }

                upBean.setExamCardNo(tickeNum);

                String cand = etCandidateNum.getText().toString();   // 考生号
                if (0 == info.getRecruitStudentType()) {  // 统一招生
                    if (CommonUtil.isNullOrEmpty(cand)) {
                        showShortSnack("统一招生学生请填写考生号");
                        return;
                    }
                }

                upBean.setExamineeNo(cand);
                String score = etScore.getText().toString();    // 考试分数
                if (0 == info.getRecruitStudentType()) {  // 统一招生
                    if (CommonUtil.isNullOrEmpty(score)) {
                        showShortSnack("统一招生学生请填考试分数");
                        return;
                    }
                }

                // The score is set only when text is present, being parsed as a float. An empty
                // score is left unset on the upload bean.
                if (CommonUtil.isNotEmpty(score)) {
                    upBean.setExamTotalScore(Float.parseFloat(score));
                }
                // Reached only after every check has passed, so the posted bean carries every
                // required field.
                upData(upBean);
            } else {
                showShortSnack("请选择健康状况");
            }
        } else {
            showShortSnack("请选择政治面貌");
        }

    }

    private void upData(NewMyInfoUpBean upBean) {
        // Posts the bean to the student-info update endpoint. Success closes the screen, and the
        // -1 handling matches the dictionary requests.
        PantoInternetUtils.postResquest(EditInfoActivity.this, "http://203.0.113.10:7201/api/v1/RecruitStudent/StudentInfoUpdate", upBean, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Parsed as a raw ResultBase, because only the success flag, code and msg are
                // read.
                ResultBase result = new Gson().fromJson(response, new TypeToken<ResultBase>() {}.getType());
                if (result.isSuccess()) {
                    finish();
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(EditInfoActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                // Unlike the dictionary requests, a failed upload is reported to the user, and the
                // form stays open for another attempt.
                showShortSnack("网络连接失败");
            }
        });

    }
}
