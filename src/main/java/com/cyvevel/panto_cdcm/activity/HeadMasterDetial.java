/*
 * Shows the scores for one class, semester and exam, all read from intent extras. getData sends
 * these as query parameters and, on success, fills the list with a new adapter; a separate empty
 * view shows when there are no rows. The two-argument getData is protected and takes an endpoint
 * and a makeUp flag for the adapter, so a subclass can reuse the screen with another query.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ClassStudentScoreAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassStudentScoreBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 班主任成绩查询结果：所选班级、学期、考试的全班成绩
 */
public class HeadMasterDetial extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Protected so a subclass reusing getData can reach the list.
     */
    protected ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_master_detial);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        topBar.setRightVisibility(true);
        // Joins the class name and the exam with a space; a missing extra appears as the text
        // "null".
        topBar.setTitleText(getIntent().getStringExtra("mDefaultClass") + " " + getIntent().getStringExtra("mExam"));
        mListView = (ListView) findViewById(R.id.lv_head_master_detial);
        mListView.setEmptyView(findViewById(R.id.tv_head_master_detial_empty));
        getData();
    }

    /**
     * Default query: the class score endpoint with makeUp false.
     */
    protected void getData() {
        getData("http://203.0.113.1:7201/api/v1/score/ClassScoreQuery", false);
    }

    protected void getData(String url, final boolean makeUp) {
        Map<String, String> map = new HashMap<>();
        map.put("ClassID", getIntent().getStringExtra("mClassID"));
        map.put("SemesterID", getIntent().getStringExtra("mSemesterID"));
        // ExamType reuses the mExam extra that is also shown in the title.
        map.put("ExamType", getIntent().getStringExtra("mExam"));
        PantoInternetUtils.getRequest(this, url, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<ClassStudentScoreBean> resultBase = new Gson().fromJson(response, new TypeToken<ResultBase<ClassStudentScoreBean>>() {
                }.getType());
                if (resultBase.isSuccess()) {
                    // makeUp is passed through to the adapter; each success replaces any earlier
                    // adapter.
                    mListView.setAdapter(new ClassStudentScoreAdapter(HeadMasterDetial.this, resultBase.data, makeUp));
                } else {
                    // Code -1 resets the stored token aging to 0 before the message is shown.
                    if (-1 == resultBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(HeadMasterDetial.this, 0);
                    }
                    showShortSnack(resultBase.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
