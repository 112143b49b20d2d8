/*
 * Checks the user's stored role list from SharedPrefrenceUtil against the given role ids.
 */
package com.cyvevel.panto_cdcm.utils;

import android.content.Context;

import java.util.List;

/***
 * 职责判断，看是否要做跳转动作
 */

public class RoleJudgeUtils {


    /**
     * @param context
     * @param one 角色
     * @return 是否拥有该权限
     */
    public static boolean roleOne(Context context, Integer one) {
        List<Integer> roleList = SharedPrefrenceUtil.getRoles(context);
        return roleList.contains(one);
    }

    /**
     * True only when the list holds both ids. For example, roles [3, 6] pass roleTwo(3, 6), but
     * [3] alone does not.
     */
    public static boolean roleTwo(Context context, Integer one, Integer two) {
        List<Integer> roleList = SharedPrefrenceUtil.getRoles(context);
        return roleList.contains(one) && roleList.contains(two);
    }

}
