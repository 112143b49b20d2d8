/*
 * Lets the user choose morning or evening self-study attendance and opens EarlyStudyActivity for
 * it. Both choices go through startEarlyStudy, which passes an int "type" extra of 1 or 2. The top
 * bar's left button closes the screen, while its right button is made visible but its callback
 * does nothing.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.view.TopBarView;

/**
 * 应用中心 考勤登记：选择早自习或晚自习
 */
public class ApplicationAttendanceRegistration extends BaseActivity implements IPantoTopBarClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_attendance_registration);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setRightVisibility(true);
        topBar.setonTopBarClickListener(this);
        findViewById(R.id.tv_attendance_morning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEarlyStudy(1);
            }
        });
        findViewById(R.id.tv_attendance_evening).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEarlyStudy(2);
            }
        });
    }

    /**
     * @param type 1早自习 2晚自习
     */
    private void startEarlyStudy(int type) {
        // EarlyStudyActivity has to read "type" as an int, since putExtra stores an int here.
        Intent intent = new Intent(this, EarlyStudyActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishing happens inside this callback itself; the null return means no listener object
        // is supplied.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
