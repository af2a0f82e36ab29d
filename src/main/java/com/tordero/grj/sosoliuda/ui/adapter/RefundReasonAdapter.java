/*
 * Shows a single-choice list of refund or cancel reasons, one TextView built in code per
 * RefundReasonItemBean. The adapter never changes the selection itself. Every row shares the
 * caller's click listener and carries its position as its tag, so the caller reads the tag,
 * updates the beans' selected flags and refreshes the list. Binding then redraws the tick and the
 * colour.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;

import java.util.List;

/**
 * description 退款/取消原因单选列表：每行的tag是它的位置，点击交给调用方处理选中；选中的行标"✓"并高亮
 */
public class RefundReasonAdapter extends RecyclerView.Adapter<RefundReasonAdapter.ReasonViewHolder> {

    /**
     * Held by reference, so the caller's later edits to the beans show on the next bind.
     */
    private final List<RefundReasonItemBean> list;
    private final Activity activity;
    private final View.OnClickListener listener;

    public RefundReasonAdapter(List<RefundReasonItemBean> list, Activity activity, View.OnClickListener listener) {
        this.list = list;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(activity);
        // 12dp converted to pixels for the current density and truncated, e.g. 18 at density 1.5
        // and 36 at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ReasonViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        RefundReasonItemBean bean = list.get(position);
        holder.mTextView.setText(bean.isSelected() ? "✓ " + bean.getName() : bean.getName());
        holder.mTextView.setTextColor(bean.isSelected() ? Color.parseColor("#fd621e") : Color.parseColor("#363636"));
        // The tag is an Integer holding the adapter position at bind time; a rebind after the rows
        // move refreshes it.
        holder.mTextView.setTag(position);
        holder.mTextView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ReasonViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;

        ReasonViewHolder(TextView itemView) {
            super(itemView);
            mTextView = itemView;
        }
    }
}
