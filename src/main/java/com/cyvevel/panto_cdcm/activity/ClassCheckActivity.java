/*
 * Fills in MoralListActivity's hooks for class check items: the list endpoint with the user
 * parameters, parsing into CheckItemResult, a HeadTeacherRegisterAdapter, detail and delete
 * endpoints keyed by sign ID, and CreateRegisterActivity for new entries.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.adapter.HeadTeacherRegisterAdapter;
import com.cyvevel.panto_cdcm.bean.CheckItemResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;

import java.util.HashMap;
import java.util.List;

/**
 * 班级检查登记：列表、详情、删除、登记
 */
public class ClassCheckActivity extends MoralListActivity<CheckItemResult> {

    @Override
    protected String title() {
        return "班级检查登记";
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.10:7201/api/v1/moral/ClassCheckItem";
    }

    @Override
    protected HashMap<String, String> params() {
        return userParams();
    }

    @Override
    protected List<CheckItemResult> parse(String response) {
        return parseList(response, new TypeToken<ResultBase<CheckItemResult>>() {
        });
    }

    @Override
    protected BaseAdapter adapter(List<CheckItemResult> list) {
        // Same adapter as ClassStatusActivity, since both lists hold CheckItemResult.
        return new HeadTeacherRegisterAdapter(this, list);
    }

    @Override
    protected void onItem(CheckItemResult item) {
        // Detail and deletion both use the item's sign ID, matching idOf.
        showDetail("http://203.0.113.10:7201/api/v1/Moral/ClassCheckItemDetail", item.getSignID());
    }

    @Override
    protected String deleteUrl() {
        return "http://203.0.113.10:7201/api/v1/Moral/ClassCheckItemDelete";
    }

    @Override
    protected String idOf(CheckItemResult item) {
        return item.getSignID();
    }

    @Override
    protected Intent addIntent() {
        Intent intent = new Intent(this, CreateRegisterActivity.class);
        // The create screen is opened with a "type" extra; this screen passes "class".
        intent.putExtra("type", "class");
        return intent;
    }
}
