/*
 * Lets the user pick a class, a semester and an exam type, then opens HeadMasterDetial with those
 * choices. onCreate binds the views, makes this activity the click listener for five rows and
 * calls init. init asynchronously fetches the options for the stored user ID and keeps the parsed
 * response in mResult. It also refills the shared semester cache and sets defaults: the first
 * class, the current semester and the first exam type. Each picker row opens a popup list built
 * from mResult, and a tap overwrites the stored choice and its label. The query row forwards the
 * four stored choices as intent extras.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ApplicationSemesterAdapter;
import com.cyvevel.panto_cdcm.adapter.ClassScoreQueryAdapter;
import com.cyvevel.panto_cdcm.adapter.ExamTypeAdapter;
import com.cyvevel.panto_cdcm.bean.ApplicationClassScoreQuery;
import com.cyvevel.panto_cdcm.bean.ApplicationSemester;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.cache.StaticCache;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class HeadmasterScoreQuery extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.icon_back_arrow_left)
    LinearLayout icon_back_arrow_left;
    @BindView(R.id.headmaster_class)
    RelativeLayout headmaster_class;
    @BindView(R.id.headmaster_class_choose)
    TextView headmaster_class_choose;
    @BindView(R.id.headmaster_semester)
    RelativeLayout headmaster_semester;
    @BindView(R.id.semester)
    TextView semester;
    @BindView(R.id.headmaster_test)
    RelativeLayout headmaster_test;
    @BindView(R.id.test)
    TextView test;
    @BindView(R.id.headmaster_score_query)
    LinearLayout headmaster_score_query;

    private Unbinder mBind;
    /**
     * The parsed server response. It is null until init's request returns, and the pickers index
     * straight into its lists.
     */
    private ResultObjBase<ApplicationClassScoreQuery> mResult;
    /**
     * The chosen class name. It starts as the first class from init, changes on each popup tap and
     * is sent as an extra.
     */
    private String mDefaultClass;
    private ApplicationSemesterAdapter mAdapterSemester;
    private ClassScoreQueryAdapter mAdapterQuery;
    private ListView mListview;
    /**
     * Each picker click replaces this popup, and an item tap dismisses whichever one was opened
     * last.
     */
    private PopupWindow popupWindow;
    private ExamTypeAdapter mAdapterExamType;
    /**
     * The chosen class ID, set alongside mDefaultClass. It stays null when the server returns no
     * classes.
     */
    private String mClassID;
    /**
     * The chosen semester ID. It starts as the current semester's ID from init.
     */
    private String mSemesterID;
    /**
     * The chosen exam type, held as the plain string from the server list.
     */
    private String mExam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headmaster_score_query);
        // Binding must come before the listener calls below, because the view fields are null
        // until then.
        mBind = ButterKnife.bind(this);

        icon_back_arrow_left.setOnClickListener(this);
        headmaster_class.setOnClickListener(this);
        headmaster_semester.setOnClickListener(this);
        headmaster_test.setOnClickListener(this);
        headmaster_score_query.setOnClickListener(this);

        // init returns before any data arrives, so every click except back is ignored until the
        // callback fills mResult.
        init();
    }

    /**
     * Sends the stored user ID as a GET parameter. On success it fills mResult, the semester cache
     * and the default selections. On failure it only shows a toast.
     */
    public void init() {
        Map<String, String> hp = new HashMap<>();
        hp.put("userID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/score/TeacherQuery", hp, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                if (headmaster_class_choose == null) {
                    return;//界面已关闭，视图已解绑
                }
                mResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<ApplicationClassScoreQuery>>() {
                }.getType());
                // Only a successful response with non-empty data changes anything. A successful
                // response without data leaves every label unchanged.
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        // Replaces the cached semester list rather than appending to it, so
                        // repeated loads do not duplicate entries. The semester popup adapter
                        // reads this cache.
                        StaticCache.Semester.clear();
                        StaticCache.Semester.addAll(mResult.data.Semester);
                        // With no classes, the label is blanked and mClassID and mDefaultClass
                        // stay null, and the query row then does nothing.
                        if (mResult.data.Class.size() > 0) {
                            mClassID = mResult.data.Class.get(0).getClassID();//默认值id
                            mDefaultClass = mResult.data.Class.get(0).getClassName();//默认值；
                            headmaster_class_choose.setText(mDefaultClass);
                        } else {
                            headmaster_class_choose.setText("");
                        }

                        // The default exam type is the first entry in the server's list.
                        mExam = mResult.data.ExamType.get(0);

                        // Every semester with IsCurrent equal to 1 overwrites the previous one, so
                        // the last such entry wins. For example, with A(0), B(1) and C(1), C is
                        // chosen. If none is current, the cached name keeps its old value and
                        // mSemesterID stays unset.
                        for (ApplicationSemester item : mResult.data.Semester) {
                            if (item.getIsCurrent() == 1) {
                                StaticCache.currentSemester = item.getName();

                                mSemesterID = item.getID();
                            }
                        }
                        semester.setText(StaticCache.currentSemester);
                        test.setText(mResult.data.ExamType.get(0));
                    }
                } else if( mResult.code == -1){
                    SharedPrefrenceUtil.saveTokenAging(getApplicationContext(),0L);
                }
            }

            @Override
            public void onError(String response) {
                // After a network failure mResult stays null, so the picker and query rows keep
                // ignoring clicks.
                Toast.makeText(HeadmasterScoreQuery.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back arrow always works, while every other row needs loaded data.
        if (v.getId() != R.id.icon_back_arrow_left && (mResult == null || !mResult.isNotNull())) {
            return;//班级、学期、考试类型尚未加载成功
        }
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;
            case R.id.headmaster_class:
                // All three pickers reuse the same popup layout and its lv_semester list. Only the
                // adapter and the tap handler differ.
                View view1 = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                View root_view_1 = getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null);
                popupWindow.showAtLocation(root_view_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = (ListView) view1.findViewById(R.id.lv_semester);
                // The adapter shows mResult.data.Class directly, so a tapped position indexes the
                // same list in the handler below.
                mAdapterQuery = new ClassScoreQueryAdapter(this, mResult.data.Class);
                mListview.setAdapter(mAdapterQuery);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mClassID = mResult.data.Class.get(position).getClassID();
                        mDefaultClass = mResult.data.Class.get(position).getClassName();
                        // A null class name leaves the old label in place, even though mClassID
                        // has already changed.
                        if (mDefaultClass != null) {
                            headmaster_class_choose.setText(mDefaultClass);
                        }

                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.headmaster_semester:
                View view2 = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                popupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                View root_view_2 = getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null);
                popupWindow.showAtLocation(root_view_2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = (ListView) view2.findViewById(R.id.lv_semester);
                // The adapter reads StaticCache.Semester while the tap indexes
                // mResult.data.Semester. Positions line up because init copies that list into the
                // cache in the same order.
                mAdapterSemester = new ApplicationSemesterAdapter(this, StaticCache.Semester);
                mListview.setAdapter(mAdapterSemester);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String chooseSemester = mResult.data.Semester.get(position).getName();
                        mSemesterID = mResult.data.Semester.get(position).getID();
                        semester.setText(chooseSemester);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.headmaster_test:
                View view3 = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                popupWindow = new PopupWindow(view3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                View root_view_3 = getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null);
                popupWindow.showAtLocation(root_view_3, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = (ListView) view3.findViewById(R.id.lv_semester);
                // The exam type strings are used both as row text and as the selected value.
                mAdapterExamType = new ExamTypeAdapter(this, mResult.data.ExamType);
                mListview.setAdapter(mAdapterExamType);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mExam = mResult.data.ExamType.get(position);
                        test.setText(mExam);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.headmaster_score_query:
                // Without any class there is nothing to query, so the tap is ignored.
                if (mResult.data.Class.size() > 0) {
                    Intent intent = new Intent(this, HeadMasterDetial.class);
                    intent.putExtra("mClassID", mClassID);
                    intent.putExtra("mSemesterID", mSemesterID);
                    intent.putExtra("mExam", mExam);
                    intent.putExtra("mDefaultClass", mDefaultClass);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the view fields to null, which is what the request callback checks before
        // it touches the views.
        mBind.unbind();
    }
}
