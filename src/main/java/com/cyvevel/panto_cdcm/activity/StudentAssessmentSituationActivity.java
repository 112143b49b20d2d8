/*
 * Lists every award of the signed-in user and opens the award detail for a tapped row. onCreate
 * sets up the top bar and the row click, then calls getData. getData requests the list with the
 * stored user ID. On success it keeps the parsed list in mList and hands it to
 * AssessmentSituationAdapter. The click listener reads that same mList by position, so a row index
 * picks the record that produced the row.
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
import com.cyvevel.panto_cdcm.adapter.AssessmentSituationAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.AppraisingsSituation;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的德育情况-更多情况评定(奖励)
 */
public class StudentAssessmentSituationActivity extends BaseActivity implements IPantoTopBarClickListener {

    private ListView mListView;
    /**
     * Set only by a successful response. Before that it is null, but the list also has no adapter
     * yet and so no rows to tap.
     */
    private List<AppraisingsSituation> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moral_student_list);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText("表扬成就");
        topBar.setRightVisibility(true);
        mListView = (ListView) findViewById(R.id.lv_moral_student_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StudentAssessmentSituationActivity.this, StudentAppraisingDetailsActivity.class);
                // The tapped record's SignID becomes the "id" extra that
                // StudentAppraisingDetailsActivity sends to its detail request.
                intent.putExtra("id", mList.get(position).getSignID());
                startActivity(intent);
            }
        });
        getData();
    }

    //获取我的全部奖励
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The user ID comes from SharedPrefrenceUtil, so the list belongs to the account stored on
        // the device.
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/moral/MyAppraising", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<AppraisingsSituation> result = new Gson().fromJson(response, new TypeToken<ResultBase<AppraisingsSituation>>() {
                }.getType());
                if (result.isSuccess()) {
                    mList = result.data;
                    // Each successful load builds a new adapter instead of updating an existing
                    // one.
                    mListView.setAdapter(new AssessmentSituationAdapter(StudentAssessmentSituationActivity.this, mList));
                } else {
                    if (result.code == -1) {
                        // A code of -1 also writes 0 as the stored token aging before the server
                        // message is shown.
                        SharedPrefrenceUtil.saveTokenAging(StudentAssessmentSituationActivity.this, 0L);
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
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
