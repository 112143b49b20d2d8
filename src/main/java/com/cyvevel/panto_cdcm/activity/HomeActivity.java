package com.cyvevel.panto_cdcm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.HomeViewPagerFragmentAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.BadgeBean;
import com.cyvevel.panto_cdcm.bean.MessageNumBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.fragment.ApplictionFragment;
import com.cyvevel.panto_cdcm.fragment.ContactFragment;
import com.cyvevel.panto_cdcm.fragment.CurriculumFragment;
import com.cyvevel.panto_cdcm.fragment.HomeFragment;
import com.cyvevel.panto_cdcm.fragment.MessageFragment;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.HomePageUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 主界面：底部五个标签（首页、课程表、应用、通讯录、消息）
 */
public class HomeActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.iv_main_home)
    ImageView ivMainHome;
    @BindView(R.id.tv_main_home)
    TextView tvMainHome;
    @BindView(R.id.tv_main_home_dots)
    TextView tvMainHomeDots;
    @BindView(R.id.rl_main_bottom_home)
    RelativeLayout rlMainBottomHome;
    @BindView(R.id.lin_main_botton_home)
    LinearLayout linMainBottonHome;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_main_curriculum)
    ImageView ivMainCurriculum;
    @BindView(R.id.tv_main_curriculum)
    TextView tvMainCurriculum;
    @BindView(R.id.tv_main_home_curriculum)
    TextView tvMainHomeCurriculum;
    @BindView(R.id.rl_main_bottom_curriculum)
    RelativeLayout rlMainBottomCurriculum;
    @BindView(R.id.iv_main_app)
    ImageView ivMainApp;
    @BindView(R.id.tv_main_app)
    TextView tvMainApp;
    @BindView(R.id.tv_main_home_app)
    TextView tvMainHomeApp;
    @BindView(R.id.rl_main_bottom_app)
    RelativeLayout rlMainBottomApp;
    @BindView(R.id.iv_main_contact)
    ImageView ivMainContact;
    @BindView(R.id.tv_main_contact)
    TextView tvMainContact;
    @BindView(R.id.tv_main_home_contact)
    TextView tvMainHomeContact;
    @BindView(R.id.rl_main_bottom_contact)
    RelativeLayout rlMainBottomContact;
    @BindView(R.id.iv_main_message)
    ImageView ivMainMessage;
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    @BindView(R.id.tv_main_home_message)
    TextView tvMainHomeMessage;
    @BindView(R.id.rl_main_bottom_message)
    RelativeLayout rlMainBottomMessage;

    private List<TextView> textViews;
    private List<RelativeLayout> relativeLayouts;
    private List<ImageView> imageViews;
    private BroadcastReceiver pushReceiver;
    private MessageFragment messageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        textViews = Arrays.asList(tvMainHome, tvMainCurriculum, tvMainApp, tvMainContact, tvMainMessage);
        relativeLayouts = Arrays.asList(rlMainBottomHome, rlMainBottomCurriculum, rlMainBottomApp, rlMainBottomContact, rlMainBottomMessage);
        imageViews = Arrays.asList(ivMainHome, ivMainCurriculum, ivMainApp, ivMainContact, ivMainMessage);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CurriculumFragment());
        fragments.add(new ApplictionFragment());
        fragments.add(new ContactFragment());
        messageFragment = new MessageFragment();
        fragments.add(messageFragment);
        vpMain.setOffscreenPageLimit(4);
        vpMain.setAdapter(new HomeViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        HomePageUtil.changeTextViewStyle_Main(this, 0, textViews, relativeLayouts, imageViews);
        registerPush();
        if (1 == getIntent().getIntExtra("type", -1)) {
            showNotice((BadgeBean) getIntent().getSerializableExtra("badgeBean"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDisplayed(true);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(pushReceiver);
        super.onDestroy();
    }

    /**
     * 推送广播：com.cyvevel.down 点击通知打开通知详情，com.cyvevel.message 刷新未读数，com.cyvevel.login 账号在别处登录
     */
    private void registerPush() {
        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.cyvevel.down".equals(intent.getAction())) {
                    showNotice((BadgeBean) intent.getSerializableExtra("badgeBean"));
                } else if ("com.cyvevel.message".equals(intent.getAction())) {
                    setDisplayed(true);
                } else if ("com.cyvevel.login".equals(intent.getAction())) {
                    String data = intent.getStringExtra("data");
                    new CircleDialog.Builder(HomeActivity.this)
                            .setText(CommonUtil.isNotEmpty(data) ? data : "您的账号在另外一台设备登录")
                            .setNegative("取消", null)
                            .setPositive("重新登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    messageFragment.reLogin();
                                    finish();
                                }
                            })
                            .show();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cyvevel.down");
        filter.addAction("com.cyvevel.message");
        filter.addAction("com.cyvevel.login");
        registerReceiver(pushReceiver, filter);
    }

    private void showNotice(BadgeBean badgeBean) {
        if (CommonUtil.isNotEmpty(badgeBean)) {
            Intent intent = new Intent(this, NewNoticeActivity.class);
            intent.putExtra("badgeBean", badgeBean);
            startActivity(intent);
        }
    }

    /**
     * 消息标签的未读角标：true 从服务器取未读数，false 隐藏
     */
    public void setDisplayed(boolean displayed) {
        if (!displayed) {
            tvMainHomeMessage.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequestNoDailog(this, "http://203.0.113.10:7201/api/v1/message/UnReadNumber", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MessageNumBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MessageNumBean>>() {
                }.getType());
                if (result.isSuccess() && result.isNotNull()) {
                    int number = result.data.getNumber();
                    tvMainHomeMessage.setText(number + "");
                    tvMainHomeMessage.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
                    if (number > 0) {
                        ShortcutBadger.applyCount(HomeActivity.this, number);
                    } else {
                        ShortcutBadger.removeCount(HomeActivity.this);
                    }
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(HomeActivity.this, 0L);
                }
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    @OnClick({R.id.rl_main_bottom_home, R.id.rl_main_bottom_curriculum, R.id.rl_main_bottom_app, R.id.rl_main_bottom_contact, R.id.rl_main_bottom_message})
    public void onViewClicked(View view) {
        int position = relativeLayouts.indexOf(view);
        vpMain.setCurrentItem(position);
        HomePageUtil.changeTextViewStyle_Main(this, position, textViews, relativeLayouts, imageViews);
    }
}
