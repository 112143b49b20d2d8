/*
 * Lists a summary row for each student in a class and month chosen on the previous screen. The
 * caller must pass a SummaryStrartBean under "obj". title shows its class name and month, params
 * sends its class ID and month, and StudentStatusListAdapter draws the rows.
 */
package com.cyvevel.panto_cdcm.activity;

import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.adapter.StudentStatusListAdapter;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.StudentStatusResult;
import com.cyvevel.panto_cdcm.bean.SummaryStrartBean;

import java.util.HashMap;
import java.util.List;

/**
 * 学生情况汇总：所选班级、月份的每个学生
 */
public class StudentStatusActivity extends MoralListActivity<StudentStatusResult> {

    @Override
    protected String title() {
        // The "obj" extra is read here and again in params. If the extra is missing, the getter
        // call throws a NullPointerException. The title is the class name, a space, then the
        // month.
        SummaryStrartBean bean = (SummaryStrartBean) getIntent().getSerializableExtra("obj");
        return bean.getClassName() + " " + bean.getCurrentMonth();
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.10:7201/api/v1/moral/StudentStatistics";
    }

    @Override
    protected HashMap<String, String> params() {
        SummaryStrartBean bean = (SummaryStrartBean) getIntent().getSerializableExtra("obj");
        HashMap<String, String> map = userParams();
        map.put("ClassID", bean.getClassId());
        // The month string is sent exactly as it appears in the title.
        map.put("Month", bean.getCurrentMonth());
        return map;
    }

    @Override
    protected List<StudentStatusResult> parse(String response) {
        return parseList(response, new TypeToken<ResultBase<StudentStatusResult>>() {
        });
    }

    @Override
    protected BaseAdapter adapter(List<StudentStatusResult> list) {
        return new StudentStatusListAdapter(this, list);
    }
}
