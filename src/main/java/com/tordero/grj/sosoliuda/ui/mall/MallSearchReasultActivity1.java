/*
 * Shows goods matching a search in a two-column grid with sort tabs, loading them page by page.
 * initData reads the search setup from the intent, wires the search box, buttons and
 * bottom-of-list listener, then asks for company ids; the first list load starts only when that
 * answer arrives. loadData picks a fresh page 1 or the next page, and turnToGetSearchResult sends
 * the box text, orderBy, pageNum and filters, passing items to the inherited onDataSuccess. Tab
 * clicks in onClick set orderBy, the highlight and the arrow icons, then reload from page 1.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.tordero.grj.sosoliuda.model.bean.H5ToAppListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.MallSearchItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class MallSearchReasultActivity1 extends RefreshListActivity<GoodInfo> {


    /**
     * searchKeyWord only seeds the text box, since requests read the box itself; searchId becomes
     * "" when absent and is replaced by the H5 list bean's item category ids on each request when
     * that bean is present.
     */
    String searchKeyWord, searchId;
    @BindView(R.id.tv_title)
    EditText tvTitle;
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
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.line_price)
    View linePrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;//带搜索框的标题栏
    @BindView(R.id.action_bar)
    ActionBar mActionBar;//带 "搜索" 文本的标题栏
    @BindView(R.id.tv_new_piaoyi)
    TextView tvPiaoyi;
    @BindView(R.id.tv_new_zulin)
    TextView tvZulin;
    @BindView(R.id.tv_actionSearch)
    TextView tv_actionSearch;

    /**
     * Index order must match mViews below, because change pairs text i with underline i.
     */
    @BindViews({R.id.tv_popularity, R.id.tv_sales, R.id.tv_new_product, R.id.tv_price, R.id.tv_new_zulin, R.id.tv_new_piaoyi})
    List<TextView> mTextViews;
    @BindViews({R.id.line_popularity, R.id.line_sales, R.id.line_new_product, R.id.line_price, R.id.view_new_zulin, R.id.view_new_piaoyi})
    List<View> mViews;

    /**
     * orderBy is set to "default" in initData before any request; companyid stays null until the
     * company id lookup answers and can be overwritten by the H5 list bean's value.
     */
    private String orderBy = "", companyid;
    /**
     * Each flag holds the direction the next click on its tab will use: false sends the ascending
     * order and flips to true. Price starts false, so the first tap sends "price", the second
     * "pricedesc", the third "price" again. Flags of other tabs are not reset on a tab change, so
     * each tab keeps its place in the cycle.
     */
    private boolean isPriceDesc = false; //Price降序
    private boolean iszulinDesc = false; //zulin降序
    private boolean isPiaoyiDesc = false; //piaoyi降序
    private boolean isXiaoliangDesc = false; //Xiaoliang降序
    /**
     * -1 means the intent gave no item state; turnToGetSearchResult then keeps its default of "8".
     */
    private int item_state = -1;
    /**
     * 1-based page to request; loadData resets it to 1 for a fresh search and raises it before
     * checking it against totalPage.
     */
    private int pageNum = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_search_result1;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getGridLayoutManager(this, 2);
    }

    @Override
    protected AdapterItem<GoodInfo> initItem(Integer type) {
        return new MallSearchItem(this);
    }
    private ObjectRequest mObjectRequest;
    H5ResponseBean mH5ResponseBean;

    /**
     * Computed only from page-1 responses and 0 until the first answer, so a bottom scroll before
     * then raises pageNum to 2, fails the check and sends nothing.
     */
    private int totalPage;
    private H5ToAppListBean mH5ToAppListBean;
    /**
     * Extras are read only when the intent carries a bundle; a missing searchKeyWord leaves the
     * box empty. Hiding mActionBar and showing llTitleBar puts the editable search bar in place of
     * the plain title.
     */
    @Override
    protected void initData() {

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        mObjectRequest = ObjectRequest.getInstance();

        if (getIntent() != null && getIntent().getExtras() != null) {
            searchKeyWord = getIntent().getStringExtra("searchKeyWord");
            searchId = getIntent().getStringExtra("searchId");
            // Both beans are read as Serializable extras; a missing key gives null, and a null
            // mH5ToAppListBean leaves the filters in turnToGetSearchResult at their defaults.
            mH5ResponseBean = (H5ResponseBean) getIntent().getExtras().getSerializable("H5ResponseBean");
            item_state = getIntent().getExtras().getInt("item_state", -1);
            mH5ToAppListBean = (H5ToAppListBean) getIntent().getExtras().getSerializable("mH5ToAppListBean");

        }
        if (TextUtils.isEmpty(searchId)) {
            searchId = "";
        }

        mActionBar.setVisibility(View.GONE);
        llTitleBar.setVisibility(View.VISIBLE);

        tvTitle.setText(searchKeyWord);
        // Puts the cursor after the prefilled keyword so typing appends to it.
        tvTitle.setSelection(tvTitle.getText().length());
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search button only searches with non-blank text; the keyboard action below has no
        // such check and also searches with an empty box.
        tv_actionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = tvTitle.getText().toString().trim();
                if (str.length() > 0) {
                    loadData(false);//执行搜索
                }
            }
        });
        tvTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the keyboard search key, or an unspecified action from Enter where the
                // event is null or a key-down, so one Enter press searches once and the key-up is
                // ignored. Returning true consumes every editor action, matched or not.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    loadData(false);//根据关键词，分类ID，排序方式，搜索列表

                }
                return true;
            }
        });

        // Reaching the list bottom asks loadData for the next page; loadData stops sending once
        // pageNum passes totalPage.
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
        // The first page is not requested here; the company id lookup starts it once companyid is
        // set, so the first search does not go out with companyid still null.
        orderBy = "default";
        getCompanyIdForSearch();
    }


    private boolean firstTip = true;

    /**
     * For getMore, pageNum rises before the check: with totalPage 3 and pageNum 3 it becomes 4 and
     * no request is sent, and it keeps rising on later bottom scrolls until a fresh load resets
     * it. The inherited isLoading is set true while a next page is requested and false once pages
     * run out. A fresh load shows state 1 via setLoading and requests page 1.
     */
    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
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
            firstTip = true;
            pageNum = 1;
            setLoading(1);
            turnToGetSearchResult();
        }
    }

    /**
     * A pull refresh restarts from page 1 with the current box text and sort.
     */
    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }

    /**
     * A true result from ToastUtils.isFastClick drops the tap before any state changes. Each case
     * highlights its tab through change and resets all arrows through initIcon; the four direction
     * tabs then set their own arrow and flip their flag, while popularity and new product send a
     * fixed order. Every tap that passes the guard ends in a fresh page-1 load.
     */
    @OnClick({R.id.ll_popularity, R.id.ll_sales, R.id.ll_new_product, R.id.ll_price, R.id.ll_new_zulin, R.id.ll_new_piaoyi})
    public void onClick(View v) {
        if (ToastUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_price:
                change(R.id.tv_price);
                initIcon();
                // nav_up is declared in the switch block, so the sales, piaoyi and zulin cases
                // assign it without their own declaration; each case assigns it before use.
                Drawable nav_up = null;
                //取得Drawable资源文件  
                if (isPriceDesc == true) {
                    //取得Drawable资源文件  
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    //一定记得设置Bounds 否则没有任何东西显示  
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isPriceDesc = false;
                    orderBy = "pricedesc";
                } else {
                    //取得Drawable资源文件  
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    //一定记得设置Bounds 否则没有任何东西显示  
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isPriceDesc = true;
                    orderBy = "price";
                }
                // 只设置文字右边的图片，其他三个参数传null  
                tvPrice.setCompoundDrawables(null, null, nav_up, null);


                break;
            case R.id.ll_new_product:
                change(R.id.tv_new_product);
                orderBy = "default";
                //取得Drawable资源文件  
                initIcon();
                break;
            case R.id.ll_popularity:

                orderBy = "viewsdesc";
                change(R.id.tv_popularity);
                initIcon();
                break;
            case R.id.ll_sales:
                // Sales cycles "sales" then "salesdesc", starting ascending since isXiaoliangDesc
                // starts false, and reuses the price arrow icons.
                change(R.id.tv_sales);
                initIcon();
                //取得Drawable资源文件  
                if (isXiaoliangDesc) {

                    orderBy = "salesdesc";
                    //取得Drawable资源文件  
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    //一定记得设置Bounds 否则没有任何东西显示  
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isXiaoliangDesc = false;
                } else {

                    orderBy = "sales";
                    //取得Drawable资源文件  
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    //一定记得设置Bounds 否则没有任何东西显示  
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isXiaoliangDesc = true;
                }
                // 只设置文字右边的图片，其他三个参数传null  
                tvSales.setCompoundDrawables(null, null, nav_up, null);

                break;
            // Piaoyi and zulin follow the same two-step cycle, sending "sublet"/"subletdesc" and
            // "lease"/"leasedesc".
            case R.id.ll_new_piaoyi:
                change(R.id.tv_new_piaoyi);
                initIcon();
                //取得Drawable资源文件  
                if (isPiaoyiDesc) {

                    orderBy = "subletdesc";
                    //取得Drawable资源文件  
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    //一定记得设置Bounds 否则没有任何东西显示  
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isPiaoyiDesc = false;
                } else {

                    orderBy = "sublet";
                    //取得Drawable资源文件  
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    //一定记得设置Bounds 否则没有任何东西显示  
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    isPiaoyiDesc = true;
                }
                // 只设置文字右边的图片，其他三个参数传null  
                tvPiaoyi.setCompoundDrawables(null, null, nav_up, null);


                break;
            case R.id.ll_new_zulin:
                change(R.id.tv_new_zulin);
                initIcon();
                //取得Drawable资源文件  
                if (iszulinDesc) {

                    orderBy = "leasedesc";
                    //取得Drawable资源文件  
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    //一定记得设置Bounds 否则没有任何东西显示  
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    iszulinDesc = false;
                } else {

                    orderBy = "lease";
                    //取得Drawable资源文件  
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price);
                    //一定记得设置Bounds 否则没有任何东西显示  
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    iszulinDesc = true;
                }
                // 只设置文字右边的图片，其他三个参数传null  
                tvZulin.setCompoundDrawables(null, null, nav_up, null);

                break;
        }
        loadData(false);
    }

    /**
     * Sets the neutral arrow on the four tabs that have a direction, sharing one Drawable whose
     * bounds are set once; callers then replace the arrow on the chosen tab.
     */
    private void initIcon() {
        //取得Drawable资源文件  
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_default);
        //一定记得设置Bounds 否则没有任何东西显示  
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvPiaoyi.setCompoundDrawables(null, null, nav_up, null);
        tvZulin.setCompoundDrawables(null, null, nav_up, null);
        tvPrice.setCompoundDrawables(null, null, nav_up, null);
        tvSales.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Fetches the company ids sent with every search. A null value becomes "" and then triggers
     * the first list load; a failed lookup shows state 2 with a retry of the lookup.
     */
    private void getCompanyIdForSearch() {
        subscribe(mObjectRequest.turnToGetCompanyIdForSearch(), new HttpSubscriber<GetCompanyIdForSearchResponse>() {

            @Override
            public void onNext(GetCompanyIdForSearchResponse response) {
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

    /**
     * Builds the request from current state each time, so a changed box text, sort or page is
     * picked up with no extra step. Filters default to "" and item state to "8", and an item_state
     * of 0 or more replaces "8".
     */
    private void turnToGetSearchResult() {
        String shopcatids = "";
        String saletype = "";
        String sellerauthtype = "";
        String type = "";
        String recommend = "";
        String shopid = "";
        String subjectid = "";
        String itemstate = "8";
        String is_associate_customer = "";
        String searchKeyWord1 = tvTitle.getText().toString().trim();
        if (item_state >= 0) {
            itemstate = item_state + "";
        }

        // When present, the H5 list bean replaces item state and sets every other filter, writing
        // companyid and searchId back to the fields, so the lookup result is replaced for this and
        // later requests.
        if (mH5ToAppListBean != null) {
            itemstate = mH5ToAppListBean.getItemstate() + "";
            shopid = mH5ToAppListBean.getShopid();
            subjectid = mH5ToAppListBean.getSubjectid();
            type = mH5ToAppListBean.getType();
            recommend = mH5ToAppListBean.getRecommend();
            companyid = mH5ToAppListBean.getCompanyid();
            shopcatids = mH5ToAppListBean.getShopcatids();
            searchId = mH5ToAppListBean.getItemcatids();
            saletype = mH5ToAppListBean.getSaletype();
            sellerauthtype = mH5ToAppListBean.getSellerauthtype();
            is_associate_customer = mH5ToAppListBean.getIs_associate_customer();
        }

        subscribe(mObjectRequest.turnToGetSearchItemsResult2(pageNum, searchKeyWord1, orderBy, searchId, companyid,
                type,
                itemstate,
                shopid,
                subjectid,
                recommend,
                shopcatids,
                saletype,
                sellerauthtype,
                is_associate_customer), new HttpSubscriber<GetItemsResponseBean>() {
            @Override
            public void onNext(GetItemsResponseBean responseBean) {
                // A response without get_items_response shows state 4 and leaves totalPage as it
                // was.
                if (responseBean.get_items_response == null) {
                    setLoading(4);
                } else {
                    // totalPage is only reset on page 1, so later pages keep the count from the
                    // first answer.
                    if (pageNum == 1) {
                        // 每页10条，按总条数计算总页数
                        int totalNum = responseBean.get_items_response.total_item;
                        // Pages hold 10 items. 25 items gives 25 / 10 = 2 with remainder 5, so
                        // totalPage = 3. 30 items gives exactly 3. A total of 0 gives 0 pages.
                        int pages = totalNum / 10;
                        // A negative total matches none of the branches and keeps the previous
                        // totalPage.
                        if (totalNum > 0 && totalNum % 10 == 0) {
                            totalPage = pages;
                        } else if (totalNum == 0) {
                            totalPage = 0;
                        } else if (totalNum != 0 && totalNum > 0 && totalNum % 10 != 0) {
                            totalPage = pages + 1;
                        }

                    }

                    // A missing or empty item list shows state 4, on later pages too; otherwise
                    // state 0 is set before the items are handed on.
                    if (responseBean.get_items_response.items == null ||
                            responseBean.get_items_response.items.item == null ||
                            responseBean.get_items_response.items.item.size() <= 0) {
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
                // Retry after a failed request restarts from page 1 instead of the page that
                // failed.
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(false);
                    }
                });
            }
        });
    }

    //高亮选中的排序项，其余恢复默认
    private void change(int id) {
        // Loops over mViews.size() and indexes mTextViews with the same i, so both lists need six
        // entries in matching order. For change(R.id.tv_sales), entry 1 gets R.color.c33a7ff with
        // its underline shown, and the other five get R.color.c000000 with underlines hidden.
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


}
