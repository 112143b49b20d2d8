// Stand-in for Alibaba OpenIM (Baichuan IM SDK, vendor download, not served; the real one needs
// native libraries, an app key and Alibaba's servers): login and logout succeed on the main looper,
// chatting opens a placeholder screen, the conversation list is an empty fragment.
package com.alibaba.mobileim;

import android.app.ActivityThread;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.ui.ChattingActivity;
import com.alibaba.mobileim.ui.ConversationFragment;

public class YWIMKit {
    private final UserContext userContext = new UserContext();
    private final YWIMCore imCore = new YWIMCore();
    private final IYWLoginService loginService = new IYWLoginService() {
        @Override
        public void login(YWLoginParam param, IWxCallback callback) {
            succeed(callback);
        }

        @Override
        public void logout(IWxCallback callback) {
            succeed(callback);
        }
    };

    private static void succeed(final IWxCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public YWIMCore getIMCore() {
        return imCore;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public Intent getChattingActivityIntent(String userId, String appKey) {
        Intent intent = new Intent(ActivityThread.currentApplication(), ChattingActivity.class);
        intent.putExtra(ChattingActivity.EXTRA_TARGET_ID, userId);
        return intent;
    }

    public Class<? extends Fragment> getConversationFragmentClass() {
        return ConversationFragment.class;
    }
}
