/*
 * Fills in MoralListActivity's hooks for the check-item list: the title, the list and delete
 * endpoints, the request parameters, parsing, the adapter, the item id, and the screens opened for
 * an item or a new entry.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.adapter.HeadTeacherRegisterAdapter;
import com.cyvevel.panto_cdcm.bean.CheckItemResult;
import com.cyvevel.panto_cdcm.bean.HeadTeacherRegisterResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 班主任登记、学生检查登记：列表、详情、删除、登记
 */
public class HeadTeacherRegisterActivity extends MoralListActivity<CheckItemResult> {

    @Override
    protected String title() {
        // The title depends on the stored role: head teachers see one label, and every other role
        // sees the other.
        return Constant.HEADTEACHER == SharedPrefrenceUtil.getRole(this) ? "班主任登记" : "学生检查登记";
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.10:7201/api/v1/moral/StudentCheckItem";
    }

    @Override
    protected HashMap<String, String> params() {
        return userParams();
    }

    @Override
    protected List<CheckItemResult> parse(String response) {
        ResultObjBase<HeadTeacherRegisterResult> result = new Gson().fromJson(response,
                new TypeToken<ResultObjBase<HeadTeacherRegisterResult>>() {
                }.getType());
        // Returns null on failure, unlike the empty list returned when the server sends no items.
        if (failed(result.code, result.msg)) {
            return null;
        }
        // A missing data object or CheckItem list yields an empty list rather than null.
        return result.data == null || result.data.CheckItem == null ? new ArrayList<CheckItemResult>() : result.data.CheckItem;
    }

    @Override
    protected BaseAdapter adapter(List<CheckItemResult> list) {
        return new HeadTeacherRegisterAdapter(this, list);
    }

    @Override
    protected void onItem(CheckItemResult item) {
        Intent intent = new Intent(this, HeadTeacherRegisterDetailsActivity.class);
        // The detail screen is keyed by SignID, the same id idOf supplies for deletion.
        intent.putExtra("id", item.getSignID());
        startActivity(intent);
    }

    @Override
    protected String deleteUrl() {
        return "http://203.0.113.10:7201/api/v1/Moral/StudentCheckItemDelete";
    }

    @Override
    protected String idOf(CheckItemResult item) {
        return item.getSignID();
    }

    @Override
    protected Intent addIntent() {
        // Sends no type extra, so CreateRegisterActivity opens in student mode.
        return new Intent(this, CreateRegisterActivity.class);
    }
}
