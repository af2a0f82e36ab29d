/*
 * Lays a one-column BaseAdapter out as rows of numColumns equal-width cells for a ListView. Each
 * row is a new horizontal LinearLayout holding the wrapped adapter's views for that row's slice.
 * Changes in the wrapped adapter are forwarded as changes of this one. Taps report both the row
 * and the wrapped adapter's position.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * description 把一个列表适配器排成多列放进ListView：每行放numColumns项；点击回调行号和原适配器里的位置
 */
public class ListGridAdapter<T extends BaseAdapter> extends BaseAdapter {

    public interface OnGridItemClickListener {
        void onItemClick(int pos, int realPos);
    }

    private final Context mContext;
    private final T adapter;
    private int numColumns = 1;
    private OnGridItemClickListener listener;

    public ListGridAdapter(Context context, T adapter) {
        this.mContext = context;
        this.adapter = adapter;
        // Without this, changes to the inner adapter would not refresh the rows.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Must be at least 1, since getCount divides by it.
     */
    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnGridItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Rounds up, e.g. 7 items in 3 columns give 3 rows, the last holding one item and two
        // blanks.
        return (adapter.getCount() + numColumns - 1) / numColumns;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row on every call: convertView is ignored and the inner adapter gets null, so
        // nothing is recycled.
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int column = 0; column < numColumns; column++) {
            // E.g. row 2 with 3 columns covers inner positions 6, 7 and 8.
            final int realPos = position * numColumns + column;
            // Width 0 with weight 1 splits the row evenly, so blank fillers keep the last row's
            // cells the same width as the others.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (realPos >= adapter.getCount()) {
                row.addView(new View(mContext), params);
                continue;
            }
            View item = adapter.getView(realPos, null, row);
            // This replaces any click listener the inner adapter set on its view.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, realPos);
                    }
                }
            });
            row.addView(item, params);
        }
        return row;
    }
}
