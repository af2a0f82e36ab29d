/*
 * Lists shop categories as plain text rows, one per ItemCategoryResponse. Tapping a row posts its
 * Id on the "categoryId" event tag instead of going through a list item listener.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.model.bean.ItemCategoryResponse;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * description 商城分类抽屉：一行一个分类名，点击时以"categoryId"事件发出分类的Id
 */
public class GoodCategoryAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ItemCategoryResponse> mData;

    public GoodCategoryAdapter(Context context, List<ItemCategoryResponse> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem itself expects a non-null list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ItemCategoryResponse getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a newly built row gets the 12dp padding, which
        // then stays on it.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
        }
        final ItemCategoryResponse item = getItem(position);
        textView.setText(item.Name);
        // The listener is set again on every call, so a recycled row posts the Id of the item it
        // now shows, not the one it first showed.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(item.Id, "categoryId");
            }
        });
        return textView;
    }
}
