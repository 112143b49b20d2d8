/*
 * Routes taps in the app centre to screens. startApp reads a HomeAppResult: type 1 picks a native
 * activity by its number, mostly by class-name string through startActivity. Type 2 opens
 * NewsActivity with a URL whose placeholders urlStitching fills from the login data in
 * SharedPrefrenceUtil. startSecondActivity does the same for second-level action numbers with
 * direct class references. Unknown numbers only show a toast, and a class name that cannot be
 * loaded only prints a stack trace.
 */
package com.cyvevel.panto_cdcm.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.cyvevel.panto_cdcm.activity.CameraActivity;
import com.cyvevel.panto_cdcm.activity.FlowCountActivity;
import com.cyvevel.panto_cdcm.activity.FlowLookActivity;
import com.cyvevel.panto_cdcm.activity.HelpOnLineActivity;
import com.cyvevel.panto_cdcm.activity.MapGuideActivity;
import com.cyvevel.panto_cdcm.activity.MyNewStudentActivity;
import com.cyvevel.panto_cdcm.activity.NewApplicationTeacherActivity;
import com.cyvevel.panto_cdcm.activity.NewMyInfoActivity;
import com.cyvevel.panto_cdcm.activity.NewStudentRegisterActivity;
import com.cyvevel.panto_cdcm.activity.NewsActivity;
import com.cyvevel.panto_cdcm.activity.ScoreAnalysisActivity;
import com.cyvevel.panto_cdcm.bean.ActionsBean;
import com.cyvevel.panto_cdcm.bean.HomeAppResult;
import com.cyvevel.panto_cdcm.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cdcm.constant.Constant;

/***
 * 应用中心点击启动帮助类
 */

public class AppStartUtils {

    /**
     * 应用中心应用点击判断
     *
     * @param context
     * @param homeAppResult
     */
    public static void startApp(@NonNull Context context, @NonNull HomeAppResult homeAppResult) {
        // The parameter is annotated @NonNull, yet a null result is still accepted here and opens
        // nothing.
        if (homeAppResult == null) {
            return;
        }
        // 类型1：本地页面；类型2：H5页面
        if (1 == homeAppResult.getType()) {
            // Picks a screen by number. For example, 30 loads MoralEducationActivity by name,
            // while an unlisted number such as 36 shows the "not developed yet" toast.
            switch (homeAppResult.getNumber()) {
                //巡课评价
                case 34:
                    startActivity(context, "com.cyvevel.panto_cdcm.activity.ClassEvaliationActivity");
                    break;
                //德育分查询
                case 30:
                    startActivity(context, "com.cyvevel.panto_cdcm.activity.MoralEducationActivity");
                    break;
                case 33://阅兵
                    startActivity(context, "com.cyvevel.panto_cdcm.activity.ParadeActivity");
                    break;
                case 32://重置密码
                    startActivity(context, "com.cyvevel.panto_cdcm.activity.UnlockGesturePasswordActivity");
                    break;
                //成绩分析
                case 31:
                    // 角色：2 学生，3 家长，6 教师
                    SharedPrefrenceUtil.getRole(context);
                    // The order of these checks matters. A student goes straight to the student
                    // screen. A user holding both roles 3 and 6 must be caught before the
                    // single-role checks, or roleOne(3) would send them to ScoreAnalysisActivity.
                    // A user whose roles match no branch opens nothing.
                    if (Constant.STUDENT == SharedPrefrenceUtil.getRole(context)) {
                        startActivity(context, "com.cyvevel.panto_cdcm.activity.NewApplicationStudentActivity");
                    } else if (RoleJudgeUtils.roleTwo(context, 3, 6)) {
                        startActivity(context, "com.cyvevel.panto_cdcm.activity.UserTypeActivity");
                    } else if (RoleJudgeUtils.roleOne(context, 3)) {
                        Intent intent = new Intent(context, ScoreAnalysisActivity.class);
                        intent.putExtra("type", "2");
                        context.startActivity(intent);
                    } else if (RoleJudgeUtils.roleOne(context, 6)) {
                        Intent intent = new Intent(context, NewApplicationTeacherActivity.class);
                        ScoreInquireConditionBean dataBean = new ScoreInquireConditionBean();
                        dataBean.setType("1");
                        intent.putExtra("semester", dataBean);
                        context.startActivity(intent);
                    }
                    break;
                case 35://人脸识别
                    startActivity(context, "com.cyvevel.panto_cdcm.activity.ApplicationAttendanceRegistration");
                    break;
                case 39://面部识别签到
                    startActivity(context, "com.cyvevel.panto_cdcm.activity.RecruitStudentActivity");
                    break;
                default:
                    Toast.makeText(context, "该功能还未开发", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (2 == homeAppResult.getType()) {
            // Placeholders are replaced before the page opens. A type other than 1 or 2 does
            // nothing.
            startH5Activity(context, urlStitching(context, homeAppResult.getUrl()));
        }
    }


    public static void startSecondActivity(Context context, ActionsBean actions) {

        // Picks a screen by action number. Any number outside 3901 to 3908 shows the "no view
        // permission" toast.
        switch (actions.getActionNumber()) {
            case 3901://我的信息
                Intent intentMyInfo = new Intent(context, NewMyInfoActivity.class);
                context.startActivity(intentMyInfo);
                break;
            case 3902://校园地图
                Intent intentMap = new Intent(context, MapGuideActivity.class);
                context.startActivity(intentMap);
                break;
            case 3903://帮助
                Intent intentHelp = new Intent(context, HelpOnLineActivity.class);
                context.startActivity(intentHelp);
                break;
            case 3904://证件识别
                // Sets up the camera screen for the front of an ID card. It gets the file path
                // from FileUtil to save the picture, flags that turn on native mode, and the
                // licence from the OCR SDK singleton as nativeToken.
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(context).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("nativeEnableManual", true);
                //身份证正面
                intent.putExtra("contentType",
                        "IDCardFront");
                intent.putExtra("nativeToken", OCR.getInstance().getLicense());
                context.startActivity(intent);
                break;
            case 3905:
                Intent intentRegister = new Intent(context, NewStudentRegisterActivity.class);
                context.startActivity(intentRegister);
                break;
            case 3906:
                Intent intentLook = new Intent(context, FlowLookActivity.class);
                context.startActivity(intentLook);
                break;
            case 3907:
                Intent intentCount = new Intent(context, FlowCountActivity.class);
                context.startActivity(intentCount);
                break;
            case 3908:
                Intent intentStudent = new Intent(context, MyNewStudentActivity.class);
                context.startActivity(intentStudent);
                break;
            default:
                Toast.makeText(context, "无查看权限", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 应用中心用本地跳转Activity的方法
     *
     * @param cls
     * @param context
     */
    public static void startActivity(Context context, String cls) {
        // The activity is loaded by its fully qualified name at run time, so a renamed class is
        // not caught when compiling. A ClassNotFoundException is printed and no screen opens.
        Class c = null;
        try {
            c = Class.forName(cls);
            Intent intent = new Intent(context, c);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用中心用H5方式跳转的Activity
     *
     * @param url
     * @param context
     */
    public static void startH5Activity(Context context, String url) {
        // NewsActivity receives the finished URL under the "url" key.
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /***
     * 替换URL里的占位符（token,schoolid,userid,role）
     */
    public static String urlStitching(Context context, String url) {
        // Each case-sensitive placeholder is replaced wherever it appears, and the int role is
        // turned into text. Example: "page?u={UserID}&r={Role}" with user id "15" and role 6
        // becomes "page?u=15&r=6".
        String token = SharedPrefrenceUtil.getToken(context);
        String schoolid = SharedPrefrenceUtil.getSchoolID(context);
        String userid = SharedPrefrenceUtil.getUserID(context);
        String role = SharedPrefrenceUtil.getRole(context) + "";
        url = url.replace("{Token}", token)
                .replace("{SchoolID}", schoolid)
                .replace("{UserID}", userid)
                .replace("{Role}", role);
        return url;
    }

}
