/*
 * Asks the user to re-enter the login password. When the server confirms it, the activity opens
 * ModifyGesturePassWordOneActivity and closes itself. The back view and the confirm view both use
 * this activity as their click listener. onClick dispatches on the view id and sends the typed
 * password, together with the stored user id, as a GET request.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPassWord extends AppCompatActivity implements View.OnClickListener {

  @BindView(R.id.back)
  LinearLayout mBack;
  @BindView(R.id.count)
  TextView mCount;
  @BindView(R.id.etSearch)
  EditText mEtSearch;
  @BindView(R.id.teacher_score_query)
  LinearLayout mTeacherScoreQuery;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_pass_word);
    ButterKnife.bind(this);
    mBack.setOnClickListener(this);
    mTeacherScoreQuery.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.teacher_score_query:
        // The text is sent exactly as typed, so an empty field still makes a request.
        String password = mEtSearch.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("password",password );
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Common/VerifyPassword", map, new PantoOkCallBack() {
          @Override
          public void onSuccess(String response) {
            // The response is parsed as a ResultBase, and its isSuccess flag decides between
            // moving on and showing the error text.
            ResultBase resultBase = new Gson().fromJson(response, new TypeToken<ResultBase>() {
            }.getType());
            if (resultBase.isSuccess()) {
              Intent intent = new Intent(ResetPassWord.this,ModifyGesturePassWordOneActivity.class);
              startActivity(intent);
              // Finishing after startActivity removes this screen from the back stack, so pressing
              // back on the next screen does not return here.
              ResetPassWord.this.finish();
            } else {
              mCount.setText("登录密码输入错误");
            }
          }

          @Override
          public void onError(String response) {
            // Network and server failures show the same wrong-password message as a rejected
            // password.
            mCount.setText("登录密码输入错误");
          }
        });
        break;
    }
  }
}
