/*
 * Lists chosen image strings for a goods evaluation, each with a remove button that shares one
 * click listener supplied by the caller. Data storage and getData come from HFRecyclerViewAdapter;
 * this class only creates item holders and binds them. Binding tags each remove button with the
 * group index set by setPos and the item's position.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 评价商品图片适配器
 */
public class EvaluateGoodImgItemAdapter extends HFRecyclerViewAdapter<String, EvaluateGoodImgItemAdapter.MallItemViewHolder> {
    private Activity context;
    /**
     * Holds the most recently inflated item view and is overwritten on each
     * onCreateDataItemViewHolder call.
     */
    View view;
    /**
     * Index of the group this adapter belongs to; it becomes the first part of each remove
     * button's tag.
     */
    private int pos;
    private View.OnClickListener onClickListener;

    public EvaluateGoodImgItemAdapter(Activity context, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        this.onClickListener = onClickListener;
    }
    @Override
    public void footerOnVisibleItem() {

    }
    public void setPos(int pos) {
        this.pos = pos;
    }
    @Override
    public MallItemViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_evaluate_good_img_item, parent, false);
        return new MallItemViewHolder(view);
    }

    @Override
    public void onBindDataItemViewHolder(MallItemViewHolder mallItemViewHolder, int position) {
        String item = getData().get(position);
        // The tag joins the two indexes, e.g. pos 1 and position 3 give "1_3". It is set before
        // the null check, so every row carries a tag.
        mallItemViewHolder.iv_remove.setTag(pos + "_" + position);
        if (item != null) {
            FrescoUtils.loadImage(item, mallItemViewHolder.iv_good);
            mallItemViewHolder.iv_remove.setVisibility(View.VISIBLE);
            mallItemViewHolder.iv_remove.setOnClickListener(onClickListener);
        }else {
            // A null entry loads no image and hides the remove button, which recycled holders need
            // so an earlier row's button does not stay visible.
            mallItemViewHolder.iv_remove.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    class MallItemViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iv_good;
        ImageView iv_remove;

        public MallItemViewHolder(View itemView) {
            super(itemView);
            iv_good = (SimpleDraweeView) itemView.findViewById(R.id.iv_good);
            iv_remove = (ImageView) itemView.findViewById(R.id.iv_remove);
        }
    }

}
