/*
 * Loads every available app, shows the names as a multiple-choice list and pre-checks the ones
 * already in the "appList" extra. Pressing the top bar's right button posts the checked apps'
 * numbers to the server; on success it returns those apps to the caller and closes. allApps links
 * list positions to apps, so the checked positions read in saveApps only mean something once
 * getAllApps has filled it.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.HomeAppResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择首页的快捷应用：勾选后保存，返回新的快捷应用
 */
public class ApplictionItemActivity extends BaseActivity implements IPantoTopBarClickListener {

    private ListView lvApplictionItem;
    /**
     * Current shortcuts passed in by the caller; used only to decide which rows start checked.
     */
    private List<HomeAppResult> appList;
    /**
     * Starts empty, so saving before the load finishes posts an empty Numbers value and returns an
     * empty list. Its order matches the list rows, position i being allApps.get(i).
     */
    private List<HomeAppResult> allApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appliction_item);
        TopBarView topBar = (TopBarView) findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        lvApplictionItem = (ListView) findViewById(R.id.lv_appliction_item);
        appList = (List<HomeAppResult>) getIntent().getSerializableExtra("appList");
        getAllApps();
    }

    private void getAllApps() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/app", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<HomeAppResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<HomeAppResult>>() {
                }.getType());
                // When the call succeeds but isNotNull is false, neither branch runs: the list
                // stays empty and no message appears.
                if (result.isSuccess() && result.isNotNull()) {
                    allApps = result.data;
                    List<String> names = new ArrayList<>();
                    for (HomeAppResult app : allApps) {
                        names.add(app.getName());
                    }
                    lvApplictionItem.setAdapter(new ArrayAdapter<>(ApplictionItemActivity.this,
                            android.R.layout.simple_list_item_multiple_choice, names));
                    // Checks row i when any current shortcut has the same number; for example
                    // shortcuts numbered 3 and 7 check whichever rows hold apps 3 and 7, and
                    // numbers with no matching app are ignored.
                    for (int i = 0; i < allApps.size(); i++) {
                        for (HomeAppResult shortcut : appList) {
                            if (shortcut.getNumber() == allApps.get(i).getNumber()) {
                                lvApplictionItem.setItemChecked(i, true);
                            }
                        }
                    }
                } else if (!result.isSuccess()) {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接错误");
            }
        });
    }

    private void saveApps() {
        final ArrayList<HomeAppResult> selected = new ArrayList<>();
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < allApps.size(); i++) {
            if (lvApplictionItem.isItemChecked(i)) {
                selected.add(allApps.get(i));
                // Builds a comma-separated list without a leading comma, for example rows holding
                // apps 3 and 7 give "3,7".
                numbers.append(numbers.length() > 0 ? "," : "").append(allApps.get(i).getNumber());
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        map.put("Numbers", numbers.toString());
        PantoInternetUtils.postRequest(this, "http://203.0.113.1:7201/api/v1/home/SetShortcutApp", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase result = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                }.getType());
                if (result.isSuccess()) {
                    Intent intent = new Intent();
                    intent.putExtra("app", selected);
                    // The caller must look for this result code to read the "app" extra, which
                    // holds the checked apps in list order.
                    setResult(15728931, intent);
                    finish();
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接错误");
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
        // Saving is triggered here; the null return supplies no listener.
        saveApps();
        return null;
    }
}
