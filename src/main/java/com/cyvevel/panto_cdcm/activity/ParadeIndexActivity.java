/*
 * Builds and submits a class tour registration. onCreate reads "classID" from the intent and
 * fetches the class's check items and courses. The course flagged as in session becomes course,
 * which both the header text and the upload need. Photos go through the static selectedPhotos
 * list: a picker result replaces it, the grid shows it, upData uploads it and onDestroy empties
 * it. The top bar's right action calls upData, which sends the flagged check-item IDs, the remark
 * and the photos, and closes the screen when the server reports success.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ParadeIndexAdapter;
import com.cyvevel.panto_cdcm.adapter.ParadeIndexPhotoAdapter;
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
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 巡堂登记：当前课程、检查项、备注、最多3张照片，提交
 */
public class ParadeIndexActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Static, so it outlives any one instance. Each picker result and onDestroy clear it, so a new
     * screen starts without the earlier picks.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    private TopBarView topBar;
    private TextView tvParadeIndexCourse;
    private NoScrollListview lvParadeIndex;
    private EditText etParadeIndexRemark;
    private NoScrollGridView gvParadeIndexPhoto;
    private String classID;
    /**
     * The course in session at fetch time. It stays null when none is flagged, and then submission
     * is refused.
     */
    private CoursesResult course;
    /**
     * The check-item groups from the fetch. upData walks them and reads each item's flag.
     */
    private List<CoursesIndexResult> checkItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parade_index);
        topBar = (TopBarView) findViewById(R.id.top_bar);
        tvParadeIndexCourse = (TextView) findViewById(R.id.tv_parade_index_course);
        lvParadeIndex = (NoScrollListview) findViewById(R.id.lv_parade_index);
        etParadeIndexRemark = (EditText) findViewById(R.id.et_parade_index_remark);
        gvParadeIndexPhoto = (NoScrollGridView) findViewById(R.id.gv_parade_index_photo);
        classID = getIntent().getStringExtra("classID");
        topBar.setonTopBarClickListener(this);
        // The adapter gets the shared list and the value 3, the same count the picker is given
        // below.
        gvParadeIndexPhoto.setAdapter(new ParadeIndexPhotoAdapter(this, selectedPhotos, 3));
        gvParadeIndexPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell whose index equals the photo count opens the picker, and lower indexes
                // preview that photo. With 2 photos, cells 0 and 1 preview and cell 2 picks.
                if (position == selectedPhotos.size()) {
                    // The picker's result returns through onActivityResult under
                    // PhotoPicker.REQUEST_CODE and replaces the whole selection.
                    PhotoPicker.builder()
                            .setPhotoCount(3)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(ParadeIndexActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    // The preview has no delete button, so only picking again changes the
                    // selection.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(ParadeIndexActivity.this);
                }
            }
        });
        // The fetch runs once, after classID is read, because the request needs it.
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // classID is null if the intent had no such extra.
        map.put("classID", classID);
        map.put("type", "1");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/tour/TourRegister", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<ParadeIndexResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeIndexResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        checkItems = result.data.getCheckItems();
                        lvParadeIndex.setAdapter(new ParadeIndexAdapter(ParadeIndexActivity.this, checkItems));
                        // If several courses have getIsLessons() equal to 1, the loop keeps the
                        // last one. If none match, course stays null.
                        if (result.data.getCourses() != null) {
                            for (CoursesResult coursesResult : result.data.getCourses()) {
                                if (coursesResult.getIsLessons() == 1) {
                                    course = coursesResult;
                                }
                            }
                        }
                        if (course != null) {
                            // The text is the month and day, a space, then the lessons value, the
                            // teacher and the course name, all joined with the fixed Chinese
                            // wording.
                            tvParadeIndexCourse.setText(CommonUtil.getMonthAndDay() + " " + course.getLessons() + course.getTeacher() + "老师正在上" + course.getCourseName() + "课");
                        } else {
                            // Without an in-session course, the header shows a fixed no-class
                            // message instead.
                            tvParadeIndexCourse.setText("暂无老师上课");
                        }
                    }
                } else {
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(ParadeIndexActivity.this, 0);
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

    private void upData() {
        // Without a course there is no teacher or course ID to send, so submission stops here with
        // a message.
        if (course == null) {
            showShortSnack("当前课堂没有老师上课");
            return;
        }
        // Collects the IDs of flagged items from every group. Groups [A flagged, B] and [C
        // flagged] give [A, C], and an empty list is sent if nothing is flagged.
        List<String> items = new ArrayList<>();
        for (CoursesIndexResult group : checkItems) {
            for (IndexResult indexResult : group.getItems()) {
                if (indexResult.isFlag()) {
                    items.add(indexResult.getID());
                }
            }
        }
        IndexUpBean bean = new IndexUpBean();
        bean.setUserID(SharedPrefrenceUtil.getUserID(this));
        // Type 1 matches the type used in the fetch. Status is always sent as 0.
        bean.setType(1);
        bean.setClassID(classID);
        bean.setTeacherID(course.getTeacherID());
        bean.setCourseID(course.getCourseID());
        bean.setItems(items);
        bean.setStatus(0);
        bean.setLessons(course.getLessons());
        // The remark is trimmed, so a remark of only whitespace goes up as an empty string.
        bean.setRemark(etParadeIndexRemark.getText().toString().trim());
        // The bean and the file paths in selectedPhotos are sent together in one upload call.
        PantoInternetUtils.Upload(this, "http://203.0.113.10:7201/api/v1/tour/TourRegisterAdd", bean, selectedPhotos, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The server message is shown on both success and failure, but only success closes
                // the screen.
                ResultBase result = new Gson().fromJson(response, ResultBase.class);
                showShortSnack(result.msg);
                if (result.isSuccess()) {
                    finish();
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
        // A cancelled picker or any other request code leaves the selection as it was.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            // Clearing before adding makes the result replace the old selection. A null intent or
            // a missing extra leaves it empty.
            selectedPhotos.clear();
            if (data != null && data.getStringArrayListExtra("SELECTED_PHOTOS") != null) {
                selectedPhotos.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            }
            // A new adapter is set so the grid reflects the replaced list.
            gvParadeIndexPhoto.setAdapter(new ParadeIndexPhotoAdapter(this, selectedPhotos, 3));
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The top bar's right action is the submit trigger; it returns null rather than a
        // listener.
        upData();
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the shared static list here means the next instance of this screen starts with
        // no photos.
        selectedPhotos.clear();
    }
}
