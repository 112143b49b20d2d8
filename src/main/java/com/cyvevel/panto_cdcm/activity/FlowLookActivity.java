/*
 * Shows a teacher's flow summary. On creation it binds the views, hooks the top bar to this
 * activity and sends a GET request carrying the stored user id. Gson parses the JSON reply into a
 * result wrapper. On success its totals fill three text views and its student list feeds a
 * FlowLookAdapter on the list view; a failure either resets the stored token aging value or
 * surfaces the server message.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.FlowLookAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.StudentInfoBean;
import com.cyvevel.panto_cdcm.bean.TeacherFlowLookBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowLookActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.tv_pending_num)
    TextView tvPendingNum;
    @BindView(R.id.tv_deal_with_num)
    TextView tvDealWithNum;
    @BindView(R.id.lv_people_num)
    ListView lvPeopleNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_look);
        // Binding must come before initView and getData, since both touch the annotated view
        // fields, which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
        getData();
    }

    /**
     * 加载视图
     */
    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setBg(R.color.colorPrimary);
    }

    /**
     * 获取数据
     */
    public void getData() {
        Map<String, String> params = new HashMap<>();
        // The user id read from shared preferences is the only query parameter sent.
        params.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/TeacherFlows", params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // StudentInfoBean objects inside data rather than generic maps.
                ResultObjBase<TeacherFlowLookBean<StudentInfoBean>> resultObj = new Gson().fromJson(response, new TypeToken<ResultObjBase<TeacherFlowLookBean<StudentInfoBean>>>() {
                }.getType());
                if (resultObj.isSuccess()) {
                    TeacherFlowLookBean<StudentInfoBean> data = resultObj.data;
                    setData(data);
                } else {
                    // A code of -1 only writes 0 as the stored token aging value and returns
                    // without a message; any other failure passes msg to showShortSnack.
                    if (-1 == resultObj.code) {
                        SharedPrefrenceUtil.saveTokenAging(FlowLookActivity.this, 0L);
                        return;
                    }
                    showShortSnack(resultObj.msg);
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    private void setData(TeacherFlowLookBean data) {
        // Appending an empty string turns each count into a String, so setText shows it as text
        // instead of reading a number as a resource id.
        tvTitleNum.setText(data.getTotal() + "");
        tvPendingNum.setText(data.getToday0() + "");
        tvDealWithNum.setText(data.getToday1() + "");
        List<StudentInfoBean> students = data.getStudents();
        FlowLookAdapter adapter = new FlowLookAdapter(this, students, 0);
        lvPeopleNum.setAdapter(adapter);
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
