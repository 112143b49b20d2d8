/*
 * Lists appraising titles for one class chosen through LeadSelectClassActivity. onCreate opens the
 * chooser at once with request code 3842; a 3843 result stores the returned ClassBean in mClass
 * and puts its name in the top bar, and params adds its ClassID to the user parameters. The top
 * bar's right button, shown via showRight, reopens the chooser.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.ClassAppraisingListResult;
import com.cyvevel.panto_cdcm.bean.ClassBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;

import java.util.HashMap;
import java.util.List;

/**
 * 班级评优推荐：选择班级后列出该班的评优称号
 */
public class ClassExcellentActivity extends MoralListActivity<ClassAppraisingListResult> {

    private ClassBean mClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectClass();
    }

    private void selectClass() {
        Intent intent = new Intent(this, LeadSelectClassActivity.class);
        intent.putExtra("type", "classExcellent");
        startActivityForResult(intent, 3842);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out, keeps the previous class and title.
        if (requestCode == 3842 && resultCode == 3843) {
            // Assumes data is non-null whenever the 3843 code comes back.
            mClass = (ClassBean) data.getSerializableExtra("class");
            topBar.setTitleText(mClass.getClassName());
        }
    }

    @Override
    protected String title() {
        return "班级评优推荐";
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.10:7201/api/v1/moral/ClassAppraisingStatistics";
    }

    @Override
    protected HashMap<String, String> params() {
        // Until a class is chosen there are no parameters; null is returned in place of a map.
        if (mClass == null) {
            return null;
        }
        HashMap<String, String> map = userParams();
        map.put("ClassID", mClass.getClassID());
        return map;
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
    protected boolean showRight() {
        return true;
    }

    @Override
    protected int layoutId() {
        // Replaces the layout the base class would use with activity_moral_select_list.
        return R.layout.activity_moral_select_list;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        selectClass();
        return null;
    }
}
