/*
 * Records one GPS session on an AMap map. Location fixes arrive in onLocationChanged and go
 * through redrawline, which sums distance and appends LocationBean points to a TrajectoryBean
 * while setList and setDrawing draw the segments and the start and end markers. A Handler tick
 * counts elapsed seconds, and isZanting pauses both the counting and the recording. The gpsZanting
 * label "开始" serves as the "not started yet" test in the back handling and in the location
 * restarts. Ending opens a dialog that either uploads the points through StringRequest or resumes.
 * Trace correction sends the points to LBSTraceClient and can swap the drawn path between the
 * corrected and the original.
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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.LocationBean;
import com.tordero.grj.sosoliuda.model.bean.TrajectoryBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * As a LocationSource it feeds fixes to the map's location layer through mListener. As an
 * AMapLocationListener it receives the client's fixes, and as a TraceListener it receives the
 * correction results.
 */
public class GPSmovement2Activity extends SosoBaseActivity implements LocationSource,
        AMapLocationListener, TraceListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.gps_map)
    MapView mMapView;
    @BindView(R.id.gps_zanting)
    TextView gpsZanting;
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
    @BindView(R.id.gps_jiupian)
    TextView gpsJiupian;
    @BindView(R.id.gps_jieshu_ll)
    LinearLayout gpsJieshuLl;
    /**
     * Set by activate when the location layer is enabled, and cleared only by deactivate(true).
     * While it is null, onLocationChanged drops every fix.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * A null value means no client is running. startlocation builds one only in that case, and
     * deactivate destroys it and resets it to null.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap mAMap;
    private UiSettings mUiSettings;
    /**
     * The last fix kept by redrawline. It stays null until the first successful fix, and setList
     * and stop do nothing while it is null.
     */
    private AMapLocation location;//经纬度
    /**
     * The record that gets uploaded. distance is a running sum of metres from
     * calculateLineDistance, and the times are Unix seconds.
     */
    private TrajectoryBean bean;

    /**
     * marker1 stays on the first position and marker2 follows the current one. Each is created
     * once and then moved.
     */
    private Marker marker1;
    private Marker marker2;

    /**
     * While this is true the timer stops counting and no points are added, but the latest fix is
     * still kept in location.
     */
    private boolean isZanting;//是否暂停
    /**
     * Elapsed seconds, raised once per tick while not paused.
     */
    private long time;//累计运动时间
    private Handler handler;
    private Runnable runnable;//定时器
    /**
     * Set from the first location that reaches setDrawing and never changed after that.
     */
    private LatLng startlatLng = null;//不变的起点
    private UserDialog userDialog;
    private LocationManager locationManager;

    /**
     * The cached corrected points. A null value means setupRecord must query the trace service
     * again. start resets it because new points make it stale.
     */
    private List<LatLng> mGraspLatLngList;//轨迹纠偏
    private MyProgressDialog dialog;//加载框

    /**
     * The polylines on the map. The last element is the live segment that setList(false) rebuilds.
     */
    private List<Polyline> polist;//折线
    /**
     * True while the corrected path is shown. It also makes setUrl upload the corrected points
     * instead of the recorded ones.
     */
    private boolean is_jiupian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its lifecycle calls forwarded, and onCreate has to happen before init
        // calls getMap.
        mMapView.onCreate(savedInstanceState);
        polist = new ArrayList<>();
        bean = new TrajectoryBean();
        // Start time in Unix seconds, to match the recordtime values of the points.
        bean.step_starttime = System.currentTimeMillis() / 1000;
        bean.beanList = new ArrayList<>();
        init();

    }

    /**
     * Appends the current fix as a point and updates the drawing. When jump is true the point is
     * flagged as a breakpoint and a new segment starts. When it is false the point is added to the
     * last polyline, which must already exist; redrawline's first call uses true, so the first
     * point always starts a segment.
     */
    public void setList(boolean jump) {
        if (location != null) {
            LocationBean beans = new LocationBean();
            beans.latitude = location.getLatitude();
            beans.longitude = location.getLongitude();
            beans.address = location.getStreet();
            beans.recordtime = System.currentTimeMillis() / 1000;
            beans.isbreakpoint = jump;
            bean.beanList.add(beans);

            PolylineOptions mPolyoptions = initpolyline();

            // A breakpoint starts a fresh polyline that contains only this point, so the previous
            // segment is not joined across a pause.
            if (jump) {
                mPolyoptions.add(new LatLng(location.getLatitude(),
                        location.getLongitude()));
                polist.add(mAMap.addPolyline(mPolyoptions));
            } else {
                // The map can't append to an existing Polyline through these options, so the line
                // is rebuilt. For example, a last segment [A, B] plus a new point C becomes a new
                // polyline [A, B, C].
                LatLng latLng = new LatLng(beans.latitude, beans.longitude);
                Polyline polyline = polist.get(polist.size() - 1);
                List<LatLng> list = polyline.getPoints();
                list.add(latLng);
                mPolyoptions.addAll(list);
                // The old polyline is removed from both the map and polist before the rebuilt one
                // is added. This keeps the live segment as the last element.
                polyline.remove();
                polist.remove(polist.size() - 1);
            }
            polist.add(mAMap.addPolyline(mPolyoptions));
        }
    }

    private void init() {
        // Guards against fetching the map and applying the settings more than once.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
        }

    }

    private void setUpMap() {
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // Registering this class makes the map call activate when the location layer is enabled on
        // the next line.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        mUiSettings.setRotateGesturesEnabled(false);// 禁止旋转图
        mUiSettings.setZoomControlsEnabled(false);//控件不显示
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_navi_map_gps_locked_red));
        //设置小蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        //设置圆形的边框颜色
        myLocationStyle.myLocationType(5);
        // The accuracy circle gets a transparent stroke and fill, so only the icon is visible.
        myLocationStyle.strokeWidth(5f);


        myLocationStyle.anchor(0.5f, 0.5f);
        //设置定位图标相对于目标点的偏移值
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        //// 设置圆形的填充颜色 参数是颜色 int color
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    //画线样式
    private PolylineOptions initpolyline() {
        PolylineOptions mPolyoptions = new PolylineOptions();
        mPolyoptions.width(10f);
        mPolyoptions.color(ResourcesUtils.getColor(R.color.c3d9dff));
        return mPolyoptions;
    }

    @Override
    protected void initUI() {
        // Kept so that onLocationChanged can check whether the GPS provider is switched on.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        setContentView(R.layout.activity_gpsmovement2);
        actionBar.addLeftTextView(R.string.trajectory_guiji, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label "开始" means tracking never started, so back just closes. Otherwise it
                // pauses, which records a breakpoint, and opens the end dialog.
                if ("开始".equals(gpsZanting.getText().toString())) {
                    finish();
                } else {
                    setZanting();
                    jieshu();
                }
            }
        });
    }

    @OnClick({R.id.gps_zanting, R.id.gps_jixu, R.id.gps_jieshu, R.id.gps_jiupian})
    public void onClick(View view) {
        // Taps that ToastUtils.isFastClick flags are ignored for every button.
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.gps_jixu:
                    start();
                    break;
                case R.id.gps_jieshu:
                    jieshu();
                    break;
                case R.id.gps_zanting:
                    // gpsZanting acts as both start and pause. Once tracking starts its label
                    // changes, so later taps pause. Pausing hides the button and shows the end row
                    // instead.
                    if ("开始".equals(gpsZanting.getText().toString())) {
                        setKaishi();
                    } else {
                        setZanting();
                    }
                    break;
                case R.id.gps_jiupian:
                    // Correction needs at least 100 m of recorded distance. If the corrected path
                    // is already shown, the tap redraws the original through setMap. Otherwise it
                    // asks for or reuses the corrected path.
                    if (bean.distance < 100) {
                        ToastUtils.toastSingle("移动距离太小，无法获得纠偏轨迹");
                    } else if (is_jiupian) {
                        setMap();
                    } else {
                        setupRecord();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Back goes through the same close-or-pause logic as the action bar's back; other keys keep
     * their default handling.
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
     * userDialog is reused, and onLocationChanged shares it too. Under 100 m the "继续" button
     * resumes through start. At 100 m or more it saves through setUrl. The cancel button
     * (R.id.register) always closes without saving.
     */
    public void jieshu() {
        if (userDialog == null) {
            userDialog = new UserDialog(this);
        }
        boolean isbaocun = false;
        String content = "移动距离太小\n无法保存本次GPS数据";
        String cl_bt = "不保存并退出";
        String ok_bt = "继续";
        if (bean.distance >= 100) {
            isbaocun = true;
            content = "是否保存本次运动数据?";
            ok_bt = "保存并退出";
        }
        // The local is copied into a final variable so the anonymous listener can read the choice
        // made above.
        final boolean save = isbaocun;
        userDialog.showShareDialog("GPS运动", content, ok_bt, cl_bt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing())
                    userDialog.dismiss();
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
                }
            }
        });
    }

    /**
     * Marks the session paused and swaps the pause button for the end row. The current fix is
     * stored as a breakpoint so that later points start a new segment.
     */
    private void setZanting() {
        isZanting = true;
        gpsZanting.setVisibility(View.INVISIBLE);
        gpsJieshuLl.setVisibility(View.VISIBLE);
        setList(true);

    }

    /**
     * Runs only on the first tap. Changing the label off "开始" makes the later "not started" checks
     * false. This is the only caller of startTime, because the tick chain keeps running through
     * pauses.
     */
    public void setKaishi() {
        gpsZanting.setText("暂停");
        startlocation();
        startTime();

    }

    /**
     * Resumes after a pause or after the end dialog. startlocation does nothing if the client is
     * still alive, and it rebuilds the client after stop destroyed it. The new breakpoint starts a
     * fresh segment from the latest fix.
     */
    public void start() {
        isZanting = false;
        gpsZanting.setVisibility(View.VISIBLE);
        gpsJieshuLl.setVisibility(View.INVISIBLE);
        mGraspLatLngList = null;
        startlocation();
        setList(true);
    }


    /**
     * Schedules itself again every second. removeCallbacks makes sure only one tick is pending
     * even if this is called again. The tick keeps running while paused and only skips raising
     * time.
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
        // An example run: ticks at 1 s, 2 s and 3 s with a pause during the second one give time =
        // 2.
        handler.postDelayed(runnable, 1000);
    }

    public void stopTime() {
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
    }

    //上传保存
    private void setUrl() {
        stop();
        // In corrected mode the uploaded points are replaced by the corrected ones. Each gets the
        // current time as recordtime, no address and no breakpoint flag. This replaces
        // bean.beanList for good.
        if (is_jiupian) {
            bean.beanList = new ArrayList<>();
            for (int i = 0; i < mGraspLatLngList.size(); i++) {
                LocationBean locationBean = new LocationBean();
                locationBean.latitude = mGraspLatLngList.get(i).latitude;
                locationBean.longitude = mGraspLatLngList.get(i).longitude;
                locationBean.recordtime = System.currentTimeMillis() / 1000;
                bean.beanList.add(locationBean);
            }
            gpsJiupian.setVisibility(View.INVISIBLE);
        }
        // Numbers are sent as strings and the points as a JSON array from Gson.
        subscribe(StringRequest.getInstance().getLocation(true, bean.startpoint, bean.endpoint,
                bean.step_starttime + "", bean.step_endtime + "", bean.distance + "", bean.stepcount + "",
                new Gson().toJson(bean.beanList)), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // The save counts as successful only when number_result is above 0. The GPS_BAOCUN
                // event is received by setGpsbaocun, which closes this screen.
                if (userResponse.number_result_response != null
                        && userResponse.number_result_response.number_result > 0) {
                    ToastUtils.toastSingle("轨迹保存成功");
                    EventBus.getDefault().post(true, "GPS_BAOCUN");
                } else {
                    ToastUtils.toastSingle("轨迹保存失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(com.tordero.grj.sosoliuda.R.string.network_load_error);
            }
        });
    }

    /**
     * The end street and end time are filled in only when there is a fix. deactivate(false) stops
     * the client but keeps mListener, so a later start can still feed the map.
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

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // deactivate() here also clears mListener, so no late callback reaches the location layer.
        deactivate();
        stopTime();
        // A dialog still showing when the activity goes away would leak its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        dialog = new MyProgressDialog(this);
    }

    //激活定位
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
    }


    //停止定位
    @Override
    public void deactivate() {
       // This is the LocationSource callback, and it also drops the map's listener.
       deactivate(true);
    }

    /**
     * When jump is false the map listener survives, so startlocation can resume feeding the same
     * layer.
     */
    public void deactivate(boolean jump) {
        if (jump) {
            mListener = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Resetting the field to null lets startlocation build a fresh client next time.
        mLocationClient = null;
    }

    private void startlocation() {
        //初始化定位
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A fix is requested every 5000 ms, with a 5000 ms network timeout.
            mLocationOption.setInterval(5000);
            mLocationOption.setHttpTimeOut(5000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // While logged out the fixes are only logged, so nothing is recorded or drawn.
        if (!SosoliudaApp.isLogin(this, false)) {
            LogUtils.e("onLocationChanged", "未登录");
        } else {
            EventBus.getDefault().post(true, "GPS_Service");
            // A null mListener, after deactivate(), drops the fix. The signal icons are updated
            // even for failed fixes.
            if (mListener != null && amapLocation != null) {
                setGpssignal(amapLocation.getGpsAccuracyStatus());
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    LogUtils.e("amapLocation", amapLocation.getStreet());
                    redrawline(amapLocation);
                } else {
                    // Error code 9 is handled as an initialisation failure: the client is rebuilt,
                    // but only if tracking has already started.
                    if (AMapLocation.ERROR_CODE_FAILURE_INIT == amapLocation.getErrorCode()) {
                        LogUtils.e("onLocationChangedget", "定位初始化失败");
                        deactivate(false);
                        // Restarts only if tracking has begun, judged by the label no longer
                        // reading "开始".
                        if (!"开始".equals(gpsZanting.getText().toString()))
                            startlocation();
                    } else {
                        // Error code 12 is handled as missing permission. Once permission is
                        // granted, location restarts under the same started check.
                        if (AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION == amapLocation.getErrorCode()) {
                            LogUtils.e("onLocationChangedget", "缺少权限");
                            Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION).build(), new AcpListener() {
                                @Override
                                public void onGranted() {
                                    deactivate(false);
                                    if (!"开始".equals(gpsZanting.getText().toString()))
                                        startlocation();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtils.toastSingle("拒绝权限无法开启GPS运动~");
                                }
                            });
                        } else {
                            // For any other error, if the GPS provider is off the user is offered
                            // the system location settings. The early return skips the error log
                            // when the shared dialog is already up.
                            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                if (userDialog == null) {
                                    userDialog = new UserDialog(GPSmovement2Activity.this);
                                }
                                if (userDialog.isShowing()) {
                                    return;
                                }
                                userDialog.showShareDialog("GPS运动", "请到“设置>隐私”中设置开启定位服务", "设置", "好的", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (userDialog != null && userDialog.isShowing())
                                            userDialog.dismiss();
                                        switch (v.getId()) {
                                            case R.id.ok:
                                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                // NEW_TASK lets the settings screen start as a task
                                                // of its own.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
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
            }
        }

    }


    /**
     * 设置gps信号强度
     * 1 信号强
     * 0 信号弱
     * -1 未知
     */
    public void setGpssignal(int power) {
        if (AMapLocation.GPS_ACCURACY_GOOD == power) {//信号强
            gpsIv1.setImageResource(R.drawable.step1_lv);
            gpsIv2.setImageResource(R.drawable.step1_lv);
            gpsIv3.setImageResource(R.drawable.step1_lv);
            LogUtils.e("setGpssignal", "GPS信号强");
        } else if (AMapLocation.GPS_ACCURACY_BAD == power) {//信号弱
            gpsIv1.setImageResource(R.drawable.step1_lv);
            gpsIv2.setImageResource(R.drawable.step1_lv);
            gpsIv3.setImageResource(R.drawable.step1_hui);
            LogUtils.e("setGpssignal", "GPS信号弱");
        } else if (AMapLocation.GPS_ACCURACY_UNKNOWN == power) {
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

    //刷新位置 画线
    private void redrawline(AMapLocation amapLocation) {
        if (!isZanting) {
            mListener.onLocationChanged(amapLocation);
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
            if (location == null) {
                bean.startpoint = amapLocation.getStreet();
                location = amapLocation;
                setList(true);
            } else {
                if (amapLocation.getAccuracy() < 50) {
                    LatLng stoplatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    LatLng newLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    location = amapLocation;
                    float distance = AMapUtils.calculateLineDistance(newLatLng, stoplatLng);
                    bean.distance += distance;
                    // A fix with zero distance adds no duplicate point.
                    if (distance > 0)
                        setList(false);
                }
            }
        } else {
            // While paused the latest fix is kept without adding distance. Movement during a pause
            // is therefore not counted, and the breakpoint on resume starts from here.
            location = amapLocation;
        }
        // Both branches above set location, so setDrawing can read it safely.
        setDrawing();
    }


    //画图 画点
    public void setDrawing() {
        // The start marker stays at the first position and the end marker moves with each fix. The
        // camera zooms to 15 only when the end marker is first created.
        setView();//视图
        //开始点画图

        LatLng stoplatLng = new LatLng(location.getLatitude(),
                location.getLongitude());

        if (startlatLng == null) {
            startlatLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
        }
        if (startlatLng != null) {
            if (marker1 == null) {
                marker1 = mAMap.addMarker(new MarkerOptions().position(startlatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.step1_iv6))
                        .anchor(0.5f, 0.5f));
            } else {
                marker1.setPosition(startlatLng);
            }
        }

        if (stoplatLng != null) {
            if (marker2 == null) {
                marker2 = mAMap.addMarker(new MarkerOptions().position(stoplatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.step1_iv7))
                        .anchor(0.5f, 0.5f));
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        stoplatLng, 15f));
            } else {
                marker2.setPosition(stoplatLng);
            }

        }
    }


    public void setView() {
        if (!isZanting && gpsTime != null) {
            gpsTime.setText(setTime());
        }
    }

    //设置累计时间
    public String setTime() {
        String time = "";
        if (this.time / 3600 > 9) {
            time += this.time / 3600 + " : ";
        } else {
            time += "0" + this.time / 3600 + " : ";
        }
        if (this.time / 60 % 60 > 9) {
            time += this.time / 60 % 60 + " : ";
        } else {
            time += "0" + this.time / 60 % 60 + " : ";
        }
        if (this.time % 60 > 9) {
            time += this.time % 60;
        } else {
            time += "0" + this.time % 60;
        }
        return time;
    }

    @Subscriber(tag = "GPS_BAOCUN")
    public void setGpsbaocun(boolean baocun) {
        finish();
    }

    //轨迹调用
    private void setMap() {
        if (mAMap != null) {
            mAMap.clear();
        }
        if(bean.beanList != null && bean.beanList.size()>0) {
            is_jiupian = false;
            gpsJiupian.setText("轨迹\n纠偏");
            gpsJixu.setVisibility(View.VISIBLE);
            LatLngBounds.Builder b = LatLngBounds.builder();
            List<LocationBean> beanList = bean.beanList;
            LatLng startlatLng = new LatLng(beanList.get(0).latitude, beanList.get(0).longitude);
            LatLng stoplatLng = new LatLng(beanList.get(beanList.size() - 1).latitude, beanList.get(beanList.size() - 1).longitude);
            PolylineOptions mPolyoptions = initpolyline();
            mPolyoptions.add(startlatLng);
            b.include(startlatLng);
            float distance = 0;
            for (int i = 1; i < beanList.size() - 1; i++) {
                if (beanList.get(i).isbreakpoint) {
                    mAMap.addPolyline(mPolyoptions);
                    mPolyoptions = initpolyline();
                }
                LatLng latLng = new LatLng(beanList.get(i).latitude, beanList.get(i).longitude);
                // distance holds the first nonzero gap between the start and an inner point. It is
                // used only to detect a track that never moved.
                if (distance <= 0) {
                    distance = AMapUtils.calculateLineDistance(startlatLng, latLng);
                }
                mPolyoptions.add(latLng);
                b.include(latLng);
            }
            mPolyoptions.add(stoplatLng);
            mAMap.addPolyline(mPolyoptions);
            b.include(stoplatLng);
            if (startlatLng != null) {
                mAMap.addMarker(new MarkerOptions().position(startlatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.step1_iv6))
                        .anchor(0.5f, 0.5f));
            }

            if (stoplatLng != null) {
                mAMap.addMarker(new MarkerOptions().position(stoplatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.step1_iv7))
                        .anchor(0.5f, 0.5f));
            }
            try {
                if (distance <= 0) {
                    distance = AMapUtils.calculateLineDistance(startlatLng, stoplatLng);
                }
                // Fits all points into the map area, less 444 scaled pixels of height, with 20
                // scaled pixels of padding. When every point matches the start and there are fewer
                // than 3 of them, it falls back to zoom 17.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), mMapView.getWidth(), mMapView.getHeight() - AutoUtils.getPercentHeightSize(444), AutoUtils.getPercentHeightSize(20)));
                if (distance <= 0 && beanList.size() < 3) {
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            ToastUtils.toastSingle("轨迹调用失败");
        }
    }

    /**
     * 运动轨迹纠偏
     */
    private void setupRecord() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mGraspLatLngList == null) {
            dialog.show();
            LBSTraceClient mTraceClient = LBSTraceClient.getInstance(getApplicationContext());
            if(bean != null && bean.beanList != null && bean.beanList.size() > 0) {
                List<TraceLocation> mGraspTraceLocationList = parseTraceLocationList();
                mTraceClient.queryProcessedTrace(1, mGraspTraceLocationList, 1, this);
            }
        } else {
            setJiupian(mGraspLatLngList);
        }
    }

    /**
     * 轨迹纠偏数据
     */
    public void setJiupian(List<LatLng> list) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (gpsJixu != null) {
            if (list != null && list.size() > 0) {
                is_jiupian = true;
                gpsJiupian.setText("原始\n轨迹");
                gpsJixu.setVisibility(View.INVISIBLE);
                LogUtils.e("list", list.size());
                mGraspLatLngList = list;
                mAMap.clear();
                PolylineOptions mPolyoptions = initpolyline();
                mPolyoptions.addAll(mGraspLatLngList);
                mAMap.addPolyline(mPolyoptions);
                mAMap.addMarker(new MarkerOptions()
                        .position(mGraspLatLngList.get(0))
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.step1_iv6))
                        .anchor(0.5f, 0.5f));
                mAMap.addMarker(new MarkerOptions()
                        .position(mGraspLatLngList.get(mGraspLatLngList.size() - 1))
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.step1_iv7))
                        .anchor(0.5f, 0.5f));
            } else {
                ToastUtils.toastSingle("轨迹纠偏失败");
            }
        }
    }

    /**
     * 打包需要纠偏的上传的数据
     */
    public List<TraceLocation> parseTraceLocationList() {
        List<TraceLocation> traceList = new ArrayList<>();
        if (bean.beanList != null && bean.beanList.size() > 0) {
            for (int i = 0; i < bean.beanList.size(); i++) {
                TraceLocation location = new TraceLocation();
                location.setLatitude(bean.beanList.get(i).latitude);
                location.setLongitude(bean.beanList.get(i).longitude);
                traceList.add(location);
            }
        }
        return traceList;
    }

    @Override
    public void onRequestFailed(int i, String s) {
        ToastUtils.toastSingle("轨迹纠偏失败");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Intermediate progress is ignored, and only the final list in onFinished is used.
     */
    @Override
    public void onTraceProcessing(int i, int i1, List<LatLng> list) {
    }

    /**
     * The final corrected points go to setJiupian, which treats a null or empty list as a failure.
     */
    @Override
    public void onFinished(int i, List<LatLng> list, int i1, int i2) {
        setJiupian(list);
    }
}
