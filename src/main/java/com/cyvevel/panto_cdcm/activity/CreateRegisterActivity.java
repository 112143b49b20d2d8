/*
 * Records a check for either several students or one class; the "type" extra decides which. Each
 * selector row opens a picker screen for a result, and onActivityResult stores the answer in a
 * field or in one of the static lists that the adapters display. The top bar's right button runs
 * upLoad. upLoad requires a target and a check item, builds a form map and uploads it with the
 * photo paths to the student or the class endpoint. The static selectedPhotos and studentResult
 * lists are shared with the adapters and emptied in onDestroy, so the next screen starts blank.
 */
package com.cyvevel.panto_cdcm.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.PhotoSelectAdapter;
import com.cyvevel.panto_cdcm.adapter.SelectStudentAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassResult;
import com.cyvevel.panto_cdcm.bean.ContactUsers;
import com.cyvevel.panto_cdcm.bean.NormBackBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 检查登记：学生（type 为 "class" 时为班级）、检查项目、时间、备注、图片
 */
public class CreateRegisterActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Static so the grid adapter and the picker results work on one list of photo paths; the
     * picker is asked for at most three.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Students are added one pick at a time; the list adapter renders this list directly, and
     * upLoad joins their ids.
     */
    public static List<ContactUsers> studentResult = new ArrayList<>();

    private TextView tvRegisterStudents;
    private TextView tvRegisterExamination;
    private TextView tvRegisterTime;
    private EditText etRegisterRemark;
    private NoScrollGridView ngvRegisterPhoto;
    private SelectStudentAdapter studentAdapter;
    /**
     * True only when the type extra is exactly "class". It switches the labels, the picker screen,
     * the check item type and the upload endpoint.
     */
    private boolean isClass;
    /**
     * Class returned by the class picker; while it is null, upload is refused in class mode.
     */
    private ClassResult classSelect;
    /**
     * Check item from ExaminationActivity; upLoad sends its child id, and its group and child
     * names label the row.
     */
    private NormBackBean normBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_register);
        isClass = "class".equals(getIntent().getStringExtra("type"));
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(isClass ? "班级检查登记" : "学生检查登记");
        tvRegisterStudents = (TextView) findViewById(R.id.tv_register_students);
        tvRegisterExamination = (TextView) findViewById(R.id.tv_register_examination);
        tvRegisterTime = (TextView) findViewById(R.id.tv_register_time);
        etRegisterRemark = (EditText) findViewById(R.id.et_register_remark);
        ngvRegisterPhoto = (NoScrollGridView) findViewById(R.id.ngv_register_photo);
        tvRegisterStudents.setText(isClass ? "选择班级" : "选择学生");
        // Defaults to today's date; the date dialog can later overwrite it with a year-month-day
        // string.
        tvRegisterTime.setText(CommonUtil.getCurrentDateString(null));

        // The adapter holds the static list itself, so appending to studentResult and calling
        // notifyDataSetChanged is enough to refresh the rows.
        studentAdapter = new SelectStudentAdapter(this, studentResult);
        ((NoScrollListview) findViewById(R.id.nlv_register_students)).setAdapter(studentAdapter);
        ngvRegisterPhoto.setAdapter(new PhotoSelectAdapter(this, selectedPhotos, 3));
        ngvRegisterPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell just past the last photo (position equal to the list size) acts as the
                // add cell and opens the picker; any other cell previews from that photo. With two
                // photos, positions 0 and 1 preview and position 2 picks.
                if (position == selectedPhotos.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(CreateRegisterActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    // Preview has no delete button; a RESULT_OK answer from it still goes through
                    // the photo branch of onActivityResult.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(CreateRegisterActivity.this);
                }
            }
        });

        findViewById(R.id.ll_register_students).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mode starts its picker under its own request code, which onActivityResult
                // matches together with the expected result code.
                if (isClass) {
                    Intent intent = new Intent(CreateRegisterActivity.this, ClassSelectActivity.class);
                    intent.putExtra("type", "createCheck");
                    startActivityForResult(intent, 0xf007);
                } else {
                    Intent intent = new Intent(CreateRegisterActivity.this, StudentContactActivity.class);
                    intent.putExtra("type", "createRegister");
                    startActivityForResult(intent, 3841);
                }
            }
        });
        findViewById(R.id.ll_register_examination).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateRegisterActivity.this, ExaminationActivity.class);
                // Sends check item type "2" for class checks and "1" for student checks.
                intent.putExtra("type", isClass ? "2" : "1");
                startActivityForResult(intent, 10001);
            }
        });
        findViewById(R.id.ll_register_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(CreateRegisterActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so
                        // month index 2 and day 5 appear as 3 and 5, not 03 and 05.
                        tvRegisterTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned student is appended only if no entry has the same id. On a duplicate the
        // method returns at once; the later branches could not match this request code anyway.
        if (requestCode == 3841 && resultCode == 61457) {
            ContactUsers student = (ContactUsers) data.getSerializableExtra("student");
            for (ContactUsers item : studentResult) {
                if (item.getId().equals(student.getId())) {
                    return;
                }
            }
            studentResult.add(student);
            studentAdapter.notifyDataSetChanged();
        }
        // A new class pick replaces the earlier one, and its name becomes the row label.
        if (requestCode == 0xf007 && resultCode == 0xf002) {
            classSelect = (ClassResult) data.getSerializableExtra("classID");
            tvRegisterStudents.setText(classSelect.getName());
        }
        if (requestCode == 10001 && resultCode == 10002) {
            normBack = (NormBackBean) data.getSerializableExtra("normBack");
            // The label joins group and child with " - ", so group A and child B show as "A - B".
            tvRegisterExamination.setText(normBack.getGroup() + " - " + normBack.getChild());
        }
        // Picker and preview results both replace the whole photo list instead of merging. A fresh
        // adapter is then set so the grid shows the new list.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            selectedPhotos.clear();
            if (data != null && data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS) != null) {
                selectedPhotos.addAll(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
            }
            ngvRegisterPhoto.setAdapter(new PhotoSelectAdapter(this, selectedPhotos, 3));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared static lists so they do not carry into the next instance of this
        // screen.
        selectedPhotos.clear();
        studentResult.clear();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The left button's action runs right inside the callback rather than through a returned
        // listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button submits the form.
        upLoad();
        return null;
    }

    private void upLoad() {
        // The required target depends on the mode: a chosen class in class mode, at least one
        // student otherwise.
        if (isClass ? classSelect == null : studentResult.isEmpty()) {
            showShortSnack(isClass ? "请选择班级" : "请选择学生");
            return;
        }
        if (normBack == null) {
            showShortSnack("请选择检查项目");
            return;
        }
        HashMap<String, String> bean = new HashMap<>();
        bean.put("UserID", SharedPrefrenceUtil.getUserID(this));
        bean.put("CheckItemID", normBack.getChildId());
        // The date is sent exactly as displayed: today's default or the picked year-month-day.
        bean.put("CheckDate", tvRegisterTime.getText().toString().trim());
        bean.put("Remark", etRegisterRemark.getText().toString().trim());
        String url;
        if (isClass) {
            bean.put("ClassID", classSelect.getId());
            url = "http://203.0.113.10:7201/api/v1/Moral/ClassCheckItemAdd";
        } else {
            // Joins the ids with commas and no trailing separator, so ids 7, 9 and 12 become
            // "7,9,12".
            StringBuilder ids = new StringBuilder();
            for (ContactUsers item : studentResult) {
                ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
            }
            bean.put("StudentIDs", ids.toString());
            url = "http://203.0.113.10:7201/api/v1/Moral/StudentCheckItemAdd";
        }
        // Uploads the form fields and the photo paths in one call; the photo list may be empty.
        PantoInternetUtils.Upload(this, url, bean, selectedPhotos, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase result = new Gson().fromJson(response, ResultBase.class);
                // On success the screen closes, and onDestroy then clears the static lists.
                if (result.isSuccess()) {
                    showShortSnack("登记成功");
                    finish();
                } else {
                    // Code -1 resets the stored token aging to 0; the server message is shown in
                    // every failure case.
                    if (result.code == -1) {
                        SharedPrefrenceUtil.saveTokenAging(CreateRegisterActivity.this, 0);
                    }
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                // A network failure keeps the screen open with all input intact.
                showShortSnack("联网失败");
            }
        });
    }
}
