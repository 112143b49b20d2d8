/*
 * Fills in MoralListActivity's hooks for class-appraising entries: the list endpoint with the user
 * parameters, parsing into ClassAppraisingListResult, the shared classAppraisingAdapter, detail
 * and delete endpoints, and CreateClassAppraisingActivity for new entries.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.bean.ClassAppraisingListResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;

import java.util.HashMap;
import java.util.List;

/**
 * 班级评优登记：列表、详情、删除、登记
 */
public class ClassAppraisingActivity extends MoralListActivity<ClassAppraisingListResult> {

    @Override
    protected String title() {
        return "班级评优登记";
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.10:7201/api/v1/moral/ClassAppraising";
    }

    @Override
    protected HashMap<String, String> params() {
        return userParams();
    }

    @Override
    protected List<ClassAppraisingListResult> parse(String response) {
        return parseList(response, new TypeToken<ResultBase<ClassAppraisingListResult>>() {
        });
    }

    @Override
    protected BaseAdapter adapter(List<ClassAppraisingListResult> list) {
        return classAppraisingAdapter(list);
    }

    @Override
    protected void onItem(ClassAppraisingListResult item) {
        // The sign ID identifies an entry both for its detail request here and for deletion
        // through idOf.
        showDetail("http://203.0.113.10:7201/api/v1/Moral/ClassAppraisingDetail", item.getSignID());
    }

    @Override
    protected String deleteUrl() {
        return "http://203.0.113.10:7201/api/v1/Moral/ClassAppraisingDelete";
    }

    @Override
    protected String idOf(ClassAppraisingListResult item) {
        return item.getSignID();
    }

    @Override
    protected Intent addIntent() {
        // No extras are passed to the create screen.
        return new Intent(this, CreateClassAppraisingActivity.class);
    }
}
