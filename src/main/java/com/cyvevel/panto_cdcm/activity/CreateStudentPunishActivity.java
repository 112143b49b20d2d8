/*
 * Screen that records a punishment for one student. The teacher picks a student through a contact
 * screen, a punishment item from a popup list loaded over HTTP, a date, a remark and up to three
 * photos, and the right top-bar action uploads them. initPop builds the popup and starts the item
 * request before initView attaches listeners, because initView needs the list view that initPop
 * finds. Chosen students and photos come back through onActivityResult. upLoad refuses to send
 * until both a student and an item are set; on success it opens StudentPunishActivity and closes
 * this screen.
 */
package com.cyvevel.panto_cdcm.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ClassTitleAdapter;
import com.cyvevel.panto_cdcm.adapter.PhotoStudentAppraisingAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassTitleResult;
import com.cyvevel.panto_cdcm.bean.ContactUsers;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.StudentPunishBean;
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

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * description：创建学生处罚
 */

public class CreateStudentPunishActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Student returned by the contact screen; it stays null until onActivityResult fills it, and
     * upLoad blocks while it is null.
     */
    private ContactUsers studentSelect;
    private ClassTitleAdapter adapter;
    private PhotoStudentAppraisingAdapter selectPhotoAdapter;
    /**
     * Paths of the chosen photos; static, so every instance of this screen shares one list. It is
     * passed to the grid adapter and to the upload call, and onDestroy empties it.
     */
    public static ArrayList<String> selectPhoto = new ArrayList<>();
    private PopupWindow pop;
    private View popView;
    private NoScrollListview mLvAppClassAppraising;
    /**
     * Becomes true once the punishment item request finishes, on success or on error; until then a
     * tap on the item row does nothing.
     */
    private boolean flag;
    private List<ClassTitleResult> data;
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ll_head_teacher_students)
    LinearLayout llHeadTeacherStudents;
    @BindView(R.id.tv_head_teacher_examination)
    TextView tvHeadTeacherExamination;
    @BindView(R.id.ll_head_teacher_examination)
    LinearLayout llHeadTeacherExamination;
    @BindView(R.id.tv_head_teacher_time)
    TextView tvHeadTeacherTime;
    @BindView(R.id.ll_head_teacher_time)
    LinearLayout llHeadTeacherTime;
    @BindView(R.id.et_head_teacher_mark)
    EditText etHeadTeacherMark;
    @BindView(R.id.ngv_head_teacher_select_photo)
    NoScrollGridView ngvHeadTeacherSelectPhoto;
    @BindView(R.id.tv_head_teacher_name)
    TextView tvHeadTeacherName;
    @BindView(R.id.rl_create_class_appraising)
    RelativeLayout rlCreateClassAppraising;
    /**
     * Punishment item picked in the popup; upLoad requires it and sends its ID.
     */
    private ClassTitleResult selectTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_student_punish);
        ButterKnife.bind(this);
        // initPop must run first because it assigns mLvAppClassAppraising, which initView gives a
        // click listener.
        initPop();
        initView();

    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // Prefills the date text from CommonUtil.getCurrentDateString; upLoad sends whatever text
        // this view holds.
        tvHeadTeacherTime.setText(CommonUtil.getCurrentDateString(null));
        selectPhotoAdapter = new PhotoStudentAppraisingAdapter(CreateStudentPunishActivity.this, selectPhoto, 3);
        ngvHeadTeacherSelectPhoto.setAdapter(selectPhotoAdapter);
        ngvHeadTeacherSelectPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the photo count is one past the last photo and opens the
                // picker, limited to three photos. For example, with two photos position 2 opens
                // the picker and positions 0 and 1 open the preview.
                if (position == selectPhoto.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(CreateStudentPunishActivity.this, PhotoPicker.REQUEST_CODE);

                } else {
                    // Previews the whole list starting at the tapped photo, with the delete button
                    // hidden.
                    PhotoPreview.builder()
                            .setPhotos(selectPhoto)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(CreateStudentPunishActivity.this);
                }
            }
        });

        //选择处罚项
        mLvAppClassAppraising.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is only created in the success path of getAppraisingList, so the list
                // has rows to tap only after that request has returned items.
                selectTitle = adapter.getItem(position);
                tvHeadTeacherExamination.setText(selectTitle.getName());
                pop.dismiss();
            }
        });
    }

    private void initPop() {
        popView = getLayoutInflater().inflate(R.layout.pop_create_class_appraising, null);
        mLvAppClassAppraising = ButterKnife.findById(popView, R.id.lv_pop_class_appraising);

        // The PopupWindow is kept in pop and shown later from onViewClicked.
        pop = CurriculumPopupUtils.showCenterPop(this, popView);
        // Starts the item request at creation, so the list is usually loaded before the user opens
        // the popup.
        getAppraisingList();
    }

    @OnClick({R.id.ll_head_teacher_students, R.id.ll_head_teacher_examination, R.id.ll_head_teacher_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_teacher_students:
                Intent intent = new Intent(this, StudentContactActivity.class);
                intent.putExtra("type", "createPunish");
                // The chosen student is read in onActivityResult only when this request code 3841
                // comes back with result code 61457.
                startActivityForResult(intent, 3841);
                return;
            case R.id.ll_head_teacher_time:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // DatePicker months count from zero, so one is added, and the
                                // parts are not zero-padded. For example, month index 0 and day 5
                                // give text ending in -1-5.
                                tvHeadTeacherTime.setText(year + "-" + (monthOfYear + 1) + "-"
                                        + dayOfMonth);
                            }
                        }, calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                return;
            case R.id.ll_head_teacher_examination:
                // Shows the popup only after the item request has finished, anchored at the bottom
                // centre of the root layout.
                if (flag) {
                    pop.showAtLocation(rlCreateClassAppraising, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                return;
        }
    }

    public void getAppraisingList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefrenceUtil.getUserID(this));
        // Requests the punishment items for the saved user ID, with type "3".
        params.put("type", "3");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Moral/SelectTitle", params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String data) {
                // Set before parsing, so the item row becomes tappable even when the server
                // reports failure.
                flag = true;
                Gson gson = new Gson();
                ResultBase<ClassTitleResult> result = gson.fromJson(data, new TypeToken<ResultBase<ClassTitleResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    // With an empty payload no adapter is set, and the popup list stays empty.
                    if (result.isNotNull()) {
                        CreateStudentPunishActivity.this.data = result.data;
                        adapter = new ClassTitleAdapter(CreateStudentPunishActivity.this, CreateStudentPunishActivity.this.data);
                        mLvAppClassAppraising.setAdapter(adapter);
                    }

                } else {
                    // A code of -1 shows the server message and also stores 0 through
                    // saveTokenAging; any other failure only shows the message.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(CreateStudentPunishActivity.this, 0);
                    } else {
                        showShortSnack(result.msg);

                    }
                }
            }

            @Override
            public void onError(String error) {
                // Failure also enables the row, so the popup then opens with no list.
                flag = true;
                showShortSnack("网络连接失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match the student request started in onViewClicked.
        if (requestCode == 3841 && resultCode == 61457) {
            studentSelect = (ContactUsers) data.getSerializableExtra("student");
            tvHeadTeacherName.setText(studentSelect.getName());
        }
        // Picker and preview results both replace the whole photo list with the paths in
        // KEY_SELECTED_PHOTOS.
        if (resultCode == RESULT_OK &&
                (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            // The list is cleared before refilling, so it holds exactly the returned selection; a
            // missing intent or extra leaves it empty.
            selectPhoto.clear();
            if (photos != null) {
                selectPhoto.addAll(photos);
            }
            // A fresh adapter on the updated list makes the grid redraw with the new photos.
            selectPhotoAdapter = new PhotoStudentAppraisingAdapter(CreateStudentPunishActivity.this, selectPhoto, 3);
            ngvHeadTeacherSelectPhoto.setAdapter(selectPhotoAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared static list so the next instance of the screen starts with no photos.
        selectPhoto.clear();
    }

    /**
     * Left top-bar callback: closes the screen and returns no listener.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Right top-bar callback: starts the upload and returns no listener.
        upLoad();
        return null;
    }

    private void upLoad() {
        // Checks run in order, so a missing student is reported before a missing item.
        if (studentSelect == null) {
            showShortSnack("请选择学生");
            return;
        }
        if (selectTitle == null) {
            showShortSnack("请选择处罚项");
            return;
        }
        StudentPunishBean bean = new StudentPunishBean();
        bean.setUserID(SharedPrefrenceUtil.getUserID(CreateStudentPunishActivity.this));
        bean.setStudentID(studentSelect.getId());
        bean.setTitleID(selectTitle.getId());
        // The date comes from the text view: the prefilled value or the picker's year-month-day
        // text.
        bean.setCheckDate(tvHeadTeacherTime.getText().toString().trim());
        bean.setRemark(etHeadTeacherMark.getText().toString().trim());

        // Sends the bean fields together with the current selectPhoto paths.
        PantoInternetUtils.Upload(CreateStudentPunishActivity.this, "http://203.0.113.10:7201/api/v1/Moral/StudentPunishAdd", bean, selectPhoto, new PantoOkCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                // Parsed as a raw ResultBase because only the success flag, code and message are
                // read.
                ResultBase result = gson.fromJson(data, new TypeToken<ResultBase>() {
                }.getType());
                if (result.isSuccess()) {
                    // Opens the punishment list and finishes this screen, so Back does not return
                    // to the filled form.
                    Intent intent = new Intent(CreateStudentPunishActivity.this, StudentPunishActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // A code of -1 shows a fixed failure text instead of the server message and
                    // stores 0 through saveTokenAging.
                    if (result.code == -1) {
                        showShortSnack("上传失败");
                        SharedPrefrenceUtil.saveTokenAging(CreateStudentPunishActivity.this, 0);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String error) {
                showShortSnack("联网失败");
            }
        });
    }
}
