/*
 * ButterKnife view binding for UserCenterFragment. bind looks up each required view in the source
 * by its resource id, casts it to the type of the matching fragment field and assigns it. It then
 * returns an InnerUnbinder that holds the fragment. Calling unbind on that object sets the same
 * fields back to null and drops its reference, so bind must run before the fields are used and
 * unbind may run at most once per bind. Field names and the description strings in each call must
 * stay in step with the fragment's declarations.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ButterKnife's ViewBinder for UserCenterFragment or any subtype of it; every field is
 * written through the target reference, so subclasses reuse the same lookups.
 */
public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and already holds the target; if a lookup below
    // throws, it is never handed back.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused: each pair of lines first finds the view, then casts and
    // stores it, so a value lives only for one pair.
    View view;
    // findRequiredView fails with an exception naming the description string when the id is absent
    // from source; every view here is required, so a layout lacking any of these ids fails the
    // whole bind.
    view = finder.findRequiredView(source, R.id.user_head_iv, "field 'userHeadIv'");
    // castView converts to the declared field type, here SimpleDraweeView; if the layout holds a
    // view of another class the bind fails with the same description in the message.
    target.userHeadIv = finder.castView(view, R.id.user_head_iv, "field 'userHeadIv'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.user_sex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.user_height, "field 'userHeight'");
    target.userHeight = finder.castView(view, R.id.user_height, "field 'userHeight'");
    view = finder.findRequiredView(source, R.id.user_weight, "field 'userWeight'");
    target.userWeight = finder.castView(view, R.id.user_weight, "field 'userWeight'");
    view = finder.findRequiredView(source, R.id.user_age, "field 'userAge'");
    target.userAge = finder.castView(view, R.id.user_age, "field 'userAge'");
    view = finder.findRequiredView(source, R.id.linear_user_info, "field 'linearUserInfo'");
    target.linearUserInfo = finder.castView(view, R.id.linear_user_info, "field 'linearUserInfo'");
    view = finder.findRequiredView(source, R.id.gold, "field 'gold'");
    target.gold = finder.castView(view, R.id.gold, "field 'gold'");
    view = finder.findRequiredView(source, R.id.gold_num, "field 'goldNum'");
    target.goldNum = finder.castView(view, R.id.gold_num, "field 'goldNum'");
    view = finder.findRequiredView(source, R.id.sign_gold_tv, "field 'signGoldTv'");
    target.signGoldTv = finder.castView(view, R.id.sign_gold_tv, "field 'signGoldTv'");
    view = finder.findRequiredView(source, R.id.sign_btn, "field 'signBtn'");
    target.signBtn = finder.castView(view, R.id.sign_btn, "field 'signBtn'");
    view = finder.findRequiredView(source, R.id.tv_sign_tag, "field 'tvSignTag'");
    target.tvSignTag = finder.castView(view, R.id.tv_sign_tag, "field 'tvSignTag'");
    // From here the bindings cover the menu rows; initViews gives most of them a click listener,
    // and bound views without one only display data.
    view = finder.findRequiredView(source, R.id.order_ll, "field 'orderLl'");
    target.orderLl = finder.castView(view, R.id.order_ll, "field 'orderLl'");
    view = finder.findRequiredView(source, R.id.coupon_ll, "field 'couponLl'");
    target.couponLl = finder.castView(view, R.id.coupon_ll, "field 'couponLl'");
    view = finder.findRequiredView(source, R.id.address_ll, "field 'addressLl'");
    target.addressLl = finder.castView(view, R.id.address_ll, "field 'addressLl'");
    view = finder.findRequiredView(source, R.id.safe_ll, "field 'safeLl'");
    target.safeLl = finder.castView(view, R.id.safe_ll, "field 'safeLl'");
    view = finder.findRequiredView(source, R.id.sport_ll, "field 'sportLl'");
    target.sportLl = finder.castView(view, R.id.sport_ll, "field 'sportLl'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    // The description names the field, not the id: loading_fv is stored in loadingLayout, a
    // LoadingFrameView, so error messages point at loadingLayout.
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_fv, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.setting_layout, "field 'mSettingLayout'");
    target.mSettingLayout = finder.castView(view, R.id.setting_layout, "field 'mSettingLayout'");
    view = finder.findRequiredView(source, R.id.system_layout, "field 'mSystemLayout'");
    target.mSystemLayout = finder.castView(view, R.id.system_layout, "field 'mSystemLayout'");
    view = finder.findRequiredView(source, R.id.system_num_tv, "field 'mSystemNum'");
    target.mSystemNum = finder.castView(view, R.id.system_num_tv, "field 'mSystemNum'");
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedback_layout'");
    target.feedback_layout = finder.castView(view, R.id.feedback_layout, "field 'feedback_layout'");
    view = finder.findRequiredView(source, R.id.collection_ll, "field 'collection_ll'");
    target.collection_ll = finder.castView(view, R.id.collection_ll, "field 'collection_ll'");
    view = finder.findRequiredView(source, R.id.help_layout, "field 'help_layout'");
    target.help_layout = finder.castView(view, R.id.help_layout, "field 'help_layout'");
    // This id must be a SwipeRefreshLayout in the layout, since the fragment field has that type.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'mTvCash'");
    target.mTvCash = finder.castView(view, R.id.tv_cash, "field 'mTvCash'");
    view = finder.findRequiredView(source, R.id.tv_qianjiaomang, "field 'mTvQianjiaomang'");
    target.mTvQianjiaomang = finder.castView(view, R.id.tv_qianjiaomang, "field 'mTvQianjiaomang'");
    view = finder.findRequiredView(source, R.id.ll_me_fabu, "field 'llFabu'");
    target.llFabu = finder.castView(view, R.id.ll_me_fabu, "field 'llFabu'");
    // Count badge views such as tv_no_paid_num are bound next to their row layouts; the fragment
    // shows or hides them from the trade counts.
    view = finder.findRequiredView(source, R.id.tv_no_paid_num, "field 'tvNoPaidNum'");
    target.tvNoPaidNum = finder.castView(view, R.id.tv_no_paid_num, "field 'tvNoPaidNum'");
    view = finder.findRequiredView(source, R.id.ll_no_paid, "field 'llNoPaid'");
    target.llNoPaid = finder.castView(view, R.id.ll_no_paid, "field 'llNoPaid'");
    view = finder.findRequiredView(source, R.id.tv_no_send_num, "field 'tvNoSendNum'");
    target.tvNoSendNum = finder.castView(view, R.id.tv_no_send_num, "field 'tvNoSendNum'");
    view = finder.findRequiredView(source, R.id.ll_no_send, "field 'llNoSend'");
    target.llNoSend = finder.castView(view, R.id.ll_no_send, "field 'llNoSend'");
    view = finder.findRequiredView(source, R.id.tv_send_num, "field 'tvSendNum'");
    target.tvSendNum = finder.castView(view, R.id.tv_send_num, "field 'tvSendNum'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend'");
    target.llSend = finder.castView(view, R.id.ll_send, "field 'llSend'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'");
    target.tvEvaluateNum = finder.castView(view, R.id.tv_evaluate_num, "field 'tvEvaluateNum'");
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate'");
    target.llEvaluate = finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_refund_num, "field 'tvRefundNum'");
    target.tvRefundNum = finder.castView(view, R.id.tv_refund_num, "field 'tvRefundNum'");
    view = finder.findRequiredView(source, R.id.ll_refund, "field 'llRefund'");
    target.llRefund = finder.castView(view, R.id.ll_refund, "field 'llRefund'");
    view = finder.findRequiredView(source, R.id.shift_lease_ll, "field 'shiftLeaseLl'");
    target.shiftLeaseLl = finder.castView(view, R.id.shift_lease_ll, "field 'shiftLeaseLl'");
    view = finder.findRequiredView(source, R.id.shift_lease2_ll, "field 'shiftLease2Ll'");
    target.shiftLease2Ll = finder.castView(view, R.id.shift_lease2_ll, "field 'shiftLease2Ll'");
    view = finder.findRequiredView(source, R.id.shift_sublet_ll, "field 'shiftSubletLl'");
    target.shiftSubletLl = finder.castView(view, R.id.shift_sublet_ll, "field 'shiftSubletLl'");
    view = finder.findRequiredView(source, R.id.shift_sale_ll, "field 'shiftSaleLl'");
    target.shiftSaleLl = finder.castView(view, R.id.shift_sale_ll, "field 'shiftSaleLl'");
    view = finder.findRequiredView(source, R.id.shift_business_ll, "field 'mShiftBusinessLl'");
    target.mShiftBusinessLl = finder.castView(view, R.id.shift_business_ll, "field 'mShiftBusinessLl'");
    view = finder.findRequiredView(source, R.id.ll_buy_mine, "field 'mLlBuyMine'");
    target.mLlBuyMine = finder.castView(view, R.id.ll_buy_mine, "field 'mLlBuyMine'");
    view = finder.findRequiredView(source, R.id.ll_sell_mine, "field 'mLlSellMine'");
    target.mLlSellMine = finder.castView(view, R.id.ll_sell_mine, "field 'mLlSellMine'");
    view = finder.findRequiredView(source, R.id.ll_publish_mine, "field 'mLlPublishMine'");
    target.mLlPublishMine = finder.castView(view, R.id.ll_publish_mine, "field 'mLlPublishMine'");
    view = finder.findRequiredView(source, R.id.ll_sell_service, "field 'mLlSellService'");
    target.mLlSellService = finder.castView(view, R.id.ll_sell_service, "field 'mLlSellService'");
    view = finder.findRequiredView(source, R.id.libao_ll, "field 'llLibao'");
    target.llLibao = finder.castView(view, R.id.libao_ll, "field 'llLibao'");
    // Last of the required bindings; a new @BindView field in the fragment needs a pair of lines
    // here and a matching null assignment in InnerUnbinder.unbind.
    view = finder.findRequiredView(source, R.id.bind_xana, "field 'bind_xana'");
    target.bind_xana = finder.castView(view, R.id.bind_xana, "field 'bind_xana'");
    // The returned Unbinder is the only way to clear these fields; whoever calls bind keeps it
    // until the views go away.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own InnerUnbinder subtype, for example
   * one that clears extra fields after calling super.unbind(target).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static nested class, so it keeps no link to the binder instance, only the fragment passed in.
   */
  protected static class InnerUnbinder<T extends UserCenterFragment> implements Unbinder {
    /**
     * Not final because it is set to null after unbinding; null marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so each bind result can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while the target is still held; the overridable hook gets it as a
      // parameter.
      unbind(target);
      // Dropping the reference lets the fragment be collected even if this unbinder is kept, and
      // arms the check above.
      target = null;
    }

    /**
     * Sets to null every field that bind assigned, in the same order; fragment code touching these
     * views afterwards sees null, which is why setApplyCount checks mSystemNum first.
     */
    protected void unbind(T target) {
      target.userHeadIv = null;
      target.userName = null;
      target.userSex = null;
      target.userHeight = null;
      target.userWeight = null;
      target.userAge = null;
      target.linearUserInfo = null;
      target.gold = null;
      target.goldNum = null;
      target.signGoldTv = null;
      target.signBtn = null;
      target.tvSignTag = null;
      target.orderLl = null;
      target.couponLl = null;
      target.addressLl = null;
      target.safeLl = null;
      target.sportLl = null;
      target.llWallet = null;
      target.loadingLayout = null;
      target.mSettingLayout = null;
      target.mSystemLayout = null;
      target.mSystemNum = null;
      target.feedback_layout = null;
      target.collection_ll = null;
      target.help_layout = null;
      target.refreshView = null;
      target.mTvCash = null;
      target.mTvQianjiaomang = null;
      target.llFabu = null;
      target.tvNoPaidNum = null;
      target.llNoPaid = null;
      target.tvNoSendNum = null;
      target.llNoSend = null;
      target.tvSendNum = null;
      target.llSend = null;
      target.tvEvaluateNum = null;
      target.llEvaluate = null;
      target.tvRefundNum = null;
      target.llRefund = null;
      target.shiftLeaseLl = null;
      target.shiftLease2Ll = null;
      target.shiftSubletLl = null;
      target.shiftSaleLl = null;
      target.mShiftBusinessLl = null;
      target.mLlBuyMine = null;
      target.mLlSellMine = null;
      target.mLlPublishMine = null;
      target.mLlSellService = null;
      target.llLibao = null;
      target.bind_xana = null;
    }
  }
}
