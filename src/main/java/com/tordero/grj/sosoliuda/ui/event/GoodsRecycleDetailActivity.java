/*
 * Shows the detail page of a second-hand item. initData reads the item id from the intent and
 * starts the item, traffic and evaluation requests, while initUI prepares the scroll view, banner
 * and WebView. requestData sends two parallel requests: one supplies the item (images, price,
 * favorite state, stock and shelf status, shop for chat), the other the seller and usage history.
 * Fields such as item, has_sku, releaseUserId and detailBean are filled by those responses and
 * read later by onclick, so taps made before the responses arrive see null or earlier values.
 * Touch moves and scroll offsets keep three section tabs in sync, and event-bus handlers reload
 * the item and run the more-menu actions.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CashCouponCateogryWithReceiveStatusBean;
import com.tordero.grj.sosoliuda.model.bean.EvaluateBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemEvaluateResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodFavoriteResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.ItemPropBean;
import com.tordero.grj.sosoliuda.model.bean.NumberResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.EvaluationRecordItem;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShopCouponsOfGoodDatailItem;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.mall.BrowseRecordActivity;
import com.tordero.grj.sosoliuda.ui.mall.EvaluationRecordsActivity;
import com.tordero.grj.sosoliuda.ui.mall.FavoriteActivity;
import com.tordero.grj.sosoliuda.ui.mall.SkuActivity1;
import com.tordero.grj.sosoliuda.ui.mall.SubmitOrderActivity;
import com.tordero.grj.sosoliuda.ui.player.PlayerActivity;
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
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 二手商品详情
 */

public class GoodsRecycleDetailActivity extends SosoBaseActivity implements MScrollView.ScrollViewListener {
    /**
     * Each field below is filled by the matching binder and nulled when it unbinds; names and
     * types must stay in step with that binder.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.iv_good_like)
    ImageView ivGoodLike;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_desc)
    TextView tvGoodDesc;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_detail)
    TextView tvGoodDetail;
    @BindView(R.id.webview_good_detail)
    WebView webviewGoodDetail;
    @BindView(R.id.scroll_view)
    MScrollView scrollView;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_no_stock)
    TextView tv_no_stock;
    @BindView(R.id.tv_off_shelf)
    TextView tv_off_shelf;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_evaluation_record)
    TextView tvEvaluationRecord;
    @BindView(R.id.no_record_tv)
    TextView tvNoRecord;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_view_evaluation_records)
    TextView tvViewEvaluationRecords;
    @BindView(R.id.line_coupon)
    View lineCoupon;
    @BindView(R.id.line_address)
    View lineAddress;
    @BindView(R.id.tv_contact_customer_service)
    TextView tvContactCustomerService;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.dialog_iv)
    ImageView dialogIv;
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
    @BindView(R.id.shift_address_ll)
    LinearLayout shiftAddreaall;
    @BindView(R.id.shift_address_tv)
    TextView shiftAddressTv;
    @BindView(R.id.good_price_ll)
    LinearLayout goodPricell;
    @BindView(R.id.user_icon)
    SimpleDraweeView mUserIcon;
    @BindView(R.id.user_icon1)
    SimpleDraweeView mUserIcon1;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_goods_fabu_time)
    TextView mTvGoodsFabuTime;
    @BindView(R.id.ll_user_info)
    LinearLayout mLlUserInfo;
    @BindView(R.id.tv_get_style)
    TextView mTvGetStyle;
    @BindView(R.id.tv_buy_money)
    TextView mTvBuyMoney;
    @BindView(R.id.tv_buy_date)
    TextView mTvBuyDate;
    @BindView(R.id.tv_use_time)
    TextView mTvUseTime;
    @BindView(R.id.tv_waiguan)
    TextView mTvWaiguan;
    @BindView(R.id.tv_new_old)
    TextView mTvNewOld;
    @BindView(R.id.tv_buy_divider)
    TextView tv_buy_divider;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.al_jingli)
    AutoLinearLayout al_jingli;
    @BindView(R.id.fl_market_price)
    FrameLayout fl_market_price;
    /**
     * Banner image URLs, rebuilt on every item response and also handed to UserHeadDialog so a tap
     * opens the full list at the tapped index.
     */
    private List<String> goodLists = new ArrayList<>();

    /**
     * Null until the first item response arrives; onclick, the share menu and the banner holder
     * all read it.
     */
    private GoodInfo item;
    private String item_id;
    /**
     * "0" means the item is ordered directly; any other non-empty value sends the buyer through
     * SkuActivity1; null or empty makes the buy tap do nothing.
     */
    private String has_sku;
    /**
     * Base address of the description page; requestData appends the item id before loading it.
     */
    private String webviewLoadURL;
    /**
     * Starts from whether the server returned a user_association and flips only after a like or
     * unlike request succeeds.
     */
    private boolean isFavorite = false;
    private String myUserId;
    /**
     * Seller id from the exchange response; onclick compares it with the logged-in user so one's
     * own item cannot be bought.
     */
    private String releaseUserId;
    String freight_template_id;
    private ItemPropBean itemPropBean;
    /**
     * Default customer service of the shop; getshop stores it only when its user_id is non-empty,
     * and the chat button needs it.
     */
    private ShopResponse.DefaultCustomerServices detailBean;
    private long off_shelf_time;
    private String reservation_msg;

    private List<EvaluateBean> trade_evaluate = new ArrayList<>();
    private String mGoodName;
    private String mSellPrice;
    long end_time;
    long server_now_time;
    private String type;
    private String cityId;
    private String provinceId;
    private String townId;
    private String areaId;
    private String address_detail;
    /**
     * Set only by a user drag; scroll-driven tab changes happen only while it is true, so the
     * smooth scroll started by a tab tap does not re-highlight tabs as it passes other sections.
     */
    private boolean isMoving = false;
    /**
     * Index of the highlighted tab: 0 item, 1 detail, 2 evaluation.
     */
    private int isSelected = 0;
    /**
     * Scroll offsets where the detail and evaluation sections start; 0 means not yet measured (see
     * getChangeHeight).
     */
    private int detail_y = 0;
    private int pingjia_y = 0;
    private String aboutGoodId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_recycle_detail);
        // Dims the out-of-stock label to 45% opacity.
        tv_no_stock.setAlpha(0.45f);

        webviewGoodDetail.setFocusable(false);
        // Scroll events drive tab highlighting through onScrollChanged.
        scrollView.setScrollViewListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));

        // Makes the banner as tall as the display is wide, so each page is square.
        convenientBanner.getLayoutParams().height = UiUtil.getDisplayWidth(this);
        webViewSetting();
        // Queued rather than run now, so the jump to the top happens after the current callback
        // has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // 跳到scrollview最上部
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });

    }

    /**
     * Single entry for all bound clicks; isFastClick drops rapid repeats on top of the binder's
     * debouncing. Several branches read item, which stays null until requestData succeeds.
     */
    @OnClick({R.id.back_iv, R.id.good_like_ll, R.id.tv_contact_customer_service, R.id.tv_view_evaluation_records, R.id.tv_buy_now, R.id.dialog_iv, R.id.good_tv, R.id.detail_tv, R.id.pingjia_tv})
    public void onclick(View view) {
       if(ToastUtils.isFastClick()){
           return;
       }else {
           switch (view.getId()) {
               case R.id.back_iv:
                   closeThis();
                   break;
               case R.id.dialog_iv:
                   UserDialog userDialog = new UserDialog(this);
                   userDialog.showGoodDialog(1);
                   break;
               case R.id.good_tv:
                   // Cleared so that the smooth scroll below does not re-run scroll-based tab
                   // selection.
                   isMoving = false;
                   changeSelect(0);
                   scrollView.smoothScrollTo(0, 0);
                   break;
               case R.id.detail_tv:
                   isMoving = false;
                   // Measures the section offsets first in case no scroll has done so yet; an
                   // offset that is still 0 scrolls to the top.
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

               case R.id.good_like_ll:
                   if (isFavorite) {
                       setGoodUnLike();
                   } else {
                       setGoodLike();
                   }
                   break;
               case R.id.tv_contact_customer_service:
                   if (isLogin()) {
                       if (detailBean != null) {
                           // detailBean.user_id is non-null here, because getshop only stores a
                           // bean whose user_id is non-empty.
                           if (detailBean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                               ToastUtils.toastSingle("不能跟自己聊天");
                           } else {
                               // Stores the item app-wide before the private chat with the shop's
                               // service user is opened.
                               SosoliudaApp.goodInfo = item;
                               //二手商品不做处理
                               Log.d("alive==NO", "GoodRecycleDetail-二手商品不做处理");
                               RongIMManager.getInstance().startPrivateChat(this, detailBean.user_id,
                                       detailBean.realname,
                                       detailBean.avatar);
                           }
                       } else {
                           // The shop lookup has not succeeded yet, so it is retried when the item
                           // and its shop id are known; the user has to tap again once it returns.
                           ToastUtils.toastShort("网络连接失败，请重试");
                           if(item!=null&&EmptyUtils.isNotEmpty(item.shop_id)){
                               getshop();
                           }
                       }
                   } else {
                       toLogin();
                   }

                   break;
               case R.id.tv_view_evaluation_records:
                   if (isLogin()) {
                       Bundle bundle = new Bundle();
                       bundle.putString("good_id", item_id);
                       // Falls back to "0" when the item has no score or an empty average.
                       String item_score = "0";
                       if (item.item_score != null) {
                           if (!TextUtils.isEmpty(item.item_score.avg_score)) {
                               item_score = item.item_score.avg_score;
                           }
                       }
                       bundle.putString("item_score", item_score);
                       bundle.putString("item_title", item.item_title);
                       bundle.putString("price_range", item.price_range);
                       bundle.putString("picture", item.picture);
                       JumperUtils.JumpTo(this, EvaluationRecordsActivity.class, bundle);
                   } else {
                       toLogin();
                   }
                   break;
               case R.id.tv_buy_now:
                   // Re-read on every tap, since the user may have logged in or out after
                   // initData.
                   myUserId = SosoliudaApp.getACache().getAsString("user_id");
                   // releaseUserId is null until the exchange response arrives; until then this
                   // comparison is false and the purchase path continues.
                   if (myUserId != null && myUserId.equals(releaseUserId)) {
                       ToastUtils.toastShort("不能购买自己商品");
                   } else {
                       // Leasing items get an extra check against the shop's service user as well.
                       if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")) {
                           if (detailBean != null && detailBean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                               ToastUtils.toastSingle("不能租赁自己商品");
                               return;
                           }
                       }
                       // Example: has_sku "2" opens the SKU picker, "0" goes straight to order
                       // submission, and null or "" falls through both branches, so nothing
                       // happens.
                       if (!TextUtils.isEmpty(has_sku) && !TextUtils.equals(has_sku, "0")) {
                           if (isLogin()) {
                               Bundle bundle = new Bundle();
                               bundle.putString("item_id", item_id);
                               bundle.putString("deduction", item.integral_limit);
                               bundle.putString("integral_quantity", item.integral_quantity);
                               bundle.putInt("classType", 1);
                               bundle.putString("is_support_reservation", String.valueOf(item.is_support_reservation));
                               bundle.putString("reservation_msg", reservation_msg);
                               JumperUtils.JumpTo(this, SkuActivity1.class, bundle);
                           } else {
                               toLogin();
                           }
                           // Runs even when toLogin was called instead, so the login screen also
                           // opens with this animation.
                           overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                       } else if (TextUtils.equals(has_sku, "0")) {
                           if (isLogin()) {
                               Bundle bundle = new Bundle();
                               bundle.putString("itemId", item.id);
                               bundle.putString("shopId", item.shop_id);
                               bundle.putString("goodImg", item.picture);
                               bundle.putString("goodName", item.item_title);
                               bundle.putString("goodSKu", "");
                               bundle.putString("goodCount", "1");
                               // Quantity is fixed at 1, so the total equals the price; a
                               // non-numeric price throws NumberFormatException here.
                               bundle.putString("totalPrice", String.valueOf(Float.parseFloat(item.price) * 1));
                               bundle.putString("goodPrice", item.price);
                               bundle.putString("skuid", "");
                               bundle.putString("deduction", item.integral_limit);
                               bundle.putString("limit", item.integral_limit);
                               bundle.putString("integral_quantity", item.integral_quantity);
                               bundle.putString("integral_currency", item.integral_currency);
                               // stock must be an integer string; requestData rewrites a negative
                               // stock to "0" when it checks shelf status.
                               bundle.putInt("stock", Integer.parseInt(item.stock));
                               bundle.putString("type", item.type);
                               bundle.putString("sell_price", mSellPrice);
                               JumperUtils.JumpTo(this, SubmitOrderActivity.class, bundle);
                           } else {
                               toLogin();
                           }
                       }
                   }
                   break;
           }
       }

    }

    /**
     * Fetches the item's shop and keeps its default customer service for the chat button; a
     * response missing any level, or a service without user_id, leaves detailBean unchanged.
     */
    private void getshop() {
        subscribe(StringRequest.getInstance().getShopInfo(item.shop_id,""), new HttpSubscriber<ShopResponse>() {
            @Override
            public void onNext(ShopResponse shopResponse) {
                if (shopResponse.get_shop_response!=null
                        &&shopResponse.get_shop_response.shop!=null
                        &&shopResponse.get_shop_response.shop.default_customer_services!=null)
                {
                    if(EmptyUtils.isNotEmpty(shopResponse.get_shop_response.shop.default_customer_services.user_id)){
                        detailBean = shopResponse.get_shop_response.shop.default_customer_services;

                    }



                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }


        });

    }

    @Override
    protected void onDestroy() {
        // Destroyed and nulled so that onPause and onResume skip it; the cache keys cleared after
        // this are those closeThis clears, plus selectedPrice.
        if (webviewGoodDetail != null) {
            webviewGoodDetail.destroy();
            webviewGoodDetail = null;
        }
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
        // The item id is appended to this in requestData.
        webviewLoadURL = "https://" + SosoHttp.MALL_HOST + "/html/goodsabout" + "?id" + "=";
        if (getIntent() != null && getIntent().getExtras() != null) {
            item_id = getIntent().getExtras().getString("goodsId");
            type = getIntent().getExtras().getString("goodstype");
        }
        if (TextUtils.isEmpty(item_id)) {
            finishView();
        }
        // Null when nobody is logged in.
        myUserId = SosoliudaApp.getACache().getAsString("user_id");
        // Three independent requests; none of them waits for another.
        requestData(item_id);
        updateGoodsTraffic();
        getEvaluationRecords(item_id);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void webViewSetting() {
        // The layout background shows through the page.
        webviewGoodDetail.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        WebSettings webSettings = webviewGoodDetail.getSettings();
        // Serves a cached page whenever one exists, even an old one, and goes to the network only
        // otherwise.
        webviewGoodDetail.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true);
        // Together with overview mode, this lays the page out at its own width and zooms out to
        // fit the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webviewGoodDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null after onDestroy, hence the check here and in onResume.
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


    public void requestData(final String item_id) {
        // Shows the progress state; the item response replaces it with the content, an empty
        // result with a no-data view, and an error with a retry view that calls this method again.
        loadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getGoodDetail(item_id, "", "", "true"), new HttpSubscriber<GoodDetailResponse>() {

            @Override
            public void onNext(GoodDetailResponse response) {
                if (response.get_item_response != null && response.get_item_response.item != null) {
                    loadingFv.setContainerShown(true, 1000);
                    if (response.get_item_response.server_now_time != null) {
                        server_now_time = DateUtil.getStringToDate(response.get_item_response.server_now_time);
                    }
                    // A null association means the current user has not favorited the item.
                    if (response.get_item_response.user_association == null) {
                        isFavorite = false;
                        ivGoodLike.setImageResource(R.drawable.gz_mr);
                    } else {
                        isFavorite = true;
                        ivGoodLike.setImageResource(R.drawable.gz_dj);
                    }
                    item = response.get_item_response.item;
                    mSellPrice = item.market_price;
                    itemPropBean = item.item_props;
                    freight_template_id = item.freight_template_id;

                    if (item != null && !TextUtils.isEmpty(item.shop_id)) {
                        getshop();
                    }

                    // Cleared first because this also runs on retry and on the update_good event.
                    goodLists.clear();
                    if (item.pictures != null) {
                        // pictures is a comma-separated list, so "a.jpg,b.jpg" gives two pages; a
                        // single picture, or a fixed fallback image, is used otherwise.
                        String[] split = item.pictures.split(",");
                        for (String s : split) {
                            goodLists.add(s);
                        }
                    } else if (item.picture != null) {
                        goodLists.add(item.picture);
                    } else {
                        goodLists.add("https://files.example/s/52855/g/12248-63389-577x516.png");
                    }
                    setItemImgs(goodLists);
                    has_sku = item.has_sku;
                    reservation_msg = item.reservation_msg;
                    // Shelf and stock states are evaluated only for items without SKUs that have
                    // an off_shelf_time; other items keep the buttons as laid out.
                    if (!TextUtils.isEmpty(has_sku) && TextUtils.equals(has_sku, "0")) {
                        try {
                            if (item.off_shelf_time != null) {
                                // Parsed in the device's default time zone and compared with the
                                // device clock.
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = sdf.parse(item.off_shelf_time);
                                off_shelf_time = date.getTime();
                                long currentTime = System.currentTimeMillis();

                                // Off shelf when the time has passed, the item is deleted or
                                // item_state is "2": buy and no-stock hide and the off-shelf label
                                // shows, with a no-op listener so taps on it do nothing.
                                if (currentTime - off_shelf_time > 0 || TextUtils.equals(item.is_delete, "true") || TextUtils.equals(item.item_state, "2")) {
                                    tvBuyNow.setVisibility(View.GONE);
                                    tv_off_shelf.setVisibility(View.VISIBLE);
                                    tv_off_shelf.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    tv_no_stock.setVisibility(View.GONE);
                                } else {
                                    // A negative stock is rewritten to "0" and then also handled
                                    // by the zero-stock branch that follows; a non-numeric stock
                                    // throws and is caught below.
                                    if (Integer.parseInt(item.stock) < 0) {
                                        item.stock = "0";
                                        if (item.is_support_reservation) {
                                            tvBuyNow.setVisibility(View.GONE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.GONE);
                                        } else {
                                            tvBuyNow.setVisibility(View.VISIBLE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.VISIBLE);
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
                                            tvBuyNow.setTextColor(getResources().getColor(R.color.cfe9162));
                                        }
                                    }
                                    // Zero stock: with reservation support all three views hide;
                                    // otherwise buy stays visible in the muted color with a no-op
                                    // listener, which replaces the bound one, so a tap no longer
                                    // reaches onclick.
                                    if (!TextUtils.isEmpty(item.stock) && TextUtils.equals(item.stock, "0")) {
                                        if (item.is_support_reservation) {
                                            tvBuyNow.setVisibility(View.GONE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.GONE);
                                        } else {
                                            tvBuyNow.setVisibility(View.VISIBLE);
                                            tv_off_shelf.setVisibility(View.GONE);
                                            tv_no_stock.setVisibility(View.VISIBLE);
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
                                            tvBuyNow.setTextColor(getResources().getColor(R.color.cfe9162));
                                        }
                                    } else if (!TextUtils.isEmpty(item.stock) && !TextUtils.equals(item.stock, "0")) {
                                        tvBuyNow.setVisibility(View.VISIBLE);
                                        tv_off_shelf.setVisibility(View.GONE);
                                        tv_no_stock.setVisibility(View.GONE);
                                        tvBuyNow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                GoodsRecycleDetailActivity.this.onclick(v);
                                            }
                                        });
                                        tvBuyNow.setClickable(true);
                                        tvBuyNow.setTextColor(getResources().getColor(R.color.cffffff));
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String limit = TextUtils.isEmpty(item.integral_limit) ? "0" : item.integral_limit;
                    String end = String.valueOf(Float.parseFloat(limit) * 100);
                    tvGoodTitle.setText(item.item_title);
                    mGoodName = item.item_title;
                    tvGoodDesc.setText(item.item_detail);

                    // Example: "10-20" splits into two parts, each formatted with "0.00" and
                    // followed by "-", and the substring drops the last dash before "¥" is
                    // prefixed. An empty part, such as the first in "-20", becomes "0.00", while
                    // split drops trailing empty parts.
                    if (!TextUtils.isEmpty(item.price_range)) {
                        String itemPriceRange = "";
                        String[] split = item.price_range.split("-");
                        for (String s : split) {
                            s = TextUtils.isEmpty(s) ? "0.00" : s;
                            itemPriceRange += DateUtil.getObjToString(Float.parseFloat(s), "0.00") + "-";
                        }
                        tvGoodPrice.setText(TextUtils.isEmpty(itemPriceRange) ? "¥0.00" : "¥" + itemPriceRange.substring(0, itemPriceRange.length() - 1));
                    } else {
                        // Single price, or ¥0.00 when empty; a non-numeric price throws
                        // NumberFormatException here.
                        tvGoodPrice.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.parseFloat(item.price), "0.00"));
                    }
                    StringUtils.setTextContentFontSize(GoodsRecycleDetailActivity.this, tvGoodPrice, tvGoodPrice.getText().toString().trim(), 0.6f, 0, 1);
                    // Loads the description page for this item's id.
                    webviewGoodDetail.loadUrl(webviewLoadURL + item.id);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // 跳到scrollview最上部
                            scrollView.fullScroll(View.FOCUS_UP);
                        }
                    });
                    // A browse record is added only after a successful item response.
                    addBrowseRecord();
                } else {
                    loadingFv.setNoShown(true);
                    loadingFv.setNoIcon(R.drawable.xzhy_icon);
                    loadingFv.setNoInfo("暂无商品详情");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Retrying reruns the whole method, including the exchange request below.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(item_id);
                    }
                });
            }
        });
        // Second, parallel request for seller and usage details; it is independent of the item
        // response and may arrive before or after it.
        subscribe(StringRequest.getInstance().getRecGoodDetail(item_id), new HttpSubscriber<GoodDetailResponse>(this) {
            @Override
            public void onNext(GoodDetailResponse response) {
                // All four levels must be present, otherwise the seller section stays as laid out.
                if (response != null && response.get_commodity_exchange_response != null && response.get_commodity_exchange_response.commodity_exchange_history != null && response.get_commodity_exchange_response.commodity_exchange != null) {

                    GoodDetailResponse.GetCommodityExchangeResponse.CommodityExchangeResponse commodity_exchange = response.get_commodity_exchange_response.commodity_exchange;
                    shiftAddressTv.setText(commodity_exchange.address + "");
                    // Read by onclick to stop the user buying their own item.
                    releaseUserId = commodity_exchange.releaseuserid;

                    if (TextUtils.isEmpty(commodity_exchange.market_price)) {
                        fl_market_price.setVisibility(View.GONE);
                    } else {
                        fl_market_price.setVisibility(View.VISIBLE);
                        tv_yuanjia.setText(commodity_exchange.market_price + "");
                    }

                    // "女" (female) shows the first avatar view; any other value, including null,
                    // shows the second.
                    if ("女".equals(commodity_exchange.sex)) {
                        mUserIcon.setVisibility(View.VISIBLE);
                        mUserIcon1.setVisibility(View.GONE);
                        FrescoUtils.loadImage(commodity_exchange.avatar, mUserIcon);
                    } else {
                        mUserIcon.setVisibility(View.GONE);
                        mUserIcon1.setVisibility(View.VISIBLE);
                        FrescoUtils.loadImage(commodity_exchange.avatar, mUserIcon1);
                    }
                    mTvUserName.setText(commodity_exchange.real_name);

                    // Zero or less reads as published today, otherwise as a number of days ago.
                    int publishTime = DateUtil.getPublishTime(commodity_exchange.timestamp_release_time);
                    if (publishTime <= 0) {
                        mTvGoodsFabuTime.setText("今日发布");
                    } else {
                        mTvGoodsFabuTime.setText(publishTime + "天前发布");
                    }


                    GoodDetailResponse.GetCommodityExchangeResponse.CommodityExchangeHistoryResponse commodity_exchange_history = response.get_commodity_exchange_response.commodity_exchange_history;

                    // 1 shows purchase, 2 gift, and any other value other.
                    if (commodity_exchange_history.source == 1) {
                        mTvGetStyle.setText("购买");
                    } else if (commodity_exchange_history.source == 2) {
                        mTvGetStyle.setText("赠予");
                    } else {
                        mTvGetStyle.setText("其他");
                    }
                    // Only when has_bill is "1": a bill price shows the amount and hides the date
                    // view until the date check shows it again, and the divider appears only when
                    // both values exist.
                    if ("1".equals(commodity_exchange_history.has_bill)) {
                        if (!TextUtils.isEmpty(commodity_exchange_history.bill_price)) {
                            mTvBuyMoney.setVisibility(View.VISIBLE);
                            mTvBuyDate.setVisibility(View.GONE);
                            mTvBuyMoney.setText("¥" + commodity_exchange_history.bill_price);
                        }
                        if (!TextUtils.isEmpty(commodity_exchange_history.bill_date)) {
                            mTvBuyDate.setVisibility(View.VISIBLE);
                            mTvBuyDate.setText(commodity_exchange_history.bill_date);
                        }
                        if (!TextUtils.isEmpty(commodity_exchange_history.bill_price) && !TextUtils.isEmpty(commodity_exchange_history.bill_date)) {
                            tv_buy_divider.setVisibility(View.VISIBLE);
                        }
                    }
                    // Examples: years "2" with month "0" gives 2 years; years "2" with month "3"
                    // gives 2 years 3 months; years "0" with month "5" reaches the last else and
                    // gives 5 months; both empty or "0" gives the no-data text.
                    if ((!TextUtils.isEmpty(commodity_exchange_history.used_years) && !"0".equals(commodity_exchange_history.used_years)) && (TextUtils.isEmpty(commodity_exchange_history.used_month) || "0".equals(commodity_exchange_history.used_month))) {
                        mTvUseTime.setText(commodity_exchange_history.used_years + "年");
                    } else if ((!TextUtils.isEmpty(commodity_exchange_history.used_years) && !"0".equals(commodity_exchange_history.used_years)) || (TextUtils.isEmpty(commodity_exchange_history.used_month) || "0".equals(commodity_exchange_history.used_month))) {
                        if ((!TextUtils.isEmpty(commodity_exchange_history.used_years) && !"0".equals(commodity_exchange_history.used_years)) && (!TextUtils.isEmpty(commodity_exchange_history.used_month) && !"0".equals(commodity_exchange_history.used_month))) {
                            mTvUseTime.setText(commodity_exchange_history.used_years + "年" + commodity_exchange_history.used_month + "个月");
                        } else {
                            mTvUseTime.setText("暂无");
                        }
                    } else {
                        mTvUseTime.setText(commodity_exchange_history.used_month + "个月");
                    }
                    // 1 intact, 2 flawed, anything else damaged.
                    if (commodity_exchange_history.appearance_case == 1) {
                        mTvWaiguan.setText("完好");
                    } else if (commodity_exchange_history.appearance_case == 2) {
                        mTvWaiguan.setText("有瑕疵");
                    } else {
                        mTvWaiguan.setText("有破损");
                    }
                    // 1 brand new, 2 eighty to ninety percent new, 3 half new, anything else
                    // other.
                    if (commodity_exchange_history.depreciation == 1) {
                        mTvNewOld.setText("全新");
                    } else if (commodity_exchange_history.depreciation == 2) {
                        mTvNewOld.setText("八九成新");
                    } else if (commodity_exchange_history.depreciation == 3) {
                        mTvNewOld.setText("五成新");
                    } else {
                        mTvNewOld.setText("其他");
                    }
                }

            }


        });
    }

    /**
     * Replaces the banner pages; each page is a LocalImageHolderView filled with one URL.
     */
    public void setItemImgs(List<String> imgLists) {
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {

            @Override
            public LocalImageHolderView createHolder() {
                LogUtils.e("LocalImageHolderView", "LocalImageHolderView");
                return new LocalImageHolderView();
            }
        }, imgLists).setPageIndicator(new int[]{R.drawable.icon_dot_blur, R.drawable.icon_dot_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Keeps every page alive instead of recreating it on swipe; it reads goodLists, which is
        // the list requestData passes in.
        convenientBanner.getViewPager().setOffscreenPageLimit(goodLists.size()); // 预加载的视图个数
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
     * Inner class, so it can read the activity's item and goodLists when a page is shown or
     * tapped.
     */
    class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        @BindView(R.id.iv_good)
        SimpleDraweeView ivGood;
        @BindView(R.id.good_icon)
        ImageView good_icon;

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.activity_good_detail_good_img_item, null);
            // Scales the inflated layout before its views are bound through the holder's own
            // binder.
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, final int position, String data) {

            // The first N pages stand for the N videos: with 2 videos and 4 images, pages 0 and 1
            // show the play icon and open the player, while pages 2 and 3 open the image dialog.
            if (item != null && item.video_list != null && item.video_list.video != null && item.video_list.video.size() > position) {
                good_icon.setVisibility(View.VISIBLE);
            } else {
                good_icon.setVisibility(View.GONE);
            }
            // The tag carries this page's index to the listener, which reads it back as p.
            ivGood.setTag(position);
            ivGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = Integer.parseInt(v.getTag().toString());
                    if (item != null && item.video_list != null && item.video_list.video != null && item.video_list.video.size() > position) {
                        // Playback first requests storage and phone-state permissions; denial only
                        // shows a toast.
                        Acp.getInstance(GoodsRecycleDetailActivity.this).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("PLAYER_ID", item.video_list.video.get(position).video_id);
                                        bundle1.putString("PLAYER_TITLE", item.video_list.video.get(position).title);
                                        JumperUtils.JumpTo(GoodsRecycleDetailActivity.this, PlayerActivity.class, bundle1);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtils.toastSingle("拒绝权限无法播放视频~");
                                    }
                                });
                    } else {

                        // Opens the full image list starting at the tapped index.
                        UserHeadDialog dialog = new UserHeadDialog(GoodsRecycleDetailActivity.this, goodLists, p);
                        dialog.show();
                    }

                }
            });
            // A null URL falls back to the bundled default picture.
            if (data != null) {
                FrescoUtils.loadImage(data, ivGood);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.pic_detail_default_good, ivGood);
            }
        }
    }

    /**
     * Reports one view of this item; the response is ignored.
     */
    public void updateGoodsTraffic() {
        subscribe(StringRequest.getInstance().updateGoodTraffic(item_id), new HttpSubscriber<NumberResultResponseBean>() {

            @Override
            public void onNext(NumberResultResponseBean numberResultResponse) {

            }


            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }
        });
    }

    private void getEvaluationRecords(final String item_id) {
        // Requests page 1 of the item's evaluations; only its first entry is shown here.
        subscribe(StringRequest.getInstance().turnToGetEvaluationRecords(1, item_id, ""), new HttpSubscriber<GetItemEvaluateResponseBean>() {
            @Override
            public void onNext(GetItemEvaluateResponseBean responseBean) {
                // This block sets the link text from total_item, and a non-numeric total throws.
                // The next block then decides visibility again from the evaluate list, so a
                // non-empty list shows the link even when the total is 0.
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
                    // Only the first evaluation is kept, so the section shows a single preview
                    // row.
                    trade_evaluate.add(responseBean.get_evaluates_record_response.evaluates.evaluate.get(0));
                    EvaluationRecordsAdapter recordsAdapter = new EvaluationRecordsAdapter(trade_evaluate);
                    recyclerView.setAdapter(recordsAdapter);
                } else {
                    tvNoRecord.setVisibility(View.VISIBLE);
                    tvViewEvaluationRecords.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError(Throwable t) {
                super.onError(t);

                // Retries at once with the same id on each error.
                getEvaluationRecords(item_id);
            }
        });
    }

    /**
     * An oldy of 0 marks the first scroll step away from the top, when window positions still
     * match scroll offsets closely, so section offsets are measured then.
     */
    @Override
    public void onScrollChanged(MScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (oldy == 0) {
            getChangeHeight();
        }

        // Example with detail_y 1600 and pingjia_y 2500: y 800 selects tab 0, 1700 tab 1, 2600 tab
        // 2. While pingjia_y is still 0, any y at or past detail_y selects tab 2.
        if (isMoving) {
            if (y < detail_y) {
                changeSelect(0);
            } else if (y >= detail_y && y < pingjia_y) {
                changeSelect(1);
            } else if (y >= pingjia_y) {
                changeSelect(2);
            }
        }

    }

    /**
     * Only ACTION_MOVE matters: it marks a user drag so onScrollChanged may switch tabs, and tab
     * taps reset the flag; the event always continues to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                isMoving = true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Every row uses the same item view with the argument "1", whatever the row type.
     */
    class EvaluationRecordsAdapter extends CommonRcvAdapter<EvaluateBean> {
        private EvaluationRecordsAdapter(@Nullable List<EvaluateBean> data) {
            super(data);
        }

        @Override
        @NonNull
        public AdapterItem createItem(Object type) {
            return new EvaluationRecordItem(GoodsRecycleDetailActivity.this, "1");
        }
    }

    private class ShopCouponsOfGoodDatailAdapter extends CommonRcvAdapter<CashCouponCateogryWithReceiveStatusBean> {
        private ShopCouponsOfGoodDatailAdapter(@Nullable List<CashCouponCateogryWithReceiveStatusBean> data) {
            super(data);
        }

        @Override
        @NonNull
        public AdapterItem createItem(Object type) {
            return new ShopCouponsOfGoodDatailItem();
        }
    }


    //刷新数据
    @Subscriber(tag = "update_good")
    public void updateGoods(int result) {
        // Reloads the item when another screen posts update_good; the int argument is ignored.
        requestData(item_id);
    }

    private boolean isLogin() {
        return SosoliudaApp.getInstance().isLogin(this, false);
    }

    /**
     * Records 1 as the login source before opening the login screen.
     */
    private void toLogin() {
        SosoliudaApp.getInstance().setLoginSource(1);
        JumperUtils.JumpTo(this, LoginActivity.class);
    }

    /**
     * Highlights tab pos with the accent color and its underline and resets the other two; values
     * outside 0 to 2 reset all three.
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
     * Each offset is computed once, while it is still 0, as the anchor's window y minus twice its
     * height. Example: al_jingli at y 1800 with height 100 gives detail_y 1600.
     */
    private void getChangeHeight() {
        if (detail_y == 0) {
            int[] detail_location = new int[2];
            al_jingli.getLocationInWindow(detail_location);
            detail_y = detail_location[1] - al_jingli.getMeasuredHeight() * 2;
        }
        // The evaluation offset waits until the evaluation title is visible, so it may stay 0 for
        // a while; it is measured from tvGoodDetail.
        if (pingjia_y == 0 && tvEvaluationRecord.getVisibility() == View.VISIBLE) {
            int[] pingjia_location = new int[2];
            tvGoodDetail.getLocationInWindow(pingjia_location);
            pingjia_y = pingjia_location[1] - tvGoodDetail.getMeasuredHeight() * 2;
        }
    }

    private void addBrowseRecord() {
        subscribe(ObjectRequest.getInstance().addBrowseRecord(item_id), new HttpSubscriber<GoodFavoriteResponse>() {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
            }


        });
    }

    /**
     * Favorite state changes only when the response carries results; an empty response or an error
     * only shows a network toast and leaves the icon unchanged.
     */
    private void setGoodLike() {
        subscribe(ObjectRequest.getInstance().setGoodLike(item_id), new HttpSubscriber<GoodFavoriteResponse>(this) {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
                if (goodFavoriteResponse != null && goodFavoriteResponse.add_favorites_item_response != null && goodFavoriteResponse.add_favorites_item_response.results != null) {
                    isFavorite = true;
                    ToastUtils.toastSingle("关注成功");
                    ivGoodLike.setImageResource(R.drawable.gz_dj);
                } else {
                    ToastUtils.toastSingle("请检查当前网络");
                }

            }


            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtils.toastSingle("请检查当前网络");
            }
        });
    }

    private void setGoodUnLike() {
        subscribe(ObjectRequest.getInstance().setGoodUnlike(item_id), new HttpSubscriber<GoodFavoriteResponse>(this) {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
                if (goodFavoriteResponse != null && goodFavoriteResponse.delete_favorites_item_response != null && goodFavoriteResponse.delete_favorites_item_response.results != null) {
                    isFavorite = false;
                    ToastUtils.toastSingle("取消成功");
                    ivGoodLike.setImageResource(R.drawable.gz_mr);
                } else {
                    ToastUtils.toastSingle("请检查当前网络");
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtils.toastSingle("请检查当前网络");
            }
        });
    }


    /**
     * Menu choices from the dialog opened by dialog_iv: 1 home, 2 share, 3 favorites, 4 browse
     * history; other values do nothing.
     */
    @Subscriber(tag = "good_dialog_click")
    public void moreDialogClick(int pos) {
        switch (pos) {
            case 1:
                closeThis();
                // Tells other screens to return home, then brings MainActivity to the front and
                // clears the activities above it.
                EventBus.getDefault().post(0, "goback_home");
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 2:
                // Share does nothing before the item has loaded; missing share_info fields fall
                // back to the item name, a default slogan and the main picture.
                if (item != null) {
                    if(item.share_info==null){
                        ShareUtil.shareFromGoods(this, item_id, mGoodName, item.price, item.picture, "一键在手，轻松购我", item.type);

                    }else {
                        String title = TextUtils.isEmpty(item.share_info.title) ? mGoodName : item.share_info.title;
                        String content = TextUtils.isEmpty(item.share_info.description) ? "一键在手，轻松购我" : item.share_info.description;
                        String img = TextUtils.isEmpty(item.share_info.image_url) ? item.picture : item.share_info.image_url;
                        ShareUtil.shareFromGoods(this, item_id, title, item.price, img, content, item.type);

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
        }
    }

    /**
     * Clears the same cache keys as onDestroy except selectedPrice, then finishes.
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

    private void finishView() {
        // For items opened with type "Advertising", LoginActivity is started before finishing when
        // SignoutUtils reports a size of one or less.
        if ("Advertising".equals(type)) {
            if (SignoutUtils.getInstance().size() <= 1) {
                JumperUtils.JumpTo(this, LoginActivity.class);
            }
        }
        finish();
    }

    /**
     * Goes through finishView instead of super, so the advertising rule applies; cache keys are
     * cleared only in closeThis and onDestroy, not here.
     */
    @Override
    public void onBackPressed() {
        finishView();
    }


}
