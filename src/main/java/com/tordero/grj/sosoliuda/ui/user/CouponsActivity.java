/*
 * Shows the user's coupons in a paged list filtered by one of three statuses. Initial setup or a
 * tab click picks a status, writes it to the app cache, highlights the matching tab and reloads
 * page one. Reaching the bottom of the list requests the next page. getCoupons sends the page, the
 * cached user id and the status. On page one it derives totalPage from the total item count, and
 * that value bounds later page requests. A failed request shows a retry view that reloads from
 * page one.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CashCouponBean;
import com.tordero.grj.sosoliuda.model.bean.CashCouponsResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.CouponItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.List;

import kale.adapter.item.AdapterItem;

/**
 * 用户优惠券查列表页
 */
public class CouponsActivity extends RefreshListActivity<CashCouponBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindViews({R.id.iv_no_use, R.id.iv_used, R.id.iv_overdue})
    List<ImageView> mImageViews;
    @BindViews({R.id.tv_no_use, R.id.tv_used, R.id.tv_overdue})
    List<TextView> mTextViews;
    private ObjectRequest mObjectRequest = null;
    /**
     * pageNum is 1-based. Every fresh load resets it to 1, and every next-page request increments
     * it before the bounds check.
     */
    private int pageNum = 1; //默认第一页
    /**
     * Set true on a fresh load and false once paging passes totalPage. Nothing else here reads it.
     */
    private boolean firstTip = true; //第一次提醒无更多

    /**
     * Holds "0", "-1" or "-2" for the selected tab and is sent unchanged with each request.
     */
    private String status;
    /**
     * Only a page-one response updates this. It starts at 0, so a next-page load before the first
     * response fails the bounds check and sends nothing.
     */
    private int totalPage;

    @OnClick({R.id.ll_no_use, R.id.ll_used, R.id.tv_overdue})
    public void onclick(View view) {

        // Each case highlights the tab with the given text view id and replaces the cached
        // "status" entry. An unmatched id skips both steps but still reloads with the previous
        // status.
        switch (view.getId()) {
            case R.id.ll_no_use:
                changeUI(R.id.tv_no_use);
                status = "0";
                SosoliudaApp.getACache().remove("status");
                SosoliudaApp.getACache().put("status", status);
                break;
            case R.id.ll_used:
                changeUI(R.id.tv_used);
                status = "-1";
                SosoliudaApp.getACache().remove("status");
                SosoliudaApp.getACache().put("status", status);
                break;
            case R.id.tv_overdue:
                changeUI(R.id.tv_overdue);
                status = "-2";
                SosoliudaApp.getACache().remove("status");
                SosoliudaApp.getACache().put("status", status);
                break;
            default:
                break;
        }
        // Passing false resets pageNum to 1, so a newly chosen filter always starts from the first
        // page.
        loadData(false);
    }//onclick结束

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<CashCouponBean> initItem(Integer viewType) {
        return new CouponItem(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Only onBottom acts. Reaching the end of the list requests the next page.
        mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                loadData(true);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int dx, int dy) {

            }
        });
    }

    /***
     * 初始化数据
     */
    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.coupon, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be set before loadData, because getCoupons calls through mObjectRequest.
        mObjectRequest = ObjectRequest.getInstance();
        // Starts on the no-use tab with status "0", so the first request matches the highlighted
        // tab.
        changeUI(R.id.tv_no_use);
        status = "0";
        SosoliudaApp.getACache().put("status", status);
        loadData(false);

    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        if (getMore) {
            // Example: with totalPage 3 and pageNum 3, the increment gives 4, which fails the
            // check. No request goes out and isLoading is cleared. pageNum stays above totalPage
            // until the next fresh load.
            pageNum++;
            if (pageNum <= totalPage) {
                isLoading = true;
                getCoupons();
            } else {
                if (firstTip) {
                    firstTip = false;
                }
                isLoading = false;
            }

        } else {
            firstTip = true;
            pageNum = 1;
            // Shows loading state 1 before the request. The response later sets 0 for data, 4 for
            // empty or 2 for an error.
            setLoading(1);
            getCoupons();
        }
    }

    /***
     * 获取优惠券列表
     */
    private void getCoupons() {
        // The user id is read from the app cache under "user_id". pageNum and status are read at
        // the moment of the call.
        subscribe(mObjectRequest.getCouponsList(pageNum, SosoliudaApp.getACache().getAsString("user_id"), status), new HttpSubscriber<CashCouponsResponseBean>() {
            @Override
            public void onNext(CashCouponsResponseBean cashCouponsResponseBean) {
                // A missing level anywhere in the nested response counts as empty, and the
                // no-coupons text and icon are shown instead of a list.
                if (cashCouponsResponseBean.find_cash_coupon_response == null || cashCouponsResponseBean.find_cash_coupon_response.cash_coupons == null || cashCouponsResponseBean.find_cash_coupon_response.cash_coupons.cash_coupon == null) {
                    setLoading(4);
                    loadingFv.setNoInfo(R.string.no_coupons);
                    loadingFv.setNoIcon(R.drawable.icon_no_coupons);
                } else {
                    setLoading(0);
                    // Only page one sets totalPage, as total_item divided by 10 and rounded up.
                    // For example, 25 gives 2+1=3, 20 gives 2, and 0 shows a toast and gives 1. A
                    // negative total matches no branch and leaves totalPage unchanged.
                    if (pageNum == 1) {
                        int totalNum = cashCouponsResponseBean.find_cash_coupon_response.total_item;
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
                    onDataSuccess(cashCouponsResponseBean.find_cash_coupon_response.cash_coupons.cash_coupon);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry listener restarts from page one rather than repeating the failed page.
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(false);
                    }
                });
            }
        });
    }

    /***
     * 改变状态显示ui
     */

    private void changeUI(int id) {
        // Loops over mImageViews and indexes mTextViews with the same i, so both lists need equal
        // length and matching order. Only the image whose paired text id equals id becomes
        // visible. INVISIBLE keeps the space of the other images in the layout.
        for (int i = 0; i < mImageViews.size(); i++) {
            if (id == mTextViews.get(i).getId()) {
                mImageViews.get(i).setVisibility(View.VISIBLE);
            } else {
                mImageViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /***
     * 刷新时重新加载第一页
     */
    @Override
    public void refreshInitData() {
        // After the parent's refresh handling, reloads page one with the current status.
        super.refreshInitData();
        loadData(false);
    }
}
