/*
 * Shows one recorded or planned track on a Baidu map and lets the user plan a route from the
 * current fix to the map centre, add up to three via points, save the plan, share a map snapshot
 * or start navigation. onCreate reads the intent extras, init starts location and compass updates
 * and calls getData to fetch and draw the track, and initDaoHang wires the navigation panel.
 * Location fixes land in mBDLocation; after a successful plan sets isTrack, Distance filters them
 * into the live path points3. guihua and walking choose a walking search up to 2500 m and a
 * driving search beyond, and setUrl uploads the resulting steps.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.EditText;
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
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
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
import com.tordero.grj.sosoliuda.model.bean.TjdBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.map.overlayutil.DrivingRouteOverlay;
import com.tordero.grj.sosoliuda.ui.map.overlayutil.OverlayManager;
import com.tordero.grj.sosoliuda.ui.map.overlayutil.WalkingRouteOverlay;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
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
import com.google.gson.reflect.TypeToken;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.rong.imkit.TrajectoryMapInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * Holds all map, route-plan and navigation state in fields shared by its listeners, so the order
 * of callbacks decides what each handler sees.
 */
public class BaiDuMapMsgActivity extends MapBaseActivity implements View.OnClickListener {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private MyOrientationListener myOrientationListener;
    private LocationService locationService;
    private BDLocationListener mBDLocationListener;
    private boolean isBDLocationNull = true;

    /**
     * Latest location fix; guihua, addTj and the fallbacks that recentre the map read it, so they
     * do nothing or fall back until the first fix arrives.
     */
    private BDLocation mBDLocation = null;
    /**
     * Fix received just before mBDLocation; the location listener shifts the two on every fix.
     */
    private BDLocation mBDLocation2 = null;
    /**
     * First fix taken after tracking began; it marks the start of the live path and gives the
     * start address when the path is stored locally.
     */
    private BDLocation qBDLocation = null;
    /**
     * Track type from the server record, -1 until getData loads it; 2 widens the jump limit in
     * Distance, and 1 makes a stored local track carry step count "0".
     */
    private int Track = -1;
    /**
     * Set by getData to 2 when the record's flag is the string "false" and to 1 otherwise; -1
     * until then, and sent as text with each save.
     */
    private int islnternational = -1;
    /**
     * Recorded track from the server, converted to Baidu coordinates when isBaidu is false; drawn
     * by setView and used as a fallback destination.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * Planned route coordinates from the server, used without conversion and drawn by setView2.
     */
    private List<LatLng> points2 = new ArrayList<>();
    /**
     * Live path built from accepted fixes while isTrack is set; redrawline draws it once it has
     * two points.
     */
    private List<LatLng> points3 = new ArrayList<>();
    /**
     * Street of the current fix when a plan is requested; sent as the start name on save.
     */
    private String qidian = "";
    /**
     * Street of the last reverse-geocoded map centre; sent as the end name on save.
     */
    private String zhongdian = "";
    private ImageView imgDingwei;
    private ImageView imgClose;
    private ImageView imgToast;
    /**
     * True when the isBaidu extra is 1; picks the map type code "1" or "2" for requests and
     * decides whether server coordinates need conversion.
     */
    private boolean isBaidu = true;
    /**
     * Map-only mode: true hides the info panels and shows the distance bar; a map tap sets it, a
     * tap on the big-map image clears it.
     */
    private boolean isBigMap = false;
    private LinearLayout ll_bigmap_km;
    private float mCurrentX;
    private TextView tv_map_km;
    private String name = "";
    private String pic = "";
    private TextView tv_name;
    private TextView tv_qidian;
    private TextView tv_detail_swich_pos;
    private LinearLayout mStartPosLayout;
    private LinearLayout mEndPosLayout;
    /**
     * Screen mode from the intent: 3 shows a planned track, -1 a shared track with a share button,
     * -2 hides the record button, any other value shows it.
     */
    private int curTab;

    private TextView tv_zhongdian;
    private TextView tv_qidian2;
    private TextView tv_bigmap_km;
    private LinearLayout ll_view, ll_user;
    private TextView tv_zhongdian2;
    private TextView tv_map_record;
    private Button btn_guihua;
    /**
     * Set after the first successful route plan; while true, location fixes build the live path.
     * Pressing the navigation button clears it.
     */
    private boolean isTrack = false;
    /**
     * Flipped by each start/end swap animation; it swaps the start and end marker icons and is
     * sent with every save.
     */
    private boolean isexchanged = false;
    private ImageView img_map_gh;
    private ImageView mSwichPosBtn;
    /**
     * Polyline width for the recorded and planned tracks; the live path uses a width of 10.
     */
    private int Thickness = 21;
    double qlat = 0, qlng = 0, zlat = 0, zlng = 0;
    /**
     * 用来标记方向是否相同0：一直是为同一方向
     */
    private int orientation = 0;
    /**
     * Sum in metres of every accepted live move; shown in km and stored with a local track only
     * when above 100 m.
     */
    private double Distance = 0;
    /**
     * true规划  false确定
     */
    private boolean isGH = true;
    /**
     * Swap animation state: dx is the horizontal gap between the start and end layouts, measured
     * on the first swap tap; i counts swap taps and its parity picks the next direction; qstart to
     * zend are the current animation ranges.
     */
    float dx = 0;
    int i = 0;
    float qstart, qend, zstart, zend;
    private TextView tv_map_time;
    private SimpleDraweeView sdv_map_icon;
    private LinearLayout ll_gh_view;
    /**
     * True once a route has been requested from the plan button; with isGH true, the next press
     * opens the save dialog instead of starting a new pick.
     */
    private boolean isGhStatus = false;
    /**
     * Set after a successful save and cleared by a new plan or a swap; jieshu closes without
     * asking only while it is true.
     */
    private boolean isSave;
    private RelativeLayout rl_bigmap_km;

    /**
     * Route points collected from the last plan's steps; setUrl clears and rebuilds it before each
     * upload.
     */
    private List<LocationBean1> beanList = new ArrayList<>();
    /**
     * Live path points with addresses and second-based timestamps; stored as JSON with the local
     * track on exit.
     */
    private List<LocationBean1> beanList1 = new ArrayList<>();
    private MyProgressDialog dialog;

    private UserDialog userDialog;

    //活动记录
    private String id;
    private int stepcount;
    private double distance;
    private String startpoint;
    private String endpoint;
    private long step_starttime;
    private long step_endtime;
    //历程
    private String strDistance;
    long starttime;

    private LinearLayout llToast;
    private TextView tvToast;
    /**
     * Steps of the last successful driving or walking plan; each result fills one list and empties
     * the other, so setUrl can tell which mode produced the route.
     */
    List<DrivingRouteLine.DrivingStep> DrivingStep = new ArrayList<>();
    List<WalkingRouteLine.WalkingStep> WalkingStep = new ArrayList<>();
    /**
     * Route search used by walking(); it is destroyed and recreated on every search and destroyed
     * again in onDestroy.
     */
    private RoutePlanSearch mSearch;// 路径规划搜索接口
    private PowerManager pManager;
    /**
     * Created and acquired in onResume and released in onPause to keep the screen bright while the
     * map is visible.
     */
    private PowerManager.WakeLock mWakeLock;
    private RelativeLayout rl_map_dh;
    private LinearLayout ll_map_dh_btn_dh;//导航
    private LinearLayout ll_map_dh_btn_tjd;//添加途经点
    private LinearLayout ll_map_dh_btn_tjd2;//添加途经点
    private LinearLayout ll_map_dh_btn_dh2;//导航
    private LinearLayout ll_map_dh_btn_ok;//确定
    private LinearLayout ll_map_dh_btn_cktjd;//查看途经点
    private LinearLayout ll_map_dh_btn_cktjd2;//查看途经点
    private LinearLayout ll_add_tjd;
    private ImageView ll_add_tjd_close;
    private Button ll_add_tjd_ok;
    private EditText et_addtjd1;
    private EditText et_addtjd2;
    private EditText et_addtjd3;
    private LinearLayout ll_addtjd1, ll_addtjd2, ll_addtjd3;
    String authinfo;
    private String mSDCardPath = null;
    private static final String APP_FOLDER_NAME = "sousouliuda";
    /**
     * Coordinate type for every navigation node; the map works in Baidu lat/lng, so nodes use the
     * same system.
     */
    private BNRoutePlanNode.CoordinateType coType = BNRoutePlanNode.CoordinateType.BD09LL;


    /**
     * Static, so the location permission request in requestPermission happens at most once per
     * process.
     */
    private static boolean isPermissionRequested = false;
    /**
     * 起点
     */
    LatLng fromLatLng;
    /**
     * 终点
     */
    LatLng destLatLng;
    /**
     * Set by addTj so the next guihua keeps the existing start and destination and the result
     * handler skips its usual panel reset.
     */
    private boolean isDhGh = false;
    private ImageView img_map_gh_tjd;
    /**
     * Three parallel via point lists (navigation nodes, positions, names); the same index refers
     * to the same point, and the add button caps them at three.
     */
    List<BNRoutePlanNode> TJBNRoutePlanNodeList = new ArrayList<>();
    List<LatLng> tjdList = new ArrayList<>();
    List<String> tjdStringList = new ArrayList<>();


    /**
     * 内部TTS播报状态回传handler
     */
    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case 1:
                    showToastMsg("Handler : TTS play start");
                    break;
                case 2:
                    showToastMsg("Handler : TTS play end");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static registry of open map activities; initDaoHang adds this one, onDestroy removes it, and
     * DemoRoutePlanListener scans it for an open guide screen.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister at the start of onDestroy.
        EventBus.getDefault().register(this);//在onCreate中注册eventbus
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

        rl_map_dh = (RelativeLayout) findViewById(R.id.rl_map_dh);
        ll_map_dh_btn_dh = (LinearLayout) findViewById(R.id.ll_map_dh_btn_dh);
        ll_map_dh_btn_dh2 = (LinearLayout) findViewById(R.id.ll_map_dh_btn_dh2);
        ll_map_dh_btn_tjd = (LinearLayout) findViewById(R.id.ll_map_dh_btn_tjd);
        ll_map_dh_btn_tjd2 = (LinearLayout) findViewById(R.id.ll_map_dh_btn_tjd2);
        ll_map_dh_btn_ok = (LinearLayout) findViewById(R.id.ll_map_dh_btn_ok);
        ll_map_dh_btn_cktjd = (LinearLayout) findViewById(R.id.ll_map_dh_btn_cktjd);
        ll_map_dh_btn_cktjd2 = (LinearLayout) findViewById(R.id.ll_map_dh_btn_cktjd2);
        ll_add_tjd = (LinearLayout) findViewById(R.id.ll_add_tjd);
        ll_addtjd1 = (LinearLayout) findViewById(R.id.ll_addtjd1);
        ll_addtjd2 = (LinearLayout) findViewById(R.id.ll_addtjd2);
        ll_addtjd3 = (LinearLayout) findViewById(R.id.ll_addtjd3);
        img_map_gh_tjd = (ImageView) findViewById(R.id.img_map_gh_tjd);
        ll_add_tjd_close= (ImageView) findViewById(R.id.ll_add_tjd_close);
        ll_add_tjd_ok = (Button) findViewById(R.id.ll_add_tjd_ok);
        et_addtjd1 = (EditText) findViewById(R.id.et_addtjd1);
        et_addtjd2 = (EditText) findViewById(R.id.et_addtjd2);
        et_addtjd3 = (EditText) findViewById(R.id.et_addtjd3);
        SimpleDraweeView sdvBigMap = (SimpleDraweeView) findViewById(R.id.sdv_bigmap);
        // Builds a resource URI for the animated drawable so Fresco can play it through a
        // controller.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.ic_map_show_animation);
        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        // Tapping the big-map image while in map-only mode restores the info panels and hides the
        // distance bar.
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
        // The extra keys match those written by actionStar.
        if (getIntent() != null && getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("ID");
            curTab = getIntent().getExtras().getInt("curTab");
            name = getIntent().getExtras().getString("Name");
            pic = getIntent().getExtras().getString("Pic");
            // An empty name or picture falls back to the logged-in user's cached values.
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

            // Mode -1 shows a single share button; mode 3 shows the planning panel without the
            // plan button; other modes show the swap button and the plan button, with the
            // record/share link hidden only for -2.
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
        // Planned and shared views show the user's picture on the big-map image; other modes play
        // the animation instead.
        if (curTab == 3 || curTab == -1) {
            ll_bigmap_km.setVisibility(View.GONE);
            FrescoUtils.loadImage(pic, sdvBigMap);
        } else {
            ll_bigmap_km.setVisibility(View.VISIBLE);
            sdvBigMap.setController(mDraweeController);
        }
        rl_bigmap_km.setVisibility(View.GONE);
        // The user's picture and name go on the info panel in every mode.
        FrescoUtils.loadImage(pic, sdv_map_icon);
        tv_name.setText(name);
        init();
    }


    /**
     * Warns about missing network or GPS, configures the map and compass, starts location updates,
     * wires the map click and camera listeners, then loads the track and sets up navigation.
     */
    private void init() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Network is checked first; only when it is available is GPS checked, so at most one
        // settings dialog appears.
        if (!NetworkUtils.isNetworkAvailable(BaiDuMapMsgActivity.this)) {//网络
            noNet(0);
        } else if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {//GPS
            noNet(1);
        }
        // Reuses the map already fetched, if any.
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMapView.showZoomControls(false);
        myOrientationListener = new MyOrientationListener(this);
        // Each compass change redraws the location arrow with the new heading; passing 0, 0 makes
        // initMyLocationData reuse the last known position.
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
        mBDLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bd) {
                // A null fix is only logged; state keeps the previous fix.
                if (bd == null) {
                    LogUtils.e("chiq", "定位失败");
                } else {
                    LogUtils.e("chiq", "MSG==getLatitude" + bd.getLatitude() + "getLongitude" + bd.getLongitude() + "getStreet" + bd.getStreet() + "getAddress" + bd.getAddress() + "getAddrStr" + bd.getAddrStr() + "getDirection" + bd.getDirection());

                    // Keeps the previous fix in mBDLocation2. On the first fix both fields become
                    // bd; on later fixes mBDLocation2 takes the old mBDLocation and mBDLocation
                    // the new one.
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
                    // While tracking, the first fix starts the live path (start time in seconds,
                    // first bean, first point); later fixes are measured against the last accepted
                    // point of points3.
                    if (isTrack) {
                        if (qBDLocation == null) {
                            qBDLocation = bd;
                            starttime = System.currentTimeMillis() / 1000;
                            addListData(qBDLocation);
                            points3.add(new LatLng(qBDLocation.getLatitude(), qBDLocation.getLongitude()));
                            initMyLocationData(bd.getLatitude(), bd.getLongitude());
                        } else {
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
        // Uses the location service held by the application object; onDestroy unregisters this
        // listener and stops the service.
        locationService = ((SosoliudaApp) getApplication()).locationService1;
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.invalid_name);
        // Normal location mode with heading shown and a custom arrow icon.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfiguration(config);
        locationService.registerListener(mBDLocationListener);
        locationService.start();
        // Any map tap enters map-only mode; POI taps are not consumed.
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
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            // When the camera stops, the centre becomes lat/lng, which guihua uses as the
            // destination and addTj as the via point position; a reverse geocode then puts the
            // centre's street into zhongdian.
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // 获取经纬度
                LatLng mCenterLatLng = status.target;
                lat = mCenterLatLng.latitude;
                lng = mCenterLatLng.longitude;
                LogUtils.e("chiq", "lat:" + lat + "==lng:" + lng);
                final GeoCoder mGeoCoder = GeoCoder.newInstance();
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mCenterLatLng));
                OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
                    //获取地理编码结果
                    public void onGetGeoCodeResult(GeoCodeResult result) {

                    }

                    //获取反向地理编码结果
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        // Each GeoCoder is released once its result arrives. Results without an
                        // address detail are ignored.
                        mGeoCoder.destroy();
                        if (result == null || result.getAddressDetail() == null) {
                            return;
                        }
                        ReverseGeoCodeResult.AddressComponent AddressDetail = result.getAddressDetail();
                        LogUtils.e("chiq", AddressDetail.province + AddressDetail.city + AddressDetail.district + AddressDetail.street + AddressDetail.streetNumber);
                        zhongdian = AddressDetail.street;

                    }
                };
                //设置地理编码检索监听者
                mGeoCoder.setOnGetGeoCodeResultListener(listener);
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }
        });

        // Track data is requested before the navigation panel is set up.
        getData();
        initDaoHang();
    }

    /**
     * Asks the user to open system settings: i 0 opens wireless settings for a missing network,
     * any other value opens location settings.
     */
    private void noNet(final int i) {
        final String msg;
        if (i == 0) {
            msg = "当前无可用网络，是否打开网络设置?";
        } else {
            msg = "请到“设置>隐私”中设置开启定位服务";
        }
        final UserDialog mUserDialog = new UserDialog(BaiDuMapMsgActivity.this);
        mUserDialog.showShareDialog("提示", msg, "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserDialog != null && mUserDialog.isShowing()) {
                    mUserDialog.dismiss();
                }
                switch (v.getId()) {
                    case R.id.ok:
                        if (i == 0) {
                            Intent intent = null;
                            // Above API 10 the wireless settings action is used; older versions
                            // address the settings component directly.
                            if (Build.VERSION.SDK_INT > 10) {
                                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            } else {
                                ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                                intent = new Intent();
                                intent.setComponent(component);
                                intent.setAction("android.intent.action.VIEW");
                            }
                            startActivity(intent);
                        }
                        if (i == 1) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        break;
                    // Cancel just closes the dialog.
                    case R.id.register:
                        break;
                }
            }
        });
    }

    /**
     * 添加轨迹上的点
     *
     * @param qBDLocation2
     */
    private void addListData(BDLocation qBDLocation2) {
        LocationBean1 bean = new LocationBean1();
        bean.latitude = qBDLocation2.getLatitude();
        bean.longitude = qBDLocation2.getLongitude();
        bean.address = qBDLocation2.getStreet();
        bean.currentsteps = 0;
        bean.recordtime = System.currentTimeMillis() / 1000;
        beanList1.add(bean);

    }

    /**
     * 用来计算两点之间的距离 并绘制路线图
     *
     * @param latLng
     * @param qLatLng
     * @param bd
     */
    private void Distance(LatLng latLng, LatLng qLatLng, BDLocation bd) {
        double distance1 = 8;
        double distance2 = 3;
        if (Track == 2) {//行走2
            distance1 = 300;
        }
        /**
         * 考虑精度误差
         */
        boolean isAdd = false;
        if (bd.getGpsAccuracyStatus() == 0) {
            isAdd = true;
        } else if (bd.getRadius() < 20) {
            isAdd = true;
        }
        double distance = DistanceUtil.getDistance(latLng, qLatLng);
        // With no rejections pending, the plain jump limit applies; a rejected fix increments the
        // rejection count.
        if (orientation == 0) {
            if (isAdd && distance < distance1) {//行走其他
                orientation = 0;
                // Moves of 3 m or less reset the rejection count but add nothing, which filters
                // jitter while standing.
                if (distance > distance2) {//每次移动3米
                    Distance += distance;
                    // Converted to km before formatting, for example 1234 m becomes 1.234.
                    double distance_m = Distance / 1000;
                    strDistance = StringUtils.getMOneyKeepTwo("" + distance_m);
                    tv_bigmap_km.setText(strDistance);
                    addListData(bd);
                    points3.add(latLng);
                    // The camera is recentred before and after the location arrow is updated.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    initMyLocationData(bd.getLatitude(), bd.getLongitude());
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    // Redraws the whole live path as a new dotted polyline.
                    redrawline();
                }
            } else {
                orientation++;
            }
        } else {//不是一个方向
            // After rejections the limit grows with the count. Example with Track 1: a 12 m jump
            // is rejected (count 1, next limit 8 m), rejected again (count 2, next limit 16 m),
            // then accepted with the count reset to 0.
            double distance3 = orientation * distance1;
            if (isAdd && distance < distance3) {
                orientation = 0;
                if (distance > distance2) {//每次移动3米
                    Distance += distance;
                    double distance_m = Distance / 1000;
                    strDistance = StringUtils.getMOneyKeepTwo("" + distance_m);
                    tv_bigmap_km.setText(strDistance);
                    addListData(bd);
                    points3.add(latLng);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    initMyLocationData(bd.getLatitude(), bd.getLongitude());
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    redrawline();
                }
            } else {
                orientation++;
            }
        }
    }

    //绘制已走过的轨迹
    private void redrawline() {
        if (points3 != null) {
            if (points3.size() >= 2) {
                OverlayOptions ooPolyline = new PolylineOptions().width(10).color(Color.parseColor("#1A8BE2")).points(points3);
                Polyline polyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
                polyline.setDottedLine(true);
            }
        }
    }

    /**
     * Sets the location arrow. A zero latitude or longitude means "keep the last one", so each
     * axis falls back to la or lo; a non-zero value is cached there.
     */
    private void initMyLocationData(double lat1, double lng1) {
        if (lat1 == 0) {
            lat1 = la;
        } else {
            la = lat1;
        }
        if (lng1 == 0) {
            lng1 = lo;
        } else {
            lo = lng1;
        }
        MyLocationData locData = new MyLocationData.Builder().accuracy(0).latitude(lat1).direction(mCurrentX).longitude(lng1).build();
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * Last latitude and longitude passed to initMyLocationData, reused for zero arguments.
     */
    double la;
    double lo;

    /**
     * 设置定位显示
     *
     * @param isMove 是否需要移动位置
     * @param zoom   缩放级别
     */
    private void initMapStatus(boolean isMove, int zoom) {
        if (zoom == -1) {
            if (mBDLocation != null) {
                if (isMove) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude())));
                } else {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(zoom));
                }
            }
        } else {
            if (mBDLocation != null) {
                if (isMove) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), zoom));
                } else {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(zoom));
                }
            }
        }
    }

    /**
     * Latitude and longitude of the last camera centre; 0, 0 means the map has not been moved, and
     * guihua and addTj then fall back to other points.
     */
    double lat, lng;

    /**
     * Fetches the record for id and draws it: mode 3 loads a planned record with its recorded and
     * planned coordinates; other modes load a tracked record with its distance, time and share
     * details.
     */
    public void getData() {
        dialog = new MyProgressDialog(this, new MyProgressDialog.OnDialogCancel() {
            @Override
            public void setOnDialogCancel() {
            }
        });

        // The progress dialog is closed inside showMap, or at once when there are no points to
        // show or the request fails.
        dialog.show();
        if (curTab == 3) {
            LogUtils.e("chiq", "规划轨迹");
            // Map type code sent to the server: "1" for Baidu coordinates, "2" otherwise.
            String str = "2";
            if (isBaidu) {
                str = "1";
            }
            LogUtils.e("chiq", str);
            subscribe(StringRequest.getInstance().getMapMsg2(id + "", str), new HttpSubscriber<BaiDuMapBean>() {
                @Override
                public void onNext(BaiDuMapBean baiDuMapBean) {
                    // Recorded coordinates are converted to Baidu coordinates when isBaidu is
                    // false; the map is cleared before the track is drawn.
                    if (baiDuMapBean != null && baiDuMapBean.get_plan_record_coordinate_list != null && baiDuMapBean.get_plan_record_coordinate_list.getRecord_coordinate_list().getRecord_coordinate_model().size() > 0) {
                        List<GetMapMsgBean.RecordCoordinateListEntity.RecordCoordinateModelEntity> modelEntityList = baiDuMapBean.get_plan_record_coordinate_list.getRecord_coordinate_list().getRecord_coordinate_model();
                        int size = modelEntityList.size();
                        points.clear();
                        for (int i = 0; i < size; i++) {
                            if (isBaidu) {
                                points.add(new LatLng(modelEntityList.get(i).getLatitude(), modelEntityList.get(i).getLongitude()));
                            } else {
                                points.add(getBaiduLatlng(new LatLng(modelEntityList.get(i).getLatitude(), modelEntityList.get(i).getLongitude())));
                            }
                        }
                        mBaiduMap.clear();
                        setView();
                    }

                    // Planned coordinates are used as received; when there are none, the recorded
                    // track decides whether showMap runs, and with neither the dialog closes and
                    // the map centres on the current fix at zoom 15.
                    if (baiDuMapBean != null && baiDuMapBean.get_plan_record_coordinate_list != null && baiDuMapBean.get_plan_record_coordinate_list.getRecord_planning_coordinate_list() != null
                            && baiDuMapBean.get_plan_record_coordinate_list.getRecord_planning_coordinate_list().getRecord_planning_coordinate_model().size() > 0) {
                        List<GetMapMsgBean.RecordPlanningCoordinateListEntity.RecordPlanningCoordinateModelEntity> recordPlanningCoordinateList = baiDuMapBean.get_plan_record_coordinate_list.getRecord_planning_coordinate_list().getRecord_planning_coordinate_model();
                        int size = recordPlanningCoordinateList.size();

                        points2.clear();
                        for (int i = 0; i < size; i++) {
                            points2.add(new LatLng(recordPlanningCoordinateList.get(i).getLatitude(), recordPlanningCoordinateList.get(i).getLongitude()));
                        }
                        if (points2.size() > 0) {
                            showMap();
                        }
                        setView2();
                    } else if (points != null && points.size() > 0) {
                        showMap();
                    } else {//渲染自身位置
                        dialog.dismiss();
                        if (mBDLocation != null) {
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), 15));
                        }
                    }
                    // Start and end names of the saved plan; a via point JSON longer than one
                    // character is drawn as numbered markers.
                    if (baiDuMapBean != null && baiDuMapBean.get_plan_record_coordinate_list != null && baiDuMapBean.get_plan_record_coordinate_list.getRecord_palan_model() != null) {
                        tv_qidian2.setText(setAdree(baiDuMapBean.get_plan_record_coordinate_list.getRecord_palan_model().getStartpoint()));
                        tv_zhongdian2.setText(setAdree(baiDuMapBean.get_plan_record_coordinate_list.getRecord_palan_model().getEndpoint()));
                        if (baiDuMapBean.get_plan_record_coordinate_list.getRecord_palan_model().getPassespoint() != null
                                && baiDuMapBean.get_plan_record_coordinate_list.getRecord_palan_model().getPassespoint().length() > 1) {
                            showTjdMaker(baiDuMapBean.get_plan_record_coordinate_list.getRecord_palan_model().getPassespoint());
                        }

                    }
                    if (baiDuMapBean != null && baiDuMapBean.get_plan_record_coordinate_list != null && baiDuMapBean.get_plan_record_coordinate_list.getRecord_model() != null) {

                        // Distance shown with two decimals, for example 3.456 becomes "3.46".
                        DecimalFormat df = new DecimalFormat("######0.00");
                        tv_map_km.setText(df.format(baiDuMapBean.get_plan_record_coordinate_list.getRecord_model().getDistance()));
                        tv_qidian.setText(setAdree(baiDuMapBean.get_plan_record_coordinate_list.getRecord_model().getStartpoint()));
                        tv_zhongdian.setText(setAdree(baiDuMapBean.get_plan_record_coordinate_list.getRecord_model().getEndpoint()));
                        // Track type feeds Distance and the save request.
                        Track = baiDuMapBean.get_plan_record_coordinate_list.getRecord_model().getType();

                        if ("false".equals(baiDuMapBean.get_plan_record_coordinate_list.getRecord_model().getIslnternational())) {
                            islnternational = 2;
                        } else {
                            islnternational = 1;
                        }
                        // Server times are in seconds; multiplying by 1000 gives milliseconds, so
                        // start 1000 and end 1600 show a 600000 ms duration.
                        long time = Long.parseLong(baiDuMapBean.get_plan_record_coordinate_list.getRecord_model().getStep_starttime()) * 1000;

                        long time2 = Long.parseLong(baiDuMapBean.get_plan_record_coordinate_list.getRecord_model().getStep_endtime()) * 1000;

                        tv_map_time.setText("用时 " + DateUtil.formatTime(time2 - time));
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dialog.dismiss();
                }
            });
        } else {
            LogUtils.e("chiq", "轨迹记录");
            String str = "2";
            if (isBaidu) {
                str = "1";
            }
            subscribe(StringRequest.getInstance().getMapMsg(id + "", str), new HttpSubscriber<BaiDuMapBean>() {
                @Override
                public void onNext(BaiDuMapBean baiDuMapBean) {
                    if (baiDuMapBean != null && baiDuMapBean.get_ryrecord_coordinate_list != null && baiDuMapBean.get_ryrecord_coordinate_list.getRecord_coordinate_list().getRecord_coordinate_model().size() > 0) {
                        List<GetMapMsgtBean.RecordCoordinateListEntity.RecordCoordinateModelEntity> modelEntityList = baiDuMapBean.get_ryrecord_coordinate_list.getRecord_coordinate_list().getRecord_coordinate_model();
                        int size = modelEntityList.size();
                        points.clear();
                        for (int i = 0; i < size; i++) {
                            if (isBaidu) {
                                points.add(new LatLng(modelEntityList.get(i).getLatitude(), modelEntityList.get(i).getLongitude()));
                            } else {
                                points.add(getBaiduLatlng(new LatLng(modelEntityList.get(i).getLatitude(), modelEntityList.get(i).getLongitude())));
                            }
                        }
                        // showMap is posted with a delay, so the clear and setView below run
                        // before its markers are added.
                        if (points != null && points.size() > 0) {
                            showMap();
                        }
                        mBaiduMap.clear();
                        setView();
                    } else {
                        dialog.dismiss();
                        if (mBDLocation != null) {
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), 15));
                        }
                    }

                    if (baiDuMapBean != null && baiDuMapBean.get_ryrecord_coordinate_list != null && baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model() != null) {
                        // The US locale keeps a dot as the decimal separator, so the formatted
                        // distance can be parsed back with Double.parseDouble below.
                        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

                        tv_map_km.setText(df.format(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getDistance()));
                        tv_qidian.setText(setAdree(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getStartpoint()));
                        tv_zhongdian.setText(setAdree(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getEndpoint()));
                        Track = baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getType();

                        if ("false".equals(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getIslnternational())) {
                            islnternational = 2;
                        } else {
                            islnternational = 1;
                        }
                        long time = Long.parseLong(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getStep_starttime()) * 1000;

                        long time2 = Long.parseLong(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getStep_endtime()) * 1000;

                        tv_map_time.setText("用时 " + DateUtil.formatTime(time2 - time));
                        stepcount = baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getStepcount();
                        distance = Double.parseDouble(df.format(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getDistance()));
                        startpoint = setAdree(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getStartpoint());
                        endpoint = setAdree(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getEndpoint());
                        // Raw second values are kept for the share payload.
                        step_starttime = Long.parseLong(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getStep_starttime());
                        step_endtime = Long.parseLong(baiDuMapBean.get_ryrecord_coordinate_list.getRecord_model().getStep_endtime());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * 谷歌坐标转换百度坐标
     *
     * @param sourceLatLng
     * @return
     */
    private LatLng getBaiduLatlng(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(sourceLatLng);
        return converter.convert();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        unSubscribes();
        mMapView.onDestroy();
        isBDLocationNull = true;
        locationService.unregisterListener(mBDLocationListener);
        locationService.stop();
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
        pManager = ((PowerManager) this.getSystemService(this.POWER_SERVICE));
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
     * Draws the planned route from points2: an end marker at its last point and a dotted green
     * line; fewer than two points draws nothing.
     */
    private void setView2() {
        if (points2 != null) {
            if (points2.size() >= 2) {//渲染轨迹
                OverlayOptions ooPolyline;
                int size = points2.size();
                LatLng point = points2.get(size - 1);
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_gh);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                ooPolyline = new PolylineOptions().width(Thickness).color(Color.parseColor("#2ABC3B")).points(points2);
                Polyline polyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
                polyline.setDottedLine(true);
            }
        }
    }

    /**
     * Draws the recorded track from points with start and end markers; fewer than two points draws
     * nothing.
     */
    private void setView() {
        if (points != null) {
            if (points.size() >= 2) {//渲染轨迹
                OverlayOptions ooPolyline;
                addMaker();
                ooPolyline = new PolylineOptions().width(Thickness).color(Color.parseColor("#ef801e")).points(points);
                Polyline polyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
                polyline.setDottedLine(true);
            }
        }
    }

    /**
     * After a 1 s delay, closes the progress dialog and fits the camera to the track ends: the
     * planned route's first and last points when it has more than two, else the recorded track's,
     * else centres on the current fix at zoom 15.
     */
    private void showMap() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_null);
                final List<OverlayOptions> overlayOptions = new ArrayList<>();
                if (points2 != null && points2.size() > 2) {
                    LatLng latLng = points2.get(0);
                    OverlayOptions option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap);
                    overlayOptions.add(option);
                    LatLng latLng1 = points2.get(points2.size() - 1);
                    OverlayOptions option2 = new MarkerOptions()
                            .position(latLng1)
                            .icon(bitmap);
                    overlayOptions.add(option2);
                } else if (points != null && points.size() > 2) {
                    LatLng latLng = points.get(0);
                    OverlayOptions option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap);
                    overlayOptions.add(option);
                    LatLng latLng1 = points.get(points.size() - 1);
                    OverlayOptions option2 = new MarkerOptions()
                            .position(latLng1)
                            .icon(bitmap);
                    overlayOptions.add(option2);
                }
                if (overlayOptions.size() > 0) {
                    OverlayManager mOverlayManager = new OverlayManager(mBaiduMap) {
                        @Override
                        public boolean onPolylineClick(Polyline arg0) {
                            return false;
                        }

                        // Marker taps are consumed so the invisible end markers do nothing.
                        @Override
                        public boolean onMarkerClick(Marker arg0) {
                            return true;
                        }

                        @Override
                        public List<OverlayOptions> getOverlayOptions() {
                            return overlayOptions;
                        }
                    };
                    mOverlayManager.addToMap();
                    mOverlayManager.zoomToSpan();
                } else {
                    if (mBDLocation != null) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), 15));
                    }
                }
            }
        }, 1000);
    }

    /**
     * Places the start and end icons on the first and last recorded points, swapping the icons
     * when isexchanged is set; a single point gets both markers in the same place.
     */
    private void addMaker() {
        if (points.size() >= 1) {
            int size = points.size();
            LatLng point = points.get(0);
            BitmapDescriptor bitmap;
            //构建Marker图标
            if (isexchanged) {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_zd);
            } else {
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_qd);
            }
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
            LatLng point1 = points.get(size - 1);
            BitmapDescriptor bitmap1;
            //构建Marker图标
            if (isexchanged) {
                bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_qd);
            } else {
                bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_zd);
            }
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option1 = new MarkerOptions()
                    .position(point1)
                    .icon(bitmap1);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option1);
        }
    }


    /**
     * 进入百度地图
     *
     * @param c
     * @param id
     * @param curTab  3：规划轨迹；-1：分享轨迹
     * @param isBaidu 1：百度坐标
     */
    public static void actionStar(Context c, String id, int curTab, int isBaidu, String name, String pic) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putInt("curTab", curTab);
        bundle.putInt("isBaidu", isBaidu);
        bundle.putString("Name", name);
        bundle.putString("Pic", pic);
        JumperUtils.JumpTo(c, BaiDuMapMsgActivity.class, bundle);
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
                // The gap is measured on the first swap tap, after layout. Example: start left 40
                // and end left 400 give dx 360, so the start layout moves +360 and the end layout
                // -360.
                if (dx <= 0) {
                    dx = mEndPosLayout.getLeft() - mStartPosLayout.getLeft();
                    qstart = 0;
                    qend = dx;
                    zstart = 0;
                    zend = -dx;
                }
                i++;
                swichPos();

                break;
            // Plan button cycle: idle press enters destination picking (text becomes confirm, via
            // points cleared, centre pin shown); the next press plans the route and sets
            // isGhStatus; a press after that opens the save dialog. In share mode it shares
            // instead.
            case R.id.btn_guihua:
                if (curTab == -1) {
                    fenxiang();
                } else {
                    if (isGH) {//当前为划的状态 需要确定才可以操作
                        if (isGhStatus) {//规划的路线之后才可以确定
                            save();
                        } else {

                            //可以规划
                            isGH = false;
                            isGhStatus = false;
                            btn_guihua.setText("确定");
                            initDhUI(1);
                            TJBNRoutePlanNodeList.clear();
                            tjdList.clear();
                            tjdStringList.clear();
                            img_map_gh.setVisibility(View.VISIBLE);
                        }
                    } else {//规划状态 需要可以操作图层或规划
                        isGH = true;
                        isGhStatus = true;
                        isSave = false;
                        guihua();
                        btn_guihua.setText("规划我的路线");
                    }
                }
                break;
            case R.id.img_map_dingwei_icon://定位地址
                // Recentres on the current fix without changing zoom.
                initMapStatus(true, -1);
                break;
            case R.id.img_toast:
                llToast.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 起点终点互换动画
     */
    private void swichPos() {
        ObjectAnimator qanimator = ObjectAnimator.ofFloat(mStartPosLayout, "translationX", qstart, qend);
        ObjectAnimator zanimator = ObjectAnimator.ofFloat(mEndPosLayout, "translationX", zstart, zend);
        ObjectAnimator sanimators = ObjectAnimator.ofFloat(mSwichPosBtn, "rotation", 0, 180);
        AnimatorSet movegroup = new AnimatorSet();
        movegroup.play(sanimators).with(qanimator).with(zanimator);
        movegroup.setDuration(1000);
        movegroup.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (i % 2 == 1) {
                    qstart = dx;
                    qend = 0;
                    zstart = -dx;
                    zend = 0;
                } else {
                    qstart = 0;
                    qend = dx;
                    zstart = 0;
                    zend = -dx;
                }
                // Swapping marks the plan unsaved only when it ends in the swapped state.
                isexchanged = isexchanged ? false : true;//转换标记
                if (isexchanged) {//切换后 改变为未保存
                    isSave = false;
                }
                addMaker();
            }
        });

        movegroup.start();
    }

    /**
     * Asks whether to save the plan: save uploads it and stays on the screen, cancel returns to
     * destination picking with the via points cleared.
     */
    private void save() {
        if (userDialog == null) {
            userDialog = new UserDialog(BaiDuMapMsgActivity.this);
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
                        //可以规划
                        isGH = false;
                        isGhStatus = false;
                        btn_guihua.setText("确定");
                        initDhUI(1);
                        TJBNRoutePlanNodeList.clear();
                        tjdList.clear();
                        tjdStringList.clear();
                        img_map_gh.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Requests storage permission, then snapshots the map and hands the bitmap to setFx; a denial
     * only shows a toast.
     */
    private void fenxiang() {
        Acp.getInstance(BaiDuMapMsgActivity.this).request(new AcpOptions.Builder()
                        .setPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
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
     * Uploads the snapshot; an empty response counts as a failure, otherwise the returned string
     * becomes the image of a share payload built from cached user data and the record details
     * loaded by getData.
     */
    private void setFx(Bitmap bitmap) {
        ObjectRequest.getInstance().getUpload(bitmap, new HttpSubscriber<String>(BaiDuMapMsgActivity.this) {
            @Override
            public void onNext(String o) {
                LogUtils.e("o", o);
                if (TextUtils.isEmpty(o)) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                } else {
                    TrajectoryMapInfo info = new TrajectoryMapInfo();

                    info.map_id = id;
                    info.nick_name = SosoliudaApp.getACache().getAsString("user_name");
                    info.userid = SosoliudaApp.getACache().getAsString("user_id");
                    info.avatar = SosoliudaApp.getACache().getAsString("user_avatar");
                    info.sex = SosoliudaApp.getACache().getAsString("user_sex");
                    info.stepcount = stepcount;
                    info.img = o;
                    info.distance = distance;
                    info.startpoint = startpoint;
                    info.endpoint = endpoint;
                    info.step_starttime = step_starttime;
                    info.step_endtime = step_endtime;
                    String str = "2";
                    if (isBaidu) {
                        str = "1";
                    }
                    info.maptype = str;
                    info.type = Track + "";
                    ShareUtil.shareFromMap(BaiDuMapMsgActivity.this, info);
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


    @Override
    public void onBackPressed() {
        jieshu();
    }

    /**
     * Exits the screen: share mode posts -1 on the "baidumap" tag and finishes; otherwise an
     * unsaved plan or swap asks to save first, and anything else finishes at once.
     */
    private void jieshu() {
        if (curTab == -1) {
            EventBus.getDefault().post(-1, "baidumap");
            finish();
        } else {
            if (isGhStatus || isexchanged) {
                if (isSave) {
                    finish();
                } else {
                    if (userDialog == null) {
                        userDialog = new UserDialog(BaiDuMapMsgActivity.this);
                    }
                    userDialog.showShareDialog("提示", "是否保存规划路线？", "保存", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            switch (v.getId()) {
                                case R.id.ok:
                                    // setUrl(0) finishes the screen after its response arrives.
                                    setUrl(0);
                                    // A local track is stored only with a live path, a start and
                                    // latest fix, tracking on and more than 100 m walked; for
                                    // example 80 m saves nothing locally.
                                    if (points3 != null && points3.size() > 0 && qBDLocation != null && mBDLocation != null && Distance > 100 && isTrack) {//轨迹大于100米时 才保存
                                        MapDbBean bean = new MapDbBean();
                                        bean.setJsonsteprecordcoordinatelist(new Gson().toJson(beanList1));
                                        bean.setStepstarttime(starttime + "");
                                        // End time uses the same second units as starttime.
                                        long endtime = System.currentTimeMillis() / 1000;
                                        bean.setStependtime(endtime + "");
                                        bean.setDistance(strDistance);
                                        bean.setType(Track + "");

                                        bean.setIslnternational(islnternational + "");
                                        if (qBDLocation != null) {
                                            bean.setStartpoint(qBDLocation.getProvince() + qBDLocation.getCity() + qBDLocation.getDistrict() + qBDLocation.getStreet());
                                        }
                                        if (mBDLocation != null) {
                                            bean.setEndpoint(mBDLocation.getProvince() + mBDLocation.getCity() + mBDLocation.getDistrict() + mBDLocation.getStreet());
                                        }
                                        if (Track == 1) {
                                            bean.setStepcount("0");
                                        } else {
                                            bean.setStepcount("");
                                        }
                                        bean.setAuthid(SosoliudaApp.getACache().getAsString("user_id"));//插入ID
                                        DBUtils.getInstance().insert(bean);
                                        // Tells listeners on the "baidumap_refresh" tag that a
                                        // local track was stored.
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
            } else {
                finish();
            }
        }

    }

    /**
     * 保存规划路线
     *
     * @param f 等于0 保存后关闭页面  等于1不关闭
     */
    private void setUrl(final int f) {

        beanList.clear();
        if (WalkingStep.size() > 0) {

            for (int i = 0; i < WalkingStep.size(); i++) {
                WalkingRouteLine.WalkingStep step = WalkingStep.get(i);
                List<LatLng> latLng = step.getWayPoints();
                for (int j = 0; j < latLng.size(); j++) {
                    LocationBean1 bean = new LocationBean1();
                    bean.latitude = latLng.get(j).latitude;
                    bean.longitude = latLng.get(j).longitude;
                    beanList.add(bean);
                }
            }
        } else {
            for (int i = 0; i < DrivingStep.size(); i++) {
                DrivingRouteLine.DrivingStep step = DrivingStep.get(i);
                List<LatLng> latLng = step.getWayPoints();
                for (int j = 0; j < latLng.size(); j++) {
                    LocationBean1 bean = new LocationBean1();
                    bean.latitude = latLng.get(j).latitude;
                    bean.longitude = latLng.get(j).longitude;
                    beanList.add(bean);
                }
            }
        }

        List<TjdBean> tjdBeanList = new ArrayList<>();
        if (tjdList.size() > 0) {
            for (int i = 0; i < tjdList.size(); i++) {
                // TjdBean takes the index, then longitude, then latitude, all as text.
                tjdBeanList.add(new TjdBean(i + "", tjdList.get(i).longitude + "", tjdList.get(i).latitude + ""));
            }
        }
        String strtjd = "";
        if (tjdBeanList.size() > 0) {
            strtjd = new Gson().toJson(tjdBeanList);
        }
        LogUtils.e("chiq", strtjd);
        subscribe(ObjectRequest.getInstance().addBaiduMapTrack2(id, new Gson().toJson(beanList), qidian, zhongdian, Track + "", isBaidu ? "1" : "2", islnternational + "", strDistance, isexchanged, strtjd), new HttpSubscriber<BaiDuMapBean>(BaiDuMapMsgActivity.this) {
            @Override
            public void onNext(BaiDuMapBean baiDuMapBean) {
                if (baiDuMapBean != null && baiDuMapBean.add_plan_record != null && baiDuMapBean.add_plan_record.getResult() != null) {
                    // A result of "0" means the save failed; any other result counts as success
                    // and marks the plan saved.
                    if ("0".equals(baiDuMapBean.add_plan_record.getResult())) {
                        ToastUtils.toastSingle("保存失败");
                        if (f == 0) {
                            finish();
                        } else {
                            //可以规划
                            isGH = false;
                            isGhStatus = false;
                            btn_guihua.setText("确定");
                            initDhUI(1);
                            TJBNRoutePlanNodeList.clear();
                            tjdList.clear();
                            tjdStringList.clear();
                            img_map_gh.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.toastSingle("保存成功");
                        isSave = true;
                        if (f == 0) {
                            finish();
                        } else {
                            //可以规划
                            isGH = false;
                            isGhStatus = false;
                            btn_guihua.setText("确定");
                            initDhUI(1);
                            TJBNRoutePlanNodeList.clear();
                            tjdList.clear();
                            tjdStringList.clear();
                            img_map_gh.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ToastUtils.toastSingle("保存失败");
                    if (f == 0) {
                        finish();
                    } else {
                        // On an unusable response or error with f 1, the reset to picking runs
                        // only if picking mode is still active.
                        if (!isGH) {
                            //可以规划
                            isGH = false;
                            isGhStatus = false;
                            btn_guihua.setText("确定");
                            initDhUI(1);
                            TJBNRoutePlanNodeList.clear();
                            tjdList.clear();
                            tjdStringList.clear();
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
                        //可以规划
                        isGH = false;
                        isGhStatus = false;
                        btn_guihua.setText("确定");
                        initDhUI(1);
                        TJBNRoutePlanNodeList.clear();
                        tjdList.clear();
                        tjdStringList.clear();
                        img_map_gh.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 路线规划
     */
    private void guihua() {
        if (mBDLocation != null) {
            if (!isDhGh) {
                fromLatLng = new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude());
                qidian = mBDLocation.getStreet();
                if (lat == 0 && lng == 0) {//说明没有拖动地址
                    if (points != null && points.size() > 0) {
                        lat = points.get(0).latitude;
                        lng = points.get(0).longitude;
                    } else {
                        lat = mBDLocation.getLatitude();
                        lng = mBDLocation.getLongitude();
                    }
                }
                destLatLng = new LatLng(lat, lng);
            }
            walking();
        }

    }

    /**
     * Runs a fresh route search from fromLatLng to destLatLng and draws the first route line in
     * green over the recorded track.
     */
    private void walking() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                //获取步行线路规划结果
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，路线不可用，无法定位该位置");
                }
                // On success the map is cleared and the recorded track redrawn before the route
                // overlay; the via point panel shows unless this was a via point replan; map-only
                // mode and tracking are switched on.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    img_map_gh.setVisibility(View.GONE);
                    mBaiduMap.clear();
                    setView();
                    WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mBaiduMap);
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    // An empty route list shows the same message and stops here.
                    if (result.getRouteLines().size() < 1) {
                        showToast("抱歉，路线不可用，无法定位该位置");
                        return;
                    }
                    try {  // 直接显示
                        overlay.setData(result.getRouteLines().get(0));
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("抱歉，路线不可用，无法定位该位置");
                    }

                    if (isDhGh) {
                        isDhGh = false;
                    } else {
                        initDhUI(2);
                    }
                    if (!isBigMap) {
                        isBigMap = true;
                        ll_view.setVisibility(View.GONE);
                        ll_user.setVisibility(View.GONE);
                        rl_bigmap_km.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(BaiDuMapMsgActivity.this, "轨迹规划成功", Toast.LENGTH_SHORT).show();
                    if (!isTrack) {
                        isTrack = true;
                    }
                    // Keeps the walking steps for setUrl and empties the driving ones so only one
                    // mode is saved.
                    WalkingStep = result.getRouteLines().get(0).getAllStep();
                    DrivingStep.clear();
                }
            }

            public void onGetTransitRouteResult(TransitRouteResult result) {
                //获取公交换乘路线规划结果
            }

            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                //获取驾车线路规划结果
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，路线不可用，无法定位该位置");
                }
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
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
                    // This get(0) is outside the try block. An empty route list has already
                    // returned above.
                    DrivingStep = result.getRouteLines().get(0).getAllStep();
                    // Keeps the driving steps for setUrl and empties the walking ones.
                    WalkingStep.clear();
                    // After a via point replan the numbered via markers are redrawn, since the map
                    // was just cleared.
                    if (isDhGh) {
                        isDhGh = false;
                        showTjdMaker("-1");
                    } else {
                        initDhUI(3);
                    }

                    if (!isBigMap) {
                        isBigMap = true;
                        ll_view.setVisibility(View.GONE);
                        ll_user.setVisibility(View.GONE);
                        rl_bigmap_km.setVisibility(View.VISIBLE);
                    }
                    if (!isTrack) {
                        isTrack = true;
                    }
                    Toast.makeText(BaiDuMapMsgActivity.this, "轨迹规划成功", Toast.LENGTH_SHORT).show();
                }
            }

            public void onGetIndoorRouteResult(IndoorRouteResult result) {
                //获取室内线路规划结果
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        };
        mSearch.setOnGetRoutePlanResultListener(listener);
        PlanNode stNode = PlanNode.withLocation(fromLatLng);
        PlanNode enNode = PlanNode.withLocation(destLatLng);
        // Over 2500 m in a straight line the route is planned for driving, passing the first three
        // via points if any; otherwise it is planned for walking and via points are not used.
        // Example: 1.8 km gives a walking route.
        if (DistanceUtil.getDistance(fromLatLng, destLatLng) > 2500.0) {
            if (tjdList.size() > 0) {
                List<PlanNode> PlanNodelist = new ArrayList<>();
                for (int i = 0; i < tjdList.size(); i++) {
                    if (i < 3) {
                        PlanNodelist.add(PlanNode.withLocation(tjdList.get(i)));
                    }
                }
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).passBy(PlanNodelist).to(enNode));
            } else {
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
            }
        } else {
            mSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
        }
    }

    /**
     * Returns the address, or the unknown-place text when it is null, blank or contains
     * "nullnull", as in "nullnullMain St".
     */
    private String setAdree(String str1) {
        if (str1 == null) {
            str1 = "未知位置";
        } else {
            if (str1.trim().length() < 1) {
                str1 = "未知位置";
            } else {
                if (str1.indexOf("nullnull") != -1) {
                    str1 = "未知位置";
                }
            }
        }
        return str1;
    }

    /**
     * Driving route overlay with the same end icon and line colour as the planned route.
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

    /**
     * Walking route overlay with the same icons and line colour as the driving one.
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
     * Shows the message in the in-page banner, which the banner's close icon hides.
     */
    private void showToast(String s) {
        llToast.setVisibility(View.VISIBLE);
        tvToast.setText(s);
    }

    //导航

    private void initDaoHang() {
        activityList.add(this);
        initDhUI(1);
        ll_map_dh_btn_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting navigation stops live path recording.
                isTrack = false;
                daohao();
            }
        });
        ll_map_dh_btn_tjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most three via points; a fourth attempt only shows a hint.
                if (TJBNRoutePlanNodeList.size() >= 3) {
                    new UserDialog(BaiDuMapMsgActivity.this).hintDialog("只支持添加三个途经点~", "确定");
                } else {
                    img_map_gh_tjd.setVisibility(View.VISIBLE);
                    initDhUI(4);
                }
            }
        });
        // Confirming a via point hides the centre pin and opens the naming panel for it.
        ll_map_dh_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_map_gh_tjd.setVisibility(View.GONE);
                addTjdView();
            }
        });
        ll_map_dh_btn_cktjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTjdView();
            }
        });
        if (initDirs()) {
            initNavi();
        }
        //步行导航初始化
        initWalkNavigate();
    }


    /**
     * Hides every navigation control, then shows the set for the given mode; mode 1 and any
     * unlisted value leave everything hidden.
     */
    private void initDhUI(int i) {
        rl_map_dh.setVisibility(View.GONE);
        ll_map_dh_btn_dh.setVisibility(View.GONE);
        ll_map_dh_btn_dh2.setVisibility(View.GONE);
        ll_map_dh_btn_tjd.setVisibility(View.GONE);
        ll_map_dh_btn_tjd2.setVisibility(View.GONE);
        ll_map_dh_btn_ok.setVisibility(View.GONE);
        ll_map_dh_btn_cktjd.setVisibility(View.GONE);
        ll_map_dh_btn_cktjd2.setVisibility(View.GONE);
        ll_add_tjd.setVisibility(View.GONE);
        switch (i) {
            case 1://什么都不显示
                break;
            case 2://显示可以导航（步行）
                rl_map_dh.setVisibility(View.VISIBLE);
                ll_map_dh_btn_dh.setVisibility(View.VISIBLE);
                ll_map_dh_btn_tjd2.setVisibility(View.VISIBLE);
                ll_map_dh_btn_cktjd2.setVisibility(View.VISIBLE);
                break;
            case 3://显示途径点按钮
                rl_map_dh.setVisibility(View.VISIBLE);
                ll_map_dh_btn_dh.setVisibility(View.VISIBLE);
                ll_map_dh_btn_tjd.setVisibility(View.VISIBLE);
                ll_map_dh_btn_cktjd2.setVisibility(View.VISIBLE);
                break;
            case 4://显示确定 取消按钮
                rl_map_dh.setVisibility(View.VISIBLE);
                ll_map_dh_btn_dh2.setVisibility(View.VISIBLE);
                ll_map_dh_btn_ok.setVisibility(View.VISIBLE);
                ll_map_dh_btn_cktjd2.setVisibility(View.VISIBLE);
                break;
            case 5://显示导航、途径点、查看途经点
                rl_map_dh.setVisibility(View.VISIBLE);
                ll_map_dh_btn_dh.setVisibility(View.VISIBLE);
                ll_map_dh_btn_tjd.setVisibility(View.VISIBLE);
                ll_map_dh_btn_cktjd.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Opens the naming panel for the next via point: the current count picks the input row and the
     * numbered marker, which is placed at the camera centre, or at the current fix if the map was
     * never moved.
     */
    private void addTjdView() {
        initDhUI(1);
        rl_map_dh.setVisibility(View.VISIBLE);
        ll_map_dh_btn_dh2.setVisibility(View.VISIBLE);
        ll_map_dh_btn_tjd2.setVisibility(View.VISIBLE);
        ll_map_dh_btn_cktjd2.setVisibility(View.VISIBLE);
        int i = TJBNRoutePlanNodeList.size();
        if (lat == 0 && lng == 0) {//说明没有拖动地址
            lat = mBDLocation.getLatitude();
            lng = mBDLocation.getLongitude();
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_dh_tjd);
        switch (i) {
            case 0:
                ll_addtjd1.setVisibility(View.VISIBLE);
                ll_addtjd2.setVisibility(View.GONE);
                ll_addtjd3.setVisibility(View.GONE);
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_dh_tjd1);
                break;
            case 1:
                ll_addtjd1.setVisibility(View.GONE);
                ll_addtjd2.setVisibility(View.VISIBLE);
                ll_addtjd3.setVisibility(View.GONE);
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_dh_tjd2);
                break;
            case 2:
                ll_addtjd1.setVisibility(View.GONE);
                ll_addtjd2.setVisibility(View.GONE);
                ll_addtjd3.setVisibility(View.VISIBLE);
                bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_dh_tjd3);
                break;
        }

        OverlayOptions option = new MarkerOptions()
                .position(new LatLng(lat, lng))
                .icon(bitmap);

        mBaiduMap.addOverlay(option);

        ll_add_tjd.setVisibility(View.VISIBLE);

        // Closing the panel still adds the via point, with an empty name.
        ll_add_tjd_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_add_tjd.setVisibility(View.GONE);
                addTj("");
            }
        });

        // The count read on click matches the row opened above, so the name comes from that row's
        // input.
        ll_add_tjd_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_add_tjd.setVisibility(View.GONE);
                int i = TJBNRoutePlanNodeList.size();
                switch (i) {
                    case 0:
                        addTj(et_addtjd1.getText().toString().trim());
                        break;
                    case 1:
                        addTj(et_addtjd2.getText().toString().trim());
                        break;
                    case 2:
                        addTj(et_addtjd3.getText().toString().trim());
                        break;
                }
            }
        });
    }


    /**
     * Shows the names of the existing via points in their input rows so they can be edited.
     */
    private void showTjdView() {
        initDhUI(1);
        rl_map_dh.setVisibility(View.VISIBLE);
        ll_map_dh_btn_dh2.setVisibility(View.VISIBLE);
        ll_map_dh_btn_tjd2.setVisibility(View.VISIBLE);
        ll_map_dh_btn_cktjd2.setVisibility(View.VISIBLE);
        int i = tjdStringList.size();
        switch (i) {
            case 1:
                ll_addtjd1.setVisibility(View.VISIBLE);
                et_addtjd1.setText(tjdStringList.get(0));
                ll_addtjd2.setVisibility(View.GONE);
                ll_addtjd3.setVisibility(View.GONE);

                break;
            case 2:
                ll_addtjd1.setVisibility(View.VISIBLE);
                et_addtjd1.setText(tjdStringList.get(0));
                ll_addtjd2.setVisibility(View.VISIBLE);
                et_addtjd2.setText(tjdStringList.get(1));
                ll_addtjd3.setVisibility(View.GONE);
                break;
            case 3:
                ll_addtjd1.setVisibility(View.VISIBLE);
                et_addtjd1.setText(tjdStringList.get(0));
                ll_addtjd2.setVisibility(View.VISIBLE);
                et_addtjd2.setText(tjdStringList.get(1));
                ll_addtjd3.setVisibility(View.VISIBLE);
                et_addtjd3.setText(tjdStringList.get(2));
                break;
        }

        ll_add_tjd.setVisibility(View.VISIBLE);
        ll_add_tjd.setFocusable(true);
        ll_add_tjd.setFocusableInTouchMode(true);
        ll_add_tjd_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_add_tjd.setVisibility(View.GONE);
                initDhUI(5);
            }
        });

        //确定
        ll_add_tjd_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renaming rebuilds the names and navigation nodes from the edited inputs at the
                // same positions; it runs only while positions and names have the same count,
                // otherwise a data error toast appears.
                if (tjdList.size() == tjdStringList.size()) {
                    ll_add_tjd.setVisibility(View.GONE);
                    TJBNRoutePlanNodeList.clear();
                    tjdStringList.clear();
                    for (int j = 0; j < tjdList.size(); j++) {
                        if (j == 0) {
                            tjdStringList.add(et_addtjd1.getText().toString().trim());
                            TJBNRoutePlanNodeList.add(new BNRoutePlanNode(tjdList.get(j).longitude, tjdList.get(j).latitude, et_addtjd1.getText().toString().trim(), null, coType));
                        }
                        if (j == 1) {
                            tjdStringList.add(et_addtjd2.getText().toString().trim());
                            TJBNRoutePlanNodeList.add(new BNRoutePlanNode(tjdList.get(j).longitude, tjdList.get(j).latitude, et_addtjd2.getText().toString().trim(), null, coType));
                        }
                        if (j == 2) {
                            tjdStringList.add(et_addtjd3.getText().toString().trim());
                            TJBNRoutePlanNodeList.add(new BNRoutePlanNode(tjdList.get(j).longitude, tjdList.get(j).latitude, et_addtjd3.getText().toString().trim(), null, coType));
                        }
                    }
                    initDhUI(5);
                } else {
                    ToastUtils.toastSingle("数据错误");
                }
            }
        });

    }

    /**
     * Appends a via point at the camera centre (or the current fix) to all three parallel lists,
     * then replans with it kept between the existing start and destination; the panel switches to
     * mode 5 right after the search is sent.
     */
    private void addTj(String tjdName) {
        if (lat == 0 && lng == 0) {//说明没有拖动地址
            lat = mBDLocation.getLatitude();
            lng = mBDLocation.getLongitude();
        }
        TJBNRoutePlanNodeList.add(new BNRoutePlanNode(lng, lat, tjdName, null, coType));
        tjdList.add(new LatLng(lat, lng));
        tjdStringList.add(tjdName);
        isDhGh = true;
        guihua();

        initDhUI(5);
    }


    /**
     * Draws numbered via point markers: "-1" uses the in-memory positions, any other string is
     * parsed as a JSON list of TjdBean with text coordinates. Lists of one to three points are
     * drawn; an empty or longer list draws nothing.
     */
    private void showTjdMaker(String str) {
        List<LatLng> LatLngList = new ArrayList<>();
        if ("-1".equals(str)) {
            LatLngList = tjdList;
        } else {
            Type listType = new TypeToken<LinkedList<TjdBean>>() {
            }.getType();
            Gson gson = new Gson();
            LinkedList<TjdBean> la = gson.fromJson(str, listType);
            if (la.size() > 0) {
                for (int i = 0; i < la.size(); i++) {
                    LatLngList.add(new LatLng(Double.valueOf(la.get(i).latitude), Double.valueOf(la.get(i).longitude)));
                }
            }
        }
        if (LatLngList.size() >= 1 && LatLngList.size() <= 3) {
            BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_dh_tjd1);
            BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_dh_tjd2);
            BitmapDescriptor bitmap3 = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_dh_tjd3);
            if (LatLngList.size() == 1) {
                OverlayOptions option1 = new MarkerOptions()
                        .position(LatLngList.get(0))
                        .icon(bitmap1);
                mBaiduMap.addOverlay(option1);
            }
            if (LatLngList.size() == 2) {
                OverlayOptions option1 = new MarkerOptions()
                        .position(LatLngList.get(0))
                        .icon(bitmap1);
                mBaiduMap.addOverlay(option1);
                OverlayOptions option2 = new MarkerOptions()
                        .position(LatLngList.get(1))
                        .icon(bitmap2);
                mBaiduMap.addOverlay(option2);
            }
            if (LatLngList.size() == 3) {
                OverlayOptions option1 = new MarkerOptions()
                        .position(LatLngList.get(0))
                        .icon(bitmap1);
                mBaiduMap.addOverlay(option1);
                OverlayOptions option2 = new MarkerOptions()
                        .position(LatLngList.get(1))
                        .icon(bitmap2);
                mBaiduMap.addOverlay(option2);
                OverlayOptions option3 = new MarkerOptions()
                        .position(LatLngList.get(2))
                        .icon(bitmap3);
                mBaiduMap.addOverlay(option3);
            }
        }
    }

    /**
     * After a notice, starts navigation with the same 2500 m split as walking(): longer distances
     * start driving navigation and need a recorded track, shorter ones start walking navigation.
     */
    private void daohao() {
        final UserDialog dialog = new UserDialog(this);
        dialog.hintDialog2("导航将为您规划起始点最优路线，避开拥堵路段。此路线可能会与您原规划路线不一致。", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (DistanceUtil.getDistance(fromLatLng, destLatLng) > 2500.0) {
                    if (points != null && points.size() > 0) {
                        routeplanToNavi(fromLatLng, destLatLng);
                    } else {
                        ToastUtils.toastSingle("轨迹异常");
                    }
                } else {
                    startWalkNavi();
                }

            }
        });

    }


    /***
     * 创建APP存储目录
     *
     * @return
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

    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Starts the driving navigation engine with the app folder and ttsHandler; callbacks log their
     * state and a successful start applies the navigation settings.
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

            public void initSuccess() {
                Log.e("chiq", "百度导航引擎初始化成功");
                initSetting();
            }

            public void initStart() {
                Log.e("chiq", "百度导航引擎初始化开始");
            }

            public void initFailed() {
                Log.e("chiq", "百度导航引擎初始化失败");
            }
        }, null, ttsHandler, null);

    }

    /**
     * Logs msg on the UI thread; no toast is shown.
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
     * 导航设置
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
     * Builds the start and end nodes in coType (all listed types build them the same way,
     * longitude first), puts the via point nodes between them in order, and launches driving
     * navigation.
     */
    private void routeplanToNavi(LatLng snode, LatLng enode) {
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        switch (coType) {
            case GCJ02: {
                sNode = new BNRoutePlanNode(snode.longitude, snode.latitude, "", null, coType);
                eNode = new BNRoutePlanNode(enode.longitude, enode.latitude, "", null, coType);
                break;
            }
            case WGS84: {
                sNode = new BNRoutePlanNode(snode.longitude, snode.latitude, "", null, coType);
                eNode = new BNRoutePlanNode(enode.longitude, enode.latitude, "", null, coType);
                break;
            }
            case BD09_MC: {
                sNode = new BNRoutePlanNode(snode.longitude, snode.latitude, "", null, coType);
                eNode = new BNRoutePlanNode(enode.longitude, enode.latitude, "", null, coType);
                break;
            }
            case BD09LL: {
                sNode = new BNRoutePlanNode(snode.longitude, snode.latitude, "", null, coType);
                eNode = new BNRoutePlanNode(enode.longitude, enode.latitude, "", null, coType);
                break;
            }
            default:
                ;
        }

        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            if (TJBNRoutePlanNodeList.size() > 0) {
                for (int i = 0; i < TJBNRoutePlanNodeList.size(); i++) {
                    list.add(TJBNRoutePlanNodeList.get(i));
                }
            }
            list.add(eNode);
            LogUtils.e("chiq", list.toString() + "===" + list.size());
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    /**
     * Opens the guide screen when the navigator is ready, unless activityList already holds one.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            for (Activity ac : activityList) {

                if (ac.getClass().getName().endsWith("BNGuideActivity")) {

                    return;
                }
            }
            Intent intent = new Intent(BaiDuMapMsgActivity.this, BNGuideActivity.class);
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


    /**
     * Bundle key under which the start node is passed to the guide screen.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";


    /**
     * Walking navigation needs only the location permission here; the engine itself starts in
     * startWalkNavi.
     */
    private void initWalkNavigate() {
        //申请定位权限
        requestPermission();
    }


    /**
     * On API 23 and above, asks once per process for fine location if it is not yet granted, with
     * request code 0.
     */
    private void requestPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPermissionRequested) {
                return;
            }
            isPermissionRequested = true;

            ArrayList<String> permissions = new ArrayList<>();

            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (0 != permissions.size()) {
                requestPermissions(permissions.toArray(
                        new String[permissions.size()]), 0);
            }
        }
    }


    private WalkNavigateHelper mNaviHelper;


    WalkNaviLaunchParam param;

    /**
     * Builds walking navigation parameters from fromLatLng and destLatLng, starts the walking
     * engine, and plans the route once the engine is ready; an engine failure does nothing.
     */
    private void startWalkNavi() {
        try {
            mNaviHelper = WalkNavigateHelper.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LatLng startPt = fromLatLng;
        LatLng endPt = destLatLng;
        param = new WalkNaviLaunchParam().stPt(startPt).endPt(endPt);
        mNaviHelper.initNaviEngine(this, new IWEngineInitListener() {
            @Override
            public void engineInitSuccess() {
                //引擎初始化成功的回调
                routePlanWithParam();
            }

            @Override
            public void engineInitFail() {
                //引擎初始化失败的回调
            }
        });
    }


    /**
     * Uses the param set by startWalkNavi, so it must run after it; a successful plan opens the
     * walking guide screen and a failure does nothing.
     */
    private void routePlanWithParam() {
        mNaviHelper.routePlanWithParams(param, new IWRoutePlanListener() {
            @Override
            public void onRoutePlanStart() {
                //开始算路的回调
            }

            @Override
            public void onRoutePlanSuccess() {
                //算路成功
                //跳转至导航页面
                Intent intent = new Intent();
                intent.setClass(BaiDuMapMsgActivity.this, WNaviGuideActivity.class);
                BaiDuMapMsgActivity.this.startActivity(intent);
            }

            @Override
            public void onRoutePlanFail(WalkRoutePlanError error) {
                //算路失败的回调
            }
        });
    }

}
