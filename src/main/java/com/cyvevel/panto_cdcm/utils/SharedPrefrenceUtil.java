/*
 * Reads and writes settings in two private preference files. user() opens the file named by
 * SharedPreferencesKey.USER_INFO, which holds user id, name, school id, role, roles and user type;
 * app() opens the one named by APP_INFO, which holds token, token aging, school name, account,
 * push switch and version data. Every setter commits with apply, so the disk write happens in the
 * background, but later reads in the same process see the new value at once. Getters fall back to
 * "" for strings, -1 for the role, 0 for the version code, false for the push switch and an empty
 * list for roles.
 */
package com.cyvevel.panto_cdcm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvevel.panto_cdcm.bean.VersionInfo;
import com.cyvevel.panto_cdcm.constant.SharedPreferencesKey;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences工具类。用户信息存于"UserInfo"（退出登录时清空），
 * 应用信息（token、版本、学校名称和登录账号、推送开关）存于"app_info"。
 */
public class SharedPrefrenceUtil {

    /**
     * Each call looks the preferences up again; the class holds no reference to them.
     */
    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(SharedPreferencesKey.USER_INFO, Context.MODE_PRIVATE);
    }

    private static SharedPreferences app(Context context) {
        return context.getSharedPreferences(SharedPreferencesKey.APP_INFO, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return app(context).getString(SharedPreferencesKey.TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        app(context).edit().putString(SharedPreferencesKey.TOKEN, token).apply();
    }

    /**
     * Only writes the aging value; no method in this class reads it back.
     */
    public static void saveTokenAging(Context context, long aging) {
        app(context).edit().putLong(SharedPreferencesKey.TOKEN_AGING, aging).apply();
    }

    public static String getUserID(Context context) {
        return user(context).getString(SharedPreferencesKey.USER_ID, "");
    }

    public static void saveUserID(Context context, String userID) {
        user(context).edit().putString(SharedPreferencesKey.USER_ID, userID).apply();
    }

    public static String getUserName(Context context) {
        return user(context).getString(SharedPreferencesKey.USER_NAME, "");
    }

    public static void saveUserName(Context context, String userName) {
        user(context).edit().putString(SharedPreferencesKey.USER_NAME, userName).apply();
    }

    public static String getPassword(Context context) {
        return user(context).getString(SharedPreferencesKey.PASS_WORD, "");
    }

    public static String getSchoolID(Context context) {
        return user(context).getString(SharedPreferencesKey.SCHOOL_ID, "");
    }

    public static void saveSchoolID(Context context, String schoolID) {
        user(context).edit().putString(SharedPreferencesKey.SCHOOL_ID, schoolID).apply();
    }

    /**
     * The school name lives in the app file, while the school id lives in the user file.
     */
    public static String getSchoolName(Context context) {
        return app(context).getString(SharedPreferencesKey.SCHOOL_NAME, "");
    }

    public static void savaSchoolName(Context context, String schoolName) {
        app(context).edit().putString(SharedPreferencesKey.SCHOOL_NAME, schoolName).apply();
    }

    public static String getAccountNunber(Context context) {
        return app(context).getString(SharedPreferencesKey.ACCOUNT_NUMBER, "");
    }

    public static void saveAccountNumber(Context context, String account) {
        app(context).edit().putString(SharedPreferencesKey.ACCOUNT_NUMBER, account).apply();
    }

    /**
     * Returns -1 when no role has been saved.
     */
    public static int getRole(Context context) {
        return user(context).getInt(SharedPreferencesKey.USER_ROLE, -1);
    }

    public static void saveRole(Context context, int role) {
        user(context).edit().putInt(SharedPreferencesKey.USER_ROLE, role).apply();
    }

    /**
     * An absent key parses the default "[]" into an empty list. A stored JSON null makes Gson
     * return null, which is replaced by a new empty list, so callers never get null.
     */
    public static List<Integer> getRoles(Context context) {
        List<Integer> roles = new Gson().fromJson(user(context).getString(SharedPreferencesKey.USER_ROLES, "[]"),
                new TypeToken<List<Integer>>(){}.getType());
        return roles == null ? new ArrayList<Integer>() : roles;
    }

    /**
     * Gson writes the list as a JSON array such as [1,3]; a null list is stored as the text null,
     * which getRoles turns back into an empty list.
     */
    public static void saveRoles(Context context, List<Integer> roles) {
        user(context).edit().putString(SharedPreferencesKey.USER_ROLES, new Gson().toJson(roles)).apply();
    }

    public static String getUserType(Context context) {
        return user(context).getString(SharedPreferencesKey.USER_PTYE, "");
    }

    public static void savaUserType(Context context, String userType) {
        user(context).edit().putString(SharedPreferencesKey.USER_PTYE, userType).apply();
    }

    public static boolean getStatus(Context context) {
        return app(context).getBoolean(SharedPreferencesKey.JPUSH_STATUS, false);
    }

    public static void saveStatus(Context context, boolean status) {
        app(context).edit().putBoolean(SharedPreferencesKey.JPUSH_STATUS, status).apply();
    }

    public static int getVersionCode(Context context) {
        return app(context).getInt(SharedPreferencesKey.VERSION_CODE, 0);
    }

    public static void saveVersionCode(Context context, int versionCode) {
        app(context).edit().putInt(SharedPreferencesKey.VERSION_CODE, versionCode).apply();
    }

    /**
     * Stores the version info as a Gson JSON string under USER_VERSION_INFO in the app file.
     */
    public static void saveVersionInfo(Context context, VersionInfo info) {
        app(context).edit().putString(SharedPreferencesKey.USER_VERSION_INFO, new Gson().toJson(info)).apply();
    }
}
