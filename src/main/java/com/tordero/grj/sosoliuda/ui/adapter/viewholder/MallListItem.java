/*
 * Fills one mall list row from a MallInfo: image, title, prices, a type label, a lease section, a
 * purchase section, an optional deposit line, and click handlers that open a detail screen.
 * handleData first resets every section to a default visibility, because one row object is reused
 * for many items. It then takes the lease branch when the type is LEASE_POSTPAID in any letter
 * case, and the purchase branch otherwise. The deposit step runs last and reads llZulin's
 * visibility, which those branches set, so it must stay after them. The view fields are the ones
 * MallListItem$$ViewBinder assigns, which must happen before handleData runs.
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
import com.tordero.grj.sosoliuda.model.bean.MallInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.event.GoodsRecycleDetailActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class MallListItem extends SimpleItem<MallInfo> {
    /**
     * Context for every screen opened from this row's click listeners.
     */
    private Activity    activity;
    @BindView(R.id.iv_good)
    SimpleDraweeView    ivGood;
    @BindView(R.id.tv_good_title)
    TextView            tvGoodTitle;
    @BindView(R.id.tv_good_price)
    TextView            tvGoodPrice;
    @BindView(R.id.tv_buy)
    TextView            tvBuy;
    @BindView(R.id.ll_good_zulin)
    LinearLayout        llZulin;
    @BindView(R.id.ll_good_shangpin)
    LinearLayout        llShangPin;
    @BindView(R.id.tv_good_zulin)
    TextView            tvZulin;
    @BindView(R.id.tv_good_zulin_tomsg)
    TextView            tvZulinMsg;
    @BindView(R.id.ll_good)
    LinearLayout        llItem;
    @BindView(R.id.ll_yajin)
    LinearLayout        llYajin;
    @BindView(R.id.tv_yajin)
    TextView            tvYajin;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView    sdv_logo;//图标
    @BindView(R.id.tv_goodtype)
    TextView            tv_goodtype;//资源类型

    public MallListItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mall_list_item;
    }

    /**
     * Each call rebinds all views and listeners for the given item; the position argument is not
     * read.
     */
    @Override
    public void handleData(final MallInfo mallInfo, int position) {
        FrescoUtils.loadImage
                ("https://files.example/s/51939/g/3075-130403-165x51.png", sdv_logo);
        // Defaults on every call: logo and type label hidden, lease and purchase sections shown,
        // deposit hidden. The branches below only change what differs, so without this reset a
        // reused row would keep the previous item's state.
        sdv_logo.setVisibility(View.GONE);
        tv_goodtype.setVisibility(View.GONE);
        llZulin.setVisibility(View.VISIBLE);
        llShangPin.setVisibility(View.VISIBLE);
        llYajin.setVisibility(View.GONE);

        // Only a null URL falls back to the bundled default picture; an empty non-null URL is
        // still handed to loadImage.
        if (mallInfo.getImgurl() != null) {
            FrescoUtils.loadImage(mallInfo.getImgurl(), ivGood);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivGood);
        }
        tvGoodTitle.setText(TextUtils.isEmpty(mallInfo.getGoodsname()) ? "" : mallInfo.getGoodsname());
        String typename = "";

        // toUpperCase makes the match case-insensitive, so "lease_postpaid" also lands here; a
        // null type goes to the purchase branch.
        if (mallInfo.getType() != null && "LEASE_POSTPAID".equals(mallInfo.getType().toUpperCase()))//租赁
        {
            // The shown price is parsed from getPriceToString with Float.parseFloat and formatted
            // with the pattern "0.00"; a null or non-numeric string makes parseFloat throw.
            tvZulin.setText(TextUtils.isEmpty(String.valueOf(mallInfo.getPrice())) ? "" : "" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(mallInfo.getPriceToString())), "0.00"));
            // The label depends on whether the item's shop is also its owner shop; getShop_id must
            // not be null here, since equals is called on it.
            if (mallInfo.getShop_id().equals(mallInfo.getOwner_shop_id())) {
                tv_goodtype.setVisibility(View.VISIBLE);
                tv_goodtype.setText("租赁");
                typename = "租赁";
                tvZulinMsg.setText("租赁");
            } else {
                tv_goodtype.setVisibility(View.VISIBLE);
                tv_goodtype.setText("转租");
                typename = "转租";
                tvZulinMsg.setText("转租");
            }
            tvZulinMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转详情
                    Bundle mBundle = new Bundle();
                    mBundle.putString("good_id", mallInfo.getGoodsid() + "");
                    JumperUtils.JumpTo(activity, GoodDetailActivity1.class, mBundle);
                }
            });
            // With at least one item part, the label becomes the combined purchase form, and both
            // the purchase price and the buy button use only the first part. The buy button sends
            // that part's item id, not the goods id, to the detail screen.
            if (mallInfo.getItem_parts() != null && mallInfo.getItem_parts().size() >= 1) {//有商品
                tv_goodtype.setText("购买/" + typename);
                tvGoodPrice.setText(TextUtils.isEmpty(String.valueOf(mallInfo.getItem_parts().get(0).getPriceToString())) ? "" : "" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(mallInfo.getItem_parts().get(0).getPriceToString())), "0.00"));
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转详情
                        Bundle mBundle = new Bundle();
                        mBundle.putString("good_id", mallInfo.getItem_parts().get(0).getItem_id() + "");
                        JumperUtils.JumpTo(activity, GoodDetailActivity1.class, mBundle);
                    }
                });
            } else {//没商品
                // With no parts, the purchase section is hidden and only the lease section
                // remains.
                llShangPin.setVisibility(View.GONE);
            }

        } else //购买
        {
            // Hiding the lease section here also keeps the deposit step below from showing
            // anything for purchase items.
            tv_goodtype.setVisibility(View.VISIBLE);
            tv_goodtype.setText("购买");
            llZulin.setVisibility(View.GONE);
            tvGoodPrice.setText(TextUtils.isEmpty(String.valueOf(mallInfo.getPrice())) ? "" : "" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(mallInfo.getPriceToString())), "0.00"));
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type is checked again at click time: "PRIVATE" in any case opens the
                    // recycle detail screen with key "goodsId", and anything else opens goods
                    // detail with key "good_id".
                    if (mallInfo.getType() != null && "PRIVATE".equals(mallInfo.getType().toUpperCase())) {
                        //跳转回收详情
                        Bundle mBundle = new Bundle();
                        mBundle.putString("goodsId", "" + mallInfo.getGoodsid());
                        JumperUtils.JumpTo(activity, GoodsRecycleDetailActivity.class, mBundle);
                    } else     //跳转详情
                    {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("good_id", mallInfo.getGoodsid() + "");
                        JumperUtils.JumpTo(activity, GoodDetailActivity1.class, mBundle);
                    }
                }
            });
        }

        // Tapping the whole row follows the same type-based routing as the purchase button, for
        // lease items too.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mallInfo.getType() != null && "PRIVATE".equals(mallInfo.getType().toUpperCase())) {//跳转回收详情
                    Bundle mBundle = new Bundle();
                    mBundle.putString("goodsId", mallInfo.getGoodsid() + "");
                    JumperUtils.JumpTo(activity, GoodsRecycleDetailActivity.class, mBundle);
                } else     //跳转详情
                {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("good_id", mallInfo.getGoodsid() + "");
                    JumperUtils.JumpTo(activity, GoodDetailActivity1.class, mBundle);
                }
            }
        });
        // The deposit line appears only for lease rows, where llZulin is still visible, that carry
        // a deposit record. For type "1", the amount is shown if it parses above zero; otherwise a
        // non-zero market price is shown instead. For example, amount "0" with market price 30
        // shows 30. For type "0", the amount is shown even when it is zero. Any other type leaves
        // the line hidden. Double.parseDouble throws if the amount is null or not numeric.
        if (mallInfo.getItem_deposit() != null) {
            if (mallInfo.getItem_deposit() != null && "1".equals(mallInfo.getItem_deposit().getType()) && llZulin.getVisibility() == View.VISIBLE) {
                if (Double.parseDouble(mallInfo.getItem_deposit().getDeposit_amount()) > 0) {
                    //押金大于0时显示
                    llYajin.setVisibility(View.VISIBLE);
                    tvYajin.setText(StringUtils.getMOneyKeepTwo(mallInfo.getItem_deposit().getDeposit_amount()));
                } else if (mallInfo.getMarket_price() != 0) {//直接取商品的市场价格
                    llYajin.setVisibility(View.VISIBLE);
                    tvYajin.setText(StringUtils.getMOneyKeepTwo(mallInfo.getMarket_price() + ""));
                }
            }
            if (mallInfo.getItem_deposit() != null && "0".equals(mallInfo.getItem_deposit().getType()) && llZulin.getVisibility() == View.VISIBLE) {
                llYajin.setVisibility(View.VISIBLE);
                tvYajin.setText(StringUtils.getMOneyKeepTwo(mallInfo.getItem_deposit().getDeposit_amount()));

            }


        }

    }
}
