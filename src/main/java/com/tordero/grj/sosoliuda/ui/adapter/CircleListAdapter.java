/*
 * Shows circle members in two modes that setReward switches between. In normal mode a row opens
 * OtherUserInfoActivity with that member's user_id. In reward mode a tap toggles the member's
 * isSelect flag and the matching tick icon. The selected positions are kept in the shared builder
 * sb as tokens of the form "<position>s", and after every toggle the whole string is written to
 * the app cache under "kickout". Binding a row in normal mode discards sb and removes that cache
 * key, and deleteTag rewrites sb when a member is deselected. Binding, the click listeners and
 * deleteTag all work on the same sb, so selections made on different rows build up in one string.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.GroupUserResponse;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class CircleListAdapter extends RecyclerView.Adapter<CircleListAdapter.CircleListViewHolder> {
    private Activity mActivity;
    private List<GroupUserResponse.GetGroupUsersResponseBean.GroupusersBean.GroupuserBean> mList;
    /**
     * This flag decides the visibility and click rules for every row at bind time.
     */
    private boolean isReward;
    /**
     * Holds the selected positions, such as "1s3s" after positions 1 and 3 are picked.
     */
    private StringBuilder sb;

    public CircleListAdapter(Activity activity, List<GroupUserResponse.GetGroupUsersResponseBean.GroupusersBean.GroupuserBean> list) {
        mActivity = activity;
        mList = list;
    }

    /**
     * Turning reward mode off clears every member's isSelect. notifyDataSetChanged then rebinds
     * all visible rows so they switch to the layout of the new mode.
     */
    public void setReward(boolean isReward) {
        this.isReward = isReward;
        if (!isReward) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public CircleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_list_member, parent, false);
        return new CircleListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CircleListViewHolder holder, final int position) {
        if (isReward) {
            // The builder is created only once in reward mode, so each row's toggles append to the
            // same string.
            if(sb==null){
                sb = new StringBuilder();
            }
            // Rows whose user_type is "0" show mTvSelf, hide the reward icons and are made
            // non-clickable, so they can never be selected.
            holder.mTvSelf.setVisibility("0".equals(mList.get(position).user_type) ? View.VISIBLE : View.GONE);
            holder.mLlDashangIcon.setVisibility("0".equals(mList.get(position).user_type) ? View.GONE : View.VISIBLE);
            holder.mIvRightArrow.setVisibility(View.GONE);
            holder.mLlItem.setClickable("0".equals(mList.get(position).user_type) ? false : true);
        } else {
            // Each bind in normal mode starts a new empty builder and removes the "kickout" entry,
            // which drops any earlier selection string.
            sb = new StringBuilder();
            SosoliudaApp.getACache().remove("kickout");
            holder.mLlItem.setClickable(true);
            holder.mLlDashangIcon.setVisibility(View.GONE);
            holder.mIvRightArrow.setVisibility(View.VISIBLE);
            holder.mIvIsDashang.setVisibility(View.GONE);
            holder.mTvSelf.setVisibility(View.GONE);
            holder.mIvNoDashang.setVisibility(View.VISIBLE);
        }

        // Rows are recycled, so the tick icons are set from isSelect on every bind rather than
        // left in their previous state.
        if (isReward) {
            if (mList.get(position).isSelect) {
                holder.mIvIsDashang.setVisibility(View.VISIBLE);
                holder.mIvNoDashang.setVisibility(View.GONE);
            } else {
                holder.mIvIsDashang.setVisibility(View.GONE);
                holder.mIvNoDashang.setVisibility(View.VISIBLE);
            }
        }
        // A listener is attached only when the row is clickable at this point in the bind.
        if (holder.mLlItem.isClickable()) {
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captured the position at bind time and reads isReward when the
                    // tap happens.
                    if (isReward) {
                        //如果是打赏
                        if (mList.get(position).isSelect) {
                            //取消选中
                            deleteTag("" + position);
                            mList.get(position).isSelect = false;
                            holder.mIvIsDashang.setVisibility(View.GONE);
                            holder.mIvNoDashang.setVisibility(View.VISIBLE);
                        } else {
                            // Selecting position 3 appends "3s". If sb was "1s", it becomes
                            // "1s3s".
                            sb.append(position + "s");
                            mList.get(position).isSelect = true;
                            holder.mIvIsDashang.setVisibility(View.VISIBLE);
                            holder.mIvNoDashang.setVisibility(View.GONE);
                        }
                        // The full selection string is stored after each toggle, so the cache
                        // always matches sb.
                        SosoliudaApp.getACache().put("kickout", sb.toString());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", mList.get(position).user_id);
                        JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class, bundle);
                    }
                }
            });
        }
        // The female head background is used only on an exact match with this literal; any other
        // value, including null, gets the male background.
        if ("女".equals(mList.get(position).sex)) {
            holder.mLlUserIcon.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_head_female));
        } else {
            holder.mLlUserIcon.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_head_male));
        }
        FrescoUtils.loadImage(mList.get(position).avatar, holder.mUserIcon);
        holder.mUserName.setText(mList.get(position).nick_name);
        holder.mTvStep.setText(StringUtils.getStepWan(mList.get(position).step_count));
        holder.mTvDays.setText(mList.get(position).join_days);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return mList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields from the item view by their
     * ids.
     */
    class CircleListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon)
        SimpleDraweeView mUserIcon;
        @BindView(R.id.ll_user_icon)
        LinearLayout mLlUserIcon;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.tv_step)
        TextView mTvStep;
        @BindView(R.id.tv_days)
        TextView mTvDays;
        @BindView(R.id.iv_no_dashang)
        ImageView mIvNoDashang;
        @BindView(R.id.iv_is_dashang)
        ImageView mIvIsDashang;
        @BindView(R.id.ll_dashang_icon)
        AutoLinearLayout mLlDashangIcon;
        @BindView(R.id.tv_self)
        TextView mTvSelf;
        @BindView(R.id.iv_right_arrow)
        ImageView mIvRightArrow;
        @BindView(R.id.ll_item)
        AutoLinearLayout mLlItem;

        public CircleListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Splits sb on "s", then rebuilds it without any token equal to pos and without empty pieces.
     * For example, with sb "1s3s", deleteTag("3") splits into ["1","3"] and leaves "1s". Every
     * copy of pos is removed, and an empty sb is left unchanged. Positions are decimal numbers, so
     * the separator never occurs inside a token.
     */
    private void deleteTag(String pos) {//去除字符串中某个字符串
        if (!TextUtils.isEmpty(sb.toString())) {
            String[] split = sb.toString().split("s");
            sb = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                if (!pos.equals(split[i]) && !split[i].equals("")) {
                    sb.append(split[i] + "s");
                }
            }
        }
    }
}
