package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.HelpUniversalAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.InfoBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.List;

/**
 * 求助人员列表：点击某人进入聊天
 */
public class HelpUniversalActivity extends BaseActivity implements IPantoTopBarClickListener {

    private List<InfoBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_universal);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(getIntent().getStringExtra("title"));
        data = (List<InfoBean>) getIntent().getSerializableExtra("data");
        ListView lvHelp = (ListView) findViewById(R.id.lv_help_universal);
        lvHelp.setAdapter(new HelpUniversalAdapter(this, data));
        lvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YWIMKit mIMKit = YWAPI.getIMKitInstance(SharedPrefrenceUtil.getUserID(HelpUniversalActivity.this), LoginSampleHelper.APP_KEY);
                Intent intent = mIMKit.getChattingActivityIntent(data.get(position).getID(), LoginSampleHelper.APP_KEY);
                startActivity(intent);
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
