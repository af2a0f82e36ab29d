/*
 * Shows one recorded trajectory per ViewPager page on an AMap map, and can plan a walking or
 * driving route from the device's current location fix to a draggable pin. The intent's list and
 * index choose the page. Selecting a page calls setCurrentItem, which updates the arrows and calls
 * setUrl; setUrl uses or fetches that page's coordinates and passes them to setMap to draw. setMap
 * then enables the map's location layer, whose activate starts an AMapLocationClient that feeds
 * onLocationChanged. The fields index, list, dtzLatLng, aMapLocation and isBtnStatus are shared by
 * all these callbacks, and the share button uploads a map screenshot before sharing the current
 * page.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.LocationBean;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.bean.TrajectoryBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.CircleStateActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FontUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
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
 * As the map's LocationSource it has activate and deactivate called by the map, and as an
 * AMapLocationListener it receives each location result.
 */
public class TrajectoryMapActivity extends SosoBaseActivity implements LocationSource, AMapLocationListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.gps_map)
    MapView mMapView;
    @BindView(R.id.tra_vp)
    ViewPager traVp;
    @BindView(R.id.tra_map_zuo)
    ImageView traMapZuo;
    @BindView(R.id.tra_map_you)
    ImageView traMapYou;
    @BindView(R.id.tra_map_fx)
    ImageView traMapFx;
    @BindView(R.id.img_xianlu)
    ImageView imgXianLu;
    /**
     * Created once, in location(); the null check there means the location layer is set up only on
     * the first successful draw.
     */
    private MyLocationStyle locationStyle;
    private AMap mAMap;
    private UiSettings mUiSettings;

    /**
     * Position of the drag pin and target of route planning: set to the track start by
     * setMap(true), to a tapped point by a map click, or to where the pin was dropped.
     */
    private LatLng dtzLatLng;
    /**
     * True while route mode is on; the img_xianlu button then closes the activity instead of
     * showing the route dialog.
     */
    private boolean isBtnStatus = false;
    private Marker marker;
    /**
     * One trajectory per page. Each entry's beanList caches its coordinates once they are fetched.
     * The list must be non-empty with index in range before setUrl runs.
     */
    private List<TrajectoryBean> list;
    private MyMapAdapter adapter;
    /**
     * Current page. onPageSelected and the arrow buttons keep it equal to the pager's selection.
     */
    private int index;
    /**
     * Values 2 and 3 choose what the list button opens; 3 also makes the pages and the share use
     * each bean's owner fields instead of the cached current user.
     */
    private int type;
    private String groupstateid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView receives its onCreate with the saved state before init asks it for the map.
        mMapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_trajectorymap);
        // The extras must hold type, index, groupstateid and a serializable list; without a bundle
        // these reads throw.
        type = getIntent().getExtras().getInt("type");
        index = getIntent().getExtras().getInt("index");
        groupstateid = getIntent().getExtras().getString("groupstateid");
        list = (List<TrajectoryBean>) getIntent().getExtras().getSerializable("list");
        actionBar.addLeftTextView(R.string.guiji_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.guiji_list);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches use request code 1, and onActivityResult ignores the code, reading
                // index and list from any RESULT_OK reply. Any type other than 2 or 3 makes this
                // button do nothing.
                if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    JumperUtils.JumpToForResult(TrajectoryMapActivity.this, TrajectoryListActivity.class, 1, bundle);
                } else if (type == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupstateid", groupstateid);
                    JumperUtils.JumpToForResult(TrajectoryMapActivity.this, CircleStateActivity.class, 1, bundle);
                }
            }
        });
        traVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updating index before the redraw lets the arrows and setUrl read the newly
                // selected page.
                index = position;
                setCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter = new MyMapAdapter();
        traVp.setAdapter(adapter);
    }

    /**
     * Shows the left arrow unless on the first page and the right arrow unless on the last, then
     * draws the page. With 3 pages, index 0 shows only the right arrow, index 1 shows both and
     * index 2 shows only the left; a single page hides both.
     */
    public void setCurrentItem() {
        if (list.size() > 1) {
            traMapZuo.setVisibility(index <= 0 ? View.GONE : View.VISIBLE);
            traMapYou.setVisibility(index < list.size() - 1 ? View.VISIBLE : View.GONE);
        } else {
            traMapZuo.setVisibility(View.GONE);
            traMapYou.setVisibility(View.GONE);
        }
        setUrl();
    }

    private void init() {
        // The guard keeps the map settings and listeners from being installed twice; the
        // RouteSearch below is created again on every call.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
            mUiSettings.setMyLocationButtonEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);
            mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    // The share button appears only after the map has loaded, because sharing
                    // needs a map screenshot.
                    traMapFx.setVisibility(View.VISIBLE);
                    // Selecting page 0 on a pager already at 0 fires no onPageSelected, so that
                    // page is drawn directly here.
                    traVp.setCurrentItem(index);
                    if (index == 0) {
                        setCurrentItem();
                    }
                }
            });
            mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // A tap moves the route target to the tapped point and plans a route to it
                    // straight away, whether or not route mode is on.
                    dtzLatLng = latLng;
                    guihuaXl();
                }
            });
        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new MyRouteSearchListener());
    }

    /**
     * Draws the current page from its cached beanList when it has points. Otherwise it fetches the
     * coordinates by the bean's id, stores them in beanList so later visits skip the request, and
     * then draws. A missing or empty coordinate list, or a request error, shows only a toast.
     */
    public void setUrl() {
        unSubscribes();
        if (list.get(index).beanList != null && list.get(index).beanList.size() > 0) {
            setMap(true);
        } else {
            subscribe(StringRequest.getInstance().getLocationInfo(list.get(index).id), new HttpSubscriber<StepResponse>(this) {
                @Override
                public void onNext(StepResponse o) {
                    if (o.get_trajectoryrecord_coordinate_list != null && o.get_trajectoryrecord_coordinate_list.trajectory_record_coordinate_list != null && o.get_trajectoryrecord_coordinate_list.trajectory_record_coordinate_list.trajectory_record_coordinate_model != null && o.get_trajectoryrecord_coordinate_list.trajectory_record_coordinate_list.trajectory_record_coordinate_model.size() > 0) {
                        list.get(index).beanList = o.get_trajectoryrecord_coordinate_list.trajectory_record_coordinate_list.trajectory_record_coordinate_model;
                        setMap(true);
                    } else {
                        ToastUtils.toastSingle("轨迹调用失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.toastSingle("轨迹调用失败，请检查网络");
                }
            });
        }
    }


    /**
     * Clears the map and redraws the current track: its polylines, start and end markers and a
     * camera fit, then the location layer. bool true also moves the pin to the track start and
     * leaves route mode. The route callbacks pass false so the pin and the mode survive their
     * redraw.
     */
    private void setMap(boolean bool) {
        if (mAMap != null) {
            // clear() removes every overlay, including the drag pin and any route line, so the
            // marker reference is dropped as well.
            mAMap.clear();
            marker=null;
        }
        // step becomes the distance from the start to the first interior point that differs from
        // it, or else from start to stop; zero means the track has no spread.
        float step = 0;
        if (list.get(index).beanList != null && list.get(index).beanList.size() > 0) {
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            List<LocationBean> beanList = list.get(index).beanList;
            LatLng startlatLng = new LatLng(beanList.get(0).latitude, beanList.get(0).longitude);
            if (bool) {
                dtzLatLng = startlatLng;
                isBtnStatus = false;
                imgXianLu.setImageResource(R.drawable.trajectorymap_xianlu);
            }
            LatLng stoplatLng = new LatLng(beanList.get(beanList.size() - 1).latitude, beanList.get(beanList.size() - 1).longitude);
            PolylineOptions mPolyoptions = initpolyline();
            mPolyoptions.add(startlatLng);
            boundsBuilder.include(startlatLng);
            // Covers interior points only, indices 1 to size-2. A breakpoint ends the current
            // polyline and starts a new one at that point. Example with p0..p3 and p2 a
            // breakpoint: i=1 adds p1; i=2 draws [p0,p1] and starts a line with p2; after the loop
            // p3 is added, giving [p0,p1] and [p2,p3]. Breakpoint flags on the first and last
            // points are never read.
            for (int i = 1; i < beanList.size() - 1; i++) {
                if (beanList.get(i).isbreakpoint) {
                    mAMap.addPolyline(mPolyoptions);
                    mPolyoptions = initpolyline();
                }
                LatLng stepStartlatLng = new LatLng(beanList.get(i).latitude, beanList.get(i).longitude);
                if (step <= 0) {
                    step = AMapUtils.calculateLineDistance(startlatLng, stepStartlatLng);
                }
                mPolyoptions.add(stepStartlatLng);
                boundsBuilder.include(stepStartlatLng);
            }
            // A one-point track has start equal to stop, so its line is [p0,p0] and the loop never
            // runs.
            mPolyoptions.add(stoplatLng);
            mAMap.addPolyline(mPolyoptions);
            boundsBuilder.include(stoplatLng);
            if (startlatLng != null) {
                // Start and end markers get their own icons, centred on the point by the 0.5
                // anchors.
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
                if (step <= 0) {
                    step = AMapUtils.calculateLineDistance(startlatLng, stoplatLng);
                }

                // Fits every track point with two paddings of 50 and two of 270, all scaled by
                // AutoUtils to screen height.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), AutoUtils.getPercentHeightSize(50),
                        AutoUtils.getPercentHeightSize(50), AutoUtils.getPercentHeightSize(270), AutoUtils.getPercentHeightSize(270)));
                // A track of one or two points with zero distance has bounds with no extent, so
                // the zoom is fixed at 17 instead. Exceptions from either camera call are printed,
                // and the drawing stays on the map.
                if (step<=0&&beanList.size()<3) {
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Enables the location layer only after a track has been drawn.
            location();
        } else {
            ToastUtils.toastSingle("轨迹调用失败");
        }
    }

    /**
     * 定位和地图加载
     */
    private void location() {
        // Only the first call styles and enables the layer. Enabling it makes the map call
        // activate, which starts locating.
        if (locationStyle == null) {
            locationStyle = new MyLocationStyle();
            locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));
            locationStyle.strokeColor(Color.TRANSPARENT);
            locationStyle.strokeWidth(5);
            locationStyle.anchor(0.5f, 0.5f);
            locationStyle.radiusFillColor(android.graphics.Color.TRANSPARENT);//设置圆形的填充颜色
            locationStyle.myLocationType(5);
            mAMap.setMyLocationStyle(locationStyle);
            mAMap.setLocationSource(this);// 设置定位监听
            mAMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        }
    }

    /**
     * Base style for every line drawn here; route lines change only the color.
     */
    private PolylineOptions initpolyline() {
        PolylineOptions mPolyoptions = new PolylineOptions();
        mPolyoptions.width(10f);
        mPolyoptions.color(ResourcesUtils.getColor(R.color.c3d9dff));
        return mPolyoptions;
    }

    @Override
    protected void initData() {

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
        super.onDestroy();
    }

    /**
     * All four bound views arrive here, debounced by the binder and filtered again by isFastClick.
     * The arrows clamp index to the page range and move the pager, whose onPageSelected redraws;
     * an arrow press that cannot move leaves both index and the page unchanged.
     */
    @OnClick({R.id.tra_map_zuo, R.id.tra_map_you, R.id.tra_map_fx, R.id.img_xianlu})
    public void onClick(View view) {
        if (ToastUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tra_map_zuo:
                if (list.size() > 1 && index > 0) {
                    index--;
                }
                traVp.setCurrentItem(index);
                break;
            case R.id.tra_map_you:
                if (list.size() > 1 && index < list.size() - 1) {
                    index++;
                }
                traVp.setCurrentItem(index);
                break;
            case R.id.img_xianlu:
                // The first press asks for confirmation, then enters route mode, swaps the icon
                // and places the pin with an immediate route query. A press while route mode is on
                // closes the activity.
                if (!isBtnStatus) {
                    final UserDialog mUserDialog = new UserDialog(this);
                    mUserDialog.setCanceledOnTouchOutside(false);
                    mUserDialog.showSingleButtonDialog("长按拖动大头针选出最优方案帮你规划路线~", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mUserDialog.dismiss();
                            isBtnStatus = true;
                            imgXianLu.setImageResource(R.drawable.trajectorymap_jieshu);
                            initDtz(true);
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.tra_map_fx:
                //权限申请
                Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                            @Override
                            public void onMapScreenShot(Bitmap bitmap, int i) {
                            }

                            @Override
                            public void onMapScreenShot(Bitmap bitmap) {
                                setFx(bitmap);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法分享~");
                    }
                });

                break;
        }
    }

    /**
     * 拖动针
     */
    private void initDtz(boolean bool) {
        // Adds a draggable pin at dtzLatLng, and dropping it stores the new position and plans
        // again. Route callbacks call this with false after clearing the map, so the pin comes
        // back without a new query, which would otherwise clear and redraw once more.
        mAMap.addMarker(new MarkerOptions()
                .position(dtzLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.dtz))
                .draggable(true).anchor(0.5f, 0.5f));
        mAMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            // 开始拖拽
            @Override
            public void onMarkerDragStart(Marker marker) {

            }

            // 拖拽过程中
            @Override
            public void onMarkerDrag(Marker marker) {
            }

            // 拖拽结束
            @Override
            public void onMarkerDragEnd(Marker marker) {
                dtzLatLng = marker.getPosition();
                guihuaXl();
            }
        });
        if (bool) {
            guihuaXl();
        }
    }

    private void guihuaXl() {
        // Needs both a location fix and a target; otherwise it only shows a toast. The straight
        // distance from the fix to the pin, truncated to int, chooses the query: above 5000 it
        // sends a drive query in mode 0 with no waypoints or avoid areas, otherwise a walk query.
        // Example: 7200.4 becomes 7200 and drives; 5000.9 becomes 5000 and walks. Results arrive
        // in MyRouteSearchListener.
        if (aMapLocation != null && dtzLatLng != null) {
            int sp = (int) calculateLineDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), dtzLatLng);
            LatLonPoint mStartPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            LatLonPoint mEndPoint = new LatLonPoint(dtzLatLng.latitude, dtzLatLng.longitude);
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            if (sp > 5000) {
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                        null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
            } else {
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
                mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
            }
        } else {
            ToastUtils.toastSingle("规划路线失败，请重试。");
        }
    }


    /**
     * Holds one pager page's views, filled by ButterKnife from the page view passed in.
     */
    class ViewHolder {
        @BindView(R.id.item_tra_sdv)
        SimpleDraweeView itemTraSdv;
        @BindView(R.id.item_tra_fl)
        AutoFrameLayout itemTraFl;
        @BindView(R.id.item_tra_time)
        TextView itemTraTime;
        @BindView(R.id.item_tra_bushu)
        TextView itemTraBushu;
        @BindView(R.id.item_tra_juli)
        TextView itemTraJuli;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public int getLayoutId() {
            return R.layout.item_trajectorymap;
        }
    }

    /**
     * One page per list entry, built fresh in instantiateItem. The page view itself is the key
     * object, which isViewFromObject compares by identity.
     */
    class MyMapAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every data change so a replaced list shows its own texts.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view it was given; a null container or object is ignored.
            if (object != null && container != null) {
                container.removeView((View) object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(TrajectoryMapActivity.this, R.layout.item_trajectorymap, null);
            ViewHolder holder = new ViewHolder(view);
            // The start and end times are scaled by 1000L, so the product is computed as a long,
            // and are shown as a start-to-end range.
            holder.itemTraTime.setText(DateUtil.getDateToString(list.get(position).step_starttime * 1000L, "MM-dd HH:mm") + "  －  " + DateUtil.getDateToString(list.get(position).step_endtime * 1000L, "MM-dd HH:mm"));
            // steptypeid 3 hides the step count row; every other type shows it.
            if (list.get(position).steptypeid == 3) {
                holder.itemTraBushu.setVisibility(View.GONE);
            } else {
                holder.itemTraBushu.setVisibility(View.VISIBLE);
            }
            //设置字体颜色
            FontUtils.setFontColorRED(holder.itemTraJuli, ResourcesUtils.getString(R.string.item_tra_juli), DateUtil.getObjToString(list.get(position).distance, "#0.00"), "#fd621e");
            FontUtils.setFontColorRED(holder.itemTraBushu, ResourcesUtils.getString(R.string.item_tra_bushu), StringUtils.getStepWan(list.get(position).stepcount + ""), "#fd621e");

            // type 3 shows each entry's own sex and avatar; other types show the cached current
            // user's.
            if (type == 3) {
                setSex(holder.itemTraFl, list.get(position).sex);
                FrescoUtils.loadImage(list.get(position).avatar, holder.itemTraSdv);
            } else {
                setSex(holder.itemTraFl, SosoliudaApp.getACache().getAsString("user_sex"));
                FrescoUtils.loadImage(SosoliudaApp.getACache().getAsString("user_avatar"), holder.itemTraSdv);
            }
            container.addView(view);
            return view;
        }
    }


    /**
     * Latest successful location fix, set only in onLocationChanged. It stays null until the first
     * fix, and while it is null guihuaXl refuses to plan.
     */
    private AMapLocation aMapLocation;
    /**
     * Created in init, with MyRouteSearchListener receiving every result.
     */
    private RouteSearch mRouteSearch;
    /**
     * Last location error code seen, set to 0 after a successful fix. It is used to skip repeated
     * identical errors.
     */
    private int errorCode;

    /**
     * 为true时忽略下一次路线规划结果
     */
    private boolean isOne = false;

    /**
     * Drive and walk results go through the same steps. Unless isOne drops the result, they clear
     * the map, redraw the track with setMap(false), pass the last fix to the map's listener and
     * re-add the pin without planning again. They then draw the first path in a different color
     * and fit the camera to it. Bus and ride results are ignored.
     */
    class MyRouteSearchListener implements RouteSearch.OnRouteSearchListener {

        // 公交路径规划结果的回调
        @Override
        public void onBusRouteSearched(BusRouteResult result, int rCode) {
        }

        // 驾车路径规划结果的回调
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            // isOne drops one result only, then resets itself.
            if (isOne) {
                isOne = false;
            } else {
                mAMap.clear();
                setMap(false);
                mListener.onLocationChanged(aMapLocation);
                initDtz(false);
                // Only rCode 1000 draws a route. Any other code, a null result or null paths give
                // a toast with the route search code. An empty path list gives nothing.
                if (rCode == 1000) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            PolylineOptions mPolyoptions = initpolyline();
                            mPolyoptions.color(getResources().getColor(R.color.c0cc00a));
                            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                            List<DriveStep> step = result.getPaths().get(0).getSteps();
                            // The line runs from the result's start through every point of every
                            // step of the first path, in order, to its target, so gaps between
                            // steps are bridged by straight segments.
                            LatLng stepStartlatLng = new LatLng(result.getStartPos().getLatitude(), result.getStartPos().getLongitude());
                            mPolyoptions.add(stepStartlatLng);
                            boundsBuilder.include(stepStartlatLng);
                            for (int i = 0; i < step.size(); i++) {
                                List<LatLonPoint> stepPointList = result.getPaths().get(0).getSteps().get(i).getPolyline();
                                for (int j = 0; j < stepPointList.size(); j++) {
                                    stepStartlatLng = new LatLng(stepPointList.get(j).getLatitude(), stepPointList.get(j).getLongitude());
                                    mPolyoptions.add(stepStartlatLng);
                                    boundsBuilder.include(stepStartlatLng);
                                }
                            }
                            stepStartlatLng = new LatLng(result.getTargetPos().getLatitude(), result.getTargetPos().getLongitude());
                            mPolyoptions.add(stepStartlatLng);
                            boundsBuilder.include(stepStartlatLng);
                            mAMap.addPolyline(mPolyoptions);
                            try {
                                // Unlike the track fit, this uses one padding of 50 on all sides;
                                // failures are printed and the line stays drawn.
                                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), AutoUtils.getPercentHeightSize(50)));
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

        // 步行路径规划结果的回调
        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
            // Same steps as the drive callback, reading WalkStep lists instead of DriveStep lists.
            if (isOne) {
                isOne = false;
            } else {
                mAMap.clear();
                setMap(false);
                mListener.onLocationChanged(aMapLocation);
                initDtz(false);
                if (rCode == 1000) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            PolylineOptions mPolyoptions = initpolyline();
                            mPolyoptions.color(getResources().getColor(R.color.c0cc00a));
                            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                            List<WalkStep> step = result.getPaths().get(0).getSteps();
                            LatLng stepStartlatLng = new LatLng(result.getStartPos().getLatitude(), result.getStartPos().getLongitude());
                            mPolyoptions.add(stepStartlatLng);
                            boundsBuilder.include(stepStartlatLng);
                            for (int i = 0; i < step.size(); i++) {
                                List<LatLonPoint> stepPointList = result.getPaths().get(0).getSteps().get(i).getPolyline();
                                for (int j = 0; j < stepPointList.size(); j++) {
                                    stepStartlatLng = new LatLng(stepPointList.get(j).getLatitude(), stepPointList.get(j).getLongitude());
                                    mPolyoptions.add(stepStartlatLng);
                                    boundsBuilder.include(stepStartlatLng);
                                }
                            }
                            stepStartlatLng = new LatLng(result.getTargetPos().getLatitude(), result.getTargetPos().getLongitude());
                            mPolyoptions.add(stepStartlatLng);
                            boundsBuilder.include(stepStartlatLng);
                            mAMap.addPolyline(mPolyoptions);
                            try {
                                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), AutoUtils.getPercentHeightSize(50)));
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

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }
    }

    /**
     * 分享
     *
     * @param bitmap
     */
    private void setFx(Bitmap bitmap) {
        // Uploads the screenshot and, when a non-empty string comes back, shares the current
        // page's trajectory with that string as its image. An empty reply or an error shows the
        // network toast and shares nothing.
        ObjectRequest.getInstance().getUpload(bitmap, new HttpSubscriber<String>(TrajectoryMapActivity.this) {
            @Override
            public void onNext(String o) {
                LogUtils.e("o", o);
                if (TextUtils.isEmpty(o)) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                    return;
                }
                TrajectoryMapInfo trajectoryMapInfo = new TrajectoryMapInfo();
                // Uses the page selected when the upload finishes.
                TrajectoryBean trajectoryBean = list.get(index);
                trajectoryMapInfo.map_id = trajectoryBean.id;
                trajectoryMapInfo.steptypeid = trajectoryBean.steptypeid;
                // With type 3 the owner's name, id, avatar and sex come from the bean; otherwise
                // they come from the cached current user.
                if (type == 3) {
                    trajectoryMapInfo.nick_name = trajectoryBean.nick;
                    trajectoryMapInfo.userid = trajectoryBean.userid;
                    trajectoryMapInfo.avatar = trajectoryBean.avatar;
                    trajectoryMapInfo.sex = trajectoryBean.sex;
                } else {
                    trajectoryMapInfo.nick_name = SosoliudaApp.getACache().getAsString("user_name");
                    trajectoryMapInfo.userid = SosoliudaApp.getACache().getAsString("user_id");
                    trajectoryMapInfo.avatar = SosoliudaApp.getACache().getAsString("user_avatar");
                    trajectoryMapInfo.sex = SosoliudaApp.getACache().getAsString("user_sex");
                }
                trajectoryMapInfo.stepcount = trajectoryBean.stepcount;
                trajectoryMapInfo.img = o;
                trajectoryMapInfo.distance = trajectoryBean.distance;
                trajectoryMapInfo.startpoint = trajectoryBean.startpoint;
                trajectoryMapInfo.endpoint = trajectoryBean.endpoint;
                trajectoryMapInfo.step_starttime = trajectoryBean.step_starttime;
                trajectoryMapInfo.step_endtime = trajectoryBean.step_endtime;
                ShareUtil.shareFromMap(TrajectoryMapActivity.this, trajectoryMapInfo);
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    /**
     * Set by the map through activate. deactivate(true) clears it, while deactivate(false) keeps
     * it so a restarted client's results still reach the map.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in startlocation and set to null by every deactivate call.
     */
    private AMapLocationClient mlocationClient;

    private void startlocation() {
        // An existing client is reused, but a new option is always applied: high accuracy and an
        // HTTP timeout of 5 * 1000 = 5000.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
        }
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setHttpTimeOut(5 * 1000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void deactivate(boolean bool) {
        // Stops and destroys the client, and the next startlocation builds a new one. Passing
        // false keeps mListener for a restart after a permission grant or an init failure.
        if (bool) {
            mListener = null;
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 设置定位的回调监听
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map once its location layer is enabled; starting the client here begins
        // the flow of fixes.
        mListener = listener;
        startlocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        deactivate(true);
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A success stores the fix and forwards it to the map. An error equal to the previous code
        // is skipped, so a run of identical failures is handled once. Example: errors X, X, then a
        // success, then X again, call locationError twice.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                aMapLocation = amapLocation;
                mListener.onLocationChanged(amapLocation);
            } else {
                if (errorCode==amapLocation.getErrorCode()){
                    return;
                }
                locationError(amapLocation.getErrorCode());
                LogUtils.e("error","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
            // Recorded after a success too, so the same error arriving after a success is handled
            // again.
            errorCode=amapLocation.getErrorCode();

        }
    }

    /**
     * Missing location permission requests fine and coarse location and, when granted, restarts
     * the client while keeping the map listener. An init failure restarts the client directly. The
     * no-wifi-and-AP code only shows a toast. Any other code checks the GPS provider and, if it is
     * off, offers the location settings in a dialog.
     */
    public void locationError(int errorCode) {
        if (AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION == errorCode) {
            // 缺少定位权限
            Acp.getInstance(TrajectoryMapActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).build(), new AcpListener() {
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
        } else if (AMapLocation.ERROR_CODE_FAILURE_INIT == errorCode) {
            deactivate(false);
            startlocation();
        } else if (AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP == errorCode) {
            ToastUtils.toastSingle("定位失败, 请查看权限管理中是否开启定位权限");
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!ok) {
                // One dialog is reused and not shown again while it is open, so repeated errors do
                // not stack dialogs.
                if (userDialog == null) {
                    userDialog = new UserDialog(this);
                }
                if (!userDialog.isShowing()) {
                    userDialog.showShareDialog("GPS异常", "请到“设置>隐私”中设置开启定位服务", "设置", "好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                            switch (v.getId()) {
                                // Every button dismisses the dialog first; only the button with id
                                // R.id.ok opens the system location settings.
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

    private UserDialog userDialog;

    /**
     * 设置性别背景
     */
    public void setSex(View view, String sex) {
        // Only the literal compared here picks bg_head_female; any other value, null included,
        // picks bg_head_male.
        if ("女".equals(sex)) {
            view.setBackgroundResource(R.drawable.bg_head_female);
        } else {
            view.setBackgroundResource(R.drawable.bg_head_male);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a RESULT_OK reply whatever its request code. The reply must carry index and list
        // extras, which replace the current ones before notifyDataSetChanged rebuilds every page.
        if (resultCode == RESULT_OK && traVp != null) {
            index = data.getExtras().getInt("index");
            list = (List<TrajectoryBean>) data.getExtras().getSerializable("list");
            adapter.notifyDataSetChanged();
            // A jump to the page already shown fires no onPageSelected, so that page is drawn here.
            if (traVp.getCurrentItem() == index) {
                setCurrentItem();
            } else {
                traVp.setCurrentItem(index);
            }
        }
    }

    /**
     * Converts each point to radians and maps it to a unit vector on a sphere, takes the straight
     * chord between the two vectors, and returns asin(chord / 2) times the constant. Identical
     * points give chord 0 and return 0; opposite points give chord 2, and asin(1) = π/2. A null
     * point throws IllegalArgumentException, which guihuaXl avoids by checking both first.
     */
    private double calculateLineDistance(LatLng latng1, LatLng latng2) {
        if (latng1 == null || latng2 == null) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        double degToRad = 0.01745329251994329D; // PI/180
        double lng1 = latng1.longitude;
        double lat1 = latng1.latitude;
        double lng2 = latng2.longitude;
        double lat2 = latng2.latitude;
        lng1 *= degToRad;
        lat1 *= degToRad;
        lng2 *= degToRad;
        lat2 *= degToRad;
        double sinLng1 = Math.sin(lng1);
        double sinLat1 = Math.sin(lat1);
        double cosLng1 = Math.cos(lng1);
        double cosLat1 = Math.cos(lat1);
        double sinLng2 = Math.sin(lng2);
        double sinLat2 = Math.sin(lat2);
        double cosLng2 = Math.cos(lng2);
        double cosLat2 = Math.cos(lat2);
        double[] vector1 = new double[3];
        double[] vector2 = new double[3];
        // The components are cos lat · cos lng, cos lat · sin lng and sin lat, so each vector has
        // length 1 and the chord lies between 0 and 2.
        vector1[0] = (cosLat1 * cosLng1);
        vector1[1] = (cosLat1 * sinLng1);
        vector1[2] = sinLat1;
        vector2[0] = (cosLat2 * cosLng2);
        vector2[1] = (cosLat2 * sinLng2);
        vector2[2] = sinLat2;
        double chord = Math.sqrt((vector1[0] - vector2[0])
                * (vector1[0] - vector2[0])
                + (vector1[1] - vector2[1])
                * (vector1[1] - vector2[1])
                + (vector1[2] - vector2[2])
                * (vector1[2] - vector2[2]));
        return Math.asin(chord / 2.0D) * 1.27420015798544E7D;
    }
}
