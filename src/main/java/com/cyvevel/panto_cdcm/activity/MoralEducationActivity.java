/*
 * Builds a menu of moral-education modules that depends on the user's role, and opens the matching
 * screen when a row is tapped. On creation it binds the views, registers itself with the top bar
 * and calls initRole. initRole reads the stored role code and fills moralList with beans (name,
 * module type, icon), then shows them through MoralModuleAdapter. A click listener switches on
 * each row's module type to choose the target activity. The top bar's left button closes the
 * screen with a slide-out animation.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.MoralModuleAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.MoralEducationModuleBean;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：德育
 */

public class MoralEducationActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Both views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tp_moral_title)
    TopBarView tpMoralTitle;
    @BindView(R.id.lv_moral_list)
    ListView lvMoralList;

    /**
     * Holds the rows shown by the adapter; initRole creates it on first use and refills it on each
     * call.
     */
    private List<MoralEducationModuleBean> moralList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*进入动画*/
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        // The enter animation is requested before super.onCreate: the new screen slides in from
        // the right, and the outgoing screen gets no animation (0).
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moral_education);
        // Binding must come before initView, because initView and initRole dereference the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Registers this activity so the top bar's left and right buttons reach
        // setOnLeftClickListener and setOnRightClickListener.
        tpMoralTitle.setonTopBarClickListener(this);
        initRole();
    }

    /**
     * 根据角色加载不同数据
     */
    private void initRole() {
        if (moralList == null) {
            moralList = new ArrayList<>();
        }
        // Clearing after the lazy creation means that calling initRole again rebuilds the menu
        // instead of appending duplicate rows.
        moralList.clear();
        // Only role codes 3, 4 and 2 add rows; any other value leaves the list empty and the
        // ListView shows nothing.
        int role = SharedPrefrenceUtil.getRole(MoralEducationActivity.this);
        MoralEducationModuleBean bean;
        switch (role) {
            //班主任
            case 3:
                // The second constructor argument is the module type that the click switch
                // dispatches on. For example, role 3 yields five rows with types 0, 1, 1, 3 and 4,
                // and both summary rows share type 1.
                bean = new MoralEducationModuleBean("班主任登记", 0, R.mipmap.icon_headmaster_register);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("学生情况汇总", 1, R.mipmap.icon_moral_education_situation);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("班级情况汇总", 1, R.mipmap.icon_moral_education_situation);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("学生评优推荐", 3, R.mipmap.icon_moral_education_recommand);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("班级评优推荐", 4, R.mipmap.icon_moral_education_recommand);
                moralList.add(bean);
                break;
            // Role 4 gets nine rows, including types 5 to 8, which no other role receives. Its
            // first row reuses type 0 under a different name, so it opens the same screen as the
            // head-teacher register.
            case 4:
                bean = new MoralEducationModuleBean("学生检查登记", 0, R.mipmap.icon_headmaster_register);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("学生评优登记", 7, R.mipmap.icon_moral_edu_apprais_register);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("学生处分登记", 8, R.mipmap.icon_headmaster_register);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("班级检查登记", 5, R.mipmap.icon_headmaster_register);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("班级评优登记", 6, R.mipmap.icon_moral_edu_apprais_register);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("学生情况汇总", 1, R.mipmap.icon_moral_education_situation);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("班级情况汇总", 1, R.mipmap.icon_moral_education_situation);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("学生评优推荐", 3, R.mipmap.icon_moral_education_recommand);
                moralList.add(bean);

                bean = new MoralEducationModuleBean("班级评优推荐", 4, R.mipmap.icon_moral_education_recommand);
                moralList.add(bean);
                break;
            //学生
            case 2:
                // The student role gets a single row, of type 9.
                bean = new MoralEducationModuleBean("我的德育情况", 9, R.mipmap.icon_moral_education_situation);
                moralList.add(bean);
                break;
        }

        // The adapter is declared final so the anonymous click listener can look up the tapped
        // bean through it.
        final MoralModuleAdapter adapter = new MoralModuleAdapter(MoralEducationActivity.this, moralList);
        lvMoralList.setAdapter(adapter);

        lvMoralList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This ListView has no header rows, so the click position indexes the adapter's
                // items directly.
                MoralEducationModuleBean item = adapter.getItem(position);
                Intent classSummaryIntent;
                Intent intent;
                Intent classExcellentIntent;
                Intent classAppraisingIntent;
                // No row is built with type 2, so there is no case for it; an unknown type simply
                // does nothing.
                switch (item.getModuleType()) {
                    //班主任登记、学生检查登记
                    case 0:
                        intent = new Intent(MoralEducationActivity.this, HeadTeacherRegisterActivity.class);
                        startActivity(intent);
                        break;

                    //学生、班级情况汇总
                    case 1:
                        classSummaryIntent = new Intent(MoralEducationActivity.this, ClassSummaryActivity.class);
                        // Type 1 is shared by two rows, so the row name is forwarded as the "type"
                        // extra. For example, tapping "班级情况汇总" starts ClassSummaryActivity with
                        // type "班级情况汇总"; a name matching neither branch sends no extra.
                        if (item.getModuleName().equals("学生情况汇总")) {
                            classSummaryIntent.putExtra("type", "学生情况汇总");
                        } else if (item.getModuleName().equals("班级情况汇总")) {
                            classSummaryIntent.putExtra("type", "班级情况汇总");
                        }
                        startActivity(classSummaryIntent);
                        break;

                    //学生评优推荐
                    case 3:
                        Intent studentExcellentIntent = new Intent(MoralEducationActivity.this, StudentExcellentActivity.class);
                        startActivity(studentExcellentIntent);
                        break;

                    //班级评优推荐
                    case 4:
                        classExcellentIntent = new Intent(MoralEducationActivity.this, ClassExcellentActivity.class);
                        startActivity(classExcellentIntent);
                        break;

                    //班级检查登记
                    case 5:
                        Intent classCheckIntent = new Intent(MoralEducationActivity.this, ClassCheckActivity.class);
                        startActivity(classCheckIntent);
                        break;

                    //班级评优登记
                    case 6:
                        classAppraisingIntent = new Intent(MoralEducationActivity.this, ClassAppraisingActivity.class);
                        startActivity(classAppraisingIntent);
                        break;

                    //学生评优登记
                    case 7:
                        Intent studentAppraising = new Intent(MoralEducationActivity.this, StudentAppraisingActivity.class);
                        startActivity(studentAppraising);
                        break;

                    //学生处分登记
                    case 8:
                        Intent StudentPunish = new Intent(MoralEducationActivity.this, StudentPunishActivity.class);
                        startActivity(StudentPunish);
                        break;

                    //我的德育情况
                    case 9:
                        Intent StudentMoralEducation = new Intent(MoralEducationActivity.this, StudentMoralEducationActivity.class);
                        startActivity(StudentMoralEducation);

                        break;
                }
            }
        });
    }


    /**
     * Closes the activity as a side effect when invoked and plays the slide-out-right exit
     * animation; it never returns a listener.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        /*离开动画*/
        overridePendingTransition(0,R.anim.base_slide_right_out);
        return null;
    }

    /**
     * The right top-bar button has no action on this screen.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
