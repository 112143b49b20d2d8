/*
 * Shows the score detail of one course for the logged-in student. onCreate reads the semester,
 * course ID, total score and course name from the launching Intent, binds the views, fills the
 * title and total line, and then calls getData. getData sends the student, semester and course IDs
 * as query values; on a successful, non-empty reply it hands the returned list to a
 * SigleSubjectAdapter on the ListView. The left top-bar action closes the screen.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.SigleSubjectAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.ReturnListBean;
import com.cyvevel.panto_cdcm.bean.SignleScoreDetailBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own top-bar listener, so the two set...ClickListener methods below decide what the
 * bar's left and right actions do on this screen.
 */
public class SigleSubjectActivity extends BaseActivity implements IPantoTopBarClickListener {


    /**
     * These three views are null until ButterKnife.bind runs in onCreate; that call fills them
     * from the ids given in the annotations.
     */
    @BindView(R.id.top_bar)
    NewTopBarView mTopBar;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.total)
    TextView mTotal;
    /**
     * The four values come from Intent extras and stay null if the caller did not put that extra;
     * the IDs are sent to the server as-is.
     */
    private String mSemesterID;
    private String mCourseID;
    private String mTotalScore;
    private String mCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sigle_subject_new);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call installs.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mSemesterID = intent.getStringExtra("semesterID");
        mCourseID = intent.getStringExtra("CourseID");
        mTotalScore = intent.getStringExtra("TotalScore");
        mCourse = intent.getStringExtra("course");
        mTopBar.setonTopBarClickListener(this);
        mTopBar.setTitleText(mCourse);
        mTotal.setText(mTotalScore);
        // Runs last so the bound ListView exists when the response callback sets its adapter.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The student ID comes from stored preferences rather than the Intent, so the request is
        // always for the current user.
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        map.put("SemesterID",mSemesterID);
        map.put("CourseID",mCourseID);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Score/GetMySingleScore", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic argument SignleScoreDetailBean, which would
                // otherwise be lost to erasure and leave data unparsed as that type.
                ResultObjBase<SignleScoreDetailBean> resultObjBase = gson.fromJson(response, new TypeToken<ResultObjBase<SignleScoreDetailBean>>() {
                }.getType());
                // The list is shown only when the result reports success and carries data; in any
                // other case the ListView keeps whatever adapter it had, which is none on first
                // load.
                if (resultObjBase.isSuccess()) {
                    if (resultObjBase.isNotNull()) {
                        SignleScoreDetailBean scoreDetailBean = resultObjBase.data;
                        List<ReturnListBean> returnList = scoreDetailBean.getReturnList();
                        setData(scoreDetailBean);
                        SigleSubjectAdapter adapter = new SigleSubjectAdapter(SigleSubjectActivity.this, returnList);
                        mListview.setAdapter(adapter);
                    }
                } else {
                    // A code of -1 resets the stored token-aging value to 0; any other failure
                    // code is dropped with no message on this screen.
                    if (-1 == resultObjBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(SigleSubjectActivity.this, 0);
                    }
                }


            }

            @Override
            public void onError(String response) {
                // On a transport failure a short snackbar says the network connection failed and
                // asks the user to check network settings.
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });

    }

    private void setData(SignleScoreDetailBean scoreDetailBean) {

    }

    /**
     * Calling this finishes the activity at once and returns null, so no listener object is handed
     * back to the top bar.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    /**
     * Returns null without side effects, so the right top-bar action does nothing on this screen.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
