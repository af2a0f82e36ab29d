/*
 * Fills one row of a goods search list from a GoodInfo and wires its taps to detail screens.
 * handleData first resets the visibility of the logo, the type label, the lease and purchase
 * blocks and the deposit block, so state from a previously shown item does not carry over. It then
 * takes one of two branches on bean.type: a postpaid lease row with an optional purchase part, or
 * a plain purchase row. The deposit block is decided last because it reads the llZulin visibility
 * that the branch has just set.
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
import com.tordero.grj.sosoliuda.ui.event.GoodsRecycleDetailActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class MallSearchItem extends SimpleItem<GoodInfo> {

  @BindView(R.id.iv_good) SimpleDraweeView ivGood;
  @BindView(R.id.tv_good_title) TextView tvGoodTitle;
  @BindView(R.id.tv_good_price) TextView tvGoodPrice;
  @BindView(R.id.tv_buy) TextView tvBuy;
  @BindView(R.id.ll_good_zulin) LinearLayout llZulin;
  @BindView(R.id.ll_good_shangpin) LinearLayout llShangPin;
  @BindView(R.id.tv_good_zulin) TextView tvZulin;
  @BindView(R.id.tv_good_zulin_tomsg) TextView tvZulinMsg;
  @BindView(R.id.ll_good) LinearLayout llItem;
  @BindView(R.id.ll_yajin) LinearLayout llYajin;
  @BindView(R.id.tv_yajin) TextView tvYajin;
  @BindView(R.id.sdv_logo) SimpleDraweeView sdv_logo;
  @BindView(R.id.tv_goodtype) TextView tv_goodtype;

  /**
   * The starting context for every detail screen opened from this row.
   */
  private Activity activity;

  public MallSearchItem(Activity activity) {
    this.activity = activity;
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_mall_list_item;
  }

  @Override public void handleData(GoodInfo bean, int position) {

    // The logo image is loaded for every row but hidden at once. Only a seller_auth_type of
    // exactly "3" makes it visible again.
    FrescoUtils.loadImage("https://files.example/s/51939/g/3075-130403-165x51.png",sdv_logo);
    sdv_logo.setVisibility(View.GONE);
    tv_goodtype.setVisibility(View.GONE);
    if (bean.seller_auth_type != null) {
      if ("3".equals(bean.seller_auth_type)) {
        sdv_logo.setVisibility(View.VISIBLE);
      }
    }


    // Both price blocks start out visible and the deposit block hidden. The branches below hide
    // whatever does not apply.
    llZulin.setVisibility(View.VISIBLE);
    llShangPin.setVisibility(View.VISIBLE);
    llYajin.setVisibility(View.GONE);

    // A null picture falls back to the bundled default image. An empty but non-null string is
    // still handed to FrescoUtils.loadImage.
    if (bean.picture != null) {
      FrescoUtils.loadImage(bean.picture,ivGood);

    } else {
      FrescoUtils.loadLocalImage(R.drawable.pic_default_good,ivGood);
    }

    tvGoodTitle.setText(TextUtils.isEmpty(bean.item_title) ? "" : bean.item_title);

    // The type match ignores case because of toUpperCase, so "lease_postpaid" also qualifies. An
    // empty price shows as an empty string. Any other price is parsed with Float.parseFloat, so
    // non-numeric text throws NumberFormatException.
    if (bean.type != null && "LEASE_POSTPAID".equals(bean.type.toUpperCase())) {
        tvZulin.setText(TextUtils.isEmpty(bean.price) ? "" : "" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(bean.price)), "0.00"));
        //根据shop_id与owner_shop_id判定：相等为租赁，不等为转租
        String tvZulinMsgstr;
        // The label text is also kept in tvZulinMsgstr so the purchase part below can prefix it.
        // For example, a lease row with a purchase part reads "购买/租赁" (buy/lease).
        if (bean.shop_id.equals(bean.owner_shop_id)) {
          tv_goodtype.setVisibility(View.VISIBLE);
          tv_goodtype.setText("租赁");
          tvZulinMsgstr = "租赁";
          tvZulinMsg.setText("租赁");
        } else {
          tv_goodtype.setVisibility(View.VISIBLE);
          tv_goodtype.setText("转租");
          tvZulinMsgstr = "转租";
          tvZulinMsg.setText("转租");
        }
        // Tapping the lease message opens GoodDetailActivity1 for this item, with bean.id turned
        // into text under the key "good_id".
        tvZulinMsg.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("good_id", "" + bean.id);
            JumperUtils.JumpTo(activity, GoodDetailActivity1.class, bundle);
          }
        });
        // Only the first item_part is used. Its price fills tvGoodPrice, and its item_id, not
        // bean.id, is the id the buy button opens.
        if (bean.item_parts != null && bean.item_parts.item_part != null && bean.item_parts.item_part.size() >= 1) {

          llShangPin.setVisibility(View.VISIBLE);
          tv_goodtype.setText("购买/"  + tvZulinMsgstr);
          tvGoodPrice.setText(TextUtils.isEmpty(bean.item_parts.item_part.get(0).price) ? "" : "" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(bean.item_parts.item_part.get(0).price)), "0.00"));
          tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              Bundle bundle = new Bundle();
              bundle.putString("good_id", "" + bean.item_parts.item_part.get(0).item_id);
              JumperUtils.JumpTo(activity, GoodDetailActivity1.class, bundle);
            }
          });
        } else {
          // With no purchase part, the purchase block is hidden and the label stays as just the
          // lease or sublease text.
          llShangPin.setVisibility(View.GONE);
        }
    } else {
        // On the purchase branch the lease block is hidden and the label reads "购买" (buy).
        tv_goodtype.setVisibility(View.VISIBLE);
        tv_goodtype.setText("购买");

        llZulin.setVisibility(View.GONE);
        // A customer_visible_status of exactly "Invisible" masks the price as "***". A null status
        // or any other value shows the parsed price.
        if (bean.customer_visible_status != null) {
          if ("Invisible".equals(bean.customer_visible_status)) {
            tvGoodPrice.setText("***");
          } else {
            tvGoodPrice.setText(
                TextUtils.isEmpty(bean.price) ? "" : "" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(bean.price)), "0.00"));
          }
        } else {
          tvGoodPrice.setText(
              TextUtils.isEmpty(bean.price) ? "" : "" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(bean.price)), "0.00"));
        }
        // A type of "PRIVATE", in any case, opens GoodsRecycleDetailActivity with the key
        // "goodsId". Every other type opens GoodDetailActivity1 with the key "good_id".
        tvBuy.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            if (bean.type != null && "PRIVATE".equals(bean.type.toUpperCase())) {
              Bundle bundle = new Bundle();
              bundle.putString("goodsId", bean.id + "");
              JumperUtils.JumpTo(activity, GoodsRecycleDetailActivity.class, bundle);
            } else {
              Bundle bundle = new Bundle();
              bundle.putString("good_id", "" + bean.id);
              JumperUtils.JumpTo(activity, GoodDetailActivity1.class, bundle);
            }
          }
        });
    }
    // A tap anywhere on the row routes the same way as the purchase button, on lease rows as well.
    llItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (bean.type != null && "PRIVATE".equals(bean.type.toUpperCase())) {
          Bundle bundle = new Bundle();
          bundle.putString("goodsId", bean.id + "");
          JumperUtils.JumpTo(activity, GoodsRecycleDetailActivity.class, bundle);
        } else {
          Bundle bundle = new Bundle();
          bundle.putString("good_id", "" + bean.id);
          JumperUtils.JumpTo(activity, GoodDetailActivity1.class, bundle);
        }
      }
    });
    // Deposits are shown only while llZulin is visible, which happens only on the lease branch.
    if (bean.item_deposit != null) {
      if (bean.item_deposit != null) {
        // Type "1" shows deposit_amount when it parses above zero. Otherwise it falls back to
        // market_price, and if market_price is null the block stays hidden.
        if ("1".equals(bean.item_deposit.type) && llZulin.getVisibility() == View.VISIBLE) {
          if (Double.parseDouble(bean.item_deposit.deposit_amount) > 0.00) {
            llYajin.setVisibility(View.VISIBLE);
            tvYajin.setText(StringUtils.getMOneyKeepTwo(bean.item_deposit.deposit_amount));
          } else {
            if (bean.market_price != null) {
              llYajin.setVisibility(View.VISIBLE);
              tvYajin.setText(StringUtils.getMOneyKeepTwo(bean.market_price));
            }
          }
        }
      }
      if (bean.item_deposit != null) {
        // Type "0" shows deposit_amount as given, with no zero check and no fallback.
        if ("0".equals(bean.item_deposit.type) && llZulin.getVisibility() == View.VISIBLE) {
          llYajin.setVisibility(View.VISIBLE);
          tvYajin.setText(StringUtils.getMOneyKeepTwo(bean.item_deposit.deposit_amount));
        }
      }
    }
  }
}
