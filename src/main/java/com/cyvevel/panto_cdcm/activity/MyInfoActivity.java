/*
 * Shows the logged-in student's profile together with either a list of flow entries or a
 * bed-selection panel. Data is fetched again on every onResume; a successful response is stored in
 * data, sets isClick and is rendered through selectPage and setInfoData. Once isClick is set, the
 * top bar's right button opens the QR-code screen. The select-bed button looks for the first flow
 * whose state is 1 and, depending on how many bed groups exist, opens SelectBedActivity or
 * SelectLoudongActivity.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.FlowsAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ChildBean;
import com.cyvevel.panto_cdcm.bean.FlowsBean;
import com.cyvevel.panto_cdcm.bean.InfoBean;
import com.cyvevel.panto_cdcm.bean.MyInfoBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：个人信息Activity
 */

public class MyInfoActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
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
    @BindView(R.id.lv_process_info)
    ListView lvProcessInfo;
    @BindView(R.id.ll_bed)
    LinearLayout llBed;
    @BindView(R.id.bt_select_bed)
    Button btSelectBed;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    private static final String TAG = "MyInfoActivity";
    /**
     * Becomes true only after a successful, non-null response; it keeps the QR-code action from
     * reading data while data is still null.
     */
    private boolean isClick;
    /**
     * Latest profile from the server; null until the first successful response.
     */
    private MyInfoBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Routes the top bar's button taps to setOnLeftClickListener and setOnRightClickListener.
        topBar.setonTopBarClickListener(this);
    }



    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Before the first successful load, the right button does nothing.
        if (isClick) {
            Intent intent = new Intent(MyInfoActivity.this, MyQRCodeActivity.class);
            intent.putExtra("img", data.getInfo().getQRCodeImg());
            startActivity(intent);
        }
        return null;
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(MyInfoActivity.this));
        PantoInternetUtils.getRequest(MyInfoActivity.this, "http://203.0.113.10:7201/api/v1/RecruitStudent/StudentInfo", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MyInfoBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MyInfoBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        isClick = true;
                        data = result.data;
                        selectPage(data);
                    }
                } else {
                    // Code -1 sets the stored token aging to 0 without showing a message; other
                    // failures show the server's message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(MyInfoActivity.this, 0L);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            // A network error is ignored, so any previously shown data remains.
            @Override
            public void onError(String response) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the profile on first display and on every
        // return to this screen.
        getData();
    }

    /**
     * 选择相应的界面
     *
     * @param data
     */
    public void selectPage(MyInfoBean data) {
        //先判断床铺信息，为真则进行选择楼层数，为空则显示我的信息界面
        if (CommonUtil.isNotEmpty(data.getBeds())) {
            // When bed data exists, the flow list is hidden and the bed panel is shown instead;
            // otherwise the flows get a new adapter.
            lvProcessInfo.setVisibility(View.GONE);
            llBed.setVisibility(View.VISIBLE);
        } else {
            lvProcessInfo.setVisibility(View.VISIBLE);
            llBed.setVisibility(View.GONE);
            List<FlowsBean> flows = data.getFlows();
            FlowsAdapter adapter = new FlowsAdapter(MyInfoActivity.this, flows);
            lvProcessInfo.setAdapter(adapter);
        }
        // The profile header is filled in both cases.
        setInfoData(data.getInfo());
    }


    private void setInfoData(InfoBean info) {
        // Glide loads the avatar from the image URL and shows the default icon if loading fails.
        Glide.with(MyInfoActivity.this).load(info.getImg()).error(R.mipmap.icon_final_default).into(ivAvatar);
        // Each text is set only when the value is non-empty, so a blank field keeps the text the
        // view already had.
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
    }

    @OnClick({R.id.bt_select_bed, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_select_bed:
                List<FlowsBean> flows = data.getFlows();
                String flowID = null;
                // The first flow with state 1 wins. For example, flows with states 2, 1, 1 give
                // the second flow's id.
                for (FlowsBean flow : flows) {
                    if (flow.getState() == 1) {
                        flowID = flow.getFlowID();
                        break;
                    }
                }
                // Without a flow in state 1, the button does nothing.
                if (!CommonUtil.isNullOrEmpty(flowID)) {
                    List<ChildBean> beds = data.getBeds();
                    // Exactly one bed group passes its child list straight to bed selection;
                    // several groups go to the building picker; an empty list does nothing. The
                    // casts require the lists to be Serializable at runtime.
                    if (beds.size() == 1) {
                        Intent intent = new Intent(MyInfoActivity.this, SelectBedActivity.class);
                        intent.putExtra("bed", (Serializable) beds.get(0).getChild());
                        intent.putExtra("id", SharedPrefrenceUtil.getUserID(MyInfoActivity.this));
                        intent.putExtra("flowId", flowID);
                        startActivity(intent);
                    } else if (beds.size() > 1) {
                        Intent intent = new Intent(MyInfoActivity.this, SelectLoudongActivity.class);
                        intent.putExtra("loudong", (Serializable) beds);
                        intent.putExtra("id", SharedPrefrenceUtil.getUserID(MyInfoActivity.this));
                        intent.putExtra("flowId", flowID);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.bt_cancel:
                // Cancel simply closes the screen.
                finish();
                break;
        }
    }
}
