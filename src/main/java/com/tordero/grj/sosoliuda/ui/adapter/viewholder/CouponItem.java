/*
 * Fills one coupon row from a CashCouponBean and styles it by a status value read from the
 * activity's ACache rather than from the bean. handleData first wires the goods link to open
 * CouponsForGoodsListActivity with the coupon's relate_object_id and shop_id. It then sets each
 * text, falling back to an empty string when the source field is null. Finally the cached status
 * picks text colors, background, shop icon and whether the goods link shows. The view fields it
 * uses are the ones assigned by CouponItem$$ViewBinder.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CashCouponBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.user.CouponsForGoodsListActivity;
import com.tordero.grj.sosoliuda.utils.ACache;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

public class CouponItem extends SimpleItem<CashCouponBean> {
    /**
     * Serves as the context for navigation, the ACache lookup and every color lookup below.
     */
    private Activity activity;

    public CouponItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_item;
    }

    /**
     * These package-private fields are assigned directly by CouponItem$$ViewBinder, so their
     * names, types and ids must match the lookups there.
     */
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_for_goods)
    TextView tvCouponForGoods;
    @BindView(R.id.rl_coupon_item)
    RelativeLayout rl_coupon_item;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_coupon_range)
    TextView tvCouponRange;
    @BindView(R.id.tv_coupon_for_shop)
    TextView tvCouponForShop;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_coupon_for_data)
    TextView tvCouponForData;

    @Override
    public void handleData(CashCouponBean cashCouponBean, int position) {
        CashCouponBean model = cashCouponBean;
        // The listener captures this call's model; setting it again on each bind replaces the
        // previous one, so the link always points at the current coupon. The keys itemIds and
        // shop_id are what the opened activity receives.
        tvCouponForGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("itemIds",model.relate_object_id);
                bundle.putString("shop_id",model.shop_id);
                JumperUtils.JumpTo(activity, CouponsForGoodsListActivity.class,bundle);
            }
        });
        // Each text is reset to empty when its value is null, so a row bound again does not keep
        // text from an earlier coupon.
        if (model.name!=null){
            tvCouponTitle.setText(model.name);
        }else {
            tvCouponTitle.setText("");
        }
        if (model.credit!=null){
            // credit is parsed as a float and formatted with the pattern "0.00" before the ¥ sign
            // is prefixed; a non-numeric string makes Float.parseFloat throw
            // NumberFormatException.
            tvCouponAmount.setText("¥"+DateUtil.getObjToString(Float.parseFloat(model.credit),"0.00"));
        }else {
            tvCouponAmount.setText("");
        }
        if (model.min_price!=null){
            // min_price goes through the same parse and format and is then wrapped in the 满…元使用
            // text.
            tvCouponRange.setText("满"+DateUtil.getObjToString(Float.parseFloat(model.min_price),"0.00")+"元使用");
        }else {
            tvCouponRange.setText("");
        }
        if (model.shop_name!=null){
            tvCouponForShop.setText("可在以下店铺使用："+model.shop_name);
        }else {
            tvCouponForShop.setText("");
        }
        // show only the date part (before the first space) of both times
        if (model.begin_time!=null&&model.end_time!=null){
            // Both bounds must be non-null to show anything; indexOf finds the first space, so
            // with several spaces only the text before the first one is kept, and the two parts
            // are joined by 至.
            tvCouponForData.setText(model.begin_time.substring(0,model.begin_time.indexOf(" "))+"至"+model.end_time.substring(0,model.end_time.indexOf(" ")));
        }else {
            tvCouponForData.setText("");
        }
        // Because the status comes from the cache, every row bound while it holds one value gets
        // the same styling; a null status skips styling entirely.
        String status = ACache.get(activity).getAsString("status");
        if (status!=null){
            // Only "0", "-1" and "-2" are handled; for any other value the colors, background,
            // icon and goods-link visibility stay as they were.
            switch (status) {
                // "0" uses white text everywhere, the bg_no_use background and the light shop
                // icon, and it is the only case that shows the goods link.
                case "0":
                    tvCouponTitle.setTextColor(activity.getResources().getColor(R.color.cffffff));
                    tvCouponAmount.setTextColor(activity.getResources().getColor(R.color.cffffff));
                    tvCouponForShop.setTextColor(activity.getResources().getColor(R.color.cffffff));
                    tvCouponForData.setTextColor(activity.getResources().getColor(R.color.cffffff));
                    tvCouponRange.setTextColor(activity.getResources().getColor(R.color.cffffff));
                    rl_coupon_item.setBackgroundResource(R.drawable.bg_no_use);
                    ivShop.setImageResource(R.drawable.icon_shop_light);
                    tvCouponForGoods.setVisibility(View.VISIBLE);
                    break;
                // "-1" and "-2" both use dark title and amount, grey details and the dark icon,
                // and both hide the goods link; they differ only in the background drawable.
                case "-1":
                    tvCouponTitle.setTextColor(activity.getResources().getColor(R.color.c000000));
                    tvCouponAmount.setTextColor(activity.getResources().getColor(R.color.c000000));
                    tvCouponForShop.setTextColor(activity.getResources().getColor(R.color.caaaaaa));
                    tvCouponForData.setTextColor(activity.getResources().getColor(R.color.caaaaaa));
                    tvCouponRange.setTextColor(activity.getResources().getColor(R.color.caaaaaa));
                    rl_coupon_item.setBackgroundResource(R.drawable.bg_used);
                    ivShop.setImageResource(R.drawable.icon_shop_dark);
                    tvCouponForGoods.setVisibility(View.GONE);
                    break;
                case "-2":
                    tvCouponTitle.setTextColor(activity.getResources().getColor(R.color.c000000));
                    tvCouponAmount.setTextColor(activity.getResources().getColor(R.color.c000000));
                    tvCouponForShop.setTextColor(activity.getResources().getColor(R.color.caaaaaa));
                    tvCouponForData.setTextColor(activity.getResources().getColor(R.color.caaaaaa));
                    tvCouponRange.setTextColor(activity.getResources().getColor(R.color.caaaaaa));
                    rl_coupon_item.setBackgroundResource(R.drawable.bg_out_of_date);
                    ivShop.setImageResource(R.drawable.icon_shop_dark);
                    tvCouponForGoods.setVisibility(View.GONE);
                    break;
            }
        }

    }
}
