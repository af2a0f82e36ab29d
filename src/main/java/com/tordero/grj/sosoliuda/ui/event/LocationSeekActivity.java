/*
 * Lets the user pick a place: an AMap MapView above a list of PoiItem rows built by
 * LocationSeekItem. Picking a row calls setItemData, which records the place and moves the camera.
 * A place chosen on the search page arrives through the "locationSeekAddress" subscriber and
 * replaces the list. The OK button returns the chosen place, or the first row when none was
 * picked, with result code 2001 and the extra "PoiItem". The MapView is driven by this activity's
 * onCreate, onResume, onPause and onDestroy.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.LocationSeekItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.RcvAdapterWrapper;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 描述：选择位置界面。搜索到的地点列在地图下，确定时以结果码2001带"PoiItem"返回。
 */
public class LocationSeekActivity extends SosoBaseActivity implements View.OnClickListener {

    MapView mMapView;
    RecyclerView mRecyclerView;

    private AMap aMap;
    /**
     * Backing list of the adapter; it is edited in place, so notifyDataSetChanged on mWrapper
     * redraws it.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Shared with each LocationSeekItem row, and cleared when the list is replaced.
     */
    private HashMap<String, Boolean> states = new HashMap<>();
    private RcvAdapterWrapper mWrapper;
    private PoiItem mPoiItem;//选中的地点
    private boolean adapterStatus = true;//列表刷新后默认选中第一条

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_location_seek);
        mMapView = (MapView) findViewById(R.id.map_view);
        // The MapView needs onCreate before getMap; null passes no saved map state.
        mMapView.onCreate(null);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.img_seek).setOnClickListener(this);
        findViewById(R.id.tv_location_seek_ok).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        aMap = mMapView.getMap();
        LinearLayoutManager layoutManager = LayoutManagerUtils.getLinearLayoutManager(this);
        // createItem reads mWrapper only when rows are created, after this assignment has
        // finished.
        mWrapper = new RcvAdapterWrapper(new CommonRcvAdapter<PoiItem>(poiItems) {
            @NonNull
            @Override
            public AdapterItem createItem(Object type) {
                return new LocationSeekItem(LocationSeekActivity.this, mWrapper, states);
            }
        }, layoutManager);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mWrapper);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_seek:
                // Opened with empty text; the picked place comes back by event, not by activity
                // result.
                SeekActivity.actionStart(this, "", SeekActivity.LOCATION);
                break;
            case R.id.tv_location_seek_ok:
                // 未点选时取第一条；列表为空时提示等待
                if (mPoiItem == null) {
                    if (poiItems.size() == 0) {
                        ToastUtils.toastSingle("请等待数据加载完成。");
                        return;
                    }
                    mPoiItem = poiItems.get(0);
                }
                Intent intent = new Intent();
                intent.putExtra("PoiItem", mPoiItem);
                // Uses 2001 rather than RESULT_OK, so the caller must check for this code.
                setResult(2001, intent);
                finish();
                break;
            default:
                break;
        }
    }

    public boolean isAdapterStatus() {
        return adapterStatus;
    }

    /**
     * 选中一个地点并把地图移到那里；adapterStatus为false时列表保留点中的那一条。
     */
    public void setItemData(PoiItem poiItem, boolean adapterStatus) {
        this.adapterStatus = adapterStatus;
        mPoiItem = poiItem;
        // A place without coordinates is still selected, but the camera stays where it is.
        if (poiItem.getLatLonPoint() != null) {
            // Centres the map on the place at zoom level 17.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiItem.getLatLonPoint().getLatitude(),
                    poiItem.getLatLonPoint().getLongitude()), 17));
        }
    }

    //搜索页选中的地点
    @Subscriber(tag = "locationSeekAddress")
    private void result(PoiItem poiItem) {
        // The list becomes just the searched place, selected with adapterStatus true.
        states.clear();
        poiItems.clear();
        poiItems.add(poiItem);
        setItemData(poiItem, true);
        mWrapper.notifyDataSetChanged();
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
    protected void onDestroy() {
        // Here super runs first and the map is destroyed after it.
        super.onDestroy();
        mMapView.onDestroy();
    }
}
