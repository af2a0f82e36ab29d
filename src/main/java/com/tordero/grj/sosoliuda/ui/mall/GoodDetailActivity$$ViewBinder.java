/*
 * Connects a product-detail screen's views to the fields of a GoodDetailActivity and routes clicks
 * on many of those views to its single onclick method. bind runs once per screen: for each
 * resource id it looks the view up in source through the Finder, casts it to the field's type and
 * stores it on the target, and for clickable views also attaches a debouncing listener. Every
 * clickable view is recorded on an InnerUnbinder as it is bound, and that unbinder is returned.
 * Calling unbind on it later detaches those listeners, nulls the target's view fields, and refuses
 * a second call.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MScrollView;

/**
 * Binds views for GoodDetailActivity or any subclass of it, since T only has to extend
 * GoodDetailActivity; the binder itself holds no state between calls.
 */
public class GoodDetailActivity$$ViewBinder<T extends GoodDetailActivity>
    implements ViewBinder<T> {
  /**
   * Assigns every view field and click listener in one pass and returns the object that undoes it.
   * source is whatever the Finder searches for ids, and the description strings name the field or
   * method in the error Butter Knife raises when a required view is missing or has the wrong type.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it at
    // the moment its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each listener receives its view as a parameter, so
    // reusing this variable does not affect earlier listeners.
    View view;
    // Every lookup in this method is required, so the layout must contain each id. If a later
    // lookup fails, the fields assigned before it stay set and no unbinder is returned.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    // castView converts the found View to the declared type of the target field, so here the field
    // must be assignable from whatever view carries this id.
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_good_deductionon, "field 'tvGoodDeductionon'");
    target.tvGoodDeductionon = finder.castView(view, R.id.tv_good_deductionon, "field 'tvGoodDeductionon'");
    view = finder.findRequiredView(source, R.id.iv_good_like, "field 'ivGoodLike'");
    target.ivGoodLike = finder.castView(view, R.id.iv_good_like, "field 'ivGoodLike'");
    view = finder.findRequiredView(source, R.id.tv_good_sales, "field 'tvGoodSales'");
    target.tvGoodSales = finder.castView(view, R.id.tv_good_sales, "field 'tvGoodSales'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'tvGoodTitle'");
    target.tvGoodTitle = finder.castView(view, R.id.tv_good_title, "field 'tvGoodTitle'");
    view = finder.findRequiredView(source, R.id.tv_good_desc, "field 'tvGoodDesc'");
    target.tvGoodDesc = finder.castView(view, R.id.tv_good_desc, "field 'tvGoodDesc'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // The description names both a field and a method because this one view is stored on the
    // target and also wired to onclick.
    view = finder.findRequiredView(source, R.id.tv_good_attr, "field 'tvGoodAttr' and method 'onclick'");
    target.tvGoodAttr = finder.castView(view, R.id.tv_good_attr, "field 'tvGoodAttr'");
    // The raw view is also kept on the unbinder, so unbind can remove its listener through this
    // reference rather than through the target field it nulls.
    unbinder.tvGoodAttrView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // leads to one onclick call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method forwards to the same onclick and passes the clicked view
        // as p0. For example, a tap on tv_buy_now calls onclick with that view, and onclick has to
        // tell views apart by p0.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good_detail, "field 'tvGoodDetail'");
    target.tvGoodDetail = finder.castView(view, R.id.tv_good_detail, "field 'tvGoodDetail'");
    // Assigned to webviewGoodDetail; like the other fields, it is null again once unbind has run.
    view = finder.findRequiredView(source, R.id.webview_good_detail, "field 'webviewGoodDetail'");
    target.webviewGoodDetail = finder.castView(view, R.id.webview_good_detail, "field 'webviewGoodDetail'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onclick'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    unbinder.tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_no_stock, tv_off_shelf and shift_tv_off_shelf are three separate required views. The
    // shift_ ids here and further down sit beside similar unprefixed ids, and bind requires both
    // sets to exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_no_stock, "field 'tv_no_stock'");
    target.tv_no_stock = finder.castView(view, R.id.tv_no_stock, "field 'tv_no_stock'");
    view = finder.findRequiredView(source, R.id.tv_off_shelf, "field 'tv_off_shelf'");
    target.tv_off_shelf = finder.castView(view, R.id.tv_off_shelf, "field 'tv_off_shelf'");
    view = finder.findRequiredView(source, R.id.shift_tv_off_shelf, "field 'shift_tv_off_shelf'");
    target.shift_tv_off_shelf = finder.castView(view, R.id.shift_tv_off_shelf, "field 'shift_tv_off_shelf'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_record, "field 'tvEvaluationRecord'");
    target.tvEvaluationRecord = finder.castView(view, R.id.tv_evaluation_record, "field 'tvEvaluationRecord'");
    view = finder.findRequiredView(source, R.id.no_record_tv, "field 'tvNoRecord'");
    target.tvNoRecord = finder.castView(view, R.id.no_record_tv, "field 'tvNoRecord'");
    // recyclerView and recyclerViewCoupons further down are two distinct ids and two distinct
    // fields.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_view_evaluation_records, "field 'tvViewEvaluationRecords' and method 'onclick'");
    target.tvViewEvaluationRecords = finder.castView(view, R.id.tv_view_evaluation_records, "field 'tvViewEvaluationRecords'");
    unbinder.tvViewEvaluationRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_count_down, "field 'llCountDown'");
    target.llCountDown = finder.castView(view, R.id.ll_count_down, "field 'llCountDown'");
    view = finder.findRequiredView(source, R.id.rl_count_down, "field 'rlCountDown'");
    target.rlCountDown = finder.castView(view, R.id.rl_count_down, "field 'rlCountDown'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onclick'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    unbinder.rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_coupon, "field 'lineCoupon'");
    // No castView call is made here, so lineCoupon must be declared as a type that accepts a plain
    // View. The same holds for lineAddress and lineGoodParameter below.
    target.lineCoupon = view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onclick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    unbinder.rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view_coupons, "field 'recyclerViewCoupons'");
    target.recyclerViewCoupons = finder.castView(view, R.id.recycler_view_coupons, "field 'recyclerViewCoupons'");
    view = finder.findRequiredView(source, R.id.line_address, "field 'lineAddress'");
    // Stored without a cast, the same way as lineCoupon.
    target.lineAddress = view;
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
    target.tvDelivery = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
    view = finder.findRequiredView(source, R.id.rl_delivery, "field 'rlDelivery'");
    target.rlDelivery = finder.castView(view, R.id.rl_delivery, "field 'rlDelivery'");
    view = finder.findRequiredView(source, R.id.layout_contact_seller, "field 'layoutContactSeller'");
    target.layoutContactSeller = finder.castView(view, R.id.layout_contact_seller, "field 'layoutContactSeller'");
    // Contact-related views: this one and iv_contact_seller are clickable, while
    // layoutContactSeller above is only stored.
    view = finder.findRequiredView(source, R.id.tv_contact_customer_service, "field 'tvContactCustomerService' and method 'onclick'");
    target.tvContactCustomerService = finder.castView(view, R.id.tv_contact_customer_service, "field 'tvContactCustomerService'");
    unbinder.tvContactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_contact_seller, "field 'ivContactSeller' and method 'onclick'");
    target.ivContactSeller = finder.castView(view, R.id.iv_contact_seller, "field 'ivContactSeller'");
    unbinder.ivContactSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gift_make, "field 'tvGiftMake' and method 'onclick'");
    target.tvGiftMake = finder.castView(view, R.id.tv_gift_make, "field 'tvGiftMake'");
    unbinder.tvGiftMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_shopcart, "field 'tvJoinShopcart' and method 'onclick'");
    target.tvJoinShopcart = finder.castView(view, R.id.tv_join_shopcart, "field 'tvJoinShopcart'");
    unbinder.tvJoinShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.tv_shopcart_num, "field 'tv_shopcart_num'");
    target.tv_shopcart_num = finder.castView(view, R.id.tv_shopcart_num, "field 'tv_shopcart_num'");
    // back_iv is wired to the same onclick as every other clickable view; any navigation on tap
    // depends entirely on how onclick handles this view.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onclick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    unbinder.backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_iv, "field 'dialogIv' and method 'onclick'");
    target.dialogIv = finder.castView(view, R.id.dialog_iv, "field 'dialogIv'");
    unbinder.dialogIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_tv, "field 'goodTv' and method 'onclick'");
    target.goodTv = finder.castView(view, R.id.good_tv, "field 'goodTv'");
    unbinder.goodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_line, "field 'goodLine'");
    target.goodLine = finder.castView(view, R.id.good_line, "field 'goodLine'");
    // The tab-like trios good_tv/good_line, detail_tv/detail_line and pingjia_tv/pingjia_line each
    // bind a clickable text view plus a plain line view. Only the text views get listeners.
    view = finder.findRequiredView(source, R.id.detail_tv, "field 'detailTv' and method 'onclick'");
    target.detailTv = finder.castView(view, R.id.detail_tv, "field 'detailTv'");
    unbinder.detailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_line, "field 'detailLine'");
    target.detailLine = finder.castView(view, R.id.detail_line, "field 'detailLine'");
    view = finder.findRequiredView(source, R.id.pingjia_tv, "field 'pingjiaTv' and method 'onclick'");
    target.pingjiaTv = finder.castView(view, R.id.pingjia_tv, "field 'pingjiaTv'");
    unbinder.pingjiaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pingjia_line, "field 'pingjiaLine'");
    target.pingjiaLine = finder.castView(view, R.id.pingjia_line, "field 'pingjiaLine'");
    view = finder.findRequiredView(source, R.id.tv_good_parameter, "field 'tvGoodParameter' and method 'onclick'");
    target.tvGoodParameter = finder.castView(view, R.id.tv_good_parameter, "field 'tvGoodParameter'");
    unbinder.tvGoodParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_good_parameter, "field 'lineGoodParameter'");
    // Stored without a cast, the same way as lineCoupon.
    target.lineGoodParameter = view;
    view = finder.findRequiredView(source, R.id.tv_reservation, "field 'tv_reservation' and method 'onclick'");
    target.tv_reservation = finder.castView(view, R.id.tv_reservation, "field 'tv_reservation'");
    // The unbinder field is tvReservationView while the target field is tv_reservation. The two
    // names differ, but both hold the same view.
    unbinder.tvReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shift_buy_content, "field 'shiftBuyContent'");
    target.shiftBuyContent = finder.castView(view, R.id.shift_buy_content, "field 'shiftBuyContent'");
    view = finder.findRequiredView(source, R.id.shift_buy_rl, "field 'shiftBuyRl' and method 'onclick'");
    target.shiftBuyRl = finder.castView(view, R.id.shift_buy_rl, "field 'shiftBuyRl'");
    unbinder.shiftBuyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shift_tv_join_shopcart, "field 'shiftJoinShopcart' and method 'onclick'");
    target.shiftJoinShopcart = finder.castView(view, R.id.shift_tv_join_shopcart, "field 'shiftJoinShopcart'");
    // The target field is shiftJoinShopcart, and the unbinder keeps the same view as
    // shiftTvJoinShopcartView.
    unbinder.shiftTvJoinShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shift_zulin, "field 'shiftZulin' and method 'onclick'");
    target.shiftZulin = finder.castView(view, R.id.shift_zulin, "field 'shiftZulin'");
    unbinder.shiftZulinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shift_status_ll, "field 'shiftStatusll'");
    target.shiftStatusll = finder.castView(view, R.id.shift_status_ll, "field 'shiftStatusll'");
    view = finder.findRequiredView(source, R.id.shift_chat_ll, "field 'shiftChatll' and method 'onclick'");
    target.shiftChatll = finder.castView(view, R.id.shift_chat_ll, "field 'shiftChatll'");
    unbinder.shiftChatllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The target field is shiftAddreaall, spelled exactly as here, and bound to shift_address_ll.
    view = finder.findRequiredView(source, R.id.shift_address_ll, "field 'shiftAddreaall'");
    target.shiftAddreaall = finder.castView(view, R.id.shift_address_ll, "field 'shiftAddreaall'");
    view = finder.findRequiredView(source, R.id.shift_address_tv, "field 'shiftAddressTv'");
    target.shiftAddressTv = finder.castView(view, R.id.shift_address_tv, "field 'shiftAddressTv'");
    view = finder.findRequiredView(source, R.id.shift_iv_good_like, "field 'ivGoodLikeShift'");
    target.ivGoodLikeShift = finder.castView(view, R.id.shift_iv_good_like, "field 'ivGoodLikeShift'");
    view = finder.findRequiredView(source, R.id.shift_tv_good_sales, "field 'tvGoodSalesShift'");
    target.tvGoodSalesShift = finder.castView(view, R.id.shift_tv_good_sales, "field 'tvGoodSalesShift'");
    view = finder.findRequiredView(source, R.id.shift_tv_good_price, "field 'tvGoodPriceShift'");
    target.tvGoodPriceShift = finder.castView(view, R.id.shift_tv_good_price, "field 'tvGoodPriceShift'");
    view = finder.findRequiredView(source, R.id.shift_good_price_ll, "field 'shiftgoodPricell'");
    target.shiftgoodPricell = finder.castView(view, R.id.shift_good_price_ll, "field 'shiftgoodPricell'");
    view = finder.findRequiredView(source, R.id.good_price_ll, "field 'goodPricell'");
    target.goodPricell = finder.castView(view, R.id.good_price_ll, "field 'goodPricell'");
    view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tv_yajin'");
    target.tv_yajin = finder.castView(view, R.id.tv_yajin, "field 'tv_yajin'");
    // The mStd fields begin here. Only std_icon_tel and std_show_list get listeners;
    // std_recommend_shop and std_show_List_txt are just stored.
    view = finder.findRequiredView(source, R.id.std_recommend_shop, "field 'mStdRecommendShop'");
    target.mStdRecommendShop = finder.castView(view, R.id.std_recommend_shop, "field 'mStdRecommendShop'");
    view = finder.findRequiredView(source, R.id.std_icon_tel, "field 'mStdIconTel' and method 'onclick'");
    target.mStdIconTel = finder.castView(view, R.id.std_icon_tel, "field 'mStdIconTel'");
    unbinder.stdIconTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.std_show_list, "field 'mStdShowList' and method 'onclick'");
    target.mStdShowList = finder.castView(view, R.id.std_show_list, "field 'mStdShowList'");
    unbinder.stdShowListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.std_show_List_txt, "field 'mStdShowListTxt'");
    target.mStdShowListTxt = finder.castView(view, R.id.std_show_List_txt, "field 'mStdShowListTxt'");
    // The description mentions only a method, so fl_shopcart gets a listener but is never assigned
    // to a target field. The unbinder's flShopcartView is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.fl_shopcart, "method 'onclick'");
    unbinder.flShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // good_like_ll is click-only, like fl_shopcart. Its child iv_good_like is stored on the
    // target, but no listener is set on it directly.
    view = finder.findRequiredView(source, R.id.good_like_ll, "method 'onclick'");
    unbinder.goodLikeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // shift_good_like_ll is the last click-only view; like the previous two, it is reachable for
    // cleanup only through the unbinder.
    view = finder.findRequiredView(source, R.id.shift_good_like_ll, "method 'onclick'");
    unbinder.shiftGoodLikeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings later, because bind keeps no
    // reference to it.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can return its own InnerUnbinder subclass, for example one
   * that overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the 25 clickable views whose listeners must be removed. A null target
   * marks the bindings as already released.
   */
  protected static class InnerUnbinder<T extends GoodDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(), which makes unbind() usable only once.
     */
    private T target;

    /**
     * Each View field below is set in bind at the same time as that view's listener. unbind(T)
     * dereferences all of them without checks, so they must all have been assigned first.
     */
    View tvGoodAttrView;

    View tvBuyNowView;

    View tvViewEvaluationRecordsView;

    View rlCouponView;

    View rlAddressView;

    View tvContactCustomerServiceView;

    View ivContactSellerView;

    View tvGiftMakeView;

    View tvJoinShopcartView;

    View backIvView;

    View dialogIvView;

    View goodTvView;

    View detailTvView;

    View pingjiaTvView;

    View tvGoodParameterView;

    View tvReservationView;

    View shiftBuyRlView;

    View shiftTvJoinShopcartView;

    View shiftZulinView;

    View shiftChatllView;

    View stdIconTelView;

    View stdShowListView;

    /**
     * The last three fields refer to views that have no matching target field, so these are the
     * only handles for clearing their listeners.
     */
    View flShopcartView;

    View goodLikeLlView;

    View shiftGoodLikeLlView;

    /**
     * The target is only stored here; the view fields are filled in later by bind.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so the single-use check cannot be bypassed by overriding. Subclasses extend unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      // On a second call the target is already null. For example, after unbind() has run once,
      // calling it again throws with "Bindings already cleared." instead of touching the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is passed as an argument because the field is nulled on the next line. The
      // clearing itself happens in the overridable method.
      unbind(target);
      // Dropping the reference lets the unbinder outlive the activity without keeping it
      // reachable, and it arms the check above.
      target = null;
    }

    /**
     * Every listener set in bind captured the target, so removing the listeners drops those
     * references from the views. Nulling the fields then stops the activity from holding its
     * views.
     */
    protected void unbind(T target) {
      target.convenientBanner = null;
      target.tvGoodDeductionon = null;
      target.ivGoodLike = null;
      target.tvGoodSales = null;
      target.tvGoodTitle = null;
      target.tvGoodDesc = null;
      target.tvGoodPrice = null;
      target.tvShopName = null;
      // Each listener is removed through the view kept on the unbinder, not through the target
      // field, so it still works for views with no field. Each removal also comes before the
      // matching field is nulled.
      tvGoodAttrView.setOnClickListener(null);
      target.tvGoodAttr = null;
      target.tvGoodDetail = null;
      // Only the field is nulled; nothing else about the WebView is changed here.
      target.webviewGoodDetail = null;
      target.scrollView = null;
      tvBuyNowView.setOnClickListener(null);
      target.tvBuyNow = null;
      target.tv_no_stock = null;
      target.tv_off_shelf = null;
      target.shift_tv_off_shelf = null;
      target.loadingFv = null;
      target.tvEvaluationRecord = null;
      target.tvNoRecord = null;
      target.recyclerView = null;
      tvViewEvaluationRecordsView.setOnClickListener(null);
      target.tvViewEvaluationRecords = null;
      target.llCountDown = null;
      target.rlCountDown = null;
      rlCouponView.setOnClickListener(null);
      target.rlCoupon = null;
      // lineCoupon had no listener, so nulling its field is the only cleanup it needs.
      target.lineCoupon = null;
      target.tvAddress = null;
      rlAddressView.setOnClickListener(null);
      target.rlAddress = null;
      target.recyclerViewCoupons = null;
      target.lineAddress = null;
      target.tvDelivery = null;
      target.rlDelivery = null;
      target.layoutContactSeller = null;
      tvContactCustomerServiceView.setOnClickListener(null);
      target.tvContactCustomerService = null;
      ivContactSellerView.setOnClickListener(null);
      target.ivContactSeller = null;
      tvGiftMakeView.setOnClickListener(null);
      target.tvGiftMake = null;
      tvJoinShopcartView.setOnClickListener(null);
      target.tvJoinShopcart = null;
      target.llStatus = null;
      target.tv_shopcart_num = null;
      backIvView.setOnClickListener(null);
      target.backIv = null;
      dialogIvView.setOnClickListener(null);
      target.dialogIv = null;
      goodTvView.setOnClickListener(null);
      target.goodTv = null;
      target.goodLine = null;
      detailTvView.setOnClickListener(null);
      target.detailTv = null;
      target.detailLine = null;
      pingjiaTvView.setOnClickListener(null);
      target.pingjiaTv = null;
      target.pingjiaLine = null;
      tvGoodParameterView.setOnClickListener(null);
      target.tvGoodParameter = null;
      // lineGoodParameter is cleared the same way as lineCoupon and lineAddress: by nulling its
      // field only.
      target.lineGoodParameter = null;
      tvReservationView.setOnClickListener(null);
      target.tv_reservation = null;
      target.shiftBuyContent = null;
      shiftBuyRlView.setOnClickListener(null);
      target.shiftBuyRl = null;
      shiftTvJoinShopcartView.setOnClickListener(null);
      target.shiftJoinShopcart = null;
      shiftZulinView.setOnClickListener(null);
      target.shiftZulin = null;
      target.shiftStatusll = null;
      shiftChatllView.setOnClickListener(null);
      target.shiftChatll = null;
      target.shiftAddreaall = null;
      target.shiftAddressTv = null;
      target.ivGoodLikeShift = null;
      target.tvGoodSalesShift = null;
      target.tvGoodPriceShift = null;
      target.shiftgoodPricell = null;
      target.goodPricell = null;
      target.tv_yajin = null;
      target.mStdRecommendShop = null;
      stdIconTelView.setOnClickListener(null);
      target.mStdIconTel = null;
      stdShowListView.setOnClickListener(null);
      target.mStdShowList = null;
      target.mStdShowListTxt = null;
      // These three click-only views have no target field, so clearing their listeners is their
      // entire cleanup. This also completes the removal of all 25 listeners set in bind.
      flShopcartView.setOnClickListener(null);
      goodLikeLlView.setOnClickListener(null);
      shiftGoodLikeLlView.setOnClickListener(null);
    }
  }
}
