/*
 * Builds the home screen: a banner carousel, a grid of shortcut apps and a news list, each filled
 * by its own GET request. Every response callback returns early if its bound view is already null
 * and parses the JSON with Gson. On success with data it replaces the list and installs a new
 * adapter; code -1 resets the stored token age to 0 and shows a network error, and any other
 * failure shows the server message. The static hasLoadedOnce flag is reset when the view is
 * created and set by any parsed response; while it is set, requestDatas does not reload
 * everything. Shortcut apps are fetched more often than the rest: on every resume and whenever the
 * page becomes visible.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.ApplictionItemActivity;
import com.cyvevel.panto_cdcm.activity.CarouselNewsActivity;
import com.cyvevel.panto_cdcm.activity.HomeActivity;
import com.cyvevel.panto_cdcm.activity.NewsItemActivity;
import com.cyvevel.panto_cdcm.activity.PersonCenterActivity;
import com.cyvevel.panto_cdcm.adapter.HomeAppGridAdapter;
import com.cyvevel.panto_cdcm.adapter.HomeNewAdapter;
import com.cyvevel.panto_cdcm.base.BaseFragment;
import com.cyvevel.panto_cdcm.bean.BannerImgResult;
import com.cyvevel.panto_cdcm.bean.HomeAppResult;
import com.cyvevel.panto_cdcm.bean.HomeNewsListResult;
import com.cyvevel.panto_cdcm.bean.NewsResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.AppStartUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {
    private static final String TAG = "HomeFragment";
    /**
     * Request code for the full app list screen; onActivityResult accepts only results that carry
     * it.
     */
    private static final int RESPONSE = 1;
    @BindView(R.id.bn_home_banner)
    BGABanner bnHomeBanner;
    @BindView(R.id.gv_home_app)
    NoScrollGridView gvHomeApp;

    @BindView(R.id.tv_home_news)
    TextView tvHomeNews;
    @BindView(R.id.lv_home_news_list)
    NoScrollListview lvHomeNewsList;
    @BindView(R.id.iv_home_more)
    ImageView ivHomeMore;
    @BindView(R.id.rl_home_news_title)
    RelativeLayout rlHomeNewsTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    Unbinder unbinder;
    @BindView(R.id.bg_view_news)
    View bgViewNews;
    @BindView(R.id.lin)
    View lin;

    private HomeAppGridAdapter appAdapter;
    private HomeNewAdapter homeNewAdapter;

    /**
     * Banner entries from the slideshow response; setBannerData turns them into image paths and
     * the path-to-link map.
     */
    private List<BannerImgResult> data = new ArrayList<>();
    private List<HomeAppResult> appList = new ArrayList<>();

    private Context mContext;
    private String newsHomeUrl;
    private List<NewsResult> news;
    //是否已加载过数据
    public static boolean hasLoadedOnce = false;

    /**
     * Maps each banner image path to its link; it is rebuilt by setBannerData and read by
     * onBannerItemClick.
     */
    private HashMap<String, String> map;
    private View view;
    /**
     * Becomes true once the views are bound; it guards setUserVisibleHint and requestDatas, which
     * can run before onCreateView.
     */
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        isPrepared = true;
        // Reset so a recreated view counts as not loaded, even though the static flag may have
        // been set by an earlier instance.
        hasLoadedOnce = false;
        initTitleBar();
        initView();
        return view;
    }

    private void initTitleBar() {
        ivBack.setImageResource(R.mipmap.icon_home_avatar);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleBarTitle.getPaint().setFakeBoldText(true);
        tvTitleBarTitle.setText(SharedPrefrenceUtil.getSchoolName(getActivity()));
    }

    private void initView() {
        tvHomeNews.getPaint().setFakeBoldText(true);
        // 设置适配器
        bnHomeBanner.setAdapter(this);

        // 设置Item点击事件监听器
        bnHomeBanner.setDelegate(this);
        appAdapter = new HomeAppGridAdapter(mContext, appList);
        gvHomeApp.setAdapter(appAdapter);
        gvHomeApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to appList.size() lies one past the last app; with 4 apps that
                // is position 4. That cell opens the full app list and waits for a result, while
                // every other cell starts the app at its position. appList is read at click time,
                // so the listener follows the latest list assigned by the callbacks.
                if (position == appList.size()) {
                    Intent intent = new Intent(mContext, ApplictionItemActivity.class);
                    // The list is passed as a Serializable extra, so the list and its elements
                    // must be serializable at runtime.
                    intent.putExtra("appList", (Serializable) appList);
                    startActivityForResult(intent, RESPONSE);
                } else {
                    HomeAppResult item = appAdapter.getItem(position);
                    AppStartUtils.startApp(getActivity(), item);
                }
            }
        });

        // On first creation news is still null here; the news callback later builds a replacement
        // adapter.
        homeNewAdapter = new HomeNewAdapter(mContext, news);
        lvHomeNewsList.setAdapter(homeNewAdapter);
        lvHomeNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the link of the tapped news row from the adapter currently installed and
                // hands it to NewsItemActivity as the "url" extra.
                String url = homeNewAdapter.getItem(position).getUrl();
                Intent intent = new Intent(getActivity(), NewsItemActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // The requests start only after both adapters and listeners are in place.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the shortcut apps on each resume, regardless of hasLoadedOnce.
        initAppData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView; isPrepared holds the request back until mContext
        // and the views exist.
        if (isVisibleToUser && isPrepared) {
            //加载数据
            initAppData();
        }
    }

    private void initData() {
        initBannerData();
        initAppData();
        initNewsData();
    }

    private void initNewsData() {
        Map<String, String> map = new HashMap<>();
        map.put("schoolId", SharedPrefrenceUtil.getSchoolID(mContext));
        PantoInternetUtils.getRequest(mContext, "http://203.0.113.1:7201/api/v1/home/news", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // A response arriving after onDestroyView finds this field nulled by unbind and
                // stops before touching any view.
                if (lvHomeNewsList == null) {
                    return;
                }
                ResultObjBase<HomeNewsListResult<NewsResult>> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<HomeNewsListResult<NewsResult>>>() {
                }.getType());
                // A successful response without data changes nothing, so the previous list stays
                // on screen.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        newsHomeUrl = result.data.newsurl;
                        news = result.data.news;
                        // The more icon is made visible in the same step that sets newsHomeUrl,
                        // which onViewClicked passes on.
                        ivHomeMore.setVisibility(View.VISIBLE);
                        homeNewAdapter = new HomeNewAdapter(mContext, news);
                        lvHomeNewsList.setAdapter(homeNewAdapter);
                    }
                } else if (-1 == result.code) {
                    // Code -1 stores 0 as the token age. The cast of getContext requires the host
                    // activity to be a HomeActivity.
                    SharedPrefrenceUtil.saveTokenAging(getContext(), 0L);
                    ((HomeActivity) getContext()).showShortSnack("网络连接错误");
                } else {
                    ((HomeActivity) getContext()).showShortSnack(result.msg);
                }
                // Set for every parsed response, failure codes included, but not in onError; so
                // only a transport error leaves requestDatas free to retry.
                hasLoadedOnce = true;
            }

            @Override
            public void onError(String response) {
                // Checks the context rather than a view, since showing the snack needs only the
                // host activity.
                if (getContext() == null) {
                    return;
                }
                ((HomeActivity) getContext()).showShortSnack("网络连接错误");
            }
        });
    }

    private void initAppData() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(mContext));
        PantoInternetUtils.getRequest(mContext, "http://203.0.113.1:7201/api/v1/home/shortcutapp", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                if (gvHomeApp == null) {
                    return;
                }
                ResultBase<HomeAppResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<HomeAppResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        // The list object is replaced rather than refilled, which is why a new
                        // adapter is created; the grid's click listener reads the field and
                        // follows along.
                        appList = result.data;
                        appAdapter = new HomeAppGridAdapter(mContext, appList);
                        gvHomeApp.setAdapter(appAdapter);
                    }
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(getContext(), 0L);
                    ((HomeActivity) getContext()).showShortSnack("网络连接错误");
                } else {
                    ((HomeActivity) getContext()).showShortSnack(result.msg);
                }
                // A parsed app response also marks the page as loaded, even if the banner or news
                // requests have not answered yet.
                hasLoadedOnce = true;
            }

            @Override
            public void onError(String response) {
                if (getContext() == null) {
                    return;
                }
                ((HomeActivity) getContext()).showShortSnack("网络连接错误");
            }
        });
    }

    private void initBannerData() {
        Map<String, String> map = new HashMap<>();
        map.put("schoolId", SharedPrefrenceUtil.getSchoolID(mContext));
        PantoInternetUtils.getRequest(mContext, "http://203.0.113.1:7201/api/v1/home/slideshow", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                if (bnHomeBanner == null) {
                    return;
                }
                ResultBase<BannerImgResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<BannerImgResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        // The fetched entries replace data before setBannerData rebuilds the
                        // banner models and the link map from them.
                        data = result.data;
                        setBannerData();
                    }
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(getContext(), 0L);
                    ((HomeActivity) getContext()).showShortSnack("网络连接错误");
                } else {
                    ((HomeActivity) getContext()).showShortSnack(result.msg);
                }
                hasLoadedOnce = true;
            }

            @Override
            public void onError(String response) {
                if (getContext() == null) {
                    return;
                }
                ((HomeActivity) getContext()).showShortSnack("网络连接错误");
            }
        });
    }

    @Override
    protected void requestDatas() {
        // Runs only when the view is prepared and the inherited isVisible flag is true, and
        // reloads all three sections only while no response has been parsed.
        if (isPrepared && isVisible) {
            //加载数据
            if (!hasLoadedOnce) {
                initData();
            }
        }
    }

    public void setBannerData() {
        ArrayList<String> strings = new ArrayList<>();
        map = new HashMap<>();
        // Keys are image paths, so two entries with the same path keep the later link; entries
        // (a.png, L1) and (a.png, L2) show a.png twice, but both slides open L2.
        for (BannerImgResult bannerImgResult : data) {
            String imgPath = bannerImgResult.getImgPath();
            String imgUrl = bannerImgResult.getImgUrl();
            strings.add(imgPath);
            map.put(imgPath, imgUrl);
        }
        // The image paths become the banner models that fillBannerItem and onBannerItemClick
        // receive.
        bnHomeBanner.setData(strings, null);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // dontAnimate skips Glide's fade-in, and centerCrop fills the item view, cropping whatever
        // overflows.
        Glide.with(this).load(model).dontAnimate().centerCrop().into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // model is the image path, so the lookup yields that slide's link; a path missing from the
        // map gives a null extra.
        String s = map.get(model);
        Intent intent = new Intent(getActivity(), CarouselNewsActivity.class);
        intent.putExtra("bannerNew", s);
        startActivity(intent);
    }

    // 接收返回的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result from the full app list request with exactly this result code replaces the
        // grid, using the list in its "app" extra.
        if (requestCode == RESPONSE && resultCode == 15728931) {
            appList = (List<HomeAppResult>) data.getSerializableExtra("app");
            appAdapter = new HomeAppGridAdapter(mContext, appList);
            gvHomeApp.setAdapter(appAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the response callbacks test for before
        // touching them.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_home_more, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_more:
                // newsHomeUrl comes from the news response and is passed through
                // AppStartUtils.urlStitching before startH5Activity opens it.
                AppStartUtils.startH5Activity(getActivity(), AppStartUtils.urlStitching(getActivity(), newsHomeUrl));
                break;
            case R.id.iv_back:
                // The avatar that initTitleBar puts in the back-button slot opens the personal
                // center instead of going back.
                Intent intent = new Intent(getActivity(), PersonCenterActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
