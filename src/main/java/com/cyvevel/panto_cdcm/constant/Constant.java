/*
 * Gathers app-wide constants: download locations, the numeric user-type codes, the speciality list
 * and the timetable course backgrounds. SD_PATH is read from external storage once, when the class
 * is first loaded, and WEB_DOWN_PATH is that root plus the same relative folder that DOWN_PATH
 * holds. The user-type codes are boxed Integers, so compare them with equals rather than ==. The
 * speciality list is not final and stays null until some code assigns it.
 */
package com.cyvevel.panto_cdcm.constant;

import android.os.Environment;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.SpecialityBean;

import java.util.List;

/**
 * 应用的一些常量
 */
public class Constant {
    /** SDCard路径 */
    public static final String SD_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /** SDCard下的下载路径 */
    public static final String WEB_DOWN_PATH = SD_PATH + "/Panto/MobileCampus/Download/";

    /** 下载目录（相对路径） */
    public static final String DOWN_PATH = "/Panto/MobileCampus/Download/";

    /**
     * A double, so multiplying an int pixel size by it gives a double that must be cast back to
     * int.
     */
    public static final double HEIGHT = 0.8;


    /** 用户类型取值：0管理员 */
    public static final Integer ADMIN = 0;
    /** 1教职工 */
    public static final Integer TEACHER = 1;
    /** 2 学生   */
    public static final Integer STUDENT = 2;
    /** 3班主任 */
    public static final Integer HEADTEACHER = 3;
    /** 4德育  */
    public static final Integer MORAL = 4;
    /** 5专业组长   */
    public static final Integer SPECIALTY_LEAD = 5;
    /** 6辅导员  */
    public static final Integer INSTRUCTOR = 6;
    /** 7纠察  */
    public static final Integer PARADE = 7;

    /** 8系主任  */
    public static final Integer DEAN_DEPARTMENT = 8;
    /** 9校长 */
    public static final Integer PRINCIPAL = 9;
    /** 10带班老师   */
    public static final Integer LED_TEACHER = 10;

    /** 21新生  */
    public static final Integer NEW_STUDENT = 21;

    /** 专业数据 */
    public static List<SpecialityBean> speciality ;

    /**
     * 课程表课程项背景图
     * */
    public static int[] bgImages = new int[]{R.drawable.bg_currculum_courser_item1,R.drawable.bg_currculum_courser_item2,
            R.drawable.bg_currculum_courser_item3,R.drawable.bg_currculum_courser_item4,
            R.drawable.bg_currculum_courser_item5};

}
