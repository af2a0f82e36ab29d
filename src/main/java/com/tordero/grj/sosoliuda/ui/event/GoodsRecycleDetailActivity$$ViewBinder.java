/*
 * Connects the detail screen's layout to the activity. bind looks up each required view by id in
 * source, casts it to the field's declared type and stores it on the target. For nine clickable
 * views it also attaches a debouncing listener that forwards to target.onclick. Those nine views
 * are recorded in the InnerUnbinder that bind returns. Calling unbind once nulls every field and
 * detaches those listeners, and a second call throws. So bind must run once the layout exists, and
 * the activity must not touch these fields after unbind.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded by the activity, so the same binder also serves subclasses, which inherit these
 * package-visible fields.
 */
public class GoodsRecycleDetailActivity$$ViewBinder<T extends GoodsRecycleDetailActivity> implements ViewBinder<T> {
  /**
   * target is final because every click listener below captures it; the returned unbinder keeps
   * the clicked views so those listeners can be detached later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each click view can be recorded in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that message; castView likewise reports a view whose class does not match the
    // field type.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.iv_good_like, "field 'ivGoodLike'");
    target.ivGoodLike = finder.castView(view, R.id.iv_good_like, "field 'ivGoodLike'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'tvGoodTitle'");
    target.tvGoodTitle = finder.castView(view, R.id.tv_good_title, "field 'tvGoodTitle'");
    view = finder.findRequiredView(source, R.id.tv_good_desc, "field 'tvGoodDesc'");
    target.tvGoodDesc = finder.castView(view, R.id.tv_good_desc, "field 'tvGoodDesc'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_good_detail, "field 'tvGoodDetail'");
    target.tvGoodDetail = finder.castView(view, R.id.tv_good_detail, "field 'tvGoodDetail'");
    view = finder.findRequiredView(source, R.id.webview_good_detail, "field 'webviewGoodDetail'");
    target.webviewGoodDetail = finder.castView(view, R.id.webview_good_detail, "field 'webviewGoodDetail'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // The description names both the field and the method because this one view feeds both the
    // tvBuyNow field and the onclick handler.
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onclick'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    // Kept only so unbind can remove the listener; the field on target is cleared separately.
    unbinder.tvBuyNowView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread. Every listener in bind forwards to the same onclick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_stock, "field 'tv_no_stock'");
    target.tv_no_stock = finder.castView(view, R.id.tv_no_stock, "field 'tv_no_stock'");
    view = finder.findRequiredView(source, R.id.tv_off_shelf, "field 'tv_off_shelf'");
    target.tv_off_shelf = finder.castView(view, R.id.tv_off_shelf, "field 'tv_off_shelf'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_record, "field 'tvEvaluationRecord'");
    target.tvEvaluationRecord = finder.castView(view, R.id.tv_evaluation_record, "field 'tvEvaluationRecord'");
    view = finder.findRequiredView(source, R.id.no_record_tv, "field 'tvNoRecord'");
    target.tvNoRecord = finder.castView(view, R.id.no_record_tv, "field 'tvNoRecord'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_view_evaluation_records, "field 'tvViewEvaluationRecords' and method 'onclick'");
    target.tvViewEvaluationRecords = finder.castView(view, R.id.tv_view_evaluation_records, "field 'tvViewEvaluationRecords'");
    unbinder.tvViewEvaluationRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // lineCoupon and lineAddress are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.line_coupon, "field 'lineCoupon'");
    target.lineCoupon = view;
    view = finder.findRequiredView(source, R.id.line_address, "field 'lineAddress'");
    target.lineAddress = view;
    view = finder.findRequiredView(source, R.id.tv_contact_customer_service, "field 'tvContactCustomerService' and method 'onclick'");
    target.tvContactCustomerService = finder.castView(view, R.id.tv_contact_customer_service, "field 'tvContactCustomerService'");
    unbinder.tvContactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onclick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    unbinder.backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The more-menu image goes through onclick, which opens the dialog whose choices come back
    // through the good_dialog_click event.
    view = finder.findRequiredView(source, R.id.dialog_iv, "field 'dialogIv' and method 'onclick'");
    target.dialogIv = finder.castView(view, R.id.dialog_iv, "field 'dialogIv'");
    unbinder.dialogIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The three tab labels (good, detail, pingjia) each forward to onclick, which highlights the
    // tab and scrolls to its section.
    view = finder.findRequiredView(source, R.id.good_tv, "field 'goodTv' and method 'onclick'");
    target.goodTv = finder.castView(view, R.id.good_tv, "field 'goodTv'");
    unbinder.goodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_line, "field 'goodLine'");
    target.goodLine = finder.castView(view, R.id.good_line, "field 'goodLine'");
    view = finder.findRequiredView(source, R.id.detail_tv, "field 'detailTv' and method 'onclick'");
    target.detailTv = finder.castView(view, R.id.detail_tv, "field 'detailTv'");
    unbinder.detailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_line, "field 'detailLine'");
    target.detailLine = finder.castView(view, R.id.detail_line, "field 'detailLine'");
    view = finder.findRequiredView(source, R.id.pingjia_tv, "field 'pingjiaTv' and method 'onclick'");
    target.pingjiaTv = finder.castView(view, R.id.pingjia_tv, "field 'pingjiaTv'");
    unbinder.pingjiaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pingjia_line, "field 'pingjiaLine'");
    target.pingjiaLine = finder.castView(view, R.id.pingjia_line, "field 'pingjiaLine'");
    view = finder.findRequiredView(source, R.id.shift_address_ll, "field 'shiftAddreaall'");
    target.shiftAddreaall = finder.castView(view, R.id.shift_address_ll, "field 'shiftAddreaall'");
    view = finder.findRequiredView(source, R.id.shift_address_tv, "field 'shiftAddressTv'");
    target.shiftAddressTv = finder.castView(view, R.id.shift_address_tv, "field 'shiftAddressTv'");
    view = finder.findRequiredView(source, R.id.good_price_ll, "field 'goodPricell'");
    target.goodPricell = finder.castView(view, R.id.good_price_ll, "field 'goodPricell'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'mUserIcon1'");
    target.mUserIcon1 = finder.castView(view, R.id.user_icon1, "field 'mUserIcon1'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_goods_fabu_time, "field 'mTvGoodsFabuTime'");
    target.mTvGoodsFabuTime = finder.castView(view, R.id.tv_goods_fabu_time, "field 'mTvGoodsFabuTime'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'mLlUserInfo'");
    target.mLlUserInfo = finder.castView(view, R.id.ll_user_info, "field 'mLlUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_get_style, "field 'mTvGetStyle'");
    target.mTvGetStyle = finder.castView(view, R.id.tv_get_style, "field 'mTvGetStyle'");
    view = finder.findRequiredView(source, R.id.tv_buy_money, "field 'mTvBuyMoney'");
    target.mTvBuyMoney = finder.castView(view, R.id.tv_buy_money, "field 'mTvBuyMoney'");
    view = finder.findRequiredView(source, R.id.tv_buy_date, "field 'mTvBuyDate'");
    target.mTvBuyDate = finder.castView(view, R.id.tv_buy_date, "field 'mTvBuyDate'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'mTvUseTime'");
    target.mTvUseTime = finder.castView(view, R.id.tv_use_time, "field 'mTvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_waiguan, "field 'mTvWaiguan'");
    target.mTvWaiguan = finder.castView(view, R.id.tv_waiguan, "field 'mTvWaiguan'");
    view = finder.findRequiredView(source, R.id.tv_new_old, "field 'mTvNewOld'");
    target.mTvNewOld = finder.castView(view, R.id.tv_new_old, "field 'mTvNewOld'");
    view = finder.findRequiredView(source, R.id.tv_buy_divider, "field 'tv_buy_divider'");
    target.tv_buy_divider = finder.castView(view, R.id.tv_buy_divider, "field 'tv_buy_divider'");
    view = finder.findRequiredView(source, R.id.tv_yuanjia, "field 'tv_yuanjia'");
    target.tv_yuanjia = finder.castView(view, R.id.tv_yuanjia, "field 'tv_yuanjia'");
    view = finder.findRequiredView(source, R.id.al_jingli, "field 'al_jingli'");
    target.al_jingli = finder.castView(view, R.id.al_jingli, "field 'al_jingli'");
    view = finder.findRequiredView(source, R.id.fl_market_price, "field 'fl_market_price'");
    target.fl_market_price = finder.castView(view, R.id.fl_market_price, "field 'fl_market_price'");
    // This view has no field on the activity; only its click listener and the unbinder reference
    // exist.
    view = finder.findRequiredView(source, R.id.good_like_ll, "method 'onclick'");
    unbinder.goodLikeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The unbinder now holds the nine click views; the activity holds every other bound view
    // directly.
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can return an unbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until unbinding, together with the views whose listeners must be detached at
   * that point.
   */
  protected static class InnerUnbinder<T extends GoodsRecycleDetailActivity> implements Unbinder {
    /**
     * Set to null once the bindings are cleared; a null value is how a repeated unbind is
     * detected.
     */
    private T target;

    /**
     * Each of these is assigned in bind before the unbinder is returned, so unbind dereferences
     * them without null checks.
     */
    View tvBuyNowView;
    View tvViewEvaluationRecordsView;
    View tvContactCustomerServiceView;
    View backIvView;
    View dialogIvView;
    View goodTvView;
    View detailTvView;
    View pingjiaTvView;
    View goodLikeLlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, because target was nulled by the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Field clearing goes through the overridable method, so subclasses can extend it before
      // target is dropped.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes each click listener; removing the listeners releases the
     * anonymous instances that captured target, so the activity is no longer reachable from these
     * views.
     */
    protected void unbind(T target) {
      target.convenientBanner = null;
      target.ivGoodLike = null;
      target.tvGoodTitle = null;
      target.tvGoodDesc = null;
      target.tvGoodPrice = null;
      target.tvGoodDetail = null;
      target.webviewGoodDetail = null;
      target.scrollView = null;
      target.tvBuyNow = null;
      // Acts on the view itself, so it also removes any listener the activity installed later on
      // this button.
      tvBuyNowView.setOnClickListener(null);
      target.tv_no_stock = null;
      target.tv_off_shelf = null;
      target.loadingFv = null;
      target.tvEvaluationRecord = null;
      target.tvNoRecord = null;
      target.recyclerView = null;
      target.tvViewEvaluationRecords = null;
      tvViewEvaluationRecordsView.setOnClickListener(null);
      target.lineCoupon = null;
      target.lineAddress = null;
      target.tvContactCustomerService = null;
      tvContactCustomerServiceView.setOnClickListener(null);
      target.llStatus = null;
      target.backIv = null;
      backIvView.setOnClickListener(null);
      target.dialogIv = null;
      dialogIvView.setOnClickListener(null);
      target.goodTv = null;
      goodTvView.setOnClickListener(null);
      target.goodLine = null;
      target.detailTv = null;
      detailTvView.setOnClickListener(null);
      target.detailLine = null;
      target.pingjiaTv = null;
      pingjiaTvView.setOnClickListener(null);
      target.pingjiaLine = null;
      target.shiftAddreaall = null;
      target.shiftAddressTv = null;
      target.goodPricell = null;
      target.mUserIcon = null;
      target.mUserIcon1 = null;
      target.mTvUserName = null;
      target.mTvGoodsFabuTime = null;
      target.mLlUserInfo = null;
      target.mTvGetStyle = null;
      target.mTvBuyMoney = null;
      target.mTvBuyDate = null;
      target.mTvUseTime = null;
      target.mTvWaiguan = null;
      target.mTvNewOld = null;
      target.tv_buy_divider = null;
      target.tv_yuanjia = null;
      target.al_jingli = null;
      target.fl_market_price = null;
      // good_like_ll has no field to clear, so only its listener is removed.
      goodLikeLlView.setOnClickListener(null);
    }
  }
}
