/*
 * Records an award title for one student, with a date, remark and up to three photos. On creation
 * it loads the available titles into data, and the title row can offer them only after that load
 * succeeds. The student picker and photo picker answer through onActivityResult into fields and
 * the static selectPhoto list. The top bar's right button runs upLoad, which requires a student
 * and a title before posting a form map plus the photo paths. selectPhoto is shared with the grid
 * adapter and cleared in onDestroy.
 */
package com.cyvevel.panto_cdcm.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.PhotoStudentAppraisingAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassTitleResult;
import com.cyvevel.panto_cdcm.bean.ContactUsers;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 学生评优登记：学生、评优称号、时间、备注、图片
 */
public class CreateStudentAppraisingActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Static list of photo paths shared with the grid adapter; every picker or preview result
     * replaces it entirely.
     */
    public static ArrayList<String> selectPhoto = new ArrayList<>();

    private TextView tvHeadTeacherName;
    private TextView tvHeadTeacherExamination;
    private TextView tvHeadTeacherTime;
    private EditText etHeadTeacherMark;
    private NoScrollGridView ngvHeadTeacherSelectPhoto;
    /**
     * Titles from getAppraisingList; null until that request succeeds, which keeps the title row
     * inert.
     */
    private List<ClassTitleResult> data;
    /**
     * One student per record: each new pick replaces the previous one.
     */
    private ContactUsers studentSelect;
    /**
     * Chosen title; its id is sent as TitleID.
     */
    private ClassTitleResult selectTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_student_appraising);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        tvHeadTeacherName = (TextView) findViewById(R.id.tv_head_teacher_name);
        tvHeadTeacherExamination = (TextView) findViewById(R.id.tv_head_teacher_examination);
        tvHeadTeacherTime = (TextView) findViewById(R.id.tv_head_teacher_time);
        etHeadTeacherMark = (EditText) findViewById(R.id.et_head_teacher_mark);
        ngvHeadTeacherSelectPhoto = (NoScrollGridView) findViewById(R.id.ngv_head_teacher_select_photo);
        // Defaults to today's date until the date dialog changes it.
        tvHeadTeacherTime.setText(CommonUtil.getCurrentDateString(null));
        ngvHeadTeacherSelectPhoto.setAdapter(new PhotoStudentAppraisingAdapter(this, selectPhoto, 3));
        ngvHeadTeacherSelectPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index selectPhoto.size() is the add cell that opens the picker; lower indexes
                // open a preview at that photo. With one photo, index 1 picks and index 0
                // previews.
                if (position == selectPhoto.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(CreateStudentAppraisingActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectPhoto)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(CreateStudentAppraisingActivity.this);
                }
            }
        });
        findViewById(R.id.ll_head_teacher_students).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateStudentAppraisingActivity.this, StudentContactActivity.class);
                intent.putExtra("type", "createAppraising");
                // Request code 3841 is matched in onActivityResult together with result code
                // 61457.
                startActivityForResult(intent, 3841);
            }
        });
        findViewById(R.id.ll_head_teacher_examination).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the titles load, or if loading failed, a tap does nothing.
                if (data == null) {
                    return;
                }
                // Dialog entries follow the list order, so the tapped index maps straight back
                // into data.
                String[] names = new String[data.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = data.get(i).getName();
                }
                new AlertDialog.Builder(CreateStudentAppraisingActivity.this)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectTitle = data.get(which);
                                tvHeadTeacherExamination.setText(selectTitle.getName());
                            }
                        })
                        .show();
            }
        });
        findViewById(R.id.ll_head_teacher_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(CreateStudentAppraisingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1; month and day are not
                        // zero-padded.
                        tvHeadTeacherTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // The titles are requested once per creation, with no retry on failure.
        getAppraisingList();
    }

    /**
     * Requests titles of type "1" for the current user and keeps them in data on success.
     */
    public void getAppraisingList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefrenceUtil.getUserID(this));
        params.put("type", "1");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Moral/SelectTitle", params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // A TypeToken is used so the generic data field is parsed as ClassTitleResult
                // items.
                ResultBase<ClassTitleResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<ClassTitleResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    data = result.data;
                } else {
                    // Code -1 resets the stored token aging to 0 before the message is shown.
                    if (result.code == -1) {
                        SharedPrefrenceUtil.saveTokenAging(CreateStudentAppraisingActivity.this, 0);
                    }
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                // On failure data stays null, so the title row stays inert.
                showShortSnack("网络连接失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3841 && resultCode == 61457) {
            // Replaces the current student and updates the name label.
            studentSelect = (ContactUsers) data.getSerializableExtra("student");
            tvHeadTeacherName.setText(studentSelect.getName());
        }
        // Photo results replace the whole list, then a new adapter is attached so the grid
        // redraws.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            selectPhoto.clear();
            if (data != null && data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS) != null) {
                selectPhoto.addAll(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
            }
            ngvHeadTeacherSelectPhoto.setAdapter(new PhotoStudentAppraisingAdapter(this, selectPhoto, 3));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared static list so the next screen instance starts with no photos.
        selectPhoto.clear();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button submits the record.
        upLoad();
        return null;
    }

    private void upLoad() {
        // The student is checked before the title, so with both missing only the student prompt
        // appears.
        if (studentSelect == null) {
            showShortSnack("请选择学生");
            return;
        }
        if (selectTitle == null) {
            showShortSnack("请选择评优称号");
            return;
        }
        HashMap<String, String> bean = new HashMap<>();
        bean.put("UserID", SharedPrefrenceUtil.getUserID(this));
        bean.put("StudentID", studentSelect.getId());
        bean.put("TitleID", selectTitle.getId());
        // Sent as displayed: today's date unless the dialog changed it.
        bean.put("CheckDate", tvHeadTeacherTime.getText().toString().trim());
        bean.put("Remark", etHeadTeacherMark.getText().toString().trim());
        // Uploads the form map and the photo paths in a single call; the photo list may be empty.
        PantoInternetUtils.Upload(this, "http://203.0.113.10:7201/api/v1/Moral/StudentAppraisingAdd", bean, selectPhoto, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase result = new Gson().fromJson(response, ResultBase.class);
                // Success closes the screen; failure keeps the input so the user can try again.
                if (result.isSuccess()) {
                    showShortSnack("登记成功");
                    finish();
                } else {
                    if (result.code == -1) {
                        SharedPrefrenceUtil.saveTokenAging(CreateStudentAppraisingActivity.this, 0);
                    }
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("联网失败");
            }
        });
    }
}
