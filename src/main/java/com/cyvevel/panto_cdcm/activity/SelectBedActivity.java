/*
 * Shows the bed groups passed in the "bed" extra as pager tabs, with one SelectBadFragment per
 * group, and sends the bed held in the static field bed to the server when the top bar's right
 * button is pressed. initView reads every intent extra and wires the indicator and pager to the
 * shared titleName and fragments lists. initData then fills both lists and notifies the adapters.
 * save posts to one of two endpoints depending on whether business is non-empty. On success the
 * flow path may first call getData to scan again and continue through FlowRunUtils; otherwise this
 * screen and the SelectLoudongActivity instance held in its static field are closed.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.MagicIndicatorAdapter;
import com.cyvevel.panto_cdcm.adapter.SubjectFragmentAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.BedUpBean;
import com.cyvevel.panto_cdcm.bean.ChildBean;
import com.cyvevel.panto_cdcm.bean.FlowsBean;
import com.cyvevel.panto_cdcm.bean.FlowsRequestBean;
import com.cyvevel.panto_cdcm.bean.MyInfoBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.fragment.SelectBadFragment;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.FlowRunUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollViewPager;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SelectBedActivity extends BaseActivity implements IPantoTopBarClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.nvp_bed)
    NoScrollViewPager nvpBed;
    /**
     * Groups from the "bed" extra. Each entry becomes one tab, titled by its name, whose fragment
     * receives the entry's child list.
     */
    private List<ChildBean> mBed;
    /**
     * Held by reference by magicIndicatorAdapter, so titles added later show up only after that
     * adapter is notified.
     */
    private List<String> titleName = new ArrayList<>();
    /**
     * Held by reference by the pager adapter and indexed by onPageSelected, so a tab's position
     * equals its fragment's index here.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MagicIndicatorAdapter magicIndicatorAdapter;
    private SubjectFragmentAdapter adapter;
    /**
     * Static, so it is shared by every instance. This class only reads it, unmarks it and sets it
     * to null; save refuses to send anything while it is empty.
     */
    public static ChildBean bed;
    /**
     * Read only on the flow path: getIsNextPrincipal() == 1 makes a successful allotment continue
     * with getData instead of closing.
     */
    private FlowsBean flwos;
    /**
     * When non-empty, a successful allotment continues the flow; its UserID, ScanType and
     * ScanContent form getData's query.
     */
    private FlowsRequestBean request;
    private String flowId;
    /**
     * Non-empty selects the TeacherSetBed request, which has no flow id; empty selects AllotBed,
     * which also sends flowId.
     */
    private String business;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bed);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        business = getIntent().getStringExtra("business");
        mBed = (List<ChildBean>) getIntent().getSerializableExtra("bed");
        id = getIntent().getStringExtra("id");
        flowId = getIntent().getStringExtra("flowId");
        request = (FlowsRequestBean) getIntent().getSerializableExtra("request");
        flwos = (FlowsBean) getIntent().getSerializableExtra("flwos");
        // The indicator adapter also gets the pager, and ViewPagerHelper links the two so that
        // scrolling the pager moves the indicator.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        magicIndicatorAdapter = new MagicIndicatorAdapter(titleName, nvpBed);
        commonNavigator.setAdapter(magicIndicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, nvpBed);
        adapter = new SubjectFragmentAdapter(getSupportFragmentManager(), fragments);
        nvpBed.setAdapter(adapter);
        nvpBed.addOnPageChangeListener(this);
        // Runs after both adapters are attached, so the notify calls at the end of initData reach
        // them.
        initData();

    }

    //加载数据
    private void initData() {
        // A null or empty list leaves both lists empty; the adapters are still notified, and no
        // tabs appear.
        if (CommonUtil.isNotEmpty(mBed)) {
            for (ChildBean childBean : mBed){
                titleName.add(childBean.getName());
                SelectBadFragment fragment = new SelectBadFragment();
                Bundle bundle = new Bundle();
                // The cast needs the runtime list to implement Serializable; if it does not, a
                // ClassCastException is thrown here.
                bundle.putSerializable("bed", (Serializable) childBean.getChild());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        magicIndicatorAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen directly and returns null instead of a listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
       save();
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Switching tabs drops the previous choice by unmarking it and clearing the static field,
        // so a bed from another tab can't be saved. The newly shown fragment is then told to
        // refresh.
        if (CommonUtil.isNotEmpty(bed)) {
            bed.setSelect(false);
            bed= null;
        }
        SelectBadFragment fragment = (SelectBadFragment) fragments.get(position);
        fragment.notifyAdapter();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static choice so a later instance doesn't start with this screen's bed
        // already selected.
        if (CommonUtil.isNotEmpty(bed)) {
            bed.setSelect(false);
            bed= null;
        }
    }

    public void save() {
        // With no bed chosen, a short snack asks for a bed and nothing is sent.
        if (CommonUtil.isNullOrEmpty(bed)) {
            showShortSnack("请选择床位");
        } else {
            if (CommonUtil.isNotEmpty(business)) {
                BedUpBean bedUpBean = new BedUpBean();
                bedUpBean.setUserID(SharedPrefrenceUtil.getUserID(this));
                bedUpBean.setStudentID(id);
                bedUpBean.setBedID(bed.getID());
                PantoInternetUtils.postResquest(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/TeacherSetBed", bedUpBean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        // Only the success flag, code and msg of the envelope are used; its data
                        // is ignored.
                        ResultObjBase<Object> base= gson.fromJson(response, new TypeToken<ResultObjBase<Object>>() {}.getType());
                        if (base.isSuccess()) {
                            // Closes the building list as well, which it can do only while that
                            // screen's static reference is still set.
                            if (CommonUtil.isNotEmpty(SelectLoudongActivity.selectLoudong)) {
                                SelectLoudongActivity.selectLoudong.finish();
                            }
                            finish();
                        }else {
                            // Code -1 stores a token aging of 0 and shows no message; any other
                            // failure shows the server's msg.
                            if (-1 == base.code) {
                                SharedPrefrenceUtil.saveTokenAging(SelectBedActivity.this,0L);
                            }else {
                                showShortSnack(base.msg);
                            }
                        }
                    }

                    // Network errors are ignored, and the screen stays open with the choice kept.
                    @Override
                    public void onError(String response) {

                    }
                });

            }else {
                BedUpBean bedUpBean = new BedUpBean();
                bedUpBean.setUserID(SharedPrefrenceUtil.getUserID(this));
                bedUpBean.setBedID(bed.getID());
                bedUpBean.setFlowID(flowId);
                bedUpBean.setStudentID(id);
                PantoInternetUtils.postResquest(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/AllotBed", bedUpBean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        ResultObjBase<Object> base= gson.fromJson(response, new TypeToken<ResultObjBase<Object>>() {}.getType());
                        if (base.isSuccess()) {
                            // flwos is dereferenced only when request is non-empty. Example:
                            // request set and getIsNextPrincipal() == 1 leads to getData; any
                            // other value, or no request, closes both screens.
                            if (CommonUtil.isNotEmpty(request)) {
                                if (flwos.getIsNextPrincipal() == 1) {
                                    getData();
                                }else {
                                    if (CommonUtil.isNotEmpty(SelectLoudongActivity.selectLoudong)) {
                                        SelectLoudongActivity.selectLoudong.finish();
                                    }
                                    finish();
                                }
                            }else {
                                if (CommonUtil.isNotEmpty(SelectLoudongActivity.selectLoudong)) {
                                    SelectLoudongActivity.selectLoudong.finish();
                                }
                                finish();
                            }
                        }else {
                            if (-1 == base.code) {
                                SharedPrefrenceUtil.saveTokenAging(SelectBedActivity.this,0L);
                            }else {
                                showShortSnack(base.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {

                    }
                });

            }
        }
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("UserID", request.getUserID());
        // Appending "" turns the values into strings for the query map, e.g. a ScanType of 2
        // becomes "2".
        map.put("ScanType", request.getScanType()+"");
        map.put("ScanContent", request.getScanContent() +"");
        PantoInternetUtils.requestGet(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/ScanCode", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<MyInfoBean> base= gson.fromJson(response, new TypeToken<ResultObjBase<MyInfoBean>>() {}.getType());
                if (base.isSuccess() ) {
                    // A successful response with null data does nothing, and both screens stay
                    // open.
                    if (base.isNotNull()) {
                        MyInfoBean data = base.data;
                        // The flow continues with the scanned info before both selection screens
                        // close.
                        FlowRunUtils.flowRun(SelectBedActivity.this,data,request);
                        if (CommonUtil.isNotEmpty(SelectLoudongActivity.selectLoudong)) {
                            SelectLoudongActivity.selectLoudong.finish();
                        }
                        finish();
                    }
                }else {
                    if (-1 == base.code) {
                        SharedPrefrenceUtil.saveTokenAging(SelectBedActivity.this,0L);
                    }else {
                        showShortSnack(base.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }
}
