/*
 * Fills one exchange list row from an ApplysubjectBean: the picture, the title, the cash price,
 * and an exchange line made of the points amount followed by any cash still to pay. A tap on the
 * row opens the goods detail. The price is formatted once, and that formatted string is reused to
 * work out the cash part.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SubjectGoodsBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.event.CouponsEventAcitity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class SoosoaExchangeItem extends SimpleItem<SubjectGoodsBean.ApplysubjectBean> {
    @BindView(R.id.iv_item)
    SimpleDraweeView ivItem;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_desc)
    TextView tvItemDesc;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.tv_item_exchange_amount)
    TextView tvItemExchangeAmount;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    private Activity mAcitity;

    public SoosoaExchangeItem(Activity mAcitity) {
        this.mAcitity = mAcitity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_soosoa_exchange_item;
    }

    @Override
    public void handleData(final SubjectGoodsBean.ApplysubjectBean bean, int position) {
        FrescoUtils.loadImage(bean.getGoods_detail().getPicture(), ivItem);
        tvItemTitle.setText(bean.getGoods_detail().getItem_title());
        // Float.parseFloat throws if the price string is null or not numeric, so the bean must
        // carry a numeric price.
        String price = DateUtil.getObjToString(Float.parseFloat(bean.getGoods_detail().getPrice()), "0.00");
        tvItemPrice.setText("¥" + price);

        // getPicture receives the already formatted price, not the raw one.
        String mPriceTwo = getPicture(bean.getGoods_detail().getIntegral_limit(), price);

        String tvItemExchangeAmountText = getAllMoneyStr(bean.getGoods_detail().getIntegral_quantity()) + mPriceTwo;
        tvItemExchangeAmount.setText(tvItemExchangeAmountText);
        // The activity given to the constructor must be a CouponsEventAcitity, or a tap throws
        // ClassCastException.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CouponsEventAcitity)mAcitity).toGoodsDetail(bean.getGoods_id());
            }
        });
    }
    private String getAllMoneyStr(String money_str) {
        // An empty or null amount counts as 0; any other non-numeric text makes parseInt throw.
        int money = Integer.parseInt(TextUtils.isEmpty(money_str) ? "0" : money_str);
        return StringUtils.getAllMoneyStr(money, false);
    }
    /**
     * Returns the cash part owed beside the points: a limit of 0 or less means the full price,
     * exactly 1 means nothing, and otherwise it is price minus price times limit. Example: price
     * "100.00" with limit "0.3" gives about 70, shown as "+¥" followed by 70 in the "0.00"
     * pattern.
     */
    private String getPicture(String integral_limit,String price){
        double integral_limitDouble= Double.valueOf(integral_limit);
        double priceDouble= Double.valueOf(price);
        String mPrice ="";
        if (integral_limitDouble<=0){
            mPrice ="+¥"+DateUtil.getObjToString(Float.valueOf(price), "0.00");
        } else if (integral_limitDouble==1){
            mPrice = "";
        } else {
            String mPriceTwo = ""+(priceDouble-priceDouble*integral_limitDouble);
            mPrice = "+¥"+DateUtil.getObjToString(Float.parseFloat(mPriceTwo), "0.00");
        }
        return mPrice;
    }
}
