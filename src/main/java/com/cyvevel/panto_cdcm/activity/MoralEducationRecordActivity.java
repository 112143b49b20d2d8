/*
 * Shows the current user's moral-education check records as a paged list with pull-to-refresh.
 * getData sends the user id and PageIndex to the server. The first non-empty batch becomes
 * mtemperdata and gets a new adapter; later batches are appended to it. Pulling down resets
 * PageIndex to 0 and clears the rows; pulling up requests the next page. Failed requests step
 * PageIndex back. Tapping a row opens the detail screen with that record's sign id and type
 * "student".
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.MoralEduInspectRegisterAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.MoralEducationInspectRegister;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoralEducationRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.plv_student_status_list)
    PullToRefreshListView mPlvStudentStatusList;
    /**
     * Holds only the most recently received page, not the accumulated rows.
     */
    private List<MoralEducationInspectRegister> mInspectRegisters;
    private MoralEduInspectRegisterAdapter mRegisterAdapter;

    /**
     * Zero-based page number that is sent with every request and shared by both pull directions.
     */
    private int PageIndex = 0;
    @BindView(R.id.icon_back_arrow_left)
    ImageView icon_back_arrow_left;
    /**
     * Accumulated rows that back mRegisterAdapter. The first page's list object itself becomes
     * this list, so later pages are appended into it.
     */
    private List<MoralEducationInspectRegister> mtemperdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moral_education_record);
        ButterKnife.bind(this);
        icon_back_arrow_left.setOnClickListener(this);
        getData();
        init();
    }

    private void init() {
        mPlvStudentStatusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoralEducationRecordActivity.this, HeadTeacherRegisterDetailsActivity.class);
                // Position 0 of the wrapped ListView is the pull-to-refresh header, so rows are
                // shifted by one. For example, tapping the first record arrives as position 1 and
                // reads index 0.
                intent.putExtra("id", mtemperdata.get(position - 1).getSignID());
                intent.putExtra("type","student");
                startActivity(intent);
            }
        });
        // BOTH enables pull-down (reload) and pull-up (next page) gestures.
        mPlvStudentStatusList.setMode(PullToRefreshBase.Mode.BOTH);
        mPlvStudentStatusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PageIndex = 0;
                if (mtemperdata != null) {
                    // Emptying the list (rather than nulling it) makes the next successful
                    // response take the first-page branch, which builds a fresh adapter.
                    mtemperdata.clear();
                    mRegisterAdapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page index is incremented before the request is made, and taken back if it
                // fails.
                PageIndex = PageIndex + 1;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // PageIndex is sent as its decimal string, e.g. "2".
        map.put("PageIndex", PageIndex + "");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/moral/MyCheckItem", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<MoralEducationInspectRegister> result = new Gson().fromJson(response, new TypeToken<ResultBase<MoralEducationInspectRegister>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mInspectRegisters = result.data;
                        // A null or empty accumulator means this is the first page, so the adapter
                        // is created over the response list. Otherwise the batch is appended.
                        if (CommonUtil.isNullOrEmpty(mtemperdata)) {
                            mtemperdata = mInspectRegisters;
                            mRegisterAdapter = new MoralEduInspectRegisterAdapter(MoralEducationRecordActivity.this, mtemperdata);
                            mPlvStudentStatusList.setAdapter(mRegisterAdapter);
                        } else {
                            // An empty follow-up page only shows a "no more data" message; rows
                            // already shown stay.
                            if (mInspectRegisters.size() == 0) {
                                showShortSnack("没有更多数据了");
                            } else {
                                mtemperdata.addAll(mInspectRegisters);
                                mRegisterAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // Rolls back the page that was just requested, so the next pull-up asks for it
                    // again. For example, a failed page 2 sets PageIndex to 1, and the next
                    // pull-up requests 2. The guard keeps the index from going below 0.
                    if (PageIndex > 0) PageIndex--;
                    // Code -1 shows the server message and sets the stored token aging to 0; other
                    // codes only show the message.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(MoralEducationRecordActivity.this, 0L);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
                // Runs on every success path, including a null payload, so the refresh indicator
                // always stops.
                mPlvStudentStatusList.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                // Same rollback as a server failure, so a network error does not skip a page.
                if (PageIndex > 0) PageIndex--;
                showShortSnack("网络连接失败");
                mPlvStudentStatusList.onRefreshComplete();
            }
        });
    }
}
