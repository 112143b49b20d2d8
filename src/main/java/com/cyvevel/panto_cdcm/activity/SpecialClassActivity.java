/*
 * Lists the classes of one specialty in a grid and lets the user filter them by state through a
 * popup. The specialty ID comes from the Intent; the current filter lives in the state field,
 * which getData sends with every request. Loads run in onStart, in onNewIntent and after each
 * popup choice; a successful reply replaces the grid adapter and, when getData's flag is true,
 * rewrites the summary line from the returned total and achieved counts. Tapping a class opens
 * ParadeIndexActivity with that class's ID.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.cyvevel.panto_cdcm.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;

public class SpecialClassActivity extends BaseActivity implements IPantoTopBarClickListener, View.OnClickListener {

    @BindView(R.id.rl_special_class)
    RelativeLayout rlSpecialClass;
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_special_class_prompt)
    TextView tvSpecialClassPrompt;
    @BindView(R.id.gv_special_class_list)
    GridView gvSpecialClassList;
    /**
     * Read once in initView; while it is null getData sends no request at all.
     */
    private String specialtID;
    private String keyword;
    /**
     * Both counts hold the values from the last successful reply and are read only by setData to
     * build the prompt text.
     */
    private int total;
    private int achieve;
    /**
     * Replaced by a new adapter on every successful load; the grid click handler reads the tapped
     * item from it.
     */
    private SpecialClassAdapter adapter;
    /**
     * Filter sent as the state parameter: the not button sets "1", the already button "2", and the
     * all button and onNewIntent set "0".
     */
    private String state = "0";
    PopupWindow mPopSpecial;
    private View pop_special;
    TextView tvPopSecialClassAll;
    TextView tvPopSecialClassAlready;
    TextView tvPopSecialClassNot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_class);
        // Inflated before initView runs, because initPopView looks up the popup's three text views
        // inside this layout.
        pop_special = View.inflate(this, R.layout.pop_special_class, null);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every time the screen becomes visible again, for example after returning from
        // ParadeIndexActivity, keeping the current filter and rewriting the prompt line.
        getData(true);
    }

    public void initView() {
        // Must be read before any load; onStart calls getData only after onCreate has set it here.
        specialtID = getIntent().getStringExtra("specialtID");
        initPopView();
        topBar.setTitleText(getIntent().getStringExtra("specialName"));
        topBar.setonTopBarClickListener(this);
        gvSpecialClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is mapped through the current adapter, so the ID matches the list
                // from the latest load.
                SpecialBean specialBean = adapter.getItem(position);
                String classID = specialBean.getID();
                Intent intent = new Intent(SpecialClassActivity.this, ParadeIndexActivity.class);
                intent.putExtra("classID", classID);
                startActivity(intent);
            }
        });
    }

    private void initPopView() {
        tvPopSecialClassNot = (TextView) ButterKnife.findById(pop_special, R.id.tv_pop_special_class_not);
        tvPopSecialClassAlready = (TextView) ButterKnife.findById(pop_special, R.id.tv_pop_special_class_already);
        tvPopSecialClassAll = (TextView) ButterKnife.findById(pop_special, R.id.tv_pop_special_class_all);

        // The returned PopupWindow is kept so the right top-bar action can show it and each filter
        // choice can dismiss it.
        mPopSpecial = CurriculumPopupUtils.showCenterPop(this, pop_special);
        tvPopSecialClassNot.setOnClickListener(this);
        tvPopSecialClassAlready.setOnClickListener(this);
        tvPopSecialClassAll.setOnClickListener(this);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Anchored to the root layout and placed at its bottom center with no offset.
        mPopSpecial.showAtLocation(rlSpecialClass, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each choice sets the filter, closes the popup and reloads; only the all choice passes
        // true, so while filtering the prompt keeps the counts from the last unfiltered load.
        switch (v.getId()) {
            case R.id.tv_pop_special_class_not:
                state = "1";
                mPopSpecial.dismiss();
                getData(false);
                break;
            case R.id.tv_pop_special_class_already:
                state = "2";
                mPopSpecial.dismiss();
                getData(false);
                break;
            case R.id.tv_pop_special_class_all:
                state = "0";
                mPopSpecial.dismiss();
                getData(true);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resets the filter to all before reloading; specialtID is not read from the new Intent,
        // so the grid still shows the specialty taken in initView.
        state = "0";
        getData(true);
    }

    /**
     * flag only controls whether setData rewrites the prompt; the grid is refilled either way.
     */
    public void getData(boolean flag) {
        if (null != specialtID) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userID", SharedPrefrenceUtil.getUserID(this));
            map.put("type", "1");
            map.put("specialtID", specialtID);
            map.put("state", state);
            // Sent only when set, so the server sees no keyword parameter while it is null.
            if (null != keyword) {
                map.put("keyword", keyword);
            }
            PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/tour/specialtyclass", map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    Gson gson = new Gson();
                    ResultObjBase<ParadeAndEvaluationResult> result = gson.fromJson(response, new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        if (result.isNotNull()) {
                            // The counts are stored before setData runs, because setData reads
                            // these fields rather than taking them as arguments.
                            total = result.data.getTotal();
                            achieve = result.data.getAchieve();
                            setData(flag);
                            adapter = new SpecialClassAdapter(SpecialClassActivity.this, result.data.getClasss(), 1);
                            gvSpecialClassList.setAdapter(adapter);
                        }
                    } else {
                        // Code -1 also resets the stored token-aging value to 0; both branches
                        // show the server's message.
                        if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging(SpecialClassActivity.this, 0);
                            showShortSnack(result.msg);
                        }else {
                            showShortSnack(result.msg);
                        }
                    }
                }

                @Override
                public void onError(String response) {
                    // A transport failure shows a short snackbar saying the network connection
                    // failed, and the grid is left unchanged.
                    showShortSnack("网络连接失败");
                }
            });
        }
    }

    /**
     * With total 12 and achieve 5 the prompt reads that 12 classes meet today and 5 have been
     * patrolled; when flag is false the text is left as it was.
     */
    public void setData(boolean flag) {
        if (flag) {
            tvSpecialClassPrompt.setText("今日共有" + total + "个班级上课 " + "已巡堂" + achieve + "个班级");
        }
    }

}
