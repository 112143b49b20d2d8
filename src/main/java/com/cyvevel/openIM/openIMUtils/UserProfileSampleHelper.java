package com.cyvevel.openIM.openIMUtils;

/**
 * OpenIM用户资料帮助类
 */
public class UserProfileSampleHelper {

    /** 初始化用户资料回调：聊天界面的用户名和头像取自OpenIM自己的资料，这里不另设 */
    public static void initProfileCallback() {
    }
}
