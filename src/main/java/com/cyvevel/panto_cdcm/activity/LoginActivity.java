/*
 * Runs the sign-in screen: a school field with drop-down suggestions, account and password fields,
 * a teacher/student role toggle and a password-visibility toggle. On creation it fills school and
 * account from the values saved at the last successful login and requests the school list that
 * backs the suggestions. The login button checks the three fields, sends them with the role and a
 * device id, and on success saves the returned identity, starts JPush, queues a push alias, logs
 * into OpenIM and replaces itself with HomeActivity. The handler and the alias callback form a
 * retry loop: the handler asks JPush to set the alias, and the callback posts back to the handler
 * on one result code.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.openIM.openIMUtils.UserProfileSampleHelper;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.SchoolNameAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.LoginResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.SchoolNameResult;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.ActivityHelper;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.utils.SystemTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * The bound fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.login_icon)
    ImageView mLoginIcon;
    @BindView(R.id.tv_login_type_teacher)
    TextView mTvLoginTypeTeacher;
    @BindView(R.id.tv_login_type_student)
    TextView mTvLoginTypeStudent;
    @BindView(R.id.altv_school)
    AutoCompleteTextView mAltvSchool;
    @BindView(R.id.et_user_account)
    EditText mEtUserAccount;
    @BindView(R.id.et_user_pws)
    EditText mEtUserPws;
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;
    @BindView(R.id.iv_login_user_pass_select)
    ImageView mLoginPassSelect;
    @BindView(R.id.bt_login)
    TextView mBtLogin;

    /**
     * Role sent with the login request and saved afterwards: "1" is set by the teacher tab and "2"
     * by the student tab; it starts at "1".
     */
    private String mUserType = "1";

    private SchoolNameAdapter adapter;
    /**
     * Starts as an empty list in initData and is replaced by the server's list on success;
     * initComplete builds the adapter over whatever list this holds when it runs.
     */
    private List<SchoolNameResult> schoolNames;
    /**
     * True while the password shows as plain text; each tap on the eye icon flips it.
     */
    private boolean isCheck;

    //用户别名
    private static final String TAG = "LoginActivity";
    /**
     * Message type that tells mHandler to set the JPush alias; the alias string travels in
     * msg.obj.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity; routing
     * through it lets the alias callback schedule delayed retries.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    //调用JPush API设置Alias
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
            }
        }
    };

    /**
     * JPush reports the alias result here. Code 0 records success with saveStatus. Code 6002 posts
     * the same alias again after 60,000 ms (1000 * 60), and this repeats for as long as 6002 keeps
     * coming back. Any other code stops push, which setJPushAlias undoes with resumePush on the
     * next login.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    SharedPrefrenceUtil.saveStatus(LoginActivity.this, true);
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    JPushInterface.stopPush(getApplicationContext());
                    break;
            }
        }
    };

    /**
     * Two back presses less than TIME_DIFF ms apart exit. For example, a press at 10,000 ms is
     * stored and shows the tip; a press at 11,500 ms gives 1,500 < 2,000, so the app exits.
     */
    private long mLastBackTime = 0L;
    private long TIME_DIFF = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate to set the slide-in-from-right entry animation.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Runs after bind because it writes into the bound text fields.
        rememberUserName();

        // Order matters: initData sets schoolNames to an empty list before its request returns, so
        // initComplete can build a working adapter right away. If initComplete ran first, the list
        // would still be null. onSuccess calls initComplete again with the server's list.
        initData();
        initTopInfo();
        initComplete();

    }

    /* 记录上次登录用户名*/
    private void rememberUserName(){
        String etSchool = SharedPrefrenceUtil.getSchoolName(this);
        String etAccount = SharedPrefrenceUtil.getAccountNunber(this);
        mAltvSchool.setText(etSchool);
        mEtUserAccount.setText(etAccount);
    }

    private void initData() {
        schoolNames = new ArrayList<>();
        Map<String,String> map=new HashMap<>();
        // An empty SchoolName filter is sent, and the whole list that comes back becomes the
        // suggestion source.
        map.put("SchoolName","");
        PantoInternetUtils.getRequest(this,"http://203.0.113.10:7201/api/v1/user/school",map,new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson=new Gson();
                ResultBase<SchoolNameResult> result=gson.fromJson(response,new TypeToken<ResultBase<SchoolNameResult>>(){}.getType());
                // On a false success flag or onError, schoolNames stays empty and the drop-down
                // has nothing to show.
                if(result.isSuccess()){
                    schoolNames=result.data;
                    // A new adapter is built because the old one holds the previous list
                    // reference.
                    initComplete();
                }
            }

            @Override
            public void onError(String response) {

            }
        });

    }

    private void initTopInfo() {

    }

    private void initComplete() {
        adapter = new SchoolNameAdapter(
                schoolNames, this);
        mAltvSchool.setAdapter(adapter);
        mAltvSchool.setDropDownAnchor(R.id.altv_school);
        // The drop-down is 350 pixels tall. AutoCompleteTextView treats a threshold below 1 as 1,
        // so suggestions appear after the first typed character.
        mAltvSchool.setDropDownHeight(350);
        mAltvSchool.setThreshold(0);
        mAltvSchool.setOnItemClickListener(this);

    }

    /**
     * Handles all four clickable views; the listeners are installed by LoginActivity_ViewBinding.
     */
    @OnClick({R.id.tv_login_type_teacher, R.id.tv_login_type_student, R.id.iv_login_user_pass_select, R.id.bt_login})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_type_teacher:
                mTvLoginTypeStudent.setTextColor(getResources().getColor(R.color.text_color_black));
                mTvLoginTypeStudent.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_left_unselect_type));
                mTvLoginTypeTeacher.setTextColor(getResources().getColor(R.color.text_color_white));
                mTvLoginTypeTeacher.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_type_shape_left));
                // Switching tabs only restyles the two tabs and changes mUserType; login reads
                // mUserType when the button is pressed.
                mUserType = "1";
                break;
            case R.id.tv_login_type_student:
                mTvLoginTypeStudent.setTextColor(getResources().getColor(R.color.text_color_white));
                mTvLoginTypeStudent.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_type_shape_right));
                mTvLoginTypeTeacher.setTextColor(getResources().getColor(R.color.text_color_black));
                mTvLoginTypeTeacher.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_corner));
                mUserType = "2";
                break;
            case R.id.iv_login_user_pass_select:
                // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
                // shows it. Each branch then moves the cursor to the end after swapping. The shown
                // branch uses the trimmed length, so the cursor stops before any trailing spaces.
                if(isCheck){
                    mLoginPassSelect.setImageResource(R.drawable.icon_login_pass_hied);
                    mEtUserPws.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtUserPws.setSelection(mEtUserPws.getText().length());
                    isCheck=false;
                }else{
                    mLoginPassSelect.setImageResource(R.drawable.icon_login_pass_visible);
                    mEtUserPws.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtUserPws.setSelection(mEtUserPws.getText().toString().trim().length());
                    isCheck=true;
                }
                break;
            case R.id.bt_login:
                // Checks run in the order school, account, password. The first empty field shows
                // its own message, and break leaves the switch without calling login.
                // TextUtils.isEmpty does not trim, so whitespace-only input passes.
                if(TextUtils.isEmpty(mAltvSchool.getText().toString())){
                    showShortSnack(R.string.login_commit_school);
                    break;
                }
                if(TextUtils.isEmpty(mEtUserAccount.getText().toString())){
                    showShortSnack(R.string.login_commint_user_id);
                    break;
                }
                if(TextUtils.isEmpty(mEtUserPws.getText().toString())){
                    showShortSnack(R.string.login_commint_passWord);
                    break;
                }
                String school=mAltvSchool.getText().toString();
                String account=mEtUserAccount.getText().toString();
                String pws=mEtUserPws.getText().toString();
                login(school,account,mUserType,pws);
                break;
        }

    }

    /**
     * school and account are final because the success callback saves them; the device id comes
     * from SystemTool.getWlanId.
     */
    private void login(final String school, final String account, String role, String pws) {
        Map<String,String> map=new HashMap<>();
        map.put("school",school);
        map.put("role",role);
        map.put("account",account);
        map.put("password",pws);
        map.put("deviceID", SystemTool.getWlanId(this));
        PantoInternetUtils.getRequest(this,"http://203.0.113.10:7201/api/v1/user/login",map,new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson=new Gson();
                ResultObjBase<LoginResult> result=gson.fromJson(response,new TypeToken<ResultObjBase<LoginResult>>(){}.getType());
                // isNotNull is checked before isSuccess. A response that has data but no success
                // flag does nothing and shows no message. A response without data shows the
                // network error when code is -1, after resetting token aging to 0; any other code
                // shows the server's msg.
                if(result.isNotNull()){
                    if(result.isSuccess()){
                        SharedPrefrenceUtil.saveSchoolID(LoginActivity.this,result.data.getSchoolID());
                        SharedPrefrenceUtil.saveUserID(LoginActivity.this, result.data.getUserID());
                        SharedPrefrenceUtil.saveUserName(LoginActivity.this,result.data.getUserName());
                        // The school and account saved here are what rememberUserName puts back
                        // into the fields on the next launch.
                        SharedPrefrenceUtil.savaUserType(LoginActivity.this,mUserType);
                        SharedPrefrenceUtil.savaSchoolName(LoginActivity.this,school);
                        SharedPrefrenceUtil.saveRole(LoginActivity.this,result.data.getRole());
                        SharedPrefrenceUtil.saveAccountNumber(LoginActivity.this,account);
                        SharedPrefrenceUtil.saveRoles(LoginActivity.this,result.data.getRoles());
                        // JPush is initialised before the alias is queued. LoginOpenIM runs after
                        // saveUserID because it reads the user id back from preferences.
                        initJPush();
                        setJPushAlias(CommonUtil.aliasToUserId(result.data.getUserID()));//设置别名
                        LoginOpenIM();//登录阿里OpenIM
                        Intent intent=new Intent(LoginActivity.this,HomeActivity.class);
                        startActivity(intent);
                        // finish removes this screen so that going back from HomeActivity does not
                        // return to it.
                        finish();
                    }
                }else{
                    if(-1 == result.code){
                        SharedPrefrenceUtil.saveTokenAging(LoginActivity.this,0);
                        showShortSnack("网络连接错误");
                    }else {
                        showShortSnack(result.msg);
                    }

                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接错误");
            }
        });

    }

    /**
     * Initialises JPush with the application context, so the SDK does not hold on to this
     * activity.
     */
    private void initJPush() {
        JPushInterface.init(getApplicationContext());
    }
    //设置用户极光推送别名
    private void setJPushAlias(final String alias) {

        //检查别名是否为空
        if (TextUtils.isEmpty(alias)) {
            // An empty alias is never sent; the same applies to one that
            // CommonUtil.isValidTagAndAlias rejects.
            return;
        }

        // 检查Alias.
        if(!CommonUtil.isValidTagAndAlias(alias)) {
            return;
        }
        // resumePush reverses any stopPush done by the alias callback after an earlier failure;
        // the first set-alias attempt is then posted with no delay.
        JPushInterface.resumePush(getApplicationContext());
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the activity finishes, ActivityHelper's exit runs and the process is killed, so no
        // code after this line runs.
        ActivityHelper.getInstance().exit();
        android.os.Process.killProcess(android.os.Process.myPid());
        }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isAppExit;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curTime = new Date().getTime();
            if (curTime - mLastBackTime < TIME_DIFF) {
                exit();
                isAppExit = super.onKeyDown(keyCode, event);
            } else {
                mLastBackTime = curTime;
                showLongSnack(R.string.login_exit_tip);
                isAppExit = true;
            }
        } else
            isAppExit = super.onKeyDown(keyCode, event);
        return isAppExit;
    }
    //登录OpenIM
    private void LoginOpenIM() {
        // Reads the user id saved during login and returns before touching OpenIM if it is null or
        // empty. Otherwise it creates the IM kit for that id, gives it to LoginSampleHelper, then
        // logs in. The callbacks are empty, so the login outcome is not acted on here.
        UserProfileSampleHelper.initProfileCallback();
        String user = SharedPrefrenceUtil.getUserID(LoginActivity.this);//获取用户ID
        if (user == null || TextUtils.isEmpty(user)) {
            return;
        }
        YWIMKit mIMKit = YWAPI.getIMKitInstance(SharedPrefrenceUtil.getUserID(LoginActivity.this), "YOUR_OPENIM_APP_KEY");//登录OpenIM

        LoginSampleHelper.getInstance().setIMKit(mIMKit);

        LoginSampleHelper.getInstance().login_Sample(SharedPrefrenceUtil.getUserID(LoginActivity.this), "YOUR_OPENIM_PASSWORD", "YOUR_OPENIM_APP_KEY", new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
            }

            @Override
            public void onError(int errCode, String description) {
            }

            @Override
            public void onProgress(int arg0) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item at the clicked position from the adapter, writes its school name into the
        // field and moves the cursor to the end.
        SchoolNameResult result=adapter.getItem(position);
        mAltvSchool.setText(result.getSchoolName().toString());
        mAltvSchool.setSelection(mAltvSchool.getText().toString().trim().length());

    }
}
