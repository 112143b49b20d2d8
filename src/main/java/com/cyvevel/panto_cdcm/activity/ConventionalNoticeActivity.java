/*
 * Opens a text notice from the list by wrapping its id in a BadgeBean, then lets NewNoticeActivity
 * show the detail.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;

import com.cyvevel.panto_cdcm.bean.BadgeBean;
import com.cyvevel.panto_cdcm.bean.MessageListResult;

/**
 * 文字通知详情：列表中点开的通知，同推送打开的通知详情（含附件下载）
 */
public class ConventionalNoticeActivity extends NewNoticeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BadgeBean badgeBean = new BadgeBean();
        badgeBean.setTarget(((MessageListResult) getIntent().getSerializableExtra("content")).getId());
        // This extra is set before super.onCreate, so it is already on the intent when the
        // parent's setup runs.
        getIntent().putExtra("badgeBean", badgeBean);
        super.onCreate(savedInstanceState);
    }
}
