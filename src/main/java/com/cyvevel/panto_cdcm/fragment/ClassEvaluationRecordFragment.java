/*
 * Lists class evaluation records for one date in a pull-to-refresh list, ten per page. The date
 * starts as today and changes through a date picker; picking a date or pulling down clears the
 * list and reloads page 0, while pulling up asks for the next page. getData sends the date, page
 * index and page size, and its reply either creates the adapter (when the shown list is empty) or
 * appends the new page to it. On failure the page index steps back so the same page is asked for
 * again. Tapping a row opens ClassEvaluationRecordDetailFragment with that row's ID.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.ClassEvaluationRecordDetailFragment;
import com.cyvevel.panto_cdcm.adapter.ClassEvaluationListAdapter;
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

/**
 * 班级评课 评课记录
 */
public class ClassEvaluationRecordFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.listview)
    PullToRefreshListView mListview;
    Unbinder unbinder;
    /**
     * Zero-based page sent as PageIndex; raised before a pull-up request and lowered again if that
     * request fails, never below 0.
     */
    private int pageIndex = 0;
    private ResultBase<ClassEvaluationRecordBean> mResult;
    /**
     * The list the adapter shows; the first page's list object becomes temper, and later pages are
     * appended to it.
     */
    private List<ClassEvaluationRecordBean> temper;
    /**
     * Holds only the most recent page from the server.
     */
    private List<ClassEvaluationRecordBean> center;
    @BindView(R.id.right)
    RelativeLayout mRight;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Date sent with every request; it changes only through the picker.
     */
    private String mDate;
    private ClassEvaluationListAdapter mAdapter;

    /**
     * Fixed at 1 and handed to the adapter.
     */
    private int role = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluation_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added for display; the picker below takes and
        // returns the zero-based month.
        int month = c.get(Calendar.MONTH) + 1;
        int data = c.get(Calendar.DAY_OF_MONTH);

        // Today is built by concatenation without zero padding (month 3, day 5 give "-3-5"), while
        // a picked date uses yyyy-MM-dd with padding ("-03-05"); either form is sent as the date
        // parameter.
        mTime.setText(year + "-" + month + "-" + data);
        mDate = year + "-" + month + "-" + data;
        mListview.setOnItemClickListener(listen);

        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The captured Calendar c is updated, so the next click opens the
                                // picker on the last chosen date.
                                c.set(year, monthOfYear, dayOfMonth);
                                mTime.setText(DateFormat.format("yyyy-MM-dd", c));
                                mDate = (String) DateFormat.format("yyyy-MM-dd", c);
                                // Emptying temper clears the shown rows and sends the next reply
                                // down the create-adapter path, starting again from page 0.
                                if (CommonUtil.isNotEmpty(temper)) {
                                    temper.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                pageIndex = 0;
                                getData();
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initView() {
        // BOTH enables pull-down for a reload and pull-up for the next page.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                // Clearing before the request makes the page-0 reply rebuild the list instead of
                // appending to stale rows.
                if (CommonUtil.isNotEmpty(temper)) {
                    temper.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; each failure branch steps it back.
                pageIndex++;
                getData();
            }
        });
    }

    private AdapterView.OnItemClickListener listen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), ClassEvaluationRecordDetailFragment.class);
            // position 0 is the pull-to-refresh header
            intent.putExtra("id", temper.get(position - 1).getID());
            startActivity(intent);
        }
    };


    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("date", mDate);
        map.put("PageIndex", String.valueOf(pageIndex));
        // Page size is fixed at 10; paging relies on the server honoring PageIndex and PageSize.
        map.put("PageSize", "10");
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:7201/api/v1/tour/TourCourse", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                if (getView() == null) return; // the view is gone: the screen was left before the reply
                mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ClassEvaluationRecordBean>>() {
                }.getType());
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        center = mResult.data;
                        // An empty or null temper means a fresh load: the reply becomes the list
                        // and a new adapter is set. Otherwise a non-empty page is appended, and an
                        // empty page shows a no-more-data toast.
                        if (CommonUtil.isNullOrEmpty(temper)) {
                            temper = center;
                            mAdapter = new ClassEvaluationListAdapter(getActivity(), temper, role);
                            mListview.setAdapter(mAdapter);
                        } else {
                            if (center.size() == 0) {
                                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                temper.addAll(center);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                } else if (mResult.code == -1) {
                    // Stepping back keeps a failed page from being skipped: if page 2 fails,
                    // pageIndex returns to 1 so the next pull-up asks for page 2 again. Code -1
                    // also zeroes the stored token age.
                    if (pageIndex > 0) pageIndex--;
                    Toast.makeText(getActivity(), mResult.msg, Toast.LENGTH_SHORT).show();
                    SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                } else {
                    if (pageIndex > 0) pageIndex--;
                    Toast.makeText(getActivity(), mResult.msg, Toast.LENGTH_SHORT).show();
                }
                // Ends the pull indicator on every onSuccess path, so the list does not stay in
                // its refreshing state.
                mListview.onRefreshComplete();

            }

            @Override
            public void onError(String response) {
                // Same view-gone guard as onSuccess, applied before touching pageIndex or the
                // list.
                if (getView() == null) return;
                if (pageIndex > 0) pageIndex--;
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                mListview.onRefreshComplete();
            }
        });
    }
}
