/*
 * Shows the teacher address list grouped by department in an expandable list, and switches to a
 * flat search-result list while the search box holds text. The grouped data comes from
 * StaticCache.teacherSortByDepartment when that cache already has entries; otherwise getDate
 * fetches it over HTTP and stores it there, so later instances skip the request. Each non-empty
 * change of the search text sends a GET with the user id and the typed name, then filters the
 * returned groups down to the matching users. Tapping a row in either list opens
 * TeacherDetailActivity with that user's id. The async callbacks check for a destroyed view or a
 * detached activity before touching the UI.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.TeacherDetailActivity;
import com.cyvevel.panto_cdcm.adapter.ContactsSearchAdapter;
import com.cyvevel.panto_cdcm.adapter.TeacherContactAdapter;
import com.cyvevel.panto_cdcm.base.BaseFragment;
import com.cyvevel.panto_cdcm.bean.ContactUsers;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.TeacherContact;
import com.cyvevel.panto_cdcm.cache.StaticCache;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherContactFragment extends BaseFragment {
    @BindView(R.id.elv_teacherContacts)
    ExpandableListView expandableListView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lv_search)
    ListView searchListView;


    /**
     * Rebuilt on every accepted search response and read by the search list's item click to map a
     * position to a user.
     */
    private ContactsSearchAdapter searchAdapter;
    private TeacherContactAdapter adapter;
    /**
     * Copy of the grouped teacher data, refilled from the cache or a fetch; the expandable list's
     * adapter is built on the cache list itself, not on this copy.
     */
    private List<TeacherContact> searchList = new ArrayList<>();
    /**
     * Groups from the latest search response whose query still matched the box text when it
     * arrived.
     */
    private List<TeacherContact> searchTeacherList = new ArrayList<>();
    /**
     * Trimmed text of the latest non-empty change of the search box.
     */
    private String mName;
    /**
     * Released in onDestroyView, which sets the bound views back to null.
     */
    Unbinder unbinder;

/**
 * Wires the child-click, text-change and search-item listeners; it must run after
 * ButterKnife.bind, since it dereferences the bound views.
 */
private void init() {
    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,

                                    int groupPosition, int childPosition, long id) {
            // Children are the ContactUsers of one department group; only the id is passed on to
            // the detail screen.
            ContactUsers entity = adapter.getChild(groupPosition, childPosition);
            Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
            intent.putExtra("id", entity.getId());
            startActivity(intent);
            // Returning true marks the child click as consumed.
            return true;
        }
    });

    etSearch.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // An empty box restores the grouped list without any request; text of only spaces is
            // not empty here, so it still sends a search with the trimmed name.
            if (TextUtils.isEmpty(text)){
                expandableListView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
            }else {
                mName = text.toString().trim();
                // Captured per request so the response can be compared with the box's text at the
                // time it arrives.
                final String name = mName;
                Map<String,String> map = new HashMap<>();
                map.put("userId",SharedPrefrenceUtil.getUserID(getActivity()));
                map.put("name",mName);
                // One GET goes out per text change, and getRequest shows its own loading dialog
                // for each.
                PantoInternetUtils.getRequest(getActivity(),"http://203.0.113.10:7201/api/v1/AddressList/Teacher", map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Unbinding in onDestroyView nulls the views, so a response that arrives
                        // after the view is gone is ignored.
                        if (expandableListView == null) {
                            return;
                        }
                        ResultBase<TeacherContact> searchResult = new Gson().fromJson(response,new TypeToken<ResultBase<TeacherContact>>(){}.getType());
                        // 搜索框已清空或已换了关键字时，迟到的结果不显示
                        if (searchResult.isSuccess() && searchResult.isNotNull() && name.equals(etSearch.getText().toString().trim())){
                            searchTeacherList = searchResult.data;
                            expandableListView.setVisibility(View.GONE);
                            searchListView.setVisibility(View.VISIBLE);
                            List<ContactUsers> tempSearchList = new ArrayList<>();
                            // Flattens every group's users into one list, keeping those whose name
                            // contains the query (case-sensitive); for query Li with group A
                            // holding 'Li A' and 'Zhou B' and group B holding 'Li C', the result
                            // is ['Li A', 'Li C'].
                            for (TeacherContact info : searchTeacherList) {
                                for (ContactUsers di : info.Users) {
                                    if (di.getName().contains(mName)){
                                        tempSearchList.add(di);
                                    }
                                }
                            }
                            searchAdapter = new ContactsSearchAdapter(getActivity(), tempSearchList);
                            searchListView.setAdapter(searchAdapter);
                        }
                    }

                    @Override
                    public void onError(String response) {
                        // getActivity() is null once the fragment is detached, and the toast needs
                        // a context.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(),"亲，您的网络出现问题",Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });

    searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions index straight into the filtered list that was handed to searchAdapter.
            ContactUsers entity = searchAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
            intent.putExtra("id", entity.getId());
            startActivity(intent);
        }
    });




}

    /**
     * Left empty; loading is started from onCreateView through getDate.
     */
    @Override
    protected void requestDatas() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before init() attaches listeners to them, and getDate may
        // set the adapter on expandableListView.
        View view = inflater.inflate(R.layout.fragment_teacher_contact, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        getDate(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the pending network callbacks test before using them.
        unbinder.unbind();
    }

    /**
     * Fills the grouped list from the process-wide cache when it holds data, otherwise fetches
     * from the server and appends the result to that cache.
     */
    public  void getDate(Context context) {
        if(StaticCache.teacherSortByDepartment.size()>0){
            searchList.clear();
            searchList.addAll(StaticCache.teacherSortByDepartment);
            // When an adapter already exists it wraps the cache list, so a refresh is enough.
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }else {
                adapter = new TeacherContactAdapter(getActivity(), StaticCache.teacherSortByDepartment);
                expandableListView.setAdapter(adapter);
            }
        }else {
            Map<String,String> map = new HashMap<>();
            map.put("userId",SharedPrefrenceUtil.getUserID(getActivity()));
            // Same endpoint as the search, sent without a name parameter.
            PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:7201/api/v1/AddressList/Teacher", map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    if (expandableListView == null) {
                        return;
                    }
                    ResultBase<TeacherContact> result = new Gson().fromJson(response, new TypeToken<ResultBase<TeacherContact>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        if (result.isNotNull()) {
                            searchList.clear();
                            searchList.addAll(result.data);
                            //给缓存的静态变量添加数据
                            StaticCache.teacherSortByDepartment.addAll(result.data);
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }else {
                                // The adapter wraps the cache list itself, so later appends to
                                // StaticCache show up after notifyDataSetChanged.
                                adapter = new TeacherContactAdapter(getActivity(), StaticCache.teacherSortByDepartment);
                                expandableListView.setAdapter(adapter);
                            }
                        }
                    } else if (result.code==-1){
                        SharedPrefrenceUtil.saveTokenAging(getActivity(),0L);
                    }
                }

                @Override
                public void onError(String response) {
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(),"亲，您的网络出现问题",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
