/*
 * Lists the user's friends for inviting into a group. When showBar is true, a letter header
 * appears on each row whose first letter differs from the row before. The selection lives in two
 * caller-owned lists, mCheckList for ids and mCheckName for names, and each change is reported
 * through onClickCheckListener. Friends whose ids are in mGroupHaveMember show the have_checked
 * image, and tapping their tick does nothing. Their ids are also collected in mGroupRepeatMember
 * as rows bind. setGroupMember and setShowBar are read on every bind, so they should be set before
 * rows are bound.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupInviteFriendAdapter extends RecyclerView.Adapter<GroupInviteFriendAdapter.FriendListHolder> {
    private Activity mContext;
    private List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> mFriendListBeen;
    private List<String> mCheckList;
    private List<String> mCheckName;
    /**
     * Ids already in the group; null or empty means every friend can be toggled.
     */
    private List<String> mGroupHaveMember;
    /**
     * Gets an id each time an already-in-group row binds, so a rebound row adds its id again until
     * clearRepeatMember empties the list.
     */
    private List<String> mGroupRepeatMember = new ArrayList<>();
    private onClickCheckListener mListener;
    /**
     * When true, the padding views and letter headers are shown.
     */
    private boolean showBar = true;

    public GroupInviteFriendAdapter(Activity context, List<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean> friendListBeen, List<String> checkList,
                                    List<String> checkName, onClickCheckListener listener) {
        this.mContext = context;
        this.mFriendListBeen = friendListBeen;
        this.mCheckList = checkList;
        this.mCheckName = checkName;
        this.mListener = listener;
    }

    public void setShowBar(boolean show){
        showBar = show;
    }

    public void setGroupMember(List<String> groupMember) {
        mGroupHaveMember = groupMember;
    }

    public void clearRepeatMember() {
        mGroupRepeatMember.clear();
    }

    @Override
    public FriendListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FriendListHolder mFriendListHolder = new FriendListHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_group_invite_friend, parent, false));
        return mFriendListHolder;
    }

    @Override
    public void onBindViewHolder(FriendListHolder holder, final int position) {
        // The padding views follow showBar on every bind, because a recycled row may come from
        // either state.
        if (showBar){
            holder.imgPadding.setVisibility(View.VISIBLE);
            holder.linePadding.setVisibility(View.VISIBLE);
        }else{
            holder.imgPadding.setVisibility(View.GONE);
            holder.linePadding.setVisibility(View.GONE);
        }
        // Header rule: with letters A, A, B, row 0 shows "A", row 1 hides its header, and row 2
        // shows "B". With showBar false, every header is hidden.
        if (position == 0){
            if (showBar){
                holder.tvFirstWord.setVisibility(View.VISIBLE);
                holder.tvFirstWord.setText(mFriendListBeen.get(position).friend_info.realname_first_letter);
            }else{
                holder.tvFirstWord.setVisibility(View.GONE);
            }

        }
        else{
            String currentStr = mFriendListBeen.get(position).friend_info.realname_first_letter;
            // Every friend needs a non-null realname_first_letter for this comparison with the
            // previous row.
            String previewStr = mFriendListBeen.get(position-1).friend_info.realname_first_letter;
            if (!previewStr.equals(currentStr)){
                if (showBar){
                    holder.tvFirstWord.setVisibility(View.VISIBLE);
                    holder.tvFirstWord.setText(mFriendListBeen.get(position).friend_info.realname_first_letter);
                }else{
                    holder.tvFirstWord.setVisibility(View.GONE);
                }

            }
            else{
                holder.tvFirstWord.setVisibility(View.GONE);
            }
        }
        // TextUtils.isEmpty treats null and empty alike, so either case shows the bundled default
        // image.
        if (!TextUtils.isEmpty(mFriendListBeen.get(position).friend_info.avatar)) {
            FrescoUtils.loadImage(mFriendListBeen.get(position).friend_info.avatar, holder.userIcon);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.wd_n, holder.userIcon);
        }
        holder.userName.setText(StringUtils.getNickName(mFriendListBeen.get(position).friend_info.mobile,mFriendListBeen.get(position).friend_info.realname));

        holder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", mFriendListBeen.get(position).friend_info.user_id);
                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class,bundle);
            }
        });
        // Captured as finals for the tick listener below.
        final String userId = mFriendListBeen.get(position).friend_info.user_id;
        final String userName =  mFriendListBeen.get(position).friend_info.realname;
        // Base tick state from the current selection; the next block can override it.
        if (mCheckList.contains(userId)) {
            holder.ivCheck.setImageResource(R.drawable.check);
        } else {
            holder.ivCheck.setImageResource(R.drawable.no_check);
        }

        // Already-in-group rows show have_checked whatever mCheckList holds, and their ids are
        // recorded here.
        if (mGroupHaveMember != null && mGroupHaveMember.size() != 0 && mGroupHaveMember.contains(userId)) {
            holder.ivCheck.setImageResource(R.drawable.have_checked);
            mGroupRepeatMember.add(userId);
        }

        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //已在群中的成员不能再选择
                if (mGroupHaveMember == null || mGroupHaveMember.size() == 0 || !mGroupHaveMember.contains(userId)) {
                    // Toggle removes by value from each list, with String arguments picking
                    // List.remove(Object); a new selection is appended to both lists.
                    if (mCheckList.contains(userId)) {
                        mCheckList.remove(userId);
                        mCheckName.remove(userName);
                        holder.ivCheck.setImageResource(R.drawable.no_check);
                        // The listener gets friend_info, not the whole friend bean.
                        mListener.onCheck(mFriendListBeen.get(position).friend_info, position, false);
                    } else {
                        mCheckList.add(userId);
                        mCheckName.add(userName);
                        holder.ivCheck.setImageResource(R.drawable.check);
                        mListener.onCheck(mFriendListBeen.get(position).friend_info, position, true);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFriendListBeen.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor.
     */
    class FriendListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon)
        SimpleDraweeView userIcon;
        @BindView(R.id.tv_first_word)
        TextView tvFirstWord;
        @BindView(R.id.tv_name)
        TextView userName;
        @BindView(R.id.iv_checkBox)
        ImageView ivCheck;
        @BindView(R.id.ll_userInfo)
        AutoLinearLayout llUserInfo;

        @BindView(R.id.img_padding)
        View imgPadding;
        @BindView(R.id.line_padding)
        View linePadding;

        public FriendListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called on each tick toggle, with the friend's info, its row position and the new checked
     * state.
     */
    public interface onClickCheckListener {
        void onCheck(MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean itemBean, int position, boolean isCheck);
    }

}
