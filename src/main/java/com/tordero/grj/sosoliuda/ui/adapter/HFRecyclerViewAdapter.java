package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a list of data rows followed by an optional footer view; subclasses
 * create and bind the data rows, and hear when the footer is shown.
 */
public abstract class HFRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = -1;

    protected Context mContext;
    private List<T> data = new ArrayList<>();
    private View footerView;

    public HFRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    /** The footer has been bound, i.e. the list was scrolled to its end. */
    public abstract void footerOnVisibleItem();

    public abstract VH onCreateDataItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDataItemViewHolder(VH holder, int position);

    @Override
    public int getItemCount() {
        return data.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return onCreateDataItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            footerOnVisibleItem();
        } else {
            onBindDataItemViewHolder((VH) holder, position);
        }
    }
}
