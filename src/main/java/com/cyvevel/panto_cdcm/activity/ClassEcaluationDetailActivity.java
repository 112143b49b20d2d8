/*
 * Shows the class evaluation form for the class whose ID arrives in the "classID" intent extra. On
 * creation it loads check items and courses from the server. The check items fill an expandable
 * list whose children toggle on tap, and the courses feed a popup picker and the label naming the
 * class in session. Photos are picked into the shared static selectedPhotos list. Submit gathers
 * the IDs of flagged items and uploads them with the chosen course, the trimmed remark and the
 * photos. The init response must arrive before submit, because that is when checkItems and the
 * default course are set.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.AssessmentFatherAdapter;
import com.cyvevel.panto_cdcm.adapter.ClassEcaluationPhotoAdapter;
import com.cyvevel.panto_cdcm.adapter.CoursesListAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.CoursesIndexResult;
import com.cyvevel.panto_cdcm.bean.CoursesResult;
import com.cyvevel.panto_cdcm.bean.IndexResult;
import com.cyvevel.panto_cdcm.bean.IndexUpBean;
import com.cyvevel.panto_cdcm.bean.ParadeIndexResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * Screen for one class's evaluation: it handles its own view clicks and top bar callbacks. The
 * course, the check items and the photo list set here are later read by upData.
 */
public class ClassEcaluationDetailActivity extends BaseActivity implements View.OnClickListener, IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.choose_class)
    RelativeLayout mChooseClass;
    @BindView(R.id.listview)
    ExpandableListView mListview;
    @BindView(R.id.edittext)
    EditText mEdittext;
    @BindView(R.id.submit)
    LinearLayout mSubmit;
    private ResultObjBase<ParadeIndexResult> mResultObjBase;
    @BindView(R.id.tv_parade_index_add)
    TextView mTvParadeIndexAdd;
    @BindView(R.id.rl_parade_index_add)
    RelativeLayout mRlParadeIndexAdd;
    private String mClassID;
    private CoursesResult course;
    @BindView(R.id.gv_parade_index_photo)
    NoScrollGridView mGvParadeIndexPhoto;
    /**
     * Static, so one list is shared by every instance of this screen. The grid adapter, the photo
     * preview and the upload all read this same list, onActivityResult replaces its contents, and
     * onDestroy empties it so the next visit starts blank.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    private ClassEcaluationPhotoAdapter photoAdapter;
    /**
     * Lives in the popup layout, not the activity layout, so ButterKnife does not bind it and
     * initView looks it up by hand.
     */
    NoScrollListview mCoursesList;
    private View view_my_calss;
    private PopupWindow pop;
    private CoursesListAdapter adapter;
    private int mMonth;
    private int mData;
    /**
     * Groups of check items from the init response, or null until that response arrives. Child
     * taps flip the flags on these same objects, and getIndex reads those flags back.
     */
    private List<CoursesIndexResult> checkItems;
    private AssessmentFatherAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_ecaluation_detail);
        ButterKnife.bind(this);

        // Sent both in the load request and in the upload payload.
        mClassID = getIntent().getStringExtra("classID");

//        初始化弹窗
        view_my_calss = getLayoutInflater().inflate(R.layout.curriculum_popupwindow_my_class, null);
        // Must run after the popup layout is inflated, since initView finds the course list inside
        // that view.
        initView();

//        获取当前月份
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January gives 0 and the stored month is 1.
        mMonth = c.get(Calendar.MONTH) + 1;
        mData = c.get(Calendar.DAY_OF_MONTH);
        topBar.setonTopBarClickListener(this);
        mChooseClass.setOnClickListener(this);
        mSubmit.setOnClickListener(this);

        init();

        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Flips the selection flag on the item object itself, so the choice persists in
                // checkItems. notifyDataSetChanged redraws the new state, and returning true marks
                // the click as handled.
                IndexResult indexResult = mAdapter.getChild(groupPosition, childPosition);
                indexResult.setFlag(!indexResult.isFlag());
                mAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    private void initView() {
        mCoursesList = (NoScrollListview) ButterKnife.findById(view_my_calss, R.id.lv_curriculum_my_course);
        // The popup is built once here and reused. Clicking choose_class shows it, and picking a
        // course dismisses it.
        pop = CurriculumPopupUtils.showCenterPop(this, view_my_calss);

        mCoursesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A course picked by hand replaces the one chosen by setPrompt, and the label is
                // rebuilt in the same format.
                course = adapter.getItem(position);
                mTvClass.setText(CommonUtil.getMonthAndDay() + " " + course.getLessons() + course.getTeacher() + "老师正在上" + course.getCourseName() + "课");
                pop.dismiss();
            }
        });

        // The adapter is given the shared list and a limit of 3, the same count the picker is
        // allowed.
        photoAdapter = new ClassEcaluationPhotoAdapter(this, selectedPhotos, 3);
        mGvParadeIndexPhoto.setAdapter(photoAdapter);
        mGvParadeIndexPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the photo count means the cell just past the last photo,
                // which opens the picker. For example, with 2 photos, position 2 opens the picker
                // and positions 0 and 1 open the preview.
                if (position == selectedPhotos.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(ClassEcaluationDetailActivity.this, PhotoPicker.REQUEST_CODE);

                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(ClassEcaluationDetailActivity.this);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:

                finish();
                break;
            case R.id.choose_class:
                // Shows the course popup below the top bar.
                pop.showAsDropDown(topBar);
                break;
            case R.id.submit:
                // A null course means neither setPrompt nor the popup found a course, so nothing
                // is sent.
                if (course == null) {
                    showShortSnack("当前课堂没有老师上课");
                    mTvClass.setText("暂无老师上课");
                } else {
                    // Status 0 with the IDs of every item flagged in checkItems.
                    upData(getIndex(checkItems, 0), 0);
                }
                break;
        }
    }


    /**
     * Builds the payload and uploads it with the current photos. On success it shows the server's
     * message and closes. onError shows a network failure, and the screen stays open.
     */
    public void upData(List<String> Items, int status) {
        if (course != null) {
            IndexUpBean bean = new IndexUpBean();
            bean.setUserID(SharedPrefrenceUtil.getUserID(this));
            // Type 2 matches the "type" parameter init sends when loading the form.
            bean.setType(2);
            bean.setClassID(mClassID);
            bean.setTeacherID(course.getTeacherID());
            bean.setCourseID(course.getCourseID());
            // With a null list the items field is left unset, not set to null.
            if (Items != null) {
                bean.setItems(Items);
            }
            bean.setStatus(status);
            bean.setLessons(course.getLessons());
            bean.setRemark(mEdittext.getText().toString().trim());
            // The photos sent are the current contents of the shared selectedPhotos list.
            PantoInternetUtils.Upload(this, "http://203.0.113.10:7201/api/v1/tour/TourRegisterAdd", bean, selectedPhotos, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    ResultBase resultBase = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                    }.getType());

                    Toast.makeText(ClassEcaluationDetailActivity.this, resultBase.msg, Toast.LENGTH_SHORT).show();

                    finish();
                }

                @Override
                public void onError(String response) {
                    showShortSnack("网络连接失败");
                }
            });
        }
    }

    /**
     * Walks every item of every group. With i == 0 it returns the IDs of flagged items in list
     * order: groups [A on, B off] and [C on] give [A, C]. With i == 1 it clears every flag and
     * returns an empty list. Any other i changes nothing and returns an empty list. coursesIndex
     * and each group's item list must be non-null.
     */
    public List<String> getIndex(List<CoursesIndexResult> coursesIndex, int i) {
        List<String> coursIndex = new ArrayList<>();

        for (CoursesIndexResult coursesIndexResult : coursesIndex) {
            List<IndexResult> coursesIndexResultItems = coursesIndexResult.getItems();
            for (IndexResult coursesIndexResultItem : coursesIndexResultItems) {
                if (i == 1) {
                    coursesIndexResultItem.setFlag(false);
                } else if (i == 0) {
                    if (coursesIndexResultItem.isFlag()) {
                        coursIndex.add(coursesIndexResultItem.getID());
                    }
                }
            }
        }

        return coursIndex;
    }


    private void init() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("classID", mClassID);
        // "2" here matches the type 2 sent in the upload payload.
        map.put("type", "2");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/tour/TourRegister", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                mResultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeIndexResult>>() {
                }.getType());
                // The adapters are built only when the call succeeds and the data is non-empty.
                // Otherwise checkItems and the course list keep their earlier values.
                if (mResultObjBase.isSuccess()) {
                    if (mResultObjBase.isNotNull()) {
                        checkItems = mResultObjBase.data.getCheckItems();
                        mAdapter = new AssessmentFatherAdapter(checkItems, ClassEcaluationDetailActivity.this);
                        mListview.setAdapter(mAdapter);
                        List<CoursesResult> courses = mResultObjBase.data.getCourses();
                        adapter = new CoursesListAdapter(ClassEcaluationDetailActivity.this, courses);
                        mCoursesList.setAdapter(adapter);
                        setPrompt(courses);
                    }
                } else if (mResultObjBase.code == -1) {
                    SharedPrefrenceUtil.saveTokenAging(ClassEcaluationDetailActivity.this, 0);
                    showShortSnack(mResultObjBase.msg);
                } else {

                    showShortSnack(mResultObjBase.msg);
                }
            }

            @Override
            public void onError(String response) {
                // Shows a message only if an earlier response was parsed, and in that case it
                // repeats that response's message.
                if (mResultObjBase != null) {
                    showShortSnack(mResultObjBase.msg);
                }
            }
        });

    }

    /**
     * Picks the course whose getIsLessons() is 1. The loop does not stop at the first match, so
     * the last match wins: for [A=1, B=0, C=1] it picks C. If no course matches, the current
     * course is kept.
     */
    private void setPrompt(List<CoursesResult> courses) {
        if (courses != null) {
            for (CoursesResult course : courses) {
                if (course.getIsLessons() == 1) {
                    this.course = course;
                }
            }
            if (this.course != null) {
                // The loop variable is out of scope here, so course means the field set above.
                mTvClass.setText(CommonUtil.getMonthAndDay() + " " + course.getLessons() + course.getTeacher() + "老师正在上" + course.getCourseName() + "课");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and the preview both return their selection under "SELECTED_PHOTOS", so both
        // are handled the same way.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {


            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The list is cleared, not appended to, because the returned list is the full new
            // selection. Missing data or a missing extra leaves it empty.
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            // A new adapter is made over the same list and set on the grid, so the grid shows the
            // new contents.
            photoAdapter = new ClassEcaluationPhotoAdapter(this, selectedPhotos, 3);
            mGvParadeIndexPhoto.setAdapter(photoAdapter);

        }
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen when the top bar asks for its left listener, and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the static list so photos do not carry over to the next visit.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }
}
