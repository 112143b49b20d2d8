/*
 * Keeps one shared helper holding a YWIMKit and sends OpenIM logins through it. setIMKit must run
 * first; login_Sample builds a login parameter from the user ID and password and passes the
 * caller's callback to the kit's login service.
 */
package com.cyvevel.openIM.openIMUtils;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginState;

/**
 * 阿里OpenIM登录帮助类
 */
public class LoginSampleHelper {
    /** OpenIM的AppKey */
    public static String APP_KEY = "YOUR_OPENIM_APP_KEY";

    private static final LoginSampleHelper INSTANCE = new LoginSampleHelper();
    private YWIMKit mIMKit;

    public static LoginSampleHelper getInstance() {
        return INSTANCE;
    }

    public void setIMKit(YWIMKit imKit) {
        mIMKit = imKit;
    }

    public YWIMKit getIMKit() {
        return mIMKit;
    }

    /** 自动登录状态：OpenIM自己管理，这里不另存 */
    public void setAutoLoginState(YWLoginState state) {
    }

    /** 登录OpenIM */
    public void login_Sample(String userId, String password, String appKey, IWxCallback callback) {
        // Fails with NullPointerException if no kit was stored.
        mIMKit.getLoginService().login(YWLoginParam.createLoginParam(userId, password), callback);
    }
}
