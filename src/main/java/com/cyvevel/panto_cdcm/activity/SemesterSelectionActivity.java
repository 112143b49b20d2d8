/*
 * Lets the user pick a class within a semester and hands the choice back to the caller. getData
 * loads the semester list for the stored user and the "type" extra into an ExpandableListView with
 * every group expanded. The top bar's right action returns the first class whose isSelect flag is
 * set. mSemesterList links the two steps; until a load succeeds it is null and the right action
 * only shows a snack asking for a class. The caller must read the answer with result code 1 under
 * the "result" extra.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.TeacherSemesterListAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassListBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cdcm.bean.TeacherSelectConditionBean;
import com.cyvevel.panto_cdcm.bean.TeacherSemesterBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成绩分析：选择学期和班级，确定后以resultCode 1返回"result"（ScoreInquireConditionBean）
 */
public class SemesterSelectionActivity extends BaseActivity implements IPantoTopBarClickListener {

    private ExpandableListView mListView;
    private String type;
    private String mClassID;
    private List<TeacherSemesterBean> mSemesterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_semester_selection);
        type = getIntent().getStringExtra("type");
        // Optional; when absent, the adapter is given the ZuheID from the response instead.
        mClassID = getIntent().getStringExtra("ClassID");
        NewTopBarView topBar = (NewTopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        mListView = (ExpandableListView) findViewById(R.id.elv_semester_selection);
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("type", type);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Score/GetScoreSemesterList", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<TeacherSelectConditionBean> resultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<TeacherSelectConditionBean>>() {
                }.getType());
                if (resultObjBase.isSuccess()) {
                    if (resultObjBase.isNotNull()) {
                        // Kept in a field because the right action scans it later for the selected
                        // class.
                        mSemesterList = resultObjBase.data.getSemesterList();
                        TeacherSemesterListAdapter adapter = new TeacherSemesterListAdapter(SemesterSelectionActivity.this, mSemesterList,
                                mClassID != null ? mClassID : resultObjBase.data.getZuheID());
                        mListView.setAdapter(adapter);
                        // Expanding each group shows all classes without a tap. The count matches
                        // the groups because the adapter was built from this same list.
                        for (int i = 0; i < mSemesterList.size(); i++) {
                            mListView.expandGroup(i);
                        }
                    }
                } else {
                    // Code -1 stores 0 as the token aging value before the server message is
                    // shown.
                    if (-1 == resultObjBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(SemesterSelectionActivity.this, 0);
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

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        if (mSemesterList != null) {
            for (TeacherSemesterBean semester : mSemesterList) {
                // Semesters, then the classes within each, are scanned in order, and the first
                // selected class wins. E.g. if only the second class of the first semester is
                // selected, its ZuheID and that semester's ID are returned.
                for (ClassListBean item : semester.getClassList()) {
                    if (item.isSelect()) {
                        ScoreInquireConditionBean condition = new ScoreInquireConditionBean();
                        condition.setType(type);
                        condition.setSemesterID(semester.getSemesterID());
                        condition.setClassID(item.getZuheID());
                        Intent intent = new Intent();
                        intent.putExtra("result", condition);
                        // Result code 1 is used, not RESULT_OK, so the caller must compare against
                        // 1.
                        setResult(1, intent);
                        finish();
                        // Returning here stops both loops and skips the snack below.
                        return null;
                    }
                }
            }
        }
        showShortSnack("请选择班级");
        return null;
    }
}
