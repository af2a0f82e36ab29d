/*
 * Lists goods categories as plain text rows, one per ItemCatBean. Tapping a row posts that
 * category's id on the "item_cat_id" event tag rather than using a list item listener.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.model.bean.GetItemCatsResponseBean;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * description 商品类目抽屉：一行一个类目名，点击时以"item_cat_id"事件发出类目的id
 */
public class ItemCatsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> mData;

    public ItemCatsAdapter(Context context, List<GetItemCatsResponseBean.ItemCatsBean.ItemCatBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, though getItem still expects a real list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public GetItemCatsResponseBean.ItemCatsBean.ItemCatBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a newly built row gets the 12dp padding; a recycled one is reused as it is and
        // keeps it.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
        }
        final GetItemCatsResponseBean.ItemCatsBean.ItemCatBean item = getItem(position);
        textView.setText(item.name);
        // Set again on every call so a recycled row posts the id of its current category, not the
        // one it was first built for.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(item.id, "item_cat_id");
            }
        });
        return textView;
    }
}
