/*
 * Binds a list of SingleBean ranking rows into RecyclerView items, each showing a rank badge or
 * number, an avatar, a name, a step count, up to three giver avatars and a praise count. Binding
 * runs in one of two modes set by isChecked. In selection mode, tapping a row toggles its isSelect
 * flag and records its position in the shared StringBuilder sb, which is copied into the app cache
 * under "TOTALLIST". Otherwise, tapping a row opens a private chat or the user's profile. Praise
 * taps call StringRequest and, on success, update the row's bean and, if the holder still shows
 * that row, its views; the current user's id comes from the app cache key "user_id".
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

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DashangResponse;
import com.tordero.grj.sosoliuda.model.bean.GiveRewardUserBean;
import com.tordero.grj.sosoliuda.model.bean.SingleBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.PlayRecordActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 好友排行
 */

public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.SingleViewHolder> {
    /**
     * Activity used to inflate rows and as the starting context for the chat, profile and record
     * screens.
     */
    private Activity mContext;
    private List<SingleBean> mSingleBeenList;
    /**
     * Selected row positions, each followed by "s": selecting rows 0 and 3 gives "0s3s". It is
     * created lazily in selection mode and replaced by an empty builder on every bind in normal
     * mode.
     */
    private StringBuilder sb;
    private boolean isReward;
    private String topDate;
    /**
     * Switches every row between selection mode (true) and normal chat/praise mode (false); only
     * the constructors set it.
     */
    private boolean isChecked;
    private int site;
    private String ranklistid;//赏金和点赞必传参数

    /**
     * Leaves site at 0 and ranklistid null, so praise requests and the reward screen bundle then
     * carry a null rank list id.
     */
    public SingleAdapter(Activity context, List<SingleBean> singleBeenList, String topDate, boolean isChecked) {
        this.mContext = context;
        this.mSingleBeenList = singleBeenList;
        this.topDate = topDate;
        this.isChecked = isChecked;
    }

    /**
     * Also takes the rank list id that praise requests and the reward screen bundle pass along.
     */
    public SingleAdapter(Activity context, List<SingleBean> singleBeenList, int site, String topDate, boolean isChecked, String ranklistid) {
        this.mContext = context;
        this.mSingleBeenList = singleBeenList;
        this.topDate = topDate;
        this.site = site;
        this.isChecked = isChecked;
        this.ranklistid = ranklistid;
    }

    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_total_layout, parent, false));
    }

    /**
     * Stores the flag and rebinds every row through notifyDataSetChanged.
     */
    public void setReward(boolean isReward) {
        this.isReward = isReward;
        notifyDataSetChanged();
    }

    /**
     * The string "女" selects the female frame and any other value selects the male frame; a null
     * sex throws NullPointerException at equals.
     */
    public void setSex(View view, String sex) {
        if (sex.equals("女")) {
            view.setBackgroundResource(R.drawable.bg_head_female);
        } else {
            view.setBackgroundResource(R.drawable.bg_head_male);
        }
    }

    @Override
    public void onBindViewHolder(final SingleViewHolder holder, final int position) {

        // Up to three givers are shown, and each slot is visible only when the list has that many
        // entries. With two givers, slots one and two load their avatars and frames and slot three
        // is hidden. A null or empty list hides the whole al_dashang block.
        final List<GiveRewardUserBean> giveRewardUserBeen = mSingleBeenList.get(position).mGiveRewardUserBeen;
        if (giveRewardUserBeen != null && giveRewardUserBeen.size() > 0) {
            holder.al_dashang.setVisibility(View.VISIBLE);
            if (giveRewardUserBeen.size() >= 1) {
                FrescoUtils.loadImage(giveRewardUserBeen.get(0).avatar, holder.circle_one);
                holder.ll_circle_one.setVisibility(View.VISIBLE);
                setSex(holder.ll_circle_one, giveRewardUserBeen.get(0).sex);
            } else {
                holder.ll_circle_one.setVisibility(View.GONE);
            }
            if (giveRewardUserBeen.size() >= 2) {
                FrescoUtils.loadImage(giveRewardUserBeen.get(1).avatar, holder.circle_two);
                holder.ll_circle_two.setVisibility(View.VISIBLE);
                setSex(holder.ll_circle_two, giveRewardUserBeen.get(1).sex);
            } else {
                holder.ll_circle_two.setVisibility(View.GONE);
            }
            if (giveRewardUserBeen.size() >= 3) {
                FrescoUtils.loadImage(giveRewardUserBeen.get(2).avatar, holder.circle_three);
                holder.ll_circle_three.setVisibility(View.VISIBLE);
                setSex(holder.ll_circle_three, giveRewardUserBeen.get(2).sex);
            } else {
                holder.ll_circle_three.setVisibility(View.GONE);
            }
        } else {
            holder.al_dashang.setVisibility(View.GONE);
        }

        // Read from the app cache on each bind and compared with the row's friend id, so the
        // user's own row can be treated differently below.
        final String myId = SosoliudaApp.getACache().getAsString("user_id");
        if (mSingleBeenList.get(position).getFriendId().equals(myId)) {//自己不能给自己打赏
            holder.al_dashang_detail.setClickable(false);
        } else {
            holder.al_dashang_detail.setClickable(true);
        }

        // In selection mode the user's own row shows tv_self and hides the reward icon, while
        // other rows show the reward icon; the praise block is hidden in both cases.
        if (isChecked) {
            if (sb == null) {
                sb = new StringBuilder();
            }

            if (mSingleBeenList.get(position).getFriendId().equals(myId)) {

                holder.tv_self.setVisibility(View.VISIBLE);
                holder.ll_dashang_icon.setVisibility(View.GONE);
                holder.ll_dianzan.setVisibility(View.GONE);
                holder.al_dashang_detail.setClickable(false);
            } else {

                holder.tv_self.setVisibility(View.GONE);
                holder.ll_dashang_icon.setVisibility(View.VISIBLE);
                holder.ll_dianzan.setVisibility(View.GONE);
                holder.al_dashang_detail.setClickable(true);
            }

        } else {
            // In normal mode each bind starts a fresh selection buffer and removes the cached
            // "TOTALLIST" value. It then shows the praise block and the unselected icon.
            sb = new StringBuilder();
            SosoliudaApp.getACache().remove("TOTALLIST");
            holder.ll_dashang_icon.setVisibility(View.GONE);
            holder.ll_dianzan.setVisibility(View.VISIBLE);
            holder.iv_is_dashang.setVisibility(View.GONE);
            holder.tv_self.setVisibility(View.GONE);
            holder.iv_no_dashang.setVisibility(View.VISIBLE);

        }
        // Restores the selected or unselected icon from the bean, because a recycled holder may
        // still show another row's state.
        if (isChecked) {
            if (mSingleBeenList.get(position).isSelect) {
                holder.iv_is_dashang.setVisibility(View.VISIBLE);
                holder.iv_no_dashang.setVisibility(View.GONE);
            } else {
                holder.iv_is_dashang.setVisibility(View.GONE);
                holder.iv_no_dashang.setVisibility(View.VISIBLE);
            }
        }
        //item点击事件
        if (holder.al_dashang_detail.isClickable()) {
            holder.al_dashang_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap that ToastUtils.isFastClick reports as a fast repeat is ignored.
                    if (ToastUtils.isFastClick()) {
                        return;
                    }
                    // Any exception thrown in the handler is printed and not rethrown.
                    try {
                        if (isChecked) {
                            //用户选择你的时候根据选中与否进行数据处理
                            if (mSingleBeenList.get(position).isSelect) {
                                // To deselect, this position's token is removed from sb and the
                                // icons are flipped back; for position 4, "0s4s" becomes "0s".
                                deleteTag(position + "");
                                mSingleBeenList.get(position).isSelect = false;
                                holder.iv_is_dashang.setVisibility(View.GONE);
                                holder.iv_no_dashang.setVisibility(View.VISIBLE);
                            } else {
                                // To select, the position plus "s" is appended; position 4 adds
                                // "4s".
                                sb.append(position + "s");
                                mSingleBeenList.get(position).isSelect = true;
                                holder.iv_is_dashang.setVisibility(View.VISIBLE);
                                holder.iv_no_dashang.setVisibility(View.GONE);
                            }

                            // After each toggle the whole current selection string is written to
                            // the cache, so other readers of "TOTALLIST" see the latest choice.
                            SosoliudaApp.getACache().put("TOTALLIST", sb.toString());
                        } else {
                            // 点击进去聊天
                            if (mSingleBeenList.get(position).isfriend) {
                                // Friends open a private chat using their id, name and avatar
                                // path; other users open OtherUserInfoActivity with the id under
                                // "user_id".
                                RongIMManager.getInstance().startPrivateChat(mContext, mSingleBeenList.get(position).getFriendId(),
                                        mSingleBeenList.get(position).getsName(), mSingleBeenList.get(position).getsHeadPath());

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", mSingleBeenList.get(position).getFriendId());
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // When cangivepraise is true the user can still praise, shown as icon_zh with colour
        // ca3a3a3; when false, icon_zq with colour cfd621e.
        if (mSingleBeenList.get(position).cangivepraise) {

            holder.iv_dianzan.setImageResource(R.drawable.icon_zh);
            holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        } else {
            holder.iv_dianzan.setImageResource(R.drawable.icon_zq);
            holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }
        holder.tv_num_dashang.setText(mSingleBeenList.get(position).giverewarduserscount + "");
        holder.tv_dianzan.setText(mSingleBeenList.get(position).givepraiseuserscount + "");
        holder.ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToastUtils.isFastClick()) {
                    return;
                }
                // Tapping toggles the praise: if praise is allowed, givePraise is sent; otherwise
                // the saved praiseid is used to cancel.
                if (mSingleBeenList.get(position).cangivepraise) {
                    StringRequest.getInstance().givePraise(mSingleBeenList.get(position).getFriendId(), "0", ranklistid).subscribe(new HttpSubscriber<DashangResponse>() {
                        @Override
                        public void onNext(DashangResponse dashangResponse) {
                            if (dashangResponse.give_praise_response.givepraiseresult) {
                                // The holder may be recycled for another row before the response
                                // arrives, so the views change only if it still shows this
                                // position. The bean is updated either way, and the next bind
                                // reads it.
                                if (holder.getAdapterPosition() == position) {
                                    holder.iv_dianzan.setImageResource(R.drawable.icon_zq);
                                    // Counts up from the number on screen, so "7" becomes "8"; a
                                    // label that is not a plain integer throws
                                    // NumberFormatException.
                                    int dianzan = Integer.valueOf(holder.tv_dianzan.getText().toString());
                                    holder.tv_dianzan.setText(dianzan + 1 + "");
                                    holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                }
                                mSingleBeenList.get(position).givepraiseuserscount++;
                                mSingleBeenList.get(position).cangivepraise = false;
                                // Keeps the server's praise id so that a later tap can cancel this
                                // praise.
                                mSingleBeenList.get(position).praiseid = dashangResponse.give_praise_response.praiseid;
                            } else {
                                ToastUtils.toastSingle("点赞失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.toastSingle("点赞失败");
                        }
                    });
                } else {

                    // Cancels using the praise id saved by the earlier successful praise.
                    StringRequest.getInstance().givePraiseCancel(mSingleBeenList.get(position).praiseid + "").subscribe(new HttpSubscriber<UserResponse>() {
                        @Override
                        public void onNext(UserResponse dashangResponse) {
                            // Success needs a non-null bool_result_response whose bool_result is
                            // true; any other response shows a failure toast.
                            if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                if (holder.getAdapterPosition() == position) {
                                    holder.iv_dianzan.setImageResource(R.drawable.icon_zh);
                                    int dianzan = Integer.valueOf(holder.tv_dianzan.getText().toString());
                                    holder.tv_dianzan.setText(dianzan - 1 + "");
                                    holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                                }
                                mSingleBeenList.get(position).givepraiseuserscount--;
                                mSingleBeenList.get(position).cangivepraise = true;
                                // Clears praiseid to 0 once the cancel succeeds, and cangivepraise
                                // is true again.
                                mSingleBeenList.get(position).praiseid = 0;
                            } else {
                                ToastUtils.toastSingle("取消点赞失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.toastSingle("取消点赞失败");
                        }
                    });
                }
            }
        });
        // Opens PlayRecordActivity with the row's user id, the rank list id, a fixed reward_type
        // of "1" and a fixed ranklist_type of "0".
        holder.al_dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TargetUserId", mSingleBeenList.get(position).getFriendId());
                bundle.putString("ranklist_id", ranklistid);
                bundle.putString("reward_type", "1");
                bundle.putString("ranklist_type", "0");
                JumperUtils.JumpTo(mContext, PlayRecordActivity.class, bundle);
            }
        });

        // Positions 0, 1 and 2 show badge images a, b and c in place of the number text; later
        // rows show getsNum.
        if (position == 0) {
            holder.sNum.setVisibility(View.GONE);
            holder.iv_day_rank.setVisibility(View.VISIBLE);
            holder.iv_day_rank.setImageResource(R.drawable.hy_badge_a);
        } else if (position == 1) {
            holder.sNum.setVisibility(View.GONE);
            holder.iv_day_rank.setVisibility(View.VISIBLE);
            holder.iv_day_rank.setImageResource(R.drawable.hy_badge_b);
        } else if (position == 2) {
            holder.sNum.setVisibility(View.GONE);
            holder.iv_day_rank.setVisibility(View.VISIBLE);
            holder.iv_day_rank.setImageResource(R.drawable.hy_badge_c);
        } else {
            holder.sNum.setVisibility(View.VISIBLE);
            holder.iv_day_rank.setVisibility(View.GONE);
            holder.sNum.setText(mSingleBeenList.get(position).getsNum());
        }

        // An empty avatar path shows the default wd_n image in the female view. Otherwise the sex
        // chooses which view loads the path: "女" uses the female view and any other value the male
        // view.
        String path = mSingleBeenList.get(position).getsHeadPath();
        if (TextUtils.isEmpty(path)) {
            holder.mSvFemale.setVisibility(View.VISIBLE);
            holder.mSvMale.setVisibility(View.GONE);
            holder.mSvFemale.setImageResource(R.drawable.wd_n);
        } else {
            if (mSingleBeenList.get(position).getSex().equals("女")) {
                holder.mSvFemale.setVisibility(View.VISIBLE);
                holder.mSvMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(path, holder.mSvFemale);
            } else {
                holder.mSvFemale.setVisibility(View.GONE);
                holder.mSvMale.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(path, holder.mSvMale);
            }

        }

        // The displayed name comes from StringUtils.getNickName, given both the mobile number and
        // the name.
        holder.sName.setText(StringUtils.getNickName(mSingleBeenList.get(position).getMobile(),
                mSingleBeenList.get(position).getsName()));

        String steps = StringUtils.getSteps(mSingleBeenList.get(position).getsSteps());
        holder.sSteps.setText(steps);

    }

    //删除选中的标签
    private void deleteTag(String pos) {

        // Rebuilds sb without the given position token and without empty pieces; "2s5s" with pos
        // "5" becomes "2s". Tokens are compared whole, so removing "1" leaves "11s" in place. An
        // empty sb is left unchanged.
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

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which the adapter holds by reference and does
        // not copy.
        return mSingleBeenList.size();
    }

    /**
     * Looks up every row view once per inflated item so that binding does not search the view tree
     * again; user_icon backs mSvFemale and user_icon1 backs mSvMale.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout al_dashang;
        LinearLayout al_dashang_detail;
        TextView sNum, sName, sSteps, tv_dianzan, tv_num_dashang, tv_self;
        ImageView iv_day_rank, iv_dianzan, iv_is_dashang, iv_no_dashang;
        LinearLayout mLinearLayout, ll_dianzan, ll_dashang_icon;
        SimpleDraweeView mSvFemale, mSvMale;
        LinearLayout ll_circle_one, ll_circle_two, ll_circle_three;
        SimpleDraweeView circle_one, circle_two, circle_three;

        public SingleViewHolder(View itemView) {
            super(itemView);
            al_dashang_detail = (LinearLayout) itemView.findViewById(R.id.al_dashang_detail);
            al_dashang = (AutoLinearLayout) itemView.findViewById(R.id.al_dashang);
            sNum = (TextView) itemView.findViewById(R.id.number_top);
            sName = (TextView) itemView.findViewById(R.id.user_name);
            tv_self = (TextView) itemView.findViewById(R.id.tv_self);
            tv_num_dashang = (TextView) itemView.findViewById(R.id.tv_num_dashang);
            sSteps = (TextView) itemView.findViewById(R.id.step_number);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            iv_day_rank = (ImageView) itemView.findViewById(R.id.iv_day_rank);
            iv_dianzan = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            iv_is_dashang = (ImageView) itemView.findViewById(R.id.iv_is_dashang);
            iv_no_dashang = (ImageView) itemView.findViewById(R.id.iv_no_dashang);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.pl_dashang);
            ll_dianzan = (LinearLayout) itemView.findViewById(R.id.ll_dianzan);
            ll_dashang_icon = (LinearLayout) itemView.findViewById(R.id.ll_dashang_icon);
            mSvFemale = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
            mSvMale = (SimpleDraweeView) itemView.findViewById(R.id.user_icon1);
            ll_circle_one = (LinearLayout) itemView.findViewById(R.id.ll_circle_one);
            ll_circle_two = (LinearLayout) itemView.findViewById(R.id.ll_circle_two);
            ll_circle_three = (LinearLayout) itemView.findViewById(R.id.ll_circle_three);
            circle_one = (SimpleDraweeView) itemView.findViewById(R.id.circle_one);
            circle_two = (SimpleDraweeView) itemView.findViewById(R.id.circle_two);
            circle_three = (SimpleDraweeView) itemView.findViewById(R.id.circle_three);
        }
    }
}
