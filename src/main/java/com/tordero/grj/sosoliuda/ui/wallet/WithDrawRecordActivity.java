/*
 * Shows a paged list of withdrawal records for the account id cached under "payaccountid".
 * initData reads that id, sets up the back button and calls loadData(false). loadData either
 * restarts at page 1 or asks getData for the next page. Each response updates the shared fields
 * totalitem and mPage. The next loadData(true) compares these against the adapter's item count to
 * decide whether more pages remain.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.WithDrawRecordItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class WithDrawRecordActivity extends RefreshListActivity<WalletInfoResponse.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetail> {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_view)
    PtrFrameLayout mRefreshView;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Read once in initData and sent with every page request.
     */
    private String payAccountId;

    /**
     * Total record count from the last successful response; it stays 0 until one arrives.
     */
    private int totalitem;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<WalletInfoResponse.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetail> initItem(Integer type) {
        return new WithDrawRecordItem(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    protected void initData() {
        payAccountId = SosoliudaApp.getACache().getAsString("payaccountid");

        actionBar.addLeftTextView(R.string.tixian_record, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadData(false);

        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

    @Override
    public void loadData(boolean getMore) {
        // While a request is in flight, further load calls do nothing.
        if (isLoading) {
            return;
        }
        super.loadData(getMore);
        if (getMore){
            // Paging stops once the adapter holds as many rows as the server reported. Example:
            // with total_item 45 and 40 rows loaded, page mPage + 1 is requested; at 45 rows the
            // toast shows and hasMore is cleared. Because totalitem starts at 0, a load-more
            // before any response also lands here.
            if (adapter!=null && adapter.getItemCount() >= totalitem){
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                isLoading = false;
            }else {
                getData(mPage + 1);
            }
        }else {
            setLoading(1);
            getData(1);
        }
    }

    private void getData(final int page) {
        unSubscribes();

        // The page number is sent as a string, so page 2 becomes "2".
        subscribe(StringRequest.getInstance().getWithDrawList(payAccountId,""+page), new HttpSubscriber<WalletInfoResponse>() {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                isLoading = false;
                if (walletInfoResponse != null && walletInfoResponse.get_withdrawals_detail_list_response != null){
                    // This is recorded before the list is checked, so even an empty response
                    // resets the limit that loadData compares against.
                    totalitem = walletInfoResponse.get_withdrawals_detail_list_response.total_item;
                    if (walletInfoResponse.get_withdrawals_detail_list_response.withdrawals_details!=null){
                        // mPage only advances when the response carries a details object, even if
                        // its list turns out to be empty.
                        mPage = page;
                        setLoading(0);
                        if (walletInfoResponse.get_withdrawals_detail_list_response.withdrawals_details.withdrawals_detail.size()>0){
                            List<WalletInfoResponse.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetail>
                                    withdrawals_detail = walletInfoResponse.get_withdrawals_detail_list_response.withdrawals_details.withdrawals_detail;
                            onDataSuccess(withdrawals_detail, 20);
                        }else {
                            setLoading(4);
                        }
                    }else {
                        setLoading(4);
                    }

                }else {
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Clearing the flag lets a later refresh or load-more run again.
                isLoading = false;
                setLoading(2);
            }
        });

    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // Restarts from page 1 through the same guarded path as the first load.
        setLoading(1);
        loadData(false);

    }
}
