/*
 * Runs the screen that creates a class appraisal: the user picks a class in another activity, an
 * excellence title from a popup list loaded over the network, a date, a remark and photos, then
 * submits them. onCreate binds the views, builds the popup and starts the title request, then
 * attaches the list and grid listeners. The flag field keeps the popup closed until that request
 * has answered, whether it succeeded or not. The chosen photo paths live in a static list that the
 * grid adapter, the picker result and the upload all share. A right top-bar click checks that a
 * class and a title are chosen, then uploads the form with the photos and, on success, opens
 * ClassAppraisingActivity and finishes.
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
import com.cyvevel.panto_cdcm.adapter.PhotoClassAppraisingAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassAppraisingBean;
import com.cyvevel.panto_cdcm.bean.ClassResult;
import com.cyvevel.panto_cdcm.bean.ClassTitleResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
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

public class CreateClassAppraisingActivity extends BaseActivity implements IPantoTopBarClickListener {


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

    private NoScrollListview mLvAppClassAppraising;
    private PhotoClassAppraisingAdapter selectPhotoAdapter;
    /**
     * Static, so it outlives one instance; onDestroy clears it so the next screen starts with no
     * photos.
     */
    public static ArrayList<String> selectPhoto = new ArrayList<>();//选择图片地址的集合
    private PopupWindow pop;
    private View popView;
    private ClassTitleAdapter adapter;
    private List<ClassTitleResult> data;//优秀评比对象
    private ClassResult classSelect;//所选班级
    private ClassTitleResult selectTitle;//所选称号
    /**
     * Set in both the success and the error callback, so the popup can open after a failed
     * request, with an empty or missing list.
     */
    private boolean flag;//网络加载完成标志

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class_appraising);
        ButterKnife.bind(this);
        // initPop must run before initView, because initView attaches a listener to
        // mLvAppClassAppraising, which initPop creates; in the other order that call hits a null
        // field.
        initPop();
        initView();

    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // This text is what upLoad sends as the check date, so it is the value submitted if the
        // user never opens the date dialog.
        tvHeadTeacherTime.setText(CommonUtil.getCurrentDateString(null));
        //初始化图片选择网格
        selectPhotoAdapter = new PhotoClassAppraisingAdapter(this, selectPhoto, 3);
        ngvHeadTeacherSelectPhoto.setAdapter(selectPhotoAdapter);
        //点击最后一格选择图片，否则预览图片
        ngvHeadTeacherSelectPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid shows one cell past the photos, and that cell opens the picker. With 2
                // photos, positions 0 and 1 preview a photo and position 2 opens the picker.
                if (position == selectPhoto.size()) {
                    // The picker result arrives in onActivityResult under PhotoPicker.REQUEST_CODE
                    // and replaces the whole list rather than adding to it.
                    PhotoPicker.builder()
                            .setPhotoCount(3)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(CreateClassAppraisingActivity.this, PhotoPicker.REQUEST_CODE);
                }else{
                    PhotoPreview.builder()
                            .setPhotos(selectPhoto)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(CreateClassAppraisingActivity.this);
                }
            }
        });

        mLvAppClassAppraising.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //得到被点击的对象
                selectTitle = adapter.getItem(position);
                tvHeadTeacherExamination.setText(selectTitle.getName());

                pop.dismiss();
            }
        });

    }

    //初始化popwindow
    private void initPop(){
        popView = getLayoutInflater().inflate(R.layout.pop_create_class_appraising,null);
        mLvAppClassAppraising = ButterKnife.findById(popView, R.id.lv_pop_class_appraising);

        pop = CurriculumPopupUtils.showCenterPop(CreateClassAppraisingActivity.this, popView);
        // The title request starts here, so it may still be running while initView wires the
        // listeners; flag tells onViewClicked when it has answered.
        getAppraisingList();

    }



    @OnClick({R.id.ll_head_teacher_students, R.id.ll_head_teacher_examination, R.id.ll_head_teacher_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_teacher_students:
                Intent intent = new Intent(this,ClassSelectActivity.class);
                intent.putExtra("type","createClass");
                // The same request code is checked in onActivityResult, together with result code
                // 0xf002, before the class is read back.
                startActivityForResult(intent,0xf007);
                break;
            case R.id.ll_head_teacher_examination:
                // Before the title request answers, a tap on this row does nothing.
                if (flag) {
                    pop.showAtLocation(rlCreateClassAppraising, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.ll_head_teacher_time:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0, so 1 is added; neither month nor day is
                        // zero-padded.
                        tvHeadTeacherTime.setText(""+year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;


        }
    }

    //获取评比列表数据
    public void getAppraisingList(){
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("userId", SharedPrefrenceUtil.getUserID(CreateClassAppraisingActivity.this));
        map.put("type", "2");
        PantoInternetUtils.getRequest(CreateClassAppraisingActivity.this, "http://203.0.113.10:7201/api/v1/Moral/SelectTitle", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                flag = true;
                // The response is parsed as a ResultBase of ClassTitleResult items; its data list
                // feeds the popup adapter.
                ResultBase<ClassTitleResult> resultBase = new Gson().fromJson(response,new TypeToken<ResultBase<ClassTitleResult>>(){}.getType());
                //请求结果为true，处理listview显示数据（为空，不为空）
                if (resultBase.isSuccess()) {
                    // On success with no data, the adapter stays unset and the popup list shows
                    // nothing.
                    if (resultBase.isNotNull()) {
                        data = resultBase.data;
                        adapter = new ClassTitleAdapter(CreateClassAppraisingActivity.this,data);
                        mLvAppClassAppraising.setAdapter(adapter);
                    }

                    //请求数据失败，弹出提示信息
                }else {
                    // Code -1 shows the server message and also stores zero as the token aging
                    // value; other failure codes only show the message.
                    if (resultBase.code == -1){
                        showShortSnack(resultBase.msg);
                        SharedPrefrenceUtil.saveTokenAging(CreateClassAppraisingActivity.this, 0L);
                    }else{
                        showShortSnack(resultBase.msg);
                    }

                }
            }

            @Override
            public void onError(String response) {
                flag = true;
                //网络连接失败
                showShortSnack("网络连接失败");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class screen returns the chosen ClassResult as a serializable extra under the key
        // "classID"; upLoad later sends its id.
        if (requestCode == 0xf007 && resultCode == 0xf002) {
            classSelect = ( ClassResult ) data.getSerializableExtra("classID");
            tvHeadTeacherName.setText(classSelect.getName());
        }
        //多张图片处理返回结果
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The list is cleared before the paths are added, so it mirrors the returned
            // selection; a result without the extra leaves no photos selected.
            selectPhoto.clear();

            if (photos != null) {
                selectPhoto.addAll(photos);
            }
            // A new adapter is set instead of refreshing the old one, so the grid redraws from the
            // replaced list.
            selectPhotoAdapter = new PhotoClassAppraisingAdapter(this, selectPhoto, 3);
            ngvHeadTeacherSelectPhoto.setAdapter(selectPhotoAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectPhoto.clear();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishes the screen at once; the returned listener is null.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Starts the submit; nothing is sent unless the checks in upLoad pass.
        upLoad();
        return null;
    }


    private void upLoad(){
        // The class is checked before the title; date, remark and photos are not required.
        if (classSelect == null) {
            showShortSnack("请选择班级");
        }else if (selectTitle == null){
            showShortSnack("请选择优秀称号");
        }else {
            ClassAppraisingBean bean = new ClassAppraisingBean();
            bean.setUserID(SharedPrefrenceUtil.getUserID(CreateClassAppraisingActivity.this));
            bean.setClassID(classSelect.getId());
            bean.setTitleID(selectTitle.getId());
            // The check date is the text shown on screen, in whichever format it was last set.
            bean.setCheckDate(tvHeadTeacherTime.getText().toString().trim());
            bean.setRemark(etHeadTeacherMark.getText().toString().trim());

            // The photo paths are sent with the bean in the same request; the list may be empty.
            PantoInternetUtils.Upload(CreateClassAppraisingActivity.this, "http://203.0.113.10:7201/api/v1/Moral/ClassAppraisingAdd", bean, selectPhoto, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    // Only isSuccess, code and msg are read from this response, so it is parsed
                    // without a data type.
                    ResultBase resultBase = new Gson().fromJson(response,new TypeToken<ResultBase>(){}.getType());
                    if (resultBase.isSuccess()) {
                        Intent intent = new Intent(CreateClassAppraisingActivity.this,ClassAppraisingActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        //数据保存失败
                        if (resultBase.code == -1){
                            showShortSnack("上传失败");
                            SharedPrefrenceUtil.saveTokenAging(CreateClassAppraisingActivity.this, 0L);
                        }else{
                            showShortSnack(resultBase.msg);
                        }

                    }
                }

                @Override
                public void onError(String response) {
                    //联网失败
                    showShortSnack("联网失败");

                }
            });
        }


    }




}
