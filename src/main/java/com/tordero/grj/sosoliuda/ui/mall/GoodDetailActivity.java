/*
 * Shows one product's detail page. initData reads a good_id from the launching Intent and fires
 * several independent requests: item detail, cart count, evaluations, coupons, booking list and a
 * traffic counter. Each response fills its own part of the page: banner, prices, stock-dependent
 * buttons, delivery text and an embedded web page. requestData stores the item and flags such as
 * has_sku and reservation_msg in fields, and the single click handler reads those fields to choose
 * between SkuActivity, SubmitOrderActivity or a direct cart add, so most buttons rely on that
 * request having succeeded. Items of type LEASE_POSTPAID swap in an alternate set of "shift"
 * views. Scroll position and three tab labels stay in sync through measured offsets and a touch
 * flag, and EventBus subscribers refresh the cart badge, address and item when other screens post
 * events.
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
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.tordero.grj.sosoliuda.model.bean.EvaluateBean;
import com.tordero.grj.sosoliuda.model.bean.GetExpressTemplateTextResponse;
import com.tordero.grj.sosoliuda.model.bean.GetItemBookListResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemCashCouponResponse;
import com.tordero.grj.sosoliuda.model.bean.GetItemEvaluateResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodFavoriteResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.ItemPropBean;
import com.tordero.grj.sosoliuda.model.bean.NewGiftRequestBean;
import com.tordero.grj.sosoliuda.model.bean.NumberResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.EvaluationRecordItem;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShopCouponsOfGoodDatailItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.gift.NewGiftActivity;
import com.tordero.grj.sosoliuda.ui.player.PlayerActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MScrollView;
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
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Registers itself as the MScrollView listener in initUI, so every scroll of the page reaches
 * onScrollChanged, which moves the tab highlight.
 */
public class GoodDetailActivity extends SosoBaseActivity implements MScrollView.ScrollViewListener {
    /**
     * Switched between progress, content, empty and error states by requestData; the error state's
     * retry click calls requestData again.
     */
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_desc)
    TextView tvGoodDesc;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    /**
     * Views whose ids start with "shift_" are the alternate versions shown for LEASE_POSTPAID
     * items; requestData makes them visible and hides their normal counterparts, or the reverse
     * for every other item type.
     */
    @BindView(R.id.shift_tv_good_price)
    TextView tvGoodPriceShift;
    @BindView(R.id.tv_good_deductionon)
    TextView tvGoodDeductionon;
    @BindView(R.id.tv_good_sales)
    TextView tvGoodSales;
    @BindView(R.id.shift_tv_good_sales)
    TextView tvGoodSalesShift;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_delivery)
    RelativeLayout rlDelivery;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_good_attr)
    TextView tvGoodAttr;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.shift_buy_rl)
    RelativeLayout shiftBuyRl;
    @BindView(R.id.shift_buy_content)
    TextView shiftBuyContent;
    @BindView(R.id.tv_good_parameter)
    TextView tvGoodParameter;
    @BindView(R.id.no_record_tv)
    TextView tvNoRecord;
    @BindView(R.id.tv_view_evaluation_records)
    TextView tvViewEvaluationRecords;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_join_shopcart)
    TextView tvJoinShopcart;
    @BindView(R.id.tv_off_shelf)
    TextView tv_off_shelf;
    @BindView(R.id.iv_good_like)
    ImageView ivGoodLike;
    @BindView(R.id.scroll_view)
    MScrollView scrollView;
    @BindView(R.id.tv_no_stock)
    TextView tv_no_stock;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.detail_line)
    ImageView detailLine;
    @BindView(R.id.pingjia_tv)
    TextView pingjiaTv;
    @BindView(R.id.pingjia_line)
    ImageView pingjiaLine;
    @BindView(R.id.good_tv)
    TextView goodTv;
    @BindView(R.id.good_line)
    ImageView goodLine;
    @BindView(R.id.tv_good_detail)
    TextView tvGoodDetail;
    @BindView(R.id.tv_evaluation_record)
    TextView tvEvaluationRecord;
    @BindView(R.id.rl_count_down)
    RelativeLayout rlCountDown;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.tv_reservation)
    TextView tv_reservation;
    @BindView(R.id.recycler_view_coupons)
    RecyclerView recyclerViewCoupons;
    @BindView(R.id.line_coupon)
    View lineCoupon;
    @BindView(R.id.line_address)
    View lineAddress;
    @BindView(R.id.line_good_parameter)
    View lineGoodParameter;
    // 车联网页面需要添加的参数
    @BindView(R.id.good_price_ll)
    LinearLayout goodPricell;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_contact_seller)
    ImageView ivContactSeller;
    @BindView(R.id.tv_contact_customer_service)
    TextView tvContactCustomerService;
    @BindView(R.id.shift_iv_good_like)
    ImageView ivGoodLikeShift;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.dialog_iv)
    ImageView dialogIv;
    @BindView(R.id.tv_yajin)
    TextView tv_yajin;
    @BindView(R.id.shift_chat_ll)
    LinearLayout shiftChatll;
    @BindView(R.id.shift_good_price_ll)
    LinearLayout shiftgoodPricell;

    @BindView(R.id.layout_contact_seller)
    LinearLayout layoutContactSeller;
    @BindView(R.id.shift_status_ll)
    LinearLayout shiftStatusll;
    @BindView(R.id.shift_address_ll)
    LinearLayout shiftAddreaall;
    @BindView(R.id.shift_address_tv)
    TextView shiftAddressTv;
    @BindView(R.id.shift_tv_off_shelf)
    TextView shift_tv_off_shelf;
    @BindView(R.id.shift_tv_join_shopcart)
    TextView shiftJoinShopcart;
    @BindView(R.id.shift_zulin)
    TextView shiftZulin;
    @BindView(R.id.webview_good_detail)
    WebView webviewGoodDetail;
    @BindView(R.id.tv_shopcart_num)
    TextView tv_shopcart_num;
    @BindView(R.id.tv_gift_make)
    TextView tvGiftMake;
    @BindView(R.id.std_recommend_shop)
    TextView mStdRecommendShop;
    @BindView(R.id.std_icon_tel)
    ImageView mStdIconTel;
    @BindView(R.id.std_show_list)
    RelativeLayout mStdShowList;
    @BindView(R.id.std_show_List_txt)
    TextView mStdShowListTxt;


    /**
     * Taken from the "good_id" Intent extra and used as the key for every request on this page,
     * including reloads triggered by the update_good event.
     */
    private String item_id;
    /**
     * Image URLs for the banner, rebuilt on each successful requestData; LocalImageHolderView
     * passes this list to the full-screen viewer and makeGift uses its first entry.
     */
    private List<String> goodLists = new ArrayList<>();
    /**
     * Chooses between setGoodLike and setGoodUnLike on a tap; it is set from
     * user_association.collected_time on load and updated only after the server confirms a change.
     */
    private boolean isFavorite = false;
    /**
     * True once the booking list holds an id other than "0" for this item, or once addBookItem
     * succeeds; while true, a tap on the reminder button only shows a toast.
     */
    private boolean is_reservation = false;
    private List<EvaluateBean> trade_evaluate = new ArrayList<>();
    /**
     * Filled from the address picker result (request code 1); only address_detail is displayed,
     * and the region ids are kept without further use here.
     */
    private String address_detail, provinceId, cityId, areaId, townId;
    /**
     * Taken from the "type" Intent extra; the value "Advertising" makes finishView open
     * LoginActivity when SignoutUtils reports a size of at most one.
     */
    private String type;
    /**
     * item_id of the first accessory part of a leasing item; shift_buy_rl opens it in
     * GoodDetailActivity1 and does nothing while it is empty.
     */
    private String aboutGoodId;
    /**
     * Set on any ACTION_MOVE touch and cleared by tab taps, so a smooth scroll started by a tab
     * tap does not re-pick the tab in onScrollChanged until the user drags again.
     */
    private boolean isMoving = false;
    private int isSelected = 0;//当前选中的标签位置
    /**
     * Zero means "not measured yet": getChangeHeight fills each offset only while it is still 0,
     * so later layout changes do not update it.
     */
    private int detail_y = 0;//商品详情相对Y的位置
    private int pingjia_y = 0;//评价记录相对Y的位置
    /**
     * Null until the first successful requestData. Several click branches read its fields without
     * a null check, so those buttons expect the item to be loaded.
     */
    private GoodInfo item;
    /**
     * Copied from item.has_sku. "0" means the item has no SKU choice and goes straight to an order
     * or a cart add with an empty sku. Any other non-empty value routes through SkuActivity. When
     * it is empty, the buy buttons do nothing.
     */
    private String has_sku;
    private String reservation_msg;
    /**
     * Base URL of the item's HTML description, built in initData; requestData appends item.id
     * before loading it into the WebView.
     */
    private String webviewLoadURL;
    String mobile;
    private long off_shelf_time;
    /**
     * The shop's default customer-service account, filled by getshop only when it has a user_id.
     * Chat needs it, and its user_id is compared with the cached "user_id" to block chatting with,
     * or leasing from, oneself.
     */
    private ShopResponse.DefaultCustomerServices detailBean;

    /**
     * Millisecond times parsed by DateUtil; the countdown length is end_time minus
     * server_now_time, so it follows the server clock rather than the device clock.
     */
    long end_time, server_now_time;
    String freight_template_id;
    private ItemPropBean itemPropBean;
    /**
     * Shop phone text from getshop. It may hold several numbers separated by whitespace, which
     * createStdPhonesDialog splits; stdPhone holds the entry the user picked, and callPhone dials
     * that one.
     */
    private String mShopPhone;
    private String mGoodName;
    private String stdPhone;
    /**
     * item.market_price, forwarded as "sell_price" when a no-SKU item goes straight to
     * SubmitOrderActivity.
     */
    private String mSellPrice;

    @Override
    protected void initUI() {
        // The bound views are used right after this call, so the layout must be set before
        // anything else in initUI.
        setContentView(R.layout.activity_good_detail);
        tv_no_stock.setAlpha((float) 0.45);
        // Keeps the WebView from taking focus; a focused child would make the ScrollView jump down
        // to it when the page loads.
        webviewGoodDetail.setFocusable(false);
        scrollView.setScrollViewListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(GoodDetailActivity.this));
        recyclerViewCoupons.setHasFixedSize(true);
        recyclerViewCoupons.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(GoodDetailActivity.this,false, false));

        // Sets the banner height to the display width, so a full-width banner is square.
        convenientBanner.getLayoutParams().height = UiUtil.getDisplayWidth(this);

        webViewSetting();

        // At this point tvAddress only holds the layout's text; requestData re-checks the row
        // after restoring the cached address.
        if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            rlDelivery.setVisibility(View.GONE);
        } else {
            rlDelivery.setVisibility(View.VISIBLE);
        }
        tvShopName.setVisibility(View.GONE);
        // Posting defers the scroll until after the current layout pass, when the content height
        // is known, so the page opens at the top.
        new Handler().post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * One handler serves every bound click id. It returns early when ToastUtils.isFastClick()
     * reports a quick repeat, which drops double taps before any navigation or request.
     */
    @OnClick({R.id.back_iv, R.id.detail_tv, R.id.good_tv
            , R.id.shift_good_like_ll, R.id.good_like_ll, R.id.tv_contact_customer_service, R.id.iv_contact_seller
            , R.id.rl_address, R.id.dialog_iv, R.id.tv_good_parameter, R.id.pingjia_tv, R.id.rl_coupon
            , R.id.shift_buy_rl, R.id.tv_view_evaluation_records, R.id.fl_shopcart, R.id.tv_buy_now, R.id.shift_zulin
            , R.id.tv_join_shopcart, R.id.shift_tv_join_shopcart, R.id.tv_good_attr, R.id.tv_gift_make
            , R.id.shift_chat_ll, R.id.std_show_list, R.id.std_icon_tel, R.id.tv_reservation})

    public void onclick(View view) {
        if (ToastUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.back_iv:
                closeThis();
                break;
            case R.id.dialog_iv:
                // The more-menu needs the loaded item. The type is compared case-insensitively:
                // LEASE_POSTPAID passes 1 to showGoodDialog and any other type passes 0.
                if (item == null || item.type == null) {
                    ToastUtils.toastSingle("请等待商品加载完成...");
                    return;
                }
                boolean mType = false;
                if (item.type != null && "LEASE_POSTPAID".equals(item.type.toUpperCase())) {
                    mType = true;
                }
                UserDialog userDialog = new UserDialog(this);
                userDialog.showGoodDialog(mType ? 1 : 0);
                break;
            case R.id.good_tv:
                // Each tab tap clears isMoving, measures the section offsets if needed, highlights
                // the tab and then scrolls; the goods tab simply scrolls to the top.
                isMoving = false;
                changeSelect(0);
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.detail_tv:
                isMoving = false;
                getChangeHeight();
                changeSelect(1);
                scrollView.smoothScrollTo(0, detail_y);
                break;
            case R.id.pingjia_tv:
                isMoving = false;
                getChangeHeight();
                changeSelect(2);
                scrollView.smoothScrollTo(0, pingjia_y);
                break;
            case R.id.shift_good_like_ll:
            case R.id.good_like_ll:
                if (isFavorite) {
                    setGoodUnLike();
                } else {
                    setGoodLike();
                }
                break;
            case R.id.tv_contact_customer_service:
            case R.id.iv_contact_seller:
            case R.id.shift_chat_ll:
                if (isLogin()) {
                    // Chat needs a login and the shop's customer-service account. The item is
                    // stored on SosoliudaApp before RongIMManager starts the private chat. When
                    // detailBean has not arrived, a toast is shown and getshop is retried, so a
                    // later tap can succeed.
                    if (detailBean != null) {
                        if (detailBean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                            ToastUtils.toastSingle("不能跟自己聊天");
                        } else {
                            SosoliudaApp.goodInfo = item;
                            RongIMManager.getInstance().startPrivateChat(this, detailBean.user_id, detailBean.realname, detailBean.avatar);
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
            case R.id.std_icon_tel:
                // Opens managed dialog id 1, which onCreateDialog builds. The Activity reuses a
                // dialog it has created, so the phone list is fixed at the first build; a null
                // result (no phone yet) is not kept.
                showDialog(1);
                break;
            case R.id.std_show_list:
                Bundle bd = new Bundle();
                // The button is visible only when setShitidianView found partner shops. The
                // partner list is cast to ArrayList because Bundle needs that type.
                bd.putStringArrayList("shopids", (ArrayList<String>) (item.partners.partner));
                JumperUtils.JumpTo(GoodDetailActivity.this, PhysicalStoreListActivity.class, bd);
                break;
            case R.id.rl_coupon:
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", item_id);
                    JumperUtils.JumpTo(this, ShopCouponsActivity.class, bundle);
                } else {
                    toLogin();
                }
                // The slide animation is applied after either navigation, including the redirect
                // to login.
                this.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);

                break;
            case R.id.rl_address:
                if (isLogin()) {
                    // Request code 1 is the one onActivityResult checks for the picked delivery
                    // address.
                    JumperUtils.JumpToForResult(this, SelectAddressOfGoodDetailActivity.class, 1);
                } else {
                    toLogin();
                }
                this.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                break;
            case R.id.tv_good_parameter:
                Bundle propBundle = new Bundle();
                // itemPropBean is null until the item loads, but the parameter row is shown only
                // when requestData found properties.
                propBundle.putSerializable("prop_info", itemPropBean);
                JumperUtils.JumpTo(this, ParameterActivity.class, propBundle);
                this.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);

                break;
            case R.id.tv_good_attr:
                // Only SKU items open SkuActivity from this row, with classType 7. The buy path
                // passes 1 and the cart path passes 0. For items whose has_sku is "0" the row is
                // hidden.
                if (!TextUtils.isEmpty(has_sku) && !TextUtils.equals(has_sku, "0")) {
                    tvGoodAttr.setVisibility(View.VISIBLE);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", item_id);
                    bundle.putString("deduction", item.integral_limit);
                    bundle.putString("integral_quantity", item.integral_quantity);
                    bundle.putString("is_support_reservation", String.valueOf(item.is_support_reservation));
                    bundle.putString("reservation_msg", reservation_msg);
                    bundle.putInt("classType", 7);
                    JumperUtils.JumpTo(GoodDetailActivity.this, SkuActivity.class, bundle);
                    this.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                } else if (!TextUtils.isEmpty(has_sku) && TextUtils.equals(has_sku, "0")) {
                    tvGoodAttr.setVisibility(View.GONE);
                }
                break;
            case R.id.shift_buy_rl://购买配件跳转
                if (!TextUtils.isEmpty(aboutGoodId)) {
                    Bundle goodBundle = new Bundle();
                    goodBundle.putString("good_id", aboutGoodId);
                    JumperUtils.JumpTo(GoodDetailActivity.this, GoodDetailActivity1.class, goodBundle);
                }
                break;
            case R.id.tv_view_evaluation_records:
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", item_id);
                    // When the item has no average score, "0" is sent so the records screen always
                    // receives a value.
                    bundle.putString("item_score", item.item_score != null && !TextUtils.isEmpty(item.item_score.avg_score) ? item.item_score.avg_score : "0");
                    bundle.putString("item_title", item.item_title);
                    bundle.putString("price_range", item.price_range);
                    bundle.putString("picture", item.picture);
                    JumperUtils.JumpTo(GoodDetailActivity.this, EvaluationRecordsActivity.class, bundle);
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
            case R.id.tv_buy_now://立即购买
            case R.id.shift_zulin://立即租赁
                // The self-lease check runs only after getshop has filled detailBean; it compares
                // the shop's service account with the cached user id.
                if (item != null && !TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")) {
                    if (detailBean != null) {
                        if (detailBean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                            ToastUtils.toastSingle("不能租赁自己商品");
                            return;
                        }
                    }
                }
                // SKU items open SkuActivity with classType 1. No-SKU items skip the selector and
                // go straight to SubmitOrderActivity with a quantity of one. An empty has_sku
                // matches neither branch.
                if (!TextUtils.isEmpty(has_sku) && !TextUtils.equals(has_sku, "0")) {
                    if (isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", item_id);
                        bundle.putString("deduction", item.integral_limit);
                        bundle.putString("integral_quantity", item.integral_quantity);
                        //type = 1代表立即购买
                        bundle.putInt("classType", 1);
                        bundle.putString("is_support_reservation", String.valueOf(item.is_support_reservation));
                        bundle.putString("reservation_msg", reservation_msg);
                        JumperUtils.JumpTo(this, SkuActivity.class, bundle);
                    } else {
                        toLogin();
                    }
                    this.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                } else if (TextUtils.equals(has_sku, "0")) {
                    if (isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", item.id);
                        bundle.putString("shopId", item.shop_id);
                        bundle.putString("goodImg", item.picture);
                        bundle.putString("goodName", item.item_title);
                        bundle.putString("goodSKu", "");
                        bundle.putString("goodCount", "1");
                        // Multiplying by one only normalises the price through float, e.g. "10"
                        // becomes "10.0" and "12.5" stays "12.5".
                        bundle.putString("totalPrice", String.valueOf(Float.parseFloat(item.price) * 1));
                        bundle.putString("goodPrice", item.price);
                        bundle.putString("skuid", "");
                        bundle.putString("deduction", item.integral_limit);
                        bundle.putString("limit", item.integral_limit);
                        bundle.putString("integral_quantity", item.integral_quantity);
                        bundle.putString("integral_currency", item.integral_currency);
                        // stock must be an integer string at this point; requestData clamps
                        // negative values to "0" before this can run.
                        bundle.putInt("stock", Integer.parseInt(item.stock));
                        bundle.putString("type", item.type);
                        bundle.putString("sell_price", mSellPrice);
                        JumperUtils.JumpTo(GoodDetailActivity.this, SubmitOrderActivity.class, bundle);
                    } else {
                        toLogin();
                    }
                }
                break;
            case R.id.tv_join_shopcart:
            case R.id.shift_tv_join_shopcart:
                if (isLogin()) {
                    // Needs a loaded item with a shop. SKU items open SkuActivity with classType
                    // 0, and a Bundle posted under the itemDate tag is handled by
                    // addShopcartWithSKU. Other items are added with a quantity of "1" and an
                    // empty sku.
                    if (item != null && !TextUtils.isEmpty(item.shop_id)) {
                        if (!TextUtils.isEmpty(has_sku) && !TextUtils.equals(has_sku, "0")) {
                            //type = 0代表添加到购物车
                            Bundle bundle = new Bundle();
                            bundle.putString("item_id", item_id);
                            bundle.putString("deduction", item.integral_limit);
                            bundle.putString("integral_quantity", item.integral_quantity);
                            bundle.putInt("classType", 0);
                            bundle.putString("is_support_reservation", String.valueOf(item.is_support_reservation));
                            bundle.putString("reservation_msg", reservation_msg);
                            JumperUtils.JumpTo(this, SkuActivity.class, bundle);
                            this.overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                        } else {
                            addShoppingCard(item.id, "1", "");
                        }
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_gift_make:
                makeGift();
                break;
            case R.id.tv_reservation:
                // A reminder needs the user's mobile number, so getUserInfo fetches it first and
                // then calls addBookItem.
                if (is_reservation) {
                    ToastUtils.toastShort("亲，您已经设置过开售提醒了哟");
                } else {
                    getUserInfo();
                }
            default:
                break;
        }
    }

    /**
     * On API 23 and above, CALL_PHONE is checked at runtime. If the rationale flag is set (the
     * permission was refused before), only a toast is shown; otherwise the permission is requested
     * with code 203, which onRequestPermissionsResult handles. Below API 23 the permission comes
     * from the manifest, so the call proceeds directly.
     */
    private void dialShopTel() {
        if (mShopPhone != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                        ToastUtils.toastShort("您已禁止电话权限，需要重新开启");
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 203);
                    }
                }
            } else {
                callPhone();
            }
        } else {
            //仅当即没有联系方式，却有shopid  才尝试去获取电话
            ToastUtils.toastShort("暂无联系电话");
            if (item != null && EmptyUtils.isNotEmpty(item.shop_id)) {
                getshop();
            }
        }
    }

    private void callPhone() {
        // Dials only when ReadSimStatusUtils reports a usable SIM and a shop phone exists.
        // ACTION_CALL places the call without a confirmation screen, which is why CALL_PHONE is
        // needed.
        if (ReadSimStatusUtils.readSIMCard(this) && !TextUtils.isEmpty(mShopPhone)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + stdPhone));
            startActivity(intent);
        } else {
            ToastUtils.toastShort("请先确保手机可以拨打电话");
        }
    }

    /**
     * Receives the quantity ("goodCount") and SKU id ("skuid") posted under the itemDate tag and
     * adds them to the cart; it is ignored while no item is loaded.
     */
    @Subscriber(tag = "itemDate")
    public void addShopcartWithSKU(Bundle bundle) {
        if (item != null) {
            addShoppingCard(item.id, bundle.getString("goodCount"), bundle.getString("skuid"));
        }
    }

    /**
     * Called after the item loads and again when chat or dialing finds shop data missing.
     * detailBean is replaced only when the service account has a user_id, while the phone is
     * copied whenever a shop object is present, even when its value is null.
     */
    private void getshop() {
        subscribe(StringRequest.getInstance().getShopInfo(item.shop_id, ""), new HttpSubscriber<ShopResponse>() {
            @Override
            public void onNext(ShopResponse shopResponse) {
                if (shopResponse.get_shop_response != null
                        && shopResponse.get_shop_response.shop != null && shopResponse.get_shop_response.shop.default_customer_services != null && EmptyUtils.isNotEmpty(shopResponse.get_shop_response.shop.default_customer_services.user_id)) {
                    detailBean = shopResponse.get_shop_response.shop.default_customer_services;
                }
                if (shopResponse.get_shop_response != null && shopResponse.get_shop_response.shop != null) {
                    mShopPhone = shopResponse.get_shop_response.shop.phone;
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
        // The WebView is destroyed and the field nulled, so the onPause and onResume null checks
        // skip it during teardown.
        if (webviewGoodDetail != null) {
            webviewGoodDetail.destroy();
            webviewGoodDetail = null;
        }
        // Clears the cached SKU selection keys so the next detail page does not start with this
        // item's choices. selectedPrice is cleared here but not in closeThis.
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

        // The five loads below run independently, and each one updates only its own views, so
        // their order of completion does not matter.
        webviewLoadURL = "https://" + SosoHttp.MALL_HOST + "/html/goodsabout?id=";
        if (getIntent() != null && getIntent().getExtras() != null) {
            item_id = getIntent().getStringExtra("good_id");
            type = getIntent().getExtras().getString("type");
        }
        if (TextUtils.isEmpty(item_id)){
            finishView();
        }
        requestData(item_id);
        updateGoodsTraffic();
        getEvaluationRecords(item_id);
        getCouponsOfGoodDetail(item_id);
        getShoppingCartNumber();
        getItemBookList();
    }

    /**
     * The argument "0" is passed through to getShopNumber. A quantity above 9 shows "9+", e.g. 12
     * gives "9+" and 3 gives "3". Zero, a missing response or an error hides the badge.
     */
    public void getShoppingCartNumber() {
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

    /**
     * Posted with true by addShoppingCard after a successful add, so the badge re-counts from the
     * server.
     */
    @Subscriber(tag = "refresh_shoppingcart_num")
    public void refreshShopping(boolean b) {
        getShoppingCartNumber();
    }

    public void webViewSetting() {
        webviewGoodDetail.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale and uses the network
        // only when nothing is cached. Wide viewport with overview mode fits the description page
        // to the screen width.
        webviewGoodDetail.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webviewGoodDetail.getSettings().setJavaScriptEnabled(true);
        webviewGoodDetail.getSettings().setUseWideViewPort(true);
        webviewGoodDetail.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webviewGoodDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webviewGoodDetail != null) {
            // Pauses and resumes the WebView with the activity; the null check covers the time
            // after onDestroy has released it.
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
     * 获取主商品已配置预约活动列表
     */
    public void getItemBookList() {
        // Scans the booking list for entries whose item_id matches this item. An entry with an id
        // other than "0" means a reminder is already set. requestData also reads is_reservation
        // when it builds the sold-out button, so whichever response arrives last, the button ends
        // up with the matching label.
        if (item_id != null) {
            subscribe(StringRequest.getInstance().getItemBookList(item_id), new HttpSubscriber<GetItemBookListResponseBean>() {
                @Override
                public void onNext(GetItemBookListResponseBean response) {
                    if (response.get_item_book_list_response != null &&
                            response.get_item_book_list_response.item_books != null &&
                            response.get_item_book_list_response.item_books.item_book != null &&
                            response.get_item_book_list_response.item_books.item_book.size() > 0) {

                        for (int i = 0; i < response.get_item_book_list_response.item_books.item_book.size(); i++) {
                            GetItemBookListResponseBean.ItemBooksBean.ItemBookBean
                                    itemBook = response.get_item_book_list_response.item_books.item_book.get(i);
                            if (!TextUtils.isEmpty(itemBook.item_id) && TextUtils.equals(itemBook.item_id, item_id)) {
                                if (!TextUtils.isEmpty(itemBook.id) && !TextUtils.equals(itemBook.id, "0")) {
                                    is_reservation = true;
                                    tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                                    tv_reservation.setText("已设置开售提醒");
                                } else {
                                    is_reservation = false;
                                    tv_reservation.setText("设置开售提醒");
                                    tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));

                                }
                            }
                        }
                    } else {
                        is_reservation = false;
                        tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    private void getUserInfo() {
        // The cached user id is parsed as an int, and "0" is used when it is absent. The reminder
        // targets SKU "0" for no-SKU items and the first SKU's id otherwise, which needs item_skus
        // to hold at least one entry.
        subscribe(ObjectRequest.getInstance().getUserInfo(
                Integer.parseInt(TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_id")) ? "0" : SosoliudaApp.getACache().getAsString("user_id"))),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse response) {
                        mobile = response.get_user_response.user.mobile;
                        if (!TextUtils.isEmpty(has_sku) && TextUtils.equals(has_sku, "0")) {
                            addBookItem("0");
                        } else {
                            addBookItem(TextUtils.isEmpty(item.item_skus.item_sku.get(0).id) ? "0" : item.item_skus.item_sku.get(0).id);
                        }
                    }
                });
    }

    /**
     * 预约配置功能
     */
    public void addBookItem(String skuid) {
        // Without a bound mobile number, the user is sent to BindingPhoneActivity with a
        // "reservation" marker instead of sending the request. A number_result above zero counts
        // as success and shows reservation_msg or a default toast. Zero, a negative value or a
        // missing result resets the button to its unset state.
        if (item_id != null) {
            //没有绑定手机号
            if (TextUtils.isEmpty(mobile)) {
                Bundle bundle = new Bundle();
                bundle.putString("reservation", "reservation");
                JumperUtils.JumpTo(this, BindingPhoneActivity.class, bundle);
            } else {
                subscribe(StringRequest.getInstance().addBookItem(item_id, skuid, "1", mobile, ""), new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse response) {
                        if (response.number_result_response != null &&
                                response.number_result_response.number_result != null) {
                            if (Integer.parseInt(response.number_result_response.number_result) > 0) {
                                if (!TextUtils.isEmpty(reservation_msg)) {
                                    ToastUtils.toastShort(reservation_msg);
                                } else {
                                    ToastUtils.toastShort("你已预定，请耐心请等待");
                                }
                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                                tv_reservation.setText("已设置开售提醒");
                                is_reservation = true;
                            } else {
                                ToastUtils.toastShort("设置失败");
                                tv_reservation.setText("设置开售提醒");
                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));
                                is_reservation = false;
                            }
                        } else {
                            ToastUtils.toastShort("设置失败");
                            tv_reservation.setText("设置开售提醒");
                            tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));
                            is_reservation = false;
                        }
                    }
                });
            }
        }
    }

    public void addcancelBookItem() {

    }

    public void requestData(String item_id) {
        // The progress view shows until the detail arrives. A response without an item shows the
        // empty state, and an error shows a retry that calls this method again.
        loadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getGoodDetail(item_id, "", "", "true"), new HttpSubscriber<GoodDetailResponse>() {
            @Override
            public void onNext(GoodDetailResponse response) {
                if (response.get_item_response != null
                        && response.get_item_response.item != null) {
                    loadingFv.setContainerShown(true, 0);

                    // The server's current time is kept so the promotion countdown below does not
                    // depend on the device clock.
                    if (response.get_item_response.server_now_time != null) {
                        server_now_time = DateUtil.getStringToDate(response.get_item_response.server_now_time);
                    }
                    // Both favourite icons, normal and shift, are set together so either layout
                    // shows the same state.
                    if (response.get_item_response.user_association != null && !TextUtils.isEmpty(response.get_item_response.user_association.collected_time)) { // 收藏
                        isFavorite = true;
                        ivGoodLike.setImageResource(R.drawable.good_like);
                        ivGoodLikeShift.setImageResource(R.drawable.good_like);
                    } else {
                        isFavorite = false;
                        ivGoodLike.setImageResource(R.drawable.good_unlike);
                        ivGoodLikeShift.setImageResource(R.drawable.good_unlike);
                    }
                    item = response.get_item_response.item;
                    mSellPrice = item.market_price;
                    //车联网商品
                    if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")) {
                        // Leasing items hide the contact-seller block; chat for them stays
                        // reachable through shift_chat_ll.
                        layoutContactSeller.setVisibility(View.GONE);

                        // Deposit type "1" shows deposit_amount when it is positive, then falls
                        // back to market_price, then to the first SKU's market_price, and hides
                        // the label when none is available. Type "0" shows deposit_amount as
                        // given. Any other type leaves the label as it was.
                        if (item.item_deposit != null) {
                            if (item.item_deposit != null && "1".equals(item.item_deposit.type)) {
                                // deposit_amount is read as a decimal, e.g. "50.5".
                                if (Double.valueOf(item.item_deposit.deposit_amount) > 0) {

                                    tv_yajin.setVisibility(View.VISIBLE);
                                    tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                                } else if (item.market_price != null) {
                                    tv_yajin.setVisibility(View.VISIBLE);
                                    tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.market_price) + "元押金");
                                } else if (item.item_skus != null && item.item_skus.item_sku.size() > 0) {
                                    tv_yajin.setVisibility(View.VISIBLE);
                                    tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_skus.item_sku.get(0).market_price) + "元押金");
                                } else {
                                    tv_yajin.setVisibility(View.GONE);
                                }
                            }
                            if (item.item_deposit != null && "0".equals(item.item_deposit.type)) {
                                tv_yajin.setVisibility(View.VISIBLE);
                                tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                            }
                        } else {
                            tv_yajin.setVisibility(View.GONE);
                        }


                        //截取位置信息
                        try {
                            // Any exception in this block, such as bad coordinate JSON or an empty
                            // item_part list, lands in the catch and hides the accessory row. The
                            // literal "null" string counts as no coordinate.
                            shiftgoodPricell.setVisibility(View.VISIBLE);
                            goodPricell.setVisibility(View.GONE);
                            shiftStatusll.setVisibility(View.VISIBLE);
                            llStatus.setVisibility(View.GONE);
                            shiftAddreaall.setVisibility(View.VISIBLE);
                            rlAddress.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(item.coordinate) && !TextUtils.equals(item.coordinate, "null")) {
                                JSONObject jsonObject = new JSONObject(item.coordinate);
                                String location = jsonObject.getString("location");
                                shiftAddressTv.setText(TextUtils.isEmpty(location) ? "暂无" : location);
                            }
                            if (item.item_parts != null && item.item_parts.item_part.get(0) != null) {
                                if (!TextUtils.isEmpty(item.item_parts.item_part.get(0).item_id)) {
                                    shiftBuyRl.setVisibility(View.VISIBLE);
                                    aboutGoodId = item.item_parts.item_part.get(0).item_id;
                                    if (!TextUtils.isEmpty(item.item_parts.item_part.get(0).price)) {
                                        String sell_price = item.item_parts.item_part.get(0).price;
                                        // The accessory price is formatted with pattern "0.00".
                                        // Then one character is enlarged 1.5 times at each index
                                        // that StringUtils.getNumPoint returns for the final text.
                                        shiftBuyContent.setText("购买 ¥" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(sell_price)), "0.00") + " 直接购买");
                                        String str = shiftBuyContent.getText().toString().trim();
                                        SpannableStringBuilder style = new SpannableStringBuilder(str);
                                        for (Integer integer : StringUtils.getNumPoint(str)) {
                                            style.setSpan(new RelativeSizeSpan(1.5f), integer, integer + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        shiftBuyContent.setText(style);
                                    }
                                } else {
                                    shiftBuyRl.setVisibility(View.GONE);
                                }
                            } else {
                                shiftBuyRl.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            shiftBuyRl.setVisibility(View.GONE);
                        }
                    } else {
                        // Every type other than LEASE_POSTPAID uses the normal price, status and
                        // address views and never shows the accessory row.
                        shiftgoodPricell.setVisibility(View.GONE);
                        goodPricell.setVisibility(View.VISIBLE);
                        shiftBuyRl.setVisibility(View.GONE);
                        shiftStatusll.setVisibility(View.GONE);
                        llStatus.setVisibility(View.VISIBLE);
                        shiftAddreaall.setVisibility(View.GONE);
                        rlAddress.setVisibility(View.VISIBLE);
                    }

                    // 商品参数
                    itemPropBean = item.item_props;
                    // The parameter row and its divider appear only when at least one property
                    // exists, which also keeps ParameterActivity from opening empty.
                    if (itemPropBean != null && itemPropBean.item_prop != null && itemPropBean.item_prop.size() > 0) {
                        lineGoodParameter.setVisibility(View.VISIBLE);
                        tvGoodParameter.setVisibility(View.VISIBLE);
                    } else {
                        lineGoodParameter.setVisibility(View.GONE);
                        tvGoodParameter.setVisibility(View.GONE);
                    }


                    // 运费相关
                    freight_template_id = item.freight_template_id;
                    // Restores the address cached by refreshAddress or onActivityResult, so the
                    // delivery estimate is requested on every detail page once an address has been
                    // chosen.
                    if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("address_of_good_detail"))) {
                        tvAddress.setText(SosoliudaApp.getACache().getAsString("address_of_good_detail"));
                    }
                    if (!TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                        rlDelivery.setVisibility(View.VISIBLE);
                        getDeliveryTemplate();
                    } else {
                        rlDelivery.setVisibility(View.GONE);
                    }

                    if (item != null && !TextUtils.isEmpty(item.shop_id)) {
                        getshop();
                    }
                    setShitidianView();
                    //倒计时
                    llCountDown.removeAllViews();
                    // The loop takes the first promotion whose end_time is after server time and
                    // shows a timer for the remaining milliseconds, then stops. For example, an
                    // end of 10:00:00 against a server time of 09:00:00 gives 3,600,000 ms. Ended
                    // promotions hide the row only until an active one is found.
                    if (item.promotions_in_item != null&&item.promotions_in_item.promotion_in_item!=null) {
                        for (GoodInfo.PromotionsInItemBean.PromotionInItemBean promotionInItemBean : item.promotions_in_item.promotion_in_item) {

                            if (promotionInItemBean.end_time != null) {
                                end_time = DateUtil.getStringToDate(promotionInItemBean.end_time);
                                if (end_time - server_now_time > 0) {
                                    rlCountDown.setVisibility(View.VISIBLE);
                                    TextView tv = TimerUtils.getTimer(3, GoodDetailActivity.this, end_time - server_now_time, "dd:HH:mm:ss", 0).getmDateTv();
                                    llCountDown.removeAllViews();
                                    llCountDown.addView(tv);
                                    setmLayoutParams(tv);
                                    break;
                                } else {
                                    rlCountDown.setVisibility(View.GONE);
                                }
                            } else {
                                rlCountDown.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        rlCountDown.setVisibility(View.GONE);
                    }

                    // pictures is a comma-separated list, e.g. "a.jpg,b.jpg" gives two banner
                    // pages. Without it, the single picture is used, and failing that a fixed
                    // default image, so the list never ends up empty here.
                    goodLists.clear();
                    if (item.pictures != null) {
                        String[] split = item.pictures.split(",");
                        for (String s1 : split) {
                            goodLists.add(s1);
                        }
                    } else if (item.picture != null) {
                        goodLists.add(item.picture);
                    } else {
                        goodLists.add("https://cdn.example/s/52855/g/12248-63389-577x516.png");
                    }
                    setItemImgs(goodLists);

                    has_sku = item.has_sku;
                    reservation_msg = item.reservation_msg;
                    // The button state needs off_shelf_time; when it is null the buttons keep
                    // their layout defaults. The item counts as on sale while the current time is
                    // not past off_shelf_time (parsed in the device time zone), is_delete is not
                    // "true" and item_state is not "2". A parse failure jumps to the catch and
                    // skips the rest of this block.
                    if (!TextUtils.isEmpty(has_sku) && TextUtils.equals(has_sku, "0")) {
                        tvGoodAttr.setVisibility(View.GONE);
                        try {
                            if (item.off_shelf_time != null) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = sdf.parse(item.off_shelf_time);
                                off_shelf_time = date.getTime();
                                long currentTime = System.currentTimeMillis();
                                if (currentTime - off_shelf_time <= 0 && !TextUtils.equals(item.is_delete, "true") && !TextUtils.equals(item.item_state, "2")) {
                                    // A negative stock is rewritten to "0", so the sold-out check
                                    // that follows also runs and leaves the same UI in place.
                                    if (Integer.parseInt(item.stock) < 0) {
                                        item.stock = "0";
                                        if (item.is_support_reservation) {
                                            tvBuyNow.setVisibility(View.GONE);
                                            tvJoinShopcart.setVisibility(View.GONE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.GONE);
                                            tv_reservation.setVisibility(View.VISIBLE);
                                            if (is_reservation) {
                                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                                                tv_reservation.setText("已设置开售提醒");
                                            } else {
                                                tv_reservation.setText("设置开售提醒");
                                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));

                                            }
                                        } else {
                                            tvBuyNow.setVisibility(View.VISIBLE);
                                            tvJoinShopcart.setVisibility(View.VISIBLE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.VISIBLE);
                                            tv_reservation.setVisibility(View.GONE);
                                            // The bound click listeners on these views are
                                            // replaced with empty ones, so taps on them do nothing
                                            // for the rest of this activity's life; later
                                            // setClickable calls do not bring the old handlers
                                            // back.
                                            tv_no_stock.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });

                                            tvBuyNow.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                            tvJoinShopcart.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                            tvBuyNow.setTextColor(getResources().getColor(R.color.cfe9162));
                                            tvJoinShopcart.setTextColor(getResources().getColor(R.color.cfec588));
                                        }
                                    }
                                    // For sold-out items, items that support reservation show only
                                    // the reminder button with its current state, and other items
                                    // show the greyed buy and cart buttons under the no-stock
                                    // overlay.
                                    if (!TextUtils.isEmpty(item.stock) && TextUtils.equals(item.stock, "0")) {
                                        if (item.is_support_reservation) {
                                            tvBuyNow.setVisibility(View.GONE);
                                            tvJoinShopcart.setVisibility(View.GONE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.GONE);
                                            tv_reservation.setVisibility(View.VISIBLE);
                                            if (is_reservation) {
                                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                                                tv_reservation.setText("已设置开售提醒");
                                            } else {
                                                tv_reservation.setText("设置开售提醒");
                                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));
                                            }
                                        } else {
                                            tvBuyNow.setVisibility(View.VISIBLE);
                                            tvJoinShopcart.setVisibility(View.VISIBLE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.VISIBLE);
                                            tv_reservation.setVisibility(View.GONE);
                                            tv_no_stock.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });

                                            tvBuyNow.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                            tvJoinShopcart.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                            tvBuyNow.setTextColor(getResources().getColor(R.color.cfe9162));
                                            tvJoinShopcart.setTextColor(getResources().getColor(R.color.cfec588));
                                        }
                                    } else if (!TextUtils.isEmpty(item.stock) && !TextUtils.equals(item.stock, "0")) {
                                        tvBuyNow.setVisibility(View.VISIBLE);
                                        tvJoinShopcart.setVisibility(View.VISIBLE);
                                        tv_off_shelf.setVisibility(View.GONE);
                                        tv_no_stock.setVisibility(View.GONE);
                                        tv_reservation.setVisibility(View.GONE);
                                        tvBuyNow.setClickable(true);
                                        tvJoinShopcart.setClickable(true);
                                        tvBuyNow.setTextColor(getResources().getColor(R.color.color_4d));
                                    }
                                } else {
                                    // For an off-shelf, deleted or state "2" item, the normal and
                                    // shift off-shelf labels replace the action buttons, and their
                                    // empty listeners consume taps.
                                    tvBuyNow.setVisibility(View.GONE);
                                    tvJoinShopcart.setVisibility(View.GONE);
                                    tv_off_shelf.setVisibility(View.VISIBLE);
                                    tv_off_shelf.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    shiftJoinShopcart.setVisibility(View.GONE);
                                    shiftZulin.setVisibility(View.GONE);
                                    shift_tv_off_shelf.setVisibility(View.VISIBLE);
                                    shift_tv_off_shelf.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    tv_no_stock.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The SKU branch repeats the same rules, with two differences: positive
                        // stock only adjusts the overlay and text colour without forcing button
                        // visibility, and the off-shelf case also hides the attribute row.
                        try {
                            if (item.off_shelf_time != null) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = sdf.parse(item.off_shelf_time);
                                off_shelf_time = date.getTime();
                                long currentTime = System.currentTimeMillis();
                                if (currentTime - off_shelf_time <= 0 && !TextUtils.equals(item.is_delete, "true") && !TextUtils.equals(item.item_state, "2")) {
                                    if (Integer.parseInt(item.stock) < 0) {
                                        item.stock = "0";
                                        if (item.is_support_reservation) {
                                            tvBuyNow.setVisibility(View.GONE);
                                            tvJoinShopcart.setVisibility(View.GONE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.GONE);
                                            tv_reservation.setVisibility(View.VISIBLE);
                                            if (is_reservation) {
                                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                                                tv_reservation.setText("已设置开售提醒");
                                            } else {
                                                tv_reservation.setText("设置开售提醒");
                                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));

                                            }
                                        } else {
                                            tvBuyNow.setVisibility(View.VISIBLE);
                                            tvJoinShopcart.setVisibility(View.VISIBLE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.VISIBLE);
                                            tv_reservation.setVisibility(View.GONE);
                                            tv_no_stock.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });

                                            tvBuyNow.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                            tvJoinShopcart.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                            tvBuyNow.setTextColor(getResources().getColor(R.color.cfe9162));
                                            tvJoinShopcart.setTextColor(getResources().getColor(R.color.cfec588));
                                        }
                                    }
                                    if (!TextUtils.isEmpty(item.stock) && TextUtils.equals(item.stock, "0")) {
                                        if (item.is_support_reservation) {
                                            tvBuyNow.setVisibility(View.GONE);
                                            tvJoinShopcart.setVisibility(View.GONE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.GONE);
                                            tv_reservation.setVisibility(View.VISIBLE);
                                            if (is_reservation) {
                                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                                                tv_reservation.setText("已设置开售提醒");
                                            } else {
                                                tv_reservation.setText("设置开售提醒");
                                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));
                                            }
                                        } else {
                                            tvBuyNow.setVisibility(View.VISIBLE);
                                            tvJoinShopcart.setVisibility(View.VISIBLE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.VISIBLE);
                                            tv_reservation.setVisibility(View.GONE);
                                            tv_no_stock.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });

                                            tvBuyNow.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                            tvJoinShopcart.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                            tvBuyNow.setTextColor(getResources().getColor(R.color.cfe9162));
                                            tvJoinShopcart.setTextColor(getResources().getColor(R.color.cfec588));
                                        }
                                    } else if (!TextUtils.isEmpty(item.stock) && !TextUtils.equals(item.stock, "0")) {
                                        tv_no_stock.setVisibility(View.GONE);
                                        tvBuyNow.setClickable(true);
                                        tvJoinShopcart.setClickable(true);
                                        tvBuyNow.setTextColor(getResources().getColor(R.color.color_4d));
                                    }
                                } else {
                                    tvBuyNow.setVisibility(View.GONE);
                                    tvJoinShopcart.setVisibility(View.GONE);
                                    tv_off_shelf.setVisibility(View.VISIBLE);
                                    tv_off_shelf.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    shiftJoinShopcart.setVisibility(View.GONE);
                                    shiftZulin.setVisibility(View.GONE);
                                    shift_tv_off_shelf.setVisibility(View.VISIBLE);
                                    shift_tv_off_shelf.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    tvGoodAttr.setVisibility(View.GONE);
                                    tv_no_stock.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // The deduction label appears only when both integral_limit and
                    // integral_quantity are non-empty and not "0".
                    if (!TextUtils.isEmpty(item.integral_limit) && !TextUtils.equals(item.integral_limit, "0") &&
                            !TextUtils.isEmpty(item.integral_quantity) && !TextUtils.equals(item.integral_quantity, "0")) {
                        tvGoodDeductionon.setVisibility(View.VISIBLE);
                    } else {
                        tvGoodDeductionon.setVisibility(View.GONE);
                    }

                    // The limit is scaled to a whole percentage by cutting at the decimal point.
                    // For example, "0.3" becomes the float string "0.3", times 100 gives "30.0",
                    // and the label gets "30". String.valueOf of a float always contains a "."
                    // here, so indexOf finds one.
                    String discount = new BigDecimal(String.valueOf(Float.parseFloat(TextUtils.isEmpty(item.integral_limit) ? "0" : item.integral_limit))).multiply(new BigDecimal(100)).toPlainString();
                    tvGoodDeductionon.setText(new StringBuilder().append(StringUtils.getAllMoneyStr(Integer.parseInt(TextUtils.isEmpty(item.integral_quantity) ? "0" : item.integral_quantity), false)).append("可抵").append(discount.substring(0, discount.indexOf("."))).append("%").toString());

                    // Empty or non-positive sales show 0, e.g. "-3" gives "人气 0"; otherwise the
                    // raw string is shown.
                    tvGoodSales.setText(new StringBuilder().append("人气 ").append(TextUtils.isEmpty(item.sales) ? "0" : (Integer.parseInt(item.sales) <= 0) ? 0 : item.sales).toString());
                    tvGoodSalesShift.setText(new StringBuilder().append("人气 ").append(TextUtils.isEmpty(item.sales) ? "0" : (Integer.parseInt(item.sales) <= 0) ? 0 : item.sales).toString());

                    tvGoodTitle.setText(item.item_title);
                    mGoodName = item.item_title;
                    tvGoodDesc.setText(item.sub_title);

                    // Each part of a range such as "12.5-30" is formatted with pattern "0.00" and
                    // rejoined with "-", and the trailing "-" is cut off. An empty part becomes
                    // "0.00".
                    if (!TextUtils.isEmpty(item.price_range)) {
                        String price_range = item.price_range;
                        String itemPriceRange = "";
                        String[] split = price_range.split("-");
                        for (String itemPrice : split) {
                            itemPriceRange = itemPriceRange + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(TextUtils.isEmpty(itemPrice) ? "0.00" : itemPrice)), "0.00") + "-";
                        }
                        tvGoodPrice.setText(TextUtils.isEmpty(itemPriceRange) ? "¥0.00" : "¥" + itemPriceRange.substring(0, itemPriceRange.length() - 1));
                        tvGoodPriceShift.setText(TextUtils.isEmpty(itemPriceRange) ? "¥0.00" : "¥" + itemPriceRange.substring(0, itemPriceRange.length() - 1));
                    } else {
                        tvGoodPrice.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(item.price)), "0.00"));
                        tvGoodPriceShift.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.valueOf(Float.parseFloat(item.price)), "0.00"));
                    }

                    StringUtils.setTextContentFontSize(GoodDetailActivity.this, tvGoodPrice, tvGoodPrice.getText().toString().trim(), 0.6f, 0, 1);
                    StringUtils.setTextContentFontSize(GoodDetailActivity.this, tvGoodPriceShift, tvGoodPriceShift.getText().toString().trim(), 0.6f, 0, 1);

                    // The description page is loaded by item id only after the item arrives, so
                    // the URL always carries a real id.
                    webviewGoodDetail.loadUrl(webviewLoadURL + item.id);

                    // The scroll to the top is posted again because the content filled in above
                    // changes the page height.
                    new Handler().post(new Runnable() {
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });
                    // A browse record is added only after a successful load.
                    addBrowseRecord();
                } else {
                    loadingFv.setNoShown(true);
                    loadingFv.setNoIcon(R.drawable.xzhy_icon);
                    loadingFv.setNoInfo("暂无商品详情");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestData(item_id);
                    }
                });
            }
        });
    }

    private void setShitidianView() {
        // Clears the shop name when it is absent, because a reload must not leave text from an
        // earlier response.
        if (item != null && !TextUtils.isEmpty(item.shop_name)) {
            mStdRecommendShop.setText(item.shop_name);
        }else{
            mStdRecommendShop.setText("");
        }


        // The partner-store entry and its count appear only when partners exist; the count fills
        // the std_show_list_txt format string.
        if (item != null && item.partners != null  && item.partners.partner.size() > 0) {
            mStdShowList.setVisibility(View.VISIBLE);
            mStdShowListTxt.setText(this.getResources().getString(R.string.std_show_list_txt, item.partners.partner.size()));
        } else {
            mStdShowList.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the countdown TextView returned by TimerUtils after it has been added to the row.
     */
    private void setmLayoutParams(TextView tv) {
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.c363636));
        tv.setTextSize(14f);
    }

    public void setItemImgs(List<String> imgLists) {
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                LogUtils.e("LocalImageHolderView", "LocalImageHolderView");
                return new LocalImageHolderView();
            }
        }, imgLists)
                .setPageIndicator(new int[]{R.drawable.icon_dot_blur, R.drawable.icon_dot_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Setting the offscreen limit to the image count keeps every banner page alive, so swiping
        // back does not reload images.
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
     * An inner class so each page can read the loaded item's video list and goodLists. createView
     * inflates the page, lets AutoUtils scale it and binds its two views to this holder.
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
            if (item != null) {
                // Videos map to banner pages by index: page n shows the play icon when the video
                // list has more than n entries.
                if (item.video_list != null && item.video_list.video != null && item.video_list.video.size() > position) {
                    good_icon.setVisibility(View.VISIBLE);
                } else {
                    good_icon.setVisibility(View.GONE);
                }
            } else {
                good_icon.setVisibility(View.GONE);
            }
            ivGood.setTag(position);
            // The tap uses the position stored in the tag. Video pages ask Acp for storage and
            // phone-state permissions and then open PlayerActivity with that video's id and title.
            // Other pages open UserHeadDialog over all images, starting at the tapped one.
            ivGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    if (item != null && item.video_list != null && item.video_list.video != null && item.video_list.video.size() > position) {
                        Acp.getInstance(GoodDetailActivity.this).request(new AcpOptions.Builder()
                                        .setPermissions(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                , Manifest.permission.READ_PHONE_STATE)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("PLAYER_ID", item.video_list.video.get(position).video_id);
                                        bundle.putString("PLAYER_TITLE", item.video_list.video.get(position).title);
                                        JumperUtils.JumpTo(GoodDetailActivity.this, PlayerActivity.class, bundle);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtils.toastSingle("拒绝权限无法播放视频~");
                                    }
                                });


                    } else {
                        UserHeadDialog dialog = new UserHeadDialog(GoodDetailActivity.this, goodLists, p);
                        dialog.show();
                    }
                }
            });

            // A null URL falls back to the bundled default product image.
            if (data != null) {
                FrescoUtils.loadImage(data, ivGood);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.pic_detail_default_good, ivGood);
            }
        }
    }

    /**
     * Sends the freight template id with the displayed address. The returned lines are joined with
     * newlines and the last one is trimmed, e.g. ["a","b"] gives "a\nb".
     */
    public void getDeliveryTemplate() {
        subscribe(ObjectRequest.getInstance().getDeliveryTemplate(freight_template_id, tvAddress.getText().toString().trim()), new HttpSubscriber<GetExpressTemplateTextResponse>() {
            @Override
            public void onNext(GetExpressTemplateTextResponse response) {
                if (response.get_express_template_text_response != null &&
                        response.get_express_template_text_response.express_text_list != null &&
                        response.get_express_template_text_response.express_text_list.expresstexts != null) {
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
     * The result is ignored; the call only reports a view of this item to the server.
     */
    public void updateGoodsTraffic() {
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

    private void getEvaluationRecords(String item_id) {
        // Requests page 1. total_item above zero shows a "view all" link with that count. The
        // second check then overrides visibility by whether any evaluation came back, and only the
        // first evaluation is shown inline.
        subscribe(StringRequest.getInstance().turnToGetEvaluationRecords(1, item_id, ""),
                new HttpSubscriber<GetItemEvaluateResponseBean>() {
                    @Override
                    public void onNext(GetItemEvaluateResponseBean responseBean) {
                        if (responseBean.get_evaluates_record_response != null &&
                                responseBean.get_evaluates_record_response.total_item != null) {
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
                        if (responseBean.get_evaluates_record_response != null &&
                                responseBean.get_evaluates_record_response.evaluates != null &&
                                responseBean.get_evaluates_record_response.evaluates.evaluate != null &&
                                responseBean.get_evaluates_record_response.evaluates.evaluate.size() > 0) {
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

    private void getCouponsOfGoodDetail(String item_id) {
        subscribe(ObjectRequest.getInstance().getCouponsOfGoodDatail(item_id, "1"), new HttpSubscriber<GetItemCashCouponResponse>() {
            @Override
            public void onNext(GetItemCashCouponResponse responseBean) {
                // The coupon row appears whenever the category list object is present, even if
                // that list is empty.
                if (responseBean.get_item_cash_coupon_response != null &&
                        responseBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status != null &&
                        responseBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status.cash_coupon_cateogry_with_receive_status != null) {
                    rlCoupon.setVisibility(View.VISIBLE);
                    lineCoupon.setVisibility(View.VISIBLE);
                    ShopCouponsOfGoodDatailAdapter shopCouponsAdapter = new ShopCouponsOfGoodDatailAdapter(responseBean.get_item_cash_coupon_response.cash_coupon_cateogries_with_receive_status.cash_coupon_cateogry_with_receive_status);
                    recyclerViewCoupons.setAdapter(shopCouponsAdapter);
                } else {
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

    @Override
    public void onScrollChanged(MScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Measuring when the previous scroll position was 0 catches the first scroll from the top,
        // where window positions still match content offsets.
        if (oldy == 0) {
            getChangeHeight();
        }
        // Only user drags re-pick the tab. For example, with pingjia_y 800 and detail_y 1500, y =
        // 1000 selects tab 2 (evaluations). While pingjia_y is still 0, the first range is empty.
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Any finger movement marks the scroll as user-driven; the event is still passed on
        // unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                isMoving = true;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Subscriber(tag = "update_good")
    public void updateGoods(int state) {
        requestData(item_id);
    }

    @Subscriber(tag = "address")
    public void refreshAddress(String address) {
        // A non-null address is shown, a delivery estimate is requested and the address is cached
        // under "address_of_good_detail" for later detail pages. Null hides the delivery row.
        if (address != null) {
            rlDelivery.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
            getDeliveryTemplate();
            SosoliudaApp.getACache().remove("address_of_good_detail");
            SosoliudaApp.getACache().put("address_of_good_detail", tvAddress.getText().toString().trim());
        } else {
            rlDelivery.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with extras is handled. An empty address hides the delivery row and
        // leaves the cached address untouched.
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
                rlDelivery.setVisibility(View.VISIBLE);
                getDeliveryTemplate();
                SosoliudaApp.getACache().remove("address_of_good_detail");
                SosoliudaApp.getACache().put("address_of_good_detail", tvAddress.getText().toString().trim());
            }
        }
    }

    /**
     * Every coupon category is drawn by ShopCouponsOfGoodDatailItem; createItem ignores its
     * argument because there is only one item type.
     */
    private class ShopCouponsOfGoodDatailAdapter extends CommonRcvAdapter<CashCouponCateogryWithReceiveStatusBean> {

        private ShopCouponsOfGoodDatailAdapter(@Nullable List<CashCouponCateogryWithReceiveStatusBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object o) {
            return new ShopCouponsOfGoodDatailItem();
        }
    }

    class EvaluationRecordsAdapter extends CommonRcvAdapter<EvaluateBean> {

        private EvaluationRecordsAdapter(@Nullable List<EvaluateBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object o) {
            // The same item type is used for every record, built with this activity and the
            // argument "1".
            return new EvaluationRecordItem(GoodDetailActivity.this, "1");
        }
    }

    /**
     * number_result codes -1 to -5 are logged, and -3 (out of stock), -4 (off shelf) and -5 (cart
     * limit) also show a toast. A positive result shows success and posts
     * refresh_shoppingcart_num. Zero and other values stay silent.
     */
    public void addShoppingCard(String goodsId, String number, String sku) {
        subscribe(StringRequest.getInstance().addGoodsToShoppingCard(goodsId, number, sku), new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse response) {
                if (response.number_result_response != null &&
                        response.number_result_response.number_result != null) {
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
                                EventBus.getDefault().post(true, "refresh_shoppingcart_num");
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


    private boolean isLogin() {
        // Passes false to SosoliudaApp.isLogin along with this activity and returns its answer
        // unchanged.
        return SosoliudaApp.getInstance().isLogin(this, false);
    }

    private void toLogin() {
        // Marks the login source as 1 before opening LoginActivity.
        SosoliudaApp.getInstance().setLoginSource(1);
        JumperUtils.JumpTo(this, LoginActivity.class);
    }

    /**
     * Tab 0 is the goods section, 1 is the detail and 2 is the evaluations. The selected label
     * gets the highlight colour and its underline.
     */
    private void changeSelect(int pos) {
        isSelected = pos;
        goodTv.setTextColor(getResources().getColor(pos == 0 ? R.color.c33a7ff : R.color.c000000));
        goodLine.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        detailTv.setTextColor(getResources().getColor(pos == 1 ? R.color.c33a7ff : R.color.c000000));
        detailLine.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        pingjiaTv.setTextColor(getResources().getColor(pos == 2 ? R.color.c33a7ff : R.color.c000000));
        pingjiaLine.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each offset is the header's window y minus twice its height, so the tab switches shortly
     * before the header reaches the top. For example, a header at 1600 px with a height of 50
     * gives 1500. The value equals a scroll offset only when measured near the top. The evaluation
     * offset waits until its header is visible.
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

    /**
     * The result is ignored; this only records the visit.
     */
    private void addBrowseRecord() {
        subscribe(ObjectRequest.getInstance().addBrowseRecord(item_id), new HttpSubscriber<GoodFavoriteResponse>() {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
            }
        });
    }

    private void setGoodLike() {
        subscribe(ObjectRequest.getInstance().setGoodLike(item_id), new HttpSubscriber<GoodFavoriteResponse>(GoodDetailActivity.this) {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
                // Success requires a non-null results field in the add response; anything else
                // keeps the old state and asks the user to check the network.
                if (goodFavoriteResponse != null
                        && goodFavoriteResponse.add_favorites_item_response != null
                        && goodFavoriteResponse.add_favorites_item_response.results != null) {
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

    private void setGoodUnLike() {
        subscribe(ObjectRequest.getInstance().setGoodUnlike(item_id), new HttpSubscriber<GoodFavoriteResponse>(GoodDetailActivity.this) {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
                // The mirror of setGoodLike for the delete response; both icons switch only after
                // the server confirms.
                if (goodFavoriteResponse != null
                        && goodFavoriteResponse.delete_favorites_item_response != null
                        && goodFavoriteResponse.delete_favorites_item_response.results != null) {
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


    @Subscriber(tag = "good_dialog_click")
    public void moreDialogClick(int pos) {
        // Menu choices: 1 returns home (clears SKU cache, posts goback_home and brings
        // MainActivity forward with CLEAR_TOP), 2 shares, 3 opens favourites, 4 opens browse
        // records and 5 builds a gift. Choices 3 and 4 require a login.
        switch (pos) {
            case 1:
                closeThis();
                EventBus.getDefault().post(0, "goback_home");
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                break;
            case 2:
                if (item != null) {
                    // share_info fields override the title, description and image one by one, and
                    // each empty field falls back to the item's own value or the fixed slogan.
                    if (item.share_info == null) {
                        ShareUtil.shareFromGoods(this, item_id, mGoodName, item.price, item.picture, "一键在手，轻松购我", item.type);
                    } else {
                        String title = TextUtils.isEmpty(item.share_info.title) ? mGoodName : item.share_info.title;
                        String desc = TextUtils.isEmpty(item.share_info.description) ? "一键在手，轻松购我" : item.share_info.description;
                        String image = TextUtils.isEmpty(item.share_info.image_url) ? item.picture : item.share_info.image_url;
                        ShareUtil.shareFromGoods(this, item_id, title, item.price, image, desc, item.type);
                    }
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                }
                break;
            case 3:
                if (isLogin()) {
                    JumperUtils.JumpTo(this, FavoriteActivity.class);
                } else {
                    toLogin();
                }
                break;
            case 4:
                if (isLogin()) {
                    JumperUtils.JumpTo(this, BrowseRecordActivity.class);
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

    private void makeGift() {
        if (item != null) {
            if (isLogin()) {
                NewGiftRequestBean mNewGiftRequestBean = new NewGiftRequestBean();
                // Copies the displayed title and price text, so the price carries the "¥" sign and
                // may be a range. The shop picture is set from item.picture.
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


    private void closeThis() {
        // Clears the same SKU keys as onDestroy, except selectedPrice, before leaving.
        SosoliudaApp.getACache().remove("colorPosition");
        SosoliudaApp.getACache().remove("sizePosition");
        SosoliudaApp.getACache().remove("typePosition");
        SosoliudaApp.getACache().remove("stock");
        SosoliudaApp.getACache().remove("skuid");
        SosoliudaApp.getACache().remove("count");
        SosoliudaApp.getACache().remove("key");
        finishView();
    }

    private void finishView() {
        // Only Advertising launches are checked; when SignoutUtils reports at most one entry,
        // LoginActivity is opened before this screen finishes.
        if ("Advertising".equals(type)) {
            if (SignoutUtils.getInstance().size() <= 1) {
                JumperUtils.JumpTo(this, LoginActivity.class);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips closeThis's cache clearing; onDestroy clears those keys anyway.
        finishView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 203 is the CALL_PHONE request from dialShopTel. A grant places the call, and a
            // refusal only shows a toast.
            case 203:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    ToastUtils.toastShort("您已禁止电话权限，需要重新开启");
                }
                break;
        }
    }
    @Override
    public Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Only id 1 is known; any other id returns null, so no dialog is created for it.
        switch (id) {
            case 1:
                dialog = createStdPhonesDialog();
                break;
        }
        return dialog;
    }

    private Dialog createStdPhonesDialog() {
        AlertDialog alertDialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With no phone, a toast is shown and null is returned, so nothing is kept for reuse.
        // Otherwise the text is split on whitespace, e.g. "111 222" gives two entries, and picking
        // one stores it in stdPhone and runs dialShopTel.
        if (TextUtils.isEmpty(mShopPhone)) {
            ToastUtils.toastSingle("暂无联系电话!");
        } else {
            final String phones[] = mShopPhone.split("\\s+");
            if (phones != null && phones.length > 0) {
                builder.setTitle(R.string.std_dialog_contact_seller)
                        .setItems(phones, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                GoodDetailActivity.this.stdPhone = phones[which];
                                dialShopTel();
                            }
                        });
                alertDialog = builder.create();
            }
        }
        return alertDialog;
    }

}
