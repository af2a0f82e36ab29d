/*
 * Shows the relevant users of a chat topic as rows that reuse the group invite friend layout, with
 * that layout's padding views and checkbox hidden. Each row shows the user's avatar and real name.
 * A tap opens OtherUserInfoActivity with the user_id of that row's user. FriendListHolder gets its
 * views through ButterKnife.bind, which fills the annotated fields.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.net.Uri;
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
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MessageSetAdapter extends RecyclerView.Adapter<MessageSetAdapter.FriendListHolder> {

    private Activity mContext;
    /**
     * Held as given, not copied; every bind and every click reads it by index.
     */
    List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> userList;



    public MessageSetAdapter(Activity context, List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.RelevantUsersBean.RelevantUserBean> userList) {
        this.mContext = context;
        this.userList = userList;

    }

    @Override
    public FriendListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets the parent's layout params
        // while RecyclerView adds the row itself.
        FriendListHolder holder = new FriendListHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_group_invite_friend, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(FriendListHolder holder, final int position) {
        // These three views are hidden on every bind, so the row shows neither padding nor a
        // selection checkbox.
        holder.imgPadding.setVisibility(View.GONE);
        holder.linePadding.setVisibility(View.GONE);
        holder.ivCheck.setVisibility(View.GONE);
        // With an empty avatar the image is cleared, so a recycled row does not keep the image it
        // showed before.
        if (!TextUtils.isEmpty(userList.get(position).avatar)) {
            FrescoUtils.loadImage(userList.get(position).avatar, holder.userIcon);
        } else {
            holder.userIcon.setImageURI((Uri) null);
        }
        // real_name is set as it is; unlike the avatar, it gets no empty check.
        holder.userName.setText(userList.get(position).real_name);
        // The listener reads userList at tap time with the bound position, so it opens whichever
        // user is at that index at that moment.
        holder.llItem .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userList.get(position).user_id);
                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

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
        @BindView(R.id.ll_item)
        AutoLinearLayout llItem;

        public FriendListHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; each id must exist in the inflated
            // layout.
            ButterKnife.bind(this, itemView);

        }
    }

}
