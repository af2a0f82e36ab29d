/*
 * Backs a vertical number picker, with one row per value from startNum to endNum, each shown
 * multiplied by 1000. A blank row is added at each end. Every row gets the same fixed height,
 * sized so that ITEM_NUM rows fill the given height. A single highlighted position gets larger,
 * opaque text, and the other rows are drawn smaller and faded.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.utils.AutoUtils;

public class TargetAdapter extends RecyclerView.Adapter<TargetAdapter.AgeItemViewHolder> {

    private Context mContext;
    /**
     * -1 means no row is highlighted.
     */
    private int mHighlight = -1;
    private int mHeight;
    private int startNum, endNum;
    /**
     * The number of rows visible at once is used both to size each row and to size the refresh
     * window in highlightItem.
     */
    public int ITEM_NUM = 3;

    public TargetAdapter(Context mContext, int startNum, int endNum, int height_age) {
        this.mContext = mContext;
        this.startNum = startNum;
        this.endNum = endNum;
        mHeight = height_age;
    }

    @Override
    public AgeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.target_item, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getItemHeight();
        return new AgeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgeItemViewHolder holder, int position) {
        // Position 0 and the last position are blank padding. For example, with startNum 1 and
        // endNum 5 there are 7 rows: rows 0 and 6 are empty, and rows 1 to 5 show 1000 to 5000.
        if (position < 1) {
            holder.mTextView.setText("");
        } else if (position > getItemCount() - 2) {
            holder.mTextView.setText("");
        } else {
            holder.mTextView.setText(String.valueOf((startNum + position - 1) * 1000));
        }

        // setTextSize(float) is in sp, so the selected row shows 38sp opaque text and the others
        // 28sp text at alpha 80.
        if (isSelect(position)) {
            holder.mTextView.setTextSize(38);
            holder.mTextView.setTextColor(Color.argb(255, 51, 167, 255));
        } else {
            holder.mTextView.setTextSize(28);
            holder.mTextView.setTextColor(Color.argb(80, 51, 167, 255));
        }
    }

    /**
     * Only the rows from position - ITEM_NUM/2 to position + ITEM_NUM/2 are refreshed. With
     * ITEM_NUM 3 that means position-1 to position+1.
     */
    public void highlightItem(int position){
        this.mHighlight = position;
        int num = ITEM_NUM / 2;
        for (int i = (position -num); i <= (position +num); i++){
            notifyItemChanged(i);
        }
    }

    /**
     * Only the index is recorded, with no notify call, so the new style appears once those rows
     * are bound again.
     */
    public void setSelected(int selected) {
        mHighlight = selected;
    }

    /**
     * The division is integer division done before scaling. For example, mHeight 300 with ITEM_NUM
     * 3 gives 100, which is then passed to AutoUtils.
     */
    public int getItemHeight() {
        return AutoUtils.getPercentHeightSize(mHeight / ITEM_NUM);
    }

    private boolean isSelect(int position) {
        return mHighlight == position;
    }

    @Override
    public int getItemCount() {
        // Two extra rows on top of the endNum - startNum + 1 values give the blank first and last
        // rows.
        return endNum - startNum + 3;
    }

    class AgeItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;

        AgeItemViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.target_txt);
        }
    }
}
