/*
 * Two-tab screen holding the evaluation register fragment and the record fragment in a non-swiping
 * view pager. The tab headers change the page, and each tab marks itself as current by disabling
 * its text and showing its underline. A search icon opens a separate search screen.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.fragment.ClassEvaluationFragment;
import com.cyvevel.panto_cdcm.fragment.ClassEvaluationRecordFragment;
import com.cyvevel.panto_cdcm.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that handles the clicks for back, search and the two tab headers.
 */
public class ClassEvaliationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.view_first)
    View mViewFirst;
    @BindView(R.id.register)
    LinearLayout mRegister;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.view_third)
    View mViewThird;
    @BindView(R.id.record)
    LinearLayout mRecord;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.icon_search)
    LinearLayout icon_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_evaliation);
        ButterKnife.bind(this);

        mBack.setOnClickListener(this);
        icon_search.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mRecord.setOnClickListener(this);

        // A disabled tab text marks the current tab, so the register tab starts selected to match
        // page 0.
        mTvRegister.setEnabled(false);

        List<Fragment> list = new ArrayList<>();

        ClassEvaluationFragment registerFragment = new ClassEvaluationFragment();

        ClassEvaluationRecordFragment recordFragment = new ClassEvaluationRecordFragment();

        // The order sets the page indexes: the register fragment is 0 and the record fragment is
        // 1, the values onClick passes to setCurrentItem.
        list.add(registerFragment);
        list.add(recordFragment);
        classAdapter adapter = new classAdapter(getSupportFragmentManager(), list);

        mViewpager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.icon_search:
                Intent intent = new Intent(ClassEvaliationActivity.this, ClassEvaluationSearch.class);
                startActivity(intent);
                break;
            case R.id.register:
                // Each tab disables its own text, enables the other's, and shows only its own
                // underline view.
                mTvRegister.setEnabled(false);
                mTvRecord.setEnabled(true);
                mViewFirst.setVisibility(View.VISIBLE);
                mViewThird.setVisibility(View.GONE);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.record:
                mTvRegister.setEnabled(true);
                mTvRecord.setEnabled(false);
                mViewFirst.setVisibility(View.GONE);
                mViewThird.setVisibility(View.VISIBLE);
                mViewpager.setCurrentItem(1);
                break;
        }
    }


    /**
     * Pager adapter over a fixed list of fragment instances. getItem returns the stored instance,
     * not a new one.
     */
    private class classAdapter extends FragmentPagerAdapter {
        List<Fragment> list;

        public classAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return list == null ? 0 : list.size();
        }
    }
}
