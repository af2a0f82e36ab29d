/*
 * Shows one recorded track on an AMap map and lets the user plan a walking or driving route from
 * the current location to a pin. onCreate reads the TrajectoryMapInfo extra, and init sets up the
 * map and route search, fetches the track points (setUrl, then setMap) and fills the header views
 * (setView). setMap draws the track and its end markers and, on the first call only, enables the
 * location layer, whose activate callback starts the location client; positions are stored in
 * aMapLocation. Map taps, pin drags and the route button feed dtzLatLng to guihuaXl, whose
 * asynchronous results reach MyRouteSearchListener, which clears the map and redraws the track,
 * pin and route.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.LocationBean;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FontUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoUtils;

import io.rong.imkit.TrajectoryMapInfo;

import java.util.List;

/**
 * 轨迹展示地图
 */
public class TrajectoryMapInfoActivity extends SosoBaseActivity implements LocationSource, AMapLocationListener {

    /**
     * The generated view binder fills these fields by id; onCreate dereferences mMapView, so they
     * must be bound by the time super.onCreate returns.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;//标题栏
    @BindView(R.id.gps_map)
    MapView mMapView;//地图容器
    //item
    @BindView(R.id.item_tra_sdv)
    SimpleDraweeView itemTraSdv;//头像
    /**
     * Frame behind the avatar; setView gives it the female or male background based on
     * mapInfo.sex.
     */
    @BindView(R.id.item_tra_fl)
    AutoFrameLayout itemTraFl;
    @BindView(R.id.item_tra_time)
    TextView itemTraTime;//时间
    @BindView(R.id.item_tra_bushu)
    TextView itemTraBushu;//步数
    @BindView(R.id.item_tra_juli)
    TextView itemTraJuli;//距离
    @BindView(R.id.img_xianlu)
    ImageView imgXianLu;//路线按钮
    /**
     * Taken once from mMapView in init; every overlay, camera and listener call goes through it.
     */
    private AMap mAMap;
    /**
     * Read from the "mapInfo" intent extra in onCreate; setUrl and setView dereference it, so the
     * extra must be present.
     */
    public TrajectoryMapInfo mapInfo;//item信息
    //地图
    private UserDialog userDialog; //提示框

    /**
     * Target of route planning: set to the track start on the first draw, then replaced by map
     * taps and pin drags.
     */
    private LatLng dtzLatLng;//大头针点击经纬度
    private Marker marker;//大头针图标
    /**
     * Track points from the server in drawing order, kept so setMap can redraw the track after
     * each route result clears the map.
     */
    private List<LocationBean> beanList; //轨迹展示坐标集合
    /**
     * False until the route dialog is confirmed; while it is true the route button closes the
     * screen instead. setMap(true) resets it.
     */
    private boolean isBtnStatus = false;//是否是重画路线
    private boolean isOne = false;//第一次进入时路线
    /**
     * Last successful location, used as the route start; it stays null until the first one
     * arrives, and guihuaXl refuses to plan until then.
     */
    private AMapLocation aMapLocation; //位置
    /**
     * Created in init with its listener attached, before any user action can send a query.
     */
    private RouteSearch mRouteSearch;//路线规划

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets its onCreate before init calls getMap on it.
        mMapView.onCreate(savedInstanceState);
        mapInfo = (TrajectoryMapInfo) getIntent().getSerializableExtra("mapInfo");
        // init runs after mapInfo is read, because setUrl and setView use it.
        init();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_trajectorymapinfo);
        actionBar.addLeftTextView(R.string.guiji_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //路线按钮的点击事件
        imgXianLu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First press explains the pin; only after the user confirms does the screen enter
                // route mode, swap the icon and drop a draggable pin at dtzLatLng with an
                // immediate plan. Any press in route mode closes the screen.
                if (!isBtnStatus) {
                    final UserDialog mUserDialog = new UserDialog(TrajectoryMapInfoActivity.this);
                    // Touching outside does not close the dialog, so route mode is entered only
                    // through its button.
                    mUserDialog.setCanceledOnTouchOutside(false);
                    mUserDialog.showSingleButtonDialog("长按拖动大头针选出最优方案帮你规划路线", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mUserDialog.dismiss();
                            isBtnStatus = true;
                            imgXianLu.setImageResource(R.drawable.trajectorymap_jieshu);
                            initDtz(true);
                        }
                    });
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化大头针
     */
    private void initDtz(boolean b) {
        // dtzLatLng must be non-null here, which holds once setMap(true) has set it to the track
        // start.
        mAMap.addMarker(new MarkerOptions().position(dtzLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.dtz)).draggable(true).anchor(0.5f, 0.5f));
        // Only the end of a drag matters: the pin's final position becomes the new target and a
        // new route is requested. The listener is set on the map, so each call replaces the
        // previous one.
        mAMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            @Override
            public void onMarkerDrag(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                dtzLatLng = marker.getPosition();
                guihuaXl();
            }
        });
        // Route callbacks call initDtz(false) to restore the pin after clearing the map; passing
        // true there would start another search from inside the result handler and loop.
        if (b) {
            guihuaXl();
        }
    }

    /**
     * 根据距离判断用户路线，步行或者驾车
     */
    private void guihuaXl() {
        // Planning needs both a current location and a target; otherwise only a toast is shown.
        if (aMapLocation != null && dtzLatLng != null) {
            // Straight-line distance in meters, truncated by the int cast, so 5000.9 becomes 5000.
            int distance = (int) calculateLineDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), dtzLatLng);
            LatLonPoint mStartPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());//起点
            LatLonPoint mEndPoint = new LatLonPoint(dtzLatLng.latitude, dtzLatLng.longitude);//终点
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            // More than 5000 m requests a driving route, otherwise walking: 6200 m drives, and
            // exactly 5000 m walks. Both searches are asynchronous and answer in
            // MyRouteSearchListener.
            if (distance > 5000) {
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                mRouteSearch.calculateDriveRouteAsyn(query);//异步查询驾车路径规划
            } else {
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
                mRouteSearch.calculateWalkRouteAsyn(query);//异步查询步行路径规划
            }
        } else {
            ToastUtils.toastSingle("规划路线失败，请重试。");
        }
    }

    private void init() {
        // Map settings and the tap listener are applied only once, even if init runs again.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            UiSettings mUiSettings = mAMap.getUiSettings();
            mUiSettings.setMyLocationButtonEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            // A tap anywhere moves the target there and plans at once, even before route mode is
            // entered.
            mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {//地图触摸事件
                @Override
                public void onMapClick(LatLng latLng) {
                    dtzLatLng = latLng;
                    guihuaXl();
                }
            });
        }
        // A new RouteSearch and listener are built on every init call, outside the mAMap guard.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new MyRouteSearchListener());//路线规划监听
        setUrl();//轨迹展示
        setView();//设置
    }

    /**
     * 轨迹展示数据接口
     */
    public void setUrl() {
        // Points are fetched by map_id; the track is drawn only when every level of the nested
        // response is present and the list holds at least one point.
        subscribe(StringRequest.getInstance().getLocationInfo(mapInfo.map_id), new HttpSubscriber<StepResponse>(this) {
            @Override
            public void onNext(StepResponse o) {
                if (o.get_trajectoryrecord_coordinate_list != null && o.get_trajectoryrecord_coordinate_list.trajectory_record_coordinate_list != null
                        && o.get_trajectoryrecord_coordinate_list.trajectory_record_coordinate_list.trajectory_record_coordinate_model != null && o.get_trajectoryrecord_coordinate_list.trajectory_record_coordinate_list.trajectory_record_coordinate_model.size() > 0) {
                    // setMap(true) also resets the pin target and the route button, because this
                    // is the first draw.
                    beanList = o.get_trajectoryrecord_coordinate_list.trajectory_record_coordinate_list.trajectory_record_coordinate_model;
                    setMap(true);
                } else {
                    ToastUtils.toastSingle("轨迹调用失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs before the track-specific toast.
                super.onError(e);
                ToastUtils.toastSingle("轨迹调用失败，请检查网络");
            }
        });
    }

    /**
     * 设置item信息
     */
    private void setView() {
        // Start and end times are seconds and are turned into milliseconds; the long literal keeps
        // the product in long arithmetic, so 1,500,000,000 s becomes 1,500,000,000,000 ms instead
        // of wrapping around.
        itemTraTime.setText(DateUtil.getDateToString(mapInfo.step_starttime * 1000L, "MM-dd HH:mm") + "  －  " + DateUtil.getDateToString(mapInfo.step_endtime * 1000L, "MM-dd HH:mm"));
        // The distance is passed with the pattern #0.00 and highlighted in the given color.
        FontUtils.setFontColorRED(itemTraJuli, ResourcesUtils.getString(R.string.item_tra_juli), DateUtil.getObjToString(mapInfo.distance, "#0.00"), "#fd621e");
        // Step type 3 hides the step count; the text below is set either way.
        if (mapInfo.steptypeid == 3) {
            itemTraBushu.setVisibility(View.GONE);
        } else {
            itemTraBushu.setVisibility(View.VISIBLE);
        }
        FontUtils.setFontColorRED(itemTraBushu, ResourcesUtils.getString(R.string.item_tra_bushu), StringUtils.getStepWan(mapInfo.stepcount + ""), "#fd621e");
        // Comparing from the literal is null-safe: only the exact female value picks the female
        // frame, and any other value, null included, gets the male one.
        if ("女".equals(mapInfo.sex)) {
            itemTraFl.setBackgroundResource(R.drawable.bg_head_female);
        } else {
            itemTraFl.setBackgroundResource(R.drawable.bg_head_male);
        }
        FrescoUtils.loadImage(mapInfo.avatar, itemTraSdv);
    }

    /**
     * 设置地图轨迹展示
     */
    private void setMap(boolean bool) {
        // Clearing removes every overlay, including the pin, route, markers and location dot, so
        // anything still needed must be re-added afterwards.
        if (mAMap != null) {
            mAMap.clear();
            marker = null;
        }
        if (beanList != null && beanList.size() > 0) {
            LatLngBounds.Builder b = LatLngBounds.builder();
            LatLng startlatLng = new LatLng(beanList.get(0).latitude, beanList.get(0).longitude);
            LatLng stoplatLng = new LatLng(beanList.get(beanList.size() - 1).latitude, beanList.get(beanList.size() - 1).longitude);

            // bool is true only for the first draw from setUrl: it resets the target to the track
            // start and leaves route mode. Route callbacks pass false, so the user's target and
            // mode survive the redraw.
            if (bool) {
                dtzLatLng = startlatLng;
                isBtnStatus = false;
                imgXianLu.setImageResource(R.drawable.trajectorymap_xianlu);
            }
            // The first and last points are added outside the loop, which covers indices 1 to
            // size-2. A breakpoint ends the current line and starts a new one at that point,
            // leaving a gap. With 5 points and a breakpoint at index 2, the lines are [p0,p1] and
            // [p2,p3,p4].
            PolylineOptions options = initpolyline();
            options.add(startlatLng);
            b.include(startlatLng);
            float distance = 0;
            for (int i = 1; i < beanList.size() - 1; i++) {
                if (beanList.get(i).isbreakpoint) {
                    mAMap.addPolyline(options);
                    options = initpolyline();
                }

                LatLng latLng = new LatLng(beanList.get(i).latitude, beanList.get(i).longitude);
                // distance records the gap from the start to the first interior point that differs
                // from it; once positive it no longer changes. It only decides the zoom fallback
                // below.
                if (distance <= 0) {
                    distance = AMapUtils.calculateLineDistance(startlatLng, latLng);
                }
                options.add(latLng);
                b.include(latLng);
            }
            // With one point, start and stop coincide and the line has two identical points; with
            // two points the loop is skipped and a single segment is drawn.
            options.add(stoplatLng);
            mAMap.addPolyline(options);
            b.include(stoplatLng);

            if (startlatLng != null) {
                mAMap.addMarker(new MarkerOptions().position(startlatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.step1_iv6)).anchor(0.5f, 0.5f));
            }
            if (stoplatLng != null) {
                mAMap.addMarker(new MarkerOptions().position(stoplatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.step1_iv7)).anchor(0.5f, 0.5f));
            }
            // A failure while building the bounds or moving the camera is only printed; the drawn
            // track stays, and location() still runs.
            try {
                if (distance <= 0) {
                    distance = AMapUtils.calculateLineDistance(startlatLng, stoplatLng);
                }
                // Fits all points with two paddings of 50 and two of 270, each passed through
                // AutoUtils.getPercentHeightSize.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(b.build(), AutoUtils.getPercentHeightSize(50), AutoUtils.getPercentHeightSize(50), AutoUtils.getPercentHeightSize(270), AutoUtils.getPercentHeightSize(270)));
                // If every checked point coincides with the start and there are fewer than three
                // points, the bounds collapse to one spot, so a fixed zoom of 17 is set instead.
                if (distance <= 0 && beanList.size() < 3) {
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs on every draw, but sets up the location layer only once.
            location();
        } else {
            ToastUtils.toastSingle("轨迹调用失败");
        }
    }

    /**
     * 初始化Polyline直线
     */
    private PolylineOptions initpolyline() {
        // Each call returns a fresh line of width 10 in the track color; the route callbacks
        // recolor their copy.
        PolylineOptions mPolyoptions;
        mPolyoptions = new PolylineOptions();
        mPolyoptions.width(10f);
        mPolyoptions.color(ResourcesUtils.getColor(R.color.c3d9dff));
        return mPolyoptions;
    }

    /**
     * 展示启动及定位
     */
    private MyLocationStyle locationStyle;

    private void location() {
        // Guarded by locationStyle, so the style, source and layer are set only once, even though
        // setMap runs after every route result.
        if (null == locationStyle) {
            locationStyle = new MyLocationStyle();
            locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));//设置定位蓝点图标
            locationStyle.strokeColor(Color.TRANSPARENT);//定位小圆点的边框颜色
            locationStyle.strokeWidth(5.0f);//设置定位小圆点的边框宽度
            locationStyle.anchor(0.5f, 0.5f);
            locationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆形的填充颜色
            locationStyle.myLocationType(5);//连续定位、蓝点不会移动到地图中心点，定位点依照设备方向旋转，并且蓝点会跟随设备移动
            mAMap.setMyLocationStyle(locationStyle);
            mAMap.setLocationSource(this);//设置定位资源
            // Enabling the layer makes the map call activate on this source, which starts the
            // location client.
            mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive each lifecycle call of the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own onDestroy.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 定位监听及定位客户端
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in startlocation, then destroyed and nulled by deactivate, so each restart
     * builds a new client.
     */
    private AMapLocationClient mlocationClient;

    /**
     * 开始定位
     */
    private void startlocation() {
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
        }
        // A new option object is built on every start, using high-accuracy mode and a 5000 ms
        // network timeout, with this activity as the listener.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setHttpTimeOut(5000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void deactivate(boolean b) {
        // b is true only when the map deactivates the source, and then the listener is dropped.
        // Restarts after errors pass false, so positions keep reaching the map.
        if (b) {
            mListener = null;
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map hands over its listener here; onLocationMarker forwards each position to it.
        mListener = listener;
        startlocation();
    }

    @Override
    public void deactivate() {
        deactivate(true);
    }

    /**
     * Error code of the previous callback, success included; it starts at 0.
     */
    private int errorCode;//定位错误码

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A success is forwarded to the map's location dot and stored as the next route start.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //位置发生改变
                onLocationMarker(aMapLocation);
                this.aMapLocation = aMapLocation;
            } else {
                // A failure with the same code as the previous callback is skipped, so a repeated
                // failure is handled once: codes E, E, E call locationError once, while E,
                // success, E call it twice.
                if (errorCode == aMapLocation.getErrorCode()) {
                    return;
                }
                locationError(aMapLocation.getErrorCode());
                LogUtils.e("error", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
            errorCode = aMapLocation.getErrorCode();
        }
    }

    private void onLocationMarker(AMapLocation aMapLocation) {
        // mListener must be set, which holds between activate and deactivate.
        mListener.onLocationChanged(aMapLocation);
    }

    public void locationError(int error) {
        // Permission failure: request fine and coarse location, and if they are granted, rebuild
        // the client while keeping the map listener.
        if (AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION == error) {
            //permission 缺失
            Acp.getInstance(this).request(new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            deactivate(false);
                            startlocation();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastSingle("拒绝权限无法准确定位~");
                        }
                    });
        } else if (AMapLocation.ERROR_CODE_FAILURE_INIT == error) {
            //坐标异常
            deactivate(false);
            // Init failure: restart with a fresh client while keeping the map listener.
            startlocation();
        } else if (AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP == error) {
            ToastUtils.toastSingle("定位失败, 请查看权限管理中是否开启定位权限");
        } else {
            //gps未开启
            LocationManager locationManager = (LocationManager) getSystemService(Context
                    .LOCATION_SERVICE);
            // Any other code checks the GPS provider, and a dialog is shown only when that
            // provider is off.
            boolean isGPSProvider = locationManager.isProviderEnabled(LocationManager
                    .GPS_PROVIDER);
            if (!isGPSProvider) {
                // One dialog is reused and is not shown again while it is already visible, so
                // repeated errors do not stack dialogs.
                if (null == userDialog) {
                    userDialog = new UserDialog(this);
                }
                if (!userDialog.isShowing()) {
                    userDialog.showShareDialog("GPS异常", "请到“设置>隐私”中设置开启定位服务", "设置", "好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            // Every button closes the dialog, and only the one with id ok opens
                            // the system location settings.
                            switch (v.getId()) {
                                case R.id.ok:
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 路线规划
     */
    class MyRouteSearchListener implements RouteSearch.OnRouteSearchListener {
        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            // A route result arriving while isOne is set is dropped and only clears isOne.
            // This applies whether it is a walking or a driving result.
            if (isOne) {
                isOne = false;
                return;
            }
            // The clear also wipes the track, location dot and pin, so the next three calls
            // restore them: setMap(false) keeps the current target and mode, the saved location is
            // re-sent to the dot, and initDtz(false) re-adds the pin without another search.
            mAMap.clear();
            setMap(false);
            mListener.onLocationChanged(aMapLocation);
            initDtz(false);
            // Only code 1000 counts as success; any other code, or a null result or path list,
            // shows a failure toast with the code. An empty path list draws nothing more.
            if (rCode == 1000) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        // The first path is drawn in green from the search start, through each
                        // step's points in order, to the target, and the camera then fits it with
                        // a padding of 50.
                        PolylineOptions options = initpolyline();
                        options.color(getResources().getColor(R.color.c0cc00a));
                        LatLngBounds.Builder b = LatLngBounds.builder();
                        List<DriveStep> steps = result.getPaths().get(0).getSteps();
                        LatLng start = new LatLng(result.getStartPos().getLatitude(), result.getStartPos().getLongitude());
                        options.add(start);
                        b.include(start);

                        for (int i = 0; i < steps.size(); i++) {
                            List<LatLonPoint> polyline1 = result.getPaths().get(0).getSteps().get(i).getPolyline();
                            for (int j = 0; j < polyline1.size(); j++) {
                                LatLng latLng = new LatLng(polyline1.get(j).getLatitude(), polyline1.get(j).getLongitude());
                                options.add(latLng);
                                b.include(latLng);
                            }
                        }
                        LatLng stop = new LatLng(result.getTargetPos().getLatitude(), result.getTargetPos().getLongitude());
                        options.add(stop);
                        b.include(stop);
                        mAMap.addPolyline(options);
                        try {
                            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), AutoUtils.getPercentHeightSize(50)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (result != null && result.getPaths() == null) {
                        ToastUtils.toastSingle("路径规划失败，" + rCode);
                    }
                } else {
                    ToastUtils.toastSingle("路径规划失败，" + rCode);
                }
            } else {
                ToastUtils.toastSingle("路径规划失败，" + rCode);
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
            // Same flow as the driving callback, built from walk steps instead of drive steps.
            if (isOne) {
                isOne = false;
                return;
            }
            mAMap.clear();
            setMap(false);
            mListener.onLocationChanged(aMapLocation);
            initDtz(false);
            if (rCode == 1000) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        PolylineOptions options = initpolyline();
                        options.color(getResources().getColor(R.color.c0cc00a));
                        LatLngBounds.Builder b = LatLngBounds.builder();
                        List<WalkStep> steps = result.getPaths().get(0).getSteps();
                        LatLng start = new LatLng(result.getStartPos().getLatitude(), result.getStartPos().getLongitude());
                        options.add(start);
                        b.include(start);

                        for (int i = 0; i < steps.size(); i++) {
                            List<LatLonPoint> polyline1 = result.getPaths().get(0).getSteps().get(i).getPolyline();
                            for (int j = 0; j < polyline1.size(); j++) {
                                LatLng latLng = new LatLng(polyline1.get(j).getLatitude(), polyline1.get(j).getLongitude());
                                options.add(latLng);
                                b.include(latLng);
                            }
                        }
                        LatLng stop = new LatLng(result.getTargetPos().getLatitude(), result.getTargetPos().getLongitude());
                        options.add(stop);
                        b.include(stop);
                        mAMap.addPolyline(options);
                        try {
                            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), AutoUtils.getPercentHeightSize(50)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (result != null && result.getPaths() == null) {
                        ToastUtils.toastSingle("路径规划失败，" + rCode);
                    }
                } else {
                    ToastUtils.toastSingle("路径规划失败，" + rCode);
                }
            } else {
                ToastUtils.toastSingle("路径规划失败，" + rCode);
            }
        }

    }

    /**
     * 计算两点之间距离
     *
     * @param start
     * @param end
     * @return 米
     */
    private double calculateLineDistance(LatLng start, LatLng end) {
        // Null points throw IllegalArgumentException; guihuaXl checks both values before calling.
        if (null == start || null == end) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        // Degrees are turned into radians, and each point becomes a unit vector (x, y, z) on a
        // sphere.
        double d1 = 1.0 * Math.PI / 180.0;
        double A = start.longitude * d1;
        double B = start.latitude * d1;
        double C = end.longitude * d1;
        double D = end.latitude * d1;
        double cosA = Math.cos(A);
        double sinA = Math.sin(A);
        double cosB = Math.cos(B);
        double sinB = Math.sin(B);
        double cosC = Math.cos(C);
        double sinC = Math.sin(C);
        double cosD = Math.cos(D);
        double sinD = Math.sin(D);
        double[] o1 = new double[3];
        o1[0] = cosB * cosA;
        o1[1] = cosB * sinA;
        o1[2] = sinB;
        double[] o2 = new double[3];
        o2[0] = cosD * cosC;
        o2[1] = cosD * sinC;
        o2[2] = sinD;
        // asin of half the straight chord between the two vectors is half the central angle, and
        // the constant scales it to meters, as the return note says. Identical points give a chord
        // of 0 and so 0 m, which is planned as a walking route.
        return 12742001.5798544 * Math.asin(Math.sqrt((o1[0] - o2[0]) * (o1[0] - o2[0]) + (o1[1] - o2[1]) * (o1[1] - o2[1]) + (o1[2] - o2[2]) * (o1[2] - o2[2])) / 2);
    }

}
