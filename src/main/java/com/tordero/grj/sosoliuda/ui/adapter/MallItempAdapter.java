/*
 * Supplies the goods rows of a mall list and reads its MallInfo list through the inherited
 * getData. onCreateDataItemViewHolder inflates a row, and MallItemViewHolder finds the row's views
 * once. onBindDataItemViewHolder then fills the image, title, optional subtitle, price and a gold
 * deduction label from the MallInfo at that position. Tapping a row opens GoodDetailActivity1 with
 * the goods id as a string extra.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MallInfo;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;

public class MallItempAdapter extends HFRecyclerViewAdapter<MallInfo,MallItempAdapter.MallItemViewHolder> {
    /**
     * Holds the most recently inflated row; each onCreateDataItemViewHolder call overwrites it.
     */
    View view;
    private Activity context;

    public MallItempAdapter(Activity context) {
        super(context);
        this.context=context;
    }

    @Override
    public void footerOnVisibleItem() {

    }

    @Override
    public MallItemViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mall_item_item, parent,false);
        return new MallItemViewHolder(view);
    }

    @Override
    public void onBindDataItemViewHolder(MallItemViewHolder holder, int position) {
        final MallInfo mallInfo = getData().get(position);

        // A null image URL shows the local default goods picture instead, which also replaces the
        // image a recycled row held.
        if (null!=mallInfo.getImgurl()){
            FrescoUtils.loadImage(mallInfo.getImgurl(),holder.iv_good);
        }else{
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good,holder.iv_good);
        }

        holder.tv_good_title.setText(TextUtils.isEmpty(mallInfo.getGoodsname())?"":
                mallInfo.getGoodsname());
        // The subtitle view is hidden when there is no subtitle and made visible again otherwise,
        // because rows are reused.
        if (TextUtils.isEmpty(mallInfo.getSubtitle())){
            holder.tv_good_subtitle.setVisibility(View.GONE);
        }else {
            holder.tv_good_subtitle.setVisibility(View.VISIBLE);
            holder.tv_good_subtitle.setText(mallInfo.getSubtitle());
        }
        holder.tv_good_price.setText(TextUtils.isEmpty(String.valueOf(mallInfo.getPriceToString()))?"":
                "\u00A5"+ DateUtil.getObjToString(Float.parseFloat(mallInfo.getPriceToString())
                        ,"0.00"));
        // Runs after setText because it is handed the trimmed price text just set, together with
        // 0.6f and the range 0 to 1.
        StringUtils.setTextContentFontSize(context, holder.tv_good_price, holder.tv_good_price.getText().toString().trim(), 0.6f, 0, 1);
        // The label is hidden if either the gold count or the discount is zero, but its text is
        // still set below.
        if (mallInfo.getGold()==0||mallInfo.getDiscount()==0){
            holder.tv_good_deduction.setVisibility(View.GONE);
        }else {
            holder.tv_good_deduction.setVisibility(View.VISIBLE);
        }
        // Turns the discount fraction into a whole percent. For 0.25, BigDecimal gives 25.00, and
        // the part before the dot, 25, is shown after the gold count.
        String discount= new BigDecimal(String.valueOf(mallInfo.getDiscount())).multiply(new BigDecimal(100)).toPlainString();
        holder.tv_good_deduction.setText(mallInfo.getGold()+"枚可抵"+discount.substring(0,discount.indexOf("."))+"%");

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Appending an empty string turns the goods id into the string stored under
                // good_id.
                bundle.putString("good_id", mallInfo.getGoodsid()+"");
                JumperUtils.JumpTo(context, GoodDetailActivity1.class,bundle);
            }
        });
    }



    class MallItemViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView iv_good;
        TextView tv_good_title;
        TextView tv_good_subtitle;
        TextView tv_good_price;
        TextView tv_good_deduction;
        LinearLayout ll_item;

        public MallItemViewHolder(View itemView) {
            super(itemView);
            iv_good=(SimpleDraweeView) itemView.findViewById(R.id.iv_good);
            tv_good_title=(TextView) itemView.findViewById(R.id.tv_good_title);
            tv_good_price=(TextView) itemView.findViewById(R.id.tv_good_price);
            tv_good_deduction=(TextView) itemView.findViewById(R.id.tv_good_deduction);
            tv_good_subtitle = (TextView) itemView.findViewById(R.id.tv_good_subtitle);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

}
