/*
 * Shows the detail page for one product and drives most of what the user can do with it: view,
 * favorite, chat, call, buy, lease, add to cart, send as a gift and share. initData reads the
 * product id from the launching intent and starts separate requests for the product, its view
 * count, its first review, its coupons and the cart badge. The product reply fills the page and
 * starts a chain of requests: group-buy data if a promotion needs it, then the reward-gift
 * promotion, then the product-box list, whose reply finally shows the content container. The shop
 * reply supplies the customer-service user and phone numbers used by the chat, tip and call
 * actions. Boolean fields written by these callbacks are read by later callbacks and by the click
 * handlers, and refreshData clears them when the page switches to another product id.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CashCouponCateogryWithReceiveStatusBean;
import com.tordero.grj.sosoliuda.model.bean.DateBean;
import com.tordero.grj.sosoliuda.model.bean.EvaluateBean;
import com.tordero.grj.sosoliuda.model.bean.GetExpressTemplateTextResponse;
import com.tordero.grj.sosoliuda.model.bean.GetItemCashCouponResponse;
import com.tordero.grj.sosoliuda.model.bean.GetItemEvaluateResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodFavoriteResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.GoodToH5Bean;
import com.tordero.grj.sosoliuda.model.bean.ItemPropBean;
import com.tordero.grj.sosoliuda.model.bean.NewGiftRequestBean;
import com.tordero.grj.sosoliuda.model.bean.NumberResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.EvaluationRecordItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.gift.NewGiftActivity;
import com.tordero.grj.sosoliuda.ui.player.PlayerActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.CustomImageSpan;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MScrollView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ReadSimStatusUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Also listens to its own MScrollView so the three header tabs (goods, details, reviews) follow
 * the scroll position once the user has dragged the page.
 */
public class GoodDetailActivity1 extends SosoBaseActivity implements MScrollView.ScrollViewListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.good_tv)
    TextView goodTv;
    @BindView(R.id.good_line)
    ImageView goodLine;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.detail_line)
    ImageView detailLine;
    @BindView(R.id.pingjia_tv)
    TextView pingjiaTv;
    @BindView(R.id.pingjia_line)
    ImageView pingjiaLine;
    /**
     * Price block for ordinary and pre-sale goods; requestData shows it and hides shiftgoodPricell
     * for type "NEW", and does the reverse for lease goods.
     */
    @BindView(R.id.good_price_ll)
    LinearLayout goodPricell;
    /**
     * Price block for lease (LEASE_POSTPAID) goods, shown in place of goodPricell.
     */
    @BindView(R.id.shift_good_price_ll)
    LinearLayout shiftgoodPricell;
    @BindView(R.id.iv_good_like)
    ImageView ivGoodLike;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.rl_delivery)
    RelativeLayout rlDelivery;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_count_down)
    RelativeLayout rlCountDown;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_coupons)
    RecyclerView recyclerViewCoupons;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_join_shopcart)
    TextView tvJoinShopcart;
    @BindView(R.id.tv_gift_make)
    TextView tvGiftMake;
    @BindView(R.id.tv_gift_make1)
    TextView tvGiftMake1;
    @BindView(R.id.scroll_view)
    MScrollView scrollView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.webview_good_detail)
    BridgeWebView webviewGoodDetail;
    @BindView(R.id.tv_good_deductionon)
    TextView tvGoodDeductionon;
    @BindView(R.id.tv_good_sales)
    TextView tvGoodSales;
    @BindView(R.id.shift_tv_good_sales)
    TextView tvGoodSalesShift;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.shift_tv_good_price)
    TextView tvGoodPriceShift;
    @BindView(R.id.tv_good_desc)
    TextView tvGoodDesc;
    @BindView(R.id.shift_buy_content)
    TextView shiftBuyContent;
    @BindView(R.id.shift_iv_good_like)
    ImageView ivGoodLikeShift;
    @BindView(R.id.dialog_iv)
    ImageView dialogIv;
    @BindView(R.id.fl_shopcart)
    FrameLayout flShopCart;
    @BindView(R.id.shift_address_tv)
    TextView shiftAddressTv;
    @BindView(R.id.tv_shopcart_num)
    TextView tv_shopcart_num;
    @BindView(R.id.tv_reward_plan)
    TextView mTvRewardPlan;
    @BindView(R.id.line_coupon)
    View lineCoupon;
    @BindView(R.id.line_address)
    View lineAddress;
    @BindView(R.id.line_good_parameter)
    View lineGoodParameter;
    @BindView(R.id.tv_good_parameter)
    TextView tvGoodParameter;
    @BindView(R.id.tv_good_detail)
    TextView tvGoodDetail;
    @BindView(R.id.tv_evaluation_record)
    TextView tvEvaluationRecord;
    @BindView(R.id.no_record_tv)
    TextView tvNoRecord;
    @BindView(R.id.tv_view_evaluation_records)
    TextView tvViewEvaluationRecords;
    @BindView(R.id.tv_contact_customer_service)
    TextView tvContactCustomerService;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.layout_contact_seller)
    LinearLayout layoutContactSeller;
    @BindView(R.id.iv_contact_seller)
    ImageView ivContactSeller;
    /**
     * Lease goods show their pickup location here (parsed from item.coordinate) in place of the
     * address and delivery row rlAddress.
     */
    @BindView(R.id.shift_address_ll)
    LinearLayout shiftAddreaall;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_sell_time)
    TextView tv_sell_time;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.tv_off_shelf)
    TextView tv_off_shelf;
    @BindView(R.id.ll_count_down1)
    LinearLayout llCountDown1;
    @BindView(R.id.rl_count_down1)
    RelativeLayout rlCountDown1;
    @BindView(R.id.tv_count_time)
    TextView tv_count_time;
    @BindView(R.id.shift_buy_rl)
    RelativeLayout shiftBuyRl;
    @BindView(R.id.al_pintuan)
    AutoLinearLayout mAlPintuan;
    @BindView(R.id.tv_pintuan_end)
    TextView mTvPintuanEnd;
    @BindView(R.id.tv_pintuan_progress)
    TextView mTvPintuanProgress;
    @BindView(R.id.tv_pintuan_require)
    TextView mTvPintuanRequire;
    @BindView(R.id.tv_pintuan_state)
    TextView mTvPintuanState;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.pre_sell_layout)
    LinearLayout mPreSellLayout;
    @BindView(R.id.pre_sell_ding_jin)
    TextView mPreSellDingJin;
    @BindView(R.id.pre_sell_wei_kuan_pay_time)
    TextView mPreSellWKPayTime;
    @BindView(R.id.pre_sell_btn_buy)
    TextView mPreBtnBuy;
    @BindView(R.id.pre_sell_wei_kuan)
    TextView mPreSellWeiKuan;
    @BindView(R.id.al_reward)
    AutoLinearLayout mAlReward;
    @BindView(R.id.rv_reward_defgoods)
    NoScrollRecyclerView rv_reward_defgoods;
    @BindView(R.id.al_reward_plan)
    AutoLinearLayout mAlRewardPlan;
    @BindView(R.id.al_good_kind)
    AutoLinearLayout mAlGoodKind;
    @BindView(R.id.tv_good_kind)
    TextView mTvGoodKind;
    @BindView(R.id.std_recommend_shop)
    TextView mStdRecommendShop;
    @BindView(R.id.std_show_list)
    RelativeLayout mStdShowList;
    @BindView(R.id.std_show_List_txt)
    TextView mStdShowListTxt;
    @BindView(R.id.std_icon_tel)
    ImageView mStdIconTel;
    @BindView(R.id.tv_pintuan)
    TextView mtv_pintuan;
    @BindView(R.id.tv_zulin)
    TextView mtv_zulin;
    @BindView(R.id.tv_chat)
    TextView mtv_chat;
    @BindView(R.id.tv_no_sell)
    TextView mtv_no_sell;
    @BindView(R.id.tv_reward)
    TextView mtv_reward;
    @BindView(R.id.divide_coupon)
    View divide_coupon;
    @BindView(R.id.iv_old_price)
    ImageView mIvOldPrice;
    @BindView(R.id.al_old_price)
    AutoLinearLayout mAlOldPrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.tv_yajin)
    TextView tv_yajin;
    /**
     * Banner image URLs for the current product, rebuilt on every product reply; makeGift reads
     * its first entry and the banner holder opens a viewer over this same list.
     */
    private List<String> goodLists = new ArrayList<>();
    /**
     * Mirrors the server's favorite state, so a tap on either heart icon sends the opposite
     * request; it changes only after a successful add or delete reply.
     */
    private boolean isFavorite = false;
    private GoodInfo item;
    /**
     * isCoupon and isMjs together decide divide_coupon: the coupon and reward-gift callbacks hide
     * the divider only when the other one has also found nothing, so whichever reply arrives last
     * settles it.
     */
    private boolean isCoupon = true;
    private boolean isMjs = true;
    /**
     * Set when a promotion of activity_type "0" exists; with istuangou it picks which badges
     * getMjsActivityData draws in front of the title.
     */
    private boolean isxianshi = false;
    /**
     * Set when a promotion of activity_type "1" exists; it controls the group-buy badge in the
     * title.
     */
    private boolean istuangou = false;
    private ItemPropBean itemPropBean;
    /**
     * Set by getGroupByData when the group-buy reply lists items; it makes the spec row use
     * classType 2 with a result and marks the H5 order bean as a group buy when sending a gift.
     */
    private boolean isPintuanGood = false;
    private String item_id;
    /**
     * Copied from item.disabled_buy; when true the bottom bar shows code 9 and the group-buy,
     * reward-plan and spec actions only toast.
     */
    private boolean disabled_buy = false;
    /**
     * Cleared when the on-shelf time is still ahead of the server clock, so getGroupByData does
     * not replace the countdown bar with its own.
     */
    private boolean isOnSheff = true;
    /**
     * Set when stock is empty or at most zero; the group-buy row then refuses with a sold-out
     * toast.
     */
    private boolean isEmpty = false;
    /**
     * Set when the off-shelf time has passed, the item is deleted or item_state is "2"; the
     * group-buy row then refuses with an off-shelf toast.
     */
    private boolean isOff = false;
    /**
     * Id of the first accessory of a lease product; tapping shiftBuyRl opens a new instance of
     * this page for it.
     */
    private String aboutGoodId;
    /**
     * Set when the product reply carries goods_stage_payment; it adds the pre-sale icon, hides the
     * points deduction and is passed as is_pre_sell / isBooking to the order screens.
     */
    private boolean isPreSell = false;
    private boolean isNotAddPreSellIcon = true;
    /**
     * Base of the H5 description page; requestData appends item.id before loading it.
     */
    private String webviewLoadURL;
    private Gson gson = new Gson();

    /**
     * Spec flag from the product reply: any non-empty value other than "0" sends buy, cart and
     * gift through SkuActivity1, while "0" skips spec choice and orders quantity 1 directly.
     */
    private String has_sku;
    /**
     * Passed with the address text to getDeliveryTemplate to fetch the delivery text.
     */
    String freight_template_id;
    /**
     * Group-buy activity id taken from the first promotion of type "1"; goGroupon sends it to the
     * H5 group detail page.
     */
    private String activity_id;
    /**
     * Raw phone field from the shop reply; createStdPhonesDialog splits it on whitespace into
     * choices, and dialShopTel treats null as no phone and refetches the shop.
     */
    private String mShopPhone;
    /**
     * Shop id from the shop reply, used for the customer-service chat and passed to the tip
     * screen.
     */
    private String mShopId;
    /**
     * Market price of the current product, sent as sell_price when ordering a product without
     * specs.
     */
    private String mSellPrice;
    int mBottmType;
    /**
     * Server time in milliseconds from the product reply; both countdowns measure from it rather
     * than from the device clock.
     */
    long server_now_time;
    long end_time;
    /**
     * Off-shelf time in milliseconds, compared with System.currentTimeMillis (device time) in
     * requestData and getGroupByData.
     */
    private long off_shelf_time;

    /**
     * provinceId, cityId, areaId, townId and address_detail are filled from the address picker
     * result (request code 1) in onActivityResult.
     */
    private String cityId;
    private String townId;
    private String areaId;
    private String provinceId;
    private String address_detail;
    String mobile;
    /**
     * Reservation message from the product reply, forwarded to SkuActivity1 by the buy, cart and
     * spec actions.
     */
    private String reservation_msg;
    /**
     * Shop's default customer-service account; getshop keeps it only if its user_id is non-empty,
     * and while it is null the chat and tip actions toast and fetch the shop again.
     */
    private ShopResponse.DefaultCustomerServices detailBean;
    @Override
    protected void initUI() {
        // The content view must be set before any bound view below is used.
        setContentView(R.layout.activity_good_detail1);
        // A non-focusable web view does not take focus when its page loads, which together with
        // the posted fullScroll keeps the page at the top.
        webviewGoodDetail.setFocusable(false);
        scrollView.setScrollViewListener(this);
        recyclerView.setHasFixedSize(true);
        // The review list uses a linear layout manager, the coupon list below uses
        // LayoutManagerUtils with two false flags.
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));
        recyclerViewCoupons.setHasFixedSize(true);
        recyclerViewCoupons.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this, false, false));
        // Makes the banner square: its height equals the screen width.
        convenientBanner.getLayoutParams().height = UiUtil.getDisplayWidth(this);


        webViewSetting();
        tvShopName.setVisibility(View.GONE);

        // Reward box, reward plan and group-buy rows stay hidden until their requests find data.
        mAlReward.setVisibility(View.GONE);//默认不显示
        mAlRewardPlan.setVisibility(View.GONE);//默认不显示
        mAlPintuan.setVisibility(View.GONE);//默认不显示
        // Posting lets the scroll run after the current layout pass, when the scroll view knows
        // its content height.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Single click handler for all bound buttons; ToastUtils.isFastClick filters repeated taps
     * before any case runs.
     */
    @OnClick({R.id.dialog_iv, R.id.tv_chat, R.id.tv_reward, R.id.back_iv, R.id.pre_sell_btn_buy, R.id.good_tv, R.id.std_icon_tel, R.id.al_pintuan, R.id.detail_tv, R.id.pingjia_tv, R.id.shift_good_like_ll, R.id.good_like_ll,
                     R.id.tv_contact_customer_service, R.id.iv_contact_seller, R.id.std_show_list, R.id.rl_coupon, R.id.rl_address, R.id.tv_good_parameter, R.id.shift_buy_rl, R.id.tv_view_evaluation_records,
                     R.id.fl_shopcart, R.id.tv_zulin, R.id.tv_buy_now, R.id.tv_join_shopcart, R.id.tv_gift_make, R.id.tv_gift_make1, R.id.iv_old_price,
                     R.id.al_reward_plan, R.id.al_good_kind,
                     R.id.tv_zonghe_test, R.id.tv_shangpinji_test, R.id.tv_manzeng_test, R.id.tv_pintuan_test, R.id.tv_zulin_test, R.id.tv_pintuan})
    public void onclick(View view) {
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_reward:
                    // "Invisible" goods hide their price, so buying them goes through
                    // ChannelTipActivity with the seller's customer-service identity; without the
                    // shop reply the user gets a retry toast and the shop is fetched again.
                    if ("Invisible".equals(item.customer_visible_status)) {
                        if (detailBean != null) {
                            Bundle bundletip = new Bundle();
                            bundletip.putString("selleruserid", detailBean.user_id);
                            bundletip.putString("sellerusername", detailBean.realname);
                            bundletip.putString("selleruseravatar", detailBean.avatar);
                            bundletip.putSerializable("goodinfo", item);
                            JumperUtils.JumpTo(this, ChannelTipActivity.class, bundletip);
                            overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
                        } else {
                            ToastUtils.toastShort("网络连接失败，请重试");
                            if (item != null && EmptyUtils.isNotEmpty(item.shop_id)) {
                                getshop();
                            }
                        }
                    } else {
                     // Blocks leasing one's own product by comparing the customer-service user_id
                     // with the cached user_id; otherwise a logged-in user goes through getAddress
                     // to the SKU or order page.
                     if (!TextUtils.isEmpty(item.type)&& TextUtils.equals(item.type, "LEASE_POSTPAID")&&detailBean!=null&&detailBean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))){
                         ToastUtils.toastSingle("不能租赁自己商品");
                     }else {
                         if (isLogin()){
                             getAddress();
                         }else {
                             toLogin();
                         }
                     }
                    }

                    break;
                case R.id.back_iv:
                    closeThis();
                    break;
                case R.id.dialog_iv:
                    // Opens the more-actions dialog; its choices come back through the
                    // "good_dialog_click" event to moreDialogClick. leaseType is 1 for
                    // LEASE_POSTPAID in any letter case, else 0.
                    if (item != null&&item.type!=null) {
                        int leaseType=0;
                        if (item.type!=null&&"LEASE_POSTPAID".equals(item.type.toUpperCase())){
                            leaseType=1;
                        }
                        UserDialog userDialog = new UserDialog(this);    //显示弹框
                        userDialog.showGoodDialog(leaseType);
                    }else {
                        ToastUtils.toastSingle("请等待商品加载完成...");
                    }
                    break;
                case R.id.good_tv:
                    // Clearing isMoving stops onScrollChanged from changing the tab while the
                    // programmatic smooth scroll runs; the next drag sets it again.
                    isMoving=false;
                    changeSelect(0);
                    scrollView.smoothScrollTo(0, 0);
                    break;
                case R.id.detail_tv:
                    isMoving=false;
                    // Section offsets are measured lazily the first time a tab is used or the page
                    // first scrolls from the top.
                    getChangeHeight();
                    changeSelect(1);
                    scrollView.smoothScrollTo(0, detail_y);
                    break;
                case R.id.pingjia_tv:
                    isMoving=false;
                    getChangeHeight();
                    changeSelect(2);
                    scrollView.smoothScrollTo(0, pingjia_y);
                    break;
                case R.id.shift_good_like_ll:
                // Both heart icons (normal and lease layout) share one toggle driven by
                // isFavorite.
                case R.id.good_like_ll:
                    if (isFavorite) {
                        setGoodUnLike();
                    } else {
                        setGoodLike();
                    }
                    break;
                // All three contact buttons open a customer-service chat; SosoliudaApp.goodInfo is
                // set first so the chat side can show this product.
                case R.id.tv_chat:   //在线联系我
                case R.id.tv_contact_customer_service:
                case R.id.iv_contact_seller:
                    if (isLogin()) {
                        if (detailBean != null) {
                            if (detailBean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                                ToastUtils.toastSingle("不能跟自己聊天");
                            } else {
                                SosoliudaApp.goodInfo = item;
                                RongIMManager.getInstance().startCustomerChat(this, mShopId, detailBean.user_id, detailBean.realname, detailBean.avatar);
                            }
                        } else {
                            ToastUtils.toastShort("网络连接失败，请重试");
                            if (item != null && EmptyUtils.isNotEmpty(item.shop_id)) {
                                getshop();
                            }
                        }
                    } else {
                        toLogin();
                    }
                    break;
                // showDialog(1) reaches onCreateDialog, which builds the phone picker from
                // mShopPhone.
                case R.id.std_icon_tel:
                    showDialog(1);
                    break;
                case R.id.std_show_list:
                    Bundle bd=new Bundle();
                    // Passes the partner store ids of the product to the store list screen.
                    bd.putStringArrayList("shopids", (ArrayList<String>) item.partners.partner);
                    JumperUtils.JumpTo(this,PhysicalStoreListActivity.class,bd);
                    break;
                case R.id.rl_coupon://点击优惠券
                    if (isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id", item_id);
                        JumperUtils.JumpTo(this, ShopCouponsActivity.class, bundle);
                    } else {
                        toLogin();
                    }
                    // The slide animation runs whether the coupon page or the login page was
                    // opened.
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                    break;
                case R.id.rl_address:
                    if (isLogin()) {
                        // Request code 1 makes onActivityResult read the chosen address and reload
                        // the delivery text.
                        JumperUtils.JumpToForResult(this, SelectAddressOfGoodDetailActivity.class, 1);
                    } else {
                        toLogin();
                    }
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                    break;
                case R.id.tv_good_parameter:
                    //跳转到参数页面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("prop_info", itemPropBean);
                    JumperUtils.JumpTo(this, ParameterActivity.class, bundle);
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                    break;
                case R.id.shift_buy_rl:
                    // An accessory opens a new detail page on top of this one; nothing happens
                    // when there is no accessory id.
                    if (!TextUtils.isEmpty(aboutGoodId)) {
                        Bundle goodBundle = new Bundle();
                        goodBundle.putString("good_id", aboutGoodId);
                        JumperUtils.JumpTo(this, GoodDetailActivity1.class, goodBundle);
                    }
                    break;
                case R.id.tv_view_evaluation_records:
                    if (isLogin()) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("good_id", item_id);
                        String item_score;
                        // Falls back to "0" when the product has no average score.
                        if (item.item_score != null && !TextUtils.isEmpty(item.item_score.avg_score)) {
                            item_score = item.item_score.avg_score;
                        } else {
                            item_score = "0";
                        }
                        bundle1.putString("item_score", item_score);
                        bundle1.putString("item_title", item.item_title);
                        bundle1.putString("price_range", item.price_range);
                        bundle1.putString("picture", item.picture);
                        JumperUtils.JumpTo(this, EvaluationRecordsActivity.class, bundle1);
                    } else {
                        toLogin();
                    }
                    break;
                case R.id.fl_shopcart:
                    if (isLogin()) {
                        JumperUtils.JumpTo(this, ShoppingCartActivity.class);

                    } else {
                        toLogin();
                    }
                    break;
                case R.id.tv_buy_now: //立即购买
                case R.id.tv_zulin://立即租赁
                    // Buy and lease share one path: own lease goods are refused, spec goods open
                    // SkuActivity1 with classType 1, and goods with has_sku "0" go straight to
                    // SubmitOrderActivity with quantity 1. An empty has_sku does nothing.
                    if (item != null && !TextUtils.isEmpty(item.type)&& TextUtils.equals(item.type, "LEASE_POSTPAID")&&detailBean!=null&&detailBean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))){
                        ToastUtils.toastSingle("不能租赁自己商品");
                    }else {
                        if (!TextUtils.isEmpty(has_sku) && !TextUtils.equals(has_sku, "0")) {
                            if (isLogin()) {
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("item_id", item_id);
                                bundle3.putString("deduction",item.integral_limit);
                                bundle3.putString("integral_quantity",item.integral_quantity);
                                bundle3.putInt("classType", 1);
                                bundle3.putString("is_support_reservation", String.valueOf(item.is_support_reservation));
                                bundle3.putString("reservation_msg", reservation_msg);
                                JumperUtils.JumpTo(this, SkuActivity1.class, bundle3);
                            } else {
                                toLogin();
                            }
                            overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                        } else if (TextUtils.equals(has_sku, "0")) {
                            if (isLogin()) {
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("itemId", item.id);
                                bundle2.putString("shopId", item.shop_id);
                                bundle2.putString("goodImg", item.picture);
                                bundle2.putString("goodName", item.item_title);
                                bundle2.putString("goodSKu", "");
                                bundle2.putString("goodCount", "1");
                                // Total for one unit, e.g. price "10" becomes "10.0" through the
                                // float conversion.
                                bundle2.putString("totalPrice", String.valueOf(Float.parseFloat(item.price) * 1.0f));
                                bundle2.putString("goodPrice", item.price);
                                bundle2.putString("skuid", "");
                                bundle2.putString("deduction",item.integral_limit);
                                bundle2.putString("limit",item.integral_limit);
                                bundle2.putString("integral_quantity",item.integral_quantity);
                                bundle2.putString("integral_currency",item.integral_currency);
                                // Stock must be numeric here; an unparsable value throws before
                                // the order page opens.
                                bundle2.putInt("stock", Integer.parseInt(item.stock));
                                bundle2.putString("type", item.type);
                                bundle2.putString("sell_price", mSellPrice);
                                JumperUtils.JumpTo(this, SubmitOrderActivity.class, bundle2);
                            } else {
                                toLogin();
                            }
                        }
                    }

                    break;
                case R.id.tv_join_shopcart:
                    if (isLogin()) {
                        if (item != null && !TextUtils.isEmpty(item.shop_id)) {
                            // Spec goods pick their spec in SkuActivity1 with classType 0, which
                            // later posts the "itemDate" event that addShopcartWithSKU handles;
                            // other goods are added at once with quantity 1 and an empty sku.
                            if (!TextUtils.isEmpty(has_sku) && !TextUtils.equals(has_sku, "0")) {
                                Bundle bundle4 = new Bundle();
                                bundle4.putString("item_id", item_id);
                                bundle4.putString("deduction",item.integral_limit);
                                bundle4.putString("integral_quantity",item.integral_quantity);
                                bundle4.putInt("classType", 0);
                                bundle4.putString("is_support_reservation", String.valueOf(item.is_support_reservation));
                                bundle4.putString("reservation_msg", reservation_msg);
                                JumperUtils.JumpTo(this, SkuActivity1.class, bundle4);
                                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                            } else {
                                addShoppingCard(item.id, "1", "");
                            }
                        }
                    } else {
                        toLogin();
                    }
                    break;
                case R.id.tv_gift_make:
                case R.id.tv_gift_make1:
                    // Both gift buttons share the Invisible-price check; visible goods go to
                    // giveGift.
                    if ("Invisible".equals(item.customer_visible_status)) {
                        if (detailBean != null) {
                            Bundle bundletip = new Bundle();
                            bundletip.putString("selleruserid", detailBean.user_id);
                            bundletip.putString("sellerusername", detailBean.realname);
                            bundletip.putString("selleruseravatar", detailBean.avatar);
                            bundletip.putInt("tiptitle", 1);
                            bundletip.putSerializable("goodinfo", item);
                            JumperUtils.JumpTo(this, ChannelTipActivity.class, bundletip);
                            overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
                        } else {
                            ToastUtils.toastShort("网络连接失败，请重试");
                            if (item != null && EmptyUtils.isNotEmpty(item.shop_id)) {
                                getshop();
                            }
                        }

                    } else {
                        giveGift();//送礼按钮
                    }

                    break;
                // The small red-packet icon shown next to a hidden price opens the tip screen for
                // the seller.
                case R.id.iv_old_price://不可视情况   小红包点击事件
                    if (detailBean != null) {
                        Bundle bundletip = new Bundle();
                        bundletip.putString("selleruserid", detailBean.user_id);
                        bundletip.putString("sellerusername", detailBean.realname);
                        bundletip.putString("selleruseravatar", detailBean.avatar);
                        bundletip.putSerializable("goodinfo", item);
                        JumperUtils.JumpTo(this, ChannelTipActivity.class, bundletip);
                        overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
                    } else {
                        ToastUtils.toastShort("网络连接失败，请重试");
                        if (item != null && EmptyUtils.isNotEmpty(item.shop_id)) {
                            getshop();
                        }
                    }
                    break;
                case R.id.al_pintuan://拼团
                    // Checks run in order: purchase disabled, sold out, off shelf, hidden price;
                    // only if none applies does the H5 group-buy page open.
                    if (disabled_buy) {
                        ToastUtils.toastShort("商品暂不支持购买");
                    } else if (isEmpty) {
                        ToastUtils.toastShort("商品已售罄");
                    } else if (isOff) {
                        ToastUtils.toastShort("商品已下架");
                    } else if ("Invisible".equals(item.customer_visible_status)) {
                        if (detailBean != null) {
                            Bundle bundletip = new Bundle();
                            bundletip.putString("selleruserid", detailBean.user_id);
                            bundletip.putString("sellerusername", detailBean.realname);
                            bundletip.putString("selleruseravatar", detailBean.avatar);
                            bundletip.putInt("tiptitle", 1);
                            bundletip.putSerializable("goodinfo", item);
                            JumperUtils.JumpTo(this, ChannelTipActivity.class, bundletip);
                            overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
                        } else {
                            ToastUtils.toastShort("网络连接失败，请重试");
                            if (item != null && EmptyUtils.isNotEmpty(item.shop_id)) {
                                getshop();
                            }
                        }

                    } else {
                        //查看拼团详情
                        goGroupon();

                    }
                    break;
                case R.id.al_reward_plan://查看满赠促销
                    // Hidden-price goods go to the tip screen; others open the reward-gift
                    // promotion page through the token login wrapper of the H5 site.
                    if (disabled_buy) {
                        ToastUtils.toastShort("商品暂不支持购买");
                    } else if ("Invisible".equals(item.customer_visible_status)) {
                        if (detailBean != null) {
                            Bundle bundletip = new Bundle();
                            bundletip.putString("selleruserid", detailBean.user_id);
                            bundletip.putString("sellerusername", detailBean.realname);
                            bundletip.putString("selleruseravatar", detailBean.avatar);
                            bundletip.putString("shopId", mShopId);
                            bundletip.putSerializable("goodinfo", item);
                            JumperUtils.JumpTo(this, ChannelTipActivity.class, bundletip);
                            overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
                        } else {
                            ToastUtils.toastShort("网络连接失败，请重试");
                            if (item != null && EmptyUtils.isNotEmpty(item.shop_id)) {
                                getshop();
                            }
                        }

                    } else {
                        if (item_id != null && item_id.length() > 0) {

                            // The inner page address is appended as is, after the token, to the
                            // authorized entry point.
                            String url = SosoHttp.SHARE_URL + "common/authorized?token=" + HttpHelp.token + "&url=" +
                                    SosoHttp.SHARE_URL + "/ChannelBuy/promotion?goodsId=" + item_id;
                            GoodWebViewActivity.actionStart(this, "满赠促销", url);
                        } else {
                            ToastUtils.toastSingle("数据异常");
                        }
                    }
                    break;
                case R.id.al_good_kind://查看商品类别-体验规格
                    // Spec goods open SkuActivity1: channel goods (Visible or Invisible status)
                    // and group-buy goods use classType 2 with request 111 so the chosen spec name
                    // returns to mTvGoodKind; the rest use classType 7. has_sku "0" hides the row.
                    if (!TextUtils.isEmpty(has_sku) && !TextUtils.equals(has_sku, "0")) {
                        mAlGoodKind.setVisibility(View.VISIBLE);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("item_id", item_id);
                        bundle3.putString("deduction",item.integral_limit);
                        bundle3.putString("integral_quantity",item.integral_quantity);
                        bundle3.putString("is_support_reservation", String.valueOf(item.is_support_reservation));
                        bundle3.putString("reservation_msg", reservation_msg);
                        if (disabled_buy) {
                            ToastUtils.toastShort("商品暂不支持购买");
                        } else if ("Invisible".equals(item.customer_visible_status) || "Visible".equals(item.customer_visible_status) || isPintuanGood) {
                            bundle3.putInt("classType", 2);
                            JumperUtils.JumpToForResult(this, SkuActivity1.class, 111, bundle3);
                        } else {
                            bundle3.putInt("classType", 7);
                            JumperUtils.JumpTo(this, SkuActivity1.class, bundle3);
                        }
                        overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                    } else if (!TextUtils.isEmpty(has_sku) && TextUtils.equals(has_sku, "0")) {
                        mAlGoodKind.setVisibility(View.GONE);
                    }
                    break;
                case R.id.tv_zonghe_test:
                    // These five test buttons switch the page to a fixed product id and reload
                    // everything through refreshData.
                    item_id = "1241";
                    refreshData();
                    break;
                case R.id.tv_shangpinji_test:
                    item_id = "8613";
                    refreshData();
                    break;
                case R.id.tv_manzeng_test:
                    item_id = "8217";
                    refreshData();
                    break;
                case R.id.tv_pintuan_test:
                    item_id = "9385";
                    refreshData();
                    break;
                case R.id.tv_zulin_test:
                    item_id = "64008";
                    refreshData();
                    break;
                case R.id.tv_pintuan:
                    // Hidden-price goods show the tip screen with tiptitle 1; others open the
                    // group-buy detail page.
                    if ("Invisible".equals(item.customer_visible_status)) {
                        if (detailBean != null) {
                            Bundle bundletip = new Bundle();
                            bundletip.putString("selleruserid", detailBean.user_id);
                            bundletip.putString("sellerusername", detailBean.realname);
                            bundletip.putString("selleruseravatar", detailBean.avatar);
                            bundletip.putString("shopId", mShopId);
                            bundletip.putInt("tiptitle", 1);
                            bundletip.putSerializable("goodinfo", item);
                            JumperUtils.JumpTo(this, ChannelTipActivity.class, bundletip);
                            overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
                        } else {
                            ToastUtils.toastShort("网络连接失败，请重试");
                            if (item != null && EmptyUtils.isNotEmpty(item.shop_id)) {
                                getshop();
                            }
                        }

                    } else {
                        goGroupon();
                    }
                    break;
                case R.id.pre_sell_btn_buy:
                    // Pre-sale buying loads the first saved address first, then toSku picks the
                    // SKU or H5 order page.
                    getAddress();
                    break;
            }
        }
    }

    /**
     * Sends the product as a gift: spec goods open SkuActivity1 with isGift, jumpType 1 and the
     * full GoodInfo; goods without specs serialize an order bean (quantity 1, skuId "0", isGift
     * true) to JSON and open the H5 confirm-order page. Nothing happens before the product and its
     * shop id are loaded.
     */
    private void giveGift() {
        if (item != null && !TextUtils.isEmpty(item.shop_id)) {
            if (!TextUtils.isEmpty(item.has_sku) && !TextUtils.equals(item.has_sku, "0")) {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", item.id);
                bundle.putString("deduction", item.integral_limit);
                bundle.putString("integral_quantity", item.integral_quantity);
                bundle.putInt("classType", 1);
                bundle.putString("is_support_reservation", String.valueOf(item.is_support_reservation));
                bundle.putString("reservation_msg",item.reservation_msg);
                bundle.putInt("jumpType", 1);
                GoodToH5Bean bean = new GoodToH5Bean();
                // Gson serializes the flag as the strings "true" or "false".
                bean.isGroupBuy = isPintuanGood ? "true" : "false";
                bundle.putSerializable("GoodToH5Bean", bean);
                bundle.putSerializable("mGoodInfo", item);
                bundle.putBoolean("isGift", true);
                bundle.putBoolean("is_pre_sell", isPreSell);
                JumperUtils.JumpTo(this, SkuActivity1.class, bundle);
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
            }else {
                GoodToH5Bean bean = new GoodToH5Bean();
                bean.goodsId=item.id;
                bean.quantity="1";
                bean.skuId="0";
                bean.price=""+item.price;
                bean.stock=""+item.stock;
                bean.skuName="";
                bean.isGift=true;
                bean.isBooking=isPreSell;
                bean.isGroupBuy=isPintuanGood?"true":"false";
                bean.token= HttpHelp.token;
                String str = gson.toJson(bean);
                // The single-argument URLEncoder.encode uses the platform default charset; the
                // encoded JSON is the data query value of the confirm-order page.
                String strUrl = URLEncoder.encode(str);
                String url = SosoHttp.SHARE_URL + "common/authorized?token=" + HttpHelp.token + "&url=" +
                        SosoHttp.SHARE_URL + "ChannelBuy/confirmOrder?data=" + strUrl;
                LogUtils.e("givegiftURL",url);
                GoodWebViewActivity.actionStart(this, "确认订单", url,  item.id,"giveGift");
            }
        }
    }


    /**
     * Dials only with a loaded phone field: on Android 6 and later it checks CALL_PHONE, only
     * toasts when the system says a rationale is due, and otherwise asks with request code 203,
     * answered in onRequestPermissionsResult.
     */
    private void dialShopTel() {
        if (mShopPhone != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                    ToastUtils.toastShort("您已禁止电话权限，需要重新开启");
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 203);
                }
            } else {
                callPhone();
            }
        } else {
            ToastUtils.toastShort("暂无联系电话");
            if (item != null && EmptyUtils.isNotEmpty(item.shop_id)) {
                getshop();
            }

        }
    }

    /**
     * Needs a readable SIM and a non-empty mShopPhone; ACTION_CALL dials stdPhone, the number
     * picked in the phone dialog, without a dialer confirmation.
     */
    private void callPhone() {
        if (ReadSimStatusUtils.readSIMCard(this)&& !TextUtils.isEmpty(mShopPhone)) {
            Intent intent =new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:"+stdPhone));
            startActivity(intent);
        } else {
            ToastUtils.toastShort("请先确保手机可以拨打电话");
        }
    }

    /**
     * Event from the SKU picker carrying goodCount and skuid; it adds that SKU to the cart while a
     * product is loaded.
     */
    @Subscriber(tag = "itemDate")
    public void addShopcartWithSKU(Bundle bundle) {
        if (item != null) {
            addShoppingCard(item.id, bundle.getString("goodCount"), bundle.getString("skuid"));
        }
    }

    /**
     * Fired when a countdown ends, so the page reloads and can switch from the pre-sale countdown
     * to the on-sale bar.
     */
    @Subscriber(tag="countfinish")
    public void countFinish(String bundle){
        LogUtils.d("countfinish","countfinish");
        refreshData();
    }

    //联系商家弹出框中选中的电话
    private String stdPhone;

    /**
     * Fetches the shop of the current product. detailBean changes only when the reply carries a
     * customer-service user_id, while phone and shop id are overwritten whenever a shop is
     * present. Errors only reach the base handler, so callers retry by calling again on the next
     * tap.
     */
    private void getshop() {
        subscribe(StringRequest.getInstance().getShopInfo(item.shop_id, ""), new HttpSubscriber<ShopResponse>() {
            @Override
            public void onNext(ShopResponse shopResponse) {
                if (shopResponse.get_shop_response!=null&&shopResponse.get_shop_response.shop!=null&&shopResponse.get_shop_response.shop.default_customer_services!=null&&EmptyUtils.isNotEmpty(shopResponse.get_shop_response.shop.default_customer_services.user_id )){
                    detailBean=shopResponse.get_shop_response.shop.default_customer_services;
                }
                if (shopResponse.get_shop_response!=null&&shopResponse.get_shop_response.shop!=null) {
                    mShopPhone = shopResponse.get_shop_response.shop.phone;
                    mShopId= shopResponse.get_shop_response.shop.id;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and nulled here, which is why onPause and onResume test it for
        // null.
        if (webviewGoodDetail != null) {
            webviewGoodDetail.destroy();
            webviewGoodDetail = null;
        }
        // Clears the SKU selection the SKU screens cache in ACache, including selectedPrice, which
        // closeThis leaves in place.
        SosoliudaApp.getACache().remove("colorPosition");
        SosoliudaApp.getACache().remove("sizePosition");
        SosoliudaApp.getACache().remove("typePosition");
        SosoliudaApp.getACache().remove("stock");
        SosoliudaApp.getACache().remove("skuid");
        SosoliudaApp.getACache().remove("count");
        SosoliudaApp.getACache().remove("key");
        SosoliudaApp.getACache().remove("selectedPrice");
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Base of the description page; requestData appends the product id.
        webviewLoadURL = SosoHttp.SHARE_URL + "/html/goodsabout?id=";

        if (getIntent() != null && getIntent().getExtras() != null) {
            item_id = getIntent().getStringExtra("good_id");
            // type "Advertising" changes where finishView goes next.
            type = getIntent().getExtras().getString("type");
        }
        // An empty product id closes the page through finishView.
        if (TextUtils.isEmpty(item_id)) {
            finishView();
        }
        // These requests are independent and their replies can arrive in any order; only
        // requestData starts the promotion chain that ends in showing the content container.
        requestData(item_id);
        updateGoodsTraffic();
        getEvaluationRecords(item_id);
        getCouponsOfGoodDetail(item_id);
        //获取购物车商品数量
        getShoppingCartNumber();

    }

    //获取购物车商品数量
    public void getShoppingCartNumber() {
        // Reads the cart count and shows the badge: 0 or a missing reply hides it, 1 to 9 shows
        // the number and more shows "9+", e.g. 12 gives "9+".
        subscribe(StringRequest.getInstance().getShopNumber("0"), new HttpSubscriber<ShoppingCartResponse>() {
            @Override
            public void onNext(ShoppingCartResponse response) {
                if (response.get_cart_count_response != null) {
                    if (response.get_cart_count_response.total_buy_quantity > 0) {
                        tv_shopcart_num.setVisibility(View.VISIBLE);
                        if (response.get_cart_count_response.total_buy_quantity > 9) {
                            tv_shopcart_num.setText("9+");
                        } else {
                            tv_shopcart_num.setText(String.valueOf(response.get_cart_count_response.total_buy_quantity));
                        }
                    } else {
                        tv_shopcart_num.setVisibility(View.GONE);
                    }
                } else {
                    tv_shopcart_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tv_shopcart_num.setVisibility(View.GONE);
            }
        });
    }

    //刷新购物车
    @Subscriber(tag = "refresh_shoppingcart_num")
    public void refreshShopping(boolean b) {
        getShoppingCartNumber();
    }

    /**
     * Logs text passed to getData from page JavaScript.
     */
    class JSObject {
        @JavascriptInterface
        public void getData(String txt) {
            LogUtils.e("txt", "txt:" + txt);
        }
    }

    //初始化webView设置
    public void webViewSetting() {
        // Transparent background plus wide viewport and overview mode make the H5 description fit
        // the screen width.
        webviewGoodDetail.setBackgroundColor(Color.TRANSPARENT);

        webviewGoodDetail.getSettings().setJavaScriptEnabled(true);
        webviewGoodDetail.getSettings().setUseWideViewPort(true);
        webviewGoodDetail.getSettings().setLoadWithOverviewMode(true);

        webviewGoodDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Registers the bridge handler "getWebImgUrls": the page sends JSON with "img" as a
     * comma-separated list and "current" as one URL, and the viewer opens at that URL's index,
     * e.g. img "a,b,c" and current "b" open at 1. A current value not in the list gives index -1;
     * bad JSON is caught and printed.
     */
    public void registGetWebImgUrlsJS() {
        webviewGoodDetail.registerHandler("getWebImgUrls", new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.e("data", "data:" + data);
                try {
                    JSONObject jso = new JSONObject(data);
                    String imgs = jso.getString("img");
                    String curImg = jso.getString("current");
                    List<String> imglist = Arrays.asList(imgs.split(","));
                    int curPos = imglist.indexOf(curImg);
                    UserHeadDialog dialog = new UserHeadDialog(GoodDetailActivity1.this, imglist, curPos, 0);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses web view work with the activity; the null check covers calls after onDestroy.
        if (webviewGoodDetail != null) {
            webviewGoodDetail.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webviewGoodDetail != null) {
            webviewGoodDetail.onResume();
        }
    }




    /**
     * Loads the logged-in user and keeps the mobile number; a missing cached user_id is sent as 0.
     */
    private void getUserInfo() {
        subscribe(ObjectRequest.getInstance().getUserInfo(Integer.parseInt(TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_id")) ? "0" : SosoliudaApp.getACache().getAsString("user_id"))), new HttpSubscriber<UserResponse>() {

            @Override
            public void onNext(UserResponse response) {
                mobile = response.get_user_response.user.mobile;
                if (!TextUtils.isEmpty(has_sku) && TextUtils.equals(has_sku, "0")) {
                }
            }
        });
    }

    /**
     * Rebuilds the bottom bar: everything is hidden first, then one layout is shown. Codes used by
     * this class: 1 lease, 2 normal, 3 group buy, 4 channel goods, 5 and 6 off shelf, 7 and 8 sold
     * out, 9 purchase disabled, 10 pre-sale, 11 not yet on sale; 0 shows almost all. Later calls
     * replace earlier ones, so the last call in a reply wins.
     */
    private void setBottomVisible(int bottmType) {
        mBottmType=bottmType;
        mtv_chat.setVisibility(View.GONE);//default
        tvBuyNow.setVisibility(View.GONE);
        tvJoinShopcart.setVisibility(View.GONE);
        tvGiftMake.setVisibility(View.GONE);
        tvGiftMake1.setVisibility(View.GONE);
        mtv_pintuan.setVisibility(View.GONE);
        mtv_no_sell.setVisibility(View.GONE);
        mtv_reward.setVisibility(View.GONE);
        mtv_zulin.setVisibility(View.GONE);
        tv_off_shelf.setVisibility(View.GONE);
        layoutContactSeller.setVisibility(View.GONE);
        mPreBtnBuy.setVisibility(View.GONE);
        // Codes 2, 3 and 4 read item.is_free_shipping, so they need a loaded product.
        switch (bottmType) {
            case 0:
                mtv_chat.setVisibility(View.VISIBLE);
                tvBuyNow.setVisibility(View.VISIBLE);
                tvJoinShopcart.setVisibility(View.VISIBLE);
                tvGiftMake.setVisibility(View.VISIBLE);
                tvGiftMake1.setVisibility(View.GONE);
                mtv_pintuan.setVisibility(View.VISIBLE);
                mtv_reward.setVisibility(View.VISIBLE);
                mtv_zulin.setVisibility(View.VISIBLE);
                tv_off_shelf.setVisibility(View.VISIBLE);
                break;
            case 1:
                //租赁商品的样式
                mtv_chat.setVisibility(View.VISIBLE);
                tvJoinShopcart.setVisibility(View.VISIBLE);
                mtv_zulin.setVisibility(View.VISIBLE);
                break;
            case 2:
                //普通商品显示
                mtv_chat.setVisibility(View.VISIBLE);
                tvBuyNow.setVisibility(View.VISIBLE);
                tvJoinShopcart.setVisibility(View.VISIBLE);
                // Gift buttons appear only for free-shipping goods.
                if (item.is_free_shipping){
                    tvGiftMake.setVisibility(View.VISIBLE);
                }else {
                    tvGiftMake.setVisibility(View.GONE);
                }

                break;
            case 3:
                //拼团商品样式
                mtv_chat.setVisibility(View.VISIBLE);
                mtv_pintuan.setVisibility(View.VISIBLE);
                if (item.is_free_shipping){
                    tvGiftMake1.setVisibility(View.VISIBLE);
                }else {
                    tvGiftMake1.setVisibility(View.GONE);
                }

                break;
            case 4:
                //渠道购样式
                mtv_chat.setVisibility(View.VISIBLE);
                mtv_reward.setVisibility(View.VISIBLE);

                if (item.is_free_shipping){
                    tvGiftMake1.setVisibility(View.VISIBLE);
                }else {
                    tvGiftMake1.setVisibility(View.GONE);
                }

                break;
            case 5:
                //商品已下架
                mtv_chat.setVisibility(View.VISIBLE);
                tv_off_shelf.setVisibility(View.VISIBLE);
                tv_off_shelf.setText("商品已下架");
                break;
            case 6:
                //商品已下架
                mtv_chat.setVisibility(View.VISIBLE);
                tv_off_shelf.setVisibility(View.VISIBLE);
                tv_off_shelf.setText("商品已下架");
                break;
            case 7:
                //显示商品已售罄
                mtv_chat.setVisibility(View.VISIBLE);
                tv_off_shelf.setVisibility(View.VISIBLE);
                tv_off_shelf.setText("已售罄");
                break;
            case 8:
                //无库存显示已售罄
                mtv_chat.setVisibility(View.VISIBLE);
                tv_off_shelf.setVisibility(View.VISIBLE);
                tv_off_shelf.setText("已售罄");
                break;
            case 9:
                //显示商品暂不支持购买
                mtv_chat.setVisibility(View.VISIBLE);
                tv_off_shelf.setVisibility(View.VISIBLE);
                tv_off_shelf.setText("商品暂不支持购买");

                break;
            // Pre-sale hides the cart icon, and no other code shows it again.
            case 10:
                mtv_chat.setVisibility(View.VISIBLE);
                mPreBtnBuy.setVisibility(View.VISIBLE);
                flShopCart.setVisibility(View.GONE);


                break;
            case 11:
                mtv_chat.setVisibility(View.VISIBLE);
                mtv_no_sell.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Loads the product and fills the page. Inside one reply the bottom bar is set in this order:
     * by type (1, 2 or 4), pre-sale 10, off shelf 5/6 or sold out 7/8, disabled 9, not yet on sale
     * 11; getGroupByData may replace it later with 3, 6 or 8. It also starts the shop, delivery,
     * browse-record and promotion requests.
     */
    public void requestData(String item_id) {
        loadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getGoodDetail(item_id, "", "", "true"), new HttpSubscriber<GoodDetailResponse>() {

            @Override
            public void onNext(GoodDetailResponse response) {
                if (response.get_item_response != null && response.get_item_response.item != null) {
                    // The server time is parsed to milliseconds so countdowns do not depend on the
                    // device clock.
                    if (response.get_item_response.server_now_time!=null) {
                        server_now_time=DateUtil.getStringToDate(response.get_item_response.server_now_time);
                    }
                    // A non-empty collected_time means the user already favorited the product.
                    if (response.get_item_response.user_association != null && !TextUtils.isEmpty(response.get_item_response.user_association.collected_time)) {
                        isFavorite = true;
                        ivGoodLike.setImageResource(R.drawable.good_like);
                        ivGoodLikeShift.setImageResource(R.drawable.good_like);
                    } else {
                        isFavorite = false;
                        ivGoodLike.setImageResource(R.drawable.good_unlike);
                        ivGoodLikeShift.setImageResource(R.drawable.good_unlike);
                    }
                    item = response.get_item_response.item;
                    mSellPrice= item.market_price;
                    // The struck-out old price shows only for a market price above zero, e.g. "99"
                    // shows "¥99.00".
                    if (!TextUtils.isEmpty(item.market_price)&&Double.valueOf(item.market_price)>0){
                        mAlOldPrice.setVisibility(View.VISIBLE);
                        mTvOldPrice.setText("¥" + DateUtil.getObjToString(Float.parseFloat(item.market_price), "0.00"));
                    }else {
                        mAlOldPrice.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")){
                        // Deposit type "1" shows deposit_amount when above zero, otherwise falls
                        // back to the market price and then to the first SKU's market price; type
                        // "0" shows deposit_amount whatever its value; no deposit hides the label.
                        if (item.item_deposit!=null){
                            if ("1".equals(item.item_deposit.type)) {
                                if (Double.valueOf(item.item_deposit.deposit_amount)>0){
                                    tv_yajin.setVisibility(View.VISIBLE);
                                    tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                                }else {
                                    if (item.market_price != null) {
                                        tv_yajin.setVisibility(View.VISIBLE);
                                        tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.market_price) + "元押金");
                                    } else if (item.item_skus != null && item.item_skus.item_sku.size() > 0) {
                                        tv_yajin.setVisibility(View.VISIBLE);
                                        tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_skus.item_sku.get(0).market_price) + "元押金");
                                    } else {
                                        tv_yajin.setVisibility(View.GONE);
                                    }
                                }

                            }
                            if (item.item_deposit!=null&&"0".equals(item.item_deposit.type)) {
                                tv_yajin.setVisibility(View.VISIBLE);
                                tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                            }
                        }else {
                            tv_yajin.setVisibility(View.GONE);
                        }


                        // Lease layout: code 1 bottom bar, the shift price block and the pickup
                        // location instead of the delivery address. Any parsing failure below
                        // hides the accessory row.
                        try {
                            setBottomVisible(1);
                            shiftgoodPricell.setVisibility(View.VISIBLE);
                            goodPricell.setVisibility(View.GONE);
                            shiftAddreaall.setVisibility(View.VISIBLE);
                            rlAddress.setVisibility(View.GONE);
                            // item.coordinate is a JSON object with a "location" string; an empty
                            // location shows a placeholder text, and the literal text "null" is
                            // skipped.
                            if (!TextUtils.isEmpty(item.coordinate) && !TextUtils.equals(item.coordinate, "null")) {
                                JSONObject jsonObject = new JSONObject(item.coordinate);
                                String location = jsonObject.getString("location");
                                shiftAddressTv.setText(TextUtils.isEmpty(location) ? "暂无" : location);
                            }
                            // Only the first accessory is shown: its id goes to aboutGoodId and
                            // its price is formatted to two decimals into the buy text.
                            if (item.item_parts != null && item.item_parts.item_part.get(0) != null && !TextUtils.isEmpty(item.item_parts.item_part.get(0).item_id)) {//判断有没有配件
                                shiftBuyRl.setVisibility(View.VISIBLE);
                                aboutGoodId = item.item_parts.item_part.get(0).item_id;
                                if (!TextUtils.isEmpty(item.item_parts.item_part.get(0).price)) {
                                    String sell_price=item.item_parts.item_part.get(0).price;
                                    shiftBuyContent.setText("购买 ¥"+DateUtil.getObjToString(Float.parseFloat(sell_price), "0.00")+" 直接购买");
                                    String str = shiftBuyContent.getText().toString().trim();
                                    SpannableStringBuilder style = new SpannableStringBuilder(str);

                                    // Each index returned by StringUtils.getNumPoint has its one
                                    // character enlarged 1.5 times.
                                    for (int i : StringUtils.getNumPoint(str)) {
                                        style.setSpan(new RelativeSizeSpan(1.5f), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    shiftBuyContent.setText(style);
                                }

                            } else {
                                shiftBuyRl.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            shiftBuyRl.setVisibility(View.GONE);
                        }
                    } else if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "NEW")) {
                        // Channel goods (Visible or Invisible status) get code 4 and keep it even
                        // when pre-sale; other NEW goods get code 2, replaced by 10 when pre-sale.
                        boolean isQudaoGuo=false;
                        if (!"Invisible".equals(item.customer_visible_status)&&!"Visible".equals(item.customer_visible_status)) {
                           setBottomVisible(2);
                        } else {
                         setBottomVisible(4);
                         isQudaoGuo=true;
                        }
                        shiftgoodPricell.setVisibility(View.GONE);
                        goodPricell.setVisibility(View.VISIBLE);
                        shiftBuyRl.setVisibility(View.GONE);
                        shiftAddreaall.setVisibility(View.GONE);
                        rlAddress.setVisibility(View.VISIBLE);
                        GoodInfo.GoodsStagePaymentBean stageBean = response.get_item_response.item.goods_stage_payment;
                        if (stageBean != null) {
                            isPreSell = true;
                            mPreSellLayout.setVisibility(View.VISIBLE);
                            // Pre-sale: entry 0 is the deposit and entry 1 the balance payment.
                            // Type "0" shows the money as a fixed amount in yuan, otherwise it is
                            // a fraction shown as a percent, e.g. "0.3" becomes "30%".
                            String type = stageBean.type;
                            String wkPayTime = null;
                            List<GoodInfo.GoodsStagePaymentBean.PaymentInfoListBean.PaymentInfoBean> paymentInfos = stageBean.payment_info_list.payment_info;
                            for (int i = 0, size = paymentInfos.size(); i < size; i++) {
                                GoodInfo.GoodsStagePaymentBean.PaymentInfoListBean.PaymentInfoBean bean = paymentInfos.get(i);
                                if (i == 0) {
                                    //定金
                                    String money;
                                    if ("0".equals(type)) {
                                        money = bean.money + "元";
                                    } else {
                                        money = Math.round(Float.parseFloat(bean.money) * 100) + "%";
                                    }
                                    mPreSellDingJin.setText(getResources().getString(R.string.pre_sell_dingjin, money));
                                } else if (i == 1) {
                                    //尾款时间
                                    wkPayTime = bean.pay_time;
                                    mPreSellWeiKuan.setText("支付尾款");
                                }
                            }
                            // wkPayTime stays null when the list has fewer than two entries.
                            mPreSellWKPayTime.setText(getResources().getString(R.string.pre_sell_wk_pay_time, wkPayTime));

                           if (!isQudaoGuo) {
                               setBottomVisible(10);
                           }
                        }
                    }

                    itemPropBean = item.item_props;
                    // The parameter row shows only when at least one property exists.
                    if (itemPropBean != null && itemPropBean.item_prop != null && itemPropBean.item_prop.size() > 0) {
                        lineGoodParameter.setVisibility(View.VISIBLE);
                        tvGoodParameter.setVisibility(View.VISIBLE);
                    } else {
                        lineGoodParameter.setVisibility(View.GONE);
                        tvGoodParameter.setVisibility(View.GONE);
                    }

                    freight_template_id = item.freight_template_id;


                    // The address chosen earlier is kept in ACache under address_of_good_detail
                    // and reused across products; the delivery text is requested only when an
                    // address is shown.
                    if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("address_of_good_detail"))) {
                        tvAddress.setText(SosoliudaApp.getACache().getAsString("address_of_good_detail"));
                    }
                    if (!TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                        getDeliveryTemplate();
                    }
                    if (item != null && !TextUtils.isEmpty(item.shop_id)) {
                        getshop();
                    }

                    //门店
                    setShitidianView();
                    //倒计时控件

                    llCountDown.removeAllViews();
                    // Limited-time countdown: the first promotion of activity_type "0" whose end
                    // is still after server time gets a timer counting the remaining milliseconds,
                    // and the loop stops there; ended or undated ones keep the row hidden.
                    rlCountDown.setVisibility(View.GONE);
                    if (item.promotions_in_item != null && item.promotions_in_item.promotion_in_item != null && item.promotions_in_item.promotion_in_item.size() > 0) {
                       for (GoodInfo.PromotionsInItemBean.PromotionInItemBean promotionInItemBean:item.promotions_in_item.promotion_in_item){
                           if ("0".equals(promotionInItemBean.activity_type)){
                               if (promotionInItemBean.end_time!=null) {
                                   end_time = DateUtil.getStringToDate(promotionInItemBean.end_time);
                                   if (end_time - server_now_time > 0) {//未结束
                                       rlCountDown.setVisibility(View.VISIBLE);
                                       TextView tv = TimerUtils.getTimer(3, GoodDetailActivity1.this, end_time - server_now_time, "dd:HH:mm:ss", 0).getmDateTv();
                                       llCountDown.removeAllViews();
                                       llCountDown.addView(tv);
                                       setmLayoutParams(tv);
                                       break;
                                   }else {
                                       rlCountDown.setVisibility(View.GONE);//限时购
                                   }
                               }else {
                                   rlCountDown.setVisibility(View.GONE);//限时购
                               }
                           }
                       }

                    } else {
                        rlCountDown.setVisibility(View.GONE);//限时购
                    }
                    //轮播数据
                    goodLists.clear();
                    // Banner: the comma-separated pictures, else the single picture, else a fixed
                    // placeholder image.
                    if (item.pictures != null) {
                        String[] split = item.pictures.split(",");
                        for (String s1 : split) {
                            goodLists.add(s1);
                        }
                    } else if (item.picture != null) {
                        goodLists.add(item.picture);
                    }else {
                        goodLists.add("https://files.example/default/good-placeholder.png");
                    }
                    setItemImgs(goodLists);
                    //确定是否有商品类别
                    has_sku= item.has_sku;
                    reservation_msg=item.reservation_msg;
                    // The spec row shows for spec goods that are not channel goods; it hides for
                    // has_sku "0" and for Visible or Invisible goods.
                    if (!TextUtils.isEmpty(has_sku) && TextUtils.equals(has_sku, "0")) {
                        mAlGoodKind.setVisibility(View.GONE);

                    } else if (!"Invisible".equals(item.customer_visible_status)&&!"Visible".equals(item.customer_visible_status)) {

                            mAlGoodKind.setVisibility(View.VISIBLE);

                    } else {
                        mAlGoodKind.setVisibility(View.GONE);

                    }
                    //初始化商品下架时间
                    try {

                        // The shelf checks run only when off_shelf_time is present; it is parsed
                        // as "yyyy-MM-dd HH:mm:ss" and compared with device time. Parse or number
                        // errors are caught, leaving the earlier bottom bar.
                        if (item.off_shelf_time != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = sdf.parse(item.off_shelf_time);
                            off_shelf_time = date.getTime();
                            long currentTime = System.currentTimeMillis();
                            // Off shelf means the off-shelf time has passed, is_delete is "true"
                            // or item_state is "2"; NEW non-channel goods get code 5, all others
                            // 6.
                            if (currentTime - off_shelf_time > 0 || TextUtils.equals(item.is_delete, "true") || TextUtils.equals(item.item_state, "2")) {//商品已下架
                                isOff = true;
                                if (!"Invisible".equals(item.customer_visible_status)&&!"Visible".equals(item.customer_visible_status)) {
                                    if (!TextUtils.isEmpty(item.type)&& TextUtils.equals(item.type, "NEW")){
                                        setBottomVisible(5);
                                    }else {
                                        setBottomVisible(6);
                                    }
                                } else {
                                    setBottomVisible(6);
                                }


                                // The empty listener makes the off-shelf label consume taps.
                                tv_off_shelf.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                            } else {//上架
                                //上架，库存为空的情况下
                                if (TextUtils.isEmpty(item.stock) || Integer.parseInt(item.stock) <= 0) {
                                    isEmpty = true;
                                    item.stock = "0";
                                    if (!"Invisible".equals(item.customer_visible_status)&&!"Visible".equals(item.customer_visible_status)) {
                                        if (!TextUtils.isEmpty(item.type)&& TextUtils.equals(item.type, "NEW")){
                                            setBottomVisible(7);
                                        }else {
                                            setBottomVisible(8);
                                        }


                                    } else {
                                        setBottomVisible(8);
                                    }
                                }


                                tv_off_shelf.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Points deduction shows only when both integral_limit and integral_quantity
                    // are non-empty, not "0", and the product is not pre-sale.
                    if (!TextUtils.isEmpty(item.integral_limit)&&!TextUtils.equals(item.integral_limit,"0")&&!TextUtils.isEmpty(item.integral_quantity)&& !TextUtils.equals(item.integral_quantity,"0")&&!isPreSell){
                        tvGoodDeductionon.setVisibility(View.VISIBLE);
                    }else {
                        tvGoodDeductionon.setVisibility(View.GONE);
                    }

                    // integral_limit is a fraction turned into a whole percent: "0.15" gives 15.00
                    // after multiplying by 100, and the text before the dot is "15".
                    String discount=new BigDecimal(String.valueOf(Float.parseFloat(TextUtils.isEmpty(item.integral_limit)?"0":item.integral_limit))).multiply(new BigDecimal(100)).toPlainString();
                    tvGoodDeductionon.setText(StringUtils.getAllMoneyStr(Integer.parseInt(TextUtils.isEmpty(item.integral_quantity) ? "0" : item.integral_quantity),false) + "可抵"+discount.substring(0,discount.indexOf("."))+"%");
                    // Popularity shows the sales count, or 0 when it is empty or not positive.
                    tvGoodSales.setText("人气 " + (TextUtils.isEmpty(item.sales) ? "0" : (Integer.parseInt(item.sales) <= 0 ? 0 : item.sales)));
                    tvGoodSalesShift.setText("人气 " + (TextUtils.isEmpty(item.sales) ? "0" : (Integer.parseInt(item.sales) <= 0 ? 0 : item.sales)));
                    tvGoodTitle.setText(item.item_title);
                    //预售商品增加图标
                    if (isPreSell) {
                        String title = item.item_title;
                        SpannableString spanText = new SpannableString("1 " + title);
                        spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.icon_pres_sell, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvGoodTitle.setText(spanText);
                    }

                    // A limited-time promotion replaces the title with its badge, dropping the
                    // pre-sale icon.
                    if (item.promotions_in_item != null && item.promotions_in_item.promotion_in_item != null && item.promotions_in_item.promotion_in_item.size() > 0) {
                        for (int i = 0; i < item.promotions_in_item.promotion_in_item.size(); i++) {
                            if ("0".equals(item.promotions_in_item.promotion_in_item.get(i).activity_type)) {
                                isxianshi = true;
                                //限时
                                String title = item.item_title;
                                SpannableString spanText = new SpannableString("1 " + title);
                                spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg05, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvGoodTitle.setText(spanText);
                                break;
                            }
                        }
                    }

                    // A group-buy promotion adds its badge, after the limited-time one when both
                    // exist; getMjsActivityData may rebuild the title again with the gift badge.
                    if (item.promotions_in_item != null && item.promotions_in_item.promotion_in_item != null && item.promotions_in_item.promotion_in_item.size() > 0) {
                        for (int i = 0; i < item.promotions_in_item.promotion_in_item.size(); i++) {
                            if ("1".equals(item.promotions_in_item.promotion_in_item.get(i).activity_type)) {
                                istuangou = true;
                                //团购
                                String title = item.item_title;
                                if (isxianshi) {//同时有限时
                                    SpannableString spanText = new SpannableString("1 2 " + title);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg05, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg03, 2), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvGoodTitle.setText(spanText);
                                } else {//只有团购
                                    SpannableString spanText = new SpannableString("1 " + title);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg03, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvGoodTitle.setText(spanText);
                                }

                                break;
                            }
                        }
                    }
                    // Kept as the default share title.
                    mGoodName = item.item_title;

                    tvGoodDesc.setText(item.sub_title);
                    //针对是否显示价格的显示
                    if ("Invisible".equals(item.customer_visible_status)){
                        tvGoodPrice.setText("¥***");
                        tvGoodPriceShift.setText("¥***");
                        mIvOldPrice.setVisibility(View.VISIBLE);
                    }else {
                        mIvOldPrice.setVisibility(View.GONE);
                        tvGoodPrice.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : ("¥" + DateUtil.getObjToString(Float.parseFloat(item.price), "0.00")));
                        tvGoodPriceShift.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : ("¥" + DateUtil.getObjToString(Float.parseFloat(item.price), "0.00")));
                    }
                    StringUtils.setTextContentFontSize(GoodDetailActivity1.this, tvGoodPrice, tvGoodPrice.getText().toString().trim(), 0.6f, 0, 1);
                    StringUtils.setTextContentFontSize(GoodDetailActivity1.this, tvGoodPriceShift, tvGoodPriceShift.getText().toString().trim(), 0.6f, 0, 1);
                    //详情webView的显示
                    webviewGoodDetail.loadUrl(webviewLoadURL + item.id);
                    registGetWebImgUrlsJS();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_UP);
                        }
                    });

                    addBrowseRecord();
                    boolean isTuan = false;
                    // Only the first promotion of activity_type "1" is checked; with an activity
                    // id the group-buy request continues the chain, otherwise the reward-gift
                    // request starts here.
                    if (item.promotions_in_item != null && item.promotions_in_item.promotion_in_item != null && item.promotions_in_item.promotion_in_item.size() > 0) {
                        for (int i = 0; i < item.promotions_in_item.promotion_in_item.size(); i++) {
                            if ("1".equals(item.promotions_in_item.promotion_in_item.get(i).activity_type)) {//拼团
                                if (item.promotions_in_item.promotion_in_item.get(i).activity_id != null) {
                                    isTuan = true;
                                    activity_id = item.promotions_in_item.promotion_in_item.get(i).activity_id;
                                    getGroupByData(item.promotions_in_item.promotion_in_item.get(i).activity_id);
                                }
                                break;
                            }
                        }
                    }
                    if (!isTuan) {
                        mAlPintuan.setVisibility(View.GONE);
                        getMjsActivityData();//查询满赠促销
                    }
                    // Disabled purchase overrides the earlier bottom bar with code 9.
                    disabled_buy = item.disabled_buy;
                    if (disabled_buy) {
                        setBottomVisible(9);
                    }
                    //未到上架时间时显示开售倒计时
                    llCountDown1.removeAllViews();
                    rlCountDown1.setVisibility(View.GONE);
                    tv_count_time.setVisibility(View.GONE);
                    // A future on-shelf time shows the start time, a day/hour/minute/second
                    // countdown from server time and bottom code 11, which replaces all earlier
                    // codes.
                    long onshelfTime=  DateUtil.getStringToDate(item.on_shelf_time);
                    String dateToString = DateUtil.getDateToString(onshelfTime , "MM月dd日 HH:mm");
                    if (onshelfTime-server_now_time>0) {//未开售
                        isOnSheff = false;

                        tv_sell_time.setText(dateToString + "开售");
                        TextView tv = TimerUtils.getTimer(0, GoodDetailActivity1.this, onshelfTime - server_now_time, "dd天HH时mm分ss秒", R.drawable.bg_cffffff1).
                                setTimerPadding(12, 0, 12, 20).
                                setTimerTextColor(Color.argb(0xFF,0xDE,0x00,0x16)).
                                setTimerTextSize(36).setTimerGapColor(Color.BLACK).getmDateTv();
                        llCountDown1.removeAllViews();
                        llCountDown1.addView(tv);
                        setmLayoutParams1(tv);
                        rlCountDown1.setVisibility(View.VISIBLE);
                        tv_count_time.setVisibility(View.VISIBLE);
                        setBottomVisible(11);
                    }
                } else {
                    // A reply without an item shows the empty state instead of the page.
                    loadingFv.setNoShown(true);
                    loadingFv.setNoIcon(R.drawable.xzhy_icon);
                    loadingFv.setNoInfo("暂无商品详情");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry calls requestData with the current item_id.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(item_id);
                    }
                });
            }
        });
    }
    /**
     * Loads the product box; its first box's summaries become a three-column grid of tags, each
     * pointing to a product id, shown in mAlReward. Any reply that has a box response shows the
     * page container, which ends the loading started by requestData; a reply without it, or an
     * error, shows a retry view.
     */
    private void getGoodBoxData(){
        subscribe(StringRequest.getInstance().getGoodBoxDetail("1", item_id), new HttpSubscriber<GoodDetailResponse>() {
            @Override
            public void onNext(GoodDetailResponse goodDetailResponse) {
                if (goodDetailResponse!=null&&goodDetailResponse.find_item_box_list_response!=null){
                    loadingFv.setContainerShown(true, 0);
                    if (goodDetailResponse.find_item_box_list_response.item_box_list!=null
                            &&goodDetailResponse.find_item_box_list_response.item_box_list.
                            item_box!=null&&goodDetailResponse.find_item_box_list_response.item_box_list.item_box.size()>=1){
                        GoodDetailResponse.FindItemBoxListResponseBean.ItemBoxListBean.ItemBoxBean itemBoxBean = goodDetailResponse.find_item_box_list_response.item_box_list.item_box.get(0);
                        if (itemBoxBean!=null&&itemBoxBean.item_summary_list!=null&&itemBoxBean.item_summary_list.item_summary!=null
                                &&itemBoxBean.item_summary_list.item_summary.size()>=1){
                            mAlReward.setVisibility(View.VISIBLE);
                            List<DateBean> list=new ArrayList<>();
                            for (int i=0;i<itemBoxBean.item_summary_list.item_summary.size();i++){
                                DateBean bean=new DateBean();
                                bean.content=itemBoxBean.item_summary_list.item_summary.get(i).tag;
                                bean.goodid=itemBoxBean.item_summary_list.item_summary.get(i).item_id;
                                list.add(bean);
                            }
                            GridLayoutManager layoutManager = new GridLayoutManager(GoodDetailActivity1.this, 3);
                            GoodBoxAdapter goodBoxAdapter = new GoodBoxAdapter(list);
                            rv_reward_defgoods.setNoTouchEvent(true,true);
                            rv_reward_defgoods.setLayoutManager(layoutManager);
                            rv_reward_defgoods.setAdapter(goodBoxAdapter);
                        }else {
                            mAlReward.setVisibility(View.GONE);//没有数据
                        }
                    }else {
                        mAlReward.setVisibility(View.GONE);//没有数据
                    }
                }else {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingFv.setProgressShown(true);
                            getGoodBoxData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        getGoodBoxData();
                    }
                });
            }
        });
    }
    /**
     * Loads running ("DOING") reward-gift promotions. If the first promotion has child gifts, the
     * title gets the gift badge after any limited-time and group-buy badges, the plan row shows
     * the total count of child gifts, and the box request follows. Otherwise the row hides and the
     * box request still runs, so the chain always reaches getGoodBoxData unless the reply or
     * request fails.
     */
    private void getMjsActivityData() {
        subscribe(StringRequest.getInstance().getMjsActivityDetail(item_id, "DOING"), new HttpSubscriber<GoodDetailResponse>() {

            @Override
            public void onNext(GoodDetailResponse goodDetailResponse) {
                if (goodDetailResponse != null && goodDetailResponse.find_reward_gift_response != null) {
                    if (goodDetailResponse.find_reward_gift_response.reward_gift_promotion_list != null && goodDetailResponse.find_reward_gift_response.reward_gift_promotion_list.reward_gift_promotion != null) {
                        List<GoodDetailResponse.FindRewardGiftResponseBean.RewardGiftPromotionListBean.RewardGiftPromotionBean> reward_gift_promotion = goodDetailResponse.find_reward_gift_response.reward_gift_promotion_list.reward_gift_promotion;
                        if (reward_gift_promotion.size() >= 1) {
                            if (reward_gift_promotion.get(0).child_rewardgifts != null && reward_gift_promotion.get(0).child_rewardgifts.child_rewardgift != null && reward_gift_promotion.get(0).child_rewardgifts.child_rewardgift.size() >= 1) {
                                //商品标题的小红包是否显示
                                String title = item.item_title;
                                // Badge sets: limited and group buy give three icons, one of them
                                // gives two, none gives just the gift icon.
                                if (isxianshi && istuangou) {//都存在
                                    SpannableString spanText = new SpannableString("1 2 3 " + title);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg05, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg03, 2), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg04, 2), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvGoodTitle.setText(spanText);
                                } else if (isxianshi && !istuangou) {//只有限时
                                    SpannableString spanText = new SpannableString("1 2 " + title);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg05, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg04, 2), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvGoodTitle.setText(spanText);
                                } else if (!isxianshi && istuangou) {//只有团购
                                    SpannableString spanText = new SpannableString("1 2 " + title);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg03, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg04, 2), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvGoodTitle.setText(spanText);
                                } else {//都没有
                                    SpannableString spanText = new SpannableString("1 " + title);
                                    spanText.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg04, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvGoodTitle.setText(spanText);
                                    //预售商品另加图标
                                    if (isPreSell) {
                                        SpannableString spanText2 = new SpannableString("1 2 " + title);
                                        spanText2.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.qdg04, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        spanText2.setSpan(new CustomImageSpan(GoodDetailActivity1.this, R.drawable.icon_pres_sell, 2), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvGoodTitle.setText(spanText2);
                                    }
                                }

                                isMjs = true;
                                divide_coupon.setVisibility(View.VISIBLE);
                                mAlRewardPlan.setVisibility(View.VISIBLE);
                                int rewardNum = 0;
                                // The total counts child gifts over all promotions, e.g. 2 and 3
                                // give 5.
                                for (int i = 0, size = reward_gift_promotion.size(); i < size; i++) {
                                    rewardNum += reward_gift_promotion.get(i).child_rewardgifts.child_rewardgift.size();
                                }

                                String str = "共" + rewardNum + "种满赠促销，热销商品，赠完为止";
                                String sizeStr = String.valueOf(rewardNum);
                                // Colors only the number after the first character, e.g. for 12
                                // the span runs from 1 to 3.
                                setSelectText(str, mTvRewardPlan, 1, sizeStr.length() + 1, Color.argb(0xFF, 0xE7, 0x3C, 0x00));
                                getGoodBoxData();

                            } else {
                                // The divider hides only when the coupon request also found
                                // nothing.
                                if (!isCoupon) {
                                    divide_coupon.setVisibility(View.GONE);
                                }
                                mAlRewardPlan.setVisibility(View.GONE);
                                isMjs = false;
                                getGoodBoxData();
                            }
                        } else {
                            if (!isCoupon) {
                                divide_coupon.setVisibility(View.GONE);
                            }
                            mAlRewardPlan.setVisibility(View.GONE);
                            isMjs = false;
                            getGoodBoxData();
                        }
                    } else {
                        if (!isCoupon) {
                            divide_coupon.setVisibility(View.GONE);
                        }
                        mAlRewardPlan.setVisibility(View.GONE);
                        isMjs = false;
                        getGoodBoxData();
                    }
                } else {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingFv.setProgressShown(true);
                            getMjsActivityData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        getMjsActivityData();
                    }
                });
            }
        });
    }

    //获取拼团商品的信息
    private void getGroupByData(String activity_id) {

        subscribe(StringRequest.getInstance().getGroupByDetail("1", activity_id), new HttpSubscriber<GoodDetailResponse>() {

            @Override
            public void onNext(GoodDetailResponse goodDetailResponse) {

                if (goodDetailResponse != null && goodDetailResponse.get_group_buy_response != null) {

                    if (goodDetailResponse.get_group_buy_response.group_buy.items_groupbuy != null && goodDetailResponse.get_group_buy_response.group_buy.items_groupbuy.item_groupbuy != null && goodDetailResponse.get_group_buy_response.group_buy.items_groupbuy.item_groupbuy.size() >= 1) {
                        //是否有拼团
                        if (!disabled_buy && isOnSheff) {
                            setBottomVisible(3);
                        }
                        isPintuanGood = true;
                        try {

                            if (item.off_shelf_time != null) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = sdf.parse(item.off_shelf_time);
                                off_shelf_time = date.getTime();
                                long currentTime = System.currentTimeMillis();
                                // Off shelf sets code 6 whatever disabled_buy is; sold out sets 8
                                // only while purchase is allowed and on sale.
                                if (currentTime - off_shelf_time > 0 || TextUtils.equals(item.is_delete, "true") || TextUtils.equals(item.item_state, "2")) {//商品已下架
                                  setBottomVisible(6);

                                } else {//上架
                                    //上架，库存为空的情况下
                                    if (TextUtils.isEmpty(item.stock) || Integer.parseInt(item.stock) <= 0) {
                                        item.stock = "0";
                                        if (!disabled_buy && isOnSheff) {
                                            setBottomVisible(8);
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        mAlPintuan.setVisibility(View.VISIBLE);
                        mTvPintuanEnd.setText(goodDetailResponse.get_group_buy_response.group_buy.end_time + "结束");

                        GoodDetailResponse.GetGroupBuyResponse.GroupBuyResponse.ItemsGroupBuyResponse.ItemGroupBuyBean itemGroupBuyBean = goodDetailResponse.get_group_buy_response.group_buy.items_groupbuy.item_groupbuy.get(0);
                        // passed_unit "1" is an amount threshold: progress is trade amount over
                        // threshold, e.g. 150 of 500 gives 30; "0" is a head count in integer
                        // division, e.g. 3 of 8 buyers gives 37.
                        if ("1".equals(itemGroupBuyBean.passed_unit)) {
                            //成团金额门槛，按成交金额计算进度
                            mTvPintuanRequire.setText("¥" + DateUtil.getObjToString(Float.parseFloat(itemGroupBuyBean.passed_unit_content), "0.00"));
                            int pro = (int) (itemGroupBuyBean.trade_amount * 100.0 / Double.valueOf(itemGroupBuyBean.passed_unit_content));
                            // The bar shows at least 1 so it is not empty, while the text keeps
                            // the real value; values of 100 or more are capped at 100.
                            if (pro <= 0) {
                                mProgressBar.setProgress(1);
                                mTvPintuanProgress.setText("完成" + pro + "%");
                            } else if (pro >= 100) {
                                mProgressBar.setProgress(100);
                                mTvPintuanProgress.setText("完成100%");
                            } else {
                                mProgressBar.setProgress(pro);
                                mTvPintuanProgress.setText("完成" + pro + "%");
                            }
                        } else if ("0".equals(itemGroupBuyBean.passed_unit)) {
                            //成团人数门槛，按购买人数计算进度
                            mTvPintuanRequire.setText(itemGroupBuyBean.passed_unit_content + "人");
                            int pro = Integer.valueOf(itemGroupBuyBean.buyer_number) * 100 / Integer.valueOf(itemGroupBuyBean.passed_unit_content);
                            if (pro <= 0) {
                                mProgressBar.setProgress(1);
                                mTvPintuanProgress.setText("完成" + pro + "%");
                            } else if (pro >= 100) {
                                mProgressBar.setProgress(100);
                                mTvPintuanProgress.setText("完成100%");
                            } else {
                                mProgressBar.setProgress(pro);
                                mTvPintuanProgress.setText("完成" + pro + "%");
                            }
                        }
                        //满赠促销
                        getMjsActivityData();
                    } else {
                        // Without group-buy items the row hides but the reward-gift request still
                        // runs.
                        mAlPintuan.setVisibility(View.GONE);
                        getMjsActivityData();
                    }

                } else {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingFv.setProgressShown(true);
                            getGroupByData(activity_id);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingFv.setProgressShown(true);
                        getGroupByData(activity_id);
                    }
                });
            }
        });
    }

    //设置部分文字颜色
    private void setSelectText(String content, TextView textView, int startPos, int endPos, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(color);
        builder.setSpan(blueSpan, startPos, endPos,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Shows the shop name and, when partner stores exist, a row with their count.
     */
    private void setShitidianView() {
        if (item != null && !TextUtils.isEmpty(item.shop_name)) {
            mStdRecommendShop.setText(item.shop_name);
        }
        else {
            mStdRecommendShop.setText("");
        }
        if (item != null && item.partners != null && item.partners.partner.size() > 0) {
            mStdShowList.setVisibility(View.VISIBLE);
            mStdShowListTxt.setText(getResources().getString(R.string.std_show_list_txt,item.partners.partner.size()));
        } else {
            mStdShowList.setVisibility(View.GONE);
        }
    }

    /**
     * Style for the limited-time countdown text.
     */
    private void setmLayoutParams(TextView tv) {
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.c363636));
        tv.setTextSize(14);
    }

    private void setmLayoutParams1(TextView tv) {
        tv.setGravity(Gravity.CENTER);
    }

    /**
     * Fills the banner with one holder per image plus dot indicators.
     */
    public void setItemImgs(final List<String> imgLists) {
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                LogUtils.e("LocalImageHolderView", "LocalImageHolderView");
                return new LocalImageHolderView();
            }
        }, imgLists).setPageIndicator(new int[]{R.drawable.icon_dot_blur, R.drawable.icon_dot_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // An offscreen limit equal to the image count keeps every banner page alive.
        convenientBanner.getViewPager().setOffscreenPageLimit(goodLists.size());
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e("onPageScrolled", position + "===" + positionOffset + "===" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e("onPageSelected", position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e("onPageScrollStateChanged", state);
            }
        });
    }

    /**
     * Banner page: the first N pages, where N is the number of videos, show a play icon and open
     * the player; other pages open the image viewer.
     */
    class LocalImageHolderView implements Holder<String> {
        @BindView(R.id.iv_good)
        SimpleDraweeView ivGood;
        @BindView(R.id.good_icon)
        ImageView good_icon;

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.activity_good_detail_good_img_item, null);
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // The check uses the page position, so video i matches banner page i.
            if (item != null && item.video_list != null && item.video_list.video != null && item.video_list.video.size() > position) {
                good_icon.setVisibility(View.VISIBLE);
            } else {
                good_icon.setVisibility(View.GONE);
            }

            ivGood.setTag(position);
            ivGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    if (item != null && item.video_list != null && item.video_list.video != null && item.video_list.video.size() > position) {

                        // Playing asks for storage and phone-state permissions first; a refusal
                        // only toasts.
                        Acp.getInstance(GoodDetailActivity1.this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_PHONE_STATE)
                                .build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                Bundle bundle = new Bundle();
                                bundle.putString("PLAYER_ID", item.video_list.video.get(position).video_id);
                                bundle.putString("PLAYER_TITLE", item.video_list.video.get(position).title);
                                JumperUtils.JumpTo(GoodDetailActivity1.this, PlayerActivity.class, bundle);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.toastSingle("拒绝权限无法播放视频~");
                            }
                        });
                    } else {
                        UserHeadDialog dialog = new UserHeadDialog(GoodDetailActivity1.this, goodLists, p);
                        dialog.show();
                    }

                }
            });
            // A null URL loads the bundled default product image.
            if (data != null) {
                FrescoUtils.loadImage(data, ivGood);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.pic_detail_default_good, ivGood);
            }
        }
    }

    /**
     * Switches the page to the current item_id: starts the same requests as initData and resets
     * all product flags and item. Until the new reply, item is null. detail_y and pingjia_y keep
     * their measured values.
     */
    private void refreshData() {
        requestData(item_id);
        updateGoodsTraffic();
        getEvaluationRecords(item_id);
        getCouponsOfGoodDetail(item_id);
        getShoppingCartNumber();
        mTvGoodKind.setText("");
        isFavorite = false;
        isCoupon = true;
        isMjs = true;
        isxianshi = false;
        istuangou = false;
        isPintuanGood = false;
        disabled_buy = false;
        isOnSheff = true;
        isEmpty = false;
        isOff = false;
        isPreSell = false;
        isNotAddPreSellIcon = true;
        item = null;
    }

    //添加浏览量
    public void updateGoodsTraffic() {
        // Counts a view of the product; the reply is ignored.
        subscribe(StringRequest.getInstance().updateGoodTraffic(item_id), new HttpSubscriber<NumberResultResponseBean>() {
            @Override
            public void onNext(NumberResultResponseBean responseBean) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //评论记录
    private List<EvaluateBean> trade_evaluate = new ArrayList<>();

    /**
     * Shows the review total as a "view all" link and the first review in the list; the second
     * check on the review list itself decides the final visibility, so a total without reviews
     * still shows the empty text.
     */
    private void getEvaluationRecords(String item_id) {
        subscribe(StringRequest.getInstance().turnToGetEvaluationRecords(1, item_id, ""), new HttpSubscriber<GetItemEvaluateResponseBean>() {
            @Override
            public void onNext(GetItemEvaluateResponseBean responseBean) {
                if (responseBean.get_evaluates_record_response != null && responseBean.get_evaluates_record_response.total_item != null) {
                    if (Integer.parseInt(responseBean.get_evaluates_record_response.total_item) > 0) {
                        tvNoRecord.setVisibility(View.GONE);
                        tvViewEvaluationRecords.setVisibility(View.VISIBLE);
                        tvViewEvaluationRecords.setText("查看全部" + responseBean.get_evaluates_record_response.total_item + "条评论记录");
                    } else {
                        tvNoRecord.setVisibility(View.VISIBLE);
                        tvViewEvaluationRecords.setVisibility(View.GONE);
                    }
                } else {
                    tvNoRecord.setVisibility(View.VISIBLE);
                    tvViewEvaluationRecords.setVisibility(View.GONE);
                }

                if (responseBean.get_evaluates_record_response != null && responseBean.get_evaluates_record_response.evaluates != null && responseBean.get_evaluates_record_response.evaluates.evaluate != null && responseBean.get_evaluates_record_response.evaluates.evaluate.size() > 0) {
                    tvNoRecord.setVisibility(View.GONE);
                    tvViewEvaluationRecords.setVisibility(View.VISIBLE);
                    trade_evaluate.clear();
                    trade_evaluate.add(responseBean.get_evaluates_record_response.evaluates.evaluate.get(0));
                    EvaluationRecordsAdapter recordsAdapter = new EvaluationRecordsAdapter(trade_evaluate);
                    recyclerView.setAdapter(recordsAdapter);
                } else {
                    tvNoRecord.setVisibility(View.VISIBLE);
                    tvViewEvaluationRecords.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvNoRecord.setVisibility(View.VISIBLE);
                tvViewEvaluationRecords.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the coupon row with its list when the product has coupons; otherwise hides it and
     * hides the divider only when the reward-gift request also found nothing. An error leaves the
     * row as it was.
     */
    private void getCouponsOfGoodDetail(String item_id) {
        subscribe(ObjectRequest.getInstance().getCouponsOfGoodDatail(item_id, "1"), new HttpSubscriber<GetItemCashCouponResponse>() {
            @Override
            public void onNext(GetItemCashCouponResponse responseBean) {
                if (responseBean.get_item_cash_coupon_response != null
                        && responseBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status != null
                        && responseBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status.cash_coupon_cateogry_with_receive_status != null) {
                    if (responseBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status.cash_coupon_cateogry_with_receive_status.size() > 0) {
                        isCoupon = true;
                        divide_coupon.setVisibility(View.VISIBLE);
                        rlCoupon.setVisibility(View.VISIBLE);
                        lineCoupon.setVisibility(View.VISIBLE);
                        ShopCouponsOfGoodDatailAdapter shopCouponsAdapter = new ShopCouponsOfGoodDatailAdapter(responseBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status.cash_coupon_cateogry_with_receive_status);
                        recyclerViewCoupons.setAdapter(shopCouponsAdapter);
                    } else {
                        if (!isMjs) {
                            divide_coupon.setVisibility(View.GONE);
                        }

                        isCoupon = false;
                        rlCoupon.setVisibility(View.GONE);
                        lineCoupon.setVisibility(View.GONE);
                    }
                } else {
                    if (!isMjs) {
                        divide_coupon.setVisibility(View.GONE);
                    }

                    isCoupon = false;
                    rlCoupon.setVisibility(View.GONE);
                    lineCoupon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Fetches the delivery text for freight_template_id and the shown address; the row becomes
     * visible only when the reply holds a list.
     */
    public void getDeliveryTemplate() {
        subscribe(ObjectRequest.getInstance().getDeliveryTemplate(freight_template_id, tvAddress.getText().toString().trim()), new HttpSubscriber<GetExpressTemplateTextResponse>() {
            @Override
            public void onNext(GetExpressTemplateTextResponse response) {
                // Lines are joined with "\n" and the last one is dropped, e.g. ["a","b"] gives
                // "a\nb". An empty list gives empty text.
                if (response.get_express_template_text_response != null
                        && response.get_express_template_text_response.express_text_list != null
                        && response.get_express_template_text_response.express_text_list.expresstexts != null) {
                    rlDelivery.setVisibility(View.VISIBLE);
                    String string = "";
                    for (String expresstext : response.get_express_template_text_response.express_text_list.expresstexts) {
                        string = string + expresstext + "\n";
                    }
                    tvDelivery.setText(string.isEmpty() ? "" : string.substring(0, string.lastIndexOf("\n")));
                }
            }
        });
    }


    /**
     * Adapter for the horizontal coupon list; every row uses ShopCouponsOfGoodDatailItem.
     */
    private class ShopCouponsOfGoodDatailAdapter extends CommonRcvAdapter<CashCouponCateogryWithReceiveStatusBean> {
        private ShopCouponsOfGoodDatailAdapter(@Nullable List<CashCouponCateogryWithReceiveStatusBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            return new ShopCouponsOfGoodDatailItem();
        }
    }

    /**
     * Coupon chip, e.g. min_price 100 and credit 10 show "满100减10元"; a missing value hides it.
     */
    public class ShopCouponsOfGoodDatailItem extends SimpleItem<CashCouponCateogryWithReceiveStatusBean> {


        @BindView(R.id.tv_coupon)
        TextView tvCoupon;

        @Override
        public int getLayoutResId() {
            return R.layout.layout_shop_coupons_of_good_detail_item;
        }

        @Override
        public void handleData(CashCouponCateogryWithReceiveStatusBean model, int position) {
            if (model.min_price != null && model.credit != null) {
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("满" + model.min_price + "减" + model.credit + "元");
            } else {
                tvCoupon.setVisibility(View.GONE);
            }
            // Any chip opens the full coupon page for this product, or login when logged out.
            tvCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id", item_id);
                        JumperUtils.JumpTo(GoodDetailActivity1.this, ShopCouponsActivity.class, bundle);
                    } else {
                        toLogin();
                    }
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                }
            });
        }
    }

    /**
     * Every review row is an EvaluationRecordItem built with the mode "1".
     */
    class EvaluationRecordsAdapter extends CommonRcvAdapter<EvaluateBean> {
        private EvaluationRecordsAdapter(@Nullable List<EvaluateBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            return new EvaluationRecordItem(GoodDetailActivity1.this, "1");
        }
    }

    /**
     * The first scroll from the top measures the section offsets; while the user drags, y below
     * pingjia_y selects goods, up to detail_y selects reviews, beyond selects details, e.g.
     * pingjia_y 800, detail_y 1500, y 1000 selects reviews.
     */
    @Override
    public void onScrollChanged(MScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (oldy == 0) {
            getChangeHeight();
        }
        if (isMoving) {
            if (y < pingjia_y) {
                changeSelect(0);

            } else if (y >= pingjia_y && y < detail_y) {
                changeSelect(2);

            } else if (y >= detail_y) {
                changeSelect(1);

            }
        }
    }

    /**
     * Set by any finger move and cleared by a tab tap, so scroll-driven tab changes follow only
     * user drags.
     */
    private boolean isMoving=false;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The event still goes on to super, so scrolling and clicks are not affected.
                isMoving=true;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A finished group-buy payment reloads the product to refresh progress and stock.
     */
    @Subscriber(tag = "groupbuysuccess")
    public void updateGoodWhenPaySuccess(int state) {
        requestData(item_id);
    }

    @Subscriber(tag = "update_good")
    public void updateGoods(int state) {
        requestData(item_id);
    }

    /*喜欢商品*/
    @Subscriber(tag = "goodlikesuccess")
    public void likeCancel(String data) {
        requestData(item_id);
    }
    /*刷新地址*/
    @Subscriber(tag = "address")
    public void refreshAddress(String address) {
        if (address != null) {
            tvAddress.setText(address);
            getDeliveryTemplate();
            SosoliudaApp.getACache().remove("address_of_good_detail");
            SosoliudaApp.getACache().put("address_of_good_detail", tvAddress.getText().toString().trim());
        } else {
            rlDelivery.setVisibility(View.GONE);
        }
    }

    /**
     * Code 1 is the address picker, 110 favorites and 112 browse history (both switch to the
     * returned product), 111 the spec picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null && data.getExtras() != null) {
            address_detail = data.getExtras().getString("address_detail");
            provinceId = data.getExtras().getString("p_id");
            cityId = data.getExtras().getString("c_id");
            areaId = data.getExtras().getString("a_id");
            townId = data.getExtras().getString("t_id");
            tvAddress.setText(TextUtils.isEmpty(address_detail) ? "" : address_detail);
            if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                rlDelivery.setVisibility(View.GONE);
            } else {
                getDeliveryTemplate();
                SosoliudaApp.getACache().remove("address_of_good_detail");
                SosoliudaApp.getACache().put("address_of_good_detail", tvAddress.getText().toString().trim());
            }
        }
        if (requestCode == 112 && data != null) {
            item_id = data.getStringExtra("good_id");
            refreshData();
        }
        if (requestCode == 110 && data != null) {
            item_id = data.getStringExtra("good_id");
            refreshData();
        }
        if (requestCode == 111 && data!=null){
            String skuName=data.getStringExtra("skuName");
           // The spec name shows only when longer than three characters.
           if (skuName.length()>3) {
               mTvGoodKind.setText("" + skuName);
           }
        }
    }

    /*添加购物车*/
    public void addShoppingCard(String goodsId, String number, String sku) {
        subscribe(StringRequest.getInstance().addGoodsToShoppingCard(goodsId, number, sku), new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse response) {
                if (response.number_result_response != null && response.number_result_response.number_result != null) {
                    switch (Integer.parseInt(response.number_result_response.number_result)) {
                        case -1:
                            Log.e("添加商品到购物车", "商品不存在");
                            break;
                        case -2:
                            Log.e("添加商品到购物车", "商品ID错误");
                            break;
                        case -3:
                            Log.e("添加商品到购物车", "库存不足");
                            ToastUtils.toastSingle("库存不足");
                            break;
                        case -4:
                            Log.e("添加商品到购物车", "商品已下架");
                            ToastUtils.toastSingle("商品已下架");
                            break;
                        case -5:
                            Log.e("添加商品到购物车", "购物车中的商品数量超限，最多50件商品");
                            ToastUtils.toastSingle("数量超限");
                            break;
                        default:
                            if (Integer.parseInt(response.number_result_response.number_result) > 0) {
                                ToastUtils.toastSingle("添加成功");
                                //发送更新购物车数量
                                EventBus.getDefault().post(Boolean.valueOf(true), "refresh_shoppingcart_num");
                            }
                            break;
                    }
                } else {
                    ToastUtils.toastSingle("添加失败，请稍后再试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("添加失败，请稍后再试");
            }
        });
    }

    /**
     * Login check with false as the second argument.
     */
    private boolean isLogin() {
        SosoliudaApp.getInstance();
        return SosoliudaApp.isLogin(this, false);
    }

    private void toLogin() {
        // Login source 1 is recorded before opening the login page.
        SosoliudaApp.getInstance().setLoginSource(1);
        JumperUtils.JumpTo(this, LoginActivity.class);
    }

    private int isSelected = 0;

    /**
     * Highlights one tab: 0 goods, 1 details, 2 reviews, by text color and underline.
     */
    private void changeSelect(int isSelected) {

        this.isSelected = isSelected;
        goodTv.setTextColor(getResources().getColor(isSelected == 0 ? R.color.c33a7ff : R.color.c000000));
        goodLine.setVisibility(isSelected == 0 ? View.VISIBLE : View.GONE);

        detailTv.setTextColor(getResources().getColor(isSelected == 1 ? R.color.c33a7ff : R.color.c000000));
        detailLine.setVisibility(isSelected == 1 ? View.VISIBLE : View.GONE);

        pingjiaTv.setTextColor(getResources().getColor(isSelected == 2 ? R.color.c33a7ff : R.color.c000000));
        pingjiaLine.setVisibility(isSelected == 2 ? View.VISIBLE : View.GONE);
    }

    private int detail_y = 0;
    private int pingjia_y = 0;

    /**
     * Measures each section heading once: its window y minus twice its height, e.g. y 1200 and
     * height 40 give 1120. The reviews offset is measured only while its heading is visible, and
     * zero means not yet measured.
     */
    private void getChangeHeight() {

        if (detail_y == 0) {
            int[] detail_location = new int[2];
            tvGoodDetail.getLocationInWindow(detail_location);
            detail_y = detail_location[1] - tvGoodDetail.getMeasuredHeight() * 2;

        }

        if (pingjia_y == 0 && tvEvaluationRecord.getVisibility() == View.VISIBLE) {
            int[] pingjia_location = new int[2];
            tvEvaluationRecord.getLocationInWindow(pingjia_location);
            pingjia_y = pingjia_location[1] - tvEvaluationRecord.getMeasuredHeight() * 2;
        }

    }

    /*浏览记录*/
    private void addBrowseRecord() {
        // Records a browse entry for the product; the reply is ignored.
        subscribe(ObjectRequest.getInstance().addBrowseRecord(item_id), new HttpSubscriber<GoodFavoriteResponse>() {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
            }
        });
    }

    /*调用这个方法添加收藏*/
    private void setGoodLike() {
        // Adds the product to favorites; the icons change only after a reply with results.
        subscribe(ObjectRequest.getInstance().setGoodLike(item_id), new HttpSubscriber<GoodFavoriteResponse>(this) {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
                if (goodFavoriteResponse != null && goodFavoriteResponse.add_favorites_item_response != null && goodFavoriteResponse.add_favorites_item_response.results != null) {
                    isFavorite = true;
                    ToastUtils.toastSingle("关注成功");
                    ivGoodLike.setImageResource(R.drawable.good_like);
                    ivGoodLikeShift.setImageResource(R.drawable.good_like);
                } else {
                    ToastUtils.toastSingle("请检查当前网络");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("请检查当前网络");
            }
        });
    }

    /*调用这个方法取消收藏*/
    private void setGoodUnLike() {
        // Removes the product from favorites; the icons change only after a reply with results.
        subscribe(ObjectRequest.getInstance().setGoodUnlike(item_id), new HttpSubscriber<GoodFavoriteResponse>(this) {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
                if (goodFavoriteResponse != null && goodFavoriteResponse.delete_favorites_item_response != null && goodFavoriteResponse.delete_favorites_item_response.results != null) {
                    isFavorite = false;
                    ToastUtils.toastSingle("取消成功");
                    ivGoodLike.setImageResource(R.drawable.good_unlike);
                    ivGoodLikeShift.setImageResource(R.drawable.good_unlike);
                } else {
                    ToastUtils.toastSingle("请检查当前网络");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("请检查当前网络");
            }
        });
    }

    /*dialog事件*/
    @Subscriber(tag = "good_dialog_click")
    public void moreDialogClick(int pos) {
        switch (pos) {
            case 1:
                closeThis();
                // Closes this page, asks the main screen to show home and clears activities above
                // it.
                EventBus.getDefault().post(0, "goback_home");
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 2:
                if (item != null) {
                    //分享商品
                    if (item.share_info == null)
                        ShareUtil.shareFromGoods(this, item_id, mGoodName, item.price, item.picture, "一键在手，轻松购我",item.type);
                    else {
                        // Share info fields fall back to the title, a fixed slogan and the main
                        // picture; hidden-price goods share "***" as the price.
                        String title = TextUtils.isEmpty(item.share_info.title) ? mGoodName : item.share_info.title;
                        String desc = TextUtils.isEmpty(item.share_info.description) ? "一键在手，轻松购我" : item.share_info.description;
                        String imgurl = TextUtils.isEmpty(item.share_info.image_url) ? item.picture : item.share_info.image_url;
                        String sharePrice = item.price;
                        if ("Invisible".equals(item.customer_visible_status)){//不可显示的单独处理
                            sharePrice="***";
                        }
                        ShareUtil.shareFromGoods(this, item_id, title, sharePrice, imgurl, desc,item.type);
                    }
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                }
                break;
            case 3:
                if (isLogin()) {
                    JumperUtils.JumpToForResult(this, FavoriteActivity.class, 110);
                } else {
                    toLogin();
                }
                break;
            case 4:
                if (isLogin()) {
                    JumperUtils.JumpToForResult(this, BrowseRecordActivity.class, 112);
                } else {
                    toLogin();
                }
                break;
            case 5:
                makeGift();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a gift request from the shown title and price text (so badges and "¥***" come along)
     * plus the first banner image, shop name and shop id.
     */
    private void makeGift() {
        if (item != null) {
            if (isLogin()) {
                NewGiftRequestBean mNewGiftRequestBean = new NewGiftRequestBean();
                mNewGiftRequestBean.setGoodId(item.id);
                mNewGiftRequestBean.setGoodName(tvGoodTitle.getText().toString().trim());
                mNewGiftRequestBean.setGoodPrice(tvGoodPrice.getText().toString().trim());
                mNewGiftRequestBean.setGoodPic(goodLists != null ? goodLists.get(0) : "");
                mNewGiftRequestBean.setShopName(item.shop_name);
                mNewGiftRequestBean.setShopId(item.shop_id);

                mNewGiftRequestBean.setShopPic(item.picture);

                NewGiftActivity.actionStart(this, mNewGiftRequestBean);


            } else {
                toLogin();
            }
        }
    }

    private String mGoodName;

    /**
     * Clears the cached SKU selection keys, then leaves through finishView.
     */
    private void closeThis() {
        SosoliudaApp.getACache().remove("colorPosition");
        SosoliudaApp.getACache().remove("sizePosition");
        SosoliudaApp.getACache().remove("typePosition");
        SosoliudaApp.getACache().remove("stock");
        SosoliudaApp.getACache().remove("skuid");
        SosoliudaApp.getACache().remove("count");
        SosoliudaApp.getACache().remove("key");
        finishView();
    }

    private String type;

    /**
     * An advertising launch with at most one open page goes to login before finishing, so the user
     * does not leave the app.
     */
    private void finishView() {
        if ("Advertising".equals(type) && SignoutUtils.getInstance().size() <= 1) {
            JumperUtils.JumpTo(this, LoginActivity.class);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips closeThis's cache clearing; onDestroy clears those keys.
        finishView();
    }

    /**
     * 权限申请回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 203 is the CALL_PHONE request from dialShopTel; a grant dials at once.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 203: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    callPhone();
                } else {
                    ToastUtils.toastShort("您已禁止电话权限，需要重新开启");
                }
            }
            default:
                break;
        }

    }

    /**
     * Dialog id 1 is the shop phone picker; other ids give no dialog.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dia = null;
        switch (id) {
            case 1:
                dia = createStdPhonesDialog();
                break;
            default:
                break;
        }
        return dia;
    }

    /**
     * 创建选择分店联系电话的dialog
     *
     * @return
     */
    private Dialog createStdPhonesDialog() {
        AlertDialog dia = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (TextUtils.isEmpty(mShopPhone)) {
            ToastUtils.toastSingle("暂无联系电话!");
        } else {
            final String[] phones = mShopPhone.split("\\s+");
            if (phones != null && phones.length > 0) {
                builder.setTitle(R.string.std_dialog_contact_seller)
                        .setItems(phones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                stdPhone = phones[which];
                                dialShopTel();
                            }
                        });
                dia = builder.create();
            }
        }
        return dia;
    }

    /**
     * Loads saved addresses and passes the first one to toSku in an order bean; name and detail
     * turn spaces into "%20" and are URL-encoded twice, e.g. "A B" becomes "A%252520B". No address
     * or an error passes an empty bean.
     */
    private void getAddress() {
        ObjectRequest.getInstance().getAddressList().subscribe(new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_addresses_response != null && userResponse.get_addresses_response.addresses != null &&
                        userResponse.get_addresses_response.addresses.address != null && userResponse.get_addresses_response.addresses.address.size() > 0) {
                    GoodToH5Bean bean=new GoodToH5Bean();
                    bean.name= URLEncoder.encode(URLEncoder.encode(userResponse.get_addresses_response.addresses.address.get(0).name.replaceAll(" ", "%20")));
                    bean.mobile= userResponse.get_addresses_response.addresses.address.get(0).mobile;
                    bean.addressDetail=URLEncoder.encode(URLEncoder.encode(userResponse.get_addresses_response.addresses.address.get(0).detail.replaceAll(" ", "%20")));
                    bean.provinceId=userResponse.get_addresses_response.addresses.address.get(0).province_id;
                    bean.cityId=userResponse.get_addresses_response.addresses.address.get(0).city_id;
                    bean.areaId=userResponse.get_addresses_response.addresses.address.get(0).area_id;
                    bean.townId=userResponse.get_addresses_response.addresses.address.get(0).town_id;
                    bean.addressId=""+userResponse.get_addresses_response.addresses.address.get(0).id;

                  toSku(bean);
                }else {
                    toSku(new GoodToH5Bean());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toSku(new GoodToH5Bean());
            }
        });
    }
    /**
     * Opens the purchase flow with the address bean: spec goods go to SkuActivity1 with jumpType 1
     * and classType 1; others get quantity 1, skuId "0" and the token added, and open the H5
     * confirm-order page, tagged "isPreSell" for pre-sale.
     */
    private void toSku(GoodToH5Bean bean){
        if (item != null && !TextUtils.isEmpty(item.shop_id)){
            if (!TextUtils.isEmpty(item.has_sku) && !TextUtils.equals(item.has_sku, "0")){
                bean.isGroupBuy="false";
                Bundle bundle = new Bundle();
                bundle.putString("item_id", item.id);
                bundle.putString("deduction",item.integral_limit);
                bundle.putString("integral_quantity",item.integral_quantity);
                bundle.putInt("classType", 1);
                bundle.putString("is_support_reservation", String.valueOf(item.is_support_reservation));
                bundle.putString("reservation_msg",item.reservation_msg);
                bundle.putInt("jumpType", 1);
                bundle.putSerializable("GoodToH5Bean", bean);
                bundle.putSerializable("mGoodInfo", item);
                bundle.putBoolean("is_pre_sell",isPreSell);
                JumperUtils.JumpTo(this, SkuActivity1.class, bundle);
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
            }else {
                bean.goodsId=item.id;
                bean.quantity="1";
                bean.skuId="0";
                bean.price=""+item.price;
                bean.stock=""+item.stock;
                bean.skuName="";
                bean.isGroupBuy="false";
                bean.token= HttpHelp.token;
                bean.isBooking=isPreSell;
                String str = gson.toJson(bean);
                String strUrl = URLEncoder.encode(str);
                String url = SosoHttp.SHARE_URL + "common/authorized?token=" + HttpHelp.token + "&url=" +
                        SosoHttp.SHARE_URL + "ChannelBuy/confirmOrder?data=" + strUrl;
                GoodWebViewActivity.actionStart(this, "确认订单", url,  item.id,isPreSell?"isPreSell":"");
            }
        }
    }
    /**
     * Gson turns this into JSON with the fields activityId and goodsId for the group-buy page.
     */
    class grouponBean{
        String activityId;
        String goodsId;
    }
    /**
     * Opens the H5 group-buy detail for activity_id and the current product through the token
     * login wrapper.
     */
    private void goGroupon(){
        grouponBean bean=new grouponBean();
        bean.activityId=activity_id;
        bean.goodsId=item_id;
        String str = gson.toJson(bean);
        String strUrl = URLEncoder.encode(str);
        String url = SosoHttp.SHARE_URL + "common/authorized?token=" + HttpHelp.token + "&url=" +
                SosoHttp.SHARE_URL + "ChannelBuy/spellGroupDetail?data=" + strUrl;
        GoodWebViewActivity.actionStart(this, "拼团详情", url,  item_id,"");
    }
    /**
     * Grid of related products from the product box: the current product's tag is highlighted and
     * tapping another one switches this page to it through refreshData.
     */
    public class GoodBoxAdapter extends RecyclerView.Adapter<GoodBoxAdapter.GoodBoxViewHolder> {
        private List<DateBean> mList;

        public GoodBoxAdapter(List<DateBean> mList) {
            this.mList = mList;
        }

        @Override
        public GoodBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodBoxViewHolder(LayoutInflater.from(GoodDetailActivity1.this).inflate(R.layout.item_age, parent, false));

        }

        @Override
        public void onBindViewHolder(GoodBoxViewHolder holder, final int position) {
            holder.mTvContent1.setVisibility(View.VISIBLE);
            holder.mTvContent.setVisibility(View.GONE);
            holder.mTvContent1.setText("" + mList.get(position).content);
            if (item_id.equals(mList.get(position).goodid)){
                holder.mTvContent1.setTextColor(GoodDetailActivity1.this.getResources().getColor(R.color.cffffff));
                holder.mLlItem.setBackground(GoodDetailActivity1.this.getResources().getDrawable(R.drawable.bg_c1a8b12));
            }else {
                holder.mTvContent1.setTextColor(GoodDetailActivity1.this.getResources().getColor(R.color.c000000));
                holder.mLlItem.setBackground(GoodDetailActivity1.this.getResources().getDrawable(R.drawable.bg_cffffff_five));
            }
            holder.mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current product does nothing.
                    if (!item_id.equals(mList.get(position).goodid)){
                        item_id=mList.get(position).goodid;
                        refreshData();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class GoodBoxViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.tv_content1)
            TextView mTvContent1;
            @BindView(R.id.ll_item)
            AutoLinearLayout mLlItem;

            public GoodBoxViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
