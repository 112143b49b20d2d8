/*
 * Shows a home screen with the school name, a date and weather panel and a grid of apps, each
 * filled from a server reply. onCreateView binds the views, sets the grid's click handler, then
 * starts the weather and app-list requests. The app list is requested again on every onResume, and
 * whenever the fragment becomes visible after its view was built. Each reply is parsed with Gson
 * into a ResultBase and is ignored if the bound views are null, as they are after onDestroyView
 * unbinds them. A tapped grid cell hands its HomeAppResult to AppStartUtils.startApp.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ProgramOneAdapter;
import com.cyvevel.panto_cdcm.base.BaseFragment;
import com.cyvevel.panto_cdcm.bean.ApplicationWeather;
import com.cyvevel.panto_cdcm.bean.HomeAppResult;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.cache.StaticCache;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.AppStartUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class ApplictionFragment extends BaseFragment {


    @BindView(R.id.rl_application)
    RelativeLayout rl_application;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_temperature)
    TextView tv_temperature;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    @BindView(R.id.Countdown)
    TextView Countdown;
    @BindView(R.id.iv_application_bg)
    ImageView iv_application_bg;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;

    /**
     * Rebuilt on each successful app-list reply; the grid's click listener reads it to map a
     * tapped position to its item.
     */
    private ProgramOneAdapter mPageOneAdapter;
    private ResultBase<HomeAppResult> mAppResult;
    private ResultBase<ApplicationWeather> mResultBase;
    /**
     * Set once the views are bound; setUserVisibleHint can be called before onCreateView, and this
     * flag keeps it from requesting data for views that don't exist yet.
     */
    private boolean isPrepared;
    Unbinder mBind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appliction, container, false);
        mBind = ButterKnife.bind(this, view);
        isPrepared = true;
        initTitle();
        getWeatherData();
        getProgramData();
        // Fake bold thickens the school name through its paint instead of a bold typeface.
        TextPaint paint = tvSchoolName.getPaint();
        paint.setFakeBoldText(true);
        tvSchoolName.setText(SharedPrefrenceUtil.getSchoolName(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the app list again each time the fragment resumes, so a changed list shows on
        // return.
        getProgramData();
    }

    //setUserVisibleHint()：对用户是否可见的感知 viewpager
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            getProgramData();
        }
    }

    @Override
    protected void requestDatas() {

    }


    private void initTitle() {
        tvSchoolName.setText(SharedPrefrenceUtil.getSchoolName(getActivity()));
        // The listener is set once but looks up the adapter at tap time, so it always uses the
        // adapter from the latest reply.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeAppResult item = mPageOneAdapter.getItem(position);
                AppStartUtils.startApp(getActivity(), item);
            }
        });
    }

    public void getProgramData() {
        Map<String, String> map = new HashMap<>();
        // The app list is requested per user, keyed by the stored user ID.
        map.put("userid", SharedPrefrenceUtil.getUserID(getActivity()));
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:7201/api/v1/app", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The grid is null when the view was destroyed (unbind nulls it), so a late reply
                // stops here before touching any view.
                if (gridview == null) {
                    return;
                }
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // HomeAppResult objects in data rather than plain maps.
                mAppResult = new Gson().fromJson(response, new TypeToken<ResultBase<HomeAppResult>>() {
                }.getType());
                if (mAppResult.isSuccess() && mAppResult.isNotNull()) {
                    // A new adapter per reply replaces the whole grid instead of merging with the
                    // old list.
                    mPageOneAdapter = new ProgramOneAdapter(getActivity(), mAppResult.data);
                    gridview.setAdapter(mPageOneAdapter);
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    public void getWeatherData() {
        Map<String, String> map = new HashMap<>();
        // Weather is looked up by the stored school ID.
        map.put("schoolID", SharedPrefrenceUtil.getSchoolID(getContext()));
        PantoInternetUtils.getRequest(getContext(), "http://203.0.113.10:7201/api/v1/app/school", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // tv_date stands in for all bound views here, since they are bound and cleared
                // together.
                if (tv_date == null) {
                    return;
                }
                mResultBase = new Gson().fromJson(response, new TypeToken<ResultBase<ApplicationWeather>>() {
                }.getType());
                if (mResultBase.isSuccess() && mResultBase.isNotNull()) {
                    // The items are appended to the shared StaticCache list rather than replacing
                    // its contents; this screen shows only the first one.
                    StaticCache.applicationWeather.addAll(mResultBase.data);
                    setData();
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * Fills the panel from the first weather item; it is called only after a successful, non-null
     * reply. Glide loads the image URL into the background view asynchronously.
     */
    protected void setData() {
        tv_date.setText(mResultBase.data.get(0).getDate());
        tv_temperature.setText(mResultBase.data.get(0).getTemperature());
        tv_weather.setText(mResultBase.data.get(0).getWeather());
        Countdown.setText(mResultBase.data.get(0).getCountdown());
        Glide.with(getContext()).load(mResultBase.data.get(0).getImg()).into(iv_application_bg);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the null checks in both reply callbacks
        // rely on.
        mBind.unbind();
    }
}
