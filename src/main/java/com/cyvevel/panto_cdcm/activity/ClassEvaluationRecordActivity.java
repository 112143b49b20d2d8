/*
 * Shows a paged, pull-to-refresh list of lesson evaluation records for one date, which starts as
 * today and can be changed with a date picker. onCreate binds the views, sets the date label and
 * mDate, wires the picker and row clicks, then calls initView to attach the pull handlers and
 * getData to load page 0. Picking a date or pulling down resets pageIndex to 0 and empties temper
 * before fetching; pulling up increments pageIndex and appends the next page. pageIndex, mDate and
 * temper are shared between these handlers and getData's callback, which either builds the adapter
 * or appends to it.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ClassEvaluationListAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassEvaluationRecordBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 评课记录
public class ClassEvaluationRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.right)
    RelativeLayout mRight;
    @BindView(R.id.listview)
    PullToRefreshListView mListview;
    /**
     * Holds the most recently parsed list response; it is overwritten on every successful
     * callback.
     */
    private ResultBase<ClassEvaluationRecordBean> mResult;
    /**
     * Zero-based page number sent as PageIndex; it is bumped before a pull-up request and stepped
     * back on failure, so a retried pull-up asks for the same page again.
     */
    private int pageIndex = 0;
    private ClassEvaluationListAdapter mAdapter;
    /**
     * center is only the latest page, while temper is the list the adapter displays: the first
     * page of a fresh load becomes temper itself, and later pages are appended to it.
     */
    private List<ClassEvaluationRecordBean> center;
    private List<ClassEvaluationRecordBean> temper;
    /**
     * Passed unchanged to ClassEvaluationListAdapter; nothing in this class changes it from 2.
     */
    private int role = 2;
    /**
     * Date string sent to the server as "date"; it is set in onCreate and replaced whenever a date
     * is picked.
     */
    private String mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_evaluation_record);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        Calendar c = Calendar.getInstance();//获取日历实例
        int year = c.get(Calendar.YEAR);//获取年份
        // Calendar.MONTH is zero-based, so March reads as 2 and is shown as 3.
        int month = c.get(Calendar.MONTH) + 1;//获取月份
        int date = c.get(Calendar.DATE);//获取日
        mTime.setText(year + "-" + month + "-" + date);
        // This first value has no zero padding, while picked dates use the padded yyyy-MM-dd
        // pattern, so day 5 of month 3 is sent as "-3-5" here but as "-03-05" after picking.
        mDate = year + "-" + month + "-" + date;
        mListview.setOnItemClickListener(listen);
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(ClassEvaluationRecordActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            // Created once per dialog, so the flag starts false each time the
                            // picker opens.
                            boolean isRequest = false;

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // c is the calendar captured from onCreate; the dialog is built
                                // from c each time, so the picker reopens on the last chosen date.
                                c.set(year, monthOfYear, dayOfMonth);
                                // On API 21 and above every callback is handled; below that, the
                                // first callback only sets isRequest and later ones reload the
                                // list.
                                if (isRequest || Build.VERSION.SDK_INT >= 21) {
                                    // android 5.0以下onDateSet执行2次，只响应第二次事件
                                    // 日期格式
                                    mTime.setText(DateFormat.format("yyy-MM-dd", c));
                                    // temper is null until the first successful load, so there is
                                    // nothing to clear before that.
                                    if (null != temper) {
                                        temper.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mDate = (String) DateFormat.format("yyyy-MM-dd", c);
                                    // A new date always restarts from the first page.
                                    pageIndex = 0;
                                    getData();
                                } else {
                                    isRequest = true;
                                }
                            }
                        }, c.get(Calendar.YEAR), c
                        .get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        initView();
        getData();
    }

    /**
     * Opens the detail screen for the tapped record, passing its ID under the "id" extra that the
     * detail screen reads.
     */
    private AdapterView.OnItemClickListener listen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(ClassEvaluationRecordActivity.this, ClassEvaluationRecordDetailActivity.class);
            // The list position is shifted by one before indexing temper, so row position 1 maps
            // to temper element 0.
            intent.putExtra("id", temper.get(position - 1).getID());
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initView() {
        // BOTH enables pull-down (reload) and pull-up (next page).
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                // Clearing temper makes the next successful response take the fresh-list path in
                // getData and build a new adapter.
                if (null != temper) {
                    temper.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; getData's failure paths decrement it again.
                pageIndex += 1;
                getData();
            }
        });
    }

    /**
     * Requests one page of records for the stored user, mDate and pageIndex, ten per page, through
     * PantoInternetUtils.getRequest, and merges the parsed result into the list.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("date", mDate);
        map.put("PageIndex", String.valueOf(pageIndex));
        map.put("PageSize", "10");
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/tour/TourCourse", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ClassEvaluationRecordBean>>() {
                }.getType());
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        center = mResult.data;
                        // When CommonUtil.isNullOrEmpty reports temper as absent or empty, the
                        // page becomes the displayed list with a new adapter. Otherwise an empty
                        // page shows a "no more data" toast and a non-empty page is appended.
                        if (CommonUtil.isNullOrEmpty(temper)) {
                            temper = center;
                            mAdapter = new ClassEvaluationListAdapter(ClassEvaluationRecordActivity.this, temper, role);
                            mListview.setAdapter(mAdapter);
                        } else {
                            if (center.size() == 0) {
                                Toast.makeText(ClassEvaluationRecordActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                temper.addAll(center);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // Undoes the pull-up increment; the guard keeps page 0 from going negative.
                    if (pageIndex > 0) pageIndex--;
                    // For code -1 the server message is shown and SharedPrefrenceUtil stores 0L as
                    // the token aging value; other failure codes only show the message.
                    if (mResult.code==-1){
                        Toast.makeText(ClassEvaluationRecordActivity.this, mResult.msg, Toast.LENGTH_SHORT).show();
                        SharedPrefrenceUtil.saveTokenAging(ClassEvaluationRecordActivity.this, 0L);
                    }else {
                        Toast.makeText(ClassEvaluationRecordActivity.this, mResult.msg, Toast.LENGTH_SHORT).show();
                    }
                }
                // Called after every success branch so the pull indicator stops spinning.
                mListview.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                // A network error rolls back the page the same way as a server failure.
                if (pageIndex > 0) pageIndex--;
                Toast.makeText(ClassEvaluationRecordActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                mListview.onRefreshComplete();
            }
        });
    }
}
