/*
 * Feeds a RecyclerView with one circle's home page: position 0 is a header built from the group
 * bean, and each later position is a ranking row taken from the member list at the same index.
 * Element 0 of the list is never read; it only reserves the header's slot, since getItemCount
 * returns the list size. onCreateViewHolder picks the layout from getItemViewType, and
 * onBindViewHolder fills it: the header shows group statistics, a podium for list elements 1 to 3,
 * and the user's own rank once there are more than four elements. Rows 1 to 3 are collapsed in the
 * list because the podium already shows them.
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
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GroupHomeInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.CircleInfoActivity;
import com.tordero.grj.sosoliuda.ui.friends.CircleListActivity;
import com.tordero.grj.sosoliuda.ui.friends.CircleRankActivity;
import com.tordero.grj.sosoliuda.ui.friends.CircleSignActivity;
import com.tordero.grj.sosoliuda.ui.friends.CircleStateActivity;
import com.tordero.grj.sosoliuda.ui.friends.MemberListActivity;
import com.tordero.grj.sosoliuda.ui.step.TrajectoryMapActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendSrchActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity2;
import com.tordero.grj.sosoliuda.ui.view.StepringStatisticsView;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.List;

public class CircleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An Activity is kept because the share handler calls overridePendingTransition on it; it is
     * also the context for inflation and for every screen launch.
     */
    private Activity mContext;
    /**
     * May be null, in which case onBindViewHolder leaves the header's views untouched; header
     * click handlers read this field when clicked, so they follow replacements made through
     * setReward.
     */
    private GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupBean groupBean;
    /**
     * Ranking entries indexed by adapter position: index 0 stands for the header, 1 to 3 feed the
     * podium, and every index from 1 on also gets its own row. The constructor stores the caller's
     * list itself, so outside changes appear only after a notify call.
     */
    private List<GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean> mList;
    /**
     * Any two distinct ints would do; getItemViewType returns one of them and onCreateViewHolder
     * compares only against the header value.
     */
    private static final int ITEM_TYPE_HEADER = 100000;//头部
    private static final int ITEM_TYPE_NORMAL = 200000;//中间大部分
    /**
     * Fallback header backgrounds, picked at random when the group has no background image of its
     * own; setBackGround assumes exactly four entries.
     */
    private String[] imageResPath = {"https://files.example/s/52855/g/91157-21938-720x317.png", "https://files.example/s/52855/g/130142-22190-720x317.png", "https://files.example/s/52855/g/122303-22210-720x317.png",
            "https://files.example/s/52855/g/121476-22242-720x317.png"};


    /**
     * The list must be non-null, because getItemCount calls size on it for every layout pass.
     */
    public CircleDetailAdapter(Activity context, GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupBean groupBean, List<GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean> list) {
        mContext = context;
        this.groupBean = groupBean;
        mList = list;
    }

    /**
     * Replaces the bean used by the header and its click handlers, then rebinds every visible row,
     * not just the header; the member list stays as it was.
     */
    public void setReward(GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupBean bean) {
        groupBean = bean;
        notifyDataSetChanged();
    }

    /**
     * Every view type other than the header gets the row layout, so the returned holder is never
     * null despite its initial value.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_HEADER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_head, parent, false);
            holder = new CircleHeadViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail, parent, false);
            holder = new CircleNormalViewHolder(view);
        }
        return holder;
    }

    /**
     * 给圈子设置背景图片
     *
     * @param mIvBg 圈子背景图
     * @return 设置的背景图数组的索引
     */
    private int setBackGround(SimpleDraweeView mIvBg) {
        // Math.random() is in [0, 1), so scaling by 4 and truncating yields 0 to 3, for example
        // 0.87 gives 3; each result is a valid index. A new pick is made on every bind, so the
        // background can change whenever the header is rebound.
        int random = (int) (Math.random() * 4);
        FrescoUtils.loadImage(imageResPath[random], mIvBg);
        return random;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Read on every bind and captured by the click listeners below, so their comparison uses
        // the id current at bind time.
        final String myId = SosoliudaApp.getACache().getAsString("user_id");
        if (holder instanceof CircleHeadViewHolder) {
            CircleHeadViewHolder viewHolder = (CircleHeadViewHolder) holder;
            if (groupBean != null) {
                if (TextUtils.isEmpty(groupBean.backgroundimage)) {
                    setBackGround(viewHolder.mIvBg);
                } else {
                    FrescoUtils.loadImage(groupBean.backgroundimage, viewHolder.mIvBg);
                }
                // An is_group_member of "2" counts as membership here and in the later more-entry
                // and member-list checks; any other value, null included, hides the invite button.
                if ("2".equals(groupBean.is_group_member)) {
                    viewHolder.mIvInviteFriend.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mIvInviteFriend.setVisibility(View.GONE);
                }
                FrescoUtils.loadImage(groupBean.avatar, viewHolder.mSvAvatar);
                viewHolder.mTvCircleName.setText(groupBean.name);
                viewHolder.mTvCircleNum.setText(groupBean.group_user_count);
                // The first argument is the larger of the standard and the actual daily count, so
                // the second never exceeds it: standard 10000 and actual 6000 give setView(10000,
                // 6000, "6000"), while actual 12000 gives setView(12000, 12000, "12000"). Both
                // fields must parse as integers.
                if (Integer.valueOf(groupBean.per_day_standard_step_count) >= Integer.valueOf(groupBean.per_day_step_count)) {
                    viewHolder.mStep.setView(Integer.valueOf(groupBean.per_day_standard_step_count), Integer.valueOf(groupBean.per_day_step_count), groupBean.per_day_step_count);
                } else {
                    viewHolder.mStep.setView(Integer.valueOf(groupBean.per_day_step_count), Integer.valueOf(groupBean.per_day_step_count), groupBean.per_day_step_count);
                }
                // The rate arrives as a fraction string; scaling by 100 and casting truncates, so
                // "0.857" gives 85 and the ring shows "85%" against a maximum of 100.
                int num = (int) (Float.valueOf(groupBean.attendance_rate) * 100);
                viewHolder.mSign.setView(100, num, num + "%");
                // Share of members active today as a whole percent, truncated by integer division:
                // 3 of 12 members gives 300 / 12 = 25, shown as "25%". The member count must be a
                // non-zero integer string.
                int total = Integer.valueOf(groupBean.today_trend) * 100 / Integer.valueOf(groupBean.group_user_count);
                viewHolder.mState.setView(Integer.valueOf(groupBean.group_user_count), Integer.valueOf(groupBean.today_trend), total + "%");
                if (!TextUtils.isEmpty(groupBean.location)) {
                    // location is comma-separated parts. Only the first two are shown, joined by
                    // a space: "A,B,C" shows "A B", and "A" shows as it is.
                    String[] split = groupBean.location.split(",");
                    viewHolder.mTvCircleAddr.setText(split.length > 1 ? split[0] + " " + split[1] : split[0]);
                } else {
                    viewHolder.mTvCircleAddr.setText("");
                }


                // A list of size 0 or 1 holds no ranking entry beyond the header slot, so only the
                // empty-ranking panel is shown.
                if (mList.size() <= 1) {
                    //无排名
                    viewHolder.mAlNoRank.setVisibility(View.VISIBLE);//无排名
                    viewHolder.mAlHaveHead.setVisibility(View.GONE);
                    viewHolder.mAlHaveName.setVisibility(View.GONE);
                    viewHolder.mAlHaveStep.setVisibility(View.GONE);
                    viewHolder.mLlHaveMore.setVisibility(View.GONE);
                } else {
                    // Element 1 goes to slot B, element 2 to slot A and element 3 to slot C. The
                    // more-entry is hidden here and shown again only by the size check further
                    // down.
                    if (mList.size() > 1) {
                        viewHolder.mAlNoRank.setVisibility(View.GONE);
                        viewHolder.mAlHaveHead.setVisibility(View.VISIBLE);
                        viewHolder.mAlHaveName.setVisibility(View.VISIBLE);
                        viewHolder.mAlHaveStep.setVisibility(View.VISIBLE);
                        viewHolder.mLlHaveMore.setVisibility(View.GONE);
                        // The sex value is compared against a fixed literal; a match picks the
                        // girl frame drawable, and anything else, null included, picks the boy
                        // frame.
                        if ("\u5973".equals(mList.get(1).sex)) {//女性
                            viewHolder.mLlBackB.setBackgroundResource(R.drawable.ldq_head_girl);
                        } else {//男性
                            viewHolder.mLlBackB.setBackgroundResource(R.drawable.ldq_head_boy);
                        }
                        FrescoUtils.loadImage(mList.get(1).avatar, viewHolder.mDashangIconb);
                        viewHolder.mUserNameb.setText(mList.get(1).realname);
                        // Podium steps pass through StringUtils.getSteps, while list rows show the
                        // raw stepcount string.
                        viewHolder.mUserStepb.setText(StringUtils.getSteps(mList.get(1).stepcount));
                        // The listener reads mList.get(1) when clicked, so it sees the list as it
                        // is then rather than as it was at bind time.
                        viewHolder.mLlBackB.setOnClickListener(new View.OnClickListener() {//好友的打开聊天窗口 不是好友  打开个人信息界面
                            @Override
                            public void onClick(View v) {
                                // A friend's entry opens a private chat, but the current user's
                                // own entry always opens the profile screen even when flagged as a
                                // friend.
                                if (mList.get(1).isfriend && !mList.get(1).userid.equals(myId)) {//是好友 聊天
                                    RongIMManager.getInstance().startPrivateChat(mContext, mList.get(1).userid, mList.get(1).realname, mList.get(1).avatar);
                                } else {//非好友 查看信息
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_id", mList.get(1).userid);
                                    JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                                }
                            }
                        });
                    }
                    // Slot A is filled only when a third element exists; with exactly two
                    // elements, slots A and C are not updated by this bind.
                    if (mList.size() > 2) {
                        if ("\u5973".equals(mList.get(2).sex)) {//女性
                            viewHolder.mLlBackA.setBackgroundResource(R.drawable.ldq_head_girl);
                        } else {//男性
                            viewHolder.mLlBackA.setBackgroundResource(R.drawable.ldq_head_boy);
                        }
                        FrescoUtils.loadImage(mList.get(2).avatar, viewHolder.mDashangIcona);
                        viewHolder.mUserNamea.setText(mList.get(2).realname);
                        viewHolder.mUserStepa.setText(StringUtils.getSteps(mList.get(2).stepcount));
                        viewHolder.mLlBackA.setOnClickListener(new View.OnClickListener() {//好友的打开聊天窗口 不是好友  打开个人信息界面
                            @Override
                            public void onClick(View v) {
                                if (mList.get(2).isfriend && !mList.get(2).userid.equals(myId)) {//是好友 聊天
                                    RongIMManager.getInstance().startPrivateChat(mContext, mList.get(2).userid, mList.get(2).realname, mList.get(2).avatar);
                                } else {//非好友 查看信息
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_id", mList.get(2).userid);
                                    JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                                }
                            }
                        });
                    }
                    if (mList.size() > 3) {
                        if ("\u5973".equals(mList.get(3).sex)) {//女性
                            viewHolder.mLlBackC.setBackgroundResource(R.drawable.ldq_head_girl);
                        } else {//男性
                            viewHolder.mLlBackC.setBackgroundResource(R.drawable.ldq_head_boy);
                        }
                        FrescoUtils.loadImage(mList.get(3).avatar, viewHolder.mDashangIconc);
                        viewHolder.mUserNamec.setText(mList.get(3).realname);
                        viewHolder.mUserStepc.setText(StringUtils.getSteps(mList.get(3).stepcount));
                        viewHolder.mLlBackC.setOnClickListener(new View.OnClickListener() {//好友的打开聊天窗口 不是好友  打开个人信息界面
                            @Override
                            public void onClick(View v) {
                                if (mList.get(3).isfriend && !mList.get(3).userid.equals(myId)) {//是好友 聊天
                                    RongIMManager.getInstance().startPrivateChat(mContext, mList.get(3).userid, mList.get(3).realname, mList.get(3).avatar);
                                } else {//非好友 查看信息
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_id", mList.get(3).userid);
                                    JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                                }
                            }
                        });
                    }
                    // The own-rank entry applies only with more than four elements; it is made
                    // visible to members only, but its texts are set for everyone.
                    if (mList.size() > 4) {
                        //群成员展示  --查看更多
                        if ("2".equals(groupBean.is_group_member)) {//成员
                            viewHolder.mLlHaveMore.setVisibility(View.VISIBLE);//展示查找更多
                        } else {
                            viewHolder.mLlHaveMore.setVisibility(View.GONE);
                        }
                        // A rankingtop of "0" is displayed as ">100"; any other value is shown as
                        // given.
                        if ("0".equals(groupBean.rankingtop)) {
                            viewHolder.mTvSelfRank.setText(">100");
                        } else {
                            viewHolder.mTvSelfRank.setText(groupBean.rankingtop);
                        }
                        viewHolder.mTvRankSteps.setText(groupBean.stepcount);
                    }
                }
            }
        } else if (holder instanceof CircleNormalViewHolder) {
            CircleNormalViewHolder viewHolder = (CircleNormalViewHolder) holder;
            // Positions 1 to 3 already appear on the podium, so their rows collapse all three
            // parts; later positions restore visibility, which matters because holders are reused
            // across positions.
            if (position == 1 || position == 2 || position == 3) {
                viewHolder.mAlAll.setVisibility(View.GONE);
                viewHolder.mAlItem.setVisibility(View.GONE);
                viewHolder.mTvDivider.setVisibility(View.GONE);
            } else {
                viewHolder.mAlAll.setVisibility(View.VISIBLE);
                viewHolder.mAlItem.setVisibility(View.VISIBLE);
                viewHolder.mTvDivider.setVisibility(View.VISIBLE);
            }
            // Set on every bind, replacing the previous listener; it captures this bind's position
            // and uses it to index mList when clicked.
            viewHolder.mAlItem.setOnClickListener(new View.OnClickListener() {//好友的打开聊天窗口 不是好友  打开个人信息界面
                @Override
                public void onClick(View v) {
                    if (mList.get(position).isfriend && !mList.get(position).userid.equals(myId)) {//是好友 聊天
                        RongIMManager.getInstance().startPrivateChat(mContext, mList.get(position).userid, mList.get(position).realname, mList.get(position).avatar);
                    } else {//非好友 查看信息
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", mList.get(position).userid);
                        JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                    }
                }
            });
            // The row number is the adapter position, which equals the list index: position 4
            // shows "4".
            viewHolder.mNumberTop.setText(position + "");
            viewHolder.mUserName.setText(mList.get(position).realname);
            viewHolder.mStepNumber.setText(mList.get(position).stepcount);
            // Only one of the two avatar views is visible per row: the fixed sex literal picks
            // mUserIcon, anything else picks mUserIcon1, and the image loads into the one shown.
            if ("\u5973".equals(mList.get(position).sex)) {//女性
                viewHolder.mUserIcon.setVisibility(View.VISIBLE);
                viewHolder.mUserIcon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(mList.get(position).avatar, viewHolder.mUserIcon);
            } else {
                viewHolder.mUserIcon.setVisibility(View.GONE);
                viewHolder.mUserIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(mList.get(position).avatar, viewHolder.mUserIcon1);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a ranking row.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The header is counted as element 0 of mList, so an empty list yields no items at all,
        // not even the header.
        return mList.size();
    }


    /**
     * An inner class, so its listeners reach the adapter's groupBean and mContext directly.
     */
    class CircleHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        SimpleDraweeView mIvBg;
        @BindView(R.id.sv_avatar)
        SimpleDraweeView mSvAvatar;
        @BindView(R.id.tv_circle_name)
        TextView mTvCircleName;
        @BindView(R.id.ll_circle_name)
        AutoLinearLayout mLlCircleName;
        @BindView(R.id.tv_circle_num)
        TextView mTvCircleNum;
        @BindView(R.id.tv_circle_addr)
        TextView mTvCircleAddr;
        @BindView(R.id.step)
        StepringStatisticsView mStep;
        @BindView(R.id.sign)
        StepringStatisticsView mSign;
        @BindView(R.id.state)
        StepringStatisticsView mState;
        @BindView(R.id.tv_list_today)
        TextView mTvListToday;
        @BindView(R.id.al_no_rank)
        AutoLinearLayout mAlNoRank;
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
        @BindView(R.id.al_have_head)
        AutoLinearLayout mAlHaveHead;
        @BindView(R.id.user_namea)
        TextView mUserNamea;
        @BindView(R.id.user_nameb)
        TextView mUserNameb;
        @BindView(R.id.user_namec)
        TextView mUserNamec;
        @BindView(R.id.al_have_name)
        AutoLinearLayout mAlHaveName;
        @BindView(R.id.user_stepa)
        TextView mUserStepa;
        @BindView(R.id.user_stepb)
        TextView mUserStepb;
        @BindView(R.id.user_stepc)
        TextView mUserStepc;
        @BindView(R.id.al_have_step)
        AutoLinearLayout mAlHaveStep;
        @BindView(R.id.tv_self_rank)
        TextView mTvSelfRank;
        @BindView(R.id.ll_rank_number)
        AutoLinearLayout mLlRankNumber;
        @BindView(R.id.tv_rank_steps)
        TextView mTvRankSteps;
        @BindView(R.id.ll_have_more)
        LinearLayout mLlHaveMore;
        @BindView(R.id.iv_share)
        ImageView mIvShare;
        @BindView(R.id.iv_invite_friend)
        ImageView mIvInviteFriend;
        @BindView(R.id.al_member_number)
        AutoLinearLayout al_member_number;

        /**
         * Listeners are attached once per holder, after the views are bound; each reads groupBean
         * when clicked rather than when attached.
         */
        public CircleHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            al_member_number.setOnClickListener(new View.OnClickListener() {//成员列表
                @Override
                public void onClick(View v) {
                    // A member whose member_role is "0" opens the circle list screen with no
                    // extras; everyone else opens the member list for this circle's id.
                    if ("2".equals(groupBean.is_group_member) && "0".equals(groupBean.member_role)) {
                        JumperUtils.JumpTo(mContext, CircleListActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("circle_id", groupBean.groupid);
                        JumperUtils.JumpTo(mContext, MemberListActivity.class, bundle);
                    }
                }
            });
            mIvInviteFriend.setOnClickListener(new View.OnClickListener() {//邀请成员入圈
                @Override
                public void onClick(View v) {
                    // Opens the friend search for a result with request code 99, passing the group
                    // id and the invite-to-circle search source.
                    Bundle bundle = new Bundle();
                    bundle.putInt("AtyClazz", 7);
                    bundle.putString("groupid", groupBean.groupid);
                    bundle.putInt("SEARCH_FRIEND_FROM", ShareFriendSrchActivity.SEARCH_FRIEND_FROM_INVIT_FRIEND_JOIN_GROUP);
                    JumperUtils.JumpToForResult(mContext, ShareFriendsActivity2.class,99,bundle);
                }
            });
            mIvShare.setOnClickListener(new View.OnClickListener() {//分享
                @Override
                public void onClick(View v) {
                    // Sharing runs only when the bean carries share info; otherwise the click does
                    // nothing, and the transition override is applied only on the sharing path.
                    if (groupBean.strollCircleInfo != null) {
                        ShareUtil.shareFromCircle(mContext, groupBean.strollCircleInfo);
                        mContext.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                    }
                }
            });
            // The avatar and the name area both open the same circle info screen, keyed by
            // groupinfoid.
            mSvAvatar.setOnClickListener(new View.OnClickListener() {//好友圈信息
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupinfoid", groupBean.groupid);
                    JumperUtils.JumpTo(mContext, CircleInfoActivity.class, bundle);
                }
            });
            mLlCircleName.setOnClickListener(new View.OnClickListener() {//好友圈信息
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupinfoid", groupBean.groupid);
                    JumperUtils.JumpTo(mContext, CircleInfoActivity.class, bundle);
                }
            });
            mStep.setOnClickListener(new View.OnClickListener() {//好友圈的步数
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("grouprankid", groupBean.groupid);
                    JumperUtils.JumpTo(mContext, CircleRankActivity.class, bundle);
                }
            });
            mSign.setOnClickListener(new View.OnClickListener() {//好友圈的签到
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupsignid", groupBean.groupid);
                    JumperUtils.JumpTo(mContext, CircleSignActivity.class, bundle);
                }
            });
            mState.setOnClickListener(new View.OnClickListener() {//好友圈的今日动态
                @Override
                public void onClick(View v) {
                    // Loads the group's step records first and chooses the screen from the reply:
                    // a non-empty record list opens the trajectory map at index 0 with the list
                    // attached, while a missing or empty list opens the circle activity screen.
                    StringRequest.getInstance().getGroups(groupBean.groupid, 1).subscribe(new HttpSubscriber<StepResponse>(mContext) {
                        @Override
                        public void onNext(StepResponse stepResponse) {
                            // Any level of the nested reply may be null, so each one is checked
                            // before the size.
                            if (stepResponse.get_steprecordlist_response != null && stepResponse.get_steprecordlist_response.step_record_models != null && stepResponse.get_steprecordlist_response.step_record_models.step_record_model != null
                                    && stepResponse.get_steprecordlist_response.step_record_models.step_record_model.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                bundle.putInt("index", 0);
                                bundle.putString("groupstateid", groupBean.groupid);
                                // The list travels through the bundle as Serializable; the cast
                                // throws if the list's runtime type does not implement that
                                // interface.
                                bundle.putSerializable("list", (Serializable) stepResponse.get_steprecordlist_response.step_record_models.step_record_model);
                                JumperUtils.JumpTo(mContext, TrajectoryMapActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("groupstateid", groupBean.groupid);
                                JumperUtils.JumpTo(mContext, CircleStateActivity.class, bundle);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base error handling runs first, then a load-error toast is
                            // shown; no screen opens on failure.
                            super.onError(e);
                            ToastUtils.toastSingle(R.string.network_load_error);
                        }
                    });
                }
            });
            // Opens the same ranking screen as the step ring, but also passes the membership value
            // as memberrole.
            mTvListToday.setOnClickListener(new View.OnClickListener() {//好友圈的步数 今日榜
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("grouprankid", groupBean.groupid);
                    bundle.putString("memberrole", groupBean.is_group_member);
                    JumperUtils.JumpTo(mContext, CircleRankActivity.class, bundle);
                }
            });
        }
    }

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
        @BindView(R.id.al_item)
        AutoLinearLayout mAlItem;
        @BindView(R.id.tv_divider)
        TextView mTvDivider;
        @BindView(R.id.al_all)
        AutoLinearLayout mAlAll;


        /**
         * Binds the eight row views only; the row's click listener is set on each bind in
         * onBindViewHolder because it depends on the position.
         */
        public CircleNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
