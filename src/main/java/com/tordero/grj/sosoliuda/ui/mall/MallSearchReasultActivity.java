/*
 * Shows a two-column grid of goods matching a search, with sort tabs that change the server-side
 * ordering. initData reads the intent extras, shapes the header for either a plain keyword or one
 * of two special keyword values, and starts a company-id lookup whose success triggers the first
 * page. loadData resets or advances pageNum and calls turnToGetSearchResult. That method either
 * forwards to getToy when an H5ResponseBean exists for the goodFragment keyword, or runs the
 * keyword search; both hand items to onDataSuccess and derive totalPage from the first page. Tab
 * clicks rewrite orderBy and reload from page 1, and reaching the list bottom requests the next
 * page.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.GetCompanyIdForSearchResponse;
import com.tordero.grj.sosoliuda.model.bean.GetItemsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.H5ResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.MallSearchItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

import kale.adapter.item.AdapterItem;

/**
 * 描述: 商城搜索结果页面
 */
public class MallSearchReasultActivity
        extends RefreshListActivity<GoodInfo> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.line_popularity)
    View linePopularity;
    @BindView(R.id.ll_popularity)
    LinearLayout llPopularity;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.line_sales)
    View lineSales;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.tv_new_product)
    TextView tvNewProduct;
    @BindView(R.id.line_new_product)
    View lineNewProduct;
    @BindView(R.id.ll_new_product)
    LinearLayout llNewProduct;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.line_price)
    View linePrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.action_bar)
    ActionBar mActionBar;

    @BindView(R.id.tv_new_piaoyi)
    TextView tvPiaoyi;
    @BindView(R.id.tv_new_zulin)
    TextView tvZulin;

    /**
     * Every tab click is ignored while ToastUtils reports a fast click. Otherwise the chosen tab
     * is highlighted, the four arrow icons are reset, orderBy is set, and the list reloads from
     * page 1 with the new order.
     */
    @OnClick({R.id.ll_popularity, R.id.ll_sales, R.id.ll_new_product, R.id.ll_price, R.id.ll_new_zulin, R.id.ll_new_piaoyi})
    public void onClick(View view) {
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {
                // Popularity has no direction: it always sends viewsdesc and leaves every arrow at
                // the default set by initIcon.
                case R.id.ll_popularity:
                    change(tvPopularity.getId());
                    initIcon();
                    orderBy = "viewsdesc";
                    break;
                case R.id.ll_sales:
                    change(tvSales.getId());
                    initIcon();
                    // The direction flags toggle per tab and are not reset when another tab is
                    // chosen, so returning to a tab continues its sequence. With isXiaoliangDesc
                    // false, the first click sends sales ascending and sets the flag; the second
                    // click sends salesdesc and clears it.
                    if (isXiaoliangDesc) {
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvSales.setCompoundDrawables(null, null, nav_up, null);
                        isXiaoliangDesc = false;
                        orderBy = "salesdesc";
                    } else {
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvSales.setCompoundDrawables(null, null, nav_up, null);
                        isXiaoliangDesc = true;
                        orderBy = "sales";
                    }

                    break;
                // New product also has no direction; it sends default and keeps the default
                // arrows.
                case R.id.ll_new_product:
                    change(tvNewProduct.getId());
                    orderBy = "default";
                    initIcon();
                    break;
                case R.id.ll_new_zulin:
                    change(tvZulin.getId());
                    initIcon();
                    if (iszulinDesc) {
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvZulin.setCompoundDrawables(null, null, nav_up, null);
                        iszulinDesc = false;
                        orderBy = "leasedesc";
                    } else {
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvZulin.setCompoundDrawables(null, null, nav_up, null);
                        iszulinDesc = true;
                        orderBy = "lease";
                    }
                    break;
                case R.id.ll_new_piaoyi:
                    change(tvPiaoyi.getId());
                    initIcon();
                    if (isPiaoyiDesc) {
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvPiaoyi.setCompoundDrawables(null, null, nav_up, null);
                        isPiaoyiDesc = false;
                        orderBy = "subletdesc";
                    } else {
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvPiaoyi.setCompoundDrawables(null, null, nav_up, null);
                        isPiaoyiDesc = true;
                        orderBy = "sublet";
                    }
                    break;
                case R.id.ll_price:
                    change(tvPrice.getId());
                    initIcon();
                    if (isPriceDesc) {
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvPrice.setCompoundDrawables(null, null, nav_up, null);
                        isPriceDesc = false;
                        orderBy = "pricedesc";
                    } else {
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvPrice.setCompoundDrawables(null, null, nav_up, null);
                        isPriceDesc = true;
                        orderBy = "price";
                    }
                    break;
                default:
                    break;
            }
            // Reached after every click that passes the fast-click check, including the default
            // case, which reloads with an unchanged order.
            loadData(false);
        }
    }

    /**
     * Either a search term shown in the title, or one of the values ToyListActivity and
     * goodFragment, which switch both the header and the request to other modes.
     */
    String searchKeyWord;
    String searchId;
    private ObjectRequest mObjectRequest;
    /**
     * Set by getCompanyIdForSearch before the first search and never left null once the lookup
     * succeeds.
     */
    private String companyid;
    private String orderBy = "";// 排序方式 price：按价格升序 pricedesc：按价格降序 viewsdesc：按人气降序 sales：按销量升序 salesdesc：按销量降序 default：默认 lease：按月租价格升序  leasedesc：按月租价格降序 sublet：按转租价升序 subletdesc：按转租价降序
    /**
     * A flag set to false means the next click on that tab sends ascending order and sets the
     * flag; true means the next click sends descending order and clears it.
     */
    private boolean isPriceDesc = false;
    private boolean iszulinDesc = false;
    private boolean isPiaoyiDesc = false;
    private boolean isXiaoliangDesc = false;
    private int item_state = -1;// 商品状态，-1 表示未指定

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_search_result;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two cells per row.
        return LayoutManagerUtils.getGridLayoutManager(this, 2);
    }

    @Override
    protected AdapterItem<GoodInfo> initItem(Integer type) {
        // The view type is ignored; every cell uses the same item class.
        return new MallSearchItem(this);
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        mObjectRequest = ObjectRequest.getInstance();
        // Extras are read only when present. Without them searchKeyWord stays null and the screen
        // goes straight to state 4.
        if (getIntent() != null && getIntent().getExtras() != null) {
            searchKeyWord = getIntent().getStringExtra("searchKeyWord");
            searchId = getIntent().getStringExtra("searchId");
            mH5ResponseBean = (H5ResponseBean) getIntent().getExtras().getSerializable("H5ResponseBean");
            item_state = getIntent().getExtras().getInt("item_state", -1);
        }
        // An empty keyword stops here: no header setup, scroll listener or request follows. State
        // 4 is the same state shown for an empty result.
        if (TextUtils.isEmpty(searchKeyWord)) {
            setLoading(4);
        } else {
            // Normalized to an empty string so the search request never receives null.
            if (TextUtils.isEmpty(searchId)) {
                searchId = "";
            }
            // Both special keywords hide the popularity tab and replace the title bar with the
            // action bar. goodFragment takes its title from the H5ResponseBean extra, so that
            // extra is required in that mode.
            if ("ToyListActivity".equals(searchKeyWord) || "goodFragment".equals(searchKeyWord)) {
                llPopularity.setVisibility(View.GONE);
                llTitleBar.setVisibility(View.GONE);
                mActionBar.setVisibility(View.VISIBLE);
                mActionBar.addLeftTextView(R.string.fabu, R.drawable.back);
                if ("goodFragment".equals(searchKeyWord)) {
                    mActionBar.setLeftViewText(mH5ResponseBean.title);
                } else {
                    mActionBar.setLeftViewText("玩具漂移");
                }
                mActionBar.setLeftViewListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                mActionBar.addRightImageView(R.drawable.icon_search0);
                mActionBar.setRightViewListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumperUtils.JumpTo(MallSearchReasultActivity.this, MallSearchActivity.class);
                    }
                });
            } else {
                mActionBar.setVisibility(View.GONE);
                llTitleBar.setVisibility(View.VISIBLE);
                tvTitle.setText(searchKeyWord);
            }
            // Set in both header modes, although in the special modes the title bar is hidden.
            llTitleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {
                @Override
                public void onScrollUp() {
                }

                @Override
                public void onScrollDown() {
                }

                // Reaching the last row asks for the next page; loadData decides whether one
                // remains.
                @Override
                public void onBottom() {
                    loadData(true);
                }

                @Override
                public void onScrolled(int distanceX, int distanceY) {
                }
            });
            // Initial order before any tab is picked. The search itself starts only after the
            // company-id lookup answers.
            orderBy = "default";
            getCompanyIdForSearch();
        }
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // For the next page, pageNum is advanced first and then compared with totalPage from the
        // first response. Example: with totalPage 3, reaching the bottom on page 3 makes pageNum
        // 4, which is over the limit, so no request is sent and isLoading is cleared.
        if (getMore) {
            pageNum++;
            if (pageNum <= totalPage) {
                isLoading = true;
                turnToGetSearchResult();
            } else {
                if (firstTip) {
                    firstTip = false;
                }
                isLoading = false;
            }
        } else {

            // A fresh load restarts from page 1 and shows state 1 before the request. This path
            // serves tab clicks, retries and refresh alike.
            firstTip = true;
            pageNum = 1;
            setLoading(1);

            turnToGetSearchResult();
        }
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // Refresh reloads from page 1 with the current order and filters.
        loadData(false);
    }

    /**
     * Starts at 0 and is rewritten only when a first page reports a positive total.
     */
    private int totalPage;
    private int pageNum = 1;
    private boolean firstTip = true;

    /**
     * Looks up the company ids, then triggers the first page. This first load happens only after a
     * successful response; a failed lookup shows state 2 with a retry of the lookup.
     */
    private void getCompanyIdForSearch() {
        subscribe(mObjectRequest.turnToGetCompanyIdForSearch(), new HttpSubscriber<GetCompanyIdForSearchResponse>() {
            @Override
            public void onNext(GetCompanyIdForSearchResponse response) {
                // companyid is never left null, so later requests always receive a string.
                if (response.CompanyIds != null) {
                    companyid = response.CompanyIds;
                } else {
                    companyid = "";
                }
                loadData(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCompanyIdForSearch();
                    }
                });
            }
        });
    }

    private void turnToGetSearchResult() {
        // goodFragment with a bean uses the filter-based getToy request. Without a bean it falls
        // through to the keyword search, using goodFragment itself as the keyword.
        if ("goodFragment".equals(searchKeyWord)) {
            if (mH5ResponseBean != null) {
                getToy(mH5ResponseBean);
                return;
            }
        }
        String type = "";
        String itemstate = "8";
        String keyWord;
        // The toy list mode clears the searchId and companyid fields themselves, so they stay
        // empty for every later page. It also sends an empty keyword, fixed item state 11 and type
        // LEASE_POSTPAID.
        if ("ToyListActivity".equals(searchKeyWord)) {
            keyWord = "";
            searchId = "";
            companyid = "";
            itemstate = "11";
            type = "LEASE_POSTPAID";

        } else {
            // Otherwise the item state defaults to 8 and is replaced by the intent's value when
            // that value is 0 or more. For example, item_state 3 sends 3, while the missing value
            // -1 keeps 8.
            if (item_state >= 0) {
                itemstate = item_state + "";
            }
            keyWord = searchKeyWord;
        }
        subscribe(mObjectRequest.turnToGetSearchItemsResult(pageNum, keyWord, orderBy, searchId, companyid, type, itemstate),
                new HttpSubscriber<GetItemsResponseBean>() {
                    @Override
                    public void onNext(GetItemsResponseBean responseBean) {
                        if (responseBean.get_items_response == null) {
                            setLoading(4);

                        } else {
                            // Pages hold 10 items and the count is rounded up. total_item 25 gives
                            // 2 full pages plus a remainder, so 3 pages; 30 gives exactly 3. A
                            // total of 0 leaves totalPage unchanged.
                            if (pageNum == 1) {
                                // 每页 10 条，计算总页数
                                int totalNum = responseBean.get_items_response.total_item;
                                int i = totalNum / 10;
                                if (totalNum > 0) {
                                    if (totalNum % 10 == 0) {
                                        totalPage = i;
                                    } else {
                                        totalPage = i + 1;
                                    }
                                }
                            }
                            // A missing or empty list shows state 4 on any page, not only the
                            // first.
                            if (responseBean.get_items_response.items == null ||
                                    responseBean.get_items_response.items.item == null || responseBean.get_items_response.items.item.size() <= 0) {
                                setLoading(4);
                            } else {
                                setLoading(0);
                                onDataSuccess(responseBean.get_items_response.items.item);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The retry restarts from page 1 rather than repeating the failed page.
                        setLoading(2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(false);
                            }
                        });
                    }
                });
    }

    /**
     * Handles the response the same way as turnToGetSearchResult, but takes its filters from the
     * bean instead of the keyword, searchId and companyid.
     */
    private void getToy(final H5ResponseBean bean) {
        String itemstate;
        // A missing or empty item state falls back to 11.
        if (bean.itemstate == null || bean.itemstate.length() == 0) {
            itemstate = "11";
        } else {
            itemstate = bean.itemstate + "";
        }
        subscribe(mObjectRequest.getToy(pageNum, orderBy, bean.type, itemstate, bean.shopid, bean.subjectid, bean.recommend, bean.companyid, bean.shopcatids, bean.itemcatids, bean.saletype, ""),
                new HttpSubscriber<GetItemsResponseBean>() {
                    @Override
                    public void onNext(GetItemsResponseBean responseBean) {
                        if (responseBean.get_items_response == null) {
                            setLoading(4);

                        } else {
                            // Same rounding-up of 10 items per page as in the keyword search.
                            if (pageNum == 1) {
                                // 每页 10 条，计算总页数
                                int totalNum = responseBean.get_items_response.total_item;
                                int i = totalNum / 10;
                                if (totalNum > 0) {
                                    if (totalNum % 10 == 0) {
                                        totalPage = i;
                                    } else {
                                        totalPage = i + 1;
                                    }
                                }
                            }
                            if (responseBean.get_items_response.items == null ||
                                    responseBean.get_items_response.items.item == null || responseBean.get_items_response.items.item.size() <= 0) {
                                setLoading(4);
                            } else {
                                setLoading(0);
                                onDataSuccess(responseBean.get_items_response.items.item);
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

    /**
     * Highlights one tab by id. It walks the paired lists by index, colours the matching text
     * c33a7ff and shows its underline, and resets all the others. This relies on mTextViews and
     * mViews having the same length and order; for example, tvSales matches index 1, so line_sales
     * is shown.
     */
    private void change(int id) {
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

    /**
     * One drawable instance is shared by all four sortable tabs. setCompoundDrawables needs the
     * bounds set beforehand, so the drawable is sized to its minimum width and height. The
     * popularity and new-product texts are left untouched.
     */
    private void initIcon() {
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_default);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvPiaoyi.setCompoundDrawables(null, null, nav_up, null);
        tvZulin.setCompoundDrawables(null, null, nav_up, null);
        tvPrice.setCompoundDrawables(null, null, nav_up, null);
        tvSales.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Filter set passed in the intent; read only in goodFragment mode.
     */
    H5ResponseBean mH5ResponseBean;
    /**
     * change indexes both lists together, so their orders must stay matched.
     */
    @BindViews({R.id.tv_popularity, R.id.tv_sales, R.id.tv_new_product, R.id.tv_price, R.id.tv_new_zulin, R.id.tv_new_piaoyi})
    List<TextView> mTextViews;
    @BindViews({R.id.line_popularity, R.id.line_sales, R.id.line_new_product, R.id.line_price, R.id.view_new_zulin, R.id.view_new_piaoyi})
    List<View> mViews;
}
