/*
 * Shows the contacts screen: a three-page pager of teacher, student and public contact lists, with
 * a row of three labels above it. onCreateView binds the views, fills in the school name, sets the
 * student label from the stored role and then builds the pages. Tapping a label stores its index
 * in select, asks HomePageUtil to restyle the labels for that index and jumps the pager to the
 * same page. Because of this, the label list and the fragment list must stay in the same order.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.HomeViewPagerFragmentAdapter;
import com.cyvevel.panto_cdcm.base.BaseFragment;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.cyvevel.panto_cdcm.utils.HomePageUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class ContactFragment extends BaseFragment {

    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    @BindView(R.id.tv_contact_teacher)
    TextView tvContactTeacher;
    @BindView(R.id.tv_contact_student)
    TextView tvContactStudent;
    @BindView(R.id.tv_contact_public)
    TextView tvContactPublic;

    //0教授 1学生 2行政
    private int select = 0;
    /**
     * Labels in page order, so index i in this list is the label for page i in fragmentList;
     * HomePageUtil.setBottom relies on that pairing.
     */
    private List<TextView> list;
    private HomeViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private ArrayList<Fragment> fragmentList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // Binding must happen before any annotated view field is read; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tvSchoolName.getPaint().setFakeBoldText(true);
        tvSchoolName.setText(SharedPrefrenceUtil.getSchoolName(getActivity()));
        // changeRole runs before the pages are built, so the middle label already has its
        // role-specific text when the pager first appears.
        changeRole();
        initViewPager();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void changeRole() {
        // When the stored role equals Constant.STUDENT the middle label reads "同学", otherwise
        // "学生"; the page behind it is the same either way.
        if (SharedPrefrenceUtil.getRole(getActivity()) == Constant.STUDENT) {
            tvContactStudent.setText("同学");
        } else {
            tvContactStudent.setText("学生");
        }
    }

    @Override
    protected void requestDatas() {

    }


    private void initViewPager() {
        list = new ArrayList<>();

        // With exactly three pages, a limit of 3 keeps every page alive once it is created, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        fragmentList = new ArrayList<>();
        fragmentList.add(new TeacherContactFragment());
        list.add(tvContactTeacher);
        fragmentList.add(new StudentContactFragment());
        list.add(tvContactStudent);
        fragmentList.add(new PublicContactFragment());
        list.add(tvContactPublic);
        // The child fragment manager makes the three pages owned by this fragment rather than by
        // the host activity.
        viewPagerFragmentAdapter = new HomeViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view is gone; a second unbind on the same
        // binding throws.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_contact_teacher, R.id.tv_contact_student, R.id.tv_contact_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //0教授 1学生 2行政
            case R.id.tv_contact_teacher:
                select = 0;
                HomePageUtil.setBottom(getActivity(), list, select);
                // false jumps straight to the page without a smooth scroll; for example, tapping
                // the public label sets select to 2, so the third label is highlighted and page 2
                // is shown.
                viewPager.setCurrentItem(select, false);
                break;
            case R.id.tv_contact_student:
                select = 1;
                HomePageUtil.setBottom(getActivity(), list, select);
                viewPager.setCurrentItem(select, false);
                break;
            case R.id.tv_contact_public:
                select = 2;
                HomePageUtil.setBottom(getActivity(), list, select);
                viewPager.setCurrentItem(select, false);
                break;
            default:
                break;
        }
    }
}
