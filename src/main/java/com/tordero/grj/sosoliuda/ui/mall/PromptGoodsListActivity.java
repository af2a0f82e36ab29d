/*
 * Shows a paged, sortable list of flash-sale goods with a right-hand category drawer and a
 * shopping-cart badge. initData fetches the cart count and the first page sorted by sales. The
 * sort tabs and the drawer only change shared state (sorts, item_cat_id and the two direction
 * toggles) and then call loadData, which resets or advances pageNum and calls requestData with
 * that state. requestData stores the server time handed to new rows, works out totalPage from the
 * first page's total, and passes the items to the parent list. A category picked in the drawer
 * arrives as an event tagged item_cat_id and closes the drawer; the drawer's close listener then
 * reloads page one with the sales sort.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GetItemCatsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetItemsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.ItemCatsAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.PromptGoodsListItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StatusBarUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 抢购页面
 */
public class PromptGoodsListActivity extends RefreshListActivity<GoodInfo> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_new_product)
    TextView tvNewProduct;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.line_category)
    View lineCategory;
    @BindView(R.id.line_sales)
    View lineSales;
    @BindView(R.id.line_new_product)
    View lineNewProduct;
    @BindView(R.id.line_price)
    View linePrice;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.ll_new_product)
    LinearLayout llNewProduct;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rl_right)
    LinearLayout rlRight;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    public PtrFrameLayout mRefreshView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_shopcart)
    ImageView iv_shopcart;//购物图标
    @BindView(R.id.tv_shopcart_num)
    TextView tv_shopcart_num;//购物车数量
    @BindView(R.id.fl_shopcart)
    FrameLayout flShopcart;
    @BindViews({R.id.tv_category, R.id.tv_sales, R.id.tv_new_product, R.id.tv_price})
    List<TextView> mTextViews;
    @BindViews({R.id.line_category, R.id.line_sales, R.id.line_new_product, R.id.line_price})
    List<View> mViews;
    //服务器时间
    private String server_now_time;
    //通过获取分类id请求数据
    String item_cat_id;

    /**
     * Price sort direction toggle. When false, the next price tap sorts ascending ("price") and
     * flips it to true; when true, the tap sorts descending and flips it back.
     */
    private boolean isDesc = false;
    /**
     * Same toggle for the shelf-time tab, kept separate from the price toggle.
     */
    private boolean isTimeDesc = false;
    private ObjectRequest mObjRequest = null;
    /**
     * Sort key sent with every list request. The tabs set it, and it is reset to "salesdesc" on
     * start and whenever the drawer closes.
     */
    private String sorts = "";
    /**
     * Page number of the latest request, starting at 1. loadData resets it to 1 or increments it.
     */
    private int pageNum = 1;
    /**
     * Set only from a page-one response and 0 until then, so a load-more call before that finds no
     * further pages.
     */
    private int totalPage;
    /**
     * Lets the "no more data" toast show once per refresh; loadData(false) re-arms it.
     */
    private boolean firstTip = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_list;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<GoodInfo> initItem(Integer type) {
        // Passes the server time held at the moment a row is created. It stays null until a
        // response carrying a server time has arrived.
        return new PromptGoodsListItem(this, server_now_time);
    }

    @OnClick({R.id.iv_close, R.id.ll_sales, R.id.ll_new_product, R.id.ll_price})
    public void onclick(View view) {
        // Every branch, including closing the drawer, ends in loadData(false). Each tap therefore
        // reloads from page one with the current sort and category.
        switch (view.getId()) {
            case R.id.iv_close:
                if (drawerlayout.isDrawerOpen(rlRight)) {
                    drawerlayout.closeDrawer(rlRight);
                }
                break;
            case R.id.ll_sales:
                // The sales sort has one direction and leaves both direction toggles unchanged.
                sorts = "salesdesc";
                change(R.id.tv_sales);
                break;
            case R.id.ll_new_product:
                change(R.id.tv_new_product);
                Drawable t = getResources().getDrawable(R.drawable.icon_time);
                // setCompoundDrawables draws with each drawable's own bounds, so each one is given
                // its minimum size. Without bounds it would have zero size and not appear.
                t.setBounds(0, 0, t.getMinimumWidth(), t.getMinimumHeight());
                Drawable n_up;
                // Toggle trace: on the first tap isTimeDesc is false, so the ascending icon and
                // "onshelftime" are chosen and the flag becomes true. The second tap picks
                // "onshelftimedesc" and resets the flag.
                if (isTimeDesc) {
                    // 降序。
                    n_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    n_up.setBounds(0, 0, n_up.getMinimumWidth(), n_up.getMinimumHeight());
                    isTimeDesc = false;
                    sorts = "onshelftimedesc";
                } else {
                    // 升序。
                    n_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    n_up.setBounds(0, 0, n_up.getMinimumWidth(), n_up.getMinimumHeight());
                    isTimeDesc = true;
                    sorts = "onshelftime";
                }
                // Places the tab icon above the text and the direction arrow to its right.
                tvNewProduct.setCompoundDrawables(null, t, n_up, null);
                break;
            case R.id.ll_price:
                change(R.id.tv_price);
                Drawable top = getResources().getDrawable(R.drawable.icon_price);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                Drawable nav_up;
                // Same toggle as the time tab but with its own flag: the first tap gives "price",
                // the second "pricedesc".
                if (isDesc) {
                    // 降序。
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isDesc = false;
                    sorts = "pricedesc";
                } else {
                    // 升序。
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isDesc = true;
                    sorts = "price";
                }
                tvPrice.setCompoundDrawables(null, top, nav_up, null);
                break;
        }
        loadData(false);
    }

    @Override
    protected void initUI() {
        super.initUI();
        tvTitle.setText(R.string.time_to_buy);
        // Tapping the title closes the drawer if it is open and then leaves the screen.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerlayout.isDrawerOpen(rlRight)) {
                    drawerlayout.closeDrawer(rlRight);
                }

                PromptGoodsListActivity.this.finish();
            }
        });
        flShopcart.setVisibility(View.VISIBLE);
        flShopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(PromptGoodsListActivity.this, ShoppingCartActivity.class);
            }
        });
        // Relabels the third tab as a time sort; its arrow starts in the neutral state until first
        // tapped.
        tvNewProduct.setText("时间");
        Drawable top = getResources().getDrawable(R.drawable.icon_time);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_default);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvNewProduct.setCompoundDrawables(null, top, nav_up, null);
        StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawerlayout),
                getResources().getColor(R.color.ce1e1e1));
        // While locked closed, the drawer cannot be swiped open; only the category tab opens it.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    protected void initData() {
        mObjRequest = ObjectRequest.getInstance();
        //初始化所有的分类
        llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //展示分类
                lineCategory.setVisibility(View.VISIBLE);
                // Shows the category underline and turns the other three tabs black before opening
                // the drawer.
                lineSales.setVisibility(View.GONE);
                lineNewProduct.setVisibility(View.GONE);
                linePrice.setVisibility(View.GONE);
                tvSales.setTextColor(getResources().getColor(R.color.c000000));
                tvNewProduct.setTextColor(getResources().getColor(R.color.c000000));
                tvPrice.setTextColor(getResources().getColor(R.color.c000000));
                drawerlayout.openDrawer(rlRight);
            }
        });
        // 右侧分类抽屉的打开、关闭监听。
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //设置手势滑动右侧抽屉界面，放开
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // Unlocking lets the user swipe the open drawer shut. Categories are requested
                // again on every open.
                getItemCats();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //再次上锁
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                //还原默认销量
                change(R.id.tv_sales);
                // Every close reloads page one sorted by sales, using whatever item_cat_id is
                // currently stored.
                sorts = "salesdesc";
                loadData(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //初始化购物车数量
        getShoppingCartNumber();
        // Sets the initial sort to sales. The cart-count request and the list request run
        // independently.
        sorts = "salesdesc";
        loadData(false);
    }

    /**
     * 获取购物车数量
     */
    public void getShoppingCartNumber() {
        subscribe(StringRequest.getInstance().getShopNumber("0"), new HttpSubscriber<ShoppingCartResponse>() {
            @Override
            public void onNext(ShoppingCartResponse response) {
                if (response.get_cart_count_response != null) {
                    // Badge rule: a count above 9 shows "9+" and a count from 1 to 9 shows the
                    // number, so 12 gives "9+" and 4 gives "4". A count of 0 or less changes
                    // nothing and leaves the badge as it was, while a missing response body hides
                    // it.
                    if (response.get_cart_count_response.total_buy_quantity > 0) {
                        flShopcart.setVisibility(View.VISIBLE);
                        tv_shopcart_num.setVisibility(View.VISIBLE);
                        if (response.get_cart_count_response.total_buy_quantity > 9) {
                            tv_shopcart_num.setText("9+");
                        } else {
                            tv_shopcart_num.setText(String.valueOf(response.get_cart_count_response.total_buy_quantity));
                        }
                    }
                } else {
                    flShopcart.setVisibility(View.GONE);
                    tv_shopcart_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Subscriber(tag = "refresh_shoppingcart_num")
    public void onEventMainThread(boolean b) {
        // Refreshes the badge when an event with this tag is posted; the boolean payload is
        // ignored.
        getShoppingCartNumber();
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // Load-more trace with totalPage 3: the next two calls move pageNum to 2 and 3 and request
        // each page. The call after that makes it 4, shows the toast once and clears isLoading
        // without making a request.
        if (getMore) {
            pageNum++;
            if (pageNum <= totalPage) {
                isLoading = true;
                requestData();
            } else {
                if (firstTip) {
                    ToastUtils.toastShort("无更多数据");
                    firstTip = false;
                }
                isLoading = false;
            }
        } else {
            // A fresh load re-arms the toast, returns to page one and sets loading state 1 before
            // requesting.
            firstTip = true;
            pageNum = 1;
            setLoading(1);
            requestData();
        }
    }

    //请求数据
    private void requestData() {
        // Reads pageNum, sorts and item_cat_id at call time, so callers must set them first.
        subscribe(mObjRequest.getPromptGoodsList(pageNum, sorts, item_cat_id), new HttpSubscriber<GetItemsResponseBean>() {
            @Override
            public void onNext(GetItemsResponseBean responseBean) {
                // Stored for rows that initItem builds afterwards; a response without a time keeps
                // the previous value.
                if (responseBean.get_items_response != null && responseBean.get_items_response.server_now_time != null) {
                    PromptGoodsListActivity.this.server_now_time = responseBean.get_items_response.server_now_time;
                }

                if (responseBean.get_items_response != null && responseBean.get_items_response.items != null && responseBean.get_items_response.items.item != null) {
                    PromptGoodsListActivity.this.setLoading(0);
                    // The page count is worked out only on page one, at ten items a page. 25 items
                    // give 25/10 = 2 plus 1 for the remainder, so 3 pages; 20 items give 2 pages;
                    // 0 items give a toast and 1 page. A negative total matches no branch and
                    // leaves totalPage unchanged.
                    if (pageNum == 1) {
                        int totalnum = responseBean.get_items_response.total_item;
                        int pagenum = totalnum / 10;
                        if (totalnum > 0 && totalnum % 10 == 0) {
                            totalPage = pagenum;
                        } else if (totalnum == 0) {
                            ToastUtils.toastShort("暂无更多");
                            totalPage = 1;
                        } else if (totalnum > 0 && totalnum % 10 != 0) {
                            totalPage = pagenum + 1;
                        }
                    }

                    PromptGoodsListActivity.this.onDataSuccess(responseBean.get_items_response.items.item);
                } else {
                    // A response with no item list sets loading state 4 instead of passing data
                    // on.
                    PromptGoodsListActivity.this.setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure, state 2 gets a retry action that restarts from page one.
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptGoodsListActivity.this.loadData(false);
                    }
                });
            }
        });
    }

    //请求分类数据
    private void getItemCats() {
        subscribe(mObjRequest.getItemsCat(), new HttpSubscriber<GetItemCatsResponseBean>() {
            @Override
            public void onNext(GetItemCatsResponseBean responseBean) {
                // Only a non-empty category list replaces the drawer's adapter; otherwise the list
                // shown before stays.
                if (responseBean.get_item_cats_response != null && responseBean.get_item_cats_response.item_cats != null && responseBean.get_item_cats_response.item_cats.item_cat != null && responseBean.get_item_cats_response.item_cats.item_cat.size() > 0) {
                    ItemCatsAdapter itemCatsAdapter = new ItemCatsAdapter(PromptGoodsListActivity.this, responseBean.get_item_cats_response.item_cats.item_cat);
                    listview.setAdapter(itemCatsAdapter);
                    itemCatsAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // After the parent's refresh handling, reloads from page one.
        loadData(false);
    }

    private void change(int id) {
        // Walks both lists by index, relying on mTextViews and mViews having the same length and
        // tab order. The tab whose id matches gets the highlight color and a visible underline,
        // and all others turn black with their underline hidden. An id not in the list blackens
        // all four.
        for (int i = 0; i < mViews.size(); i++) {
            if (id == mTextViews.get(i).getId()) {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c33a7ff));
                mViews.get(i).setVisibility(View.VISIBLE);
            } else {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c000000));
                mViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    //接收选中的分类id，并关闭分类抽屉
    @Subscriber(tag = "item_cat_id")
    public void getCategoryId(String item_cat_id) {
        // Only stores the id; the reload happens in the drawer's close listener. If the drawer is
        // already closed, the new category applies at the next load.
        this.item_cat_id = item_cat_id;
        if (drawerlayout.isDrawerOpen(rlRight)) {
            drawerlayout.closeDrawer(rlRight);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the drawer is open closes the drawer and consumes the key instead of leaving
        // the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && drawerlayout.isDrawerOpen(rlRight)) {
            drawerlayout.closeDrawer(rlRight);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
