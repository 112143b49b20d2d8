/*
 * Checks the user's current gesture pattern with the server before letting them set a new one. As
 * cells are added, each is turned into a digit from 1 to 9 and appended to main_pd. The finished
 * pattern's digits are posted with the user id. Success opens ModifyGesturePassWordOneActivity and
 * closes this screen. On rejection the drawing is cleared after two seconds, or after five counted
 * failures the view is disabled for a 30-second countdown. main_pd and index are reset after every
 * rejected or failed request.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.LockPatternView;

import java.util.HashMap;
import java.util.List;

/**
 * 修改手势密码
 */
public class ModifyGesturePassWord extends AppCompatActivity implements View.OnClickListener {

    private Toast mToast;
    /**
     * Digits of the pattern being drawn, one per cell, e.g. "1235".
     */
    private String main_pd = ""; // 手势密码
    /**
     * Position in the pattern list of the next cell to convert; it stays equal to the number of
     * cells already read.
     */
    private int index = 0;
    @BindView(R.id.lockpatternview)
    LockPatternView mLockPatternView;
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.put_password)
    TextView mHeadTextView;
    /**
     * Rejected patterns of four or more cells; reset when the lockout countdown finishes.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    private CountDownTimer mCountdownTimer = null;
    private Handler mHandler = new Handler();
    private Animation mShakeAnim;
    private int count = 0;
    //是否校验成功成功
    private boolean checkpassword = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_gesture_pass_word);
        ButterKnife.bind(this);

        mBack.setOnClickListener(this);

        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending lockout and a running countdown so they cannot touch views after the
        // activity is gone.
        mHandler.removeCallbacks(attemptLockout);
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
        }
    }

    /**
     * Reuses one Toast, so a new message replaces the one showing instead of queueing.
     */
    private void showToast(CharSequence message) {
        if (null == mToast) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(message);
        }

        mToast.show();
    }

    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener =
            new LockPatternView.OnPatternListener() {

                @Override
                public void onPatternStart() {
                    // Cancels a pending clear so it doesn't wipe the new drawing.
                    mLockPatternView.removeCallbacks(mClearPatternRunnable);
                    patternInProgress();
                }

                @Override
                public void onPatternCleared() {
                    mLockPatternView.removeCallbacks(mClearPatternRunnable);
                }

                @Override
                public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                    if (pattern != null) {
                        initCheckPassword(pattern);
                    }
                }

                @Override
                public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
                    if (pattern != null) {
                        // Reads the cell at index, which assumes each callback adds exactly one
                        // cell to the list.
                        int column = pattern.get(index).getColumn();
                        int row = pattern.get(index).getRow();
                        int num = numChange(column, row);
                        main_pd = main_pd + num;
                        index++;
                    }
                }

                private void patternInProgress() {

                }
            };

    //清除手势轨迹
    private Runnable mClearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            // 改变UI
            mLockPatternView.clearPattern();
        }
    };

    //锁屏运行代码
    Runnable attemptLockout = new Runnable() {
        @Override
        public void run() {
            mLockPatternView.clearPattern();
            mLockPatternView.setEnabled(false);
            mCountdownTimer = new CountDownTimer(30001L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: at 30001 ms left, 30001/1000 = 30 minus 1 gives "29 秒后重试"; once the
                    // value reaches 0 the prompt and white color return.
                    int secondsRemaining = (int) (millisUntilFinished / 1000) - 1;
                    if (secondsRemaining > 0) {
                        mHeadTextView.setText(secondsRemaining + " 秒后重试");
                    } else {
                        mHeadTextView.setText("请绘制手势密码");
                        mHeadTextView.setTextColor(Color.WHITE);
                    }
                }

                @Override
                public void onFinish() {
                    // Re-enables drawing and resets the failure count, so a new round of five
                    // failures is needed for the next lockout.
                    mLockPatternView.setEnabled(true);
                    mFailedPatternAttemptsSinceLastTimeout = 0;
                }
            }.start();
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Maps the 3x3 grid row by row to 1–9, e.g. row 1, column 2 gives 6; any other row gives 0.
     */
    private int numChange(int column, int row) {
        int num = 0;
        if (row == 0) {
            num = column + 1;
        } else if (row == 1) {
            num = column + 4;
        } else if (row == 2) {
            num = column + 7;
        }
        return num;
    }

    //验证密码    提交到服务器
    private void initCheckPassword(final List<LockPatternView.Cell> pattern) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        map.put("GesturePassword", main_pd);
        PantoInternetUtils.postRequest(this, "http://203.0.113.10:7201/api/v1/Paysheet/CheckGesturePassword", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase result = gson.fromJson(response, new TypeToken<ResultBase>() {
                }.getType());

                if (result.isSuccess()) {
                    checkpassword = true;
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                    Intent intent = new Intent(ModifyGesturePassWord.this, ModifyGesturePassWordOneActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    checkpassword = false;
                    // Patterns under four cells only show a toast and are not counted as failures.
                    if (pattern.size() >= 4) {
                        mFailedPatternAttemptsSinceLastTimeout++;
                        mHeadTextView.setTextColor(Color.parseColor("#AF3809"));
                        mHeadTextView.setText("密码输入错误");
                    } else {
                        showToast("至少连接四个点");
                    }
                    // At five counted failures the lockout starts after two seconds instead of a
                    // plain clear.
                    if (mFailedPatternAttemptsSinceLastTimeout >= 5) {
                        mHandler.postDelayed(attemptLockout, 2000);
                    } else {
                        mLockPatternView.postDelayed(
                                mClearPatternRunnable, 2000);
                    }
                    // Both branches reset the digit buffer so the next drawing starts from the
                    // first cell.
                    index = 0;
                    main_pd = "";
                }
            }

            @Override
            public void onError(String response) {
                // A network error resets the buffer but leaves the failure count unchanged.
                index = 0;
                main_pd = "";
            }
        });

    }
}
