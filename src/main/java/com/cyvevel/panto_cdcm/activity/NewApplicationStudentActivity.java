/*
 * Shows the current student's course scores for the term in a list, and opens SigleSubjectActivity
 * for the tapped course. onCreate sets up the top bar and list, then requests the scores once. On
 * success the result becomes mAdapter, which the item-click handler reads. On failure the server
 * message is shown, and a code of -1 first resets the stored token aging value to 0.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ScoreReportAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ApplicationCourseScore;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NewTopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 学生成绩分析：本学期各科成绩，点击科目查看单科各阶段成绩
 */
public class NewApplicationStudentActivity extends BaseActivity implements IPantoTopBarClickListener {

    private ListView mListView;
    /**
     * Stays null until the first successful response, and is replaced on each later one.
     */
    private ScoreReportAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_application_student);
        NewTopBarView topBar = (NewTopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        // Shows the right action, even though its callback below does nothing.
        topBar.setRightVisibility(true);
        mListView = (ListView) findViewById(R.id.lv_new_application_student);
        // ListView shows this empty view while it has no adapter or the adapter is empty, so it is
        // visible until data arrives.
        mListView.setEmptyView(findViewById(R.id.tv_new_application_student_empty));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the adapter's own data, so the tapped row and the extras always
                // describe the same course.
                ApplicationCourseScore item = mAdapter.getItem(position);
                Intent intent = new Intent(NewApplicationStudentActivity.this, SigleSubjectActivity.class);
                intent.putExtra("semesterID", item.getSemesterID());
                intent.putExtra("CourseID", item.getCourseID());
                // The composite score is passed under the key TotalScore. The receiving screen
                // must read these exact keys.
                intent.putExtra("TotalScore", item.getCompositeScore());
                intent.putExtra("course", item.getCourse());
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The stored user ID is sent as the StudentID parameter.
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Score/GetMyScore", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<ApplicationCourseScore> resultBase = new Gson().fromJson(response, new TypeToken<ResultBase<ApplicationCourseScore>>() {
                }.getType());
                // A new adapter is built on each success rather than updating the old one.
                if (resultBase.isSuccess()) {
                    mAdapter = new ScoreReportAdapter(NewApplicationStudentActivity.this, resultBase.data);
                    mListView.setAdapter(mAdapter);
                } else {
                    // -1 is the only code that resets token aging; every failure shows
                    // resultBase.msg.
                    if (-1 == resultBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(NewApplicationStudentActivity.this, 0);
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
        // Finishes the activity when called and returns null instead of a listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
