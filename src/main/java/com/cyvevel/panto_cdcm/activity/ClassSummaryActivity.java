/*
 * Lets the user pick a class, a semester and a month, then opens a student or class status summary
 * for that choice. onCreate creates three popup lists (class, semester, month) before initView
 * wires their click listeners and starts the network loads. The class list is fetched only for the
 * head-teacher role; the moral role picks a class on LeadSelectClassActivity and gets it back in
 * onActivityResult. The choices are held in mClassItem, mSemesteritem and mMonthitem, which
 * startDetail checks before packing class id, name and month into a SummaryStrartBean. The "type"
 * extra sets the title and decides which detail screen opens.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ClassScoreQueryAdapter;
import com.cyvevel.panto_cdcm.adapter.MonthAdapter;
import com.cyvevel.panto_cdcm.adapter.SemesterAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.SemesterBean;
import com.cyvevel.panto_cdcm.bean.SummaryStrartBean;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.List;

/**
 * 汇总界面 班级情况内页
 */
public class ClassSummaryActivity extends BaseActivity implements IPantoTopBarClickListener {


    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_class_summary_class_name)
    TextView tvClassSummaryClassName;
    @BindView(R.id.tv_class_summary_semester)
    TextView tvClassSummarySemester;
    @BindView(R.id.tv_class_summary_month)
    TextView tvClassSummaryMonth;
    @BindView(R.id.bt_class_summary_inquire)
    Button btClassSummaryInquire;
    @BindView(R.id.rl_class_summary)
    RelativeLayout rlClassSummary;
    /**
     * Title text from the launching intent; startDetail compares it against two exact title
     * strings to pick the detail screen.
     */
    private String type;

    private ClassScoreQueryAdapter mClassadapter;
    private SemesterAdapter mSemesterAdapter;
    private MonthAdapter mMonthAdapter;
    PopupWindow mClassPop;
    PopupWindow mSemesterPop;
    PopupWindow mMonthPop;
    private List<String> months;
    View mClassView;
    View mSemesterView;
    View mMonthView;
    private NoScrollListview mLvClass;
    private NoScrollListview mLvSemester;
    private NoScrollListview mLvMonth;
    private List<ClassBean> mClassList;
    private List<SemesterBean> mSemester;
    /**
     * Current selections, filled either by popup clicks, by the current-semester default, or by
     * the class returned from LeadSelectClassActivity; startDetail requires all three to be
     * non-null.
     */
    private ClassBean mClassItem;
    private SemesterBean mSemesteritem;
    private String mMonthitem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_summary);
        ButterKnife.bind(this);
        // Read before initView, which puts it in the top bar.
        type = getIntent().getStringExtra("type");
        // Must run before initView, because initView attaches listeners to mLvClass, mLvSemester
        // and mLvMonth, which only exist after the popup layouts are inflated here.
        initPop();
        initView();
    }

    private void initPop() {
        mClassView = getLayoutInflater().inflate(R.layout.pop_class_summary_class, null);
        mSemesterView = getLayoutInflater().inflate(R.layout.pop_class_summary_semester, null);
        mMonthView = getLayoutInflater().inflate(R.layout.pop_class_summary_month, null);
        // Each list lives inside its own inflated popup view rather than the activity layout, so
        // it is looked up on that view.
        mLvClass = ButterKnife.findById(mClassView, R.id.lv_pop_class_summary_class);
        mLvSemester = ButterKnife.findById(mSemesterView, R.id.lv_pop_class_summary_semester);
        mLvMonth = ButterKnife.findById(mMonthView, R.id.lv_pop_class_summary_month);
        //弹出 班级 对话框 并显示到中间 显示Popupwindow要用showAtLocation,而不是showAsDropDown
        mClassPop = CurriculumPopupUtils.showCenterPop(this, mClassView);
        mSemesterPop = CurriculumPopupUtils.showCenterPop(this, mSemesterView);
        mMonthPop = CurriculumPopupUtils.showCenterPop(this, mMonthView);


    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(type);

        // Only the head-teacher role fills the class popup from the server; the moral role chooses
        // its class on a separate screen, as onViewClicked shows.
        if (Constant.HEADTEACHER == SharedPrefrenceUtil.getRole(this)) {
            getClassNameData();
        }

        //学期信息

        getSemesterInfo();


        mLvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items can only be clicked once getClassNameData has set mClassadapter, so the
                // adapter is present here.
                mClassItem = mClassadapter.getItem(position);
                tvClassSummaryClassName.setText(mClassItem.getClassName());
                mClassPop.dismiss();
            }
        });
        mLvSemester.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changing the semester clears the chosen month and resets its label, so a month
                // from the previous semester cannot be submitted; the month list is then rebuilt
                // from the new semester's months.
                mMonthitem = null;
                tvClassSummaryMonth.setText("请选择月份");
                mSemesteritem = mSemesterAdapter.getItem(position);
                months = mSemesteritem.getMonths();
                mMonthAdapter = new MonthAdapter(ClassSummaryActivity.this, months);
                mLvMonth.setAdapter(mMonthAdapter);
                tvClassSummarySemester.setText(mSemesteritem.getName());
                mSemesterPop.dismiss();
            }
        });
        mLvMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Month items are plain strings, so the label and the value sent on are the same
                // text.
                mMonthitem = mMonthAdapter.getItem(position);
                tvClassSummaryMonth.setText(mMonthitem);
                mMonthPop.dismiss();
            }
        });

    }

    /**
     * Left top-bar button closes the screen at once; null is returned as no listener object is
     * supplied.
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


    /**
     * ButterKnife routes clicks on the three selector labels and the inquire button to this one
     * handler, which branches on the view id.
     */
    @OnClick({R.id.tv_class_summary_class_name, R.id.tv_class_summary_semester, R.id.tv_class_summary_month, R.id.bt_class_summary_inquire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_class_summary_class_name:
                /**
                 * 弹出 班级 对话框 并显示到中间 显示Popupwindow要用showAtLocation,而不是showAsDropDown
                 */
                if (Constant.MORAL == SharedPrefrenceUtil.getRole(ClassSummaryActivity.this)) {
                    Intent intent = new Intent(ClassSummaryActivity.this, LeadSelectClassActivity.class);
                    intent.putExtra("type", "class");
                    startActivityForResult(intent, 3842);
                } else {
                    // Other roles choose from the popup list that getClassNameData fills.
                    mClassPop.showAtLocation(rlClassSummary, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tv_class_summary_semester:


                mSemesterPop.showAtLocation(rlClassSummary, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.tv_class_summary_month:

                // The month list has an adapter only after a current semester was found or a
                // semester was picked.
                mMonthPop.showAtLocation(rlClassSummary, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.bt_class_summary_inquire:
                /**
                 * 学生 和 班级 汇总 详情页面跳转
                 */
                startDetail();

                break;
        }
    }

    /**
     * 学生 和 班级 汇总 详情页面跳转
     */
    private void startDetail() {
        // The checks run in the order class, semester, month; the first missing one shows its
        // prompt and nothing is started.
        if (mClassItem == null) {
            showShortSnack("请选择班级");
            return;
        }
        if(mSemesteritem==null){
            showShortSnack("请选择学期");
            return;
        }
        if (mMonthitem == null) {
            showShortSnack("请选择月份");
            return;
        }

        // Only class id, class name and month go into the bean; the semester serves only to limit
        // which months can be chosen.
        SummaryStrartBean strartBean = new SummaryStrartBean();
        strartBean.setClassId(mClassItem.getClassID());
        strartBean.setClassName(mClassItem.getClassName());
        strartBean.setCurrentMonth(mMonthitem);

        Intent intent = null;

        // A "学生情况汇总" title opens StudentStatusActivity and a "班级情况汇总" title opens
        // ClassStatusActivity.
        if ("学生情况汇总".equals(type)) {
            intent = new Intent(ClassSummaryActivity.this, StudentStatusActivity.class);
        } else if ("班级情况汇总".equals(type)) {
            intent = new Intent(ClassSummaryActivity.this, ClassStatusActivity.class);
        }

        intent.putExtra("obj", strartBean);
        startActivity(intent);
    }

    /**
     * Sends UserID as a GET parameter and parses the reply as ResultBase<ClassBean>; on success
     * with data it replaces the class list and the popup adapter. Failures show the server
     * message, and a network error shows a fixed message.
     */
    public void getClassNameData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(ClassSummaryActivity.this));

        PantoInternetUtils.getRequest(ClassSummaryActivity.this, "http://203.0.113.105:7201/api/v1/Common/TeacherClass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {

                ResultBase<ClassBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<ClassBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mClassList = result.data;
                        mClassadapter = new ClassScoreQueryAdapter(ClassSummaryActivity.this, mClassList);
                        mLvClass.setAdapter(mClassadapter);
                    }
                } else {
                    // A code of -1 also stores 0 through saveTokenAging, besides showing the
                    // message.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(ClassSummaryActivity.this, 0);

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

    /**
     * Sends SchoolID and parses ResultBase<SemesterBean>; the result sets the semester popup list
     * and, if one semester is flagged current, preselects it and its default month.
     */
    public void getSemesterInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));

        PantoInternetUtils.getRequest(ClassSummaryActivity.this, "http://203.0.113.105:7201/api/v1/Common/SelectSemester", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {

                ResultBase<SemesterBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<SemesterBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mSemester = result.data;
                        // The loop does not stop at a match, so the last semester flagged 1 wins:
                        // with flags 0, 1, 1 the third semester is chosen.
                        for (SemesterBean item : mSemester) {
                            if (1 == item.getIsCurrent()) {
                                mSemesteritem = item;
                            }
                        }
                        // With no current semester, nothing is preselected: the semester popup
                        // offers them all.
                        if (mSemesteritem != null) {
                            tvClassSummarySemester.setText(mSemesteritem.getName());
                            months = mSemesteritem.getMonths();
                            // The default month becomes both the selected value and the label, so
                            // once a class is chosen the inquire button works without opening the
                            // semester or month popups.
                            mMonthitem = mSemesteritem.getDefaultMonth();
                            tvClassSummaryMonth.setText(mSemesteritem.getDefaultMonth());
                            mMonthAdapter = new MonthAdapter(ClassSummaryActivity.this, months);
                            mLvMonth.setAdapter(mMonthAdapter);
                        }
                        // The semester list is set whether or not a current semester was found.
                        mSemesterAdapter = new SemesterAdapter(ClassSummaryActivity.this, mSemester);
                        mLvSemester.setAdapter(mSemesterAdapter);
                    }
                } else {
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(ClassSummaryActivity.this, 0);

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3842 with result code 3843 is accepted; any other result, such as
        // leaving the selection screen without choosing, keeps the previous class.
        if (requestCode == 3842 && resultCode == 3843) {
            mClassItem = (ClassBean) data.getSerializableExtra("class");
            tvClassSummaryClassName.setText(mClassItem.getClassName());
        }
    }
}
