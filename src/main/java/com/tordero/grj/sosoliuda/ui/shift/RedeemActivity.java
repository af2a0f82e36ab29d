/*
 * Shows a paged list of deposit records for the cached pay account and lets the user file a
 * redemption for one record. An intent flag picks which list is shown: one filter for the redeem
 * view, and NOT_BEEN_CREDITED otherwise. initData reads the account id, pay id and flag, then
 * loads page one. loadData works out the next page from the list size, and initLeaseMoneyList
 * fetches it and hands the rows to the base class. A redemption arrives as an event-bus post
 * carrying a deposit id, and a successful request ends with a dialog whose dismissal reloads page
 * one.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.RedeemDetailItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.SpaceItemDecoration;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class RedeemActivity extends RefreshListActivity<DepositResponse.DepositListBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.state_ll)
    LinearLayout stateLl;

    /**
     * Read from the cache key "payaccountid" and sent with both the list and redeem requests; when
     * it is empty, redeemMoney returns early.
     */
    private String mUserPayId;
    private String mPayId;

    /**
     * Set from the is_redeem extra before the first load, so the filter choice and every
     * RedeemDetailItem built by initItem see the intent's value.
     */
    private boolean isRedeem;
    /**
     * Comma-separated status filter sent with each list request; the redeem view asks for three
     * statuses at once.
     */
    private String mStatus;
    private UserDialog userDialog;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<DepositResponse.DepositListBean> initItem(Integer type) {
        return new RedeemDetailItem(this, isRedeem);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shift_lease_money;
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.redeem_lease, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userDialog = new UserDialog(this);

        // Hidden here, and nothing in this class makes it visible again.
        stateLl.setVisibility(View.GONE);

        mUserPayId = SosoliudaApp.getACache().getAsString("payaccountid");
        mPayId = getIntent().getStringExtra("pay_id");
        isRedeem = getIntent().getBooleanExtra("is_redeem", false);

        // A missing extra defaults to false, which selects the not-credited filter and relabels
        // the action bar's left text.
        if (!isRedeem) {
            mStatus = "NOT_BEEN_CREDITED";
            actionBar.setLeftViewText(R.string.redeem_un_lease);
        } else {
            mStatus = "PAY,APPLY_REDEMPTION,REFUSE_REDEEM";
        }


        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AutoUtils.getPercentHeightSize(20)));

        loadData(false);
    }

    /**
     * Starts at Integer.MAX_VALUE, so a load-more before any response passes the check in
     * loadData; each non-empty response replaces it with total_item.
     */
    private int totalNum = Integer.MAX_VALUE;

    @Override
    public void loadData(boolean getMore) {
        // The base class's loadData runs on every call, even when no request follows.
        super.loadData(getMore);
        // A refresh always proceeds. A load-more proceeds only while the server's total exceeds
        // the rows held, so once every row is in, later calls stop after super.
        if (!getMore || totalNum > list.size()) {
            if (getMore) {
                // The next page is one past the pages the list fills, with a partial page counted
                // as full. For example, 20 rows gives 2, then 3; 25 rows gives 3, then 4.
                mPage = list.size() / 10;
                if (list.size() % 10 != 0) {
                    mPage++;
                }
                mPage++;
            } else {
                mPage = 1;
            }
            // Page one clears the rows and drops the adapter, so nothing from the previous list
            // remains when the first page arrives.
            if (mPage == 1) {
                list.clear();
                adapter = null;
                setLoading(1);
            }
            initLeaseMoneyList();
        }
    }

    public void initLeaseMoneyList() {
        subscribe(StringRequest.getInstance().getLeaseRedeemList(mPage, mUserPayId, mPayId, mStatus), new HttpSubscriber<DepositResponse>() {

            @Override
            public void onNext(DepositResponse depositResponse) {
                // Every level of the response is null-checked; any missing level, or an empty
                // deposit list, goes to the empty-state branch instead.
                if (depositResponse != null && depositResponse.find_deposit_list_response != null
                        && depositResponse.find_deposit_list_response.deposits != null
                        && depositResponse.find_deposit_list_response.deposits.deposit != null
                        && depositResponse.find_deposit_list_response.deposits.deposit.size() > 0) {
                    setLoading(0);
                    // total_item arrives as a string; the parsed value is the bound that loadData
                    // compares against on the next load-more.
                    totalNum = Integer.parseInt(depositResponse.find_deposit_list_response.total_item);

                    // 10 is the same page size that loadData's page arithmetic divides by.
                    onDataSuccess(depositResponse.find_deposit_list_response.deposits.deposit, 10);
                } else {
                    setLoading(4);
                    loadingFv.setNoIcon(R.drawable.dd_icon_order);
                    loadingFv.setNoInfo("未找到相关订单哦~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry listener reloads from page one, not from the page that failed.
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
     * Receives a deposit id posted on the event bus under this tag. Does nothing if the id is
     * empty or no "payaccountid" is cached.
     */
    @Subscriber(tag = "redeem_lease_money")
    public void redeemMoney(String depositid) {
        if (TextUtils.isEmpty(depositid) || TextUtils.isEmpty(mUserPayId)) {
            return;
        }
        subscribe(StringRequest.getInstance().redeemLeaseMoney(depositid, mUserPayId), new HttpSubscriber<UserResponse>(this) {

            @Override
            public void onNext(UserResponse userResponse) {
                // Only a positive number_result counts as success; a null response, a missing
                // field, or a zero or negative result falls through to the toast.
                if (userResponse != null && userResponse.number_result_response != null
                        && userResponse.number_result_response.number_result > 0) {
                    // userDialog is created in initData, so an event arriving before that shows no
                    // dialog and skips the reload.
                    if (userDialog != null) {
                        userDialog.showSingleButtonDialog("赎回申请已提交，请在[押金明细处]查看申请进度", "好的");
                        // Dismissing the dialog reloads from page one, so the list reflects the
                        // request just filed.
                        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                loadData(false);
                            }
                        });
                    }
                } else {
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // super.onError runs first, then the same toast as a non-positive result.
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

}
