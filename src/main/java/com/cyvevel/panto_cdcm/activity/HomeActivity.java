package com.cyvevel.panto_cdcm.activity;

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
import com.cyvevel.panto_cdcm.fragment.ApplictionFragment;
import com.cyvevel.panto_cdcm.fragment.ContactFragment;
import com.cyvevel.panto_cdcm.fragment.CurriculumFragment;
import com.cyvevel.panto_cdcm.fragment.HomeFragment;
import com.cyvevel.panto_cdcm.utils.HomePageUtil;
import com.cyvevel.panto_cdcm.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        fragments.add(new Fragment());//MessageFragment
        vpMain.setOffscreenPageLimit(4);
        vpMain.setAdapter(new HomeViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        HomePageUtil.changeTextViewStyle_Main(this, 0, textViews, relativeLayouts, imageViews);
    }

    @OnClick({R.id.rl_main_bottom_home, R.id.rl_main_bottom_curriculum, R.id.rl_main_bottom_app, R.id.rl_main_bottom_contact, R.id.rl_main_bottom_message})
    public void onViewClicked(View view) {
        int position = relativeLayouts.indexOf(view);
        vpMain.setCurrentItem(position);
        HomePageUtil.changeTextViewStyle_Main(this, position, textViews, relativeLayouts, imageViews);
    }
}
