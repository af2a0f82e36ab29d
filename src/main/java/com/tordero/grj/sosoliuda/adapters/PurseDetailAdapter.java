/*
 * Feeds a list widget from a list of PurseDetailBean, one row per bean in list order. Each row's
 * three TextViews are looked up once and kept in a ViewHolder stored as the row's tag, so recycled
 * rows skip the lookups. The adapter holds the caller's list by reference, so a caller that
 * changes that list must call notifyDataSetChanged for the rows to follow.
 */
package com.tordero.grj.sosoliuda.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.bean.PurseDetailBean;

import java.util.List;

/**
 * Binds wallet rows: item name, date and signed amount.
 */
public class PurseDetailAdapter extends BaseAdapter {
    private Context context;
    private List<PurseDetailBean> listBeans;

    /**
     * The list is kept, not copied; a null list makes getCount throw on first use.
     */
    public PurseDetailAdapter(Context context, List<PurseDetailBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever an item is inserted or removed before
        // them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = convertView;
        // Only a fresh row is inflated and gets its holder; a recycled convertView already carries
        // one in its tag, so both paths reach the cast below with a holder present.
        if (ret == null) {
            ret = LayoutInflater.from(context).inflate(R.layout.item_purse_detail, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvMonth = (TextView) ret.findViewById(R.id.tv_purse_item_name);
            viewHolder.tvDate = (TextView) ret.findViewById(R.id.tv_purse_item_date);
            viewHolder.tvzhFu = (TextView) ret.findViewById(R.id.tv_purse_item_amount);
            ret.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) ret.getTag();
        PurseDetailBean bean = listBeans.get(position);
        // Despite the holder names, the three views are the item-name, date and amount fields of
        // item_purse_detail, filled from the bean getters of the same odd names.
        viewHolder.tvMonth.setText(bean.getTvMonth());
        viewHolder.tvDate.setText(bean.getTvDate());
        viewHolder.tvzhFu.setText(bean.getTvzhFu());
        return ret;
    }

    private class ViewHolder {
        private TextView tvMonth;
        private TextView tvDate;
        private TextView tvzhFu;
    }
}
