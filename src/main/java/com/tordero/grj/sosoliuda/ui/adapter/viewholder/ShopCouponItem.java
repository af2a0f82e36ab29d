/*
 * Shows one shop coupon with its value, minimum spend, shop name, date range and a claim button
 * whose look follows has_received. handleData stores its position in i and fills the views. A
 * click on the button while has_received is "false" calls getACoupon, which sends the coupon id
 * and the cached user_id. A positive number_result toasts and posts the saved position on
 * EventBus, and any other reply only toasts.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CashCouponCateogryWithReceiveStatusBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class ShopCouponItem extends SimpleItem<CashCouponCateogryWithReceiveStatusBean> {
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R.id.tv_coupon_range)
    TextView tvCouponRange;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_coupon_date_range)
    TextView tvCouponDateRange;
    @BindView(R.id.tv_get_a_coupon)
    TextView tvGetACoupon;

    /**
     * Supplies resources for the button colors and is the context passed to HttpSubscriber.
     */
    Activity mActivity;
    /**
     * Position of the most recent handleData call. getACoupon reads this value when the claim
     * is sent.
     */
    int i;
    public ShopCouponItem(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_coupon_item;
    }

    @Override
    public void handleData(CashCouponCateogryWithReceiveStatusBean model, int i) {
        this.i = i;
        // credit is parsed as a float, so a non-numeric string throws NumberFormatException. For
        // example, "5" gives 5.0 > 0 and shows "¥" plus the value formatted with "0.00", while "0"
        // or a negative value leaves the text empty.
        if (model.credit != null){
            if (Float.parseFloat(model.credit) > 0){
                tvCouponValue.setText("¥"+DateUtil.getObjToString(Float.parseFloat(model.credit),"0.00"));
            } else {
                tvCouponValue.setText("");
            }
        } else {
            tvCouponValue.setText("");
        }
        if (model.min_price != null){
            // Unlike credit, zero passes here: a min_price of "0" still shows the range text.
            if (Float.parseFloat(model.min_price) >= 0){
                tvCouponRange.setText("满"+DateUtil.getObjToString(Float.parseFloat(model.min_price),"0.00")+"元使用");
            } else {
                tvCouponRange.setText("");
            }
        } else {
            tvCouponRange.setText("");
        }
        if (model.shop_name != null){
            tvShopName.setText(model.shop_name);
        } else {
            tvShopName.setText("");
        }
        if (model.begin_time != null && model.end_time != null){
            // Each time must contain a space, because indexOf otherwise returns -1 and substring
            // throws. Only the text before the first space is kept, so "A B" and "C D" show as
            // "A至C".
            tvCouponDateRange.setText(model.begin_time.substring(0,model.begin_time.indexOf(" "))+"至"+model.end_time.substring(0,model.end_time.indexOf(" ")));
        } else {
            tvCouponDateRange.setText("");
        }
        if (model.has_received != null){
            // Only "true" and "false" restyle the button; any other value, or null, leaves its
            // text, color and background as they were.
            switch (model.has_received) {
                case "true":
                    tvGetACoupon.setText(R.string.has_get_a_coupon);
                    tvGetACoupon.setTextColor(mActivity.getResources().getColor(R.color.c646464));
                    tvGetACoupon.setBackgroundResource(R.drawable.bg_got_a_coupon_shape);
                    break;
                case "false":
                    tvGetACoupon.setText(R.string.get_a_coupon);
                    tvGetACoupon.setTextColor(mActivity.getResources().getColor(R.color.cffffff));
                    tvGetACoupon.setBackgroundResource(R.drawable.bg_get_a_coupon_shape);
                    break;
                default:
                    break;
            }
        }
        // Each bind replaces the previous listener, and the new one captures this call's model, so
        // a click acts on the coupon shown last.
        tvGetACoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.has_received != null){
                    switch (model.has_received)
                    {
                        case "true":
                            ToastUtils.toastShort("您已经领取过了");
                            break;
                        case "false":
                            getACoupon(model.id);
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }


    private void getACoupon(String couponId) {
        // Copied here because i changes if handleData runs again before the reply arrives.
        final int position = i;
        ObjectRequest.getInstance().getACoupon(couponId, SosoliudaApp.getACache().getAsString("user_id"))
                .subscribe(new HttpSubscriber<PackResponse>(mActivity) {
                    @Override
                    public void onNext(PackResponse response) {
                        // A null wrapper or a null number_result counts as failure; a non-numeric
                        // number_result makes parseInt throw.
                        if (response.number_result_response != null && response.number_result_response.number_result != null){

                            int number_result = Integer.parseInt(response.number_result_response.number_result);
                            if (number_result > 0){
                                ToastUtils.toastShort("领取成功");
                                // Posts the position held when the claim was sent under the tag
                                // "getACouponSuccessful" for subscribers to that tag.
                                EventBus.getDefault().post(position,"getACouponSuccessful");
                            } else {
                                ToastUtils.toastShort("领取失败");
                            }
                        } else {
                            ToastUtils.toastShort("领取失败");
                        }
                    }
                });
    }
}
