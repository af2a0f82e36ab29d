/*
 * Paged list of the user's wallet trade records. loadData either restarts at page 1 or, while
 * fewer rows are loaded than the server's total, asks for the next page of 20. getData hands each
 * page to onDataSuccess of the RefreshListActivity base. getPriceBean fetches a month's statistics
 * for the list items and caches them in priceMap until a refresh clears it. Both requests read the
 * user id from the app's ACache under "user_id".
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.PriceBean;
import com.tordero.grj.sosoliuda.model.bean.WalletDetailBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.WalletDetailItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import kale.adapter.item.AdapterItem;

/**
 * 钱包明细: the wallet's trade records page by page; each month starts with a header holding that
 * month's expenditure and income (see WalletDetailItem).
 */
public class WalletDetailListActivity extends RefreshListActivity<WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean> {

    @BindView(R.id.action_bar)
    ActionBar mActionBar;
    @BindView(R.id.tv_detail_list_time)
    TextView mTopTime;

    /**
     * The page last asked for, starting at 1; it is incremented only just before a request for
     * more.
     */
    private int pageNum = 1;
    /**
     * Total record count from the last non-empty response; it is 0 until one arrives.
     */
    private int sizeNum;
    /**
     * Month totals by "yyyy-MM", so each month is asked for once.
     */
    private Map<String, PriceBean.GetPaymentBillStatisticsResponseEntity> priceMap = new HashMap<>();

    /**
     * Receives a month's statistics from getPriceBean, synchronously when they are already cached.
     */
    public interface IGetPriceBean {
        void getBean(PriceBean.GetPaymentBillStatisticsResponseEntity bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail_list;
    }

    @Override
    protected void initData() {
        mActionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        mActionBar.setLeftViewText("明细");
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
        // A fresh load always restarts from page 1. Loading more needs fewer loaded rows than
        // sizeNum, so with 40 records and 40 rows loaded it only shows the no-more toast.
        if (!getMore) {
            pageNum = 1;
            setLoading(1);
            getData(pageNum);
        } else if (list.size() < sizeNum) {
            getData(++pageNum);
        } else {
            ToastUtils.toastSingle("无更多数据");
            // isLoading is cleared here because no request is sent that would clear it.
            isLoading = false;
        }
    }

    private void getData(int page) {
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        // Each request asks for up to 20 records of the given page number.
        subscribe(ObjectRequest.getInstance().getWelletDetailList(userId, 20, page, ""), new HttpSubscriber<WalletDetailBean>() {
            @Override
            public void onNext(WalletDetailBean bean) {
                // isLoading is cleared on both the success and the error path, so another load can
                // start.
                isLoading = false;
                // A response that lacks any level of the nested record list is treated the same as
                // one with no records.
                if (bean.getGet_payment_orders_response() != null && bean.getGet_payment_orders_response().getPayment_trade_records() != null
                        && bean.getGet_payment_orders_response().getPayment_trade_records().getPayment_trade_record() != null
                        && bean.getGet_payment_orders_response().getPayment_trade_records().getPayment_trade_record().size() > 0) {
                    setLoading(0);
                    // total_item is trimmed before parsing, and a non-numeric value throws
                    // NumberFormatException here.
                    sizeNum = Integer.parseInt(bean.getGet_payment_orders_response().getTotal_item().trim());
                    onDataSuccess(bean.getGet_payment_orders_response().getPayment_trade_records().getPayment_trade_record());
                } else {
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                setLoading(2);
            }
        });
    }

    /**
     * The month shown above the list.
     */
    public void setTopText(String text) {
        mTopTime.setText(text);
    }

    /**
     * Hands back the totals of the month the time ("yyyy-MM-dd HH:mm:ss") falls in, asking the
     * server the first time that month is seen; nothing is handed back when the request fails.
     */
    public void getPriceBean(String time, final IGetPriceBean back) {
        // The key is just year and month, the same for every record of that month, so each month's
        // statistics are requested once.
        final String month = DateUtil.getDateToString(time, "yyyy-MM");
        if (priceMap.containsKey(month)) {
            back.getBean(priceMap.get(month));
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtil.getStringToDate(month, "yyyy-MM"));
        // getActualMaximum gives the month's length, so a February outside a leap year ends with
        // day 28 at 23:59:59 and a July with day 31; the range starts at day 01 00:00:00.
        String endTime = month + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59";
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        subscribe(ObjectRequest.getInstance().getWelletDetailListPrice(userId, month + "-01 00:00:00", endTime), new HttpSubscriber<PriceBean>() {
            @Override
            public void onNext(PriceBean bean) {
                // Only successful answers are cached; two calls for the same month made before the
                // first answer arrives both send requests.
                priceMap.put(month, bean.getGet_payment_bill_statistics_response());
                back.getBean(bean.getGet_payment_bill_statistics_response());
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // The cache is cleared before reloading, so the month totals are fetched again along with
        // the new data.
        priceMap.clear();
        loadData(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<WalletDetailBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean> initItem(Integer type) {
        // Whatever the type, each row gets a new WalletDetailItem built with this activity.
        return new WalletDetailItem(this);
    }

    public static void actionStart(Context context) {
        JumperUtils.JumpTo(context, WalletDetailListActivity.class);
    }
}
