/*
 * Lets the user pick one student from a list and returns the choice to the caller. The list
 * request adds the caller's "type" extra to the user parameters. Each row shows only the student's
 * name in item_more_listview. Tapping a row ends the screen with result code 61457, carrying the
 * ContactUsers object under "student".
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.PantoAdapter;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ContactUsers;
import com.cyvevel.panto_cdcm.bean.ResultBase;

import java.util.HashMap;
import java.util.List;

/**
 * 选择学生：点击返回所选学生（结果码 61457，extra "student"）
 */
public class StudentContactActivity extends MoralListActivity<ContactUsers> {

    @Override
    protected String title() {
        return "选择学生";
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.10:7201/api/v1/Moral/SelectStudent";
    }

    @Override
    protected HashMap<String, String> params() {
        HashMap<String, String> map = userParams();
        // The caller must pass "type"; without it, the map gets a null value for this key.
        map.put("type", getIntent().getStringExtra("type"));
        return map;
    }

    @Override
    protected List<ContactUsers> parse(String response) {
        return parseList(response, new TypeToken<ResultBase<ContactUsers>>() {
        });
    }

    @Override
    protected BaseAdapter adapter(List<ContactUsers> list) {
        return new PantoAdapter<ContactUsers>(this, list, R.layout.item_more_listview) {
            @Override
            public void convert(PantoViewHolder holder, ContactUsers data) {
                holder.setTextForTextView(R.id.tv_more, data.getName());
            }
        };
    }

    @Override
    protected void onItem(ContactUsers item) {
        Intent intent = new Intent();
        // ContactUsers goes into the intent as a Serializable or Parcelable extra, so callers read
        // it back under "student" with the matching getter.
        intent.putExtra("student", item);
        setResult(61457, intent);
        finish();
    }
}
