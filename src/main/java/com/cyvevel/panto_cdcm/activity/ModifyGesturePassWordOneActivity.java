package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.LockPatternView;

import java.util.HashMap;
import java.util.List;

/**
 * 设置新的手势密码：绘制两次一致后提交
 */
public class ModifyGesturePassWordOneActivity extends BaseActivity {

    private LockPatternView mLockPatternView;
    private TextView mHeadTextView;
    private String first_pd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_gesture_pass_word);
        mHeadTextView = (TextView) findViewById(R.id.put_password);
        mHeadTextView.setText("请绘制新的手势密码");
        mLockPatternView = (LockPatternView) findViewById(R.id.lockpatternview);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
            }

            @Override
            public void onPatternCleared() {
            }

            @Override
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
            }

            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                String pd = "";
                for (LockPatternView.Cell cell : pattern) {
                    pd = pd + (cell.getRow() * 3 + cell.getColumn() + 1);
                }
                mLockPatternView.clearPattern();
                if (pattern.size() < 4) {
                    showShortSnack("至少连接四个点");
                } else if (first_pd.isEmpty()) {
                    first_pd = pd;
                    mHeadTextView.setText("请再次绘制手势密码");
                } else if (!first_pd.equals(pd)) {
                    first_pd = "";
                    mHeadTextView.setTextColor(Color.parseColor("#AF3809"));
                    mHeadTextView.setText("两次绘制不一致，请重新绘制");
                } else {
                    setPassword(pd);
                }
            }
        });
    }

    private void setPassword(String pd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        map.put("GesturePassword", pd);
        PantoInternetUtils.postRequest(this, "http://203.0.113.10:7201/api/v1/Paysheet/SetGesturePassword", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String json) {
                ResultBase resultBase = new Gson().fromJson(json, new TypeToken<ResultBase>() {
                }.getType());
                if (resultBase.isSuccess()) {
                    showShortSnack("手势密码设置成功");
                    startActivity(new Intent(ModifyGesturePassWordOneActivity.this, UnlockGesturePasswordActivity.class));
                    finish();
                } else {
                    first_pd = "";
                    mHeadTextView.setText("设置失败，请重新绘制");
                }
            }

            @Override
            public void onError(String error) {
                first_pd = "";
                mHeadTextView.setText("设置失败，请重新绘制");
            }
        });
    }
}
