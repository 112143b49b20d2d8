package com.cyvevel.panto_cdcm.cache;

import com.cyvevel.panto_cdcm.bean.ApplicationCourseScore;
import com.cyvevel.panto_cdcm.bean.ApplicationSemester;
import com.cyvevel.panto_cdcm.bean.ApplicationWeather;
import com.cyvevel.panto_cdcm.bean.HomeAppResult;
import com.cyvevel.panto_cdcm.bean.PublicContact;
import com.cyvevel.panto_cdcm.bean.TeacherContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存类
 */
public class StaticCache {

    /** 屏幕宽度 */
    public static int ScreenWidth = 0;
    /** 屏幕高度 */
    public static int ScreenHeight = 0;
    /** 分辨率密度 */
    public static float Density = 0;
    /** 状态栏高度 */
    public static int StatusBarHeight = 0;
    /**
     * 教职工通讯录按部门排序结果
     */
    public static List<TeacherContact> teacherSortByDepartment = new ArrayList<TeacherContact>();
    /**
     * 学生通讯录按部门排序
     */
    public static List<TeacherContact> studentSortByDepartment = new ArrayList<TeacherContact>();
    /**
     * 公共联系人按部门
     */
    public static List<PublicContact> publicSortByDepartment = new ArrayList<>();
    /**
     * 菜单数据列表
     */
    public static List<ApplicationWeather> applicationWeather = new ArrayList<ApplicationWeather>();
    /**
     * 首页展示的快捷方式集合
     */
    public static List<HomeAppResult> HomeAppResult = new ArrayList<>();
    /**
     * 首页第一页需要展示的快捷方式
     */
    public static List<HomeAppResult> pagerOneInfo = new ArrayList<>();

    /**
     * 首页第二页需要展示的快捷方式
     */
    public static List<HomeAppResult> pagerTwoInfo = new ArrayList<>();
    /**
     * 我的成绩
     * */
    public static List<ApplicationCourseScore> appScoreReport= new ArrayList<>();
    /**
     * 补考成绩查询（学生）的学期选择
     * */
    public static List<ApplicationSemester> Semester = new ArrayList<>();
    /**
     * 补考成绩查询（负责人）的学期选择
     * */
    public static List<ApplicationSemester> MakeUpSemester = new ArrayList<>();

    /**
     * 当前学期
     */
    public static String currentSemester;
    /**
     * 平均分
     */
    public static float AvgScore ;
    /**
     * 总分
     */
    public static float SumScore ;
}
