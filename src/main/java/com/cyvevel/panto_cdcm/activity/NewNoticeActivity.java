/*
 * Shows the detail of one notification and keeps the launcher icon's unread count in step with it.
 * Each resume runs a chain of three requests, each started only from the previous one's success
 * callback: getData fetches the detail for the target id in the intent's BadgeBean and fills the
 * title, time and HTML body; sendNoticeMark marks it read; and getDisplayed reads the unread total
 * and sets or clears the icon badge. A response code of -1 on either GET resets the saved token
 * aging to 0. The WebView also exposes a JavaScript bridge that opens attachments, downloading
 * them first with a progress dialog if they are not already in Constant.WEB_DOWN_PATH.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.BadgeBean;
import com.cyvevel.panto_cdcm.bean.MessageListResult;
import com.cyvevel.panto_cdcm.bean.MessageNumBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.FileType;

import java.io.File;
import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.OkHttpClient;

public class NewNoticeActivity extends BaseActivity {

    private static final String TAG = "ConventionalNoticeActivity";
    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @BindView(R.id.wb_content)
    WebView mWeb;

    @BindView(R.id.tv_message_notice_title)
    TextView tvMessageNoticeTitle;
    @BindView(R.id.tv_message_notice_time)
    TextView tvMessageNoticeTime;
    @BindView(R.id.tv_detail)
    TextView mDetail;

    /**
     * Download dialog builder created in onStart and then reused by the progress, error and finish
     * callbacks of the same download.
     */
    private CircleDialog.Builder builder;


    /**
     * Comes from the "badgeBean" intent extra; its target is the notification id sent to both the
     * detail and the mark-read requests.
     */
    private BadgeBean badgeBean;

    /**
     * Stays null until a detail response with data arrives, which is why onClick checks it before
     * using the URL.
     */
    private MessageListResult messageResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //左右滑出
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_notice);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because mWeb is only assigned by the binding.
        initWebView();

        badgeBean = (BadgeBean) getIntent().getSerializableExtra("badgeBean");
        initData();
        initTitle();
    }

    private void initData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so the detail, read mark and badge
        // are refreshed each time the screen returns.
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // The Id parameter is left out when the target is empty, but sendNoticeMark puts it in
        // unconditionally.
        if (CommonUtil.isNotEmpty(badgeBean.getTarget())) {
            map.put("Id", badgeBean.getTarget());
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/message/NotificationrDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MessageListResult> resultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<MessageListResult>>() {
                }.getType());
                if (resultObjBase.isSuccess()) {
                    if (resultObjBase.isNotNull()) {
                        messageResult = resultObjBase.data;
                        setData();
                    }
                    // Runs on any successful response, even one with no data, so the read mark and
                    // badge refresh still happen when nothing is displayed.
                    sendNoticeMark();
                } else {
                    if (-1 == resultObjBase.code) {
                        // A code of -1 stores 0 as the token aging, and nothing else is done for
                        // that failure.
                        SharedPrefrenceUtil.saveTokenAging(NewNoticeActivity.this, 0);
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    private void sendNoticeMark() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("Id", badgeBean.getTarget());
        PantoInternetUtils.postRequest(this, "http://203.0.113.10:7201/api/v1/message/notificationrmarkread", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
              getDisplayed();
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    private void getDisplayed() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/message/UnReadNumber", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MessageNumBean> messageBeanResultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<MessageNumBean>>() {
                }.getType());
                if (messageBeanResultObjBase.isSuccess()) {
                    if (messageBeanResultObjBase.isNotNull()) {
                        // A count of 5 shows 5 on the launcher icon, while 0 or less removes the
                        // badge entirely.
                        if (messageBeanResultObjBase.data.getNumber() > 0) {
                            ShortcutBadger.applyCount(NewNoticeActivity.this, messageBeanResultObjBase.data.getNumber());
                        } else {
                            ShortcutBadger.removeCount(NewNoticeActivity.this);
                        }
                    }
                } else {
                    if (-1 == messageBeanResultObjBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(NewNoticeActivity.this, 0);
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    public void initTitle() {
        Drawable left = getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set here
        // to the drawable's minimum size.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(left, null, null, null);
        tvTitleBarTitle.setTextColor(Color.WHITE);
        tvTitleBarBack.setTextSize(40);
    }


    private void initWebView() {
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setBlockNetworkImage(false);
        mWeb.getSettings().supportMultipleWindows();
        mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, compatibility mode lets a secure page load some insecure
            // subresources, such as images.
            mWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时停止加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 点击链接时交给外部应用打开，其他情况在当前WebView内加载
                WebView.HitTestResult hit = view.getHitTestResult();
                // A tapped link or linked image is sent out as an ACTION_VIEW intent, and other
                // navigations, such as redirects, load in this WebView; returning true in every
                // branch stops the WebView from loading the URL itself as well.
                if (hit != null) {
                    int hitType = hit.getType();
                    if (hitType == WebView.HitTestResult.SRC_ANCHOR_TYPE || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Registered under the name "downFile", so page script calls downFile(url, name) on that
        // object.
        mWeb.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void downFile(final String fileUrl, final String fileName) {
                // Bridge methods are called on a WebView background thread, so the work is posted
                // to the UI thread, where the dialog and startActivity can run.
                mWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(Constant.WEB_DOWN_PATH + getFileName(fileUrl));
                        // An existing file with the same name is opened without any network call,
                        // so two URLs ending in the same file name share one cached copy.
                        if (file.exists()) {
                            show(file);
                        } else {
                            // Tagging the request with the activity lets the dialog's cancel
                            // button stop it through OkGo.cancelTag.
                            OkGo.<File>get(fileUrl).tag(NewNoticeActivity.this).
                                    execute(new FileCallback(Constant.WEB_DOWN_PATH, getFileName(fileUrl)) {


                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            //下载完成后打开文件
                                            show(response.body());
                                        }

                                        //该方法在主线程执行,可以更新UI
                                        @Override
                                        public void onStart(Request<File, ? extends Request> request) {
                                            builder = new CircleDialog.Builder(NewNoticeActivity.this);
                                            builder.setCancelable(false);
                                            builder.setCanceledOnTouchOutside(true);
                                            builder.setTitle(fileName);
                                            builder.setProgressText("正在下载");
                                            builder.setNegative("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    OkHttpClient okHttpClient = OkGo.getInstance().getOkHttpClient();
                                                    // Cancels every OkGo request tagged with this
                                                    // activity, then deletes the partly written file so
                                                    // the exists check does not later open it as
                                                    // complete.
                                                    OkGo.cancelTag(okHttpClient, NewNoticeActivity.this);
                                                    File file = new File(Constant.WEB_DOWN_PATH + getFileName(fileUrl));
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }

                                                }
                                            });
                                            builder.show();
                                        }

                                        @Override
                                        public void onFinish() {
                                            builder.create().dismiss();
                                        }


                                        @Override
                                        public void onError(Response<File> response) {
                                            // The dialog text is changed to a failure message, and
                                            // onFinish still runs afterwards to dismiss the
                                            // dialog.
                                            builder.setProgressText("下载失败").create();
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            // The total and current byte counts are both cast from
                                            // long to int before being handed to the dialog's
                                            // progress bar.
                                            builder.setProgress((int) (progress.totalSize), (int) (progress.currentSize)).create();
                                        }
                                    });
                        }

                    }
                });
            }
        }, "downFile");
    }

    private void show(File file) {
        // Nothing is opened when the file is null or empty. FileType.openFile builds the intent,
        // and the read-permission flag lets the receiving app read it.
        if (!CommonUtil.isNullOrEmpty(file)) {
            Intent intent = FileType.openFile(NewNoticeActivity.this, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    /**
     * Takes the text after the last slash, treating backslashes as slashes: "dir\\sub\\a.pdf"
     * becomes "dir/sub/a.pdf", the last '/' is at index 7, and the result is "a.pdf". With no
     * slash, start is -1 and the whole string is returned.
     */
    public String getFileName(String pathandname) {
        int start = pathandname.replace("\\", "/").lastIndexOf('/');
        return pathandname.replace("\\", "/").substring(start + 1);
    }

    private void setData() {
        tvMessageNoticeTitle.setText(messageResult.getTitle());
        tvMessageNoticeTime.setText(messageResult.getDate());
        // The HTML body is loaded with a null base URL, so the page has no base URL for resolving
        // relative links.
        mWeb.loadDataWithBaseURL(null, messageResult.getContent(), "text/html", "utf-8", null);
        // The detail button is shown only when the notification carries a URL, which onClick then
        // passes to NewsActivity.
        if (CommonUtil.isNotEmpty(messageResult.getUrl())) {
            mDetail.setVisibility(View.VISIBLE);
        } else {
            mDetail.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends a broadcast with a fixed action when the screen is destroyed, so receivers
        // registered for that action can react after the notice has been viewed.
        Intent intent = new Intent();
        intent.setAction("com.cyvevel.message.notify");
        sendBroadcast(intent);
    }


    @OnClick({R.id.tv_title_bar_back, R.id.tv_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_back:
                finish();
                //左右滑出
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.tv_detail:
                // Tapping the button does nothing until a detail with a non-empty URL has been
                // loaded.
                if (CommonUtil.isNotEmpty(messageResult) && CommonUtil.isNotEmpty(messageResult.getUrl())) {
                    Intent intent = new Intent(this, NewsActivity.class);
                    intent.putExtra("url", messageResult.getUrl());
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }
}
