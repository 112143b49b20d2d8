/*
 * Base for every screen. Each activity registers itself with ActivityHelper on create and
 * unregisters on destroy, so the helper holds it between those two calls, and exit() is passed
 * straight to the helper; short and long Toast helpers are also offered.
 */
package com.cyvevel.panto_cdcm.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.cyvevel.panto_cdcm.utils.ActivityHelper;

/**
 * 所有界面的基类
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityHelper.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Shows a short Toast with the given text; the int overload takes a string resource id
     * instead.
     */
    public void showShortSnack(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showShortSnack(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showLongSnack(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    /** 退出程序 */
    public void exit() {
        ActivityHelper.getInstance().exit();
    }
}
