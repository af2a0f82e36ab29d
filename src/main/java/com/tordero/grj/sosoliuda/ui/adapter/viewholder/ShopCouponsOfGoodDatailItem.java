/*
 * Shows one coupon of a product as a single line of text, hidden when either number is missing.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CashCouponCateogryWithReceiveStatusBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;

public class ShopCouponsOfGoodDatailItem extends SimpleItem<CashCouponCateogryWithReceiveStatusBean> {

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_shop_coupons_of_good_detail_item;
    }

    @Override
    public void handleData(CashCouponCateogryWithReceiveStatusBean model, int position) {
        // Both strings are shown raw: a min_price of "100" with a credit of "10" gives "满100减10元".
        // Empty strings are not null, so they still show.
        if (model.min_price != null && model.credit != null){
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("满"+model.min_price+"减" + model.credit+"元");
        } else {
            tvCoupon.setVisibility(View.GONE);
        }
        
    }
}
