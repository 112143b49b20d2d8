/*
 * Fragment base that calls requestDatas() each time the page is reported visible through
 * setUserVisibleHint, and records that visibility in isVisible for subclasses.
 */
package com.cyvevel.panto_cdcm.base;

import android.support.v4.app.Fragment;

/**
 * 懒加载的Fragment基类：页面可见时请求数据
 */
public abstract class BaseFragment extends Fragment {

    /** 当前页面是否可见 */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            requestDatas();
        }
    }

    /** 请求数据 */
    protected abstract void requestDatas();
}
