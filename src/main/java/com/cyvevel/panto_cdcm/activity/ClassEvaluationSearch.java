/*
 * Searches classes by a typed keyword and shows them in a grid; tapping a class opens
 * ClassEcaluationDetailActivity with its ID in the "classID" extra. Each search press sends the
 * user ID, the keyword and fixed type and state values to the specialty-class endpoint and, on a
 * non-empty success, replaces the grid's adapter. adapter is shared between the search callback
 * and the grid's tap handler.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.SpecialClassAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ParadeAndEvaluationResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.SpecialBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;

/**
 * 评课：按班级名搜索班级，点班级进入评课登记
 */
public class ClassEvaluationSearch extends BaseActivity implements IPantoTopBarClickListener {

    private EditText etTourSearch;
    private GridView gvTourSearch;
    /**
     * Null until the first search returns data; the grid has no items before that, so no tap can
     * reach it.
     */
    private SpecialClassAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_evaluation_search);
        ((TopBarView) findViewById(R.id.top_bar)).setonTopBarClickListener(this);
        etTourSearch = (EditText) findViewById(R.id.et_tour_search);
        gvTourSearch = (GridView) findViewById(R.id.gv_tour_search);
        findViewById(R.id.tv_tour_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed; an empty keyword is still sent.
                getData(etTourSearch.getText().toString().trim());
            }
        });
        gvTourSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter last set, which is the one the grid is showing.
                SpecialBean specialBean = adapter.getItem(position);
                Intent intent = new Intent(ClassEvaluationSearch.this, ClassEcaluationDetailActivity.class);
                intent.putExtra("classID", specialBean.getID());
                startActivity(intent);
            }
        });
    }

    private void getData(String keyword) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // type and state are sent as the strings "2" and "0" on every search.
        map.put("type", "2");
        map.put("state", "0");
        map.put("keyword", keyword);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/tour/specialtyclass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<ParadeAndEvaluationResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    // A success with no data keeps the previous results on screen.
                    if (result.isNotNull()) {
                        adapter = new SpecialClassAdapter(ClassEvaluationSearch.this, result.data.getClasss(), 2);
                        gvTourSearch.setAdapter(adapter);
                    }
                } else {
                    // Code -1 stores a token aging of 0 before the message is shown; other
                    // failures only show it.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(ClassEvaluationSearch.this, 0);
                    }
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
