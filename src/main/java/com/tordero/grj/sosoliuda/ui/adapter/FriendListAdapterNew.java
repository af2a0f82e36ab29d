/*
 * Feeds a RecyclerView a friend list with one extra leading row. Position 0 is an entry that opens
 * AddFriendActivity, and each later position p shows friend p-1. All rows share one layout whose
 * parts are shown or hidden per position. A letter header appears only where a friend's
 * realname_first_letter differs from the previous friend's, so a list sorted by that letter shows
 * one header per group. Tapping a friend starts a private chat through RongIMManager, unless that
 * friend's user_id matches the cached user_id.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.AddFriendActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class FriendListAdapterNew extends RecyclerView.Adapter<FriendListAdapterNew.FriendListHolder> {
    private       Activity                                                           mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list change what the
     * adapter reports and shows.
     */
    private       List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> mFriendListBeen;

    public FriendListAdapterNew(Activity context, List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> friendListBeen) {
        this.mContext = context;
        this.mFriendListBeen = friendListBeen;
    }


    @Override
    public FriendListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(FriendListHolder holder, int position) {
        // Position 0 is the add-friend row: the friend row and its header are hidden and only
        // llItem2 is shown.
        if (position == 0) {
            holder.llItem.setVisibility(View.GONE);
            holder.ll_user_tv.setVisibility(View.GONE);
            holder.llItem2.setVisibility(View.VISIBLE);
            holder.llItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, AddFriendActivity.class);
                }
            });
        } else {
            // Skips the add-friend row, e.g. position 3 shows friend index 2.
            final int friendIndex = position - 1;
            // Visibility is set on every branch because a recycled holder may last have shown the
            // other kind of row.
            holder.llItem.setVisibility(View.VISIBLE);
            holder.ll_user_tv.setVisibility(View.VISIBLE);
            holder.llItem2.setVisibility(View.GONE);
            // The first friend always gets a header, since there is no earlier friend to compare
            // with.
            if (friendIndex == 0) {
                holder.ll_user_tv.setVisibility(View.VISIBLE);
                holder.ll_user_tv.setText(mFriendListBeen.get(friendIndex).friend_info.realname_first_letter);
            } else {
                String currentStr = mFriendListBeen.get(friendIndex).friend_info.realname_first_letter;
                String previewStr = mFriendListBeen.get(friendIndex - 1).friend_info.realname_first_letter;
                // Example: letters A, A, B give headers at friend indices 0 and 2 only; equals is
                // called on previewStr, so the previous friend's letter must be non-null.
                if (!previewStr.equals(currentStr)) {
                    holder.ll_user_tv.setVisibility(View.VISIBLE);
                    holder.ll_user_tv.setText(mFriendListBeen.get(friendIndex).friend_info.realname_first_letter);
                } else {
                    holder.ll_user_tv.setVisibility(View.GONE);
                }
            }
            // With no avatar, a local drawable is shown in userIcon1 and userIcon is hidden.
            if (TextUtils.isEmpty(mFriendListBeen.get(friendIndex).friend_info.avatar)) {
                holder.userIcon.setVisibility(View.GONE);
                holder.userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadLocalImage(R.drawable.wd_n, holder.userIcon1);
            } else {
                // Sex "F" uses userIcon; any other value, null included, uses userIcon1.
                if ("F".equals(mFriendListBeen.get(friendIndex).friend_info.sex)) {
                    holder.userIcon.setVisibility(View.VISIBLE);
                    holder.userIcon1.setVisibility(View.GONE);
                    FrescoUtils.loadImage(mFriendListBeen.get(friendIndex).friend_info.avatar, holder.userIcon);
                } else {
                    holder.userIcon.setVisibility(View.GONE);
                    holder.userIcon1.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(mFriendListBeen.get(friendIndex).friend_info.avatar, holder.userIcon1);
                }
            }
            holder.userName.setText(StringUtils.getNickName(mFriendListBeen.get(friendIndex).friend_info.mobile,mFriendListBeen.get(friendIndex).friend_info.realname));
            // The index is stored on the view so the click handler reads it back from the clicked
            // view rather than from the bind call.
            holder.llItem.setTag(friendIndex);
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the Integer set at bind time; toString followed by parseInt
                    // returns that index.
                    final int index = Integer.parseInt(v.getTag().toString());
                    // Any exception from the id lookup, comparison or chat start is caught and
                    // only printed, so a failing tap has no visible effect.
                    try {
                        if (SosoliudaApp.getACache().getAsString("user_id").equals(mFriendListBeen.get(index).friend_info.user_id)) {
                            ToastUtils.toastShort("不能和自己聊天");
                        } else {
                            RongIMManager.getInstance().startPrivateChat(mContext, mFriendListBeen.get(index).friend_info.user_id,
                                    StringUtils.getNickName(mFriendListBeen.get(index).friend_info.mobile, mFriendListBeen.get(index).friend_info.realname), mFriendListBeen.get(index).friend_info.avatar);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the friend count, for the add-friend row; an empty list still yields that
        // single row.
        return mFriendListBeen.size() + 1;
    }


    class FriendListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon)
        SimpleDraweeView   userIcon;
        @BindView(R.id.user_icon1)
        SimpleDraweeView   userIcon1;
        @BindView(R.id.user_name)
        TextView           userName;
        @BindView(R.id.ll_user_tv)
        TextView           ll_user_tv;
        @BindView(R.id.ll_item)
        AutoLinearLayout   llItem;
        @BindView(R.id.ll_item2)
        AutoLinearLayout   llItem2;

        public FriendListHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so the inflated row layout must contain
            // all six ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
