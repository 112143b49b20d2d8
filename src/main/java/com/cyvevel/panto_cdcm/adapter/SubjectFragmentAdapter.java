/*
 * Tab page adapter that reuses HomeViewPagerFragmentAdapter unchanged, paging through the fragment
 * list it is given.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 选项卡页面适配器
 */
public class SubjectFragmentAdapter extends HomeViewPagerFragmentAdapter {

    public SubjectFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
