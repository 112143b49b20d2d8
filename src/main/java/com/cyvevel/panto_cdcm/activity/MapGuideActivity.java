/*
 * Shows a Baidu map with the user's live location, loads a list of steps with coordinates from a
 * server, marks every step on the map, and plans a walking route to the current step while showing
 * a progress hint. Location fixes drive the flow. The first fix centers the map and calls getData.
 * A successful getData adds markers, records the state-1 step in bean and sets isOK. Later fixes
 * call SearchButtonProcess while isOK holds, which requests a route and refreshes the hint. A
 * successful route result draws the route and clears isOK, so planning stops.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.MapInfoBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.utils.WalkingRouteOverlay;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地图导览
 */

public class MapGuideActivity extends BaseActivity implements IPantoTopBarClickListener, BDLocationListener, OnGetRoutePlanResultListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_guide_info)
    TextView tvGuideInfo;
    @BindView(R.id.bmapView)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    private MyLocationData locData;
    /**
     * Coordinates of the latest fix, used as the route start in SearchButtonProcess.
     */
    private double mCurrentLat, mCurrentLon;
    private float mCurrentAccracy;
    /**
     * True until the first location fix arrives; only that fix centers the map and loads the step
     * data.
     */
    private boolean isFirstLoc = true;

    private LocationClient mLocClient;//定位客户端
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private RoutePlanSearch mSearch;

    /**
     * Null until getData succeeds; SearchButtonProcess reads it, and that only runs after isOK has
     * been set, which happens after this list is filled.
     */
    private List<MapInfoBean> mapInfo;
    /**
     * Set when step data arrives and cleared once a route is drawn or no current step exists;
     * while true, each location fix triggers route planning.
     */
    private boolean isOK;//是否开始路线规划

    /**
     * Last step in mapInfo with state 1, set by addPoints; stays null when no step has that state.
     */
    MapInfoBean bean;//最新的环节内容
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized before setContentView because the layout inflates the
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map_guide);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {


        topBar.setonTopBarClickListener(this);

        initBaiduMap();
    }

    private void initBaiduMap() {

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //初始化定位客户端
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);//注册监听函数
        //设置定位属性
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");//设置坐标
        // Requests a fix about every 1000 ms, so onReceiveLocation and any pending route planning
        // repeat at that pace.
        option.setScanSpan(1000);//设置更新间隔
        mLocClient.setLocOption(option);
        //开启定位
        mLocClient.start();
        //初始化路线规划
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the location updates and the route search before destroying the map view, so no
        // later callback draws on a destroyed map.
        super.onDestroy();
        //停止定位
        mLocClient.stop();
        //销毁规划路线模块
        mSearch.destroy();
        // activity 销毁时同时销毁地图控件
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must follow the activity lifecycle, so resume and pause are forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen at once when called and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Opens the online help screen when called and returns no listener.
        startActivity(new Intent(this, HelpOnLineActivity.class));
        return null;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // map view 销毁后不在处理新接收的位置
        if (location == null || mMapView == null)
            return;
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        // The radius is overwritten with 30 before it is read, so the accuracy circle is always
        // drawn with a radius of 30 m.
        location.setRadius(30.0f);
        mCurrentAccracy = location.getRadius();
        locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        // First fix only: center on it at zoom 14, then fetch the steps; later fixes skip this
        // branch.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(14.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //获取数据
            getData();
        } else {
            // Route planning runs on each fix until isOK is cleared, here or in
            // onGetWalkingRouteResult.
            if (isOK) {
                if (CommonUtil.isNotEmpty(bean)) {
                    //开始路线规划前判断 完成状态
                    SearchButtonProcess();
                } else {
                    // With no current step, isOK is cleared first so this runs once;
                    // SearchButtonProcess then skips the route and only updates the hint.
                    isOK = false;
                    SearchButtonProcess();
                }
            }
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A failed search returns without clearing isOK, so the next location fix requests the
        // route again.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
        // Clicks on route markers go to this overlay.
        mBaiduMap.setOnMarkerClickListener(overlay);
        overlay.removeFromMap();
        List<WalkingRouteLine> routeLines = result.getRouteLines();
        if (routeLines == null || routeLines.size() < 1) {
            return;
        }
        // Only the first route line returned is drawn.
        overlay.setData(result.getRouteLines().get(0));
        overlay.addToMap();
        // Stops further planning; later fixes only move the location marker.
        isOK = false;
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Fetches the user's step list by user id. On success it adds the markers and enables route
     * planning. It is only called on the first fix, so a failed fetch is not retried.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequestNoDailog(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/FlowInfo", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<MapInfoBean> result = gson.fromJson(response, new TypeToken<ResultBase<MapInfoBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    mapInfo = result.data;
                    addPoints(mapInfo);
                    isOK = true;
                } else {
                    // Code -1 resets the stored token aging to 0; any other failure shows the
                    // server message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(MapGuideActivity.this, 0);
                    } else {
                        showShortSnack(result.msg);
                    }
                }

            }

            // Errors are ignored, so isOK stays false and no markers or route appear.
            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * Returns the name of the last step with state 1, or null when none has that state.
     */
    private String setInfo(List<MapInfoBean> mapInfo) {
        String info = null;
        for (MapInfoBean mapInfoBean : mapInfo) {
            if (1 == mapInfoBean.getState()) {
                info = mapInfoBean.getName();
            }
        }
        return info;
    }

    /**
     * Each step gets a marker whose icon is rendered from a layout labelled "sort.name", e.g. sort
     * 3 and name "A" give "3.A". bean ends as the last state-1 step.
     */
    private void addPoints(List<MapInfoBean> mapInfo) {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        for (MapInfoBean mapInfoBean : mapInfo) {
            if (mapInfoBean.getState() == 1) {
                bean = mapInfoBean;
            }
            LatLng point = new LatLng(mapInfoBean.getLatitude(), mapInfoBean.getLongitude());
            //构建maker的图标
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.text_up_img_down, null);
            TextView mTv = (TextView) view.findViewById(R.id.tv);
            mTv.setText(mapInfoBean.getSort() + "." + mapInfoBean.getName());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            //构建MarkerOption，用于在地图上标注
            OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
            options.add(option);
        }
        //添加标注集合
        mBaiduMap.addOverlays(options);
    }

    /**
     * Counts steps with state 2; SearchButtonProcess compares this count with the list size.
     */
    private int getStutas(List<MapInfoBean> mapInfo) {
        int i = 0;
        for (MapInfoBean bean : mapInfo) {
            if (2 == bean.getState()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Starts a walking route search from the last fix to bean's coordinates, with the result
     * arriving in onGetWalkingRouteResult, then sets the hint text.
     */
    private void SearchButtonProcess() {
        if (CommonUtil.isNotEmpty(bean)) {
            LatLng startLatLng = new LatLng(mCurrentLat, mCurrentLon);
            LatLng endLatLng = new LatLng(bean.getLatitude(), bean.getLongitude());
            PlanNode start = PlanNode.withLocation(startLatLng);
            PlanNode end = PlanNode.withLocation(endLatLng);

            mSearch.walkingSearch((new WalkingRoutePlanOption())
                    .from(start)
                    .to(end));
        }
        //提示当前环节
        String s = setInfo(mapInfo);
        if (CommonUtil.isNotEmpty(s)) {
            tvGuideInfo.setVisibility(View.VISIBLE);
            tvGuideInfo.setText("您当前处于" + s + "环节");
        } else {
            //根据状态判断 已完成
            int stutas = getStutas(mapInfo);
            // Only when every step has state 2 (e.g. 4 of 4) is completion shown; otherwise the
            // hint is left unchanged.
            if (stutas == mapInfo.size()) {
                tvGuideInfo.setText("您已完成所有步骤!");
                tvGuideInfo.setVisibility(View.VISIBLE);
            }
        }
    }
}
