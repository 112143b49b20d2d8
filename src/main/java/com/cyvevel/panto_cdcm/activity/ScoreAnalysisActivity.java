/*
 * Shows a head teacher's score analysis for the stored user and the "type" extra. getData fetches
 * the class name plus per-subject and per-stage averages, and setData turns each into a text list.
 * Tapping a subject opens NewApplicationTeacherActivity with a ScoreInquireConditionBean for that
 * course. mResult is written by the response callback and read by the subject click handler; the
 * subject list gets its adapter only after mResult is set, so a tap always finds it. The top bar's
 * left action closes the screen and the right one offers the score query and makeup query pages.
 */
package com.cyvevel.panto_cdcm.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.ScoreAnalysisResult;
import com.cyvevel.panto_cdcm.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cdcm.bean.StageScoreListBean;
import com.cyvevel.panto_cdcm.bean.SubjectScoreListBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NewTopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班主任成绩分析：本班各科平均分与各阶段平均分，点击科目查看该科成绩分析；右上角进入成绩查询和补考查询
 */
public class ScoreAnalysisActivity extends BaseActivity implements IPantoTopBarClickListener {

    private TextView mClassName;
    private ListView mSubjectList;
    private ListView mStageList;
    /**
     * The "type" extra is sent with the request and copied into every condition bean built from a
     * tap.
     */
    private String type;
    private ScoreAnalysisResult mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_analysis);
        type = getIntent().getStringExtra("type");
        NewTopBarView topBar = (NewTopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        mClassName = (TextView) findViewById(R.id.tv_score_analysis_class);
        mSubjectList = (ListView) findViewById(R.id.lv_score_analysis_subject);
        mStageList = (ListView) findViewById(R.id.lv_score_analysis_stage);
        mSubjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ScoreAnalysisActivity.this, NewApplicationTeacherActivity.class);
                ScoreInquireConditionBean bean = new ScoreInquireConditionBean();
                bean.setType(type);
                // Semester and class come from the loaded result and the course from the tapped
                // row. position indexes getSubjectScoreList directly because setData builds
                // exactly one row per subject, in that order.
                bean.setSemesterID(mResult.getSemesterID());
                bean.setClassID(mResult.getClassID());
                bean.setCourseID(mResult.getSubjectScoreList().get(position).getCourseID());
                intent.putExtra("semester", bean);
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("type", type);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Score/GetHeadTeacherScoreAnalysis", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<ScoreAnalysisResult> resultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<ScoreAnalysisResult>>() {
                }.getType());
                // A success without data leaves the lists empty and shows nothing. A failure with
                // code -1 stores 0 as the token aging value before showing the server message.
                if (resultObjBase.isSuccess()) {
                    if (resultObjBase.isNotNull()) {
                        mResult = resultObjBase.data;
                        setData(mResult);
                    }
                } else {
                    if (-1 == resultObjBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(ScoreAnalysisActivity.this, 0);
                    }
                    showShortSnack(resultObjBase.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    private void setData(ScoreAnalysisResult result) {
        mClassName.setText(result.getClassName());
        List<String> subjects = new ArrayList<>();
        for (SubjectScoreListBean item : result.getSubjectScoreList()) {
            // Each subject row reads as label then average; e.g. getXaxis "Math" and getYaxis "85"
            // give "Math", four spaces, the average label, then "85".
            subjects.add(item.getXaxis() + "    平均分：" + item.getYaxis());
        }
        // The ArrayAdapter writes each string into the tv_class_score_query_name TextView of the
        // row layout.
        mSubjectList.setAdapter(new ArrayAdapter<>(this, R.layout.item_class_score_query, R.id.tv_class_score_query_name, subjects));
        List<String> stages = new ArrayList<>();
        for (StageScoreListBean item : result.getStageScoreList()) {
            // Stage rows put getYaxis first and getXaxis after the average label, the reverse of
            // the subject rows.
            stages.add(item.getYaxis() + "    平均分：" + item.getXaxis());
        }
        mStageList.setAdapter(new ArrayAdapter<>(this, R.layout.item_class_score_query, R.id.tv_class_score_query_name, stages));
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen when invoked and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"成绩查询", "补考查询"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 opens HeadmasterScoreQuery; item 1 opens HeadMasterMakeupScore.
                        startActivity(new Intent(ScoreAnalysisActivity.this, which == 0 ? HeadmasterScoreQuery.class : HeadMasterMakeupScore.class));
                    }
                })
                .show();
        return null;
    }
}
