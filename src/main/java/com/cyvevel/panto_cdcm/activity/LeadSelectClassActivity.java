/*
 * Lets the user drill down through three grids (college, grade and class) loaded as one nested
 * tree from a single request, then returns the chosen class. getData fills the college grid. A
 * college click feeds its grades into the second grid, a grade click feeds its classes into the
 * third, and a class click packs the class name and id into an intent and finishes with a result.
 * setSelect keeps one highlighted item per level by clearing that level across the whole tree
 * before the clicked item is toggled.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ClassAdapter;
import com.cyvevel.panto_cdcm.adapter.ClassSelectAdapter;
import com.cyvevel.panto_cdcm.adapter.GradeAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassBean;
import com.cyvevel.panto_cdcm.bean.ClassResult;
import com.cyvevel.panto_cdcm.bean.GradeResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.SelectClassResult;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeadSelectClassActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ngv_class_select_college)
    NoScrollGridView ngvClassSelectCollege;
    @BindView(R.id.ngv_class_select_grade)
    NoScrollGridView ngvClassSelectGrade;
    @BindView(R.id.ngv_class_select_class)
    NoScrollGridView ngvClassSelectClass;

    /**
     * mClassList holds the whole tree from the server, children holds the grades of the last
     * clicked college, and classResult holds the classes of the last clicked grade. classAdapter
     * backs the college grid and mClassAdapter the class grid. classResult stays null until a
     * grade is clicked, which the college click handler relies on.
     */
    private List<GradeResult> children;
    private GradeAdapter mGradeAdapter;
    private List<SelectClassResult> mClassList;
    private ClassSelectAdapter classAdapter;
    private ClassAdapter mClassAdapter;
    private List<ClassResult> classResult;
    private ClassResult classSelect;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_select_class);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setRightVisibility(true);
        type = getIntent().getStringExtra("type");
        //系别
        ngvClassSelectCollege.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSelect(1) clears every college flag first, so the toggle below always sets
                // the clicked college to selected. Clicking an already selected college therefore
                // keeps it selected rather than deselecting it.
                classSelect = null;
                setSelect(1);
                SelectClassResult selectClassResult = classAdapter.getItem(position);
                selectClassResult.setSelect(!selectClassResult.isSelect());
                classAdapter.notifyDataSetChanged();
                // A new college replaces the grade grid. The old class grid is emptied only if a
                // class list was already loaded; a new empty list leaves the grade's classes intact.
                children = selectClassResult.getChildren();
                mGradeAdapter = new GradeAdapter(LeadSelectClassActivity.this, children);
                ngvClassSelectGrade.setAdapter(mGradeAdapter);
                if (CommonUtil.isNotEmpty(classResult)){
                    classResult = new ArrayList<>();
                    mClassAdapter = new ClassAdapter(LeadSelectClassActivity.this, classResult);
                    ngvClassSelectClass.setAdapter(mClassAdapter);
                }
            }
        });

        //年级
        ngvClassSelectGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classSelect = null;
                setSelect(2);
                GradeResult gradeResult = mGradeAdapter.getItem(position);
                gradeResult.setSelect(!gradeResult.isSelect());
                mGradeAdapter.notifyDataSetChanged();
                // Keeping this list is what later lets a college click detect that a class grid is
                // showing and empty it.
                classResult = gradeResult.getChildren();
                mClassAdapter = new ClassAdapter(LeadSelectClassActivity.this, classResult);
                ngvClassSelectClass.setAdapter(mClassAdapter);
            }
        });

        //班级
        ngvClassSelectClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // classSelect is cleared and then set to the tapped class, which supplies the name
                // and id copied into the ClassBean returned to the caller.
                classSelect = null;
                setSelect(3);
                ClassResult result = mClassAdapter.getItem(position);
                classSelect = result;
                result.setSelect(!result.isSelect());
                mClassAdapter.notifyDataSetChanged();
                ClassBean classBean = new ClassBean();
                classBean.setClassName(classSelect.getName());
                classBean.setClassID(classSelect.getId());
                Intent intent = null;
                // The type extra, read once in initView, picks the activity class set on the
                // returned intent. The caller receives that intent with result code 3843, carrying
                // the ClassBean under the key "class".
                if ("class".equals(type)){
                    intent = new Intent(LeadSelectClassActivity.this, ClassSummaryActivity.class);
                }else if ("student".equals(type)){
                    intent = new Intent(LeadSelectClassActivity.this, StudentExcellentActivity.class);
                }else if ("classExcellent".equals(type)){
                    intent = new Intent(LeadSelectClassActivity.this, ClassExcellentActivity.class);
                }
                intent.putExtra("class", classBean);
                setResult(3843, intent);
                finish();
            }
        });
        // The tree is requested only after all three listeners are attached; the grade and class
        // grids stay empty until clicks fill them.
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefrenceUtil.getUserID(this));
        // Sends the stored user id and expects a ResultBase of colleges whose children are grades
        // and whose grandchildren are classes.
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/Moral/SelectClass", params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<SelectClassResult> result = gson.fromJson(response, new TypeToken<ResultBase<SelectClassResult>>() {
                }.getType());
                // The college grid is filled only when both isSuccess and isNotNull hold.
                // Otherwise mClassList stays null and setSelect does nothing.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mClassList = result.data;
                        classAdapter = new ClassSelectAdapter(LeadSelectClassActivity.this, mClassList);
                        ngvClassSelectCollege.setAdapter(classAdapter);
                    }
                } else {
                    // A code of -1 also stores 0 as the token aging value, besides showing the
                    // server message.
                    if (-1 == result.code) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(LeadSelectClassActivity.this, 0L);
                    } else {
                        showShortSnack(result.msg);
                    }

                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /**
     * Walks every college, grade and class in the tree and resets the selected flag only at level
     * i: 1 for colleges, 2 for grades, 3 for classes. For example, setSelect(2) unsets every grade
     * in every college while leaving college and class flags as they were. With a null or empty
     * tree nothing happens.
     */
    public void setSelect(int i) {
        if (CommonUtil.isNotEmpty(mClassList)) {
            for (SelectClassResult selectClassResult : mClassList) {
                if (i == 1) {
                    selectClassResult.setSelect(false);
                }
                for (GradeResult gradeResult : selectClassResult.getChildren()) {
                    if (i == 2) {
                        gradeResult.setSelect(false);
                    }
                    for (ClassResult classResult : gradeResult.getChildren()) {
                        if (i == 3) {
                            classResult.setSelect(false);
                        }
                    }
                }
            }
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

}
