// Stand-in for Alibaba OpenIM's chatting screen (Baichuan IM SDK, not served): a plain screen that
// shows whom the chat is with; there is no IM server to send messages to.
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChattingActivity extends Activity {
    public static final String EXTRA_TARGET_ID = "targetId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("与 " + getIntent().getStringExtra(EXTRA_TARGET_ID) + " 聊天");
        setContentView(text);
    }
}
