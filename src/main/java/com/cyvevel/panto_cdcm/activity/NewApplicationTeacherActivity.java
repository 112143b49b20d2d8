/*
 * Shows one class's score summary for a semester. onCreate reads the query condition passed under
 * the "semester" extra, and getData sends a GET request with the user ID, type and whichever IDs
 * are known. When the reply is marked successful and non-null, setData fills the header numbers
 * and the four level rings, and it splits the reply's level list into the 优秀, 良好, 合格 and 不合格
 * groups that the card clicks later read to swap the list's adapter. The top bar's right button,
 * made visible when type is "2", opens SemesterSelectionActivity; its result replaces the semester
 * and class IDs and runs getData again. mSemesterID and mClassID are shared state: each reply
 * overwrites them, and they go into the next request and into every adapter.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.NewScoreQuerySubjectAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassScorePropListBean;
import com.cyvevel.panto_cdcm.bean.ResultInquiryContentBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cdcm.bean.StudentScoreListBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NewTopBarView;
import com.cyvevel.panto_cdcm.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewApplicationTeacherActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.highest_score)
    TextView mHighestScore;
    @BindView(R.id.minimum_score)
    TextView mMinimumScore;
    @BindView(R.id.average_score)
    TextView mAverageScore;
    @BindView(R.id.progress_excellent)
    RoundProgressBar mProgressExcellent;
    @BindView(R.id.progress_good)
    RoundProgressBar mProgressGood;
    @BindView(R.id.topbar)
    NewTopBarView mTopbar;
    @BindView(R.id.progress_qualified)
    RoundProgressBar mProgressQualified;
    @BindView(R.id.progress_no_qualified)
    RoundProgressBar mProgressNoQualified;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.cardview_excellent)
    CardView mCardviewExcellent;
    @BindView(R.id.cardview_good)
    CardView mCardviewGood;
    @BindView(R.id.cardview_qualified)
    CardView mCardviewQualified;
    @BindView(R.id.cardview_no_qualified)
    CardView mCardviewNoQualified;
    @BindView(R.id.view_background)
    View mViewBackground;
    /**
     * Entries of the reply's level list whose level name is 优秀, rebuilt on each setData; only
     * element 0 is ever read. mGood, mQualified and mNoQualified follow the same rule for their
     * own levels.
     */
    private List<ClassScorePropListBean> mExcellent;
    private ResultInquiryContentBean mContentBean;
    /**
     * Role code from the incoming condition: "1" sends TeachingClassID, "2" sends ClassID and
     * CourseID, and "2" also shows the top bar's right button.
     */
    private String type;
    /**
     * Sent with each request when not null; setData overwrites it with the reply's value and
     * onActivityResult with the picked one.
     */
    private String mSemesterID;
    /**
     * Set only from the incoming condition and never changed afterwards, so a new semester or
     * class keeps the same course.
     */
    private String mCourseID;
    /**
     * setData replaces this with the reply's teaching class ID even for type "2", where it was
     * first sent as ClassID.
     */
    private String mClassID;
    private ResultObjBase<ResultInquiryContentBean> mResultObjBase;
    private List<ClassScorePropListBean> mQualified;
    private List<ClassScorePropListBean> mNoQualified;
    private List<ClassScorePropListBean> mGood;
    /**
     * Request code for the semester picker; onActivityResult also requires result code 1 before it
     * acts.
     */
    private int RESULT_REQUEST = 0x1;
    private TextView mTabName;
    /**
     * Adapter set by the last card click; a card whose level has no entries only refreshes it and
     * leaves the list's current adapter in place.
     */
    private NewScoreQuerySubjectAdapter mSubjectAdapter;
    /**
     * Adapter that setData installs over the 优秀 students, replaced on every reply.
     */
    private NewScoreQuerySubjectAdapter mAdapter;
    private String mAvgScore;
    /**
     * The ListView shows this view in place of rows while its adapter is null or empty.
     */
    private View noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_application_teacher);
        ButterKnife.bind(this);

        // The caller must put a ScoreInquireConditionBean under "semester" with a non-null type,
        // because type is later compared with equals.
        ScoreInquireConditionBean condition = (ScoreInquireConditionBean) getIntent().getSerializableExtra("semester");

        type = condition.getType();
        mCourseID = condition.getCourseID();
        mSemesterID = condition.getSemesterID();
        mClassID = condition.getClassID();
        mTopbar.setonTopBarClickListener(this);
        // The head row holding the level name (mTabName) is added here, before setData sets any
        // adapter, and it scrolls with the rows.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_new_score_query_head, null);
        mTabName = (TextView) view.findViewById(R.id.tab_name);
        mList.addHeaderView(view);
        if (type.equals("2")) {
            mTopbar.setRightVisibility(true);
        }
        // setData runs only from this request's success callback.
        getData();

        noData = View.inflate(this, R.layout.activity_new_teacher_nodata, null);

        ((ViewGroup) mList.getParent()).addView(noData);
        // The empty view is added to the list's parent first so that it is in the layout;
        // setEmptyView then switches between it and the list.
        mList.setEmptyView(noData);

    }

    private void getData() {
        // Null IDs are left out of the map rather than sent.
        Map<String, String> map = new HashMap();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        /**
         1:老师    2：家长
         */
        map.put("type", type);
        if (mSemesterID != null) {
            map.put("SemesterID", mSemesterID);
        }
        // Example: for type "1" with class ID T1 the map holds UserID, type=1, SemesterID if known
        // and TeachingClassID=T1; a type other than "1" or "2" sends only the first three.
        if (type.equals("1")) {
            /**
             * 老师   需要传教学班级ID
             TeachingClassID
             */
            if (mClassID != null) {
                map.put("TeachingClassID", mClassID);
            }
        } else if (type.equals("2")) {
            /**
             家长   需要传行政班级ID   和科目ID
             ClassID

             CourseID
             */
            if (mClassID != null) {
                map.put("ClassID", mClassID);
            }
            if (mCourseID != null) {
                map.put("CourseID", mCourseID);
            }
        }
        // A reply marked failed shows its message and makes the background view visible. A
        // successful reply with no data changes nothing on screen. A network error only shows a
        // snack.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Score/GetSubsectionList", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                mResultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<ResultInquiryContentBean>>() {
                }.getType());
                if (mResultObjBase.isSuccess()) {
                    if (mResultObjBase.isNotNull()) {
                        // Hides the background view shown by an earlier failed reply.
                        mViewBackground.setVisibility(View.INVISIBLE);
                        mContentBean = mResultObjBase.data;
                        setData(mContentBean);
                    }
                } else {

                    showShortSnack(mResultObjBase.msg);
                    mViewBackground.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    private void setData(ResultInquiryContentBean resultInquiryContentBean) {
        // The reply's IDs overwrite the stored ones, so the next refresh and the semester picker
        // use what the server returned.
        mSemesterID = resultInquiryContentBean.getSemesterID();
        mClassID = resultInquiryContentBean.getTeachingClassID();
        mAvgScore = resultInquiryContentBean.getAvgScore();
        // Example: a class named X with a total count of 40 gives "X(40人)".
        mName.setText(resultInquiryContentBean.getClassName() + "(" + resultInquiryContentBean.getTotalCount() + "人)");
        mHighestScore.setText(resultInquiryContentBean.getMaxScore());
        mMinimumScore.setText(resultInquiryContentBean.getMinScore());
        mAverageScore.setText(resultInquiryContentBean.getAvgScore());

        // Each of the four passes below scans the whole list and keeps entries whose level name
        // exactly equals its label; a level named anything else is dropped.
        List<ClassScorePropListBean> classScorePropList = resultInquiryContentBean.getClassScorePropList();
        //优秀
        mExcellent = new ArrayList<>();
        for (ClassScorePropListBean item : classScorePropList) {
            if (item.getLevelName().equals("优秀")) {
                mExcellent.add(item);
            }

        }
        //良好
        mGood = new ArrayList<>();
        for (ClassScorePropListBean item : classScorePropList) {
            if (item.getLevelName().equals("良好")) {
                mGood.add(item);
            }
        }
        //合格
        mQualified = new ArrayList<>();
        for (ClassScorePropListBean item : classScorePropList) {
            if (item.getLevelName().equals("合格")) {
                mQualified.add(item);
            }
        }
        //不合格
        mNoQualified = new ArrayList<>();
        for (ClassScorePropListBean item : classScorePropList) {
            if (item.getLevelName().equals("不合格")) {
                mNoQualified.add(item);
            }
        }

        // A level the reply leaves out has no students: 0, and an empty list for 优秀.
        mProgressExcellent.setnumber(mExcellent.isEmpty() ? "0" : mExcellent.get(0).getCount() + "");
        // Proportionality is multiplied by 100 and truncated to int, so 0.356 sets progress 35 and
        // 0.999 sets 99.
        mProgressExcellent.setProgress(mExcellent.isEmpty() ? 0 : (int) (mExcellent.get(0).getProportionality() * 100));
        mProgressGood.setnumber(mGood.isEmpty() ? "0" : mGood.get(0).getCount() + "");
        mProgressGood.setProgress(mGood.isEmpty() ? 0 : (int) (mGood.get(0).getProportionality() * 100));
        mProgressQualified.setnumber(mQualified.isEmpty() ? "0" : mQualified.get(0).getCount() + "");
        mProgressQualified.setProgress(mQualified.isEmpty() ? 0 : (int) (mQualified.get(0).getProportionality() * 100));
        mProgressNoQualified.setnumber(mNoQualified.isEmpty() ? "0" : mNoQualified.get(0).getCount() + "");
        mProgressNoQualified.setProgress(mNoQualified.isEmpty() ? 0 : (int) (mNoQualified.get(0).getProportionality() * 100));

        // With no 优秀 entry the adapter gets null, and the head row keeps whatever text it had
        // unless the student list has items.
        List<StudentScoreListBean> excellent = mExcellent.isEmpty() ? null : mExcellent.get(0).getStudentScoreList();
        if (CommonUtil.isNotEmpty(excellent)) {
            mTabName.setText("优秀");
        }
        // A new adapter on every reply resets the list to 优秀 after a refresh, whichever card was
        // picked before.
        mAdapter = new NewScoreQuerySubjectAdapter(this, excellent, type, mCourseID, mSemesterID, mClassID, mAvgScore);
        mList.setAdapter(mAdapter);
    }

    /**
     * Closes the activity as soon as this is called and returns no listener.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    /**
     * Opens the semester picker with the current type, semester and class IDs, and returns no
     * listener; the picked values come back through onActivityResult.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        Intent intent = new Intent(this, SemesterSelectionActivity.class);
        /**
         *  1老师 2家长
         */
        intent.putExtra("type", type);
        intent.putExtra("SemesterID", mSemesterID);
        intent.putExtra("ClassID", mClassID);
        startActivityForResult(intent, RESULT_REQUEST);
        return null;
    }

    /**
     * The "result" extra must hold a ScoreInquireConditionBean. Only its semester and class IDs
     * are taken before getData fetches again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1 && requestCode == RESULT_REQUEST) {

            ScoreInquireConditionBean condition = (ScoreInquireConditionBean) data.getSerializableExtra("result");
            mSemesterID = condition.getSemesterID();
            mClassID = condition.getClassID();

            getData();//刷新数据
        }
    }

    /**
     * Each card shows its own level's students. A level with entries gets a new adapter over the
     * first entry's student list, and its name goes in the head row. An empty level clears the
     * name and only refreshes the last card adapter, so the rows already shown stay.
     */
    @OnClick({R.id.cardview_excellent, R.id.cardview_good, R.id.cardview_qualified, R.id.cardview_no_qualified})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardview_excellent:
                if (CommonUtil.isNullOrEmpty(mExcellent)) {
                    mTabName.setText("");
                    if (mSubjectAdapter != null) {
                        mSubjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTabName.setText("优秀");
                    mSubjectAdapter = new NewScoreQuerySubjectAdapter(this, mExcellent.get(0).getStudentScoreList(), type, mCourseID, mSemesterID, mClassID, mAvgScore);
                    mList.setAdapter(mSubjectAdapter);
                }
                break;
            case R.id.cardview_good:
                if (CommonUtil.isNullOrEmpty(mGood)) {
                    mTabName.setText("");
                    if (mSubjectAdapter != null) {
                        mSubjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTabName.setText("良好");
                    mSubjectAdapter = new NewScoreQuerySubjectAdapter(this, mGood.get(0).getStudentScoreList(), type, mCourseID, mSemesterID, mClassID, mAvgScore);
                    mList.setAdapter(mSubjectAdapter);
                }
                break;
            case R.id.cardview_qualified:
                if (CommonUtil.isNullOrEmpty(mQualified)) {
                    mTabName.setText("");
                    if (mSubjectAdapter != null) {
                        mSubjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTabName.setText("合格");
                    mSubjectAdapter = new NewScoreQuerySubjectAdapter(this, mQualified.get(0).getStudentScoreList(), type, mCourseID, mSemesterID, mClassID, mAvgScore);
                    mList.setAdapter(mSubjectAdapter);
                }
                break;
            case R.id.cardview_no_qualified:
                if (CommonUtil.isNullOrEmpty(mNoQualified)) {
                    mTabName.setText("");
                    if (mSubjectAdapter != null) {
                        mSubjectAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTabName.setText("不合格");
                    mSubjectAdapter = new NewScoreQuerySubjectAdapter(this, mNoQualified.get(0).getStudentScoreList(), type, mCourseID, mSemesterID, mClassID, mAvgScore);
                    mList.setAdapter(mSubjectAdapter);
                }
                break;
        }

    }


}
