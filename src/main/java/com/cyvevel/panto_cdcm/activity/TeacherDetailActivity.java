/*
 * Shows one staff member from the contact list. onCreate sets up the top bar and passes the "id"
 * extra to getData, which sends it along with the stored user ID. A successful response with data
 * goes to setData. setData fills the name, department, position and phone and loads the avatar
 * with Glide. No title is set on the top bar.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.UserInfoResult;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 教职工详情（通讯录）
 */
public class TeacherDetailActivity extends BaseActivity implements IPantoTopBarClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        topBar.setRightVisibility(true);
        getData(getIntent().getStringExtra("id"));
    }

    private void getData(String id) {
        Map<String, String> map = new HashMap<>();
        // The request carries both the viewer's stored user ID and the id of the staff member to
        // show.
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        map.put("id", id);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/AddressList/TeacherDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<UserInfoResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<UserInfoResult>>() {
                }.getType());
                // Both the success flag and non-null data are needed. A success without data falls
                // through to the branches below.
                if (result.isSuccess() && result.isNotNull()) {
                    setData(result.data);
                } else if (result.code == -1) {
                    SharedPrefrenceUtil.saveTokenAging(TeacherDetailActivity.this, 0L);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                // A network failure shows one fixed message, whatever the response text.
                showShortSnack("亲，您的网络出现问题");
            }
        });
    }

    private void setData(UserInfoResult info) {
        ((TextView) findViewById(R.id.tv_teacher_detail_name)).setText(info.getName());
        ((TextView) findViewById(R.id.tv_teacher_detail_department)).setText(info.getDepartment());
        ((TextView) findViewById(R.id.tv_teacher_detail_position)).setText(info.getPosition());
        ((TextView) findViewById(R.id.tv_teacher_detail_phone)).setText(info.getPhone());
        // Glide loads the image from the returned address asynchronously and binds it to the
        // avatar view, tied to this activity's lifecycle.
        Glide.with(this).load(info.getImg()).into((ImageView) findViewById(R.id.iv_teacher_detail_avatar));
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
