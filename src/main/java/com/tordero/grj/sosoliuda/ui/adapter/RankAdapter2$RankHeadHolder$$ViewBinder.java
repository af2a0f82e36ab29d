/*
 * Connects the views of one inflated layout to the view fields of a RankAdapter2.RankHeadHolder.
 * It uses Butterknife's Finder to look each view up by resource ID and cast it to its field's
 * type. bind walks the IDs in a fixed order, writes each result straight into the holder, and
 * returns an InnerUnbinder that keeps that holder. Calling unbind on that object later nulls the
 * same fields in the same order and drops the holder. So bind must run first, and unbind at most
 * once per binding.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * The binder is keyed to the holder type through T, so the field writes compile against
 * RankAdapter2.RankHeadHolder or any subclass of it. It keeps no state of its own, and each bind
 * call builds a separate unbinder, so one binder instance can serve many holders.
 */
public class RankAdapter2$RankHeadHolder$$ViewBinder<T extends RankAdapter2.RankHeadHolder> implements ViewBinder<T> {
  /**
   * Fills the holder's fields from the views found under source and returns the object that later
   * clears them. Every lookup is required: if an ID isn't present under source, the finder raises
   * an error whose message quotes the description string. That exception leaves bind before the
   * return, so fields already assigned stay set and the caller never gets an unbinder for them.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so it already holds target. Going through
    // createUnbinder lets a subclass supply its own InnerUnbinder subclass that clears extra
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused by every lookup. It only carries the found view from
    // findRequiredView to castView and is overwritten by the next pair.
    View view;
    // Each field takes two steps: find the view by ID under source, then cast it. The quoted text
    // is only the description used in the failure message, so when a field is renamed the text
    // here should follow to keep failures readable.
    view = finder.findRequiredView(source, R.id.ll_my_friend, "field 'llMyFriend'");
    // The result is assigned to the field, so the field's declared type decides the cast. A layout
    // view whose class doesn't match fails during bind rather than at first use.
    target.llMyFriend = finder.castView(view, R.id.ll_my_friend, "field 'llMyFriend'");
    // Lookups run in the order the fields are listed here, not in layout order. Reordering them
    // changes nothing except which missing ID is reported first when several are absent.
    view = finder.findRequiredView(source, R.id.ll_apply_friend, "field 'llApplyFriend'");
    target.llApplyFriend = finder.castView(view, R.id.ll_apply_friend, "field 'llApplyFriend'");
    // The counter text view and the container near it are separate fields, each tied to its own
    // ID, so both must exist in the layout.
    view = finder.findRequiredView(source, R.id.message_num_tv, "field 'mMessageNumTv'");
    target.mMessageNumTv = finder.castView(view, R.id.message_num_tv, "field 'mMessageNumTv'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    // The same counter-plus-container pairing continues; mFriendsNumTv has its own ID, distinct
    // from message_num_tv.
    view = finder.findRequiredView(source, R.id.friends_num_tv, "field 'mFriendsNumTv'");
    target.mFriendsNumTv = finder.castView(view, R.id.friends_num_tv, "field 'mFriendsNumTv'");
    view = finder.findRequiredView(source, R.id.ll_apply_circle, "field 'llApplyCircle'");
    target.llApplyCircle = finder.castView(view, R.id.ll_apply_circle, "field 'llApplyCircle'");
    // The two circle counters, circle_num_tv and circle_info_num_tv, are looked up one after the
    // other as independent required views.
    view = finder.findRequiredView(source, R.id.circle_num_tv, "field 'mCircleNumTv'");
    target.mCircleNumTv = finder.castView(view, R.id.circle_num_tv, "field 'mCircleNumTv'");
    view = finder.findRequiredView(source, R.id.circle_info_num_tv, "field 'mCircleInfoNumTv'");
    target.mCircleInfoNumTv = finder.castView(view, R.id.circle_info_num_tv, "field 'mCircleInfoNumTv'");
    view = finder.findRequiredView(source, R.id.ll_find_friend, "field 'llFindFriend'");
    target.llFindFriend = finder.castView(view, R.id.ll_find_friend, "field 'llFindFriend'");
    // llRankList1 keeps the ll prefix without m, like the fields above it. The description string
    // copies the field name exactly, since the failure message quotes it.
    view = finder.findRequiredView(source, R.id.ll_rank_list1, "field 'llRankList1'");
    target.llRankList1 = finder.castView(view, R.id.ll_rank_list1, "field 'llRankList1'");
    view = finder.findRequiredView(source, R.id.al_ff, "field 'mAlFf'");
    target.mAlFf = finder.castView(view, R.id.al_ff, "field 'mAlFf'");
    // mAlFf and mAlNoRank are plain required lookups with no link between them here; both IDs must
    // be present even if only one is ever shown.
    view = finder.findRequiredView(source, R.id.al_no_rank, "field 'mAlNoRank'");
    target.mAlNoRank = finder.castView(view, R.id.al_no_rank, "field 'mAlNoRank'");
    // From here the IDs come in parallel sets suffixed a, b and c. Each ID's suffix carries
    // through to its field; for example, R.id.dashang_iconb goes to mDashangIconb and
    // R.id.ll_back_b to mLlBackB.
    view = finder.findRequiredView(source, R.id.dashang_icona, "field 'mDashangIcona'");
    target.mDashangIcona = finder.castView(view, R.id.dashang_icona, "field 'mDashangIcona'");
    view = finder.findRequiredView(source, R.id.ll_back_a, "field 'mLlBackA'");
    target.mLlBackA = finder.castView(view, R.id.ll_back_a, "field 'mLlBackA'");
    view = finder.findRequiredView(source, R.id.dashang_iconb, "field 'mDashangIconb'");
    target.mDashangIconb = finder.castView(view, R.id.dashang_iconb, "field 'mDashangIconb'");
    view = finder.findRequiredView(source, R.id.ll_back_b, "field 'mLlBackB'");
    target.mLlBackB = finder.castView(view, R.id.ll_back_b, "field 'mLlBackB'");
    // The c entry of the icon/back pairs closes the set, so the order is icon a, back a, icon b,
    // back b, icon c, back c: six fields in all.
    view = finder.findRequiredView(source, R.id.dashang_iconc, "field 'mDashangIconc'");
    target.mDashangIconc = finder.castView(view, R.id.dashang_iconc, "field 'mDashangIconc'");
    view = finder.findRequiredView(source, R.id.ll_back_c, "field 'mLlBackC'");
    target.mLlBackC = finder.castView(view, R.id.ll_back_c, "field 'mLlBackC'");
    // Name and step views for the a, b and c sets are looked up as two triples: the three names
    // first, then the three steps.
    view = finder.findRequiredView(source, R.id.user_namea, "field 'mUserNamea'");
    target.mUserNamea = finder.castView(view, R.id.user_namea, "field 'mUserNamea'");
    view = finder.findRequiredView(source, R.id.user_nameb, "field 'mUserNameb'");
    target.mUserNameb = finder.castView(view, R.id.user_nameb, "field 'mUserNameb'");
    view = finder.findRequiredView(source, R.id.user_namec, "field 'mUserNamec'");
    target.mUserNamec = finder.castView(view, R.id.user_namec, "field 'mUserNamec'");
    view = finder.findRequiredView(source, R.id.user_stepa, "field 'mUserStepa'");
    target.mUserStepa = finder.castView(view, R.id.user_stepa, "field 'mUserStepa'");
    view = finder.findRequiredView(source, R.id.user_stepb, "field 'mUserStepb'");
    target.mUserStepb = finder.castView(view, R.id.user_stepb, "field 'mUserStepb'");
    view = finder.findRequiredView(source, R.id.user_stepc, "field 'mUserStepc'");
    target.mUserStepc = finder.castView(view, R.id.user_stepc, "field 'mUserStepc'");
    // Set a binds its dianzan image, text and container first, then its dashang text and
    // container. The b and c sets below repeat this five-field pattern in the same order, fifteen
    // fields in total.
    view = finder.findRequiredView(source, R.id.iv_dianzana, "field 'mIvDianzana'");
    target.mIvDianzana = finder.castView(view, R.id.iv_dianzana, "field 'mIvDianzana'");
    view = finder.findRequiredView(source, R.id.tv_dianzana, "field 'mTvDianzana'");
    target.mTvDianzana = finder.castView(view, R.id.tv_dianzana, "field 'mTvDianzana'");
    view = finder.findRequiredView(source, R.id.ll_dianzana, "field 'mLlDianzana'");
    target.mLlDianzana = finder.castView(view, R.id.ll_dianzana, "field 'mLlDianzana'");
    view = finder.findRequiredView(source, R.id.tv_dashanga, "field 'mTvDashanga'");
    target.mTvDashanga = finder.castView(view, R.id.tv_dashanga, "field 'mTvDashanga'");
    view = finder.findRequiredView(source, R.id.ll_dashanga, "field 'mLlDashanga'");
    target.mLlDashanga = finder.castView(view, R.id.ll_dashanga, "field 'mLlDashanga'");
    view = finder.findRequiredView(source, R.id.iv_dianzanb, "field 'mIvDianzanb'");
    target.mIvDianzanb = finder.castView(view, R.id.iv_dianzanb, "field 'mIvDianzanb'");
    view = finder.findRequiredView(source, R.id.tv_dianzanb, "field 'mTvDianzanb'");
    target.mTvDianzanb = finder.castView(view, R.id.tv_dianzanb, "field 'mTvDianzanb'");
    view = finder.findRequiredView(source, R.id.ll_dianzanb, "field 'mLlDianzanb'");
    target.mLlDianzanb = finder.castView(view, R.id.ll_dianzanb, "field 'mLlDianzanb'");
    view = finder.findRequiredView(source, R.id.tv_dashangb, "field 'mTvDashangb'");
    target.mTvDashangb = finder.castView(view, R.id.tv_dashangb, "field 'mTvDashangb'");
    view = finder.findRequiredView(source, R.id.ll_dashangb, "field 'mLlDashangb'");
    target.mLlDashangb = finder.castView(view, R.id.ll_dashangb, "field 'mLlDashangb'");
    view = finder.findRequiredView(source, R.id.iv_dianzanc, "field 'mIvDianzanc'");
    target.mIvDianzanc = finder.castView(view, R.id.iv_dianzanc, "field 'mIvDianzanc'");
    view = finder.findRequiredView(source, R.id.tv_dianzanc, "field 'mTvDianzanc'");
    target.mTvDianzanc = finder.castView(view, R.id.tv_dianzanc, "field 'mTvDianzanc'");
    view = finder.findRequiredView(source, R.id.ll_dianzanc, "field 'mLlDianzanc'");
    target.mLlDianzanc = finder.castView(view, R.id.ll_dianzanc, "field 'mLlDianzanc'");
    view = finder.findRequiredView(source, R.id.tv_dashangc, "field 'mTvDashangc'");
    target.mTvDashangc = finder.castView(view, R.id.tv_dashangc, "field 'mTvDashangc'");
    view = finder.findRequiredView(source, R.id.ll_dashangc, "field 'mLlDashangc'");
    target.mLlDashangc = finder.castView(view, R.id.ll_dashangc, "field 'mLlDashangc'");
    // Each icon set pairs an sv_ view with an ll_ container for the numbers 1 to 3, then ends with
    // the set's own container (ll_icona here). That makes seven fields for set a.
    view = finder.findRequiredView(source, R.id.sv_icona1, "field 'mSvIcona1'");
    target.mSvIcona1 = finder.castView(view, R.id.sv_icona1, "field 'mSvIcona1'");
    view = finder.findRequiredView(source, R.id.ll_icona1, "field 'mLlIcona1'");
    target.mLlIcona1 = finder.castView(view, R.id.ll_icona1, "field 'mLlIcona1'");
    view = finder.findRequiredView(source, R.id.sv_icona2, "field 'mSvIcona2'");
    target.mSvIcona2 = finder.castView(view, R.id.sv_icona2, "field 'mSvIcona2'");
    view = finder.findRequiredView(source, R.id.ll_icona2, "field 'mLlIcona2'");
    target.mLlIcona2 = finder.castView(view, R.id.ll_icona2, "field 'mLlIcona2'");
    view = finder.findRequiredView(source, R.id.sv_icona3, "field 'mSvIcona3'");
    target.mSvIcona3 = finder.castView(view, R.id.sv_icona3, "field 'mSvIcona3'");
    view = finder.findRequiredView(source, R.id.ll_icona3, "field 'mLlIcona3'");
    target.mLlIcona3 = finder.castView(view, R.id.ll_icona3, "field 'mLlIcona3'");
    // mLlIcona closes set a and comes after its numbered entries, so a failure reporting ll_icona
    // means the six numbered lookups before it already succeeded.
    view = finder.findRequiredView(source, R.id.ll_icona, "field 'mLlIcona'");
    target.mLlIcona = finder.castView(view, R.id.ll_icona, "field 'mLlIcona'");
    view = finder.findRequiredView(source, R.id.sv_iconb1, "field 'mSvIconb1'");
    target.mSvIconb1 = finder.castView(view, R.id.sv_iconb1, "field 'mSvIconb1'");
    view = finder.findRequiredView(source, R.id.ll_iconb1, "field 'mLlIconb1'");
    target.mLlIconb1 = finder.castView(view, R.id.ll_iconb1, "field 'mLlIconb1'");
    view = finder.findRequiredView(source, R.id.sv_iconb2, "field 'mSvIconb2'");
    target.mSvIconb2 = finder.castView(view, R.id.sv_iconb2, "field 'mSvIconb2'");
    view = finder.findRequiredView(source, R.id.ll_iconb2, "field 'mLlIconb2'");
    target.mLlIconb2 = finder.castView(view, R.id.ll_iconb2, "field 'mLlIconb2'");
    view = finder.findRequiredView(source, R.id.sv_iconb3, "field 'mSvIconb3'");
    target.mSvIconb3 = finder.castView(view, R.id.sv_iconb3, "field 'mSvIconb3'");
    // The b set's third container uses the ID ll_icon3 and the field mLlIcon3, without the b
    // suffix. Renaming either one means changing this pair, the description string and the
    // matching line in unbind.
    view = finder.findRequiredView(source, R.id.ll_icon3, "field 'mLlIcon3'");
    target.mLlIcon3 = finder.castView(view, R.id.ll_icon3, "field 'mLlIcon3'");
    // mLlIconb closes the b set, just as mLlIcona closed the a set.
    view = finder.findRequiredView(source, R.id.ll_iconb, "field 'mLlIconb'");
    target.mLlIconb = finder.castView(view, R.id.ll_iconb, "field 'mLlIconb'");
    view = finder.findRequiredView(source, R.id.sv_iconc1, "field 'mSvIconc1'");
    target.mSvIconc1 = finder.castView(view, R.id.sv_iconc1, "field 'mSvIconc1'");
    view = finder.findRequiredView(source, R.id.ll_iconc1, "field 'mLlIconc1'");
    target.mLlIconc1 = finder.castView(view, R.id.ll_iconc1, "field 'mLlIconc1'");
    view = finder.findRequiredView(source, R.id.sv_iconc2, "field 'mSvIconc2'");
    target.mSvIconc2 = finder.castView(view, R.id.sv_iconc2, "field 'mSvIconc2'");
    view = finder.findRequiredView(source, R.id.ll_iconc2, "field 'mLlIconc2'");
    target.mLlIconc2 = finder.castView(view, R.id.ll_iconc2, "field 'mLlIconc2'");
    // The c set's third pair keeps the c suffix on both ID and field, like the a set.
    view = finder.findRequiredView(source, R.id.sv_iconc3, "field 'mSvIconc3'");
    target.mSvIconc3 = finder.castView(view, R.id.sv_iconc3, "field 'mSvIconc3'");
    view = finder.findRequiredView(source, R.id.ll_iconc3, "field 'mLlIconc3'");
    target.mLlIconc3 = finder.castView(view, R.id.ll_iconc3, "field 'mLlIconc3'");
    view = finder.findRequiredView(source, R.id.ll_iconc, "field 'mLlIconc'");
    target.mLlIconc = finder.castView(view, R.id.ll_iconc, "field 'mLlIconc'");
    // After the three icon sets come single views, each bound once with no suffix pattern.
    view = finder.findRequiredView(source, R.id.al_all_qiansan, "field 'mAlAllQiansan'");
    target.mAlAllQiansan = finder.castView(view, R.id.al_all_qiansan, "field 'mAlAllQiansan'");
    view = finder.findRequiredView(source, R.id.tv_tank_date, "field 'mTvTankDate'");
    target.mTvTankDate = finder.castView(view, R.id.tv_tank_date, "field 'mTvTankDate'");
    view = finder.findRequiredView(source, R.id.tv_rank_week, "field 'mTvRankWeek'");
    target.mTvRankWeek = finder.castView(view, R.id.tv_rank_week, "field 'mTvRankWeek'");
    // mTvCancel and mTvSure are only assigned as fields. No click listener is attached anywhere in
    // this binder, so any handling has to be set up by the code that uses the holder.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    // Four reward views follow in a row: ll_reward, tv_reward, ll_to_reward and ll_is_reward. All
    // four are required.
    view = finder.findRequiredView(source, R.id.ll_reward, "field 'mLlReward'");
    target.mLlReward = finder.castView(view, R.id.ll_reward, "field 'mLlReward'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'mTvReward'");
    target.mTvReward = finder.castView(view, R.id.tv_reward, "field 'mTvReward'");
    view = finder.findRequiredView(source, R.id.ll_to_reward, "field 'mLlToReward'");
    target.mLlToReward = finder.castView(view, R.id.ll_to_reward, "field 'mLlToReward'");
    view = finder.findRequiredView(source, R.id.ll_is_reward, "field 'mLlIsReward'");
    target.mLlIsReward = finder.castView(view, R.id.ll_is_reward, "field 'mLlIsReward'");
    // tv_self_rank, ll_rank_number and tv_rank_steps are bound next as three independent required
    // views.
    view = finder.findRequiredView(source, R.id.tv_self_rank, "field 'mTvSelfRank'");
    target.mTvSelfRank = finder.castView(view, R.id.tv_self_rank, "field 'mTvSelfRank'");
    view = finder.findRequiredView(source, R.id.ll_rank_number, "field 'mLlRankNumber'");
    target.mLlRankNumber = finder.castView(view, R.id.ll_rank_number, "field 'mLlRankNumber'");
    view = finder.findRequiredView(source, R.id.tv_rank_steps, "field 'mTvRankSteps'");
    target.mTvRankSteps = finder.castView(view, R.id.tv_rank_steps, "field 'mTvRankSteps'");
    // One row is bound here with suffixes 41 and 42 on its icons and mostly 1 on the rest. The
    // same row shape is bound again from user_icon51, with no suffix on the others. Both blocks
    // list their IDs in the same order, except that the second inserts the three iv_dashang views
    // after mIvDianzan.
    view = finder.findRequiredView(source, R.id.user_icon41, "field 'mUserIcon41'");
    target.mUserIcon41 = finder.castView(view, R.id.user_icon41, "field 'mUserIcon41'");
    view = finder.findRequiredView(source, R.id.user_icon42, "field 'mUserIcon42'");
    target.mUserIcon42 = finder.castView(view, R.id.user_icon42, "field 'mUserIcon42'");
    view = finder.findRequiredView(source, R.id.user_name1, "field 'mUserName1'");
    target.mUserName1 = finder.castView(view, R.id.user_name1, "field 'mUserName1'");
    // Step number and steps container stay in their own fields, so the text and its container are
    // reached separately.
    view = finder.findRequiredView(source, R.id.step_number1, "field 'mStepNumber1'");
    target.mStepNumber1 = finder.castView(view, R.id.step_number1, "field 'mStepNumber1'");
    view = finder.findRequiredView(source, R.id.ll_steps1, "field 'mLlSteps1'");
    target.mLlSteps1 = finder.castView(view, R.id.ll_steps1, "field 'mLlSteps1'");
    view = finder.findRequiredView(source, R.id.iv_no_dashang1, "field 'mIvNoDashang1'");
    target.mIvNoDashang1 = finder.castView(view, R.id.iv_no_dashang1, "field 'mIvNoDashang1'");
    view = finder.findRequiredView(source, R.id.iv_is_dashang1, "field 'mIvIsDashang1'");
    target.mIvIsDashang1 = finder.castView(view, R.id.iv_is_dashang1, "field 'mIvIsDashang1'");
    view = finder.findRequiredView(source, R.id.ll_dashang_icon1, "field 'mLlDashangIcon1'");
    target.mLlDashangIcon1 = finder.castView(view, R.id.ll_dashang_icon1, "field 'mLlDashangIcon1'");
    view = finder.findRequiredView(source, R.id.tv_self1, "field 'mTvSelf1'");
    target.mTvSelf1 = finder.castView(view, R.id.tv_self1, "field 'mTvSelf1'");
    // This detail view carries suffix 4 in its ID, field and description, unlike the 1 on its
    // neighbours; unbind clears it under the same name.
    view = finder.findRequiredView(source, R.id.al_dashang_detail4, "field 'mAlDashangDetail4'");
    target.mAlDashangDetail4 = finder.castView(view, R.id.al_dashang_detail4, "field 'mAlDashangDetail4'");
    view = finder.findRequiredView(source, R.id.iv_dianzan1, "field 'mIvDianzan1'");
    target.mIvDianzan1 = finder.castView(view, R.id.iv_dianzan1, "field 'mIvDianzan1'");
    view = finder.findRequiredView(source, R.id.tv_dianzan1, "field 'mTvDianzan1'");
    target.mTvDianzan1 = finder.castView(view, R.id.tv_dianzan1, "field 'mTvDianzan1'");
    view = finder.findRequiredView(source, R.id.ll_dianzan1, "field 'mLlDianzan1'");
    target.mLlDianzan1 = finder.castView(view, R.id.ll_dianzan1, "field 'mLlDianzan1'");
    // The three circle views, named one, two and three, alternate with their containers: view,
    // container, view, container, view, container.
    view = finder.findRequiredView(source, R.id.circle_one1, "field 'mCircleOne1'");
    target.mCircleOne1 = finder.castView(view, R.id.circle_one1, "field 'mCircleOne1'");
    view = finder.findRequiredView(source, R.id.ll_circle_one1, "field 'mLlCircleOne1'");
    target.mLlCircleOne1 = finder.castView(view, R.id.ll_circle_one1, "field 'mLlCircleOne1'");
    view = finder.findRequiredView(source, R.id.circle_two1, "field 'mCircleTwo1'");
    target.mCircleTwo1 = finder.castView(view, R.id.circle_two1, "field 'mCircleTwo1'");
    view = finder.findRequiredView(source, R.id.ll_circle_two1, "field 'mLlCircleTwo1'");
    target.mLlCircleTwo1 = finder.castView(view, R.id.ll_circle_two1, "field 'mLlCircleTwo1'");
    view = finder.findRequiredView(source, R.id.circle_three1, "field 'mCircleThree1'");
    target.mCircleThree1 = finder.castView(view, R.id.circle_three1, "field 'mCircleThree1'");
    view = finder.findRequiredView(source, R.id.ll_circle_three1, "field 'mLlCircleThree1'");
    target.mLlCircleThree1 = finder.castView(view, R.id.ll_circle_three1, "field 'mLlCircleThree1'");
    view = finder.findRequiredView(source, R.id.tv_num_dashang1, "field 'mTvNumDashang1'");
    target.mTvNumDashang1 = finder.castView(view, R.id.tv_num_dashang1, "field 'mTvNumDashang1'");
    view = finder.findRequiredView(source, R.id.al_dashang1, "field 'mAlDashang1'");
    target.mAlDashang1 = finder.castView(view, R.id.al_dashang1, "field 'mAlDashang1'");
    // The second row starts here. Its icons use 51 and 52, and the following fields drop the
    // numeric suffix, e.g. user_name to mUserName.
    view = finder.findRequiredView(source, R.id.user_icon51, "field 'mUserIcon51'");
    target.mUserIcon51 = finder.castView(view, R.id.user_icon51, "field 'mUserIcon51'");
    view = finder.findRequiredView(source, R.id.user_icon52, "field 'mUserIcon52'");
    target.mUserIcon52 = finder.castView(view, R.id.user_icon52, "field 'mUserIcon52'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.step_number, "field 'mStepNumber'");
    target.mStepNumber = finder.castView(view, R.id.step_number, "field 'mStepNumber'");
    view = finder.findRequiredView(source, R.id.ll_steps, "field 'mLlSteps'");
    target.mLlSteps = finder.castView(view, R.id.ll_steps, "field 'mLlSteps'");
    view = finder.findRequiredView(source, R.id.iv_no_dashang, "field 'mIvNoDashang'");
    target.mIvNoDashang = finder.castView(view, R.id.iv_no_dashang, "field 'mIvNoDashang'");
    view = finder.findRequiredView(source, R.id.iv_is_dashang, "field 'mIvIsDashang'");
    target.mIvIsDashang = finder.castView(view, R.id.iv_is_dashang, "field 'mIvIsDashang'");
    view = finder.findRequiredView(source, R.id.ll_dashang_icon, "field 'mLlDashangIcon'");
    target.mLlDashangIcon = finder.castView(view, R.id.ll_dashang_icon, "field 'mLlDashangIcon'");
    view = finder.findRequiredView(source, R.id.tv_self, "field 'mTvSelf'");
    target.mTvSelf = finder.castView(view, R.id.tv_self, "field 'mTvSelf'");
    view = finder.findRequiredView(source, R.id.al_dashang_detail, "field 'mAlDashangDetail'");
    target.mAlDashangDetail = finder.castView(view, R.id.al_dashang_detail, "field 'mAlDashangDetail'");
    view = finder.findRequiredView(source, R.id.iv_dianzan, "field 'mIvDianzan'");
    target.mIvDianzan = finder.castView(view, R.id.iv_dianzan, "field 'mIvDianzan'");
    // These three fields take the underscore names of their IDs rather than the m-prefixed style.
    // They are the only lookups the second row has beyond the first.
    view = finder.findRequiredView(source, R.id.iv_dashanga, "field 'iv_dashanga'");
    target.iv_dashanga = finder.castView(view, R.id.iv_dashanga, "field 'iv_dashanga'");
    view = finder.findRequiredView(source, R.id.iv_dashangb, "field 'iv_dashangb'");
    target.iv_dashangb = finder.castView(view, R.id.iv_dashangb, "field 'iv_dashangb'");
    view = finder.findRequiredView(source, R.id.iv_dashangc, "field 'iv_dashangc'");
    target.iv_dashangc = finder.castView(view, R.id.iv_dashangc, "field 'iv_dashangc'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'mTvDianzan'");
    target.mTvDianzan = finder.castView(view, R.id.tv_dianzan, "field 'mTvDianzan'");
    view = finder.findRequiredView(source, R.id.ll_dianzan, "field 'mLlDianzan'");
    target.mLlDianzan = finder.castView(view, R.id.ll_dianzan, "field 'mLlDianzan'");
    // The second row's circles repeat the first row's alternation, without the 1 suffix.
    view = finder.findRequiredView(source, R.id.circle_one, "field 'mCircleOne'");
    target.mCircleOne = finder.castView(view, R.id.circle_one, "field 'mCircleOne'");
    view = finder.findRequiredView(source, R.id.ll_circle_one, "field 'mLlCircleOne'");
    target.mLlCircleOne = finder.castView(view, R.id.ll_circle_one, "field 'mLlCircleOne'");
    view = finder.findRequiredView(source, R.id.circle_two, "field 'mCircleTwo'");
    target.mCircleTwo = finder.castView(view, R.id.circle_two, "field 'mCircleTwo'");
    view = finder.findRequiredView(source, R.id.ll_circle_two, "field 'mLlCircleTwo'");
    target.mLlCircleTwo = finder.castView(view, R.id.ll_circle_two, "field 'mLlCircleTwo'");
    view = finder.findRequiredView(source, R.id.circle_three, "field 'mCircleThree'");
    target.mCircleThree = finder.castView(view, R.id.circle_three, "field 'mCircleThree'");
    view = finder.findRequiredView(source, R.id.ll_circle_three, "field 'mLlCircleThree'");
    target.mLlCircleThree = finder.castView(view, R.id.ll_circle_three, "field 'mLlCircleThree'");
    view = finder.findRequiredView(source, R.id.tv_num_dashang, "field 'mTvNumDashang'");
    target.mTvNumDashang = finder.castView(view, R.id.tv_num_dashang, "field 'mTvNumDashang'");
    // al_dashang is the last field of the second row, mirroring al_dashang1 at the end of the
    // first.
    view = finder.findRequiredView(source, R.id.al_dashang, "field 'mAlDashang'");
    target.mAlDashang = finder.castView(view, R.id.al_dashang, "field 'mAlDashang'");


    // mTvRankAll and al_item5 are standalone views. al_item5 uses its ID's spelling as the field
    // name.
    view = finder.findRequiredView(source, R.id.tv_rank_all, "field 'mTvRankAll'");
    target.mTvRankAll = finder.castView(view, R.id.tv_rank_all, "field 'mTvRankAll'");
    view = finder.findRequiredView(source, R.id.al_item5, "field 'al_item5'");
    target.al_item5 = finder.castView(view, R.id.al_item5, "field 'al_item5'");
    // The mycircle views repeat the circle pattern: each numbered view, then its container, three
    // times. mLlMyCircle follows them.
    view = finder.findRequiredView(source, R.id.mycircle_one, "field 'mMycircleOne'");
    target.mMycircleOne = finder.castView(view, R.id.mycircle_one, "field 'mMycircleOne'");
    view = finder.findRequiredView(source, R.id.ll_mycircle_one, "field 'mLlMycircleOne'");
    target.mLlMycircleOne = finder.castView(view, R.id.ll_mycircle_one, "field 'mLlMycircleOne'");
    view = finder.findRequiredView(source, R.id.mycircle_two, "field 'mMycircleTwo'");
    target.mMycircleTwo = finder.castView(view, R.id.mycircle_two, "field 'mMycircleTwo'");
    view = finder.findRequiredView(source, R.id.ll_mycircle_two, "field 'mLlMycircleTwo'");
    target.mLlMycircleTwo = finder.castView(view, R.id.ll_mycircle_two, "field 'mLlMycircleTwo'");
    view = finder.findRequiredView(source, R.id.mycircle_three, "field 'mMycircleThree'");
    target.mMycircleThree = finder.castView(view, R.id.mycircle_three, "field 'mMycircleThree'");
    view = finder.findRequiredView(source, R.id.ll_mycircle_three, "field 'mLlMycircleThree'");
    target.mLlMycircleThree = finder.castView(view, R.id.ll_mycircle_three, "field 'mLlMycircleThree'");
    view = finder.findRequiredView(source, R.id.ll_my_circle, "field 'mLlMyCircle'");
    target.mLlMyCircle = finder.castView(view, R.id.ll_my_circle, "field 'mLlMyCircle'");
    // The field and ID keep the spelling cirle. Because R.id names come from the layout's IDs,
    // changing it means editing the layout, this pair and unbind together.
    view = finder.findRequiredView(source, R.id.ll_find_cirle, "field 'mLlFindCirle'");
    target.mLlFindCirle = finder.castView(view, R.id.ll_find_cirle, "field 'mLlFindCirle'");
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'mLlMsg'");
    target.mLlMsg = finder.castView(view, R.id.ll_msg, "field 'mLlMsg'");
    view = finder.findRequiredView(source, R.id.tv_test, "field 'mTvTest'");
    target.mTvTest = finder.castView(view, R.id.tv_test, "field 'mTvTest'");
    // Both the female and male sv_ views are required, so the layout must contain both even if
    // only one is displayed at a time.
    view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    target.mSvDynamicFemale = finder.castView(view, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    target.mSvDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_title, "field 'mTvDynamicTitle'");
    target.mTvDynamicTitle = finder.castView(view, R.id.tv_dynamic_title, "field 'mTvDynamicTitle'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_content, "field 'mTvDynamicContent'");
    target.mTvDynamicContent = finder.castView(view, R.id.tv_dynamic_content, "field 'mTvDynamicContent'");
    // al_dynamic, al_dynamic_no_msg and al_dynamic_have_msg are three separate required lookups,
    // bound in that order.
    view = finder.findRequiredView(source, R.id.al_dynamic, "field 'mAlDynamic'");
    target.mAlDynamic = finder.castView(view, R.id.al_dynamic, "field 'mAlDynamic'");
    view = finder.findRequiredView(source, R.id.al_dynamic_no_msg, "field 'mAlDynamicNoMsg'");
    target.mAlDynamicNoMsg = finder.castView(view, R.id.al_dynamic_no_msg, "field 'mAlDynamicNoMsg'");
    view = finder.findRequiredView(source, R.id.al_dynamic_have_msg, "field 'mAlDynamicHaveMsg'");
    target.mAlDynamicHaveMsg = finder.castView(view, R.id.al_dynamic_have_msg, "field 'mAlDynamicHaveMsg'");
    // This is the last lookup. Reaching the return below means every assignment above has run.
    view = finder.findRequiredView(source, R.id.ll_dashang_allThree, "field 'll_dashang_allThree'");
    target.ll_dashang_allThree = finder.castView(view, R.id.ll_dashang_allThree, "field 'll_dashang_allThree'");


    // Returned only after all lookups succeed. The caller keeps it to clear the fields later.
    return unbinder;
  }

  /**
   * Hook for subclasses: the default wraps target in a fresh InnerUnbinder, and an override can
   * return a subclass whose unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the single holder it was created for and nulls its bound fields on request. Being
   * static, it keeps no reference to the binder that created it.
   */
  protected static class InnerUnbinder<T extends RankAdapter2.RankHeadHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * Protected, so only this package and subclasses can create one, normally through
     * createUnbinder.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so the cleared-state check and the release of target can't be skipped. Subclasses
     * change what gets cleared by overriding unbind(T) instead.
     */
    @Override public final void unbind() {
      // A repeated call finds target null and throws. For example, unbind() followed by unbind()
      // fails on the second call with this message.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is released, since unbind(T) needs the holder reference
      // passed in.
      unbind(target);
      // Dropping the reference lets the holder be collected even if this unbinder is kept, and
      // makes the check above fire on any later call.
      target = null;
    }

    /**
     * Sets the holder's view fields back to null in the same order bind assigned them, so a later
     * read gives null rather than a stale view. A field added to bind needs a matching line here,
     * or its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      // Only the holder's fields change. The views themselves and the layout they belong to are
      // left untouched.
      target.llMyFriend = null;
      target.llApplyFriend = null;
      target.mMessageNumTv = null;
      target.llMessage = null;
      target.mFriendsNumTv = null;
      target.llApplyCircle = null;
      target.mCircleNumTv = null;
      target.mCircleInfoNumTv = null;
      target.llFindFriend = null;
      target.llRankList1 = null;
      target.mAlFf = null;
      target.mAlNoRank = null;
      target.mDashangIcona = null;
      target.mLlBackA = null;
      target.mDashangIconb = null;
      target.mLlBackB = null;
      target.mDashangIconc = null;
      target.mLlBackC = null;
      target.mUserNamea = null;
      target.mUserNameb = null;
      target.mUserNamec = null;
      target.mUserStepa = null;
      target.mUserStepb = null;
      target.mUserStepc = null;
      target.mIvDianzana = null;
      target.mTvDianzana = null;
      target.mLlDianzana = null;
      target.mTvDashanga = null;
      target.mLlDashanga = null;
      target.mIvDianzanb = null;
      target.mTvDianzanb = null;
      target.mLlDianzanb = null;
      target.mTvDashangb = null;
      target.mLlDashangb = null;
      target.mIvDianzanc = null;
      target.mTvDianzanc = null;
      target.mLlDianzanc = null;
      target.mTvDashangc = null;
      target.mLlDashangc = null;
      // The icon sets are cleared as seven fields each, including mLlIcon3 in set b, and each set
      // ends with its own container.
      target.mSvIcona1 = null;
      target.mLlIcona1 = null;
      target.mSvIcona2 = null;
      target.mLlIcona2 = null;
      target.mSvIcona3 = null;
      target.mLlIcona3 = null;
      target.mLlIcona = null;
      target.mSvIconb1 = null;
      target.mLlIconb1 = null;
      target.mSvIconb2 = null;
      target.mLlIconb2 = null;
      target.mSvIconb3 = null;
      target.mLlIcon3 = null;
      target.mLlIconb = null;
      target.mSvIconc1 = null;
      target.mLlIconc1 = null;
      target.mSvIconc2 = null;
      target.mLlIconc2 = null;
      target.mSvIconc3 = null;
      target.mLlIconc3 = null;
      target.mLlIconc = null;
      target.mAlAllQiansan = null;
      target.mTvTankDate = null;
      target.mTvRankWeek = null;
      target.mTvCancel = null;
      target.mTvSure = null;
      target.mLlReward = null;
      target.mTvReward = null;
      target.mLlToReward = null;
      target.mLlIsReward = null;
      target.mTvSelfRank = null;
      target.mLlRankNumber = null;
      target.mTvRankSteps = null;
      // Both row blocks are cleared in bound order, including mAlDashangDetail4 in the first and
      // the three iv_dashang fields in the second.
      target.mUserIcon41 = null;
      target.mUserIcon42 = null;
      target.mUserName1 = null;
      target.mStepNumber1 = null;
      target.mLlSteps1 = null;
      target.mIvNoDashang1 = null;
      target.mIvIsDashang1 = null;
      target.mLlDashangIcon1 = null;
      target.mTvSelf1 = null;
      target.mAlDashangDetail4 = null;
      target.mIvDianzan1 = null;
      target.mTvDianzan1 = null;
      target.mLlDianzan1 = null;
      target.mCircleOne1 = null;
      target.mLlCircleOne1 = null;
      target.mCircleTwo1 = null;
      target.mLlCircleTwo1 = null;
      target.mCircleThree1 = null;
      target.mLlCircleThree1 = null;
      target.mTvNumDashang1 = null;
      target.mAlDashang1 = null;
      target.mUserIcon51 = null;
      target.mUserIcon52 = null;
      target.mUserName = null;
      target.mStepNumber = null;
      target.mLlSteps = null;
      target.mIvNoDashang = null;
      target.mIvIsDashang = null;
      target.mLlDashangIcon = null;
      target.mTvSelf = null;
      target.mAlDashangDetail = null;
      target.mIvDianzan = null;
      target.iv_dashanga = null;
      target.iv_dashangb = null;
      target.iv_dashangc = null;
      target.mTvDianzan = null;
      target.mLlDianzan = null;
      target.mCircleOne = null;
      target.mLlCircleOne = null;
      target.mCircleTwo = null;
      target.mLlCircleTwo = null;
      target.mCircleThree = null;
      target.mLlCircleThree = null;
      target.mTvNumDashang = null;
      target.mAlDashang = null;
      // The standalone, mycircle and dynamic fields follow, ending with ll_dashang_allThree, the
      // last field bind assigns.
      target.mTvRankAll = null;
      target.al_item5 = null;
      target.mMycircleOne = null;
      target.mLlMycircleOne = null;
      target.mMycircleTwo = null;
      target.mLlMycircleTwo = null;
      target.mMycircleThree = null;
      target.mLlMycircleThree = null;
      target.mLlMyCircle = null;
      target.mLlFindCirle = null;
      target.mLlMsg = null;
      target.mTvTest = null;
      target.mSvDynamicFemale = null;
      target.mSvDynamicMale = null;
      target.mTvDynamicName = null;
      target.mTvDynamicTitle = null;
      target.mTvDynamicContent = null;
      target.mAlDynamic = null;
      target.mAlDynamicNoMsg = null;
      target.mAlDynamicHaveMsg = null;
      target.ll_dashang_allThree = null;
    }
  }
}
