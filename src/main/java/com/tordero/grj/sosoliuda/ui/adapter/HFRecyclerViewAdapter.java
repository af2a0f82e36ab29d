/*
 * Base for lists with an optional single header and footer around the data: positions run header,
 * data items, footer. Subclasses create and bind data items only, with positions counted from the
 * first data item. The header and footer views are wrapped in bare holders. Binding the footer
 * calls footerOnVisibleItem instead of binding anything, giving subclasses a hook when the end of
 * the list is bound.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * description 带头部、尾部的列表适配器：头部（若有）在最前，尾部（若有）在最后，中间是数据项；
 * 尾部显示出来时回调footerOnVisibleItem
 */
public abstract class HFRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so they cannot clash with the 0 that getItemViewType returns for every data item.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;

    protected Context mContext;
    private ArrayList<T> data = new ArrayList<>();
    private View headerView;
    private View footerView;

    public HFRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        // null becomes an empty list, so counting and binding always have a list to read.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    /** The footer has been bound, so it is about to show. */
    public abstract void footerOnVisibleItem();

    public abstract VH onCreateDataItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDataItemViewHolder(VH holder, int position);

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // E.g. a header, 5 items and a footer give 7; with neither, just 5.
        return headerCount() + data.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first, so with both views and no data, position 0 is the header and
        // position 1 the footer.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return onCreateDataItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            footerOnVisibleItem();
        } else if (type != TYPE_HEADER) {
            // Shifts by the header so subclasses see data indexes, e.g. position 3 with a header
            // is data item 2. The cast holds because only data positions get holders from
            // onCreateDataItemViewHolder.
            onBindDataItemViewHolder((VH) holder, position - headerCount());
        }
    }
}
