/*
 * Drives a RecyclerView of daily friend step rankings in which position 0 is always a header card
 * and every later position is a compact ranking row for one day. The header shows circle avatars,
 * a dynamic-wall preview, badge counts, and a podium for the first three ranked friends plus rows
 * for the fourth and fifth, with praise, reward, chat and profile actions wired to each. Ordinary
 * rows hand their five entries to ItemTotalLayout views. A row enters reward-selection mode
 * through the RankBean isSelect flag, and the click handlers keep that flag on one row at a time.
 * Entries chosen in ordinary rows are collected as an index string in sb and mirrored to the app
 * cache under TOTALLIST, which the confirm button reads back to build the reward screen's bundle;
 * badge counts arrive through setNum, which rebuilds the shared popup menu and rebinds the list.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DashangResponse;
import com.tordero.grj.sosoliuda.model.bean.FriendTotalRankResponse;
import com.tordero.grj.sosoliuda.model.bean.GiveRewardUserBean;
import com.tordero.grj.sosoliuda.model.bean.RankBean;
import com.tordero.grj.sosoliuda.model.bean.SingleBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.CircleFindActivity;
import com.tordero.grj.sosoliuda.ui.friends.CreateDetailActivity;
import com.tordero.grj.sosoliuda.ui.friends.DayRankAcitivity1;
import com.tordero.grj.sosoliuda.ui.friends.DynamicActivity;
import com.tordero.grj.sosoliuda.ui.friends.FriendActivity;
import com.tordero.grj.sosoliuda.ui.friends.FriendRankActivity;
import com.tordero.grj.sosoliuda.ui.friends.GroupVerifyActivity;
import com.tordero.grj.sosoliuda.ui.friends.MemberVerifyActivity;
import com.tordero.grj.sosoliuda.ui.friends.MyCircleActivity;
import com.tordero.grj.sosoliuda.ui.friends.RewardNewActivity2;
import com.tordero.grj.sosoliuda.ui.user.AddFriendActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.FriendsApplyActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.PlayRecordActivity;
import com.tordero.grj.sosoliuda.ui.view.ItemTotalLayout;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two holder classes share one generic adapter type, so onBindViewHolder tells them apart with
 * instanceof rather than by re-reading the view type; each branch only touches the views of its
 * own holder.
 */
public class RankAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type code returned for position 0; the only requirement the adapter places on it is
     * that it differs from ITEM_TYPE_NORMAL, since onCreateViewHolder compares against this value
     * alone.
     */
    private static final int ITEM_TYPE_HEADER = 100000;

    private static final int ITEM_TYPE_NORMAL = 300000;
    /**
     * One popup menu for the whole adapter; initPopupWindow replaces this reference each time it
     * runs, and the header's message button shows or dismisses whichever instance is current at
     * the time of the tap.
     */
    private PopupWindow mPopupWindow;
    /**
     * Tracks whether the popup is open so the message button can toggle it; every popup action and
     * the popup's dismiss listener set it back to false so the next tap opens the menu again.
     */
    private boolean isShow;
    /**
     * Pending counts shown as badges in the header and the popup; all three start at zero, which
     * setApplyCount renders as a hidden badge, until setNum supplies real values.
     */
    private int applyNum = 0;
    private int circleNum = 0;
    private int messageNum = 0;
    /**
     * Selected entry indices of the ordinary row that is in reward mode, each followed by the
     * letter s, for example "0s3s" for entries 0 and 3. It stays null until a reward mode starts
     * or a slot callback of type 1 creates it, and each change made through the slot callback is
     * copied to the TOTALLIST cache entry.
     */
    private StringBuilder sb;

    @Override
    public int getItemViewType(int position) {

        // Only the first position becomes the header, so the header's data must always sit at
        // index 0 of the list; every other index is bound as an ordinary day row.
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
    }

    /**
     * Set by the three-argument constructor and by setReward.
     */
    private boolean isReward;
    /**
     * Kept as an Activity rather than a plain Context because initPopupWindow calls
     * getLayoutInflater on it and the jumps start new screens from it.
     */
    private Activity mContext;
    /**
     * The adapter works on the caller's list object itself: click handlers write isSelect and
     * praise fields straight into its beans, so the caller sees those changes, and replacing items
     * requires a notify call from outside.
     */
    private List<RankBean> mRankBeanList;

    /**
     * Leaves isReward at its default false.
     */
    public RankAdapter2(Activity context, List<RankBean> rankBeanList) {
        mContext = context;
        mRankBeanList = rankBeanList;
    }

    public RankAdapter2(Activity context, List<RankBean> rankBeanList, boolean isReward) {
        mContext = context;
        mRankBeanList = rankBeanList;
        this.isReward = isReward;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header cards inflate item_header2 and every other view type inflates friend_total_item2;
        // inflating with attachToRoot false lets the RecyclerView attach the view itself while
        // still applying the parent's layout params.
        return viewType == ITEM_TYPE_HEADER ? new RankHeadHolder(LayoutInflater.from(mContext).inflate(R.layout.item_header2, parent, false)) : new RankViewHolder(LayoutInflater.from(mContext).inflate(R.layout.friend_total_item2, parent, false));


    }

    /**
     * Stores the flag and rebinds all rows, because visible holders would otherwise keep the state
     * of their previous bind.
     */
    public void setReward(boolean reward) {
        isReward = reward;
        notifyDataSetChanged();
    }

    /**
     * Removes every occurrence of the given index from sb by splitting on s, dropping pieces equal
     * to pos or empty, and re-appending the rest with their s suffix; for example sb "1s3s4s" with
     * pos "3" becomes "1s4s", and duplicates of pos are all removed. sb must already exist when
     * this runs, and an empty sb is left untouched.
     */
    private void deleteTag(String pos) {
        if (!TextUtils.isEmpty(sb.toString())) {
            String[] split = sb.toString().split("s");
            // A fresh builder is created before the loop, so only pieces that pass the filter end
            // up in the result.
            sb = new StringBuilder();

            for (int i = 0; i < split.length; i++) {
                if (!pos.equals(split[i]) && !"".equals(split[i])) {
                    sb.append(split[i] + "s");
                }

            }
        }
    }

    /**
     * The shown label comes from StringUtils.getNickName, which receives both the phone string and
     * the name, so which of the two appears is decided by that helper.
     */
    public void setName(TextView view, String name, String showPhone) {
        view.setText(StringUtils.getNickName(showPhone, name));
    }

    /**
     * Binds slot mPosition, 0 to 4, of an ordinary row to the entry at the same index, or hides
     * the slot when the day has fewer entries; for example a day with three entries leaves slots 3
     * and 4 gone. The callback registered here is how each slot reports selection changes back
     * into sb and the cache.
     */
    public void setrank_noscroll_lls(final RankViewHolder rankViewHolder, final int position, final int mPosition) {
        if (mRankBeanList.get(position).getSingleBeanList().size() > mPosition) {
            rankViewHolder.rank_noscroll_lls.get(mPosition).setVisibility(View.VISIBLE);
            // The slot receives the row's reward-mode flag, its bean, its own index and the
            // ranklist id, so the index it later reports matches the bean's position in
            // getSingleBeanList, which the confirm button relies on when it parses the cache.
            rankViewHolder.rank_noscroll_lls.get(mPosition).setView(mRankBeanList.get(position).isSelect, mRankBeanList.get(position).getSingleBeanList().get(mPosition), mPosition, mRankBeanList.get(position).ranklistid);
            rankViewHolder.rank_noscroll_lls.get(mPosition).setSetItemTotal(new ItemTotalLayout.OnsetItemTotal() {
                @Override
                public void setSb(int type, String ADDSTEPS) {
                    // The callback can fire after the list has changed; checking the bound
                    // position first keeps a stale slot from reading past the end of the list.
                    if (position < mRankBeanList.size()) {
                        // Type 1 marks the start of a selection: inside reward mode an existing sb
                        // is kept so earlier picks survive, while outside it both sb and the
                        // cached TOTALLIST are reset so nothing carries over.
                        if (type == 1) {
                            if (mRankBeanList.get(position).isSelect) {
                                if (sb == null) {
                                    sb = new StringBuilder();
                                }
                            } else {
                                sb = new StringBuilder();

                                SosoliudaApp.getACache().remove("TOTALLIST");
                            }
                        } else if (type == 2) {
                            deleteTag(ADDSTEPS);
                            SosoliudaApp.getACache().put("TOTALLIST", sb.toString());


                        } else {
                            // Any other type appends the reported text; it must follow the
                            // index-plus-s form, because the confirm button splits on s and parses
                            // each piece with Integer.valueOf.
                            sb.append(ADDSTEPS);
                            SosoliudaApp.getACache().put("TOTALLIST", sb.toString());

                        }
                    }

                }
            });
        } else {

            // GONE rather than INVISIBLE, so missing entries take no space inside a recycled row.
            rankViewHolder.rank_noscroll_lls.get(mPosition).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Listeners are set again on every bind because a recycled holder keeps the handlers from
        // the position it showed before, and those closures capture the old position.
        if (holder instanceof RankViewHolder) {
            final RankViewHolder rankViewHolder = (RankViewHolder) holder;
            // The row's isSelect flag picks which bar is shown: the enter-reward button when
            // false, the cancel and confirm bar when true.
            if (mRankBeanList.get(position).isSelect) {
                rankViewHolder.ll_to_reward.setVisibility(View.GONE);
                rankViewHolder.ll_reward.setVisibility(View.VISIBLE);
            } else {
                rankViewHolder.ll_to_reward.setVisibility(View.VISIBLE);
                rankViewHolder.ll_reward.setVisibility(View.GONE);

            }


            rankViewHolder.date.setText(mRankBeanList.get(position).getDate());
            String rankNum = mRankBeanList.get(position).getRankNum();
            // A rank string of "0" is shown as ">100"; any other value, including text that is not
            // a number, is shown unchanged.
            if ("0".equals(rankNum)) {
                rankViewHolder.rankNum.setText(">100");
            } else {
                rankViewHolder.rankNum.setText(rankNum);

            }

            // Steps pass through StringUtils.getSteps for display, the same formatting the podium
            // and extra rows use.
            rankViewHolder.steps.setText(StringUtils.getSteps(mRankBeanList.get(position).getSteps()));

            // Opens the full ranking for this day, passing the date, the ranklist id and this
            // adapter position under the keys DayRankAcitivity1 reads.
            rankViewHolder.seeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("detail_day", mRankBeanList.get(position).getDate());
                    bundle.putString("ISACTUALTIME", mRankBeanList.get(position).ranklistid);
                    bundle.putInt("mpostion", position);

                    JumperUtils.JumpTo(mContext, DayRankAcitivity1.class, bundle);
                }
            });

            // Five fixed slots match the five ItemTotalLayout views bound in RankViewHolder; a day
            // with more than five entries only shows its first five here.
            for (int j = 0; j < 5; j++) {
                setrank_noscroll_lls(rankViewHolder, position, j);

            }
            // Entering reward mode for this row; the visibility swap gives instant feedback before
            // the full rebind at the end of the handler.
            rankViewHolder.ll_to_reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rankViewHolder.ll_to_reward.setVisibility(View.GONE);
                    rankViewHolder.ll_reward.setVisibility(View.VISIBLE);
                    // This row becomes the one in reward mode.
                    mRankBeanList.get(position).isSelect = true;
                    // The cache and sb are cleared so indices picked in an earlier row cannot be
                    // sent with this row's ranklist id.
                    SosoliudaApp.getACache().remove("TOTALLIST");
                    sb = new StringBuilder();
                    // Only one row may be in reward mode, so every other row's flag is cleared
                    // here.
                    for (int i = 0; i < mRankBeanList.size(); i++) {
                        if (position != i)
                            mRankBeanList.get(i).isSelect = false;


                    }


                    // Entry-level selections of this row are cleared so the rebind starts with
                    // nothing ticked.
                    for (int j = 0; j < mRankBeanList.get(position).getSingleBeanList().size(); j++) {
                        mRankBeanList.get(position).getSingleBeanList().get(j).isSelect = false;
                    }
                    // Rebinds every row so the rows that just lost their flag switch back to the
                    // plain bar.
                    RankAdapter2.this.notifyDataSetChanged();

                }
            });

            // Leaves reward mode for this row and rebinds; sb and TOTALLIST are left as they are,
            // and the next press of an enter-reward button clears them.
            rankViewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rankViewHolder.ll_to_reward.setVisibility(View.VISIBLE);
                    rankViewHolder.ll_reward.setVisibility(View.GONE);
                    mRankBeanList.get(position).isSelect = false;
                    RankAdapter2.this.notifyDataSetChanged();

                }
            });
            rankViewHolder.tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads back the indices the slots recorded; "0s3s" splits into "0" and "3"
                    // because String.split drops trailing empty pieces.
                    String mlist = SosoliudaApp.getACache().getAsString("TOTALLIST");
                    if (mlist != null && !mlist.equals("")) {
                        // The indices refer to this row's entries, so the cache must hold only
                        // indices recorded while this row was in reward mode.
                        List<SingleBean> beanList = mRankBeanList.get(position).getSingleBeanList();
                        String[] split = mlist.split("s");
                        // Two parallel lists, avatars and sexes, are built in the same order as
                        // the ids so the reward screen can match them by position.
                        ArrayList<String> list = new ArrayList<>();
                        ArrayList<String> listSex = new ArrayList<>();
                        StringBuilder sbId = new StringBuilder();
                        for (int i = 0; i < split.length; i++) {
                            // Empty pieces are skipped; each other piece is parsed as an index
                            // into this day's entries.
                            if (!split[i].equals("")) {
                                String headPath = beanList.get(Integer.valueOf(split[i])).getsHeadPath();
                                // A missing avatar path is stored as an empty string so HEADPATH
                                // stays aligned one-to-one with the ids.
                                if (TextUtils.isEmpty(headPath)) {
                                    list.add("");
                                } else {
                                    list.add(headPath);
                                }
                                String sex = beanList.get(Integer.valueOf(split[i])).getSex();
                                // A missing sex falls back to the male literal for the same
                                // alignment reason.
                                if (TextUtils.isEmpty(sex)) {
                                    listSex.add("男");
                                } else {
                                    listSex.add(sex);
                                }
                                String id = beanList.get(Integer.valueOf(split[i])).getFriendId();
                                // Ids are joined with commas and the last piece gets none; with
                                // "0s3s" the result is the id of entry 0, a comma, and the id of
                                // entry 3.
                                if (i != split.length - 1) {
                                    sbId.append(id + ",");
                                } else {
                                    sbId.append(id);
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("DASHANGID", sbId.toString());
                        // DASHANGLAIYUAN "1" and LISTTYPE "0" are the same constants the header's
                        // reward buttons send; LISTID identifies the day's ranking.
                        bundle.putString("DASHANGLAIYUAN", "1");
                        bundle.putString("LISTTYPE", "0");
                        bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                        bundle.putStringArrayList("HEADPATH", list);
                        bundle.putStringArrayList("SEX", listSex);
                        // index carries this adapter position as text.
                        bundle.putString("index", position + "");

                        JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);


                    } else {
                        // With nothing cached the user gets a one-button dialog instead of the
                        // reward screen.
                        new UserDialog(mContext, 0).showSingleButtonDialog("至少选择一个好友进行打赏", "好的");
                    }

                }
            });

        } else if (holder instanceof RankHeadHolder) {




            // Header branch: item 0's entries feed the podium with indices 0 to 2 and the two
            // extra rows with indices 3 and 4.
            final List<SingleBean> beanList = mRankBeanList.get(position).getSingleBeanList();
            final RankHeadHolder rankSecondHolder = (RankHeadHolder) holder;

            // The check reads the bound position and the split reads index 0; they refer to the
            // same item because this branch only runs for position 0.
            if (TextUtils.isEmpty(mRankBeanList.get(position).circlePath) || "".equals(mRankBeanList.get(position).circlePath)) {
                // With no circle paths all three circle avatars are hidden.
                rankSecondHolder.mLlMycircleOne.setVisibility(View.GONE);
                rankSecondHolder.mLlMycircleTwo.setVisibility(View.GONE);
                rankSecondHolder.mLlMycircleThree.setVisibility(View.GONE);
            } else {
                // Up to three comma-separated avatar paths are shown in order; for example "a,b"
                // shows the first two circles and hides the third, and paths after the third are
                // ignored.
                String[] split = mRankBeanList.get(0).circlePath.split(",");
                if (split.length >= 1) {

                    // The first check shows circle one and hides the other two, then the later
                    // checks reveal circle two and three only when the split is long enough.
                    rankSecondHolder.mLlMycircleOne.setVisibility(View.VISIBLE);
                    rankSecondHolder.mLlMycircleTwo.setVisibility(View.GONE);
                    rankSecondHolder.mLlMycircleThree.setVisibility(View.GONE);
                    FrescoUtils.loadImage(split[0], rankSecondHolder.mMycircleOne);
                }
                if (split.length >= 2) {
                    rankSecondHolder.mLlMycircleTwo.setVisibility(View.VISIBLE);

                    FrescoUtils.loadImage(split[1], rankSecondHolder.mMycircleTwo);

                }
                if (split.length >= 3) {
                    rankSecondHolder.mLlMycircleThree.setVisibility(View.VISIBLE);

                    FrescoUtils.loadImage(split[2], rankSecondHolder.mMycircleThree);
                }
            }

            // 动态数据
            RankBean rankBean = mRankBeanList.get(position);
            // The dynamic-wall preview comes straight from the bean; a null value means there is
            // nothing to preview.
            FriendTotalRankResponse.GetRanklistListResponseBean.DynamicWallBean dynamic_wall = rankBean.dynamic_wall;
            // With a dynamic present its author and text are shown and the empty-state block is
            // hidden.
            if (dynamic_wall != null) {
                rankSecondHolder.mAlDynamicHaveMsg.setVisibility(View.VISIBLE);
                rankSecondHolder.mAlDynamicNoMsg.setVisibility(View.GONE);
                // The female literal selects the female avatar view; any other or missing sex uses
                // the male one, and the unused view is hidden.
                if ("女".equals(dynamic_wall.sex)) {
                    rankSecondHolder.mSvDynamicFemale.setVisibility(View.VISIBLE);
                    rankSecondHolder.mSvDynamicMale.setVisibility(View.GONE);
                    FrescoUtils.loadImage(dynamic_wall.avatar, rankSecondHolder.mSvDynamicFemale);
                } else {
                    rankSecondHolder.mSvDynamicFemale.setVisibility(View.GONE);
                    rankSecondHolder.mSvDynamicMale.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(dynamic_wall.avatar, rankSecondHolder.mSvDynamicMale);

                }
                rankSecondHolder.mTvDynamicName.setText("" + dynamic_wall.real_name);
                // Empty detail clears the text view so a recycled header does not keep an earlier
                // message.
                if (TextUtils.isEmpty(dynamic_wall.detail)) {
                    rankSecondHolder.mTvDynamicContent.setText("");
                } else {
                    // Non-empty detail is passed through RongIMManager.getTextMessageContent
                    // before being shown.
                    rankSecondHolder.mTvDynamicContent.setText(RongIMManager.getInstance().getTextMessageContent(dynamic_wall.detail));

                }


            } else {
                // No dynamic shows the empty-state block instead.
                rankSecondHolder.mAlDynamicHaveMsg.setVisibility(View.GONE);
                rankSecondHolder.mAlDynamicNoMsg.setVisibility(View.VISIBLE);

            }

            // One LayoutParams object, sized with AutoUtils percentage widths to a 30 by 30 square
            // with a right margin of 10, is shared by all four badge views.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(30),
                    AutoUtils.getPercentWidthSize(30));
            layoutParams.setMargins(0, 0, AutoUtils.getPercentWidthSize(10), 0);
            rankSecondHolder.mFriendsNumTv.setLayoutParams(layoutParams);
            rankSecondHolder.mCircleNumTv.setLayoutParams(layoutParams);
            rankSecondHolder.mMessageNumTv.setLayoutParams(layoutParams);
            rankSecondHolder.mCircleInfoNumTv.setLayoutParams(layoutParams);
            // Each badge follows setApplyCount's rule; the combined badge shows circleNum plus
            // applyNum, so 3 and 8 give 11, which is shown as 9+.
            setApplyCount(rankSecondHolder.mMessageNumTv, messageNum);
            setApplyCount(rankSecondHolder.mFriendsNumTv, applyNum);
            setApplyCount(rankSecondHolder.mCircleNumTv, circleNum);
            setApplyCount(rankSecondHolder.mCircleInfoNumTv, circleNum + applyNum);
            // No entries shows the no-rank block and hides both the podium and the extra rows;
            // none of the ranking handlers below are attached in this case.
            if (beanList == null || beanList.size() < 1) {
                rankSecondHolder.mAlNoRank.setVisibility(View.VISIBLE);
                rankSecondHolder.mAlFf.setVisibility(View.GONE);
                rankSecondHolder.mAlAllQiansan.setVisibility(View.GONE);
            } else {
                // One to three entries show the podium only; the extra-rows block is hidden.
                if (beanList.size() <= 3) {
                    rankSecondHolder.mAlNoRank.setVisibility(View.GONE);
                    rankSecondHolder.mAlFf.setVisibility(View.GONE);
                    rankSecondHolder.mAlAllQiansan.setVisibility(View.VISIBLE);


                }

                // Four or more entries show both blocks.
                if (beanList.size() > 3) {
                    rankSecondHolder.mAlNoRank.setVisibility(View.GONE);
                    rankSecondHolder.mAlFf.setVisibility(View.VISIBLE);
                    rankSecondHolder.mAlAllQiansan.setVisibility(View.VISIBLE);
                    List<GiveRewardUserBean> beanicona = beanList.get(0).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> beaniconb = beanList.get(1).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> beaniconc = beanList.get(2).mGiveRewardUserBeen;
                    // The strip of rewarders under the podium appears when at least one of the top
                    // three has a rewarder.
                    if ((beanicona != null && beanicona.size() >= 1) || (beaniconb != null && beaniconb.size() >= 1) || (beaniconc != null && beaniconc.size() >= 1)) {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.VISIBLE);
                    } else {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.GONE);
                    }

                }
                // With one entry only the centre slot B is clickable, since the podium places
                // index 0 in the centre, index 1 on the left as A and index 2 on the right as C.
                if (beanList.size() == 1) {

                    rankSecondHolder.mLlBackA.setClickable(false);
                    rankSecondHolder.mLlBackB.setClickable(true);
                    rankSecondHolder.mLlBackC.setClickable(false);
                    rankSecondHolder.mLlDianzana.setClickable(false);
                    rankSecondHolder.mLlDianzanb.setClickable(true);
                    rankSecondHolder.mLlDianzanc.setClickable(false);
                    rankSecondHolder.mLlDashanga.setClickable(false);
                    rankSecondHolder.mLlDashangb.setClickable(true);
                    rankSecondHolder.mLlDashangc.setClickable(false);



                    // addFirst fills the centre and writes 0 into the left and right step texts,
                    // so empty places show zero steps.
                    addFirst(beanList, rankSecondHolder);
                    List<GiveRewardUserBean> beanicona = beanList.get(0).mGiveRewardUserBeen;
                    // Only entry 0 can have rewarders here, so the strip depends on it alone.
                    if ((beanicona != null && beanicona.size() >= 1)) {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.VISIBLE);
                    } else {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.GONE);
                    }

                }
                // Two entries enable the centre and left slots and leave the right slot inert.
                if (beanList.size() == 2) {
                    rankSecondHolder.mLlBackA.setClickable(true);
                    rankSecondHolder.mLlBackB.setClickable(true);
                    rankSecondHolder.mLlBackC.setClickable(false);
                    rankSecondHolder.mLlDianzana.setClickable(true);
                    rankSecondHolder.mLlDianzanb.setClickable(true);
                    rankSecondHolder.mLlDianzanc.setClickable(false);
                    rankSecondHolder.mLlDashanga.setClickable(true);
                    rankSecondHolder.mLlDashangb.setClickable(true);
                    rankSecondHolder.mLlDashangc.setClickable(false);

                    // addFirst must run before addSecond because it writes 0 into the left and
                    // right step fields, which the later calls then overwrite with real values.
                    addFirst(beanList, rankSecondHolder);
                    addSecond(beanList, rankSecondHolder);
                    List<GiveRewardUserBean> beanicona = beanList.get(0).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> beaniconb = beanList.get(1).mGiveRewardUserBeen;
                    if ((beanicona != null && beanicona.size() >= 1) || (beaniconb != null && beaniconb.size() >= 1)) {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.VISIBLE);
                    } else {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.GONE);
                    }

                }

                // Three entries make every podium slot active and fill all three.
                if (beanList.size() == 3) {
                    rankSecondHolder.mLlBackA.setClickable(true);
                    rankSecondHolder.mLlBackB.setClickable(true);
                    rankSecondHolder.mLlBackC.setClickable(true);
                    rankSecondHolder.mLlDianzana.setClickable(true);
                    rankSecondHolder.mLlDianzanb.setClickable(true);
                    rankSecondHolder.mLlDianzanc.setClickable(true);
                    rankSecondHolder.mLlDashanga.setClickable(true);
                    rankSecondHolder.mLlDashangb.setClickable(true);
                    rankSecondHolder.mLlDashangc.setClickable(true);
                    addFirst(beanList, rankSecondHolder);
                    addSecond(beanList, rankSecondHolder);
                    addThird(beanList, rankSecondHolder);
                    List<GiveRewardUserBean> beanicona = beanList.get(0).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> beaniconb = beanList.get(1).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> beaniconc = beanList.get(2).mGiveRewardUserBeen;
                    if ((beanicona != null && beanicona.size() >= 1) || (beaniconb != null && beaniconb.size() >= 1) || (beaniconc != null && beaniconc.size() >= 1)) {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.VISIBLE);
                    } else {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.GONE);
                    }
                }
                // Four entries hide the fifth row.
                if (beanList.size() == 4) {
                    rankSecondHolder.al_item5.setVisibility(View.GONE);
                    rankSecondHolder.mLlBackA.setClickable(true);
                    rankSecondHolder.mLlBackB.setClickable(true);
                    rankSecondHolder.mLlBackC.setClickable(true);
                    rankSecondHolder.mLlDianzana.setClickable(true);
                    rankSecondHolder.mLlDianzanb.setClickable(true);
                    rankSecondHolder.mLlDianzanc.setClickable(true);
                    rankSecondHolder.mLlDashanga.setClickable(true);
                    rankSecondHolder.mLlDashangb.setClickable(true);
                    rankSecondHolder.mLlDashangc.setClickable(true);
                    // Outside reward mode the fourth row is reset to its praise view and its
                    // selection is cleared, so a recycled header does not show stale ticks.
                    if (!mRankBeanList.get(position).isSelect) {
                        rankSecondHolder.mLlToReward.setVisibility(View.VISIBLE);
                        rankSecondHolder.mLlReward.setVisibility(View.GONE);
                        beanList.get(3).isSelect = false;
                        rankSecondHolder.mLlDianzan1.setVisibility(View.VISIBLE);
                        rankSecondHolder.mTvSelf1.setVisibility(View.GONE);
                        rankSecondHolder.mLlDashangIcon1.setVisibility(View.GONE);
                        rankSecondHolder.mIvNoDashang1.setVisibility(View.VISIBLE);
                        rankSecondHolder.mIvIsDashang1.setVisibility(View.GONE);
                    }
                    // All four fill helpers run in podium order, then the fourth row.
                    addFirst(beanList, rankSecondHolder);
                    addSecond(beanList, rankSecondHolder);
                    addThird(beanList, rankSecondHolder);
                    addFourth(beanList, rankSecondHolder);

                }

                // Five or more entries show both extra rows; entries after index 4 are not shown
                // in the header.
                if (beanList.size() >= 5) {
                    rankSecondHolder.mLlBackA.setClickable(true);
                    rankSecondHolder.mLlBackB.setClickable(true);
                    rankSecondHolder.mLlBackC.setClickable(true);
                    rankSecondHolder.mLlDianzana.setClickable(true);
                    rankSecondHolder.mLlDianzanb.setClickable(true);
                    rankSecondHolder.mLlDianzanc.setClickable(true);
                    rankSecondHolder.mLlDashanga.setClickable(true);
                    rankSecondHolder.mLlDashangb.setClickable(true);
                    rankSecondHolder.mLlDashangc.setClickable(true);


                    rankSecondHolder.al_item5.setVisibility(View.VISIBLE);
                    // Outside reward mode both extra rows return to the praise view and both
                    // selections are cleared.
                    if (!mRankBeanList.get(position).isSelect) {

                        rankSecondHolder.mLlToReward.setVisibility(View.VISIBLE);
                        rankSecondHolder.mLlReward.setVisibility(View.GONE);
                        beanList.get(3).isSelect = false;
                        beanList.get(4).isSelect = false;
                        rankSecondHolder.mLlDianzan1.setVisibility(View.VISIBLE);
                        rankSecondHolder.mTvSelf1.setVisibility(View.GONE);
                        rankSecondHolder.mLlDashangIcon1.setVisibility(View.GONE);
                        rankSecondHolder.mIvNoDashang1.setVisibility(View.VISIBLE);
                        rankSecondHolder.mIvIsDashang1.setVisibility(View.GONE);
                        rankSecondHolder.mLlDianzan.setVisibility(View.VISIBLE);
                        rankSecondHolder.mTvSelf.setVisibility(View.GONE);
                        rankSecondHolder.mLlDashangIcon.setVisibility(View.GONE);
                        rankSecondHolder.mIvNoDashang.setVisibility(View.VISIBLE);
                        rankSecondHolder.mIvIsDashang.setVisibility(View.GONE);

                    }
                    // The fill helpers run after the reset above, so the praise icons and counts
                    // they set reflect the current bean values.
                    addFirst(beanList, rankSecondHolder);
                    addSecond(beanList, rankSecondHolder);
                    addThird(beanList, rankSecondHolder);
                    addFourth(beanList, rankSecondHolder);
                    addFive(beanList, rankSecondHolder);


                }

                // Listeners are only attached to slots made clickable above, so a podium slot with
                // no entry behind it gets no handler during this bind.
                if (rankSecondHolder.mLlBackA.isClickable()) {
                    rankSecondHolder.mLlBackA.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A friend who is not the logged-in user opens a private chat through
                            // RongIMManager with that entry's id, name and avatar; anyone else,
                            // including the user, opens the profile screen. The user's id is read
                            // from the app cache key user_id.
                            if (beanList.get(1).isfriend && !beanList.get(1).getFriendId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                RongIMManager.getInstance().startPrivateChat(mContext, beanList.get(1).getFriendId(), beanList.get(1).getsName(), beanList.get(1).getsHeadPath());

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", beanList.get(1).getFriendId());
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);

                            }
                        }
                    });
                }
                // The centre slot applies the same chat-or-profile rule to entry 0.
                if (rankSecondHolder.mLlBackB.isClickable()) {
                    rankSecondHolder.mLlBackB.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (beanList.get(0).isfriend && !beanList.get(0).getFriendId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                RongIMManager.getInstance().startPrivateChat(mContext, beanList.get(0).getFriendId(), beanList.get(0).getsName(), beanList.get(0).getsHeadPath());

                            } else {

                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", beanList.get(0).getFriendId());
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);
                            }
                        }
                    });
                }
                // The right slot applies the same rule to entry 2.
                if (rankSecondHolder.mLlBackC.isClickable()) {
                    rankSecondHolder.mLlBackC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (beanList.get(2).isfriend && !beanList.get(2).getFriendId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                RongIMManager.getInstance().startPrivateChat(mContext, beanList.get(2).getFriendId(), beanList.get(2).getsName(), beanList.get(2).getsHeadPath());

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", beanList.get(2).getFriendId());
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);

                            }
                        }
                    });
                }
                // The fourth row's detail area has two roles: in reward mode it toggles that
                // entry's selection, otherwise it opens chat or profile like the podium slots.
                rankSecondHolder.mAlDashangDetail4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRankBeanList.get(position).isSelect) {
                            // The user's own entry cannot be picked for a reward, so the tap is
                            // ignored.
                            if (beanList.get(3).getFriendId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                return;
                            }
                            // Toggling flips both the bean flag and the pair of tick images; the
                            // header confirm button reads the flag, not the images.
                            if (beanList.get(3).isSelect) {
                                beanList.get(3).isSelect = false;
                                rankSecondHolder.mIvNoDashang1.setVisibility(View.VISIBLE);
                                rankSecondHolder.mIvIsDashang1.setVisibility(View.GONE);
                            } else {
                                beanList.get(3).isSelect = true;
                                rankSecondHolder.mIvNoDashang1.setVisibility(View.GONE);
                                rankSecondHolder.mIvIsDashang1.setVisibility(View.VISIBLE);

                            }
                        } else {
                            // Outside reward mode the fourth entry follows the chat-or-profile
                            // rule.
                            if (beanList.get(3).isfriend && !beanList.get(3).getFriendId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                RongIMManager.getInstance().startPrivateChat(mContext, beanList.get(3).getFriendId(), beanList.get(3).getsName(), beanList.get(3).getsHeadPath());

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", beanList.get(3).getFriendId());
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);

                            }

                        }
                    }
                });
                // The fifth row's detail area behaves the same way for entry 4.
                rankSecondHolder.mAlDashangDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mRankBeanList.get(position).isSelect) {
                            // The user's own fifth entry cannot be selected either.
                            if (beanList.get(4).getFriendId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                return;
                            }
                            if (beanList.get(4).isSelect) {
                                beanList.get(4).isSelect = false;
                                rankSecondHolder.mIvNoDashang.setVisibility(View.VISIBLE);
                                rankSecondHolder.mIvIsDashang.setVisibility(View.GONE);
                            } else {
                                beanList.get(4).isSelect = true;
                                rankSecondHolder.mIvNoDashang.setVisibility(View.GONE);
                                rankSecondHolder.mIvIsDashang.setVisibility(View.VISIBLE);
                            }
                        } else {

                            if (beanList.get(4).isfriend && !beanList.get(4).getFriendId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                RongIMManager.getInstance().startPrivateChat(mContext, beanList.get(4).getFriendId(), beanList.get(4).getsName(), beanList.get(4).getsHeadPath());

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", beanList.get(4).getFriendId());
                                JumperUtils.JumpTo(mContext, OtherUserInfoActivity.class, bundle);

                            }

                        }
                    }
                });


                // The podium praise handlers share one pattern: a fast-click guard, then
                // cangivepraise decides between giving praise and cancelling the earlier one.
                if (rankSecondHolder.mLlDianzana.isClickable()) {
                    rankSecondHolder.mLlDianzana.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ToastUtils.isFastClick returning true marks a repeated tap that
                            // comes too quickly; such taps are dropped so two requests are not
                            // sent.
                            if (!ToastUtils.isFastClick()) {
                                if (beanList.get(1).cangivepraise) {
                                    // Praise for entry 1 is sent with type "0" and this day's
                                    // ranklist id.
                                    StringRequest.getInstance().givePraise(beanList.get(1).getFriendId(), "0", mRankBeanList.get(position).ranklistid).subscribe(new HttpSubscriber<DashangResponse>() {
                                        @Override
                                        public void onNext(DashangResponse dashangResponse) {
                                            // On success the count is read back from the TextView,
                                            // increased by one and written again, so 4 becomes 5;
                                            // the bean is updated as well so a later rebind shows
                                            // the same state.
                                            if (dashangResponse.give_praise_response.givepraiseresult) {
                                                // The highlighted icon and colour mark the entry as
                                                // praised, matching what addSecond shows when
                                                // cangivepraise is false.
                                                rankSecondHolder.mIvDianzana.setImageResource(R.drawable.icon_zq);
                                                int i = Integer.valueOf(rankSecondHolder.mTvDianzana.getText().toString());
                                                rankSecondHolder.mTvDianzana.setText((i + 1) + "");
                                                rankSecondHolder.mTvDianzana.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                beanList.get(1).givepraiseuserscount = beanList.get(1).givepraiseuserscount + 1;
                                                beanList.get(1).cangivepraise = false;
                                                // The returned praiseid is stored because cancelling
                                                // the praise needs it.
                                                beanList.get(1).praiseid = dashangResponse.give_praise_response.praiseid;

                                            } else {

                                                ToastUtils.toastSingle("点赞失败");

                                            }


                                        }

                                        // HttpSubscriber's own error handling runs first, then a
                                        // failure toast; the views and the bean stay as they were.
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            ToastUtils.toastSingle("点赞失败");

                                        }
                                    });
                                } else {
                                    // Cancels by the stored praiseid, sent as text.
                                    StringRequest.getInstance().givePraiseCancel(beanList.get(1).praiseid + "").subscribe(new HttpSubscriber<UserResponse>() {
                                        @Override
                                        public void onNext(UserResponse dashangResponse) {
                                            // Success requires a non-null bool_result_response
                                            // whose bool_result is true; the count then drops by
                                            // one, so 5 becomes 4, and praiseid returns to 0.
                                            if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                                rankSecondHolder.mIvDianzana.setImageResource(R.drawable.icon_zh);
                                                int i = Integer.valueOf(rankSecondHolder.mTvDianzana.getText().toString());
                                                rankSecondHolder.mTvDianzana.setText((i - 1) + "");
                                                rankSecondHolder.mTvDianzana.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                                                beanList.get(1).givepraiseuserscount = beanList.get(1).givepraiseuserscount - 1;
                                                // cangivepraise goes back to true so the next tap
                                                // sends a new praise.
                                                beanList.get(1).cangivepraise = true;
                                                beanList.get(1).praiseid = 0;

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
                }
                // Centre slot praise, acting on entry 0 with the same give-or-cancel flow.
                if (rankSecondHolder.mLlDianzanb.isClickable()) {
                    rankSecondHolder.mLlDianzanb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ToastUtils.isFastClick()) {
                                if (beanList.get(0).cangivepraise) {
                                    //给他点赞，
                                    StringRequest.getInstance().givePraise(beanList.get(0).getFriendId(), "0", mRankBeanList.get(position).ranklistid).subscribe(new HttpSubscriber<DashangResponse>() {
                                        @Override
                                        public void onNext(DashangResponse dashangResponse) {
                                            if (dashangResponse.give_praise_response.givepraiseresult) {
                                                rankSecondHolder.mIvDianzanb.setImageResource(R.drawable.icon_zq);
                                                int i = Integer.valueOf(rankSecondHolder.mTvDianzanb.getText().toString());
                                                rankSecondHolder.mTvDianzanb.setText((i + 1) + "");
                                                rankSecondHolder.mTvDianzanb.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                beanList.get(0).givepraiseuserscount = beanList.get(0).givepraiseuserscount + 1;
                                                beanList.get(0).cangivepraise = false;
                                                beanList.get(0).praiseid = dashangResponse.give_praise_response.praiseid;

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
                                    // Cancelling praise for entry 0 uses its stored praiseid.
                                    StringRequest.getInstance().givePraiseCancel(beanList.get(0).praiseid + "").subscribe(new HttpSubscriber<UserResponse>() {
                                        @Override
                                        public void onNext(UserResponse dashangResponse) {
                                            if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                                rankSecondHolder.mIvDianzanb.setImageResource(R.drawable.icon_zh);
                                                int i = Integer.valueOf(rankSecondHolder.mTvDianzanb.getText().toString());
                                                rankSecondHolder.mTvDianzanb.setText((i - 1) + "");
                                                rankSecondHolder.mTvDianzanb.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                                                beanList.get(0).givepraiseuserscount = beanList.get(0).givepraiseuserscount - 1;
                                                beanList.get(0).cangivepraise = true;
                                                beanList.get(0).praiseid = 0;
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
                }
                // Right slot praise, acting on entry 2 with the same flow.
                if (rankSecondHolder.mLlDianzanc.isClickable()) {
                    rankSecondHolder.mLlDianzanc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ToastUtils.isFastClick()) {
                                if (beanList.get(2).cangivepraise) {
                                    //给他点赞，
                                    StringRequest.getInstance().givePraise(beanList.get(2).getFriendId(), "0", mRankBeanList.get(position).ranklistid).subscribe(new HttpSubscriber<DashangResponse>() {
                                        @Override
                                        public void onNext(DashangResponse dashangResponse) {
                                            if (dashangResponse.give_praise_response.givepraiseresult) {
                                                rankSecondHolder.mIvDianzanc.setImageResource(R.drawable.icon_zq);
                                                int i = Integer.valueOf(rankSecondHolder.mTvDianzanc.getText().toString());
                                                rankSecondHolder.mTvDianzanc.setText((i + 1) + "");
                                                rankSecondHolder.mTvDianzanc.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                beanList.get(2).givepraiseuserscount = beanList.get(2).givepraiseuserscount + 1;
                                                beanList.get(2).cangivepraise = false;
                                                beanList.get(2).praiseid = dashangResponse.give_praise_response.praiseid;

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
                                    // Cancelling praise for entry 2 uses its stored praiseid.
                                    StringRequest.getInstance().givePraiseCancel(beanList.get(2).praiseid + "").subscribe(new HttpSubscriber<UserResponse>() {
                                        @Override
                                        public void onNext(UserResponse dashangResponse) {
                                            if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                                rankSecondHolder.mIvDianzanc.setImageResource(R.drawable.icon_zh);
                                                int i = Integer.valueOf(rankSecondHolder.mTvDianzanc.getText().toString());
                                                rankSecondHolder.mTvDianzanc.setText((i - 1) + "");
                                                rankSecondHolder.mTvDianzanc.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                                                beanList.get(2).givepraiseuserscount = beanList.get(2).givepraiseuserscount - 1;
                                                beanList.get(2).cangivepraise = true;
                                                beanList.get(2).praiseid = 0;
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
                }
                // Fourth-row praise, acting on entry 3; it follows the same give-or-cancel flow as
                // the podium handlers.
                rankSecondHolder.mLlDianzan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ToastUtils.isFastClick()) {
                            if (beanList.get(3).cangivepraise) {
                                //给他点赞，
                                StringRequest.getInstance().givePraise(beanList.get(3).getFriendId(), "0", mRankBeanList.get(position).ranklistid).subscribe(new HttpSubscriber<DashangResponse>() {
                                    @Override
                                    public void onNext(DashangResponse dashangResponse) {
                                        if (dashangResponse.give_praise_response.givepraiseresult) {
                                            rankSecondHolder.mIvDianzan1.setImageResource(R.drawable.icon_zq);
                                            int i = Integer.valueOf(rankSecondHolder.mTvDianzan1.getText().toString());
                                            rankSecondHolder.mTvDianzan1.setText((i + 1) + "");
                                            rankSecondHolder.mTvDianzan1.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                            beanList.get(3).givepraiseuserscount = beanList.get(3).givepraiseuserscount + 1;
                                            beanList.get(3).cangivepraise = false;
                                            beanList.get(3).praiseid = dashangResponse.give_praise_response.praiseid;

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
                                // Cancelling praise for entry 3 uses its stored praiseid.
                                StringRequest.getInstance().givePraiseCancel(beanList.get(3).praiseid + "").subscribe(new HttpSubscriber<UserResponse>() {
                                    @Override
                                    public void onNext(UserResponse dashangResponse) {
                                        if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                            rankSecondHolder.mIvDianzan1.setImageResource(R.drawable.icon_zh);
                                            int i = Integer.valueOf(rankSecondHolder.mTvDianzan1.getText().toString());
                                            rankSecondHolder.mTvDianzan1.setText((i - 1) + "");
                                            rankSecondHolder.mTvDianzan1.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                                            beanList.get(3).givepraiseuserscount = beanList.get(3).givepraiseuserscount - 1;
                                            beanList.get(3).cangivepraise = true;
                                            beanList.get(3).praiseid = 0;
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
                // Fifth-row praise, acting on entry 4 with the same flow.
                rankSecondHolder.mLlDianzan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ToastUtils.isFastClick()) {
                            if (beanList.get(4).cangivepraise) {
                                //给他点赞，
                                StringRequest.getInstance().givePraise(beanList.get(4).getFriendId(), "0", mRankBeanList.get(position).ranklistid).subscribe(new HttpSubscriber<DashangResponse>() {
                                    @Override
                                    public void onNext(DashangResponse dashangResponse) {
                                        if (dashangResponse.give_praise_response.givepraiseresult) {
                                            rankSecondHolder.mIvDianzan.setImageResource(R.drawable.icon_zq);
                                            int i = Integer.valueOf(rankSecondHolder.mTvDianzan.getText().toString());
                                            rankSecondHolder.mTvDianzan.setText((i + 1) + "");
                                            rankSecondHolder.mTvDianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                            beanList.get(4).givepraiseuserscount = beanList.get(4).givepraiseuserscount + 1;
                                            beanList.get(4).cangivepraise = false;
                                            beanList.get(4).praiseid = dashangResponse.give_praise_response.praiseid;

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

                                // Cancelling praise for entry 4 uses its stored praiseid.
                                StringRequest.getInstance().givePraiseCancel(beanList.get(4).praiseid + "").subscribe(new HttpSubscriber<UserResponse>() {
                                    @Override
                                    public void onNext(UserResponse dashangResponse) {
                                        if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                            rankSecondHolder.mIvDianzan.setImageResource(R.drawable.icon_zh);
                                            int i = Integer.valueOf(rankSecondHolder.mTvDianzan.getText().toString());
                                            rankSecondHolder.mTvDianzan.setText((i - 1) + "");
                                            rankSecondHolder.mTvDianzan.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
                                            beanList.get(4).givepraiseuserscount = beanList.get(4).givepraiseuserscount - 1;
                                            beanList.get(4).cangivepraise = true;
                                            beanList.get(4).praiseid = 0;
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
                // Podium reward buttons: the user cannot reward their own entry and gets a short
                // toast; any other entry opens RewardNewActivity2 with that single id as
                // DASHANGID.
                if (rankSecondHolder.mLlDashanga.isClickable()) {
                    rankSecondHolder.mLlDashanga.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The comparison uses the user id held in the app cache.
                            String user_id = SosoliudaApp.getACache().getAsString("user_id");
                            if (beanList.get(1).getFriendId().equals(user_id)) {
                                ToastUtils.toastShort("不能给自己打赏哦~");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("DASHANGID", beanList.get(1).getFriendId());
                                bundle.putString("DASHANGLAIYUAN", "1");
                                bundle.putString("LISTTYPE", "0");
                                bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                                bundle.putString("index", position + "");
                                JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);
                            }

                        }
                    });
                }
                // Centre reward button, acting on entry 0.
                if (rankSecondHolder.mLlDashangb.isClickable()) {
                    rankSecondHolder.mLlDashangb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String user_id = SosoliudaApp.getACache().getAsString("user_id");
                            if (beanList.get(0).getFriendId().equals(user_id)) {
                                ToastUtils.toastShort("不能给自己打赏哦~");
                            } else {


                                Bundle bundle = new Bundle();
                                bundle.putString("DASHANGID", beanList.get(0).getFriendId());
                                bundle.putString("DASHANGLAIYUAN", "1");
                                bundle.putString("LISTTYPE", "0");
                                bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                                bundle.putString("index", position + "");


                                JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);
                            }

                        }
                    });


                }
                // Right reward button, acting on entry 2.
                if (rankSecondHolder.mLlDashangc.isClickable()) {
                    rankSecondHolder.mLlDashangc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String user_id = SosoliudaApp.getACache().getAsString("user_id");
                            if (beanList.get(2).getFriendId().equals(user_id)) {
                                ToastUtils.toastShort("不能给自己打赏哦~");
                            } else {


                                Bundle bundle = new Bundle();
                                bundle.putString("DASHANGID", beanList.get(2).getFriendId());
                                bundle.putString("DASHANGLAIYUAN", "1");
                                bundle.putString("LISTTYPE", "0");
                                bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                                bundle.putString("index", position + "");


                                JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);
                            }

                        }
                    });
                }
                // Opens the full day ranking with the same bundle keys as the ordinary rows'
                // see-all link.
                rankSecondHolder.mTvRankAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("detail_day", mRankBeanList.get(position).getDate());
                        bundle.putString("ISACTUALTIME", mRankBeanList.get(position).ranklistid);
                        bundle.putInt("mpostion", position);

                        JumperUtils.JumpTo(mContext, DayRankAcitivity1.class, bundle);
                    }
                });
                rankSecondHolder.mTvTankDate.setText(mRankBeanList.get(position).getDate());
                // Steps are shown as the raw string here, while the ordinary rows and the podium
                // format theirs through StringUtils.getSteps.
                rankSecondHolder.mTvRankSteps.setText(mRankBeanList.get(position).getSteps());
                String rankNum = mRankBeanList.get(position).getRankNum();
                // As in the ordinary rows, a rank of "0" is shown as ">100".
                if ("0".equals(rankNum)) {
                    rankSecondHolder.mTvSelfRank.setText(">100");
                } else {
                    rankSecondHolder.mTvSelfRank.setText("" + rankNum);

                }
                // Entering reward mode from the header: the fourth and fifth rows swap their
                // praise control for a reward tick, or for the self label when the entry is the
                // user's own.
                rankSecondHolder.mLlToReward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rankSecondHolder.mLlToReward.setVisibility(View.GONE);
                        rankSecondHolder.mLlReward.setVisibility(View.VISIBLE);
                        mRankBeanList.get(position).isSelect = true;
                        String myId = SosoliudaApp.getACache().getAsString("user_id");

                        // The praise control of the fourth row is hidden while choosing rewards.
                        rankSecondHolder.mLlDianzan1.setVisibility(View.GONE);

                        // The user's own fourth entry shows the self label instead of a tick,
                        // matching the click handler that ignores taps on it.
                        if (beanList.get(3).getFriendId().equals(myId)) {
                            rankSecondHolder.mTvSelf1.setVisibility(View.VISIBLE);
                        } else {
                            rankSecondHolder.mLlDashangIcon1.setVisibility(View.VISIBLE);

                        }
                        // The fifth row is only changed when a fifth entry exists.
                        if (beanList.size() >= 5) {
                            rankSecondHolder.mLlDianzan.setVisibility(View.GONE);
                            if (beanList.get(4).getFriendId().equals(myId)) {
                                rankSecondHolder.mTvSelf.setVisibility(View.VISIBLE);
                            } else {
                                rankSecondHolder.mLlDashangIcon.setVisibility(View.VISIBLE);

                            }
                        }
                        // TOTALLIST and the other rows' flags are cleared just as in the ordinary
                        // rows' enter button, so only the header stays in reward mode.
                        SosoliudaApp.getACache().remove("TOTALLIST");
                        for (int i = 0; i < mRankBeanList.size(); i++) {
                            if (position != i)
                                mRankBeanList.get(i).isSelect = false;


                        }
                        // The rebind runs on a later layout pass, so the selection resets below
                        // are already in place when the header is bound again.
                        RankAdapter2.this.notifyDataSetChanged();
                        for (int j = 0; j < mRankBeanList.get(position).getSingleBeanList().size(); j++) {
                            mRankBeanList.get(position).getSingleBeanList().get(j).isSelect = false;
                        }
                        // Entries 3 and 4 are reset explicitly; they are the only entries the
                        // header lets the user select.
                        beanList.get(3).isSelect = false;
                        if (beanList.size() >= 5) {
                            beanList.get(4).isSelect = false;

                        }
                    }
                });
                // Leaves reward mode by restoring the praise views of the extra rows directly; no
                // notify call is made, so other rows are not rebound.
                rankSecondHolder.mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rankSecondHolder.mLlToReward.setVisibility(View.VISIBLE);
                        rankSecondHolder.mLlReward.setVisibility(View.GONE);
                        rankSecondHolder.mLlDianzan1.setVisibility(View.VISIBLE);
                        rankSecondHolder.mTvSelf1.setVisibility(View.GONE);
                        rankSecondHolder.mIvIsDashang1.setVisibility(View.GONE);
                        rankSecondHolder.mIvNoDashang1.setVisibility(View.VISIBLE);
                        rankSecondHolder.mLlDashangIcon1.setVisibility(View.GONE);
                        // The fifth row is restored only when a fifth entry exists.
                        if (beanList.size() >= 5) {
                            rankSecondHolder.mLlDianzan.setVisibility(View.VISIBLE);
                            rankSecondHolder.mTvSelf.setVisibility(View.GONE);
                            rankSecondHolder.mIvIsDashang.setVisibility(View.GONE);
                            rankSecondHolder.mIvNoDashang.setVisibility(View.VISIBLE);
                            rankSecondHolder.mLlDashangIcon.setVisibility(View.GONE);
                        }
                        // Clearing the row flag and both entry flags means the next entry into
                        // reward mode starts with nothing ticked.
                        mRankBeanList.get(position).isSelect = false;
                        beanList.get(3).isSelect = false;
                        if (beanList.size() >= 5) {
                            beanList.get(4).isSelect = false;
                        }

                    }
                });

                // Rewarder avatar strips open PlayRecordActivity for that entry with reward_type
                // "1" and ranklist_type "0"; addFirst, addSecond and addThird make a strip
                // clickable only when it has avatars, so only such strips get a listener.
                if (rankSecondHolder.mLlIcona.isClickable()) {
                    rankSecondHolder.mLlIcona.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TargetUserId", beanList.get(1).getFriendId());
                            bundle.putString("ranklist_id", mRankBeanList.get(position).ranklistid);
                            bundle.putString("reward_type", "1");
                            bundle.putString("ranklist_type", "0");
                            JumperUtils.JumpTo(mContext, PlayRecordActivity.class, bundle);
                        }
                    });

                }

                // Centre strip, showing records for entry 0.
                if (rankSecondHolder.mLlIconb.isClickable()) {
                    rankSecondHolder.mLlIconb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TargetUserId", beanList.get(0).getFriendId());
                            bundle.putString("ranklist_id", mRankBeanList.get(position).ranklistid);
                            bundle.putString("reward_type", "1");
                            bundle.putString("ranklist_type", "0");
                            JumperUtils.JumpTo(mContext, PlayRecordActivity.class, bundle);
                        }
                    });

                }

                // Right strip, showing records for entry 2.
                if (rankSecondHolder.mLlIconc.isClickable()) {
                    rankSecondHolder.mLlIconc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TargetUserId", beanList.get(2).getFriendId());
                            bundle.putString("ranklist_id", mRankBeanList.get(position).ranklistid);
                            bundle.putString("reward_type", "1");
                            bundle.putString("ranklist_type", "0");
                            JumperUtils.JumpTo(mContext, PlayRecordActivity.class, bundle);
                        }
                    });

                }
                // The fourth and fifth rows' strips get listeners on every bind; addFourth and
                // addFive hide those strips when there are no rewarders.
                rankSecondHolder.mAlDashang1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TargetUserId", beanList.get(3).getFriendId());
                        bundle.putString("ranklist_id", mRankBeanList.get(position).ranklistid);
                        bundle.putString("reward_type", "1");
                        bundle.putString("ranklist_type", "0");
                        JumperUtils.JumpTo(mContext, PlayRecordActivity.class, bundle);

                    }
                });
                rankSecondHolder.mAlDashang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TargetUserId", beanList.get(4).getFriendId());
                        bundle.putString("ranklist_id", mRankBeanList.get(position).ranklistid);
                        bundle.putString("reward_type", "1");
                        bundle.putString("ranklist_type", "0");
                        JumperUtils.JumpTo(mContext, PlayRecordActivity.class, bundle);

                    }
                });
                // The header's confirm button builds the id list only from entries 3 and 4.
                rankSecondHolder.mTvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        StringBuilder sbId = new StringBuilder();
                        if (beanList.size() >= 5) {
                            // With five or more entries the four cases give entry 3's id, entry
                            // 4's id, both joined by a comma, or a dialog and an early return when
                            // neither is ticked.
                            if (beanList.get(3).isSelect && !beanList.get(4).isSelect) {
                                sbId.append(beanList.get(3).getFriendId());

                            } else if (!beanList.get(3).isSelect && beanList.get(4).isSelect) {
                                sbId.append(beanList.get(4).getFriendId());

                            } else if (beanList.get(3).isSelect && beanList.get(4).isSelect) {
                                sbId.append(beanList.get(3).getFriendId() + ",");
                                sbId.append(beanList.get(4).getFriendId());

                            } else if (!beanList.get(3).isSelect && !beanList.get(4).isSelect) {
                                new UserDialog(mContext, 0).showSingleButtonDialog("至少选择一个好友进行打赏", "好的");
                                return;
                            }
                        } else {
                            // With exactly four entries only entry 3 can have been chosen, so it
                            // alone decides between the jump and the dialog.
                            if (beanList.get(3).isSelect) {
                                sbId.append(beanList.get(3).getFriendId());

                            } else {
                                new UserDialog(mContext, 0).showSingleButtonDialog("至少选择一个好友进行打赏", "好的");
                                return;
                            }
                        }
                        // Unlike the ordinary rows' confirm, this bundle carries no HEADPATH or
                        // SEX lists.
                        Bundle bundle = new Bundle();
                        bundle.putString("DASHANGID", sbId.toString());
                        bundle.putString("DASHANGLAIYUAN", "1");
                        bundle.putString("LISTTYPE", "0");
                        bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                        bundle.putString("index", position + "");
                        JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);
                    }
                });


            }

        }
    }

    /**
     * Fills the centre podium slot from entry 0: frame by sex, avatar, name, formatted steps,
     * praise and reward state with their counts, and up to three rewarder avatars.
     */
    public void addFirst(final List<SingleBean> beanList, RankHeadHolder rankSecondHolder) {

        if ("女".equals(beanList.get(0).getSex())) {
            // The frame drawable depends on the entry's sex; anything but the female literal gets
            // the male frame.
            rankSecondHolder.mLlBackB.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ldq_head_girl));

        } else {
            rankSecondHolder.mLlBackB.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ldq_head_boy));
        }
        FrescoUtils.loadImage(beanList.get(0).getsHeadPath(), rankSecondHolder.mDashangIconb);
        setName(rankSecondHolder.mUserNameb, beanList.get(0).getsName(), beanList.get(0).getMobile());
        rankSecondHolder.mUserStepb.setText(StringUtils.getSteps(beanList.get(0).getsSteps()));
        // The left and right step texts are set to 0 here, so with fewer than three entries the
        // empty places show zero.
        rankSecondHolder.mUserStepa.setText("0");
        rankSecondHolder.mUserStepc.setText("0");
        // cangivepraise true means not yet praised and shows the grey icon and colour; false shows
        // the highlighted pair that the praise handlers also switch to.
        if (beanList.get(0).cangivepraise) {
            rankSecondHolder.mIvDianzanb.setImageResource(R.drawable.icon_zh);
            rankSecondHolder.mTvDianzanb.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        } else {
            rankSecondHolder.mIvDianzanb.setImageResource(R.drawable.icon_zq);
            rankSecondHolder.mTvDianzanb.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }
        // isgiverewarded chooses between the highlighted and the grey reward icon and colour.
        if (beanList.get(0).isgiverewarded) {
            rankSecondHolder.iv_dashangb.setImageResource(R.drawable.icon_twenty_seven_mb_or2);
            rankSecondHolder.mTvDashangb.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {
            rankSecondHolder.iv_dashangb.setImageResource(R.drawable.icon_twenty_seven_mb_or3);
            rankSecondHolder.mTvDashangb.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        }
        // Counts come from the bean, which the praise handlers keep in step with the TextView.
        rankSecondHolder.mTvDianzanb.setText("" + beanList.get(0).givepraiseuserscount);
        rankSecondHolder.mTvDashangb.setText("" + beanList.get(0).giverewarduserscount);
        List<GiveRewardUserBean> beanicona = beanList.get(0).mGiveRewardUserBeen;
        // A rewarder strip needs at least one avatar; without one it becomes INVISIBLE, keeping
        // its space, and unclickable so onBindViewHolder attaches no listener to it.
        if (beanicona != null && beanicona.size() >= 1) {
            rankSecondHolder.mLlIconb.setVisibility(View.VISIBLE);
            rankSecondHolder.mLlIconb.setClickable(true);

            // Up to three rewarders get avatars, each ring coloured by that rewarder's sex through
            // setSex.
            if (beanicona.size() > 0) {

                rankSecondHolder.mLlIconb1.setVisibility(View.VISIBLE);
                setSex(rankSecondHolder.mLlIconb1, beanicona.get(0).sex);
                FrescoUtils.loadImage(beanicona.get(0).avatar, rankSecondHolder.mSvIconb1);
            }
            if (beanicona.size() > 1) {
                setSex(rankSecondHolder.mLlIconb2, beanicona.get(1).sex);
                rankSecondHolder.mLlIconb2.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(beanicona.get(1).avatar, rankSecondHolder.mSvIconb2);

            }
            if (beanicona.size() > 2) {
                setSex(rankSecondHolder.mLlIcon3, beanicona.get(2).sex);
                rankSecondHolder.mLlIcon3.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(beanicona.get(2).avatar, rankSecondHolder.mSvIconb3);

            }

        } else {
            rankSecondHolder.mLlIconb.setVisibility(View.INVISIBLE);
            rankSecondHolder.mLlIconb.setClickable(false);
        }
    }

    /**
     * Picks the avatar ring by sex: the female literal gets the female background, anything else,
     * including null, gets the male one.
     */
    public void setSex(View view, String sex) {
        if ("女".equals(sex)) {
            view.setBackgroundResource(R.drawable.bg_head_female);
        } else {
            view.setBackgroundResource(R.drawable.bg_head_male);
        }
    }

    /**
     * Fills the left podium slot from entry 1 with the same rules as addFirst, except that it
     * leaves the other slots' step texts alone.
     */
    public void addSecond(final List<SingleBean> beanList, RankHeadHolder rankSecondHolder) {
        if ("女".equals(beanList.get(1).getSex())) {
            rankSecondHolder.mLlBackA.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ldq_head_girl));
        } else {
            rankSecondHolder.mLlBackA.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ldq_head_boy));
        }

        FrescoUtils.loadImage(beanList.get(1).getsHeadPath(), rankSecondHolder.mDashangIcona);
        setName(rankSecondHolder.mUserNamea, beanList.get(1).getsName(), beanList.get(1).getMobile());
        rankSecondHolder.mUserStepa.setText(StringUtils.getSteps(beanList.get(1).getsSteps()));
        if (beanList.get(1).cangivepraise) {
            rankSecondHolder.mIvDianzana.setImageResource(R.drawable.icon_zh);
            rankSecondHolder.mTvDianzana.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        } else {
            rankSecondHolder.mIvDianzana.setImageResource(R.drawable.icon_zq);
            rankSecondHolder.mTvDianzana.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }
        if (beanList.get(1).isgiverewarded) {
            rankSecondHolder.iv_dashanga.setImageResource(R.drawable.icon_twenty_seven_mb_or2);
            rankSecondHolder.mTvDashanga.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {
            rankSecondHolder.iv_dashanga.setImageResource(R.drawable.icon_twenty_seven_mb_or3);
            rankSecondHolder.mTvDashanga.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        }
        rankSecondHolder.mTvDianzana.setText("" + beanList.get(1).givepraiseuserscount);
        rankSecondHolder.mTvDashanga.setText("" + beanList.get(1).giverewarduserscount);
        List<GiveRewardUserBean> beanicona = beanList.get(1).mGiveRewardUserBeen;
        if (beanicona != null && beanicona.size() >= 1) {
            rankSecondHolder.mLlIcona.setVisibility(View.VISIBLE);
            rankSecondHolder.mLlIcona.setClickable(true);
            if (beanicona.size() > 0) {
                setSex(rankSecondHolder.mLlIcona1, beanicona.get(0).sex);
                rankSecondHolder.mLlIcona1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(beanicona.get(0).avatar, rankSecondHolder.mSvIcona1);
            }
            if (beanicona.size() > 1) {
                setSex(rankSecondHolder.mLlIcona2, beanicona.get(1).sex);
                rankSecondHolder.mLlIcona2.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(beanicona.get(1).avatar, rankSecondHolder.mSvIcona2);

            }
            if (beanicona.size() > 2) {
                setSex(rankSecondHolder.mLlIcona3, beanicona.get(2).sex);
                rankSecondHolder.mLlIcona3.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(beanicona.get(2).avatar, rankSecondHolder.mSvIcona3);

            }
        } else {
            rankSecondHolder.mLlIcona.setVisibility(View.INVISIBLE);
            rankSecondHolder.mLlIcona.setClickable(false);
        }
    }

    /**
     * Fills the right podium slot from entry 2 with the same rules.
     */
    public void addThird(final List<SingleBean> beanList, RankHeadHolder rankSecondHolder) {
        if ("女".equals(beanList.get(2).getSex())) {
            rankSecondHolder.mLlBackC.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ldq_head_girl));
        } else {
            rankSecondHolder.mLlBackC.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ldq_head_boy));
        }

        FrescoUtils.loadImage(beanList.get(2).getsHeadPath(), rankSecondHolder.mDashangIconc);
        setName(rankSecondHolder.mUserNamec, beanList.get(2).getsName(), beanList.get(2).getMobile());
        rankSecondHolder.mUserStepc.setText(StringUtils.getSteps(beanList.get(2).getsSteps()));
        if (beanList.get(2).cangivepraise) {
            rankSecondHolder.mIvDianzanc.setImageResource(R.drawable.icon_zh);
            rankSecondHolder.mTvDianzanc.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        } else {
            rankSecondHolder.mIvDianzanc.setImageResource(R.drawable.icon_zq);
            rankSecondHolder.mTvDianzanc.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }
        if (beanList.get(2).isgiverewarded) {
            rankSecondHolder.iv_dashangc.setImageResource(R.drawable.icon_twenty_seven_mb_or2);
            rankSecondHolder.mTvDashangc.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {
            rankSecondHolder.iv_dashangc.setImageResource(R.drawable.icon_twenty_seven_mb_or3);
            rankSecondHolder.mTvDashangc.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        }
        rankSecondHolder.mTvDianzanc.setText("" + beanList.get(2).givepraiseuserscount);
        rankSecondHolder.mTvDashangc.setText("" + beanList.get(2).giverewarduserscount);
        List<GiveRewardUserBean> beanicona = beanList.get(2).mGiveRewardUserBeen;
        if (beanicona != null && beanicona.size() >= 1) {
            rankSecondHolder.mLlIconc.setVisibility(View.VISIBLE);
            rankSecondHolder.mLlIconc.setClickable(true);
            if (beanicona.size() > 0) {
                rankSecondHolder.mLlIconc1.setVisibility(View.VISIBLE);
                setSex(rankSecondHolder.mLlIconc1, beanicona.get(0).sex);
                FrescoUtils.loadImage(beanicona.get(0).avatar, rankSecondHolder.mSvIconc1);
            }
            if (beanicona.size() > 1) {
                setSex(rankSecondHolder.mLlIconc2, beanicona.get(1).sex);
                rankSecondHolder.mLlIconc2.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(beanicona.get(1).avatar, rankSecondHolder.mSvIconc2);

            }
            if (beanicona.size() > 2) {
                rankSecondHolder.mLlIconc3.setVisibility(View.VISIBLE);
                setSex(rankSecondHolder.mLlIconc3, beanicona.get(2).sex);
                FrescoUtils.loadImage(beanicona.get(2).avatar, rankSecondHolder.mSvIconc3);

            }
        } else {
            rankSecondHolder.mLlIconc.setVisibility(View.INVISIBLE);
            rankSecondHolder.mLlIconc.setClickable(false);
        }
    }

    /**
     * Fills the fourth row from entry 3; two avatar views exist, one per sex, and only the
     * matching one is shown and loaded.
     */
    public void addFourth(final List<SingleBean> beanList, RankHeadHolder holder) {
        if ("女".equals(beanList.get(3).getSex())) {
            holder.mUserIcon41.setVisibility(View.VISIBLE);
            holder.mUserIcon42.setVisibility(View.GONE);
            FrescoUtils.loadImage(beanList.get(3).getsHeadPath(), holder.mUserIcon41);
        } else {
            holder.mUserIcon41.setVisibility(View.GONE);
            holder.mUserIcon42.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(beanList.get(3).getsHeadPath(), holder.mUserIcon42);
        }
        setName(holder.mUserName1, beanList.get(3).getsName(), beanList.get(3).getMobile());
        holder.mStepNumber1.setText(StringUtils.getSteps(beanList.get(3).getsSteps()));
        // Praise state uses the same icon and colour pair as the podium.
        if (beanList.get(3).cangivepraise) {
            holder.mIvDianzan1.setImageResource(R.drawable.icon_zh);
            holder.mTvDianzan1.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        } else {
            holder.mIvDianzan1.setImageResource(R.drawable.icon_zq);
            holder.mTvDianzan1.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }

        holder.mTvDianzan1.setText("" + beanList.get(3).givepraiseuserscount);
        // The reward state has no icon here, only the count of rewarders.
        holder.mTvNumDashang1.setText("" + beanList.get(3).giverewarduserscount);

        List<GiveRewardUserBean> beanicona = beanList.get(3).mGiveRewardUserBeen;
        // The rewarder strip is GONE when empty, so the row collapses instead of keeping blank
        // space.
        if (beanicona != null && beanicona.size() >= 1) {
            holder.mAlDashang1.setVisibility(View.VISIBLE);

            if (beanicona.size() > 0) {
                holder.mLlCircleOne1.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleOne1, beanicona.get(0).sex);
                FrescoUtils.loadImage(beanicona.get(0).avatar, holder.mCircleOne1);
            }
            if (beanicona.size() > 1) {
                holder.mLlCircleTwo1.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleTwo1, beanicona.get(1).sex);
                FrescoUtils.loadImage(beanicona.get(1).avatar, holder.mCircleTwo1);

            }
            if (beanicona.size() > 2) {
                holder.mLlCircleThree1.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleThree1, beanicona.get(2).sex);
                FrescoUtils.loadImage(beanicona.get(2).avatar, holder.mCircleThree1);

            }
        } else {
            holder.mAlDashang1.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the fifth row from entry 4 with the same rules as addFourth.
     */
    public void addFive(final List<SingleBean> beanList, RankHeadHolder holder) {
        if ("女".equals(beanList.get(4).getSex())) {
            holder.mUserIcon51.setVisibility(View.VISIBLE);
            holder.mUserIcon52.setVisibility(View.GONE);
            FrescoUtils.loadImage(beanList.get(4).getsHeadPath(), holder.mUserIcon51);
        } else {
            holder.mUserIcon51.setVisibility(View.GONE);
            holder.mUserIcon52.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(beanList.get(4).getsHeadPath(), holder.mUserIcon52);
        }
        setName(holder.mUserName, beanList.get(4).getsName(), beanList.get(4).getMobile());
        holder.mStepNumber.setText(StringUtils.getSteps(beanList.get(4).getsSteps()));
        if (beanList.get(4).cangivepraise) {
            holder.mIvDianzan.setImageResource(R.drawable.icon_zh);
            holder.mTvDianzan.setTextColor(ResourcesUtils.getColor(R.color.ca3a3a3));
        } else {
            holder.mIvDianzan.setImageResource(R.drawable.icon_zq);
            holder.mTvDianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }
        holder.mTvDianzan.setText("" + beanList.get(4).givepraiseuserscount);
        holder.mTvNumDashang.setText("" + beanList.get(4).giverewarduserscount);
        List<GiveRewardUserBean> beanicona = beanList.get(4).mGiveRewardUserBeen;
        if (beanicona != null && beanicona.size() >= 1) {
            holder.mAlDashang.setVisibility(View.VISIBLE);
            if (beanicona.size() > 0) {

                holder.mLlCircleOne.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleOne, beanicona.get(0).sex);
                FrescoUtils.loadImage(beanicona.get(0).avatar, holder.mCircleOne);

            }
            if (beanicona.size() > 1) {
                holder.mLlCircleTwo.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleTwo, beanicona.get(1).sex);
                FrescoUtils.loadImage(beanicona.get(1).avatar, holder.mCircleTwo);
            }
            if (beanicona.size() > 2) {
                holder.mLlCircleThree.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleThree, beanicona.get(2).sex);
                FrescoUtils.loadImage(beanicona.get(2).avatar, holder.mCircleThree);

            }
        } else {
            holder.mAlDashang.setVisibility(View.GONE);
        }
    }

    /**
     * The header is counted as an ordinary item because its data is item 0 of the same list.
     */
    @Override
    public int getItemCount() {
        return mRankBeanList.size();
    }

    /**
     * Holder for the header card; its constructor wires the navigation buttons once because they
     * do not depend on the bound data.
     */
    class RankHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_dashang_allThree)
        LinearLayout ll_dashang_allThree;
        @BindView(R.id.dashang_icona)
        SimpleDraweeView mDashangIcona;
        @BindView(R.id.mycircle_one)
        SimpleDraweeView mMycircleOne;
        @BindView(R.id.ll_mycircle_one)
        LinearLayout mLlMycircleOne;
        @BindView(R.id.mycircle_two)
        SimpleDraweeView mMycircleTwo;
        @BindView(R.id.ll_mycircle_two)
        LinearLayout mLlMycircleTwo;
        @BindView(R.id.mycircle_three)
        SimpleDraweeView mMycircleThree;
        @BindView(R.id.ll_mycircle_three)
        LinearLayout mLlMycircleThree;
        @BindView(R.id.dashang_iconb)
        SimpleDraweeView mDashangIconb;
        @BindView(R.id.dashang_iconc)
        SimpleDraweeView mDashangIconc;
        @BindView(R.id.ll_back_a)
        LinearLayout mLlBackA;
        @BindView(R.id.ll_back_b)
        LinearLayout mLlBackB;
        @BindView(R.id.ll_back_c)
        LinearLayout mLlBackC;
        @BindView(R.id.tv_rank_week)
        TextView mTvRankWeek;
        @BindView(R.id.tv_tank_date)
        TextView mTvTankDate;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.step_number)
        TextView mStepNumber;


        @BindView(R.id.user_stepa)
        TextView mUserStepa;
        @BindView(R.id.user_stepb)
        TextView mUserStepb;
        @BindView(R.id.user_stepc)
        TextView mUserStepc;
        @BindView(R.id.iv_is_dashang)
        ImageView mIvIsDashang;

        @BindView(R.id.iv_no_dashang)
        ImageView mIvNoDashang;

        @BindView(R.id.ll_rank_number)
        AutoLinearLayout mLlRankNumber;

        @BindView(R.id.user_namea)
        TextView mUserNamea;
        @BindView(R.id.user_nameb)
        TextView mUserNameb;
        @BindView(R.id.user_namec)
        TextView mUserNamec;
        @BindView(R.id.tv_dashanga)
        TextView mTvDashanga;
        @BindView(R.id.tv_dashangb)
        TextView mTvDashangb;
        @BindView(R.id.tv_dashangc)
        TextView mTvDashangc;
        @BindView(R.id.tv_dianzana)
        TextView mTvDianzana;
        @BindView(R.id.tv_dianzanb)
        TextView mTvDianzanb;
        @BindView(R.id.tv_dianzanc)
        TextView mTvDianzanc;
        @BindView(R.id.tv_num_dashang)
        TextView mTvNumDashang;

        @BindView(R.id.tv_dianzan)
        TextView mTvDianzan;
        @BindView(R.id.ll_dashang_icon)
        LinearLayout mLlDashangIcon;

        @BindView(R.id.iv_dianzan)
        ImageView mIvDianzan;

        @BindView(R.id.ll_dianzan)
        LinearLayout mLlDianzan;

        @BindView(R.id.iv_is_dashang1)
        ImageView mIvIsDashang1;
        @BindView(R.id.iv_no_dashang1)
        ImageView mIvNoDashang1;
        @BindView(R.id.tv_num_dashang1)
        TextView mTvNumDashang1;
        @BindView(R.id.tv_dianzan1)
        TextView mTvDianzan1;
        @BindView(R.id.iv_dianzan1)
        ImageView mIvDianzan1;
        @BindView(R.id.ll_dianzan1)
        LinearLayout mLlDianzan1;
        @BindView(R.id.tv_rank_steps)
        TextView mTvRankSteps;
        @BindView(R.id.tv_rank_all)
        TextView mTvRankAll;
        @BindView(R.id.tv_self_rank)
        TextView mTvSelfRank;

        @BindView(R.id.user_name1)
        TextView mUserName1;
        @BindView(R.id.step_number1)
        TextView mStepNumber1;
        /**
         * Container of the fifth row, hidden when the day has exactly four entries.
         */
        @BindView(R.id.al_item5)
        AutoLinearLayout al_item5;

        @BindView(R.id.user_icon41)
        SimpleDraweeView mUserIcon41;
        @BindView(R.id.user_icon42)
        SimpleDraweeView mUserIcon42;
        @BindView(R.id.user_icon51)
        SimpleDraweeView mUserIcon51;
        @BindView(R.id.user_icon52)
        SimpleDraweeView mUserIcon52;
        @BindView(R.id.al_ff)
        AutoLinearLayout mAlFf;

        @BindView(R.id.al_dashang)
        AutoLinearLayout mAlDashang;

        /**
         * Tap area of the fourth row, which either toggles a reward selection or opens chat or
         * profile.
         */
        @BindView(R.id.al_dashang_detail4)
        LinearLayout mAlDashangDetail4;
        @BindView(R.id.al_dashang1)
        AutoLinearLayout mAlDashang1;
        @BindView(R.id.al_no_rank)
        AutoLinearLayout mAlNoRank;
        @BindView(R.id.al_all_qiansan)
        AutoLinearLayout mAlAllQiansan;

        @BindView(R.id.ll_icona)
        LinearLayout mLlIcona;
        @BindView(R.id.ll_icona2)
        LinearLayout mLlIcona2;
        @BindView(R.id.ll_icona3)
        LinearLayout mLlIcona3;
        @BindView(R.id.ll_iconb)
        LinearLayout mLlIconb;
        @BindView(R.id.ll_iconb2)
        LinearLayout mLlIconb2;
        @BindView(R.id.ll_icon3)
        LinearLayout mLlIcon3;
        @BindView(R.id.ll_iconc)
        LinearLayout mLlIconc;
        @BindView(R.id.ll_iconc2)
        LinearLayout mLlIconc2;
        @BindView(R.id.ll_iconc3)
        LinearLayout mLlIconc3;
        @BindView(R.id.sv_icona1)
        SimpleDraweeView mSvIcona1;
        @BindView(R.id.sv_icona2)
        SimpleDraweeView mSvIcona2;
        @BindView(R.id.sv_icona3)
        SimpleDraweeView mSvIcona3;
        @BindView(R.id.sv_iconb1)
        SimpleDraweeView mSvIconb1;
        @BindView(R.id.sv_iconb2)
        SimpleDraweeView mSvIconb2;
        @BindView(R.id.sv_iconb3)
        SimpleDraweeView mSvIconb3;
        @BindView(R.id.sv_iconc1)
        SimpleDraweeView mSvIconc1;
        @BindView(R.id.sv_iconc2)
        SimpleDraweeView mSvIconc2;
        @BindView(R.id.sv_iconc3)
        SimpleDraweeView mSvIconc3;
        @BindView(R.id.ll_icona1)
        LinearLayout mLlIcona1;
        @BindView(R.id.ll_iconb1)
        LinearLayout mLlIconb1;
        @BindView(R.id.ll_iconc1)
        LinearLayout mLlIconc1;
        @BindView(R.id.iv_dashanga)
        ImageView iv_dashanga;
        @BindView(R.id.iv_dashangb)
        ImageView iv_dashangb;
        @BindView(R.id.iv_dashangc)
        ImageView iv_dashangc;
        @BindView(R.id.ll_dianzana)
        LinearLayout mLlDianzana;
        @BindView(R.id.ll_dianzanb)
        LinearLayout mLlDianzanb;
        @BindView(R.id.iv_dianzana)
        ImageView mIvDianzana;
        @BindView(R.id.iv_dianzanb)
        ImageView mIvDianzanb;
        @BindView(R.id.iv_dianzanc)
        ImageView mIvDianzanc;
        @BindView(R.id.ll_dianzanc)
        LinearLayout mLlDianzanc;
        @BindView(R.id.ll_dashanga)
        LinearLayout mLlDashanga;
        @BindView(R.id.ll_dashangb)
        LinearLayout mLlDashangb;
        @BindView(R.id.ll_dashangc)
        LinearLayout mLlDashangc;
        @BindView(R.id.tv_reward)
        TextView mTvReward;
        @BindView(R.id.ll_to_reward)
        LinearLayout mLlToReward;
        @BindView(R.id.tv_cancel)
        TextView mTvCancel;
        @BindView(R.id.tv_sure)
        TextView mTvSure;
        @BindView(R.id.ll_reward)
        LinearLayout mLlReward;
        @BindView(R.id.ll_steps)
        LinearLayout mLlSteps;
        @BindView(R.id.ll_is_reward)
        LinearLayout mLlIsReward;
        @BindView(R.id.ll_steps1)
        LinearLayout mLlSteps1;
        @BindView(R.id.al_dynamic)
        AutoLinearLayout mAlDynamic;
        @BindView(R.id.ll_msg)
        AutoLinearLayout mLlMsg;
        @BindView(R.id.tv_test)
        TextView mTvTest;
        @BindView(R.id.ll_apply_circle)
        AutoLinearLayout llApplyCircle;
        @BindView(R.id.ll_find_friend)
        AutoLinearLayout llFindFriend;
        @BindView(R.id.ll_apply_friend)
        AutoLinearLayout llApplyFriend;
        @BindView(R.id.ll_my_friend)
        AutoLinearLayout llMyFriend;
        @BindView(R.id.ll_message)
        AutoLinearLayout llMessage;
        @BindView(R.id.ll_rank_list1)
        AutoLinearLayout llRankList1;
        @BindView(R.id.ll_my_circle)
        AutoLinearLayout mLlMyCircle;
        @BindView(R.id.ll_find_cirle)
        AutoLinearLayout mLlFindCirle;
        @BindView(R.id.sv_dynamic_female)
        SimpleDraweeView mSvDynamicFemale;
        @BindView(R.id.tv_dynamic_name)
        TextView mTvDynamicName;
        @BindView(R.id.tv_dynamic_content)
        TextView mTvDynamicContent;
        @BindView(R.id.sv_dynamic_male)
        SimpleDraweeView mSvDynamicMale;
        @BindView(R.id.al_dynamic_have_msg)
        AutoLinearLayout mAlDynamicHaveMsg;
        @BindView(R.id.tv_dynamic_title)
        TextView mTvDynamicTitle;
        @BindView(R.id.al_dynamic_no_msg)
        AutoLinearLayout mAlDynamicNoMsg;
        @BindView(R.id.tv_self1)
        TextView mTvSelf1;
        @BindView(R.id.ll_dashang_icon1)
        LinearLayout mLlDashangIcon1;
        @BindView(R.id.tv_self)
        TextView mTvSelf;
        @BindView(R.id.al_dashang_detail)
        LinearLayout mAlDashangDetail;
        @BindView(R.id.friends_num_tv)
        TextView mFriendsNumTv;
        @BindView(R.id.circle_num_tv)
        TextView mCircleNumTv;
        @BindView(R.id.circle_info_num_tv)
        TextView mCircleInfoNumTv;
        @BindView(R.id.message_num_tv)
        TextView mMessageNumTv;
        @BindView(R.id.ll_circle_one)
        LinearLayout mLlCircleOne;
        @BindView(R.id.circle_one)
        SimpleDraweeView mCircleOne;
        @BindView(R.id.ll_circle_two)
        LinearLayout mLlCircleTwo;
        @BindView(R.id.circle_two)
        SimpleDraweeView mCircleTwo;
        @BindView(R.id.ll_circle_three)
        LinearLayout mLlCircleThree;
        @BindView(R.id.circle_three)
        SimpleDraweeView mCircleThree;
        @BindView(R.id.ll_circle_one1)
        LinearLayout mLlCircleOne1;
        @BindView(R.id.circle_one1)
        SimpleDraweeView mCircleOne1;
        @BindView(R.id.ll_circle_two1)
        LinearLayout mLlCircleTwo1;
        @BindView(R.id.circle_two1)
        SimpleDraweeView mCircleTwo1;
        @BindView(R.id.ll_circle_three1)
        LinearLayout mLlCircleThree1;
        @BindView(R.id.circle_three1)
        SimpleDraweeView mCircleThree1;


        public RankHeadHolder(View itemView) {
            // ButterKnife binding has to come before initPopupWindow and the listeners, which use
            // the bound views.
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each new header holder replaces the adapter's shared popup, so the menu always
            // belongs to the latest holder.
            initPopupWindow();
            // 动态
            mAlDynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumperUtils.JumpTo(mContext, DynamicActivity.class);
                }
            });
            // Toggles the popup below mTvTest using isShow; the popup's dismiss listener resets
            // the flag when an outside tap closes it, so the next tap opens it again.
            mLlMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow) {
                        mPopupWindow.dismiss();
                        isShow = false;
                    } else {
                        mPopupWindow.showAsDropDown(mTvTest);
                        isShow = true;
                    }
                }
            });
            mLlMyCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, MyCircleActivity.class);
                }
            });
            mLlFindCirle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, CircleFindActivity.class);
                }
            });
            llMyFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, FriendActivity.class);
                }
            });
            llApplyFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, FriendsApplyActivity.class);
                }
            });
            llApplyCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, MemberVerifyActivity.class);
                }
            });
            llFindFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, AddFriendActivity.class);
                }
            });
            llRankList1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, FriendRankActivity.class);
                }
            });
            llMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Holder for an ordinary day row; rank_noscroll_lls holds the five entry slots in layout
     * order, so list index j is the slot for entry j.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        @BindViews({R.id.rank_noscroll_ll1, R.id.rank_noscroll_ll2, R.id.rank_noscroll_ll3, R.id.rank_noscroll_ll4, R.id.rank_noscroll_ll5})
        List<ItemTotalLayout> rank_noscroll_lls;

        @BindView(R.id.tv_tank_date)
        TextView date;
        @BindView(R.id.tv_rank_week)
        TextView week;
        @BindView(R.id.tv_self_rank)
        TextView rankNum;
        @BindView(R.id.tv_rank_steps)
        TextView steps;
        @BindView(R.id.tv_rank_all)
        TextView seeAll;
        @BindView(R.id.ll_to_reward)
        LinearLayout ll_to_reward;
        @BindView(R.id.tv_reward)
        TextView tv_reward;


        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_sure)
        TextView tv_sure;
        @BindView(R.id.ll_is_reward)
        LinearLayout ll_is_reward;
        @BindView(R.id.ll_reward)
        LinearLayout ll_reward;
        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Badge rule: zero or a negative count hides the badge, 1 to 9 shows the number, 10 and above
     * shows 9+; for example 7 shows 7 and 23 shows 9+.
     */
    private void setApplyCount(TextView tv, int count) {
        if (count <= 0) {
            tv.setVisibility(View.GONE);
        } else if (count > 0 && count < 10) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("" + count);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText("9+");
        }
    }

    /**
     * Stores the new counts, closes an open popup and builds a fresh one so its badges use the new
     * values, then rebinds so the header badges follow too.
     */
    public void setNum(int applyNum, int circleNum, int messageNum) {
        this.applyNum = applyNum;
        this.circleNum = circleNum;
        this.messageNum = messageNum;
        // The open popup is closed before its reference is replaced.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        initPopupWindow();
        notifyDataSetChanged();
    }

    /**
     * Builds the group menu popup: its friend and circle badges use the same size and rule as the
     * header's, and each entry opens its screen, then closes the popup and resets isShow.
     */
    public void initPopupWindow() {
        View view = mContext.getLayoutInflater().inflate(R.layout.popup_group_home, null);
        LinearLayout ll_apply_friend = (LinearLayout) view.findViewById(R.id.ll_apply_friend);
        LinearLayout ll_apply_circle = (LinearLayout) view.findViewById(R.id.ll_apply_circle);
        LinearLayout ll_find_friend = (LinearLayout) view.findViewById(R.id.ll_find_friend);
        LinearLayout ll_find_cirle = (LinearLayout) view.findViewById(R.id.ll_find_cirle);
        LinearLayout ll_create_group = (LinearLayout) view.findViewById(R.id.ll_create_group);
        TextView friends_num_tv = (TextView) view.findViewById(R.id.friends_num_tv);
        TextView circle_num_tv = (TextView) view.findViewById(R.id.circle_num_tv);
        // Badge size and margin match the header badges.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(30),
                AutoUtils.getPercentWidthSize(30));
        layoutParams.setMargins(0, 0, AutoUtils.getPercentWidthSize(10), 0);
        friends_num_tv.setLayoutParams(layoutParams);
        circle_num_tv.setLayoutParams(layoutParams);
        setApplyCount(friends_num_tv, applyNum);
        setApplyCount(circle_num_tv, circleNum);
        ll_apply_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(mContext, FriendsApplyActivity.class);
                mPopupWindow.dismiss();
                isShow = false;
            }
        });
        ll_apply_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(mContext, GroupVerifyActivity.class);
                mPopupWindow.dismiss();
                isShow = false;
            }
        });
        ll_find_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(mContext, AddFriendActivity.class);
                mPopupWindow.dismiss();
                isShow = false;
            }
        });
        ll_find_cirle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(mContext, CircleFindActivity.class);
                mPopupWindow.dismiss();
                isShow = false;
            }
        });
        ll_create_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creating a group checks item 0's myMobile: without a number the user is sent to
                // BindingPhoneActivity with from_group and hasMobile false, otherwise to
                // CreateDetailActivity with isNew.
                if (TextUtils.isEmpty(mRankBeanList.get(0).myMobile)) {
                    // 前往注册/绑定手机号
                    Bundle bundle = new Bundle();
                    bundle.putString("from_group", "fromgroup");
                    bundle.putBoolean("hasMobile", false);
                    JumperUtils.JumpTo(mContext, BindingPhoneActivity.class, bundle);
                } else {// 已注册
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("isNew", "isnew");
                    JumperUtils.JumpTo(mContext, CreateDetailActivity.class, bundle1);
                }
                mPopupWindow.dismiss();
                isShow = false;
            }
        });
        // The last constructor argument makes the popup focusable, so it takes input while open.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set, even one wrapping a null bitmap, so outside touches can
        // dismiss the popup; PopupWindow on older Android releases does not close on an outside
        // touch without a background.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        // Resets isShow on every dismissal, including outside taps that never go through the
        // message button.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
            }
        });

    }
}
