package com.cyvevel.panto_cdcm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Fragment页面的ViewPager适配器
 */
public class HomeViewPagerFragmentAdapter extends SubjectFragmentAdapter {

    public HomeViewPagerFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
