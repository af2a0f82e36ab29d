/*
 * Builds and submits a one-item order that a gift package pays for, and shows a lease (deposit)
 * variant when the intent type is LEASE_POSTPAID. initData reads the intent extras and the gift
 * held on the app instance, then starts the address and shop requests. An address answer calls
 * getDelivery. Its fee answer refreshes coupons outside lease mode and calls update, which redraws
 * the item, commits the count and asks getMoney for the server's pay amount, shown minus the gift
 * price. Every quantity change goes through getDelivery, so after start-up the count only changes
 * inside update. Submit checks the gift expiry, creates the order with the gift id, then either
 * confirms a zero payment or hands the trade to GiftUsePayActivity.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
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
import com.tordero.grj.sosoliuda.model.bean.ExtBean;
import com.tordero.grj.sosoliuda.model.bean.GetExpressFeePriceResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetOrderAmountResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GiftBean;
import com.tordero.grj.sosoliuda.model.bean.GiftListBean;
import com.tordero.grj.sosoliuda.model.bean.GiftUsePayBean;
import com.tordero.grj.sosoliuda.model.bean.ItemInfo;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.bean.SoosoaInfo;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.bean.TradeFailedBean;
import com.tordero.grj.sosoliuda.model.bean.TradeResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.mall.InvoiceActivity;
import com.tordero.grj.sosoliuda.ui.mall.MCouponActivity;
import com.tordero.grj.sosoliuda.ui.mall.TradeFailedActivity;
import com.tordero.grj.sosoliuda.ui.mall.UseSooSoaDedctionActivity;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SubmitGiftOrderActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_receipt)
    TextView tvAddressReceipt;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.iv_address_go)
    ImageView ivAddressGo;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /**
     * Set from the shop title in getShopInfo. giftuse reads the shop name back from tvShopName,
     * not from this field.
     */
    private String shopName;
    @BindView(R.id.iv_shop)
    SimpleDraweeView ivShop;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_sku)
    TextView tvGoodSku;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_num)
    EditText tv_num;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.et_buyer_message)
    EditText etBuyerMessage;
    @BindView(R.id.tv_buyer_message)
    TextView tvBuyerMessage;
    @BindView(R.id.rl_buyer_message)
    RelativeLayout rlBuyerMessage;
    @BindView(R.id.rl_delivery)
    RelativeLayout rlDelivery;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.rl_stock_and_num)
    RelativeLayout rlStockAndNum;
    @BindView(R.id.rl_dedction_way)
    RelativeLayout rl_dedction_way;
    @BindView(R.id.rl_good_info)
    RelativeLayout rlGoodInfo;
    @BindView(R.id.iv_good)
    SimpleDraweeView ivGood;
    @BindView(R.id.shift_flag_tv)
    TextView shiftFlagTv;
    @BindView(R.id.deposit_ll)
    LinearLayout depositLl;
    @BindView(R.id.tv_deposit_shop)
    TextView depositShopTv;
    @BindView(R.id.tv_deposit)
    TextView depositTv;
    @BindView(R.id.give_deposit_tv)
    TextView giveDeposiTv;
    /**
     * Created in initData. Its dismiss listener picks where to go next from flag and isShift, so
     * those two must be set before any dialog is shown.
     */
    private UserDialog userDialog;
    /**
     * One handler for all eight clickable ids. The quantity buttons do not change goodCount
     * directly; they request a new fee through getDelivery and let update commit the count.
     */
    @OnClick({R.id.ll_address, R.id.iv_reduce, R.id.iv_add, R.id.rl_invoice, R.id.rl_soosoa, R.id.rl_dedction_way, R.id.tv_submit_order, R.id.rl_coupon})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon:
                Bundle bundle2 = new Bundle();
                // The coupon screen gets one item entry priced as count × unit price rounded to
                // two decimals. For example, 3 × "12.5" = 37.5 becomes "37.50" and then 37.5. An
                // empty itemId or goodPrice counts as 0.
                int item = Integer.parseInt(TextUtils.isEmpty(itemId) ? "0" : itemId);
                double itemPrice = goodCount * (Float.parseFloat(TextUtils.isEmpty(goodPrice) ? "0" : goodPrice));
                double itemPrice1 = Double.parseDouble(DateUtil.getObjToString(
                        Float.parseFloat(String.valueOf(itemPrice)), "0.00"));
                ItemInfo itemInfo1 = new ItemInfo(item, itemPrice1);
                // lists is the field also filled by turnToGetCoupon. Clearing it first keeps
                // exactly one entry in the JSON sent to the coupon screen.
                lists.clear();
                lists.add(itemInfo1);
                LogUtils.e("Jennifer:", gson.toJson(lists));
                bundle2.putString("itempricejson", gson.toJson(lists));
                // amount stays null until getMoney has answered once, so an early tap sends "0.00"
                // as the trade price.
                bundle2.putString("tradeprice", DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(amount) ? "0" : amount), "0.00"));
                // The chosen coupon comes back through onActivityResult under GET_COUPONID.
                JumperUtils.JumpToForResult(SubmitGiftOrderActivity.this, MCouponActivity.class, GET_COUPONID, bundle2);
                break;
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                // The "1" marks the address screen as a picker. Its result returns under
                // GET_ADDRESS with the recipient, phone, detail and region ids.
                bundle.putString("getAddress", "1");
                JumperUtils.JumpToForResult(SubmitGiftOrderActivity.this, AddressMangerActivity.class, GET_ADDRESS, bundle);
                break;
            case R.id.iv_reduce:
                // Taps rejected by ToastUtils.isFastClick are dropped, so quick repeats do not
                // queue several fee requests for the same count.
                if (!ToastUtils.isFastClick()) {
                    if (goodCount > 1) {
                        // With goodCount 2, this requests a fee for 1. At 1 the else branch shows
                        // the minimum toast and still re-requests with 1, which redraws the same
                        // count.
                        getDelivery(itemId, goodCount - 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                    } else {
                        ToastUtils.toastShort("当前已经是最小购买数量");
                        getDelivery(itemId, 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                    }
                }

                break;
            case R.id.iv_add:
                if (!ToastUtils.isFastClick()) {
                    // Checked against the stock passed in the intent. If goodCount is already
                    // above mStock (intent count 5, stock 3), the else-if branch pulls it back to
                    // 3 and shows the range toast.
                    if (goodCount < mStock) {
                        getDelivery(itemId, goodCount + 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                    } else if (goodCount >= mStock) {
                        getDelivery(itemId, mStock, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                        ToastUtils.toastShort("数量超出范围");
                    }
                }
                break;
            case R.id.rl_invoice:
                Bundle bundle1 = new Bundle();
                bundle1.putString("invoiceContent", invoiceContent);
                // The boolean travels as the string "true" or "false". position is always 0 from
                // this screen.
                bundle1.putString("isNeedInvoice", String.valueOf(isNeedInvoice));
                bundle1.putString("shopId", shopId);
                bundle1.putInt("position", 0);
                JumperUtils.JumpToForResult(SubmitGiftOrderActivity.this, InvoiceActivity.class, GET_INVOICE, bundle1);
                break;
            // Only shows the deduction row and clears its amount text. No request is made until
            // rl_dedction_way is tapped.
            case R.id.rl_soosoa:
                rl_dedction_way.setVisibility(View.VISIBLE);
                line_soosoa_price.setVisibility(View.VISIBLE);
                iv_switch_soosoa.setImageResource(R.drawable.sz_icon_k);
                tv_dedction.setText("");
                break;
            case R.id.rl_dedction_way:
                Bundle extras = new Bundle();
                // Wraps the current item, with its deduction limit and ratio fields, as a one-item
                // list for the deduction screen. The list here is local and shadows the lists
                // field. The answer does not come back as an activity result; it arrives through
                // the EventBus tags numofUseSoosoa, dedcution and Integral.
                SubmitMultiOrderItemInfo itemInfo = new SubmitMultiOrderItemInfo();
                itemInfo.item_id = itemId;
                itemInfo.item_count = goodCount;
                itemInfo.item_sku_id = skuid;

                itemInfo.price = goodPrice;
                itemInfo.item_pic = goodImg;
                itemInfo.item_title = goodName;
                itemInfo.integral_limit = deductionLimit;
                itemInfo.integral_quantity = integral_quantity;
                itemInfo.integral_currency = integral_currency;
                List<SubmitMultiOrderItemInfo> lists = new ArrayList<>();
                lists.clear();
                lists.add(itemInfo);
                extras.putSerializable("useSoosoaLists", (Serializable) lists);
                JumperUtils.JumpTo(SubmitGiftOrderActivity.this, UseSooSoaDedctionActivity.class, extras);
                break;
            case R.id.tv_submit_order:
                if (!ToastUtils.isFastClick()) {
                    // Blocks submission once the gift's expiry time has passed. items is the
                    // "itemId,count,skuid" string that update last built.
                    if (isDate(mGiftListBean.getTime())) {
                        turnToSubmitOrder(items);
                    } else {
                        ToastUtils.toastSingle("订单已失效");
                    }
                }

                break;
        }
    }

    /**
     * Stores the count received on this EventBus tag. update compares goodCount with it and drops
     * the deduction when fewer items are bought.
     */
    @Subscriber(tag = "numofUseSoosoa")
    public void onEventMainThread(int numofUseSoosoa) {
        this.numofUseSoosoa = numofUseSoosoa;
    }

    /**
     * Receives the deduction amount, shows it as "-¥" with two decimals and reruns update. update
     * then calls getMoney, which sends the cached Integral list when deductionLimit is non-zero.
     */
    @Subscriber(tag = "dedcution")
    public void onEventMainThread(float dedcution) {
        this.dedcution = dedcution;
        iv_switch_soosoa.setImageResource(R.drawable.sz_icon_k);
        rl_dedction_way.setVisibility(View.VISIBLE);
        tv_dedction.setText("-" + "¥" + DateUtil.getObjToString(Float.valueOf(this.dedcution), "0.00"));
        update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, this.dedcution);
    }

    /**
     * Replaces the cached Integral entry with this list as JSON. getMoney and turnToSubmitOrder
     * read that entry back as the integral argument.
     */
    @Subscriber(tag = "Integral")
    public void onEventMainThread(List<SoosoaInfo> soosoaInfos) {
        Gson gson = new Gson();
        SosoliudaApp.getACache().remove("Integral");
        SosoliudaApp.getACache().put("Integral", gson.toJson(soosoaInfos));
    }

    private String itemId;//商品ID
    private String shopId;//店铺ID
    private String goodImg;// 商品图片
    private String goodName;//商品名字
    private String goodSKu;//商品规格
    /**
     * Starts at 1 and is overwritten from the goodCount extra in initData. After that only update
     * assigns it.
     */
    private int goodCount = 1;//商品数量
    private String goodPrice;//商品单价
    private String totalPrice;//商品总价
    private String skuid;// 属性id
    /**
     * Request codes that onActivityResult uses to tell the address, invoice and coupon results
     * apart.
     */
    private static final int GET_ADDRESS = 101;
    public static final int GET_INVOICE = 102;
    public static final int GET_COUPONID = 103;
    String invoiceContent;//发票抬头信息
    int invoicePosition;//发票选定抬头的位置
    boolean isNeedInvoice;//是否需要发票
    private boolean isSwitch = false;
    /**
     * Coupon credit in yuan, subtracted from the local total in update. It is reset to 0 when the
     * user picks no coupon or the subtotal falls below min_price.
     */
    private float mCredit = (float) 0.0;
    /**
     * Compared with goodCount in update. A smaller goodCount clears the deduction text and the
     * cached Integral list.
     */
    int numofUseSoosoa;// 最多使用数
    private String recipient;// 收货人姓名
    private String phone;// 收货人电话
    private String addressInDetail;//收货人地址（详细地址）
    private String province_id;   //配送省的ID
    private String city_id;      //配送市的ID
    private String area_id;    //配送区域ID
    private String town_id;    //配送城镇ID
    private String deductionLimit = "0";// 抵扣限制
    private String integral_quantity;//购买 最小 使用搜搜啊
    private String integral_currency;//购买 1 元 搜搜啊
    private String score;//个人搜搜啊老值
    /**
     * Integer division of score by integral_quantity, e.g. 250 / 100 = 2. It is 0 when
     * integral_quantity is empty or "0".
     */
    private int count;//可抵扣数量
    /**
     * Upper bound for the quantity controls and the typed count. It defaults to 0 when the intent
     * has no stock extra.
     */
    private int mStock;//库存
    private String mSellPrice;//押金
    /**
     * Item list sent to the coupon API and coupon screen, reused and cleared on each use.
     */
    private List<ItemInfo> lists = new ArrayList<>();
    /**
     * Reused argument list for the express-fee request, cleared before each getDelivery call.
     */
    List<ExpressFeePriceArgs.BuyGoods> buyGoods = new ArrayList<>();
    /**
     * Spending threshold of the chosen coupon. update drops the coupon when count × price is below
     * it; empty counts as 0.
     */
    String min_price;//消费满多少元
    /**
     * Set true when getMoney gets an error response, so dismissing the dialog only finishes.
     * generatePayWithoutMoney sets it false, so dismissal navigates instead.
     */
    private boolean flag;
    /**
     * True only when the intent type is LEASE_POSTPAID. It switches price formatting to per day,
     * hides coupons, invoices and the total line, and routes dismissal to MyLeaseActivity.
     */
    private boolean isShift=false;

    /**
     * Sets the layout and back button and prepares the buyer message box. Data loading happens
     * separately in initData.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_submit_gift_order);
        actionBar.addLeftTextView(R.string.submit_order, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached Integral entry is shared app-wide, so leaving through back removes it
                // rather than leaving this order's deduction for later reads.
                SosoliudaApp.getACache().remove("Integral");
                finish();
            }
        });
        //限制备注的输入长度
        InputFilter[] filters = {new TextContentFilter(120)};
        // The remark sent with the order is limited to 120 characters by TextContentFilter.
        etBuyerMessage.setFilters(filters);
        /**
         * 使输入框的文字默认从左上角开始显示
         */
        etBuyerMessage.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etBuyerMessage.setSingleLine(false);
        etBuyerMessage.setHorizontallyScrolling(false);
    }

    @BindView(R.id.iv_switch_soosoa)
    ImageView iv_switch_soosoa;
    @BindView(R.id.tv_dedction)
    TextView tv_dedction;
    /**
     * Reads all extras before any request, because the request callbacks and update read these
     * fields. It then starts the deposit or coupon request, the address request and the shop
     * request, and finally draws an initial update.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void initData() {
        loadingFv.setProgressShown(true);
        // The gift comes from the app instance, not the intent. getMoney, the submit button and
        // turnToSubmitOrder all read it.
        mGiftListBean = SosoliudaApp.getInstance().mGiftListBean;
        userDialog=new UserDialog(SubmitGiftOrderActivity.this);
        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // flag true (error dialog) just finishes. Otherwise lease mode opens
                // MyLeaseActivity, and non-lease mode clears the cached list, finishes and opens
                // OrderActivity with empty status filters.
                if (flag){
                    SosoliudaApp.getACache().remove("Integral");
                    finish();
                }else {
                    if(isShift){
                        JumperUtils.JumpTo(SubmitGiftOrderActivity.this, MyLeaseActivity.class);
                    }else{
                        SosoliudaApp.getACache().remove("Integral");
                        finish();
                        Bundle b = new Bundle();
                        b.putString("status", "");
                        b.putString("comment_status", "");
                        JumperUtils.JumpTo(SubmitGiftOrderActivity.this, OrderActivity.class, b);
                    }

                }
            }
        });
        itemId = getIntent().getStringExtra("itemId");
        integral_currency = getIntent().getStringExtra("integral_currency");
        shopId = getIntent().getStringExtra("shopId");
        goodImg = getIntent().getStringExtra("goodImg");
        goodName = getIntent().getStringExtra("goodName");
        goodSKu = getIntent().getStringExtra("goodSKu");
        // An empty goodCount extra becomes 0, not 1. The quantity controls raise a typed 0 back to
        // 1.
        goodCount = Integer.parseInt(TextUtils.isEmpty(getIntent().getStringExtra("goodCount")) ? "0" : getIntent().getStringExtra("goodCount"));
        goodPrice = getIntent().getStringExtra("goodPrice");
        totalPrice = getIntent().getStringExtra("totalPrice");
        skuid = getIntent().getStringExtra("skuid");
        // Replaces the "0" default with the extra, which update passes to Float.parseFloat. The
        // extra must therefore be a numeric string.
        deductionLimit = getIntent().getStringExtra("deduction");
        integral_quantity = getIntent().getStringExtra("integral_quantity");
        mStock = getIntent().getIntExtra("stock", 0);
        mSellPrice = getIntent().getStringExtra("sell_price");
        // Lease mode fetches the shop's deposit rule and hides the coupon row and total line.
        // Other orders hide the deposit views and ask for usable coupons right away.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))&&getIntent().getStringExtra("type").equals("LEASE_POSTPAID")) {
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
            turnToGetCoupon(goodCount);
        }
        // The address answer triggers getDelivery, which in turn triggers update and getMoney, so
        // the server price only appears once an address is loaded.
        getAllAddress();
        getShopInfo(shopId);
        // Added after the extras are read. update writes tv_num on every pass, and the watcher
        // ignores text equal to goodCount, which update has already set.
        tv_num.addTextChangedListener(new SubmitGiftOrderActivity.OnTextChangeListener());
        score = SosoliudaApp.getACache().getAsString("score");
        // A missing cached score becomes "0", so the Integer.parseInt(score) calls in update paths
        // get a number.
        if (null == score || "".equals(score)) {
            score = "0";
        }

        if (!TextUtils.isEmpty(score) && !TextUtils.isEmpty(integral_quantity)
                && !TextUtils.equals(integral_quantity, "0"))
            count = Integer.parseInt(score) / Integer.parseInt(integral_quantity);
        else
            count = 0;
        // This first update runs before any address is shown, so getMoney sends nothing yet and
        // delivery is still "0".
        update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, dedcution);
    }

    /**
     * Latest deduction amount from the EventBus, passed into each update call.
     */
    float dedcution;

    /**
     * Redraws the item block and the local total from the current fields and the given count,
     * stores that count, rebuilds items and asks the server for the amount. Its deductionLimit and
     * score parameters shadow the fields of the same names.
     */
    public void update(float deductionLimit, float goodPrice, int score, int goodCount, float dedcution) {
        // 图片加载
        loadingFv.delayShowContainer(true);
        if (goodImg != null) {
            FrescoUtils.loadImage(goodImg, ivGood);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_submit, ivGood);
        }

        tvGoodTitle.setText(goodName);
        tvGoodSku.setText(goodSKu);
        if (isShift){
            // Lease prices read per day. The colour span stops two characters before the end so
            // the trailing "/天" keeps its normal colour.
            tvGoodPrice.setText("¥" + DateUtil.getObjToString(goodPrice, "0.00") + "/天");
            StringUtils.setTextContentStyle(SubmitGiftOrderActivity.this,tvGoodPrice,tvGoodPrice.getText().toString(),
                    R.color.cfd621e,0,tvGoodPrice.getText().toString().length()-2);
        }
        else{
            tvGoodPrice.setText("¥" + DateUtil.getObjToString(goodPrice, "0.00"));
        }


        tvGoodNum.setText("x" + goodCount);

        // Swaps the count after the last-typed "x" in the deposit text. For example, "...¥50.00
        // x2" becomes "...¥50.00 x3" when goodCount is 3. This only runs when getDepositModle has
        // filled and shown that line.
        if(giveDeposiTv.getVisibility()==View.VISIBLE&&(!TextUtils.isEmpty(giveDeposiTv.getText()))){
            String str=giveDeposiTv.getText().toString().substring(0,giveDeposiTv.getText().toString().indexOf("x")+1)+goodCount;
            giveDeposiTv.setText(str);
        }
        tv_stock.setText("购买数量（库存" + mStock + ")");
        // Committed before tv_num.setText so the text watcher sees the same value and does not
        // start another getDelivery.
        this.goodCount = goodCount;
        tv_num.setText(goodCount + "");
        // Keeps the cursor after the last digit, e.g. at position 2 for "12".
        tv_num.setSelection(String.valueOf(goodCount).length());
        if (totalMoney <= 0) {
            totalMoney = 0;
        }
        // Coupon threshold check. With 2 × 30 = 60 and min_price 100, the total becomes 60 +
        // delivery and the coupon is dropped. With 3 × 40 = 120, delivery 10 and credit 20, the
        // total is 110.
        float price = Float.parseFloat(TextUtils.isEmpty(min_price) ? "0" : min_price);
        if (goodCount * goodPrice < price) {
            totalMoney = (goodCount * goodPrice + Float.parseFloat(delivery));
            tv_coupon.setText("请选择优惠券");
            cashCouponId = "";
            cashCouponCredit = "";
            mCredit = (float) 0.0;
        } else {
            totalMoney = (goodCount * goodPrice + Float.parseFloat(delivery) - mCredit);
        }
        total.setText("共" + goodCount + "件商品，总计¥" + DateUtil.getObjToString(totalMoney, "0.00"));
        SpannableStringBuilder style1 = new SpannableStringBuilder(total.getText().toString().trim());
        // Colours the count (from index 1 up to "件") and the amount after "计". Both indexes depend
        // on the fixed wording set on the line above.
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cfd621e)), 1, total.getText().toString().trim().indexOf("件"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cfd621e)), total.getText().toString().trim().indexOf("计") + 1, total.getText().toString().trim().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        total.setText(style1);
        // Order line in the form itemId,count,skuid, e.g. "123,2,0" when there is no sku. getMoney
        // and submitOrder2 both take this string.
        items = itemId + "," + goodCount + "," + (TextUtils.isEmpty(skuid) ? "0" : skuid);

        if (TextUtils.isEmpty(tv_dedction.getText().toString().trim())) {
            iv_switch_soosoa.setBackgroundResource(R.drawable.sz_icon_g);
        } else {
            iv_switch_soosoa.setBackgroundResource(R.drawable.sz_icon_k);
        }
        // Buying fewer items than the deduction was set for clears it. The cached list is
        // overwritten so getMoney stops sending the old one.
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
        // Always the last step, so the server amount and gift subtraction follow every redraw.
        getMoney(items);

    }

    /**
     * Shows the shop's deposit rule in lease mode. EVERY_TIME shows a per-unit deposit line
     * multiplied by goodCount. ONLY_ONE hides that line and shows the one-off wording. Responses
     * with an empty deposit_amount change nothing.
     */
    private void getDepositModle(String shopid) {
        subscribe(StringRequest.getInstance().getDepositModle(shopid), new HttpSubscriber<DepositResponse>() {

            @Override
            public void onNext(DepositResponse depositResponse) {
                if (depositResponse != null && depositResponse.get_deposit_payment_method_response != null
                        && depositResponse.get_deposit_payment_method_response.deposit_payment_method != null && !TextUtils.isEmpty(depositResponse.get_deposit_payment_method_response.deposit_payment_method.deposit_amount)) {
                    String type = depositResponse.get_deposit_payment_method_response.deposit_payment_method.type;
                    if (TextUtils.equals(type, "EVERY_TIME")) {
                        giveDeposiTv.setVisibility(View.VISIBLE);
                        final String deposit_money = depositResponse.get_deposit_payment_method_response.deposit_payment_method.deposit_amount;

                        // A zero deposit_amount falls back to the sell_price extra as the per-unit
                        // deposit. A zero amount with no sell_price leaves the line text unset.
                        if (Float.parseFloat(deposit_money) == 0 && !TextUtils.isEmpty(mSellPrice)) {
                            giveDeposiTv.setText("您需要为此产品交纳押金：¥" + DateUtil.getObjToString(Float.parseFloat(mSellPrice), "0.00")+" x"+goodCount);
                        } else if (Float.parseFloat(deposit_money) > 0) {
                            giveDeposiTv.setText("您需要为此产品交纳押金：¥" + DateUtil.getObjToString(Float.parseFloat(deposit_money), "0.00")+" x"+goodCount);
                        }
                        depositShopTv.setText("租赁完成后，即可赎回");


                    }else if(TextUtils.equals(type, "ONLY_ONE")){
                        giveDeposiTv.setVisibility(View.GONE);
                        depositShopTv.setText("租赁完成后，即可赎回，一次缴纳，不限次数租赁");
                    }
                }
            }
        });
    }
    /**
     * Loads the user's addresses, shows the first one or keeps the one already shown if it is
     * still in the list, then requests the delivery fee for that address.
     */
    public void getAllAddress() {
        subscribe(ObjectRequest.getInstance().getAddressList(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_addresses_response != null) {
                    // The first entry is treated as the default. Its fields are copied into the
                    // region ids that getDelivery and getMoney send.
                    AddressResponse.AddressBean.AddressDetail addressDetail = userResponse.get_addresses_response.addresses.address.get(0);
                    //获取到地址列表信息赋值给本地属性
                    recipient = addressDetail.name;
                    phone = addressDetail.mobile;
                    addressInDetail = addressDetail.detail;
                    province_id = addressDetail.province_id;
                    city_id = addressDetail.city_id;
                    area_id = addressDetail.area_id;
                    town_id = addressDetail.town_id;

                    // If any shown address field is empty, the first address fills all three
                    // views.
                    if (TextUtils.isEmpty(tvAddress.getText().toString().trim()) || TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim())
                            || TextUtils.isEmpty(tvAddressPhone.getText().toString().trim())) {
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
                        // Looks for an entry matching the shown detail, phone and name. Once one
                        // matches, later entries are skipped, so flag stays true.
                        for (int i = 0; i < userResponse.get_addresses_response.addresses.address.size(); i++) {
                            if (!flag) {
                                if (TextUtils.equals(userResponse.get_addresses_response.addresses.address.get(i).detail, tvAddress.getText().toString().trim())
                                        && TextUtils.equals(userResponse.get_addresses_response.addresses.address.get(i).mobile, tvAddressPhone.getText().toString().trim())
                                        && (TextUtils.equals(userResponse.get_addresses_response.addresses.address.get(i).name, tvAddressReceipt.getText().toString().trim()))) {
                                    flag = true;
                                } else {
                                    flag = false;
                                }
                            }
                        }
                        // The shown address is no longer in the list, so it is replaced by the
                        // first one. The ids above already belong to that first address.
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
                    //根据获取到的信息进行配送信息是否为免配送的获取
                    getDelivery(itemId, goodCount, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                } else {
                    // No address response means the no-address state. getMoney and
                    // turnToSubmitOrder both stop while these views are empty.
                    tvAddressReceipt.setVisibility(View.GONE);
                    tvAddressPhone.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                    ivAddressGo.setVisibility(View.GONE);
                    tvNoAddress.setVisibility(View.VISIBLE);
                    tvAddressReceipt.setText("");
                    tvAddressPhone.setText("");
                    tvAddress.setText("");
                }

                // An error response forces the no-address state even if the first branch filled
                // the views. getDelivery may already have been started.
                if(userResponse.error_response!=null){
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
                // The retry button reloads the addresses and redraws with the current values.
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
    private GiftListBean mGiftListBean;
    Gson gson;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.line_cash)
    View line_cash;
    @BindView(R.id.line_soosoa_price)
    View line_soosoa_price;
    /**
     * Asks which cash coupons fit the current line price and total, and shows the coupon row only
     * when the answer lists some. It also creates the gson field that onclick and update use.
     */
    public void turnToGetCoupon(int goodCount) {
        gson = new Gson();
        int item = Integer.parseInt(TextUtils.isEmpty(itemId) ? "0" : itemId);
        double itemPrice = goodCount * (Float.parseFloat(TextUtils.isEmpty(goodPrice) ? "0" : goodPrice));
        double itemPrice1 = Double.parseDouble(DateUtil.getObjToString(
                Float.parseFloat(String.valueOf(itemPrice)), "0.00"));
        ItemInfo itemInfo1 = new ItemInfo(item, itemPrice1);
        lists.clear();
        lists.add(itemInfo1);

        // Sends the last server amount, formatted "0.00" when getMoney has not answered yet, plus
        // the one-item price list.
        subscribe(StringRequest.getInstance().getCashCoupons(
                DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(amount) ? "0" : amount), "0.00"), gson.toJson(lists)),
                new HttpSubscriber<CashCouponsResponseBean>() {
                    @Override
                    public void onNext(CashCouponsResponseBean response) {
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

    private ShopResponse.ShopBean shop;

    /**
     * Loads the shop title and picture and decides whether the invoice row appears.
     */
    public void getShopInfo(String shopId) {
        subscribe(StringRequest.getInstance().getShopInfo(shopId, ""),
                new HttpSubscriber<ShopResponse>() {

                    @Override
                    public void onNext(ShopResponse response) {
                        if (response.get_shop_response.shop != null) {
                            shop = response.get_shop_response.shop;
                            shopName = shop.title;
                            tvShopName.setText(TextUtils.isEmpty(shop.title) ? "" : shop.title);
                            //判断店铺是否允许发票，是则显示“开发票”条目,否则不显示
                            if (isShift||(TextUtils.isEmpty(shop.allow_invoice) || shop.allow_invoice.equals("0"))) {
                                rlInvoice.setVisibility(View.GONE);
                            } else {
                                rlInvoice.setVisibility(View.VISIBLE);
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
                        // The retry reloads the shop and redraws with the current values.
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

    private ArrayList<String> trade_id = new ArrayList<>();//订单id
    private String remark;// 买家留言
    private String amount;//应付金额
    /**
     * Local estimate from price, delivery and coupon credit, used only for the total line. The
     * payable line comes from getMoney.
     */
    private float totalMoney;
    private String items;
    String tradeId = "";
    /**
     * Fee as a decimal string, parsed by update. It stays "0" until getDelivery sets it and for
     * free shipping.
     */
    private String delivery = "0";
    private ExpressFeePriceArgs.BuyGoods bugGood;
    private ExpressFeePriceArgs expressFeePriceArgs;

    /**
     * 得到地址选择后的配送信息物流金额
     */
    public void getDelivery(String itemId, int goodCount, String skuid, String address,
                            String province_id, String city_id, String area_id, String town_id) {
        // Sends one BuyGoods entry for the requested count, with skuid 0 when empty, to price
        // express delivery to the given region. itemId must parse as an integer here.
        gson = new Gson();
        bugGood = new ExpressFeePriceArgs.BuyGoods(Integer.parseInt(itemId), goodCount, Integer.parseInt(TextUtils.isEmpty(skuid) ? "0" : skuid), 0, false, false);
        buyGoods.clear();
        buyGoods.add(bugGood);
        expressFeePriceArgs = new ExpressFeePriceArgs(buyGoods, "EXPRESS", 0);
        subscribe(StringRequest.getInstance().getDelivery(gson.toJson(expressFeePriceArgs), address, province_id, city_id, area_id, town_id),
                new HttpSubscriber<GetExpressFeePriceResponseBean>() {

                    @Override
                    public void onNext(GetExpressFeePriceResponseBean response) {
                        // An empty, missing or non-positive price counts as free shipping.
                        // Otherwise the fee is stored and shown with two decimals.
                        if (response.get_express_fee_price_response != null) {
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
                        // Outside lease mode, coupons are refreshed for the new count before update() commits it.
                        if (!isShift) {
                            // The count used here is the requested one from the method argument.
                            // update receives the same value and commits it.
                            turnToGetCoupon(goodCount);
                        }
                        //更改视图数据的方法
                        update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, dedcution);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The retry repeats the same request with the same count and address.
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDelivery(itemId, goodCount, skuid, address, province_id, city_id, area_id, town_id);
                            }
                        });
                    }
                });
    }


    /**
     * Chosen coupon id and credit from the coupon screen, cleared when no coupon is used or
     * min_price is not met.
     */
    String cashCouponId;
    String cashCouponCredit;
    int cashCouponPosition;

    /**
     * Asks the server for the payable amount of items and shows it minus the gift value. It does
     * nothing until all three address views have text.
     */
    private void getMoney(String items) {
        if (!TextUtils.isEmpty(tvAddressPhone.getText().toString().trim()) && !TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim())
                && !TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            String integral;
            // Deduction data is sent only when the item allows one. Otherwise integral is "0", and
            // a cached list is ignored.
            if (TextUtils.isEmpty(deductionLimit) || TextUtils.equals(deductionLimit, "0")) {
                integral = "0";
            } else {
                integral = SosoliudaApp.getACache().getAsString("Integral");
            }
            String cashcouponid;
            if (TextUtils.isEmpty(cashCouponId)) {
                cashcouponid = "";
            } else {
                cashcouponid = cashCouponId;
            }

            subscribe(ObjectRequest.getInstance().getMoney(items, "EXPRESS",
                    integral, tvAddress.getText().toString().trim(), "", "", cashcouponid,
                    province_id, city_id, area_id, town_id), new HttpSubscriber<GetOrderAmountResponseBean>() {
                @Override
                public void onNext(GetOrderAmountResponseBean responsebean) {
                    if (responsebean.get_order_amount_response != null) {
                        if (responsebean.get_order_amount_response.pay_amount != null) {
                            // Stored as a two-decimal string. turnToSubmitOrder compares it with
                            // "0.00" to choose the free path or the gift-use path.
                            amount = DateUtil.getObjToString(Float.parseFloat(responsebean.get_order_amount_response.pay_amount), "0.00");
                            tvTotalPrice.setText("应付金额：¥" + DateUtil.getObjToString(Float.parseFloat(responsebean.get_order_amount_response.pay_amount), "0.00"));
                            // The first five characters, the label "应付金额：", are coloured black.
                            StringUtils.setTextContentStyle(SubmitGiftOrderActivity.this, tvTotalPrice, tvTotalPrice.getText().toString().trim(), R.color.c000000, 0, 5);

                            // The deposit row appears only when the first shop amount carries a
                            // positive deposit.
                            if(responsebean.get_order_amount_response.shop_orders_amount !=null
                                    && responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount!=null
                                    && responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount.get(0)!=null
                                    && !TextUtils.isEmpty(responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount.get(0).deposit)
                                    && Float.parseFloat(responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount.get(0).deposit)>0.00){
                                depositLl.setVisibility(View.VISIBLE);
                                depositTv.setText("¥"+DateUtil.getObjToString(Float.parseFloat(responsebean.get_order_amount_response.shop_orders_amount.shop_order_amount.get(0).deposit),"0.00"));
                            }else{
                                depositLl.setVisibility(View.GONE);
                            }

                            // Pay 120.00 with a 100 gift shows -¥100 and 20.00 payable. Pay 80
                            // with a 100 gift shows -¥80 and 0.00. amount keeps the server's value
                            // either way.
                            if ((mGiftListBean != null)){
                                float pri1=Float.parseFloat(responsebean.get_order_amount_response.pay_amount);
                                float pri2=Float.parseFloat(mGiftListBean.getPrice());

                                if(pri1>pri2){
                                    tv_giftPrice.setText("-¥" + StringUtils.getMOneyKeepTwo(mGiftListBean.getPrice()));
                                    // Rounds to cents. For example, (120.5 - 100) × 100 = 2050
                                    // gives 20.5.
                                    double tPrice = Math.round((pri1-pri2)*100)/100.0;  //四舍五入保留两位小数
                                    tvTotalPrice.setText("应付金额：¥" + StringUtils.getMOneyKeepTwo(tPrice + ""));
                                }else{
                                    tv_giftPrice.setText("-¥" + StringUtils.getMOneyKeepTwo(responsebean.get_order_amount_response.pay_amount));
                                    tvTotalPrice.setText("应付金额：¥0.00");
                                }

                                tv_giftPrice_time.setText("礼包将于" + mGiftListBean.getTime() + "失效，请尽快下单付款");
                            }
                        }
                    }
                    // Any error response sets flag, so dismissing this stock dialog only finishes
                    // the activity.
                    if(responsebean.error_response!=null){

                        flag=true;
                        userDialog.showSoosoaPrice("购买数量超过了库存数，\n请去修改购买数量~", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               if(userDialog!=null&&userDialog.isShowing()){
                                   userDialog.dismiss();
                               }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 提交订单
     */
    private void turnToSubmitOrder(String items) {
        // Creates the order with the remark, address, invoice, coupon, deduction list and the gift
        // id, then branches on the stored amount. Without an address it only shows a toast.
        if (TextUtils.isEmpty(etBuyerMessage.getText().toString().trim())) {
            remark = "";
        } else {
            remark = etBuyerMessage.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(tvAddressPhone.getText().toString().trim()) && !TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim())
                && !TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            String integral;
            if (TextUtils.isEmpty(deductionLimit) || TextUtils.equals(deductionLimit, "0")) {
                integral = "0";
            } else {
                integral = SosoliudaApp.getACache().getAsString("Integral");
            }
            String cashcouponid;
            if (TextUtils.isEmpty(cashCouponId)) {
                cashcouponid = "";
            } else {
                cashcouponid = cashCouponId;
            }

            // The gift id travels as JSON in the first argument of submitOrder2.
            ExtBean m=new ExtBean();
            m.setGiftid(mGiftListBean.getJumpId());
            Gson gson=new Gson();
            String jsonStr=gson.toJson(m);

            // An empty invoiceContent is sent as null.
            subscribe(StringRequest.getInstance().submitOrder2(jsonStr, tvAddressPhone.getText().toString().trim(), items, remark, integral,
                    tvAddressReceipt.getText().toString().trim(), tvAddress.getText().toString().trim(), TextUtils.isEmpty(invoiceContent) ? null : invoiceContent,
                    cashcouponid), new HttpSubscriber<TradeResponse>(this) {
                @Override
                public void onNext(TradeResponse response) {
                    // A sub_msg error is resolved into failed items and shown on
                    // TradeFailedActivity.
                    if (response.error_response != null && response.error_response.sub_msg != null) {
                        turnToGetTradeErrorInfo(response.error_response.sub_msg);
                    } else if (response.create_express_list_response.trade_ids != null) {
                        trade_id.clear();
                        // Replaces the list with the response's trade ids. The clear above only
                        // empties the previous list object.
                        trade_id = (ArrayList<String>) response.create_express_list_response.trade_ids.trade_id;
                        for (int i = 0; i < trade_id.size(); i++) {
                            // Any empty or negative id stops here without payment or navigation.
                            if (TextUtils.isEmpty(trade_id.get(i)) || Integer.parseInt(trade_id.get(i)) < 0) {
                                return;
                            }
                        }
                        String tradeId = "";
                        // Ids are joined with no separator, e.g. ["101","102"] becomes "101102",
                        // and this is what generatePayWithoutMoney receives.
                        for (String s : trade_id) {
                            //将所有子订单拼接到了一起
                           tradeId += s;
                        }
                        // A server amount of exactly "0.00" takes the no-payment path. Any other
                        // non-empty amount sends the first trade id to giftuse. An empty amount
                        // does neither.
                        if(!TextUtils.isEmpty(amount)&&TextUtils.equals(amount,"0.00")){//提交订单成功后，取到订单的ID生成支付无需付钱
                            generatePayWithoutMoney(tradeId);
                        }else if(!TextUtils.isEmpty(amount)&&!TextUtils.equals(amount,"0.00")){
                            giftuse(trade_id.get(0),mGiftListBean.getJumpId());
                        }

                    }
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });

        } else {
            ToastUtils.toastShort("还没有填地址哦");
        }
    }


    /**活动领取
     * @param tradeid
     * @param giftid
     */
    private void giftuse(String tradeid,String giftid){
        subscribe(StringRequest.getInstance().giftuse(giftid,tradeid),new HttpSubscriber<GiftBean >(this){
            @Override
            public void onNext(GiftBean bean) {
                if(bean!=null&&bean.get_gift_use!=null){
                    GiftUsePayBean m=new GiftUsePayBean();
                    m.setName(tvShopName.getText().toString().trim());
                    m.setPic(goodImg);
                    m.setPrice(bean.get_gift_use.getFinallymoney());
                    // The gift amount is turned into a string by concatenation, so it keeps Java's
                    // default number text.
                    m.setGiftPrice(bean.get_gift_use.getGift().getGift_money()+"");
                    m.setTradeid(tradeid);
                    m.setGiftId(giftid);
                    m.setPrepaidcardnum(bean.get_gift_use.getPrepaidcardnum());

                    Bundle bundle=new Bundle();
                    bundle.putSerializable("GiftUsePayBean",m );
                    JumperUtils.JumpTo(SubmitGiftOrderActivity.this,GiftUsePayActivity.class,bundle);
                    EventBus.getDefault().post(-1,"GIFT_USE");
                    finish();
                }
            }
        });
    }



    /**
     * 支付金额为0，提交订单后直接调此接口
     */
    public void generatePayWithoutMoney(String tradeId) {
        subscribe(StringRequest.getInstance().generatePayWithoutMoney(tradeId),
                new HttpSubscriber<BoolResultResponseBean>() {
                    @Override
                    public void onNext(BoolResultResponseBean response) {
                        if (response.bool_result_response != null) {
                            switch (response.bool_result_response.bool_result) {
                                case "true":
                                    // flag false makes the dismiss listener open MyLeaseActivity
                                    // or OrderActivity instead of only finishing.
                                    flag=false;
                                    if(isShift){
                                        userDialog.showPayDialog("您账户已付过押金，配送为包邮类型");
                                    }else{
                                        userDialog.showPayDialog();
                                    }
                                    break;
                                case "false":
                                    flag=false;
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

    /**
     * 跳转到失败界面
     */
    public void turnToGetTradeErrorInfo(String suberrmsg) {
        subscribe(ObjectRequest.getInstance().turnToGetTradeErrorInfo(suberrmsg), new HttpSubscriber<TradeFailedBean>() {
            @Override
            public void onNext(TradeFailedBean response) {
                if (response != null) {
                    List<TradeFailedBean> err_items = response.err_items;
                    Bundle bundle = new Bundle();
                    bundle.putString("failedTrade", new Gson().toJson(err_items));
                    JumperUtils.JumpTo(SubmitGiftOrderActivity.this, TradeFailedActivity.class, bundle);
                    overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * Handles the address, invoice and coupon results in that order. Every return other than an
     * address with data reloads addresses through the else branch, so it also leads back through
     * getDelivery and update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == GET_ADDRESS) {//从地址管理界面返回的数据
            String mRecipient = data.getStringExtra("recipient");
            String mPhone = data.getStringExtra("contactPhone");
            String mAddressInDetail = data.getStringExtra("addressInDetail");
            String mPro_id = data.getStringExtra("province_id");
            String mC_id = data.getStringExtra("city_id");
            String mA_id = data.getStringExtra("area_id");
            String mT_id = data.getStringExtra("town_id");

            // The recipient, phone, detail, province, city and area are required. town_id may be
            // empty and is still stored.
            if (TextUtils.isEmpty(mRecipient) || TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mAddressInDetail)
                    || TextUtils.isEmpty(mPro_id) || TextUtils.isEmpty(mC_id) || TextUtils.isEmpty(mA_id)) {
                tvNoAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.GONE);
                tvAddressPhone.setVisibility(View.GONE);
                tvAddressReceipt.setVisibility(View.GONE);
                tvAddressReceipt.setText("");
                tvAddressPhone.setText("");
                tvAddress.setText("");
                getAllAddress();
            } else {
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
                // A new address changes the fee, so the fee is recomputed before update and
                // getMoney run.
                getDelivery(itemId, goodCount, skuid, addressInDetail, province_id, city_id, area_id, town_id);
            }
        } else {
            // Covers all other returns, including invoice and coupon results and null data. The
            // shown address is refreshed, or cleared first when incomplete.
            if (!TextUtils.isEmpty(tvAddress.getText().toString().trim()) && !TextUtils.isEmpty(tvAddressPhone.getText().toString().trim())
                    && !TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim())) {
                getAllAddress();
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
        }

        if (data != null && requestCode == GET_INVOICE) {//从发票管理界面返回的数据
            // An empty title means no invoice. The row then reads "不要发票" and submitOrder2 gets
            // null.
            invoiceContent = data.getStringExtra("InvoiceContent");
            invoicePosition = data.getIntExtra("invoicePosition", 0);
            isNeedInvoice = data.getBooleanExtra("isNeedInvoice", false);
            if (TextUtils.isEmpty(invoiceContent)) {
                tvInvoice.setText("不要发票");
            } else {
                tvInvoice.setText(invoiceContent);
            }
        }

        if (data != null && requestCode == GET_COUPONID) {//从优惠券界面返回的数据
            boolean dont_select = data.getBooleanExtra("dont_select", false);//不使用优惠券
            // Choosing no coupon clears it here without calling update. The address reload above
            // leads to the next redraw.
            if (dont_select) {
                tv_coupon.setText("请选择优惠券");
                cashCouponId = "";
                cashCouponCredit = "";
                mCredit = (float) 0.0;
            } else {
                cashCouponId = data.getStringExtra("cashCouponId");
                cashCouponCredit = data.getStringExtra("cashCouponCredit");
                min_price = data.getStringExtra("min_price");
                cashCouponPosition = data.getIntExtra("cashCouponPosition", 0);
                // Credit is rounded to two decimals, e.g. "15.5" becomes 15.5 and "15.456" becomes
                // 15.46, and update subtracts it.
                mCredit = Float.parseFloat(DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(cashCouponCredit) ? "0" : cashCouponCredit), "0.00"));
                tv_coupon.setText(TextUtils.isEmpty(cashCouponCredit) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(cashCouponCredit) ? "0" : cashCouponCredit), "0.00"));
                update(Float.parseFloat(deductionLimit), Float.parseFloat(goodPrice), Integer.parseInt(score), goodCount, dedcution);
            }
        }
    }

    @BindView(R.id.tv_giftPrice)
    TextView tv_giftPrice;//礼包价格
    @BindView(R.id.tv_giftPrice_time)
    TextView tv_giftPrice_time;//礼包失效时间
    /**
     * The dialog is closed with the activity so its window does not outlive it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }

    /**
     * 键盘处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down checks focus. EditTextUtil decides whether the touch falls outside the
        // focused field before hiding the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps typed quantities onto fee requests, reusing the same clamping as the buttons.
     */
    class OnTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text equal to goodCount came from update itself and is ignored, which stops a loop.
            // Empty or 0 requests 1. With stock 10, typing 99 requests 10 and shows the range
            // toast.
            if (!String.valueOf(goodCount).equals(s.toString())) {
                String numString = s.toString();
                if (TextUtils.isEmpty(numString)) {
                    getDelivery(itemId, 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                } else {
                    int numInt = Integer.parseInt(numString);
                    if (numInt <= 0) {
                        getDelivery(itemId, 1, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                    } else {
                        if (numInt > mStock) {
                            getDelivery(itemId, mStock, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                            ToastUtils.toastShort("数量超出范围");
                        } else {
                            getDelivery(itemId, numInt, skuid, addressInDetail, province_id, city_id, area_id, town_id);
                        }
                    }
                }
            }

        }
    }

    // 礼包失效时间尚未过去时返回true
    private boolean isDate(String s1) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s3 = DateUtil.getCurrentDate();

        // Slashes become dashes so a date written with "/" matches the yyyy-MM-dd pattern.
        if(s1.indexOf("/")!=-1){
            s1 = s1.replaceAll("/", "-");
        }
        Date d1 = null;
        try {
            d1 = formatter.parse(s1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date d2 = null;
        try {
            d2 = formatter.parse(s3);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An expiry that fails to parse leaves d1 null, and the gift is then treated as still
        // valid.
        if (d1 != null && d2.after(d1)) {
            return false;
        } else {
            return true;
        }

    }


}
