/*
 * Shows a map centred on the device, searches a cloud geotable around a point or by keyword, and
 * draws each result as a typed marker whose tap claims, routes to or opens that item. onCreate
 * registers on EventBus and calls initData, which builds the views, starts the heading and
 * location listeners and registers this activity with CloudManager so search results arrive in
 * onGetSearchResult. The first location fix centres the map and runs getRim; results replace
 * cloudPoiInfoList and addMaker redraws them. The field type records whether the last search was
 * nearby (0) or keyword (1), and it decides both automatic refresh on map moves and zoom-to-fit of
 * results. Claimed red packets and coupons are removed from the list and the markers are redrawn.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudManager;
import com.baidu.mapapi.cloud.CloudPoiInfo;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.cloud.LocalSearchInfo;
import com.baidu.mapapi.cloud.NearbySearchInfo;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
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
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CategoryBean;
import com.tordero.grj.sosoliuda.model.bean.MapSeekBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.event.GoodsRecycleDetailActivity;
import com.tordero.grj.sosoliuda.ui.event.LocationRedDialog;
import com.tordero.grj.sosoliuda.ui.event.MapRedSeekActivity;
import com.tordero.grj.sosoliuda.ui.event.MyRedPacketsActivity;
import com.tordero.grj.sosoliuda.ui.event.ReleaseActivity;
import com.tordero.grj.sosoliuda.ui.event.ReleaseListActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.map.overlayutil.OverlayManager;
import com.tordero.grj.sosoliuda.ui.map.overlayutil.WalkingRouteOverlay;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BaiduMapActivity extends MapBaseActivity implements View.OnClickListener, CloudListener {
    private MapView mMapView;
    ActionBar actionBar;
    TextView tv_map_libaoshu, tv_map_shouce;
    ImageView img_map_update, img_map_dingwei, img_map_fabu;
    private BaiduMap mBaiduMap;
    /**
     * Sent as the access key on both the nearby and the keyword cloud search.
     */
    String ak = "YOUR_BAIDU_LBS_AK";
    /**
     * Geotable id sent with every cloud search; each result also carries its own geotableId, which
     * is stored in the marker bundle.
     */
    private int tabid = 185325;
    private LocationService locationService;
    private BDLocationListener mBDLocationListener;
    /**
     * Stays null until the first fix arrives; the location listener uses null to tell the first
     * fix from later ones, and only the first one moves the camera and starts a search.
     */
    private BDLocation mBDLocation = null;
    /**
     * lastLatitude and lastLongitude hold the last nonzero coordinates given to
     * initMyLocationData. passLa and passLo come from the launching intent and, when both are
     * positive, replace the device position as the first map centre.
     */
    double lastLatitude = 0, lastLongitude = 0, passLa = 0, passLo = 0;

    /**
     * Centre of the last nearby search that CloudManager accepted, or the last map centre while in
     * keyword mode; the refresh button and the "red" event search here again. Both start at 0,0.
     */
    double getRimLa = 0, getRimLo = 0;
    private RotateAnimation updateAnimation;
    /**
     * Search mode: -1 before any search, 0 after getRim, 1 after getAddress.
     */
    private int type = -1;
    /**
     * Last keyword and region passed to getAddress.
     */
    String key = "", region = "";

    private MyOrientationListener myOrientationListener;
    /**
     * Latest heading from the orientation sensor, sent as the direction of the location arrow.
     */
    private float mCurrentX;
    /**
     * Count shown on the gift label; loaded from the server once, then incremented locally after
     * each successful red-packet claim.
     */
    private int redpackets_num;

    /**
     * Inflates the layout, binds the buttons to onClick, sets the back and search actions, and
     * reads an optional target coordinate from the intent.
     */
    private void initMapUI() {
        setContentView(R.layout.activity_map1);
        mMapView = (MapView) findViewById(R.id.bmapView);
        actionBar = (ActionBar) findViewById(R.id.actionbar);
        tv_map_libaoshu = (TextView) findViewById(R.id.tv_map_libaoshu);
        tv_map_libaoshu.setOnClickListener(this);

        tv_map_shouce = (TextView) findViewById(R.id.tv_map_shouce);
        tv_map_shouce.setOnClickListener(this);

        img_map_fabu = (ImageView) findViewById(R.id.img_map_fabu);
        img_map_fabu.setOnClickListener(this);
        img_map_update = (ImageView) findViewById(R.id.img_map_update);
        img_map_update.setOnClickListener(this);
        img_map_dingwei = (ImageView) findViewById(R.id.img_map_dingwei);
        img_map_dingwei.setOnClickListener(this);

        actionBar.addLeftTextView(R.string.map_red, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.icon_search0);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String City = "";
                // The city is passed to the search screen only after a fix that has a non-empty
                // city name; otherwise an empty string is passed.
                if (mBDLocation != null && mBDLocation.getCity().length() > 0) {
                    City = mBDLocation.getCity();
                }
                MapRedSeekActivity.actionStart(BaiduMapActivity.this, City);
            }
        });
        // getDouble returns 0.0 for a missing key, so without extras both pass fields stay 0. Only
        // positive values are kept, and the first-fix logic uses them only when both are positive.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getDouble("latitude") > 0)
                passLa = getIntent().getExtras().getDouble("latitude");
            if (getIntent().getExtras().getDouble("longitude") > 0)
                passLo = getIntent().getExtras().getDouble("longitude");
        }
    }

    private void initData() {
        initMapUI();
        // Full turn about the icon's own centre, one second per turn, repeated without end at
        // constant speed; it spins while a search runs and is cancelled on a rejected request or
        // when results arrive.
        updateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        updateAnimation.setDuration(1000L);
        updateAnimation.setRepeatCount(Animation.INFINITE);
        updateAnimation.setFillAfter(false);
        updateAnimation.setStartOffset(0L);
        LinearInterpolator lir = new LinearInterpolator();
        updateAnimation.setInterpolator(lir);
        // Loads the gift count for the label; the label is left unchanged when the response has no
        // home-page section.
        subscribe(StringRequest.getInstance().locationVideo("3"), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse response) {
                if (response.activity_home_page_list_response != null) {
                    redpackets_num = response.activity_home_page_list_response.redpackets_num;
                    tv_map_libaoshu.setText("礼包数 " + redpackets_num);
                }
            }
        });
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMapView.showZoomControls(false);
        //开启定位图层、配置定位图层显示方式
        location();
        // Registers this activity as the CloudListener; getRim and getAddress only start requests
        // and rely on this registration for their results.
        CloudManager.getInstance().init(this);
        //map状态改变相关接口
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // In keyword mode a move only records the new centre, so panning never replaces
                // keyword results, and the refresh button then searches nearby from there.
                // Otherwise a new nearby search runs only when the centre is more than 300 m from
                // the last search centre: a 250 m pan keeps the markers, a 350 m pan reloads them.
                // Before the first search the saved centre is 0,0, so any finished move triggers
                // one.
                if (type == 1) {
                    getRimLa = mapStatus.target.latitude;
                    getRimLo = mapStatus.target.longitude;
                } else {
                    if (DistanceUtil.getDistance(new LatLng(getRimLa, getRimLo), mapStatus.target) > 300) {
                        getRim(mapStatus.target.latitude, mapStatus.target.longitude);
                    }
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

    }

    /**
     * Starts the compass and GPS listeners that feed the location layer, and sets up the layer's
     * marker.
     */
    private void location() {
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // Passing 0,0 makes initMyLocationData reuse the last coordinates, so a heading
                // change only rotates the arrow and leaves the dot where it is.
                mCurrentX = x;
                if (mBDLocation != null) {
                    initMyLocationData(0, 0);
                }
            }
        });
        myOrientationListener.start();
        mBDLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix is only logged. The first fix enables the layer, centres at zoom 17
                // on the intent target or on the device, and runs the first nearby search. Later
                // fixes only move the dot, so the user's panning is not undone.
                if (bdLocation == null) {
                    LogUtils.e("chiq", "定位失败");
                } else if (mBDLocation == null) {
                    mBDLocation = bdLocation;
                    mBaiduMap.setMyLocationEnabled(true);
                    initMyLocationData(bdLocation.getLatitude(), bdLocation.getLongitude());
                    if (passLa > 0 && passLo > 0) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(passLa, passLo), 17));
                        getRim(passLa, passLo);
                    } else {

                        initMapStatus(true, 17);
                        getRim(bdLocation.getLatitude(), bdLocation.getLongitude());
                    }
                } else {
                    mBDLocation = bdLocation;
                    initMyLocationData(bdLocation.getLatitude(), bdLocation.getLongitude());
                }
            }
        };
        // Shared location service kept by the application object; the listener registered here is
        // removed and the service stopped in onDestroy.
        locationService = ((SosoliudaApp) getApplication()).locationService1;
        //获取locationservice实例
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.invalid_name);
        // Normal mode with direction enabled, so the heading from mCurrentX turns the custom
        // marker.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, mCurrentMarker);
        mBaiduMap.setMyLocationConfiguration(config);
        locationService.registerListener(mBDLocationListener);
        locationService.start();// 定位SDK
    }

    /**
     * Does nothing before the first fix. With isNewLatLng it centres on the fix, keeping the
     * current zoom when zoomValue is -1 and otherwise setting it. Without isNewLatLng, zoomValue
     * is applied as a relative zoom step.
     */
    private void initMapStatus(boolean isNewLatLng, int zoomValue) {
        if (mBDLocation != null) {
            if (isNewLatLng) {
                initMyLocationData(mBDLocation.getLatitude(), mBDLocation.getLongitude());
                if (zoomValue == -1) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude())));
                } else {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), zoomValue));
                }
            } else {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(zoomValue));
            }
        }
    }

    /**
     * 更新定位图层数据，坐标传0时沿用上一次的坐标
     **/
    private void initMyLocationData(double lat, double log) {
        // Zero means "keep the last value" for each axis on its own. After a fix at 30.5,114.3, a
        // call with 0,0 draws at 30.5,114.3 again. A real coordinate of exactly 0 is also treated
        // as "keep".
        if (lat == 0)
            lat = lastLatitude;
        else
            lastLatitude = lat;
        if (log == 0)
            log = lastLongitude;
        else
            lastLongitude = log;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .latitude(lat)
                .direction(mCurrentX)
                .longitude(log).build();
        mBaiduMap.setMyLocationData(locData);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before initData means the "red" and "map_seek" subscribers can receive
        // events for the whole life of the screen; they are unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        super.onDestroy();
        // Releases the map view, the EventBus subscription, the location and compass listeners,
        // the cloud manager, and the route search if a walking route was ever requested.
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
        locationService.unregisterListener(mBDLocationListener);
        locationService.stop();
        myOrientationListener.stop();
        CloudManager.getInstance().destroy();
        if (mSearch != null) mSearch.destroy();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_map_libaoshu:
                Bundle bundle = new Bundle();
                // Passes the current label count to the red-packet list screen.
                bundle.putInt("giftsBagTotalNum", redpackets_num);
                JumperUtils.JumpTo(this, MyRedPacketsActivity.class, bundle);
                break;
            case R.id.tv_map_shouce:
                // isFastClick drops rapid repeat taps, so only one manual page or release screen
                // opens.
                if (!ToastUtils.isFastClick()) {
                    String shouceUrl = SosoHttp.SHARE_URL + "RedPacketRule/GetRedPacketRule?type=1" ;
                    WebViewActivity.actionStart(this,"手册",shouceUrl);
                }
                break;
            case R.id.img_map_update:
                // Searches again around the last search centre; before any search that centre is
                // still 0,0.
                getRim(getRimLa, getRimLo);
                break;
            case R.id.img_map_dingwei:
                if (mBDLocation != null) {
                    // Animates back to the last fix without changing the zoom; ignored before the
                    // first fix.
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()));
                    mBaiduMap.animateMapStatus(u);
                }
                break;
            case R.id.img_map_fabu:
                if (!ToastUtils.isFastClick()) {
                    ReleaseActivity.actionStart(this);
                }
                break;
        }
    }

    /**
     * Starts a nearby cloud search of 1000 m radius with up to 50 results. Setting type to 0 first
     * turns automatic refresh on map moves back on. The list is cleared at once, and the spinner
     * runs until onGetSearchResult.
     */
    private void getRim(double lat, double log) {
        type = 0;
        cloudPoiInfoList.clear();
        img_map_update.startAnimation(updateAnimation);
        NearbySearchInfo info = new NearbySearchInfo();
        info.ak = ak;
        info.geoTableId = tabid;

        info.radius = 1000;
        // The location string puts longitude before latitude, e.g. lat 30.5 and lng 114.3 give
        // "114.3,30.5".
        info.location = log + "," + lat;
        info.pageSize = 50;
        boolean status = CloudManager.getInstance().nearbySearch(info);
        // The centre is stored only when the request is accepted, so after a rejected request the
        // next map move of over 300 m from the old centre tries again.
        if (!status) {
            ToastUtils.toastSingle("数据出错~");
            updateAnimation.cancel();
        } else {
            getRimLa = lat;
            getRimLo = log;
        }
    }

    /**
     * Starts a keyword search limited to a region, with no tag filter and up to 50 results.
     * Setting type to 1 stops map moves from replacing the results. The saved search centre is
     * left unchanged here.
     */
    private void getAddress(String key, String region) {
        this.key = key;
        this.region = region;
        type = 1;
        cloudPoiInfoList.clear();
        img_map_update.startAnimation(updateAnimation);
        LocalSearchInfo info = new LocalSearchInfo();
        info.ak = ak;
        info.geoTableId = tabid;
        info.tags = "";
        info.q = key;
        info.region = region;
        info.pageSize = 50;
        boolean status = CloudManager.getInstance().localSearch(info);
        if (!status) {
            ToastUtils.toastSingle("数据出错~");
            updateAnimation.cancel();
        }
    }


    /**
     * Turns each result into a marker whose bundle carries id, type, coordinates and geotableId;
     * the marker click listener reads it and removeMaker matches against the same fields. With
     * isClear false, existing overlays such as a walking route stay and the markers are added on
     * top.
     */
    private void addMaker(boolean isClear) {
        List<OverlayOptions> overlayOptions = new ArrayList<>();
        Bundle mBundle;
        if (isClear)
            mBaiduMap.clear();
        for (int i = 0; i < cloudPoiInfoList.size(); i++) {
            mBundle = new Bundle();
            // The cast needs each result's typeid extra to be stored as an Integer.
            mBundle.putInt("id", (int) cloudPoiInfoList.get(i).extras.get("typeid"));
            mBundle.putString("type", (String) cloudPoiInfoList.get(i).extras.get("maptype"));
            mBundle.putDouble("latitude", cloudPoiInfoList.get(i).latitude);
            mBundle.putDouble("longitude", cloudPoiInfoList.get(i).longitude);
            mBundle.putInt("geotableId", cloudPoiInfoList.get(i).geotableId);

            LatLng point = new LatLng(cloudPoiInfoList.get(i).latitude, cloudPoiInfoList.get(i).longitude);
            //构建MarkerOption，用于在地图上添加Marker  
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(getBitmapDescriptor((String) cloudPoiInfoList.get(i).extras.get("maptype")));
            // Options are only collected in keyword mode, where they are used to fit the camera to
            // all results.
            if (type == 1)
                overlayOptions.add(option);
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            marker.setExtraInfo(mBundle);
        }
        // Reinstalled on every redraw because walking() sets the route overlay as the marker
        // listener.
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        // For a fresh keyword result, OverlayManager draws a second copy of the markers only so
        // zoomToSpan can fit the camera to them. The map is then cleared and the markers drawn
        // once more with their bundles, because the copies added by OverlayManager carry no extra
        // info.
        if (type == 1 && overlayOptions.size() > 0 && isClear) {
            // 借助OverlayManager把地图缩放到能显示全部搜索结果，然后重新添加图标
            OverlayManager overlayManager = new OverlayManager(mBaiduMap) {

                @Override
                public boolean onPolylineClick(Polyline polyline) {
                    return false;
                }

                @Override
                public boolean onMarkerClick(Marker arg0) {
                    return true;
                }

                @Override
                public List<OverlayOptions> getOverlayOptions() {
                    return overlayOptions;
                }

            };
            overlayManager.addToMap();
            overlayManager.zoomToSpan();
            mBaiduMap.clear();
            Bundle mBundle1;
            for (int i = 0; i < cloudPoiInfoList.size(); i++) {
                mBundle1 = new Bundle();
                mBundle1.putInt("id", (int) cloudPoiInfoList.get(i).extras.get("typeid"));
                mBundle1.putString("type", (String) cloudPoiInfoList.get(i).extras.get("maptype"));
                mBundle1.putDouble("latitude", cloudPoiInfoList.get(i).latitude);
                mBundle1.putDouble("longitude", cloudPoiInfoList.get(i).longitude);
                mBundle1.putInt("geotableId", cloudPoiInfoList.get(i).geotableId);
                LatLng point = new LatLng(cloudPoiInfoList.get(i).latitude, cloudPoiInfoList.get(i).longitude);
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(getBitmapDescriptor((String) cloudPoiInfoList.get(i).extras.get("maptype")));
                Marker marker = (Marker) mBaiduMap.addOverlay(option);
                marker.setExtraInfo(mBundle1);
            }
            mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        }
    }

    /**
     * Removes the first result whose type, id, geotableId and coordinates all equal the given
     * ones, then redraws everything. The doubles are compared exactly, which matches because they
     * come from the same result through the marker bundle. If nothing matches, the list is
     * unchanged but the map is still redrawn. The local type and tabid hide the fields of the same
     * name.
     */
    private void removeMaker(int lanId, String mapType, double latitudeInfo, double longitudeInfo, int tabidInfo) {
        for (int i = 0; i < cloudPoiInfoList.size(); i++) {
            String type = (String) cloudPoiInfoList.get(i).extras.get("maptype");
            int id = (int) cloudPoiInfoList.get(i).extras.get("typeid");
            int tabid = cloudPoiInfoList.get(i).geotableId;
            double latitude = cloudPoiInfoList.get(i).latitude;
            double longitude = cloudPoiInfoList.get(i).longitude;
            if (type.equals(mapType)
                    && id == lanId
                    && tabid == tabidInfo
                    && latitudeInfo == latitude
                    && longitudeInfo == longitude) {
                cloudPoiInfoList.remove(i);
                break;
            }
        }
        addMaker(true);
    }

    /**
     * Results of the latest search, which every marker drawing reads. It is cleared when a search
     * starts and replaced by the result's list when results arrive.
     */
    List<CloudPoiInfo> cloudPoiInfoList = new ArrayList<>();


    @Override
    public void onGetSearchResult(final CloudSearchResult cloudSearchResult, int i) {
        // Results are handled 1.5 s later through a Handler made on the calling thread, and the
        // spinner stops then. An empty result clears the map in both modes, but only a keyword
        // search tells the user. The status code in i is not read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (updateAnimation != null) updateAnimation.cancel();
                if (cloudSearchResult.poiList != null && cloudSearchResult.poiList.size() > 0) {
                    cloudPoiInfoList = cloudSearchResult.poiList;
                    addMaker(true);
                } else {
                    if (type == 1)
                        new UserDialog(BaiduMapActivity.this).hintDialog("没有搜索到相关内容，请重新搜索~", "确定");
                    mBaiduMap.clear();
                }
            }
        }, 1500);

    }

    @Override
    public void onGetDetailSearchResult(DetailSearchResult detailSearchResult, int i) {
    }

    @Override
    public void onGetCloudRgcResult(CloudRgcResult cloudRgcResult, int i) {

    }

    /**
     * Maps a result's maptype to its icon; an unknown or null type gets the generic icon. Calling
     * equals on the literal keeps a null type from throwing.
     */
    private BitmapDescriptor getBitmapDescriptor(String marker) {
        int markerImgType;
        if ("redpacket".equals(marker)) {
            markerImgType = R.drawable.event_dt_hb;
        } else if ("advert".equals(marker)) {
            markerImgType = R.drawable.event_dt_gg;
        } else if ("activity".equals(marker)) {
            markerImgType = R.drawable.event_dt_qt;
        } else if ("coupons".equals(marker)) {
            markerImgType = R.drawable.event_dt_lb;
        } else if ("lease".equals(marker)) {
            markerImgType = R.drawable.event_dt_zl;
        } else if ("repurchase".equals(marker)) {
            markerImgType = R.drawable.ditu_huigou;
        } else {
            markerImgType = R.drawable.event_dt_qita;
        }
        return BitmapDescriptorFactory.fromResource(markerImgType);
    }

    /**
     * 点击地图图标事件监听器
     */
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        /**
         * 地图图标点击事件回调函数
         * @param marker 被点击的图标
         * @return 图标带有地图点信息并已处理时返回true，否则返回false
         */
        public boolean onMarkerClick(final Marker marker) {
            LogUtils.e("baidumap", "onMarkerClick=========================================");

            boolean flags;
            // Markers without a bundle or a type, such as route start and end points, return false
            // and are left to the map's default handling.
            if (marker.getExtraInfo() == null || marker.getExtraInfo().getString("type") == null) {
                flags = false;
            } else {
                //获取marker携带的信息判断其为哪个地图点
                Bundle bundle = marker.getExtraInfo();
                final int id = bundle.getInt("id");
                final int geotableId = bundle.getInt("geotableId");
                final String maptype = bundle.getString("type");
                final double latitude = bundle.getDouble("latitude");
                final double longitude = bundle.getDouble("longitude");
                LogUtils.e("baidumap", "id" + id + "geotableId" + geotableId + "type" + maptype);
                // Straight-line distance in metres from the last fix to the tapped point.
                double distance = DistanceUtil.getDistance(new LatLng(latitude, longitude), new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()));
                // Red packets are claimed only within 100 m. Between 100 and 5000 m a walking
                // route is drawn instead, and beyond 5000 m the user is told it is too far. For
                // example, 80 m claims, 1200 m routes and 6000 m refuses.
                if ("redpacket".equals(maptype)) {
                    if (distance > 100) {
                        if (distance > 5000)
                            ToastUtils.toastSingle("红包距离太远");
                        else
                            searchRouteResult(latitude, longitude, id, geotableId, maptype);
                    } else {
                        receiveLocationRed(id, maptype, latitude, longitude, geotableId);
                    }
                } else if ("advert".equals(maptype)) {
                    receiveLocationGG(id + "");
                } else if ("activity".equals(maptype)) {
                    receiveLocationHD(id + "");
                } else if ("lease".equals(maptype)) {
                    Bundle bundles = new Bundle();
                    bundles.putString("good_id", id + "");
                    JumperUtils.JumpTo(BaiduMapActivity.this, GoodDetailActivity1.class, bundles);
                } else if ("coupons".equals(maptype)) {
                    receiveLocationCoupons(id, maptype, latitude, longitude, geotableId);
                } else if ("repurchase".equals(maptype)) {
                    Bundle bundlesbfb = new Bundle();
                    bundlesbfb.putString("goodsId", id + "");
                    JumperUtils.JumpTo(BaiduMapActivity.this, GoodsRecycleDetailActivity.class, bundlesbfb);
                } else {
                    // Unknown types still count as handled and return true after asking the user
                    // to upgrade.
                    ToastUtils.toastSingle("请升级到最新版本领取");
                }
                flags = true;
            }
            return flags;
        }

    };

    /**
     * 领取地图坐标上的红包
     */
    private void receiveLocationRed(final int id, final String type, final double latitudeInfo, final double longitudeInfo, final int tabidInfo) {
        // Claims the red packet with the given id; the other arguments are only used to find and
        // remove its marker after success.
        subscribe(StringRequest.getInstance().receiveLocationRed("" + id), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse response) {
                if (response != null && response.receive_redpacket_response != null) {
                    // A positive number_result means success: the dialog shows the amounts, a
                    // "score" event with an empty payload is posted, the marker is removed and the
                    // local count goes up by one. Otherwise the server's sub_msg is shown, or a
                    // generic message when there is none.
                    if (response.receive_redpacket_response.number_result > 0) {
                        LocationRedDialog dialog = new LocationRedDialog(BaiduMapActivity.this, response.receive_redpacket_response.red_envelope_funds,
                                response.receive_redpacket_response.receive_amont);
                        dialog.show();
                        EventBus.getDefault().post("", "score");
                        removeMaker(id, type, latitudeInfo, longitudeInfo, tabidInfo);
                        redpackets_num++;
                        tv_map_libaoshu.setText("礼包数 " + redpackets_num);
                    } else {
                        if (TextUtils.isEmpty(response.receive_redpacket_response.sub_msg))
                            ToastUtils.toastSingle("未知错误");
                        else
                            ToastUtils.toastSingle(response.receive_redpacket_response.sub_msg);
                    }
                } else if (response != null && response.error_response != null && !TextUtils.isEmpty(response.error_response.sub_msg)) {
                    ToastUtils.toastSingle(response.error_response.sub_msg);
                } else {
                    ToastUtils.toastSingle("未知错误");
                }
            }
        });
    }

    /**
     * 展示该地图坐标上广告信息
     */
    private void receiveLocationGG(String id) {
        // Loads the advert and opens its web page by the advert id from the response rather than
        // the tapped id. The app version name is added to the URL and sharing is turned off. A
        // response without an advert shows the server message or the load-error text, as does a
        // network error.
        subscribe(StringRequest.getInstance().getActivityadvert(id), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse bean) {
                if (bean != null && bean.get_activity_advert != null && bean.get_activity_advert.getAdvert() != null) {
                    String url = "/CommercialActivity/MapAdvert?AdvertId=";
                    Bundle bundle = new Bundle();
                    bundle.putString("title_string", "广告详情");
                    bundle.putString("url", SosoHttp.SHARE_URL + url + bean.get_activity_advert.getAdvert().getId() + "&androidVersion=" + getAppVersionName(BaiduMapActivity.this));
                    bundle.putBoolean("isShare", false);
                    JumperUtils.JumpTo(BaiduMapActivity.this, WebViewActivity.class, bundle);
                } else if (bean != null && bean.error_response != null && !TextUtils.isEmpty(bean.error_response.sub_msg)) {
                    ToastUtils.toastSingle(bean.error_response.sub_msg);
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }


    /**
     * 展示该地图坐标上活动信息
     */
    private void receiveLocationHD(String id) {
        // Loads the activity and opens its web page by the activity id from the response. A
        // response without activity info shows the server message or the load-error text, as does
        // a network error.
        subscribe(StringRequest.getInstance().getMapactivity(id), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse bean) {
                if (bean != null && bean.get_map_activity != null && bean.get_map_activity.getActivity_info() != null) {
                    String url = "/CommercialActivity/MapActivity?ActivityId=";
                    WebViewActivity.actionStart(BaiduMapActivity.this, "活动详情", SosoHttp.SHARE_URL + url + bean.get_map_activity.getActivity_info().getId());
                } else if (bean != null && bean.error_response != null && !TextUtils.isEmpty(bean.error_response.sub_msg)) {
                    ToastUtils.toastSingle(bean.error_response.sub_msg);
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    /**
     * 领取该地图坐标上的优惠券
     */
    private void receiveLocationCoupons(final int id, final String type, final double latitudeInfo, final double longitudeInfo, final int tabidInfo) {
        // Claims the coupon for the user id kept in the app cache, subscribing straight on the
        // request. On success the marker is removed, the coupon details are shown, and the coupon
        // point is deleted from the map data. A server error with a message also deletes the
        // point. number_result is parsed with parseInt, which throws on a non-numeric value.
        ObjectRequest.getInstance().getACoupon(id + "", SosoliudaApp.getACache().getAsString("user_id"))
                .subscribe(new HttpSubscriber<PackResponse>(this) {
            @Override
            public void onNext(final PackResponse response) {
                if (response.number_result_response != null && response.number_result_response.number_result != null) {
                    int number_result = Integer.parseInt(response.number_result_response.number_result);
                    if (number_result > 0) {
                        removeMaker(id, type, latitudeInfo, longitudeInfo, tabidInfo);
                        receiveLocationCouponsMsg(id + "");
                        delMapCoupons(id + "", latitudeInfo, longitudeInfo);
                    } else
                        ToastUtils.toastShort("领取失败");
                } else if (response != null && response.error_response != null && !TextUtils.isEmpty(response.error_response.sub_msg)) {
                    ToastUtils.toastSingle(response.error_response.sub_msg);
                    delMapCoupons(id + "", latitudeInfo, longitudeInfo);
                } else
                    ToastUtils.toastShort("领取失败");
            }
        });
    }

    /**
     * Runs only after a successful claim, so when the category details are missing or fail to
     * load, both fallbacks still report success.
     */
    private void receiveLocationCouponsMsg(String id) {
        subscribe(ObjectRequest.getInstance().getCategory(id), new HttpSubscriber<CategoryBean>(this) {
            @Override
            public void onNext(final CategoryBean bean) {
                if (bean.getGet_cash_coupon_category_response() != null && bean.getGet_cash_coupon_category_response().getCashcoupon_cateogry() != null) {
                    LocationRedDialog dialog = new LocationRedDialog(BaiduMapActivity.this, bean.getGet_cash_coupon_category_response().getCashcoupon_cateogry());
                    dialog.show();
                } else {
                    ToastUtils.toastShort("领取成功");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("领取成功");
            }
        });
    }

    private void delMapCoupons(String id, double latitude, double longtitude) {
        // Sends the point as "longitude,latitude", the same order as the nearby search; the result
        // is only logged.
        subscribe(StringRequest.getInstance().delCategory(id, longtitude + "," + latitude), new HttpSubscriber() {
            @Override
            public void onNext(Object o) {
                LogUtils.i("map", "del succeed");
            }
        });
    }

    /**
     * The red-packet marker that the current walking route leads to, written by searchRouteResult.
     */
    private double markerLatitude, markerLongitude;
    private int markerId, markerGeotableId;
    private String markerType;

    /**
     * Does nothing before the first fix. Otherwise it stores the target, sets the route ends from
     * the fix to the marker, and starts the walking search.
     */
    private void searchRouteResult(double latitude, double longitude, final int id, final int geotableId, String type) {
        if (mBDLocation != null) {
            markerLatitude = latitude;
            markerLongitude = longitude;
            markerId = id;
            markerGeotableId = geotableId;
            markerType = type;
            fromLatLng = new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude());
            destLatLng = new LatLng(latitude, longitude);
            walking();
        }
    }

    /**
     * Only one route search is kept; an earlier one is destroyed before a new one is made and in
     * onDestroy.
     */
    private RoutePlanSearch mSearch;

    /**
     * 步行
     */
    private void walking() {
        // Each call replaces the route search with a new one whose listener draws the walking
        // result.
        if (mSearch != null) mSearch.destroy();
        mSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener getRouteLisener = new OnGetRoutePlanResultListener() {

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                // The map is cleared first, so the route is drawn alone and the result markers are
                // restored afterwards by addMaker(false).
                mBaiduMap.clear();
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastUtils.toastSingle("抱歉，路线不可用，无法定位该位置");
                }
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // The overlay becomes the marker listener only until addMaker(false) below
                    // puts the activity's listener back.
                    WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mBaiduMap);
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    if (result.getRouteLines().size() < 1) {
                        ToastUtils.toastSingle("抱歉，路线不可用，无法定位该位置");
                    }
                    // An empty route list makes get(0) throw; the catch turns that, and any
                    // drawing failure, into the route-unavailable message.
                    try {
                        overlay.setData(result.getRouteLines().get(0));
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.toastSingle("抱歉，路线不可用，无法定位该位置");
                    }
                }
                // Redraws the result markers over the route without clearing it, in every case,
                // even when no route came back.
                addMaker(false);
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
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };

        mSearch.setOnGetRoutePlanResultListener(getRouteLisener);
        PlanNode stNode = PlanNode.withLocation(fromLatLng);
        PlanNode enNode = PlanNode.withLocation(destLatLng);
        // Plans a walking route from the last fix to the tapped red packet; the answer arrives in
        // onGetWalkingRouteResult.
        mSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
    }

    /**
     * Ends of the next walking route, set by searchRouteResult and read by walking.
     */
    LatLng fromLatLng, destLatLng;


    /**
     * Walking route overlay that uses the same drawable for both route ends and a fixed hex colour
     * for the line.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {
        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_map_null);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_map_null);
        }

        @Override
        public int getLineColor() {
            return Color.parseColor("#3d9dff");
        }

    }

    /**
     * Handles the "red" event: -1 searches again at the last search centre, and -2 does the same
     * and then opens the release list. Any other value is ignored.
     */
    @Subscriber(tag = "red")
    public void setDismiss(int isDismiss) {
        if (isDismiss == -1) {
            getRim(getRimLa, getRimLo);
        }
        if (isDismiss == -2) {
            getRim(getRimLa, getRimLo);
            JumperUtils.JumpTo(this, ReleaseListActivity.class);
        }
    }

    /**
     * Handles a place picked on the search screen. getAddress sets keyword mode before the camera
     * moves, so the move only records the new centre and does not start a nearby search. With a
     * coordinate, the search uses the place's district and the camera jumps there at zoom 17.
     * Without one, it searches the district of the last fix and the camera stays put.
     */
    @Subscriber(tag = "map_seek")
    private void result(MapSeekBean bean) {
        if (bean.getPoiItem() != null && bean.getPoiItem().pt != null) {
            getAddress(bean.getTitle(), bean.getPoiItem().district);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(bean.getPoiItem().pt, 17));
        } else {
            getAddress(bean.getTitle(), mBDLocation.getDistrict());
        }
    }
    /**
     * Returns the installed version name, or an empty string when it is null or empty or the
     * package lookup fails; a failure is logged, not thrown.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
