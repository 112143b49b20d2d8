/*
 * Shows one tour record. It fetches the record once in onCreate, using the "id" and "type" intent
 * extras. The result fills labelled text views for the class and room, teaching teacher, head
 * teacher, date and registering teacher, plus the remark. It also fills a list of check items and
 * a grid of photos. A success with no data leaves the screen blank. A failure shows the server
 * message, first resetting the stored token aging value when the code is -1, and a network error
 * shows a fixed message.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ParadeDetailIndexAdapter;
import com.cyvevel.panto_cdcm.adapter.PhotoAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ParadeDetailResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;

/**
 * 巡堂详情
 */
public class ParadeDetailActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Each of these views is filled once, from the single response.
     */
    private TextView tvParadeDetailClass;
    private TextView tvParadeDetailTeacher;
    private TextView tvParadeDetailHeadmaster;
    private TextView tvParadeDetailDate;
    private TextView tvParadeDetailRegister;
    private TextView tvParadeDetailRemark;
    private NoScrollListview lvParadeDetail;
    private NoScrollGridView gvParadeDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parade_detail);
        ((TopBarView) findViewById(R.id.top_bar)).setonTopBarClickListener(this);
        tvParadeDetailClass = (TextView) findViewById(R.id.tv_parade_detail_class);
        tvParadeDetailTeacher = (TextView) findViewById(R.id.tv_parade_detail_teacher);
        tvParadeDetailHeadmaster = (TextView) findViewById(R.id.tv_parade_detail_headmaster);
        tvParadeDetailDate = (TextView) findViewById(R.id.tv_parade_detail_date);
        tvParadeDetailRegister = (TextView) findViewById(R.id.tv_parade_detail_register);
        tvParadeDetailRemark = (TextView) findViewById(R.id.tv_parade_detail_remark);
        lvParadeDetail = (NoScrollListview) findViewById(R.id.lv_parade_detail);
        gvParadeDetail = (NoScrollGridView) findViewById(R.id.gv_parade_detail);
        // getData runs after all views are found, because its callback writes straight into them.
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // getStringExtra returns null when the extra is absent, and that null goes into the map as
        // it is.
        map.put("id", getIntent().getStringExtra("id"));
        map.put("type", getIntent().getStringExtra("type"));
        // The record is requested by its id and type alone; the user ID is not sent.
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/tour/ClassCourseDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<ParadeDetailResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeDetailResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    // With no data, the views keep their layout defaults.
                    if (result.isNotNull()) {
                        ParadeDetailResult data = result.data;
                        // The class name and room are joined by one space after the label.
                        tvParadeDetailClass.setText("巡堂班级：" + data.getClassName() + " " + data.getClassRoom());
                        tvParadeDetailTeacher.setText("授课老师：" + data.getTeacher());
                        tvParadeDetailHeadmaster.setText("班主任：" + data.getClassTeacher());
                        tvParadeDetailDate.setText("巡堂时间：" + data.getDate());
                        tvParadeDetailRegister.setText("巡堂老师：" + data.getRegisterTeacher());
                        // The remark is set without a label prefix, unlike the fields above.
                        tvParadeDetailRemark.setText(data.getRemark());
                        // The check items always get an adapter.
                        lvParadeDetail.setAdapter(new ParadeDetailIndexAdapter(ParadeDetailActivity.this, data.getCheckItems()));
                        // Photos are bound only when the image list is non-null; otherwise the
                        // grid keeps no adapter and shows nothing.
                        if (data.getImgs() != null) {
                            gvParadeDetail.setAdapter(new PhotoAdapter(ParadeDetailActivity.this, data.getImgs()));
                        }
                    }
                } else {
                    // Only code -1 resets token aging; every failure shows result.msg.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(ParadeDetailActivity.this, 0);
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

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishes the activity when called and returns null instead of a listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right action does nothing here.
        return null;
    }
}
