/*
 * Shows the cash coupon categories of one item, with each one's received status, in a popup-style
 * refreshable list. initData reads the item id from the intent and, when it is present, requests
 * the coupons once. The response is unwrapped through several nested fields, kept in coupons and
 * handed to the base list. A bus event tagged getACouponSuccessful later marks one entry as
 * received by its index, so it depends on coupons being the list the adapter shows.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CashCouponCateogryWithReceiveStatusBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemCashCouponResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShopCouponItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListWithPopUpActivity;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;

import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class ShopCouponsActivity extends RefreshListWithPopUpActivity<CashCouponCateogryWithReceiveStatusBean> {

    /**
     * The blank area and the close icon both dismiss the screen, with no enter animation and
     * activity_close as the exit animation.
     */
    @OnClick({R.id.blank, R.id.iv_close})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.blank:
            case R.id.iv_close:
                finish();
                overridePendingTransition(0, R.anim.activity_close);
                break;
        }
    }

    private ObjectRequest mObjRequest = null;
    private String itemId;
    /**
     * Kept after loading so the event handler can flip has_received on the same entries that were
     * passed to the list. It stays null until the first successful response.
     */
    List<CashCouponCateogryWithReceiveStatusBean> coupons;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_coupons;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<CashCouponCateogryWithReceiveStatusBean> initItem(Integer integer) {
        return new ShopCouponItem(this);
    }


    @Override
    protected void initData() {
        mObjRequest = ObjectRequest.getInstance();
        // Without a good_id extra no request is sent, and setLoading is never called from this
        // class.
        itemId = getIntent().getStringExtra("good_id");
        if (itemId != null)
            requestData();
    }

    private void requestData() {
        // Results arrive only through the HttpSubscriber callbacks below, after the subscription
        // is made here.
        mObjRequest.getCouponsOfGoodDatail(itemId, "1")
                .subscribe(new HttpSubscriber<GetItemCashCouponResponse>() {
                    @Override
                    public void onNext(GetItemCashCouponResponse couponsBean) {
                        if (couponsBean.get_item_cash_coupon_response != null) {//正常返回
                            // Every level of the nested response must be non-null before the list
                            // is used. A missing inner level takes the same setLoading(4) path as
                            // a missing response body.
                            if (couponsBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status != null
                                    && couponsBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status.cash_coupon_cateogry_with_receive_status != null) {
                                setLoading(0);
                                // coupons is set to the exact list passed to onDataSuccess, so
                                // event indexes refer to the same ordering.
                                coupons = couponsBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status.cash_coupon_cateogry_with_receive_status;
                                onDataSuccess(coupons, 10);
                            } else {
                                setLoading(4);
                            }
                        } else {//错误返回
                            setLoading(4);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the error state gets a click listener. It
                        // retries through the base class's loadData(false) rather than calling
                        // requestData directly.
                        super.onError(e);
                        setLoading(2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(false);
                            }
                        });
                    }
                });
    }

    @Subscriber(tag = "getACouponSuccessful")
    public void onEventMainThread(int i) {
        coupons.get(i).has_received = "true";
        adapter.getWrappedAdapter().notifyItemChanged(i);
    }

}
