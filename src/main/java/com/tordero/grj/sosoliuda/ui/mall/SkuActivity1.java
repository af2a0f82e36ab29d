/*
 * Shows a bottom-anchored picker for one goods item's SKU, meaning its combination of up to three
 * spec values, with quantity and action buttons. initData reads the launch extras and starts two
 * independent requests. One loads the item details that fill price, stock, picture, deposit and
 * the spec lists. The other loads whether a sale reminder is already set. Picks arrive through the
 * position setters and the tagged EventBus handlers, and ChangeUI then matches the picked spec ids
 * to a SKU and updates price, stock, picture and buttons. Selection state is written to ACache and
 * read back by resumeData after details load. onclick turns the choice into an order page, a
 * result for the caller, a cart event or a reminder request.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GetItemBookListResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.GoodToH5Bean;
import com.tordero.grj.sosoliuda.model.bean.ItemSKU;
import com.tordero.grj.sosoliuda.model.bean.OrderConfirmationBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.SpecInfo;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ColorSKUItem1;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SizeSKUItem1;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.TypeSKUItem1;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.ACache;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SkuActivity1 extends Activity {

    @BindView(R.id.tv_sku_price)
    TextView tvSkuPrice;
    @BindView(R.id.tv_sku_stock)
    TextView tvSkuStock;

    @BindView(R.id.ll_bottom)
    AutoLinearLayout ll_bottom;
    @BindView(R.id.iv_sku_good)
    SimpleDraweeView ivSkuGood;
    @BindView(R.id.recyclerview_sku)
    NoScrollRecyclerView recyclerviewSku;
    @BindView(R.id.tv_sku_num)
    TextView tvSkuNum;
    @BindView(R.id.recyclerview_size)
    NoScrollRecyclerView recyclerviewSize;
    @BindView(R.id.tv_sku_size)
    TextView tvSkuSize;
    @BindView(R.id.recyclerview_type)
    NoScrollRecyclerView recyclerviewType;
    @BindView(R.id.tv_sku_type)
    TextView tvSkuType;
    @BindView(R.id.iv_sku_reduce)
    ImageView ivSkuReduce;
    @BindView(R.id.iv_sku_add)
    ImageView ivSkuAdd;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_sku_attr)
    TextView tvSkuAttr;
    @BindView(R.id.tv_add_shopcart)
    TextView tvAddShopcart;
    @BindView(R.id.tv_reservation)
    TextView tv_reservation;
    @BindView(R.id.tv_yajin_msg)
    TextView tv_yajin_msg;
    @BindView(R.id.tv_yajin)
    TextView tv_yajin;

    @BindView(R.id.tv_select_content)
    TextView tv_select_content;
    /**
     * Holds the last SKU key delivered to buyNotification or restored from the ACache entry "key".
     * Buy and add-to-cart return silently while it is null.
     */
    String mBuyKey = null;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Both arrays have one slot per spec list, in list order. ChangeUI joins tempSku and matches
     * it against spec_ids_str, and shows textSku's texts in tv_select_content.
     */
    String[] tempSku = new String[3];
    String[] textSku = new String[3];
    private Unbinder unbinder;
    /**
     * The adapters for the third, second and first spec lists stay null when the item has fewer
     * spec groups. The *ViewClick1 handlers call notifyDataSetChanged on them without a null
     * check, so those events must only come from lists that exist.
     */
    CommonRcvAdapter<SpecInfo> mtypeAdapter;
    CommonRcvAdapter<SpecInfo> mSKUAdapter;
    CommonRcvAdapter<SpecInfo> mAdapter;
    private boolean isPreSell;// 判断是否是预售

    private GoodToH5Bean mGoodToH5Bean;

    /**
     * classType picks which action buttons show (see initData and hasStockUI), and a value of 2
     * also makes buy-now return the spec names. jumpType 1 sends buy-now to the web confirmation
     * page, and 2 returns the choice to the caller.
     */
    private int classType;
    private int jumpType;
    private String goodsId;
    private String deduction;
    private String integral_quantity;
    private boolean is_support_reservation;
    private String reservation_msg;

    /**
     * Holds the number of spec groups. It stays 0 until a details reply arrives whose has_sku is
     * other than "0".
     */
    int skuSize = 0;
    /**
     * A value of -1 means no SKU is chosen yet. In that state reduce, add, buy and add-to-cart all
     * show the attribute prompt instead of acting. Otherwise it holds the chosen SKU's stock,
     * which caps count.
     */
    int mStockCount = -1;
    /**
     * The quantity starts at 1. The reduce and add buttons keep it between 1 and mStockCount.
     */
    int count = 1;
    /**
     * Holds the stock of the SKU matched in ChangeUI or restored from cache, and is passed to the
     * order page as "stock".
     */
    private int mStock = 0;
    private GoodInfo item;
    private List<ItemSKU> item_sku;
    private boolean isColorCheck;
    private ACache mACache = null;
    private Gson gson = new Gson();
    String mobile;
    /**
     * The three maps are keyed by SKU id and hold spec_ids_str, stock (a missing stock is stored
     * as "0") and image URL. They are rebuilt on every details reply and handed to the spec list
     * items.
     */
    Map<String, String> mStringMap = null;
    Map<String, String> mStockMap = null;
    Map<String, String> mImagesMap = null;
    private String shopid;
    /**
     * Holds the picked position in each spec list, or -1 for none. The setters copy each one into
     * ACache.
     */
    private int colorPosition = -1;
    private int sizePosition = -1;
    private int typePosition = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window is pinned to the bottom at full width and content height, and a touch outside
        // finishes it. bind must follow setContentView because every bound view is required, and
        // it must precede initData, which writes to those views.
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        setFinishOnTouchOutside(true);
        setContentView(R.layout.sku_dialog1);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //注入View
        unbinder = ButterKnife.bind(this);
        // The @Subscriber methods below receive events only while registered; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        initData();

    }

    @OnClick({R.id.tv_reservation, R.id.iv_sku_good, R.id.back, R.id.iv_sku_reduce,
            R.id.iv_sku_add, R.id.tv_buy_now, R.id.tv_add_shopcart, R.id.finish_tv})
    public void onclick(View view) {
        // One handler serves all eight bound clicks, dispatched by view id.
        switch (view.getId()) {
            case R.id.tv_buy_now:
                // If no SKU is chosen the prompt toast shows. If count exceeds the stock, no key
                // has arrived, or the SKU map is missing or empty, the method returns without any
                // message.
                if (mStockCount != -1) {
                    if (mStockCount < count) return;
                    if (mBuyKey == null) return;
                    if (mStringMap == null || mStringMap.size() <= 0) return;

                    ArrayList<OrderConfirmationBean> orderInfos = new ArrayList<>();
                    HashMap<String, List<GoodInfo>> maps = new HashMap<>();
                    List<GoodInfo> itemids = new ArrayList<>();
                    List<String> skuids = new ArrayList<>();
                    List<String> counts = new ArrayList<>();
                    List<String> prices = new ArrayList<>();

                    // The selection text is built from textSku. For example {"Red","M",null}
                    // becomes "Red;M;null", and removing ";null" leaves "Red;M".
                    String s = textSku[0] + ";" + textSku[1] + ";" + textSku[2];
                    s = s.replace(";null", "");


                    // It continues only when skuid names a SKU, meaning it is non-empty and not
                    // "0". Otherwise the attribute prompt shows.
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(skuid) && !TextUtils.equals(skuid, "0")) {
                        skuids.add(skuid + "已选:" + s);
                        counts.add(count + "");
                        // The price is read back from tvSkuPrice: "¥12.50" with count 2 gives 12.5
                        // × 2, stored as "25.0". The label must hold a single number here, since a
                        // range such as "¥10.00-20.00" makes parseFloat throw.
                        prices.add(Float.parseFloat(tvSkuPrice.getText().toString().replace("¥", "")) * count + "");
                        itemids.add(item);
                        maps.put(shopid, itemids);
                        orderInfos.add(new OrderConfirmationBean(skuids, counts, prices, maps));
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.toastSingle("请选择商品属性");
                            return;
                        }

                        boolean isColor = false;
                        boolean isSize = false;
                        // skuName collects spec name-to-value pairs in a JSON-like string, and
                        // skuInfo collects the spec names only. Each name and value goes through
                        // URLEncoder.encode twice with the platform default charset, so "a b"
                        // becomes "a+b" and then "a%2Bb". With picks in the first two groups the
                        // result reads {"N1":"V1","N2":"V2"}.
                        String skuName = "{";
                        String skuInfo = "已选:";
                        if (item.iitem_specs.item_spec.size() > 0) {
                            if (colorPosition != -1) {
                                skuInfo += (item.iitem_specs.item_spec.get(0).name + ";");
                                isColor = true;
                                skuName += ("\"" + URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(0).name))) + "\":\"" +
                                        (URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(0).values.value.get(colorPosition).value)) + "\"");
                            }

                        }
                        if (item.iitem_specs.item_spec.size() > 1) {
                            if (sizePosition != -1) {
                                skuInfo += (item.iitem_specs.item_spec.get(1).name + ";");
                                isSize = true;
                                // A comma goes before this pair only when a first-group pair was
                                // written.
                                if (isColor) {
                                    skuName += (",\"" + URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(1).name))) + "\":\"" +
                                            (URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(1).values.value.get(sizePosition).value)) + "\"");
                                } else {
                                    skuName += (("\"" + URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(1).name))) + "\":\"" +
                                            (URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(1).values.value.get(sizePosition).value)) + "\""));
                                }
                            }

                        }
                        if (item.iitem_specs.item_spec.size() > 2) {
                            if (typePosition != -1) {
                                skuInfo += (item.iitem_specs.item_spec.get(2).name + ";");
                                // The third pair needs a leading comma when either earlier pair
                                // was written.
                                if (!isColor && !isSize) {
                                    skuName += ("\"" + URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(2).name))) + "\":\"" +
                                            (URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(2).values.value.get(typePosition).value)) + "\"");
                                } else {
                                    skuName += (",\"" + URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(2).name))) + "\":\"" +
                                            (URLEncoder.encode(URLEncoder.encode(item.iitem_specs.item_spec.get(2).values.value.get(typePosition).value)) + "\"");
                                }
                            }
                        }
                        skuName += "}";
                        // Fills the bean for the web confirmation page. The stock is the number
                        // between the stock label's brackets, so "(库存8)" gives "8".
                        if (jumpType == 1) {//跳转到H5
                            mGoodToH5Bean.goodsId = item.id;
                            mGoodToH5Bean.quantity = count + "";
                            mGoodToH5Bean.skuId = skuid;
                            mGoodToH5Bean.price = Float.parseFloat(tvSkuPrice.getText().toString().replace("¥", "")) + "";
                            mGoodToH5Bean.stock = tvSkuStock.getText().toString().trim().replace("(库存", "").replace(")", "");
                            mGoodToH5Bean.skuName = skuName;
                            // isGroupBuy stays "false" only when it was exactly "false"; null or
                            // any other value becomes "true".
                            if (mGoodToH5Bean.isGroupBuy != null && "false".equals(mGoodToH5Bean.isGroupBuy))
                                mGoodToH5Bean.isGroupBuy = "false";
                            else mGoodToH5Bean.isGroupBuy = "true";
                            mGoodToH5Bean.token = HttpHelp.token;
                            toWebview();
                            return;
                        }
                        // With jumpType 2 the choice goes back to the caller instead. skuName is
                        // decoded twice, undoing both encodings, so the caller gets plain names
                        // and values.
                        if (jumpType == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("skuId", skuid);
                            intent.putExtra("num", count + "");
                            intent.putExtra("skuName", URLDecoder.decode(URLDecoder.decode(skuName)));
                            intent.putExtra("price", Float.parseFloat(tvSkuPrice.getText().toString().replace("¥", "")) + "");
                            intent.putExtra("stock", tvSkuStock.getText().toString().trim().replace("(库存", "").replace(")", ""));
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }
                        // With classType 2 only the spec names collected in skuInfo are returned.
                        if (classType == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("skuName", skuInfo);
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }
                        // The default route hands the order to SubmitOrderActivity. goodImg comes
                        // from ivSkuGood's tag, which is set to the picture URL or "" wherever the
                        // image is loaded.
                        Bundle bundle = new Bundle();
                        bundle.putString("goodCount", count + "");
                        bundle.putString("skuid", skuid);
                        bundle.putString("itemId", item.id);
                        bundle.putString("shopId", shopid);
                        bundle.putString("goodImg", ivSkuGood.getTag().toString());
                        bundle.putString("goodName", item.item_title);
                        bundle.putString("deduction", deduction);
                        bundle.putString("integral_quantity", integral_quantity);
                        bundle.putString("goodSKu", s);
                        // totalPrice uses BigDecimal, so "12.50" × 2 gives "25.00" exactly. The
                        // prices list above uses float instead.
                        bundle.putString("totalPrice", new BigDecimal(tvSkuPrice.getText().toString().replace("¥", "").trim()).multiply(new BigDecimal(count)).toPlainString());
                        bundle.putString("goodPrice", tvSkuPrice.getText().toString().replace("¥", ""));
                        bundle.putString("limit", item.integral_limit);
                        bundle.putString("integral_currency", item.integral_currency);
                        bundle.putInt("stock", mStock);
                        bundle.putString("type", item.type);
                        bundle.putString("sell_price", tvSkuPrice.getText().toString().replace("¥", ""));
                        JumperUtils.JumpTo(SkuActivity1.this, SubmitOrderActivity.class, bundle);
                    } else {
                        ToastUtils.toastSingle("请选择商品属性");
                    }

                } else {
                    ToastUtils.toastShort("请选择商品属性");
                }
                break;
            case R.id.tv_reservation:
                // Once a reminder is set, a second tap only toasts. Otherwise the user's mobile is
                // fetched first, because addBookItem needs it.
                if (is_reservation) {
                    ToastUtils.toastShort("亲，您已经设置过开售提醒了哟");
                    return;
                }
                getUserInfo();
                break;

            case R.id.back:
                finish();
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.iv_sku_good:
                List<String> skuimgs = new ArrayList<>();
                // The preview holds at most the current picture. A null tag, as before details
                // arrive, leads to the empty-image toast, while a "" tag still counts as an image.
                Object sum = ivSkuGood.getTag();
                int pos = 0;
                if (sum != null) {
                    skuimgs.add(sum.toString());
                }

                if (skuimgs.size() > 0) {
                    UserHeadDialog dialog = new UserHeadDialog(SkuActivity1.this, skuimgs, pos);
                    dialog.show();
                } else {
                    ToastUtils.toastSingle("图片为空！");
                }
                break;
            case R.id.iv_sku_reduce:
                if (mStockCount != -1) {
                    // Decreasing stops at 1. The new count goes to ACache so resumeData can
                    // restore it.
                    if (count > 1) {
                        count--;
                        tvSkuNum.setText(String.valueOf(count));
                        mACache.put("count", String.valueOf(count));

                    } else {
                        ToastUtils.toastShort("不能再少了啦");
                    }
                } else ToastUtils.toastShort("请选择商品属性");

                break;
            case R.id.iv_sku_add:
                if (mStockCount != -1) {
                    // Add stops at mStockCount, with a toast once it is reached.
                    if (count < mStockCount) {
                        count++;
                        tvSkuNum.setText(String.valueOf(count));
                        // The count is cached here the same way as in the reduce case.
                        mACache.put("count", String.valueOf(count));
                    } else {
                        if (count >= mStockCount) {
                            ToastUtils.toastShort("数量超出范围");
                        }
                    }
                } else ToastUtils.toastShort("请选择商品属性");
                break;
            case R.id.finish_tv:
                finish();
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                break;
            case R.id.tv_add_shopcart://添加购物车
                // Uses the same guards as buy-now. It then posts a Bundle with count and skuid
                // under the tag "itemDate" for any subscriber, and closes.
                if (mStockCount != -1) {
                    if (mStockCount < count) return;
                    if (mBuyKey == null) return;
                    if (mStringMap == null || mStringMap.size() <= 0) return;

                    Bundle bundle = new Bundle();
                    bundle.putString("goodCount", count + "");
                    bundle.putString("skuid", skuid);
                    EventBus.getDefault().post(bundle, "itemDate");
                    finish();
                } else ToastUtils.toastShort("请选择商品属性");

                break;
            default:
        }
    }

    /**
     * Takes is_pre_sell and isGift from the launching intent, serialises the bean with Gson and
     * URL-encodes it once as the data parameter of the confirm page. That page is the url
     * parameter of the authorize page. mGoodInfo must have arrived in the "mGoodInfo" extra,
     * because its id is passed on.
     */
    private void toWebview() {
        LogUtils.e("chiq", mGoodToH5Bean.toString());
        mGoodToH5Bean.isBooking = getIntent().getBooleanExtra("is_pre_sell", false);
        mGoodToH5Bean.isGift = getIntent().getBooleanExtra("isGift", false);
        String str = gson.toJson(mGoodToH5Bean);
        String strUrl = URLEncoder.encode(str);

        String url = SosoHttp.SHARE_URL + "common/authorized?token=" + HttpHelp.token + "&url=" + SosoHttp.SHARE_URL + "ChannelBuy/confirmOrder?data=" + strUrl;
        // the full url carries the token, so only the target page is logged
        LogUtils.e("url", SosoHttp.SHARE_URL + "ChannelBuy/confirmOrder");
        // The last argument marks the page as gift, pre-sell, or neither with "".
        if (mGoodToH5Bean.isGift) {
            GoodWebViewActivity.actionStart(this, "确认订单", url, mGoodInfo.id, "isGift");
        } else {
            GoodWebViewActivity.actionStart(this, "确认订单", url, mGoodInfo.id, mGoodToH5Bean.isBooking ? "isPreSell" : "");
        }

    }

    protected void initData() {

        // bundle is read before any null check, so the activity must be launched with extras.
        Bundle bundle = getIntent().getExtras();

        if (getIntent() != null && getIntent().getExtras() != null) {
            classType = bundle.getInt("classType");
            jumpType = bundle.getInt("jumpType");
            mGoodToH5Bean = (GoodToH5Bean) getIntent().getExtras().getSerializable("GoodToH5Bean");
            mGoodInfo = (GoodInfo) bundle.getSerializable("mGoodInfo");

        }

        // classType selects the buttons: 0 shows cart only as "确定", 1 and 2 show buy only as "确定",
        // and 7 shows both with their normal labels. hasStockUI repeats this for all four.
        if (classType == 0) {
            tvBuyNow.setVisibility(View.GONE);
            tvAddShopcart.setVisibility(View.VISIBLE);
            tvAddShopcart.setText("确定");
            tvAddShopcart.setBackgroundColor(getResources().getColor(R.color.cfd621e));

        } else if (classType == 1) {
            tvAddShopcart.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvBuyNow.setText("确定");
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.c1a8be2));
        } else if (classType == 7) {
            tvBuyNow.setVisibility(View.VISIBLE);
            tvAddShopcart.setVisibility(View.VISIBLE);
            tvBuyNow.setText("立即购买");
            tvAddShopcart.setText("加入购物车");
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.c1a8be2));
            tvAddShopcart.setBackgroundColor(getResources().getColor(R.color.cfd621e));
        } else if (classType == 2) {
            tvAddShopcart.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvBuyNow.setText("确定");
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.c1a8be2));
        }

        goodsId = bundle.getString("item_id");
        deduction = bundle.getString("deduction");
        // Boolean.parseBoolean gives true only for "true" in any case, and false for null or
        // anything else.
        is_support_reservation = Boolean.parseBoolean(bundle.getString("is_support_reservation"));
        reservation_msg = bundle.getString("reservation_msg");
        integral_quantity = bundle.getString("integral_quantity");

        // Each list gets its own StaggeredGrid manager with 3 columns, because one LayoutManager
        // instance cannot be attached to two RecyclerViews.
        RecyclerView.LayoutManager manager = LayoutManagerUtils.getStaggeredGridLayoutManager(3);
        RecyclerView.LayoutManager sizeManager = LayoutManagerUtils.getStaggeredGridLayoutManager(3);
        RecyclerView.LayoutManager typeManager = LayoutManagerUtils.getStaggeredGridLayoutManager(3);

        recyclerviewSku.setLayoutManager(manager);
        recyclerviewSize.setLayoutManager(sizeManager);
        recyclerviewSize.setLayoutManager(sizeManager);
        recyclerviewType.setLayoutManager(typeManager);

        // The cache must be in place before the requests start, because their callbacks and
        // resumeData read it. The two replies may arrive in either order.
        mACache = SosoliudaApp.getACache();
        getItemBookList();
        requestData(goodsId);
    }

    public void requestData(String item_id) {

        StringRequest.getInstance().getGoodDetail(item_id, "", "", "true")
                .subscribe(new HttpSubscriber<GoodDetailResponse>() {

                    @Override
                    public void onNext(GoodDetailResponse response) {
                        // After onDestroy the unbinder has nulled the views, so a late reply stops
                        // here.
                        if (tvSkuPrice == null) return;

                        if (response.get_item_response != null && response.get_item_response.item != null) {
                            item = response.get_item_response.item;
                            shopid = item.shop_id;
                            if (item.picture != null) {
                                FrescoUtils.loadImage(item.picture, ivSkuGood);
                                ivSkuGood.setTag(item.picture);
                            } else {
                                FrescoUtils.loadLocalImage(R.drawable.pic_default_sku, ivSkuGood);
                                ivSkuGood.setTag("");
                            }
                            // A price cached by ChangeUI for an already matched SKU takes
                            // precedence over the item's price range or price.
                            String selectedPrice = SosoliudaApp.getACache().getAsString("selectedPrice");
                            if (TextUtils.isEmpty(selectedPrice)) {

                                if (item.price_range != null) {
                                    String items = "";
                                    // Each part of the range is formatted by
                                    // DateUtil.getObjToString with the pattern "0.00", and an
                                    // empty part, such as the first one of "-20", counts as
                                    // "0.00". The parts are joined with "-", and substring drops
                                    // the trailing one.
                                    String s1[] = item.price_range.split("-");
                                    for (String s2 : s1) {
                                        items += (DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(s2) ? "0.00" : s2), "0.00") + "-");
                                    }

                                    tvSkuPrice.setText(TextUtils.isEmpty(items) ? "¥0.00" : "¥" + items.substring(0, items.length() - 1));
                                } else
                                    tvSkuPrice.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.parseFloat(item.price), "0.00"));

                            } else {
                                tvSkuPrice.setText("¥" + DateUtil.getObjToString(Float.parseFloat(selectedPrice), "0.00"));
                            }

                            // An empty stock gives a blank label, and zero or negative gives
                            // "(库存0)". A non-empty stock must be an integer string or parseInt
                            // throws. Only exactly "0" or an empty stock selects the no-stock
                            // layout, so a negative value still gets the in-stock buttons.
                            tvSkuStock.setText(TextUtils.isEmpty(item.stock) ? "" : (Integer.parseInt(item.stock) <= 0 ? "(库存0)" : "(库存" + item.stock + ")"));
                            if (!TextUtils.isEmpty(item.stock) && TextUtils.equals(item.stock, "0")) {
                                noStockUI();
                            } else if (!TextUtils.isEmpty(item.stock) && !TextUtils.equals(item.stock, "0")) {
                                hasStockUI();
                            } else noStockUI();

                            // The maps are filled whenever has_sku is non-empty, even "0". The
                            // spec lists below are built only when it differs from "0", and then
                            // item.iitem_specs must be present.
                            mStringMap = new HashMap<>();
                            mStockMap = new HashMap<>();
                            mImagesMap = new HashMap<>();
                            if (item != null) {
                                if (!TextUtils.isEmpty(item.has_sku)) {
                                    if (item.item_skus != null && item.item_skus.item_sku != null) {
                                        item_sku = item.item_skus.item_sku;
                                        for (int i = 0; i < item_sku.size(); i++) {
                                            String key = item_sku.get(i).id;
                                            String value = item_sku.get(i).spec_ids_str;
                                            mStringMap.put(key, value);
                                            mStockMap.put(key, TextUtils.isEmpty(item_sku.get(i).stock) ? "0" : item_sku.get(i).stock);
                                            if (item_sku.get(i).images != null)
                                                mImagesMap.put(key, item_sku.get(i).images);
                                        }
                                    }
                                    if (!item.has_sku.equals("0")) {
                                        // Up to three spec groups are shown, and any further
                                        // groups are ignored. Each later branch overwrites the
                                        // title with the names joined by "、".
                                        skuSize = item.iitem_specs.item_spec.size();
                                        if (item.iitem_specs.item_spec.size() > 0) {
                                            tv_title.setText(item.iitem_specs.item_spec.get(0).name);
                                            tvSkuAttr.setText(item.iitem_specs.item_spec.get(0).name);
                                            tvSkuAttr.setVisibility(View.VISIBLE);
                                            recyclerviewSku.setVisibility(View.VISIBLE);

                                            mAdapter = new CommonRcvAdapter<SpecInfo>(item.iitem_specs.item_spec.get(0).values.value) {
                                                @Override
                                                public AdapterItem createItem(Object type) {
                                                    // Each list item gets both maps and this activity,
                                                    // through which it can read and set the selection
                                                    // state here.
                                                    return new ColorSKUItem1(mStringMap, mStockMap, SkuActivity1.this);
                                                }
                                            };
                                            recyclerviewSku.setAdapter(mAdapter);
                                        }
                                        if (item.iitem_specs.item_spec.size() > 1) {
                                            tv_title.setText(item.iitem_specs.item_spec.get(0).name + "、" + item.iitem_specs.item_spec.get(1).name);
                                            tvSkuSize.setText(item.iitem_specs.item_spec.get(1).name);

                                            tvSkuSize.setVisibility(View.VISIBLE);
                                            recyclerviewSize.setVisibility(View.VISIBLE);
                                            mSKUAdapter = new CommonRcvAdapter<SpecInfo>(item.iitem_specs.item_spec.get(1).values.value) {
                                                @Override
                                                public AdapterItem createItem(Object type) {

                                                    return new SizeSKUItem1(mStringMap, mStockMap, SkuActivity1.this);
                                                }
                                            };
                                            recyclerviewSize.setAdapter(mSKUAdapter);

                                        }
                                        if (item.iitem_specs.item_spec.size() > 2) {
                                            tv_title.setText(item.iitem_specs.item_spec.get(0).name + "、" + item.iitem_specs.item_spec.get(1).name + "、" + item.iitem_specs.item_spec.get(2).name);

                                            tvSkuType.setText(item.iitem_specs.item_spec.get(2).name);

                                            tvSkuType.setVisibility(View.VISIBLE);
                                            recyclerviewType.setVisibility(View.VISIBLE);
                                            mtypeAdapter = new CommonRcvAdapter<SpecInfo>(item.iitem_specs.item_spec.get(2).values.value) {
                                                @Override
                                                public AdapterItem createItem(Object type) {
                                                    return new TypeSKUItem1(mStringMap, mStockMap, SkuActivity1.this);
                                                }
                                            };
                                            recyclerviewType.setAdapter(mtypeAdapter);
                                        }
                                    }
                                }
                                // A deposit is shown only for LEASE_POSTPAID. Type "1" shows
                                // deposit_amount when it is positive and the market price
                                // otherwise. Type "0" shows deposit_amount as it is.
                                if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")) {
                                    tv_yajin_msg.setVisibility(View.VISIBLE);

                                    if (item.item_deposit != null) {
                                        if (item.item_deposit != null && "1".equals(item.item_deposit.type)) {
                                            if (Double.valueOf(item.item_deposit.deposit_amount) > 0) {
                                                tv_yajin.setVisibility(View.VISIBLE);
                                                tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                                            } else {
                                                tv_yajin.setVisibility(View.VISIBLE);
                                                tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.market_price) + "元押金");
                                            }
                                        }
                                        if (item.item_deposit != null && "0".equals(item.item_deposit.type)) {
                                            tv_yajin.setVisibility(View.VISIBLE);
                                            tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                                        }
                                    }

                                }
                                // Runs after the adapters and maps exist, so restored positions
                                // can be redrawn with notifyDataSetChanged.
                                resumeData(item);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void resumeData(GoodInfo item1) {
        // Each ACache entry is applied only when present. Cached positions must still be in range
        // for the current lists, because the values are later read with get(position).
        if (!TextUtils.isEmpty(mACache.getAsString("colorPosition"))) {
            colorPosition = Integer.parseInt(mACache.getAsString("colorPosition"));
            if (mAdapter != null && colorPosition != -1) {
                mAdapter.notifyDataSetChanged();
            }
        }
        if (!TextUtils.isEmpty(mACache.getAsString("sizePosition"))) {
            sizePosition = Integer.parseInt(mACache.getAsString("sizePosition"));
            if (mSKUAdapter != null && sizePosition != -1) {
                mSKUAdapter.notifyDataSetChanged();
            }
        }
        if (!TextUtils.isEmpty(mACache.getAsString("typePosition"))) {
            typePosition = Integer.parseInt(mACache.getAsString("typePosition"));
            if (mtypeAdapter != null && typePosition != -1) {
                mtypeAdapter.notifyDataSetChanged();
            }
        }
        // A cached stock replaces the item-level label and button state set by requestData, and it
        // also lifts mStockCount off -1, so quantity changes and buy work again. It must be an
        // integer string.
        if (!TextUtils.isEmpty(mACache.getAsString("stock"))) {
            tvSkuStock.setText("(库存" + mACache.getAsString("stock") + ")");
            mStockCount = Integer.parseInt(mACache.getAsString("stock"));
            mStock = Integer.parseInt(mACache.getAsString("stock"));
            if (mStockCount == 0) {
                noStockUI();
            } else hasStockUI();
        }

        if (!TextUtils.isEmpty(mACache.getAsString("skuid"))) {
            skuid = mACache.getAsString("skuid");
        }
        if (!TextUtils.isEmpty(mACache.getAsString("count"))) {
            count = Integer.parseInt(mACache.getAsString("count"));
            tvSkuNum.setText(String.valueOf(count));
        }

        // mBuyKey is reset to null when no key is cached, so buy and add-to-cart stay blocked
        // until buyNotification supplies one.
        if (!TextUtils.isEmpty(mACache.getAsString("key"))) {
            mBuyKey = mACache.getAsString("key");
        } else mBuyKey = null;

        // For example, positions 1, -1 and 0 give "已选:" followed by the second value of group one
        // and the first value of group three, each ending in ";".
        String s4 = "已选:";
        if (item1.iitem_specs.item_spec.size() > 0) {
            if (colorPosition != -1) {
                s4 += item1.iitem_specs.item_spec.get(0).values.value.get(colorPosition).value + ";";
            }
        }
        if (item1.iitem_specs.item_spec.size() > 1) {
            if (sizePosition != -1) {
                s4 += item1.iitem_specs.item_spec.get(1).values.value.get(sizePosition).value + ";";
            }
        }
        if (item1.iitem_specs.item_spec.size() > 2) {
            if (typePosition != -1) {
                s4 += item1.iitem_specs.item_spec.get(2).values.value.get(typePosition).value + ";";
            }
        }
        tv_select_content.setText(s4);
    }

    public int getColorPosition() {
        return colorPosition;
    }

    public void setColorPosition(int colorPosition) {
        // The position is stored as a string, so -1 is cached too; resumeData then restores it but
        // skips the redraw.
        this.colorPosition = colorPosition;
        mACache.put("colorPosition", String.valueOf(colorPosition));
    }

    public int getSizePosition() {
        return sizePosition;
    }

    public void setSizePosition(int sizePosition) {
        this.sizePosition = sizePosition;
        mACache.put("sizePosition", String.valueOf(sizePosition));
    }

    public int getTypePosition() {
        return typePosition;
    }

    public void setTypePosition(int typePosition) {
        this.typePosition = typePosition;
        mACache.put("typePosition", String.valueOf(typePosition));
    }

    /**
     * The getters return the live arrays, so a caller that writes into them changes what ChangeUI
     * reads without calling a setter.
     */
    public String[] getTempSku() {
        return tempSku;
    }

    public void setTempSku(String[] tempSku) {
        this.tempSku = tempSku;
    }

    public String[] getTextSku() {
        return textSku;
    }

    public void setTextSku(String[] textSku) {
        this.textSku = textSku;
    }

    @Subscriber(tag = "colorViewClick")
    public void colorViewClick(boolean isNostock) {

        if (isNostock) {
            noStockUI();
        } else hasStockUI();
    }

    @Subscriber(tag = "colorViewClick1")
    public void colorViewClick1(int sum) {
        mAdapter.notifyDataSetChanged();
        ChangeUI(colorPosition == -1 ? -1 : sum);
    }

    @Subscriber(tag = "sizeViewClick")
    public void sizeViewClick(boolean isNostock) {
        if (isNostock) {
            noStockUI();
        } else hasStockUI();
    }

    @Subscriber(tag = "sizeViewClick1")
    public void sizeViewClick1(int sum) {
        mSKUAdapter.notifyDataSetChanged();
        ChangeUI(sizePosition == -1 ? -1 : sum);
    }

    @Subscriber(tag = "typeViewClick")
    public void typeViewClick(boolean isNostock) {
        if (isNostock) {
            noStockUI();
        } else hasStockUI();
    }

    @Subscriber(tag = "typeViewClick1")
    public void typeViewClick1(int sum) {
        mtypeAdapter.notifyDataSetChanged();
        ChangeUI(typePosition == -1 ? -1 : sum);
    }

    /**
     * Updates the picture first, then the selection text, then price, stock and deposit. sum is
     * compared against the SKU ids that key mImagesMap.
     */
    private void ChangeUI(int sum) {
        if (sum != -1) {
            if (mImagesMap.size() > 0) {
                for (Map.Entry<String, String> entry : mImagesMap.entrySet()) {
                    // Every image-map key is parsed as an int, so all SKU ids with images must be
                    // integer strings. An empty URL keeps the old image but still replaces the
                    // tag.
                    if (Integer.parseInt(entry.getKey()) == sum) {
                        if (!TextUtils.isEmpty(entry.getValue())) {
                            FrescoUtils.loadImage(entry.getValue(), ivSkuGood);
                        }
                        ivSkuGood.setTag(entry.getValue());
                    }
                }
            }

        } else {
            if (item != null) {
                if (item.picture != null) {
                    FrescoUtils.loadImage(item.picture, ivSkuGood);
                    ivSkuGood.setTag(item.picture);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.pic_default_sku, ivSkuGood);
                    ivSkuGood.setTag("");
                }
            }
        }


        // For example, {"3",null,"7"} gives "3;null;7", which becomes "3;7". {"3","5",null} gives
        // "3;5;null", which is left as it is here; its trailing ";null" is removed in the match
        // below.
        String s = (tempSku[0] + ";" + tempSku[1] + ";" + tempSku[2]).replace("null;", "");
        String s1 = textSku[0];
        String s2 = textSku[1];
        String s3 = textSku[2];
        String s4 = "已选:";
        if (!TextUtils.isEmpty(s1)) {
            s4 += s1 + ";";
        }
        if (!TextUtils.isEmpty(s2)) {
            s4 += s2 + ";";
        }
        if (!TextUtils.isEmpty(s3)) {
            s4 += s3;
        }
        tv_select_content.setText(s4);

        // With nothing picked, the cached price, skuid and skuStr are cleared and the item-level
        // price and stock are shown again. item.stock is cached as the stock that resumeData will
        // restore.
        if (TextUtils.isEmpty(tempSku[0]) && TextUtils.isEmpty(tempSku[1]) && TextUtils.isEmpty(tempSku[2])) {
            SosoliudaApp.getACache().remove("selectedPrice");
            SosoliudaApp.getACache().remove("skuid");
            SosoliudaApp.getACache().remove("skuStr");

            if (item != null) {
                if (item.price_range != null) {
                    String items = "";
                    String s1s[] = item.price_range.split("-");
                    for (String s2s : s1s) {
                        items += (DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(s2s) ? "0.00" : s2s), "0.00") + "-");
                    }

                    tvSkuPrice.setText(TextUtils.isEmpty(items) ? "¥0.00" : "¥" + items.substring(0, items.length() - 1));
                } else
                    tvSkuPrice.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.parseFloat(item.price), "0.00"));

                tvSkuStock.setText(TextUtils.isEmpty(item.stock) ? "" : (Integer.parseInt(item.stock) <= 0 ? "(库存0)" : "(库存" + item.stock + ")"));
                mACache.put("stock", item.stock);
                if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")) {
                    if (item.item_deposit != null) {
                        tv_yajin_msg.setVisibility(View.VISIBLE);
                        if (item.item_deposit != null && "1".equals(item.item_deposit.type)) {
                            if (Double.valueOf(item.item_deposit.deposit_amount) > 0) {
                                tv_yajin.setVisibility(View.VISIBLE);
                                tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                            } else {
                                tvSkuPrice.getText().toString().trim().replaceAll("¥", "");
                                tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.market_price) + "元押金");
                            }
                        }

                        if (item.item_deposit != null && "0".equals(item.item_deposit.type)) {
                            tv_yajin.setVisibility(View.VISIBLE);
                            tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                        }
                    }

                }
                if (!TextUtils.isEmpty(item.stock) && TextUtils.equals(item.stock, "0")) {
                    noStockUI();
                } else if (!TextUtils.isEmpty(item.stock) && !TextUtils.equals(item.stock, "0")) {
                    hasStockUI();
                } else noStockUI();

            }

        } else {
            // With pattern "3;5", a SKU whose spec_ids_str is "3;5" matches because ";3;5;"
            // contains ";3;5;". A partial pick such as "3" also matches "3;8". The loop does not
            // break, so the last matching SKU in list order sets price, stock and skuid. item_sku
            // is set only when the details carried SKUs.
            for (int i = 0; i < item_sku.size(); i++) {
                if ((";" + item_sku.get(i).spec_ids_str + ";").contains(";" + s.replace(";null", "") + ";")) {
                    mStock = Integer.parseInt(TextUtils.isEmpty(item_sku.get(i).stock) ? "0" : item_sku.get(i).stock);
                    skuid = item_sku.get(i).id;
                    if (mStock == 0) {
                        noStockUI();
                    } else hasStockUI();
                    // The SKU's price must parse as a float.
                    tvSkuPrice.setText("¥" + DateUtil.getObjToString(Float.parseFloat(item_sku.get(i).price), "0.00"));
                    // The cached price, stock, skuid and skuStr are what requestData and
                    // resumeData read back on a later load.
                    mACache.put("selectedPrice", item_sku.get(i).price);
                    tvSkuStock.setText(TextUtils.isEmpty(item_sku.get(i).stock) ? "(库存0)" : (Integer.parseInt(item_sku.get(i).stock) <= 0 ? "(库存0)" : "(库存" + item_sku.get(i).stock + ")"));
                    mACache.put("stock", item_sku.get(i).stock);
                    mACache.put("skuid", item_sku.get(i).id);

                    mACache.put("skuStr", item_sku.get(i).spec_ids_str);


                    if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")) {
                        if (item.item_deposit != null) {
                            tv_yajin_msg.setVisibility(View.VISIBLE);
                            if (item.item_deposit != null && "1".equals(item.item_deposit.type)) {
                                if (Double.valueOf(item.item_deposit.deposit_amount) > 0) {
                                    tv_yajin.setVisibility(View.VISIBLE);

                                    tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                                } else {
                                    // Here the fallback deposit uses the matched SKU's market
                                    // price rather than the item's.
                                    tv_yajin.setText(StringUtils.getMOneyKeepTwo(item_sku.get(i).market_price) + "元押金");
                                }
                            }

                            if (item.item_deposit != null && "0".equals(item.item_deposit.type)) {
                                tv_yajin.setVisibility(View.VISIBLE);
                                tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                            }
                        }

                    }
                }
            }
        }

    }

    private void noStockUI() {
        // When reminders are supported, both action buttons are hidden and the reminder button
        // shows the is_reservation state known at call time. Otherwise buy-now becomes a grey,
        // unclickable out-of-stock label. In both layouts the quantity buttons stop taking clicks.
        if (is_support_reservation) {
            tvAddShopcart.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.GONE);
            ivSkuReduce.setClickable(false);
            ivSkuAdd.setClickable(false);
            tv_reservation.setVisibility(View.VISIBLE);
            if (is_reservation) {
                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                tv_reservation.setText("已设置开售提醒");
            } else {
                tv_reservation.setText("设置开售提醒");
                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));
            }
        } else {
            tv_reservation.setVisibility(View.GONE);
            tvAddShopcart.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvBuyNow.setText(R.string.temporarily_out_of_stock);
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
            tvBuyNow.setClickable(false);
            ivSkuReduce.setClickable(false);
            ivSkuAdd.setClickable(false);
        }


    }

    /**
     * Restores the classType buttons, hides the reminder and re-enables all clicks.
     */
    private void hasStockUI() {
        if (classType == 0) {
            tvBuyNow.setVisibility(View.GONE);
            tvAddShopcart.setVisibility(View.VISIBLE);
            tvAddShopcart.setText("确定");
            tvAddShopcart.setBackgroundColor(getResources().getColor(R.color.cfd621e));
        } else if (classType == 1) {
            tvAddShopcart.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvBuyNow.setText("确定");
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.c1a8be2));
        } else if (classType == 7) {
            tvAddShopcart.setVisibility(View.VISIBLE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvBuyNow.setText(R.string.buy_right_now);
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.c1a8be2));
            tvAddShopcart.setText(R.string.add_shopcart);
            tvAddShopcart.setBackgroundColor(getResources().getColor(R.color.cfd621e));
        } else if (classType == 2) {
            tvAddShopcart.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvBuyNow.setText("确定");
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.c1a8be2));
        }
        tv_reservation.setVisibility(View.GONE);
        ivSkuReduce.setClickable(true);
        ivSkuAdd.setClickable(true);
        tvAddShopcart.setClickable(true);
        tvBuyNow.setClickable(true);
    }

    /**
     * Comes from the "mGoodInfo" launch extra and is used only for its id in toWebview.
     */
    private GoodInfo mGoodInfo;

    /**
     * Becomes true once the reminder list or addBookItem reports a reminder for this item, and
     * onclick then refuses another request.
     */
    private boolean is_reservation = false;

    /**
     * Stays "" until a SKU is matched or restored from cache. Buy-now requires it to be non-empty
     * and not "0", and addBookItem sends it as is.
     */
    private String skuid = "";

    public void getItemBookList() {
        // No request is made without goodsId. Among the returned entries for this item, the last
        // one decides the state, and an id of "" or "0" counts as not set.
        if (goodsId != null) {

            StringRequest.getInstance().getItemBookList(goodsId)
                    .subscribe(new HttpSubscriber<GetItemBookListResponseBean>() {

                        @Override
                        public void onNext(GetItemBookListResponseBean response) {
                            // tv_reservation is null once onDestroy has unbound the views.
                            if (tv_reservation == null) return;

                            if (response.get_item_book_list_response != null && response.get_item_book_list_response.item_books != null
                                    && response.get_item_book_list_response.item_books.item_book != null && response.get_item_book_list_response.item_books.item_book.size() > 0) {
                                for (int i = 0; i < response.get_item_book_list_response.item_books.item_book.size(); i++) {
                                    GetItemBookListResponseBean.ItemBooksBean.ItemBookBean itemBook = response.get_item_book_list_response.item_books.item_book.get(i);
                                    if (!TextUtils.isEmpty(itemBook.item_id) && TextUtils.equals(itemBook.item_id, goodsId)) {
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
                                // With no entries the button gets the not-set colour but its text
                                // is left as it was.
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
        // user_id comes from ACache, and 0 is used when it is absent; a non-numeric value makes
        // parseInt throw. The reply supplies the mobile that addBookItem needs.
        ObjectRequest.getInstance().getUserInfo(Integer.parseInt(TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_id")) ? "0" : SosoliudaApp.getACache().getAsString("user_id"))).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse response) {
                mobile = response.get_user_response.user.mobile;
                addBookItem();
            }

        });
    }

    public void addBookItem() {
        if (goodsId != null) {
            // Without a mobile, the user is sent to phone binding with a "reservation" marker and
            // no request is made.
            if (TextUtils.isEmpty(mobile)) {
                Bundle bundle = new Bundle();
                bundle.putString("reservation", "reservation");
                JumperUtils.JumpTo(SkuActivity1.this, BindingPhoneActivity.class, bundle);
            } else {
                // The request carries the item, the current skuid and count, and the mobile.
                StringRequest.getInstance().addBookItem(goodsId, skuid, String.valueOf(count), mobile, "")
                        .subscribe(new HttpSubscriber<PackResponse>() {

                            @Override
                            public void onNext(PackResponse response) {

                                if (response.number_result_response != null &&
                                        response.number_result_response.number_result != null) {
                                    // A number_result above 0 means the reminder was set, and the
                                    // custom reservation_msg is preferred for the toast. A zero, a
                                    // negative or a missing result resets the button to not set.
                                    if (Integer.parseInt(response.number_result_response.number_result) > 0) {
                                        if (!TextUtils.isEmpty(reservation_msg)) {
                                            ToastUtils.toastShort(reservation_msg);
                                        } else
                                            ToastUtils.toastShort("你已预定，请耐心请等待");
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

    @Subscriber(tag = "buy")
    public void buyNotification(String key) {
        // key is a SKU id used with mStockMap. When the map is non-empty the key must be in it,
        // because parseInt(null) throws NumberFormatException. Stock 3 with count 5 clamps count
        // to 3. Stock 0 leaves count alone, so buy-now then returns without a message because 0 <
        // count.
        if (mStockMap != null && mStockMap.size() > 0) {
            mStockCount = Integer.parseInt(mStockMap.get(key));
            if (mStockCount > 0 && count > mStockCount) {
                count = mStockCount;
                tvSkuNum.setText(String.valueOf(count));
                mACache.put("count", String.valueOf(count));
            }
        }

        // The key is cached and kept even when the map is empty, so the buy guard on mBuyKey
        // passes.
        mACache.put("key", key);
        mBuyKey = key;
    }

    public boolean isColorCheck() {
        return isColorCheck;
    }

    public void setColorCheck(boolean colorCheck) {
        isColorCheck = colorCheck;
    }

    public int getSkuSize() {
        return skuSize;
    }

    /**
     * Lets the spec items set the stock cap, or reset it to -1, which puts reduce, add, buy and
     * add-to-cart back into the prompting state.
     */
    public void setStockCount(int stockCount) {
        mStockCount = stockCount;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and closes the picker with the activity_close exit
        // animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.activity_close);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the views, which is what the null checks in the response callbacks look
        // for. Unregistering stops further EventBus delivery.
        super.onDestroy();
        //解绑View
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // Every finish path plays the sku_in_anim/sku_out_anim pair. The back paths then call
        // overridePendingTransition again with their own animation.
        super.finish();
        overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
    }

    @Subscriber(tag = "webpay")
    public void close(int i) {
        if (i == -100) {
            finish();
        }
    }
}
