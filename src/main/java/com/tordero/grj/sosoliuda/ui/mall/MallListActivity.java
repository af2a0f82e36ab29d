/*
 * Shows one subject's goods as a two-column grid, counted as ten items per page and loaded as the
 * user scrolls, with sort tabs, a right-hand category drawer and a cart badge. Every tab tap sets
 * orderBy, flips that tab's own direction flag and calls loadData(false), which resets pageNum to
 * 1 before requestData asks the server. Reaching the bottom calls loadData(true), which requests
 * the next page only while pageNum stays within the totalPage taken from the page-1 reply. A
 * category chosen in the drawer arrives through the event bus into itemid, and closing the drawer
 * reloads page 1 with that filter.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tordero.grj.sosoliuda.model.bean.ItemCategoryResponse;
import com.tordero.grj.sosoliuda.model.bean.MallInfo;
import com.tordero.grj.sosoliuda.model.bean.MallResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ShoppingCartResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.GoodCategoryAdapter;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.MallListItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.tordero.grj.sosoliuda.utils.StatusBarUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the click listener for the views wired in initUI; the ll_new_zulin and ll_new_piaoyi
 * tabs are routed to clickView by the binder instead.
 */
public class MallListActivity extends RefreshListActivity<MallInfo> implements View.OnClickListener {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_new_product)
    TextView tvNewProduct;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;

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

    /**
     * Created only once a non-empty category list has arrived, and null until then.
     */
    private GoodCategoryAdapter adapter;
    /**
     * Parsed from the "id" extra. It stays 0 if the extra is missing or empty, and a non-numeric
     * value makes Integer.parseInt throw in initData.
     */
    private int subjectId;
    /**
     * Set only from a page-1 reply: the total item count divided by ten and rounded up, so 0 when
     * nothing matched.
     */
    private int totalPage;
    /**
     * Each tab keeps its own flag. false means the next tap sorts that field ascending and sets
     * the flag; true means the next tap sorts descending and clears it. The first tap on a tab is
     * therefore always ascending. Flags are not reset when another tab is chosen, so returning to
     * a tab continues its alternation.
     */
    private boolean isPriceDesc = false;     //创建标记，判断是否升序
    private boolean iszulinDesc = false;     //创建标记，判断是否升序
    private boolean isPiaoyiDesc = false;     //创建标记，判断是否升序
    private boolean isXiaoliangDesc = false;     //创建标记，判断是否升序

    private String title = "";
    /**
     * Read from the "type" extra; the value "Advertising" lets finishView open LoginActivity
     * before closing.
     */
    private String type;
    /**
     * Sort key sent with every goods request. initData starts it at "default", and each tab tap or
     * drawer close replaces it.
     */
    private String orderBy = "";
    /**
     * 0 means no category filter and selects the request without an item id; any other value comes
     * from the event bus subscriber and is sent as the filter.
     */
    private int itemid = 0;
    /**
     * Drawer contents: a header entry with id 0, matching the unfiltered itemid, followed by the
     * server's categories.
     */
    List<ItemCategoryResponse> item_list = new ArrayList<>();
    /**
     * Goods loaded so far. Page 1 replaces it with the response's list, and later pages append to
     * that same list.
     */
    List<MallInfo> subject_goods = new ArrayList<>();
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_search)
    TextView iv_search;
    /**
     * The two lists are paired by index, and change relies on that pairing.
     */
    @BindViews({R.id.tv_category, R.id.tv_sales, R.id.tv_new_product, R.id.tv_price, R.id.tv_new_zulin, R.id.tv_new_piaoyi})
    List<TextView> mTextViews;
    @BindViews({R.id.line_category, R.id.line_sales, R.id.line_new_product, R.id.line_price, R.id.view_new_zulin, R.id.view_new_piaoyi})
    List<View> mViews;
    @BindView(R.id.tv_new_piaoyi)
    TextView tvPiaoyi;
    @BindView(R.id.tv_new_zulin)
    TextView tvZulin;

    /**
     * Sort handler for the two tabs bound through the annotation. change highlights the tapped
     * tab, initIcon then resets the four sortable arrows to the neutral icon, and only after that
     * is the tapped tab's own arrow set. This order of calls leaves one arrow showing a direction.
     */
    @OnClick({R.id.ll_new_zulin, R.id.ll_new_piaoyi})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ll_new_zulin://出租量
                change(R.id.tv_new_zulin);
                initIcon();
                // Declared in the switch block's scope, so the second case reuses this variable;
                // every branch assigns it before use.
                Drawable nav_up;
                if (iszulinDesc) {
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    // setBounds is required because setCompoundDrawables draws with the drawable's
                    // current bounds; without them the arrow would have zero size.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    iszulinDesc = false;
                    orderBy = "leasedesc";
                } else {
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    iszulinDesc = true;
                    orderBy = "lease";
                }
                tvZulin.setCompoundDrawables(null, null, nav_up, null);
                break;
            case R.id.ll_new_piaoyi:
                change(R.id.tv_new_piaoyi);
                initIcon();
                if (isPiaoyiDesc) {
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isPiaoyiDesc = false;
                    orderBy = "subletdesc";
                } else {
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isPiaoyiDesc = true;
                    orderBy = "sublet";
                }
                tvPiaoyi.setCompoundDrawables(null, null, nav_up, null);
                break;
        }
        // Any tap restarts from page 1 with the new orderBy, keeping the current itemid.
        loadData(false);
    }
    @BindView(R.id.tv_shopcart_num)
    TextView tvShopcartNum;
    @BindView(R.id.fl_shopcart)
    FrameLayout mFlShopcart;
    @BindView(R.id.al_back)
    AutoLinearLayout mAlBack;

    /**
     * Puts the neutral arrow on the four sortable labels, sharing one drawable instance among all
     * four; tvNewProduct is left as it is.
     */
    private void initIcon() {
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_default);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvPiaoyi.setCompoundDrawables(null, null, nav_up, null);
        tvZulin.setCompoundDrawables(null, null, nav_up, null);
        tvPrice.setCompoundDrawables(null, null, nav_up, null);
        tvSales.setCompoundDrawables(null, null, nav_up, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_list;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns per row.
        return LayoutManagerUtils.getGridLayoutManager(this, 2, true, false);
    }

    @Override
    protected void initUI() {
        super.initUI();
        StatusBarUtil.setColorForDrawerLayout(this, (DrawerLayout) findViewById(R.id.drawerlayout), getResources().getColor(R.color.ce1e1e1));
        // Locked closed so it cannot be swiped open. Only the category tab opens it, after which
        // the drawer listener in initData unlocks it until it closes again.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvTitle.setOnClickListener(this);
        llSales.setOnClickListener(this);
        llNewProduct.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        mFlShopcart.setOnClickListener(this);
        mAlBack.setOnClickListener(this);
        iv_search.setVisibility(View.VISIBLE);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(MallListActivity.this, MallSearchActivity.class);
            }
        });
        mRecyclerView.setHasFixedSize(true);
        // The category tab does not go through change. It shows only its own underline, hiding the
        // two extra underlines by their list indexes 4 and 5, and turns the other labels black
        // rather than the grey that change uses. Its own label colour is left as it was. It opens
        // the drawer without reloading; the reload comes from onDrawerClosed.
        llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lineCategory.setVisibility(View.VISIBLE);
                lineSales.setVisibility(View.GONE);
                lineNewProduct.setVisibility(View.GONE);
                linePrice.setVisibility(View.GONE);
                mViews.get(4).setVisibility(View.GONE);
                mViews.get(5).setVisibility(View.GONE);

                tvZulin.setTextColor(getResources().getColor(R.color.c000000));
                tvPiaoyi.setTextColor(getResources().getColor(R.color.c000000));
                tvSales.setTextColor(getResources().getColor(R.color.c000000));
                tvNewProduct.setTextColor(getResources().getColor(R.color.c000000));
                tvPrice.setTextColor(getResources().getColor(R.color.c000000));
                drawerlayout.openDrawer(rlRight);
                initIcon();
            }
        });
        // Only onBottom acts here; loadData(true) decides whether another page exists.
        mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onBottom() {
                loadData(true);
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }
        });
    }

    @Override
    protected AdapterItem<MallInfo> initItem(Integer viewType) {
        return new MallListItem(this);
    }

    @Override
    protected void initData() {
        // Extras are read only when a bundle is present; otherwise title stays "" and type stays
        // null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String subjectid = getIntent().getStringExtra("id");
            if (!TextUtils.isEmpty(subjectid)) {
                subjectId = Integer.parseInt(subjectid);
            }
            title = getIntent().getStringExtra("title");
            type = getIntent().getExtras().getString("type");
        }
        // The category and cart requests start before the goods request, and their replies fill
        // the drawer and the badge independently of it.
        getGoodCategory();
        getShoppingCartNumber();
        loadingFv.setVisibility(View.VISIBLE);
        loadingFv.setProgressShown(true);
        tvTitle.setText(title);
        // Replaces the empty initial orderBy, so the first page is requested with "default".
        orderBy = "default";
        loadData(false);
        // Ties drawer locking to the drawer's state, and turns every close into a page-1 reload,
        // whether it comes from a chosen category, the close button or Back.
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // Highlights the sales tab and sorts by "iddesc"; the sales direction flag is not
                // changed.
                change(R.id.tv_sales);
                orderBy = "iddesc";
                loadData(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Handles the title, the close button, cart, back, and the default/sales/price tabs. The sort
     * tabs fall through to a page-1 reload after the switch; the other buttons return first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                if (drawerlayout.isDrawerOpen(rlRight)) {
                    drawerlayout.closeDrawer(rlRight);
                }
                // finishView may open LoginActivity before finishing; the drawer close is started
                // first.
                finishView();
                return;
            case R.id.iv_close:
                if (drawerlayout.isDrawerOpen(rlRight)) {
                    drawerlayout.closeDrawer(rlRight);
                }
                return;
            case R.id.fl_shopcart:
                JumperUtils.JumpTo(this, ShoppingCartActivity.class);
                return;
            case R.id.al_back:
                finish();
                return;
            // The default tab has no direction flag or arrow, so every tap requests "default".
            case R.id.ll_new_product://默认
                change(R.id.tv_new_product);
                initIcon();
                orderBy = "default";
                break;
            case R.id.ll_sales:
                change(R.id.tv_sales);
                initIcon();
                Drawable nav_up;
                if (isXiaoliangDesc) {
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isXiaoliangDesc = false;
                    orderBy = "salesdesc";
                } else {
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isXiaoliangDesc = true;
                    orderBy = "sales";
                }
                tvSales.setCompoundDrawables(null, null, nav_up, null);
                break;
            case R.id.ll_price:
                change(R.id.tv_price);
                initIcon();
                if (isPriceDesc) {
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isPriceDesc = false;
                    orderBy = "pricedesc";
                } else {
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isPriceDesc = true;
                    orderBy = "price";
                }
                tvPrice.setCompoundDrawables(null, null, nav_up, null);
                break;
        }
        // Reached only by the three sort tabs; the other cases return before it.
        loadData(false);
    }

    /**
     * Receives category ids posted on the event bus under the "categoryId" tag. It only records
     * the id and closes the drawer; the close listener then reloads page 1 with it. If the drawer
     * is already closed, the id waits until the next load.
     */
    @Subscriber(tag = "categoryId")
    public void getCategoryId(int categoryId) {
        itemid = categoryId;
        if (drawerlayout.isDrawerOpen(rlRight)) {
            drawerlayout.closeDrawer(rlRight);
        }
    }

    /**
     * Fills the drawer from the subject's categories. A null or empty reply leaves the previous
     * list and adapter in place; otherwise a fresh adapter is built each time.
     */
    public void getGoodCategory() {
        subscribe(ObjectRequest.getInstance().getItemCategory(subjectId), new HttpSubscriber<ItemCategoryResponse>() {
            @Override
            public void onNext(ItemCategoryResponse itemCategoryResponse) {
                if (itemCategoryResponse.item_list != null && itemCategoryResponse.item_list.size() > 0) {
                    item_list.clear();
                    // Header entry with id 0, the same value that requestData treats as no filter.
                    item_list.add(new ItemCategoryResponse(0, "全部分类"));
                    item_list.addAll(itemCategoryResponse.item_list);
                    adapter = new GoodCategoryAdapter(MallListActivity.this, item_list);
                    listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 1-based page number of the most recent request; loadData resets it or advances it.
     */
    private int pageNum = 1;
    /**
     * Set true on each page-1 load, and cleared the first time a load-more finds no page left.
     */
    private boolean firstTip = true;

    /**
     * Asks for page pageNum with the current orderBy, adding itemid only when it is non-zero. Both
     * branches handle the reply the same way, so keep them in step when changing either.
     */
    private void requestData() {
        if (itemid == 0) {
            subscribe(ObjectRequest.getInstance().getSubjects(pageNum, subjectId, orderBy), new HttpSubscriber<MallResponseBean>() {
                @Override
                public void onNext(MallResponseBean mallResponseBean) {
                    if (mallResponseBean != null) {
                        if (pageNum == 1) {
                            // Page count at ten items per page, rounded up. A total of 25 gives i
                            // = 2 with remainder 5, so totalPage is 3; a total of 30 gives exactly
                            // 3. A total of 0 gives 0 and switches to the empty state with its own
                            // icon and message. A negative total matches no branch and leaves
                            // totalPage unchanged.
                            int totalNum = mallResponseBean.total;
                            int i = totalNum / 10;
                            if (totalNum > 0 && totalNum % 10 == 0) {
                                totalPage = i;
                            } else if (totalNum == 0) {
                                totalPage = 0;
                                setLoading(4);
                                loadingFv.setNoIcon(R.drawable.dd_icon_order);
                                loadingFv.setNoIcon(R.drawable.icon_bg_mall_list);
                                loadingFv.setNoInfo("我们正在加紧补货\n请稍后再查看");
                            } else if (totalNum > 0 && totalNum % 10 != 0) {
                                totalPage = i + 1;
                            }
                        }
                        // A reply with no goods calls neither setLoading(0) nor onDataSuccess, so
                        // the list keeps what it showed before.
                        if (mallResponseBean.subject_goods != null && mallResponseBean.subject_goods.size() > 0) {
                            setLoading(0);
                            if (pageNum > 1) {
                                subject_goods.addAll(mallResponseBean.subject_goods);
                            } else {
                                subject_goods = mallResponseBean.subject_goods;
                            }
                            // Only this reply's items are passed on, not the whole accumulated
                            // list.
                            onDataSuccess(mallResponseBean.subject_goods);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure, the retry action reloads from page 1, whichever page failed.
                    setLoading(2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(false);
                        }
                    });
                }
            });
        } else {
            // Same handling as the branch above, with the category filter added to the request.
            subscribe(ObjectRequest.getInstance().getSubjects(pageNum, subjectId, orderBy, itemid), new HttpSubscriber<MallResponseBean>() {
                @Override
                public void onNext(MallResponseBean mallResponseBean) {
                    if (mallResponseBean != null) {
                        if (pageNum == 1) {
                            int totalNum = mallResponseBean.total;
                            int i = totalNum / 10;
                            if (totalNum > 0 && totalNum % 10 == 0) {
                                totalPage = i;
                            } else if (totalNum == 0) {
                                totalPage = 0;
                                setLoading(4);
                                loadingFv.setNoIcon(R.drawable.dd_icon_order);
                                loadingFv.setNoIcon(R.drawable.icon_bg_mall_list);
                                loadingFv.setNoInfo("我们正在加紧补货\n请稍后再查看");
                            } else if (totalNum > 0 && totalNum % 10 != 0) {
                                totalPage = i + 1;
                            }
                        }
                        if (mallResponseBean.subject_goods != null && mallResponseBean.subject_goods.size() > 0) {
                            setLoading(0);
                            if (pageNum > 1) {
                                subject_goods.addAll(mallResponseBean.subject_goods);
                            } else {
                                subject_goods = mallResponseBean.subject_goods;
                            }
                            onDataSuccess(mallResponseBean.subject_goods);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    setLoading(2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(false);
                        }
                    });
                }
            });
        }

    }

    @Override
    public void loadData(boolean isGetMore) {
        super.loadData(isGetMore);
        if (isGetMore) {
            pageNum++;
            if (pageNum <= totalPage) {
                isLoading = true;
                requestData();
            } else {
                if (firstTip) {
                    firstTip = false;
                }
                isLoading = false;
            }
        } else {
            firstTip = true;
            pageNum = 1;
            setLoading(1);
            requestData();
        }
    }


    /**
     * Updates the cart badge. A count of 0 or below hides it, as do a reply without a count and a
     * failed request; 1 to 9 show the number, and 10 or more show "9+".
     */
    public void getShoppingCartNumber() {
        subscribe(StringRequest.getInstance().getShopNumber("0"), new HttpSubscriber<ShoppingCartResponse>() {
            @Override
            public void onNext(ShoppingCartResponse shoppingCartResponse) {
                if (shoppingCartResponse.get_cart_count_response != null) {
                    if (shoppingCartResponse.get_cart_count_response.total_buy_quantity > 0) {
                        tvShopcartNum.setVisibility(View.VISIBLE);
                        if (shoppingCartResponse.get_cart_count_response.total_buy_quantity > 9) {
                            tvShopcartNum.setText("9+");
                        } else {
                            tvShopcartNum.setText(String.valueOf(shoppingCartResponse.get_cart_count_response.total_buy_quantity));
                        }
                    } else {
                        tvShopcartNum.setVisibility(View.GONE);
                    }
                } else {
                    tvShopcartNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvShopcartNum.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }

    /**
     * Highlights the label whose id matches and shows its underline, greying and hiding the rest.
     * It walks both lists by shared index with mViews.size() as the bound, so both lists must keep
     * the same length and order. An id found in neither list greys all six.
     */
    private void change(int id) {
        for (int i = 0; i < mViews.size(); i++) {
            if (id == mTextViews.get(i).getId()) {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c33a7ff));
                mViews.get(i).setVisibility(View.VISIBLE);
            } else {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.ca3a3a3));
                mViews.get(i).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Back with the drawer open only closes the drawer and consumes the event. Back otherwise goes
     * through finishView before the default handling; other keys get only the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && drawerlayout.isDrawerOpen(rlRight)) {
            drawerlayout.closeDrawer(rlRight);
            handled = true;
        } else {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // finishView calls finish, and the default Back handling still runs afterwards.
                finishView();
            }
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    protected void onDestroy() {
        // Clears Fresco's in-memory image caches when the screen is destroyed, so decoded images
        // held there are released.
        super.onDestroy();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
    }

    /**
     * With type "Advertising", LoginActivity is opened first when SignoutUtils reports a size of
     * one or less. Every path then finishes this activity.
     */
    private void finishView() {
        if ("Advertising".equals(type)) {
            if (SignoutUtils.getInstance().size() <= 1) {
                JumperUtils.JumpTo(this, LoginActivity.class);
            }
        }
        finish();
    }
}
