/*
 * Shows one punishment record. It reads the "id" extra, fetches the detail, and fills the student,
 * the punishment name, the start and end dates and a derived state into the detail layout. Unlike
 * the award detail screen, it keeps the end-date and state rows visible. A failure shows a snack,
 * and a result code of -1 also resets the stored token aging to 0.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.MyMoralEduPunish;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的德育情况-惩罚详情
 */
public class StudentPunishDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moral_student_detail);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText("惩罚详情");
        topBar.setRightVisibility(true);
        init();
    }

    private void init() {
        Map<String, String> map = new HashMap<>();
        // The caller supplies the record's SignID as "id"; a missing extra puts null into the map.
        map.put("id", getIntent().getStringExtra("id"));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Moral/StudentPunishDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MyMoralEduPunish> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MyMoralEduPunish>>() {
                }.getType());
                if (result.isSuccess()) {
                    // With success but no data, the views keep their layout text and no message is
                    // shown.
                    if (result.isNotNull()) {
                        MyMoralEduPunish data = result.data;
                        ((TextView) findViewById(R.id.tv_detail_student)).setText("学生姓名：" + data.getStudentName());
                        ((TextView) findViewById(R.id.tv_detail_title)).setText("惩戒名称：" + data.getPunishName());
                        ((TextView) findViewById(R.id.tv_detail_date)).setText("惩戒日期：" + data.getSignDate());
                        ((TextView) findViewById(R.id.tv_detail_end_date)).setText("到期日期：" + data.getSignEndDate());
                        // 惩戒状态：0-申请、1-审核通过、2-审核未通过；已撤销、已到期优先显示
                        String state;
                        // The checks run in order. A record with IsCancel 1, IsExpire 1 and
                        // PunishState "1" shows 已撤销. With IsCancel 0 and IsExpire 1 it shows 已到期
                        // whatever PunishState is.
                        if (data.getIsCancel() == 1) {
                            state = "已撤销";
                        } else if (data.getIsExpire() == 1) {
                            state = "已到期";
                        } else if ("1".equals(data.getPunishState())) {
                            state = "审核通过";
                        } else if ("2".equals(data.getPunishState())) {
                            state = "审核未通过";
                        } else {
                            // PunishState is compared with "1".equals and "2".equals, so "0",
                            // null, or any other value such as "3" lands here without throwing and
                            // shows 申请中.
                            state = "申请中";
                        }
                        ((TextView) findViewById(R.id.tv_detail_state)).setText("惩戒状态：" + state);
                    }
                } else {
                    if (result.code == -1) {
                        // A code of -1 also writes 0 as the token aging, and the server message is
                        // still shown.
                        SharedPrefrenceUtil.saveTokenAging(StudentPunishDetailsActivity.this, 0L);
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
