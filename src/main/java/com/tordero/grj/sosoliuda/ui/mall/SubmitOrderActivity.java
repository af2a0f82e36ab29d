/*
 * Runs a one-item checkout screen. It reads the item, unit price, count, stock and order type from
 * the launching intent, then loads the shop, the delivery addresses, the delivery fee and the
 * payable amount from the server. The user can change the count, address, invoice, coupon and
 * points deduction before submitting. Most changes go through getDelivery, whose response calls
 * update; update redraws the item block and a local total, then calls getMoney to fetch the
 * payable amount into `amount`. Fields such as goodCount, delivery, mCredit, cashCouponId and the
 * address ids carry state between these callbacks, and the "Integral" cache entry holds the chosen
 * deduction until submission. Submitting creates the order: a payable of "0.00" triggers a
 * no-payment request and a dialog, and any other value opens PayActivity.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.model.bean.BoolResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.CashCouponsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.model.bean.ExpressFeePriceArgs;
import com.tordero.grj.sosoliuda.model.bean.GetExpressFeePriceResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetOrderAmountResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ItemInfo;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.bean.SoosoaInfo;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.bean.TradeFailedBean;
import com.tordero.grj.sosoliuda.model.bean.TradeResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.shift.MyLeaseActivity;
import com.tordero.grj.sosoliuda.ui.user.AddressMangerActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @description 提交订单
 */
public class SubmitOrderActivity extends SosoBaseActivity {

    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;//无地址
    @BindView(R.id.tv_address_receipt)
    TextView tvAddressReceipt;//收货人
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;//收货人电话
    @BindView(R.id.tv_address)
    TextView tvAddress;//收货人地址
    @BindView(R.id.iv_address_go)
    ImageView ivAddressGo;//地址跳转的箭头
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;//商家名称
    @BindView(R.id.iv_good)
    SimpleDraweeView ivGood;//商品的图片
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;//商品的标题
    @BindView(R.id.tv_good_sku)
    TextView tvGoodSku;//商品的规格
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;//商品的价格
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;//商品的个数
    @BindView(R.id.rl_good_info)
    RelativeLayout rlGoodInfo;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;//配送
    @BindView(R.id.rl_delivery)
    RelativeLayout rlDelivery;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;//发票
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.tv_buyer_message)
    TextView tvBuyerMessage;//买家留言
    @BindView(R.id.et_buyer_message)
    EditText etBuyerMessage;//买家留言输入框
    @BindView(R.id.rl_buyer_message)
    RelativeLayout rlBuyerMessage;
    @BindView(R.id.total)
    TextView total;//一共商品个和总计价钱
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;// 提交订单
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;// 总额
    @BindView(R.id.tv_stock)
    TextView tv_stock;//库存数量
    @BindView(R.id.tv_num)
    EditText tv_num;//购买数量
    @BindView(R.id.iv_shop)
    SimpleDraweeView ivShop;//商家头像
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.line_cash)
    View line_cash;//线
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;//抵用券状态
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;//抵用券状态
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;//减
    @BindView(R.id.iv_add)
    ImageView ivAdd;//加
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;//数量的整体
    @BindView(R.id.rl_stock_and_num)
    RelativeLayout rlStockAndNum;//库存+数量
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.rl_soosoa)
    RelativeLayout rl_soosoa;//使用速速卡
    @BindView(R.id.iv_switch_soosoa)
    ImageView iv_switch_soosoa;//速速卡开关
    @BindView(R.id.line_soosoa_price)
    View line_soosoa_price;//速速卡线
    @BindView(R.id.rl_dedction_way)
    RelativeLayout rl_dedction_way;//使用速速卡抵扣方式
    @BindView(R.id.tv_dedction)
    TextView tv_dedction;//抵扣状态
    @BindView(R.id.tv_deposit)
    TextView depositTv;//押金金额
    @BindView(R.id.shift_flag_tv)
    TextView shiftFlagTv;//租赁标识
    @BindView(R.id.tv_deposit_shop)
    TextView depositShopTv;//押金说明
    @BindView(R.id.deposit_ll)
    LinearLayout depositLl;//押金
    @BindView(R.id.give_deposit_tv)
    TextView giveDeposiTv;//押金金额

    /**
     * Last shop loaded by getShopInfo; only its title, picture and allow_invoice values are read.
     */
    private ShopResponse.ShopBean shop;

    /**
     * Flipped by each tap on the points row; it decides whether the deduction row and its divider
     * are shown.
     */
    private boolean isUseQJM;//是否使用速速卡-false
    private boolean isSwitch = false;//开关状态
    /**
     * Coupon credit subtracted from the local total in update. It is reset to 0 when the coupon is
     * deselected or the subtotal drops below min_price.
     */
    private float mCredit = 0;//抵用券的金额
    /**
     * Upper bound for the purchase count in the increase button and the text watcher. It comes
     * from the int extra "stock", which defaults to 0.
     */
    private int mStock;//库存数量
    /**
     * True only when the intent type is LEASE_POSTPAID. Lease mode hides the coupon and invoice
     * rows, shows the price per day, and changes where the zero-payment dialog leads.
     */
    private boolean isShift = false;//是不是租赁
    /**
     * Deposit shown as a fallback when the shop's EVERY_TIME deposit amount is 0.
     */
    private String mSellPrice;//押金

    /*************************提交订单的参数**************************/
    private String recipient;             //收货人姓名
    private String phone;                 //收货人电话
    private String addressInDetail;       //收货人详细地址
    private String province_id;           //省id
    private String city_id;               //市id
    private String area_id;               //区id
    private String town_id;               //镇id
    /**
     * Overwritten from the intent in initData, where an empty extra gives 0. After that only
     * update assigns it, so a new count takes effect only when a fee response arrives.
     */
    private int goodCount = 1;            //购买的数量
    /**
     * Delivery fee as text, "0" meaning free shipping. update parses it into the local total.
     */
    private String delivery = "0";        //配送的字符串
    private String remark;                //买家留言
    /**
     * "0" means points deduction is not offered: update hides the points row, and getMoney and
     * turnToSubmitOrder send "0" instead of the cached choice.
     */
    private String deductionLimit = "0";
    /**
     * Read from the app cache key "score", defaulting to "0", and parsed as an int wherever update
     * is called.
     */
    private String score;                 //信用点数
    /**
     * Payable amount from the last getMoney response, formatted with the "0.00" pattern. It stays
     * null until the first response. turnToSubmitOrder compares it to "0.00" to choose between the
     * no-payment and the payment path.
     */
    private String amount;                //实际付款
    int cashCouponPosition;//使用的抵用券的下标
    String cashCouponId;//使用抵用券的id
    String tradeId = "";//下单成功的订单的id
    String cashCouponCredit;//抵用券的减少金额
    /**
     * Reused one-element list, cleared and refilled before each coupon request or coupon screen
     * launch.
     */
    private List<ItemInfo> lists = new ArrayList<>();
    List<ExpressFeePriceArgs.BuyGoods> buyGoods = new ArrayList<>();
    /**
     * Replaced by the id list from the submit response, then passed whole to the payment screen.
     */
    private ArrayList<String> trade_id = new ArrayList<>();//下单成功后返回的订单号集合
    private String itemId;
    private String skuid;
    /**
     * Built in update as "itemId,count,skuid", with "0" for an empty skuid; for example item 15,
     * count 2 and no SKU give "15,2,0". getMoney and submission both send it.
     */
    private String items;//商品id,商品个数,SKUID;的字符串-即购买的商品详情
    private String goodImg;//商品的图片
    private String goodName;//商品的名字
    private String goodSKu;//商品的规格
    private String goodPrice;//商品的单价
    private String totalPrice;//商品的总价
    private String shopName;//商家名称
    private String shopId;//商家id

    private ExpressFeePriceArgs.BuyGoods bugGood;
    private ExpressFeePriceArgs expressFeePriceArgs;
    /**
     * Request codes for onActivityResult; GET_INVOICE and GET_COUPONID are public, so other
     * screens can refer to them.
     */
    private static final int GET_ADDRESS = 101;//地址code
    public static final int GET_INVOICE = 102;//发票
    public static final int GET_COUPONID = 103;//抵用券
    /*************************************************************/
    String min_price;
    String invoiceContent;//发票
    int invoicePosition;//发票

    boolean isNeedInvoice;//发票是否开启的标志

    private UserDialog userDialog;
    /**
     * Tells the dialog's dismiss listener what to do. getMoney sets it to true with its error
     * dialog, so dismissing only closes the screen. The zero-payment result sets it to false, so
     * dismissing leads to the order or lease list.
     */
    private boolean flag;
    private String integral_currency;
    private String integral_quantity;
    /**
     * Created by turnToGetCoupon and getDelivery. The coupon tap and update's reset of the cached
     * deduction read it, so they rely on one of those two having run first.
     */
    Gson gson;
    /**
     * Item count tied to the current points deduction, received by event. When the purchase count
     * drops below it, update clears the deduction.
     */
    int numofUseSoosoa;
    /**
     * Deduction amount received by event; it is shown as a negative price in tv_dedction.
     */
    float dedcution;
    /**
     * Local estimate shown in `total`. The amount actually charged is the server's figure in
     * `amount`.
     */
    private float totalMoney;//总金额
    /**
     * Integer division of score by integral_quantity; for example score 250 and quantity 100 give
     * 2. It is 0 when the quantity is empty or "0".
     */
    private int count;

    /**
     * One handler for all eight clickable views, reached through the binder's debounced listeners
     * and dispatched on the view id.
     */
    @OnClick({R.id.rl_coupon, R.id.ll_address, R.id.iv_reduce, R.id.iv_add, R.id.rl_invoice, R.id.rl_dedction_way, R.id.rl_soosoa, R.id.tv_submit_order})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon://优惠券
                Bundle bundle = new Bundle();
                // An empty item id becomes 0, so the coupon screen still gets a well-formed item
                // entry.
                int item_id = Integer.parseInt(TextUtils.isEmpty(itemId) ? "0" : itemId);
                // Subtotal is the count times the unit price, then formatted with "0.00" and
                // parsed back; for example 3 × 9.99 gives 29.97.
                float price_sub = goodCount * Float.parseFloat(TextUtils.isEmpty(goodPrice) ? "0" : goodPrice);
                double item_price = Double.parseDouble(DateUtil.getObjToString(Float.parseFloat(String.valueOf(price_sub)), "0.00"));
                ItemInfo itemInfo = new ItemInfo(item_id, item_price);
                lists.clear();
                lists.add(itemInfo);
                LogUtils.e("Taylor:", gson.toJson(lists));
                bundle.putString("itempricejson", gson.toJson(lists));//json串
                // Uses the payable amount from the last getMoney response, or "0" formatted when
                // none has arrived yet.
                bundle.putString("tradeprice", DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(amount) ? "0" : amount), "0.00"));//总金额
                JumperUtils.JumpToForResult(SubmitOrderActivity.this, MCouponActivity.class, GET_COUPONID, bundle);
                break;
            case R.id.ll_address://去往地址
                bundle = new Bundle();
                // The chosen address comes back in onActivityResult under GET_ADDRESS.
                bundle.putString("getAddress", "1");
                JumperUtils.JumpToForResult(SubmitOrderActivity.this, AddressMangerActivity.class, GET_ADDRESS, bundle);
                break;
            case R.id.iv_reduce://减
                // isFastClick adds a time guard on top of the binder's debouncing. goodCount is
                // not changed here; it changes only when the fee response reaches update.
                if (!ToastUtils.isFastClick()) {
                    // The count never goes below 1: at 1 the fee is requested again for 1 and a
                    // toast is shown.
                    if (goodCount > 1) {
                        getDelivery(itemId, goodCount - 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                    } else {
                        ToastUtils.toastShort("当前已经是最小购买数量");
                        getDelivery(itemId, 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                    }
                }
                break;
            case R.id.iv_add://加
                if (!ToastUtils.isFastClick()) {
                    // At or above stock, the fee is requested for exactly mStock; for example
                    // stock 5 and count 5 request 5 and show a toast. With stock 0, this branch
                    // requests a count of 0.
                    if (goodCount < mStock) {
                        getDelivery(itemId, goodCount + 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                    } else if (goodCount >= mStock) {
                        getDelivery(itemId, mStock, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                        ToastUtils.toastShort("数量超出范围");
                    }
                }
                break;
            case R.id.rl_invoice://发票
                bundle = new Bundle();
                bundle.putString("invoiceContent", invoiceContent);
                // Passed as the text "true" or "false"; the position is always sent as 0.
                bundle.putString("isNeedInvoice", String.valueOf(isNeedInvoice));
                bundle.putString("shopId", shopId);
                bundle.putInt("position", 0);
                JumperUtils.JumpToForResult(SubmitOrderActivity.this, InvoiceActivity.class, GET_INVOICE, bundle);
                break;
            case R.id.rl_soosoa://使用速速卡-开关
                // Either direction clears the shown deduction and the cached "Integral" choice, so
                // any earlier deduction must be chosen again after a toggle.
                if (isUseQJM) {
                    isUseQJM = false;
                    rl_dedction_way.setVisibility(View.GONE);
                    line_soosoa_price.setVisibility(View.GONE);
                    iv_switch_soosoa.setImageResource(R.drawable.sz_icon_g);
                } else {
                    isUseQJM = true;
                    rl_dedction_way.setVisibility(View.VISIBLE);
                    line_soosoa_price.setVisibility(View.VISIBLE);
                    iv_switch_soosoa.setImageResource(R.drawable.sz_icon_k);
                }
                tv_dedction.setText("");
                SosoliudaApp.getACache().remove("Integral");
                break;
            case R.id.rl_dedction_way://使用速速卡抵扣
                bundle = new Bundle();
                // Packs the single item with its price and points limits for the deduction screen.
                // That screen is started without a request code, so nothing returns through
                // onActivityResult for this row.
                SubmitMultiOrderItemInfo submitMultiOrderItemInfo = new SubmitMultiOrderItemInfo();
                submitMultiOrderItemInfo.item_id = itemId;
                submitMultiOrderItemInfo.item_count = goodCount;
                submitMultiOrderItemInfo.item_sku_id = skuid;
                submitMultiOrderItemInfo.price = goodPrice;
                submitMultiOrderItemInfo.item_pic = goodImg;
                submitMultiOrderItemInfo.item_title = goodName;
                submitMultiOrderItemInfo.integral_limit = deductionLimit;
                submitMultiOrderItemInfo.integral_quantity = integral_quantity;
                submitMultiOrderItemInfo.integral_currency = integral_currency;

                List<SubmitMultiOrderItemInfo> infos = new ArrayList<>();
                infos.clear();
                infos.add(submitMultiOrderItemInfo);
                bundle.putSerializable("useSoosoaLists", (Serializable)infos);
                JumperUtils.JumpTo(SubmitOrderActivity.this, UseSooSoaDedctionActivity.class, bundle);
                break;
            case R.id.tv_submit_order://提交订单
                if (!ToastUtils.isFastClick()) {//避免多次点击
                    // Sends the items string from the last update, so the submitted count is the
                    // one last confirmed by a fee response.
                    turnToSubmitOrder(items);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initUI() {
        // The layout must be set before any bound field is used; actionBar is used right after
        // this call.
        setContentView(R.layout.activity_submit_order);
        actionBar.addLeftTextView(R.string.submit_order, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the back button clears the cached deduction so it does not carry
                // over into another order.
                SosoliudaApp.getACache().remove("Integral");
                finish();
            }
        });
        // Limits the buyer message through TextContentFilter, constructed with 120.
        InputFilter[] addressFilter = new InputFilter[]{new TextContentFilter(120)};
        etBuyerMessage.setFilters(addressFilter);
        //支持输入文本折行
        etBuyerMessage.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etBuyerMessage.setSingleLine(false);//解决无法换行的问题。
        etBuyerMessage.setHorizontallyScrolling(false);//解决文本可能无法全部显示的问题。
    }

    @Override
    protected void initData() {
        // The progress view stays up until update calls delayShowContainer.
        loadingFv.setProgressShown(true);
        userDialog = new UserDialog(SubmitOrderActivity.this);
        // With flag true (the getMoney error dialog), dismissing only closes the screen. Otherwise
        // a normal order closes the screen and opens the order list with empty status filters, and
        // a lease opens the lease list without closing this screen.
        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (flag == true) {
                    SosoliudaApp.getACache().remove("Integral");
                    finish();
                } else {
                    if (!isShift) {
                        SosoliudaApp.getACache().remove("Integral");
                        finish();
                        Bundle b = new Bundle();
                        b.putString("status", "");
                        b.putString("comment_status", "");
                        JumperUtils.JumpTo(SubmitOrderActivity.this, OrderActivity.class, b);
                    } else {
                        JumperUtils.JumpTo(SubmitOrderActivity.this, MyLeaseActivity.class);
                    }
                }
            }
        });
        // All extras are read as strings except "stock", which is an int.
        itemId = getIntent().getStringExtra("itemId");
        integral_currency = getIntent().getStringExtra("integral_currency");
        shopId = getIntent().getStringExtra("shopId");
        goodImg = getIntent().getStringExtra("goodImg");
        goodName = getIntent().getStringExtra("goodName");
        goodSKu = getIntent().getStringExtra("goodSKu");
        // An empty count extra becomes 0.
        goodCount = Integer.parseInt(TextUtils.isEmpty(getIntent().getStringExtra("goodCount")) ? "0" : getIntent().getStringExtra("goodCount"));
        goodPrice = getIntent().getStringExtra("goodPrice");
        totalPrice = getIntent().getStringExtra("totalPrice");
        skuid = getIntent().getStringExtra("skuid");
        // An empty deduction extra becomes "0", which turns off points deduction everywhere.
        deductionLimit = TextUtils.isEmpty(getIntent().getStringExtra("deduction")) ? "0" : getIntent().getStringExtra("deduction");
        integral_quantity = getIntent().getStringExtra("integral_quantity");
        mStock = getIntent().getIntExtra("stock", 0);//库存数量
        mSellPrice = getIntent().getStringExtra("sell_price");

        // Lease mode fetches the deposit rules and shows the deposit block; the per-order total
        // line and the coupon row are hidden.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("LEASE_POSTPAID")) {
            isShift = true;
            getDepositModle(shopId);
            depositLl.setVisibility(View.VISIBLE);
            shiftFlagTv.setVisibility(View.VISIBLE);

            total.setVisibility(View.GONE);
            rl_coupon.setVisibility(View.GONE);
            tvGoodNum.setVisibility(View.VISIBLE);
        } else {
            giveDeposiTv.setVisibility(View.GONE);
            depositLl.setVisibility(View.GONE);
            total.setVisibility(View.VISIBLE);
            shiftFlagTv.setVisibility(View.GONE);

            // Only non-lease orders look up coupons, here and after every fee response.
            turnToGetCoupon(goodCount);
        }

        // Starts the address → fee → update → amount chain; the shop info loads in parallel.
        getAllAddress();
        getShopInfo(shopId);
        // update sets goodCount before writing tv_num, so the watcher sees an equal value and does
        // not call getDelivery again for update's own writes.
        tv_num.addTextChangedListener(new OnTextChangeListener());
        score = SosoliudaApp.getACache().getAsString("score");
        if (score == null || "".equals(score)) {
            score = "0";
        }
        //免费申请的个数
        if (!TextUtils.isEmpty(score) && !TextUtils.isEmpty(integral_quantity) && !TextUtils.equals(integral_quantity, "0")) {
            count = Integer.parseInt(score) / Integer.parseInt(integral_quantity);
        } else {
            count = 0;
        }
        // First render from intent values, before any fee is known. goodPrice and deductionLimit
        // are parsed without a guard here, so the intent must supply a numeric price.
        update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, dedcution);
    }

    /**
     * Redraws from its parameters and the shared fields. The goodCount argument becomes the field,
     * and the method ends by requesting the server amount. The score argument is not read.
     */
    public void update(float deductionLimit, float goodPrice, int score, int goodCount, float dedcution) {
        loadingFv.delayShowContainer(true);
        if (goodImg != null) {
            FrescoUtils.loadImage(goodImg, ivGood);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_submit, ivGood);
        }
        tvGoodTitle.setText(goodName);
        tvGoodSku.setText(goodSKu);
        if (isShift) {
            // Lease prices get a per-day suffix. The style covers all but the last two characters,
            // so "¥12.00/天" colors "¥12.00".
            tvGoodPrice.setText("¥" + DateUtil.getObjToString(goodPrice, "0.00") + "/天");
            StringUtils.setTextContentStyle(SubmitOrderActivity.this, tvGoodPrice, tvGoodPrice.getText().toString(), R.color.cfd621e, 0, tvGoodPrice.getText().toString().length() - 2);
        } else {
            tvGoodPrice.setText("¥" + DateUtil.getObjToString(goodPrice, "0.00"));
        }
        tvGoodNum.setText("x" + goodCount);
        // Keeps the deposit text up to and including its first "x" and appends the current count;
        // "…¥50.00 x1" becomes "…¥50.00 x3". Without an "x", indexOf gives -1, so the text becomes
        // just the count.
        if (giveDeposiTv.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(giveDeposiTv.getText())) {
            String str;
            str = giveDeposiTv.getText().toString().substring(0, giveDeposiTv.getText().toString().indexOf("x") + 1) + goodCount;
            giveDeposiTv.setText(str);
        }
        tv_stock.setText("购买数量（库存" + mStock + ")");
        // The field is assigned before setText so the text watcher sees a matching value;
        // tv_num.setSelection then puts the cursor after the number.
        this.goodCount = goodCount;
        tv_num.setText(goodCount + "");
        tv_num.setSelection(String.valueOf(goodCount).length());
        //实际付款的金额
        if (totalMoney <= 0) {
            totalMoney = 0;
        }
        // A coupon stops applying below its minimum: 1 × 8 with min_price 10 gives a total of 8
        // plus delivery, and the coupon is cleared. Otherwise the credit is subtracted: 2 × 8 + 5
        // − 3 gives 18.
        float min_price = Float.parseFloat(TextUtils.isEmpty(this.min_price) ? "0" : this.min_price);
        if ((goodCount * goodPrice) < min_price) {
            totalMoney = ((goodCount * goodPrice) + Float.parseFloat(delivery));
            tv_coupon.setText("请选择优惠券");
            cashCouponId = "";
            cashCouponCredit = "";
            mCredit = 0;
        } else {
            totalMoney = ((goodCount * goodPrice) + Float.parseFloat(delivery)) - mCredit;
        }

        total.setText("共" + goodCount + "件商品，总计¥" + DateUtil.getObjToString(totalMoney, "0.00"));

        // A deduction limit of 0 hides the points row.
        if (deductionLimit == 0) {
            rl_soosoa.setVisibility(View.GONE);
            line_soosoa_price.setVisibility(View.GONE);
        } else {
            rl_soosoa.setVisibility(View.VISIBLE);
            line_soosoa_price.setVisibility(View.VISIBLE);
        }

        // Colors the count between index 1 and "件", and everything after "计"; in "共2件商品，总计¥18.00"
        // that is "2" and "¥18.00".
        SpannableStringBuilder style1 = new SpannableStringBuilder(total.getText().toString().trim());
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cfd621e)), 1, total.getText().toString().trim().indexOf("件"), 18);
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cfd621e)), total.getText().toString().trim().indexOf("计") + 1, total.getText().toString().trim().length(), 18);
        total.setText(style1);
        items = itemId + "," + goodCount + "," + (TextUtils.isEmpty(skuid) ? "0" : skuid);

        // The switch icon follows whether a deduction amount is currently shown.
        if (TextUtils.isEmpty(tv_dedction.getText().toString().trim())) {
            iv_switch_soosoa.setBackgroundResource(R.drawable.sz_icon_g);
        } else {
            iv_switch_soosoa.setBackgroundResource(R.drawable.sz_icon_k);
        }

        // When the count drops below the number of items the deduction covers, the shown deduction
        // is cleared and the cache holds the JSON of an empty string instead of a list.
        if (goodCount < numofUseSoosoa) {
            tv_dedction.setText("");
            SosoliudaApp.getACache().remove("Integral");
            SosoliudaApp.getACache().put("Integral", gson.toJson(""));
        }
        if (TextUtils.isEmpty(invoiceContent)) {
            tvInvoice.setText("不要发票");
        } else {
            tvInvoice.setText(invoiceContent);
        }
        // Uses the items string just rebuilt above, so the server amount matches the redrawn
        // count.
        getMoney(items);
    }

    @Subscriber(tag = "numofUseSoosoa")
    public void onEventMainThread(int numofUseSoosoa) {
        // Only stored here; update reads it on its next run.
        this.numofUseSoosoa = numofUseSoosoa;
    }

    @Subscriber(tag = "dedcution")
    public void onEventMainThread(float dedcution) {
        this.dedcution = dedcution;
        iv_switch_soosoa.setImageResource(R.drawable.sz_icon_k);
        rl_dedction_way.setVisibility(View.VISIBLE);
        tv_dedction.setText("-¥" + DateUtil.getObjToString(this.dedcution, "0.00"));
        update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, this.dedcution);
    }

    @Subscriber(tag = "Integral")
    public void onEventMainThread(List<SoosoaInfo> soosoaInfos) {
        // Stores the chosen deduction list as JSON under "Integral". getMoney and
        // turnToSubmitOrder read it back when the deduction limit is not "0".
        Gson gson = new Gson();
        SosoliudaApp.getACache().remove("Integral");
        SosoliudaApp.getACache().put("Integral", gson.toJson(soosoaInfos));
    }

    /**
     * Handles only the EVERY_TIME and ONLY_ONE deposit types; other types, or a missing amount,
     * leave the deposit views unchanged.
     */
    private void getDepositModle(String shopid) {
        subscribe(StringRequest.getInstance().getDepositModle(shopid), new HttpSubscriber<DepositResponse>() {
            @Override
            public void onNext(DepositResponse depositResponse) {
                if (depositResponse != null) {
                    if (depositResponse.get_deposit_payment_method_response != null) {
                        if (depositResponse.get_deposit_payment_method_response.deposit_payment_method != null && !TextUtils.isEmpty(depositResponse.get_deposit_payment_method_response.deposit_payment_method.deposit_amount)) {
                            String type = depositResponse.get_deposit_payment_method_response.deposit_payment_method.type;
                            if (TextUtils.equals(type, "EVERY_TIME")) {
                                giveDeposiTv.setVisibility(View.VISIBLE);
                                String deposit_money = depositResponse.get_deposit_payment_method_response.deposit_payment_method.deposit_amount;
                                //每次缴纳押金

                                if (Float.parseFloat(deposit_money) == 0 && !TextUtils.isEmpty(mSellPrice)) {
                                    giveDeposiTv.setText("您需要为此产品交纳押金：¥" + DateUtil.getObjToString(Float.parseFloat(mSellPrice), "0.00") + " x" + goodCount);
                                } else if (Float.parseFloat(deposit_money) > 0) {
                                    giveDeposiTv.setText("您需要为此产品交纳押金：¥" + DateUtil.getObjToString(Float.parseFloat(deposit_money), "0.00") + " x" + goodCount);

                                }

                                depositShopTv.setText("租赁完成后，即可赎回");
                            } else if (TextUtils.equals(type, "ONLY_ONE")) {
                                giveDeposiTv.setVisibility(View.GONE);
                                depositShopTv.setText("租赁完成后，即可赎回，一次缴纳，不限次数租赁");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Takes ids from the first address in the list, or from the shown address when it is still in
     * the list. It shows the first address only when none is shown yet, or when the shown one is no
     * longer in the list, then requests the delivery fee with those ids.
     */
    public void getAllAddress() {
        subscribe(ObjectRequest.getInstance().getAddressList(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_addresses_response != null) {
                    AddressResponse.AddressBean.AddressDetail addressDetail = userResponse.get_addresses_response.addresses.address.get(0);
                    recipient = addressDetail.name;
                    phone = addressDetail.mobile;
                    addressInDetail = addressDetail.detail;
                    province_id = addressDetail.province_id; //省
                    city_id = addressDetail.city_id; //市
                    area_id = addressDetail.area_id; //区
                    town_id = addressDetail.town_id; //镇
                    // Shows the first address when any of the three shown fields is empty.
                    // Otherwise it searches the list for the shown address so that its ids are
                    // used.
                    if (TextUtils.isEmpty(tvAddress.getText().toString().trim()) || TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim()) || TextUtils.isEmpty(tvAddressPhone.getText().toString().trim())) {
                        tvAddressReceipt.setVisibility(View.VISIBLE);
                        tvAddressPhone.setVisibility(View.VISIBLE);
                        tvAddress.setVisibility(View.VISIBLE);
                        ivAddressGo.setVisibility(View.VISIBLE);
                        tvNoAddress.setVisibility(View.GONE);
                        tvAddressReceipt.setText(TextUtils.isEmpty(recipient) ? "" : recipient);
                        tvAddressPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
                        tvAddress.setText(TextUtils.isEmpty(addressInDetail) ? "" : addressInDetail);
                    } else {
                        boolean flag = false;
                        // The loop stops at the first entry whose detail, mobile and name all
                        // match the screen.
                        for (int i = 0; i < userResponse.get_addresses_response.addresses.address.size() && !flag; i++) {
                            if (TextUtils.equals(userResponse.get_addresses_response.addresses.address.get(i).detail, tvAddress.getText().toString().trim()) &&
                                    TextUtils.equals(userResponse.get_addresses_response.addresses.address.get(i).mobile, tvAddressPhone.getText().toString().trim()) &&
                                    TextUtils.equals(userResponse.get_addresses_response.addresses.address.get(i).name, tvAddressReceipt.getText().toString().trim())) {
                                flag = true;
                                AddressResponse.AddressBean.AddressDetail shown = userResponse.get_addresses_response.addresses.address.get(i);
                                recipient = shown.name;
                                phone = shown.mobile;
                                addressInDetail = shown.detail;
                                province_id = shown.province_id;
                                city_id = shown.city_id;
                                area_id = shown.area_id;
                                town_id = shown.town_id;
                            } else {
                                flag = false;
                            }
                        }
                        // With no match, the first address's values, already copied above, replace
                        // the shown ones.
                        if (!flag) {
                            tvNoAddress.setVisibility(View.GONE);
                            tvAddressPhone.setVisibility(View.VISIBLE);
                            tvAddressReceipt.setVisibility(View.VISIBLE);
                            tvAddress.setVisibility(View.VISIBLE);

                            tvAddressReceipt.setText(TextUtils.isEmpty(recipient) ? "" : recipient);
                            tvAddressPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
                            tvAddress.setText(TextUtils.isEmpty(addressInDetail) ? "" : addressInDetail);
                        }
                    }
                    // Called for any non-null address response, with the ids of the address on
                    // screen.
                    getDelivery(itemId, goodCount, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                } else {
                    tvAddressReceipt.setVisibility(View.GONE);
                    tvAddressPhone.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                    ivAddressGo.setVisibility(View.GONE);
                    tvNoAddress.setVisibility(View.VISIBLE);

                    tvAddressReceipt.setText("");
                    tvAddressPhone.setText("");
                    tvAddress.setText("");
                }
                // Checked separately, so an error response also clears the address views even
                // after the branches above have run.
                if (userResponse.error_response != null) {
                    tvAddressReceipt.setVisibility(View.GONE);
                    tvAddressPhone.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                    ivAddressGo.setVisibility(View.GONE);
                    tvNoAddress.setVisibility(View.VISIBLE);

                    tvAddressReceipt.setText("");
                    tvAddressPhone.setText("");
                    tvAddress.setText("");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry reloads the addresses and redraws at once with the current fields, without
                // waiting for a new fee.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getAllAddress();
                        update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, dedcution);
                    }
                });
            }
        });
    }

    /*获取可用抵用券*/
    public void turnToGetCoupon(final int goodCount) {
        // Prices the single item the same way as the coupon tap, using the count passed in rather
        // than the field.
        gson = new Gson();
        int item_id = Integer.parseInt(TextUtils.isEmpty(itemId) ? "0" : itemId);
        float price_sub = Float.parseFloat(TextUtils.isEmpty(goodPrice) ? "0" : goodPrice) * goodCount;
        double item_price = Double.parseDouble(DateUtil.getObjToString(Float.parseFloat(String.valueOf(price_sub)), "0.00"));
        ItemInfo itemInfo = new ItemInfo(item_id, item_price);
        lists.clear();
        lists.add(itemInfo);
        // Sends the last known payable amount with the item JSON; the response only decides
        // whether the coupon row is visible.
        subscribe(StringRequest.getInstance().getCashCoupons(DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(amount) ? "0" : amount), "0.00"), gson.toJson(lists)), new HttpSubscriber<CashCouponsResponseBean>() {
            @Override
            public void onNext(CashCouponsResponseBean response) {
                // The coupon row is shown whenever the coupon list is non-null.
                if (response.get_my_cash_coupons_response.cash_coupons != null) {
                    rl_coupon.setVisibility(View.VISIBLE);
                    line_cash.setVisibility(View.VISIBLE);
                } else {
                    rl_coupon.setVisibility(View.GONE);
                    line_cash.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /*获取店铺信息*/
    public void getShopInfo(final String shopId) {
        subscribe(StringRequest.getInstance().getShopInfo(shopId, ""), new HttpSubscriber<ShopResponse>() {
            @Override
            public void onNext(ShopResponse response) {
                // Requires both the response and its shop; otherwise nothing is updated.
                if (response.get_shop_response != null && response.get_shop_response.shop != null) {
                    shop = response.get_shop_response.shop;
                    shopName = shop.title;
                    tvShopName.setText(TextUtils.isEmpty(shop.title) ? "" : shop.title);
                    // The invoice row appears only outside lease mode, and only when allow_invoice
                    // is non-empty and not "0".
                    if (!isShift) {
                        if (!TextUtils.isEmpty(shop.allow_invoice) && !shop.allow_invoice.equals("0")) {
                            rlInvoice.setVisibility(View.VISIBLE);
                        } else {
                            rlInvoice.setVisibility(View.GONE);
                        }
                    } else {
                        rlInvoice.setVisibility(View.GONE);
                    }
                    if (shop.picture != null) {
                        FrescoUtils.loadImage(shop.picture, ivShop);
                    } else {
                        FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, ivShop);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry reloads the shop and redraws with the current fields.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getShopInfo(shopId);
                        update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, dedcution);

                    }
                });
            }
        });
    }

    /**
     * Requests the fee for one EXPRESS item at the given count. The parameters are final so the
     * retry listener can repeat the exact same request. itemId must be numeric because it is
     * parsed as an int.
     */
    public void getDelivery(final String itemId, final int goodCount, final String skuid, final String address, final String province_id, final String city_id, final String area_id, final String town_id) {
        gson = new Gson();
        bugGood = new ExpressFeePriceArgs.BuyGoods(Integer.parseInt(itemId), goodCount, Integer.parseInt(TextUtils.isEmpty(skuid) ? "0" : skuid), 0, false, false);
        buyGoods.clear();
        buyGoods.add(bugGood);
        expressFeePriceArgs = new ExpressFeePriceArgs(buyGoods, "EXPRESS", 0);
        subscribe(StringRequest.getInstance().getDelivery(gson.toJson(expressFeePriceArgs), address, province_id, city_id, area_id, town_id), new HttpSubscriber<GetExpressFeePriceResponseBean>(SubmitOrderActivity.this, true) {
            @Override
            public void onNext(GetExpressFeePriceResponseBean response) {
                if (response.get_express_fee_price_response != null) {
                    // An empty, null, zero or negative price all mean free shipping, stored as
                    // "0"; a price such as "6.5" is kept and shown as 6.50.
                    if (!TextUtils.isEmpty(response.get_express_fee_price_response.price)) {
                        if (response.get_express_fee_price_response.price != null) {
                            if (Float.parseFloat(response.get_express_fee_price_response.price) <= 0) {
                                delivery = "0";
                                tvDelivery.setText("快递 包邮");
                            } else {
                                delivery = response.get_express_fee_price_response.price;
                                tvDelivery.setText("快递 ¥" + DateUtil.getObjToString(Float.parseFloat(delivery), "0.00"));
                            }
                        } else {
                            delivery = "0";
                            tvDelivery.setText("快递 包邮");
                        }
                    } else {
                        delivery = "0";
                        tvDelivery.setText("快递 包邮");
                    }
                }
                // Outside lease mode, coupons are refreshed also when the fee response is empty.
                if (!isShift) {
                    turnToGetCoupon(goodCount);
                }
                // This is where a requested count takes effect, because update copies it into
                // goodCount.
                update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, dedcution);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Retry repeats only this fee request; update follows from its response.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDelivery(itemId, goodCount, skuid, address, province_id, city_id, area_id, town_id);
                    }
                });
            }
        });
    }


    private void getMoney(String items) {
        // Without a full address no amount is requested, so `amount` keeps its previous value.
        if (TextUtils.isEmpty(tvAddressPhone.getText().toString().trim()) || TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim()) || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            return;
        }
        String Integral = null;
        // The cached deduction is sent only when the item allows deduction; otherwise "0" is sent.
        if (TextUtils.isEmpty(deductionLimit) || TextUtils.equals(deductionLimit, "0")) {
            Integral= "0";
        }else {
            Integral = SosoliudaApp.getACache().getAsString("Integral");
        }
        String cashcouponid = TextUtils.isEmpty(cashCouponId) ? "" : cashCouponId;
        subscribe(ObjectRequest.getInstance().getMoney(items, "EXPRESS", Integral, tvAddress.getText().toString().trim(), "", "", cashcouponid, province_id, city_id, area_id, town_id), new HttpSubscriber<GetOrderAmountResponseBean>() {
            @Override
            public void onNext(GetOrderAmountResponseBean responsebean) {
                if (responsebean.get_order_amount_response != null) {
                    if (responsebean.get_order_amount_response.pay_amount != null) {
                        amount = DateUtil.getObjToString(Float.parseFloat(responsebean.get_order_amount_response.pay_amount), "0.00");

                        tvTotalPrice.setText("应付金额：¥" + DateUtil.getObjToString(Float.parseFloat(responsebean.get_order_amount_response.pay_amount), "0.00"));
                        // Styles the first five characters, the "应付金额：" label, and leaves the
                        // amount as it is.
                        StringUtils.setTextContentStyle(SubmitOrderActivity.this, tvTotalPrice, tvTotalPrice.getText().toString().trim(), R.color.c000000, 0, 5);

                        // A positive deposit on the first shop order shows the deposit block.
                        // Anything else hides it, which also hides the lease deposit block that
                        // initData made visible.
                        if (responsebean.get_order_amount_response.shop_orders_amount != null
                                && responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount != null
                                && responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount.get(0)!=null &&!TextUtils.isEmpty(responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount.get(0).deposit) && Float.parseFloat(responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount.get(0).deposit) > 0) {
                            depositLl.setVisibility(View.VISIBLE);
                            //押金金额
                            depositTv.setText("¥" + DateUtil.getObjToString(Float.parseFloat(responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount.get(0).deposit), "0.00"));
                        } else {
                            depositLl.setVisibility(View.GONE);
                        }
                    }
                }
                // An error response opens a dialog with flag set to true, so dismissing it closes
                // the screen.
                if (responsebean.error_response != null) {
                    flag = true;
                    userDialog.showSoosoaPrice("购买数量超过了库存数，\n请去修改购买数量~", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isShowing()) {
                                userDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });

    }

    private void turnToSubmitOrder(String items) {
        if (TextUtils.isEmpty(etBuyerMessage.getText().toString().trim())) {
            remark = "";
        } else {
            remark = etBuyerMessage.getText().toString().trim();
        }
        // Submission needs all three address fields on screen; the ids are not sent here.
        if (TextUtils.isEmpty(tvAddressPhone.getText().toString().trim()) || TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim()) || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            ToastUtils.toastShort("还没有填地址哦");
            return;
        }
        String Integral = null;
        if (TextUtils.isEmpty(deductionLimit) || TextUtils.equals(deductionLimit, "0")) {
            Integral= "0";
        }else {
            Integral = SosoliudaApp.getACache().getAsString("Integral");
        }
        String cashcouponid = TextUtils.isEmpty(cashCouponId) ? "" : cashCouponId;
        // An empty invoice is sent as null; the coupon id is sent as an empty string when none is
        // chosen.
        subscribe(StringRequest.getInstance().submitOrder(tvAddressPhone.getText().toString().trim(), items, remark, Integral, tvAddressReceipt.getText().toString().trim(), tvAddress.getText().toString().trim(), TextUtils.isEmpty(invoiceContent) ? null : invoiceContent, cashcouponid),
                new HttpSubscriber<TradeResponse>() {
                    @Override
                    public void onNext(TradeResponse response) {
                        // An error with a sub-message goes to the failure lookup. An error without
                        // one falls through to the checks below.
                        if (response.error_response != null) {
                            if (response.error_response.sub_msg != null) {
                                turnToGetTradeErrorInfo(response.error_response.sub_msg);
                                return;
                            }
                        }
                        if (response.create_express_list_response != null && response.create_express_list_response.trade_ids != null) {
                            trade_id.clear();
                            trade_id = (ArrayList<String>) response.create_express_list_response.trade_ids.trade_id;
                            for (int i = 0; i < trade_id.size(); i++) {
                                // Any empty or negative trade id ends handling silently, with no
                                // navigation.
                                if (TextUtils.isEmpty(trade_id.get(i)) || Integer.parseInt(trade_id.get(i)) < 0) {
                                    return;
                                }
                            }
                            String tradeId = "";
                            // A payable of "0.00" joins the ids with no separator, for example
                            // ["12","34"] gives "1234", and skips the payment screen.
                            if (!TextUtils.isEmpty(amount) && TextUtils.equals(amount, "0.00")) {
                                for (String id : trade_id) {
                                    tradeId += id;
                                }
                                generatePayWithoutMoney(tradeId);
                                EventBus.getDefault().post(0, "update_good");
                                return;
                            }
                            // An empty amount, meaning getMoney never answered, matches neither
                            // branch, so nothing happens after the order is created.
                            if (!TextUtils.isEmpty(amount) && !TextUtils.equals(amount, "0.00")) {
                                EventBus.getDefault().post(0, "update_good");
                                finish();
                                Bundle bundle = new Bundle();
                                bundle.putString("goodImg", goodImg);
                                bundle.putString("shopName", shopName);
                                bundle.putString("money", amount);
                                bundle.putStringArrayList("trade_id", trade_id);
                                bundle.putString("item_id", itemId);
                                bundle.putString("shop_id", shopId);
                                if (isShift) {
                                    bundle.putInt("intent_type", 2);
                                }
                                bundle.putBoolean("isFromSubmitOrder", true);
                                List<SubmitMultiOrderItemInfo> itemInfos = new ArrayList<>();
                                SubmitMultiOrderItemInfo iteminfo = new SubmitMultiOrderItemInfo();
                                iteminfo.item_title = goodName;
                                iteminfo.price = goodPrice;
                                itemInfos.add(iteminfo);
                                bundle.putSerializable("itemInfos", (Serializable) itemInfos);
                                // isPrivate is true only when the launching intent's type is
                                // "PRIVATE".
                                bundle.putBoolean("isPrivate", "PRIVATE".equals(getIntent().getStringExtra("type")));
                                JumperUtils.JumpTo(SubmitOrderActivity.this, PayActivity.class, bundle);

                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 如果应付金额是＝0,支付请求、构筑提示框内容并且提示
     */
    public void generatePayWithoutMoney(String tradeId) {
        subscribe(StringRequest.getInstance().generatePayWithoutMoney(tradeId), new HttpSubscriber<BoolResultResponseBean>(SubmitOrderActivity.this) {
            @Override
            public void onNext(final BoolResultResponseBean boolResultResponseBean) {
                if (boolResultResponseBean.bool_result_response != null) {
                    // Only the strings "true" and "false" are handled. Both set flag to false, so
                    // dismissing the dialog leads to the order list, or to the lease list in lease
                    // mode.
                    switch (boolResultResponseBean.bool_result_response.bool_result) {
                        case "true":
                            flag = false;
                            if (isShift) {
                                userDialog.showPayDialog("您账户已付过押金，配送为包邮类型");
                            } else {
                                userDialog.showPayDialog();
                            }
                            break;
                        case "false":
                            flag = false;
                            userDialog.showPayOfFailureDialog();
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    public void turnToGetTradeErrorInfo(String suberrmsg) {
        // Sends the failure sub-message to the server and opens the failure screen with the
        // returned items as JSON.
        subscribe(ObjectRequest.getInstance().turnToGetTradeErrorInfo(suberrmsg), new HttpSubscriber<TradeFailedBean>() {
            @Override
            public void onNext(TradeFailedBean response) {
                if (response != null) {
                    List<TradeFailedBean> err_items = response.err_items;
                    Bundle bundle = new Bundle();
                    String failedTradeJson = new Gson().toJson(err_items);
                    bundle.putString("failedTrade", failedTradeJson);
                    JumperUtils.JumpTo(SubmitOrderActivity.this, TradeFailedActivity.class, bundle);
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address is accepted only if every value except town_id is non-empty; it then replaces
        // the shown address and its ids and requests a new fee.
        if (data != null && requestCode == GET_ADDRESS) {
            String mRecipient = data.getStringExtra("recipient");
            String mPhone = data.getStringExtra("contactPhone");
            String mAddressInDetail = data.getStringExtra("addressInDetail");
            String mPro_id = data.getStringExtra("province_id");
            String mC_id = data.getStringExtra("city_id");
            String mA_id = data.getStringExtra("area_id");
            String mT_id = data.getStringExtra("town_id");
            if (!TextUtils.isEmpty(mRecipient) && !TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mAddressInDetail) && !TextUtils.isEmpty(mPro_id) && !TextUtils.isEmpty(mC_id) && !TextUtils.isEmpty(mA_id)) {
                tvNoAddress.setVisibility(View.GONE);
                tvAddress.setVisibility(View.VISIBLE);
                tvAddressPhone.setVisibility(View.VISIBLE);
                tvAddressReceipt.setVisibility(View.VISIBLE);
                province_id = mPro_id;
                city_id = mC_id;
                area_id = mA_id;
                town_id = mT_id;
                recipient = mRecipient;
                phone = mPhone;
                addressInDetail = mAddressInDetail;
                tvAddressReceipt.setText(recipient);
                tvAddressPhone.setText(phone);
                tvAddress.setText(addressInDetail);
                getDelivery(itemId, goodCount, skuid, addressInDetail, province_id, city_id, area_id, town_id);
            } else {
                tvNoAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.GONE);
                tvAddressPhone.setVisibility(View.GONE);
                tvAddressReceipt.setVisibility(View.GONE);
                tvAddressReceipt.setText("");
                tvAddressPhone.setText("");
                tvAddress.setText("");
                getAllAddress();
            }
        } else {
            if (TextUtils.isEmpty(tvAddress.getText().toString().trim()) || TextUtils.isEmpty(tvAddressPhone.getText().toString().trim()) || TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim())) {
                tvNoAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.GONE);
                tvAddressPhone.setVisibility(View.GONE);
                tvAddressReceipt.setVisibility(View.GONE);
                tvAddressReceipt.setText("");
                tvAddressPhone.setText("");
                tvAddress.setText("");
                getAllAddress();
            } else {
                getAllAddress();
            }
        }
        if (data != null && requestCode == GET_INVOICE) {
            invoiceContent = data.getStringExtra("InvoiceContent");
            invoicePosition = data.getIntExtra("invoicePosition", 0);
            isNeedInvoice = data.getBooleanExtra("isNeedInvoice", false);
            if (TextUtils.isEmpty(invoiceContent)) {
                tvInvoice.setText("不要发票");
            } else {
                tvInvoice.setText(invoiceContent);
            }
        }
        if (data != null && requestCode == GET_COUPONID) {
            boolean dontSelect = data.getBooleanExtra("dont_select", false);
            // Deselecting clears the coupon without calling update; the address reload above
            // redraws the total later.
            if (dontSelect) {
                tv_coupon.setText("请选择优惠券");
                cashCouponId = "";
                cashCouponCredit = "";
                mCredit = 0;
            } else {
                cashCouponId = data.getStringExtra("cashCouponId");
                cashCouponCredit = data.getStringExtra("cashCouponCredit");
                min_price = data.getStringExtra("min_price");
                cashCouponPosition = data.getIntExtra("cashCouponPosition", 0);
                // The credit passes through the "0.00" format before use, and update applies it at
                // once, subject to min_price.
                mCredit = Float.parseFloat(DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(cashCouponCredit) ? "0" : cashCouponCredit), "0.00"));//抵用券的金额
                tv_coupon.setText(TextUtils.isEmpty(cashCouponCredit) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(cashCouponCredit) ? "0" : cashCouponCredit), "0.00"));
                update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, dedcution);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would outlive its window, so it is
        // dismissed here.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }

    /**
     * 监视输入内容，根据库存数量修正购买数量
     */
    class OnTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s,
                                      int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s,
                                  int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text equal to goodCount is ignored, which covers update's own writes. An empty value
            // or 0 requests 1, and a value above stock requests mStock. Typing 9 with stock 5
            // requests 5, and update then rewrites the field to "5".
            if (!String.valueOf(goodCount).equals(s.toString())) {
                String numString = s.toString();
                if (TextUtils.isEmpty(numString)) {
                    getDelivery(itemId, 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                } else {
                    int numInt = Integer.parseInt(numString);
                    if (numInt <= 0) {
                        getDelivery(itemId, 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                    } else if (numInt > mStock) {
                        getDelivery(itemId, mStock, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                        ToastUtils.toastShort("数量超出范围");
                    } else {
                        getDelivery(itemId, numInt, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击空白位置 隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
