/*
 * Shows the summary list returned by getLeaseMoneyList for the cached pay account, with two tabs
 * that switch the adapter between state 1 and state 2 and a pull-to-refresh that reloads it.
 * initUI sets the layout, action bar, list and refresh handler. initData reads the pay account id
 * and makes the first request. Every successful non-empty response rebuilds the adapter with the
 * current state, so a tab picked before data arrives still applies once the list shows. Empty
 * results and errors are shown in the loading frame instead of the list.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.LeaseMoneyAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.SpaceItemDecoration;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class LeaseMoneyActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindViews({R.id.wait_redeem_tv, R.id.redeeming_tv})
    List<TextView> mTextViews;
    @BindViews({R.id.wait_redeem_line, R.id.redeeming_tv_line})
    List<ImageView> mImageViews;
    /**
     * Read from the cache under "payaccountid" in initData and sent with every list request; it is
     * null until initData runs.
     */
    private String mUserPayId;

    private int state = 1; //1,待赎回金额列表； 2,赎回中金额列表

    private LeaseMoneyAdapter leaseMoneyAdapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.shift_lease_money);
        actionBar.addLeftTextView(R.string.lease_money, R.drawable.back);
        actionBar.setLeftViewListener(v -> {
            LeaseMoneyActivity.this.finish();
        });
        actionBar.addRightTextView(R.string.lease_ming_xi);
        actionBar.setRightTextListener(v -> {
            JumperUtils.JumpTo(LeaseMoneyActivity.this, LeaseMoneyDetailActivity.class);
        });
        mRecyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(20)));
        // Pulling down shows the loading frame's progress and refetches the whole list.
        // refreshComplete in the response handlers closes the pull header again.
        refreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadingFv.setProgressShown(true);
                initLeaseMoneyList();
            }

        });
    }

    @Override
    protected void initData() {
        mUserPayId = SosoliudaApp.getACache().getAsString("payaccountid");
        initLeaseMoneyList();
    }

    @OnClick({R.id.wait_redeem_tv, R.id.redeeming_tv})
    public void onClick(View view) {
        // Taps for which isFastClick returns true are dropped without changing the tab.
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.wait_redeem_tv:
                    state = 1;
                    change(R.id.wait_redeem_tv);
                    // The adapter stays null until the first non-empty response. In that case the
                    // new state is only stored here and is later passed into the adapter built in
                    // onNext.
                    if (leaseMoneyAdapter != null) {
                        leaseMoneyAdapter.changeState(state);
                    }
                    break;

                case R.id.redeeming_tv:
                    state = 2;
                    change(R.id.redeeming_tv);
                    if (leaseMoneyAdapter != null) {
                        leaseMoneyAdapter.changeState(state);
                    }
                    break;
            }
        }
    }

    /**
     * Highlights the tab whose text view has the given id and dims the other. Example: for
     * change(R.id.redeeming_tv), at i = 0 it finds wait_redeem_tv, colours it c000000 and hides
     * its line; at i = 1 it matches, colours it c33a7ff and shows its line. The loop is bounded by
     * mImageViews.size() but indexes both lists, so both must hold the same number of views in
     * matching order.
     */
    private void change(int id) {
        for (int i = 0; i < mImageViews.size(); i++) {
            if (id == mTextViews.get(i).getId()) {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c33a7ff));
                mImageViews.get(i).setVisibility(View.VISIBLE);
            } else {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c000000));
                mImageViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    public void initLeaseMoneyList() {
        subscribe(StringRequest.getInstance().getLeaseMoneyList(mUserPayId), new HttpSubscriber<DepositResponse>() {
            @Override
            public void onNext(DepositResponse depositResponse) {
                // Runs on success and on error alike, so the pull-to-refresh header always closes.
                refreshView.refreshComplete();
                // A null at any level or an empty deposit_summary list leads to the empty view
                // rather than an exception.
                if (depositResponse != null && depositResponse.get_deposit_statistics_response != null
                        && depositResponse.get_deposit_statistics_response.deposit_summary_list != null
                        && depositResponse.get_deposit_statistics_response.deposit_summary_list.deposit_summary != null
                        && depositResponse.get_deposit_statistics_response.deposit_summary_list.deposit_summary.size() > 0) {
                    loadingFv.delayShowContainer(true);
                    // A fresh adapter is built for each response with the current state, so the
                    // tab selection survives a refresh.
                    leaseMoneyAdapter = new LeaseMoneyAdapter(LeaseMoneyActivity.this, depositResponse.get_deposit_statistics_response.deposit_summary_list.deposit_summary, state);
                    mRecyclerView.setAdapter(leaseMoneyAdapter);

                } else {
                    loadingFv.setNoShown(true);
                    loadingFv.setNoIcon(R.drawable.dd_icon_order);
                    loadingFv.setNoInfo("未找到相关订单哦~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshView.refreshComplete();
                // The error view's retry button repeats this same request with the same
                // mUserPayId.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initLeaseMoneyList();
                    }
                });
            }
        });
    }
}
