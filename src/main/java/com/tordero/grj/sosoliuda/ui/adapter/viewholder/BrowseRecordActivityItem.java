/*
 * Renders one browsed product as a row with thumbnail, title, price and struck-through market
 * price, and opens the product page when tapped. handleData takes the nested goods_detail from the
 * item and loads its picture through FrescoUtils. It then fills the text fields and installs a
 * click listener that passes the product id onward. The Context from the constructor is used only
 * for that navigation.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GoodFavoriteResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class BrowseRecordActivityItem extends SimpleItem<GoodFavoriteResponse.ItemBrowse> {

    @BindView(R.id.good_thumb)
    SimpleDraweeView goodThumb;
    @BindView(R.id.good_title)
    TextView goodTitle;
    @BindView(R.id.good_price)
    TextView goodPrice;
    @BindView(R.id.good_price_descard)
    TextView goodPriceDescard;
    @BindView(R.id.content_layout)
    AutoLinearLayout contentLayout;

    private Context mContext;

    public BrowseRecordActivityItem(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_browse_record;
    }

    @Override
    public void handleData(GoodFavoriteResponse.ItemBrowse item, int position) {
        final GoodInfo goodInfo = item.goods_detail;
        // With no product detail the method returns before touching any view, so a recycled row
        // keeps the previous item's texts, image and click target.
        if (goodInfo == null)
            return;
        FrescoUtils.loadImage(goodInfo.picture, goodThumb);

        goodTitle.setText(TextUtils.isEmpty(goodInfo.item_title) ? "" : goodInfo.item_title);

        // An empty price shows nothing. Otherwise the string is parsed as a float, formatted with
        // the pattern "0.00" and shown after a yen sign and a space, while the market price below
        // has no space.
        goodPrice.setText(TextUtils.isEmpty(goodInfo.price) ? "" : "¥ " + DateUtil.getObjToString(Float.parseFloat(goodInfo.price),"0.00"));
        // Only null, an empty string and the exact string "0" blank the market price. Every other
        // value goes to parseFloat.
        if (TextUtils.isEmpty(goodInfo.market_price) || TextUtils.equals(goodInfo.market_price, "0"))
            goodPriceDescard.setText("");
        else
            goodPriceDescard.setText("¥" + DateUtil.getObjToString(Float.parseFloat(goodInfo.market_price),"0.00"));
        // The strike-through flag is set on each bind, including when the market price text is
        // blank.
        goodPriceDescard.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        //点击查看商品详细
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving screen gets the product id under the key "good_id", and the
                // listener captures goodInfo, so the id matches the item bound last.
                Bundle bundle = new Bundle();
                bundle.putString("good_id", goodInfo.id);
                JumperUtils.JumpTo(mContext, GoodDetailActivity1.class, bundle);
            }
        });
    }
}
