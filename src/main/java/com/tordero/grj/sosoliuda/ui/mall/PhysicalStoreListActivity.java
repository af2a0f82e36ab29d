/*
 * Lists the physical stores for the shop IDs passed in the intent, using the shared refresh-list
 * base for adapter and loading state. Tapping a row opens either the store detail screen or map
 * navigation. initData sets up the action bar, reads the IDs and starts the first load. loadData
 * is gated by isLoading, so a request is not started while another is running. A response fills
 * the list, shows an empty-state message if no shops come back and nothing is shown yet, and shows
 * an error state if the request fails.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.PhysicalStoreListResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.PhysicalStoreListItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class PhysicalStoreListActivity extends RefreshListActivity<PhysicalStoreListResponse.GetShopsResponseBean.ShopsBean.ShopBean>{
    @BindView(R.id.action_bar)
    ActionBar actionBar ;
    public int totalitem ;

    private List<String> shopids ;
    /**
     * Index of the last tapped row, read from the clicked view's tag.
     */
    private int pos;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<PhysicalStoreListResponse.GetShopsResponseBean.ShopsBean.ShopBean> initItem(Integer viewType) {
        return new PhysicalStoreListItem(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item must tag each clickable view with its position as numeric text, and
                // that position must fall within list.
                pos = Integer.parseInt(v.getTag().toString()) ;
                PhysicalStoreListResponse.GetShopsResponseBean.ShopsBean.ShopBean bean = list.get(pos) ;
                // Uses the same keys the detail screen reads, plus shopCoordinary, which reaches
                // navigation directly from here or through the detail screen's forwarding.
                Bundle extras = new Bundle();
                extras.putString("shopName",bean.title) ;
                extras.putString("shopAddress",bean.address) ;
                extras.putString("shopTel",bean.phone) ;
                // hours is stored with putSerializable, while the detail screen reads it with
                // getString.
                extras.putSerializable("shopHours",bean.hours) ;
                extras.putString("shopCoordinary",bean.coordinate) ;
                JumperUtils.JumpTo(PhysicalStoreListActivity.this,PhysicalStoreDetailActivity.class,extras);
            }
        }, new View.OnClickListener() {///< 去地图导航
            @Override
            public void onClick(View v) {
                pos = Integer.parseInt(v.getTag().toString()) ;
                PhysicalStoreListResponse.GetShopsResponseBean.ShopsBean.ShopBean bean = list.get(pos) ;
                Bundle extras = new Bundle();
                extras.putString("shopName",bean.title) ;
                extras.putString("shopAddress",bean.address) ;
                extras.putString("shopTel",bean.phone) ;
                extras.putSerializable("shopHours",bean.hours) ;
                extras.putString("shopCoordinary",bean.coordinate) ;
                JumperUtils.JumpTo(PhysicalStoreListActivity.this,PhysicalStoreMapNavActivity.class,extras);
            }
        }) ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_physical_store_list;
    }

    @Override
    protected void initData() {
        actionBar.addLeftImageView(R.drawable.back) ;
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish() ;
            }
        });
        actionBar.addTitleView(R.string.std_list_title);
        pos = 0 ;
        // The IDs are passed to the request as they are, and may be null if the caller omitted the
        // extra.
        shopids = getIntent().getStringArrayListExtra("shopids") ;
        loadData(false);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // The flag is cleared in both onNext and onError, so one request must finish before the
        // next can start.
        if (!isLoading){
            super.loadData(isLoadMore);
            setLoading(1) ;
            getData(shopids) ;
        }
    }

    /**
     * 获取实体店列表
     */
    public void getData(List<String> shopidList){
        subscribe(StringRequest.getInstance().getPhysicalStoreList(shopidList), new HttpSubscriber<PhysicalStoreListResponse>() {
            @Override
            public void onNext(PhysicalStoreListResponse physicalStoreListResponse) {
                isLoading = false ;
                // Each nested level of the response may be absent. An empty shop list is treated
                // the same as no data.
                if (physicalStoreListResponse!=null&&physicalStoreListResponse.get_shops_response!=null&&physicalStoreListResponse.get_shops_response.shops!=null&&physicalStoreListResponse.get_shops_response.shops.shop!=null&&physicalStoreListResponse.get_shops_response.shops.shop.size()>0) {
                    setLoading(0);
                    onDataSuccess(physicalStoreListResponse.get_shops_response.shops.shop,20);
                } else {
                    // The empty state appears only when no rows are shown yet, so an empty later
                    // response leaves existing rows in place.
                    if (adapter==null||adapter.getItemCount()<=0){
                        loadingFv.setNoInfo("该商品暂无关联实体店！");
                        loadingFv.setNoIcon(R.drawable.icon_payment_detail_null);
                        setLoading(4);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false ;
                ToastUtils.toastSingle("加载失败");
                setLoading(2);
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // After the base refresh, a fresh first-page load is started.
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
