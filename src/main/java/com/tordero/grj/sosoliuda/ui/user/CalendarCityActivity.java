/*
 * Shows a list of cities with car restriction data in a refreshable list. The base list activity
 * is given the layout id, a linear layout manager and one item type from the overrides here.
 * initData requests the cities and hands the list to onDataSuccess. It shows an error view with
 * retry when the response is null or the request fails.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CarRestrictionDataResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.CalendarCityItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import kale.adapter.item.AdapterItem;

/**
 * 城市列表(日历-汽车限行)
 */
public class CalendarCityActivity extends RefreshListActivity<CarRestrictionDataResponse.CarRestrictionCityListResponse.CityInfo> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(CalendarCityActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_city;
    }

    @Override
    protected AdapterItem<CarRestrictionDataResponse.CarRestrictionCityListResponse.CityInfo> initItem(Integer viewType) {
        return new CalendarCityItem(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        actionBar.addLeftTextView(R.string.choose_area, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        subscribe(StringRequest.getInstance().getXianXingCity(), new HttpSubscriber<CarRestrictionDataResponse>() {
            @Override
            public void onNext(CarRestrictionDataResponse carRestrictionDataEntity) {
                // The container is revealed for any response before the data is checked.
                loadingFv.delayShowContainer(true);
                if (carRestrictionDataEntity != null) {
                    // All three nested levels must be non-null for the list to show. If any level
                    // is missing, the refresh layout is hidden and no error view appears.
                    if (carRestrictionDataEntity.get_car_restriction_city_list_response != null &&
                            carRestrictionDataEntity.get_car_restriction_city_list_response.citys != null &&
                            carRestrictionDataEntity.get_car_restriction_city_list_response.citys.city != null) {
                        refreshView.setVisibility(View.VISIBLE);
                        onDataSuccess(carRestrictionDataEntity.get_car_restriction_city_list_response.citys.city);
                    } else {
                        refreshView.setVisibility(View.GONE);
                    }
                } else {
                    // A null body shows the error view. Its retry shows progress again and calls
                    // initData, which subscribes a new request.
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingFv.setProgressShown(true);
                            initData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // HttpSubscriber's own error handling runs before the same retry error view is
                // shown.
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        initData();
                    }
                });
            }
        });
    }
}
