/*
 * Shows the list of specialties for an early or evening self-study session, chosen by the integer
 * type extra, and fetches the data from the attendance service. getData sends the user ID and
 * type, plus an optional search keyword and department. It then replaces the list adapter and
 * toggles the title bar's right button on whether any departments came back. That button opens a
 * popup of those departments; picking one sets depID and fetches again. Tapping a specialty opens
 * SelfStudyClassActivity with the item and type.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.EaralyAndLateStudyAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.AttendanceResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.SpecialBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.EtSearchView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.List;

public class EarlyStudyActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.es_search)
    EtSearchView esSearch;
    @BindView(R.id.lv_specialtys)
    ListView lvSpecialtys;
    /**
     * 1 or 2 picks the early or evening title; -1 when the extra is missing, in which case no
     * title is set, but the value is still sent to the server.
     */
    private int type;
    private EaralyAndLateStudyAdapter adapter;
    /**
     * Both lists are replaced on each successful response that carries data; departments also
     * feeds the popup adapter.
     */
    private List<SpecialBean> specialtys;
    private List<SpecialBean> departments;
    /**
     * Each filter is added to the request only when non-null, and once set it is never cleared, so
     * a new search keeps the chosen department and vice versa.
     */
    private String depID;
    private String keyword;
    private PopupWindow mClassList;
    private View classList;
    private NoScrollListview nlvSelectClass;
    private EaralyAndLateStudyAdapter departmentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_study);
        // initPop must run before initItemClick because it creates nlvSelectClass, and bind must
        // run before initView, which reads topBar and esSearch.
        initPop();
        ButterKnife.bind(this);

        initView();
        initItemClick();
    }

    private void initItemClick() {
        lvSpecialtys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SpecialBean item = adapter.getItem(position);
                Intent intent = new Intent(EarlyStudyActivity.this,SelfStudyClassActivity.class);
                intent.putExtra("item",item);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
        nlvSelectClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes departmentsAdapter, which is rebuilt from departments each
                // time the popup opens, so the chosen item matches the list shown.
                SpecialBean item = departmentsAdapter.getItem(position);
                depID = item.getID();
                getData();
                mClassList.dismiss();
            }
        });
    }

    private void initPop() {
        classList = getLayoutInflater().inflate(R.layout.curriculum_popupwindow_my_class, null);
        nlvSelectClass = ButterKnife.findById(classList, R.id.lv_curriculum_my_course);
        mClassList = CurriculumPopupUtils.showCenterPop(this, classList);
    }

    private void initView() {
        type = getIntent().getIntExtra("type",-1);
        //设置右侧按钮是否隐藏
        topBar.setRightVisibility(true);
        if (type == 1) {
            topBar.setTitleText("早自习");
        } else if (type==2) {
            topBar.setTitleText("晚自习");
        }
        topBar.setonTopBarClickListener(this);
        esSearch.setSearchText("搜索专业");
        esSearch.setTextGone(true);
        esSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String type) {
                // Only the keyword-bearing callbacks refetch; this one closes the screen instead.
                finish();
            }

            @Override
            public void setOnInputSearchClick(String msg) {
                // The keyword is stored before fetching so getData reads it; the three keyword
                // callbacks behave identically.
                keyword = msg;
                getData();
            }

            @Override
            public void setOnIvClick(String msg) {
                keyword = msg;
                getData();
            }

            @Override
            public void setEditTextSearchClick(String msg) {
                keyword = msg;
                getData();
            }
        });
        // The first load runs with neither filter set, so only userID and type are sent.
        getData();
    }

    public void getData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("type",type+"");
        // Example: after picking a department with ID D and searching "math", the request carries
        // userID, type, depID=D and keyword=math.
        if (depID != null){
            map.put("depID",depID);
        }
        if (keyword != null) {
            map.put("keyword",keyword);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/Attendance/SelfStudySpecialty", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic AttendanceResult argument, which a plain class
                // literal would lose, so result.data is parsed as AttendanceResult.
                ResultObjBase<AttendanceResult> result = gson.fromJson(msg, new TypeToken<ResultObjBase<AttendanceResult>>() {}.getType());
                if (result.isSuccess()) {
                    // A successful response without data keeps the previous lists and only
                    // refreshes the existing adapter, if there is one.
                    if (result.isNotNull()) {
                        departments = result.data.getDepartments();
                        specialtys = result.data.getSpecialtys();
                        // A non-empty department list passes false and reveals the right button,
                        // so the department popup is offered only when there is something to pick.
                        if (CommonUtil.isNotEmpty(departments)) {
                            topBar.setRightVisibility(false);
                        } else {
                            topBar.setRightVisibility(true);
                        }
                        // A fresh adapter is set each time, so adapter always wraps the latest
                        // specialtys that the item click reads from.
                        adapter = new EaralyAndLateStudyAdapter(EarlyStudyActivity.this, specialtys);
                        lvSpecialtys.setAdapter(adapter);
                    } else {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Code -1 also stores 0 as the token aging value before showing the server
                    // message; any other failure code only shows the message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(EarlyStudyActivity.this,0L);
                        showShortSnack(result.msg);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // A network failure leaves the current list and filters untouched.
                showShortSnack("网络连接失败");
            }
        });

    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The left button closes the screen directly, and the returned listener is null.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The popup list is rebuilt from the latest departments on every open, then shown as a
        // drop-down anchored under the title bar.
        departmentsAdapter = new EaralyAndLateStudyAdapter(this, departments);
        nlvSelectClass.setAdapter(departmentsAdapter);
        mClassList.showAsDropDown(topBar);
        return null;
    }
}
