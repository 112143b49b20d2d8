/*
 * Shows check records for one class and month, both taken from the SummaryStrartBean in the "obj"
 * extra. title joins the class name and month with a space, and params adds the class ID and month
 * to the user parameters; the list uses HeadTeacherRegisterAdapter.
 */
package com.cyvevel.panto_cdcm.activity;

import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.adapter.HeadTeacherRegisterAdapter;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.CheckItemResult;
import com.cyvevel.panto_cdcm.bean.SummaryStrartBean;

import java.util.HashMap;
import java.util.List;

/**
 * 班级情况汇总：所选班级、月份的检查记录
 */
public class ClassStatusActivity extends MoralListActivity<CheckItemResult> {

    @Override
    protected String title() {
        // Both title and params read the "obj" extra and fail if it is missing.
        SummaryStrartBean bean = (SummaryStrartBean) getIntent().getSerializableExtra("obj");
        return bean.getClassName() + " " + bean.getCurrentMonth();
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.10:7201/api/v1/moral/ClassStatistics";
    }

    @Override
    protected HashMap<String, String> params() {
        SummaryStrartBean bean = (SummaryStrartBean) getIntent().getSerializableExtra("obj");
        HashMap<String, String> map = userParams();
        map.put("ClassID", bean.getClassId());
        // The month is sent in whatever form getCurrentMonth returns, the same text shown in the
        // title.
        map.put("Month", bean.getCurrentMonth());
        return map;
    }

    @Override
    protected List<CheckItemResult> parse(String response) {
        return parseList(response, new TypeToken<ResultBase<CheckItemResult>>() {
        });
    }

    @Override
    protected BaseAdapter adapter(List<CheckItemResult> list) {
        return new HeadTeacherRegisterAdapter(this, list);
    }
}
