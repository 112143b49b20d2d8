/*
 * Shows the logged-in user's payslip as a list. onCreate wires the back button and finds the list,
 * then initData requests the paysheet for the stored user id. The callback either fills the list
 * with one item/amount row per entry or shows a short snack.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.PantoAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ItemsBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 工资条
 */
public class PayrollActivity extends BaseActivity {

    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll);
        mListView = (ListView) findViewById(R.id.lv_payroll);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs last because the response callback writes to mListView, which must already be
        // found.
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        // Sends the user id as a query parameter; the callback below handles both the parsed
        // result and transport errors.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Paysheet", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String json) {
                // The anonymous TypeToken subclass keeps the generic type ResultBase<ItemsBean> so
                // Gson can build the ItemsBean entries.
                ResultBase<ItemsBean> resultBase = new Gson().fromJson(json, new TypeToken<ResultBase<ItemsBean>>() {
                }.getType());
                // A failed response and a successful but empty one both fall through to the same
                // snack.
                if (resultBase.isSuccess() && resultBase.isNotNull()) {
                    mListView.setAdapter(new PantoAdapter<ItemsBean>(PayrollActivity.this, resultBase.data, R.layout.item_payroll) {
                        @Override
                        public void convert(PantoViewHolder holder, ItemsBean data) {
                            // convert is called once per row with that row's ItemsBean.
                            holder.setTextForTextView(R.id.tv_payroll_item, data.getItem());
                            holder.setTextForTextView(R.id.tv_payroll_money, data.getMoney());
                        }
                    });
                } else {
                    showShortSnack("暂无工资条");
                }
            }

            @Override
            public void onError(String error) {
                showShortSnack("网络错误");
            }
        });
    }
}
