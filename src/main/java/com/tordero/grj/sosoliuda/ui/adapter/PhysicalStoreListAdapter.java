/*
 * Binds a ranked list of users into rows that show a rank badge, avatar, name, step count, a
 * praise toggle and up to three avatars of users who gave rewards. The adapter runs in two modes,
 * switched by setReward. In reward mode, tapping a row toggles its selection, which is recorded as
 * position tokens in a shared StringBuilder and mirrored into the app cache under "ALLLIST". In
 * the other mode, tapping opens a private chat or a profile screen. Praise taps call the remote
 * givePraise or givePraiseCancel request, and on success they update both the bound row and the
 * list model.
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
import com.tordero.grj.sosoliuda.model.bean.FriendRankListResponse;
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

import org.simple.eventbus.EventBus;

/**
 * The list passed in is held by reference, and the praise callbacks and selection taps write
 * straight back into its elements (givepraiseuserscount, cangivepraise, praiseid, isSelect).
 */
public class PhysicalStoreListAdapter extends RecyclerView.Adapter<PhysicalStoreListAdapter.RankDayHolder> {

    private Activity mContext;
    private List<FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean> mDayList;
    /**
     * Selects the row behaviour: when true, rows are selectable for reward; when false, rows open
     * chat or profile and selections are wiped on every bind.
     */
    private boolean isReward;
    /**
     * Selected row positions, each written as the position followed by "s", so selecting rows 0
     * and then 3 gives "0s3s". It is created lazily in reward mode and replaced with an empty
     * builder on each non-reward bind.
     */
    private StringBuilder sb;
    public String request_type;
    /**
     * Sent with every givePraise call and as "ranklist_id" to PlayRecordActivity; the constructor
     * never sets it, so it stays null until assigned through this public field.
     */
    public String request_id;
    /**
     * Only setReward assigns this, so it is null right after construction and the "0" and "3"
     * checks in binding fail until then.
     */
    private String itemType;
    /**
     * Used only as the leading segment of the EventBus message posted after a praise or a cancel.
     */
    private int mpostion;
    /**
     * Chooses whether the praise row or the renqi row is shown in non-reward mode, unless itemType
     * is "3".
     */
    private boolean isPraise;

    /**
     * Stores the initial mode flags; itemType is left unset here and only setReward supplies it.
     */
    public PhysicalStoreListAdapter(Activity context, List<FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean> dayList, boolean isReward, String request_type, int mpostion, boolean isPraise) {
        mContext = context;
        mDayList = dayList;
        this.isReward = isReward;
        this.request_type = request_type;
        this.mpostion = mpostion;
        this.isPraise = isPraise;
    }

    /**
     * The new mode takes effect when notifyDataSetChanged rebinds the rows; switching to
     * non-reward makes that rebind clear all selections and the cached "ALLLIST".
     */
    public void setReward(boolean isReward, String itemType, boolean isPraise) {
        this.itemType = itemType;
        this.isReward = isReward;
        this.isPraise = isPraise;
        notifyDataSetChanged();
    }

    @Override
    public RankDayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_total_layout, parent, false);
        return new RankDayHolder(view);
    }

    @Override
    public void onBindViewHolder(final RankDayHolder holder, final int position) {
        // The reward-giver strip is shown only when the count is positive, and giverewardusers
        // must then be non-null. Each of the three slots is filled only if the list is long
        // enough. For example, a count of 5 with two givers fills slots one and two, hides slot
        // three and shows "5".
        if (mDayList.get(position).giverewarduserscount > 0) {
            holder.al_dashang.setVisibility(View.VISIBLE);
            List<FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean.Giverewardusers.Giverewarduser> list = mDayList.get(position).giverewardusers.giverewarduser;
            if (list.size() > 0) {
                FrescoUtils.loadImage(list.get(0).avatar, holder.circle_one);
                holder.ll_circle_one.setVisibility(View.VISIBLE);
                setSex(holder.ll_circle_one, list.get(0).sex);
            } else {
                holder.ll_circle_one.setVisibility(View.GONE);
            }
            if (list.size() > 1) {

                FrescoUtils.loadImage(list.get(1).avatar, holder.circle_two);
                holder.ll_circle_two.setVisibility(View.VISIBLE);
                setSex(holder.ll_circle_two, list.get(1).sex);
            } else {
                holder.ll_circle_two.setVisibility(View.GONE);
            }
            if (list.size() > 2) {

                FrescoUtils.loadImage(list.get(2).avatar, holder.circle_three);
                holder.ll_circle_three.setVisibility(View.VISIBLE);
                setSex(holder.ll_circle_three, list.get(2).sex);
            } else {
                holder.ll_circle_three.setVisibility(View.GONE);
            }

            holder.tv_num_dashang.setText(mDayList.get(position).giverewarduserscount + "");
        } else {
            holder.al_dashang.setVisibility(View.GONE);
        }

        // Both labels show the praise count; tv_renqi has no separate source.
        holder.tv_dianzan.setText(mDayList.get(position).givepraiseuserscount + "");
        holder.tv_renqi.setText(mDayList.get(position).givepraiseuserscount + "");
        // cangivepraise true means this user has not praised yet, so the icon_zh icon and grey
        // text are shown; false shows icon_zq with the other text colour.
        if (mDayList.get(position).cangivepraise) {
            holder.iv_dianzan.setImageResource(R.drawable.icon_zh);
            holder.tv_dianzan.setText(mDayList.get(position).givepraiseuserscount + "");
            holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        } else {
            holder.iv_dianzan.setImageResource(R.drawable.icon_zq);
            holder.tv_dianzan.setText(mDayList.get(position).givepraiseuserscount + "");
            holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }

        // The listener captures the bind-time position, and isFastClick drops repeated taps so
        // that two requests are not fired back to back.
        holder.ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToastUtils.isFastClick()) {
                    if (mDayList.get(position).cangivepraise) {
                        // On success the model is marked as praised and the returned praiseid is
                        // kept, because a later cancel sends exactly that id.
                        StringRequest.getInstance().givePraise(mDayList.get(position).userid, request_type, request_id)
                                .subscribe(new HttpSubscriber<DashangResponse>() {
                                    @Override
                                    public void onNext(DashangResponse dashangResponse) {

                                        if (dashangResponse.give_praise_response.givepraiseresult) {

                                            // By the time the response arrives, the holder may
                                            // have been recycled for another row. Views are
                                            // touched only if it still shows this position, but
                                            // the model is always updated so a later rebind is
                                            // correct.
                                            if (holder.getAdapterPosition() == position) {
                                                holder.iv_dianzan.setImageResource(R.drawable.icon_zq);
                                                // The new count is derived from the displayed text,
                                                // so "7" becomes "8"; this assumes the label holds a
                                                // plain integer, as set during binding.
                                                int dianzan = Integer.valueOf(holder.tv_dianzan.getText().toString());
                                                holder.tv_dianzan.setText((dianzan + 1) + "");
                                                holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                            }
                                            mDayList.get(position).givepraiseuserscount = mDayList.get(position).givepraiseuserscount + 1;
                                            mDayList.get(position).cangivepraise = false;
                                            mDayList.get(position).praiseid = dashangResponse.give_praise_response.praiseid;
                                            if ("0".equals(itemType)) {
                                                // The message has the shape
                                                // mpostion_1_userid_praiseid, tagged
                                                // "FriendCircleFragment2"; for example mpostion 2,
                                                // userid "u9" and praiseid 40 give "2_1_u9_40".
                                                EventBus.getDefault().post(mpostion + "_1_" + mDayList.get(position).userid + "_" + mDayList.get(position).praiseid, "FriendCircleFragment2");
                                            }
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
                        // Cancelling needs the praiseid stored by an earlier successful praise or
                        // by the server data.
                        StringRequest.getInstance().givePraiseCancel(mDayList.get(position).praiseid + "")
                                .subscribe(new HttpSubscriber<UserResponse>() {
                                    @Override
                                    public void onNext(UserResponse dashangResponse) {
                                        // A missing bool_result_response counts as a failure and
                                        // shows the toast instead of throwing.
                                        if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {

                                            if (holder.getAdapterPosition() == position) {
                                                holder.iv_dianzan.setImageResource(R.drawable.icon_zh);
                                                int dianzan = Integer.valueOf(holder.tv_dianzan.getText().toString());
                                                holder.tv_dianzan.setText((dianzan - 1) + "");
                                                holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                                            }
                                            // The count is decremented, cangivepraise is restored
                                            // and praiseid is reset, so the next tap goes back to
                                            // the givePraise path.
                                            mDayList.get(position).givepraiseuserscount = mDayList.get(position).givepraiseuserscount - 1;
                                            mDayList.get(position).cangivepraise = true;
                                            mDayList.get(position).praiseid = 0;
                                            if ("0".equals(itemType)) {
                                                // praiseid was zeroed just above, so a cancel
                                                // message always ends in "_0", with 2 as the action
                                                // segment.
                                                EventBus.getDefault().post(mpostion + "_2_" + mDayList.get(position).userid + "_" + mDayList.get(position).praiseid, "FriendCircleFragment2");
                                            }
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

            }
        });
        // The current user's id is read from the app cache; own rows are recognised by comparing
        // against it.
        String myId = SosoliudaApp.getACache().getAsString("user_id");


        // In reward mode your own row shows tv_self and hides every action. It is made
        // non-clickable, so the selection listener below is not attached for it.
        if (isReward) {
            if (sb == null) {
                sb = new StringBuilder();
            }

            // userid must be non-null here, because equals is called on it.
            if (mDayList.get(position).userid.equals(myId)) {
                holder.tv_self.setVisibility(View.VISIBLE);
                holder.ll_dashang_icon.setVisibility(View.GONE);
                holder.ll_dianzan.setVisibility(View.GONE);
                holder.ll_renqi.setVisibility(View.GONE);
                holder.al_dashang_detail.setClickable(false);
            } else {
                holder.tv_self.setVisibility(View.GONE);
                holder.ll_dashang_icon.setVisibility(View.VISIBLE);
                holder.ll_dianzan.setVisibility(View.GONE);
                holder.ll_renqi.setVisibility(View.GONE);
                holder.al_dashang_detail.setClickable(true);
            }
        } else {
            // Every non-reward bind clears isSelect on the whole list and drops "ALLLIST" from the
            // cache, so no selection survives leaving reward mode.
            sb = new StringBuilder();
            for (int i = 0; i < mDayList.size(); i++) {
                mDayList.get(i).isSelect = false;
            }
            SosoliudaApp.getACache().remove("ALLLIST");
            holder.al_dashang_detail.setClickable(true);
            holder.ll_dashang_icon.setVisibility(View.GONE);
            // Type "3" hides both the praise row and the renqi row; otherwise isPraise decides
            // which of the two is visible.
            if ("3".equals(itemType)) {
                holder.ll_dianzan.setVisibility(View.GONE);
                holder.ll_renqi.setVisibility(View.GONE);
            } else {
                if (isPraise) {
                    holder.ll_dianzan.setVisibility(View.VISIBLE);
                    holder.ll_renqi.setVisibility(View.GONE);
                } else {
                    holder.ll_dianzan.setVisibility(View.GONE);
                    holder.ll_renqi.setVisibility(View.VISIBLE);
                }
            }

            holder.tv_self.setVisibility(View.GONE);
            holder.iv_is_dashang.setVisibility(View.GONE);
            holder.iv_no_dashang.setVisibility(View.VISIBLE);
        }

        // Restores the check mark from the model, so a recycled holder does not keep the previous
        // row's selected state.
        if (isReward) {
            if (mDayList.get(position).isSelect) {
                holder.iv_is_dashang.setVisibility(View.VISIBLE);
                holder.iv_no_dashang.setVisibility(View.GONE);
            } else {
                holder.iv_is_dashang.setVisibility(View.GONE);
                holder.iv_no_dashang.setVisibility(View.VISIBLE);
            }
        }

        // The listener is attached only for clickable rows, which in reward mode excludes your own
        // row.
        if (holder.al_dashang_detail.isClickable()) {
            holder.al_dashang_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ToastUtils.isFastClick()) {
                        if (isReward) {
                            // A deselect removes this position's token through deleteTag, and a
                            // select appends it. The whole token string is then written back to
                            // the cache, so "ALLLIST" always mirrors sb.
                            if (mDayList.get(position).isSelect) {
                                deleteTag(position + "");
                                mDayList.get(position).isSelect = false;

                                holder.iv_is_dashang.setVisibility(View.GONE);
                                holder.iv_no_dashang.setVisibility(View.VISIBLE);
                            } else {
                                sb.append(position + "s");
                                mDayList.get(position).isSelect = true;

                                holder.iv_is_dashang.setVisibility(View.VISIBLE);
                                holder.iv_no_dashang.setVisibility(View.GONE);
                            }

                            SosoliudaApp.getACache().put("ALLLIST", sb.toString());
                        } else {
                            // A friend who is not yourself opens a private chat; anyone else,
                            // including yourself, opens OtherUserInfoActivity with "user_id".
                            if (mDayList.get(position).isfriend && !mDayList.get(position).userid.equals(SosoliudaApp.getACache().getAsString("user_id"))) {

                                RongIMManager.getInstance().startPrivateChat(mContext, mDayList.get(position).userid, mDayList.get(position).realname, mDayList.get(position).avatar);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", mDayList.get(position).userid);
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                            }
                        }

                    }

                }
            });
        }


        // Positions 0 to 2 get the three badge images, and every later row shows its top field as
        // text instead.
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
            holder.sNum.setText(mDayList.get(position).top);

        }

        // An empty avatar always falls back to the local default image in the male view. The
        // female view is used only when sex matches the literal checked here.
        if (TextUtils.isEmpty(mDayList.get(position).avatar)) {
            holder.mSvFemale.setVisibility(View.GONE);
            holder.mSvMale.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.wd_n, holder.mSvMale);
        } else {
            if ("女".equals(mDayList.get(position).sex)) {
                holder.mSvFemale.setVisibility(View.VISIBLE);
                holder.mSvMale.setVisibility(View.GONE);
                FrescoUtils.loadImage(mDayList.get(position).avatar, holder.mSvFemale);
            } else {
                holder.mSvFemale.setVisibility(View.GONE);
                holder.mSvMale.setVisibility(View.VISIBLE);

                FrescoUtils.loadImage(mDayList.get(position).avatar, holder.mSvMale);
            }
        }
        // Opens PlayRecordActivity for this row's user, passing the ranklist id, reward_type "1"
        // and the current itemType as ranklist_type.
        holder.al_dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TargetUserId", mDayList.get(position).userid);
                bundle.putString("ranklist_id", request_id);
                bundle.putString("reward_type", "1");
                bundle.putString("ranklist_type", itemType);
                JumperUtils.JumpTo(mContext, PlayRecordActivity.class, bundle);
            }
        });
        String realname = mDayList.get(position).realname;
        String mobile = mDayList.get(position).mobile;
        // The display name is chosen by StringUtils.getNickName from the mobile and realname
        // fields.
        holder.sName.setText(StringUtils.getNickName(mobile, realname));
        holder.sSteps.setText(StringUtils.getSteps(mDayList.get(position).stepcount));

    }

    /**
     * Gives a reward-giver slot the female background when sex matches the literal and the male
     * background otherwise, including when sex is null.
     */
    public void setSex(View view, String sex) {
        if ("女".equals(sex)) {
            view.setBackgroundResource(R.drawable.bg_head_female);
        } else {
            view.setBackgroundResource(R.drawable.bg_head_male);
        }
    }

    /**
     * Rebuilds sb without the given position. For example, "0s3s5s" with pos "3" splits into 0, 3,
     * 5 and becomes "0s5s". Empty tokens are skipped, and an empty sb is left as it is.
     */
    private void deleteTag(String pos) {
        if (!TextUtils.isEmpty(sb.toString())) {
            String[] split = sb.toString().split("s");
            sb = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                if (!pos.equals(split[i])) {
                    if (!split[i].equals("")) {
                        sb.append(split[i] + "s");
                    }
                }
            }
        }
    }

    /**
     * The count comes straight from the shared list, so mDayList must be non-null.
     */
    @Override
    public int getItemCount() {
        return mDayList.size();
    }

    /**
     * Looks up each row view once per holder so that binding only sets values.
     */
    class RankDayHolder extends RecyclerView.ViewHolder {
        TextView sNum;
        TextView sName;
        TextView sSteps;
        TextView tv_dianzan;
        TextView tv_renqi;
        TextView tv_num_dashang;
        TextView tv_self;

        ImageView iv_day_rank;
        ImageView iv_dianzan;
        ImageView iv_is_dashang;
        ImageView iv_no_dashang;
        LinearLayout mLinearLayout;
        LinearLayout ll_dianzan;
        LinearLayout ll_dashang_icon;
        LinearLayout ll_renqi;
        LinearLayout al_dashang_detail;

        SimpleDraweeView mSvFemale;
        SimpleDraweeView mSvMale;
        AutoLinearLayout al_dashang;
        LinearLayout ll_circle_one;
        LinearLayout ll_circle_two;
        LinearLayout ll_circle_three;

        SimpleDraweeView circle_one;
        SimpleDraweeView circle_two;
        SimpleDraweeView circle_three;

        public RankDayHolder(View itemView) {
            super(itemView);
            al_dashang_detail = (LinearLayout) itemView.findViewById(R.id.al_dashang_detail);
            al_dashang = (AutoLinearLayout) itemView.findViewById(R.id.al_dashang);
            sNum = (TextView) itemView.findViewById(R.id.number_top);
            sName = (TextView) itemView.findViewById(R.id.user_name);
            tv_self = (TextView) itemView.findViewById(R.id.tv_self);
            tv_num_dashang = (TextView) itemView.findViewById(R.id.tv_num_dashang);
            sSteps = (TextView) itemView.findViewById(R.id.step_number);
            tv_dianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            tv_renqi = (TextView) itemView.findViewById(R.id.tv_renqi);
            iv_day_rank = (ImageView) itemView.findViewById(R.id.iv_day_rank);
            iv_dianzan = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            iv_is_dashang = (ImageView) itemView.findViewById(R.id.iv_is_dashang);
            iv_no_dashang = (ImageView) itemView.findViewById(R.id.iv_no_dashang);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.pl_dashang);
            ll_dianzan = (LinearLayout) itemView.findViewById(R.id.ll_dianzan);
            ll_dashang_icon = (LinearLayout) itemView.findViewById(R.id.ll_dashang_icon);
            ll_renqi = (LinearLayout) itemView.findViewById(R.id.ll_renqi);
            // user_icon is bound as the female avatar view and user_icon1 as the male one; binding
            // keeps exactly one of them visible.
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
