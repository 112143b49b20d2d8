/*
 * Collects the old password and the new one twice, checks them locally, then posts them with the
 * stored user ID to the change-password endpoint. The server's message is shown either way;
 * success closes the screen, and a code of -1 stores a token aging of 0 via SharedPrefrenceUtil.
 */
package com.cyvevel.panto_cdcm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Entry slide paired with the right slide-out used by the back control.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        TextView title = (TextView) findViewById(R.id.tv_title_bar_title);
        title.setTextColor(Color.WHITE);
        title.setText("修改密码");
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etConfirmPwd = (EditText) findViewById(R.id.et_confirm_pwd);
        findViewById(R.id.tv_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish so the slide-out replaces the default closing animation.
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
        findViewById(R.id.bt_change_pwd_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // All three inputs are trimmed, so spaces-only entries count as empty and surrounding
        // spaces never reach the server.
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String confirmPwd = etConfirmPwd.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one message shows per press.
        if (TextUtils.isEmpty(oldPwd)) {
            showShortSnack("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showShortSnack("请输入新密码");
            return;
        }
        // Only equality is tested; an empty confirmation can only match an empty new password,
        // which the previous check already rejected.
        if (!newPwd.equals(confirmPwd)) {
            showShortSnack("两次输入的新密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        map.put("OldPwd", oldPwd);
        map.put("NewPwd", newPwd);
        PantoInternetUtils.postRequest(this, "http://203.0.113.10:7201/api/v1/user/ChangePwd", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<ResultObjBase<Object>>(){}.getType();
                ResultObjBase<Object> result = new Gson().fromJson(response, type);
                // Shown before branching, so the server's text appears both on success and on
                // failure.
                showShortSnack(result.msg);
                if (result.isSuccess()) {
                    finish();
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(ChangePasswordActivity.this, 0);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接错误");
            }
        });
    }
}
