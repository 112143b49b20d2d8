/*
 * Lists the specialties for the current user with today's toured-class count and coverage. Tapping
 * a specialty opens its class list, and the top bar's right action opens the user's own tour
 * record. Data reloads in onStart and the parsed response is kept in mResult. The grid click
 * handler indexes into mResult, so a tap reaches the specialty at the position the adapter was
 * built from. A failure shows the server message and first resets the stored token aging value
 * when the code is -1.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ParadAndEvaluationAdapter;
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
 * 巡堂：专业列表（今日巡堂数与覆盖率），点专业进入其班级，右上角进入我的巡堂记录
 */
public class ParadeActivity extends BaseActivity implements IPantoTopBarClickListener {

    private TopBarView topBar;
    private TextView tvParadePrompt;
    private GridView gvParadeSpecialty;
    /**
     * Holds the last parsed response. The grid click handler reads it, so it must be set before
     * any tap can land.
     */
    private ResultObjBase<ParadeAndEvaluationResult> mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parade);
        topBar = (TopBarView) findViewById(R.id.top_bar);
        tvParadePrompt = (TextView) findViewById(R.id.tv_parade_prompt);
        gvParadeSpecialty = (GridView) findViewById(R.id.gv_parade_specialty);
        topBar.setonTopBarClickListener(this);
        gvParadeSpecialty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into getSpecialtys() because the adapter was built from
                // that same list.
                SpecialBean specialBean = mResult.data.getSpecialtys().get(position);
                Intent intent = new Intent(ParadeActivity.this, SpecialClassActivity.class);
                intent.putExtra("specialtID", specialBean.getID());
                intent.putExtra("specialName", specialBean.getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetching here rather than in onCreate refreshes the counts each time the screen returns to
     * the foreground, for example after coming back from a class list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // The request sends type "1", and the adapter below is given the same value 1.
        map.put("type", "1");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/tour/specialty", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                mResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                }.getType());
                if (mResult.isSuccess()) {
                    // A successful response with no data leaves the prompt and grid unchanged and
                    // shows no message.
                    if (mResult.isNotNull()) {
                        // With a class count of 5 and a coverage value of "50%", the prompt reads
                        // "今日共有5个班级被巡 覆盖率50%". The coverage value is shown exactly as received.
                        tvParadePrompt.setText("今日共有" + mResult.data.getClassNumber() + "个班级被巡 覆盖率" + mResult.data.getCoverage());
                        gvParadeSpecialty.setAdapter(new ParadAndEvaluationAdapter(ParadeActivity.this,
                                mResult.data.getSpecialtys(), 1));
                    }
                } else {
                    // Only code -1 resets token aging, but every failure shows mResult.msg.
                    if (-1 == mResult.code) {
                        SharedPrefrenceUtil.saveTokenAging(ParadeActivity.this, 0);
                    }
                    showShortSnack(mResult.msg);
                }
            }

            @Override
            public void onError(String response) {
                // Shows a fixed network-failure message. mResult keeps its previous value.
                showShortSnack("网络连接失败");
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishes the activity when called and returns null rather than a listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Opens the tour record screen directly and returns null.
        startActivity(new Intent(ParadeActivity.this, MyParadeRecordActivity.class));
        return null;
    }
}
