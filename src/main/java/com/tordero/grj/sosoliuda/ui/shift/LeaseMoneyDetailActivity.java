/*
 * Lists the deposit records from getLeaseRedeemList for the cached pay account, ten per page,
 * using the list screen that RefreshListActivity provides. initData sets up the action bar and
 * list, then calls loadData(false). loadData works out the page number and resets the list when
 * that page is 1. It then calls initLeaseMoneyList, which requests the page and hands the results
 * to onDataSuccess. totalNum is updated from each response and stops further page loads once the
 * list holds that many items.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.LeaseMoneyDetailItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.SpaceItemDecoration;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.zhy.autolayout.utils.AutoUtils;

import kale.adapter.item.AdapterItem;

public class LeaseMoneyDetailActivity extends RefreshListActivity<DepositResponse.DepositListBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.state_ll)
    LinearLayout stateLl;
    private String mUserPayId;

    /**
     * Starts at Integer.MAX_VALUE so that a load-more before any response is never blocked by the
     * totalNum check.
     */
    private int totalNum = Integer.MAX_VALUE;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<DepositResponse.DepositListBean> initItem(Integer type) {
        return new LeaseMoneyDetailItem(LeaseMoneyDetailActivity.this);
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as LeaseMoneyActivity, which is why initData hides state_ll.
        return R.layout.shift_lease_money;
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.lease_ming_xi, R.drawable.back);
        actionBar.setLeftViewListener(v -> {
            LeaseMoneyDetailActivity.this.finish();
        });
        stateLl.setVisibility(View.GONE);
        mUserPayId = SosoliudaApp.getACache().getAsString("payaccountid");
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(20)));
        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // A fresh load always runs; a load-more runs only while fewer than totalNum items are
        // held.
        if (!getMore || totalNum > list.size()) {
            if (getMore) {
                // Next page from the item count at 10 per page. With 20 items, 20 / 10 = 2 with no
                // remainder, then +1 gives page 3. With 23 items the remainder adds one, giving
                // page 4.
                mPage = list.size() / 10;
                if (list.size() % 10 != 0)
                    mPage++;
                mPage++;
            } else {
                mPage = 1;
            }
            // Page 1 drops the old items and adapter and calls setLoading(1) before the request,
            // so the request starts from an empty list.
            if (mPage == 1) {
                list.clear();
                adapter = null;
                setLoading(1);
            }
            initLeaseMoneyList();
        }
    }

    public void initLeaseMoneyList() {
        unSubscribes();
        subscribe(StringRequest.getInstance().getLeaseRedeemList(mPage, mUserPayId), new HttpSubscriber<DepositResponse>() {

            @Override
            public void onNext(DepositResponse depositResponse) {

                if (depositResponse != null && depositResponse.find_deposit_list_response != null
                        && depositResponse.find_deposit_list_response.deposits != null
                        && depositResponse.find_deposit_list_response.deposits.deposit != null
                        && depositResponse.find_deposit_list_response.deposits.deposit.size() > 0) {

                    LeaseMoneyDetailActivity.this.setLoading(0);
                    // total_item arrives as text, and Integer.parseInt throws
                    // NumberFormatException if it is not a plain integer.
                    totalNum = Integer.parseInt(depositResponse.find_deposit_list_response.total_item);
                    // The 10 matches the page size used by loadData's page arithmetic.
                    onDataSuccess(depositResponse.find_deposit_list_response.deposits.deposit, 10);

                } else {
                    // Also reached when a later page comes back empty, so the no-data icon and
                    // message are set whenever a requested page has no deposits.
                    LeaseMoneyDetailActivity.this.setLoading(4);
                    loadingFv.setNoIcon(R.drawable.dd_icon_order);
                    loadingFv.setNoInfo("未找到相关订单哦~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LeaseMoneyDetailActivity.this.setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts from page 1 rather than repeating the failed page.
                        LeaseMoneyDetailActivity.this.loadData(false);
                    }
                });
            }
        });
    }

}
