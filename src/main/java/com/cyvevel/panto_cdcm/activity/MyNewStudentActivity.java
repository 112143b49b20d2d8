/*
 * Shows a teacher's new students in a list that can be filtered by class and by a name keyword.
 * getData sends the user ID plus whichever of classID and keyword are set, then replaces both the
 * student list and the class list from the response. The class picker and the search box only
 * change those two fields and call getData again. The class list gets an "all" entry with a null
 * ID at index 0, and the picker's rows are built from that same list, so a picked row index maps
 * straight back to a class.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.FlowLookAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ClassBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.StudentInfoBean;
import com.cyvevel.panto_cdcm.bean.TeacherNewStudentBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.EtSearchView;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的新生
 */
public class MyNewStudentActivity extends BaseActivity implements OnOptionsSelectListener, IPantoTopBarClickListener, EtSearchView.OnSearchClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    @BindView(R.id.lv_student)
    ListView lvStudent;

    /**
     * Classes from the last successful load, with the added "all" entry first; picker row indexes
     * refer to this order.
     */
    private List<ClassBean> classs;
    private List<StudentInfoBean> student;
    private OptionsPickerView<String> pvNoLinkOptions;
    /**
     * Class names built in the same order as classs, so row n in the picker is classs.get(n).
     */
    private ArrayList<String> nameList;
    private FlowLookAdapter adapter;
    /**
     * Current class filter; null means the request carries no classid parameter.
     */
    private String classID;
    /**
     * Current name filter; null or empty means the request carries no keyword parameter.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_student);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        etsSearch.setSearchText("请输入学生姓名");
        etsSearch.setTextGone(true);
        etsSearch.setOnSearchListener(this);
        lvStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's student ID is passed as the "studentid" extra to the edit
                // screen.
                StudentInfoBean bean = adapter.getItem(position);
                Intent intent = new Intent(MyNewStudentActivity.this, StudentInfoModifActivity.class);
                intent.putExtra("studentid", bean.getID());
                startActivity(intent);
            }
        });

        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        // A filter that is null or empty is left out of the query rather than sent blank, so only
        // the filters actually set reach the server.
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        if (CommonUtil.isNotEmpty(classID)) {
            map.put("classid", classID);
        }
        if (CommonUtil.isNotEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/RecruitStudent/TeacherNewStudents", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<TeacherNewStudentBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<TeacherNewStudentBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    student = result.data.getStudent();
                    classs = result.data.getClasss();

                    // Prepends an "all" entry whose ID is null, so picking it sets classID to null
                    // and the next request drops classid. classs is freshly parsed from each
                    // response, so the entry is added once per load rather than stacking up.
                    ClassBean classBean = new ClassBean();
                    classBean.setClassName("全部");
                    classBean.setClassID(null);
                    classs.add(0, classBean);

                    // A new adapter is made on every load, so the list shows only the latest
                    // response instead of appending to it.
                    adapter = new FlowLookAdapter(MyNewStudentActivity.this, student, 1);
                    lvStudent.setAdapter(adapter);
                } else if (-1 == result.code) {
                    // Code -1 stores 0 through saveTokenAging and shows no message.
                    SharedPrefrenceUtil.saveTokenAging(MyNewStudentActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
                }

            }

            @Override
            public void onError(String response) {

            }
        });
    }

    public void initOptionsPicker() {
        // Rebuilt from classs each time the picker opens, so it always follows the latest load.
        nameList = new ArrayList<>();
        if (CommonUtil.isNotEmpty(classs)) {
            for (ClassBean clas : classs) {
                nameList.add(clas.getClassName());
            }
        }

        //条件选择器
        pvNoLinkOptions = new OptionsPickerBuilder(this, this)
                .isDialog(false)
                .setContentTextSize(18)
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.two_title_color))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .build();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 is the picked row; because nameList mirrors classs it indexes classs directly,
        // e.g. 0 selects the "all" entry. The search text and keyword are cleared so the new class
        // is fetched without the previous name filter.
        ClassBean classBean = classs.get(options1);
        classID = classBean.getClassID();
        etsSearch.setSearch(null);
        keyword = null;
        getData();
    }

    /**
     * 返回
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    /**
     * 右侧按钮
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Does nothing until a load has filled classs; each tap builds a fresh picker and fills it
        // with nameList.
        if (CommonUtil.isNotEmpty(classs)) {
            initOptionsPicker();
            pvNoLinkOptions.setPicker(nameList);
            pvNoLinkOptions.show();
        }
        return null;
    }

    @Override
    public void setOnSearchClick(String s) {

    }

    @Override
    public void setOnInputSearchClick(String s) {
        // The keyword is combined with whatever class is selected, since classID is left
        // unchanged.
        keyword = s;
        getData();
    }

    @Override
    public void setEditTextSearchClick(String s) {

    }

    @Override
    public void setOnIvClick(String s) {
        // Clears only the keyword; the class filter stays in place for the reload.
        keyword = null;
        getData();
    }
}
