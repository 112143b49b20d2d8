/*
 * Shows the signed-in user's profile summary, the app version and a push-notification switch, and
 * routes taps to the profile detail, password, cache-clearing, about and logout actions. onCreate
 * binds the views and sets up the title bar and the switch. onStart calls bindData each time the
 * screen becomes visible; bindData fetches the profile, fills the header through initUser, and
 * sets flag so that jumpIntoPersonDetail can pass userInfoResult on. The switch state is kept in
 * shared preferences and mirrored into the push service. Logout clears the stored user data and
 * token, signs out of the IM kit, stops push and returns to the login screen.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.UserInfoResult;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.DataCleanManager;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.utils.SystemTool;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Set;

public class PersonCenterActivity extends BaseActivity {
    private static final String TAG = "personCenter";
    @BindView(R.id.ll_top_head)
    LinearLayout mLlTopHead;
    @BindView(R.id.tv_person_modify_pws)
    TextView mTvPersonModifyPws;
    @BindView(R.id.tv_person_clear_cache)
    TextView mTvPersonClearCache;
    @BindView(R.id.ll_person_exit)
    LinearLayout mLlPersonExit;
    @BindView(R.id.bt_person_exit)
    TextView mBtPersonExit;
    @BindView(R.id.activity_person_center)
    LinearLayout mActivityPersonCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_person_name)
    TextView mTvPersonName;
    @BindView(R.id.tv_person_no)
    TextView mTvPersonNo;
    @BindView(R.id.tv_person_department)
    TextView mTvPersonDepartment;
    @BindView(R.id.tv_person_position)
    TextView mTvPersonPosition;
    @BindView(R.id.tv_person_version_no)
    TextView mTvPersonVersionNo;
    @BindView(R.id.head_picture)
    ImageView head_picture;
    @BindView(R.id.sb_person_button)
    SwitchButton sbPersonButton;
    /**
     * First profile record from the last successful fetch, sent as the "userInfo" extra to the
     * detail screen; null until a fetch succeeds.
     */
    private UserInfoResult userInfoResult;
    /**
     * Set true only after a profile has loaded and then stays true for the life of the activity;
     * it gates jumpIntoPersonDetail.
     */
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Plays the slide-in enter animation; 0 means the screen underneath gets no exit
        // animation.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);

        // Must follow setContentView so the @BindView fields resolve against the inflated layout;
        // initTitleBar already relies on those fields.
        ButterKnife.bind(this);
        initTitleBar();
    }

    private void initTitleBar(){
        Drawable drawable= getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        // setCompoundDrawables does not size the drawable itself, so its bounds are set here to
        // its minimum size or it would not be drawn at the right size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawable,null,null,null);
        tvTitleBarTitle.setTextColor(Color.WHITE);
        tvTitleBarBack.setTextSize(40);
        tvTitleBarTitle.setText("个人中心");
        TextPaint tp = tvTitleBarTitle.getPaint();
        tp.setFakeBoldText(true);

        mTvPersonVersionNo.setText("V"+SystemTool.getAppVersionName(this));
        boolean status = SharedPrefrenceUtil.getStatus(this);
        // The saved state is restored before the listener is attached, so this call does not
        // resume or stop push or write the preference again.
        sbPersonButton.setChecked(status);
        sbPersonButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle changes the push service state and also saves the choice, so the
                // switch shows the same state the next time the screen opens.
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
                SharedPrefrenceUtil.saveStatus(PersonCenterActivity.this,isChecked);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than onCreate refreshes the header every time the user comes
        // back to this screen.
        bindData();
    }

    private void bindData() {
        //获取个人信息
        HashMap<String, String> map = new HashMap<>();
        map.put("userid",SharedPrefrenceUtil.getUserID(this));
        // GET request whose only parameter is "userid", taken from the stored user id.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/user/info", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson=new Gson();
                // The TypeToken keeps the generic argument so that Gson builds UserInfoResult
                // items inside data; a plain class literal would lose that type.
                Type type=new TypeToken<ResultBase<UserInfoResult>>(){}.getType();
                ResultBase<UserInfoResult> result=gson.fromJson(response,type);
                // There are three outcomes. Success with data fills the screen. Code -1 shows the
                // server message and zeroes the token aging value. Any other failure only shows
                // the message. A success whose isNotNull is false changes nothing.
                if (result.isSuccess()){
                    if (result.isNotNull()){
                        // Only the first element of data is used, for both the stored profile and
                        // the avatar.
                        userInfoResult = result.data.get(0);
                        Glide.with(PersonCenterActivity.this)
                                .load(result.data.get(0).getImg())
                                .error(R.mipmap.icon_discipline_avatar)
                                .into(head_picture);
                        initUser(userInfoResult);
                        flag=true;
                    }
                } else if (-1==result.code){
                    showShortSnack(result.msg);
                    // Stores 0 as the token aging value, the same value exitApp writes when the
                    // user logs out.
                    SharedPrefrenceUtil.saveTokenAging(PersonCenterActivity.this, 0);
                }else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                // On a network failure, flag and any previously loaded profile stay as they were.
                showShortSnack("网络连接错误");
            }
        });

    }

    private void initUser(UserInfoResult user) {
        // Users whose identity is the teacher label get their department and position. Everyone
        // else gets their class name in the department slot and their identity text in the
        // position slot. Both cases show the phone number in the number field.
        if("教师".equals(user.getIdentity())){
            mTvPersonName.setText(user.getName());
            mTvPersonNo.setText(user.getPhone());
            mTvPersonDepartment.setText(user.getDepartment());
            mTvPersonPosition.setText(user.getPosition());
        }else{
            mTvPersonName.setText(user.getName());
            mTvPersonNo.setText(user.getPhone());
            mTvPersonDepartment.setText(user.getClassName());
            mTvPersonPosition.setText(user.getIdentity());
        }
    }

    /**
     * A single handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.ll_top_head, R.id.tv_person_modify_pws, R.id.tv_person_clear_cache, R.id.ll_person_exit, R.id.bt_person_exit,R.id.tv_title_bar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_head://进入个人信息页面
                jumpIntoPersonDetail();
                break;
            case R.id.tv_person_modify_pws://修改密码
                modifyPassWord();
                break;
            case R.id.tv_person_clear_cache://清除缓存
                clearAppCache();
                break;
            case R.id.ll_person_exit://关于应用
                jumpIntoAboutApp();
                break;
            case R.id.bt_person_exit:
                exitApp();
                break;
            case R.id.tv_title_bar_back://返回
                finish();
                // Runs after finish so the slide-out exit animation matches the slide-in used on
                // entry.
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
        }
    }

    private void jumpIntoAboutApp() {
        Intent intent = new Intent(this,AboutActivity.class);
        startActivity(intent);
    }

    private void modifyPassWord() {
        Intent intent = new Intent(this,ChangePasswordActivity.class);
        startActivity(intent);
    }

    private void exitApp() {
        // Logout happens only after the user confirms; the negative button has no listener.
        new CircleDialog.Builder(this)
                .setText("是否退出当前账号")
                .setNegative("取消",null)
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences sharedPreferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // commit writes synchronously, so every key in the "UserInfo" preferences
                        // is gone before the login screen opens.
                        edit.clear().commit();

                        // The token aging value is also reset to 0 and the token to an empty
                        // string through the helper.
                        SharedPrefrenceUtil.saveTokenAging(PersonCenterActivity.this,0);
                        SharedPrefrenceUtil.saveToken(PersonCenterActivity.this,"");

                        // The IM logout is asynchronous, so the login screen is started without
                        // waiting for its result.
                        logout();
                        exitJPush();
                        Intent intent = new Intent(PersonCenterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // finish removes this screen from the back stack, so pressing back from
                        // the login screen does not return here.
                        finish();
                    }
                }).show();

    }

    /**
     * 清理极光推送设置
     */
    private void exitJPush() {
        Context context = getApplicationContext();
        JPushInterface.clearAllNotifications(context);
        // Sets an empty alias with null tags, and the callback ignores the result.
        JPushInterface.setAliasAndTags(getApplicationContext(), "", null, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        // Saving false makes the switch show as off next time, matching the stopPush call below.
        SharedPrefrenceUtil.saveStatus(this, false);
        JPushInterface.stopPush(getApplicationContext());
    }

    private void jumpIntoPersonDetail() {
        // flag stays false until a fetch succeeds, so a tap before then shows a failure snack
        // instead of opening the detail screen.
        if (flag){
            Intent intent = new Intent(this, PersonDetailsActivity.class);
            // Uses the Serializable overload of putExtra; PersonDetailsActivity reads it back with
            // getSerializableExtra.
            intent.putExtra("userInfo",userInfoResult);
            startActivity(intent);
        }else {
            showShortSnack("获取个人信息失败");
        }
    }

    /**
     * 清理应用缓存
     */
    private void clearAppCache() {
        new CircleDialog.Builder(this)
                .setText("是否清除所有缓存")
                .setNegative("取消",null)
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The application data is cleaned only after the user confirms.
                        DataCleanManager.cleanApplicationData(PersonCenterActivity.this);
                    }
                }).show();
    }

    /**
     * 退出登录
     */
    public void logout() {
        YWIMKit mIMKit = LoginSampleHelper.getInstance().getIMKit();
        // If the IM kit was never created there is no session to end, and the method does nothing.
        if (mIMKit != null) {
            IYWLoginService mLoginService = mIMKit.getLoginService();
            // The callbacks only log, so the result of the logout has no effect on exitApp.
            mLoginService.logout(new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    Log.d(TAG, "退出成功");
                }

                @Override
                public void onProgress(int arg0) {
                    Log.d(TAG,"退出中");
                }

                @Override
                public void onError(int arg0, String arg1) {
                    Log.d(TAG,"退出失败");
                }
            });
        }
    }

}
