/*
 * Shows a course's students in a grid and lets the user set each student's status for one record
 * kind: discipline, attendance or seatwork, picked from the "Type" intent extra. onCreate reads
 * the intent, fills the header, attaches the search watcher, then fetches the status list and
 * students, which fill the status and students fields. In single mode (isAll false), tapping a
 * student opens a popup whose confirm button posts that one student at once. In batch mode (isAll
 * true), the grid is narrowed to uncommitted students, taps only pick a status locally, and the
 * commit button posts every selected student together. The search text filters whichever list the
 * current mode shows, and grid positions are mapped back through the same list choice in
 * onItemClick.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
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
import com.cyvevel.panto_cdcm.bean.CourseResult;
import com.cyvevel.panto_cdcm.bean.CurriculumUpStatusBean;
import com.cyvevel.panto_cdcm.bean.DisciplineResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.StatusResult;
import com.cyvevel.panto_cdcm.bean.StatusUp;
import com.cyvevel.panto_cdcm.bean.StudentsResult;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课堂纪律执行类
 */

public class DisciplineActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_discipline_lesson)
    TextView tvDisciplineLesson;
    @BindView(R.id.tv_discipline_course_name)
    TextView tvDisciplineCourseName;
    @BindView(R.id.gv_discipline_student)
    GridView gvDisciplineStudent;
    @BindView(R.id.rl_discipline)
    RelativeLayout rlDiscipline;
    @BindView(R.id.tv_discipline_select_all)
    TextView tvDisciplineSelectAll;
    @BindView(R.id.tv_discipline_cancel)
    TextView tvDisciplineCancel;
    @BindView(R.id.tv_discipline_commit)
    TextView tvDisciplineCommit;
    @BindView(R.id.et_discipline_search)
    EditText mSearch;
    @BindView(R.id.ll_discipline_select)
    LinearLayout llDisciplineSelect;

    /**
     * Status options from the server; their isDefault flags are reused as the popup's
     * current-selection marker and are rewritten each time a popup opens.
     */
    private List<StatusResult> status;
    private List<StudentsResult> students;
    /**
     * Filtered list shared by the watcher, the batch button and onItemClick; whenever the search
     * text is non-empty, grid positions index into this list.
     */
    private List<StudentsResult> searchStudents;
    /**
     * One inflated popup layout reused by every popup; each popup opening rebinds its grid adapter
     * and click listeners.
     */
    private View mStatusView;
    private NoScrollGridView mGvStatus;
    private PopupWindow mStatusPop;
    private RelativeLayout mRlCancel;
    private RelativeLayout mCertain;
    private DisciplineStudentAdapter studentAdapter;
    private CourseResult course;
    /**
     * State of the select-all toggle in batch mode; it decides whether the next tap selects or
     * clears.
     */
    private boolean isSelect;
    /**
     * Batch-mode flag; it decides which list the grid shows and what a tap on a student does.
     */
    private boolean isAll;
    /**
     * Uncommitted students captured when batch mode opens; created lazily on the first batch click
     * and cleared on cancel or after a commit.
     */
    private ArrayList<StudentsResult> studentsSelect;
    private LinearLayout mSelect;
    /**
     * Path suffixes appended to the base API URL: mType for the fetch, mUpType for every post.
     */
    private String mType;
    private String mUpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The slide-in animation is set before super.onCreate and pairs with the slide-out used by
        // the back button.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discipline);
        // The popup layout is inflated with no parent before binding; its views are looked up with
        // findById because ButterKnife.bind(this) binds only the activity's own content view.
        mStatusView = getLayoutInflater().inflate(R.layout.discipline_popupwindow_status, null);
        ButterKnife.bind(this);
        mGvStatus = ButterKnife.findById(mStatusView, R.id.gv_discipline_status);
        mRlCancel = ButterKnife.findById(mStatusView, R.id.rl_disciplin_cancel);
        mCertain = ButterKnife.findById(mStatusView, R.id.rl_disciplin_certain);
        mSelect = ButterKnife.findById(mStatusView, R.id.ll_discipline_select);
        // Order matters: initIntent must run first because initView reads course and getNetData
        // reads course and mType.
        initIntent();
        initView();
        initSearch();
        getNetData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        course = (CourseResult) intent.getSerializableExtra("courseID");
        String type = intent.getStringExtra("Type");
        // A missing or unknown Type falls back to the discipline endpoints; for example
        // "attendance" selects classschedule/Attendance for fetching and
        // classschedule/SetAttendance for posting.
        if ("discipline".equals(type)){
            mType = "classschedule/discipline";
            mUpType = "classschedule/setdiscipline";
        } else if ("attendance".equals(type)){
            mType = "classschedule/Attendance";
            mUpType = "classschedule/SetAttendance";
        } else if ("score".equals(type)){
            mType = "classschedule/Seatwork";
            mUpType = "classschedule/SetSeatwork";
        } else {
            mType = "classschedule/discipline";
            mUpType = "classschedule/setdiscipline";
        }
    }

    /**
     * 搜索
     */
    private void initSearch() {
        mSearch.addTextChangedListener(watcher);

    }

    /**
     * 初始化赋值
     */
    private void initView() {
        initTitle();
        // Builds a lesson range from the start lesson and the count: start 3 with count 2 gives
        // lessons 3 to 4, while a count of 1 or less prints only the start lesson.
        if (course.getLessonsCnt() > 1) {
            tvDisciplineLesson.setText("第" + course.getLessons() + "-" + (course.getLessons() + course.getLessonsCnt() - 1) + "节");
        } else {
            tvDisciplineLesson.setText("第" + course.getLessons() + "节");
        }
        tvDisciplineCourseName.setText(course.getCourse());
    }

    /**
     * 初始化头部
     */
    private void initTitle() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        // setCompoundDrawables draws only within bounds already set on the drawable, so the bounds
        // come from its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawable, null, null, null);


        tvTitleBarTitle.setTextColor(Color.WHITE);
        tvTitleBarBack.setTextSize(40);
        tvTitleBarTitle.setText(course.getClassName());
        tvTitleBarTitle.getPaint().setFakeBoldText(true);
        tvTitleBarRight.setTextColor(Color.WHITE);
    }


    /**
     * 网络获取数据
     */
    public void getNetData() {
        // The fetch sends the stored user ID and the course ID as query parameters.
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("courseID", course.getCourseID());
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/" + mType, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<DisciplineResult> result = gson.fromJson(response, new TypeToken<ResultObjBase<DisciplineResult>>() {
                }.getType());
                // Only a successful response that carries data fills the lists; the batch button
                // gets its label only at that point.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        DisciplineResult data = result.data;
                        status = data.Status;
                        students = data.Students;
                        initData();
                        tvTitleBarRight.setText("批量");
                        // The adapter wraps the students list itself, so status or flag changes on
                        // its elements show after notifyDataSetChanged.
                        studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, students);
                        gvDisciplineStudent.setAdapter(studentAdapter);
                    }
                } else {
                    // Code -1 shows the server message and also stores 0 through saveTokenAging;
                    // any other failure code only shows the message.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(DisciplineActivity.this, 0);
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
     * 前台自己赋值
     */
    private void initData() {
        // The server gives each student a status name, but posts send a status ID, so each
        // student's name is matched against every status. A student whose name matches none keeps
        // its existing ID; if several statuses share a name, the last one in the list wins.
        for (int i = 0; i < students.size(); i++) {
            for (StatusResult statu : status) {
                if (students.get(i).getStatusName().equals(statu.getName())) {
                    students.get(i).setStatusID(statu.getID());
                }
            }
        }
    }

    /**
     * 批量事件
     */
    @OnClick({R.id.tv_title_bar_back, R.id.tv_title_bar_right, R.id.tv_discipline_select_all, R.id.tv_discipline_cancel, R.id.tv_discipline_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_back:// 关闭
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.tv_title_bar_right: // 显示单选框
                // Shows the batch bar and rebuilds studentsSelect from students whose isCommit is
                // 0; for example, 30 students with 5 committed leaves 25.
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
                // With a search active, searchStudents is trimmed to uncommitted students as well,
                // so the grid positions and onItemClick index the same list.
                if (mSearch.getText().toString().trim() != null && !TextUtils.isEmpty(mSearch.getText().toString().trim())) {
                    List<StudentsResult> temp = new ArrayList<>();
                    for (StudentsResult student : searchStudents) {
                        if (student.getIsCommit() == 0) {
                            temp.add(student);
                        }
                    }
                    searchStudents = temp;
                    studentAdapter = new DisciplineStudentAdapter(this, searchStudents);
                } else {
                    studentAdapter = new DisciplineStudentAdapter(this, studentsSelect);
                }
                studentAdapter.setIsShow(true);
                gvDisciplineStudent.setAdapter(studentAdapter);
                // Setting isAll makes later taps open the batch popup and later search input
                // filter studentsSelect instead of students.
                isAll = true;
                break;
            case R.id.tv_discipline_select_all: // 全选
                // Toggles the select flag on all of studentsSelect, including students hidden by
                // the current search, then redraws the current adapter.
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
            case R.id.tv_discipline_cancel://取消
                // Clears every selection and the search text. setText fires the watcher while
                // isAll is still true, so the watcher first builds a batch adapter; the lines
                // after it replace that adapter with the full list with checkboxes hidden, and
                // only then leave batch mode.
                for (StudentsResult student : students) {
                    student.setSelect(false);
                }
                mSearch.setText("");
                studentAdapter = new DisciplineStudentAdapter(this, students);
                studentAdapter.setIsShow(false);
                gvDisciplineStudent.setAdapter(studentAdapter);
                isAll = false;
                llDisciplineSelect.setVisibility(View.GONE);
                tvDisciplineSelectAll.setText("全选");
                isSelect = false;
                studentsSelect.clear();
                break;
            case R.id.tv_discipline_commit: // 提交
                upAllStatus();
                break;
        }
    }

    /**
     * 批量修改状态
     */
    private void upAllStatus() {
        // Collects each selected student from studentsSelect as a StatusUp carrying that student's
        // current status ID; with none selected, a message is shown and no request is sent.
        CurriculumUpStatusBean bean = new CurriculumUpStatusBean();
        bean.setCourseID(course.getCourseID());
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
        if (statusUps.size() == 0) {
            showShortSnack("请选择学生");
        } else {
            bean.setStatus(statusUps);
            PantoInternetUtils.postResquest(this, "http://203.0.113.10:7201/api/v1/" + mUpType, bean, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    // Marks the sent students as committed so the next batch run leaves them out,
                    // then clears every selection and the search text, as cancel does, and returns
                    // to the full list.
                    for (StudentsResult studentsResult : studentsSelect) {
                        // Students are matched to the sent entries by student ID; a student not in
                        // the post keeps its commit flag but is still deselected.
                        for (StatusUp statusUp : statusUps) {
                            if (studentsResult.getStudentID().equals(statusUp.getStudentID())) {
                                studentsResult.setIsCommit(1);
                            }
                        }
                        studentsResult.setSelect(false);
                    }
                    // As in cancel, clearing the text runs the watcher while isAll is still true,
                    // and its adapter is then replaced by the full-list adapter.
                    mSearch.setText("");
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, students);
                    studentAdapter.setIsShow(false);
                    gvDisciplineStudent.setAdapter(studentAdapter);
                    isAll = false;
                    llDisciplineSelect.setVisibility(View.GONE);
                    tvDisciplineSelectAll.setText("全选");
                    isSelect = false;
                    studentsSelect.clear();
                    showShortSnack("提交成功");
                }

                @Override
                public void onError(String response) {
                    showShortSnack("网络连接失败");
                }
            });
        }
    }

    /**
     * GridView点击事件
     *
     * @param position
     */
    @OnItemClick(R.id.gv_discipline_student)
    public void onItemClick(int position) {
        // The position must index the list that the watcher or the batch button installed:
        // searchStudents while text is present, otherwise studentsSelect in batch mode or students
        // in single mode.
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

    /**
     * 显示弹框
     *
     * @param student
     */
    private void showUpStatus(final StudentsResult student) {
        // Single-mode popup: the status grid and confirm/cancel handlers are prepared before the
        // popup is shown centred over the root layout.
        mStatusPop = CurriculumPopupUtils.showCenterPop(this, mStatusView);
        upStatus(student);
        // The popup's select bar is shown here and hidden in the batch popup, where tapping a
        // status applies it at once.
        mSelect.setVisibility(View.VISIBLE);
        mStatusPop.showAtLocation(rlDiscipline, Gravity.CENTER, 0, 0);
    }

    /**
     * 修改状态
     *
     * @param student
     */
    private void upStatus(final StudentsResult student) {
        // Preselects the student's current status by matching names, clearing the flag on every
        // other status.
        for (StatusResult statu : status) {
            if (student.getStatusName().equals(statu.getName())) {
                statu.setIsDefault(1);
            } else {
                statu.setIsDefault(0);
            }
        }
        final StudentStatusAdapter statusAdapter = new StudentStatusAdapter(this, status);
        mGvStatus.setAdapter(statusAdapter);

        // A tap only moves the isDefault flag to the tapped status; nothing changes on the student
        // until confirm.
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

        // The confirm listener is replaced on each opening, so it always acts on the student
        // passed to this call.
        mCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last status flagged isDefault 1 wins; the student's status is changed
                // locally before the request is sent, and put back if it fails.
                final String oldStatusID = student.getStatusID();
                final String oldStatusName = student.getStatusName();
                // If no status is flagged, for example when the student's name matched none and
                // nothing was tapped, the student keeps its old ID and that is what gets posted.
                for (StatusResult statu : status) {
                    if (statu.getIsDefault() == 1) {
                        student.setStatusID(statu.getID());
                        student.setStatusName(statu.getName());
                    }
                }
                final CurriculumUpStatusBean bean = new CurriculumUpStatusBean();
                bean.setCourseID(course.getCourseID());
                bean.setUserID(SharedPrefrenceUtil.getUserID(DisciplineActivity.this));
                ArrayList<StatusUp> statusUps = new ArrayList<>();
                StatusUp statusUp = new StatusUp();
                statusUp.setStatusID(student.getStatusID());
                statusUp.setStudentID(student.getStudentID());
                statusUps.add(statusUp);
                bean.setStatus(statusUps);
                // Posts a list holding only this one student to the same endpoint the batch commit
                // uses.
                PantoInternetUtils.postResquest(DisciplineActivity.this, "http://203.0.113.10:7201/api/v1/" + mUpType, bean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Only a successful post marks the student as committed; on error the
                        // popup closes and the student's previous status is restored.
                        student.setIsCommit(1);
                        // Redraws the student grid so the new status and commit flag show.
                        studentAdapter.notifyDataSetChanged();
                        mStatusPop.dismiss();
                        showShortSnack("提交成功");
                    }

                    @Override
                    public void onError(String response) {
                        student.setStatusID(oldStatusID);
                        student.setStatusName(oldStatusName);
                        mStatusPop.dismiss();
                        showShortSnack("网络连接失败");
                    }
                });
            }
        });
        // Cancel only closes the popup; the student is untouched because its status changes only
        // on confirm, and the isDefault flags are rebuilt on the next opening.
        mRlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusPop.dismiss();
            }
        });
    }

    /**
     * 显示弹框
     *
     * @param student
     */
    private void showStatusPop(final StudentsResult student) {
        mStatusPop = CurriculumPopupUtils.showCenterPop(this, mStatusView);
        fillingStatusData(student);
        mSelect.setVisibility(View.GONE);
        mStatusPop.showAtLocation(rlDiscipline, Gravity.CENTER, 0, 0);
    }


    /**
     * 填充数据
     *
     * @param student
     */
    private void fillingStatusData(final StudentsResult student) {
        // Batch popup: preselects the student's current status by name in the same way as the
        // single-mode popup.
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
                for (int i = 0; i < status.size(); i++) {
                    if (i == position) {
                        status.get(i).setIsDefault(1);
                    } else {
                        status.get(i).setIsDefault(0);
                    }
                }
                // Applies the tapped status to the student locally and marks it selected so
                // upAllStatus includes it; no request is sent here. Both grids are redrawn before
                // the popup closes.
                StatusResult statusResult = status.get(position);
                student.setStatusID(statusResult.getID());
                student.setStatusName(statusResult.getName());
                student.setSelect(true);
                statusAdapter.notifyDataSetChanged();
                studentAdapter.notifyDataSetChanged();
                mStatusPop.dismiss();
            }
        });

    }

    /**
     * 搜索监听事件
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each text change empties and rebuilds searchStudents and installs a fresh adapter,
            // so the grid always matches the current text and mode.
            String search = s.toString().trim();
            if (searchStudents == null) {
                searchStudents = new ArrayList<>();
            }
            searchStudents.clear();
            // In batch mode the filter runs over studentsSelect by name substring, and
            // non-matching students are deselected, so a commit sends only visible selections;
            // searching "A" among "AB" and "C" shows "AB" and deselects "C".
            if (isAll) {
                if (search != null && !TextUtils.isEmpty(search)) {
                    if (studentsSelect != null && studentsSelect.size() > 0) {
                        for (StudentsResult student : studentsSelect) {
                            if (student.getStudentName().contains(search)) {
                                searchStudents.add(student);
                            } else {
                                student.setSelect(false);
                            }
                        }
                    }
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, searchStudents);
                    studentAdapter.setIsShow(true);
                } else {
                    // Empty text in batch mode shows all of studentsSelect again with checkboxes
                    // visible.
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, studentsSelect);
                    studentAdapter.setIsShow(true);
                }
                gvDisciplineStudent.setAdapter(studentAdapter);
            } else {
                // In single mode the filter runs over the full students list by name substring,
                // and no selection flags are touched.
                if (search != null && !TextUtils.isEmpty(search)) {
                    if (students != null && students.size() > 0) {
                        if (students != null && students.size() > 0) {
                            for (StudentsResult student : students) {
                                if (student.getStudentName().contains(search)) {
                                    searchStudents.add(student);
                                }
                            }
                        }
                    }
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, searchStudents);
                } else {
                    // Empty text in single mode restores the full student list.
                    studentAdapter = new DisciplineStudentAdapter(DisciplineActivity.this, students);
                }
                gvDisciplineStudent.setAdapter(studentAdapter);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
