/*
 * Shows public contacts grouped by category in an expandable list. On view creation it reuses the
 * static StaticCache.publicSortByDepartment list if that list has entries. Otherwise it requests
 * the list from the server with the stored user ID, appends the results to the cache and builds
 * the adapter from it. A reply with code -1 resets the stored token age to 0, and a network error
 * shows a toast.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.TeacherContactAdapter;
import com.cyvevel.panto_cdcm.base.BaseFragment;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.PublicContact;
import com.cyvevel.panto_cdcm.cache.StaticCache;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共联系人：按分类分组
 */
public class PublicContactFragment extends BaseFragment {
    private ExpandableListView expandableListView;
    private TeacherContactAdapter adapter;

    /**
     * Left empty because loading happens in onCreateView through getDate().
     */
    @Override
    protected void requestDatas() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_groups, container, false);
        expandableListView = (ExpandableListView) view.findViewById(R.id.elv_contactGroups);
        getDate();
        return view;
    }

    public void getDate() {
        // The cache is static and only ever appended to, so once it is filled, later views of this
        // fragment skip the request. An empty result leaves it empty, so the next view creation
        // asks the server again.
        if (StaticCache.publicSortByDepartment.size() > 0) {
            adapter = new TeacherContactAdapter(getActivity(), StaticCache.publicSortByDepartment);
            expandableListView.setAdapter(adapter);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPrefrenceUtil.getUserID(getActivity()));
            PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:7201/api/v1/AddressList/Public", map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    ResultBase<PublicContact> result = new Gson().fromJson(response, new TypeToken<ResultBase<PublicContact>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        if (result.isNotNull()) {
                            // This branch is reached only when the cache was empty at request
                            // time, so appending fills it with this first successful reply.
                            StaticCache.publicSortByDepartment.addAll(result.data);
                            adapter = new TeacherContactAdapter(getActivity(), StaticCache.publicSortByDepartment);
                            expandableListView.setAdapter(adapter);
                        }
                    } else if (result.code == -1) {
                        // A failure other than -1 is ignored silently, with no message to the
                        // user.
                        SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                    }
                }

                @Override
                public void onError(String response) {
                    // The activity may be gone by the time the callback runs; this check keeps the
                    // toast from being made without a context.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
