/*
 * Shows a teacher's flow report: a total, two "today" values and a grid of StudentFlowCountBean
 * entries. onCreate binds the views, and initView styles the top bar and calls getData. getData
 * requests the report for the stored user id and hands the parsed TeacherFlowLookBean to setData,
 * which fills the text views and the grid. On a reply with code -1 it only resets the stored token
 * aging to 0 with no message. Other failed replies show the server's msg, and onError has an empty
 * body.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.FlowCountAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.StudentFlowCountBean;
import com.cyvevel.panto_cdcm.bean.TeacherFlowLookBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class FlowCountActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.tv_pending_num)
    TextView tvPendingNum;
    @BindView(R.id.tv_deal_with_num)
    TextView tvDealWithNum;
    @BindView(R.id.lv_people_num)
    GridView lvPeopleNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_count);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setBg(R.color.colorPrimary);
        getData();
    }

    public void getData(){
        final HashMap<String,String> map = new HashMap<>();
        // The key here is lowercase "userid", unlike the "userId" used by the examination request.
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/RecruitStudent/TeacherFlowsReport", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The TypeToken keeps the nested generic type, so Gson can build the inner flow
                // list as StudentFlowCountBean objects.
                Type type = new TypeToken<ResultObjBase<TeacherFlowLookBean<StudentFlowCountBean>>>(){}.getType();
                ResultObjBase<TeacherFlowLookBean<StudentFlowCountBean>> tempResult = gson.fromJson(response, type);
                if(tempResult.isSuccess()){
                    TeacherFlowLookBean<StudentFlowCountBean> data = tempResult.data;
                    setData(data);
                }else{
                    if(-1==tempResult.code){
                        //清除token失效时间
                        SharedPrefrenceUtil.saveTokenAging(FlowCountActivity.this,0);
                    }else{
                        showShortSnack(tempResult.msg);
                    }
                }
            }
            @Override
            public void onError(String response) {
            }
        });
    }

    /**
     * The "" + prefix turns each value into a String, so setText never gets a bare int, which it
     * would treat as a string resource id.
     */
    private void setData(TeacherFlowLookBean data) {
        tvTitleNum.setText(""+data.getTotal());
        tvPendingNum.setText(""+data.getToday0());
        tvDealWithNum.setText(""+data.getToday1());

        List<StudentFlowCountBean> flows = data.getFlows();
        // A new adapter is built on each call, so a repeated load replaces the grid's contents
        // rather than adding to them.
        FlowCountAdapter adapter = new FlowCountAdapter(this,flows);
        lvPeopleNum.setAdapter(adapter);
    }

    /**
     * The top bar's left button closes the screen; the null return supplies no listener.
     */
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
