/*
 * Binds a RecyclerView of daily rank entries (RankBean), where position 0 inflates a header layout
 * and every other position inflates a compact row. The header lays the first three members of its
 * SingleBean list out as a podium and the fourth and fifth as rows, with praise, reward and
 * profile taps. Compact rows hand five member slots to ItemTotalLayout. Each RankBean's isSelect
 * marks the row in selection mode, and the click handlers clear it on every other row so at most
 * one row is selected. Compact-row picks accumulate in the field sb and are mirrored to the ACache
 * key "TOTALLIST", which the row's confirm button reads back to build a comma-separated id list
 * for RewardNewActivity2; header picks live in the member beans' isSelect flags instead.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DashangResponse;
import com.tordero.grj.sosoliuda.model.bean.GiveRewardUserBean;
import com.tordero.grj.sosoliuda.model.bean.RankBean;
import com.tordero.grj.sosoliuda.model.bean.SingleBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.DayRankAcitivity1;
import com.tordero.grj.sosoliuda.ui.friends.FriendRankActivity;
import com.tordero.grj.sosoliuda.ui.friends.RewardNewActivity2;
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

import java.util.ArrayList;
import java.util.List;

public class RankAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the header. getItemViewType hands it to position 0 whatever that entry holds,
     * so the first RankBean is always drawn with the header layout.
     */
    private static final int ITEM_TYPE_HEADER = 100000;  //带ViewHeader的item
    private static final int ITEM_TYPE_NORMAL = 300000;  //全部的item
    /**
     * Activity used to inflate both layouts, to open the next screens through JumperUtils, to
     * start chats and to show UserDialog; it is also read by the holders' inner-class listeners.
     */
    private Activity mContext;
    /**
     * The caller's list, kept by reference. getItemCount reads its size on each call, and the
     * click handlers write isSelect flags straight into its beans, so changes show on both sides.
     */
    private List<RankBean> mRankBeanList;

    /**
     * Only two layouts exist. A list of three beans gives header, normal, normal, and a one-bean
     * list gives just the header.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
    }

    /**
     * Leaves isReward at its default false.
     */
    public RankAdapter1(Activity mContext, List<RankBean> mRankBeans) {
        this.mContext = mContext;
        this.mRankBeanList = mRankBeans;
    }


    /**
     * Same as the two-argument constructor, but also sets isReward up front.
     */
    public RankAdapter1(Activity mContext, List<RankBean> mRankBeans, boolean isReward) {
        this.mContext = mContext;
        this.mRankBeanList = mRankBeans;
        this.isReward = isReward;
    }


    /**
     * Picks the layout from the view type. The holder's constructor runs ButterKnife.bind, so the
     * inflated layout has to contain every id that holder declares.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_HEADER) {
            holder = new RankHeadHolder(LayoutInflater.from(mContext).inflate(R.layout.item_header1, parent, false));
        } else {
            holder = new RankViewHolder(LayoutInflater.from(mContext).inflate(R.layout.friend_total_item2, parent, false));
        }
        return holder;
    }

    /**
     * Written by the three-argument constructor and by setReward.
     */
    private boolean isReward;

    /**
     * Stores the flag, then asks for a full rebind so every visible row is drawn again.
     */
    @SuppressWarnings("unused")
    public void setReward(boolean mReward) {
        isReward = mReward;
        notifyDataSetChanged();
    }

    /**
     * Slot indexes picked in the selected compact row, each followed by the letter "s", for
     * example "1s3s" for slots 1 and 3. It stays null until a setSb call with i == 1 creates it or
     * the ll_to_reward tap replaces it. Every change is copied into "TOTALLIST".
     */
    private StringBuilder sb;
    private boolean isShow;
    private PopupWindow mPopupWindow;

    /**
     * Rebuilds sb without the given token. For sb "0s2s4s" and pos "2", split on "s" gives
     * ["0","2","4"] and the rebuilt value is "0s4s". An empty sb is left as it is. sb must not be
     * null here, because toString is called on it first.
     */
    private void deleteTag(String pos) {
        if (!TextUtils.isEmpty(sb.toString())) {
            String[] split = sb.toString().split("s");
            // A new builder is filled rather than the old one edited, so tokens that do not match
            // are re-appended in their original order.
            sb = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                // Every token equal to pos is dropped, so a duplicated index goes away in one
                // call. Empty pieces from doubled separators are dropped too.
                if (!pos.equals(split[i]) && !"".equals(split[i])) {
                    sb.append(split[i] + "s");
                }
            }
        }
    }

    /**
     * Leaves the choice between nickname and mobile to StringUtils.getNickName. Note that it
     * passes mobile first, the reverse of this method's own parameter order.
     */
    public void setName(TextView text, String nickname, String mobile) {
        text.setText(StringUtils.getNickName(mobile, nickname));
    }

    /**
     * Fills slot p (0 to 4) of a compact row from member p of that row's bean list, or hides the
     * slot when there are not enough members. For a row with three members, slots 0 to 2 are shown
     * and slots 3 and 4 go GONE.
     */
    public void setrank_noscroll_lls(final RankViewHolder rankViewHolder, final int position, final int p) {
        if (mRankBeanList.get(position).getSingleBeanList().size() > p) {
            rankViewHolder.rank_noscroll_lls.get(p).setVisibility(View.VISIBLE);
            // The slot gets the row's isSelect, the member bean, its own index p and the row's
            // ranklistid, so it can draw itself either as a pick box or as a plain entry.
            rankViewHolder.rank_noscroll_lls.get(p).setView(mRankBeanList.get(position).isSelect,
                    mRankBeanList.get(position).getSingleBeanList().get(p), p, mRankBeanList.get(position).ranklistid);
            // Callback protocol: i == 1 prepares sb, i == 2 removes the index s, and any other i
            // appends s. The last two write the new sb into "TOTALLIST", so the confirm button
            // reads the same value.
            rankViewHolder.rank_noscroll_lls.get(p).setSetItemTotal(new ItemTotalLayout.OnsetItemTotal() {
                @Override
                public void setSb(int i, String s) {
                    // position was captured at bind time. The check stops a late callback from
                    // reading past the end if the list has shrunk since then.
                    if (position < mRankBeanList.size()) {
                        if (i == 1) {
                            // In a selected row the picks gathered so far are kept and sb is only
                            // created if missing. In an unselected row, sb and the cached copy are
                            // both wiped.
                            if (mRankBeanList.get(position).isSelect) {
                                if (sb == null) {
                                    sb = new StringBuilder();
                                }
                            } else {
                                sb = new StringBuilder();
                                SosoliudaApp.getACache().remove("TOTALLIST");
                            }
                        } else if (i == 2) {
                            // Goes through deleteTag, so sb must already exist by this point, for
                            // example from an earlier i == 1 call.
                            deleteTag(s);
                            SosoliudaApp.getACache().put("TOTALLIST", sb.toString());
                        } else {
                            // s is appended as given. deleteTag and the confirm handler split on
                            // the letter "s", so each appended value has to end with it to stay a
                            // separate token.
                            sb.append(s);
                            SosoliudaApp.getACache().put("TOTALLIST", sb.toString());
                        }
                    }
                }
            });
        } else {
            // Hides the slot so a recycled holder does not keep showing a member from another row.
            rankViewHolder.rank_noscroll_lls.get(p).setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches on the holder class made in onCreateViewHolder. The compact row is handled first,
     * then the header.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof RankViewHolder) {

            final RankViewHolder rankViewHolder = (RankViewHolder) holder1;
            // A selected row shows ll_reward (confirm and cancel), and an unselected one shows the
            // ll_to_reward entry button instead.
            if (mRankBeanList.get(position).isSelect) {
                rankViewHolder.ll_to_reward.setVisibility(View.GONE);
                rankViewHolder.ll_reward.setVisibility(View.VISIBLE);
            } else {
                rankViewHolder.ll_to_reward.setVisibility(View.VISIBLE);
                rankViewHolder.ll_reward.setVisibility(View.GONE);
            }

            rankViewHolder.date.setText(mRankBeanList.get(position).getDate());
            String rankNum = mRankBeanList.get(position).getRankNum();
            // The rank text "0" is shown as ">100"; any other value is shown as it comes.
            if ("0".equals(rankNum)) {
                rankViewHolder.rankNum.setText(">100");
            } else {
                rankViewHolder.rankNum.setText(rankNum);
            }
            rankViewHolder.mTvRankDianzan.setText(mRankBeanList.get(position).praiseCount);
            rankViewHolder.steps.setText(StringUtils.getSteps(mRankBeanList.get(position).getSteps()));

            // Opens DayRankAcitivity1 for this row's day. The list id goes under "ISACTUALTIME"
            // and the position under "mpostion", and the receiving screen reads those exact keys.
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

            // Five slots match the five ids in rank_noscroll_lls. Members beyond the fifth are not
            // drawn in a compact row.
            for (int i = 0; i < 5; i++) {
                setrank_noscroll_lls(rankViewHolder, position, i);
            }


            // Enters selection mode for this row. The views are switched at once for feedback. The
            // flag is set here and cleared on every other row, and any earlier picks (cache, sb
            // and member flags) are dropped. A full rebind then lets the other rows go back to
            // normal.
            rankViewHolder.ll_to_reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rankViewHolder.ll_to_reward.setVisibility(View.GONE);
                    rankViewHolder.ll_reward.setVisibility(View.VISIBLE);
                    mRankBeanList.get(position).isSelect = true;

                    // Drops picks left over from whichever row was selected before, so the confirm
                    // handler cannot read them.
                    SosoliudaApp.getACache().remove("TOTALLIST");


                    sb = new StringBuilder();
                    for (int i = 0; i < mRankBeanList.size(); i++) {
                        if (position != i) {
                            mRankBeanList.get(i).isSelect = false;
                        }
                    }
                    // Member flags are cleared so each ItemTotalLayout redraws unchecked when the
                    // rebind passes it the bean.
                    for (int i = 0; i < mRankBeanList.get(position).getSingleBeanList().size(); i++) {
                        mRankBeanList.get(position).getSingleBeanList().get(i).isSelect = false;
                    }
                    // A full rebind rather than one item, because the isSelect of other rows may
                    // have changed as well.
                    notifyDataSetChanged();
                }
            });

            // Leaves selection mode for this row only. This handler clears neither sb nor
            // "TOTALLIST"; the next ll_to_reward tap, or a setSb call with i == 1 on an unselected
            // row, does that.
            rankViewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rankViewHolder.ll_to_reward.setVisibility(View.VISIBLE);
                    rankViewHolder.ll_reward.setVisibility(View.GONE);
                    mRankBeanList.get(position).isSelect = false;

                    notifyDataSetChanged();
                }
            });



            // Builds the reward request from the cached "TOTALLIST" string rather than from sb.
            // With nothing picked, a single-button dialog is shown instead.
            rankViewHolder.tv_sure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String mlist = SosoliudaApp.getACache().getAsString("TOTALLIST");
                    if (mlist != null && !mlist.equals("")) {
                        List<SingleBean> beanList = mRankBeanList.get(position).getSingleBeanList();
                        // Each non-empty token is an index into this row's member list. "0s2s"
                        // splits to ["0","2"] and selects members 0 and 2.
                        String[] split = mlist.split("s");
                        ArrayList<String> list = new ArrayList<>();
                        ArrayList<String> listSex = new ArrayList<>();
                        StringBuilder sbId = new StringBuilder();
                        for (int i = 0; i < split.length; i++) {
                            if (!split[i].equals("")) {
                                // Integer.valueOf throws on a token that is not a decimal number,
                                // and get throws on an index outside beanList, so every token must
                                // be a valid member index.
                                String headPath = beanList.get(Integer.valueOf(split[i])).getsHeadPath();
                                if (TextUtils.isEmpty(headPath)) {
                                    // An empty string holds the place of a missing head path, so
                                    // HEADPATH stays the same length and order as the id list.
                                    list.add("");
                                } else {
                                    list.add(headPath);
                                }

                                String sex = beanList.get(Integer.valueOf(split[i])).getSex();
                                if (TextUtils.isEmpty(sex)) {
                                    // A missing sex is filled with "男" for the same reason: each
                                    // picked member adds exactly one entry to SEX.
                                    listSex.add("男");
                                } else {
                                    listSex.add(sex);
                                }


                                String id = beanList.get(Integer.valueOf(split[i])).getFriendId();
                                // Ids are joined with commas and the last token gets none. For
                                // "0s2s" with member ids 11 and 42, sbId becomes "11,42".
                                if (i != split.length - 1) {
                                    sbId.append(id + ",");
                                } else {
                                    sbId.append(id);
                                }
                            }
                        }


                        // Extras read by RewardNewActivity2: the joined ids, the fixed strings "1"
                        // and "0" under DASHANGLAIYUAN and LISTTYPE, the list id, the parallel
                        // head-path and sex lists, and the adapter position as a string.
                        Bundle bundle = new Bundle();

                        bundle.putString("DASHANGID", sbId.toString());
                        bundle.putString("DASHANGLAIYUAN", "1");
                        bundle.putString("LISTTYPE", "0");
                        bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                        bundle.putStringArrayList("HEADPATH", list);
                        bundle.putStringArrayList("SEX", listSex);
                        bundle.putString("index", "" + position);
                        JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);
                    } else {
                        new UserDialog(mContext, 0).showSingleButtonDialog("至少选择一个好友进行打赏", "好的");
                    }

                }
            });
        } else if (holder1 instanceof RankHeadHolder) {
            // The header always belongs to position 0. beanList is final because every listener
            // below captures it and reads members by fixed index: 0 for slot B, 1 for slot A, 2
            // for slot C, and 3 and 4 for the two rows.
            final List<SingleBean> beanList = mRankBeanList.get(position).getSingleBeanList();
            final RankHeadHolder rankSecondHolder = ((RankHeadHolder) holder1);
            // A null or empty member list falls through to the no-rank layout at the end of this
            // branch.
            if (beanList != null && beanList.size() >= 1) {

                // With three or fewer members the podium is shown and mAlFf and mLlIsReward are
                // hidden. With more than three they are shown, and ll_dashang_allThree is shown
                // when any of the first three members has at least one reward user.
                if (beanList.size() <= 3) {
                    rankSecondHolder.mAlNoRank.setVisibility(View.GONE);
                    rankSecondHolder.mAlFf.setVisibility(View.GONE);
                    rankSecondHolder.mLlIsReward.setVisibility(View.GONE);
                    rankSecondHolder.mAlAllQiansan.setVisibility(View.VISIBLE);
                }
                if (beanList.size() > 3) {
                    rankSecondHolder.mAlNoRank.setVisibility(View.GONE);
                    rankSecondHolder.mAlFf.setVisibility(View.VISIBLE);
                    rankSecondHolder.mLlIsReward.setVisibility(View.VISIBLE);
                    rankSecondHolder.mAlAllQiansan.setVisibility(View.VISIBLE);
                    List<GiveRewardUserBean> giveRewardUserBeen0 = beanList.get(0).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> giveRewardUserBeen1 = beanList.get(1).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> giveRewardUserBeen2 = beanList.get(2).mGiveRewardUserBeen;
                    if ((giveRewardUserBeen0 != null && giveRewardUserBeen0.size() >= 1) ||
                            (giveRewardUserBeen1 != null && giveRewardUserBeen1.size() >= 1) ||
                            (giveRewardUserBeen2 != null && giveRewardUserBeen2.size() >= 1)) {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.VISIBLE);


                    } else {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.GONE);

                    }


                }
                // With one member, only the B views (member 0) respond to taps. The A and C views
                // are made non-clickable so their listeners below are skipped and members 1 and 2
                // are never read.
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
                    // ll_dashang_allThree is decided here from member 0 alone, because members 1
                    // and 2 do not exist.
                    addFirst(beanList, rankSecondHolder);
                    List<GiveRewardUserBean> giveRewardUserBeen0 = beanList.get(0).mGiveRewardUserBeen;
                    if ((giveRewardUserBeen0 != null && giveRewardUserBeen0.size() >= 1)
                            ) {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.VISIBLE);


                    } else {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.GONE);

                    }

                }
                // With two members, A and B respond and C stays off. addFirst fills B from member
                // 0, and addSecond fills A from member 1.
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
                    addFirst(beanList, rankSecondHolder);
                    addSecond(beanList, rankSecondHolder);
                    List<GiveRewardUserBean> giveRewardUserBeen0 = beanList.get(0).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> giveRewardUserBeen1 = beanList.get(1).mGiveRewardUserBeen;
                    if ((giveRewardUserBeen0 != null && giveRewardUserBeen0.size() >= 1)
                            || (giveRewardUserBeen1 != null && giveRewardUserBeen1.size() >= 1)
                            ) {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.VISIBLE);


                    } else {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.GONE);

                    }

                }


                // With three members, all three podium slots respond and are filled, and the
                // reward strip depends on any of the three having reward users.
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
                    List<GiveRewardUserBean> giveRewardUserBeen0 = beanList.get(0).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> giveRewardUserBeen1 = beanList.get(1).mGiveRewardUserBeen;
                    List<GiveRewardUserBean> giveRewardUserBeen2 = beanList.get(2).mGiveRewardUserBeen;
                    if ((giveRewardUserBeen0 != null && giveRewardUserBeen0.size() >= 1) ||
                            (giveRewardUserBeen1 != null && giveRewardUserBeen1.size() >= 1) ||
                            (giveRewardUserBeen2 != null && giveRewardUserBeen2.size() >= 1)) {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.VISIBLE);


                    } else {
                        rankSecondHolder.ll_dashang_allThree.setVisibility(View.GONE);

                    }

                }
                // With exactly four members, the fifth row is hidden and the fourth row is filled.
                // ll_dashang_allThree was already set by the block for more than three members.
                if (beanList.size() == 4) {
                    rankSecondHolder.mLlBackA.setClickable(true);
                    rankSecondHolder.mLlBackB.setClickable(true);
                    rankSecondHolder.mLlBackC.setClickable(true);
                    rankSecondHolder.mLlDianzana.setClickable(true);
                    rankSecondHolder.mLlDianzanb.setClickable(true);
                    rankSecondHolder.mLlDianzanc.setClickable(true);
                    rankSecondHolder.mLlDashanga.setClickable(true);
                    rankSecondHolder.mLlDashangb.setClickable(true);
                    rankSecondHolder.mLlDashangc.setClickable(true);
                    rankSecondHolder.al_item5.setVisibility(View.GONE);

                    // Outside selection mode, the fourth row is reset to its resting look: the
                    // praise control is shown, the self label and pick icon are hidden, and the
                    // unchecked image is shown.
                    if (!mRankBeanList.get(position).isSelect) {
                        rankSecondHolder.mLlToReward.setVisibility(View.VISIBLE);
                        rankSecondHolder.mLlReward.setVisibility(View.GONE);

                        // Clears member 3's pick so the header confirm cannot send a choice left
                        // over from an earlier selection.
                        beanList.get(3).isSelect = false;

                        rankSecondHolder.mLlDianzan1.setVisibility(View.VISIBLE);
                        rankSecondHolder.mTvSelf1.setVisibility(View.GONE);
                        rankSecondHolder.mLlDashangIcon1.setVisibility(View.GONE);
                        rankSecondHolder.mIvNoDashang1.setVisibility(View.VISIBLE);
                        rankSecondHolder.mIvIsDashang1.setVisibility(View.GONE);


                    }
                    addFirst(beanList, rankSecondHolder);
                    addSecond(beanList, rankSecondHolder);
                    addThird(beanList, rankSecondHolder);
                    addFourth(beanList, rankSecondHolder);

                }
                // Five or more members: same as four, plus the fifth row. Members past index 4 are
                // not drawn in the header.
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

                    if (!mRankBeanList.get(position).isSelect) {
                        rankSecondHolder.mLlToReward.setVisibility(View.VISIBLE);
                        rankSecondHolder.mLlReward.setVisibility(View.GONE);

                        // Both row members are cleared while not in selection mode, so the header
                        // confirm starts from nothing picked.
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

                    addFirst(beanList, rankSecondHolder);
                    addSecond(beanList, rankSecondHolder);
                    addThird(beanList, rankSecondHolder);
                    addFourth(beanList, rankSecondHolder);
                    addFive(beanList, rankSecondHolder);


                }


                // The isClickable checks read the flags just set in the size blocks. Because of
                // that, a podium listener is attached only where its member exists.
                // View.setOnClickListener itself marks the view clickable again.
                if (rankSecondHolder.mLlBackA.isClickable()) {
                    rankSecondHolder.mLlBackA.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A friend who is not the current user (compared with the cached
                            // "user_id") gets a private chat through RongIMManager. Anyone else,
                            // including oneself, opens OtherUserInfoActivity.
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
                // Slot B shows member 0; otherwise the same rule as slot A.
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
                // Slot C shows member 2; same rule as slot A.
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


                // The fourth row's tap depends on the header's isSelect. In selection mode it
                // toggles member 3's pick and swaps the checked and unchecked images, and the
                // current user's own entry is ignored. Outside selection mode it opens a chat or
                // profile, like the podium slots.
                rankSecondHolder.mAlDashangDetail4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRankBeanList.get(position).isSelect) {
                            if (beanList.get(3).getFriendId().equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                return;
                            }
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
                // Same as the fourth-row handler, for member 4 and the fifth-row views.
                rankSecondHolder.mAlDashangDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRankBeanList.get(position).isSelect) {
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


                // Toggles praise for member 1 (slot A). ToastUtils.isFastClick can end the tap
                // early. cangivepraise decides whether to send givePraise or givePraiseCancel. The
                // icon, label and bean are updated in place on success, with no rebind.
                if (rankSecondHolder.mLlDianzana.isClickable()) {
                    rankSecondHolder.mLlDianzana.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ToastUtils.isFastClick()) {
                                return;
                            }

                            if (beanList.get(1).cangivepraise) {
                                // Sends the member's id, the fixed type "0" and the day's
                                // ranklistid.
                                StringRequest.getInstance().givePraise(beanList.get(1).getFriendId(), "0", mRankBeanList.get(position).ranklistid)
                                        .subscribe(new HttpSubscriber<DashangResponse>() {
                                            @Override
                                            public void onNext(DashangResponse dashangResponse) {

                                                if (dashangResponse.give_praise_response.givepraiseresult) {
                                                    rankSecondHolder.mIvDianzana.setImageResource(R.drawable.icon_zq);

                                                    // The new count comes from the label text, which
                                                    // addSecond filled from givepraiseuserscount. That
                                                    // text must parse as an integer, or Integer.valueOf
                                                    // throws. A label reading "7" becomes "8".
                                                    int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzana.getText().toString());
                                                    rankSecondHolder.mTvDianzana.setText("" + (dianzan + 1));
                                                    rankSecondHolder.mTvDianzana.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                    // The bean counter moves with the label, so a later
                                                    // rebind from the bean shows the same number.
                                                    beanList.get(1).givepraiseuserscount++;
                                                    beanList.get(1).cangivepraise = false;
                                                    // The id from the response is stored because the
                                                    // cancel request needs it.
                                                    beanList.get(1).praiseid = dashangResponse.give_praise_response.praiseid;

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
                                // Cancels using the praiseid saved on success, sent as a string.
                                StringRequest.getInstance().givePraiseCancel("" + beanList.get(1).praiseid)
                                        .subscribe(new HttpSubscriber<UserResponse>() {
                                            @Override
                                            public void onNext(UserResponse dashangResponse) {

                                                // A missing bool_result_response counts as failure,
                                                // so a partial reply shows the toast instead of
                                                // throwing.
                                                if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                                    rankSecondHolder.mIvDianzana.setImageResource(R.drawable.icon_zh);

                                                    int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzana.getText().toString());
                                                    rankSecondHolder.mTvDianzana.setText("" + (dianzan - 1));
                                                    rankSecondHolder.mTvDianzana.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                    beanList.get(1).givepraiseuserscount--;
                                                    beanList.get(1).cangivepraise = true;
                                                    // Resets the stored id once the server confirms the
                                                    // cancel.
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
                    });
                }

                // Praise toggle for member 0 (slot B), following the same steps as slot A.
                if (rankSecondHolder.mLlDianzanb.isClickable()) {
                    rankSecondHolder.mLlDianzanb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ToastUtils.isFastClick()) {
                                return;
                            }

                            if (beanList.get(0).cangivepraise) {
                                StringRequest.getInstance().givePraise(beanList.get(0).getFriendId(), "0", mRankBeanList.get(position).ranklistid)
                                        .subscribe(new HttpSubscriber<DashangResponse>() {
                                            @Override
                                            public void onNext(DashangResponse dashangResponse) {

                                                if (dashangResponse.give_praise_response.givepraiseresult) {
                                                    rankSecondHolder.mIvDianzanb.setImageResource(R.drawable.icon_zq);

                                                    int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzanb.getText().toString());
                                                    rankSecondHolder.mTvDianzanb.setText("" + (dianzan + 1));
                                                    rankSecondHolder.mTvDianzanb.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                    beanList.get(0).givepraiseuserscount++;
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
                                StringRequest.getInstance().givePraiseCancel("" + beanList.get(0).praiseid)
                                        .subscribe(new HttpSubscriber<UserResponse>() {
                                            @Override
                                            public void onNext(UserResponse dashangResponse) {

                                                if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                                    rankSecondHolder.mIvDianzanb.setImageResource(R.drawable.icon_zh);

                                                    int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzanb.getText().toString());
                                                    rankSecondHolder.mTvDianzanb.setText("" + (dianzan - 1));
                                                    rankSecondHolder.mTvDianzanb.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                    beanList.get(0).givepraiseuserscount--;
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
                    });
                }

                // Praise toggle for member 2 (slot C), following the same steps as slot A.
                if (rankSecondHolder.mLlDianzanc.isClickable()) {
                    rankSecondHolder.mLlDianzanc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ToastUtils.isFastClick()) {
                                return;
                            }

                            if (beanList.get(2).cangivepraise) {
                                StringRequest.getInstance().givePraise(beanList.get(2).getFriendId(), "0", mRankBeanList.get(position).ranklistid)
                                        .subscribe(new HttpSubscriber<DashangResponse>() {
                                            @Override
                                            public void onNext(DashangResponse dashangResponse) {

                                                if (dashangResponse.give_praise_response.givepraiseresult) {
                                                    rankSecondHolder.mIvDianzanc.setImageResource(R.drawable.icon_zq);

                                                    int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzanc.getText().toString());
                                                    rankSecondHolder.mTvDianzanc.setText("" + (dianzan + 1));
                                                    rankSecondHolder.mTvDianzanc.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                    beanList.get(2).givepraiseuserscount++;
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
                                StringRequest.getInstance().givePraiseCancel("" + beanList.get(2).praiseid)
                                        .subscribe(new HttpSubscriber<UserResponse>() {
                                            @Override
                                            public void onNext(UserResponse dashangResponse) {

                                                if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                                    rankSecondHolder.mIvDianzanc.setImageResource(R.drawable.icon_zh);

                                                    int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzanc.getText().toString());
                                                    rankSecondHolder.mTvDianzanc.setText("" + (dianzan - 1));
                                                    rankSecondHolder.mTvDianzanc.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                    beanList.get(2).givepraiseuserscount--;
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
                    });
                }


                // Praise toggle for member 3 on the fourth row. It is attached on every bind, with
                // no clickable check, and otherwise mirrors slot A.
                rankSecondHolder.mLlDianzan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ToastUtils.isFastClick()) {
                            return;
                        }

                        if (beanList.get(3).cangivepraise) {
                            StringRequest.getInstance().givePraise(beanList.get(3).getFriendId(), "0", mRankBeanList.get(position).ranklistid)
                                    .subscribe(new HttpSubscriber<DashangResponse>() {
                                        @Override
                                        public void onNext(DashangResponse dashangResponse) {

                                            if (dashangResponse.give_praise_response.givepraiseresult) {
                                                rankSecondHolder.mIvDianzan1.setImageResource(R.drawable.icon_zq);

                                                int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzan1.getText().toString());
                                                rankSecondHolder.mTvDianzan1.setText("" + (dianzan + 1));
                                                rankSecondHolder.mTvDianzan1.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                beanList.get(3).givepraiseuserscount++;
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
                            StringRequest.getInstance().givePraiseCancel("" + beanList.get(3).praiseid)
                                    .subscribe(new HttpSubscriber<UserResponse>() {
                                        @Override
                                        public void onNext(UserResponse dashangResponse) {

                                            if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                                rankSecondHolder.mIvDianzan1.setImageResource(R.drawable.icon_zh);

                                                int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzan1.getText().toString());
                                                rankSecondHolder.mTvDianzan1.setText("" + (dianzan - 1));
                                                rankSecondHolder.mTvDianzan1.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                beanList.get(3).givepraiseuserscount--;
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
                });


                // Praise toggle for member 4 on the fifth row, also attached on every bind.
                rankSecondHolder.mLlDianzan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ToastUtils.isFastClick()) {
                            return;
                        }

                        if (beanList.get(4).cangivepraise) {
                            StringRequest.getInstance().givePraise(beanList.get(4).getFriendId(), "0", mRankBeanList.get(position).ranklistid)
                                    .subscribe(new HttpSubscriber<DashangResponse>() {
                                        @Override
                                        public void onNext(DashangResponse dashangResponse) {

                                            if (dashangResponse.give_praise_response.givepraiseresult) {
                                                rankSecondHolder.mIvDianzan.setImageResource(R.drawable.icon_zq);

                                                int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzan.getText().toString());
                                                rankSecondHolder.mTvDianzan.setText("" + (dianzan + 1));
                                                rankSecondHolder.mTvDianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                beanList.get(4).givepraiseuserscount++;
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
                            StringRequest.getInstance().givePraiseCancel("" + beanList.get(4).praiseid)
                                    .subscribe(new HttpSubscriber<UserResponse>() {
                                        @Override
                                        public void onNext(UserResponse dashangResponse) {

                                            if (dashangResponse.bool_result_response != null && dashangResponse.bool_result_response.bool_result) {
                                                rankSecondHolder.mIvDianzan.setImageResource(R.drawable.icon_zh);

                                                int dianzan = Integer.valueOf(rankSecondHolder.mTvDianzan.getText().toString());
                                                rankSecondHolder.mTvDianzan.setText("" + (dianzan - 1));
                                                rankSecondHolder.mTvDianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
                                                beanList.get(4).givepraiseuserscount--;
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
                });


                // Reward for member 1. The current user's own entry only shows a toast. Any other
                // member opens RewardNewActivity2 with that single id and no HEADPATH or SEX
                // lists.
                if (rankSecondHolder.mLlDashanga.isClickable()) {
                    rankSecondHolder.mLlDashanga.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String userId = SosoliudaApp.getACache().getAsString("user_id");

                            if (beanList.get(1).getFriendId().equals(userId)) {
                                ToastUtils.toastShort("不能给自己打赏哦~");
                            } else {

                                Bundle bundle = new Bundle();
                                bundle.putString("DASHANGID", beanList.get(1).getFriendId());
                                bundle.putString("DASHANGLAIYUAN", "1");
                                bundle.putString("LISTTYPE", "0");
                                bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                                bundle.putString("index", "" + position);
                                JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);
                            }


                        }
                    });
                }
                // Reward for member 0, with the same self check.
                if (rankSecondHolder.mLlDashangb.isClickable()) {
                    rankSecondHolder.mLlDashangb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String userId = SosoliudaApp.getACache().getAsString("user_id");

                            if (beanList.get(0).getFriendId().equals(userId)) {
                                ToastUtils.toastShort("不能给自己打赏哦~");
                            } else {

                                Bundle bundle = new Bundle();
                                bundle.putString("DASHANGID", beanList.get(0).getFriendId());
                                bundle.putString("DASHANGLAIYUAN", "1");
                                bundle.putString("LISTTYPE", "0");
                                bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                                bundle.putString("index", "" + position);
                                JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);
                            }
                        }
                    });
                }
                // Reward for member 2, with the same self check.
                if (rankSecondHolder.mLlDashangc.isClickable()) {
                    rankSecondHolder.mLlDashangc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userId = SosoliudaApp.getACache().getAsString("user_id");
                            if (beanList.get(2).getFriendId().equals(userId)) {
                                ToastUtils.toastShort("不能给自己打赏哦~");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("DASHANGID", beanList.get(2).getFriendId());
                                bundle.putString("DASHANGLAIYUAN", "1");
                                bundle.putString("LISTTYPE", "0");
                                bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                                bundle.putString("index", "" + position);
                                JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);
                            }
                        }
                    });
                }


                // Same destination and extras as the compact row's seeAll button.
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


                // The header's own-rank summary. Steps are set as they come here, while the
                // compact row passes them through StringUtils.getSteps. A rank of "0" again shows
                // ">100".
                rankSecondHolder.mTvTankDate.setText(mRankBeanList.get(position).getDate());
                rankSecondHolder.mTvRankDianzan.setText(mRankBeanList.get(position).praiseCount);
                rankSecondHolder.mTvRankSteps.setText(mRankBeanList.get(position).getSteps());
                String rankNum = mRankBeanList.get(position).getRankNum();
                if ("0".equals(rankNum)) {
                    rankSecondHolder.mTvSelfRank.setText(">100");
                } else {
                    rankSecondHolder.mTvSelfRank.setText("" + rankNum);
                }


                // Enters header selection mode. The fourth row (and the fifth when present) swaps
                // its praise control for either the self label or the pick icon, depending on
                // whether the entry is the current user. This reads member 3, so the header needs
                // at least four members here.
                rankSecondHolder.mLlToReward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rankSecondHolder.mLlToReward.setVisibility(View.GONE);
                        rankSecondHolder.mLlReward.setVisibility(View.VISIBLE);
                        mRankBeanList.get(position).isSelect = true;

                        String myId = SosoliudaApp.getACache().getAsString("user_id");

                        rankSecondHolder.mLlDianzan1.setVisibility(View.GONE);
                        if (beanList.get(3).getFriendId().equals(myId)) {
                            rankSecondHolder.mTvSelf1.setVisibility(View.VISIBLE);
                        } else {
                            rankSecondHolder.mLlDashangIcon1.setVisibility(View.VISIBLE);
                        }
                        // The fifth row is touched only when member 4 exists.
                        if (beanList.size() >= 5) {
                            rankSecondHolder.mLlDianzan.setVisibility(View.GONE);
                            if (beanList.get(4).getFriendId().equals(myId)) {
                                rankSecondHolder.mTvSelf.setVisibility(View.VISIBLE);
                            } else {
                                rankSecondHolder.mLlDashangIcon.setVisibility(View.VISIBLE);
                            }
                        }


                        // Discards compact-row picks from the cache. The header confirm uses the
                        // member flags, not this key.
                        SosoliudaApp.getACache().remove("TOTALLIST");


                        for (int i = 0; i < mRankBeanList.size(); i++) {
                            if (position != i) {
                                mRankBeanList.get(i).isSelect = false;
                            }
                        }
                        // The member flags are cleared right after this, in the same tap, so they
                        // are already false when the requested rebind runs.
                        notifyDataSetChanged();
                        for (int i = 0; i < mRankBeanList.get(position).getSingleBeanList().size(); i++) {
                            mRankBeanList.get(position).getSingleBeanList().get(i).isSelect = false;
                        }

                        beanList.get(3).isSelect = false;
                        if (beanList.size() >= 5) {
                            beanList.get(4).isSelect = false;
                        }
                    }
                });

                // Restores the rows' resting views directly and clears the header flag and the
                // member picks. It does not request a rebind.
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
                        if (beanList.size() >= 5) {
                            rankSecondHolder.mLlDianzan.setVisibility(View.VISIBLE);
                            rankSecondHolder.mTvSelf.setVisibility(View.GONE);
                            rankSecondHolder.mIvIsDashang.setVisibility(View.GONE);
                            rankSecondHolder.mIvNoDashang.setVisibility(View.VISIBLE);
                            rankSecondHolder.mLlDashangIcon.setVisibility(View.GONE);

                        }

                        mRankBeanList.get(position).isSelect = false;
                        beanList.get(3).isSelect = false;
                        if (beanList.size() >= 5) {
                            beanList.get(4).isSelect = false;
                        }
                    }
                });

                // mLlIcona is clickable only when addSecond found reward users for member 1.
                // Because the add methods run before these checks, the listener is attached just
                // in that case. It opens PlayRecordActivity for that member with reward_type "1"
                // and ranklist_type "0".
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
                // Same as above for member 0's strip, which addFirst enables.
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
                // Same as above for member 2's strip, which addThird enables.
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
                // Attached on every bind. addFourth hides mAlDashang1 when member 3 has no reward
                // users.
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
                // Same for member 4; addFive hides mAlDashang in that case.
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

                // Builds the reward id list from the row members' isSelect flags. With five or
                // more members, the four cases give id3, id4, "id3,id4" or the dialog. With four
                // members, only member 3 is checked. Nothing picked shows the dialog and returns.
                rankSecondHolder.mTvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringBuilder sbId = new StringBuilder();
                        if (beanList.size() >= 5) {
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
                            if (!beanList.get(3).isSelect) {
                                new UserDialog(mContext, 0).showSingleButtonDialog("至少选择一个好友进行打赏", "好的");
                                return;
                            } else {
                                sbId.append(beanList.get(3).getFriendId());
                            }
                        }


                        Bundle bundle = new Bundle();
                        bundle.putString("DASHANGID", sbId.toString());
                        bundle.putString("DASHANGLAIYUAN", "1");
                        bundle.putString("LISTTYPE", "0");
                        bundle.putString("LISTID", mRankBeanList.get(position).ranklistid);
                        bundle.putString("index", "" + position);
                        JumperUtils.JumpTo(mContext, RewardNewActivity2.class, bundle);

                    }
                });
            } else {
                // No members: only the no-rank view is shown and the podium and rows are hidden.
                // No listeners are set in this case.
                rankSecondHolder.mAlNoRank.setVisibility(View.VISIBLE);
                rankSecondHolder.mAlFf.setVisibility(View.GONE);
                rankSecondHolder.mLlIsReward.setVisibility(View.GONE);
                rankSecondHolder.mAlAllQiansan.setVisibility(View.GONE);
            }


        }


    }

    /**
     * Fills the B views from member 0. It also sets A's and C's step labels to "0", which
     * addSecond and addThird overwrite when those members exist, so a one- or two-member podium
     * reads 0 there.
     */
    public void addFirst(List<SingleBean> beanList, RankHeadHolder rankSecondHolder) {
        if ("女".equals(beanList.get(0).getSex())) {
            rankSecondHolder.mLlBackB.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ldq_head_girl));
        } else {
            rankSecondHolder.mLlBackB.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ldq_head_boy));
        }
        FrescoUtils.loadImage(beanList.get(0).getsHeadPath(), rankSecondHolder.mDashangIconb);
        setName(rankSecondHolder.mUserNameb, beanList.get(0).getsName(), beanList.get(0).getMobile());
        rankSecondHolder.mUserStepb.setText(StringUtils.getSteps(beanList.get(0).getsSteps()));
        rankSecondHolder.mUserStepa.setText("0");
        rankSecondHolder.mUserStepc.setText("0");
        // An icon_zh icon means praise can still be given, and icon_zq means it was given. This
        // matches what the click handlers set after a successful request. Both branches use the
        // same text color.
        if (beanList.get(0).cangivepraise) {
            rankSecondHolder.mIvDianzanb.setImageResource(R.drawable.icon_zh);
            rankSecondHolder.mTvDianzanb.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {

            rankSecondHolder.mIvDianzanb.setImageResource(R.drawable.icon_zq);
            rankSecondHolder.mTvDianzanb.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }

        // isgiverewarded chooses between the two reward icons; the count color does not change.
        if (beanList.get(0).isgiverewarded) {
            rankSecondHolder.iv_dashangb.setImageResource(R.drawable.icon_twenty_seven_mb_or2);
            rankSecondHolder.mTvDashangb.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {
            rankSecondHolder.iv_dashangb.setImageResource(R.drawable.icon_twenty_seven_mb_or3);
            rankSecondHolder.mTvDashangb.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }


        // These labels seed the praise and reward counts. The praise click handlers later parse
        // the praise label back as an integer.
        rankSecondHolder.mTvDianzanb.setText("" + beanList.get(0).givepraiseuserscount);
        rankSecondHolder.mTvDashangb.setText("" + beanList.get(0).giverewarduserscount);
        List<GiveRewardUserBean> giveRewardUserBeen = beanList.get(0).mGiveRewardUserBeen;
        // No reward users: the strip turns INVISIBLE, which keeps its space, and non-clickable,
        // which also skips its listener at bind. Otherwise up to three avatars are shown, and
        // entries past the third are not drawn.
        if (giveRewardUserBeen == null || giveRewardUserBeen.size() < 1) {
            rankSecondHolder.mLlIconb.setVisibility(View.INVISIBLE);
            rankSecondHolder.mLlIconb.setClickable(false);
        } else {
            rankSecondHolder.mLlIconb.setVisibility(View.VISIBLE);
            rankSecondHolder.mLlIconb.setClickable(true);
            if (giveRewardUserBeen.size() > 0) {
                rankSecondHolder.mLlIconb1.setVisibility(View.VISIBLE);
                setSex(rankSecondHolder.mLlIconb1, giveRewardUserBeen.get(0).sex);
                FrescoUtils.loadImage(giveRewardUserBeen.get(0).avatar, rankSecondHolder.mSvIconb1);
            }

            if (giveRewardUserBeen.size() > 1) {
                setSex(rankSecondHolder.mLlIconb2, giveRewardUserBeen.get(1).sex);
                rankSecondHolder.mLlIconb2.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(giveRewardUserBeen.get(1).avatar, rankSecondHolder.mSvIconb2);
            }


            if (giveRewardUserBeen.size() > 2) {
                // The third avatar container of the B strip is mLlIcon3, while its image is
                // mSvIconb3.
                setSex(rankSecondHolder.mLlIcon3, giveRewardUserBeen.get(2).sex);
                rankSecondHolder.mLlIcon3.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(giveRewardUserBeen.get(2).avatar, rankSecondHolder.mSvIconb3);
            }
        }
    }

    /**
     * "女" picks the female background. Anything else, null included, picks the male one, because
     * equals is called on the literal.
     */
    public void setSex(View view, String sex) {
        if ("女".equals(sex)) {
            view.setBackgroundResource(R.drawable.bg_head_female);
        } else {
            view.setBackgroundResource(R.drawable.bg_head_male);
        }
    }

    /**
     * Fills the A views from member 1. Its layout and rules match addFirst, except that it leaves
     * the other slots' step labels alone.
     */
    public void addSecond(List<SingleBean> beanList, RankHeadHolder rankSecondHolder) {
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
            rankSecondHolder.mTvDianzana.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));

        } else {
            rankSecondHolder.mIvDianzana.setImageResource(R.drawable.icon_zq);
            rankSecondHolder.mTvDianzana.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }
        if (beanList.get(1).isgiverewarded) {
            rankSecondHolder.iv_dashanga.setImageResource(R.drawable.icon_twenty_seven_mb_or2);
            rankSecondHolder.mTvDashanga.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {

            rankSecondHolder.iv_dashanga.setImageResource(R.drawable.icon_twenty_seven_mb_or3);
            rankSecondHolder.mTvDashanga.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }
        rankSecondHolder.mTvDianzana.setText("" + beanList.get(1).givepraiseuserscount);
        rankSecondHolder.mTvDashanga.setText("" + beanList.get(1).giverewarduserscount);
        List<GiveRewardUserBean> giveRewardUserBeen = beanList.get(1).mGiveRewardUserBeen;
        // The clickable flag set here is what decides whether the mLlIcona listener is attached.
        if (giveRewardUserBeen == null || giveRewardUserBeen.size() < 1) {
            rankSecondHolder.mLlIcona.setVisibility(View.INVISIBLE);
            rankSecondHolder.mLlIcona.setClickable(false);
        } else {
            rankSecondHolder.mLlIcona.setVisibility(View.VISIBLE);
            rankSecondHolder.mLlIcona.setClickable(true);
            if (giveRewardUserBeen.size() > 0) {
                setSex(rankSecondHolder.mLlIcona1, giveRewardUserBeen.get(0).sex);
                rankSecondHolder.mLlIcona1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(giveRewardUserBeen.get(0).avatar, rankSecondHolder.mSvIcona1);
            }

            if (giveRewardUserBeen.size() > 1) {
                setSex(rankSecondHolder.mLlIcona2, giveRewardUserBeen.get(1).sex);
                rankSecondHolder.mLlIcona2.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(giveRewardUserBeen.get(1).avatar, rankSecondHolder.mSvIcona2);
            }


            if (giveRewardUserBeen.size() > 2) {
                setSex(rankSecondHolder.mLlIcona3, giveRewardUserBeen.get(2).sex);
                rankSecondHolder.mLlIcona3.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(giveRewardUserBeen.get(2).avatar, rankSecondHolder.mSvIcona3);
            }
        }


    }

    /**
     * Fills the C views from member 2, following the same rules as addSecond.
     */
    public void addThird(List<SingleBean> beanList, RankHeadHolder rankSecondHolder) {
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
            rankSecondHolder.mTvDianzanc.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {
            rankSecondHolder.mIvDianzanc.setImageResource(R.drawable.icon_zq);
            rankSecondHolder.mTvDianzanc.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }
        if (beanList.get(2).isgiverewarded) {

            rankSecondHolder.iv_dashangc.setImageResource(R.drawable.icon_twenty_seven_mb_or2);
            rankSecondHolder.mTvDashangc.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {

            rankSecondHolder.iv_dashangc.setImageResource(R.drawable.icon_twenty_seven_mb_or3);
            rankSecondHolder.mTvDashangc.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }
        rankSecondHolder.mTvDianzanc.setText("" + beanList.get(2).givepraiseuserscount);
        rankSecondHolder.mTvDashangc.setText("" + beanList.get(2).giverewarduserscount);
        List<GiveRewardUserBean> giveRewardUserBeen = beanList.get(2).mGiveRewardUserBeen;
        if (giveRewardUserBeen == null || giveRewardUserBeen.size() < 1) {
            rankSecondHolder.mLlIconc.setVisibility(View.INVISIBLE);
            rankSecondHolder.mLlIconc.setClickable(false);
        } else {
            rankSecondHolder.mLlIconc.setVisibility(View.VISIBLE);
            rankSecondHolder.mLlIconc.setClickable(true);
            if (giveRewardUserBeen.size() > 0) {
                rankSecondHolder.mLlIconc1.setVisibility(View.VISIBLE);
                setSex(rankSecondHolder.mLlIconc1, giveRewardUserBeen.get(0).sex);
                FrescoUtils.loadImage(giveRewardUserBeen.get(0).avatar, rankSecondHolder.mSvIconc1);
            }

            if (giveRewardUserBeen.size() > 1) {
                setSex(rankSecondHolder.mLlIconc2, giveRewardUserBeen.get(1).sex);
                rankSecondHolder.mLlIconc2.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(giveRewardUserBeen.get(1).avatar, rankSecondHolder.mSvIconc2);
            }

            if (giveRewardUserBeen.size() > 2) {

                rankSecondHolder.mLlIconc3.setVisibility(View.VISIBLE);
                setSex(rankSecondHolder.mLlIconc3, giveRewardUserBeen.get(2).sex);
                FrescoUtils.loadImage(giveRewardUserBeen.get(2).avatar, rankSecondHolder.mSvIconc3);
            }
        }
    }

    /**
     * The fourth row has two avatar views, one for each sex background. One is shown and loaded,
     * and the other goes GONE.
     */
    public void addFourth(List<SingleBean> beanList, RankHeadHolder holder) {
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
        if (beanList.get(3).cangivepraise) {
            holder.mIvDianzan1.setImageResource(R.drawable.icon_zh);
            holder.mTvDianzan1.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {
            holder.mIvDianzan1.setImageResource(R.drawable.icon_zq);
            holder.mTvDianzan1.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }

        holder.mTvDianzan1.setText("" + beanList.get(3).givepraiseuserscount);
        holder.mTvNumDashang1.setText("" + beanList.get(3).giverewarduserscount);
        List<GiveRewardUserBean> giveRewardUserBeen = beanList.get(3).mGiveRewardUserBeen;
        // Unlike the podium strips, this strip goes GONE and its clickable flag is left alone,
        // since its listener is attached without a check.
        if (giveRewardUserBeen == null || giveRewardUserBeen.size() < 1) {
            holder.mAlDashang1.setVisibility(View.GONE);
        } else {
            holder.mAlDashang1.setVisibility(View.VISIBLE);
            if (giveRewardUserBeen.size() > 0) {
                holder.mLlCircleOne1.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleOne1, giveRewardUserBeen.get(0).sex);
                FrescoUtils.loadImage(giveRewardUserBeen.get(0).avatar, holder.mCircleOne1);
            }

            if (giveRewardUserBeen.size() > 1) {
                holder.mLlCircleTwo1.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleTwo1, giveRewardUserBeen.get(1).sex);
                FrescoUtils.loadImage(giveRewardUserBeen.get(1).avatar, holder.mCircleTwo1);
            }

            if (giveRewardUserBeen.size() > 2) {
                holder.mLlCircleThree1.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleThree1, giveRewardUserBeen.get(2).sex);
                FrescoUtils.loadImage(giveRewardUserBeen.get(2).avatar, holder.mCircleThree1);
            }
        }
    }

    /**
     * Fills the fifth row from member 4, following the same rules as addFourth.
     */
    public void addFive(List<SingleBean> beanList, RankHeadHolder holder) {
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
            holder.mTvDianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        } else {
            holder.mIvDianzan.setImageResource(R.drawable.icon_zq);
            holder.mTvDianzan.setTextColor(ResourcesUtils.getColor(R.color.cfd621e));
        }

        holder.mTvDianzan.setText("" + beanList.get(4).givepraiseuserscount);
        holder.mTvNumDashang.setText("" + beanList.get(4).giverewarduserscount);
        List<GiveRewardUserBean> giveRewardUserBeen = beanList.get(4).mGiveRewardUserBeen;
        if (giveRewardUserBeen == null || giveRewardUserBeen.size() < 1) {
            holder.mAlDashang.setVisibility(View.GONE);
        } else {
            holder.mAlDashang.setVisibility(View.VISIBLE);
            if (giveRewardUserBeen.size() > 0) {
                holder.mLlCircleOne.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleOne, giveRewardUserBeen.get(0).sex);
                FrescoUtils.loadImage(giveRewardUserBeen.get(0).avatar, holder.mCircleOne);

            }

            if (giveRewardUserBeen.size() > 1) {
                holder.mLlCircleTwo.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleTwo, giveRewardUserBeen.get(1).sex);
                FrescoUtils.loadImage(giveRewardUserBeen.get(1).avatar, holder.mCircleTwo);

            }

            if (giveRewardUserBeen.size() > 2) {
                holder.mLlCircleThree.setVisibility(View.VISIBLE);
                setSex(holder.mLlCircleThree, giveRewardUserBeen.get(2).sex);
                FrescoUtils.loadImage(giveRewardUserBeen.get(2).avatar, holder.mCircleThree);
            }
        }
    }

    /**
     * The header counts as one of these rows, so an empty list shows nothing, not even the header.
     */
    @Override
    public int getItemCount() {
        return mRankBeanList.size();
    }

    /**
     * Holder for positions after 0. Fields are bound by ButterKnife in the constructor.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tank_date)
        TextView date;

        @BindView(R.id.tv_self_rank)
        TextView rankNum;
        @BindView(R.id.tv_rank_dianzan)
        TextView mTvRankDianzan;

        @BindView(R.id.tv_rank_steps)
        TextView steps;
        @BindView(R.id.tv_rank_week)
        TextView week;

        @BindView(R.id.tv_rank_all)
        TextView seeAll;

        /**
         * Listed in slot order, so index p in this list is member p in setrank_noscroll_lls.
         */
        @BindViews({R.id.rank_noscroll_ll1, R.id.rank_noscroll_ll2, R.id.rank_noscroll_ll3, R.id.rank_noscroll_ll4, R.id.rank_noscroll_ll5})
        List<ItemTotalLayout> rank_noscroll_lls;

        @BindView(R.id.tv_reward)
        TextView tv_reward;

        @BindView(R.id.ll_to_reward)
        LinearLayout ll_to_reward;
        @BindView(R.id.ll_is_reward)
        LinearLayout ll_is_reward;

        @BindView(R.id.ll_reward)
        LinearLayout ll_reward;

        @BindView(R.id.tv_sure)
        TextView tv_sure;

        @BindView(R.id.tv_cancel)
        TextView tv_cancel;


        public RankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

    }

    /**
     * Holder for position 0. Suffix b views show member 0, a views show member 1, c views show
     * member 2, the fields ending in 1 show member 3 on the fourth row, and the unsuffixed row
     * fields show member 4.
     */
    class RankHeadHolder extends RecyclerView.ViewHolder {


        // 第一名头像
        @BindView(R.id.dashang_iconb)
        SimpleDraweeView mDashangIconb;
        // 第一名昵称
        @BindView(R.id.user_nameb)
        TextView mUserNameb;
        // 第一名步数
        @BindView(R.id.user_stepb)
        TextView mUserStepb;
        //第一名后背
        @BindView(R.id.ll_back_b)
        LinearLayout mLlBackB;


        /**
         * Third avatar container of the B strip, filled by addFirst.
         */
        @BindView(R.id.ll_icon3)
        LinearLayout mLlIcon3;
        @BindView(R.id.ll_iconb2)
        LinearLayout mLlIconb2;
        @BindView(R.id.ll_iconb1)
        LinearLayout mLlIconb1;
        @BindView(R.id.ll_iconb)
        LinearLayout mLlIconb;

        // 第一名打赏
        @BindView(R.id.tv_dashangb)
        TextView mTvDashangb;
        // 第一名点赞
        @BindView(R.id.tv_dianzanb)
        TextView mTvDianzanb;
        // 第一名点赞图标
        @BindView(R.id.iv_dianzanb)
        ImageView mIvDianzanb;
        // 第一名打赏按钮
        @BindView(R.id.ll_dashangb)
        LinearLayout mLlDashangb;
        @BindView(R.id.iv_dashangb)
        ImageView iv_dashangb;
        // 第一名点赞按钮
        @BindView(R.id.ll_dianzanb)
        LinearLayout mLlDianzanb;


        @BindView(R.id.sv_iconb1)
        SimpleDraweeView mSvIconb1;
        @BindView(R.id.sv_iconb2)
        SimpleDraweeView mSvIconb2;
        @BindView(R.id.sv_iconb3)
        SimpleDraweeView mSvIconb3;

        //第二名的头像
        @BindView(R.id.dashang_icona)
        SimpleDraweeView mDashangIcona;
        //第二名的背后
        @BindView(R.id.ll_back_a)
        LinearLayout mLlBackA;
        //第二名的昵称
        @BindView(R.id.user_namea)
        TextView mUserNamea;
        //第二名步数
        @BindView(R.id.user_stepa)
        TextView mUserStepa;

        //第二名打赏图标
        @BindView(R.id.iv_dashanga)
        ImageView iv_dashanga;
        // 第二名打赏
        @BindView(R.id.tv_dashanga)
        TextView mTvDashanga;
        //第二名点赞图标
        @BindView(R.id.iv_dianzana)
        ImageView mIvDianzana;
        //第二名点赞
        @BindView(R.id.tv_dianzana)
        TextView mTvDianzana;
        // 第二名打赏按钮
        @BindView(R.id.ll_dashanga)
        LinearLayout mLlDashanga;
        // 第二名点赞按钮
        @BindView(R.id.ll_dianzana)
        LinearLayout mLlDianzana;

        //得到的打赏
        @BindView(R.id.ll_icona)
        LinearLayout mLlIcona;


        @BindView(R.id.sv_icona1)
        SimpleDraweeView mSvIcona1;
        @BindView(R.id.sv_icona2)
        SimpleDraweeView mSvIcona2;
        @BindView(R.id.sv_icona3)
        SimpleDraweeView mSvIcona3;

        @BindView(R.id.ll_icona2)
        LinearLayout mLlIcona2;
        @BindView(R.id.ll_icona1)
        LinearLayout mLlIcona1;
        @BindView(R.id.ll_icona3)
        LinearLayout mLlIcona3;

        //第三名头像
        @BindView(R.id.dashang_iconc)
        SimpleDraweeView mDashangIconc;
        //第三名后背
        @BindView(R.id.ll_back_c)
        LinearLayout mLlBackC;
        //第三名昵称
        @BindView(R.id.user_namec)
        TextView mUserNamec;
        //第三名步数
        @BindView(R.id.user_stepc)
        TextView mUserStepc;

        // 第三名打赏
        @BindView(R.id.tv_dashangc)
        TextView mTvDashangc;

        @BindView(R.id.iv_dashangc)
        ImageView iv_dashangc;
        //第三名点赞
        @BindView(R.id.tv_dianzanc)
        TextView mTvDianzanc;
        //第三名点赞图标
        @BindView(R.id.iv_dianzanc)
        ImageView mIvDianzanc;
        // 第三名打赏按钮
        @BindView(R.id.ll_dashangc)
        LinearLayout mLlDashangc;
        // 第三名点赞按钮
        @BindView(R.id.ll_dianzanc)
        LinearLayout mLlDianzanc;

        @BindView(R.id.sv_iconc1)
        SimpleDraweeView mSvIconc1;
        @BindView(R.id.sv_iconc2)
        SimpleDraweeView mSvIconc2;
        @BindView(R.id.sv_iconc3)
        SimpleDraweeView mSvIconc3;

        //得到的打赏
        @BindView(R.id.ll_iconc3)
        LinearLayout mLlIconc3;
        @BindView(R.id.ll_iconc2)
        LinearLayout mLlIconc2;
        @BindView(R.id.ll_iconc1)
        LinearLayout mLlIconc1;
        @BindView(R.id.ll_iconc)
        LinearLayout mLlIconc;

        /**
         * Shown only when there are more than three members.
         */
        @BindView(R.id.al_ff)
        AutoLinearLayout mAlFf;

        //my rank

        @BindView(R.id.ll_steps)
        LinearLayout mLlSteps;
        @BindView(R.id.ll_rank_list)
        AutoLinearLayout mLlRankList;
        @BindView(R.id.ll_rank_list1)
        AutoLinearLayout mLlRankList1;

        @BindView(R.id.ll_rank_number)
        AutoLinearLayout mLlRankNumber;
        @BindView(R.id.ll_steps1)
        LinearLayout mLlSteps1;

        @BindView(R.id.tv_reward)
        TextView mTvReward;

        @BindView(R.id.ll_to_reward)
        LinearLayout mLlToReward;
        @BindView(R.id.ll_is_reward)
        LinearLayout mLlIsReward;

        @BindView(R.id.ll_reward)
        LinearLayout mLlReward;

        @BindView(R.id.tv_sure)
        TextView mTvSure;

        @BindView(R.id.tv_cancel)
        TextView mTvCancel;


        // 我的排名 排名
        @BindView(R.id.tv_self_rank)
        TextView mTvSelfRank;

        // 步数
        @BindView(R.id.tv_rank_steps)
        TextView mTvRankSteps;
        @BindView(R.id.tv_rank_dianzan)
        TextView mTvRankDianzan;
        @BindView(R.id.tv_rank_week)
        TextView mTvRankWeek;

        // 查看全部排名
        @BindView(R.id.tv_rank_all)
        TextView mTvRankAll;
        // 排名时间
        @BindView(R.id.tv_tank_date)
        TextView mTvTankDate;

        //得到的打赏
        @BindView(R.id.ll_circle_one)
        LinearLayout mLlCircleOne;
        @BindView(R.id.ll_circle_two)
        LinearLayout mLlCircleTwo;
        @BindView(R.id.ll_circle_three)
        LinearLayout mLlCircleThree;

        @BindView(R.id.al_dashang)
        AutoLinearLayout mAlDashang;

        @BindView(R.id.circle_one)
        SimpleDraweeView mCircleOne;
        @BindView(R.id.circle_two)
        SimpleDraweeView mCircleTwo;
        @BindView(R.id.circle_three)
        SimpleDraweeView mCircleThree;

        //得到的打赏
        @BindView(R.id.ll_circle_one1)
        LinearLayout mLlCircleOne1;
        @BindView(R.id.ll_circle_two1)
        LinearLayout mLlCircleTwo1;
        @BindView(R.id.ll_circle_three1)
        LinearLayout mLlCircleThree1;


        @BindView(R.id.circle_one1)
        SimpleDraweeView mCircleOne1;
        @BindView(R.id.circle_two1)
        SimpleDraweeView mCircleTwo1;
        @BindView(R.id.circle_three1)
        SimpleDraweeView mCircleThree1;


        /**
         * Podium container, shown whenever the list has at least one member.
         */
        @BindView(R.id.al_all_qiansan)
        AutoLinearLayout mAlAllQiansan;
        @BindView(R.id.al_dashang1)
        AutoLinearLayout mAlDashang1;
        /**
         * Shown only when the header's member list is null or empty.
         */
        @BindView(R.id.al_no_rank)
        AutoLinearLayout mAlNoRank;

        /**
         * Two avatar views for member 3; addFourth shows one and hides the other depending on sex.
         */
        @BindView(R.id.user_icon41)
        SimpleDraweeView mUserIcon41;
        @BindView(R.id.user_icon42)
        SimpleDraweeView mUserIcon42;

        // 第四名
        @BindView(R.id.user_name1)
        TextView mUserName1;
        @BindView(R.id.step_number1)
        TextView mStepNumber1;
        @BindView(R.id.iv_dianzan1)
        ImageView mIvDianzan1;
        @BindView(R.id.tv_dianzan1)
        TextView mTvDianzan1;
        @BindView(R.id.tv_num_dashang1)
        TextView mTvNumDashang1;
        @BindView(R.id.ll_dianzan1)
        LinearLayout mLlDianzan1;
        @BindView(R.id.tv_self1)
        TextView mTvSelf1;
        @BindView(R.id.ll_dashang_icon1)
        LinearLayout mLlDashangIcon1;
        @BindView(R.id.iv_no_dashang1)
        ImageView mIvNoDashang1;

        @BindView(R.id.iv_is_dashang1)
        ImageView mIvIsDashang1;

        /**
         * Tap target for the fourth row. Its action depends on the header's selection mode.
         */
        @BindView(R.id.al_dashang_detail4)
        LinearLayout mAlDashangDetail4;

        // 第五名

        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.step_number)
        TextView mStepNumber;
        @BindView(R.id.iv_dianzan)
        ImageView mIvDianzan;
        @BindView(R.id.tv_dianzan)
        TextView mTvDianzan;
        @BindView(R.id.tv_num_dashang)
        TextView mTvNumDashang;
        @BindView(R.id.ll_dianzan)
        LinearLayout mLlDianzan;
        @BindView(R.id.tv_self)
        TextView mTvSelf;
        @BindView(R.id.ll_dashang_icon)
        LinearLayout mLlDashangIcon;
        @BindView(R.id.iv_no_dashang)
        ImageView mIvNoDashang;

        @BindView(R.id.iv_is_dashang)
        ImageView mIvIsDashang;

        @BindView(R.id.user_icon51)
        SimpleDraweeView mUserIcon51;
        @BindView(R.id.user_icon52)
        SimpleDraweeView mUserIcon52;

        /**
         * Tap target for the fifth row, handled like al_dashang_detail4.
         */
        @BindView(R.id.al_dashang_detail)
        LinearLayout mAlDashangDetail;

        /**
         * Shown when any displayed podium member has at least one reward user.
         */
        @BindView(R.id.ll_dashang_allThree)
        LinearLayout ll_dashang_allThree;

        /**
         * Fifth row, GONE with exactly four members and VISIBLE with five or more.
         */
        @BindView(R.id.al_item5)
        AutoLinearLayout al_item5;


        /**
         * The FriendRankActivity link does not depend on position, so it is set once per holder
         * here rather than on each bind. The inner class reaches the adapter's mContext.
         */
        public RankHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mLlRankList1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(mContext, FriendRankActivity.class);
                }
            });
        }
    }

}
