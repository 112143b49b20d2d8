/*
 * Lists the user's parade records for one date, page by page, in a pull-to-refresh list. The date
 * shown in the time view is itself the query parameter, so picking a new date clears the list,
 * resets pageIndex to 0 and reloads. Pulling down restarts from page 0; pulling up asks for the
 * next page, which ParadeRecordCallBack appends, or uses to start a new adapter when the list is
 * empty. A failed request steps pageIndex back so the same page can be requested again.
 */
package com.cyvevel.panto_cdcm.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ParadeRecordAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ParadeRecordListResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MyParadeRecordActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.right)
    RelativeLayout right;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.listview)
    PullToRefreshListView listview;

    /**
     * Zero-based page last requested; pull-down resets it to 0, pull-up adds 1, and failures undo
     * that increment.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Records shown so far and also the adapter's backing list, so clearing it and notifying
     * empties the view.
     */
    private List<ParadeRecordListResult> recordList;
    private ParadeRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_parade_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // Starts on today's date, which getData reads back from this view as the date parameter.
        time.setText(CommonUtil.getCurrentDateString(null));


        // BOTH enables pull-down to reload from page 0 and pull-up to fetch the next page.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (recordList != null) {
                    // Cleared in place before reloading; the callback then sees an empty list and
                    // builds a fresh adapter for page 0.
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex += 1;
                getData();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header row as position 0, so the first
                // record arrives as position 1 and is read at index 0.
                ParadeRecordListResult bean = adapter.getItem(position - 1);
                Intent intent = new Intent(MyParadeRecordActivity.this, ParadeDetailActivity.class);
                intent.putExtra("id", bean.getID());
                // Opens the detail screen with the record ID and type "0".
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });

        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        String userID = SharedPrefrenceUtil.getUserID(this);
        map.put("userID", userID);
        // The date sent is the text in the time view, in the yyyy-MM-dd form written after a date
        // is picked.
        map.put("date", time.getText().toString());
        map.put("PageIndex", "" + pageIndex);
        map.put("PageSize", "" + pageSize);

        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/tour/TourClass", map, new ParadeRecordCallBack());
    }

    /**
     * Handles one page response; every path, success or failure, ends the refresh indicator.
     */
    public class ParadeRecordCallBack implements PantoOkCallBack {
        @Override
        public void onSuccess(String response) {
            ResultBase<ParadeRecordListResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<ParadeRecordListResult>>() {
            }.getType());
            if (result.isSuccess()) {
                if (result.isNotNull()) {
                    List<ParadeRecordListResult> data = result.data;
                    // A missing or empty list means this is the first page shown, so it replaces
                    // the list with a new adapter; if that first page is itself empty, the list
                    // stays empty with no message.
                    if (CommonUtil.isNullOrEmpty(recordList)) {
                        recordList = data;
                        adapter = new ParadeRecordAdapter(MyParadeRecordActivity.this, recordList);
                        listview.setAdapter(adapter);
                    } else {
                        // An empty page after existing records means the end was reached; the
                        // message shows and nothing is appended.
                        if (data.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            recordList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }


            } else if (result.code == -1) {
                // Undoes the pull-up increment so the next pull-up retries the failed page, e.g.
                // page 3 fails, pageIndex returns to 2 and the next pull asks for 3 again. Code -1
                // also stores 0 through saveTokenAging.
                if (pageIndex > 0) pageIndex--;
                SharedPrefrenceUtil.saveTokenAging(MyParadeRecordActivity.this, 0);
                showShortSnack(result.msg);
            } else {
                if (pageIndex > 0) pageIndex--;
                showShortSnack(result.msg);
            }
            listview.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            // Same rollback on a network failure, so no page is skipped.
            if (pageIndex > 0) pageIndex--;
            listview.onRefreshComplete();
            showShortSnack("网络连接失败");
        }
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

    @OnClick(R.id.time)
    public void onViewClicked() {
        // Opens the dialog at today's date; the listener writes the chosen date into this Calendar
        // before formatting it.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            //android 5.0以下版本onDateSet执行2次，所以这么修正
            boolean mFired = false;
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(year, monthOfYear, dayOfMonth);
                // Below API 21 the first call only sets mFired and the second applies the date;
                // from 21 on the date applies at once. Both branches clear the list, reset to page
                // 0 and reload for the new date.
                if (Build.VERSION.SDK_INT < 21) {
                    if (mFired) {
                        time.setText(DateFormat.format("yyyy-MM-dd", calendar));
                        if (recordList != null) {
                            recordList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        pageIndex = 0;
                        getData();
                    } else {
                        mFired = true;
                    }
                } else {
                    time.setText(DateFormat.format("yyyy-MM-dd", calendar));
                    if (recordList != null) {
                        recordList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    pageIndex = 0;
                    getData();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        dialog.show();
    }
}
