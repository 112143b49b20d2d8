/*
 * Shows one award record. It reads the "id" extra, fetches the detail with
 * PantoInternetUtils.getRequest, and fills the student name, title and date into the shared detail
 * layout. A failure shows a snack. A result code of -1 also resets the stored token aging to 0.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.MoralEduApprais;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的德育情况-奖励详情
 */
public class StudentAppraisingDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moral_student_detail);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText("奖励详情");
        topBar.setRightVisibility(true);
        // StudentPunishDetailsActivity uses the same layout and fills the end-date and state rows;
        // an award has neither, so both rows are hidden here.
        findViewById(R.id.tv_detail_end_date).setVisibility(View.GONE);
        findViewById(R.id.tv_detail_state).setVisibility(View.GONE);
        init();
    }

    private void init() {
        Map<String, String> map = new HashMap<>();
        // Callers put the record's SignID under "id"; if the extra is absent, the map holds null
        // for that key.
        map.put("id", getIntent().getStringExtra("id"));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Moral/StudentAppraisingDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // A new Gson parses each response, and the TypeToken keeps the generic
                // MoralEduApprais type so that result.data comes back typed.
                ResultObjBase<MoralEduApprais> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MoralEduApprais>>() {
                }.getType());
                if (result.isSuccess()) {
                    // A successful response without data leaves the three text views as the layout
                    // had them and shows no message.
                    if (result.isNotNull()) {
                        ((TextView) findViewById(R.id.tv_detail_student)).setText("学生姓名：" + result.data.getStudentName());
                        ((TextView) findViewById(R.id.tv_detail_title)).setText("获得称号：" + result.data.getExcellentStuTitleName());
                        ((TextView) findViewById(R.id.tv_detail_date)).setText("获得日期：" + result.data.getAppraisingDate());
                    }
                } else {
                    if (result.code == -1) {
                        // A code of -1 also writes 0 as the token aging, and the server message
                        // below is still shown.
                        SharedPrefrenceUtil.saveTokenAging(StudentAppraisingDetailsActivity.this, 0L);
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
