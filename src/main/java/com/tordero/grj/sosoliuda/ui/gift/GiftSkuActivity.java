/*
 * Runs a bottom-anchored option sheet for a gift item: it picks one value from up to three spec
 * groups and a quantity, then either goes to SubmitGiftOrderActivity or registers a restock
 * reminder. onCreate binds the views, registers with EventBus and calls initData, which starts the
 * reservation-list request and the item-detail request. The detail response fills price and stock,
 * builds maps keyed by sku id (spec string, stock, image), creates one adapter per spec group and
 * then calls resumeData to restore the earlier selection from the app's ACache. The adapter items
 * are constructed with this activity and the shared maps, and the handlers subscribed under the
 * click and "buy" tags refresh the buttons and call ChangeUI, which matches the selected spec ids
 * against the sku list and writes price, stock and sku id back into the cache. Most selection
 * state lives both in fields and under ACache keys, so it survives closing and reopening the
 * sheet.
 */
package com.tordero.grj.sosoliuda.ui.gift;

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
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ColorSKUItem2;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SizeSKUItem2;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.TypeSKUItem2;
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
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GiftSkuActivity extends Activity{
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

    @BindView(R.id.tv_yajin)
    TextView tv_yajin;

    private Unbinder unbinder;

    /**
     * Holds the sku key last received under the "buy" tag or restored from the cache key "key";
     * ordering is refused while it is null.
     */
    String mBuyKey=null;
    CommonRcvAdapter<SpecInfo> mtypeAdapter;
    CommonRcvAdapter<SpecInfo> mAdapter;
    CommonRcvAdapter<SpecInfo> mSKUAdapter;
    /**
     * One slot per spec group, up to three. tempSku holds the chosen spec ids that ChangeUI joins
     * with ";" to match spec_ids_str, and textSku holds the display text; an unset slot is null
     * and prints as "null" when joined.
     */
    String[] tempSku = new String[3];
    String[] textSku = new String[3];
    /**
     * Number of spec groups in the item, taken from the detail response.
     */
    int skuSize = 0;
    /**
     * -1 means no sku stock is known yet, and reduce, add and buy all refuse to act until
     * buyNotification, setStockCount or a cached "stock" sets it.
     */
    int mStockCount = -1;
    /**
     * Chosen quantity, starting at 1 and kept between 1 and mStockCount by the reduce and add
     * clicks.
     */
    int count = 1;
    /**
     * Stock of the matched sku, passed on to the order screen as "stock".
     */
    private int mStock = 0;
    private ACache mACache=null;
    /**
     * All three maps are keyed by sku id and rebuilt on each detail response: spec id string,
     * stock as text (missing stock becomes "0"), and image URL.
     */
    Map<String,String> mStringMap=null;
    Map<String,String> mStockMap=null;
    Map<String,String> mImagesMap=null;
    private boolean isColorCheck;
    /**
     * Selected index in each spec group, with -1 for none; the setters also persist it so
     * resumeData can restore it.
     */
    private int colorPosition=-1;
    private int sizePosition=-1;
    private int typePosition=-1;
    /**
     * Read from the intent extras; hasStockUI uses 0, 1 and 7 to choose which action buttons
     * appear.
     */
    private int classType;
    private GoodInfo item;
    private String skuid="";
    private String goodsId;
    private String shopid;
    private String  deduction;
    /**
     * Whether a restock reminder is already set for this item. It is filled from the book-list
     * response and flipped by addBookItem, and noStockUI uses it to style tv_reservation.
     */
    private boolean is_reservation=false;
    private List<ItemSKU> item_sku;
    private boolean is_support_reservation;
    private String reservation_msg;
    String mobile;
    private String integral_quantity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the bottom and lets a touch outside close it. The layout is set after
        // setContentView so the sheet spans the full width and wraps its content height.
        Window window=getWindow();
        window.setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
        setContentView(R.layout.sku_dialog2);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Views are bound before initData because initData sets layout managers on the recycler
        // views.
        unbinder = ButterKnife.bind(this);
        // Registration has to come before any selection event is posted, otherwise the
        // colorViewClick and buy handlers never run.
        EventBus.getDefault().register(this);
        initData();
    }



    @OnClick({R.id.tv_reservation,R.id.iv_sku_good,R.id.back,R.id.iv_sku_reduce, R.id.iv_sku_add, R.id.tv_buy_now,R.id.finish_tv,R.id.tv_add_shopcart})
    public void onclick(View view){
        // Every bound clickable view lands here, and the view id picks the action.
        switch (view.getId()){
            case R.id.tv_reservation:
                // A reminder already set only shows a toast. Otherwise getUserInfo fetches the
                // mobile number and then calls addBookItem.
                if (is_reservation){
                    ToastUtils.toastShort("亲，您已经设置过开售提醒了哟");
                }else {
                    getUserInfo();
                }
                break;
            case R.id.back:
                finish();
                overridePendingTransition(0,R.anim.activity_close);
                break;
            // The image tag holds the URL that requestData or ChangeUI last loaded (or ""), and it
            // is shown in UserHeadDialog as a one-item list at position 0.
            case R.id.iv_sku_good:
                ArrayList<String> list = new ArrayList<>();
                int position=0;
                String sum=ivSkuGood.getTag().toString();
                if (sum!=null){
                    list.add(sum);
                }
                if (list.size()>0){
                    UserHeadDialog picturedialog = new UserHeadDialog(this,list,position);
                    picturedialog.show();
                }else {
                    ToastUtils.toastSingle("图片为空！");
                }
                break;
            case R.id.iv_sku_reduce:
                // The quantity never drops below 1. The new value is also cached under
                // "stockCount".
                if (mStockCount!=-1){
                    if (count>1){
                        count -= 1;
                        tvSkuNum.setText(String.valueOf(count));
                        mACache.put("stockCount", String.valueOf(count));
                    }else {
                        ToastUtils.toastShort("不能再少了啦");
                    }
                }else {
                    ToastUtils.toastShort("请选择商品属性");
                }
                break;
            case R.id.iv_sku_add:
                if (mStockCount!=-1){
                    // Raises the quantity only while it is below the known stock. For example,
                    // with mStockCount 3 and count 3 a toast appears, and with count above the
                    // stock nothing happens.
                    if (count<mStockCount){
                        count += 1;
                        tvSkuNum.setText(String.valueOf(count));
                    }else if (count==mStockCount){
                        ToastUtils.toastShort("数量超出范围");
                    }
                }else {
                    ToastUtils.toastShort("请选择商品属性");
                }
                break;
            // Both buttons follow the same path to SubmitGiftOrderActivity. Which of them is
            // visible depends on classType in hasStockUI.
            case R.id.tv_add_shopcart:
            case R.id.tv_buy_now:
                if (mStockCount!=-1){
                    // Proceeds only when the stock covers the quantity, a sku key has arrived and
                    // the sku map is non-empty; otherwise it falls through to finish with no
                    // message.
                    if (mStockCount>=count&&mBuyKey!=null&&mStringMap!=null&&mStringMap.size()>0){
                        ArrayList<OrderConfirmationBean> orderInfos = new ArrayList<>();
                        HashMap<String, List<GoodInfo>> maps = new HashMap<>();
                        List<GoodInfo> itemids = new ArrayList<>();
                        List<String> skuids = new ArrayList<>();
                        List<String> counts = new ArrayList<>();
                        List<String> prices = new ArrayList<>();
                        // Joins the display texts and strips the unset slots. For example,
                        // ["Red","L",null] gives "Red;L;null", which becomes "Red;L".
                        String s = (textSku[0] + ";" + textSku[1] + ";" + textSku[2]).replace(";null","");
                        // An empty skuid or "0" means ChangeUI never matched a sku, so the order
                        // is refused.
                        if (TextUtils.isEmpty(s)||TextUtils.isEmpty(skuid)||TextUtils.equals(skuid,"0")){
                            ToastUtils.toastSingle("请选择商品属性");
                            return;
                        }
                        skuids.add(skuid+"已选:"+s);
                        counts.add(""+count);
                        // Total is the displayed unit price without its "¥" times the quantity.
                        // For example, "¥12.50" and count 2 give "25.0".
                        prices.add(""+Float.parseFloat(tvSkuPrice.getText().toString().replace("¥",""))*(float)count);
                        itemids.add(item);
                        maps.put(shopid, itemids);
                        orderInfos.add(new OrderConfirmationBean(skuids, counts, prices, maps));
                        if (TextUtils.isEmpty(s)){
                            ToastUtils.toastSingle("请选择商品属性");
                            return;
                        }
                        // Everything the order screen needs goes in as extras. The price fields
                        // are re-read from tvSkuPrice, so they reflect the price ChangeUI last
                        // displayed.
                        Bundle bundle = new Bundle();
                        bundle.putString("goodCount",""+count);
                        bundle.putString("skuid", skuid);
                        bundle.putString("itemId",item.id);
                        bundle.putString("shopId",shopid);
                        bundle.putString("goodImg",ivSkuGood.getTag().toString());
                        bundle.putString("goodName",item.item_title);
                        bundle.putString("deduction",deduction);
                        bundle.putString("integral_quantity",integral_quantity);
                        bundle.putString("goodSKu",s);
                        bundle.putString("totalPrice",""+Float.parseFloat(tvSkuPrice.getText().toString().replace("¥","")) *(float)count);
                        bundle.putString("goodPrice", tvSkuPrice.getText().toString().replace("¥",""));
                        bundle.putString("limit",item.integral_limit);
                        bundle.putString("integral_currency",item.integral_currency);
                        bundle.putInt("stock",mStock);
                        bundle.putString("type",item.type);
                        bundle.putString("sell_price",tvSkuPrice.getText().toString().replace("¥",""));
                        LogUtils.e("chiq",bundle.toString());
                        JumperUtils.JumpTo(this, SubmitGiftOrderActivity.class, bundle);
                    }
                } else {
                     ToastUtils.toastShort("请选择商品属性");
                }
                // The sheet closes after every branch of the buy case, including the refused ones
                // that show a toast.
                finish();
                break;
            case R.id.finish_tv:
                finish();
                // The finish_tv exit uses the sku slide animations, while back and the back key
                // use activity_close.
                overridePendingTransition(R.anim.sku_in_anim,R.anim.sku_out_anim);
                break;
        }

    }


    protected void initData() {
        // All item parameters arrive as string or int extras. is_support_reservation is true only
        // when its string is "true", ignoring case.
        Bundle bundle=getIntent().getExtras();
        classType = bundle.getInt("classType");
        goodsId = bundle.getString("item_id");
        deduction =  bundle.getString("deduction");
        is_support_reservation = Boolean.parseBoolean(bundle.getString("is_support_reservation"));
        reservation_msg =  bundle.getString("reservation_msg");
        integral_quantity = bundle.getString("integral_quantity");
        // Each spec group is laid out as a three-column staggered grid with its own manager.
        RecyclerView.LayoutManager managerSku = LayoutManagerUtils.getStaggeredGridLayoutManager(3);
        RecyclerView.LayoutManager managerSize = LayoutManagerUtils.getStaggeredGridLayoutManager(3);
        RecyclerView.LayoutManager managerType = LayoutManagerUtils.getStaggeredGridLayoutManager(3);
        recyclerviewSku.setLayoutManager(managerSku);
        recyclerviewSize.setLayoutManager(managerSize);
        recyclerviewSize.setLayoutManager(managerSize);
        recyclerviewType.setLayoutManager(managerType);
        // The app-wide ACache carries the selection between openings of this sheet.
        mACache = SosoliudaApp.getACache();
        // The two requests run independently and both responses update tv_reservation styling, so
        // the one that arrives last decides how it looks.
        getItemBookList();
        requestData(goodsId);
    }
    public void requestData(final String item_id) {
        // Fetches the item detail. The onNext below drives the whole initial setup, and resumeData
        // runs only inside it.
        StringRequest.getInstance().getGoodDetail(item_id, "", "", "true")
                .subscribe(new HttpSubscriber<GoodDetailResponse>() {
            @Override
            public void onNext(GoodDetailResponse goodInfoResponse) {
                if (goodInfoResponse.get_item_response!=null&&goodInfoResponse.get_item_response.item!=null){
                    item=goodInfoResponse.get_item_response.item;
                    shopid=item.shop_id;
                    // The tag keeps the loaded URL for the image preview and the "goodImg" extra,
                    // and "" marks the default picture.
                    if (item.picture!=null){
                        FrescoUtils.loadImage(item.picture,ivSkuGood);
                        ivSkuGood.setTag(item.picture);
                    }else {
                        FrescoUtils.loadLocalImage(R.drawable.pic_default_sku,ivSkuGood);
                        ivSkuGood.setTag("");
                    }

                    // A price cached by an earlier sku choice takes priority. Without one, the
                    // price range is shown, and failing that the single price.
                    String selectedPrice = SosoliudaApp.getACache().getAsString("selectedPrice");
                    if (TextUtils.isEmpty(selectedPrice)){
                        if (item.price_range!=null){
                            String priceStr = "";
                            // Each part of the range is formatted to two decimals and an empty
                            // part becomes 0.00. For example, "10-20.5" gives "10.00-20.50-" and,
                            // after the trailing dash is cut, "¥10.00-20.50".
                            String[] split = item.price_range.split("-");
                            for (String s :split){
                                priceStr = priceStr+ DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(s)?"0.00":s),"0.00")+"-";
                            }
                            tvSkuPrice.setText(TextUtils.isEmpty(priceStr) ? "¥0.00" :"¥"+ priceStr.substring(0,priceStr.length()-1));
                        }else {
                            tvSkuPrice.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : "¥" + DateUtil.getObjToString(Float.parseFloat(item.price), "0.00"));
                        }
                    } else {
                        tvSkuPrice.setText("¥"+DateUtil.getObjToString(Float.parseFloat(selectedPrice),"0.00"));
                    }
                    // 价格大小不一样；

                    StringUtils.setTextContentFontSize(GiftSkuActivity.this, tvSkuPrice, tvSkuPrice.getText().toString().trim(),0.4f,0,1);
                    // Stock text is left empty when stock is missing and shows zero for any value
                    // at or below zero.
                    tvSkuStock.setText(TextUtils.isEmpty(item.stock)? "" :(Integer.parseInt(item.stock) <=0 ? "剩余0件":"剩余"+ item.stock +"件"));

                    // An exact "0" or an empty stock shows the out-of-stock buttons. Any other
                    // string shows the in-stock buttons.
                    if (!TextUtils.isEmpty(item.stock)&&TextUtils.equals(item.stock,"0")){
                        noStockUI();
                    } else if (!TextUtils.isEmpty(item.stock)&&!TextUtils.equals(item.stock,"0")){
                        hasStockUI();
                    } else {
                        noStockUI();
                    }

                    // New map instances are made on each response. The adapter items get these
                    // same instances, so they see every entry added below.
                    mStringMap = new HashMap<>();
                    mStockMap = new HashMap<>();
                    mImagesMap = new HashMap<>();
                    if (item!=null){
                        // The sku maps are filled whenever has_sku is non-empty, but the spec
                        // grids are built only when it is not "0".
                        if (!TextUtils.isEmpty(item.has_sku)) {
                            if (item.item_skus!=null&&item.item_skus.item_sku!=null){
                                item_sku = item.item_skus.item_sku;
                                for (int i=0;i <item_sku.size();i++) {
                                    String skuid =item_sku.get(i).id;
                                    String skuIds = item_sku.get(i).spec_ids_str;
                                    mStringMap.put(skuid, skuIds);
                                    mStockMap.put(skuid,TextUtils.isEmpty(item_sku.get(i).stock) ? "0" : item_sku.get(i).stock);
                                    if (item_sku.get(i).images!=null){
                                        mImagesMap.put(skuid, item_sku.get(i).images);
                                    }
                                }
                            }
                            if (!item.has_sku.equals("0")){

                                // Only the first three spec groups get a title and a grid (color,
                                // size and type order), and any further group is ignored.
                                skuSize = item.iitem_specs.item_spec.size();
                                if (item.iitem_specs.item_spec.size() > 0) {
                                    tvSkuAttr.setText(item.iitem_specs.item_spec.get(0).name);
                                    tvSkuAttr.setVisibility(View.VISIBLE);
                                    recyclerviewSku.setVisibility(View.VISIBLE);
                                    mAdapter = new CommonRcvAdapter<SpecInfo>( item.iitem_specs.item_spec.get(0).values.value) {
                                        @Override
                                        public AdapterItem createItem(Object type) {
                                            return new ColorSKUItem2(mStringMap,mStockMap, GiftSkuActivity.this);
                                        }
                                    };
                                    recyclerviewSku.setAdapter(mAdapter);
                                }

                                if (item.iitem_specs.item_spec.size() > 1) {
                                    tvSkuSize.setText(item.iitem_specs.item_spec.get(1).name);
                                    tvSkuSize.setVisibility(View.VISIBLE);
                                    recyclerviewSize.setVisibility(View.VISIBLE);
                                    mSKUAdapter = new CommonRcvAdapter<SpecInfo>( item.iitem_specs.item_spec.get(1).values.value) {
                                        @Override
                                        public AdapterItem createItem(Object type) {
                                            return new SizeSKUItem2(mStringMap, mStockMap, GiftSkuActivity.this);
                                        }
                                    };
                                    recyclerviewSize.setAdapter(mSKUAdapter);
                                }

                                if (item.iitem_specs.item_spec.size() > 2) {
                                    tvSkuType.setText(item.iitem_specs.item_spec.get(2).name);
                                    tvSkuType.setVisibility(View.VISIBLE);
                                    recyclerviewType.setVisibility(View.VISIBLE);
                                    mtypeAdapter = new CommonRcvAdapter<SpecInfo>( item.iitem_specs.item_spec.get(2).values.value) {
                                        @Override
                                        public AdapterItem createItem(Object type) {
                                            return new TypeSKUItem2(mStringMap, mStockMap, GiftSkuActivity.this);
                                        }
                                    };
                                    recyclerviewType.setAdapter(mtypeAdapter);
                                }
                            }
                        }
                        // resumeData runs after the adapters exist, so its notifyDataSetChanged
                        // calls reach them and the restored positions get drawn.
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

    public void resumeData() {
        // Each saved spec position is restored and its grid is redrawn so the item views can show
        // the selection. A stored -1 skips the redraw.
        if (!TextUtils.isEmpty(mACache.getAsString("colorPosition"))){
            colorPosition = Integer.parseInt(mACache.getAsString("colorPosition"));
            if (mAdapter!=null&&colorPosition!=-1){
                mAdapter.notifyDataSetChanged();
            }
        }
        if (!TextUtils.isEmpty(mACache.getAsString("sizePosition"))){
            sizePosition = Integer.parseInt(mACache.getAsString("sizePosition"));
            if (mSKUAdapter!=null&&sizePosition!=-1){
                mSKUAdapter.notifyDataSetChanged();
            }
        }
        if (!TextUtils.isEmpty(mACache.getAsString("typePosition"))){
            typePosition = Integer.parseInt(mACache.getAsString("typePosition"));
            if (mtypeAdapter!=null&&typePosition!=-1){
                mtypeAdapter.notifyDataSetChanged();
            }
        }
        // A cached sku stock overrides the item-level stock text and sets mStockCount, so quantity
        // changes work again without a new choice.
        if (!TextUtils.isEmpty(mACache.getAsString("stock"))){
            tvSkuStock.setText("剩余" +mACache.getAsString("stock")+ "件");
            StringUtils.setTextContentFontSize(this, tvSkuPrice, tvSkuPrice.getText().toString().trim(),0.4f,0,1);
            mStockCount= Integer.parseInt(mACache.getAsString("stock"));
            mStock = Integer.parseInt(mACache.getAsString("stock"));
            if (mStockCount==0){
                noStockUI();
            }else {
                hasStockUI();
            }
        }

        if (!TextUtils.isEmpty(mACache.getAsString("skuid"))){
            skuid = mACache.getAsString("skuid");
        }

        // The quantity comes from the "count" key and stays at 1 when that key is missing.
        if (!TextUtils.isEmpty(mACache.getAsString("count"))){
            count = Integer.parseInt(mACache.getAsString("count"));
        }
        // When no key is cached, mBuyKey is cleared so an old value cannot enable ordering.
        if (!TextUtils.isEmpty(mACache.getAsString("key"))){
            mBuyKey = mACache.getAsString("key");
        }else {
            mBuyKey = null;
        }
    }

    public int getColorPosition() {
        return colorPosition;
    }

    /**
     * Each position setter also writes to ACache so the selection survives reopening. The size and
     * type setters work the same way.
     */
    public void setColorPosition(int colorPosition) {
        this.colorPosition = colorPosition;
        mACache.put("colorPosition",String.valueOf(colorPosition));
    }

    public int getSizePosition() {
        return sizePosition;
    }

    public void setSizePosition(int sizePosition) {
        this.sizePosition = sizePosition;
        mACache.put("sizePosition",String.valueOf(sizePosition));
    }

    public int getTypePosition() {
        return typePosition;
    }

    public void setTypePosition(int typePosition) {
        this.typePosition = typePosition;
        mACache.put("typePosition",String.valueOf(typePosition));
    }

    /**
     * These getters return the live arrays, so any write into them changes what ChangeUI joins
     * next.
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
    /**
     * The boolean carries whether the tapped value has no stock, and it switches the action
     * buttons. The size and type handlers below do the same.
     */
    @Subscriber(tag = "colorViewClick")
    public void colorViewClick(boolean isNostock) {
        if (isNostock){
            noStockUI();
        }else {
            hasStockUI();
        }
    }
    /**
     * An unselected group (position -1) sends -1, so ChangeUI restores the item picture and price.
     * Otherwise the received sku value is used to find that sku's image.
     */
    @Subscriber(tag = "colorViewClick1")
    public void colorViewClick1(int sum) {
        mAdapter.notifyDataSetChanged();
        ChangeUI(colorPosition == -1 ?-1:sum);
    }

    @Subscriber(tag = "sizeViewClick")
    public void sizeViewClick(boolean isNostock) {
        if (isNostock){
            noStockUI();
        }else {
            hasStockUI();
        }

    }

    @Subscriber(tag = "sizeViewClick1")
    public void sizeViewClick1(int sum) {
        mSKUAdapter.notifyDataSetChanged();
        ChangeUI(sizePosition == -1 ?-1:sum);
    }

    @Subscriber(tag = "typeViewClick")
    public void typeViewClick(boolean isNostock) {
        if (isNostock){
            noStockUI();
        }else {
            hasStockUI();
        }
    }

    @Subscriber(tag = "typeViewClick1")
    public void typeViewClick1(int sum) {
        mtypeAdapter.notifyDataSetChanged();
        ChangeUI(typePosition == -1 ?-1:sum);
    }
    /**
     * sum is a sku id, or -1 to show the item's own picture. Each key in mImagesMap is parsed as
     * an integer and compared with sum, so the keys must be numeric. For example, key "105"
     * matches sum 105 and that sku's image is loaded.
     */
    private void ChangeUI(int sum) {
        if (sum == -1){
            if (item!=null){
                if (item.picture!=null){
                    FrescoUtils.loadImage(item.picture, ivSkuGood);
                    ivSkuGood.setTag(item.picture);
                }else {
                    FrescoUtils.loadLocalImage(R.drawable.pic_default_sku, ivSkuGood);
                    ivSkuGood.setTag("");
                }
            }

        }else {
            if (mImagesMap.size()>0){
                Set<Map.Entry<String, String>> entries = mImagesMap.entrySet();
                for(Map.Entry<String, String> entry : entries) {
                    if (Integer.parseInt(entry.getKey())==sum){
                        FrescoUtils.loadImage(entry.getValue(), ivSkuGood);
                        ivSkuGood.setTag(entry.getValue());
                    }
                }
            }
        }

        // The joined selection, such as "3;7;null", is stripped of its ";null" parts below before
        // it is matched against each spec_ids_str.
        String s = tempSku[0] + ";" + tempSku[1] +";" + tempSku[2];
        final String sku1 = textSku[0];
        final String sku2 = textSku[1];
        final String sku3 = textSku[2];
        String show = "已选:";

        if (!TextUtils.isEmpty(sku1)) {
            show += sku1 + ";";
        }
        if (!TextUtils.isEmpty(sku2)) {
            show += sku2 + ";";
        }
        if (!TextUtils.isEmpty(sku3)) {
            show += sku3;
        }

        // With no spec chosen, the cached price, sku id and spec string are removed, and the
        // price, stock and buttons go back to the item-level values. The item stock is cached so
        // resumeData shows it next time.
        if (TextUtils.isEmpty(tempSku[0]) && TextUtils.isEmpty(tempSku[1]) && TextUtils.isEmpty(tempSku[2])) {
            SosoliudaApp.getACache().remove("selectedPrice");
            SosoliudaApp.getACache().remove("skuid");
            SosoliudaApp.getACache().remove("skuStr");
            if (item!=null){
                if (item.price_range!=null){
                    String s1 = item.price_range;
                    String priceStr = "";
                    String[] split = s1.split("-");
                    for (String s2 :split){
                        priceStr = priceStr+ DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(s2)?"0.00":s2),"0.00")+"-";
                    }
                    tvSkuPrice.setText(TextUtils.isEmpty(priceStr) ? "¥0.00" :"¥"+ priceStr.substring(0,priceStr.length()-1));

                }else {
                    tvSkuPrice.setText(TextUtils.isEmpty(item.price) ? "¥0.00" : "¥" +DateUtil.getObjToString(Float.parseFloat(item.price),"0.00"));
                }
                tvSkuStock.setText(TextUtils.isEmpty(item.stock)? "" :(Integer.parseInt(item.stock) <=0 ? "剩余0件":"剩余"+ item.stock +"件"));
                StringUtils.setTextContentFontSize(GiftSkuActivity.this, tvSkuPrice, tvSkuPrice.getText().toString().trim(),0.4f, 0,1);
                mACache.put("stock",item.stock);
                if (!TextUtils.isEmpty(item.stock)&&TextUtils.equals(item.stock,"0")){
                    noStockUI();
                } else if (!TextUtils.isEmpty(item.stock)&&!TextUtils.equals(item.stock,"0")){
                    hasStockUI();
                } else {
                    noStockUI();
                }
            }
        } else {
            // Every sku whose spec_ids_str contains the selection overwrites the fields, so the
            // last match in the list decides the sku id, stock and price.
            for (int i = 0; i < item_sku.size(); i++) {
                if (item_sku.get(i).spec_ids_str.contains(s.replace(";null",""))) {
                    mStock = Integer.parseInt(TextUtils.isEmpty(item_sku.get(i).stock)?"0":item_sku.get(i).stock);
                    skuid = item_sku.get(i).id;
                    if (mStock == 0) {
                        noStockUI();
                    }else {
                        hasStockUI();
                    }
                    // The sku price is displayed and cached as selectedPrice, which requestData
                    // shows first when the sheet reopens.
                    tvSkuPrice.setText("¥" +DateUtil.getObjToString(Float.parseFloat(item_sku.get(i).price),"0.00"));
                    mACache.put("selectedPrice",item_sku.get(i).price);
                    StringUtils.setTextContentFontSize(GiftSkuActivity.this, tvSkuPrice, tvSkuPrice.getText().toString().trim(),0.4f, 0,1);
                    tvSkuStock.setText(TextUtils.isEmpty(item_sku.get(i).stock)? "剩余0件" :(Integer.parseInt(item_sku.get(i).stock) <=0 ? "剩余0件":"剩余"+ item_sku.get(i).stock +"件"));
                    // The sku's stock, id and spec string are cached for resumeData and for the
                    // next opening.
                    mACache.put("stock",item_sku.get(i).stock);
                    mACache.put("skuid",item_sku.get(i).id);
                    mACache.put("skuStr",item_sku.get(i).spec_ids_str);
                }
            }
        }
    }


    /**
     * Items that support reservation swap the buy buttons for the reminder button, styled by
     * is_reservation. Other items show a disabled out-of-stock buy button. In both cases the
     * quantity buttons stop responding.
     */
    private void noStockUI(){
        if (is_support_reservation){
            tvAddShopcart.setVisibility(View.GONE);
            tvBuyNow.setVisibility(View.GONE);
            ivSkuReduce.setClickable(false);
            ivSkuAdd.setClickable(false);
            tv_reservation.setVisibility(View.VISIBLE);
            if (is_reservation){
                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                tv_reservation.setText("已设置开售提醒");
            }else {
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
     * classType 0 shows only the cart button and 1 only the buy button, each labelled as a
     * confirm; 7 shows both. Any other value leaves visibility unchanged but still re-enables the
     * clicks below.
     */
    private void hasStockUI(){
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
        } else if (classType == 7){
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

    /**
     * Marks the item as reserved when a book entry for this goodsId has an id other than empty or
     * "0". An empty or missing list means not reserved.
     */
    public void getItemBookList(){
        if (goodsId!=null){
            StringRequest.getInstance().getItemBookList(goodsId).subscribe(new HttpSubscriber<GetItemBookListResponseBean>() {
                @Override
                public void onNext(GetItemBookListResponseBean getItemBookListResponseBean) {
                    if (getItemBookListResponseBean.get_item_book_list_response!=null&&getItemBookListResponseBean.get_item_book_list_response.item_books!=null&&
                            getItemBookListResponseBean.get_item_book_list_response.item_books.item_book!=null&&
                            getItemBookListResponseBean.get_item_book_list_response.item_books.item_book.size()>0) {
                        for (int i = 0; i < getItemBookListResponseBean.get_item_book_list_response.item_books.item_book.size(); i++) {
                            GetItemBookListResponseBean.ItemBooksBean.ItemBookBean itemBookBean = getItemBookListResponseBean.get_item_book_list_response.item_books.item_book.get(i);
                            if (!TextUtils.isEmpty(itemBookBean.item_id) && TextUtils.equals(itemBookBean.item_id, goodsId)) {
                                if ( !TextUtils.isEmpty(itemBookBean.id) &&!TextUtils.equals(itemBookBean.id,"0")) {
                                    is_reservation = true;
                                    tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                                    tv_reservation.setText("已设置开售提醒");
                                }else {
                                    is_reservation = false;
                                    tv_reservation.setText("设置开售提醒");
                                    tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));
                                }
                            }

                        }
                    }else{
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
        // The user id comes from the cache and defaults to 0 when it is missing. Only a successful
        // response goes on to addBookItem.
        int userid=Integer.parseInt(TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_id"))?"0":SosoliudaApp.getACache().getAsString("user_id"));
        ObjectRequest.getInstance().getUserInfo(userid).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                mobile = userResponse.get_user_response.user.mobile;
                addBookItem();
            }
        });
    }

    /**
     * Without a mobile number the user is sent to BindingPhoneActivity with a "reservation" marker
     * instead of booking. Otherwise the current skuid and count are sent.
     */
    public void addBookItem(){
        if (goodsId!=null){
            if (TextUtils.isEmpty(mobile)){
                Bundle bundle = new Bundle();
                bundle.putString("reservation", "reservation");
                JumperUtils.JumpTo(this,BindingPhoneActivity.class,bundle);
            } else {
                StringRequest.getInstance().addBookItem(goodsId, skuid, String.valueOf(count),mobile,"").subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                            // A number_result above zero counts as success. The item's
                            // reservation_msg is shown when present, with a built-in toast
                            // otherwise.
                            if (Integer.parseInt(packResponse.number_result_response.number_result)>0){
                                if (!TextUtils.isEmpty(reservation_msg)){
                                    ToastUtils.toastShort(reservation_msg);
                                }else {
                                    ToastUtils.toastShort("你已预定，请耐心请等待");
                                }
                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cc9c9c9));
                                tv_reservation.setText("已设置开售提醒");
                                is_reservation = true;
                            }else {
                                ToastUtils.toastShort("设置失败");
                                tv_reservation.setText("设置开售提醒");
                                tv_reservation.setBackgroundColor(getResources().getColor(R.color.cfda21e));
                                is_reservation = false;
                            }
                        }else {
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

    public void addcancelBookItem(){
    }

    /**
     * key is a sku id. Its stock from mStockMap becomes the quantity limit, and the key is cached
     * so resumeData can re-enable ordering.
     */
    @Subscriber(tag = "buy")
    public void buyNotification(String key) {
        if (mStockMap!=null&&mStockMap.size()>0){
            mStockCount = Integer.parseInt(mStockMap.get(key));
        }
        mACache.put("key",key);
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
     * Lets outside callers set the stock limit directly. A value of -1 blocks the quantity and buy
     * actions again.
     */
    public void setStockCount(int stockCount) {
        mStockCount = stockCount;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the sheet with the same animation as the back button instead of the default
        // transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0,R.anim.activity_close);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The view bindings are cleared and the EventBus subscription is removed, so no later
        // tagged event reaches this destroyed activity.
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


}
