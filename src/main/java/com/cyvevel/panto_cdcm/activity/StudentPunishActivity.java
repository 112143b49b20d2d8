/*
 * Lists the current user's student punishment registrations and lets the user open, delete or add
 * one. The MoralListActivity overrides mirror the award list, using the same
 * ClassAppraisingListResult rows. StudentPunishAdapter draws the rows.
 * StudentPunishDetailsActivity, the punishment delete endpoint and CreateStudentPunishActivity are
 * the targets.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.adapter.StudentPunishAdapter;
import com.cyvevel.panto_cdcm.bean.ClassAppraisingListResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;

import java.util.HashMap;
import java.util.List;

/**
 * 学生处分登记：列表、详情、删除、登记
 */
public class StudentPunishActivity extends MoralListActivity<ClassAppraisingListResult> {

    @Override
    protected String title() {
        return "学生处分登记";
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.10:7201/api/v1/moral/StudentPunish";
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
        return new StudentPunishAdapter(this, list);
    }

    @Override
    protected void onItem(ClassAppraisingListResult item) {
        Intent intent = new Intent(this, StudentPunishDetailsActivity.class);
        // StudentPunishDetailsActivity sends this "id" extra as its detail request parameter.
        intent.putExtra("id", item.getSignID());
        startActivity(intent);
    }

    @Override
    protected String deleteUrl() {
        return "http://203.0.113.10:7201/api/v1/Moral/StudentPunishDelete";
    }

    @Override
    protected String idOf(ClassAppraisingListResult item) {
        // The SignID that opens a row is the same value that identifies it for deletion.
        return item.getSignID();
    }

    @Override
    protected Intent addIntent() {
        return new Intent(this, CreateStudentPunishActivity.class);
    }
}
