/*
 * Lets a user pick a class, a semester and an exam type, then opens ApplicationClassMakeup with
 * those choices. init sends one GET request with the user ID and IsMarkUp set to "1", and parses
 * the reply into mResult. From that reply it fills the default class, the current semester and the
 * first exam type, and copies the semesters into StaticCache.Semester. Each picker opens the same
 * popup list layout and writes the tapped item into the matching selection field. The query button
 * reads those fields, and onClick ignores every button but back until mResult holds data.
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

public class HeadMasterMakeupScore extends AppCompatActivity implements View.OnClickListener {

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

    /**
     * Holds the most recently opened popup; each item-click handler dismisses through this field,
     * so opening a new picker replaces the reference.
     */
    private PopupWindow mPopupWindow;
    /**
     * The list inside the most recent popup, found again each time a picker opens.
     */
    private ListView mListview;
    /**
     * Last parsed TeacherQuery response. The three pickers and the query button read its lists
     * directly; onClick ignores them while it holds no data.
     */
    private ResultObjBase<ApplicationClassScoreQuery> mResult;
    //    默认班级ID
    private String mClassID;
    //    默认班级
    private String mDefaultClass;
    //    考试类型
    private String mExam;
    //    默认学期ID
    private String mSemesterID;
    /**
     * Returned by ButterKnife.bind; unbinding it in onDestroy sets the view fields to null, which
     * the guard in init's callback relies on.
     */
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_master_makeup_score);
        // Must run before the setOnClickListener calls, because the view fields stay null until
        // bound.
        mBind = ButterKnife.bind(this);
        icon_back_arrow_left.setOnClickListener(this);
        headmaster_class.setOnClickListener(this);
        headmaster_semester.setOnClickListener(this);
        headmaster_test.setOnClickListener(this);
        headmaster_score_query.setOnClickListener(this);
        // Starts an asynchronous request; clicks that arrive before it answers are dropped by the
        // guard in onClick.
        init();
    }

    public void init() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("IsMarkUp", "1");
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/score/TeacherQuery", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The screen is gone: onDestroy has unbound the views.
                if (headmaster_class_choose == null) {
                    return;
                }
                // A TypeToken keeps the generic type, so data is parsed as
                // ApplicationClassScoreQuery rather than as a plain map.
                mResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<ApplicationClassScoreQuery>>() {
                }.getType());
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        // Clearing before addAll makes the shared list mirror this reply alone, in
                        // the same order as mResult.data.Semester, which the semester picker's
                        // click handler indexes.
                        StaticCache.Semester.clear();
                        StaticCache.Semester.addAll(mResult.data.Semester);
//                        获取默认班级
                        if (mResult.data.Class.size() > 0) {
                            // The first class is the default; with classes [A, B] the label shows
                            // A until the class picker changes it.
                            mClassID = mResult.data.Class.get(0).getClassID();
                            mDefaultClass = mResult.data.Class.get(0).getClassName();
                            headmaster_class_choose.setText(mDefaultClass);
                            // mExam is set only when a class exists; with no class it stays unset,
                            // but the query button then does nothing anyway.
                            mExam = mResult.data.ExamType.get(0);
                        } else {
                            headmaster_class_choose.setText("");
                        }

//                        获取默认学期
                        for (ApplicationSemester item : mResult.data.Semester) {
                            if (item.getIsCurrent() == 1) {
                                StaticCache.currentSemester = item.getName();
                                mSemesterID = item.getID();
                            }
                        }
                        semester.setText(StaticCache.currentSemester);
//                        默认考试
                        test.setText(mResult.data.ExamType.get(0));
                    }
                } else {
                    // A code of -1 resets the stored token aging value to 0; no label is filled in
                    // that case.
                    if (mResult.code == -1) {
                        SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0l);
                    }
                }
            }

            @Override
            public void onError(String response) {
                // Only a toast is shown; mResult keeps its previous value, so the pickers stay
                // disabled if it was never filled.
                Toast.makeText(HeadMasterMakeupScore.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Until init's request has brought the lists, the pickers and the query do nothing.
        if (v.getId() != R.id.icon_back_arrow_left && (mResult == null || !mResult.isNotNull())) {
            return;
        }
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;
            case R.id.headmaster_class:
                // All three pickers inflate the same popup layout and use its lv_semester list;
                // only the adapter and the click handler differ.
                final View view = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Lets the popup take focus and receive touches outside its bounds.
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                // Shown at the bottom of the screen at full width, with no offset.
                mPopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = (ListView) view.findViewById(R.id.lv_semester);

                // The adapter shows mResult.data.Class, so a tapped position indexes that same
                // list directly.
                ClassScoreQueryAdapter adapter = new ClassScoreQueryAdapter(this, mResult.data.Class);
                mListview.setAdapter(adapter);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Updates both the ID sent by the query and the shown name; the label
                        // changes only when the name is not null.
                        mClassID = mResult.data.Class.get(position).getClassID();
                        mDefaultClass = mResult.data.Class.get(position).getClassName();
                        if (mDefaultClass != null) {
                            headmaster_class_choose.setText(mDefaultClass);
                        }
                        mPopupWindow.dismiss();
                    }
                });
                break;
            case R.id.headmaster_semester:
                final View view1 = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                mPopupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = (ListView) view1.findViewById(R.id.lv_semester);

                // The adapter reads StaticCache.Semester while the handler reads
                // mResult.data.Semester; positions match because init filled the first from the
                // second.
                ApplicationSemesterAdapter adapter1 = new ApplicationSemesterAdapter(this, StaticCache.Semester);
                mListview.setAdapter(adapter1);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String chooseSemester = mResult.data.Semester.get(position).getName();
                        // mSemesterID is updated together with the label, so the query uses the
                        // semester the user sees.
                        mSemesterID = mResult.data.Semester.get(position).getID();
                        semester.setText(chooseSemester);
                        mPopupWindow.dismiss();
                    }
                });
                break;
            case R.id.headmaster_test:
                final View view2 = LayoutInflater.from(this).inflate(R.layout.activity_headmaster_semerter, null);
                mPopupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_headmaster_score_query, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mListview = (ListView) view2.findViewById(R.id.lv_semester);

                ExamTypeAdapter adapter2 = new ExamTypeAdapter(this, mResult.data.ExamType);
                mListview.setAdapter(adapter2);
                mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The exam type is a plain string, used both as the label and as the value
                        // passed to the next screen.
                        mExam = mResult.data.ExamType.get(position);
                        test.setText(mExam);
                        mPopupWindow.dismiss();
                    }
                });
                break;
            case R.id.headmaster_score_query:
                // Opens the next screen only when at least one class exists; otherwise the tap
                // does nothing.
                if (mResult.data.Class.size() > 0) {
                    Intent intent = new Intent(this, ApplicationClassMakeup.class);
                    // Passes the four current selections under keys that match the field names.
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
        // Sets the bound views to null; a request still in flight then finds
        // headmaster_class_choose null and returns.
        mBind.unbind();
    }
}
