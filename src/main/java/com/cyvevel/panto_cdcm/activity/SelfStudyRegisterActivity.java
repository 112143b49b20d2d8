/*
 * Shows the attendance roster for one self-study session and lets the user record each student's
 * attendance status, either one at a time or in a batch, through a remote service. onCreate reads
 * the intent, fills the header, attaches the search watcher and sends a GET whose response
 * supplies the status options and the students. Three lists feed the grid: students (the full
 * roster), studentsSelect (uncommitted students in batch mode) and searchStudents (name matches),
 * and isAll decides which list the grid and item taps index. In normal mode a tap opens a popup
 * that posts that student's status at once; in batch mode a tap only sets the status and the
 * selection locally, and the commit button posts every selected student together.
 */
package com.cyvevel.panto_cdcm.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.DisciplineStudentAdapter;
import com.cyvevel.panto_cdcm.adapter.StudentStatusAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.AttendanceSelfStudyClassResult;
import com.cyvevel.panto_cdcm.bean.CurriculumUpStatusBean;
import com.cyvevel.panto_cdcm.bean.DisciplineResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.StatusResult;
import com.cyvevel.panto_cdcm.bean.StatusUp;
import com.cyvevel.panto_cdcm.bean.StudentsResult;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfStudyRegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.rl_discipline)
    RelativeLayout rlDiscipline;
    @BindView(R.id.tv_discipline_lesson)
    TextView tvDisciplineLesson;
    @BindView(R.id.tv_discipline_course_name)
    TextView tvDisciplineCourseName;
    @BindView(R.id.gv_discipline_student)
    GridView gvDisciplineStudent;
    @BindView(R.id.et_discipline_search)
    EditText mSearch;
    @BindView(R.id.tv_discipline_cancel)
    TextView tvDisciplineCancel;
    @BindView(R.id.tv_discipline_select_all)
    TextView tvDisciplineSelectAll;
    @BindView(R.id.tv_discipline_commit)
    TextView tvDisciplineCommit;
    @BindView(R.id.ll_discipline_select)
    LinearLayout llDisciplineSelect;

    /**
     * Full roster from the last successful fetch. studentsSelect and searchStudents are filled
     * with these same objects, so status, selection and commit flags set through any of the lists
     * are visible through all of them.
     */
    private List<StudentsResult> students;

    /**
     * One popup window is created per open, but every one wraps the single mStatusView inflated in
     * onCreate, so its grid and buttons are shared between both modes.
     */
    private PopupWindow mStatusPop;
    private View mStatusView;
    private NoScrollGridView mGvStatus;
    private RelativeLayout mRlCancel;
    private RelativeLayout mCertain;

    /**
     * Status options from the fetch; their isDefault flag marks the highlighted option and is
     * rewritten each time a popup opens or an option is tapped.
     */
    private List<StatusResult> status;
    private DisciplineStudentAdapter studentAdapter;
    /**
     * True while batch mode is shown; item taps, the search watcher and the adapters all branch on
     * it.
     */
    private boolean isAll;
    private AttendanceSelfStudyClassResult mClassResult;
    /**
     * Created on the first batch-mode click and rebuilt on every later one, so it holds only
     * students whose isCommit is 0 at that moment.
     */
    private ArrayList<StudentsResult> studentsSelect;

    /**
     * State of the select-all toggle, reset to false on cancel and after a successful batch
     * commit.
     */
    private boolean isSelect;
    private String mType;
    private LinearLayout mSelect;
    private List<StudentsResult> searchStudents;

    /**
     * Sent as classID and courseID on every request; see initIntent for how it is chosen.
     */
    private String classID;
    private int type;
    private String mUpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate so it applies to this activity's
        // opening transition.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discipline);
        mStatusView = getLayoutInflater().inflate(R.layout.discipline_popupwindow_status, null);
        ButterKnife.bind(this);
        // Looked up inside the popup view, so mSelect and llDisciplineSelect are different views
        // even though they share one ID.
        mGvStatus = (NoScrollGridView) ButterKnife.findById(mStatusView, R.id.gv_discipline_status);
        mRlCancel = (RelativeLayout) ButterKnife.findById(mStatusView, R.id.rl_disciplin_cancel);
        mCertain = (RelativeLayout) ButterKnife.findById(mStatusView, R.id.rl_disciplin_certain);
        mSelect = (LinearLayout) ButterKnife.findById(mStatusView, R.id.ll_discipline_select);

        // initIntent must run first, because initView and getNetData read type, mClassResult and
        // classID, which it sets.
        initIntent();
        initView();
        initSearch();
        getNetData();
    }

    private void initIntent() {
        // Defaults to -1 when the extra is missing; type 3 takes the record's own ID, other values
        // take its class ID.
        type = getIntent().getIntExtra("type", -1);
        // The extra keyed "classID" carries the whole result object, not a bare ID.
        mClassResult = (AttendanceSelfStudyClassResult) getIntent().getSerializableExtra("classID");
        if (3 == type) {
            classID = mClassResult.getID();
        } else {
            classID = mClassResult.getClassID();
        }
        // Both path suffixes are appended to the shared API base for the GET and the POSTs.
        mType = "Attendance/Situation";
        mUpType = "Attendance/SetSituation";


    }

    private void initSearch() {
        mSearch.addTextChangedListener(watcher);
    }

    /**
     * Title and counts come from the intent object; the actual count is later replaced by a count
     * of committed students after each successful post.
     */
    private void initView() {
        initTitle();
        if(3 == type){
            tvTitleBarTitle.setText(mClassResult.getName());
        }else {
            tvTitleBarTitle.setText(mClassResult.getClassName());
        }
        tvDisciplineLesson.setText("应到" + mClassResult.getShouldCount() + "人");
        tvDisciplineCourseName.setText("实到" + mClassResult.getActualCount() + "人");
    }

    private void initTitle() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawable, null, null, null);
        tvTitleBarTitle.setTextColor(Color.WHITE);
        tvTitleBarBack.setTextSize(40);
        tvTitleBarTitle.getPaint().setFakeBoldText(true);
        tvTitleBarRight.setTextColor(Color.WHITE);

    }

    /**
     * 获取网络数据
     */
    public void getNetData() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("classID", classID);
        map.put("type", type + "");
        // Query parameters are the stored user ID, classID and type as text. The response fills
        // status and students and builds the normal-mode grid.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/" + mType, map, new PantoOkCallBack() {

            @Override
            public void onSuccess(String response) {
                ResultObjBase<DisciplineResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<DisciplineResult>>() {
                }.getType());
                // A success with empty data leaves the lists and the grid as they were, and the
                // batch label is not set.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        DisciplineResult data = result.data;
                        status = data.Status;
                        students = data.Students;
                        initData();
                        tvTitleBarRight.setText("批量");
                        studentAdapter = new DisciplineStudentAdapter(SelfStudyRegisterActivity.this, students);
                        gvDisciplineStudent.setAdapter(studentAdapter);
                    }
                } else if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(SelfStudyRegisterActivity.this, 0L);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Nested scan that gives each student the ID of the status whose name equals the student's
        // status name; with 30 students and 5 options it makes 150 comparisons. A student with no
        // matching name keeps the ID it arrived with.
        for (int i = 0; i < students.size(); i++) {
            for (StatusResult statu : status) {
                if (students.get(i).getStatusName().equals(statu.getName())) {
                    students.get(i).setStatusID(statu.getID());
                }
            }
        }
    }

    @OnClick({R.id.tv_title_bar_back, R.id.tv_title_bar_right, R.id.tv_discipline_cancel, R.id.tv_discipline_select_all, R.id.tv_discipline_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_back:
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            // Enters batch mode: e.g. 30 students with 12 committed leaves 18 in studentsSelect.
            case R.id.tv_title_bar_right:
                llDisciplineSelect.setVisibility(View.VISIBLE);
                if (studentsSelect == null) {
                    studentsSelect = new ArrayList<>();
                }
                studentsSelect.clear();
                for (StudentsResult student : students) {
                    if (student.getIsCommit() == 0) {
                        studentsSelect.add(student);
                    }
                }
                // With search text present, the current matches are narrowed to uncommitted ones
                // and the grid shows them instead of studentsSelect.
                if (mSearch.getText().toString().trim() != null && !TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                    List<StudentsResult> temp = new ArrayList<>();
                    for (StudentsResult searchStudent : searchStudents) {
                        if (searchStudent.getIsCommit() == 0) {
                            temp.add(searchStudent);
                        }
                    }
                    searchStudents = temp;
                    studentAdapter = new DisciplineStudentAdapter(SelfStudyRegisterActivity.this, searchStudents);
                } else {
                    studentAdapter = new DisciplineStudentAdapter(SelfStudyRegisterActivity.this, studentsSelect);
                }

                studentAdapter.setIsShow(true);
                gvDisciplineStudent.setAdapter(studentAdapter);
                // Set after the adapter so later taps and text changes index studentsSelect or
                // searchStudents.
                isAll = true;
                break;
            case R.id.tv_discipline_cancel:
                for (StudentsResult student : students) {
                    student.setSelect(false);
                }
                // Clearing the text fires the watcher while isAll is still true; the adapter it
                // sets up is replaced by the one built on the next line.
                mSearch.setText("");
                studentAdapter = new DisciplineStudentAdapter(SelfStudyRegisterActivity.this, students);
                studentAdapter.setIsShow(false);
                gvDisciplineStudent.setAdapter(studentAdapter);
                isAll = false;
                llDisciplineSelect.setVisibility(View.GONE);
                tvDisciplineSelectAll.setText("全选");
                isSelect = false;
                studentsSelect.clear();
                break;
            // Walks studentsSelect, not the filtered list, so students hidden by a search are
            // toggled as well; the label text switches between the two captions.
            case R.id.tv_discipline_select_all:
                if (isSelect) {
                    for (StudentsResult studentsResult : studentsSelect) {
                        studentsResult.setSelect(false);
                    }
                    tvDisciplineSelectAll.setText("全选");
                    isSelect = false;
                } else {
                    for (StudentsResult studentsResult : studentsSelect) {
                        studentsResult.setSelect(true);
                    }
                    tvDisciplineSelectAll.setText("取消全选");
                    isSelect = true;
                }

                studentAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_discipline_commit:
                upAllStatus();
                break;
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String search = s.toString().trim();
            // searchStudents is emptied on every change and rebuilt from the current text, so it
            // never keeps earlier matches.
            if (searchStudents == null) {
                searchStudents = new ArrayList<>();
            }
            searchStudents.clear();
            // In batch mode only uncommitted students are searched, and each non-matching one is
            // deselected so a commit made while filtering leaves it out unless it is reselected
            // later.
            if (isAll) {
                if (search == null || TextUtils.isEmpty(search)) {

                    studentAdapter = new DisciplineStudentAdapter(SelfStudyRegisterActivity.this, studentsSelect);
                    studentAdapter.setIsShow(true);

                } else {
                    if (studentsSelect != null && studentsSelect.size() > 0) {
                        for (StudentsResult student : studentsSelect) {
                            // String.contains is a case-sensitive substring test: searching "Li"
                            // matches "Li Na" but not "li na".
                            if (student.getStudentName().contains(search)) {
                                searchStudents.add(student);
                            } else {
                                student.setSelect(false);
                            }
                        }
                    }

                    studentAdapter = new DisciplineStudentAdapter(SelfStudyRegisterActivity.this, searchStudents);
                    studentAdapter.setIsShow(true);
                }
                gvDisciplineStudent.setAdapter(studentAdapter);

            } else {
                // Normal mode filters the full roster and shows the adapter without the batch
                // flag.
                if (search == null || TextUtils.isEmpty(search)) {

                    studentAdapter = new DisciplineStudentAdapter(SelfStudyRegisterActivity.this, students);

                } else {
                    if (students != null && students.size() > 0) {
                        if (students != null && students.size() > 0) {
                            for (StudentsResult student : students) {
                                if (student.getStudentName().contains(search)) {
                                    searchStudents.add(student);
                                }
                            }
                        }
                    }

                    studentAdapter = new DisciplineStudentAdapter(SelfStudyRegisterActivity.this, searchStudents);
                }
                gvDisciplineStudent.setAdapter(studentAdapter);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 上传所有信息的点击事件
     */
    private void upAllStatus() {
        // Builds a single request for every student in studentsSelect whose select flag is set,
        // each paired with that student's current status ID.
        CurriculumUpStatusBean bean = new CurriculumUpStatusBean();
        bean.setCourseID(classID);
        bean.setType(type);
        bean.setDate(CommonUtil.getCurrentDateString(null));
        bean.setUserID(SharedPrefrenceUtil.getUserID(this));
        final ArrayList<StatusUp> statusUps = new ArrayList<>();
        for (StudentsResult studentsResult : studentsSelect) {
            if (studentsResult.isSelect()) {
                StatusUp statusUp = new StatusUp();
                statusUp.setStudentID(studentsResult.getStudentID());
                statusUp.setStatusID(studentsResult.getStatusID());
                statusUps.add(statusUp);
            }
        }

        // Nothing selected means no request, only a prompt.
        if (statusUps.size() == 0) {
            showShortSnack("请选择学生");
        } else {
            bean.setStatus(statusUps);

            PantoInternetUtils.postResquest(this, "http://203.0.113.10:7201/api/v1/" + mUpType, bean, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    // Marks each sent student as committed by matching student IDs against the
                    // upload list, and clears the select flag on every student in studentsSelect.
                    int temp = 0;
                    for (StudentsResult studentsResult : studentsSelect) {
                        for (StatusUp statusUp : statusUps) {
                            if (studentsResult.getStudentID().equals(statusUp.getStudentID())) {
                                studentsResult.setIsCommit(1);
                            }
                        }
                        studentsResult.setSelect(false);
                    }
                    // The actual count is recounted over the whole roster: 12 committed before
                    // plus 5 just sent gives 17.
                    for (int i = 0; i < students.size(); i++) {
                        if (students.get(i).getIsCommit() == 1) {
                            temp++;
                        }
                    }
                    // Returns to normal mode the same way cancel does, clearing the search text too.
                    mSearch.setText("");
                    studentAdapter = new DisciplineStudentAdapter(SelfStudyRegisterActivity.this, students);
                    studentAdapter.setIsShow(false);
                    gvDisciplineStudent.setAdapter(studentAdapter);
                    isAll = false;
                    llDisciplineSelect.setVisibility(View.GONE);
                    tvDisciplineSelectAll.setText("全选");
                    isSelect = false;
                    studentsSelect.clear();
                    showShortSnack("提交成功");
                    tvDisciplineCourseName.setText("实到" + temp + "人");


                }

                @Override
                public void onError(String response) {
                    showShortSnack("网络连接失败");
                }
            });
        }
    }

    /**
     * The position indexes whichever list the grid currently shows, so this choice must mirror the
     * adapter choice made in the batch button and the watcher.
     */
    @OnItemClick({R.id.gv_discipline_student})
    public void onItemClick(int position) {
        // Batch mode only edits the status locally; normal mode opens the popup that posts
        // straight away.
        if (isAll) {
            if (mSearch.getText().toString().trim() != null && !TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                StudentsResult studentsResult = searchStudents.get(position);
                showStatusPop(studentsResult);
            } else {
                StudentsResult studentsResult = studentsSelect.get(position);
                showStatusPop(studentsResult);
            }
        } else {
            if (mSearch.getText().toString().trim() != null && !TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                StudentsResult studentsResult = searchStudents.get(position);
                showUpStatus(studentsResult);
            } else {
                StudentsResult studentsResult = students.get(position);
                showUpStatus(studentsResult);
            }
        }
    }

    private void showUpStatus(StudentsResult student) {
        // The mSelect row is made visible here and hidden in batch mode.
        mStatusPop = CurriculumPopupUtils.showCenterPop(this, mStatusView);
        upStatus(student);
        mSelect.setVisibility(View.VISIBLE);
        mStatusPop.showAtLocation(rlDiscipline, Gravity.CENTER, 0, 0);
    }

    private void upStatus(final StudentsResult student) {
        // Highlights the option whose name equals the student's current status name; if none
        // matches, nothing is highlighted.
        for (StatusResult statu : status) {
            if (student.getStatusName().equals(statu.getName())) {
                statu.setIsDefault(1);
            } else {
                statu.setIsDefault(0);
            }
        }
        final StudentStatusAdapter statusAdapter = new StudentStatusAdapter(this, status);

        mGvStatus.setAdapter(statusAdapter);
        // A tap moves the highlight only; the student is not changed until the confirm button is
        // pressed.
        mGvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < status.size(); i++) {
                    if (i == position) {
                        status.get(i).setIsDefault(1);
                    } else {
                        status.get(i).setIsDefault(0);
                    }
                }
                statusAdapter.notifyDataSetChanged();
            }
        });

        // The highlighted status is copied onto the student before upload, and put back if the
        // request fails. If none is highlighted, the student keeps its previous status.
        mCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String oldStatusID = student.getStatusID();
                final String oldStatusName = student.getStatusName();
                for (StatusResult statu : status) {
                    if (statu.getIsDefault() == 1) {
                        student.setStatusID(statu.getID());
                        student.setStatusName(statu.getName());
                    }

                }
                CurriculumUpStatusBean bean = new CurriculumUpStatusBean();
                bean.setCourseID(classID);
                bean.setType(type);
                bean.setDate(CommonUtil.getCurrentDateString(null));
                bean.setUserID(SharedPrefrenceUtil.getUserID(SelfStudyRegisterActivity.this));
                // The upload list holds just this one student.
                ArrayList<StatusUp> statusUps = new ArrayList<>();
                StatusUp statusUp = new StatusUp();
                statusUp.setStatusID(student.getStatusID());
                statusUp.setStudentID(student.getStudentID());
                statusUps.add(statusUp);
                bean.setStatus(statusUps);
                PantoInternetUtils.postResquest(SelfStudyRegisterActivity.this, "http://203.0.113.10:7201/api/v1/" + mUpType, bean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The counted label is refreshed with the same recount used after a batch
                        // commit.
                        student.setIsCommit(1);
                        studentAdapter.notifyDataSetChanged();
                        mStatusPop.dismiss();
                        showShortSnack("提交成功");
                        int temp = 0;
                        for (int i = 0; i < students.size(); i++) {
                            if (students.get(i).getIsCommit() == 1) {
                                temp++;
                            }
                        }
                        tvDisciplineCourseName.setText("实到" + temp + "人");
                    }

                    @Override
                    public void onError(String response) {
                        // Restores the status saved before the request so the grid keeps showing
                        // the last accepted value.
                        student.setStatusID(oldStatusID);
                        student.setStatusName(oldStatusName);
                        mStatusPop.dismiss();
                        showShortSnack("网络连接失败");
                    }
                });
            }
        });
        // Cancel only dismisses; highlight changes stay on the status list and the student is left
        // untouched.
        mRlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusPop.dismiss();
            }
        });
    }

    /**
     * Batch-mode popup: picking an option applies it at once, with no confirm step.
     */
    private void showStatusPop(StudentsResult student) {
        mStatusPop = CurriculumPopupUtils.showCenterPop(this, mStatusView);
        fillingStatusData(student);
        mSelect.setVisibility(View.GONE);
        mStatusPop.showAtLocation(rlDiscipline, Gravity.CENTER, 0, 0);
    }

    private void fillingStatusData(final StudentsResult student) {
        for (StatusResult statu : status) {
            if (student.getStatusName().equals(statu.getName())) {
                statu.setIsDefault(1);
            } else {
                statu.setIsDefault(0);
            }
        }
        final StudentStatusAdapter statusAdapter = new StudentStatusAdapter(this, status);

        mGvStatus.setAdapter(statusAdapter);
        mGvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one option is highlighted after a tap, the one at the tapped position.
                for (int i = 0; i < status.size(); i++) {
                    if (i == position) {
                        status.get(i).setIsDefault(1);
                    } else {
                        status.get(i).setIsDefault(0);
                    }
                }
                StatusResult statusResult = status.get(position);
                // The chosen status is copied onto the student and the student is selected, so
                // upAllStatus will include it; nothing is posted here.
                student.setStatusID(statusResult.getID());
                student.setStatusName(statusResult.getName());
                student.setSelect(true);
                statusAdapter.notifyDataSetChanged();
                // The student grid is refreshed too, so the new status and the selection show
                // before the popup closes.
                studentAdapter.notifyDataSetChanged();
                mStatusPop.dismiss();

            }
        });


    }


}
