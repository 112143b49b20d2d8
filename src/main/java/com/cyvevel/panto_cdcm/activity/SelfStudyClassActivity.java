/*
 * Lists the classes of the specialty passed as the "item" extra for the int "type" extra, and a
 * tap opens SelfStudyRegisterActivity for that class. Data is loaded only from onResume, which
 * also follows onCreate, so the first load happens there too. Each successful load replaces the
 * adapter field, which the click handler reads to resolve the tapped position.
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
import com.cyvevel.panto_cdcm.adapter.SelfStudyClassAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.AttendanceSelfStudyClassResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.SpecialBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;

/**
 * 早晚自习：专业下的班级，点击进入班级考勤
 */
public class SelfStudyClassActivity extends BaseActivity implements IPantoTopBarClickListener {

    private ListView lvClass;
    private SelfStudyClassAdapter adapter;
    private SpecialBean item;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_study_class);
        // The caller must supply the "item" extra. Its name is read right away for the title, and
        // its ID is sent on every load.
        item = (SpecialBean) getIntent().getSerializableExtra("item");
        // Defaults to -1 when absent; the same value goes to the request, the adapter and the next
        // screen.
        type = getIntent().getIntExtra("type", -1);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setTitleText(item.getName());
        topBar.setRightVisibility(true);
        topBar.setonTopBarClickListener(this);
        lvClass = (ListView) findViewById(R.id.lv_self_study_class);
        lvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelfStudyClassActivity.this, SelfStudyRegisterActivity.class);
                // The adapter's item at the tapped position is sent as "classID". Taps are only
                // possible once a load has set the adapter.
                intent.putExtra("classID", adapter.getItem(position));
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从班级考勤返回时刷新实到人数
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("specialtyID", item.getID());
        // The int is sent as text, e.g. 2 becomes "2".
        map.put("type", type + "");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Attendance/SelfStudyClass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String msg) {
                ResultBase<AttendanceSelfStudyClassResult> result = new Gson().fromJson(msg, new TypeToken<ResultBase<AttendanceSelfStudyClassResult>>() {}.getType());
                // Only isSuccess is checked here, not isNotNull, and data goes straight to a new
                // adapter. On code -1 the token aging value is set to 0 before the message is
                // shown.
                if (result.isSuccess()) {
                    adapter = new SelfStudyClassAdapter(SelfStudyClassActivity.this, result.data, type);
                    lvClass.setAdapter(adapter);
                } else {
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(SelfStudyClassActivity.this, 0L);
                    }
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String msg) {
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
        // The right button is made visible, but its action does nothing and returns no listener.
        return null;
    }
}
