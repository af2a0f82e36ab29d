/*
 * Shows the user's saved delivery addresses, fetched once when initData runs. A tap on the blank
 * area or the close icon closes the screen with a close animation. The other-address option closes
 * it and opens the screen for entering another address. Load failures show an error state whose
 * tap retries the whole request.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SelectAddressOfGoodDetailItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListWithPopUpActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;

import kale.adapter.item.AdapterItem;

public class SelectAddressOfGoodDetailActivity extends RefreshListWithPopUpActivity<AddressResponse.AddressBean.AddressDetail>{

    @OnClick({R.id.blank,R.id.iv_close,R.id.tv_use_other_address})
    public void onclick(View v) {
        switch (v.getId()) {
            // Falls through, so the close icon and the blank area share one exit path.
            case R.id.iv_close:///< 关闭选择收货地址页
            case R.id.blank:
                finish();
                // Called right after finish to set the exit animation. 0 means no enter animation
                // for the screen underneath.
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.tv_use_other_address:///< 选择其他地址
                // This screen finishes before the next one opens, so going back from
                // UseOtherAddressActivity does not return here.
                finish();
                JumperUtils.JumpTo(this, UseOtherAddressActivity.class);
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address_of_good_detail;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<AddressResponse.AddressBean.AddressDetail> initItem(Integer viewType) {
        return new SelectAddressOfGoodDetailItem(this);
    }

    @Override
    protected void initData() {
        getAddressList();
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList(){
        // The request is subscribed to directly rather than through a base-class helper.
        ObjectRequest.getInstance().getAddressList().subscribe(new HttpSubscriber<UserResponse>() {

            @Override
            public void onNext(UserResponse resp) {
                // Only a null address list leads to the empty state. An empty but non-null list
                // still goes to onDataSuccess.
                if(resp.get_addresses_response!=null&&resp.get_addresses_response.addresses!=null&&resp.get_addresses_response.addresses.address!=null){
                    setLoading(0) ;
                    onDataSuccess(resp.get_addresses_response.addresses.address) ;
                }else{///< 暂无收货地址
                    setLoading(4) ;
                    loadingFv.setNoIcon(R.drawable.fxxhy_adress);
                    loadingFv.setNoInfo("暂无收货地址") ;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry listener repeats the whole request from the start.
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAddressList();
                    }
                }) ;
            }
        }) ;
    }
}
