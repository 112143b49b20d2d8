/*
 * Shows the user's notifications in a pull-to-refresh list, loaded from the server a page at a
 * time with an optional keyword filter. Every reload path empties msgList, resets pageIndex to 0
 * and calls getNoticList; these paths are first display, pull down, search, clearing the search, a
 * successful pin toggle and a NOTIFY_REFRESH broadcast. Pull up only advances pageIndex.
 * MessageData then either builds the adapter from the response, when msgList is null or empty, or
 * appends the page. Row buttons in the adapter call onDelete, onTop and onDetails, and a broadcast
 * receiver stays registered while the view exists.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.ConventionalNoticeActivity;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.adapter.MessageListAdapter;
import com.cyvevel.panto_cdcm.base.BaseFragment;
import com.cyvevel.panto_cdcm.bean.MessageListResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.AppStartUtils;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.EtSearchView;

import java.util.HashMap;
import java.util.List;

/**
 * 通知
 */
public class NoticeFragment extends BaseFragment implements MessageListAdapter.OnClickButton, EtSearchView.OnSearchClickListener {
    /**
     * Kept across onCreateView calls so the layout is inflated only once, though binding and setup
     * repeat each time.
     */
    private View view;
    /**
     * 消息内容列表
     */
    private List<MessageListResult> msgList;
    /**
     * Zero-based page number sent as PageIndex; pull up increments it and every reload resets it
     * to 0.
     */
    private int pageIndex = 0;
    /**
     * 每页条数
     */
    private int pageSize = 20;
    private MessageListAdapter adapter;
    /**
     * 搜索框
     */
    @BindView(R.id.ets_search)
    EtSearchView mSearch;
    /**
     * 关键字
     */
    private String keyword;
    Unbinder unbinder;
    /**
     * 消息列表
     */
    @BindView(R.id.lv_message_list)
    PullToRefreshListView lvMessageList;
    /**
     * Broadcast action that triggers a full reload through PantoReceiver.
     */
    public static final String NOTIFY_REFRESH = "com.cyvevel.message.notify";
    /**
     * Null while not registered; register and onDestroyView test it to avoid registering or
     * unregistering twice.
     */
    private PantoReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_notice, container, false);
        }
        // Binding must come before initView, which uses mSearch and lvMessageList.
        unbinder = ButterKnife.bind(this, view);
        initView();
        register();
        return view;
    }

    private void initView() {
        mSearch.setOnSearchListener(this);
        mSearch.setTextGone(true);
        mSearch.setSearchText("搜索通知");
        // BOTH enables pull down, which reloads from page 0, and pull up, which fetches the next
        // page.
        lvMessageList.setMode(PullToRefreshBase.Mode.BOTH);
        lvMessageList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing first makes MessageData treat the reply as a fresh list. For example,
                // with 40 rows loaded, the list empties, PageIndex 0 is requested and its rows
                // replace the old ones.
                if (CommonUtil.isNotEmpty(msgList)) {
                    msgList.clear();
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 0;
                getNoticList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after pages 0 and 1 the request asks for page 2, and its rows are
                // appended; an empty page shows "no more data" instead.
                pageIndex += 1;
                getNoticList();
            }
        });
        if (CommonUtil.isNotEmpty(msgList)) {
            msgList.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 0;
        getNoticList();
    }

    @Override
    protected void requestDatas() {

    }

    /**
     * 获取通知列表
     */
    protected void getNoticList() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", SharedPrefrenceUtil.getUserID(getActivity()));
        // A null or empty keyword leaves the parameter out entirely rather than sending it blank.
        if (CommonUtil.isNotEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // Sent as strings because the map holds strings; PageIndex "2" with PageSize "20" asks for
        // rows 41 to 60.
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", pageSize + "");

        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:7201/api/v1/message/notification", map, new MessageData());
    }

    @Override
    public void onDelete(final int position) {
        HashMap<String, String> map = new HashMap<String, String>();
        // position indexes the adapter's items, and the same position is removed from msgList on
        // success.
        map.put("Id", adapter.getItem(position).getId());
        PantoInternetUtils.postRequest(getActivity(), "http://203.0.113.10:7201/api/v1/message/NotificationrMarkDelete",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The row is removed locally on any successful reply without inspecting
                        // the response body.
                        msgList.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String response) {
                        if (getActivity() == null) {
                            return;
                        }
                        ((HomeActivity) getActivity()).showShortSnack("网络连接错误");
                    }
                });
    }

    @Override
    public void onTop(final int position) {
        int isTop = adapter.getItem(position).getIsTop();
        // Toggles the pin: isTop 1 sends Status 0, and any other value sends Status 1.
        int state = 1 == isTop ? 0 : 1;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Id", adapter.getItem(position).getId());
        map.put("Status", state + "");
        PantoInternetUtils.postRequest(getActivity(), "http://203.0.113.10:7201/api/v1/message/NotificationrMarkTop",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // lvMessageList is null after unbind, so a late reply is dropped.
                        // Otherwise the list is reloaded from page 0 to show the server's new
                        // order.
                        if (lvMessageList == null) {
                            return;
                        }
                        if (CommonUtil.isNotEmpty(msgList)) {
                            msgList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        pageIndex = 0;
                        getNoticList();
                    }

                    @Override
                    public void onError(String response) {
                        if (getActivity() == null) {
                            return;
                        }
                        ((HomeActivity) getActivity()).showShortSnack("网络连接错误");
                    }
                });
    }

    @Override
    public void onDetails(final int position) {
        // Both types mark an unread item (status 0) as read locally before opening it; types other
        // than 1 and 2 do nothing.
        MessageListResult result = adapter.getItem(position);
        if (1 == result.getType()) {//消息类型 1:通知详情，如文字消息 2:H5详情，如网址地址
            if (result.getStatus() == 0) {
                result.setStatus(1);
                adapter.notifyDataSetChanged();
            }
            Intent intent = new Intent(getActivity(), ConventionalNoticeActivity.class);
            // Passing the item as an extra requires MessageListResult to be Serializable or
            // Parcelable.
            intent.putExtra("content", result);
            startActivity(intent);
        } else if (2 == result.getType()) {
            if (result.getStatus() == 0) {
                result.setStatus(1);
                adapter.notifyDataSetChanged();
            }
            AppStartUtils.startH5Activity(getActivity(), AppStartUtils.urlStitching(getActivity(), result.getUrl()));
            // Only type 2 sends the read receipt from here.
            sendNoticeMark(getActivity(), result.getId());
        }
    }

    @Override
    public void setOnSearchClick(String keyword) {

    }

    @Override
    public void setOnInputSearchClick(String keyword) {
        // Stored so later pages loaded by pull up keep the same filter.
        this.keyword = keyword;
        if (CommonUtil.isNotEmpty(msgList)) {
            msgList.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 0;
        getNoticList();
    }

    @Override
    public void setOnIvClick(String keyword) {
        // Dropping the keyword makes the reload return unfiltered notifications.
        this.keyword = null;
        if (CommonUtil.isNotEmpty(msgList)) {
            msgList.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 0;
        getNoticList();
    }

    @Override
    public void setEditTextSearchClick(String keyword) {

    }

    /**
     * Handles the reply to every notification list request, whether it is a reload or a next page.
     */
    class MessageData implements PantoOkCallBack {
        @Override
        public void onSuccess(String response) {
            // The list view is null after unbind, so replies arriving after the view is gone are
            // ignored.
            if (lvMessageList == null) {
                return;
            }
            ResultBase<MessageListResult> msgBase = new Gson().fromJson(response, new TypeToken<ResultBase<MessageListResult>>() {
            }.getType());
            if (msgBase.isSuccess()) {
                List<MessageListResult> messages = msgBase.data;
                if (msgBase.isNotNull()) {
                    // When msgList is null or empty, the reply becomes the list, a new adapter is
                    // attached and this fragment receives its row buttons.
                    if (CommonUtil.isNullOrEmpty(msgList)) {
                        msgList = messages;
                        adapter = new MessageListAdapter(getActivity(), msgList);
                        lvMessageList.setAdapter(adapter);
                        adapter.setOnClickButton(NoticeFragment.this);
                    } else {
                        if (messages.size() == 0) {
                            ((HomeActivity) getActivity()).showShortSnack("没有更多数据了");
                        } else {
                            msgList.addAll(messages);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (-1 == msgBase.code) {
                ((HomeActivity) getActivity()).showShortSnack(msgBase.msg);
                // Code -1 shows the server message and zeroes the stored token aging value.
                SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
            } else {
                ((HomeActivity) getActivity()).showShortSnack(msgBase.msg);
            }
            // Reached on every path past the null check, so the refresh indicator stops whatever
            // the outcome.
            lvMessageList.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            if (lvMessageList == null) {
                return;
            }
            lvMessageList.onRefreshComplete();
            // Redraws whatever is already listed, if an adapter exists.
            if (CommonUtil.isNotEmpty(adapter)) {
                adapter.notifyDataSetChanged();
            }
            ((HomeActivity) getActivity()).showShortSnack("网络连接错误");
        }
    }

    /**
     * 通知回执
     *
     * @param id 通知ID
     */
    public void sendNoticeMark(final Context context, String id) {
        // Fire-and-forget: both callbacks ignore the reply. It uses the passed context rather than
        // getActivity.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(context));
        map.put("Id", id);
        PantoInternetUtils.postRequest(context, "http://203.0.113.10:7201/api/v1/message/notificationrmarkread", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    /**
     * 注册消息监听
     */
    public void register() {
        // Registers only once per view lifetime, on the activity rather than the fragment.
        if (CommonUtil.isNullOrEmpty(receiver)) {
            receiver = new PantoReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(NOTIFY_REFRESH);
            filter.setPriority(1000);
            getActivity().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the network callbacks check to drop late replies.
        unbinder.unbind();
        if (CommonUtil.isNotEmpty(receiver)) {
            // Unregistered from the same activity it was registered on, then nulled so register
            // can add it again for a new view.
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    class PantoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reset-and-reload sequence as pull down, so the list starts again at page 0.
            if (CommonUtil.isNotEmpty(msgList)) {
                msgList.clear();
                adapter.notifyDataSetChanged();
            }
            pageIndex = 0;
            getNoticList();
        }
    }
}
