/*
 * Lists goods in a two-column grid, page by page, either for a set of item ids or for a shop, both
 * read once from the launching intent. loadData chooses the query: an empty "itemIds" extra means
 * query by shop_id with empty ids, otherwise query by ids with an empty shop id. Page one derives
 * totalPage from total_item, next-page loads continue until that bound is passed, and a failure
 * offers a retry from page one.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.GetItemsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.CouponsForGoodsListItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import kale.adapter.item.AdapterItem;

/**
 * 优惠劵商品列表
 */
public class CouponsForGoodsListActivity extends RefreshListActivity<GoodInfo> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Both come from intent extras and may be null. TextUtils.isEmpty treats null and "" alike, so
     * a missing itemIds extra selects the shop query.
     */
    private String itemIds = null;
    private String shop_id = null;
    private ObjectRequest mObjReqest = null;
    /**
     * Reset to 1 on each fresh load and incremented before each next-page request.
     */
    private int pageNum = 1; //默认第一页
    private boolean firstTip = true; //第一次提醒无更多
    private int totalPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_for_goods_list;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getGridLayoutManager(this, 2);
    }

    @Override
    protected AdapterItem<GoodInfo> initItem(Integer viewType) {
        return new CouponsForGoodsListItem(this);
    }

    @Override
    protected void initData() {
        // Must be set before loadData, because getGoodsList calls through it.
        mObjReqest = ObjectRequest.getInstance();
        actionBar.addLeftTextView(R.string.goods_list, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        itemIds = getIntent().getStringExtra("itemIds");
        shop_id = getIntent().getStringExtra("shop_id");
        loadData(false);
    }


    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        if (getMore) {
            pageNum++;
            // Example: with totalPage 2, the first next-page load makes pageNum 2 and fetches it.
            // The following load makes 3, fails the check and only clears isLoading.
            if (pageNum <= totalPage) {
                isLoading = true;
                // This is the same ids-or-shop choice as the fresh load, so every page in a
                // session uses one query.
                if (TextUtils.isEmpty(itemIds)){//判断是否是优惠券商品id列表或者是商铺活动
                    getGoodsList("", shop_id);
                }else {
                    getGoodsList(itemIds, "");
                }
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
            if (TextUtils.isEmpty(itemIds)){//判断是否是优惠券商品id列表或者是商铺活动
                getGoodsList("", shop_id);
            }else {
                getGoodsList(itemIds, "");
            }
        }
    }//loadData结束

    /***
     * 获取优惠券商品列表
     */
    private void getGoodsList(String ids, String shop_id) {
        // pageNum is read when the request is built, so it already reflects the increment done in
        // loadData.
        subscribe(mObjReqest.getGoodsList(pageNum, ids, shop_id), new HttpSubscriber<GetItemsResponseBean>() {
            @Override
            public void onNext(GetItemsResponseBean getItemsResponseBean) {
                // A missing level anywhere counts as empty. State 4 is shown with no custom
                // message or icon set here.
                if (getItemsResponseBean.get_items_response == null || getItemsResponseBean.get_items_response.items == null || getItemsResponseBean.get_items_response.items.item == null) {
                    setLoading(4);
                } else {
                    setLoading(0);
                    // Only page one sets totalPage, as total_item divided by 10 and rounded up.
                    // For example, 15 gives 1+1=2, 10 gives 1, and 0 shows a toast and gives 1.
                    if (pageNum == 1) {
                        int totalNum = getItemsResponseBean.get_items_response.total_item;
                        int currentPage = totalNum / 10;
                        if (totalNum > 0 && totalNum % 10 == 0) {
                            totalPage = currentPage;
                        } else if (totalNum == 0) {
                            ToastUtils.toastShort("暂无更多");
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 10 != 0) {
                            totalPage = currentPage + 1;
                        }
                    }
                    onDataSuccess(getItemsResponseBean.get_items_response.items.item);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry listener calls loadData(false), which restarts at page one with the
                // same ids-or-shop query.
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
