/*
 * Lists the buildings from the "loudong" extra. A tap opens SelectBedActivity with that building's
 * child list and passes id, flowId, flwos, request and business on unchanged. From onCreate until
 * onDestroy the activity keeps itself in the static selectLoudong, so SelectBedActivity can close
 * it after a successful save. The top bar's left button closes the screen, and the right button
 * does nothing.
 */
package com.cyvevel.panto_cdcm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.SelectLouDongAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ChildBean;
import com.cyvevel.panto_cdcm.bean.FlowsBean;
import com.cyvevel.panto_cdcm.bean.FlowsRequestBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.io.Serializable;
import java.util.List;

public class SelectLoudongActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.lv_select_loudong)
    ListView lvSelectLoudong;
    private List<ChildBean> mBeds;
    private SelectLouDongAdapter adapter;
    private FlowsBean flwos;
    private FlowsRequestBean request;
    private String flowId;
    private String business;
    private String id;
    /**
     * Static handle to the live instance, or null once it is destroyed; callers check it for
     * emptiness before calling finish on it.
     */
    public static Activity selectLoudong;
    private static final String TAG = "SelectLoudongActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_loudong);
        ButterKnife.bind(this);
        // Published right after binding, so it is set before any item can be tapped.
        selectLoudong = this;
        selectBusiness();
        initView();
    }

    /**
     * Empty body; nothing depends on it.
     */
    private void selectBusiness() {
    }

    private void initView() {
        business = getIntent().getStringExtra("business");
        topBar.setonTopBarClickListener(this);
        // The list is handed to the adapter as is; onItemClick reads entries back through
        // adapter.getItem.
        mBeds = (List<ChildBean>) getIntent().getSerializableExtra("loudong");
        id = getIntent().getStringExtra("id");
        flowId = getIntent().getStringExtra("flowId");
        request = (FlowsRequestBean) getIntent().getSerializableExtra("request");
        flwos = (FlowsBean) getIntent().getSerializableExtra("flwos");
        adapter = new SelectLouDongAdapter(this,mBeds);
        lvSelectLoudong.setAdapter(adapter);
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

    @OnItemClick(R.id.lv_select_loudong)
    public void onItemClick(AdapterView<?> prent,View view,int position,long id) {
        // The tapped building's child list becomes SelectBedActivity's "bed" extra; the cast below
        // needs that list to implement Serializable.
        ChildBean loudong = adapter.getItem(position);
        List<ChildBean> child = loudong.getChild();
        Intent intent = new Intent(this,SelectBedActivity.class);
        intent.putExtra("bed", (Serializable) child);
        // this.id is needed here because the parameter named id, the row id, hides the field.
        intent.putExtra("id",this.id);
        intent.putExtra("flowId",flowId);
        intent.putExtra("flwos",flwos);
        intent.putExtra("request",request);
        intent.putExtra("business",business);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle so that SelectBedActivity skips finishing a screen that is
        // already destroyed.
        selectLoudong = null;
    }
}
