/*
 * Shows one row per property category, each with an icon chosen from its name, its label, and a
 * three-column grid of selectable tags driven by a nested adapter. Tag selection lives in each tag
 * bean's isSelect flag. The comma-separated id string from the constructor only seeds those flags
 * when a tag is bound, and it is trimmed when a tag is clicked off. getSelectedProperty reads the
 * flags back out of the category list, and resetSelectedProperty clears both flags and seed;
 * neither it nor setPropList refreshes the rows itself.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.PropNameBean;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：资源是Prty（属性）赛选adapter
 */
public class PrtySiftAdapter extends RecyclerView.Adapter<PrtySiftAdapter.PrtySiftViewHolder> {

    private Activity mContext;
    /**
     * Read without a null check by getItemCount and onBindViewHolder, so it must be set before the
     * adapter is attached; the two selection methods tolerate null.
     */
    private List<PropNameBean> mPropList;
    /**
     * Comma-separated ids from an earlier selection. The inner adapter matches whole ids in it,
     * and an id is dropped from it once its item is clicked off.
     */
    private String mSelectedIds;

    public PrtySiftAdapter(Activity context,List<PropNameBean> propList,String selectedIds) {
        mContext = context;
        mPropList = propList;
        mSelectedIds = selectedIds;
    }

    /**
     * Only swaps the reference; the shown rows change after the caller notifies the adapter.
     */
    public void setPropList(List<PropNameBean> propList) {
        mPropList = propList;
    }

    @Override
    public PrtySiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrtySiftViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_age_property1, parent, false));
    }

    @Override
    public void onBindViewHolder(PrtySiftViewHolder holder, int position) {
        PropNameBean bean = mPropList.get(position);
        String proName = bean.ItemName;
        holder.mCatNameView.setText(proName);//种类
        // setProIcon calls contains on the name, so ItemName must not be null here.
        setProIcon(holder.mCatIconView,proName);//种类字体图标
        setPropertiesListView(holder,bean);//增加属性列表
    }

    //增加属性列表
    private void setPropertiesListView(PrtySiftViewHolder holder, PropNameBean bean) {
        NoScrollRecyclerView listview = holder.mCatPrtyListView;
        AutoLinearLayout catPrtyMoreView = holder.mCatPrtyMoreView;
        // A null item array becomes an empty list, so the grid shows nothing and the "more"
        // control is hidden; itemcat_list itself is dereferenced and must not be null.
        List<PropNameBean.ItemcatListBean.ItemcatBean> list = bean.itemcat_list.itemcat != null ? bean.itemcat_list.itemcat : new ArrayList<PropNameBean.ItemcatListBean.ItemcatBean>();
        // The layout manager and grid adapter are created fresh on every bind, so a recycled row
        // never keeps the previous category's grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);//初始化Grid布局

        final SelectItemAdapter adapter = new SelectItemAdapter();
        // Both branches hand the full list to the grid; only the visibility of the "more" control
        // depends on the count. With 8 tags the control shows and all 8 appear at first; with 6 or
        // fewer it is gone and cannot be clicked.
        if (list.size() > 6) {
            catPrtyMoreView.setVisibility(View.VISIBLE);
            adapter.setmList(list);
        } else {
            catPrtyMoreView.setVisibility(View.GONE);
            adapter.setmList(list);
        }
        listview.setLayoutManager(layoutManager);
        listview.setAdapter(adapter);
        listview.setNoTouchEvent(true, true);
        catPrtyMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowMore counts what the grid holds now, so clicks alternate. With 8 tags the
                // first click swaps in the first 6 and the shang icon; the next sees 6, restores
                // all 8 and shows xia. subList is a view over list, so both states share the same
                // beans and isSelect flags.
                if (adapter.isShowMore()) {
                    holder.mCatPrtyMoreIconView.setImageResource(R.drawable.shang);
                    adapter.setInfoRefresh(list.subList(0, 6));
                } else {
                    holder.mCatPrtyMoreIconView.setImageResource(R.drawable.xia);
                    adapter.setInfoRefresh(list);
                }
            }
        });

    }

    //属性超过6个时显示更多
    private void setMoreIcon(AutoLinearLayout catPrtyMoreView, PropNameBean bean) {
        if (bean.itemcat_list.itemcat != null && bean.itemcat_list.itemcat.size() > 6) {
            catPrtyMoreView.setVisibility(View.VISIBLE);
        } else {
            catPrtyMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static, so it reads the outer mContext and mSelectedIds; the grids of every row share
     * and edit one seed string. mList must be set before the grid lays out, since getItemCount and
     * isShowMore read it directly.
     */
    class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.SelectItemViewHolder> {
        private List<PropNameBean.ItemcatListBean.ItemcatBean> mList;

        public SelectItemAdapter() {

        }

        public SelectItemAdapter(List<PropNameBean.ItemcatListBean.ItemcatBean> list) {
            mList = list;
        }

        @Override
        public SelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_age, parent, false);
            return new SelectItemViewHolder(view);
        }

        /**
         * Swaps the list without notifying, for use before the adapter is attached; setInfoRefresh
         * also redraws the grid.
         */
        public void setmList(List<PropNameBean.ItemcatListBean.ItemcatBean> list) {
            mList = list;
        }

        public void setInfoRefresh(List<PropNameBean.ItemcatListBean.ItemcatBean> list) {
            mList = list;
            notifyDataSetChanged();
        }

        public boolean isShowMore() {
            return mList.size() > 6;
        }

        @Override
        public void onBindViewHolder(final SelectItemViewHolder holder, int position) {
            holder.mTvContent.setText(mList.get(position).ItemName);
            final Resources resources = mContext.getResources();

            PropNameBean.ItemcatListBean.ItemcatBean bean = mList.get(position);
            // Example: seed "3,17" wrapped as ",3,17," matches ItemId 3 and 17 but not 1 or 7,
            // because the commas force a whole-id match. A match sets isSelect, so from then on
            // the flag alone keeps the tag orange.
            if (bean.isSelect || (mSelectedIds !=null&& ("," + mSelectedIds + ",").contains("," + bean.ItemId + ","))) {
                bean.isSelect = true;
                holder.mTvContent.setTextColor(resources.getColor(R.color.cfd621e));//设置字体颜色为橙色
                holder.mLlItem.setBackground(resources.getDrawable(R.drawable.bg_cffeee6));
            } else {
                holder.mTvContent.setTextColor(resources.getColor(R.color.c363636));//设置字体颜色为灰色
                holder.mLlItem.setBackground(resources.getDrawable(R.drawable.bg_cf0f0f0));

            }
            // Reads the bean at the position captured when this tag was bound, flips its isSelect,
            // and repaints the tag directly without notifying the adapter.
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {//标签选中
                @Override
                public void onClick(View view) {
                    //选中和取消
                    PropNameBean.ItemcatListBean.ItemcatBean bean = mList.get(position);
                    if (bean.isSelect) {
                        bean.isSelect = false;
                        // Dropping the id from the seed keeps the next rebind from turning the
                        // flag back on. Example: seed "3,17" becomes ",17," after tag 3 is
                        // cleared; the bind check wraps it again, so the extra commas do no harm.
                        // Selecting a tag adds nothing to the seed.
                        if (mSelectedIds != null) mSelectedIds = ("," + mSelectedIds + ",").replace("," + bean.ItemId + ",", ",");
                        holder.mTvContent.setTextColor(resources.getColor(R.color.c363636));//设置字体颜色为灰色
                        holder.mLlItem.setBackground(resources.getDrawable(R.drawable.bg_cf0f0f0));
                    } else {
                        bean.isSelect = true;
                        holder.mTvContent.setTextColor(resources.getColor(R.color.cfd621e));//设置字体颜色为橙色
                        holder.mLlItem.setBackground(resources.getDrawable(R.drawable.bg_cffeee6));

                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class SelectItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.ll_item)
            LinearLayout mLlItem;

            public SelectItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    //设置属性字体图标
    private void setProIcon(ImageView catIconView, String cats) {
        // Matches the category name by substring in this order, and the first match wins; a name
        // matching none of the three gets the same icon as the second branch.
        if (cats.contains("年龄")) {
            catIconView.setImageResource(R.drawable.nianling);
        } else if (cats.contains("类型")) {
            catIconView.setImageResource(R.drawable.leixing);
        } else if (cats.contains("材质")) {
            catIconView.setImageResource(R.drawable.chaizhi);
        } else {
            catIconView.setImageResource(R.drawable.leixing);
        }
    }

    @Override
    public int getItemCount() {
        return mPropList.size();
    }

    class PrtySiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.prty_item1_cat_icon)
        ImageView mCatIconView;//资源种类字体图标
        @BindView(R.id.prty_item1_cat_name)
        TextView mCatNameView;//资源种类名字
        @BindView(R.id.prty_item1_cat_more_icon)
        ImageView mCatPrtyMoreIconView;//资源属性更多图标
        @BindView(R.id.prty_item1_cat_more)
        AutoLinearLayout mCatPrtyMoreView;//资源属性更多

        @BindView(R.id.prty_item1_cat_recyclerview)
        NoScrollRecyclerView mCatPrtyListView;//属性

        public PrtySiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Example: selected ItemIds 3 and 7 give "3,7". The result is "" when the list is null or
     * empty or nothing is selected. A category with a null or empty item list is skipped.
     */
    public String getSelectedProperty() {//得到选中属性的id字符串
        StringBuilder selectIds = new StringBuilder();

        if (mPropList != null && mPropList.size() > 0) {
            for (PropNameBean listBean : mPropList) {
                List<PropNameBean.ItemcatListBean.ItemcatBean> catList = listBean.itemcat_list.itemcat;
                if (catList != null && catList.size() > 0) {
                    for (PropNameBean.ItemcatListBean.ItemcatBean bean : catList) {
                        if (bean.isSelect) {
                            selectIds.append(bean.ItemId).append(",");
                        }
                    }
                } else {
                    continue;
                }
            }
            // Every id is written with a trailing comma, so the last one is deleted, turning
            // "3,7," into "3,7".
            if (selectIds.length() > 0)
                selectIds.deleteCharAt(selectIds.length() - 1);
            else {
                return "";
            }

            return selectIds.toString();
        } else {
            return "";
        }

    }

    public void resetSelectedProperty() {//重置当前的属性选中的id字符串
        // Clearing the seed first stops the bind-time match from re-selecting tags on the next
        // redraw; the flags are cleared on the same beans the grids show, but nothing here
        // notifies, so tags look selected until the caller refreshes.
        mSelectedIds= "";
        if (mPropList != null && mPropList.size() > 0) {
            for (PropNameBean listBean : mPropList) {
                List<PropNameBean.ItemcatListBean.ItemcatBean> catList = listBean.itemcat_list.itemcat;
                if (catList != null && catList.size() > 0) {
                    for (PropNameBean.ItemcatListBean.ItemcatBean bean : catList) {
                        bean.isSelect = false;

                    }
                } else {
                    // Skips a category with no items and goes on to the next.
                    continue;
                }
            }
        }
    }
}
