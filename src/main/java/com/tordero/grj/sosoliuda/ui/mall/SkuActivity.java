/*
 * Bottom-sheet activity where the user picks up to three spec values of one product, sees the
 * matching SKU's price, stock and image, sets a quantity, and then buys now, adds to cart or sets
 * a sale reminder. initData reads the launch extras, sets up the buttons for classType and starts
 * two independent requests: the reminder list and the product detail. The detail response fills
 * the skuid-to-spec, stock and image maps and one adapter per spec row, then resumeData restores
 * earlier choices from the app-wide ACache. EventBus handlers switch between in-stock and
 * out-of-stock layouts, refresh a spec row and call ChangeUI, which finds the SKU whose
 * spec_ids_str equals the joined selection and updates price, stock and cache. A "buy" event sets
 * mBuyKey and mStockCount, which the buy and cart buttons require before they act.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.tordero.grj.sosoliuda.model.bean.ItemSKU;
import com.tordero.grj.sosoliuda.model.bean.OrderConfirmationBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.SpecInfo;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ColorSKUItem;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SizeSKUItem;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.TypeSKUItem;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.ACache;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * *****************************
 * 备注：选择SKU类
 * *****************************
 */
public class SkuActivity extends Activity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_sku_price)
    TextView tvSkuPrice;
    @BindView(R.id.tv_sku_stock)
    TextView tvSkuStock;
    @BindView(R.id.iv_sku_good)
    SimpleDraweeView ivSkuGood;
    @BindView(R.id.tv_sku_attr)
    TextView tvSkuAttr;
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
    @BindView(R.id.tv_add_shopcart)
    TextView tvAddShopcart;
    @BindView(R.id.tv_reservation)
    TextView tv_reservation;
    @BindView(R.id.ll_bottom)
    AutoLinearLayout ll_bottom;
    @BindView(R.id.tv_yajin_msg)
    TextView tv_yajin_msg;
    @BindView(R.id.tv_yajin)
    TextView tv_yajin;
    /**
     * One adapter per spec row, for item_spec index 0, 1 and 2; each stays null when the product
     * has fewer rows.
     */
    CommonRcvAdapter<SpecInfo> mAdapter, mSKUAdapter, mtypeAdapter;
    private GoodInfo item;
    /**
     * SKU list from the detail response, set only when item_skus is present; ChangeUI scans it to
     * match a selection.
     */
    private List<ItemSKU> item_sku;
    String mobile;
    /**
     * Set by a "buy" event or restored from the cache key "key"; buy and cart do nothing while it
     * is null.
     */
    String mBuyKey = null;
    /**
     * Selected spec value id per row. ChangeUI joins the three with ";" and compares the result to
     * each SKU's spec_ids_str, so the array must keep length 3.
     */
    String[] tempSku = new String[3];
    /**
     * Display text of the selected value per row, joined into the "goodSKu" extra when buying.
     */
    String[] textSku = new String[3];
    /**
     * Number of spec rows of the product, exposed through getSkuSize.
     */
    int skuSize = 0;
    /**
     * -1 means no SKU has been chosen: buy, cart and the quantity buttons toast and return while
     * it is -1. Otherwise it is the upper bound for count.
     */
    int mStockCount = -1;
    /**
     * Purchase quantity; the reduce button never takes it below 1.
     */
    int count = 1;
    /**
     * Stock of the matched SKU, passed to the order screen as the "stock" extra.
     */
    private int mStock = 0;//库存
    private ACache mACache = null;
    /**
     * Keyed by skuid: mStringMap holds spec_ids_str, mStockMap holds stock ("0" when blank),
     * mImagesMap holds the image. All three are rebuilt on each detail response and are null
     * before it, which is why buy and cart check mStringMap.
     */
    Map<String, String> mStringMap = null, mStockMap = null, mImagesMap = null;

    /**
     * Shows the activity as a full-width sheet pinned to the bottom that closes on an outside tap.
     * setLayout runs after setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
        setContentView(R.layout.sku_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding runs after setContentView so the layout's views exist to be found.
        unbinder = ButterKnife.bind(this);
        // Registration makes the @Subscriber methods below receive events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * One handler for all clickable views. The local collections below are filled only by the
     * buy-now branch.
     */
    @OnClick({R.id.tv_buy_now, R.id.back, R.id.iv_sku_good, R.id.iv_sku_reduce, R.id.iv_sku_add, R.id.finish_tv, R.id.tv_add_shopcart, R.id
                    .tv_reservation})
    public void onclick(View view) {
        ArrayList<OrderConfirmationBean> orderInfos = new ArrayList<>();
        HashMap<String, List<GoodInfo>> maps = new HashMap<>();
        List<GoodInfo> itemids = new ArrayList<>();
        List<String> skuids = new ArrayList<>();
        List<String> counts = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        switch (view.getId()) {
            case R.id.tv_buy_now:
                // -1 means no SKU has been picked yet, so nothing can be bought.
                if (mStockCount == -1) {
                    ToastUtils.toastShort("请选择商品属性");
                    return;
                }
                // Needs stock covering the quantity, a buy key and a loaded spec map; if any is
                // missing the tap does nothing and shows no message.
                if (mStockCount >= count && mBuyKey != null && mStringMap != null && mStringMap.size() > 0) {
                    // Example: textSku {"Red","XL",null} joins to "Red;XL;null"; removing ";null"
                    // leaves "Red;XL". A null middle entry also drops out: "Red;null;S" becomes
                    // "Red;S".
                    String textSkutext = textSku[0] + ";" + textSku[1] + ";" + textSku[2];
                    textSkutext = textSkutext.replace(";null", "");
                    // Also refuses an empty skuid or "0", which is the state when ChangeUI found
                    // no SKU for the current selection.
                    if (TextUtils.isEmpty(textSkutext) || TextUtils.isEmpty(skuid) || TextUtils.equals(skuid, "0")) {
                        ToastUtils.toastSingle("请选择商品属性");
                        return;
                    }
                    skuids.add(skuid + "已选:" + textSkutext);
                    counts.add(count + "");
                    // Unit price is the shown price text without "¥", times count: "¥12.50" with
                    // count 3 gives 37.5.
                    prices.add((Float.parseFloat(tvSkuPrice.getText().toString().replace("¥", "")) * count) + "");
                    itemids.add(item);
                    maps.put(shopid, itemids);
                    orderInfos.add(new OrderConfirmationBean(skuids, counts, prices, maps));
                    if (TextUtils.isEmpty(textSkutext)) {
                        ToastUtils.toastSingle("请选择商品属性");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodCount", count + "");// 数量
                        bundle.putString("skuid", skuid); //id
                        bundle.putString("itemId", item.id); //id
                        bundle.putString("shopId", shopid); // 店铺id
                        // The image tag is the picture URL set by requestData or ChangeUI, or ""
                        // when the default image is shown.
                        bundle.putString("goodImg", ivSkuGood.getTag().toString()); // 商品图片
                        bundle.putString("goodName", item.item_title);// 商品名称
                        bundle.putString("deduction", deduction);// 商品抵扣金额
                        bundle.putString("integral_quantity", integral_quantity);// 商品抵扣方式
                        bundle.putString("goodSKu", textSkutext);// 商品sku
                        // BigDecimal keeps the total exact: "12.50" times 3 gives "37.50", with no
                        // float rounding.
                        bundle.putString("totalPrice", new BigDecimal(tvSkuPrice.getText().toString().replace("¥", "").trim()).multiply(new BigDecimal(count)).toPlainString());// 商品总价
                        bundle.putString("goodPrice", tvSkuPrice.getText().toString().replace("¥", ""));// 商品单价
                        bundle.putString("limit", item.integral_limit);// 商品积分抵扣最大限制
                        bundle.putString("integral_currency", item.integral_currency);// 商品积分币种
                        bundle.putInt("stock", mStock);// 库存
                        bundle.putString("type", item.type);// 商品租赁类型
                        bundle.putString("sell_price", tvSkuPrice.getText().toString().replace("¥", ""));// 商品销售价

                        // The order screen gets all details through the bundle; this sheet stays
                        // open underneath.
                        JumperUtils.JumpTo(SkuActivity.this, SubmitOrderActivity.class, bundle);
                    }
                }
                break;
            case R.id.finish_tv:
                finish();
                // finish_tv closes with the sheet's own animations, while back uses the plain
                // close animation.
                overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                break;
            case R.id.back:
                finish();
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.tv_add_shopcart:  //添加到购物车
                if (mStockCount == -1) {
                    ToastUtils.toastShort("请选择商品属性");
                    return;
                }
                // The cart path passes only quantity and skuid: it posts them under the "itemDate"
                // tag and closes the sheet.
                if (mStockCount >= count && mBuyKey != null && mStringMap != null && mStringMap.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodCount", count + "");// 数量
                    bundle.putString("skuid", skuid);
                    EventBus.getDefault().post(bundle, "itemDate");
                    finish();
                }

                break;
            case R.id.tv_reservation: //设置开售提醒
                // is_reservation comes from the reminder list or from a successful addBookItem.
                if (is_reservation) {
                    ToastUtils.toastShort("亲，您已经设置过开售提醒了哟");
                } else {
                    // The user's mobile is fetched first; addBookItem runs from that callback.
                    getUserInfo();
                }

                break;
            case R.id.iv_sku_good://查看大图
                List<String> skuimgs = new ArrayList<>();
                // The tag is null until the detail response has set an image.
                String imgui = ivSkuGood.getTag() == null ? null : ivSkuGood.getTag().toString();
                // The preview always opens at index 0 because the list holds at most one image.
                int pos = 0;
                if (imgui != null) {
                    skuimgs.add(imgui);
                }
                if (skuimgs.size() > 0) {
                    UserHeadDialog dialog = new UserHeadDialog(this, skuimgs, pos);
                    dialog.show();
                } else {
                    ToastUtils.toastSingle("图片为空！");
                }

                break;
            case R.id.iv_sku_reduce:
                if (mStockCount == -1) {
                    ToastUtils.toastShort("请选择商品属性");
                    return;
                }
                // Quantity floor is 1.
                if (count > 1) {
                    count--;
                    tvSkuNum.setText(String.valueOf(count));
                    //购买数量缓存
                    mACache.put("count", String.valueOf(count));
                } else {
                    ToastUtils.toastShort("不能再少了啦");
                }
                break;
            case R.id.iv_sku_add:
                if (mStockCount == -1) {
                    ToastUtils.toastShort("请选择商品属性");
                    return;
                }
                // Quantity ceiling is mStockCount. If count is already above it, for example a
                // cached count of 5 with stock 3, neither branch runs and there is no toast.
                if (count < mStockCount) {
                    count++;
                    tvSkuNum.setText(String.valueOf(count));
                    mACache.put("count", String.valueOf(count));
                } else if (count == mStockCount) {
                    ToastUtils.toastShort("数量超出范围");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Launch mode read from the "classType" extra. Value 7 shows both buttons; any other value not
     * handled here leaves the layout's own visibility.
     */
    private int classType;

    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        classType = bundle.getInt("classType");
        // classType 0：加入购物车逻辑，1：直接购买逻辑
        if (classType == 0) {
            tvBuyNow.setVisibility(View.GONE);
            tvAddShopcart.setVisibility(View.VISIBLE);
            tvAddShopcart.setText("确定");
            tvAddShopcart.setBackgroundColor(getResources().getColor(R.color.cfd621e));
        } else if (classType == 1) {
            tvAddShopcart.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvBuyNow.setText("确定");
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.cfd621e));
        } else if (classType == 7) {
            tvBuyNow.setVisibility(View.VISIBLE);
            tvAddShopcart.setVisibility(View.VISIBLE);
            tvBuyNow.setText("立即购买");
            tvAddShopcart.setText("加入购物车");
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.cfd621e));
            tvAddShopcart.setBackgroundColor(getResources().getColor(R.color.cfda21e));
        }
        goodsId = bundle.getString("item_id");
        deduction = bundle.getString("deduction");
        // Boolean.parseBoolean gives true only for "true", ignoring case; a missing extra gives
        // false.
        is_support_reservation = Boolean.parseBoolean(bundle.getString("is_support_reservation"));
        reservation_msg = bundle.getString("reservation_msg");
        integral_quantity = bundle.getString("integral_quantity");

        // Each list gets its own manager because a LayoutManager can be attached to only one
        // RecyclerView.
        RecyclerView.LayoutManager manager = LayoutManagerUtils.getStaggeredGridLayoutManager(3);
        RecyclerView.LayoutManager managerSize = LayoutManagerUtils.getStaggeredGridLayoutManager(3);
        RecyclerView.LayoutManager managerType = LayoutManagerUtils.getStaggeredGridLayoutManager(3);

        recyclerviewSku.setLayoutManager(manager);
        recyclerviewSize.setLayoutManager(managerSize);
        recyclerviewSize.setLayoutManager(managerSize);
        recyclerviewType.setLayoutManager(managerType);
        // The cache is shared across the app, so positions, stock, skuid and count written here
        // outlive this screen and are read back by resumeData.
        mACache = SosoliudaApp.getACache();
        // Both requests are independent; either response can arrive first.
        getItemBookList();
        requestData(goodsId);
    }

    /**
     * Loads the product and builds everything that depends on it: image, price, stock, spec maps,
     * spec rows, deposit text. It ends with resumeData.
     */
    public void requestData(String item_id) {
        StringRequest.getInstance().getGoodDetail(item_id, "", "", "true").subscribe(new HttpSubscriber<GoodDetailResponse>() {
            @Override
            public void onNext(GoodDetailResponse response) {
                if (response.get_item_response != null && response.get_item_response.item != null) {
                    item = response.get_item_response.item;
                    shopid = item.shop_id;
                    if (item.picture != null) {
                        FrescoUtils.loadImage(item.picture, ivSkuGood);
                        // The tag keeps the URL for the image preview and the "goodImg" extra.
                        ivSkuGood.setTag(item.picture);
                    } else {
                        FrescoUtils.loadLocalImage(R.drawable.pic_default_sku, ivSkuGood);
                        ivSkuGood.setTag("");
                    }
                    // A price cached by ChangeUI on an earlier SKU match takes precedence over the
                    // product's own price.
                    String selectedPrice = SosoliudaApp.getACache().getAsString("selectedPrice");
                    if (TextUtils.isEmpty(selectedPrice)) {
                        if (item.price_range != null) {
                            String trim = "";
                            // Each "-"-separated part is formatted with "0.00" and rejoined with
                            // "-", then the trailing "-" is cut. A blank part, as in "-19.9",
                            // counts as "0.00".
                            String[] split = item.price_range.split("-");
                            for (String s : split) {
                                trim += DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(s) ? "0.00" : s), "0.00") + "-";
                            }
                            // trim is empty only when split returns no parts, as for a price_range
                            // of "-"; then "¥0.00" is shown.
                            tvSkuPrice.setText(TextUtils.isEmpty(trim) ? "¥0.00" : "¥" + trim.substring(0, trim.length() - 1));
                        } else {
                            tvSkuPrice.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.parseFloat(item.price), "0.00"));
                        }
                    } else {
                        tvSkuPrice.setText("¥" + DateUtil.getObjToString(Float.parseFloat(selectedPrice), "0.00"));
                    }
                    StringUtils.setTextContentFontSize(SkuActivity.this, tvSkuPrice, tvSkuPrice.getText().toString().trim(),
                            0.4f, 0, 1);
                    // Blank stock shows nothing, and zero or negative stock shows as 0.
                    tvSkuStock.setText(TextUtils.isEmpty(item.stock) ? "" : Integer.parseInt(item.stock) <= 0 ? "剩余0件" : "剩余" + item.stock + "件");


                    // Stock "0" or blank shows the out-of-stock layout. Any other value, including
                    // a negative one, shows the buy layout.
                    if (!TextUtils.isEmpty(item.stock) && TextUtils.equals(item.stock, "0")) {
                        //显示到货通知
                        noStockUI();
                    } else if (!TextUtils.isEmpty(item.stock) && !TextUtils.equals(item.stock, "0")) {
                        hasStockUI();
                    } else {
                        //显示到货通知
                        noStockUI();
                    }
                    // New maps on every response; the row item views get them through createItem
                    // below.
                    mStringMap = new HashMap<>();
                    mStockMap = new HashMap<>();
                    mImagesMap = new HashMap<>();
                    if (item != null) {
                        // Any non-empty has_sku builds the maps, but spec rows are built only when
                        // it is not "0".
                        if (!TextUtils.isEmpty(item.has_sku)) {
                            if (item.item_skus != null && item.item_skus.item_sku != null) {
                                item_sku = item.item_skus.item_sku;
                                //拼接key-value
                                for (int i = 0; i < item_sku.size(); i++) {
                                    String skuid = item_sku.get(i).id;
                                    String spce_id = item_sku.get(i).spec_ids_str;
                                    mStringMap.put(skuid, spce_id);
                                    // Blank SKU stock is stored as "0", so later parsing in
                                    // buyNotification gets a number.
                                    mStockMap.put(skuid, TextUtils.isEmpty(item_sku.get(i).stock) ? "0" : item_sku.get(i).stock);
                                    if (item_sku.get(i).images != null) {
                                        mImagesMap.put(skuid, item_sku.get(i).images);
                                    }
                                }
                            }
                            //////////////////////// 处理sku逻辑////////////////////////////////////////////
                            if (!item.has_sku.equals("0")) {
                                // Only the first three spec rows are shown, one RecyclerView each;
                                // skuSize still counts every row.
                                skuSize = item.iitem_specs.item_spec.size();
                                if (item.iitem_specs.item_spec.size() > 0) {
                                    tvSkuAttr.setText(item.iitem_specs.item_spec.get(0).name);
                                    tvSkuAttr.setVisibility(View.VISIBLE);
                                    recyclerviewSku.setVisibility(View.VISIBLE);
                                    // The row adapter lists that spec's values. Each item view
                                    // gets the spec and stock maps and this activity, through
                                    // which it can read and set the selection state.
                                    mAdapter = new CommonRcvAdapter<SpecInfo>(item.iitem_specs.item_spec.get(0).values.value) {
                                        @Override
                                        public AdapterItem createItem(Object type) {
                                            return new ColorSKUItem(mStringMap, mStockMap, SkuActivity.this);
                                        }
                                    };
                                    recyclerviewSku.setAdapter(mAdapter);
                                }

                                if (item.iitem_specs.item_spec.size() > 1) {
                                    tvSkuSize.setText(item.iitem_specs.item_spec.get(1).name);
                                    tvSkuSize.setVisibility(View.VISIBLE);
                                    recyclerviewSize.setVisibility(View.VISIBLE);
                                    mSKUAdapter = new CommonRcvAdapter<SpecInfo>(item.iitem_specs.item_spec.get(1).values.value) {
                                        @Override
                                        public AdapterItem createItem(Object type) {
                                            return new SizeSKUItem(mStringMap, mStockMap, SkuActivity.this);
                                        }
                                    };
                                    recyclerviewSize.setAdapter(mSKUAdapter);
                                }

                                if (item.iitem_specs.item_spec.size() > 2) {
                                    tvSkuType.setText(item.iitem_specs.item_spec.get(2).name);
                                    tvSkuType.setVisibility(View.VISIBLE);
                                    recyclerviewType.setVisibility(View.VISIBLE);
                                    mtypeAdapter = new CommonRcvAdapter<SpecInfo>(item.iitem_specs.item_spec.get(2).values.value) {
                                        @Override
                                        public AdapterItem createItem(Object type) {
                                            return new TypeSKUItem(mStringMap, mStockMap, SkuActivity.this);
                                        }
                                    };
                                    recyclerviewType.setAdapter(mtypeAdapter);
                                }
                            }
                        }
                        //////////////////////// 处理sku逻辑END/////////////////////////////////////////
                        // 租赁类型显示押金
                        if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")) {
                            tv_yajin_msg.setVisibility(View.VISIBLE);
                            if (item.item_deposit != null) {
                                if (item.item_deposit != null && "1".equals(item.item_deposit.type)) {
                                    // deposit_amount is read as a decimal. For type "1", zero or
                                    // less falls back to market_price.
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
                        // Runs last so the adapters already exist when restored positions call
                        // notifyDataSetChanged.
                        resumeData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    ////////////////////////////////恢复数据//////////////////////////////////////////////////////////////////////////////////////////
    public void resumeData() {
        // Each cache key is applied only when non-empty. A stored position of "-1" is parsed, but
        // its row is not refreshed.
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
        // The cached stock of the last matched SKU becomes both mStockCount and mStock. This
        // enables the quantity buttons without a new "buy" event, and zero stock switches to the
        // out-of-stock layout.
        if (!TextUtils.isEmpty(mACache.getAsString("stock"))) {
            tvSkuStock.setText("剩余" + mACache.getAsString("stock") + "件");
            StringUtils.setTextContentFontSize(SkuActivity.this, tvSkuPrice, tvSkuPrice.getText().toString().trim(),
                    0.4f, 0, 1);
            mStockCount = Integer.parseInt(mACache.getAsString("stock"));
            mStock = Integer.parseInt(mACache.getAsString("stock"));
            if (mStockCount == 0) {
                noStockUI();
            } else {
                hasStockUI();
            }
        }

        if (!TextUtils.isEmpty(mACache.getAsString("skuid"))) {
            skuid = mACache.getAsString("skuid");
        }
        if (!TextUtils.isEmpty(mACache.getAsString("count"))) {
            // Restores from the "count" key, which the quantity buttons write.
            count = Integer.parseInt(mACache.getAsString("count"));
            tvSkuNum.setText(String.valueOf(count));
        }
        // Without a cached key mBuyKey is reset, so buy and cart wait for a new "buy" event.
        if (!TextUtils.isEmpty(mACache.getAsString("key"))) {
            mBuyKey = mACache.getAsString("key");
        } else {
            mBuyKey = null;
        }

    }
    ////////////////////////////////恢复数据END//////////////////////////////////////////////////////////////////////////////////////////

    private int colorPosition = -1, sizePosition = -1, typePosition = -1;

    public int getColorPosition() {
        return colorPosition;
    }

    /**
     * Each position setter also writes the cache so resumeData can restore the position when the
     * sheet is opened again.
     */
    public void setColorPosition(int colorPosition) {
        this.colorPosition = colorPosition;
        mACache.put("colorPosition", String.valueOf(colorPosition));
    }

    public int getSizePosition() {
        return sizePosition;
    }

    /**
     * Same as setColorPosition, for the second spec row.
     */
    public void setSizePosition(int sizePosition) {
        this.sizePosition = sizePosition;
        mACache.put("sizePosition", String.valueOf(sizePosition));
    }

    public int getTypePosition() {
        return typePosition;
    }

    /**
     * Same as setColorPosition, for the third spec row.
     */
    public void setTypePosition(int typePosition) {
        this.typePosition = typePosition;
        mACache.put("typePosition", String.valueOf(typePosition));
    }

    /**
     * Returns the live array, so callers that write into it change what ChangeUI joins next.
     */
    public String[] getTempSku() {
        return tempSku;
    }

    /**
     * Replaces the array; ChangeUI reads indices 0 to 2, so a replacement must have at least three
     * entries.
     */
    public void setTempSku(String[] tempSku) {
        this.tempSku = tempSku;
    }

    public String[] getTextSku() {
        return textSku;
    }

    public void setTextSku(String[] textSku) {
        this.textSku = textSku;
    }

    /**
     * Switches only between the two button layouts; it does not recompute the SKU.
     */
    @Subscriber(tag = "colorViewClick")
    public void colorViewClick(boolean isNostock) {
        if (isNostock) {
            noStockUI();
        } else {
            hasStockUI();
        }
    }

    /**
     * Redraws the first spec row and recomputes the SKU. type is compared against the skuid keys
     * of mImagesMap; -1 is passed when no color is selected, so the product picture comes back.
     */
    @Subscriber(tag = "colorViewClick1")
    public void colorViewClick1(int type) {
        mAdapter.notifyDataSetChanged();
        ChangeUI(colorPosition == -1 ? -1 : type);
    }

    /**
     * Same as colorViewClick, for the second spec row.
     */
    @Subscriber(tag = "sizeViewClick")
    public void sizeViewClick(boolean isNostock) {
        if (isNostock) {
            noStockUI();
        } else {
            hasStockUI();
        }
    }

    /**
     * Same as colorViewClick1, using the second row's adapter and position.
     */
    @Subscriber(tag = "sizeViewClick1")
    public void sizeViewClick1(int type) {
        mSKUAdapter.notifyDataSetChanged();
        ChangeUI(sizePosition == -1 ? -1 : type);
    }

    /**
     * Same as colorViewClick, for the third spec row.
     */
    @Subscriber(tag = "typeViewClick")
    public void typeViewClick(boolean isNostock) {
        if (isNostock) {
            noStockUI();
        } else {
            hasStockUI();
        }
    }

    /**
     * Same as colorViewClick1, using the third row's adapter and position.
     */
    @Subscriber(tag = "typeViewClick1")
    public void typeViewClick1(int type) {
        mtypeAdapter.notifyDataSetChanged();
        ChangeUI(typePosition == -1 ? -1 : type);
    }

    /**
     * Chooses what noStockUI shows: the reminder button when true, a disabled out-of-stock buy
     * button when false.
     */
    private boolean is_support_reservation;

    private String reservation_msg;

    /**
     * Empty until ChangeUI matches a SKU; ChangeUI clears it again before each new search.
     */
    private String skuid = "";// 商品的sku_id

    /**
     * Updates the image from type, then either resets to product-level values when no spec is
     * selected, or applies the SKU that matches the full selection.
     */
    private void ChangeUI(int type) {
        if (type != -1) {
            if (mImagesMap.size() > 0) {
                // Every entry is checked, so if several skuids match, the last one visited sets
                // the image.
                for (Map.Entry<String, String> m : mImagesMap.entrySet()) {
                    if (Integer.parseInt(m.getKey()) == type) {
                        FrescoUtils.loadImage(m.getValue(), ivSkuGood);
                        ivSkuGood.setTag(m.getValue());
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
        // 拼接所有已选的Sku规格属性
        String skuStr = tempSku[0] + ";" + tempSku[1] + ";" + tempSku[2];
        String color = textSku[0];
        String size = textSku[1];
        String type0 = textSku[2];
        String selSku = "已选:";
        if (!TextUtils.isEmpty(color)) {
            selSku += color + ";";
        }
        if (!TextUtils.isEmpty(size)) {
            selSku += size + ";";
        }
        if (!TextUtils.isEmpty(type0)) {
            selSku += type0;
        }
        // With nothing selected in any row, the cached price, skuid and spec string are dropped
        // and product-level price and stock are shown.
        if (TextUtils.isEmpty(tempSku[0]) && TextUtils.isEmpty(tempSku[1]) && TextUtils.isEmpty(tempSku[2])) {

            SosoliudaApp.getACache().remove("selectedPrice");
            SosoliudaApp.getACache().remove("skuid");
            SosoliudaApp.getACache().remove("skuStr");
            if (item != null) {
                if (item.price_range != null) {
                    String trim = "";
                    String[] split = item.price_range.split("-");
                    for (String s : split) {
                        trim += DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(s) ? "0.00" : s), "0.00") + "-";
                    }
                    tvSkuPrice.setText(TextUtils.isEmpty(trim) ? "¥0.00" : "¥" + trim.substring(0, trim.length() - 1));
                } else {
                    tvSkuPrice.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.parseFloat(item
                            .price), "0.00"));
                }


                tvSkuStock.setText(TextUtils.isEmpty(item.stock) ? "" : Integer.parseInt(item.stock) <= 0 ? "剩余0件" : "剩余" + item
                        .stock + "件");
                StringUtils.setTextContentFontSize(SkuActivity.this, tvSkuPrice, tvSkuPrice.getText().toString().trim(),
                        0.4f, 0, 1);
                // The product stock replaces the cached "stock" instead of removing it, so a later
                // resumeData takes mStockCount from the product stock.
                mACache.put("stock", item.stock);
                if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")) {
                    if (item.item_deposit != null) {
                        tv_yajin_msg.setVisibility(View.VISIBLE);
                        if (item.item_deposit != null && "1".equals(item.item_deposit.type)) {
                            if (Double.valueOf(item.item_deposit.deposit_amount) > 0) {
                                tv_yajin.setVisibility(View.VISIBLE);
                                tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                            } else {
                                String trim1 = tvSkuPrice.getText().toString().trim();
                                trim1 = trim1.replaceAll("¥", "");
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
                    //显示到货通知
                    noStockUI();
                } else if (!TextUtils.isEmpty(item.stock) && !TextUtils.equals(item.stock, "0")) {
                    hasStockUI();
                } else {
                    //显示到货通知
                    noStockUI();
                }
            }

        } else {
            // With no match for the selection, skuid stays empty and price, stock and cache keep
            // their earlier values.
            skuid = "";
            for (int sku_i = 0; sku_i < item_sku.size(); sku_i++) {
                // Matches the whole selection exactly: tempSku {"3","7",null} joins to
                // "3;7;null", becomes "3;7", and hits only a SKU whose spec_ids_str equals "3;7".
                // A partial selection matches no SKU and leaves skuid empty.
                if (TextUtils.equals(item_sku.get(sku_i).spec_ids_str, skuStr.replace(";null", ""))) {
                    // A blank SKU stock counts as 0 and leads to the out-of-stock layout.
                    mStock = Integer.parseInt(TextUtils.isEmpty(item_sku.get(sku_i).stock) ? "0" : item_sku.get(sku_i).stock);
                    skuid = item_sku.get(sku_i).id;
                    if (mStock == 0) {
                        noStockUI();
                    } else {
                        hasStockUI();
                    }
                    tvSkuPrice.setText("¥" + DateUtil.getObjToString(Float.parseFloat(item_sku.get(sku_i).price), "0.00"));
                    // Cached so the next requestData shows this SKU's price instead of the product
                    // price.
                    mACache.put("selectedPrice", item_sku.get(sku_i).price);
                    StringUtils.setTextContentFontSize(SkuActivity.this, tvSkuPrice, tvSkuPrice.getText().toString().trim(),
                            0.4f, 0, 1);
                    tvSkuStock.setText(TextUtils.isEmpty(item_sku.get(sku_i).stock) ? "剩余0件" : Integer.parseInt(item_sku.get(sku_i)
                            .stock) <= 0 ? "剩余0件" : "剩余" + item_sku.get(sku_i).stock + "件");
                    // These three keys are what resumeData restores: stock into mStockCount and
                    // mStock, and skuid.
                    mACache.put("stock", item_sku.get(sku_i).stock);
                    mACache.put("skuid", item_sku.get(sku_i).id);
                    mACache.put("skuStr", item_sku.get(sku_i).spec_ids_str);
                    if (!TextUtils.isEmpty(item.type) && TextUtils.equals(item.type, "LEASE_POSTPAID")) {
                        if (item.item_deposit != null) {
                            tv_yajin_msg.setVisibility(View.VISIBLE);
                            if (item.item_deposit != null && "1".equals(item.item_deposit.type)) {
                                if (Double.valueOf(item.item_deposit.deposit_amount) > 0) {
                                    tv_yajin.setVisibility(View.VISIBLE);
                                    tv_yajin.setText(StringUtils.getMOneyKeepTwo(item.item_deposit.deposit_amount) + "元押金");
                                } else {
                                    // With deposit type "1" and no positive amount, the matched
                                    // SKU's market_price is used, not the product's.
                                    tv_yajin.setText(StringUtils.getMOneyKeepTwo(item_sku.get(sku_i).market_price) + "元押金");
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

    /**
     * Out-of-stock layout. With reminders supported, the buy and cart buttons are hidden and the
     * reminder button is shown in its set or unset style; otherwise a greyed buy button is shown.
     */
    private void noStockUI() {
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
            // Buy and the quantity buttons are made unclickable here; hasStockUI makes them
            // clickable again.
            tvBuyNow.setClickable(false);
            ivSkuReduce.setClickable(false);
            ivSkuAdd.setClickable(false);
        }
    }

    /**
     * Restores the classType button layout; mode 7 takes its labels from string resources. The
     * reminder button is always hidden, and all four action buttons become clickable.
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
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.cfd621e));
        } else if (classType == 7) {
            tvAddShopcart.setVisibility(View.VISIBLE);
            tvBuyNow.setVisibility(View.VISIBLE);
            tvBuyNow.setText(R.string.buy_right_now);
            tvBuyNow.setBackgroundColor(getResources().getColor(R.color.cfd621e));
            tvAddShopcart.setText(R.string.add_shopcart);
            tvAddShopcart.setBackgroundColor(getResources().getColor(R.color.cfda21e));
        }
        tv_reservation.setVisibility(View.GONE);
        ivSkuReduce.setClickable(true);
        ivSkuAdd.setClickable(true);
        tvAddShopcart.setClickable(true);
        tvBuyNow.setClickable(true);
    }

    ////////////////////////到货通知//////////////////////////////////////////////////////////////////
    private String deduction, goodsId, integral_quantity, shopid;  // 折扣   item_id

    /**
     * Sets is_reservation from the reminder list entry whose item_id equals goodsId. If several
     * entries match, the last one wins. An empty list resets it to false but leaves the button
     * text as it was.
     */
    public void getItemBookList() {
        if (goodsId != null) {
            StringRequest.getInstance().getItemBookList(goodsId).subscribe(new HttpSubscriber<GetItemBookListResponseBean>() {
                @Override
                public void onNext(GetItemBookListResponseBean response) {
                    if (response.get_item_book_list_response != null && response.get_item_book_list_response.item_books != null && response
                            .get_item_book_list_response.item_books.item_book != null && response.get_item_book_list_response.item_books.item_book
                            .size() > 0) {
                        for (int i = 0; i < response.get_item_book_list_response.item_books.item_book.size(); i++) {
                            GetItemBookListResponseBean.ItemBooksBean.ItemBookBean itemBookBean = response.get_item_book_list_response
                                    .item_books.item_book.get(i);
                            // Entries for other items are skipped, so a list with no matching
                            // entry leaves is_reservation unchanged.
                            if (!TextUtils.isEmpty(itemBookBean.item_id) && TextUtils.equals(itemBookBean.item_id, goodsId)) {
                                if (TextUtils.isEmpty(itemBookBean.id) || TextUtils.equals(itemBookBean.id, "0")) {  //没有设置过 显示设置开售选项
                                    is_reservation = false;
                                    tv_reservation.setText("设置开售提醒");
                                    tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));
                                } else {      // 设置过开售提醒
                                    is_reservation = true;
                                    tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                                    tv_reservation.setText("已设置开售提醒");
                                }
                            }
                        }
                    } else {       // 没有设置过 显示设置开售选项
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

    /**
     * Read by the reminder tap and by noStockUI to pick the button style.
     */
    private boolean is_reservation = false;//是否设置过开售提醒

    /////////////////////////////对item添加到货通知//////////////////////////////////////////////////////////////////

    private void getUserInfo() {
        // A missing cached user_id is sent as 0.
        ObjectRequest.getInstance().getUserInfo(Integer.parseInt(TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_id")) ?
                "0" : SosoliudaApp.getACache().getAsString("user_id"))).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse response) {
                // The fetched mobile decides whether addBookItem can book directly or must send
                // the user to bind a phone first.
                mobile = response.get_user_response.user.mobile;
                addBookItem();
            }
        });
    }

    /**
     * With no mobile, opens phone binding and passes the "reservation" extra. Otherwise it books
     * the reminder with the current skuid, which is empty when no SKU matched, and the current
     * count.
     */
    public void addBookItem() {
        if (goodsId != null) {
            if (TextUtils.isEmpty(mobile)) {
                Bundle bundle = new Bundle();
                bundle.putString("reservation", "reservation");
                JumperUtils.JumpTo(this, BindingPhoneActivity.class, bundle);
            } else {
                StringRequest.getInstance().addBookItem(goodsId, skuid, String.valueOf(count), mobile, "")
                        .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse response) {
                        if (response.number_result_response != null && response.number_result_response.number_result != null) {
                            // A number_result above 0 means the reminder was set; 0, a negative
                            // value or a missing result resets the button to the unset style.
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
    ///////////////////////////////对item添加到货通知END//////////////////////////////////////////////

    //////////////////////////////对Item取消到货通知//////////////////////////////////////////////////////////////

    public void addcancelBookItem() {

    }

    /**
     * str is a skuid. Its stock becomes the quantity limit, and it is cached as "key" so
     * resumeData can restore mBuyKey. With an empty or unloaded stock map, mStockCount keeps its
     * old value, but the key is still stored.
     */
    @Subscriber(tag = "buy")
    public void buyNotification(String str) {
        if (mStockMap != null && mStockMap.size() > 0) {
            mStockCount = Integer.parseInt(mStockMap.get(str));
        }
        mACache.put("key", str);
        mBuyKey = str;
    }

    private boolean isColorCheck;

    public boolean isColorCheck() {
        return isColorCheck;
    }

    public void setColorCheck(boolean colorCheck) {
        isColorCheck = colorCheck;
    }

    /**
     * Number of spec rows the product declared, set by requestData; 0 before it or for products
     * with has_sku "0".
     */
    public int getSkuSize() {
        return skuSize;
    }

    /**
     * Sets the quantity limit directly; passing -1 makes buy, cart and quantity taps ask for a
     * selection again.
     */
    public void setStockCount(int stockCount) {
        mStockCount = stockCount;
    }

    ////////////////////////////////到货通知END//////////////////////////////////////////////////////

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key uses the same close animation as the back view. Returning true stops the
        // default handling from finishing a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.activity_close);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the bound views and click listeners, then the EventBus registration made in
        // onCreate.
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
