/*
 * Holds the key names under which values are saved to and read back from SharedPreferences.
 * Renaming any of these strings leaves data already saved under the old key unreadable by the new
 * code.
 */
package com.cyvevel.panto_cdcm.constant;

/**
 * SharedPreferences的键名class
 */
public class SharedPreferencesKey {


	/** 应用信息键名 */
	public static final String APP_INFO = "app_info";
	/** token键名 */
	public static final String TOKEN = "token";

	/** token过期时间 */
	public static final String TOKEN_AGING = "token_aging";



	/** 用户信息 */
	public static final String USER_INFO = "UserInfo";
	/** 用户名 */
	public static final String USER_NAME = "UserInfo_UserName";
	/** 密码 */
	public static final String PASS_WORD = "UserInfo_Password";
	/** 学校ID */
	public static final String SCHOOL_ID = "UserInfo_SchoolID";/** 用户ID */
	/**
	 * Each key string must stay distinct from every other key here, because two constants with the
	 * same text would read and overwrite one stored value.
	 */
	public static final String USER_ID = "UserInfo_UserID";
	/** 学校名称 */
	public static final String SCHOOL_NAME = "UserInfo_SchoolName";
	/** 用户角色 */
	public static final String USER_ROLE = "UserInfo_UserRole";
	/** 用户类型取值*/
	public static final String USER_PTYE = "UserInfo_userType";
	/** 用户角色集合 */
	public static final String USER_ROLES = "UserInfo_UserRoleS";
	/** 极光推送状态 */
	public static final String JPUSH_STATUS = "UserInfo_JPushStatus";
	/** 版本信息 */
	public static final String USER_VERSION_INFO = "UserInfo_VersionInfo";

	/** 版本号 */
	public static final String VERSION_CODE = "UserInfo_VersionCode";

	/** 登录账号 */
	public static final String ACCOUNT_NUMBER = "app_info_AccountNumber";

	/** 手势密码 */
	public static final String GESTURE_PASSWORD = "gesture_password";
}
