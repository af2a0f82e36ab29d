package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Horizontal number picker cells: three blank cells at each end, with the values startNum to
 * endNum between them, so the value at position p is startNum + p - 3. ITEM_NUM cells fill the
 * screen width; the highlighted one is drawn large.
 */
public class NumberSelectAdapter extends RecyclerView.Adapter<NumberSelectAdapter.NumberViewHolder> {

    /** Cells visible at once; the middle one is the pick. */
    public int ITEM_NUM = 7;
    private static final int BLANK = 3;

    private final Context mContext;
    private final int startNum;
    private final int endNum;
    private int mHighlight = -1;

    public NumberSelectAdapter(Context context, int startNum, int endNum) {
        this.mContext = context;
        this.startNum = startNum;
        this.endNum = endNum;
    }

    public int getItemWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels / ITEM_NUM;
    }

    /** Changes the highlight without notifying, so it shows on the next bind. */
    public void setSelected(int selected) {
        mHighlight = selected;
    }

    public void highlightItem(int position) {
        int old = mHighlight;
        mHighlight = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new RecyclerView.LayoutParams(getItemWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        return new NumberViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        boolean blank = position < BLANK || position >= getItemCount() - BLANK;
        holder.mTextView.setText(blank ? "" : String.valueOf(startNum + position - BLANK));
        if (position == mHighlight) {
            holder.mTextView.setTextSize(32);
            holder.mTextView.setTextColor(Color.argb(255, 51, 167, 255));
        } else {
            holder.mTextView.setTextSize(20);
            holder.mTextView.setTextColor(Color.argb(80, 51, 167, 255));
        }
    }

    @Override
    public int getItemCount() {
        return endNum - startNum + 1 + BLANK * 2;
    }

    static class NumberViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;

        NumberViewHolder(TextView itemView) {
            super(itemView);
            mTextView = itemView;
        }
    }
}
