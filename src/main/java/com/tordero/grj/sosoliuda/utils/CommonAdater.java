/*
 * Base ListView adapter whose rows all use one layout. getView gets a holder for the row from
 * ViewHolder.get and lets the subclass's convert fill it with the item at that position. mDatas is
 * used as given, so changes to that list appear after notifyDataSetChanged.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * description ListView的通用适配器：每行用同一个布局，由convert填充
 */
public abstract class CommonAdater<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public CommonAdater(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never called on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        // convert runs for every row shown, so it must set every field it uses rather than rely on
        // what the row showed before.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
