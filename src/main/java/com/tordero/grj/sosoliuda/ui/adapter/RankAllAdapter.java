/*
 * Renders a ranking list in a RecyclerView, one row per ranked user, showing rank badge or number,
 * avatar, name, step count, up to three reward-giver avatars and a like or popularity counter.
 * Each bind reads the shared row model and the adapter's mode flags (isReward, itemType,
 * isPraise), so calling setReward switches every visible row between reward-selection mode and
 * normal mode. Like and unlike taps call StringRequest, then update the row model and, when
 * itemType is "0", post an EventBus string tagged "FriendCircleFragment2". In reward mode, row
 * taps toggle selection flags and keep a position string cached under "ALLLIST". Outside reward
 * mode, any bind clears that selection.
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
 * Adapter that both displays the rows and mutates their model objects in place: praise counts,
 * praise ids and selection flags all live on the list items.
 */
public class RankAllAdapter extends RecyclerView.Adapter<RankAllAdapter.RankDayHolder> {
    /**
     * The caller's list, held by reference, so in-place edits here are visible to whoever passed
     * it in.
     */
    private List<FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean> mDayList;
    /**
     * Selected positions, each followed by "s", e.g. rows 0 and 4 selected gives "0s4s". Lazily
     * created in reward mode and replaced by deleteTag and by every normal-mode bind.
     */
    private StringBuilder sb;
    /**
     * Not set by the constructor, so it stays null until setReward. "0" enables the EventBus posts
     * after like or unlike, and "3" hides both the like and the popularity areas.
     */
    private String itemType;
    private boolean isReward;
    /**
     * request_id is not assigned anywhere in this class. Callers set it directly before it is sent
     * with likes and passed to PlayRecordActivity.
     */
    public String request_id, request_type;
    private boolean isPraise;
    /**
     * Becomes the first field of the posted EventBus string, ahead of the action code, user id and
     * praise id.
     */
    private int mpostion;
    private Activity mContext;

    /**
     * Takes mode flags up front but not itemType; the like-event and "3" hiding rules stay
     * inactive until setReward supplies it.
     */
    public RankAllAdapter(Activity context, List<FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean> dayList, boolean reward, String type, int postion,boolean isPraise) {
        mContext = context;
        mDayList = dayList;
        isReward = reward;
        request_type = type;
        mpostion = postion;
        this.isPraise = isPraise;
    }

    /**
     * Changes the mode for all rows at once; notifyDataSetChanged rebinds each visible row so the
     * new flags take effect.
     */
    public void setReward(boolean isReward, String itemType,boolean isPraise) {
        this.itemType = itemType;
        this.isReward = isReward;
        this.isPraise = isPraise;
        notifyDataSetChanged();
    }

    @Override
    public RankDayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_total_layout, parent, false);
        return new RankDayHolder(view);
    }

    @Override
    public void onBindViewHolder(final RankDayHolder holder, final int position) {
        // A positive count shows the reward strip, but each of the three avatar slots is filled
        // only if the giver list actually has that many entries. A count of 5 with two givers
        // shows two avatars and the text "5".
        if (mDayList.get(position).giverewarduserscount > 0) {//有人打赏
            holder.al_dashang.setVisibility(View.VISIBLE);
            List<FriendRankListResponse.GetRanklistResponseBean.RanklistBean.RankingsBean.RankingBean.Giverewardusers.Giverewarduser> userList = mDayList.get(position).giverewardusers.giverewarduser;
            if (userList.size() > 0) {
                FrescoUtils.loadImage(userList.get(0).avatar, holder.circle_one);
                holder.ll_circle_one.setVisibility(View.VISIBLE);
                setSex(holder.ll_circle_one,userList.get(0).sex);
            } else {
                holder.ll_circle_one.setVisibility(View.GONE);
            }


            if (userList.size() > 1) {
                FrescoUtils.loadImage(userList.get(1).avatar, holder.circle_two);
                holder.ll_circle_two.setVisibility(View.VISIBLE);
                setSex(holder.ll_circle_two,userList.get(1).sex);
            } else {
                holder.ll_circle_two.setVisibility(View.GONE);
            }
            if (userList.size() > 2) {
                FrescoUtils.loadImage(userList.get(2).avatar, holder.circle_three);
                holder.ll_circle_three.setVisibility(View.VISIBLE);
                setSex(holder.ll_circle_three,userList.get(2).sex);
            } else {
                holder.ll_circle_three.setVisibility(View.GONE);
            }
            holder.tv_num_dashang.setText("" + mDayList.get(position).giverewarduserscount);
        } else {
            holder.al_dashang.setVisibility(View.GONE);
        }
        // Both the like label and the popularity label show givepraiseuserscount; which one is
        // visible is decided later by the mode flags.
        holder.tv_dianzan.setText(""+mDayList.get(position).givepraiseuserscount);
        holder.tv_renqi.setText(""+mDayList.get(position).givepraiseuserscount);
        // cangivepraise true means the current user has not liked yet, so the row gets the grey
        // icon_zh look; false gets the highlighted icon_zq look.
        if(mDayList.get(position).cangivepraise){//可以点赞
            holder.iv_dianzan.setImageResource(R.drawable.icon_zh);
            holder.tv_dianzan.setText(""+mDayList.get(position).givepraiseuserscount);
            holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        }else{
            holder.iv_dianzan.setImageResource(R.drawable.icon_zq);
            holder.tv_dianzan.setText(""+mDayList.get(position).givepraiseuserscount);
            holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }

        holder.ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks for which ToastUtils.isFastClick() returns true are dropped, so repeated
                // taps don't send repeated requests.
                if (!ToastUtils.isFastClick()) {
                    if (mDayList.get(position).cangivepraise) {//点赞
                        StringRequest.getInstance().givePraise(mDayList.get(position).userid,request_type,request_id)
                                .subscribe(new HttpSubscriber<DashangResponse>() {
                                    @Override
                                    public void onNext(DashangResponse dashangResponse) {
                                        if(dashangResponse.give_praise_response.givepraiseresult){
                                            // The holder may have been recycled for another row
                                            // while the request was running. The views are touched
                                            // only if it still shows this position, while the
                                            // model below is updated either way.
                                            if (holder.getAdapterPosition() == position) {
                                                holder.iv_dianzan.setImageResource(R.drawable.icon_zq);
                                                // Builds the new label from the text currently
                                                // shown, which the bind above set to the plain
                                                // integer count; liking at "7" shows "8".
                                                int dianzan = Integer.valueOf(holder.tv_dianzan.getText().toString());
                                                holder.tv_dianzan.setText(""+(dianzan+1));
                                                holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                            }
                                            // Updating the model keeps later rebinds consistent
                                            // and stores the server's praiseid, which the cancel
                                            // request needs.
                                            mDayList.get(position).givepraiseuserscount++;
                                            mDayList.get(position).cangivepraise = false;
                                            mDayList.get(position).praiseid = dashangResponse.give_praise_response.praiseid;
                                            if("0".equals(itemType)){
                                                // With mpostion 2, user "88" and praise id 15 the
                                                // posted string is "2_1_88_15"; the 1 marks a like.
                                                EventBus.getDefault().post(mpostion+"_"+1+"_"+mDayList.get(position).userid+"_"+mDayList.get(position).praiseid,"FriendCircleFragment2");
                                            }

                                        }else{
                                            ToastUtils.toastSingle("点赞失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.toastSingle("点赞失败");
                                    }
                                });
                    } else {//取消点赞
                        // Unliking sends the praiseid stored when the like succeeded, converted to
                        // a string.
                        StringRequest.getInstance().givePraiseCancel(""+mDayList.get(position).praiseid)
                                .subscribe(new HttpSubscriber<UserResponse>() {
                                    @Override
                                    public void onNext(UserResponse dashangResponse) {
                                        // A null bool_result_response counts as failure, the same
                                        // as a false result.
                                        if (dashangResponse.bool_result_response!=null&&dashangResponse.bool_result_response.bool_result){
                                            if (holder.getAdapterPosition() == position) {
                                                holder.iv_dianzan.setImageResource(R.drawable.icon_zh);
                                                int dianzan = Integer.valueOf(holder.tv_dianzan.getText().toString());
                                                holder.tv_dianzan.setText(""+(dianzan-1));
                                                holder.tv_dianzan.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                                            }
                                            mDayList.get(position).givepraiseuserscount--;
                                            mDayList.get(position).cangivepraise = true;
                                            // praiseid is reset before the post below, so the
                                            // unlike event, with action code 2, always carries
                                            // praise id 0.
                                            mDayList.get(position).praiseid = 0;
                                            if("0".equals(itemType)) {
                                                EventBus.getDefault().post(mpostion+"_"+2+"_"+mDayList.get(position).userid+"_"+mDayList.get(position).praiseid,"FriendCircleFragment2");
                                            }
                                        }else{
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

        // Current user's id, read from the app cache on every bind and compared with the row's
        // userid.
        String myId = SosoliudaApp.getACache().getAsString("user_id");
        if (isReward) {
            // Created only when missing, so selections made in reward mode survive rebinds of
            // other rows.
            if (sb == null) sb = new StringBuilder();
            // The user's own row can't be selected for a reward: it shows the self label, hides
            // the reward icon and the praise areas, and is made non-clickable, so no tap listener
            // is attached below.
            if (mDayList.get(position).userid.equals(myId)) {//自己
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
            // Outside reward mode every bind drops the selection string and its cached copy under
            // "ALLLIST". Only the reward flow reads that selection. The isSelect flags on the
            // items are cleared with it.
            sb = new StringBuilder();
            SosoliudaApp.getACache().remove("ALLLIST");
            for (int i = 0; i < mDayList.size(); i++) {
                mDayList.get(i).isSelect = false;
            }
            holder.al_dashang_detail.setClickable(true);
            holder.ll_dashang_icon.setVisibility(View.GONE);
            // Type "3" hides both counters; otherwise isPraise chooses the like area over the
            // popularity area.
            if("3".equals(itemType)){
                holder.ll_dianzan.setVisibility(View.GONE);
                holder.ll_renqi.setVisibility(View.GONE);
            }else if(isPraise){//点赞
                holder.ll_dianzan.setVisibility(View.VISIBLE);
                holder.ll_renqi.setVisibility(View.GONE);
            }else{//人气
                holder.ll_dianzan.setVisibility(View.GONE);
                holder.ll_renqi.setVisibility(View.VISIBLE);
            }

            // In normal mode every row shows the unselected mark, matching the cleared isSelect
            // flags.
            holder.tv_self.setVisibility(View.GONE);
            holder.iv_is_dashang.setVisibility(View.GONE);
            holder.iv_no_dashang.setVisibility(View.VISIBLE);
        }
        // In reward mode the check mark mirrors isSelect, so recycled holders don't keep another
        // row's mark.
        if(isReward){
            if (mDayList.get(position).isSelect) {
                holder.iv_is_dashang.setVisibility(View.VISIBLE);
                holder.iv_no_dashang.setVisibility(View.GONE);
            } else {
                holder.iv_is_dashang.setVisibility(View.GONE);
                holder.iv_no_dashang.setVisibility(View.VISIBLE);
            }
        }
        // Rows left non-clickable above, such as the user's own row in reward mode, get no
        // listener from this bind.
        if (holder.al_dashang_detail.isClickable()) {
            holder.al_dashang_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ToastUtils.isFastClick()) {
                        // In reward mode a tap toggles selection, keeping sb and isSelect in step;
                        // otherwise it opens a chat or profile.
                        if (isReward) {
                            if (mDayList.get(position).isSelect) {
                                deleteTag("" + position);
                                mDayList.get(position).isSelect = false;
                                holder.iv_is_dashang.setVisibility(View.GONE);
                                holder.iv_no_dashang.setVisibility(View.VISIBLE);
                            } else {
                                // Selecting row 4 appends "4s", e.g. "0s" becomes "0s4s".
                                sb.append(position + "s");
                                mDayList.get(position).isSelect = true;
                                holder.iv_is_dashang.setVisibility(View.VISIBLE);
                                holder.iv_no_dashang.setVisibility(View.GONE);
                            }
                            // The whole selection string is written to the cache after each
                            // toggle, so "ALLLIST" always matches sb.
                            SosoliudaApp.getACache().put("ALLLIST", sb.toString());
                        } else {
                            // A private chat opens only for a friend who is not the current user.
                            if (mDayList.get(position).isfriend && !mDayList.get(position).userid.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                RongIMManager.getInstance().startPrivateChat(mContext, mDayList.get(position).userid, mDayList.get(position).realname, mDayList.get(position).avatar);
                            } else {
                                //非好友或本人，到个人信息页
                                Bundle b = new Bundle();
                                b.putString("user_id", mDayList.get(position).userid);
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class,b);
                            }
                        }
                    }

                }
            });
        }
        // The first three positions show badge images a, b and c in place of the number; from
        // position 3 on the row's top value is shown as text.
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
        // A missing avatar falls back to the local wd_n image in the male view, whatever the sex.
        if (TextUtils.isEmpty(mDayList.get(position).avatar)) {
            holder.mSvFemale.setVisibility(View.GONE);
            holder.mSvMale.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.wd_n, holder.mSvMale);
        } else if ("女".equals(mDayList.get(position).sex)) {
            holder.mSvFemale.setVisibility(View.VISIBLE);
            holder.mSvMale.setVisibility(View.GONE);
            FrescoUtils.loadImage(mDayList.get(position).avatar, holder.mSvFemale);
        } else {
            holder.mSvFemale.setVisibility(View.GONE);
            holder.mSvMale.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(mDayList.get(position).avatar, holder.mSvMale);
        }
        // Tapping the reward strip opens PlayRecordActivity for this row's user, passing
        // request_id, reward type "1" and itemType as the ranklist type.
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
        // Display name comes from StringUtils.getNickName using both mobile and realname.
        holder.sName.setText(StringUtils.getNickName(mobile, realname));
        holder.sSteps.setText(StringUtils.getSteps(mDayList.get(position).stepcount));
    }

    /**
     * Sets the circle background for a reward-giver avatar; anything but "女", null included, gets
     * the male background.
     */
    public void setSex(View view ,String sex){
        if ("女".equals(sex)) {
            view.setBackgroundResource(R.drawable.bg_head_female);
        }else{
            view.setBackgroundResource(R.drawable.bg_head_male);
        }
    }
    /**
     * Rebuilds sb without the given position. With sb "0s3s5s", deleteTag("3") splits to
     * ["0","3","5"] and leaves "0s5s". Empty pieces are skipped and every matching piece is
     * dropped, so a position appended twice goes away entirely.
     */
    private void deleteTag(String pos) {
        if (!TextUtils.isEmpty(sb.toString())) {
            String split[] = sb.toString().split("s");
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
        // Reads the shared list's size live, so callers that change the list must notify the
        // adapter themselves.
        return mDayList.size();
    }

    /**
     * Holds view references looked up once per inflated row, so binds don't repeat findViewById.
     */
    class RankDayHolder extends RecyclerView.ViewHolder {
        //用来显示排名序号
        TextView sNum;
        LinearLayout al_dashang_detail;
        TextView sName, tv_self, tv_num_dashang, sSteps, tv_dianzan,tv_renqi;
        AutoLinearLayout al_dashang;
        LinearLayout mLinearLayout, ll_dianzan, ll_dashang_icon, ll_renqi;
        //前三展示图片，其他展示序号
        ImageView iv_day_rank, iv_dianzan, iv_is_dashang, iv_no_dashang;
        /**
         * mSvFemale is bound to user_icon and mSvMale to user_icon1; each bind makes exactly one
         * of them visible.
         */
        SimpleDraweeView mSvFemale, mSvMale;
        /**
         * Wrappers for the three reward-giver avatars; setSex colors their backgrounds and binding
         * hides the unused ones.
         */
        LinearLayout ll_circle_one,ll_circle_two,ll_circle_three;
        SimpleDraweeView circle_one,circle_two,circle_three;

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
            mSvFemale = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
            mSvMale = (SimpleDraweeView) itemView.findViewById(R.id.user_icon1);
            ll_circle_one = (LinearLayout)itemView.findViewById(R.id.ll_circle_one);
            ll_circle_two = (LinearLayout)itemView.findViewById(R.id.ll_circle_two);
            ll_circle_three = (LinearLayout)itemView.findViewById(R.id.ll_circle_three);
            circle_one = (SimpleDraweeView)itemView.findViewById(R.id.circle_one);
            circle_two = (SimpleDraweeView)itemView.findViewById(R.id.circle_two);
            circle_three = (SimpleDraweeView)itemView.findViewById(R.id.circle_three);

        }
    }
}
