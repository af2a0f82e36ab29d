/*
 * Shows the user's shopping cart for two cart types, regular (type 0) and lease (type 1), and lets
 * the user select, count, delete and check out items. getShoppingCardInfo fetches the cart for the
 * current type and groups the valid items by shop. Shops go into groups and each shop's products
 * go into children. Items with item_state "2" and max_store "0" go to a footer instead, and a new
 * ShoppingCartAdapter is installed. The adapter's callbacks (checkGroup, checkChild, doIncrease,
 * doDecrease, doDelete, checkedSKU) flip isChoosed flags on the shared StoreInfo and ProductInfo
 * objects and keep the delete map of chosen card ids in step. Most of them end in
 * calculateGoodsChecked, which recomputes the total, the select-all box and the bottom button.
 * Count changes and removals wait for the server's "true" before touching local state, and most
 * successful changes reload the whole cart.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.ProductInfo;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCard;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.bean.StoreInfo;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ShoppingCartAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 购物车页面
 */

public class ShoppingCartActivity extends SosoBaseActivity implements ShoppingCartAdapter.CheckInterface, ShoppingCartAdapter.ModifyCountInterface, View.OnClickListener {
    @BindView(R.id.ex_listview)
    ExpandableListView mExListview;
    @BindView(R.id.checkbox_view)
    ImageView mCheckboxView;
    @BindView(R.id.good_price)
    TextView mGoodPrice;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_back)
    RelativeLayout mLlBack;
    @BindView(R.id.edit)
    TextView mEdit;
    @BindView(R.id.im)
    ImageView mIm;
    @BindView(R.id.buyBtn)
    TextView mBuyBtn;//操作按钮
    @BindView(R.id.price_layout)
    RelativeLayout mPriceLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.content_container)
    LinearLayout content_container;
    @BindView(R.id.no_content)
    LinearLayout mNoContent;
    //tab切换
    @BindView(R.id.tv_changgui)
    TextView tvChanggui;
    @BindView(R.id.tv_zulin)
    TextView tvZulin;
    @BindView(R.id.iv_changgui)
    ImageView ivChanggui;
    @BindView(R.id.iv_zulin)
    ImageView ivZulin;
    //商铺组名称信息列表
    private List<StoreInfo> groups = new ArrayList<>();
    //存放商品列表集合
    private Map<String, List<ProductInfo>> children = new HashMap<>();
    //存放商品listView适配器
    private ShoppingCartAdapter shoppingCartAdapter;
    //存放商品失效信息列表
    private List<ProductInfo> invalidCommoditys = new ArrayList<>();
    //存放选中商品的cardID
    private Map<String, String> delete = new HashMap<>();

    /**
     * Raw item list from the last successful fetch, valid and invalid lines alike, in server
     * order. Checkout walks this list rather than children; it sees the user's choices because
     * children holds the same item_info objects.
     */
    private List<ShoppingCard> shoppingCartItems;//购物车示例

    /**
     * Copied into every ProductInfo.isEditting on reload and toggled by the edit button. While
     * true, the bottom button deletes the chosen lines instead of checking out.
     */
    boolean editFlag = false;//编辑
    /**
     * Last total_buy_quantity reported by the cart count request.
     */
    int totalCount = 0;
    /**
     * Both stay -1 until checkedSKU records which row asked for a new SKU; onActivityResult reads
     * them back.
     */
    int skuGroupPosition = -1;
    int skuChildPosition = -1;
    /**
     * Also chooses which cart the fetch asks for: 1 sends "LEASE_POSTPAID", any other value sends
     * "NEW".
     */
    private int type;//0:常规 1:租赁

    /**
     * Payload of the most recent cart fetch that had items.
     */
    private ShoppingCard shoppingCard = null;
    /**
     * Comma-terminated list of invalid card ids. It is rebuilt each time getFootView runs and
     * emptied after a successful bulk removal.
     */
    String deleteInvaildIds = "";
    /**
     * Kept so the previous footer can be removed before a new one is added; without this, each
     * reload would stack another footer.
     */
    View footView = null;
    /**
     * Product whose SKU picker was opened last; addShopcartWithSKU uses its item_id.
     */
    ProductInfo item;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shoping_layout);
        mTitle.setText(R.string.shopping_left_text);

        // Returning true consumes every group click, so a shop can never be collapsed. Together
        // with expandGroup after each load, this keeps every product row visible.
        mExListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        mLlBack.setOnClickListener(this);
        mEdit.setOnClickListener(this);
        mIm.setOnClickListener(this);
        mCheckboxView.setOnClickListener(this);
        mBuyBtn.setOnClickListener(this);
        tvChanggui.setOnClickListener(this);
        tvZulin.setOnClickListener(this);
        // Starts disabled with a zero price until calculateGoodsChecked finds chosen items with a
        // positive total.
        mBuyBtn.setEnabled(false);
        mGoodPrice.setText("¥:0");
    }

    @Override
    protected void initData() {
        getShoppingCardInfo();
    }

    //读取购物车商品数量
    public void refreshShoppingCardNumber() {
        // Runs after every calculateGoodsChecked call, so each selection change costs one request.
        // A null count body leaves the title and totalCount as they were. Otherwise both are
        // updated and "refresh_shoppingcart_num" is broadcast.
        subscribe(StringRequest.getInstance().getShopNumber("0"), new HttpSubscriber<ShoppingCartResponse>() {
            @Override
            public void onNext(ShoppingCartResponse response) {
                if (response.get_cart_count_response == null) {
                    return;
                }

                mTitle.setText("购物车(" + response.get_cart_count_response.total_buy_quantity + ")");
                totalCount = response.get_cart_count_response.total_buy_quantity;
                EventBus.getDefault().post(true, "refresh_shoppingcart_num");
            }
        });
    }

    //修改购物车数量
    public void refreshShoppingCardNumber(String card_id, final String quantity, String sku_id, final ProductInfo info, final boolean isSkuChanged) {

        // Sends the new quantity and SKU for one cart line. Nothing local changes until the server
        // answers "true"; any other answer only shows the failure toast.
        subscribe(StringRequest.getInstance().turnToChangeShopNumber(card_id, quantity, sku_id), new HttpSubscriber<PackResponse>(this) {
            @Override
            public void onNext(PackResponse response) {

                if (response.bool_result_response != null && response.bool_result_response.bool_result.equals("true")) {
                    // A plain count change patches info.count and recomputes totals in place. A
                    // SKU change reloads the cart from the server instead of patching the row.
                    if (!isSkuChanged) {
                        // Parses the same string the caller built from an int, e.g. "4" sent by
                        // doIncrease for a row whose count was 3.
                        info.count = Integer.valueOf(quantity);
                        shoppingCartAdapter.notifyDataSetChanged();
                        calculateGoodsChecked();
                    } else {
                        getShoppingCardInfo();
                    }
                } else {
                    ToastUtils.toastLong("操作失败，请稍后再试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastLong("操作失败，请稍后再试");
            }
        });
    }

    //从服务器端获取购物车信息
    public void getShoppingCardInfo() {

        //先绑定为NULL
        shoppingCartAdapter = null;
        // Detaching the adapter and clearing all four collections first leaves the list empty
        // while the request is in flight. Nothing refills them unless onNext runs.
        mExListview.setAdapter(shoppingCartAdapter);
        //footView不为空时先移除footView
        if (footView != null) {
            // Drops the footer from the previous load; a new one is built only if this load finds
            // invalid items.
            mExListview.removeFooterView(footView);
        }
        if (groups.size() > 0) {
            groups.clear();
        }
        if (children.size() > 0) {
            children.clear();
        }
        if (invalidCommoditys.size() > 0) {
            invalidCommoditys.clear();
        }
        // delete is emptied as well, so selections never survive a reload.
        delete.clear();

        subscribe(StringRequest.getInstance().turnToGetShoppingCartDetail(type == 1 ? "LEASE_POSTPAID" : "NEW"), new HttpSubscriber<ShoppingCartResponse>(this) {
            @Override
            public void onNext(ShoppingCartResponse response) {
                // A missing cart body is treated like an empty cart: the edit link, bottom bar and
                // list hide and the empty view shows. Totals are still recomputed so the button
                // and price reset.
                if (response.get_carts_response == null || response.get_carts_response.items == null) {
                    mEdit.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    content_container.setVisibility(View.GONE);
                    mNoContent.setVisibility(View.VISIBLE);
                    calculateGoodsChecked();
                    return;
                }


                shoppingCard = response.get_carts_response.items;

                if (shoppingCard.item.size() > 0) {
                    mEdit.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    content_container.setVisibility(View.VISIBLE);
                    mNoContent.setVisibility(View.GONE);

                    shoppingCartItems = shoppingCard.item;
                    for (int i = 0; i < shoppingCard.item.size(); i++) {
                        // Each line's card_id is copied onto both its product and its shop, so
                        // selection, deletion and checkout can find the cart line from either
                        // object.
                        shoppingCard.item.get(i).item_info.card_id = shoppingCard.item.get(i).card_id;
                        shoppingCard.item.get(i).associated_shop_info.card_id = shoppingCard.item.get(i).card_id;
                        String cId = shoppingCard.item.get(i).associated_shop_info.shop_id;
                        //将集合中的商家精确到不重复
                        if (i != 0) {
                            boolean isAdd = false;
                            for (int j = 0; j < groups.size(); j++) {
                                if (TextUtils.equals(groups.get(j).shop_id, cId)) {
                                    isAdd = true;
                                }
                            }
                            if (!isAdd) {

                                groups.add(shoppingCard.item.get(i).associated_shop_info);
                            }

                        } else {
                            groups.add(shoppingCard.item.get(i).associated_shop_info);
                        }

                        //遍历集合中包含的商品没失效
                        if (shoppingCard.item.get(i).item_info != null) {
                            //截取失效的商品
                            if (shoppingCard.item.get(i).item_info.item_state.equals("2") && shoppingCard.item.get(i).item_info.max_store.equals("0")) {
                                // Only lines meeting both conditions go to the footer list; every
                                // other line counts as live.
                                invalidCommoditys.add(shoppingCard.item.get(i).item_info);
                            } else {
                                //将未失效的存入集合
                                shoppingCard.item.get(i).item_info.isEditting = editFlag;
                                // Together with the line above, reloaded products take the current
                                // edit mode and the server's quantity as their count.
                                shoppingCard.item.get(i).item_info.count = shoppingCard.item.get(i).quantity;
                                // children maps shop_id to that shop's live products; the list is
                                // created when the shop's first live product appears.
                                List<ProductInfo> infos = children.get(shoppingCard.item.get(i).associated_shop_info.shop_id);
                                if (infos == null) {
                                    infos = new ArrayList<>();
                                }
                                infos.add(shoppingCard.item.get(i).item_info);
                                children.put(shoppingCard.item.get(i).associated_shop_info.shop_id, infos);
                            }
                        }
                    }

                    //移除没有有效商品的商家
                    for (int k = groups.size() - 1; k >= 0; k--) {
                        // Walks backwards so removing index k does not shift indices still to be
                        // checked. A shop whose every line went to the footer has no children
                        // entry and is dropped. Example: s1 with one live item and s2 with only an
                        // invalid one leave groups [s1].
                        if (children.get(groups.get(k).shop_id) == null) {
                            groups.remove(k);
                        }
                    }

                    /**
                     * type 0：常规 1：租赁
                     */
                    shoppingCartAdapter = new ShoppingCartAdapter(ShoppingCartActivity.this, groups, children, type);
                    // groups and children are handed over as the same objects this class keeps
                    // editing, which is why the handlers below call notifyDataSetChanged after
                    // changing them.
                    mExListview.setAdapter(shoppingCartAdapter);
                    //判断失效商品的个数，如果大于0即添加失效的FootView
                    if (invalidCommoditys.size() > 0) {
                        if (footView != null) {
                            mExListview.removeFooterView(footView);
                        }
                        // getFootView also stores the new footer in footView, so the next reload
                        // can remove it.
                        mExListview.addFooterView(getFootView());
                        mNoContent.setVisibility(View.GONE);
                    }

                    shoppingCartAdapter.setCheckInterface(ShoppingCartActivity.this);// 关键步骤1：设置复选框接口
                    shoppingCartAdapter.setModifyCountInterface(ShoppingCartActivity.this); // 关键步骤2：设置数量增减接口
                    // 全部默认展开
                    for (int i = 0; i < groups.size(); i++) {
                        // Every shop is expanded because group clicks are consumed and could not
                        // open one.
                        mExListview.expandGroup(i);
                    }
                } else {
                    //如果当前没数据
                    mEdit.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    content_container.setVisibility(View.GONE);
                    mNoContent.setVisibility(View.VISIBLE);
                }
                // Runs for both the filled and the empty case, so the total, select-all box and
                // button match the new data.
                calculateGoodsChecked();
            }
        });
    }


    //移除商品存在没失效的商品
    public void removeGoods(final int groupPosition, final int childPosition) {
        // The card id sent to the server is read from the current children list at the time of the
        // tap.
        if (groups.get(groupPosition).shop_id != null && children.get(groups.get(groupPosition).shop_id).size() > 0) {
            unSubscribes();
            subscribe(StringRequest.getInstance().removeGoodsToShoppingCard(children.get(groups.get(groupPosition).shop_id).get(childPosition).card_id), new HttpSubscriber<PackResponse>(this) {
                @Override
                public void onNext(PackResponse response) {

                    if (response.bool_result_response != null && response.bool_result_response.bool_result.equals("true")) {
                        //先从delete装的删除
                        delete.remove(children.get(groups.get(groupPosition).shop_id).get(childPosition).card_id);
                        if (children.get(groups.get(groupPosition).shop_id).size() == 1) {
                            groups.remove(groupPosition);
                        } else {
                            children.get(groups.get(groupPosition).shop_id).remove(childPosition);
                        }
                        getShoppingCardInfo();
                    } else {
                        ToastUtils.toastLong("删除失败，请稍后再试");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.toastLong("删除失败，请稍后再试");
                }
            });
        }
    }

    /**
     * 删除购物车中的失效商品或者删除购物车中的选中商品，
     * isInvalid:true  是按删除清空失效商品 false:是编辑删除选中商品
     * isToa:true      是弹出提示
     */
    public void removeInvalidGoods(String card_id, final boolean isInvalid, final boolean isToa) {
        // card_id may be a comma-joined list, as built by the delete button and by the footer, so
        // one request can remove several lines.
        subscribe(StringRequest.getInstance().removeGoodsToShoppingCard(card_id), new HttpSubscriber<PackResponse>(this) {
            @Override
            public void onNext(PackResponse response) {
                if (response.bool_result_response != null) {
                    //当删除成功后
                    if (response.bool_result_response.bool_result.equals("true")) {
                        // Removing invalid items only clears the footer and its list, without a
                        // reload. Removing chosen items resets delete and reloads the cart.
                        if (isInvalid) {
                            deleteInvaildIds = "";
                            mExListview.removeFooterView(footView);
                            invalidCommoditys.clear();
                        } else {
                            delete = new HashMap<>();
                            getShoppingCardInfo();
                        }
                    } else {
                        // With isToa false, as from the "submit" event, a refused removal reloads
                        // quietly instead of showing a toast.
                        if (isToa) {
                            if (isInvalid) {
                                ToastUtils.toastLong("移除失败，请稍后再试");
                            } else {
                                ToastUtils.toastLong("删除失败，请稍后再试");
                            }
                        } else {
                            getShoppingCardInfo();
                        }
                    }
                } else {
                    if (isToa) {
                        if (isInvalid) {
                            ToastUtils.toastLong("移除失败，请稍后再试");
                        } else {
                            ToastUtils.toastLong("删除失败，请稍后再试");
                        }
                    } else {
                        getShoppingCardInfo();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // A transport error always reloads first and then shows a toast, whatever isToa
                // is.
                getShoppingCardInfo();

                if (isInvalid) {
                    ToastUtils.toastLong("移除失败，请稍后再试");
                } else {
                    ToastUtils.toastLong("删除失败，请稍后再试");
                }
            }
        });
    }


    //设置类型 type:0常规 1租赁
    public void setType(int type) {
        // Switching type moves the highlight and indicator to the chosen tab, leaves edit mode,
        // sets the bottom labels and reloads that type's cart.
        this.type = type;
        if (this.type == 1) {
            tvChanggui.setTextColor(ResourcesUtils.getColor(R.color.c363636));
            tvZulin.setTextColor(ResourcesUtils.getColor(R.color.c33a6ff));
            ivChanggui.setVisibility(View.INVISIBLE);
            ivZulin.setVisibility(View.VISIBLE);
        } else {
            tvChanggui.setTextColor(ResourcesUtils.getColor(R.color.c33a6ff));
            tvZulin.setTextColor(ResourcesUtils.getColor(R.color.c363636));
            ivChanggui.setVisibility(View.VISIBLE);
            ivZulin.setVisibility(View.INVISIBLE);
        }
        this.editFlag = false;
        if (editFlag) {
            mPriceLayout.setVisibility(View.INVISIBLE);
            mBuyBtn.setText("删除");
            mEdit.setText("完成");

        } else {
            // Lease mode hides the price area, matching the zero total that calculateGoodsChecked
            // shows for type 1.
            if (this.type == 1) {
                mPriceLayout.setVisibility(View.INVISIBLE);
            } else {
                mPriceLayout.setVisibility(View.VISIBLE);
            }
            mBuyBtn.setText("立即结算");
            mEdit.setText("编辑");
        }

        getShoppingCardInfo();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back://返回按钮
                finish();
                break;
            case R.id.tv_changgui://常规分期
                setType(0);
                break;
            case R.id.tv_zulin://租赁分期
                setType(1);
                break;
            case R.id.edit:  //编辑
                // The flag flips before setEditFlag runs, so that method works with the new mode.
                editFlag = !editFlag;
                setEditFlag();
                break;
            case R.id.im://进入会话列表

                // Opens the conversation list and closes the cart.
                RongIMManager.getInstance().startConversationList();
                finish();
                break;
            case R.id.checkbox_view://全选按钮
                setCheckbox();
                break;
            case R.id.buyBtn:  // 操作按钮
                if (editFlag) {
                    // In edit mode the chosen card ids are joined into one comma list and removed
                    // in a single request; with nothing chosen the tap does nothing. Example: keys
                    // "a" and "b" build "a,b,", which becomes "a,b" after the last comma is cut.
                    if (delete != null && delete.size() > 0) {
                        String ids = "";
                        for (String str : delete.keySet()) {
                            ids += str + ",";
                        }
                        removeInvalidGoods(ids.substring(0, ids.length() - 1).trim(), false, true);
                    }
                } else {

                    //创建订单数据实体集合
                    List<SubmitMultiOrderItemInfo> itemInfos = new ArrayList<>();
                    //清空之前的信息
                    itemInfos.clear();

                    //装填商品信息
                    if (shoppingCartItems != null && shoppingCartItems.size() > 0) {
                        // Outside edit mode, each chosen cart line in server order becomes one
                        // SubmitMultiOrderItemInfo carrying its product, shop, price and SKU data.
                        for (int i = 0; i < shoppingCartItems.size(); i++) {
                            ShoppingCard shoppingCard = shoppingCartItems.get(i);
                            if (shoppingCard.item_info.isChoosed) {
                                String skuStr = "";//赋值变量
                                SubmitMultiOrderItemInfo itemInfo = new SubmitMultiOrderItemInfo();
                                itemInfo.item_id = shoppingCard.item_info.item_id;
                                itemInfo.item_title = shoppingCard.item_info.product;
                                itemInfo.item_count = shoppingCard.item_info.count;
                                itemInfo.integral_currency = shoppingCard.item_info.integral_currency;
                                if (shoppingCard.item_info.sku_info != null && shoppingCard.item_info.sku_info.sku_info != null) {
                                    for (int j = 0; j < shoppingCard.item_info.sku_info.sku_info.size(); j++) {
                                        // Pairs are joined as key, full-width colon, value, with
                                        // nothing between pairs; e.g. color/red and size/L give
                                        // "color：redsize：L".
                                        skuStr += shoppingCard.item_info.sku_info.sku_info.get(j).key + "：" + shoppingCard.item_info.sku_info.sku_info.get(j).value;
                                    }
                                }
                                itemInfo.item_sku_str = skuStr;
                                itemInfo.card_id = shoppingCard.item_info.card_id;
                                itemInfo.item_sku_id = shoppingCard.item_info.sku_id;
                                itemInfo.integral_limit = shoppingCard.item_info.integral_limit;
                                itemInfo.integral_quantity = shoppingCard.item_info.integral_quantity;
                                itemInfo.shop_id = shoppingCard.associated_shop_info.shop_id;
                                itemInfo.shop_name = shoppingCard.associated_shop_info.shop_title;
                                itemInfo.item_pic = shoppingCard.item_info.image;
                                itemInfo.price = String.valueOf(shoppingCard.item_info.price);
                                itemInfo.type = shoppingCard.type;
                                itemInfo.market_price = shoppingCard.item_info.market_price;
                                itemInfos.add(itemInfo);
                            }
                        }
                    }

                    Bundle bundle = new Bundle();
                    // The list is stored under "itemInfos" and the bundle is handed to
                    // SubmitMultiOrderActivity.
                    bundle.putSerializable("itemInfos", (Serializable) itemInfos);
                    JumperUtils.JumpTo(ShoppingCartActivity.this, SubmitMultiOrderActivity.class, bundle);
                }
                break;

        }
    }

    /**
     * 全选或取消全选
     */

    private void setCheckbox() {

        // Toggles select-all. If every shop is already chosen, all shops and products are cleared;
        // otherwise all are chosen. delete gains or loses each card id to match.
        boolean allChecked = calculateGoodsChecked();

        // 进行判断是否全选
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).isChoosed = !allChecked;
            if (groups.get(i).shop_id != null && children.get(groups.get(i).shop_id) != null) { // 组元素下全部元素被选中
                for (int j = 0; j < children.get(groups.get(i).shop_id).size(); j++) {
                    children.get(groups.get(i).shop_id).get(j).isChoosed = !allChecked;
                    ProductInfo info = children.get(groups.get(i).shop_id).get(j);

                    if (info.isChoosed) {
                        // delete works as a set: key and value are the same card id, so putting an
                        // id twice leaves one entry.
                        delete.put(info.card_id, info.card_id);
                    } else {
                        delete.remove(info.card_id);
                    }
                }
            }
        }

        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.notifyDataSetChanged();
        }
        // Recomputed after the flags change so the box, total and button show the new state.
        calculateGoodsChecked();
    }

    //更改编辑状态
    private void setEditFlag() {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).shop_id != null && children.get(groups.get(i).shop_id) != null) { // 组元素下全部元素被选中
                for (int j = 0; j < children.get(groups.get(i).shop_id).size(); j++) {
                    ProductInfo info = children.get(groups.get(i).shop_id).get(j);
                    // Every live product gets the new mode; the rows pick it up on the
                    // notifyDataSetChanged at the end.
                    info.isEditting = editFlag;
                }
            }
        }

        //计算商品是否已经被选中
        if (!calculateGoodsChecked()) {
            // If any shop is unchosen, this call selects everything and the call below then clears
            // everything. If all are chosen, only the call below runs and clears everything.
            // Either way, switching edit mode ends with nothing chosen. Example: one of two shops
            // chosen leads to select-all and then clear-all.
            setCheckbox();
        }

        setCheckbox();
        if (editFlag) {
            mPriceLayout.setVisibility(View.INVISIBLE);
            mBuyBtn.setText("删除");
            mEdit.setText("完成");
        } else {
            // Lease mode keeps the price area hidden outside edit mode too.
            mPriceLayout.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
            mBuyBtn.setText("立即结算");
            mEdit.setText("编辑");
        }
        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 组选框状态改变触发的事件
     *
     * @param groupPosition 组元素位置
     */
    //选择组元素的checkbox调用此方法进行计算商品的选中情况
    @Override
    public void checkGroup(int groupPosition) {
        // setGoup flips the shop and copies its new state onto its products before the rows and
        // totals refresh.
        setGoup(groupPosition);
        shoppingCartAdapter.notifyDataSetChanged();//刷新视图
        calculateGoodsChecked();
    }


    //设置组商品的请况
    public void setGoup(int groupPosition) {
        StoreInfo info = groups.get(groupPosition);
        // Example: an unchosen shop with two products, one of them chosen, becomes chosen. Both
        // products then become chosen and both card ids go into delete.
        info.isChoosed = !info.isChoosed;

        if (info.shop_id != null) {

            List<ProductInfo> productInfos = children.get(info.shop_id);
            if (productInfos != null && productInfos.size() > 0) {
                for (int j = 0; j < productInfos.size(); j++) {
                    productInfos.get(j).isChoosed = info.isChoosed;
                    ProductInfo productInfo = productInfos.get(j);
                    if (productInfo.isChoosed) {
                        delete.put(productInfos.get(j).card_id, productInfos.get(j).card_id);
                    } else {
                        delete.remove(productInfos.get(j).card_id);
                    }
                }
            }
        }
    }

    public View getFootView() {

        // Builds a footer with one row per invalid product and a final row that removes them all
        // in one request. It also rebuilds deleteInvaildIds and replaces footView.
        footView = LayoutInflater.from(this).inflate(R.layout.shopping_card_foot_view_layout, null);

        LinearLayout soldoutLayout = (LinearLayout) footView.findViewById(R.id.soldout_layout);

        deleteInvaildIds = "";

        if (invalidCommoditys != null && invalidCommoditys.size() > 0) {
            for (int i = 0; i < invalidCommoditys.size(); i++) {
                //去除相同商品的cardID
                if (!TextUtils.isEmpty(invalidCommoditys.get(i).card_id))
                    if (!("," + deleteInvaildIds).contains("," + invalidCommoditys.get(i).card_id + ","))
                        deleteInvaildIds += invalidCommoditys.get(i).card_id + ",";

                // An id is appended only when ",id," is missing from "," plus the list so far, so
                // repeats are listed once and one id is not mistaken for part of another. Example:
                // with "12," the id "1" tests ",12,".contains(",1,"), which is false, so the list
                // becomes "12,1,".
                View goodView = LayoutInflater.from(this).inflate(R.layout.soldout_shoping_list_item_layout, null);

                SimpleDraweeView goodsIcon = (SimpleDraweeView) goodView.findViewById(R.id.goods_icon);
                TextView goodsName = (TextView) goodView.findViewById(R.id.goods_name);
                TextView soldoutHint = (TextView) goodView.findViewById(R.id.soldout_hint);
                TextView soldoutText = (TextView) goodView.findViewById(R.id.soldout);

                View line = goodView.findViewById(R.id.line);

                //最后一项不显示分割线
                if (i == invalidCommoditys.size() - 1) {
                    // Every row but the last shows its divider.
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(invalidCommoditys.get(i).image)) {
                    FrescoUtils.loadImage(invalidCommoditys.get(i).image, goodsIcon);
                }
                if (!TextUtils.isEmpty(invalidCommoditys.get(i).product)) {
                    goodsName.setText(invalidCommoditys.get(i).product);
                }

                // The sold-out hint is checked before the off-shelf hint, so a product that meets
                // both shows the sold-out text.
                if (invalidCommoditys.get(i).max_store.equals("0")) {
                    soldoutHint.setText("您来晚了，宝贝已经卖完了。");
                } else if (invalidCommoditys.get(i).item_state.equals("2")) {
                    soldoutHint.setText("商品已经下架，请联系卖家");
                }
                soldoutLayout.addView(goodView);
            }
            View fView = LayoutInflater.from(this).inflate(R.layout.shopping_card_foot_view_layout2, null);
            soldoutLayout.addView(fView);
            fView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when no card id was collected. Otherwise the trailing comma is
                    // cut before the bulk removal, e.g. "12,1," becomes "12,1".
                    if (invalidCommoditys.size() > 0 && deleteInvaildIds.length() > 0) {
                        String ids = deleteInvaildIds.replace("null", "");
                        removeInvalidGoods(ids.substring(0, ids.length() - 1).trim(), true, true);
                    }
                }
            });
        }
        // With no invalid products the footer is still returned, just without rows.
        return footView;
    }

    /**
     * 子选框状态改变时触发的事件
     *
     * @param groupPosition 组元素位置
     * @param childPosition 子元素位置
     */
    @Override
    public void checkChild(int groupPosition, int childPosition) {
        // Flips one product, recomputes its shop's chosen flag, then refreshes the rows and
        // totals.
        calculateChildGoodsChecked(groupPosition, childPosition);
        Log.e("TAG==", "checkChild: ===" + String.valueOf(children.size()));
        shoppingCartAdapter.notifyDataSetChanged();//刷新视图
        calculateGoodsChecked();//判断子商品的选中情况
    }

    @Override
    public void checkedSKU(int groupPosition, int childPosition) {
        // Positions are saved before the early returns, so they change even when no picker opens.
        skuGroupPosition = groupPosition;
        skuChildPosition = childPosition;
        if (shoppingCartAdapter.getGroup(groupPosition) == null) {
            return;
        }
        StoreInfo storeInfo = (StoreInfo) shoppingCartAdapter.getGroup(groupPosition);
        item = children.get(storeInfo.shop_id).get(childPosition);
        // No picker opens for a product without sku_info or without a shop_id.
        if (item.sku_info == null || TextUtils.isEmpty(item.shop_id)) {
            return;
        }


        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.item_id);
        bundle.putString("deduction", item.integral_limit);
        bundle.putString("integral_quantity", item.integral_quantity);
        bundle.putInt("classType", 0);
        // The bundle carries the item id, its integral_limit under "deduction" and its
        // integral_quantity; classType is fixed at 0.
        JumperUtils.JumpTo(this, SkuActivity1.class, bundle);
        // Uses the SKU picker's enter and exit animations in place of the default transition.
        overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
    }

    /**
     * Handles the "itemDate" event by adding the product last passed to checkedSKU, with the count
     * and SKU from the bundle. It then posts "refresh", the tag the refresh method below listens
     * on, right away rather than from the add's response.
     */
    @Subscriber(tag = "itemDate")
    public void addShopcartWithSKU(Bundle bundle) {
        if (item == null)
            return;
        addShoppingCard(item.item_id, bundle.getString("goodCount"), bundle.getString("skuid"));
        //通知刷新购物车
        EventBus.getDefault().post("true", "refresh");
    }

    public void addShoppingCard(String goodsId, String number, String sku) {
        subscribe(StringRequest.getInstance().addGoodsToShoppingCard(goodsId, number, sku), new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse response) {

                if (response.number_result_response == null || response.number_result_response.number_result == null) {
                    ToastUtils.toastSingle("添加失败，请稍后再试");
                    return;
                }
                // number_result is parsed as an int. -1 to -5 are known failures, and only -3, -4
                // and -5 are shown to the user. Any positive value counts as success, while zero
                // or other negatives produce nothing.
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
                            // Success broadcasts the same count-refresh tag that
                            // refreshShoppingCardNumber posts.
                            EventBus.getDefault().post(true, "refresh_shoppingcart_num");
                        }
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
     * 增加操作
     *
     * @param groupPosition 组元素位置
     * @param childPosition 子元素位置
     * @param showCountView 用于展示变化后数量的View
     * @param isChecked     子元素选中与否
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        if (shoppingCartAdapter.getGroup(groupPosition) == null) {
            return;
        }
        StoreInfo storeInfo = (StoreInfo) shoppingCartAdapter.getGroup(groupPosition);
        ProductInfo product = children.get(storeInfo.shop_id).get(childPosition);
        int currentCount = product.count;

        // The new count is sent only if it stays within max_store; the row changes after the
        // server agrees. Example: count 3 with max_store "5" requests "4", while count 5 shows the
        // over-stock toast.
        if (currentCount + 1 <= Integer.parseInt(product.max_store)) {
            refreshShoppingCardNumber(product.card_id, String.valueOf(currentCount + 1), product.sku_id, product, false);
        } else {
            ToastUtils.toastLong("超过库存了");
        }
    }

    /**
     * 删减操作
     *
     * @param groupPosition 组元素位置
     * @param childPosition 子元素位置
     * @param showCountView 用于展示变化后数量的View
     * @param isChecked     子元素选中与否
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        if (shoppingCartAdapter.getGroup(groupPosition) == null) {
            return;
        }
        StoreInfo storeInfo = (StoreInfo) shoppingCartAdapter.getGroup(groupPosition);
        ProductInfo product = children.get(storeInfo.shop_id).get(childPosition);
        int currentCount = product.count;

        // Counts never go below 1: count 2 requests "1", count 1 only shows a toast.
        if ((currentCount - 1) > 0) {
            refreshShoppingCardNumber(product.card_id, String.valueOf(currentCount - 1), product.sku_id, product, false);
        } else {
            ToastUtils.toastLong("不能再少啦");
        }
    }


    /**
     * 删除购物车中的商品
     */
    @Override
    public void doDelete(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Deletion goes through removeGoods, which changes local state only after the server
        // confirms.
        removeGoods(groupPosition, childPosition);
    }

    /**
     * 统计操作: 1.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 2.给底部的textView进行数据填充<br>
     * 3.返回是否全选
     */
    private boolean calculateGoodsChecked() {
        //判断商品是否全选
        boolean checkAll = false;
        // checkAll turns true as soon as any shop is unchosen or there are no shops, so the
        // returned !checkAll means every shop is chosen. Only chosen products add price times
        // count: 12.5 × 2 plus 3 × 1 gives 28.
        float totalPrice = 0;
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {//先判断组
                if (!groups.get(i).isChoosed) {
                    checkAll = true;
                }
                if (groups.get(i).shop_id != null && children.get(groups.get(i).shop_id) != null) {
                    for (int j = 0; j < children.get(groups.get(i).shop_id).size(); j++) {
                        ProductInfo info = children.get(groups.get(i).shop_id).get(j);
                        if (info.isChoosed) {
                            totalPrice += info.price * info.count;
                        }
                    }
                }
            }
        } else {
            checkAll = true;
        }
        mCheckboxView.setSelected(!checkAll);
        // The button stays disabled and grey until the total is positive, in edit mode too.
        // Deleting therefore also needs a chosen product with a non-zero price.
        mBuyBtn.setEnabled(totalPrice > 0);
        if (totalPrice == 0) {
            mBuyBtn.setBackgroundResource(R.color.ca3a3a3);
        } else {
            mBuyBtn.setBackgroundResource(R.color.cff5a00);
        }
        if (editFlag) {
            mBuyBtn.setText("删除");
        } else {
            mBuyBtn.setText("立即结算");
            // Lease mode always shows 0, and the price text is left untouched in edit mode. The
            // total is formatted through DateUtil with pattern "0.00".
            mGoodPrice.setText("¥" + DateUtil.getObjToString(type == 1 ? 0 : totalPrice, "0.00"));
        }
        // Each recompute also requests the cart count from the server.
        refreshShoppingCardNumber();
        return !checkAll;
    }

    //设置子商品的情况
    private void calculateChildGoodsChecked(int groupPosition, int childPosition) {
        StoreInfo info = groups.get(groupPosition);
        if (info.shop_id != null) {
            List<ProductInfo> productInfos = children.get(info.shop_id);

            if (productInfos != null && productInfos.size() > 0) {
                ProductInfo productInfo = productInfos.get(childPosition);
                // After the flip the shop counts as chosen only if none of its products is
                // unchosen. Example: a shop with two products, one chosen, becomes chosen when the
                // other is ticked.
                productInfo.isChoosed = !productInfo.isChoosed;


                if (productInfo.isChoosed) {
                    delete.put(productInfo.card_id, productInfo.card_id);
                } else {
                    delete.remove(productInfo.card_id);
                }


                // 判断里面是否全选
                boolean anyUnchosen = false;

                for (int j = 0; j < productInfos.size(); j++) {
                    ProductInfo productInfo1 = productInfos.get(j);
                    if (!productInfo1.isChoosed) {
                        anyUnchosen = true;
                        break;
                    }
                }
                info.isChoosed = !anyUnchosen;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 12 with RESULT_OK, the row saved by checkedSKU is sent with its current
        // count and the returned SKU. The isSkuChanged flag makes a success reload the whole cart.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("itemDate");
            if (shoppingCartAdapter.getGroup(skuGroupPosition) == null) {
                return;
            }
            StoreInfo storeInfo = (StoreInfo) shoppingCartAdapter.getGroup(skuGroupPosition);
            ProductInfo product = children.get(storeInfo.shop_id).get(skuChildPosition);
            refreshShoppingCardNumber(product.card_id, String.valueOf(product.count), bundle.getString("skuid"), product, true);
        }
    }

    @Subscriber(tag = "submit")
    public void submit(String id) {
        // Removes the given card ids without a toast; a refused removal reloads quietly.
        removeInvalidGoods(id, false, false);
    }

    @Subscriber(tag = "refresh")
    public void refresh(String str) {
        // Reloads the current type's cart.
        getShoppingCardInfo();
        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.notifyDataSetChanged();
        }
    }
}
