/*
 * Keeps two lists: all, the stored history loaded through SearchHistoryRecordUtil, and shown, the
 * part the RecyclerView draws. performFiltering rebuilds shown from all using the remembered
 * filter, capped at max rows. initSearchHistory reloads all and then reapplies that filter, so a
 * reload keeps what the user has typed. A row tap hands the row's text to the listener set through
 * setOnItemClickListener.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.ui.mall.SearchHistoryRecordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description 搜索历史列表：最多显示max条，输入时只显示包含输入内容的记录
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder> {

    public interface MyItemClickListener {
        void onItemClick(View view, String data);
    }

    private final Context mContext;
    private final int max;
    /**
     * Replaced on each reload rather than edited in place, except by clear.
     */
    private List<String> all = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    /**
     * Kept so initSearchHistory can reapply it; it starts empty, so the constructor's first load
     * shows every record up to max.
     */
    private CharSequence filter = "";
    private MyItemClickListener listener;

    public SearchHistoryAdapter(Context context, int max) {
        this.mContext = context;
        this.max = max;
        initSearchHistory();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    /** Reloads the stored history, keeping the current filter. */
    public void initSearchHistory() {
        all = SearchHistoryRecordUtil.getSearchHistory(mContext);
        performFiltering(filter);
    }

    /** Shows only the records that contain text (all records for empty text). */
    public void performFiltering(CharSequence text) {
        // Null is treated like empty text.
        filter = text == null ? "" : text;
        // Trimming makes input of only spaces show all records.
        String key = filter.toString().trim();
        shown.clear();
        for (String record : all) {
            // Caps shown at max matching rows, in stored order; a max of 0 or less leaves the list
            // empty. Example with max 2, key "ab" and records [abc, x, cab, ab]: shown becomes
            // [abc, cab].
            if (shown.size() >= max) {
                break;
            }
            if (key.isEmpty() || record.contains(key)) {
                shown.add(record);
            }
        }
        notifyDataSetChanged();
    }

    /** Deletes the stored history and empties the list. */
    public void clear() {
        SearchHistoryRecordUtil.clearSearchHistory(mContext);
        // Empties both lists directly, so the view goes blank without reloading from storage.
        all.clear();
        shown.clear();
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HistoryViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // Captured as final so the click reports the text bound here.
        final String record = shown.get(position);
        holder.mTextView.setText(record);
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (listener != null) {
                    listener.onItemClick(v, record);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextView;

        HistoryViewHolder(TextView itemView) {
            super(itemView);
            mTextView = itemView;
        }
    }
}
