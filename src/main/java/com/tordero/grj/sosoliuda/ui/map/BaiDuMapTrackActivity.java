/*
 * Records a walking or driving track on a Baidu map and turns it into a saved trip. Location fixes
 * arrive through a listener and are filtered by accuracy and distance. Accepted fixes build a
 * polyline, a running distance and a list of upload points. An int status (0 idle, 1 running, 2
 * stopped) controls the listener, a one-second timer and a two-second step-count poll fed by a
 * hardware step sensor in walking mode. Finishing a run either resumes it or, for tracks of 100 m
 * or more, uploads the record, with a local database insert when the server reply is unusable or
 * the request fails.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.BaiDuMapBean;
import com.tordero.grj.sosoliuda.model.bean.LocationBean1;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.NetworkUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Handles every button tap itself through onClick, and forwards the screen's lifecycle to the
 * MapView from onResume, onPause and onDestroy.
 */
public class BaiDuMapTrackActivity extends MapBaseActivity implements View.OnClickListener {

    /**
     * Bundle key shared by actionStart, which writes the enum's toString, and initUIData, which
     * compares the value with "step".
     */
    private static final String TrackType = "TrackType";

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * Width handed to PolylineOptions each time redrawline rebuilds the track line.
     */
    private int Thickness = 21;

    private ImageView imgDingwei;//居中定位
    private ImageView imgClose;//关闭
    private ImageView imgChufa;//出发
    private ImageView imgJieshu;//结束
    private ImageView imgJixv;//继续
    private TextView tvTime;//时间
    private TextView tvRecord;//历史记录
    private TextView tv_title;//标题
    private TextView tvKm;//公里
    private TextView tvCalorie;//卡路里
    private TextView tvBushu;//步数
    private TextView tvStatus;//状态文字
    private LinearLayout llStop;//暂停时的ll
    private LinearLayout llView;//开始时的ll
    private LinearLayout ll_bushu;//步数
    private RelativeLayout rlBigMap;//大地图里程开关
    private TextView tvBigMap;
    private SimpleDraweeView sdvBigMap;
    private ImageView imgToast;//显示弹框
    private TextView tvToast;//弹显示文字
    private LinearLayout llToast;//弹显示ll
    private SensorManager mSensorManager;//步数计算

    private LocationService locationService;//定位服务事例
    /**
     * Latest fix, overwritten on every non-null callback; used for recentering and as the end
     * address when saving or uploading.
     */
    private BDLocation mBDLocation = null;
    /**
     * Start point, set by the first acceptable fix after a run begins; once set, later fixes go
     * through Distance instead. start() does not clear it, so a paused and continued run keeps its
     * first start point.
     */
    private BDLocation qBDLocation = null;//起点
    private BDLocation zBDLocation = null;//终点位置
    /**
     * True until the first fix arrives; that first fix zooms to level 17 and turns on the
     * my-location layer.
     */
    private boolean isBDLocationNull = true;
    /**
     * Cleared when the user drags the map, set again by the locate button or by fixing the start
     * point; while true, idle fixes recenter the camera and accepted track points pan it.
     */
    private boolean isFollow = true;
    /**
     * Default 100 m, replaced by 8 for walking or 300 for driving when the launching intent has
     * extras; a jump of this size or more from the last vertex is rejected.
     */
    private double maxStepDistance = 100;//两点距离阀值，超过舍去
    /**
     * An accepted fix must lie more than this many meters from the last vertex to be recorded, so
     * standing still adds no points or distance.
     */
    private double minStepDistance = 3;//两点最小距离，不超过则不记录
    private boolean isBigMap = false;//是否屏幕为大地图
    /**
     * Kilometre string shown on both distance labels; null until the first point is recorded, and
     * sent as-is on upload and local save.
     */
    private String strDistance;
    /**
     * Epoch seconds, set only when Start is pressed from idle, so a continued run keeps its
     * original start time.
     */
    private long starttime;//开始时间
    private long endtime;//结束时间
    private MyOrientationListener myOrientationListener;//方向传感器
    private float mCurrentX;//方向
    /**
     * Track vertices in order; the last one is the reference that each new fix is measured
     * against.
     */
    private List<LatLng> points = new ArrayList<>();//点集合
    private List<List<LatLng>> pointsList = new ArrayList<>();//点集合集合
    /**
     * One entry per recorded point, serialized to JSON with Gson for both upload and local save.
     */
    private List<LocationBean1> beanList = new ArrayList<>(); //上传到服务器的点
    /**
     * Stays -1 when the activity starts without extras; -1 and 1 both pass the Track != 2 checks
     * used for step counting.
     */
    private int Track = -1;//类型 1步行，2行车
    /**
     * Sum of accepted segment lengths in meters; 100 or more lets the finish dialog offer saving.
     */
    private double Distance = 0;//总距离
    /**
     * Number of fixes rejected in a row since the last accepted one; Distance multiplies the jump
     * limit by this count.
     */
    private int orientation = 0;//连续舍去点的次数，非0时距离阀值按次数放大
    /**
     * Set on the first fix: 2 when getLocationWhere() returns 1, otherwise 1; sent as a string
     * with the record.
     */
    private int islnternational;//是否海外
    private UserDialog userDialog;

    private PowerManager pManager;
    private PowerManager.WakeLock mWakeLock;
    private TestSensorListener mSensorListener;

    private Handler handler;
    private Runnable runnable;
    /**
     * Every flow in the screen branches on this value, and initStatus maps it to the visible
     * panels.
     */
    private int status = 0;//0:未开始,1:进行中,2:结束
    /**
     * Elapsed seconds, increased only while status is 1; never reset, so pausing and continuing
     * keeps counting from where it stopped.
     */
    private long time;//计时器
    /**
     * First sensor reading after each start(); start() sets it back to 0 so the next reading
     * becomes a fresh baseline.
     */
    private int startcount = 0;//起始传感器
    /**
     * Last sensor reading applied; a reading below it is ignored.
     */
    private int stopcount;//结束传感器
    /**
     * Steps counted during running time, stored in each upload point and in the saved record.
     */
    private int mapStartcount = 0;//地图内部传感器
    private Handler handler1;
    private Runnable runnable1;
    /**
     * Latest raw sensor value, written by TestSensorListener and read by the two-second poll.
     */
    private int tempStep = 0;//步数
    /**
     * Chooses how TestSensorListener reads events; set in onResume depending on which sensor the
     * device has.
     */
    private int stepSensor = 0;//0 step counter or 1 step detector

    private BDLocationListener mBDLocationListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so the "baidumap" subscriber can receive events;
        // unregistered first thing in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.map_baidu_track);

        mMapView = (MapView) this.findViewById(R.id.bmapView);
        imgDingwei = (ImageView) this.findViewById(R.id.img_map_dingwei_icon);
        imgClose = (ImageView) this.findViewById(R.id.img_close);
        imgChufa = (ImageView) this.findViewById(R.id.img_map_chufa);
        imgJieshu = (ImageView) this.findViewById(R.id.img_map_jieshu);
        imgJixv = (ImageView) this.findViewById(R.id.img_map_jixv);
        tvTime = (TextView) this.findViewById(R.id.tv_map_time);
        tvRecord = (TextView) this.findViewById(R.id.tv_map_record);
        tvCalorie = (TextView) this.findViewById(R.id.tv_map_cll);
        tvBushu = (TextView) this.findViewById(R.id.tv_map_bushu);
        tvStatus = (TextView) this.findViewById(R.id.tv_map_status);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tvKm = (TextView) this.findViewById(R.id.tv_map_km);
        llStop = (LinearLayout) this.findViewById(R.id.ll_map_stop);
        llView = (LinearLayout) this.findViewById(R.id.ll_map_view);
        ll_bushu = (LinearLayout) this.findViewById(R.id.ll_bushu);
        rlBigMap = (RelativeLayout) this.findViewById(R.id.rl_bigmap_km);
        tvBigMap = (TextView) this.findViewById(R.id.tv_bigmap_km);
        sdvBigMap = (SimpleDraweeView) this.findViewById(R.id.sdv_bigmap);
        imgToast = (ImageView) this.findViewById(R.id.img_toast);
        tvToast = (TextView) this.findViewById(R.id.tv_toast);
        llToast = (LinearLayout) this.findViewById(R.id.ll_toast);

        initUIData();
    }

    private void initUIData() {
        imgDingwei.setOnClickListener(this);
        imgChufa.setOnClickListener(this);
        imgJixv.setOnClickListener(this);
        imgJieshu.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        rlBigMap.setOnClickListener(this);
        imgToast.setOnClickListener(this);

        // Loads an animated image from an app resource into the big-map distance badge; Fresco
        // plays it automatically.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2130838612");
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true) //自动播放gif动画
                .build();
        sdvBigMap.setController(controller);

        // For example, a type whose toString is "step" gives Track 1, an 8 m jump limit and a
        // visible step panel. Any other value gives driving with a 300 m limit. Without extras,
        // Track stays -1 and the limit stays 100.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if ("step".equals(bundle.getString(TrackType))) {
                Track = 1;
                maxStepDistance = 8;
                ll_bushu.setVisibility(View.VISIBLE);
                tv_title.setText("步行轨迹");
            } else {
                Track = 2;
                maxStepDistance = 300;
                ll_bushu.setVisibility(View.GONE);
                tv_title.setText("行车轨迹");
            }
        }

        // init must run after Track is decided, because it creates the step sensor objects only
        // for walking; initStatus with status 0 then shows the Start button.
        init();
        initStatus();
    }

    private void init() {
        // Only offers the network settings dialog; setup continues either way, and Start checks
        // the network again.
        if (!NetworkUtils.isNetworkAvailable(BaiDuMapTrackActivity.this)) {
            noNet();
        }
        // onResume and onPause use mSensorManager only under the same Track == 1 check, so driving
        // never touches these null fields.
        if (Track == 1) {
            mSensorListener = new TestSensorListener();
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mMapView.showZoomControls(false);   //不显示放大缩小

        // Each compass change redraws the my-location arrow. Passing 0,0 makes initMyLocationData
        // reuse the last coordinates, so only the direction changes.
        myOrientationListener = new MyOrientationListener(BaiDuMapTrackActivity.this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mCurrentX = x;
                if (mBDLocation != null) {
                    initMyLocationData(0, 0);  //方向变化时刷新我的位置
                }
            }
        });
        myOrientationListener.start();

        /***
         * 定位
         */
        mBDLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bd) {
                if (bd == null) {
                    LogUtils.e("chiq", "定位失败");
                } else {
                    LogUtils.e("chiq", "getLatitude" + bd.getLatitude()
                                    + "getLongitude" + bd.getLongitude()
                                    + "getStreet" + bd.getStreet()
                                    + "getAddress" + bd.getAddress()
                                    + "getAddrStr" + bd.getAddrStr()
                                    + "getDirection" + bd.getDirection()
                    );
                    //第一次定位成功
                    if (isBDLocationNull) {
                        mBDLocation = bd;
                        // getLocationWhere() of 1 becomes 2, and any other value becomes 1.
                        if (bd.getLocationWhere() == 1) {
                            islnternational = 2;
                        } else {
                            islnternational = 1;
                        }
                        // Centers on the first fix at zoom 17; later recentering passes -1 and
                        // keeps the user's zoom.
                        initMapStatus(true, 17);
                        isBDLocationNull = false;
                        mBaiduMap.setMyLocationEnabled(true);    //开启定位图层
                        initMyLocationData(bd.getLatitude(), bd.getLongitude());
                    }
                    // Assigned on every fix, so mBDLocation always holds the latest position,
                    // which is also the end address used when saving.
                    mBDLocation = bd;
                    //定位居中
                    if (status != 1) {
                        if (isFollow) {
                            initMapStatus(true, -1);
                        }
                    }
                    //定位点用轨迹
                    if (status == 1) {
                        if (qBDLocation == null) {//刚开始点
                            // With a GPS accuracy status, the start is taken only when the radius
                            // is under 13. A fix with radius 15 is dropped and the next one is
                            // tried. With status 0, the first fix is taken at once.
                            if (bd.getGpsAccuracyStatus() != 0) {//有GPS精度时要求半径足够小
                                if (bd.getRadius() < 13) {
                                    qBDLocation = bd;
                                    addMaker(0);
                                    addListData(qBDLocation);
                                    isFollow = true;
                                    initMapStatus(true, -1);
                                    // The start point becomes the first vertex, so the first
                                    // segment is measured from it.
                                    points.add(new LatLng(qBDLocation.getLatitude(), qBDLocation.getLongitude()));
                                }
                            } else {
                                qBDLocation = bd;
                                addMaker(0);
                                addListData(qBDLocation);
                                isFollow = true;
                                initMapStatus(true, -1);
                                points.add(new LatLng(qBDLocation.getLatitude(), qBDLocation.getLongitude()));
                            }
                        } else {
                            // Only reached if points is empty while a start point exists; the user
                            // is then told to restart.
                            if (points.size() > 0) {
                                Distance(new LatLng(bd.getLatitude(), bd.getLongitude()), points.get(points.size() - 1), bd);
                            } else {
                                ToastUtils.toastSingle("定位数据出错，请退出重试~");
                            }
                        }
                    }
                }
            }
        };

        // The location service is a shared application object; this listener is registered here
        // and removed in onDestroy, which also stops the service.
        locationService = ((SosoliudaApp) getApplication()).locationService;
        /***
         * 注册定位监听接口
         */
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        //定位图标
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.invalid_name);
        //第二个参数开启方向，第三个为自定义图标
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
        // NORMAL mode with direction on, so the custom icon rotates with the compass value passed
        // in initMyLocationData.
        mBaiduMap.setMyLocationConfiguration(config);
        locationService.registerListener(mBDLocationListener);
        //开始定位
        locationService.start();

        /*百度地图点击事件*/
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (status == 1) {
                    if (!isBigMap) {
                        isBigMap = true;
                        llView.setVisibility(View.GONE);
                        rlBigMap.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始
             * @param status 地图状态改变开始时的地图状态
             */
            public void onMapStatusChangeStart(MapStatus status) {
            }

            /**
             * 手势导致的地图状态改变开始
             * @param status 地图状态改变开始时的地图状态
             * @param reason 地图状态改变的原因
             */
            public void onMapStatusChangeStart(MapStatus status, int reason) {
                // Only changes started by a gesture turn following off; the code's own
                // setMapStatus calls leave isFollow unchanged.
                if (reason == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE) {
                    isFollow = false;
                }
            }

            /**
             * 地图状态改变中
             * @param status 当前地图状态
             */
            public void onMapStatusChange(MapStatus status) {
            }

            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            public void onMapStatusChangeFinish(MapStatus status) {
                // A map change started by a user gesture turns following off. The locate button and
                // fixing the start point turn it back on.
            }
        });

    }

    /**
     * 添加listdata
     */
    private void addListData(BDLocation bDLocation) {
        // Records the step total at this moment and a timestamp in epoch seconds, so the server or
        // database can place each point in time.
        LocationBean1 bean = new LocationBean1();
        bean.latitude = bDLocation.getLatitude();
        bean.longitude = bDLocation.getLongitude();
        bean.address = bDLocation.getStreet();
        bean.currentsteps = mapStartcount;
        bean.recordtime = System.currentTimeMillis() / 1000;
        beanList.add(bean);
    }

    /***
     * 将points中的坐标依次取出，划線
     *
     */

    private void redrawline() {
        // Nothing is drawn until there are two vertices. Each redraw clears every overlay and
        // rebuilds the start marker and the whole dotted line from points.
        if (points != null && points.size() >= 2) {
            mBaiduMap.clear();
            addMaker(0);
            OverlayOptions ooPolyline = new PolylineOptions().width(Thickness)
                    .color(Color.parseColor("#ef801e"))
                    .points(points);
            Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);


            //设置虚线
            mPolyline.setDottedLine(true);
        }

    }

    /**
     * 0 draws the start flag at qBDLocation; any other value draws the end flag at zBDLocation;
     * each draws nothing when its location is null.
     */
    private void addMaker(int p) {
        if (p == 0) {
            if (qBDLocation != null) {
                LatLng point = new LatLng(qBDLocation.getLatitude(), qBDLocation.getLongitude());
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_map_qd);
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                mBaiduMap.addOverlay(option);//在地图上添加
            }
        } else {
            if (zBDLocation != null) {
                LatLng point = new LatLng(zBDLocation.getLatitude(), zBDLocation.getLongitude());
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_map_zd);
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                mBaiduMap.addOverlay(option);//在地图上添加
            }
        }

    }

    /**
     * Decides whether a new fix extends the track. A fix counts as accurate when there is no GPS
     * accuracy status or its radius is under 20. When the rejection counter is 0, the jump limit
     * is maxStepDistance; otherwise it is the counter times that value. An inaccurate or
     * too-distant fix only raises the counter. An accurate fix within the limit resets the
     * counter, and is recorded only if it is more than minStepDistance away.
     */
    private void Distance(final LatLng latLng, final LatLng latLng1, final BDLocation bDLocation) {
        // Straight-line distance in meters from the last vertex, not from the previous raw fix.
        double d = DistanceUtil.getDistance(latLng, latLng1);
        boolean isAdd = false;
        if (bDLocation.getGpsAccuracyStatus() == 0) {
            isAdd = true;
        } else {
            if (bDLocation.getRadius() < 20) {
                isAdd = true;
            }
        }
        if (orientation == 0) {//正常赶路
            if (isAdd) {
                // Walking example with an 8 m limit: a fix 12 m away is rejected and the counter
                // becomes 1.
                if (d < maxStepDistance) {//两点距离在阀值内
                    orientation = 0;
                    if (d > minStepDistance) {
                        // Adds the segment, then formats the total in kilometres with
                        // StringUtils.getMOneyKeepTwo; for example, 1234.5 m becomes the km value
                        // 1.2345 before formatting.
                        Distance = Distance + d;
                        double km = Distance / 1000;
                        strDistance = StringUtils.getMOneyKeepTwo("" + km);
                        tvKm.setText(strDistance);
                        tvBigMap.setText(strDistance);
                        addListData(bDLocation);
                        points.add(latLng);
                        initMyLocationData(bDLocation.getLatitude(), bDLocation.getLongitude());
                        if (isFollow) {
                            // Pans without zooming, and only when following, so a map the user has
                            // dragged stays where they left it.
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                        }
                        redrawline();
                    }
                } else {
                    orientation++;
                }
            } else {
                orientation++;
            }
        } else {//之前有点被舍去
            // Continuing the example: with the counter at 1 the limit is still 8, so a 15 m fix
            // makes it 2. The limit then becomes 16, so a 14 m fix is accepted and the counter
            // resets.
            double op = orientation * maxStepDistance;
            if (isAdd) {
                if (d < op) {//两点距离在阀值内
                    // Accepting resets the counter even when the fix is too close to be recorded.
                    orientation = 0;
                    if (d > minStepDistance) {
                        Distance = Distance + d;
                        double km = Distance / 1000;
                        strDistance = StringUtils.getMOneyKeepTwo("" + km);
                        tvKm.setText(strDistance);
                        tvBigMap.setText(strDistance);
                        addListData(bDLocation);
                        points.add(latLng);
                        initMyLocationData(bDLocation.getLatitude(), bDLocation.getLongitude());
                        if (isFollow) {
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                        }
                        redrawline();
                    }
                } else {
                    orientation++;
                }
            } else {
                orientation++;
            }

        }
    }


    /**
     * Case 1 leaves llView and rlBigMap alone, so big-map mode survives a pause label change. Case
     * 2 hides the Start/Pause button and shows the continue/end panel.
     */
    private void initStatus() {
        switch (status) {
            case 0: {//开始未开始
                llView.setVisibility(View.VISIBLE);
                rlBigMap.setVisibility(View.GONE);
                llStop.setVisibility(View.GONE);
                imgChufa.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("出发");

            }
            break;
            case 1: {//正在进行中
                llStop.setVisibility(View.GONE);
                imgChufa.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("暂停");
            }
            break;
            case 2: {//已暂时结束
                llStop.setVisibility(View.VISIBLE);
                imgChufa.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
            }
            break;
        }

    }

    /**
     * Last non-zero coordinates given to initMyLocationData, reused when a caller passes 0.
     */
    double lastLatitude;
    double lastLongitude;

    /**
     * 设置我的位置，传0时沿用上一次的坐标
     */
    private void initMyLocationData(double Latitude, double Longitude) {
        // Each coordinate is checked on its own, so a zero in either one is replaced by that
        // coordinate's last value.
        if (Latitude == 0) {
            Latitude = lastLatitude;
        } else {
            lastLatitude = Latitude;
        }
        if (Longitude == 0) {
            Longitude = lastLongitude;
        } else {
            lastLongitude = Longitude;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .latitude(Latitude)
                .direction(mCurrentX)
                .longitude(Longitude)
                .build();
        // Direction comes from the compass field mCurrentX, not from the location fix.
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * 地图缩放，移动到定位点
     *
     * @param status false:缩放，true:移动
     * @param i      缩放级别，移动时-1表示不改变缩放
     */
    private void initMapStatus(boolean status, int i) {
        // Does nothing until the first fix. The status parameter shadows the field: true recenters
        // on mBDLocation, with zoom i unless i is -1; false applies zoomBy(i) relative to the
        // current zoom.
        if (mBDLocation != null) {
            if (status) {
                initMyLocationData(mBDLocation.getLatitude(), mBDLocation.getLongitude());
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
     * 计时器开始
     */
    private void startTime() {
        // Self-rescheduling one-second tick: each run calls startTime again. removeCallbacks
        // before posting keeps at most one tick pending even if start() is called repeatedly.
        if (handler == null) {
            handler = new Handler();
        }
        if (runnable == null) {
            runnable = new Runnable() {
                public void run() {
                    // The tick keeps running while paused but adds time only while status is 1;
                    // stopTime removes the pending tick and ends the loop.
                    if (status == 1) {
                        time++;
                        setTime();
                    }
                    startTime();
                }
            };
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * 计时器关闭
     */
    private void stopTime() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 设置计时
     */
    private void setTime() {
        // Formats seconds as HH : MM : SS. For example, 3725 gives 3725/3600 = 1 → "01 : ",
        // 3725/60%60 = 2 → "02 : ", 3725%60 = 5 → "05", so "01 : 02 : 05". Hours above 99 simply
        // show more digits.
        String str = "";
        if (time / 3600 > 9) {
            str = str + time / 3600 + " : ";
        } else {
            str = str + "0" + time / 3600 + " : ";
        }
        if (time / 60 % 60 > 9) {
            str = str + time / 60 % 60 + " : ";
        } else {
            str = str + "0" + time / 60 % 60 + " : ";
        }
        if (time % 60 > 9) {
            str = str + time % 60;
        } else {
            str = str + "0" + time % 60;
        }
        tvTime.setText(str);
    }

    /**
     * 设置步数
     */
    public void setStepCount(int count) {
        // Accepts only positive readings not below the last one, in non-driving mode while
        // running. Example: a first reading of 5000 only sets the baseline, and a later 5012 adds
        // 12.
        if (count > 0 && count >= stopcount && Track != 2 && status == 1) {
            if (startcount <= 0) {//开始后的第一次读数作为起点
                startcount = count;
            } else {
                // After a pause, start() zeroes startcount, so the first reading after continuing
                // only becomes the new baseline and steps taken during the pause are not counted.
                if (count >= stopcount) {
                    mapStartcount = mapStartcount + count - stopcount;
                }
            }
            stopcount = count;
            tvBushu.setText(mapStartcount + "");
            // Step and calorie labels are refreshed together; StringUtils.getCalorie derives the
            // calorie text from the step total.
            tvCalorie.setText(StringUtils.getCalorie(mapStartcount));
        }
    }

    /**
     * 计步器开始
     */
    private void startStepCount() {
        // Reads the latest value at once, then polls every two seconds with the same
        // self-rescheduling and single-pending pattern as startTime. Driving never starts the
        // poll.
        if (Track != 2) {
            setStepCount(tempStep);
            if (handler1 == null) {
                handler1 = new Handler();
            }
            if (runnable1 == null) {
                runnable1 = new Runnable() {
                    public void run() {
                        if (status == 1) {
                            setStepCount(tempStep);
                        }
                        startStepCount();
                    }
                };
            }
            handler1.removeCallbacks(runnable1);
            handler1.postDelayed(runnable1, 2000);
        }
    }

    /**
     * 计步关闭
     */
    private void stopStepCount() {
        if (Track != 2 && handler1 != null && runnable1 != null) {
            handler1.removeCallbacks(runnable1);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs after super.onDestroy: timers, pending requests, the MapView, the shared
        // location service listener and the compass listener are all stopped here.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        stopTime();
        stopStepCount();
        unSubscribes();
        mMapView.onDestroy();
        // Reset so a recreated screen treats its next fix as the first one again.
        isBDLocationNull = true;
        locationService.unregisterListener(mBDLocationListener); //注销掉监听
        locationService.stop(); //停止定位服务
        myOrientationListener.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();

        // Prefers the cumulative step counter and falls back to the per-step detector; stepSensor
        // tells the listener how to read values. Neither present shows the in-layout notice.
        if (Track == 1) {
            Sensor countSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            Sensor detectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);

            if (countSensor != null) {
                stepSensor = 0;
                mSensorManager.registerListener(mSensorListener, countSensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else if (detectorSensor != null) {
                stepSensor = 1;
                mSensorManager.registerListener(mSensorListener, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                showToast("计步不可用");
            }
        }

        pManager = ((PowerManager) getSystemService(POWER_SERVICE));
        // A new wake lock is created and acquired on every resume and released in onPause, which
        // keeps the screen bright while the screen is visible.
        mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "baidumap");
        mWakeLock.acquire();    //主要是使用PowerManager.WakeLock，它有两个方法，acquire()加锁，release()解锁

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        if (Track == 1) {
            // Sensor registration is paired with onResume, so readings stop while the screen is
            // paused and tempStep keeps its last value.
            mSensorManager.unregisterListener(mSensorListener);
        }
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the same finish flow as the close buttons: idle closes at once,
        // otherwise the run stops and the save dialog appears.
        jieshu();
    }


    /**
     * The enum's toString is what initUIData compares with "step".
     */
    public static void actionStart(Context context, MapUtils.TrackType TrackType) {
        Bundle bundle = new Bundle();
        bundle.putString(BaiDuMapTrackActivity.TrackType, TrackType.toString());
        JumperUtils.JumpTo(context, BaiDuMapTrackActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
            case R.id.img_map_jieshu:
                jieshu();
                break;
            case R.id.tv_map_record: {
                // History opens only while idle and receives Track as "track_type".
                if (status == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("track_type", Track);
                    JumperUtils.JumpTo(v.getContext(), TrajListActivity.class, bundle);
                } else {
                    showToast("进行状态下不可查看");
                }
            }
            break;
            case R.id.img_map_dingwei_icon: {
                //初始定位
                if (!isFollow) {
                    // The locate button restores following and recenters without changing the
                    // zoom.
                    isFollow = true;
                }
                initMapStatus(true, -1);
            }
            break;
            case R.id.rl_bigmap_km:
                if (isBigMap) {
                    isBigMap = false;
                    llView.setVisibility(View.VISIBLE);
                    rlBigMap.setVisibility(View.GONE);
                }
                break;
            case R.id.img_toast:
                llToast.setVisibility(View.GONE);
                break;
            case R.id.img_map_chufa:
                // From idle, Start records starttime and begins only when the network is
                // available; otherwise it shows the settings dialog and stays idle.
                if (status == 0) {
                    if (NetworkUtils.isNetworkAvailable(BaiDuMapTrackActivity.this)) {
                        starttime = System.currentTimeMillis() / 1000;
                        start();
                    } else {
                        noNet();
                    }

                } else {
                    // The button is hidden in status 2, so this branch acts as Pause while
                    // running: it stamps endtime and stops the timer and the step poll.
                    endtime = System.currentTimeMillis() / 1000;
                    status = 2;
                    stopTime();
                    stopStepCount();
                    initStatus();
                }
                break;
            case R.id.img_map_jixv: {
                // Continue reuses start(); time, Distance, points and starttime carry over.
                start();
            }
            break;
        }

    }

    private void noNet() {

        final UserDialog mUserDialog = new UserDialog(BaiDuMapTrackActivity.this);
        mUserDialog.showShareDialog("提示", "当前无可用网络，是否打开网络设置?", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserDialog != null && mUserDialog.isShowing()) {
                    mUserDialog.dismiss();
                }
                switch (v.getId()) {
                    case R.id.ok:
                        Intent intent = null;

                        // Newer builds open the wireless settings action; older ones target the
                        // settings component directly.
                        if (android.os.Build.VERSION.SDK_INT > 10) {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 开始
     */
    private void start() {
        // Setting status first lets the timer and poll act right away; resetting startcount before
        // polling makes the first reading a new baseline.
        status = 1;
        startTime();
        startcount = 0;
        startStepCount();
        initStatus();
    }

    /**
     * Set when the finish dialog is built; it decides whether that dialog's OK button saves or
     * continues.
     */
    private boolean isbaocun;

    public void jieshu() {
        if (status == 0) {
            finish();
        } else {
            if (userDialog == null) {
                userDialog = new UserDialog(BaiDuMapTrackActivity.this);
            }
            // Stops the run before asking, so cancelling by continuing goes through start() again.
            endtime = System.currentTimeMillis() / 1000;
            status = 2;
            stopTime();
            stopStepCount();
            initStatus();

            String cl_bt = "";
            String ok_bt = "";
            String content = "";
            // Under 100 m, OK means continue and the other button finishes without saving; at 100
            // m or more, OK uploads and the other button exits without saving.
            if (Distance < 100) {
                isbaocun = false;
                content = "本次行距过短，将不会记录数据。是否结束？";
                if (Track == 1) {
                    cl_bt = "结束运动";
                    ok_bt = "继续运动";
                } else {
                    cl_bt = "结束行车";
                    ok_bt = "继续行车";
                }
            } else {
                isbaocun = true;
                if (Track == 2) {
                    content = "是否保存本次行车数据?";
                } else {
                    content = "是否保存本次运行数据?";
                }
                cl_bt = "不保存并退出";
                ok_bt = "保存并退出";
            }
            userDialog.showShareDialog("提示", content, ok_bt, cl_bt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    switch (v.getId()) {
                        case R.id.register:
                            finish();
                            break;
                        case R.id.ok:
                            if (isbaocun) {
                                setUrl();
                            } else {
                                start();
                            }
                            break;
                    }
                }
            });
        }
    }

    private void setUrl() {
        String s_start = "";
        // Start and end addresses are built only when the fix has a street; otherwise an empty
        // string is sent. The end is the latest fix, not the last recorded vertex.
        if (qBDLocation != null && qBDLocation.getStreet() != null) {
            s_start = qBDLocation.getProvince() + qBDLocation.getCity() + qBDLocation.getDistrict() + qBDLocation.getStreet();
        }
        String s_end = "";
        if (mBDLocation != null && mBDLocation.getStreet() != null) {
            s_end = mBDLocation.getProvince() + mBDLocation.getCity() + mBDLocation.getDistrict() + mBDLocation.getStreet();
        }
        subscribe(ObjectRequest.getInstance().addBaiduMapTrack(new Gson().toJson(beanList),
                "" + starttime,
                "" + endtime,
                s_start,
                s_end,
                strDistance,
                "" + Track,
                "" + islnternational,
                "" + mapStartcount), new HttpSubscriber<BaiDuMapBean>(this) {
            @Override
            public void onNext(BaiDuMapBean bean) {
                // A null reply, a missing result or the result "0" all fall back to a local save;
                // any other result is treated as the new record id.
                if (bean == null || bean.add_record == null || bean.add_record.getResult() == null) {
                    saveDB();
                } else {
                    if ("0".equals(bean.add_record.getResult())) {
                        saveDB();
                    } else {
                        final String id = bean.add_record.getResult();
                        // Opens the record detail only after storage permission is granted; if it
                        // is denied, nothing happens and the screen stays open.
                        Acp.getInstance(BaiDuMapTrackActivity.this).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        BaiDuMapMsgActivity.actionStar(BaiDuMapTrackActivity.this, id, -1, 1, "", "");
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                    }
                                });

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request also falls back to a local save after the subscriber's own
                // error handling.
                saveDB();
            }
        });


    }

    /**
     * 保存数据
     */
    private void saveDB() {
        LogUtils.e("chiq", "saveDB");
        // Saving needs both a start fix and a latest fix; either way the screen closes afterwards,
        // showing "已保存" on success and "保存失败" otherwise.
        if (qBDLocation != null && mBDLocation != null) {
            MapDbBean bean = new MapDbBean();
            bean.setJsonsteprecordcoordinatelist(new Gson().toJson(beanList));
            bean.setStepstarttime(starttime + "");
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
                // Only walking stores a step total; driving stores an empty string.
                bean.setStepcount(mapStartcount + "");
            } else {
                bean.setStepcount("");
            }

            // The record is tied to the user id held in the app's cache under "user_id".
            bean.setAuthid(SosoliudaApp.getACache().getAsString("user_id"));

            DBUtils.getInstance().insert(bean);
            ToastUtils.toastSingle("已保存");
            finish();
        } else {
            ToastUtils.toastSingle("保存失败");
            finish();
        }
    }

    /**
     * Event bus subscriber for the "baidumap" tag: -1 opens the track list and closes this screen,
     * and any other value is ignored.
     */
    @Subscriber(tag = "baidumap")
    private void baidumap(int msg) {
        if (msg == -1) {
            JumperUtils.JumpTo(this, TrajListActivity.class);
            finish();
        }
    }

    private void showToast(String str) {
        // In-layout notice that stays visible until the user taps img_toast.
        llToast.setVisibility(View.VISIBLE);
        tvToast.setText(str);
    }

    /**
     * Only stores the raw value; the two-second poll decides whether it counts. The step counter
     * reports a running total since boot in values[0], which is copied as-is. The step detector
     * sends 1.0 for each step, which is added to tempStep.
     */
    class TestSensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Track == 1) {
                if (stepSensor == 0) {
                    tempStep = (int) event.values[0];
                } else if (stepSensor == 1) {
                    if (event.values[0] == 1.0) {
                        tempStep++;
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

    }

}
