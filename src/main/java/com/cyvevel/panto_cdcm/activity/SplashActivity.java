/*
 * Runs the start-up screen. onCreate reads a type and an optional badge from the Intent, then
 * starts four steps that do not wait on each other: it schedules navigation two seconds ahead,
 * logs into the IM service if a user ID is stored, turns push on or off from a stored setting, and
 * requests version info to store it. Navigation goes to the guide pages when the stored version
 * code is lower than the installed one, else to HomeActivity when user name, school ID and user ID
 * are all stored, else to LoginActivity. onDestroy cancels any navigation still pending.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.openIM.openIMUtils.UserProfileSampleHelper;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.BadgeBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.VersionInfo;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.utils.SystemTool;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {
    /**
     * Read only when type is 1, and passed on to HomeActivity only when it is not empty.
     */
    private BadgeBean badgeBean;
    /**
     * Defaults to -1 when the Intent carries no type extra; it is forwarded to HomeActivity in
     * every case.
     */
    int type;
    /**
     * Every delayed navigation is posted on this handler, which lets onDestroy cancel all of them
     * with one call.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //开启动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Intent intent=getIntent();
        type=intent.getIntExtra("type",-1);
        if (1 == type) {
            badgeBean = (BadgeBean) intent.getSerializableExtra("badgeBean");
        }
        // autoLogin only schedules navigation, so the IM login, push setup and version request all
        // start before the screen changes.
        autoLogin();
        LoginOpenIM();
        initJPush();
        getAppVersionInfo();
    }

    private void initJPush() {
        // The stored status is applied at every launch: true resumes push delivery, false stops
        // it.
        boolean status = SharedPrefrenceUtil.getStatus(this);
        if (status){
            JPushInterface.resumePush(getApplication());
        }else {
            JPushInterface.stopPush(getApplication());
        }
    }

    private void getAppVersionInfo() {
        HashMap<String,String> map=new HashMap<>();
        // The version request is sent with an empty parameter map.
        PantoInternetUtils.getVersionInfo(this,"http://203.0.113.10:7201/api/v1/version", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<VersionInfo> result=new Gson().fromJson(response,new TypeToken<ResultObjBase<VersionInfo>>(){}.getType());
                if (result.isSuccess()){
                    if (result.isNotNull()){
                        VersionInfo info = result.data;
                        // Stored only on success with data; otherwise the previously stored
                        // version info is kept.
                        SharedPrefrenceUtil.saveVersionInfo(SplashActivity.this,info);
                    }
                }else {
                    // Code -1 resets the stored token-aging value to 0; other failures are
                    // ignored.
                    if (result.code==-1){
                        SharedPrefrenceUtil.saveTokenAging(SplashActivity.this,0);
                    }
                }
            }

            // Network errors are ignored, and navigation does not wait for this request.
            @Override
            public void onError(String response) {

            }
        });
    }

    private void LoginOpenIM() {
        // The profile callback is set up even when no user is stored, because it runs before the
        // early return.
        UserProfileSampleHelper.initProfileCallback();
        String userID=SharedPrefrenceUtil.getUserID(this);
        // Without a stored user ID there is nothing to log in with, so the IM login is skipped.
        if (userID==null||TextUtils.isEmpty(userID)){
            return;
        }
        String userid=SharedPrefrenceUtil.getUserID(this);
        String appKey="YOUR_OPENIM_APP_KEY";
        final String userPassword="YOUR_OPENIM_PASSWORD";
        // The kit is created for this user and given to the helper before login_Sample, which logs
        // in through it.
        YWIMKit mIMKit=YWAPI.getIMKitInstance(userid,appKey);
        LoginSampleHelper.getInstance().setIMKit(mIMKit);
        LoginSampleHelper.getInstance().login_Sample(userid,userPassword,appKey,new IWxCallback() {
            // All three callbacks are empty, so the IM login result does not affect this screen.
            @Override
            public void onSuccess(Object... objects) {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i) {

            }
        });
    }

    private void autoLogin() {
        // Each branch waits 2000 ms before leaving; for example, a stored code of 3 with an
        // installed code of 4 sends the user to the guide pages even when login data is present.
        if (SharedPrefrenceUtil.getVersionCode(this) < SystemTool.getAppVersionCode(this)){
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this,GuidePagesActivity.class));
                    finish();
                }
            },2000);
        }else if (!TextUtils.isEmpty(SharedPrefrenceUtil.getUserName(this))&&
            !TextUtils.isEmpty(SharedPrefrenceUtil.getSchoolID(this))&&
            !TextUtils.isEmpty(SharedPrefrenceUtil.getUserID(this))
            ) {//用户名不为空并且校id不为空，表示用户已经成功登陆过了
           handler.postDelayed(new Runnable() {

               @Override
               public void run() {
                   Intent intent=new Intent(SplashActivity.this,HomeActivity.class);
                   // type is always forwarded, including the -1 default.
                   intent.putExtra("type",type);
                   // Only a non-empty badge is added, so HomeActivity gets no badgeBean extra
                   // otherwise.
                   if (CommonUtil.isNotEmpty(badgeBean)){
                       intent.putExtra("badgeBean",badgeBean);
                   }
                   startActivity(intent);
                   finish();
               }
           },2000);
        }else {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            },2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, so leaving within the two seconds stops the
        // delayed startActivity and finish from running.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
