/*
 * Renders one product row from a GoodInfo. getLayoutResId names the row layout, and handleData
 * fills the image, title and price into the bound views. It also installs a click listener that
 * opens GoodDetailActivity1 with the product id stored under "good_id". The Activity given to the
 * constructor is the one used to start that screen.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodItem extends SimpleItem<GoodInfo> {
    @BindView(R.id.iv_good)
    SimpleDraweeView ivGood;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    private Activity activity;

    public GoodItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_good_item;
    }

    @Override
    public void handleData(final GoodInfo model, int position) {
        // Only a null picture falls back to the local default drawable; an empty but non-null
        // string still goes to loadImage.
        if (model.picture != null){
            FrescoUtils.loadImage(model.picture, ivGood);
        }else{
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivGood);
        }
        tvGoodTitle.setText(TextUtils.isEmpty(model.item_title)?"":model.item_title);
        // A null or empty price shows nothing; otherwise it must parse as a float or
        // Float.parseFloat throws NumberFormatException, and the value is formatted with the
        // "0.00" pattern after a ¥ prefix.
        tvGoodPrice.setText(TextUtils.isEmpty(model.price)?"":"¥"+ DateUtil.getObjToString(Float.parseFloat(model.price),"0.00"));
        // Each call replaces the listener, and the final model captured here is the one whose id
        // the click sends.
        llGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("good_id", model.id);
                JumperUtils.JumpTo(activity, GoodDetailActivity1.class,bundle);
            }
        });
    }
}
