/*
 * Shows a group's members in a RecyclerView, each row with an avatar, a name and a tick image;
 * tapping the row opens that user's profile. Three caller-owned lists (mCheckList ids, mCheckName
 * names, mChooseAvartMember avatars) hold the selection with matching indexes, and every change is
 * reported through onClickCheckListener. What a tick tap does depends on state set through the
 * setters. A non-empty mIsMember means share only to listed ids; otherwise isAllCanSee means share
 * to anyone but the current user; otherwise the tap toggles selection. onBindViewHolder reads all
 * of this state, so the setters should run before rows bind.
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
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupMemberListBean;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class GroupCreateFromGroupAdapter extends RecyclerView.Adapter<GroupCreateFromGroupAdapter.FriendListHolder> {

    private Activity mContext;
    private List<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> mFriendListBeen;
    /**
     * Selected user ids; entry i lines up with entry i of mCheckName and mChooseAvartMember, and
     * this adapter adds and removes entries in all three together.
     */
    private List<String> mCheckList;
    private List<String> mChooseMember;
    private List<String> mCheckName;
    private List<String> mChooseAvartMember;
    private onClickCheckListener mListener;
    private onClickShareListener mShareListener;

    /**
     * Ids allowed to receive a share; when non-empty it switches tick taps to share mode, and rows
     * outside it show the have_checked image.
     */
    private List<String> mIsMember;
    /**
     * Share-to-anyone mode, consulted only when mIsMember is null or empty.
     */
    private boolean isAllCanSee = false;

    public GroupCreateFromGroupAdapter(Activity context, List<ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean> friendListBeen, List<String> checkList,
                                       List<String> checkName, List<String> chooseAvartMember, onClickCheckListener listener) {
        this.mContext = context;
        this.mFriendListBeen = friendListBeen;
        this.mCheckList = checkList;
        this.mCheckName = checkName;
        this.mChooseAvartMember = chooseAvartMember;
        this.mListener = listener;
    }

    /**
     * Members whose user id is in this list are checked once when their row binds, and are
     * reported to the check listener; unticking one drops it from this list. A null or empty list
     * turns this off.
     */
    public void setChooseMember(List<String> chooseMember){
        mChooseMember = chooseMember;
    }

    /**
     * A null or empty list leaves the adapter in share-to-anyone or selection mode, depending on
     * isAllCanSee.
     */
    public void setIsMember(List<String> member){
        mIsMember = member;
    }

    public void setIsAllCanSee(boolean canSee){
        isAllCanSee = canSee;
    }

    /**
     * Receives tick taps in either share mode, with the tapped bean and its position.
     */
    public void setShareListener(onClickShareListener listener){
        mShareListener = listener;
    }

    @Override
    public FriendListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FriendListHolder mFriendListHolder = new FriendListHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_group_invite_friend, parent, false));
        return mFriendListHolder;
    }

    @Override
    public void onBindViewHolder(FriendListHolder holder, final int position) {
        // This list has no letter bar, so both padding views are hidden on every bind.
        holder.imgPadding.setVisibility(View.GONE);
        holder.linePadding.setVisibility(View.GONE);

        // TextUtils.isEmpty covers both null and empty, so either case falls back to the bundled
        // default image.
        if (!TextUtils.isEmpty(mFriendListBeen.get(position).getAvatar())) {
            FrescoUtils.loadImage(mFriendListBeen.get(position).getAvatar(), holder.userIcon);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.wd_n, holder.userIcon);
        }
        holder.userName.setText(StringUtils.getNickName("", mFriendListBeen.get(position).getReal_name()));

        // The click reads the bean at the position captured when this row was bound.
        holder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", mFriendListBeen.get(position).getUser_id());
                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class,bundle);
            }
        });
        // Captured as finals for the tick listener, so a tap acts on the user shown at bind time.
        final String userId = mFriendListBeen.get(position).getUser_id();
        final String userName =  mFriendListBeen.get(position).getReal_name();
        final String avatar = mFriendListBeen.get(position).getAvatar();
        // Base tick state from the current selection; the two blocks below may replace this image.
        if (mCheckList.contains(userId)) {
            holder.ivCheck.setImageResource(R.drawable.check);
        } else {
            holder.ivCheck.setImageResource(R.drawable.no_check);
        }

        // Pre-selection. With mChooseMember ["42"] and "42" not yet selected, binding that row
        // appends it to all three lists and reports true. A later rebind finds it in mCheckList
        // and skips this block, so no duplicate entry is added.
        if(mChooseMember != null && mChooseMember.size() != 0 && mChooseMember.contains(userId)
                && !mCheckList.contains(userId)){
            mCheckList.add(userId);
            mCheckName.add(userName);
            mChooseAvartMember.add(avatar);
            holder.ivCheck.setImageResource(R.drawable.check);
            mListener.onCheck(mFriendListBeen.get(position),position,true);
        }
        // In share mode, rows outside mIsMember show have_checked instead, overriding the image
        // set above.
        if(mIsMember != null && mIsMember.size() > 0){
            if(!mIsMember.contains(userId)){
                holder.ivCheck.setImageResource(R.drawable.have_checked);
            }
        }

        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //有可见成员列表时，只能分享给列表中的成员
                if(mIsMember != null && mIsMember.size() > 0){
                    // Listed ids go to the share listener if one is set; other ids get a toast,
                    // with a different message when the row is the logged-in user, whose id is
                    // read from the app cache under "user_id".
                    if(mIsMember.contains(userId)){
                        if(mShareListener != null){
                            mShareListener.onshare(mFriendListBeen.get(position), position);
                        }
                    }else{
                        if(SosoliudaApp.getACache().getAsString("user_id").equals(userId)){
                            ToastUtils.toastShort("不能分享给自己哦");
                        }else{
                            ToastUtils.toastShort("该成员没有权限查看，不能分享");
                        }
                    }
                }else if(isAllCanSee){
                    if(SosoliudaApp.getACache().getAsString("user_id").equals(userId)){
                        ToastUtils.toastShort("不能分享给自己哦");
                    }else{
                        mShareListener.onshare(mFriendListBeen.get(position), position);
                    }
                } else {
                    // Untick removes one index from all three lists, so they stay aligned; for
                    // example mCheckList [a, b, c] with b unticked removes index 1 from each.
                    if (mCheckList.contains(userId)) {
                        int index = mCheckList.indexOf(userId);
                        mCheckList.remove(index);
                        mCheckName.remove(index);
                        mChooseAvartMember.remove(index);
                        // Also dropped from mChooseMember, so the next bind of this row does not
                        // select it again.
                        if (mChooseMember != null) mChooseMember.remove(userId);
                        holder.ivCheck.setImageResource(R.drawable.no_check);
                        mListener.onCheck(mFriendListBeen.get(position), position, false);
                    } else {
                        // Appending to the end of all three lists keeps their indexes matched.
                        mCheckList.add(userId);
                        mCheckName.add(userName);
                        mChooseAvartMember.add(avatar);
                        holder.ivCheck.setImageResource(R.drawable.check);
                        mListener.onCheck(mFriendListBeen.get(position), position, true);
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
     * Called on every selection change, both on tick taps and on pre-selection during bind, with
     * the new checked state.
     */
    public interface onClickCheckListener {
        void onCheck(ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean itemBean, int position, boolean isCheck);
    }

    public interface onClickShareListener{
        void onshare(ConversationGroupMemberListBean.GetImGroupUsersSearchListResponseBean.ImGroupUsersBean.ImGroupUserBean itemBean, int position);
    }
}
