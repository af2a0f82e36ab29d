// Replaces CommonAdapter (kale.adapter), which no registry serves: a RecyclerView adapter whose rows
// are AdapterItems made by createItem for each item's type (getItemType) and filled by handleData.
package kale.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<CommonRcvAdapter.RcvAdapterItem> {
    private final List<T> mDataList;
    private final List<Object> mTypes = new ArrayList<>();

    protected CommonRcvAdapter(List<T> data) {
        mDataList = data != null ? data : new ArrayList<T>();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /** The kind of row an item needs; one kind unless overridden. */
    public Object getItemType(T t) {
        return -1;
    }

    public abstract AdapterItem createItem(Object type);

    @Override
    public int getItemViewType(int position) {
        Object type = getItemType(mDataList.get(position));
        int index = mTypes.indexOf(type);
        if (index < 0) {
            mTypes.add(type);
            index = mTypes.size() - 1;
        }
        return index;
    }

    @Override
    public RcvAdapterItem onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterItem item = createItem(mTypes.get(viewType));
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        return new RcvAdapterItem(view, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RcvAdapterItem holder, int position) {
        holder.item.handleData(mDataList.get(position), position);
    }

    public static class RcvAdapterItem extends RecyclerView.ViewHolder {
        final AdapterItem item;

        RcvAdapterItem(View view, AdapterItem item) {
            super(view);
            this.item = item;
            item.bindViews(view);
            item.setViews();
        }
    }
}
