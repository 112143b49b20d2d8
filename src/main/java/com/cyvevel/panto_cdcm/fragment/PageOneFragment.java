/*
 * Shows the first page of home-screen shortcuts as a grid. The adapter is built from the shared
 * StaticCache.pagerOneInfo list each time the view is created, and tapping an item passes that
 * item, together with the current activity, to AppStartUtils.startApp.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ProgramOneAdapter;
import com.cyvevel.panto_cdcm.cache.StaticCache;
import com.cyvevel.panto_cdcm.utils.AppStartUtils;

/**
 * 首页快捷方式的第一页
 */
public class PageOneFragment extends Fragment {

    @BindView(R.id.pager_one)
    GridView pager_one;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_one, container, false);
        ButterKnife.bind(this, view);
        // The cache is read when the view is created, so later changes to the list appear only
        // after the adapter is notified or the view is rebuilt.
        final ProgramOneAdapter adapter = new ProgramOneAdapter(getActivity(), StaticCache.pagerOneInfo);
        pager_one.setAdapter(adapter);
        pager_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is final so the listener can use it to map the tapped position back
                // to its item.
                AppStartUtils.startApp(getActivity(), adapter.getItem(position));
            }
        });
        return view;
    }
}
