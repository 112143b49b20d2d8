package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.MessageListResult;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;

/**
 * 文字通知详情
 */
public class ConventionalNoticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_notice);
        MessageListResult content = (MessageListResult) getIntent().getSerializableExtra("content");
        ((TextView) findViewById(R.id.tv_message_notice_title)).setText(content.getTitle());
        ((TextView) findViewById(R.id.tv_message_notice_time)).setText(content.getDate());
        ((WebView) findViewById(R.id.wb_content)).loadDataWithBaseURL(null, content.getContent(), "text/html", "utf-8", null);
        findViewById(R.id.tv_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendNoticeMark(content.getId());
    }

    /**
     * 通知回执
     */
    private void sendNoticeMark(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("Id", id);
        PantoInternetUtils.postRequest(this, "http://203.0.113.10:7201/api/v1/message/notificationrmarkread", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String response) {
            }
        });
    }
}
