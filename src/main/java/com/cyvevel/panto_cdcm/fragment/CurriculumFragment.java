/*
 * Timetable screen with two modes that share one downloaded CurriculumResult: a week grid of
 * course blocks placed by weekday and lesson, and a day list for one selected weekday. getNetData
 * fetches the timetable for the stored user and the chosen week; it leaves the week out when week
 * is 0 and then adopts the current week from the reply. initData then fills the title, week picker
 * and lesson times, and rebuilds both views through initWeekCourse and initWeekday, which in turn
 * calls initDayCourse. Tapping a weekday re-renders the day list; picking a week or tapping the
 * right title button changes week and fetches again.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.DayCourseAdapter;
import com.cyvevel.panto_cdcm.base.BaseFragment;
import com.cyvevel.panto_cdcm.bean.CourseResult;
import com.cyvevel.panto_cdcm.bean.CurriculumResult;
import com.cyvevel.panto_cdcm.bean.DayCourseInfo;
import com.cyvevel.panto_cdcm.bean.LessonTimeResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.WeekdayResult;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.DensityUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;
import com.cyvevel.panto_cdcm.view.PuzzleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程表：周课表、日课表、选择周次、下拉刷新
 */
public class CurriculumFragment extends BaseFragment {

    @BindView(R.id.tv_curriculum_week)
    TextView tvCurriculumWeek;
    @BindView(R.id.tv_curriculum_day)
    TextView tvCurriculumDay;
    @BindView(R.id.tv_curriculum_week_select)
    TextView tvCurriculumWeekSelect;
    @BindView(R.id.ll_curriculum_week_select)
    LinearLayout llCurriculumWeekSelect;
    @BindView(R.id.ll_curriculum_info)
    LinearLayout llCurriculumInfo;
    @BindView(R.id.tv_curriculum_month)
    TextView tvCurriculumMonth;
    @BindView(R.id.ll_curriculum_month)
    LinearLayout llCurriculumMonth;
    @BindView(R.id.gv_curriculum_month)
    NoScrollGridView gvCurriculumMonth;
    @BindView(R.id.rl_curriculum_month)
    RelativeLayout rlCurriculumMonth;
    @BindView(R.id.my_listview)
    NoScrollListview myListview;
    @BindView(R.id.rel_layout)
    PuzzleView relLayout;
    @BindView(R.id.scr_course)
    ScrollView scrCourse;
    @BindView(R.id.tv_curriculum_day_stroke)
    NoScrollListview tvCurriculumDayStroke;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.curriculum_title_bar)
    RelativeLayout mCurriculumTitleBar;
    @BindView(R.id.mainRL)
    RelativeLayout mainRL;
    @BindView(R.id.pt_scroll)
    PullToRefreshScrollView ptScroll;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;

    // 显示的周次，0表示本周
    private int week;
    // 日课表选中的星期 1-7
    private int day;
    /**
     * Last successfully parsed reply; every init method reads it, so those methods may run only
     * after a fetch has set it.
     */
    private CurriculumResult curriculum;
    /**
     * Backing list given to dayCourseAdapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<DayCourseInfo> dayCourses = new ArrayList<>();
    private DayCourseAdapter dayCourseAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_curriculum, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Maps Calendar's Sunday-first numbering (Sunday 1 to Saturday 7) to Monday 1 to Sunday 7:
        // Monday 2 gives (2+5)%7+1 = 1, and Sunday 1 gives (1+5)%7+1 = 7.
        day = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        dayCourseAdapter = new DayCourseAdapter(getActivity(), dayCourses, "我的课程表");
        myListview.setAdapter(dayCourseAdapter);
        // Pull-to-refresh reloads the week already shown, because week is not changed here.
        ptScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getNetData();
            }
        });
        // Tapping the dimmed background behind the week picker closes the picker.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeekSelect(false);
            }
        });
        // The screen starts in week mode.
        showDay(false);
        // Loads now only if the inherited isVisible flag is already set; requestDatas is the other
        // entry point for loading.
        if (isVisible) {
            getNetData();
        }
        return view;
    }

    @Override
    protected void requestDatas() {
        // ptScroll is null before binding and after unbind, so a call in either state does
        // nothing.
        if (ptScroll != null) {
            getNetData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取课程表
     */
    private void getNetData() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(getActivity()));
        // With week 0 the parameter is left out and the server chooses the week; a positive week
        // is sent as its decimal string.
        if (week > 0) {
            map.put("week", week + "");
        }
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:7201/api/v1/classschedule", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The reply can arrive after the view was unbound; ptScroll is then null and the
                // reply is dropped.
                if (ptScroll == null) {
                    return;
                }
                // Ends any refresh animation before parsing, whatever the outcome.
                ptScroll.onRefreshComplete();
                ResultObjBase<CurriculumResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<CurriculumResult>>() {
                }.getType());
                // A successful reply with no data leaves the previous timetable on screen.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        curriculum = result.data;
                        // After a week-0 request, week takes the server's current week, so the
                        // header shows a concrete number and later refreshes request that week
                        // explicitly.
                        if (week == 0) {
                            week = curriculum.CurrentWeek;
                        }
                        initData();
                    }
                } else {
                    // Code -1 zeroes the stored token age; the server's message is shown for every
                    // failure.
                    if (result.code == -1) {
                        SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                    }
                    Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String response) {
                // The failure is reported only while the view is still bound.
                if (ptScroll != null) {
                    ptScroll.onRefreshComplete();
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initData() {
        tvTitleBarTitle.setText(curriculum.SemesterName);
        // Header text is 第, the week number, then 周, for example 第3周.
        tvCurriculumWeekSelect.setText("第" + week + "周");
        tvCurriculumMonth.setText(curriculum.Month + "月");
        List<String> weeks = new ArrayList<>();
        // One picker entry per semester week, 1 through SemesterWeek; grid position p maps back to
        // week p + 1 in onItemClick.
        for (int i = 1; i <= curriculum.SemesterWeek; i++) {
            weeks.add("第" + i + "周");
        }
        gvCurriculumMonth.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_curriculum_week, weeks));
        List<String> lessons = new ArrayList<>();
        // One label per lesson time: the lesson text, a line break, then the start time.
        for (LessonTimeResult lessonTime : curriculum.LessonTime) {
            lessons.add(lessonTime.getLessons() + "\n" + lessonTime.getStartTime());
        }
        tvCurriculumDayStroke.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_curriculum_lesson, lessons));
        // Order matters only in that both need curriculum set; initWeekday also rebuilds the day
        // list.
        initWeekCourse();
        initWeekday();
    }

    /**
     * 周课表：按星期、节次摆放课程块
     */
    private void initWeekCourse() {
        // Removes the previous blocks so a reload does not stack new blocks on top of them.
        relLayout.removeAllViews();
        // Each lesson row is 60dp tall, and the width left after a 40dp margin is split into seven
        // day columns with integer division; for example, at 1080px wide and density 3, (1080 -
        // 120) / 7 = 137px.
        int height = DensityUtil.dip2px(getActivity(), 60);
        int width = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 40)) / 7;
        // Makes the grid tall enough for every lesson, even when the last lessons have no course.
        relLayout.setMinimumHeight(height * curriculum.Lessons);
        for (int i = 0; i < curriculum.Course.size(); i++) {
            CourseResult course = curriculum.Course.get(i);
            TextView textView = new TextView(getActivity());
            textView.setText(course.getCourse() + "@" + course.getBuilding() + course.getClassRoom());
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(12);
            // The background cycles through Constant.bgImages by position in the course list, so
            // block i and block i + length share an image.
            textView.setBackgroundResource(Constant.bgImages[i % Constant.bgImages.length]);
            // A block spans getLessonsCnt rows; 2px is taken off each size and 1px added to each
            // margin, leaving a 1px gap on every side. Example with width 137 and height 180, for
            // weekday 3, lesson 5 and 2 lessons: left 275, top 721, size 135 by 358.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width - 2, height * course.getLessonsCnt() - 2);
            params.leftMargin = (course.getWeekNum() - 1) * width + 1;
            params.topMargin = (course.getLessons() - 1) * height + 1;
            relLayout.addView(textView, params);
        }
    }

    /**
     * 星期栏，点击某天显示当天的日课表
     */
    private void initWeekday() {
        // Keeps the first child of the header row and removes the weekday labels added by the
        // previous call.
        llCurriculumInfo.removeViews(1, llCurriculumInfo.getChildCount() - 1);
        for (final WeekdayResult weekday : curriculum.Weekday) {
            // Flags the weekday whose Num equals the selected day; the label color follows this
            // flag.
            weekday.setFlag(weekday.getNum() == day);
            TextView textView = new TextView(getActivity());
            textView.setText(weekday.getWeek() + "\n" + weekday.getDay());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(weekday.isFlag() ? R.color.text_color_blue : R.color.text_color_black));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects the tapped weekday, rebuilds the labels to move the highlight (which
                    // also rebuilds the day list), then switches to day mode.
                    day = weekday.getNum();
                    initWeekday();
                    showDay(true);
                }
            });
            // Zero width with weight 1 shares the row equally among the weekday labels.
            llCurriculumInfo.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        initDayCourse();
    }

    /**
     * 日课表：选中那天每节一行，连上的课合为一行
     */
    private void initDayCourse() {
        // Walks lessons 1 up to the number of lesson times, adding one row for each free lesson
        // and one merged row for each course.
        dayCourses.clear();
        List<LessonTimeResult> times = curriculum.LessonTime;
        int lesson = 1;
        while (lesson <= times.size()) {
            CourseResult course = null;
            // Without a break, the last course in the list wins if several start at the same
            // weekday and lesson; a course that starts inside an earlier span is passed over by
            // the jump below.
            for (CourseResult c : curriculum.Course) {
                if (c.getWeekNum() == day && c.getLessons() == lesson) {
                    course = c;
                }
            }
            if (course == null) {
                // A free lesson gets an empty CourseResult and its own start and end times.
                dayCourses.add(new DayCourseInfo(new CourseResult(), lesson + "", times.get(lesson - 1).getStartTime(), times.get(lesson - 1).getEndTime()));
                lesson++;
            } else {
                // The span is clipped to the last lesson time: with 8 lessons, a course at lesson
                // 7 with a count of 3 gives last = min(9, 8) = 8, the label "7-8", lesson 7's
                // start and lesson 8's end, and the walk resumes at 9, which ends the loop.
                int last = Math.min(lesson + course.getLessonsCnt() - 1, times.size());
                String lessons = last > lesson ? lesson + "-" + last : lesson + "";
                dayCourses.add(new DayCourseInfo(course, lessons, times.get(lesson - 1).getStartTime(), times.get(last - 1).getEndTime()));
                lesson = last + 1;
            }
        }
        // One notify after the list is refilled redraws the whole day list.
        dayCourseAdapter.notifyDataSetChanged();
    }

    private void showDay(boolean isDay) {
        // Only one view shows at a time, so pull-to-refresh is reachable only in day mode.
        scrCourse.setVisibility(isDay ? View.GONE : View.VISIBLE);
        ptScroll.setVisibility(isDay ? View.VISIBLE : View.GONE);
        tvCurriculumDay.setTextColor(getResources().getColor(isDay ? R.color.text_color_blue : R.color.text_color_dark_gray));
        tvCurriculumWeek.setTextColor(getResources().getColor(isDay ? R.color.text_color_dark_gray : R.color.text_color_blue));
    }

    /**
     * The picker and its dimming background are shown and hidden together.
     */
    private void showWeekSelect(boolean show) {
        rlCurriculumMonth.setVisibility(show ? View.VISIBLE : View.GONE);
        bgView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_curriculum_week, R.id.tv_curriculum_day, R.id.ll_curriculum_week_select, R.id.tv_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_curriculum_week:// 周课表
                showDay(false);
                break;
            case R.id.tv_curriculum_day:// 日课表
                showDay(true);
                break;
            case R.id.ll_curriculum_week_select:// 选择周次
                // Toggles the picker based on its current visibility.
                showWeekSelect(rlCurriculumMonth.getVisibility() != View.VISIBLE);
                break;
            case R.id.tv_title_bar_right:// 回到本周
                // Resetting week to 0 makes the next request leave the week out and adopt the
                // server's current week.
                week = 0;
                getNetData();
                break;
        }
    }

    @OnItemClick(R.id.gv_curriculum_month)
    public void onItemClick(int position) {
        showWeekSelect(false);
        // Grid position 0 is week 1.
        week = position + 1;
        getNetData();
    }
}
