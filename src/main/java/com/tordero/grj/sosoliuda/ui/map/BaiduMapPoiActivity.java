/*
 * Lets the user pick a place on a Baidu map and shows the device position with a heading marker.
 * The first location fix, a finished map pan, or a suggestion received over EventBus each starts a
 * reverse geocode of one point, and that point is stored in mGeoCoderLatLng. The geocoder listener
 * turns the answer into a list headed by an entry for that point, highlights the first row and
 * shows it. When the geocoder returns no POIs, a nearby keyword search fills the list instead, and
 * a failed answer shows a single "未知位置" row. The confirm button posts the tapped entry, or else
 * the list head, on tag "baidumap_poi" and closes the screen.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.CommonAdater;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Flags isGetPoi, isShowNow and isRefresh are shared between the map listener, the geocoder
 * listener and the list rows, and they decide whether a map move reloads the list and which row is
 * highlighted.
 */
public class BaiduMapPoiActivity extends MapBaseActivity implements View.OnClickListener {


    ImageView img_back;
    ImageView img_seek;
    ImageView img_location_seek;
    TextView tv_location_seek_ok;
    MapView mMapView;
    LoadingFrameView loading_fv;
    ListView listview;

    BaiduMap mBaiduMap;

    /**
     * Read from the "type" extra and copied into the posted PoiInfoBean. "show_poi" hides search,
     * confirm and the loading view and gives the map the whole layout. If the intent has extras
     * but no "type" key, getString can return null here.
     */
    String type = "";//选择类型

    /**
     * Only positive extras are stored, so a passed point is used only when both values are above
     * zero. A coordinate south of the equator or west of Greenwich falls back to the device
     * location.
     */
    double passLa = 0;
    double passLo = 0;

    /**
     * Stays null until the first fix arrives, and onReceiveLocation uses that null to tell the
     * first fix from later ones.
     */
    BDLocation mBDLocation = null;
    GeoCoder mGeoCoder = null;

    /**
     * Taken once from the initial map status and only null-checked before a pan is allowed to
     * reload the list.
     */
    Point mCenterPoint = null;

    /**
     * When true, the next adapter pass selects row 0. A row tap sets it to false so the selection
     * survives notifyDataSetChanged.
     */
    private boolean isRefresh =true;
    /**
     * When false, the next finished map move is skipped once and the flag goes back to true. This
     * keeps a move caused by a row tap or a suggestion from replacing the list it just built.
     */
    private boolean isGetPoi = true;
    /**
     * True names the list head after the geocoded address. False names it after seekTitle and
     * drops the matching POI from the results.
     */
    private boolean isShowNow = true;

    LocationService locationService;//mBaiduMap 定位
    BDLocationListener mBDLocationListener;//mBaiduMap已开启定位的监听
    private float mCurrentX;
    MyOrientationListener myOrientationListener;

    private String seekTitle = "";
    /**
     * Row index as a string, mapped to whether that row shows its marker view. The map is static,
     * so every instance of this screen shares it.
     */
    private static HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    PoiSearch mPoiSearch;
    /**
     * Always the list last handed to the adapter, so confirm can fall back to its first entry.
     */
    List<PoiInfo> list = new ArrayList<>();
    LatLng mGeoCoderLatLng;
    /**
     * The row the user tapped. Null means confirm takes list.get(0).
     */
    PoiInfo mPoiInfo = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so result() receives suggestions. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_location_seek1);

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_seek = (ImageView) findViewById(R.id.img_seek);
        img_seek.setOnClickListener(this);
        img_location_seek = (ImageView) findViewById(R.id.img_location_seek);
        img_location_seek.setOnClickListener(this);
        tv_location_seek_ok = (TextView) findViewById(R.id.tv_location_seek_ok);
        tv_location_seek_ok.setOnClickListener(this);
        mMapView = (MapView) findViewById(R.id.bmapView);
        loading_fv = (LoadingFrameView) findViewById(R.id.loading_fv);
        listview = (ListView) findViewById(R.id.listview);

        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
            if (getIntent().getExtras().getDouble("latitude")>0){
                passLa =getIntent().getExtras().getDouble("latitude");
            }
            if (getIntent().getExtras().getDouble("longitude")>0){
                passLo =getIntent().getExtras().getDouble("longitude");
            }
        }
        // View-only mode: the map layout is stretched to fill its parent.
        if ("show_poi".equals(type)) {
            img_seek.setVisibility(View.GONE);
            tv_location_seek_ok.setVisibility(View.GONE);
            loading_fv.setVisibility(View.GONE);
            RelativeLayout bmap_layout = (RelativeLayout) findViewById(R.id.bmap_layout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bmap_layout.setLayoutParams(params);
        }
        initMap();
    }


    private void initMap() {
        // The progress view stays up until setAdapter or setAdaIsNull hides it.
        setLoading(1);
        if (mBaiduMap==null){
            mBaiduMap = mMapView.getMap();
        }
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //关闭缩放控件
        mMapView.showZoomControls(false);
        location();

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result or RESULT_NOT_FOUND shows the placeholder row. Any other error
                // code except NO_ERROR leaves the list and the loading view as they are.
                if (poiResult != null && poiResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        if (poiResult.getAllPoi().size() > 0) {
                            List<PoiInfo> PoiInfolist = poiResult.getAllPoi();
                            setAdapter(PoiInfolist);
                        } else {
                            setAdaIsNull();
                        }
                    }
                } else {
                    setAdaIsNull();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            //室内的
            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
        OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                //有地址算法。暂不使用
                if (geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                // Example: POIs [A, B, C], isShowNow false and seekTitle "B" give [head named "B"
                // at mGeoCoderLatLng, A, C]. With isShowNow true they give [head named by the
                // address, A, B, C]. The head takes its city from the first POI.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> PoiInfolist = new ArrayList<>();
                    List<PoiInfo> resultList = reverseGeoCodeResult.getPoiList();
                    LogUtils.e("chiq",reverseGeoCodeResult.getPoiList().size());
                    if (resultList.size() > 0) {
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.city = resultList.get(0).city;
                        if (!isShowNow) {
                            poiInfo.name =seekTitle;
                            //如果打开一级的列表里面有选择的遍历判断头一条
                            for (int i = 0;i < resultList.size();i++){
                                if (seekTitle.equals(resultList.get(i).name)){
                                    resultList.remove(i);
                                    break;
                                }
                            }
                        } else {
                            poiInfo.name = reverseGeoCodeResult.getAddress();
                        }
                        poiInfo.location = mGeoCoderLatLng;
                        PoiInfolist.add(poiInfo);
                        PoiInfolist.addAll(resultList);
                        setAdapter(PoiInfolist);
                    } else {
                        // When the geocoder finds no POIs, the nearby search fills the list. Its
                        // results reach setAdapter through onGetPoiResult.
                        nearbySearch(mGeoCoderLatLng.latitude,mGeoCoderLatLng.longitude);
                    }
                } else {
                    setAdaIsNull();
                }
            }
        };
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(GeoListener);

        mCenterPoint = mBaiduMap.getMapStatus().targetScreen;
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Each time a pan or zoom ends while isGetPoi is true, the selection is reset and
                // the new map centre is geocoded. The centre is saved so the geocoder listener can
                // place the head entry there.
                if (null != mCenterPoint) {
                    if (isGetPoi) {
                        states.clear();
                        mPoiInfo = null;
                        setLoading(1);
                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target).newVersion(1));
                        mGeoCoderLatLng = status.target;
                        isShowNow = true;
                    } else {
                        isGetPoi = true;
                    }
                }
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }
        });
    }

    /**
     * The list and the adapter are replaced as a whole, and loading is hidden first. isRefresh is
     * set to true so the first row bound gets highlighted.
     */
    private void setAdapter(final List<PoiInfo> PoiInfolist) {
        setLoading(0);
        isRefresh = true;
        list = PoiInfolist;
        listview.setAdapter(new CommonAdater<PoiInfo>(BaiduMapPoiActivity.this, PoiInfolist, R.layout.item_location_seek) {

            @Override
            public void convert(ViewHolder holder, final PoiInfo bean, final int i) {
                holder.getView(R.id.tv_location_seek_item).setVisibility(View.GONE);
                // Binding row 0 after a new list clears old marks and selects it.
                if (isRefresh && i == 0) {
                    states.clear();
                    states.put("0", true);
                }
                holder.setText(R.id.tv_location_seek, bean.name);

                holder.getView(R.id.ll_location_seek).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the map to the entry and marks it as the choice for confirm.
                        // It then clears every mark, marks this row and redraws the list. isGetPoi
                        // goes to false so the map move this starts does not trigger a fresh
                        // geocode.
                        if (bean != null) {
                            mPoiInfo =bean;
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(bean.location);
                            mBaiduMap.animateMapStatus(u);
                            isRefresh = false;
                            isGetPoi = false;
                            for (String key : states.keySet()) {
                                states.put(key, false);
                            }
                            states.put(String.valueOf(i), true);
                            notifyDataSetChanged();
                        }
                    }
                });

                int flag = View.VISIBLE;
                // A row with no entry yet is recorded as false, so later taps can reset it with
                // the loop over states.keySet().
                if (states.get(String.valueOf(i)) != null && states.get(String.valueOf(i))) {
                    flag = View.VISIBLE;
                } else {
                    flag = View.GONE;
                    states.put(String.valueOf(i), false);
                }
                holder.getView(R.id.tv_location_seek_item).setVisibility(flag);

            }
        });
    }

    /**
     * Builds a one-row fallback at the last geocoded point, so confirm always has an entry to
     * post.
     */
    private void setAdaIsNull() {
        setLoading(0);
        isRefresh = true;
        List<PoiInfo> PoiInfolist = new ArrayList<>();
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.name = "未知位置";
        poiInfo.location = mGeoCoderLatLng;
        PoiInfolist.add(poiInfo);
        setAdapter(PoiInfolist);
    }
    /**
     * Nearest-first keyword search within 500 m of the point, first page only, with up to 50
     * results.
     */
    private void nearbySearch(double la,double lo) {
        mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("房地产")
                .sortType(PoiSortType.distance_from_near_to_far).location(new LatLng(la, lo)).radius(500).pageCapacity(50).pageNum(0));
    }
    /**
     * Starts the compass and the location service. Compass updates only redraw the heading, while
     * fixes also drive the first geocode.
     */
    private void location() {
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mCurrentX = x;
                if (mBDLocation != null) {
                    // Passing 0,0 makes initMyLocationData reuse the last coordinates, so only the
                    // direction changes.
                    initMyLocationData(0,0);
                }

            }
        });
        myOrientationListener.start();

        mBDLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bd) {

                if (bd == null) {
                    LogUtils.e("chiq","定位失败");
                } else if (mBDLocation == null) {
                    mBDLocation = bd;
                    mBaiduMap.setMyLocationEnabled(true);
                    initMyLocationData(bd.getLatitude(), bd.getLongitude());

                    if (passLa > 0 && passLo > 0) {
                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(passLa, passLo)).newVersion(1));
                        mGeoCoderLatLng = new LatLng(passLa, passLo);
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(passLa, passLo), 17));
                    } else {
                        initMapStatus(true, 17);
                        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(new LatLng(bd.getLatitude(), bd.getLongitude())).newVersion(1));
                        mGeoCoderLatLng = new LatLng(bd.getLatitude(), bd.getLongitude());
                    }
                    isShowNow = true;

                } else {
                    mBDLocation = bd;
                    initMyLocationData(bd.getLatitude(), bd.getLongitude());
                }
            }
        };

        locationService = ((SosoliudaApp) getApplication()).locationService;
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.invalid_name);// 定位图标

        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, mCurrentMarker);
        mBaiduMap.setMyLocationConfiguration(config);

        locationService.registerListener(mBDLocationListener);
        locationService.start();
    }

    /**
     * With b true, the map centres on the last fix, at zoom i, or at the current zoom when i is
     * -1. With b false, the zoom changes by i levels. Nothing happens before the first fix.
     */
    private void initMapStatus(boolean b, int i) {
        if (mBDLocation != null) {
            MapStatusUpdate u = null;
            if (b) {// true 指定缩放等级 false 当前等级扩大或缩小级
                initMyLocationData(mBDLocation.getLatitude(), mBDLocation.getLongitude());
                if (i == -1) {
                    u = MapStatusUpdateFactory
                            .newLatLng(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()));
                } else {
                    u = MapStatusUpdateFactory.newLatLngZoom(
                            new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()), i);
                }
            } else {
                u = MapStatusUpdateFactory.zoomBy(i);
            }
            mBaiduMap.animateMapStatus(u);
        }
    }

    double lastLatitude, lastLongitude;//旧的(用于定位方向)
    /**
     * A zero coordinate is replaced by the last non-zero one seen. For example, after a fix at
     * (31.2, 121.4), a call with (0,0) draws at (31.2, 121.4) with the current heading mCurrentX.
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
        MyLocationData locData = new MyLocationData.Builder().accuracy(0).latitude(latitude).direction(mCurrentX)
                .longitude(longitude).build();
        mBaiduMap.setMyLocationData(locData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_seek:

                // The search screen gets an empty city until a fix supplies a non-empty one.
                String City ="";
                if (mBDLocation!=null){
                    if (mBDLocation.getCity() != null && mBDLocation.getCity().length()>0){
                        City =mBDLocation.getCity();
                    }
                }
                LogUtils.e("chiq",City);
                BaiduMapSearchActivity.actionStart(BaiduMapPoiActivity.this,City);
                break;

            case R.id.tv_location_seek_ok:
                // Before the first list arrives, list is empty and confirm is refused with a
                // toast.
                if (mPoiInfo == null) {
                    if (list.size() == 0){
                        ToastUtils.toastSingle("请等待数据加载完成。");
                        return;
                    }else {
                        mPoiInfo =list.get(0);
                    }
                }
                PoiInfoBean mpoi=new PoiInfoBean();
                mpoi.mPoiInfo = mPoiInfo;// 内容
                mpoi.type = type;// 类型
                EventBus.getDefault().post(mpoi, "baidumap_poi");
                finish();
                break;
            case R.id.img_location_seek:
                // 尚未定位成功时无法回到当前位置
                if (mBDLocation == null) {
                    break;
                }
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLng(new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude()));
                mBaiduMap.animateMapStatus(u);
                break;

            default:
                break;
        }
    }

    /**
     * Codes: 0 shows the content, 1 progress, 2 the error view, 3 the custom view and 4 the empty
     * view. Any other value does nothing.
     */
    public void setLoading(int onNext) {
        if (loading_fv != null) {
            if (onNext == 0) {// 无错
                loading_fv.delayShowContainer(true);
            } else if (onNext == 2) {// 错误
                loading_fv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else if (onNext == 4) {// 空数据
                loading_fv.setNoShown(true);
            } else if (onNext == 3) {
                loading_fv.setCustomShown(true);
            } else if (onNext == 1) {// loading
                loading_fv.setProgressShown(true);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the map view, the EventBus registration, the location listener and service, the
        // compass, the geocoder and the POI search.
        super.onDestroy();
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
        locationService.unregisterListener(mBDLocationListener);
        locationService.stop();
        myOrientationListener.stop();


        mGeoCoder.destroy();
        mPoiSearch.destroy();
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

    /**
     * Receives the place picked on the search screen. The place is geocoded as a list whose head
     * is named after the suggestion key. isGetPoi is cleared because setMapStatus then moves the
     * map, and that move must not start a second geocode that would overwrite this list.
     */
    @Subscriber(tag = "locationSeekAddress")
    private void result(SuggestionResult.SuggestionInfo poiItem) {
        if (poiItem != null) {
            seekTitle = poiItem.key;
            states.clear();
            setLoading(1);
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poiItem.pt).newVersion(1));

            mGeoCoderLatLng = poiItem.pt;
            isShowNow = false;
            mPoiInfo = null;
            isGetPoi = false;
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(poiItem.pt));
        }
    }

}
