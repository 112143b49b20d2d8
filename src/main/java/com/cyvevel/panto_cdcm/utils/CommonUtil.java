/*
 * Static helpers for emptiness checks, pattern checks on phone numbers, ID numbers and push
 * aliases, and formatting of the current date. Each check method that takes a string returns false
 * for null, except isValidTagAndAlias, which hands its argument straight to Pattern.matches.
 */
package com.cyvevel.panto_cdcm.utils;

import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtil {

    /** 对象不为空：null、空字符串、空集合、空Map、不存在的文件均视为空 */
    public static boolean isNotEmpty(Object obj) {
        return !isNullOrEmpty(obj);
    }

    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Strings are trimmed first, so "   " counts as empty.
        if (obj instanceof CharSequence) {
            return TextUtils.isEmpty(((CharSequence) obj).toString().trim());
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // A File counts as empty when it does not exist on disk, not when it has zero length.
        if (obj instanceof File) {
            return !((File) obj).exists();
        }
        // Any other non-null type, such as a number or an array, is never treated as empty.
        return false;
    }

    /** 手机号码 */
    public static boolean checkCellphone(String phone) {
        // Requires eleven digits that start with 1, then a digit from 3 to 9: "13912345678"
        // passes, while "12912345678" fails on the second digit.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /** 固定电话，如 0571-88888888 或 88888888 */
    public static boolean isFixedPhone(String phone) {
        // Accepts an optional area code of 0 plus 2 or 3 digits, an optional hyphen, then 7 or 8
        // digits; "0571-88888888" and "057188888888" both pass.
        return phone != null && Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}$", phone);
    }

    /** 身份证号：15位数字，或17位数字加一位数字或X */
    public static boolean isIDCard(String id) {
        // Checks only the length and the digits, allowing X or x as the 18th character; no
        // checksum is computed.
        return id != null && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", id);
    }

    /** 极光推送别名：字母、数字、下划线、汉字、@!#$&*+=.| */
    public static boolean isValidTagAndAlias(String alias) {
        return Pattern.matches("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$", alias);
    }

    /** 用户ID转为推送别名（去掉别名不允许的字符） */
    public static String aliasToUserId(String userId) {
        // Removes every character outside the set that isValidTagAndAlias accepts, so "u-12 3"
        // becomes "u123" and any non-empty result passes that check.
        return userId == null ? null : userId.replaceAll("[^\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]", "");
    }

    /** 当前日期，默认格式 yyyy-MM-dd */
    public static String getCurrentDateString(String pattern) {
        // A null pattern falls back to yyyy-MM-dd. SimpleDateFormat uses the device's default time
        // zone.
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd" : pattern, Locale.CHINA).format(new Date());
    }

    /** 当前月日，如 5月12日 */
    public static String getMonthAndDay() {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date());
    }
}
