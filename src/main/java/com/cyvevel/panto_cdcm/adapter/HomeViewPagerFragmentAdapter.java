/*
 * Feeds a ViewPager from a list of prebuilt fragments. Page count is the list size, and each
 * position returns the fragment at that index.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment页面的ViewPager适配器
 */
public class HomeViewPagerFragmentAdapter extends FragmentPagerAdapter {
    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is only
     * asked for pages not created yet.
     */
    private final List<Fragment> fragments;

    public HomeViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
