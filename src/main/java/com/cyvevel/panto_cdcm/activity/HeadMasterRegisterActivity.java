/*
 * Shows a scanned student's details and the current flow step, and lets the user confirm the step
 * or submit it to the next one. onCreate binds the views, then initData reads the student info,
 * the flow and the scan request from the intent extras. setInfoData and initTvBg turn those into
 * labels, visible buttons and a status badge. commit posts the chosen action. Depending on its
 * argument, success either closes the screen or calls getData, which repeats the scan, hands the
 * new data to FlowRunUtils.flowRun and closes this screen.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/*
* 班主任扫码页面
* */

public class HeadMasterRegisterActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.fl_status_flwos)
    FrameLayout flStatusFlwos;
    @BindView(R.id.tv_status_flwos)
    TextView tvStatusFlwos;
    @BindView(R.id.iv_flows_status)
    ImageView ivFlowsStatus;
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
    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(R.id.tv_flow_name)
    TextView tvFlowName;
    @BindView(R.id.rl_flwos_info)
    RelativeLayout rlFlwosInfo;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Student info from the "info" extra; getData replaces it with the info from a fresh scan
     * reply.
     */
    private InfoBean info;
    /**
     * Taken from the "flwos" extra; its state picks the badge, and its IsNextPrincipal value
     * chooses the submit path.
     */
    private FlowsBean flwos;//当前流程
    /**
     * Kept so that getData can repeat the same scan with the same user, type and content.
     */
    private FlowsRequestBean request;//扫码请求参数
    /**
     * Data of the last ScanCode reply that succeeded with data.
     */
    private MyInfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_teahcer_register);
        // Binding must come before initView, which uses topBar and the other views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);

        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        // All three extras are expected: info and flwos are used at once by setInfoData and
        // initTvBg, and request is used later by getData.
        info = (InfoBean) intent.getSerializableExtra("info");
        flwos = (FlowsBean) intent.getSerializableExtra("flwos");
        request = (FlowsRequestBean) intent.getSerializableExtra("request");
        setInfoData(info);
        initTvBg();

    }

    private void setInfoData(InfoBean info) {
        // Glide loads the avatar from the info image and falls back to the default icon on error.
        Glide.with(this).load(info.getImg()).error(R.mipmap.icon_final_default).into(ivAvatar);
        // Each text is set only when the value is non-empty; otherwise the layout's own text
        // remains.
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
        selectPage(info);
    }


    public void selectPage(InfoBean info) {

        // State 1 shows only the status text; any other state shows the flow info row and the
        // confirm button. Cancel and submit are shown in every case.
        if (info.getState() == 1) {
            tvStatusFlwos.setVisibility(View.VISIBLE);
        } else {
            rlFlwosInfo.setVisibility(View.VISIBLE);

            tvCommit.setVisibility(View.VISIBLE);
        }
        tvFlowName.setText(flwos.getName());
        tvCancel.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);

    }

    public void initTvBg() {
        // The flow state maps to the badge: 0 hides the icon and uses bg_flows_0, 1 shows the
        // un-live icon with bg_flows_1, 2 shows the live icon with bg_flows_2, and any other value
        // hides the icon and uses bg_flows_3.
        int state = flwos.getState();
        if (state == 0) {
            ivFlowsStatus.setVisibility(View.INVISIBLE);
            tvFlowName.setBackgroundResource(R.drawable.bg_flows_0);
        } else if (state == 1) {
            ivFlowsStatus.setVisibility(View.VISIBLE);
            ivFlowsStatus.setImageResource(R.mipmap.icon_select_un_live);
            tvFlowName.setBackgroundResource(R.drawable.bg_flows_1);
        } else if (state == 2) {
            ivFlowsStatus.setVisibility(View.VISIBLE);
            ivFlowsStatus.setImageResource(R.mipmap.icon_select_live);
            tvFlowName.setBackgroundResource(R.drawable.bg_flows_2);
        } else {
            ivFlowsStatus.setVisibility(View.INVISIBLE);
            tvFlowName.setBackgroundResource(R.drawable.bg_flows_3);
        }

        tvFlowName.setText(flwos.getName());
    }

    @OnClick({R.id.tv_submit, R.id.tv_commit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://提交下一流程
                // Action "3" is posted in both cases; IsNextPrincipal 0 closes the screen on
                // success and 1 refreshes through getData. Any other value posts nothing.
                if (flwos.getIsNextPrincipal() == 0) {

                    commit("3", 0);
                } else if (flwos.getIsNextPrincipal() == 1) {

                    commit("3", 1);
                }
                break;
            case R.id.tv_commit://提交确认流程
                // Action "2" confirms the current step and closes the screen on success.
                commit("2", 0);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 提交流程
     *
     * @param type 流程 2确认 3提交下一流程
     * @param i    成功后 0关闭页面 1重新获取数据
     */
    private void commit(String type, final int i) {
        // The request body names the user, the student, the flow and the action.
        FlowCommitBean commitBean = new FlowCommitBean();
        commitBean.setUserID(SharedPrefrenceUtil.getUserID(this));
        commitBean.setStudentID(info.getStudentID());
        commitBean.setFlowID(flwos.getFlowID());
        commitBean.setAction(type);
        final Gson gson = new Gson();

        PantoInternetUtils.postResquest(this, "http://203.0.113.1:7201/api/v1/RecruitStudent/FlowConfirm",
                commitBean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase result = gson.fromJson(response, new TypeToken<ResultObjBase>() {
                        }.getType());
                        // On success, i chooses the next step; a code of -1 resets the stored
                        // token aging to 0; any other failure shows the server message.
                        if (result.isSuccess()) {
                            if (i == 0) {
                                finish();
                            } else if (i == 1) {
                                getData();
                            }
                        } else if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging
                                    (HeadMasterRegisterActivity.this, 0L);
                        } else {
                            showShortSnack(result.msg);
                        }
                    }

                    // Network errors are ignored, so the screen stays as it is.
                    @Override
                    public void onError(String response) {
                    }
                });
    }


    public void getData() {
        Map<String, String> params = new HashMap<>();
        // Repeats the original scan; ScanType and ScanContent are turned into strings by
        // concatenating them with "".
        params.put("UserID", request.getUserID());
        params.put("ScanType", request.getScanType() + "");
        params.put("ScanContent", request.getScanContent() + "");
        final Gson gson = new Gson();
        PantoInternetUtils.requestGet(this, "http://203.0.113.1:7201/api/v1/RecruitStudent/ScanCode",
                params, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase<MyInfoBean> result =
                                gson.fromJson(response, new TypeToken<ResultObjBase<MyInfoBean>>() {
                                }.getType());
                        if (result.isSuccess()) {
                            // A successful reply with no data does nothing, and the screen stays
                            // open.
                            if (result.isNotNull()) {
                                infoBean = result.data;
                                info = infoBean.getInfo();
                                // Only the first flow of the new reply is used.
                                flwos = infoBean.getFlows().get(0);
                                // Passes the fresh data and the original request to
                                // FlowRunUtils.flowRun, then closes this screen.
                                FlowRunUtils.flowRun(HeadMasterRegisterActivity.this,
                                        infoBean, request);
                                finish();
                            }
                        } else if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging
                                    (HeadMasterRegisterActivity.this, 0L);
                        } else {
                            showShortSnack(result.msg);
                        }
                    }

                    @Override
                    public void onError(String response) {
                    }
                });
    }


        /**
         * A tap on the left side of the top bar closes the screen; no listener is returned.
         */
        @Override
        public View.OnClickListener setOnLeftClickListener () {
            finish();
            return null;
        }

        @Override
        public View.OnClickListener setOnRightClickListener () {
            return null;
        }

    }
