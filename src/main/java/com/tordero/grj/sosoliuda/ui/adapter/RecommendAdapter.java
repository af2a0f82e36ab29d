/*
 * Builds product cells showing a picture, a title and a price from a list of GoodInfo. Inflated
 * rows are reused through a holder kept in the view's tag. notifyDataSetChanged(List) swaps the
 * list and refreshes in one step. When ListGridAdapter wraps it, convertView is always null, so
 * each call inflates a new row.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;

import java.util.List;

/**
 * description 推荐商品：图片、名称、价格（ListGridAdapter把它排成多列）
 */
public class RecommendAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Not final because notifyDataSetChanged(List) replaces it.
     */
    private List<GoodInfo> mData;

    public RecommendAdapter(Context context, List<GoodInfo> data) {
        this.mContext = context;
        this.mData = data;
    }

    /** Shows the given list instead. */
    public void notifyDataSetChanged(List<GoodInfo> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public GoodInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_good_item, parent, false);
            holder = new RecommendHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecommendHolder) convertView.getTag();
        }
        GoodInfo good = getItem(position);
        // Only a null picture falls back to the bundled default image; an empty string is still
        // passed to loadImage.
        if (good.picture != null) {
            FrescoUtils.loadImage(good.picture, holder.ivGood);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, holder.ivGood);
        }
        // A null or empty title becomes "", so a reused row does not keep the previous title.
        holder.tvGoodTitle.setText(TextUtils.isEmpty(good.item_title) ? "" : good.item_title);
        // The price is parsed as a float and passed to DateUtil.getObjToString with the pattern
        // "0.00", then prefixed with ¥. A price that is not a number throws NumberFormatException
        // from parseFloat.
        holder.tvGoodPrice.setText(TextUtils.isEmpty(good.price) ? ""
                : "¥" + DateUtil.getObjToString(Float.parseFloat(good.price), "0.00"));
        return convertView;
    }

    /**
     * Caches the three view lookups so a reused row skips findViewById.
     */
    public static class RecommendHolder {
        SimpleDraweeView ivGood;
        TextView tvGoodTitle;
        TextView tvGoodPrice;

        RecommendHolder(View view) {
            ivGood = (SimpleDraweeView) view.findViewById(R.id.iv_good);
            tvGoodTitle = (TextView) view.findViewById(R.id.tv_good_title);
            tvGoodPrice = (TextView) view.findViewById(R.id.tv_good_price);
        }
    }
}
