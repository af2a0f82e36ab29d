/*
 * Shows a list of search results, one row per item, with an avatar image, a title and a content
 * line. Rows are inflated from one layout, and the holder's fields are filled by the matching
 * ButterKnife binder. Each row passes clicks to a single listener supplied by the caller. That
 * listener can tell the rows apart by the position stored as the row's tag.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SosrchItemBean;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SosrchListAdapter extends RecyclerView.Adapter <SosrchListAdapter.SosrchListHolder>{

    private Activity mContext;
    private List<SosrchItemBean> mSosrchItemList = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show here until a new adapter is built.
     */
    public SosrchListAdapter(Activity sosrchListActivity, List<SosrchItemBean> sosrchItemlist, View.OnClickListener onClickListener) {
        mContext = sosrchListActivity;
        mSosrchItemList.clear();
        mSosrchItemList.addAll(sosrchItemlist);
        mOnClickListener = onClickListener;
    }

    @Override
    public SosrchListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SosrchListHolder holder = new  SosrchListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sosrch_list2, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SosrchListHolder holder, int position) {
        SosrchItemBean itemBean = mSosrchItemList.get(position);
        // When the avatar string is empty, the image URI is set to null, so a recycled holder does
        // not keep the previous row's picture.
        if (!TextUtils.isEmpty(itemBean.avatar))
            FrescoUtils.loadImage(mSosrchItemList.get(position).avatar, holder.avatarView);
        else
            holder.avatarView.setImageURI((Uri) null);
        holder.titleView.setText(itemBean.title);
        holder.contentView.setText(itemBean.content);

        // One listener serves every row, and the tag carries the adapter position at bind time.
        // For example, the third row gets tag 2, which the listener can read back through getTag.
        holder.itemLayoutView.setOnClickListener(mOnClickListener);
        holder.itemLayoutView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mSosrchItemList.size();
    }

    class SosrchListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.sosrch_item2)
        RelativeLayout itemLayoutView;
        @BindView(R.id.sosrch_avatar2)
        SimpleDraweeView avatarView;
        @BindView(R.id.sosrch_title2)
        TextView titleView;
        @BindView(R.id.sosrch_content2)
        TextView contentView;


        public SosrchListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empties only the adapter's own copy and then redraws the whole list, leaving the caller's
     * list untouched.
     */
    public void clearData() {
        mSosrchItemList.clear();
        notifyDataSetChanged();
    }

}
