/*
 * Shows a row of avatars, one for each friend in the selection list, using the female or male
 * avatar view depending on each entry's sex. Tapping an avatar passes its position to the host
 * NewGiftActivity through delUser.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.ui.gift.NewGiftActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class FriendSelectAdapter extends RecyclerView.Adapter<FriendSelectAdapter.FriendSelectViewHolder> {
    List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> mSelectList;
    Activity                                                                                    mContext;

    /**
     * The list is kept by reference, so changes the caller makes to it change what getItemCount
     * reports.
     */
    public FriendSelectAdapter(List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> selectList, Activity context) {
        mSelectList = selectList;
        mContext = context;
    }

    @Override
    public FriendSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_theme_head2, parent, false);
        return new FriendSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendSelectViewHolder holder, final int position) {
        // "F" selects mSvFemale and any other value, null included, selects mSvMale; the unused
        // view is hidden so a recycled holder does not keep the old avatar.
        if ("F".equals(mSelectList.get(position).sex)) {
            holder.mSvFemale.setVisibility(View.VISIBLE);
            holder.mSvMale.setVisibility(View.GONE);
            FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvFemale);
        } else {
            holder.mSvFemale.setVisibility(View.GONE);
            holder.mSvMale.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(mSelectList.get(position).avatar, holder.mSvMale);
        }
        // The listener keeps the position from bind time, and the cast requires mContext to be a
        // NewGiftActivity or the tap throws ClassCastException.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewGiftActivity) mContext).delUser(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One item per selected friend, with no extra leading or trailing row.
        return mSelectList.size();
    }

    class FriendSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sv_female)
        SimpleDraweeView mSvFemale;
        @BindView(R.id.sv_male)
        SimpleDraweeView mSvMale;
        @BindView(R.id.ll_item)
        AutoLinearLayout item;

        public FriendSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
