/*
 * Runs a four-page guide banner and, when its enter button or skip text is tapped, routes the user
 * onward. If either the saved user name or password is empty the login screen opens, otherwise the
 * home screen, and this activity finishes in both cases.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.utils.SystemTool;

public class GuidePagesActivity extends BaseActivity {

    @BindView(R.id.banner_guide_background)
    BGABanner mVpSplash;
    @BindView(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pages);
        ButterKnife.bind(this);
        // The enter and skip views are given by id, so the banner calls the delegate for taps on
        // either one.
        mVpSplash.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                if (TextUtils.isEmpty(SharedPrefrenceUtil.getUserName(GuidePagesActivity.this)) || TextUtils.isEmpty(SharedPrefrenceUtil.getPassword(GuidePagesActivity.this))) {
                    startActivity(new Intent(GuidePagesActivity.this, LoginActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(GuidePagesActivity.this, HomeActivity.class));
                    finish();
                }
                // finish does not end the method, so the current app version code is still saved
                // after either screen is started.
                SharedPrefrenceUtil.saveVersionCode(GuidePagesActivity.this, SystemTool.getAppVersionCode(GuidePagesActivity.this));
            }
        });
        // Pages appear in the order the four images are passed.
        mVpSplash.setData(R.mipmap.guide_image_1,R.mipmap.guide_image_2,R.mipmap.guide_image_3,R.mipmap.guide_image_4);
    }
}
