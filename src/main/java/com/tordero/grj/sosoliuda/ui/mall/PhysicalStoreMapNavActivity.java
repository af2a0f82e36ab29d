/*
 * Shows one shop on an AMap map and plans a route to it from the device's location. initData reads
 * the shop name, address and a "longitude,latitude" string from the intent extras and fills the
 * text views. It then sets up the map once: a marker at the shop whose info window mirrors those
 * texts, and a LocationSource that starts a one-shot location client. A successful fix is kept in
 * mAmapLocation, and failures go to locationError, which may ask for permissions, rebuild the
 * client or offer the GPS settings. Tapping the info window sends a drive or walk query chosen by
 * straight-line distance, and MyRouteSearchListener draws the first returned path and shows that
 * distance.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 店铺导航
 */

public class PhysicalStoreMapNavActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.std_map)
    MapView mMapView;

    @BindView(R.id.std_map_address)
    TextView mStdMapAddress;

    @BindView(R.id.std_map_shop_name)
    TextView mStdMapShopName;

    @BindView(R.id.std_map_acor)
    ImageView mStdMapAcor;

    @BindView(R.id.std_map_distance)
    TextView mStdMapDistance;

    /**
     * Zoom level used both for the first camera move and for the camera move after each successful
     * fix.
     */
    private static final int zoomNum = 16;

    /**
     * Both stay 0.0 when the shopCoordinary extra is empty, and the shop marker and route end then
     * use that point.
     */
    private double requestLatitude; //请求路径规划的时候需要的店铺的纬度
    private double requestLongitude; //请求路径规划的时候需要的店铺的经度

    private AMap mMap;
    private UiSettings mUiSettings;

    private LocationManager locationManager;
    /**
     * Map callback handed over in MyLocationSource.activate and cleared in deactivate; fixes are
     * ignored while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private MyLocationStyle myLocationStyle;

    private RouteSearch mRouteSearch;
    /**
     * Straight-line distance in metres from the fix to the shop, computed on each info-window
     * click. The route callbacks read it later for the distance label.
     */
    private double distance;
    /**
     * Error code of the last location callback; it is 0 after a success. A failure repeating the
     * previous code is not passed to locationError again.
     */
    private int errorCode;
    /**
     * Last successful location fix. It is null until the first successful fix arrives.
     */
    private AMapLocation mAmapLocation;

    /**
     * Created lazily and reused, so repeated GPS failures reuse one dialog instead of stacking
     * several.
     */
    private UserDialog userDialog;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_physical_store_map_nav);
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.std_shop_map_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getExtras() is dereferenced directly, so the intent must carry extras; shopName and
        // shopAddress are read again in setView.
        Bundle bundle = getIntent().getExtras();
        String coordinary = bundle.getString("shopCoordinary");

        if (!TextUtils.isEmpty(coordinary)){
            // The string is split as longitude first, then latitude: "116.40,39.90" gives
            // requestLongitude 116.40 and requestLatitude 39.90. A string without a comma or with
            // a non-number part throws here.
            String[] s = coordinary.split(",");
            requestLatitude = Double.valueOf(s[1]);
            requestLongitude = Double.valueOf(s[0]);

            LogUtils.d("std", "coordianry:" + coordinary);
        }

        // Used only by locationError to check whether the GPS provider is on.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // setView must run before setUpMapIfNeeded, because the info window opened there copies
        // its texts from mStdMapShopName and mStdMapAddress.
        setView();
        setUpMapIfNeeded();

        initRoutePlan();
    }

    private void initRoutePlan() {

        // One RouteSearch serves both query kinds; its listener receives the drive and walk
        // results sent from onInfoWindowClick.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new PhysicalStoreMapNavActivity.MyRouteSearchListener());
    }

    private void setView() {
        Bundle bundle = getIntent().getExtras();
        String shopName = bundle.getString("shopName");
        String address = bundle.getString("shopAddress");

        mStdMapShopName.setText(shopName);
        mStdMapAddress.setText(address);
        // The distance label stays hidden until a route callback draws a path.
        mStdMapDistance.setVisibility(View.GONE);
    }

    private void setUpMapIfNeeded() {
        // The guard makes the map setup, including the shop marker and location source, run only
        // once per activity.
        if (mMap == null) {
            mMap = mMapView.getMap();
            mMap.moveCamera(CameraUpdateFactory.zoomTo(zoomNum));

            mUiSettings = mMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
            mUiSettings.setRotateGesturesEnabled(false);//禁止旋转手势
            // The location source is set before setMyLocationEnabled(true), which calls its
            // activate and so starts the location client.
            mMap.setLocationSource(new PhysicalStoreMapNavActivity.MyLocationSource());// 设置定位监听
            mUiSettings.setRotateGesturesEnabled(false);
            mMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
            // Fixes are still forwarded to the map, but the style set here does not draw the
            // own-location dot.
            setupLocationStyle();
            setInfoWindow();
        }
    }

    private void setInfoWindow() {

        // The shop marker uses the coordinates parsed in initData, so those must be set before
        // this runs.
        LatLng latLng = new LatLng(requestLatitude, requestLongitude);
        Marker marker = mMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory
                .fromResource(R.drawable.std_dw_sp)).anchor(0.5f, 0.5f));

        mMap.setInfoWindowAdapter(new infoWindowAdapter());
        mMap.setOnInfoWindowClickListener(new OnInfoWindowClickListener());

        // Opening the info window at once lets the user tap it to plan a route without first
        // tapping the marker.
        marker.showInfoWindow();

    }

    /**
     * 设置定位Marker样式
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
            // 将自定义的 myLocationStyle 对象添加到地图上
            myLocationStyle.showMyLocation(false);
            mMap.setMyLocationStyle(myLocationStyle);
        }
    }

    /**
     * Renders the info window into one lazily inflated view that is reused for every marker.
     */
    private class infoWindowAdapter implements AMap.InfoWindowAdapter {
        private View infoWindow;

        @Override
        public View getInfoWindow(Marker marker) {
            if (infoWindow == null) {
                infoWindow = LayoutInflater.from(PhysicalStoreMapNavActivity.this).inflate(R.layout.layout_std_map_info_window, null);
            }
            render(marker, infoWindow);
            return infoWindow;
        }


        /**
         * Ignores the marker and copies the shop name and address from the activity's bound text
         * views into the window.
         */
        public void render(Marker marker, View view) {

            final TextView spv = (TextView) view.findViewById(R.id.std_map_shop_name);
            TextView adv = (TextView) view.findViewById(R.id.std_map_address);


            spv.setText(mStdMapShopName.getText());
            adv.setText(mStdMapAddress.getText());

        }

        /**
         * getInfoWindow always returns the inflated view, so the map uses that full custom window
         * and this method is not needed for content.
         */
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    class OnInfoWindowClickListener implements AMap.OnInfoWindowClickListener {

        @Override
        public void onInfoWindowClick(Marker marker) {
            //尚未定位时无法规划路线
            if (mAmapLocation == null) {
                return;
            }
            //起点
            LatLng startPoint = new LatLng(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());
             //终点
            LatLng endPoint = new LatLng(requestLatitude, requestLongitude);

            // AMapUtils returns metres; the value is kept in the field so the route callbacks can
            // show it after the asynchronous search ends.
            distance = AMapUtils.calculateLineDistance(startPoint, endPoint);

            LatLonPoint mStartPoint = new LatLonPoint(mAmapLocation.getLatitude(), mAmapLocation.getLongitude());//起点
            LatLonPoint mEndPoint = new LatLonPoint(requestLatitude, requestLongitude);//终点

            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);

            // A distance of 5000 m or more sends a drive query, and anything shorter a walk query:
            // 4800 m walks, 5000 m drives.
            if (distance >= 5000) {//> 5km  大于5公里，驾车查询
                // Uses the default driving strategy, with no waypoints, no avoid areas and an
                // empty avoid-road name.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");
                mRouteSearch.calculateDriveRouteAsyn(query);
            } else {//路程距离小于5公里，步行
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
                mRouteSearch.calculateWalkRouteAsyn(query);
            }
        }


        /**
         * 返回两点之间的球面距离
         *
         * @param startLatLng
         * @param endLatLng
         * @return
         */
        private double calculateLineDistance(LatLng startLatLng, LatLng endLatLng) {
            if ((startLatLng == null) || (endLatLng == null)) {
                throw new IllegalArgumentException("非法坐标值，不能为null");
            }
            double weishu = 0.01745329251994329;
            double ew1 = startLatLng.longitude;
            double ns1 = startLatLng.latitude;
            double ew2 = endLatLng.longitude;
            double ns2 = endLatLng.latitude;
            // 将角度转换为弧度
            ew1 *= weishu;
            ns1 *= weishu;
            ew2 *= weishu;
            ns2 *= weishu;
            double sinEw1 = Math.sin(ew1);
            double sinNs1 = Math.sin(ns1);
            double cosEw1 = Math.cos(ew1);
            double cosNs1 = Math.cos(ns1);
            double sinEw2 = Math.sin(ew2);
            double sinNs2 = Math.sin(ns2);
            double cosEw2 = Math.cos(ew2);
            double cosNs2 = Math.cos(ns2);
            // 两点在单位球上的直角坐标
            double[] startVector = new double[3];
            double[] endVector = new double[3];
            startVector[0] = cosNs1 * cosEw1;
            startVector[1] = cosNs1 * sinEw1;
            startVector[2] = sinNs1;
            endVector[0] = cosNs2 * cosEw2;
            endVector[1] = cosNs2 * sinEw2;
            endVector[2] = sinNs2;
            // 由弦长求大圆劣弧长度
            return Math.asin(Math.sqrt((startVector[0] - endVector[0]) * (startVector[0] - endVector[0])
                    + (startVector[1] - endVector[1]) * (startVector[1] - endVector[1])
                    + (startVector[2] - endVector[2]) * (startVector[2] - endVector[2])) / 2.0)
                    * 1.27420015798544E07;
        }
    }

    /**
     * 开启定位
     */
    private void startlocation() {
        // Because of the null check, activate never builds a second client while one exists. A
        // restart therefore needs the field set to null first, as deactivate and locationError do.
        if (null == mlocationClient) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(new PhysicalStoreMapNavActivity.MyAMapLocationListener());
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);

            // The network timeout is given in milliseconds: 10 seconds.
            mLocationOption.setHttpTimeOut(10 * 1000);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }


    /**
     * 自定义定位源
     */
    class MyLocationSource implements LocationSource {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            // The map calls activate after setMyLocationEnabled(true); the listener is stored
            // before the client starts so the first fix has somewhere to go.
            mListener = onLocationChangedListener;
            startlocation();
        }

        @Override
        public void deactivate() {
            // Stops and destroys the client and nulls the field, so a later activate builds a new
            // one.
            mListener = null;
            if (null != mlocationClient) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
            mlocationClient = null;
        }
    }

    /**
     * 自定义定位监听source
     */
    class MyAMapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Callbacks that arrive while the source is inactive, or that carry no location, are
            // only logged.
            if (null != mListener && null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    // Only fixes with error code 0 are stored, so onInfoWindowClick never plans
                    // from a failed fix.
                    mAmapLocation = amapLocation;
                    //定位成功回调信息，设置相关消息
                    String local = amapLocation.getStreet();
                    LogUtils.e("定位成功, ", local);
                    mListener.onLocationChanged(amapLocation);

                    // The camera is centred on the shop, not on the fix.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(requestLatitude, requestLongitude), zoomNum));

                } else {
                    String errText = "定位失败1," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo() + "===" + amapLocation.getLocationDetail();
                    LogUtils.e("定位失败", errText);

                    // The same failure code twice in a row is handled only once. For example, two
                    // failures with the same code give one prompt, while a different code in
                    // between resets this check.
                    if (errorCode == amapLocation.getErrorCode()){
                        return;
                    }
                    locationError(amapLocation.getErrorCode());
                }
                // Set after handling, so the success branch leaves it at 0 and a later failure is
                // treated as new.
                errorCode = amapLocation.getErrorCode();
            } else {
                String errText = "定位失败2";
                LogUtils.e("onLocationChanged", errText);
            }
        }
    }

    /**
     * Handles the failure code in a fixed order: 12 asks for both location permissions, 9 rebuilds
     * the client at once, and 13 shows a toast. Any other code opens the GPS dialog only when the
     * GPS provider is off; otherwise nothing is done.
     */
    private void locationError(int errorCode) {
        //缺少定位权限时申请权限，授权后重新定位
        if (12 == errorCode) {
            Acp.getInstance(this).request(new AcpOptions
                    .Builder()
                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .build(), new AcpListener() {
                @Override
                public void onGranted() {
                    // The old client is destroyed and nulled because startlocation only builds a
                    // client when the field is null.
                    if (null != mlocationClient) {
                        mlocationClient.stopLocation();
                        mlocationClient.onDestroy();
                    }
                    mlocationClient = null;
                    startlocation();
                }

                @Override
                public void onDenied(List<String> list) {
                    ToastUtils.toastSingle("拒绝权限无法准确定位~");
                }
            });
        } else if (9 == errorCode) { //重新定位
            // Same rebuild as after a granted permission, but without asking the user first.
            if (null != mlocationClient) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
            mlocationClient = null;
            startlocation();
        } else if (13 == errorCode) {
            ToastUtils.toastSingle("定位失败, 请查看权限管理中是否开启定位权限");
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (userDialog == null) {
                userDialog = new UserDialog(this);
            }
            // The dialog is not shown a second time while it is already open.
            if (!userDialog.isShowing()) {
                //用来确保dialog只弹框一次
                userDialog.showShareDialog("GPS异常", "请到“设置>隐私”中设置开启定位服务", "设置", "好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed on either button; only the R.id.ok button then
                        // opens the settings.
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();
                        }
                        switch (v.getId()) {
                            case R.id.ok: //跳转到系统的GPS设置页面
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // FLAG_ACTIVITY_NEW_TASK starts the system settings screen as its
                                // own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Only drive and walk queries are ever sent, so the bus and ride callbacks are left empty.
     */
    class MyRouteSearchListener implements RouteSearch.OnRouteSearchListener {

        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            // Clearing also removes the shop marker, so after any result the map shows only what
            // this callback draws. A non-null result with an empty path list draws nothing and
            // shows no toast.
            mMap.clear();
            // Only code 1000 draws a route. Any other code shows a toast containing that result
            // code.
            if (rCode == 1000) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {

                        PolylineOptions options = initpolyline();
                        options.color(getResources().getColor(R.color.c2876ff));

                        LatLngBounds.Builder b = LatLngBounds.builder();

                        // Only the first path is drawn, even when several are returned.
                        List<DriveStep> lists = result.getPaths().get(0).getSteps();
                        // The line runs from the query's start point, through every point of every
                        // step polyline in order, to the target point. Each point is also added to
                        // the bounds.
                        LatLng start = new LatLng(result.getStartPos().getLatitude(), result.getStartPos().getLongitude());

                        options.add(start);
                        b.include(start);

                        for (int i = 0; i < lists.size(); i++) {
                            List<LatLonPoint> polyline = result.getPaths().get(0).getSteps().get(i).getPolyline();
                            for (int j = 0; j < polyline.size(); j++) {
                                LatLng latLng = new LatLng(polyline.get(j).getLatitude(), polyline.get(j).getLongitude());
                                options.add(latLng);
                                b.include(latLng);
                            }
                        }
                        LatLng stop = new LatLng(result.getTargetPos().getLatitude(), result.getTargetPos().getLongitude());
                        options.add(stop);
                        b.include(stop);

                        //路线
                        mMap.addPolyline(options);

                        if (start != null){
                            //路线开始端点图标
                            mMap.addMarker(new MarkerOptions()
                                    .position(start)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.std_map_start_port))
                                    .anchor(0.5f, 0.5f));
                        }
                        if (stop != null){
                            //路线结束端点图标
                            mMap.addMarker(new MarkerOptions()
                                    .position(stop)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.std_map_end_port))
                                    .anchor(0.5f, 0.5f));
                        }

                        // If fitting the camera fails, the error is only printed; the line,
                        // markers and distance label are still shown.
                        try {
                            //让整条路线显示在地图中
                           mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(),AutoUtils.getPercentHeightSize(50)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mStdMapDistance.setVisibility(View.VISIBLE);
                        // Shows the straight-line distance from the click, not the route length,
                        // in kilometres with two decimals: 4800 m becomes "4.80".
                        mStdMapDistance.setText(getString(R.string.std_map_shop_distance, String.format("%.2f", distance / 1000)));

                    } else if (result != null && result.getPaths() == null) {
                        ToastUtils.toastSingle("路径规划失败，" + errorCode);
                    }
                } else {
                    ToastUtils.toastSingle("路径规划失败，" + errorCode);
                }
            } else {
                ToastUtils.toastSingle("路径规划失败，" + rCode);
            }
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
            // Mirrors onDriveRouteSearched for walk results, except the end markers are added
            // before the line.
            mMap.clear();
            if (rCode == 1000) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {

                        PolylineOptions options = initpolyline();
                        options.color(getResources().getColor(R.color.c2876ff));

                        LatLngBounds.Builder b = LatLngBounds.builder();

                        List<WalkStep> lists = result.getPaths().get(0).getSteps();

                        LatLng start = new LatLng(result.getStartPos().getLatitude(),result.getStartPos().getLongitude());
                        options.add(start);
                        b.include(start);

                        for (int i = 0; i < lists.size(); i++) {
                            List<LatLonPoint> polyline = result.getPaths().get(0).getSteps().get(i).getPolyline();
                            for (int j = 0; j < polyline.size(); j++) {
                                LatLng latLng = new LatLng(polyline.get(j).getLatitude(),polyline.get(j).getLongitude());

                                options.add(latLng);
                                b.include(latLng);
                            }
                        }

                        LatLng stop = new LatLng(result.getTargetPos().getLatitude(), result.getTargetPos().getLongitude());
                        options.add(stop);
                        b.include(stop);

                        if (start != null){
                            //路线开始端点图标
                            mMap.addMarker(new MarkerOptions()
                                    .position(start)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.std_map_start_port))
                                    .anchor(0.5f, 0.5f));
                        }
                        if (stop != null){
                            //路线结束端点图标
                            mMap.addMarker(new MarkerOptions()
                                    .position(stop)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.std_map_end_port))
                                    .anchor(0.5f, 0.5f));
                        }
                        //路线
                        mMap.addPolyline(options);

                        try {
                            //让整条路线显示在地图中
                            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(),AutoUtils.getPercentHeightSize(50)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mStdMapDistance.setVisibility(View.VISIBLE);
                        mStdMapDistance.setText(getString(R.string.std_map_shop_distance, String.format("%.2f", distance / 1000)));

                    } else if (result != null && result.getPaths() == null) {
                        ToastUtils.toastSingle("路径规划失败，" + errorCode);
                    }
                } else {
                    ToastUtils.toastSingle("路径规划失败，" + errorCode);
                }
            } else {
                ToastUtils.toastSingle("路径规划失败，" + rCode);
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        }

        /**
         * Sets a line width of 10; both callers then replace the colour set here with
         * R.color.c2876ff.
         */
        private PolylineOptions initpolyline() {

            PolylineOptions mPolyoptions = new PolylineOptions();
            mPolyoptions.width(10);
            mPolyoptions.color(ResourcesUtils.getColor(R.color.c3d9dff));
            return mPolyoptions;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before it can draw. mMapView is
        // dereferenced without a check, so it must already be bound here.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override forwards its event to the MapView so the map pauses, resumes and
        // saves state with the activity.
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps destruction from throwing when the view was never bound.
        if (mMapView != null)
            mMapView.onDestroy();
    }

}
