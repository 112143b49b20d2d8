/*
 * Hosts two tabs in a FragmentTabHost: notifications, shown by NoticeFragment, and chat
 * conversations from the IM kit. The custom tab headers are recoloured when the selection changes.
 * Tabs, the one-key-read button and the connection listener are wired up only when the IM kit
 * singleton already returns a kit. A disconnect with code -3 offers a re-login, and reLogin wipes
 * local data and push registration before opening the login screen. One-key read asks the server
 * to mark everything read and, on success, broadcasts NOTIFY_REFRESH so the notification tab
 * reloads.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.LoginActivity;
import com.cyvevel.panto_cdcm.base.BaseFragment;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.constant.SharedPreferencesKey;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.DataCleanManager;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Set;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {
    private View view;
    private TextView notice;
    private TextView msg;
    /**
     * 一键已读
     */
    private TextView tvOneKey;
    /**
     * TabHost
     */
    private FragmentTabHost mTabHost;
    /**
     * Null when no IM kit is available; initView, addConnectionListener and onDestroyView all
     * check it before use.
     */
    private YWIMKit mIMKit;
    /**
     * Kept so onDestroyView removes the same listener instance that was added.
     */
    private IYWConnectionListener mConnectionListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With ADJUST_PAN the window pans rather than resizes when the soft keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view = inflater.inflate(R.layout.fragment_message, container, false);
        initView();
        // Must run after initView, because the listener is attached only if initView obtained a
        // kit.
        addConnectionListener();
        return view;
    }

    private void initView() {
        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        if (mIMKit != null) {
            Bundle fragmentBundle = new Bundle();
            // Both tabs receive this same bundle, which carries the IM user context under the key
            // "user_context".
            fragmentBundle.putSerializable("user_context", mIMKit.getUserContext());

            mTabHost = (FragmentTabHost) view.findViewById(android.R.id.tabhost);
            // Tab content goes into container R.id.fragment and is managed by the child fragment
            // manager, so the tab fragments live inside this fragment.
            mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.fragment);

            // Besides building the header, getIndicatorView stores its TextViews in fields; the
            // tab id string here is what changeTab later compares against.
            View view = getIndicatorView("通知");
            mTabHost.addTab(mTabHost.newTabSpec("通知").setIndicator(view), NoticeFragment.class, fragmentBundle);

            view = getIndicatorView("消息");
            mTabHost.addTab(mTabHost.newTabSpec("消息").setIndicator(view), mIMKit.
                    getConversationFragmentClass(), fragmentBundle);

            mTabHost.setOnTabChangedListener(listener);
            // Called by hand to colour the headers for the initially shown notification tab. It
            // reads notice and msg, so both indicator views must already be inflated before this
            // line.
            listener.onTabChanged("通知");

            // tvOneKey comes from the message tab's header, so it is set only after the second
            // getIndicatorView call above.
            tvOneKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKeyRead();
                }
            });
        }
    }

    @Override
    protected void requestDatas() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mIMKit != null) {
            // Mirrors the condition in addConnectionListener, so removal happens only where an add
            // did.
            mIMKit.getIMCore().removeConnectionListener(mConnectionListener);
        }
    }

    /**
     * Tab ids other than the two titles leave the headers unchanged.
     */
    TabHost.OnTabChangeListener listener = new TabHost.OnTabChangeListener() {

        @Override
        public void onTabChanged(String tabId) {
            if ("消息".equals(tabId)) {
                changeTab(tabId);
            } else if ("通知".equals(tabId)) {
                changeTab(tabId);
            }
        }

        // The selected tab gets blue text on a white shape and the other gets white text on a blue
        // shape; the left and right shapes match each header's side.
        private void changeTab(String tab) {
            if ("消息".equals(tab)) {
                msg.setTextColor(getActivity().getResources().getColor(R.color.text_color_blue));
                msg.setBackgroundResource(R.drawable.shape_message_title_right_white);
                notice.setTextColor(getActivity().getResources().getColor(R.color.white));
                notice.setBackgroundResource(R.drawable.shape_message_title_left_blue);
            } else if ("通知".equals(tab)) {
                notice.setTextColor(getActivity().getResources().getColor(R.color.text_color_blue));
                notice.setBackgroundResource(R.drawable.shape_message_title_left_white);
                msg.setTextColor(getActivity().getResources().getColor(R.color.white));
                msg.setBackgroundResource(R.drawable.shape_message_title_right_blue);
            }
        }
    };

    /**
     * Returns null for any text other than the two titles, and reassigns the header TextView
     * fields on each call as a side effect.
     */
    public View getIndicatorView(String text) {
        View view = null;
        if (text.equals("消息")) {
            view = View.inflate(getActivity(), R.layout.message_tab_item, null);
            msg = (TextView) view.findViewById(R.id.tv_message_msg);
            tvOneKey = (TextView) view.findViewById(R.id.tv_one_key);
        } else if (text.equals("通知")) {
            view = View.inflate(getActivity(), R.layout.notice_tab_item, null);
            notice = (TextView) view.findViewById(R.id.tv_message_notice);
        }
        return view;
    }

    private void addConnectionListener() {
        mConnectionListener = new IYWConnectionListener() {

            @Override
            public void onReConnecting() {
            }

            @Override
            public void onReConnected() {
            }

            @Override
            public void onDisconnect(int code, String info) {
                // Reconnect callbacks and any other disconnect code do nothing.
                if (code == -3) {//百川登录异常下线
                    new CircleDialog.Builder(getActivity())
                            .setText("您的账号在另外一台设备登录")
                            .setNegative("取消", null)
                            .setPositive("重新登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reLogin();
                                }
                            })
                            .show();
                }
            }
        };
        if (mIMKit != null) {
            mIMKit.getIMCore().addConnectionListener(mConnectionListener);
        }
    }

    /**
     * 重新登录：清除用户数据、停止推送后打开登录页
     */
    public void reLogin() {
        // Local data and the user-info preferences are cleared and push is stopped. Auto-login is
        // then set to idle before the login screen opens; the current activity is not finished
        // here.
        DataCleanManager.cleanApplicationData(getActivity());
        getActivity().getSharedPreferences(SharedPreferencesKey.USER_INFO, Context.MODE_PRIVATE).edit().clear().commit();
        exitJPush();
        LoginSampleHelper.getInstance().setAutoLoginState(YWLoginState.idle);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
    }

    private void exitJPush() {
        // Sets an empty alias and null tags, and the callback ignores the result.
        JPushInterface.setAliasAndTags(getActivity().getApplicationContext(), "", null, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        SharedPrefrenceUtil.saveStatus(getActivity(), false);
        // Push is stopped only after the alias is reset and the saved status is set to false.
        JPushInterface.stopPush(getActivity().getApplicationContext());
    }

    /**
     * 一键已读
     */
    public void onKeyRead() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Only the user id is sent; the server decides which messages are marked.
        map.put("userId", SharedPrefrenceUtil.getUserID(getActivity()));

        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:7201/api/v1/message/OnekeyRead",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The response can arrive after the fragment is detached, when getActivity
                        // returns null.
                        if (getActivity() == null) {
                            return;
                        }
                        ResultBase msgBase = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                        }.getType());
                        // On success, NOTIFY_REFRESH makes NoticeFragment's receiver reload its
                        // list, and the launcher badge is cleared. Code -1 zeroes the stored token
                        // aging value, other failures show the server message, and onError does
                        // nothing.
                        if (msgBase.isSuccess()) {
                            Intent intent = new Intent();
                            intent.setAction(NoticeFragment.NOTIFY_REFRESH);
                            getActivity().sendBroadcast(intent);
                            Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                            ShortcutBadger.removeCount(getActivity());
                            ((HomeActivity) getActivity()).setDisplayed(false);
                        } else if (-1 == msgBase.code) {
                            SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                        } else {
                            Toast.makeText(getActivity(), msgBase.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String response) {

                    }
                });
    }
}
