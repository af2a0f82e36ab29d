/*
 * Row item for the multi-order submit screen that fills one goods line with its image, title, SKU
 * text, unit price, count and an optional deposit line. The deposit amount and deposit type come
 * from the three-argument constructor and stay fixed for the item, while the goods data arrives
 * with each handleData call. The one-argument constructor leaves both null, which hides the
 * deposit line. Both constructors register the item on the default EventBus, and handleData can
 * post a deposit total under the tag "update_deposit".
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.SubmitMultiOrderActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.simple.eventbus.EventBus;

public class SubmitMultiOrderGoodInfoItem extends SimpleItem<SubmitMultiOrderItemInfo> {

    @BindView(R.id.iv_good)
    SimpleDraweeView ivGood;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_sku)
    TextView tvGoodSku;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.give_deposit_tv)//交易押金
    TextView giveDepositTv;
    @BindView(R.id.give_deposit_ll)//交易押金
    LinearLayout giveDepositLl;

    private SubmitMultiOrderActivity mActivity;
    private String mDepositMoney;
    private String mType;

    public SubmitMultiOrderGoodInfoItem(SubmitMultiOrderActivity activity) {
        mActivity = activity;
        EventBus.getDefault().register(this);
    }

    public SubmitMultiOrderGoodInfoItem(SubmitMultiOrderActivity activity, String deposit_money, String type) {
        mActivity = activity;
        mDepositMoney = deposit_money;
        mType = type;
        EventBus.getDefault().register(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_submit_multi_order_item_good_info;
    }

    @Override
    public void handleData(SubmitMultiOrderItemInfo bean, int position) {
        // Only null falls back to the bundled default picture; an empty string still goes to
        // loadImage.
        if (bean.item_pic != null) {
            FrescoUtils.loadImage(bean.item_pic, ivGood);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivGood);
        }

        tvGoodTitle.setText(TextUtils.isEmpty(bean.item_title) ? "" : bean.item_title);
        tvGoodSku.setText(TextUtils.isEmpty(bean.item_sku_str) ? "" : bean.item_sku_str);
        // The price must be null or a parseable number. A null, zero or negative price clears the
        // text, and text that is not a number makes parseFloat throw NumberFormatException.
        if (bean.price != null){
            if (Float.parseFloat(bean.price) > 0) {
                if (!TextUtils.isEmpty(bean.type) && bean.type.equals("LEASE_POSTPAID")) {
                    tvGoodPrice.setText("¥" + DateUtil.getObjToString(Float.parseFloat(bean.price), "0.00") + "/天");
                    // The color runs from index 0 to length minus 2, which leaves the
                    // two-character suffix "/天" uncolored. For example, a text of 7 characters
                    // gets the range 0 to 5.
                    StringUtils.setTextContentStyle(mActivity, tvGoodPrice, tvGoodPrice.getText().toString(),
                            R.color.cfd621e, 0, tvGoodPrice.getText().toString().length() - 2);
                } else {
                    tvGoodPrice.setText("¥" + DateUtil.getObjToString(Float.parseFloat(bean.price), "0.00"));
                }
            } else {
                tvGoodPrice.setText("");
            }
        }else {
            tvGoodPrice.setText("");
        }

        // A count of zero or less is shown as "x 1", so 0 gives "x 1" and 3 gives "x 3".
        tvGoodNum.setText(bean.item_count <= 0 ? "x 1" : "x " + bean.item_count);

        // The deposit line needs both a type and an amount; if either is null or empty, the line
        // is hidden.
        if (TextUtils.isEmpty(mType) || TextUtils.isEmpty(mDepositMoney)){
            giveDepositLl.setVisibility(View.GONE);
        }else {
            // Only EVERY_TIME shows the deposit line, and the stored amount must parse as a number
            // or parseFloat throws.
            if (TextUtils.equals(mType,"EVERY_TIME")) {
                giveDepositLl.setVisibility(View.VISIBLE);
                if (Float.parseFloat(mDepositMoney) > 0) {
                    giveDepositTv.setText("您需要为此产品交纳押金：¥"+DateUtil.getObjToString(Float.parseFloat(mDepositMoney),"0.00")+"  x"+bean.item_count);
                } else if (Float.parseFloat(mDepositMoney) == 0 && !TextUtils.isEmpty(bean.market_price)) {
                    // a zero deposit falls back to the market price of the item
                    giveDepositTv.setText("您需要为此产品交纳押金：¥"+DateUtil.getObjToString(Float.parseFloat(bean.market_price),"0.00")+"  x"+bean.item_count);
                    // Posts market price times count under the tag "update_deposit"; for example,
                    // 50 and 2 post 100.0. The post repeats on every bind of such a row, so
                    // subscribers receive the value again each time the row is rebound.
                    EventBus.getDefault().post(Float.parseFloat(bean.market_price)*bean.item_count,"update_deposit");
                }
            }else if (TextUtils.equals(mType,"ONLY_ONE")) {
                giveDepositLl.setVisibility(View.GONE);
            }
        }
    }

}
