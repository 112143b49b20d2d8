/*
 * Lists classes to pick from and hands the tapped one back to the caller. The endpoint returns a
 * tree of colleges, grades and classes; parse flattens it into one list of ClassResult shown by
 * name in a simple text-row adapter.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.PantoAdapter;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassResult;
import com.cyvevel.panto_cdcm.bean.GradeResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.SelectClassResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择班级：点击返回所选班级（结果码 0xf002，extra "classID"）
 */
public class ClassSelectActivity extends MoralListActivity<ClassResult> {

    @Override
    protected String title() {
        return "选择班级";
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.1:7201/api/v1/Moral/SelectClass";
    }

    @Override
    protected HashMap<String, String> params() {
        return userParams();
    }

    @Override
    protected List<ClassResult> parse(String response) {
        List<SelectClassResult> colleges = parseList(response,
                new TypeToken<ResultBase<SelectClassResult>>() {
                });
        // If the base parser returns null, null is passed on unchanged.
        if (colleges == null) {
            return null;
        }
        List<ClassResult> classes = new ArrayList<>();
        // Keeps tree order: for example two colleges with one grade of three classes each give six
        // rows, the first college's classes first.
        for (SelectClassResult college : colleges) {
            for (GradeResult grade : college.getChildren()) {
                classes.addAll(grade.getChildren());
            }
        }
        return classes;
    }

    @Override
    protected BaseAdapter adapter(List<ClassResult> list) {
        return new PantoAdapter<ClassResult>(this, list, R.layout.item_more_listview) {
            @Override
            public void convert(PantoViewHolder holder, ClassResult data) {
                holder.setTextForTextView(R.id.tv_more, data.getName());
            }
        };
    }

    @Override
    protected void onItem(ClassResult item) {
        Intent intent = new Intent();
        // Despite the key name, the whole ClassResult object is put in the extra, not just an ID.
        intent.putExtra("classID", item);
        setResult(0xf002, intent);
        finish();
    }
}
