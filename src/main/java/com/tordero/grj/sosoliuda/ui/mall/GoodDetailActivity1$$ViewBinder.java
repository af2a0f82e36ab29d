/*
 * Wires the views of a GoodDetailActivity1 screen to its fields and click handling, and undoes
 * that wiring on request. bind walks the layout through a Finder and checks the type of each
 * required view before assigning it to a field of the target. For clickable views it also attaches
 * a debouncing listener that forwards every click to the target's single onclick method. The views
 * that carry listeners are kept in an InnerUnbinder, which bind returns; calling unbind on it once
 * clears those listeners and nulls every bound field, and a second call throws. bind must
 * therefore run before any of the target's view fields are read, and unbind only after the last
 * use of them.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * T is bounded by GoodDetailActivity1 so that every field assigned and the onclick method called
 * below are known to exist at compile time, while a subclass of the activity can still be bound by
 * this same class.
 */
public class GoodDetailActivity1$$ViewBinder<T extends GoodDetailActivity1> implements ViewBinder<T> {
    /**
     * Resolves each view id against source, where the Finder decides how source is searched, and
     * fills the matching field on target; the returned Unbinder is the only handle that can later
     * reverse this. Every lookup is required and they run in a fixed order, so the first id absent
     * from the layout throws out of this method, leaving the fields and listeners set before it in
     * place and returning no Unbinder.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded on it as soon as it is
        // found; going through createUnbinder lets a subclass supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup; each result is copied into a target field or an
        // unbinder field before the next lookup overwrites it.
        View view;
        // The description string only feeds the library's error message; for example a layout
        // without convenientBanner fails with an IllegalStateException that names "field
        // 'convenientBanner'" instead of a bare numeric id.
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        // castView checks the view against the field's declared type, inferred from this
        // assignment, and reports a mismatch using the same description instead of letting a raw
        // ClassCastException escape.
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
        view = finder.findRequiredView(source, R.id.tv_good_detail, "field 'tvGoodDetail'");
        target.tvGoodDetail = finder.castView(view, R.id.tv_good_detail, "field 'tvGoodDetail'");
        view = finder.findRequiredView(source, R.id.webview_good_detail, "field 'webviewGoodDetail'");
        target.webviewGoodDetail = finder.castView(view, R.id.webview_good_detail, "field 'webviewGoodDetail'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        // For a view that is both a field and a click source, the lookup description names both,
        // so a missing tv_buy_now is reported as needed by field 'tvBuyNow' and method 'onclick';
        // the cast below mentions only the field, since only the field has a type to check.
        view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onclick'");
        target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
        // Kept on the unbinder rather than read back later from target.tvBuyNow, so the listener
        // can still be removed even if the activity has reassigned or nulled that field by the
        // time unbind runs.
        unbinder.tvBuyNowView = view;
        // DebouncingOnClickListener runs doClick only while its shared enabled flag is set and
        // clears that flag until a task posted to the main thread sets it again, so two taps in
        // quick succession, even on two different views bound here, do not both reach onclick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, and it is the only argument onclick
                // receives to tell the many click sources apart; the anonymous listener captures
                // target, which is why unbind later detaches every one of these listeners.
                target.onclick(p0);
            }
        });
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
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_count_down, "field 'llCountDown'");
        target.llCountDown = finder.castView(view, R.id.ll_count_down, "field 'llCountDown'");
        view = finder.findRequiredView(source, R.id.rl_count_down, "field 'rlCountDown'");
        target.rlCountDown = finder.castView(view, R.id.rl_count_down, "field 'rlCountDown'");
        view = finder.findRequiredView(source, R.id.ll_count_down1, "field 'llCountDown1'");
        target.llCountDown1 = finder.castView(view, R.id.ll_count_down1, "field 'llCountDown1'");
        view = finder.findRequiredView(source, R.id.tv_sell_time, "field 'tv_sell_time'");
        target.tv_sell_time = finder.castView(view, R.id.tv_sell_time, "field 'tv_sell_time'");
        view = finder.findRequiredView(source, R.id.rl_count_down1, "field 'rlCountDown1'");
        target.rlCountDown1 = finder.castView(view, R.id.rl_count_down1, "field 'rlCountDown1'");
        // The field gets the view after the cast, while the listener is set on the uncast view
        // from the lookup; both are the same object, so a click on the field's view reaches
        // onclick.
        view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onclick'");
        target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
        unbinder.rlCouponView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.line_coupon, "field 'lineCoupon'");
        // Assigned without castView, so no type check happens for this one; lineCoupon receives
        // the View as returned, and lineAddress, lineGoodParameter and divide_coupon below are
        // bound the same way.
        target.lineCoupon = view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onclick'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        unbinder.rlAddressView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view_coupons, "field 'recyclerViewCoupons'");
        target.recyclerViewCoupons = finder.castView(view, R.id.recycler_view_coupons, "field 'recyclerViewCoupons'");
        view = finder.findRequiredView(source, R.id.line_address, "field 'lineAddress'");
        target.lineAddress = view;
        view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
        target.tvDelivery = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
        view = finder.findRequiredView(source, R.id.rl_delivery, "field 'rlDelivery'");
        target.rlDelivery = finder.castView(view, R.id.rl_delivery, "field 'rlDelivery'");
        view = finder.findRequiredView(source, R.id.layout_contact_seller, "field 'layoutContactSeller'");
        target.layoutContactSeller = finder.castView(view, R.id.layout_contact_seller, "field 'layoutContactSeller'");
        view = finder.findRequiredView(source, R.id.tv_contact_customer_service, "field 'tvContactCustomerService' and method 'onclick'");
        target.tvContactCustomerService = finder.castView(view, R.id.tv_contact_customer_service, "field 'tvContactCustomerService'");
        unbinder.tvContactCustomerServiceView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_contact_seller, "field 'ivContactSeller' and method 'onclick'");
        target.ivContactSeller = finder.castView(view, R.id.iv_contact_seller, "field 'ivContactSeller'");
        unbinder.ivContactSellerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gift_make, "field 'tvGiftMake' and method 'onclick'");
        target.tvGiftMake = finder.castView(view, R.id.tv_gift_make, "field 'tvGiftMake'");
        unbinder.tvGiftMakeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gift_make1, "field 'tvGiftMake1' and method 'onclick'");
        target.tvGiftMake1 = finder.castView(view, R.id.tv_gift_make1, "field 'tvGiftMake1'");
        unbinder.tvGiftMake1View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_join_shopcart, "field 'tvJoinShopcart' and method 'onclick'");
        target.tvJoinShopcart = finder.castView(view, R.id.tv_join_shopcart, "field 'tvJoinShopcart'");
        unbinder.tvJoinShopcartView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_shopcart, "field 'flShopCart' and method 'onclick'");
        target.flShopCart = finder.castView(view, R.id.fl_shopcart, "field 'flShopCart'");
        unbinder.flShopCartView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
        target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
        view = finder.findRequiredView(source, R.id.tv_shopcart_num, "field 'tv_shopcart_num'");
        target.tv_shopcart_num = finder.castView(view, R.id.tv_shopcart_num, "field 'tv_shopcart_num'");
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onclick'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
        unbinder.backIvView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_iv, "field 'dialogIv' and method 'onclick'");
        target.dialogIv = finder.castView(view, R.id.dialog_iv, "field 'dialogIv'");
        unbinder.dialogIvView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.good_tv, "field 'goodTv' and method 'onclick'");
        target.goodTv = finder.castView(view, R.id.good_tv, "field 'goodTv'");
        unbinder.goodTvView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.good_line, "field 'goodLine'");
        target.goodLine = finder.castView(view, R.id.good_line, "field 'goodLine'");
        view = finder.findRequiredView(source, R.id.detail_tv, "field 'detailTv' and method 'onclick'");
        target.detailTv = finder.castView(view, R.id.detail_tv, "field 'detailTv'");
        unbinder.detailTvView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.line_good_parameter, "field 'lineGoodParameter'");
        target.lineGoodParameter = view;
        view = finder.findRequiredView(source, R.id.shift_buy_content, "field 'shiftBuyContent'");
        target.shiftBuyContent = finder.castView(view, R.id.shift_buy_content, "field 'shiftBuyContent'");
        view = finder.findRequiredView(source, R.id.shift_buy_rl, "field 'shiftBuyRl' and method 'onclick'");
        target.shiftBuyRl = finder.castView(view, R.id.shift_buy_rl, "field 'shiftBuyRl'");
        unbinder.shiftBuyRlView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The description repeats the field name exactly as declared, spelling included, so a
        // missing shift_address_ll is reported against shiftAddreaall.
        view = finder.findRequiredView(source, R.id.shift_address_ll, "field 'shiftAddreaall'");
        target.shiftAddreaall = finder.castView(view, R.id.shift_address_ll, "field 'shiftAddreaall'");
        view = finder.findRequiredView(source, R.id.shift_address_tv, "field 'shiftAddressTv'");
        target.shiftAddressTv = finder.castView(view, R.id.shift_address_tv, "field 'shiftAddressTv'");
        // Messages use the field name rather than the id, so a failure here names ivGoodLikeShift
        // even though the layout id is shift_iv_good_like.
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
        view = finder.findRequiredView(source, R.id.divide_coupon, "field 'divide_coupon'");
        target.divide_coupon = view;
        view = finder.findRequiredView(source, R.id.tv_count_time, "field 'tv_count_time'");
        target.tv_count_time = finder.castView(view, R.id.tv_count_time, "field 'tv_count_time'");
        view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tv_yajin'");
        target.tv_yajin = finder.castView(view, R.id.tv_yajin, "field 'tv_yajin'");
        view = finder.findRequiredView(source, R.id.std_recommend_shop, "field 'mStdRecommendShop'");
        target.mStdRecommendShop = finder.castView(view, R.id.std_recommend_shop, "field 'mStdRecommendShop'");
        view = finder.findRequiredView(source, R.id.std_icon_tel, "field 'mStdIconTel' and method 'onclick'");
        target.mStdIconTel = finder.castView(view, R.id.std_icon_tel, "field 'mStdIconTel'");
        unbinder.mStdIconTelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.std_show_list, "field 'mStdShowList' and method 'onclick'");
        target.mStdShowList = finder.castView(view, R.id.std_show_list, "field 'mStdShowList'");
        unbinder.mStdShowListView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.std_show_List_txt, "field 'mStdShowListTxt'");
        target.mStdShowListTxt = finder.castView(view, R.id.std_show_List_txt, "field 'mStdShowListTxt'");
        // The unbinder's own field names are independent of the target's: the view assigned to
        // mtv_chat is remembered as mtvChatView, and only this class reads that name.
        view = finder.findRequiredView(source, R.id.tv_chat, "field 'mtv_chat' and method 'onclick'");
        target.mtv_chat = finder.castView(view, R.id.tv_chat, "field 'mtv_chat'");
        unbinder.mtvChatView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pintuan, "field 'mtv_pintuan' and method 'onclick'");
        target.mtv_pintuan = finder.castView(view, R.id.tv_pintuan, "field 'mtv_pintuan'");
        unbinder.mtvPintuanView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_no_sell, "field 'mtv_no_sell'");
        target.mtv_no_sell = finder.castView(view, R.id.tv_no_sell, "field 'mtv_no_sell'");
        view = finder.findRequiredView(source, R.id.tv_reward, "field 'mtv_reward' and method 'onclick'");
        target.mtv_reward = finder.castView(view, R.id.tv_reward, "field 'mtv_reward'");
        unbinder.mtvRewardView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zulin, "field 'mtv_zulin' and method 'onclick'");
        target.mtv_zulin = finder.castView(view, R.id.tv_zulin, "field 'mtv_zulin'");
        unbinder.mtvZulinView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.al_old_price, "field 'mAlOldPrice'");
        target.mAlOldPrice = finder.castView(view, R.id.al_old_price, "field 'mAlOldPrice'");
        view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
        target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
        view = finder.findRequiredView(source, R.id.iv_old_price, "field 'mIvOldPrice' and method 'onclick'");
        target.mIvOldPrice = finder.castView(view, R.id.iv_old_price, "field 'mIvOldPrice'");
        unbinder.mIvOldPriceView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.al_reward, "field 'mAlReward'");
        target.mAlReward = finder.castView(view, R.id.al_reward, "field 'mAlReward'");
        view = finder.findRequiredView(source, R.id.rv_reward_defgoods, "field 'rv_reward_defgoods'");
        target.rv_reward_defgoods = finder.castView(view, R.id.rv_reward_defgoods, "field 'rv_reward_defgoods'");
        view = finder.findRequiredView(source, R.id.al_reward_plan, "field 'mAlRewardPlan' and method 'onclick'");
        target.mAlRewardPlan = finder.castView(view, R.id.al_reward_plan, "field 'mAlRewardPlan'");
        unbinder.mAlRewardPlanView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reward_plan, "field 'mTvRewardPlan'");
        target.mTvRewardPlan = finder.castView(view, R.id.tv_reward_plan, "field 'mTvRewardPlan'");
        view = finder.findRequiredView(source, R.id.al_pintuan, "field 'mAlPintuan' and method 'onclick'");
        target.mAlPintuan = finder.castView(view, R.id.al_pintuan, "field 'mAlPintuan'");
        unbinder.mAlPintuanView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pintuan_state, "field 'mTvPintuanState'");
        target.mTvPintuanState = finder.castView(view, R.id.tv_pintuan_state, "field 'mTvPintuanState'");
        view = finder.findRequiredView(source, R.id.tv_pintuan_end, "field 'mTvPintuanEnd'");
        target.mTvPintuanEnd = finder.castView(view, R.id.tv_pintuan_end, "field 'mTvPintuanEnd'");
        view = finder.findRequiredView(source, R.id.tv_pintuan_require, "field 'mTvPintuanRequire'");
        target.mTvPintuanRequire = finder.castView(view, R.id.tv_pintuan_require, "field 'mTvPintuanRequire'");
        view = finder.findRequiredView(source, R.id.tv_pintuan_progress, "field 'mTvPintuanProgress'");
        target.mTvPintuanProgress = finder.castView(view, R.id.tv_pintuan_progress, "field 'mTvPintuanProgress'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.al_good_kind, "field 'mAlGoodKind' and method 'onclick'");
        target.mAlGoodKind = finder.castView(view, R.id.al_good_kind, "field 'mAlGoodKind'");
        unbinder.mAlGoodKindView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_good_kind, "field 'mTvGoodKind'");
        target.mTvGoodKind = finder.castView(view, R.id.tv_good_kind, "field 'mTvGoodKind'");
        view = finder.findRequiredView(source, R.id.pre_sell_layout, "field 'mPreSellLayout'");
        target.mPreSellLayout = finder.castView(view, R.id.pre_sell_layout, "field 'mPreSellLayout'");
        view = finder.findRequiredView(source, R.id.pre_sell_ding_jin, "field 'mPreSellDingJin'");
        target.mPreSellDingJin = finder.castView(view, R.id.pre_sell_ding_jin, "field 'mPreSellDingJin'");
        view = finder.findRequiredView(source, R.id.pre_sell_wei_kuan, "field 'mPreSellWeiKuan'");
        target.mPreSellWeiKuan = finder.castView(view, R.id.pre_sell_wei_kuan, "field 'mPreSellWeiKuan'");
        view = finder.findRequiredView(source, R.id.pre_sell_wei_kuan_pay_time, "field 'mPreSellWKPayTime'");
        target.mPreSellWKPayTime = finder.castView(view, R.id.pre_sell_wei_kuan_pay_time, "field 'mPreSellWKPayTime'");
        // mPreBtnBuy is the last view bound both to a field and to the click handler; every lookup
        // after it attaches a listener without assigning any target field.
        view = finder.findRequiredView(source, R.id.pre_sell_btn_buy, "field 'mPreBtnBuy' and method 'onclick'");
        target.mPreBtnBuy = finder.castView(view, R.id.pre_sell_btn_buy, "field 'mPreBtnBuy'");
        unbinder.mPreBtnBuyView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // From here to the end of bind, views are looked up only to attach a click listener: no
        // target field receives them, so each description names just the method, and the unbinder
        // fields are the only references kept.
        view = finder.findRequiredView(source, R.id.good_like_ll, "method 'onclick'");
        // Without this reference unbind would have no way to reach good_like_ll again to remove
        // its listener, because the target holds no field for it.
        unbinder.goodLikeLlView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shift_good_like_ll, "method 'onclick'");
        unbinder.shiftGoodLikeLlView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The remaining five listener-only views follow the same pattern as good_like_ll; each
        // must still exist in the layout, or the lookup throws even though the activity never
        // reads it through a field.
        view = finder.findRequiredView(source, R.id.tv_zonghe_test, "method 'onclick'");
        unbinder.tvZongheTestView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shangpinji_test, "method 'onclick'");
        unbinder.tvShangpinjiTestView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_manzeng_test, "method 'onclick'");
        unbinder.tvManzengTestView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zulin_test, "method 'onclick'");
        unbinder.tvZulinTestView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pintuan_test, "method 'onclick'");
        unbinder.tvPintuanTestView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The caller receives this only as an Unbinder; nothing else stores it, so keeping it is
        // the only way to reverse these bindings.
        return unbinder;
    }

    /**
     * The default builds a fresh InnerUnbinder holding target; an override must return an instance
     * whose view fields bind can write, since bind assigns them directly right after this call.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and every view that received a listener, so unbinding can both detach
     * listeners and clear fields. Its view fields are package-private so bind can write them
     * directly, and the class is static, so it keeps no reference to the binder instance that
     * created it.
     */
    protected static class InnerUnbinder<T extends GoodDetailActivity1> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; unbind sets it to null and uses that
         * state to reject any later call.
         */
        private T target;

        /**
         * Each View field below is written once by bind, right after its listener is attached, and
         * read by unbind(T) to remove that listener again.
         */
        View tvBuyNowView;

        View tvViewEvaluationRecordsView;

        View rlCouponView;

        View rlAddressView;

        View tvContactCustomerServiceView;

        View ivContactSellerView;

        View tvGiftMakeView;

        View tvGiftMake1View;

        View tvJoinShopcartView;

        View flShopCartView;

        View backIvView;

        View dialogIvView;

        View goodTvView;

        View detailTvView;

        View pingjiaTvView;

        View tvGoodParameterView;

        View shiftBuyRlView;

        View mStdIconTelView;

        View mStdShowListView;

        View mtvChatView;

        View mtvPintuanView;

        View mtvRewardView;

        View mtvZulinView;

        View mIvOldPriceView;

        View mAlRewardPlanView;

        View mAlPintuanView;

        View mAlGoodKindView;

        View mPreBtnBuyView;

        /**
         * goodLikeLlView and the fields after it belong to views that have a listener but no
         * target field, so these references are the only ones the binding keeps to them.
         */
        View goodLikeLlView;

        View shiftGoodLikeLlView;

        View tvZongheTestView;

        View tvShangpinjiTestView;

        View tvManzengTestView;

        View tvZulinTestView;

        View tvPintuanTestView;

        /**
         * Only this class, its subclasses or code in the same package can create an instance;
         * target is expected to be non-null, because with a null target the first unbind call
         * throws as if the bindings had already been cleared.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The public entry point is final, so subclasses can change only unbind(T), and it does
         * its work at most once per instance.
         */
        @Override
        public final void unbind() {
            // A second call, or a call on an unbinder built with a null target, throws
            // IllegalStateException here before touching any view, so clearing never runs twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The current target is passed down explicitly, so an overriding unbind(T) works on
            // the same object even though the field is reset on the next line.
            unbind(target);
            // Reset only after unbind(T) returns; if that call throws, target stays set and a
            // later call would run the whole clearing again from the start.
            target = null;
        }
        /**
         * Undoes the wiring in the order bind built it: every target field bound above is set to
         * null, and every listener attached above is removed through the view reference saved on
         * this unbinder. Those listener calls use the saved views, so they depend on bind having
         * completed and filled every one of them.
         */
        protected void unbind(final T target) {
            // Dropping these references lets the views, and the context they hold, be collected
            // even while the activity object itself is still referenced elsewhere.
            target.convenientBanner = null;
            target.tvGoodDeductionon = null;
            target.ivGoodLike = null;
            target.tvGoodSales = null;
            target.tvGoodTitle = null;
            target.tvGoodDesc = null;
            target.tvGoodPrice = null;
            target.tvShopName = null;
            target.tvGoodDetail = null;
            target.webviewGoodDetail = null;
            target.scrollView = null;
            // Removing the listener also drops that listener's captured reference to target from
            // the view; nulling the field afterwards is not required by this order, because the
            // listener is reached through tvBuyNowView and not through target.tvBuyNow.
            tvBuyNowView.setOnClickListener(null);
            target.tvBuyNow = null;
            target.tv_off_shelf = null;
            target.loadingFv = null;
            target.tvEvaluationRecord = null;
            target.tvNoRecord = null;
            target.recyclerView = null;
            tvViewEvaluationRecordsView.setOnClickListener(null);
            target.tvViewEvaluationRecords = null;
            target.llCountDown = null;
            target.rlCountDown = null;
            target.llCountDown1 = null;
            target.tv_sell_time = null;
            target.rlCountDown1 = null;
            rlCouponView.setOnClickListener(null);
            target.rlCoupon = null;
            // lineCoupon never had a listener, so it is only nulled; the same holds for every
            // field here that has no matching setOnClickListener(null) call.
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
            tvGiftMake1View.setOnClickListener(null);
            target.tvGiftMake1 = null;
            tvJoinShopcartView.setOnClickListener(null);
            target.tvJoinShopcart = null;
            flShopCartView.setOnClickListener(null);
            target.flShopCart = null;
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
            target.lineGoodParameter = null;
            target.shiftBuyContent = null;
            shiftBuyRlView.setOnClickListener(null);
            target.shiftBuyRl = null;
            target.shiftAddreaall = null;
            target.shiftAddressTv = null;
            target.ivGoodLikeShift = null;
            target.tvGoodSalesShift = null;
            target.tvGoodPriceShift = null;
            target.shiftgoodPricell = null;
            target.goodPricell = null;
            target.divide_coupon = null;
            target.tv_count_time = null;
            target.tv_yajin = null;
            target.mStdRecommendShop = null;
            mStdIconTelView.setOnClickListener(null);
            target.mStdIconTel = null;
            mStdShowListView.setOnClickListener(null);
            target.mStdShowList = null;
            target.mStdShowListTxt = null;
            mtvChatView.setOnClickListener(null);
            target.mtv_chat = null;
            mtvPintuanView.setOnClickListener(null);
            target.mtv_pintuan = null;
            target.mtv_no_sell = null;
            mtvRewardView.setOnClickListener(null);
            target.mtv_reward = null;
            mtvZulinView.setOnClickListener(null);
            target.mtv_zulin = null;
            target.mAlOldPrice = null;
            target.mTvOldPrice = null;
            mIvOldPriceView.setOnClickListener(null);
            target.mIvOldPrice = null;
            target.mAlReward = null;
            target.rv_reward_defgoods = null;
            mAlRewardPlanView.setOnClickListener(null);
            target.mAlRewardPlan = null;
            target.mTvRewardPlan = null;
            mAlPintuanView.setOnClickListener(null);
            target.mAlPintuan = null;
            target.mTvPintuanState = null;
            target.mTvPintuanEnd = null;
            target.mTvPintuanRequire = null;
            target.mTvPintuanProgress = null;
            target.mProgressBar = null;
            mAlGoodKindView.setOnClickListener(null);
            target.mAlGoodKind = null;
            target.mTvGoodKind = null;
            target.mPreSellLayout = null;
            target.mPreSellDingJin = null;
            target.mPreSellWeiKuan = null;
            target.mPreSellWKPayTime = null;
            mPreBtnBuyView.setOnClickListener(null);
            target.mPreBtnBuy = null;
            // The seven listener-only views have no target field to null, so detaching their
            // listeners is all that unbinding does for them.
            goodLikeLlView.setOnClickListener(null);
            shiftGoodLikeLlView.setOnClickListener(null);
            tvZongheTestView.setOnClickListener(null);
            tvShangpinjiTestView.setOnClickListener(null);
            tvManzengTestView.setOnClickListener(null);
            tvZulinTestView.setOnClickListener(null);
            tvPintuanTestView.setOnClickListener(null);
        }
    }
}
