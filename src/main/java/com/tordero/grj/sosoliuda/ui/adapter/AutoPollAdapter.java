/*
 * Feeds a ticker of goods names that seems endless by reporting Integer.MAX_VALUE items and
 * mapping each position back onto the data by remainder. Each cell is a single-line TextView built
 * in code. Its tag is set to its position and its click goes to the shared listener, which
 * recovers the good with getItme.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.model.bean.StepResponse;

import java.util.List;

/**
 * description 自动滚动的商品条：列表首尾相接无限循环，每项显示商品名，
 * 点击时项的tag是它的位置，用getItme(位置)取回商品
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.PollViewHolder> {

    private final Context mContext;
    /**
     * Kept as passed, so the count and the remainder in getItme both follow the caller's list.
     */
    private final List<StepResponse.GetApplySubjectGoodsResponse.ApplySubjectGoodsList.ApplySubjectGoods> mData;
    private final View.OnClickListener onClickListener;

    public AutoPollAdapter(Context context,
                           List<StepResponse.GetApplySubjectGoodsResponse.ApplySubjectGoodsList.ApplySubjectGoods> data,
                           View.OnClickListener onClickListener) {
        this.mContext = context;
        this.mData = data;
        this.onClickListener = onClickListener;
    }

    /** The good shown at an adapter position. */
    public StepResponse.GetApplySubjectGoodsResponse.ApplySubjectGoodsList.ApplySubjectGoods getItme(int position) {
        // E.g. with 4 goods, position 10 maps to index 2. An empty list would divide by zero here,
        // which is why getItemCount reports 0 for it.
        return mData.get(position % mData.size());
    }

    @Override
    public PollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 8dp turned into pixels by the screen density and truncated, e.g. 16 px at density 2.0.
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PollViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(PollViewHolder holder, int position) {
        holder.mTextView.setText(getItme(position).goods_name);
        // The tag is the raw adapter position, not a data index; the listener must pass it through
        // getItme.
        holder.mTextView.setTag(position);
        holder.mTextView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 items, so no bind reaches the remainder in getItme with a
        // zero size.
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class PollViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;

        PollViewHolder(TextView itemView) {
            super(itemView);
            mTextView = itemView;
        }
    }
}
