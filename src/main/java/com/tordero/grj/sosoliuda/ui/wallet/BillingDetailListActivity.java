/*
 * Shows a paged list of pay-account balance records for the account id cached under
 * "payaccountid". loadData either restarts at page 1 or, for getMore, asks for the next page only
 * while fewer items are loaded than the server-reported total. getData fetches one page, hands a
 * non-empty result to onDataSuccess and stores the total in sizeNum. A failed request puts the
 * loading view into a retry state whose button calls refreshInitData, which starts again from page
 * 1.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.PayaccountBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.BillingItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import kale.adapter.item.AdapterItem;

public class BillingDetailListActivity extends RefreshListActivity<PayaccountBean.PayAccountBalanceEntity> {

    /**
     * Page requested last; reset to 1 on a fresh load and incremented only when a further page is
     * requested.
     */
    private int pageNum = 1;
    /**
     * Total record count from the last successful response; it stays 0 until one arrives, so a
     * getMore before that shows the no-more-data toast.
     */
    private int sizeNum;


    @BindView(R.id.action_bar)
    ActionBar mActionBar;
    @BindView(R.id.arl_calendar)
    AutoRelativeLayout mRelativeLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail_list;
    }

    @Override
    protected void initData() {
        // The calendar filter container is hidden on this screen.
        mRelativeLayout.setVisibility(View.GONE);
        mActionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        mActionBar.setLeftViewText("全部");
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        if (!getMore) {
            pageNum=1;
            setLoading(1);
            getData(pageNum);
        } else {
            // Example: with 20 records loaded and sizeNum 45, the next page is requested; once all
            // 45 are loaded, the toast is shown instead.
            if (list.size() < sizeNum) {
                // Marks a request in flight; a non-empty response or an error clears it again.
                isLoading = true;
                getData(++pageNum);
            } else {
                ToastUtils.toastSingle("无更多数据");
                isLoading = false;
            }
        }
    }

    private void getData(int pageNum) {
        String payId = SosoliudaApp.getACache().getAsString("payaccountid");
        subscribe(StringRequest.getInstance().getPayaccount(payId, "" + pageNum), new HttpSubscriber<PayaccountBean>() {

            @Override
            public void onNext(PayaccountBean bean) {
                // Only a response whose balance list is present and non-empty counts as data;
                // anything else switches the loading view to state 4 and leaves sizeNum unchanged.
                if (bean.getGet_pay_account_record_list_response() != null && bean.getGet_pay_account_record_list_response().getPay_account_balance_list() != null
                        && bean.getGet_pay_account_record_list_response().getPay_account_balance_list().getPay_account_balance().size()>0
                        ) {
                    isLoading = false;
                    setLoading(0);
                    onDataSuccess(bean.getGet_pay_account_record_list_response().getPay_account_balance_list().getPay_account_balance());
                    // The total arrives as text; trim drops surrounding spaces, and a non-numeric
                    // value makes parseInt throw NumberFormatException.
                    sizeNum = Integer.parseInt(bean.getGet_pay_account_record_list_response().getTotal_item().trim());
                }
                else {
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // Sets the retry icon, message and button text first, then switches to state 2
                // with a click handler that reloads from page 1.
                loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                loadingFv.setRepeatInfo(R.string.network_load_error);
                loadingFv.setRepeatBt("重新加载");
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshInitData();
                    }
                });
            }
        });
    }



    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // loadData(false) below sets loading state 1 again and resets pageNum to 1.
        setLoading(1);
        loadData(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<PayaccountBean.PayAccountBalanceEntity> initItem(Integer type) {
        return new BillingItem(this);
    }

    public static void actionStart(Context context) {
        JumperUtils.JumpTo(context, BillingDetailListActivity.class);
    }

}
