/*
 * Shows the about screen: a white title reading 关于应用 and the app version name from SystemTool,
 * prefixed with "V". The title-bar back control closes it.
 */
package com.cyvevel.panto_cdcm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.utils.SystemTool;

/**
 * 关于应用
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Entry slide from the right, paired with the right slide-out used when back is pressed.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView title = (TextView) findViewById(R.id.tv_title_bar_title);
        title.setTextColor(Color.WHITE);
        title.setText("关于应用");
        ((TextView) findViewById(R.id.tv_about_version)).setText("V" + SystemTool.getAppVersionName(this));
        findViewById(R.id.tv_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish so the slide-out replaces the default closing animation.
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
    }
}
