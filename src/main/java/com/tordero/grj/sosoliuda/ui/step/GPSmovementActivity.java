/*
 * Records a GPS workout on an AMap map, collecting route points, distance, steps and elapsed time
 * into one TrajectoryBean and offering to upload it. The "开始" text on the pause button marks a
 * session that has not started yet; setKaishi starts the location client and the one-second timer,
 * and setZanting/start toggle the isZanting pause flag. Location fixes arrive in
 * onLocationChanged, pass through redrawline, extend the polylines through setList, and move the
 * start and end markers. Step counts arrive as EventBus "STEP_COUNT" events. Ending goes through
 * jieshu's dialog, which either resumes, exits, or saves via setUrl; a successful save posts
 * "GPS_BAOCUN", which this activity also receives and uses to finish itself.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.LocationBean;
import com.tordero.grj.sosoliuda.model.bean.TrajectoryBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the map's LocationSource, so the map hands over its listener in activate. The activity
 * then pushes fixes from its own AMapLocationClient into the map itself rather than letting the
 * map locate.
 */
public class GPSmovementActivity extends SosoBaseActivity implements LocationSource, AMapLocationListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.gps_map)
    MapView mMapView;
    @BindView(R.id.gps_zanting)
    TextView gpsZanting;
    @BindView(R.id.gps_bushu)
    TextView gpsBushu;
    @BindView(R.id.gps_cal)
    TextView gpsCal;
    @BindView(R.id.gps_km)
    TextView gpsKm;
    @BindView(R.id.gps_step_ll)
    FrameLayout gpsStepLl;
    @BindView(R.id.gps_time)
    TextView gpsTime;
    @BindView(R.id.gps_iv1)
    ImageView gpsIv1;
    @BindView(R.id.gps_iv2)
    ImageView gpsIv2;
    @BindView(R.id.gps_iv3)
    ImageView gpsIv3;
    @BindView(R.id.gps_jixu)
    TextView gpsJixu;
    @BindView(R.id.gps_jieshu)
    TextView gpsJieshu;
    @BindView(R.id.gps_jieshu_ll)
    LinearLayout gpsJieshuLl;

    private AMap mAMap;
    private UiSettings mUiSettings;
    private AMapLocationClient mLocationClient;
    /**
     * Set by activate and cleared only by deactivate(true); while it is null, every location
     * callback is ignored.
     */
    private OnLocationChangedListener mListener;
    private LocationManager locationManager;
    private AMapLocationClientOption mLocationOption;

    /**
     * Pause flag: while true, fixes only update location, the timer skips counting, and step
     * events just move the stopcount baseline.
     */
    private boolean isZanting;
    /**
     * Latest fix, or null until the first successful fix; setList and stop do nothing
     * location-based while it is null.
     */
    private AMapLocation location;

    /**
     * Elapsed seconds, advanced once per timer tick only while not paused.
     */
    private long time;//计时
    private Runnable runnable;
    private Handler handler;
    /**
     * Step-sensor baselines: startcount is the first raw count seen, and stopcount is the last raw
     * count, which the next event's count is compared against.
     */
    private int startcount, stopcount;

    /**
     * marker1 stays at the first drawn position, and marker2 follows the latest fix.
     */
    private Marker marker1;
    private Marker marker2;
    private BitmapDescriptor bitmapDescriptor1;
    private BitmapDescriptor bitmapDescriptor2;
    private TrajectoryBean bean;
    private LatLng startlatLng = null;
    /**
     * Drawn route segments; the last element is the one that setList(false) extends, and each
     * break point starts a new one.
     */
    private List<Polyline> polist;
    private UserDialog userDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the lifecycle to the map view; it relies on mMapView already being bound when
        // super.onCreate returns.
        mMapView.onCreate(savedInstanceState);
        bitmapDescriptor1 = BitmapDescriptorFactory.fromResource(R.drawable.step1_iv6);
        bitmapDescriptor2 = BitmapDescriptorFactory.fromResource(R.drawable.step1_iv7);
        polist = new ArrayList<>();
        bean = new TrajectoryBean();
        // Times in the bean are whole seconds since the epoch, matching recordtime in setList and
        // step_endtime in stop.
        bean.step_starttime = System.currentTimeMillis() / 1000;
        bean.beanList = new ArrayList<>();
        init();
    }

    /**
     * Records the current location as a route point and updates the drawing. With b true, it marks
     * a break point and starts a new one-point polyline. With b false, it replaces the last
     * polyline with a copy that has the new point appended. The false path reads the last element
     * of polist, so at least one true call must come first; redrawline's first fix does that.
     */
    public void setList(boolean b) {

        if (location != null) {
            LocationBean locationBean = new LocationBean();
            locationBean.latitude = location.getLatitude();
            locationBean.longitude = location.getLongitude();
            locationBean.address = location.getStreet();
            locationBean.currentsteps = bean.stepcount;
            // Stores the steps counted so far, so each point carries a running step total
            // alongside its time.
            locationBean.recordtime = System.currentTimeMillis() / 1000;
            locationBean.isbreakpoint = b;
            bean.beanList.add(locationBean);

            PolylineOptions options = initpolyline();
            if (b) {
                options.add(new LatLng(location.getLatitude(), location.getLongitude()));
                polist.add(mAMap.addPolyline(options));
            } else {
                LatLng latLng = new LatLng(locationBean.latitude, locationBean.longitude);
                // The existing polyline is removed and redrawn from its points plus the new one,
                // so polist always holds exactly the drawn segments.
                Polyline polyline = polist.get(polist.size() - 1);
                List<LatLng> latLngs = polyline.getPoints();
                latLngs.add(latLng);
                options.addAll(latLngs);
                polyline.remove();
                polist.remove(polist.size() - 1);
            }
            // The polyline built from options becomes the new last element, which later false
            // calls extend.
            polist.add(mAMap.addPolyline(options));
        }
    }

    /**
     * The null check keeps map setup to a single run even if init is called again.
     */
    private void init() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
        }
        // Advances the metric display once from the layout's initial visibility, so which figure
        // shows first follows setgpsxianshi's cycle.
        setgpsxianshi();
    }

    private void setUpMap() {
        // Starts at zoom level 15; later fixes only recenter the camera, so the user's own zoom is
        // kept.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // Registering this object makes the map call activate with its listener; enabling
        // my-location then shows the fixes pushed in redrawline.
        mAMap.setLocationSource(this);
        mAMap.setMyLocationEnabled(true);
        mUiSettings = mAMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏高德AMap地图的定位按钮
        mUiSettings.setRotateGesturesEnabled(false);//禁止旋转
        mUiSettings.setZoomControlsEnabled(false);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_navi_map_gps_locked_red));
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置圆形的边框颜色
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeWidth(5);//设置圆形的边框粗细
        myLocationStyle.anchor(0.5f, 0.5f);//设置小蓝点锚点
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置圆形的填充颜色
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    //初始化polyline
    private PolylineOptions initpolyline() {
        PolylineOptions mPolyoptions = new PolylineOptions();
        mPolyoptions.width(10f);
        mPolyoptions.color(ResourcesUtils.getColor(R.color.c3d9dff));
        return mPolyoptions;
    }


    /**
     * Sets the layout and wires the back arrow to the same rule as the hardware back key: leave
     * directly before the session starts, otherwise pause and show the end dialog.
     */
    @Override
    protected void initUI() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        setContentView(R.layout.activity_gpsmovement);
        actionBar.addLeftTextView(R.string.gps_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button still reads "开始" only until setKaishi changes it, so this means no
                // session is running.
                if ("开始".equals(gpsZanting.getText().toString())) {
                    finish();
                } else {
                    setZanting();
                    jieshu();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler for the four bound buttons; the ids must match the ones the view binder wires to
     * onClick.
     */
    @OnClick({R.id.gps_zanting, R.id.gps_step_ll, R.id.gps_jixu, R.id.gps_jieshu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gps_zanting:
                // The first press starts the session; because setKaishi relabels the button, every
                // later press pauses instead.
                if ("开始".equals(gpsZanting.getText().toString())) {
                    setKaishi();
                    return;
                }
                setZanting();
                break;
            case R.id.gps_step_ll:
                setgpsxianshi();
                break;
            case R.id.gps_jixu:
                start();
                break;
            case R.id.gps_jieshu:
                jieshu();
                break;
            default:
                break;
        }
    }

    /**
     * Back is consumed whenever it is handled here, and false is returned so the default back
     * action never runs. Once a session exists, leaving therefore always goes through the end
     * dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if ("开始".equals(gpsZanting.getText().toString())) {
            finish();
        } else {
            setZanting();
            jieshu();
        }
        return false;
    }

    /**
     * Builds the end-of-session dialog. A session is saveable only if it covers at least 100 m and
     * at least 100 steps; for example, 150 m with 80 steps is not, and its confirm button then
     * resumes recording through start. The R.id.register button always finishes without saving.
     * Closing the dialog any other way leaves the session paused, because the caller paused it
     * first.
     */
    public void jieshu() {
        if (userDialog == null) {
            userDialog = new UserDialog(this);
        }
        boolean isbaocun;
        String content;
        String cl_bt;
        String ok_bt;
        if (bean.distance < 100 || bean.stepcount < 100) {
            isbaocun = false;
            content = "移动距离太小\n" +
                    "无法保存本次GPS数据";
            cl_bt = "不保存并退出";
            ok_bt = "继续";
        } else {
            isbaocun = true;
            content = "是否保存本次运动数据?";
            cl_bt = "不保存并退出";
            ok_bt = "保存并退出";
        }
        // Copied into a final local so the anonymous listener can read the choice made above.
        final boolean save = isbaocun;
        userDialog.showShareDialog("GPS运动", content, ok_bt, cl_bt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                switch (v.getId()) {
                    case R.id.ok:
                        if (save) {
                            setUrl();
                        } else {
                            start();
                        }
                        break;
                    case R.id.register:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Pauses the session: the timer keeps running but skips counting, the end and continue buttons
     * appear, and the current spot is recorded as a break point.
     */
    private void setZanting() {
        isZanting = true;
        gpsZanting.setVisibility(View.INVISIBLE);
        gpsJieshuLl.setVisibility(View.VISIBLE);
        setList(true);
    }

    /**
     * Starts the first session. After this the button no longer reads "开始", which all the "开始"
     * checks treat as "session running".
     */
    public void setKaishi() {
        gpsZanting.setText("暂停");
        startlocation();
        startTime();
    }

    /**
     * Resumes after a pause. startlocation is a no-op while the client still exists, and stop is
     * the only path here that releases it. The break point starts a new segment at the location
     * last updated during the pause, so ground covered while paused is neither drawn nor counted
     * as distance.
     */
    public void start() {
        isZanting = false;
        gpsZanting.setVisibility(View.VISIBLE);
        gpsJieshuLl.setVisibility(View.INVISIBLE);
        startlocation();
        setList(true);
    }

    /**
     * Self-rescheduling one-second tick: each run posts the next one, and removing pending
     * callbacks first keeps repeated calls from stacking several ticks per second.
     */
    public void startTime() {
        if (handler == null) {
            handler = new Handler();
        }
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!isZanting) {
                        time++;
                        setView();
                    }
                    startTime();
                }
            };
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Cancels the pending tick; since the runnable reschedules itself only when it runs, this
     * stops the loop.
     */
    public void stopTime() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Cycles the visible metric from steps to calories to kilometres and back to steps; if none is
     * visible, steps are shown.
     */
    private void setgpsxianshi() {
        if (gpsBushu.getVisibility() == View.VISIBLE) {
            gpsBushu.setVisibility(View.GONE);
            gpsCal.setVisibility(View.VISIBLE);
            gpsKm.setVisibility(View.GONE);
        } else if (gpsCal.getVisibility() == View.VISIBLE) {
            gpsBushu.setVisibility(View.GONE);
            gpsCal.setVisibility(View.GONE);
            gpsKm.setVisibility(View.VISIBLE);
        } else {
            gpsBushu.setVisibility(View.VISIBLE);
            gpsCal.setVisibility(View.GONE);
            gpsKm.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the session. stop runs first so the end street and end time are filled in and location
     * updates stop. The bean's numbers are sent as strings, and the point list is sent as JSON.
     * The HttpSubscriber's second argument is true.
     */
    private void setUrl() {
        stop();
        subscribe(StringRequest.getInstance()
                .getLocation(false, bean.startpoint, bean.endpoint, bean.step_starttime + "",
                        bean.step_endtime + "", bean.distance + "", bean.stepcount + "", new Gson().toJson(bean.beanList)),
                new HttpSubscriber<UserResponse>(this, true) {

            @Override
            public void onNext(UserResponse userResponse) {
                // A save counts as successful only when the response has a number result greater
                // than zero; success posts "GPS_BAOCUN", which closes this activity through
                // setGpsbaocun.
                if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                    ToastUtils.toastSingle("GPS运动路径保存成功");
                    EventBus.getDefault().post(true, "GPS_BAOCUN");
                    // Appends an outcome marker to the cached "postBodyString" entry; if nothing
                    // is cached, the concatenation stores the text "null" followed by the marker.
                    String s = SosoliudaApp.getACache().getAsString("postBodyString");
                    SosoliudaApp.getACache().put("postBodyString", s + "    return:true");
                    LogUtils.e("postBodyString", s + "true");
                } else {
                    ToastUtils.toastSingle("GPS运动路径保存失败");
                    String s = SosoliudaApp.getACache().getAsString("postBodyString");
                    SosoliudaApp.getACache().put("postBodyString", s + "    return:false1");
                    LogUtils.e("postBodyString", s + "false1");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
                String s = SosoliudaApp.getACache().getAsString("postBodyString");
                SosoliudaApp.getACache().put("postBodyString", s + "    return:false2");
                LogUtils.e("postBodyString", s + "false2");
            }
        });
    }

    /**
     * The end street and end time are set only if a fix ever arrived. deactivate(false) releases
     * the client but keeps the map's listener.
     */
    public void stop() {
        if (location != null) {
            bean.endpoint = location.getStreet();
            bean.step_endtime = System.currentTimeMillis() / 1000;
        }
        deactivate(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    /**
     * The map view is destroyed first. The location client is then released and the timer loop
     * cancelled, so neither calls back into this activity afterwards.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        deactivate();
        stopTime();
        super.onDestroy();
    }

    /**
     * Only stores the map's listener; locating itself starts later, in startlocation.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void deactivate() {
        deactivate(true);
    }

    /**
     * Stops and destroys the location client and nulls it so that startlocation builds a fresh
     * one. Passing b false keeps mListener, so a restarted client can still feed the map; b true
     * also detaches the map.
     */
    public void deactivate(boolean b) {
        if (b) {
            mListener = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * Creates the client only when none exists, so repeated calls are harmless. It requests
     * high-accuracy fixes every 5000 ms with a 5000 ms HTTP timeout and starts locating
     * immediately.
     */
    private void startlocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            mLocationOption.setInterval(5000);
            mLocationOption.setHttpTimeOut(5000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * Handles each fix: callbacks are dropped unless the user is logged in, and "GPS_Service" is
     * posted for every callback past that check. A successful fix updates the signal bars and the
     * route. An init failure rebuilds the client. A missing permission triggers a permission
     * request. Any other error shows a settings prompt if the GPS provider is off, then logs the
     * failure.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (!SosoliudaApp.isLogin(this, false)) {
            LogUtils.e("onLocationChanged", "未登录");
            return;
        }
        EventBus.getDefault().post(true, "GPS_Service");
        if (mListener != null && amapLocation != null) {
            setGpssignal(amapLocation.getGpsAccuracyStatus());
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                LogUtils.e("amapLocation", amapLocation.getStreet());
                redrawline(amapLocation);
            } else if (AMapLocation.ERROR_CODE_FAILURE_INIT == amapLocation.getErrorCode()) {
                LogUtils.e("onLocationChangedget", "定位初始化失败");
                deactivate(false);
                // The client is restarted only once a session has begun, because before that the
                // button still reads "开始".
                if (!"开始".equals(gpsZanting.getText().toString())) {
                    startlocation();
                }
            } else if (AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION == amapLocation.getErrorCode()) {
                LogUtils.e("onLocationChangedget", "缺少权限");
                Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                deactivate(false);
                                if (!"开始".equals(gpsZanting.getText().toString())) {
                                    startlocation();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
                            }
                        });
            } else {

                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (userDialog == null) {
                        userDialog = new UserDialog(this);
                    }
                    // Returns while the dialog is already open, so repeated failures every 5 s do
                    // not stack prompts; this also skips the error log for that fix.
                    if (userDialog.isShowing()) {
                        return;
                    }
                    userDialog.showShareDialog("GPS运动", "请到“设置>隐私”中设置开启定位服务", "设置", "好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            switch (v.getId()) {
                                case R.id.ok:
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Needed because the settings screen is started from a click
                                    // callback as its own task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo() + "===" + amapLocation.getLocationDetail();
                LogUtils.e("定位失败", errText);
            }
        }
    }

    /**
     * Shows GPS quality as three icons: good lights all three with step1_lv, bad lights two,
     * unknown lights one, and any other status lights none.
     */
    public void setGpssignal(int getGpsAccuracyStatus) {
        if (AMapLocation.GPS_ACCURACY_GOOD == getGpsAccuracyStatus) {
            gpsIv1.setImageResource(R.drawable.step1_lv);
            gpsIv2.setImageResource(R.drawable.step1_lv);
            gpsIv3.setImageResource(R.drawable.step1_lv);
            LogUtils.e("setGpssignal", "GPS信号强");
        } else if (AMapLocation.GPS_ACCURACY_BAD == getGpsAccuracyStatus) {
            gpsIv1.setImageResource(R.drawable.step1_lv);
            gpsIv2.setImageResource(R.drawable.step1_lv);
            gpsIv3.setImageResource(R.drawable.step1_hui);
            LogUtils.e("setGpssignal", "GPS信号弱");
        } else if (AMapLocation.GPS_ACCURACY_UNKNOWN == getGpsAccuracyStatus) {
            gpsIv1.setImageResource(R.drawable.step1_lv);
            gpsIv2.setImageResource(R.drawable.step1_hui);
            gpsIv3.setImageResource(R.drawable.step1_hui);
            LogUtils.e("setGpssignal", "GPS信号未知");
        } else {
            gpsIv1.setImageResource(R.drawable.step1_hui);
            gpsIv2.setImageResource(R.drawable.step1_hui);
            gpsIv3.setImageResource(R.drawable.step1_hui);
            LogUtils.e("setGpssignal", "GPS信号未知");
        }
    }

    /**
     * While recording, a fix is pushed to the map and the camera recentres on it. The first fix
     * sets the start street and opens the first segment. Later fixes count only when their
     * accuracy is under 50 m: a fix 12 m from the previous one with accuracy 30 adds 12 to
     * distance and appends a point, while one with accuracy 80 is skipped and location stays put.
     * A zero-distance fix updates location without adding a point.
     */
    private void redrawline(AMapLocation amapLocation) {

        if (!isZanting) {
            mListener.onLocationChanged(amapLocation);
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                    amapLocation.getLatitude(), amapLocation.getLongitude())));
            if (location == null) {
                bean.startpoint = amapLocation.getStreet();
                location = amapLocation;
                setList(true);
            } else if (amapLocation.getAccuracy() < 50) {
                LatLng mylocation = new LatLng(location.getLatitude(), location.getLongitude());
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                location = amapLocation;
                float distance = AMapUtils.calculateLineDistance(latLng, mylocation);
                bean.distance += distance;
                if (distance > 0) {
                    setList(false);
                }
            }
        } else {
            // While paused, only the position is tracked, so the resume break point starts from
            // where the user actually is.
            location = amapLocation;
        }
        // location is non-null on every path that reaches here, which setDrawing depends on.
        setDrawing();
    }

    /**
     * Refreshes the figures and places the markers: the start marker is fixed at the first drawn
     * position, since startlatLng is set once, and the end marker moves to the latest fix.
     */
    public void setDrawing() {
        setView();
        LatLng stoplatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (startlatLng == null) {
            startlatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
        if (startlatLng != null) {
            if (marker1 == null) {
                marker1 = mAMap.addMarker(new MarkerOptions().position(
                        startlatLng).icon(bitmapDescriptor1).anchor(0.5f, 0.5f));
            } else {
                marker1.setPosition(startlatLng);
            }
        }
        if (stoplatLng != null) {
            if (marker2 == null) {
                marker2 = mAMap.addMarker(new MarkerOptions().position(
                        stoplatLng).icon(bitmapDescriptor2).anchor(0.5f, 0.5f));
            } else {
                marker2.setPosition(stoplatLng);
            }
        }
    }

    /**
     * Turns the raw cumulative count from "STEP_COUNT" into steps taken during this session.
     * Events before the start are ignored, and events while paused only move stopcount. For
     * example, 500 sets the baseline with 0 steps, and 520 adds 20. A pause event at 530 adds
     * nothing, and a count of 545 after resuming adds 15. A count lower than stopcount adds
     * nothing but becomes the new baseline; a first count of 0 leaves startcount at 0, so the next
     * event resets stepcount to 0.
     */
    @Subscriber(tag = "STEP_COUNT")
    public void setStepCount(int count) {
        if (!SosoliudaApp.isLogin(this, false)) {
            return;
        }
        if ("开始".equals(gpsZanting.getText().toString())) {
            return;
        }
        if (isZanting) {
            stopcount = count;
            return;
        }
        if (startcount <= 0) {
            startcount = count;
            bean.stepcount = 0;
        } else if (count >= stopcount) {
            bean.stepcount += (count - stopcount);
        }
        stopcount = count;
        setView();
    }

    /**
     * Skipped while paused, so the display freezes. The null check covers calls that arrive after
     * the views have been unbound. Distance is kept in metres and shown in kilometres with two
     * decimals, for example 1234.5 becomes "1.23 km".
     */
    public void setView() {
        if (!isZanting && gpsBushu != null) {
            gpsBushu.setText(bean.stepcount + "");
            gpsCal.setText(StringUtils.getCalorie(bean.stepcount));
            gpsKm.setText(DateUtil.getObjToString(bean.distance / 1000, "0.00") + " km");
            gpsTime.setText(setTime());
        }
    }

    /**
     * Formats elapsed seconds as zero-padded hours, minutes and seconds. For example, 3725 gives
     * "01 : 02 : 05". Hours are not capped, so 36000 gives "10 : 00 : 00".
     */
    public String setTime() {
        String hours;
        if (time / 3600 > 9) {
            hours = time / 3600 + " : ";
        } else {
            hours = "0" + time / 3600 + " : ";
        }
        if (time / 60 % 60 > 9) {
            hours += time / 60 % 60 + " : ";
        } else {
            hours += "0" + time / 60 % 60 + " : ";
        }
        if (time % 60 > 9) {
            hours += time % 60;
        } else {
            hours += "0" + time % 60;
        }

        return hours;
    }

    /**
     * Closes the screen on any "GPS_BAOCUN" post, including the one setUrl sends after a
     * successful save.
     */
    @Subscriber(tag = "GPS_BAOCUN")
    public void setGpsbaocun(boolean b) {
        finish();
    }
}
