/*
 * Lists per-student scores, awards and punishments for one class the user picks. onCreate opens
 * LeadSelectClassActivity at once. When the picker returns result code 3843, the chosen ClassBean
 * is stored in mClass and its name becomes the title. params returns null until mClass is set and
 * then sends its ClassID. The top bar's right button opens the picker again to switch classes.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.StudentExcellentAdapter;
import com.cyvevel.panto_cdcm.bean.ClassBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.StudentExcellentInfo;
import com.cyvevel.panto_cdcm.bean.StudentExcellentResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学生评优推荐：选择班级后列出该班学生的得分、奖惩
 */
public class StudentExcellentActivity extends MoralListActivity<StudentExcellentInfo> {

    /**
     * Null until the first class is picked; params depends on it.
     */
    private ClassBean mClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectClass();
    }


    private void selectClass() {
        Intent intent = new Intent(this, LeadSelectClassActivity.class);
        intent.putExtra("type", "student");
        // Request code 3842 must match the check in onActivityResult, or the picked class is
        // ignored.
        startActivityForResult(intent, 3842);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker, or any other result code, leaves mClass and the title unchanged.
        if (requestCode == 3842 && resultCode == 3843) {
            mClass = (ClassBean) data.getSerializableExtra("class");
            topBar.setTitleText(mClass.getClassName());
        }
    }

    @Override
    protected String title() {
        return "学生评优推荐";
    }

    @Override
    protected String listUrl() {
        return "http://203.0.113.10:7201/api/v1/moral/StudentAppraisingStatistics";
    }

    @Override
    protected HashMap<String, String> params() {
        if (mClass == null) {
            return null;
        }
        HashMap<String, String> map = userParams();
        map.put("ClassID", mClass.getClassID());
        return map;
    }

    @Override
    protected List<StudentExcellentInfo> parse(String response) {
        ResultObjBase<StudentExcellentResult> result = new Gson().fromJson(response,
                new TypeToken<ResultObjBase<StudentExcellentResult>>() {
                }.getType());
        // failed receives the server code and message; on failure, parse returns null instead of a
        // list.
        if (failed(result.code, result.msg)) {
            return null;
        }
        // A success with no data object or no inner list gives an empty list rather than null, so
        // the adapter gets a non-null list.
        return result.data == null || result.data.getData() == null ? new ArrayList<StudentExcellentInfo>() : result.data.getData();
    }

    @Override
    protected BaseAdapter adapter(List<StudentExcellentInfo> list) {
        return new StudentExcellentAdapter(this, list);
    }

    @Override
    protected boolean showRight() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_moral_select_list;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        selectClass();
        return null;
    }
}
