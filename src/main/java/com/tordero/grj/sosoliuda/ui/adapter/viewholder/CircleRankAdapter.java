/*
 * Shows a group step ranking in a RecyclerView. Position 0 is a header laid out with the first
 * three list entries, and every later position is an ordinary row. getItemViewType picks the
 * header type only for position 0, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it from the stored list and the user id read from the app cache.
 * Positions 1 and 2 still get normal holders, but these are hidden because those entries already
 * sit in the header. Tapping a shown entry opens a private chat when it is a friend other than the
 * current user, and otherwise the user info screen.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.GroupRanklistResponse;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class CircleRankAdapter extends RecyclerView.Adapter {
    /**
     * The two type values only need to differ. onCreateViewHolder treats any type other than
     * ITEM_TYPE_HEADER as a normal row.
     */
    private static final int ITEM_TYPE_HEADER = 100000;
    private static final int ITEM_TYPE_NORMAL = 200000;
    private Activity mContext;
    /**
     * Stored exactly as passed to the constructor. getItemCount calls size on it, so it must not
     * be null.
     */
    private List<GroupRanklistResponse.GetGroupRanklistResponseBean.GroupRanklistBean.RankingsBean.RankingBean> mList;

    public CircleRankAdapter(Activity mContext, List<GroupRanklistResponse.GetGroupRanklistResponseBean.GroupRanklistBean.RankingsBean.RankingBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        if (type == ITEM_TYPE_HEADER) {
            // attachToRoot is false because RecyclerView adds the item view itself; parent is
            // passed only so the inflated root gets fitting layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.circle_rank_head, parent, false);
            holder = new CircleRankHeadHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false);
            holder = new CircleNormalViewHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read on every bind and captured by the click listeners below, which use it to tell the
        // current user's own entry apart from the others.
        final String myId = SosoliudaApp.getACache().getAsString("user_id");
        if (holder instanceof CircleRankHeadHolder) {
            final CircleRankHeadHolder headHolder = (CircleRankHeadHolder) holder;
            // A recycled header keeps whatever visibility its last bind set, so the three optional
            // parts are hidden first and only reopened by the branches below. With an empty list
            // all three stay hidden.
            headHolder.mAlAllQiansan.setVisibility(View.GONE);
            headHolder.mLlSelfItem.setVisibility(View.GONE);
            headHolder.mTvDivider.setVisibility(View.GONE);
            if (mList.size() > 0) {
                if (mList.size() > 0) {
                    headHolder.mAlAllQiansan.setVisibility(View.VISIBLE);
                    headHolder.mLlSelfItem.setVisibility(View.GONE);
                    // Entry 0 fills slot b. The avatar goes into the plain icon view when sex is
                    // "女" and into the icon1 view otherwise, and the other view of the pair is
                    // hidden, so exactly one image shows.
                    if ("女".equals(mList.get(0).sex)) {
                        headHolder.mDashangIconb1.setVisibility(View.GONE);
                        headHolder.mDashangIconb.setVisibility(View.VISIBLE);
                        FrescoUtils.loadImage(mList.get(0).avatar, headHolder.mDashangIconb);
                    } else {
                        headHolder.mDashangIconb1.setVisibility(View.VISIBLE);
                        headHolder.mDashangIconb.setVisibility(View.GONE);
                        FrescoUtils.loadImage(mList.get(0).avatar, headHolder.mDashangIconb1);
                    }
                    headHolder.mUserNameb.setText(mList.get(0).realname);
                    //步数
                    headHolder.mUserStepb.setText(StringUtils.getSteps(mList.get(0).stepcount));
                    // The listener looks up mList.get(0) when tapped, not when bound. A friend who
                    // is not the current user opens a chat; anyone else, including the current
                    // user, opens OtherUserInfoActivity with the id under the key user_id.
                    headHolder.mLlBackB.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断是否是自己
                            if (mList.get(0).isfriend && !mList.get(0).userid.equals(myId)) {
                                //判断是否是好友，不是好友不能进入聊天，只能进入用户信息
                                RongIMManager.getInstance().startPrivateChat(mContext, mList.get(0).userid, mList.get(0).realname, mList.get(0).avatar);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", mList.get(0).userid);
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                            }
                        }
                    });
                }
                if (mList.size() > 1) {
                    if ("女".equals(mList.get(1).sex)) {
                        headHolder.mDashangIcona1.setVisibility(View.GONE);
                        headHolder.mDashangIcona.setVisibility(View.VISIBLE);
                        FrescoUtils.loadImage(mList.get(1).avatar, headHolder.mDashangIcona);
                    } else {
                        headHolder.mDashangIcona1.setVisibility(View.VISIBLE);
                        headHolder.mDashangIcona.setVisibility(View.GONE);
                        FrescoUtils.loadImage(mList.get(1).avatar, headHolder.mDashangIcona1);
                    }
                    headHolder.mUserNamea.setText(mList.get(1).realname);
                    headHolder.mUserStepa.setText(StringUtils.getSteps(mList.get(1).stepcount));
                    headHolder.mLlBackA.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断是否是自己
                            if (mList.get(1).isfriend && !mList.get(1).userid.equals(myId)) {
                                //判断是否是好友，不是好友不能进入聊天，只能进入用户信息
                                RongIMManager.getInstance().startPrivateChat(mContext, mList.get(1).userid, mList.get(1).realname, mList.get(1).avatar);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", mList.get(1).userid);
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                            }
                        }
                    });
                } else {
                    // With fewer than two entries, slot a is blanked and its listener removed, so
                    // a recycled header shows no leftover user and a tap there does nothing.
                    headHolder.mDashangIcona.setVisibility(View.GONE);
                    headHolder.mDashangIcona1.setVisibility(View.GONE);
                    headHolder.mUserNamea.setText("");
                    headHolder.mUserStepa.setText("");
                    headHolder.mLlBackA.setOnClickListener(null);
                }
                if (mList.size() > 2) {
                    if ("女".equals(mList.get(2).sex)) {
                        headHolder.mDashangIconc1.setVisibility(View.GONE);
                        headHolder.mDashangIconc.setVisibility(View.VISIBLE);
                        FrescoUtils.loadImage(mList.get(2).avatar, headHolder.mDashangIconc);
                    } else {
                        headHolder.mDashangIconc1.setVisibility(View.VISIBLE);
                        headHolder.mDashangIconc.setVisibility(View.GONE);
                        FrescoUtils.loadImage(mList.get(2).avatar, headHolder.mDashangIconc1);
                    }
                    headHolder.mUserNamec.setText(mList.get(2).realname);
                    headHolder.mUserStepc.setText(StringUtils.getSteps(mList.get(2).stepcount));
                    headHolder.mLlBackC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //判断是否是自己
                            if (mList.get(2).isfriend && !mList.get(2).userid.equals(myId)) {
                                //判断是否是好友，不是好友不能进入聊天，只能进入用户信息
                                RongIMManager.getInstance().startPrivateChat(mContext, mList.get(2).userid, mList.get(2).realname, mList.get(2).avatar);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", mList.get(2).userid);
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                            }
                        }
                    });
                } else {
                    // Slot c gets the same clearing when the list has fewer than three entries.
                    headHolder.mDashangIconc.setVisibility(View.GONE);
                    headHolder.mDashangIconc1.setVisibility(View.GONE);
                    headHolder.mUserNamec.setText("");
                    headHolder.mUserStepc.setText("");
                    headHolder.mLlBackC.setOnClickListener(null);
                }
                // Example: with a list of size 2, slot b shows entry 0, slot a shows entry 1, slot
                // c is cleared, and this block is skipped. The self row and divider then keep the
                // GONE set at the top of the header branch.
                if (mList.size() > 3) {
                    // The self row is driven by entry 0 only. It and the divider show when
                    // ismember is "2". A rankingtopself of "0" is printed as ">100" and any other
                    // value as is, and stepcountself supplies the step text.
                    if ("2".equals(mList.get(0).ismember)) {
                        headHolder.mLlSelfItem.setVisibility(View.VISIBLE);
                        headHolder.mTvDivider.setVisibility(View.VISIBLE);
                    } else {
                        headHolder.mLlSelfItem.setVisibility(View.GONE);
                        headHolder.mTvDivider.setVisibility(View.GONE);
                    }
                    if ("0".equals(mList.get(0).rankingtopself)) {
                        headHolder.mTvSelfRank.setText(">100");
                    } else {
                        headHolder.mTvSelfRank.setText(mList.get(0).rankingtopself);
                    }
                    headHolder.mTvRankSteps.setText(StringUtils.getSteps(mList.get(0).stepcountself));
                }
            }

        } else if (holder instanceof CircleNormalViewHolder) {
            // Adapter position p reads mList.get(p) directly, because the header occupies position
            // 0 and consumes entry 0. The rank text is p + 1, so position 3 shows 4.
            final CircleNormalViewHolder normalViewHolder = (CircleNormalViewHolder) holder;
            //第二、三名已在头部显示
            if (position == 1 || position == 2) {
                normalViewHolder.mAlAll.setVisibility(View.GONE);
                normalViewHolder.mAlItem.setVisibility(View.GONE);
                normalViewHolder.mTvDivider.setVisibility(View.GONE);

            } else {
                // Visibility is restored as well as hidden because holders are recycled. A holder
                // last used at position 1 would otherwise stay hidden when reused at position 7.
                normalViewHolder.mAlAll.setVisibility(View.VISIBLE);
                normalViewHolder.mAlItem.setVisibility(View.VISIBLE);
                normalViewHolder.mTvDivider.setVisibility(View.VISIBLE);
            }
            // Every bind replaces the holder's previous listener. The new one uses the position
            // captured here to look up the entry at tap time, applying the same friend and self
            // rule as the header.
            normalViewHolder.mAlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否是自己
                    if (mList.get(position).isfriend && !mList.get(position).userid.equals(myId)) {
                        //判断是否是好友，不是好友不能进入聊天，只能进入用户信息
                        RongIMManager.getInstance().startPrivateChat(mContext, mList.get(position).userid, mList.get(position).realname, mList.get(position).avatar);
                    } else {
                        // A new bundle is built per tap and carries only the entry's id under
                        // user_id.
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", mList.get(position).userid);
                        JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                    }
                }
            });
            //排名
            normalViewHolder.mNumberTop.setText((position + 1) + "");
            //昵称
            normalViewHolder.mUserName.setText(mList.get(position).realname);
            //步数
            normalViewHolder.mStepNumber.setText(StringUtils.getSteps(mList.get(position).stepcount));
            //判断性别显示不同的头像
            if ("女".equals(mList.get(position).sex)) {
                // As in the header, a sex of "女" uses mUserIcon and anything else uses mUserIcon1.
                // The unused view is hidden so a recycled row never shows two avatars.
                normalViewHolder.mUserIcon.setVisibility(View.VISIBLE);
                normalViewHolder.mUserIcon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(mList.get(position).avatar, normalViewHolder.mUserIcon);
            } else {
                normalViewHolder.mUserIcon.setVisibility(View.GONE);
                normalViewHolder.mUserIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mList.get(position).avatar, normalViewHolder.mUserIcon1);

            }

        }
    }

    @Override
    public int getItemCount() {
        // The count is the full list size even though entry 0 appears as the header, so normal
        // holders cover positions 1 to size − 1.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for a list of size 5, position 0 is the header and positions 1 to 4 are normal.
        // Positions 1 and 2 are hidden, which leaves visible rows ranked 4 and 5.
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
    }

    /**
     * Holds the header's views. Its fields are filled by the matching ViewBinder when the
     * constructor calls ButterKnife.bind.
     */
    class CircleRankHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dashang_icona)
        SimpleDraweeView mDashangIcona;
        @BindView(R.id.ll_back_a)
        LinearLayout mLlBackA;
        @BindView(R.id.dashang_iconb)
        SimpleDraweeView mDashangIconb;
        @BindView(R.id.ll_back_b)
        LinearLayout mLlBackB;
        @BindView(R.id.dashang_iconc)
        SimpleDraweeView mDashangIconc;
        @BindView(R.id.ll_back_c)
        LinearLayout mLlBackC;
        @BindView(R.id.user_namea)
        TextView mUserNamea;
        @BindView(R.id.user_nameb)
        TextView mUserNameb;
        @BindView(R.id.user_namec)
        TextView mUserNamec;
        @BindView(R.id.user_stepa)
        TextView mUserStepa;
        @BindView(R.id.user_stepb)
        TextView mUserStepb;
        @BindView(R.id.user_stepc)
        TextView mUserStepc;
        @BindView(R.id.dashang_icona1)
        SimpleDraweeView mDashangIcona1;
        @BindView(R.id.dashang_iconb1)
        SimpleDraweeView mDashangIconb1;
        @BindView(R.id.dashang_iconc1)
        SimpleDraweeView mDashangIconc1;
        @BindView(R.id.tv_self_rank)
        TextView mTvSelfRank;
        @BindView(R.id.ll_rank_number)
        AutoLinearLayout mLlRankNumber;
        @BindView(R.id.tv_rank_steps)
        TextView mTvRankSteps;
        @BindView(R.id.al_all_qiansan)
        AutoLinearLayout mAlAllQiansan;
        @BindView(R.id.ll_self_item)
        LinearLayout mLlSelfItem;
        @BindView(R.id.tv_divider)
        TextView mTvDivider;

        /**
         * Binding runs in the constructor so every field is set before onBindViewHolder first
         * reads it.
         */
        public CircleRankHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one ranking row. Its nine fields are filled by the matching ViewBinder during
     * construction.
     */
    class CircleNormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.number_top)
        TextView mNumberTop;
        @BindView(R.id.user_icon)
        SimpleDraweeView mUserIcon;
        @BindView(R.id.user_icon1)
        SimpleDraweeView mUserIcon1;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.step_number)
        TextView mStepNumber;
        @BindView(R.id.ll_steps)
        LinearLayout mLlSteps;
        @BindView(R.id.al_item)
        AutoLinearLayout mAlItem;
        @BindView(R.id.tv_divider)
        TextView mTvDivider;
        @BindView(R.id.al_all)
        AutoLinearLayout mAlAll;

        public CircleNormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
