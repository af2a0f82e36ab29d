/*
 * Shows a two-column grid of goods fetched page by page, with tabs that switch the sort order and
 * a property filter screen opened for a result. initData reads a search keyword, an id and an
 * optional H5ResponseBean from the intent, wires the header controls, then requests a company id;
 * that response triggers the first loadData(false). loadData resets or advances pageNum and calls
 * turnToGetSearchResult, which either queries by the bean's fields through getToy or runs a
 * keyword search. Both paths compute totalPage from the first page's item total. Tab clicks and
 * the filter result change orderBy or mSelectedPropertyIds and reload from page 1, and reaching
 * the bottom of the grid requests the next page.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class MallPiaoYiActivity extends RefreshListActivity<GoodInfo> {

    private ObjectRequest mObjectRequest;
    /**
     * Sort key sent with every request; initData sets it to "default" before the first load, and
     * the tab clicks change it.
     */
    private String orderBy = "";
    private boolean isPriceDesc = false;
    /**
     * Each flag picks the direction of its tab's next click: true makes that click send the
     * descending key and flips the flag back to false.
     */
    private boolean iszulinDesc = false;
    private boolean isPiaoyiDesc = false;
    private boolean isXiaoliangDesc = false;
    /**
     * Matched in onActivityResult to recognise the result of the filter screen.
     */
    public static final int PROPERTY_SIFT_REQUEST_CODE = 8;
    /**
     * Property ids chosen on the filter screen; they are passed back to that screen when it is
     * reopened and sent only with getToy requests, and they reset to empty when the screen returns
     * without RESULT_OK.
     */
    private String mSelectedPropertyIds = "";

    @BindView(R.id.tv_new_product)
    TextView tvNewProduct;
    @BindView(R.id.ll_new_product)
    LinearLayout llNewProduct;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_new_piaoyi)
    TextView tvPiaoyi;
    @BindView(R.id.tv_new_zulin)
    TextView tvZulin;
    @BindView(R.id.ll_shaixuan)
    LinearLayout ll_shaixuan;
    @BindView(R.id.iv_search)
    TextView iv_search;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindViews({R.id.tv_new_product, R.id.tv_new_zulin, R.id.tv_new_piaoyi})
    List<TextView> mTextViews;

    /**
     * Page of the current request, starting at 1; reset to 1 on reload and incremented before each
     * load-more.
     */
    private int pageNum=1;

    private boolean firstTip=true;
    /**
     * Page count at ten items per page, taken from the first page's total_item; load-more fetches
     * nothing once pageNum passes it.
     */
    private int totalPage;

    /**
     * Read from the intent; an empty keyword shows the empty state and skips all further setup.
     * The values "goodFragment" and "ToyListActivity" select special query modes in
     * turnToGetSearchResult.
     */
    String searchKeyWord;
    String searchId;
    /**
     * Set by the company-id request before the first search; empty when the response carries none.
     */
    private String companyid;

    @OnClick({R.id.ll_new_product, R.id.ll_new_zulin, R.id.ll_new_piaoyi})
    public void onClick(View view) {
        if (ToastUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_new_product: {
                change(R.id.tv_new_product);
                orderBy = "default";
                // Resets both arrow icons to the neutral one; the sorting cases run this before
                // setting their own icon, so only the clicked tab shows a direction.
                initIcon();
            }
            break;
            case R.id.ll_new_zulin:{
                change(R.id.tv_new_zulin);
                initIcon();
                Drawable nav_up;
                if (iszulinDesc) {
                    nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_desc);
                    // setCompoundDrawables draws the drawable within its current bounds, so
                    // without these bounds the icon would not show at its natural size.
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
            }
            break;
            case R.id.ll_new_piaoyi:{
                change(R.id.tv_new_piaoyi);
                initIcon();
                Drawable nav_up;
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
            }
            break;
        }


        // 刷新数据
        loadData(false);
    }

    private void initIcon() {
        // One bounded neutral drawable is shared by the lease and sublet tabs; the product tab
        // never gets an icon.
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_orderby_price_default);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvPiaoyi.setCompoundDrawables(null, null, nav_up, null);
        tvZulin.setCompoundDrawables(null, null, nav_up, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_piaoyi_result;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getGridLayoutManager(this, 2);
    }

    @Override
    protected AdapterItem<GoodInfo> initItem(Integer type) {
        // Every row type uses MallSearchItem; the type argument is ignored.
        return new MallSearchItem(this);
    }

    /**
     * Source of the title and of all getToy parameters when the keyword is "goodFragment".
     */
    H5ResponseBean mH5ResponseBean;

    @Override
    protected void initData() {

        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);


        }


        mObjectRequest = ObjectRequest.getInstance();

        // Extras are read only when present; otherwise the keyword stays null and the empty-state
        // branch below returns.
        if (getIntent() != null && getIntent().getExtras() != null) {
            searchKeyWord = getIntent().getStringExtra("searchKeyWord");
            searchId = getIntent().getStringExtra("searchId");

            mH5ResponseBean = (H5ResponseBean) getIntent().getExtras().getSerializable("H5ResponseBean");
        }

        // With no keyword there is nothing to search, so none of the listeners below are attached
        // and no request is made.
        if (TextUtils.isEmpty(searchKeyWord)) {
            setLoading(4);
            return;
        } else {
            if (TextUtils.isEmpty(searchId)) {
                // Normalised so the search request gets an empty string for the id, not null.
                searchId = "";
            }
        }


        // This selector image and the filter row both open the same filter screen with the current
        // selection; only the row also sets the slide-in transition.
        mIvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("selected_property_ids", mSelectedPropertyIds);
                JumperUtils.JumpToForResult(MallPiaoYiActivity.this, AgeSelectActivity.class, PROPERTY_SIFT_REQUEST_CODE, bundle);

            }
        });

        if ("goodFragment".equals(searchKeyWord)){
            // In "goodFragment" mode the title comes from the bean; any other keyword gets the
            // fixed title text.
            tv_title.setText(mH5ResponseBean.title);
        }else {
            tv_title.setText("玩具漂移");
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("selected_property_ids", mSelectedPropertyIds);
                JumperUtils.JumpToForResult(MallPiaoYiActivity.this, AgeSelectActivity.class, PROPERTY_SIFT_REQUEST_CODE, bundle);
                overridePendingTransition(R.anim.slide_in_right,0);
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(MallPiaoYiActivity.this, MallSearchActivity.class);
            }
        });


        // Reaching the bottom of the list requests the next page; the other scroll callbacks do
        // nothing.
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

        // Set before the company-id request, whose success triggers the first load with this key.
        orderBy = "default";

        getCompanyIdForSearch();

    }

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

    @Override
    public void refreshInitData() {
        // After the base class refresh, reloads from page 1.
        super.refreshInitData();
        loadData(false);
    }

    /**
     * Fetches the company ids that scope keyword searches. Success stores them and starts the
     * first load. Failure shows state 2 with a retry that repeats this request, not the search.
     */
    private void getCompanyIdForSearch() {
        subscribe(mObjectRequest.turnToGetCompanyIdForSearch(), new HttpSubscriber<GetCompanyIdForSearchResponse>() {

            @Override
            public void onNext(GetCompanyIdForSearchResponse s) {
                if (s.CompanyIds != null) {
                    companyid = s.CompanyIds;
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
     * Chooses the query. In "goodFragment" mode with a bean present it delegates to getToy;
     * otherwise it searches by keyword. The "ToyListActivity" keyword clears keyword, id and
     * company id and sends type LEASE_POSTPAID. The cleared id and company id fields stay empty
     * for later pages too.
     */
    private void turnToGetSearchResult() {

        if ("goodFragment".equals(searchKeyWord)&&mH5ResponseBean!=null){
            getToy(mH5ResponseBean);

        }

        else {





        String searchKeyWord1 = searchKeyWord;
        String type = "";
        if ("ToyListActivity".equals(searchKeyWord)) {
            searchKeyWord1 = "";
            searchId = "";
            companyid = "";
            type = "LEASE_POSTPAID";
        }

            String itemstate = "11";
            subscribe(mObjectRequest.turnToGetSearchItemsResult(pageNum, searchKeyWord1, orderBy, searchId, companyid, type, itemstate), new HttpSubscriber<GetItemsResponseBean>() {

                @Override
                public void onNext(GetItemsResponseBean responseBean) {
                    if (responseBean.get_items_response == null) {
                        setLoading(4);
                    } else {
                        // 总页数
                        if (pageNum == 1) {
                            // totalPage is total_item divided by ten, rounded up, and is set only
                            // on page 1: 0 items give 0 pages, 20 give 2, 21 give 3.
                            int totalNum = responseBean.get_items_response.total_item;
                            int fullPages = totalNum / 10;
                            if (totalNum > 0 && totalNum % 10 == 0) {
                                totalPage = fullPages;
                            } else if (totalNum == 0) {
                                totalPage = 0;

                            } else if (totalNum > 0 && totalNum % 10 != 0) {
                                totalPage = fullPages + 1;
                            }
                        }

                        // An empty item list switches to the empty state (4) only on the first
                        // page.
                        if (responseBean.get_items_response.items != null && responseBean.get_items_response.items.item != null
                                && responseBean.get_items_response.items.item.size() > 0) {
                            // State 0 is set before this page's items are handed to the base
                            // class.
                            setLoading(0);
                            onDataSuccess(responseBean.get_items_response.items.item);
                        } else if (pageNum == 1) {
                            setLoading(4);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The retry restarts from page 1.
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

    /**
     * Queries items by the bean's type, shop, subject, recommend, company, category and sale-type
     * fields, plus the current page, sort key and selected property ids. itemstate falls back to
     * "11" unless the bean carries a non-empty one.
     */
    private void getToy(H5ResponseBean bean) {
        LogUtils.e("chiq", bean.toString());

        String itemstate="11";
        if (bean.itemstate != null && bean.itemstate.length() != 0) {
            itemstate= ""+bean.itemstate;
        }

        subscribe(mObjectRequest.getToy(pageNum,orderBy,bean.type,itemstate,bean.shopid,bean.subjectid,
                bean.recommend,bean.companyid,bean.shopcatids,bean.itemcatids,bean.saletype,mSelectedPropertyIds), new HttpSubscriber<GetItemsResponseBean>() {

            @Override
            public void onNext(GetItemsResponseBean responseBean) {
                if (responseBean.get_items_response == null) {
                    setLoading(4);
                } else {
                    // 总页数
                    if (pageNum == 1) {
                        // Same rounding as the keyword search: ten items per page, rounded up,
                        // computed on page 1 only.
                        int totalNum = responseBean.get_items_response.total_item;
                        int fullPages = totalNum / 10;
                        if (totalNum > 0 && totalNum % 10 == 0) {
                            totalPage = fullPages;
                        } else if (totalNum == 0) {
                            totalPage = 0;

                        } else if (totalNum > 0 && totalNum % 10 != 0) {
                            totalPage = fullPages + 1;
                        }
                    }

                    if (responseBean.get_items_response.items != null && responseBean.get_items_response.items.item != null
                            && responseBean.get_items_response.items.item.size() > 0) {
                        setLoading(0);
                        onDataSuccess(responseBean.get_items_response.items.item);
                    } else {
                        // Unlike the keyword search, an empty item list shows state 4 on any page,
                        // including later ones.
                        setLoading(4);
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
     * Gives the text view whose id matches the highlight color and every other one the default
     * color; an id outside the three leaves all tabs in the default color.
     */
    private void change(int id) {
        for (int j = 0; j < mTextViews.size(); j++) {
            if (id == mTextViews.get(j).getId()) {
                mTextViews.get(j).setTextColor(getResources().getColor(R.color.c33a7ff));
            } else {
                mTextViews.get(j).setTextColor(getResources().getColor(R.color.c000000));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROPERTY_SIFT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mSelectedPropertyIds = data.getStringExtra("selected_property_ids");
                LogUtils.d("prty_sift", mSelectedPropertyIds);
                mIvSelect.setImageResource(R.drawable.zhengzaishaixuan);
                loadData(false);
            } else {
                mSelectedPropertyIds = "";
                LogUtils.d("prty_sift", mSelectedPropertyIds);
                mIvSelect.setImageResource(R.drawable.meishaixuanxiang);
                loadData(false);
            }
        }
    }
}
