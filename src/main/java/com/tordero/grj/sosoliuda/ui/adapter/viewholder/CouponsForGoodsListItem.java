/*
 * Fills one goods row from a GoodInfo bean, choosing between a lease layout and a purchase layout
 * by the bean's type. handleData first resets the visibility of the type label, lease block,
 * purchase block and deposit block, then loads the picture through FrescoUtils and sets the title.
 * A LEASE_POSTPAID type shows the lease price and labels the item by comparing shop ids. It shows
 * a purchase block only when a first item part exists, while any other type hides the lease block.
 * Each click target opens GoodDetailActivity1 with a good_id, and the deposit line is decided last
 * from item_deposit.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CouponsForGoodsListItem extends SimpleItem<GoodInfo> {
    /**
     * Used as the context for every detail-page jump made by the click listeners.
     */
    private Activity mActivity;

    public CouponsForGoodsListItem(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mall_list_item;
    }

    @BindView(R.id.iv_good)
    SimpleDraweeView ivGood;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_good_zulin)
    LinearLayout llZulin;
    @BindView(R.id.ll_good_shangpin)
    LinearLayout llShangPin;
    @BindView(R.id.tv_good_zulin)
    TextView tvZulin;
    @BindView(R.id.tv_goodtype)
    TextView tv_goodtype;
    @BindView(R.id.tv_good_zulin_tomsg)
    TextView tvZulinMsg;
    @BindView(R.id.ll_good)
    LinearLayout llItem;
    @BindView(R.id.ll_yajin)
    LinearLayout llYajin;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdv_logo;

    @Override
    public void handleData(final GoodInfo bean, int position) {
        String url = "https://static.example/s/51939/g/3075-130403-165x51.png";
        FrescoUtils.loadImage(url, sdv_logo);
        sdv_logo.setVisibility(View.GONE);
        // Visibility is reset here so each bind starts from the same state; seller_auth_type "3"
        // shows the type label early, and both later branches show it as well.
        tv_goodtype.setVisibility(View.GONE);
        if (bean.seller_auth_type != null && "3".equals(bean.seller_auth_type)) {
            tv_goodtype.setVisibility(View.VISIBLE);
        }
        llZulin.setVisibility(View.VISIBLE);
        llShangPin.setVisibility(View.VISIBLE);
        llYajin.setVisibility(View.GONE);
        // A null picture falls back to the local pic_default_good drawable; a non-null but empty
        // string is still passed to loadImage.
        if (bean.picture != null) {
            FrescoUtils.loadImage(bean.picture, ivGood);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivGood);
        }
        // TextUtils.isEmpty treats null and empty titles alike, both giving an empty label.
        tvGoodTitle.setText(TextUtils.isEmpty(bean.item_title) ? "" : bean.item_title);
        // Upper-casing makes the type match case-insensitive, so lease_postpaid also selects the
        // lease branch. There the lease price is parsed and formatted with "0.00", and an empty
        // price gives an empty text.
        if (bean.type != null && "LEASE_POSTPAID".equals(bean.type.toUpperCase())) {
            //租赁
            tvZulin.setText(TextUtils.isEmpty(bean.price) ? "" : "" + DateUtil.getObjToString(Float.parseFloat(bean.price), "0.00"));
            String zhuanzu = "";
            // Equal shop_id and owner_shop_id label the item 租赁, otherwise 转租. The label is also
            // kept in zhuanzu so the purchase block can prefix it. shop_id is dereferenced here,
            // so it must be non-null.
            if (bean.shop_id.equals(bean.owner_shop_id)) {
                tv_goodtype.setVisibility(View.VISIBLE);
                tv_goodtype.setText("租赁");
                zhuanzu = "租赁";
                tvZulinMsg.setText("租赁");
            } else {
                tv_goodtype.setVisibility(View.VISIBLE);
                tv_goodtype.setText("转租");
                zhuanzu = "转租";
                tvZulinMsg.setText("转租");
            }
            // In lease mode the lease label opens the bean's own detail page, using its id.
            tvZulinMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", bean.id + "");
                    JumperUtils.JumpTo(mActivity, GoodDetailActivity1.class, bundle);
                }
            });

            // The checks short-circuit level by level before size() is called, so a missing
            // item_parts, a missing item_part list or an empty list all just hide the purchase
            // block.
            if (bean.item_parts == null || bean.item_parts.item_part == null || bean.item_parts.item_part.size() < 1) {
                llShangPin.setVisibility(View.GONE);
            } else {
                llShangPin.setVisibility(View.VISIBLE);
                // Only element 0 is used. Its price fills the purchase price, the label becomes
                // 购买/ plus zhuanzu, and tvBuy opens that part's item_id rather than the bean's id.
                tv_goodtype.setText("购买/" + zhuanzu);
                tvGoodPrice.setText(TextUtils.isEmpty(bean.item_parts.item_part.get(0).price) ? "" : "" + DateUtil.getObjToString(Float.parseFloat(bean.item_parts.item_part.get(0).price), "0.00"));
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id", bean.item_parts.item_part.get(0).item_id + "");
                        JumperUtils.JumpTo(mActivity, GoodDetailActivity1.class, bundle);
                    }
                });
            }
        } else {
            //购买
            tv_goodtype.setVisibility(View.VISIBLE);
            tv_goodtype.setText("购买");
            // Purchase mode hides the lease block, which also rules out the deposit line, since
            // both deposit checks below require llZulin to be visible.
            llZulin.setVisibility(View.GONE);
            tvGoodPrice.setText(TextUtils.isEmpty(bean.price) ? "" : "" + DateUtil.getObjToString(Float.parseFloat(bean.price), "0.00"));
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", bean.id + "");
                    JumperUtils.JumpTo(mActivity, GoodDetailActivity1.class, bundle);
                }
            });
        }
        // Tapping the row anywhere outside the other click targets opens the bean's own detail
        // page.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("good_id", bean.id + "");
                JumperUtils.JumpTo(mActivity, GoodDetailActivity1.class, bundle);
            }
        });
        // The deposit line applies only to rows still showing the lease block; a type other than
        // "1" or "0" leaves llYajin hidden from the earlier reset.
        if (bean.item_deposit != null) {
            // Type "1" shows deposit_amount when it parses above zero, else market_price if
            // present. For example, deposit_amount "0" with market_price "99" shows market_price
            // through getMOneyKeepTwo, and with no market_price the line stays hidden.
            if (bean.item_deposit != null && "1".equals(bean.item_deposit.type) && llZulin.getVisibility() == View.VISIBLE) { //租赁品的押金
                // Double.parseDouble requires deposit_amount to be a numeric string whenever the
                // type is "1".
                if (Double.parseDouble(bean.item_deposit.deposit_amount) > 0) {
                    llYajin.setVisibility(View.VISIBLE);
                    tvYajin.setText(StringUtils.getMOneyKeepTwo(bean.item_deposit.deposit_amount));
                } else if (bean.market_price != null) {
                    llYajin.setVisibility(View.VISIBLE);
                    tvYajin.setText(StringUtils.getMOneyKeepTwo(bean.market_price));
                }
            }
            // Type "0" shows deposit_amount as it is, with no zero check and no market_price
            // fallback.
            if (bean.item_deposit != null && "0".equals(bean.item_deposit.type) && llZulin.getVisibility() == View.VISIBLE) {
                llYajin.setVisibility(View.VISIBLE);
                tvYajin.setText(StringUtils.getMOneyKeepTwo(bean.item_deposit.deposit_amount));
            }
        }
    }
}
