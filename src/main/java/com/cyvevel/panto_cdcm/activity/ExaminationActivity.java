/*
 * Shows a two-level list of check items fetched from the server and hands the item the user taps
 * back to the calling screen. onCreate sets the layout and binds the views, then initView reads
 * the "type" extra, installs the child-click handler and starts getData. getData sends userId and
 * type, parses the reply into NormResult groups and builds the adapter from them. A child tap
 * packs the group name, child name and child id into a NormBackBean, sets it as result 10002 and
 * finishes.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.NormAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ChildNormResult;
import com.cyvevel.panto_cdcm.bean.NormBackBean;
import com.cyvevel.panto_cdcm.bean.NormResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class ExaminationActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.elv_examination)
    ExpandableListView elvExamination;
    /**
     * Stays null until a successful response arrives; the child-click handler reads the groups
     * from it.
     */
    NormAdapter adapter;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // The "type" extra is sent unchanged as a request parameter, so if the extra is absent the
        // map holds null for it.
        type = getIntent().getStringExtra("type");
        elvExamination.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //拿到当前点击的父标签
                NormResult group = adapter.getGroup(groupPosition);
                //拿到当前对应的子标签
                ChildNormResult childNormResult = group.getChildren().get(childPosition);
                NormBackBean normBackBean = new NormBackBean();
                normBackBean.setGroup(group.getName());
                normBackBean.setChild(childNormResult.getName());
                normBackBean.setChildId(childNormResult.getId());
                Intent intent = new Intent(ExaminationActivity.this, CreateRegisterActivity.class);
                intent.putExtra("normBack",normBackBean);
                // The caller must match result code 10002 and read the "normBack" extra; returning
                // true marks the click as handled.
                setResult(10002,intent);
                finish();
                return true;
            }
        });
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId",SharedPrefrenceUtil.getUserID(this));
        map.put("type",type);
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/Moral/SelectCheckItem", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic ResultBase<NormResult> type, so Gson can fill
                // data as a list of NormResult rather than untyped maps.
                Type type = new TypeToken<ResultBase<NormResult>>(){}.getType();
                ResultBase<NormResult> result = gson.fromJson(response, type);
                if (result.isSuccess()) {
                    // The adapter is set only when both isSuccess and isNotNull hold; otherwise
                    // the list keeps its previous state, which is empty on the first load.
                    if(result.isNotNull()){
                        List<NormResult> data = result.data;
                        adapter = new NormAdapter(ExaminationActivity.this, data);
                        elvExamination.setAdapter(adapter);
                    }
                } else {
                    // Code -1 also resets the stored token aging to 0 before showing the same
                    // message as any other failure.
                    if(-1==result.code){
                        //清除token失效时间
                        SharedPrefrenceUtil.saveTokenAging(ExaminationActivity.this,0);
                        showShortSnack("网络连接错误");
                    }else{
                        showShortSnack("网络连接错误");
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
     * The top bar's left button closes the screen with no result set; the null return supplies no
     * listener.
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
