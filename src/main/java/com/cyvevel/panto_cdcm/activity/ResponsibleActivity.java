/*
 * Shows a student's details and the current flow step passed in by the launching Intent, and lets
 * the step's responsible person confirm it. initData reads the info, flwos and request extras and
 * renders them. Confirming posts a FlowConfirm request, after which the screen either closes or
 * rescans the same code through getData. A rescan replaces info and flwos with the reply's first
 * flow, then either redraws this screen or hands off to FlowRunUtils and closes. The fields info,
 * flwos, request and infoBean are shared across these steps and must be set before the callbacks
 * read them.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.FlowCommitBean;
import com.cyvevel.panto_cdcm.bean.FlowsBean;
import com.cyvevel.panto_cdcm.bean.FlowsRequestBean;
import com.cyvevel.panto_cdcm.bean.InfoBean;
import com.cyvevel.panto_cdcm.bean.MyInfoBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.FlowRunUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class ResponsibleActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.iv_flows_status)
    ImageView ivFlowsStatus;
    @BindView(R.id.tv_flow_name)
    TextView tvFlowName;
    @BindView(R.id.tv_prompt_info)
    TextView tvPromptInfo;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_head_master_name)
    TextView tvHeadMasterName;
    @BindView(R.id.tv_dorm_room_address)
    TextView tvDormRoomAddress;
    @BindView(R.id.rl_flwos_info)
    LinearLayout rlFlwosInfo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_button_select)
    LinearLayout llButtonSelect;

    /**
     * The student's details. getData replaces them after a rescan.
     */
    private InfoBean info;
    /**
     * The current flow step. Its isPrincipal flag chooses the page layout, and its isNextPrincipal
     * flag chooses what happens after a confirm.
     */
    private FlowsBean flwos;
    /**
     * The original scan parameters, which getData reuses to rescan.
     */
    private FlowsRequestBean request;
    /**
     * The latest rescan payload, which is passed to FlowRunUtils.
     */
    private MyInfoBean infoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responsible);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Each extra must be present, because the methods below use these fields directly.
        info = (InfoBean) intent.getSerializableExtra("info");
        flwos = (FlowsBean) intent.getSerializableExtra("flwos");
        request = (FlowsRequestBean) intent.getSerializableExtra("request");
        setData();

    }

    public void setData() {
        // setInfoData runs first because it also writes tvPromptInfo. selectPage then replaces
        // that text when the user is not the principal.
        setInfoData(info);
        selectPage(flwos);
    }

    public void selectPage(FlowsBean flwos) {
        // When isPrincipal is 0, the details are shown, the buttons are hidden and the prompt
        // names the principal. When it is 1, the details and buttons are shown and the prompt is
        // hidden. Any other value leaves visibility as the layout or an earlier call set it.
        if (flwos.getIsPrincipal() == 0) {
            rlFlwosInfo.setVisibility(View.VISIBLE);
            llButtonSelect.setVisibility(View.GONE);
            tvPromptInfo.setVisibility(View.VISIBLE);
            // With no principal name, the prompt shows the fallback message instead.
            if (CommonUtil.isNotEmpty(flwos.getPrincipal())) {
                tvPromptInfo.setText("当前节点责任人为" + flwos.getPrincipal() + ",您非节点责任人");
            } else {
                tvPromptInfo.setText("责任人异常，请联系招生老师!");
            }
        } else if (flwos.getIsPrincipal() == 1) {
            rlFlwosInfo.setVisibility(View.VISIBLE);
            llButtonSelect.setVisibility(View.VISIBLE);
            tvPromptInfo.setVisibility(View.GONE);
        }
        tvFlowName.setText(flwos.getName());
    }

    private void setInfoData(InfoBean info) {
        // Glide loads the image asynchronously and falls back to the default icon if loading
        // fails.
        Glide.with(this).load(info.getImg()).error(R.mipmap.icon_final_default).into(ivAvatar);
        // Empty values are skipped, so those views keep whatever text they already had.
        if (CommonUtil.isNotEmpty(info.getName())) {
            tvName.setText(info.getName());
        }
        if (CommonUtil.isNotEmpty(info.getClasses())) {
            tvClassName.setText(info.getClasses());
        }
        if (CommonUtil.isNotEmpty(info.getTeacher())) {
            tvHeadMasterName.setText(info.getTeacher());
        }
        if (CommonUtil.isNotEmpty(info.getDorm())) {
            tvDormRoomAddress.setText(info.getDorm());
        }
        // Reads the flwos field rather than the info argument, so flwos must be set before this
        // method runs.
        if (CommonUtil.isNotEmpty(flwos.getPrincipal())) {
            tvPromptInfo.setText(flwos.getPrincipal());
        }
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

    @OnClick({R.id.tv_submit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // When isNextPrincipal is 0, the screen closes after the confirm. When it is 1,
                // the screen rescans so the next step can be handled. Any other value sends
                // nothing.
                if (flwos.getIsNextPrincipal() == 0) {
                    commit(0);
                } else if (flwos.getIsNextPrincipal() == 1) {
                    commit(1);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * type is not sent to the server. It only selects the follow-up in the success callback.
     */
    private void commit(final int type) {
        FlowCommitBean commitBean = new FlowCommitBean();
        commitBean.setUserID(SharedPrefrenceUtil.getUserID(this));
        commitBean.setStudentID(info.getStudentID());
        commitBean.setFlowID(flwos.getFlowID());
        commitBean.setAction("1");
        PantoInternetUtils.postResquest(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/FlowConfirm", commitBean, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase result = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                if (result.isSuccess()) {
                    if (type == 0) {
                        finish();
                    } else if (type == 1) {
                        getData();
                    }
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(ResponsibleActivity.this, 0L);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                // A network failure shows a snack and leaves the screen unchanged.
                showShortSnack("网络连接失败");
            }
        });
    }


    /**
     * Repeats the original scan with the stored request, so request must have come with the
     * Intent. A successful reply with no data changes nothing.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("UserID", request.getUserID());
        map.put("ScanType", request.getScanType() + "");
        map.put("ScanContent", request.getScanContent() + "");

        PantoInternetUtils.requestGet(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/ScanCode", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MyInfoBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MyInfoBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        infoBean = result.data;
                        info = infoBean.getInfo();
                        // Only the first flow is used, and get(0) needs at least one flow in the
                        // reply.
                        flwos = infoBean.getFlows().get(0);
                        judgeFlow();
                    }
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(ResponsibleActivity.this, 0L);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });

    }

    public void judgeFlow() {
        // Stays on this screen when the step's state is 0 or the user is not its principal, and
        // redraws it with the new data. Otherwise FlowRunUtils receives the payload and the
        // request, and this screen closes.
        if (flwos.getFlowState() == 0 || flwos.getIsPrincipal() == 0) {
            setData();
        } else {
            FlowRunUtils.flowRun(this, infoBean, request);
            finish();
        }
    }


}
