/*
 * Shows one stored movement track on a map and lets the user plan a route from their current
 * position, record their movement along it, save the plan, share a map snapshot or start
 * turn-by-turn navigation. onCreate reads the launch extras, then init sets up the map, the
 * compass and location listeners, fetches the track from the server (getData) and starts the
 * navigation engine (initDaoHang). The server points go into points, or into points2 for a planned
 * route, while live fixes go into points3, and the drawing helpers (setView, setView2, showMap,
 * redrawline) turn these lists into overlays. The planning button, the swap animation, jieshu and
 * setUrl share the flags isGH, isGhStatus, isexchanged and isSave, which decide whether leaving
 * asks to save. A successful route search (walking) sets isTrack, and from then on each location
 * fix passes through Distance, which filters it before it extends the recorded line.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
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
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.BaiDuMapBean;
import com.tordero.grj.sosoliuda.model.bean.GetMapMsgBean;
import com.tordero.grj.sosoliuda.model.bean.GetMapMsgtBean;
import com.tordero.grj.sosoliuda.model.bean.LocationBean1;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.map.overlayutil.DrivingRouteOverlay;
import com.tordero.grj.sosoliuda.ui.map.overlayutil.OverlayManager;
import com.tordero.grj.sosoliuda.ui.map.overlayutil.WalkingRouteOverlay;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.NetworkUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.rong.imkit.TrajectoryMapInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * Map activity that also acts as a View.OnClickListener. One onClick switch routes taps from the
 * locate icon, plan button, close icon, share text, swap arrow and toast icon by view id.
 */
public class BaiDuMapMsgActivity1 extends MapBaseActivity implements View.OnClickListener {
    /**
     * Save-prompt dialog shared by save() and jieshu(). It is created on first use and then
     * reused, so both prompts show in the same dialog instance.
     */
    private UserDialog userDialog;

    /**
     * Location callback built in init and registered with locationService. onDestroy unregisters
     * it before stopping the service.
     */
    private BDLocationListener mBDLocationListener;
    /**
     * Location service owned by the application object (its locationService1 field). This activity
     * sets the default option on it, starts it in init and stops it in onDestroy.
     */
    private LocationService locationService;

    private MapView mMapView;
    /**
     * Obtained once from mMapView in init. Every overlay, the camera and the my-location layer are
     * driven through it.
     */
    private BaiduMap mBaiduMap;

    private ImageView imgDingwei;
    private ImageView imgClose;
    private ImageView img_map_gh;
    private TextView tv_map_km;
    private TextView tv_name;

    /**
     * Swap arrow. Its clicks run swichPos, which rotates it 0 to 180 degrees while the two address
     * blocks trade places.
     */
    private ImageView mSwichPosBtn;
    //起点布局
    private LinearLayout mStartPosLayout;
    //终点布局
    private LinearLayout mEndPosLayout;
    //起点移动
    private float qstart, qend;
    //终点移动
    private float zstart, zend;
    //地图中心纬度
    double lat;
    //地图中心经度
    double lng;

    /**
     * Record id passed through the "ID" extra. It is sent with the fetch, the save and the share
     * payload.
     */
    private String id;
    /**
     * Mode from the "curTab" extra. -1 is share-only, 3 loads a planned record through getMapMsg2,
     * -2 hides the record button, and any other value shows it and loads through getMapMsg.
     */
    private int curTab;

    //大地图
    private LinearLayout ll_bigmap_km;

    private TextView tv_qidian;
    private TextView tv_detail_swich_pos;
    private TextView tv_zhongdian;
    private TextView tv_qidian2;
    private TextView tv_zhongdian2;
    private TextView tv_map_record;
    private TextView tv_map_time;

    //大地图公里数
    private TextView tv_bigmap_km;
    //小地图图标
    private SimpleDraweeView sdv_map_icon;

    private LinearLayout ll_gh_view;
    private LinearLayout ll_view;

    private LinearLayout ll_user;

    /**
     * Newest location fix. planRoute, navigate and the local save use it as the current position,
     * and map recentring is skipped while it is null.
     */
    private BDLocation mBDLocation;

    //上一次定位
    private BDLocation mBDLocation2;
    private Button btn_guihua;

    private RelativeLayout rl_bigmap_km;

    //轨迹记录起点定位
    private BDLocation qBDLocation;
    /**
     * Track type taken from the server record model, or -1 until the fetch returns. It picks the
     * jump limit in Distance (300 m for type 2, 8 m otherwise) and is sent with saves, shares and
     * the local record.
     */
    private int Track = -1;
    /**
     * 2 when the server's islnternational string is exactly "false", 1 for any other value, and -1
     * until the record model arrives.
     */
    private int islnternational = -1;

    //    轨迹地图点
    private List<LatLng> points = new ArrayList<>();
    //    规划轨迹地图点
    private List<LatLng> points2 = new ArrayList<>();

    // 规划后记录的轨迹点
    private List<LatLng> points3 = new ArrayList<>();

    //    起点
    private String qidian = "";
    //    终点
    private String zhongdian = "";

    //是否为百度地图
    private boolean isBaidu = true;

    LatLng fromLatLng;
    LatLng destLatLng;

    /**
     * True while the map fills the screen (info panels hidden, big-map panel shown). A map tap or
     * a successful route plan sets it, and the avatar image clears it.
     */
    private boolean isBigMap = false;
    private String name = "";
    private String pic = "";

    /**
     * Set once a route search succeeds. From then on the location listener sends fixes to Distance
     * instead of only moving the location dot.
     */
    private boolean isTrack = false;
    /**
     * Flipped at the end of each swap animation. It swaps which end of points gets the start or
     * end icon in addMaker, and it is uploaded by setUrl.
     */
    private boolean isexchanged = false;

    /**
     * Count of consecutive rejected fixes in Distance, despite the name. Any count above zero
     * widens the allowed jump to count × limit, and an accepted fix resets it to 0.
     */
    private int orientation = 0;
    /**
     * Metres accumulated from accepted fixes that moved more than 3 m. The local record is written
     * only when this exceeds 100.
     */
    private double Distance = 0.0;

    /**
     * Distance in kilometres as formatted by StringUtils.getMOneyKeepTwo. It is shown in
     * tv_bigmap_km and sent to the server and the local record.
     */
    private String strDistance;
    /**
     * Horizontal gap between the end and start address blocks. It is measured on the first swap
     * tap, because a value still at zero or below means layout had not produced it yet.
     */
    float slideDistance = 0;
    /**
     * Number of swap taps. Its parity at animation end decides whether the next animation moves
     * the blocks out or back.
     */
    int swapCount = 0;

    /**
     * Together with isGH, drives the plan button. When both are true, the next tap opens the save
     * prompt. jieshu also reads it to decide whether leaving needs a prompt.
     */
    private boolean isGhStatus = false;
    /**
     * Waypoints of the planned route, rebuilt by setUrl from the route steps and uploaded as JSON.
     */
    private List<LocationBean1> beanList = new ArrayList<LocationBean1>();
    /**
     * Fixes recorded while tracking, one per accepted point. They are serialised to JSON for the
     * local record in jieshu.
     */
    private List<LocationBean1> beanList1 = new ArrayList<LocationBean1>();

    private ImageView imgToast;
    private TextView tvToast;
    private LinearLayout llToast;

    /**
     * Unix seconds of the first tracking fix. It is stored as the local record's start time.
     */
    long starttime;
    private PowerManager pManager;
    /**
     * Screen-bright wake lock. A new one is created and acquired in each onResume and released in
     * onPause, so the screen stays on while the map is visible.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Track statistics copied from the record model in the non-planned getData branch. setFx uses
     * them in the share payload.
     */
    private int stepcount;
    private double distance;
    private String startpoint;
    private String endpoint;
    private long step_starttime;
    private long step_endtime;
    /**
     * True once setUrl gets a success reply. A swap resets it to false, so leaving after a swap
     * asks to save again.
     */
    private boolean isSave;

    /**
     * 地图所有Activity
     **/
    public static List<Activity> activityList = new LinkedList<>();
    /**
     * Folder name under external storage that the navigation engine is initialised with.
     */
    private static final String APP_FOLDER_NAME = "sousouliuda";
    /**
     * Bundle key under which the start node is passed to BNGuideActivity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    private String mSDCardPath = null;
    /**
     * Text describing the navigation key check result. It is written from onAuthResult and logged
     * on the UI thread.
     */
    private String authinfo;

    /**
     * Coordinate type used for navigation nodes. The shown code never reassigns it, so
     * routeplanToNavi takes its BD09LL branch.
     */
    private BNRoutePlanNode.CoordinateType coType = BNRoutePlanNode.CoordinateType.BD09LL;

    /**
     * 添加途径点
     */
    List<BNRoutePlanNode> TJBNRoutePlanNodeList = new ArrayList<>();
    /**
     * Plan-button phase flag. True means the next tap begins picking a destination (or saves, if
     * isGhStatus is also true). False means the next tap runs planRoute.
     */
    private boolean isGH = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes this activity to EventBus. onDestroy unsubscribes it first.
        EventBus.getDefault().register(this);
        setContentView(R.layout.map_baidu_mag);

        mMapView = (MapView) findViewById(R.id.bmapView);
        imgDingwei = (ImageView) findViewById(R.id.img_map_dingwei_icon);
        imgClose = (ImageView) findViewById(R.id.img_close);
        img_map_gh = (ImageView) findViewById(R.id.img_map_gh);
        tv_map_km = (TextView) findViewById(R.id.tv_map_km);
        tv_name = (TextView) findViewById(R.id.tv_name);

        tv_qidian = (TextView) findViewById(R.id.tv_qidian);
        tv_detail_swich_pos = (TextView) findViewById(R.id.tv_detail_swich_pos);

        mSwichPosBtn = (ImageView) findViewById(R.id.traj_detail_swich_pos);
        mStartPosLayout = (LinearLayout) findViewById(R.id.traj_detail_start_pos_layout);
        mEndPosLayout = (LinearLayout) findViewById(R.id.traj_detail_end_pos_layout);

        ll_bigmap_km = (LinearLayout) findViewById(R.id.ll_bigmap_km);
        tv_zhongdian = (TextView) findViewById(R.id.tv_zhongdian);
        tv_qidian2 = (TextView) findViewById(R.id.tv_qidian2);
        tv_bigmap_km = (TextView) findViewById(R.id.tv_bigmap_km);
        tv_zhongdian2 = (TextView) findViewById(R.id.tv_zhongdian2);
        tv_map_record = (TextView) findViewById(R.id.tv_map_record);
        tv_map_time = (TextView) findViewById(R.id.tv_map_time);
        sdv_map_icon = (SimpleDraweeView) findViewById(R.id.sdv_map_icon);
        ll_gh_view = (LinearLayout) findViewById(R.id.ll_gh_view);
        ll_view = (LinearLayout) findViewById(R.id.ll_view);
        ll_user = (LinearLayout) findViewById(R.id.ll_user);
        btn_guihua = (Button) findViewById(R.id.btn_guihua);
        rl_bigmap_km = (RelativeLayout) findViewById(R.id.rl_bigmap_km);

        imgToast = (ImageView) findViewById(R.id.img_toast);
        tvToast = (TextView) findViewById(R.id.tv_toast);
        llToast = (LinearLayout) findViewById(R.id.ll_toast);
        SimpleDraweeView sdvBigMap = (SimpleDraweeView) findViewById(R.id.sdv_bigmap);

        // URI of a bundled resource, addressed by package name and a numeric resource id. It feeds
        // an auto-playing controller that the big-map image uses in every mode except 3 and -1.
        Uri uri = Uri.parse("android.resource://" + this.getPackageName() + "/2130838612");
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true).build();

        // Tapping the big-map image leaves full-screen mode, reversing what onMapClick does. The
        // tap is ignored when the map is already in normal mode.
        sdvBigMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBigMap) {
                    isBigMap = false;
                    ll_view.setVisibility(View.VISIBLE);
                    ll_user.setVisibility(View.VISIBLE);
                    rl_bigmap_km.setVisibility(View.GONE);
                }
            }
        });

        imgDingwei.setOnClickListener(this);
        btn_guihua.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        tv_map_record.setOnClickListener(this);
        mSwichPosBtn.setOnClickListener(this);
        imgToast.setOnClickListener(this);
        // Extras come from actionStar. Without them, id and name stay null and curTab stays 0,
        // which is the record-button branch.
        if (getIntent() != null && getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("ID");
            curTab = getIntent().getExtras().getInt("curTab");
            name = getIntent().getExtras().getString("Name");
            pic = getIntent().getExtras().getString("Pic");
            // Only an empty string falls back to the cached user values. A missing extra stays
            // null, because "".equals(null) is false.
            if ("".equals(name)) {
                name = SosoliudaApp.getACache().getAsString("user_name");
            }
            if ("".equals(pic)) {
                pic = SosoliudaApp.getACache().getAsString("user_avatar");
            }
            if (getIntent().getExtras().getInt("isBaidu") == 1) {
                isBaidu = true;
            } else {
                isBaidu = false;
            }
            // Share mode: the plan area and the swap arrow are hidden, and the main button is
            // relabelled to share the track.
            if (curTab == -1) {
                tv_map_record.setVisibility(View.GONE);
                ll_gh_view.setVisibility(View.GONE);
                btn_guihua.setVisibility(View.VISIBLE);
                btn_guihua.setText("分享轨迹");
                tv_detail_swich_pos.setVisibility(View.VISIBLE);
                mSwichPosBtn.setVisibility(View.GONE);
            } else if (curTab == 3) {
                tv_detail_swich_pos.setVisibility(View.VISIBLE);
                mSwichPosBtn.setVisibility(View.GONE);

                tv_map_record.setVisibility(View.GONE);
                ll_gh_view.setVisibility(View.VISIBLE);
                btn_guihua.setVisibility(View.GONE);
            } else {
                tv_detail_swich_pos.setVisibility(View.GONE);
                mSwichPosBtn.setVisibility(View.VISIBLE);
                // Every other mode: the swap arrow and main button are visible. The record/share
                // text is hidden only for -2.
                if (curTab == -2) {
                    tv_map_record.setVisibility(View.GONE);
                } else {
                    tv_map_record.setVisibility(View.VISIBLE);
                }
                ll_gh_view.setVisibility(View.GONE);
                btn_guihua.setVisibility(View.VISIBLE);
            }

            LogUtils.e("chiq", curTab + "==curTab");
        }

        // In modes 3 and -1, the big-map image shows the avatar and the kilometre row is hidden.
        // Otherwise it plays the animated resource and the live kilometre row is shown.
        if (curTab == 3 || curTab == -1) {
            ll_bigmap_km.setVisibility(View.GONE);
            FrescoUtils.loadImage(pic, sdvBigMap);
        } else {
            ll_bigmap_km.setVisibility(View.VISIBLE);
            sdvBigMap.setController(controller);
        }
        rl_bigmap_km.setVisibility(View.GONE);

        FrescoUtils.loadImage(pic, sdv_map_icon);
        tv_name.setText(name);
        // Must run after the extras are read, because getData inside it uses curTab, id and
        // isBaidu.
        init();
    }

    private void init() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only one warning is shown. A missing network is reported in preference to a disabled GPS
        // provider.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            noNet(0);
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            noNet(1);
        }

        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        mBaiduMap.setMapType(1);
        mMapView.showZoomControls(false);

        // Compass updates keep mCurrentX current and redraw the location arrow. Passing 0,0 tells
        // initMyLocationData to reuse the last stored coordinates.
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mCurrentX = x;

                if (mBDLocation != null) {
                    initMyLocationData(0, 0);
                }
            }
        });
        myOrientationListener.start();

        // Handles every fix from the location service. Each fix moves the location dot, and once
        // tracking is on it also feeds the recording path.
        mBDLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bd) {
                //Receive Location
                if (bd == null) {
                    LogUtils.e("chiq", "定位失败");
                } else {
                    LogUtils.e("chiq", "MSG==" + "getLatitude" + bd.getLatitude() + "getLongitude" + bd.getLongitude() + "getStreet" + bd.getStreet() + "getAddress" + bd.getAddress() + "getAddrStr" + bd.getAddrStr() + "getDirection" + bd.getDirection());
                    // On the very first fix, both references start as this fix, so mBDLocation2
                    // equals mBDLocation instead of staying null.
                    if (mBDLocation2 == null) {
                        mBDLocation2 = bd;
                    }

                    if (mBDLocation == null) {
                        mBDLocation = bd;
                    }
                    mBDLocation2 = mBDLocation;
                    mBDLocation = bd;

                    if (isBDLocationNull) {
                        isBDLocationNull = false;
                    }
                    mBaiduMap.setMyLocationEnabled(true);
                    // The first fix while tracking starts the record: it saves qBDLocation and the
                    // start time and seeds beanList1 and points3. Later fixes are compared with
                    // the last accepted point.
                    if (isTrack) {
                        if (qBDLocation == null) {
                            //不采用集合 只保留开始点
                            qBDLocation = bd;
                            starttime = System.currentTimeMillis() / 1000;
                            addListData(qBDLocation);

                            points3.add(new LatLng(qBDLocation.getLatitude(), qBDLocation.getLongitude()));
                            initMyLocationData(bd.getLatitude(), bd.getLongitude());
                        } else {
                            // points3 is non-empty after the seeding branch above, so this guard
                            // only fires if that list was emptied elsewhere.
                            if (points3.size() > 0) {
                                Distance(new LatLng(bd.getLatitude(), bd.getLongitude()), points3.get(points3.size() - 1), bd);
                            } else {
                                ToastUtils.toastSingle("定位数据出错，请退出重试~");
                            }
                        }
                    } else {
                        initMyLocationData(bd.getLatitude(), bd.getLongitude());
                    }
                }
            }
        };
        locationService = ((SosoliudaApp) getApplication()).locationService1;
        //获取locationservice实例
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.invalid_name);
        // NORMAL mode with direction enabled, so the location icon rotates with mCurrentX but the
        // camera does not follow the fix.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfiguration(config);

        locationService.registerListener(mBDLocationListener);
        locationService.start();

        // Tapping the map enters full-screen mode by hiding the info and user panels and showing
        // the big-map distance panel. POI taps are left to the SDK.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (!isBigMap) {
                    isBigMap = true;
                    ll_view.setVisibility(View.GONE);
                    ll_user.setVisibility(View.GONE);
                    rl_bigmap_km.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            // After each pan or zoom, stores the new centre in lat/lng and reverse-geocodes it so
            // that zhongdian holds that centre's street.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng mCenterLatLng = mapStatus.target;
                lat = mCenterLatLng.latitude;
                lng = mCenterLatLng.longitude;
                LogUtils.e("chiq", "lat:" + lat + "==lng:" + lng);
                // A new GeoCoder is created for each move and destroyed in its own callback. The
                // listener is attached right after the request, before any result can be
                // delivered.
                final GeoCoder geoCoder = GeoCoder.newInstance();
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mCenterLatLng));
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        geoCoder.destroy();
                        // On a failed lookup, zhongdian keeps its previous street.
                        if (reverseGeoCodeResult == null || reverseGeoCodeResult.getAddressDetail() == null) {
                            return;
                        }
                        ReverseGeoCodeResult.AddressComponent ret = reverseGeoCodeResult.getAddressDetail();
                        LogUtils.e("chiq", "" + ret.province + ret.city + ret.district + ret.street + ret.streetNumber);
                        zhongdian = ret.street;
                    }
                });
            }

            /**
             * 地图状态发生变化
             * @param mapStatus
             */
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

        // Loads and draws the track, then prepares navigation. Both steps need mBaiduMap, which is
        // set above.
        getData();

        initDaoHang();
    }

    /**
     * i == 0 offers the wireless settings screen and any other value offers the location-source
     * settings. The cancel button only closes the dialog.
     */
    private void noNet(final int i) {
        String str = "";
        if (i == 0) {
            str = "当前无可用网络，是否打开网络设置?";
        } else {
            str = "请到“设置>隐私”中设置开启定位服务";
        }
        final UserDialog mUserDialog = new UserDialog(this);
        mUserDialog.showShareDialog("提示", str, "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserDialog != null && mUserDialog.isShowing()) {
                    mUserDialog.dismiss();
                }
                switch (v.getId()) {
                    case R.id.ok:
                        if (i == 0) {
                            Intent intent;
                            // On API levels above 10 the public settings action is used. Older
                            // levels open the settings component directly.
                            if (Build.VERSION.SDK_INT > 10) {
                                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            } else {
                                intent = new Intent();
                                ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                                intent.setComponent(component);
                                intent.setAction("android.intent.action.VIEW");
                            }
                            startActivity(intent);
                        }
                        if (i == 1) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // NEW_TASK lets the settings screen start as its own task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        break;
                    case R.id.register:
                        break;
                }
            }
        });
    }

    /**
     * Appends a fix to the local record with its coordinates, street, zero steps and the current
     * Unix time in seconds.
     */
    private void addListData(BDLocation bd) {
        LocationBean1 b = new LocationBean1();
        b.latitude = bd.getLatitude();
        b.longitude = bd.getLongitude();
        b.address = bd.getStreet();
        b.currentsteps = 0;
        b.recordtime = System.currentTimeMillis() / 1000;
        beanList1.add(b);
    }

    /**
     * Decides whether a tracking fix extends the recording, using its distance from the last
     * accepted point. It needs a fix that is accurate (GPS accuracy status 0, or a radius under 20
     * m) and a jump under the limit d1 (300 m for Track 2, otherwise 8 m). After rejections, the
     * limit grows to orientation × d1. Example with Track 1: jumps of 12, 12 and 12 m are rejected
     * at limit 8 (count 1), rejected at limit 8 (count 2), then accepted at limit 16.
     */
    private void Distance(LatLng latLng, LatLng latLng1, BDLocation bd) {
        double d1;
        if (Track == 2) {
            d1 = 300;
        } else {
            d1 = 8;
        }

        // Minimum movement counted. An accepted fix of 3 m or less resets the rejection counter
        // but adds no distance and no point.
        double d2 = 3;
        boolean isAdd = false;
        if (bd.getGpsAccuracyStatus() == 0) {
            isAdd = true;
        } else {
            if (bd.getRadius() < 20) {
                isAdd = true;
            } else {
                isAdd = false;
            }
        }

        double ds = DistanceUtil.getDistance(latLng, latLng1);
        if (orientation == 0) {
            if (isAdd && ds < d1) {
                orientation = 0;
                if (ds > d2) {
                    Distance += ds;
                    // Metres to kilometres. For example, 1534 m becomes 1.534 before formatting
                    // for the big-map label.
                    double v = Distance / 1000;
                    strDistance = StringUtils.getMOneyKeepTwo("" + v);
                    tv_bigmap_km.setText(strDistance);

                    addListData(bd);

                    points3.add(latLng);
                    // The camera is recentred on the accepted point before and after the location
                    // dot moves.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    initMyLocationData(bd.getLatitude(), bd.getLongitude());
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    // Draws points3 again as a new polyline. Earlier polylines stay on the map
                    // underneath.
                    redrawline();
                }

            } else {
                orientation = orientation + 1;
            }

        } else {
            // The first rejected fix (counter 1) keeps the normal limit, and each further
            // rejection adds one more d1 to the allowed jump.
            if (isAdd && ds < orientation * d1) {
                orientation = 0;
                if (ds > d2) {
                    Distance += ds;
                    double v = Distance / 1000;
                    strDistance = StringUtils.getMOneyKeepTwo("" + v);
                    tv_bigmap_km.setText(strDistance);

                    addListData(bd);

                    points3.add(latLng);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    initMyLocationData(bd.getLatitude(), bd.getLongitude());
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    redrawline();
                }
            } else {
                orientation = orientation + 1;
            }
        }
    }

    /**
     * Draws the live recording as a textured polyline, 15 px wide. It needs at least two points to
     * draw anything.
     */
    private void redrawline() {
        if (points3 != null && points3.size() >= 2) {
            BitmapDescriptor mRedTexture = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_wl_gh);
            List<BitmapDescriptor> textrureList = new ArrayList<BitmapDescriptor>();
            textrureList.add(mRedTexture);
            List<Integer> textureIndexs = new ArrayList<Integer>();
            textureIndexs.add(0);

            OverlayOptions ooPolyline11 = new PolylineOptions().width(15)
                    .points(points3).dottedLine(false).customTextureList(textrureList).textureIndex(textureIndexs);
            Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline11);
        }
    }

    //最近一次有效的定位经纬度
    double lastLatitude, lastLongitude;
    private float mCurrentX;     //定位图标角度
    private MyOrientationListener myOrientationListener;
    /**
     * Starts true, is cleared by the first fix and is set again in onDestroy.
     */
    private boolean isBDLocationNull = true;

    /**
     * Pushes a location-dot update with the compass heading. A zero latitude or longitude means
     * "reuse the last value", so compass-only updates (0,0) keep the dot in place.
     */
    private void initMyLocationData(double latitude, double longitude) {
        if (latitude == 0) {
            latitude = lastLatitude;
        } else {
            lastLatitude = latitude;
        }

        if (longitude == 0) {
            longitude = lastLongitude;
        } else {
            lastLongitude = longitude;
        }
        MyLocationData locData = new MyLocationData.Builder().accuracy(0).latitude(latitude).direction(mCurrentX).longitude(longitude).build();
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * Moves the camera to the current fix. With isFrist, i == -1 recentres at the current zoom and
     * any other i recentres at zoom level i. Without isFrist, it zooms by i. It does nothing until
     * a fix exists.
     */
    private void initMapStatus(boolean isFrist, int i) {
        if (mBDLocation != null) {
            if (isFrist) {
                if (i == -1) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude())));
                } else {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), i));
                }
            } else {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(i));
            }
        }
    }

    /**
     * Fetches the record and draws it. curTab 3 uses getMapMsg2, which may also return a planned
     * route, and other modes use getMapMsg. The second argument is "1" when isBaidu is true and
     * "2" otherwise.
     */
    public void getData() {
        if (curTab == 3) {
            LogUtils.e("chiq", "规划轨迹");
            String f = "2";
            if (isBaidu) {
                f = "1";
            }
            LogUtils.e("chiq", f);
            subscribe(StringRequest.getInstance().getMapMsg2(id + "", f), new HttpSubscriber<BaiDuMapBean>(this) {
                @Override
                public void onNext(BaiDuMapBean bean) {
                    //获取到轨迹经纬度数据
                    if (bean != null && bean.get_plan_record_coordinate_list != null && bean.get_plan_record_coordinate_list.getRecord_coordinate_list().getRecord_coordinate_model().size() > 0) {
                        List<GetMapMsgBean.RecordCoordinateListEntity.RecordCoordinateModelEntity> list = bean.get_plan_record_coordinate_list.getRecord_coordinate_list().getRecord_coordinate_model();
                        int s = list.size();
                        points.clear();
                        for (int i = 0; i < s; i++) {
                            if (isBaidu) {
                                points.add(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
                            } else {
                                points.add(getBaiduLatlng(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude())));
                            }
                        }
                        mBaiduMap.clear();
                        setView();
                    }

                    //获取到轨迹规划经纬度数据
                    if (bean != null && bean.get_plan_record_coordinate_list != null && bean.get_plan_record_coordinate_list.getRecord_planning_coordinate_list() != null && bean.get_plan_record_coordinate_list.getRecord_planning_coordinate_list().getRecord_planning_coordinate_model().size() > 0) {
                        List<GetMapMsgBean.RecordPlanningCoordinateListEntity.RecordPlanningCoordinateModelEntity> list = bean.get_plan_record_coordinate_list.getRecord_planning_coordinate_list().getRecord_planning_coordinate_model();
                        int s = list.size();
                        points2.clear();
                        for (int i = 0; i < s; i++) {
                            points2.add(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
                        }
                        if (points2.size() > 0) {
                            showMap();
                        }
                        setView2();
                    } else {
                        if (points != null && points.size() > 0) {
                            showMap();
                        } else {
                            if (mBDLocation != null) {
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), 15));
                            }
                        }
                    }

                    //获取轨迹起点终点数据
                    if (bean != null && bean.get_plan_record_coordinate_list != null && bean.get_plan_record_coordinate_list.getRecord_palan_model() != null) {
                        tv_qidian2.setText(setAdree(bean.get_plan_record_coordinate_list.getRecord_palan_model().getStartpoint()));
                        tv_zhongdian2.setText(setAdree(bean.get_plan_record_coordinate_list.getRecord_palan_model().getEndpoint()));
                    }

                    if (bean != null && bean.get_plan_record_coordinate_list != null && bean.get_plan_record_coordinate_list.getRecord_model() != null) {
                        // "######0.00" gives at least one integer digit and exactly two decimals,
                        // for example 3.456 km becomes "3.46".
                        DecimalFormat df = new DecimalFormat("######0.00");
                        tv_map_km.setText(df.format(bean.get_plan_record_coordinate_list.getRecord_model().getDistance()));
                        tv_qidian.setText(setAdree(bean.get_plan_record_coordinate_list.getRecord_model().getStartpoint()));
                        tv_zhongdian.setText(setAdree(bean.get_plan_record_coordinate_list.getRecord_model().getEndpoint()));
                        Track = bean.get_plan_record_coordinate_list.getRecord_model().getType();
                        if ("false".equals(bean.get_plan_record_coordinate_list.getRecord_model().getIslnternational())) {
                            islnternational = 2;
                        } else {
                            islnternational = 1;
                        }
                        // The server sends start and end as Unix seconds in strings. They are
                        // scaled to milliseconds for DateUtil.formatTime. A non-numeric value
                        // throws NumberFormatException.
                        long time = Long.parseLong(bean.get_plan_record_coordinate_list.getRecord_model().getStep_starttime()) * 1000;
                        long time2 = Long.parseLong(bean.get_plan_record_coordinate_list.getRecord_model().getStep_endtime()) * 1000;
                        tv_map_time.setText("用时 " + DateUtil.formatTime(time2 - time));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            LogUtils.e("chiq", "轨迹记录");
            String f = "2";
            if (isBaidu) {
                f = "1";
            }
            subscribe(StringRequest.getInstance().getMapMsg(id + "", f), new HttpSubscriber<BaiDuMapBean>(this) {
                @Override
                public void onNext(BaiDuMapBean bean) {
                    //获取到轨迹经纬度数据
                    if (bean != null && bean.get_ryrecord_coordinate_list != null && bean.get_ryrecord_coordinate_list.getRecord_coordinate_list().getRecord_coordinate_model().size() > 0) {
                        List<GetMapMsgtBean.RecordCoordinateListEntity.RecordCoordinateModelEntity> list = bean.get_ryrecord_coordinate_list.getRecord_coordinate_list().getRecord_coordinate_model();
                        int s = list.size();
                        points.clear();
                        for (int i = 0; i < s; i++) {
                            if (isBaidu) {
                                points.add(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
                            } else {
                                points.add(getBaiduLatlng(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude())));
                            }
                        }

                        // showMap runs first so the camera spans the track. The clear that follows
                        // removes every overlay, and setView then draws the track line and its end
                        // markers.
                        if (points != null && points.size() > 0) {
                            showMap();
                        }
                        mBaiduMap.clear();
                        setView();
                    } else {
                        // With no usable points, the camera falls back to the current fix at zoom
                        // 15. Before the first fix, nothing moves.
                        if (mBDLocation != null) {
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), 15));
                        }
                    }

                    if (bean != null && bean.get_ryrecord_coordinate_list != null && bean.get_ryrecord_coordinate_list.getRecord_model() != null) {
                        // Locale.US fixes '.' as the decimal separator, so the formatted text can
                        // be read back by Double.parseDouble a few lines below.
                        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        tv_map_km.setText(df.format(bean.get_ryrecord_coordinate_list.getRecord_model().getDistance()));
                        tv_qidian.setText(setAdree(bean.get_ryrecord_coordinate_list.getRecord_model().getStartpoint()));
                        tv_zhongdian.setText(setAdree(bean.get_ryrecord_coordinate_list.getRecord_model().getEndpoint()));
                        Track = bean.get_ryrecord_coordinate_list.getRecord_model().getType();
                        if ("false".equals(bean.get_ryrecord_coordinate_list.getRecord_model().getIslnternational())) {
                            islnternational = 2;
                        } else {
                            islnternational = 1;
                        }
                        long time = Long.parseLong(bean.get_ryrecord_coordinate_list.getRecord_model().getStep_starttime()) * 1000;
                        long time2 = Long.parseLong(bean.get_ryrecord_coordinate_list.getRecord_model().getStep_endtime()) * 1000;
                        tv_map_time.setText("用时 " + DateUtil.formatTime(time2 - time));

                        // Copies the record statistics into fields so that setFx can build the
                        // share payload later without refetching.
                        stepcount = bean.get_ryrecord_coordinate_list.getRecord_model().getStepcount();
                        distance = Double.parseDouble(df.format(bean.get_ryrecord_coordinate_list.getRecord_model().getDistance()));
                        startpoint = setAdree(bean.get_ryrecord_coordinate_list.getRecord_model().getStartpoint());
                        endpoint = setAdree(bean.get_ryrecord_coordinate_list.getRecord_model().getEndpoint());
                        step_starttime = Long.parseLong(bean.get_ryrecord_coordinate_list.getRecord_model().getStep_starttime());
                        step_endtime = Long.parseLong(bean.get_ryrecord_coordinate_list.getRecord_model().getStep_endtime());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Converts a point from the SDK's COMMON coordinate type into the map's own coordinate system.
     * It is used only for server tracks when isBaidu is false.
     */
    private LatLng getBaiduLatlng(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        return converter.convert();
    }

    /**
     * Tears down in this order: the EventBus subscription, request subscriptions, the map view,
     * the location listener and service, the compass, any route search, and finally this
     * activity's entry in the shared list.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        unSubscribes();
        mMapView.onDestroy();
        isBDLocationNull = true;

        locationService.unregisterListener(mBDLocationListener); //注销掉监听
        locationService.stop(); //停止定位服务
        myOrientationListener.stop();
        if (mSearch != null) {
            mSearch.destroy();
        }
        activityList.remove(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // A fresh wake lock is acquired on every resume and released in onPause. ON_AFTER_RELEASE
        // keeps the screen lit briefly after the release.
        pManager = ((PowerManager) getSystemService(POWER_SERVICE));
        mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "baidumap");
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    /**
     * Draws a planned route as a textured line, with a marker on its last point. Routes with fewer
     * than two points draw nothing.
     */
    private void setView2() {
        if (points2 != null && points2.size() >= 2) {
            int s = points2.size();
            LatLng latLng = points2.get(s - 1);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_gh);
            OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmap);
            mBaiduMap.addOverlay(options);

            BitmapDescriptor mRedTexture = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_wl);
            List<BitmapDescriptor> textrureList = new ArrayList<BitmapDescriptor>();
            textrureList.add(mRedTexture);
            List<Integer> textureIndexs = new ArrayList<Integer>();
            textureIndexs.add(0);

            OverlayOptions ooPolyline11 = new PolylineOptions().width(15)
                    .points(points2).dottedLine(false).customTextureList(textrureList).textureIndex(textureIndexs);
            Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline11);
        }
    }

    /**
     * Draws the recorded track as a textured line with start and end markers. The markers are
     * added first, so the line is layered above them.
     */
    private void setView() {
        if (points != null && points.size() >= 2) {
            addMaker();

            BitmapDescriptor mRedTexture = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_gh_y);
            List<BitmapDescriptor> textrureList = new ArrayList<BitmapDescriptor>();
            textrureList.add(mRedTexture);
            List<Integer> textureIndexs = new ArrayList<Integer>();
            textureIndexs.add(0);

            OverlayOptions ooPolyline11 = new PolylineOptions().width(15)
                    .points(points).dottedLine(false).customTextureList(textrureList).textureIndex(textureIndexs);
            Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline11);
        }
    }

    /**
     * Frames the route on screen. Invisible markers are placed on the first and last points
     * (planned route first, else recorded track), and the camera zooms to span them. Both lists
     * need more than two points, so a two-point track falls back to the current fix at zoom 15.
     */
    private void showMap() {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_null);
        final List<OverlayOptions> overlayOptions = new ArrayList<>();
        if (points2 != null && points2.size() > 2) {
            LatLng latLng1 = points2.get(0);
            OverlayOptions options = new MarkerOptions().position(latLng1).icon(bitmap);
            overlayOptions.add(options);
            LatLng latLng = points2.get(points2.size() - 1);
            OverlayOptions options1 = new MarkerOptions().position(latLng).icon(bitmap);
            overlayOptions.add(options1);
        } else if (points != null && points.size() > 2) {
            LatLng latLng1 = points.get(0);
            OverlayOptions options = new MarkerOptions().position(latLng1).icon(bitmap);
            overlayOptions.add(options);
            LatLng latLng = points.get(points.size() - 1);
            OverlayOptions options1 = new MarkerOptions().position(latLng).icon(bitmap);
            overlayOptions.add(options1);
        }

        if (overlayOptions.size() > 0) {
            OverlayManager overlayManager = new OverlayManager(mBaiduMap) {
                @Override
                public boolean onPolylineClick(Polyline polyline) {
                    return false;
                }

                // Returning true consumes marker taps, so the invisible framing markers do nothing
                // when touched.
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
        } else {
            if (mBDLocation != null) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), 15));
            }
        }
    }

    /**
     * Marks the first and last recorded points. After an odd number of swaps (isexchanged true),
     * the start and end icons change places. Each call adds new markers on top of any existing
     * ones.
     */
    private void addMaker() {
        if (points.size() >= 1) {
            int s = points.size();
            LatLng latLng = points.get(0);
            BitmapDescriptor bitmap;
            if (isexchanged) {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_zd);
            } else {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_qd);
            }
            OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmap);
            mBaiduMap.addOverlay(options);

            LatLng latLng1 = points.get(s - 1);
            BitmapDescriptor bitmap1;
            if (isexchanged) {
                bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_qd);
            } else {
                bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_zd);
            }
            OverlayOptions options1 = new MarkerOptions().position(latLng1).icon(bitmap1);
            mBaiduMap.addOverlay(options1);
        }
    }

    /**
     * Starts this activity with the extras onCreate reads. The keys here must match the ones read
     * there.
     */
    public static void actionStar(Context c, String id, int curTab, int isBaidu, String name, String pic) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putInt("curTab", curTab);
        bundle.putInt("isBaidu", isBaidu);
        bundle.putString("Name", name);
        bundle.putString("Pic", pic);
        JumperUtils.JumpTo(c, BaiDuMapMsgActivity1.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                jieshu();
                break;

            case R.id.tv_map_record:
                fenxiang();
                break;

            case R.id.traj_detail_swich_pos:
                // Measures the gap between the two address blocks once they have been laid out,
                // then seeds the first animation: the start block moves right by the gap and the
                // end block moves left by it.
                if (slideDistance <= 0) {
                    slideDistance = mEndPosLayout.getLeft() - mStartPosLayout.getLeft();
                    qstart = 0;
                    qend = slideDistance;
                    zstart = 0;
                    zend = -slideDistance;
                }
                // Counted before swichPos, so at animation end an odd count means the blocks are
                // currently swapped.
                swapCount++;
                swichPos();
                break;
            // In share mode (curTab -1) the button shares. Otherwise it cycles through three
            // phases: the first tap enters destination picking (the crosshair shows and the label
            // becomes "确定"); the next tap plans a route to the map centre and relabels the button;
            // a further tap, with isGH and isGhStatus both true, opens the save prompt.
            case R.id.btn_guihua:
                if (curTab == -1) {
                    fenxiang();
                } else {
                    if (isGH) {
                        if (!isGhStatus) {
                            isGH = false;
                            isGhStatus = false;
                            btn_guihua.setText("确定");

                            img_map_gh.setVisibility(View.VISIBLE);
                        } else {
                            save();
                        }
                    } else {
                        isGH = true;

                        isGhStatus = true;
                        isSave = false;
                        planRoute();
                        btn_guihua.setText("规划我的路线");
                    }
                }
                break;

            case R.id.img_map_dingwei_icon:
                // Recentres on the current fix while keeping the zoom level.
                initMapStatus(true, -1);
                break;

            case R.id.img_toast:
                llToast.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Slides the start and end address blocks across each other and spins the arrow, all over 1000
     * ms. At the end it reverses the translation values for the next tap, flips isexchanged and
     * redraws the end markers with swapped icons.
     */
    private void swichPos() {
        ObjectAnimator qanimator = ObjectAnimator.ofFloat(mStartPosLayout, "translationX", qstart, qend);
        ObjectAnimator zanimator = ObjectAnimator.ofFloat(mEndPosLayout, "translationX", zstart, zend);
        ObjectAnimator sanimator = ObjectAnimator.ofFloat(mSwichPosBtn, "rotation", 0, 180);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(sanimator).with(qanimator).with(zanimator);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (swapCount % 2 == 1) {
                    qstart = slideDistance;
                    qend = 0;
                    zstart = -slideDistance;
                    zend = 0;
                } else {
                    qstart = 0;
                    qend = slideDistance;
                    zstart = 0;
                    zend = -slideDistance;
                }
                isexchanged = !isexchanged;

                // A swap changes what would be saved, so any earlier save no longer counts.
                if (isexchanged) {
                    isSave = false;
                }
                addMaker();
            }
        });
        animatorSet.start();
    }

    /**
     * Asks whether to save the plan. Saving runs setUrl(1), which keeps the screen open.
     * Cancelling returns to destination picking with the crosshair shown.
     */
    private void save() {
        if (userDialog == null) {
            userDialog = new UserDialog(this);
        }

        userDialog.showShareDialog("提示", "是否保存规划路线？", "保存", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                switch (v.getId()) {
                    case R.id.ok:
                        setUrl(1);
                        break;
                    case R.id.register:
                        isGH = false;
                        isGhStatus = false;
                        btn_guihua.setText("确定");
                        img_map_gh.setVisibility(View.VISIBLE);

                        break;
                }

            }
        });
    }

    /**
     * Shares the track: after the storage permission is granted, takes a map snapshot and hands
     * the bitmap to setFx. A denial only shows a toast.
     */
    private void fenxiang() {
        //分享轨迹
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                setFx(bitmap);
                            }
                        });

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法分享~");
                    }
                });

    }

    /**
     * Uploads the snapshot. An empty reply counts as a failure. Otherwise the returned text
     * becomes the image field of a share payload built from cached user data and the statistics
     * stored by getData.
     */
    private void setFx(Bitmap bitmap) {
        ObjectRequest.getInstance().getUpload(bitmap, new HttpSubscriber<String>(this) {
            @Override
            public void onNext(String o) {
                LogUtils.e("o", o);
                if (TextUtils.isEmpty(o)) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                } else {
                    TrajectoryMapInfo t = new TrajectoryMapInfo();
                    t.map_id = id;
                    t.nick_name = SosoliudaApp.getACache().getAsString("user_name");
                    t.userid = SosoliudaApp.getACache().getAsString("user_id");
                    t.avatar = SosoliudaApp.getACache().getAsString("user_avatar");
                    t.sex = SosoliudaApp.getACache().getAsString("user_sex");

                    t.stepcount = stepcount;
                    t.img = o;
                    t.distance = distance;
                    t.startpoint = startpoint;
                    t.endpoint = endpoint;
                    t.step_starttime = step_starttime;
                    t.step_endtime = step_endtime;
                    int type = 2;
                    if (isBaidu) {
                        type = 1;
                    }
                    // The map type follows the same rule as the request flag: "1" when isBaidu is
                    // true, "2" otherwise.
                    t.maptype = "" + type;
                    t.type = "" + Track;
                    ShareUtil.shareFromMap(BaiDuMapMsgActivity1.this, t);
                    // Applies the slide animation pair to the share screen that shareFromMap
                    // opens.
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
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
     * Back uses the same exit logic as the close icon, so unsaved plans prompt instead of closing.
     */
    @Override
    public void onBackPressed() {
        jieshu();
    }

    /**
     * Decides how to leave. Share mode posts -1 with the tag "baidumap" and closes. Otherwise it
     * closes at once when nothing was planned or swapped, or when the plan is already saved. In
     * all other cases it asks to save: saving uploads and then closes inside setUrl, and
     * cancelling closes right away.
     */
    private void jieshu() {
        if (curTab == -1) {
            EventBus.getDefault().post(-1, "baidumap");
            finish();
        } else {
            if (!isGhStatus && !isexchanged) {
                finish();
            } else {
                if (isSave) {
                    finish();
                } else {
                    if (userDialog == null) {
                        userDialog = new UserDialog(this);
                    }

                    userDialog.showShareDialog("提示", "是否保存规划路线？", "保存", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            switch (v.getId()) {
                                case R.id.ok:
                                    setUrl(0);

                                    //提交网络数据后 在本地保存本次记录的轨迹
                                    if (points3 != null && points3.size() > 0 && qBDLocation != null && mBDLocation != null && Distance > 100) {
                                        MapDbBean mBean = new MapDbBean();
                                        mBean.setJsonsteprecordcoordinatelist(new Gson().toJson(beanList1));
                                        mBean.setStepstarttime(starttime + "");
                                        long endt = System.currentTimeMillis() / 1000;
                                        mBean.setStependtime(endt + "");
                                        mBean.setDistance(strDistance);
                                        mBean.setType(Track + "");
                                        mBean.setIslnternational(islnternational + "");

                                        if (qBDLocation != null) {
                                            // Address parts are concatenated directly, so a null
                                            // part becomes the text "null" inside the address.
                                            mBean.setStartpoint(qBDLocation.getProvince() + qBDLocation.getCity() + qBDLocation.getDistrict() + qBDLocation.getStreet());
                                        }

                                        if (mBDLocation != null) {
                                            mBean.setEndpoint(mBDLocation.getProvince() + mBDLocation.getCity() + mBDLocation.getDistrict() + mBDLocation.getStreet());
                                        }
                                        // Track 1 stores "0" steps and every other type stores an
                                        // empty string.
                                        if (Track == 1) {
                                            mBean.setStepcount("0");
                                        } else {
                                            mBean.setStepcount("");
                                        }
                                        mBean.setAuthid(SosoliudaApp.getACache().getAsString("user_id"));
                                        DBUtils.getInstance().insert(mBean);

                                        // Tells subscribers on the "baidumap_refresh" tag that a
                                        // new local record exists.
                                        EventBus.getDefault().post(-1, "baidumap_refresh");
                                    }
                                    break;
                                case R.id.register:
                                    finish();
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Uploads the planned route. Waypoints from the walking steps are flattened into beanList, or
     * from the driving steps when there are no walking steps, then sent with the start/end names,
     * type, map flag, region flag, distance and swap state. f == 0 closes the screen after any
     * reply. f == 1 returns to destination picking.
     */
    private void setUrl(final int f) {
        beanList.clear();
        if (WalkingStep.size() > 0) {
            for (int i = 0; i < WalkingStep.size(); i++) {
                WalkingRouteLine.WalkingStep step = WalkingStep.get(i);
                List<com.baidu.mapapi.model.LatLng> wayPoints = step.getWayPoints();
                for (int j = 0; j < wayPoints.size(); j++) {
                    LocationBean1 b = new LocationBean1();
                    b.latitude = wayPoints.get(j).latitude;
                    b.longitude = wayPoints.get(j).longitude;
                    beanList.add(b);
                }
            }
        } else {
            for (int i = 0; i < DrivingStep.size(); i++) {
                DrivingRouteLine.DrivingStep step = DrivingStep.get(i);
                List<com.baidu.mapapi.model.LatLng> wayPoints = step.getWayPoints();
                for (int j = 0; j < wayPoints.size(); j++) {
                    LocationBean1 b = new LocationBean1();
                    b.latitude = wayPoints.get(j).latitude;
                    b.longitude = wayPoints.get(j).longitude;
                    beanList.add(b);
                }
            }
        }

        subscribe(ObjectRequest.getInstance().addBaiduMapTrack2(id, new Gson().toJson(beanList), qidian, zhongdian, "" + Track, (isBaidu ? "1" : "2"), "" + islnternational, strDistance, isexchanged, ""), new HttpSubscriber<BaiDuMapBean>(this) {
            @Override
            public void onNext(BaiDuMapBean bean) {
                // A missing result counts as a failure, and so does a result of "0". Any other
                // result sets isSave so that leaving no longer prompts.
                if (bean == null || bean.add_plan_record == null || bean.add_plan_record.getResult() == null) {
                    ToastUtils.toastSingle("保存失败");
                    if (f == 0) {
                        finish();
                    } else {
                        if (!isGH) {
                            isGH = false;
                            isGhStatus = false;
                            btn_guihua.setText("确定");
                            img_map_gh.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if ("0".equals(bean.add_plan_record.getResult())) {
                        ToastUtils.toastSingle("保存失败");
                        if (f == 0) {
                            finish();
                        } else {
                            isGH = false;
                            isGhStatus = false;
                            btn_guihua.setText("确定");
                            img_map_gh.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.toastSingle("保存成功");
                        isSave = true;
                        if (f == 0) {
                            finish();
                        } else {
                            isGH = false;
                            isGhStatus = false;
                            btn_guihua.setText("确定");
                            img_map_gh.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("保存失败");
                if (f == 0) {
                    finish();
                } else {
                    if (!isGH) {
                        isGH = false;
                        isGhStatus = false;
                        btn_guihua.setText("确定");
                        img_map_gh.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Plans from the current fix to the last map centre. If the map never moved, it plans to the
     * first track point, or to the fix itself. Without a fix it does nothing.
     */
    private void planRoute() {
        if (mBDLocation != null) {
            fromLatLng = new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude());
            qidian = mBDLocation.getStreet();
            if (lat == 0 && lng == 0) {
                if (points != null && points.size() > 0) {
                    lat = points.get(0).latitude;
                    lng = points.get(0).longitude;
                } else {
                    lat = mBDLocation.getLatitude();
                    lng = mBDLocation.getLongitude();
                }
            }

            destLatLng = new LatLng(lat, lng);
            walking();
        }
    }

    /**
     * Current route search. walking() destroys any previous instance before creating a new one,
     * and onDestroy destroys the last one.
     */
    RoutePlanSearch mSearch;

    /**
     * Steps of the last successful route. A walking result clears DrivingStep and a driving result
     * clears WalkingStep, so setUrl reads only the latest kind.
     */
    List<DrivingRouteLine.DrivingStep> DrivingStep = new ArrayList<>();
    List<WalkingRouteLine.WalkingStep> WalkingStep = new ArrayList<>();

    /**
     * Runs a route search between fromLatLng and destLatLng, which planRoute must set first. Both
     * result handlers redraw the recorded track, draw the route, switch to full screen and set
     * isTrack so that tracking begins.
     */
    private void walking() {
        // 初始化搜索模块，注册事件监听
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = RoutePlanSearch.newInstance();

        // 路线规划结果监听
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {

                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，路线不可用，无法定位该位置");
                    return;
                }

                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    img_map_gh.setVisibility(View.GONE);
                    // The map is cleared so that an earlier planned route disappears, then setView
                    // draws the recorded track again under the new route.
                    mBaiduMap.clear();
                    setView();
                    WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mBaiduMap);
                    // The route overlay handles marker taps from here on.
                    mBaiduMap.setOnMarkerClickListener(overlay);

                    if (result.getRouteLines().size() < 1) {
                        showToast("抱歉，路线不可用，无法定位该位置");
                        return;
                    }
                    try {
                        overlay.setData(result.getRouteLines().get(0));
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("抱歉，路线不可用，无法定位该位置");
                    }
                    if (!isBigMap) {
                        isBigMap = true;
                        ll_view.setVisibility(View.GONE);
                        ll_user.setVisibility(View.GONE);
                        rl_bigmap_km.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(BaiDuMapMsgActivity1.this, "轨迹规划成功", Toast.LENGTH_SHORT).show();
                    if (!isTrack) {
                        isTrack = true;
                    }
                    // Only the first route line is kept, and its steps feed setUrl.
                    WalkingStep = result.getRouteLines().get(0).getAllStep();
                    DrivingStep.clear();
                }
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {

                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，路线不可用，无法定位该位置");
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    img_map_gh.setVisibility(View.GONE);
                    mBaiduMap.clear();
                    setView();
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                    mBaiduMap.setOnMarkerClickListener(overlay);

                    if (result.getRouteLines().size() < 1) {
                        showToast("抱歉，路线不可用，无法定位该位置");
                        return;
                    }
                    try {
                        overlay.setData(result.getRouteLines().get(0));
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("抱歉，路线不可用，无法定位该位置");
                    }
                    DrivingStep = result.getRouteLines().get(0).getAllStep();
                    WalkingStep.clear();
                    if (!isBigMap) {
                        isBigMap = true;
                        ll_view.setVisibility(View.GONE);
                        ll_user.setVisibility(View.GONE);
                        rl_bigmap_km.setVisibility(View.VISIBLE);
                    }
                    if (!isTrack) {
                        isTrack = true;
                    }
                    Toast.makeText(BaiDuMapMsgActivity1.this, "轨迹规划成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }

        };

        mSearch.setOnGetRoutePlanResultListener(listener);

        // 设置起终点信息
        PlanNode stNode = PlanNode.withLocation(fromLatLng);
        PlanNode enNode = PlanNode.withLocation(destLatLng);
        // 超过5公里按驾车规划，否则按步行规划
        if (DistanceUtil.getDistance(fromLatLng, destLatLng) > 5000) {
            mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
        } else {
            mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode)
                    .to(enNode));
        }
    }

    /**
     * Turns a server address into display text. Null, blank, or text containing "nullnull" (which
     * appears when two null parts were concatenated) becomes "未知位置", and anything else is returned
     * unchanged.
     */
    private String setAdree(String adree) {
        if (adree == null) {
            adree = "未知位置";
        } else if (adree.trim().length() < 1) {
            adree = "未知位置";
        } else if (adree.indexOf("nullnull") != -1) {
            adree = "未知位置";
        }

        return adree;
    }

    /**
     * Shows the in-layout message panel instead of a system toast. Tapping img_toast hides it
     * again.
     */
    private void showToast(String msg) {
        llToast.setVisibility(View.VISIBLE);
        tvToast.setText(msg);
    }

    /**
     * Walking route overlay with a hidden start icon, the planning end icon and a fixed line
     * colour parsed from a hex string.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_map_gh);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_map_null);
        }

        @Override
        public int getLineColor() {
            return Color.parseColor("#2abb3b");
        }
    }

    /**
     * Driving counterpart of MyWalkingRouteOverlay, with the same icons and colour.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_map_null);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_map_gh);
        }

        @Override
        public int getLineColor() {
            return Color.parseColor("#2abb3b");
        }
    }

    private void initDaoHang() {
        // activityList is static and shared by every instance. This class adds to it here and
        // removes from it in onDestroy.
        activityList.add(this);
        // The navigation engine is initialised only when external storage is mounted and the app
        // folder exists or could be created.
        boolean init = initDirs();
        if (init) {
            initNavi();
        }
    }


    /**
     * Starts a new navigation setup by clearing the waypoints and asking whether to add any. "Add"
     * shows the crosshair for picking, and the other button navigates straight away.
     */
    private void onClickDh() {
        TJBNRoutePlanNodeList.clear();
        final UserDialog mUserDialog = new UserDialog(this);
        mUserDialog.showShareDialog("提示", "即将导航到该轨迹起点，是否添加途径点？（最多添加三个）", "添加", "去导航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserDialog != null && mUserDialog.isShowing()) {
                    mUserDialog.dismiss();
                }
                switch (v.getId()) {
                    case R.id.ok:
                        img_map_gh.setVisibility(View.VISIBLE);
                        btn_guihua.setText("确定");
                        break;
                    case R.id.register:
                        navigate();
                        break;
                }
            }
        });
    }

    /**
     * Adds the map centre (or the current fix if the map never moved) as a navigation waypoint and
     * marks it. Below three waypoints it offers to add more. At the third, it navigates at once.
     */
    private void addTj() {
        if (lat == 0 && lng == 0) {
            lat = mBDLocation.getLatitude();
            lng = mBDLocation.getLongitude();
        }
        // BNRoutePlanNode takes longitude before latitude.
        TJBNRoutePlanNodeList.add(new BNRoutePlanNode(lng, lat, "", null, coType));

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_tj);
        OverlayOptions options = new MarkerOptions().position(new LatLng(lat, lng)).icon(bitmap);
        mBaiduMap.addOverlay(options);

        if (TJBNRoutePlanNodeList.size() < 3) {
            final UserDialog mUserDialog = new UserDialog(this);
            mUserDialog.showShareDialog("提示", "是否继续添加途径点？（最多添加三个）", "添加", "去导航", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUserDialog != null && mUserDialog.isShowing()) {
                        mUserDialog.dismiss();
                    }
                    switch (v.getId()) {
                        case R.id.ok:
                            img_map_gh.setVisibility(View.VISIBLE);
                            btn_guihua.setText("确定");
                            break;
                        case R.id.register:
                            navigate();
                            break;
                    }
                }
            });
        } else {
            navigate();
        }
    }

    /**
     * Navigates from the current fix to the map centre, or to the first track point if the map
     * never moved. It needs a loaded track; without one it shows a "track error" toast.
     */
    private void navigate() {
        if (mBDLocation != null) {
            fromLatLng = new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude());
            if (lat == 0 && lng == 0) {
                if (points != null && points.size() > 0) {
                    lat = points.get(0).latitude;
                    lng = points.get(0).longitude;
                } else {
                    lat = mBDLocation.getLatitude();
                    lng = mBDLocation.getLongitude();
                }
            }

            if (points != null && points.size() > 0) {
                destLatLng = new LatLng(lat, lng);
                routeplanToNavi(fromLatLng, destLatLng);
            } else {
                ToastUtils.toastSingle("轨迹异常");
            }
        }
    }

    /**
     * Ensures APP_FOLDER_NAME exists under the external storage root. It returns false when
     * storage is not mounted or when creating the folder throws.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the external storage root path only when storage is mounted, otherwise null.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Starts the navigation engine with the storage path and folder. A successful init applies
     * initSetting. Key-check results and TTS messages are only logged.
     */
    private void initNavi() {
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("chiq", authinfo);
                    }
                });
            }

            @Override
            public void initSuccess() {
                Log.e("chiq", "百度导航引擎初始化成功");
                initSetting();
            }

            @Override
            public void initStart() {
                Log.e("chiq", "百度导航引擎初始化开始");
            }

            @Override
            public void initFailed() {
                Log.e("chiq", "百度导航引擎初始化失败");
            }
        }, null, ttsHandler, null);
    }

    /**
     * Receives TTS messages from the navigation engine: what 1 logs a play start and what 2 logs a
     * play end. Other codes are ignored.
     */
    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case 1: {
                    showToastMsg("Handler : TTS play start");
                    break;
                }
                case 2: {
                    showToastMsg("Handler : TTS play end");
                    break;
                }
                default:
                    break;
            }
        }
    };
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {
        }

        @Override
        public void playStart() {
        }
    };

    /**
     * Despite its name, only writes the message to the log, on the UI thread. Nothing appears on
     * screen.
     */
    public void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("chiq", msg);
            }
        });
    }

    /**
     * Applies display, voice, power and traffic settings to the navigation engine, then passes an
     * SDK parameter bundle with the TTS app id. It runs only after the engine reports initSuccess.
     */
    private void initSetting() {
        BNaviSettingManager.setDayNightMode(2);
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setPowerSaveMode(2);
        BNaviSettingManager.setRealRoadCondition(1);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }


    /**
     * 发起导航算路
     *
     * @param sNode
     * @param eNode
     */
    private void routeplanToNavi(LatLng sNode, LatLng eNode) {
        BNRoutePlanNode sBNRoutePlanNode = null;
        BNRoutePlanNode eBNRoutePlanNode = null;
        switch (coType) {
            case GCJ02: {
                sBNRoutePlanNode = new BNRoutePlanNode(sNode.longitude, sNode.latitude,
                        "", null, coType);
                eBNRoutePlanNode = new BNRoutePlanNode(eNode.longitude, eNode.latitude,
                        "", null, coType);
                break;
            }
            case WGS84: {
                sBNRoutePlanNode = new BNRoutePlanNode(sNode.longitude, sNode.latitude,
                        "", null, coType);
                eBNRoutePlanNode = new BNRoutePlanNode(eNode.longitude, eNode.latitude,
                        "", null, coType);
                break;
            }
            case BD09_MC: {
                sBNRoutePlanNode = new BNRoutePlanNode(sNode.longitude, sNode.latitude,
                        "", null, coType);
                eBNRoutePlanNode = new BNRoutePlanNode(eNode.longitude, eNode.latitude,
                        "", null, coType);
                break;
            }
            case BD09LL: {
                sBNRoutePlanNode = new BNRoutePlanNode(sNode.longitude, sNode.latitude,
                        "", null, coType);
                eBNRoutePlanNode = new BNRoutePlanNode(eNode.longitude, eNode.latitude,
                        "", null, coType);
                break;
            }
            default:
                break;
        }

        if (sBNRoutePlanNode != null && eBNRoutePlanNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<>();
            list.add(sBNRoutePlanNode);
            if (TJBNRoutePlanNodeList.size() > 0) {
                for (int i = 0; i < TJBNRoutePlanNodeList.size(); i++) {
                    list.add(TJBNRoutePlanNodeList.get(i));
                }
            }
            list.add(eBNRoutePlanNode);
            LogUtils.e("chiq", list.toString() + "===" + list.size());
            // The listener keeps the start node, so the guide screen can receive it when the
            // navigator is ready.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sBNRoutePlanNode));
        }
    }

    /**
     * Opens BNGuideActivity when route calculation finishes. If the shared activity list already
     * holds one, it does nothing, so no second guide screen is opened.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {
        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            for (Activity ac : activityList) {

                // Matches by simple-name suffix on the full class name, so any listed activity
                // whose class name ends with that name blocks the launch.
                if (ac.getClass().getName().endsWith(BNGuideActivity.class.getSimpleName())) {

                    return;
                }
            }
            Intent intent = new Intent(BaiDuMapMsgActivity1.this, BNGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed() {
            Log.e("chiq", "算路失败");
        }
    }
}
