/*
 * Shows the seller's orders filtered by trade status as a paged list on top of the refreshing list
 * parent. A tap on one of five status tabs sets state, repaints the tabs and reloads from page
 * one. state indexes tradestatus to pick the status string sent with each request. loadData uses
 * isLoading to skip overlapping loads, clears the list for a fresh load, and moves pageNum forward
 * on load-more until it reaches totalPage.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MySellOutResponse;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SellOutItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public class SellOutActivity extends RefreshListActivity<MySellOutResponse>
        implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.al_wait_pay)
    AutoLinearLayout mAlWaitPay;
    @BindView(R.id.al_wait_send)
    AutoLinearLayout mAlWaitSend;
    @BindView(R.id.al_wait_get)
    AutoLinearLayout mAlWaitGet;
    @BindView(R.id.al_complete)
    AutoLinearLayout mAlComplete;
    @BindView(R.id.al_close)
    AutoLinearLayout mAlClose;
    @BindViews({R.id.tv_wait_pay, R.id.tv_wait_send, R.id.tv_wait_get, R.id.tv_complete, R.id.tv_close})
    List<TextView> mTextViews;
    @BindViews({R.id.iv_wait_pay, R.id.iv_wait_send, R.id.iv_wait_get, R.id.iv_complete, R.id.iv_close})
    List<ImageView> mImageViews;


    /**
     * Status codes sent with each request, indexed by state. initData fills it in the same order
     * as the tabs.
     */
    private List<String> tradestatus;

    /**
     * pageNum goes back to 1 on every fresh load. With pageNum and totalPage both at 1, a
     * load-more request takes the no-more-data branch.
     */
    private int pageNum = 1;
    private int totalPage = 1;

    // 0待付款   1待发货  2 待收货  3已完成  4已关闭
    int state;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_out;
    }

    @Override
    protected void initData() {
        // The list must be filled before the first loadData call, because getData reads
        // tradestatus.get(state).
        tradestatus = new ArrayList<>();
        tradestatus.add("NOT_PAID");
        tradestatus.add("PAID");
        tradestatus.add("SEND");
        tradestatus.add("SUCCESS");
        tradestatus.add("DROP");

        actionBar.addLeftTextView(R.string.my_sell, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionBar.addRightImageView(R.drawable.icon_search0);
        actionBar.setRightViewListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // All five tabs route to onClick, which picks the status by view id.
        mAlWaitPay.setOnClickListener(this);
        mAlWaitSend.setOnClickListener(this);
        mAlWaitGet.setOnClickListener(this);
        mAlComplete.setOnClickListener(this);
        mAlClose.setOnClickListener(this);


        // 默认请求接口
        loadData(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<MySellOutResponse> initItem(Integer viewType) {
        // Each row is drawn by a new SellOutItem.
        return new SellOutItem();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.al_wait_pay:
                // 待付款
                state = 0;
                changeState(state);
                break;
            case R.id.al_wait_send:
                // 待发货
                state = 1;
                changeState(state);
                break;
            case R.id.al_wait_get:
                // 待收货
                state = 2;
                changeState(state);
                break;
            case R.id.al_complete:
                // 已完成
                state = 3;
                changeState(state);
                break;
            case R.id.al_close:
                // 已关闭
                state = 4;
                changeState(state);
                break;

            default:
                break;
        }

        // isLoading is cleared so the guard in loadData does not drop a tab switch while an
        // earlier request is still marked as loading. The reload then starts again from page one
        // with the new status.
        isLoading = false;
        loadData(false);

    }

    @Override
    public void loadData(boolean loadMore) {
        // Calls made while a load is marked as in progress do nothing.
        if (!isLoading) {
            super.loadData(loadMore);
            if (loadMore) {
                // For example, with pageNum 2 and totalPage 3, page 3 is requested. With pageNum 3
                // and totalPage 3, hasMore is set false, the loading flag is released and a short
                // toast reports no more data.
                if (pageNum < totalPage) {
                    pageNum++;
                    getData();
                } else {
                    hasMore = false;
                    isLoading = false;
                    ToastUtils.toastShort("无更多数据");
                }

            } else {
                // A fresh load empties the list and tells the adapter before going back to page
                // one, so rows from another status do not stay on screen. setLoading(1) is called
                // before the request, and setLoading(0) when the reply arrives.
                mRecyclerView.removeAllViews();
                list.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                setLoading(1);
                getData();

            }
        }
    }

    private void getData() {
        // Sends the status string for the current state, the page number as text and the fixed
        // value PRIVATE. With state 2 this asks for SEND orders.
        subscribe(StringRequest.getInstance().getMySellOutInfo(tradestatus.get(state)
                , pageNum + "", "PRIVATE"), new HttpSubscriber<OrderResponse>(this) {
            @Override
            public void onNext(OrderResponse mySellOutResponse) {
                // A reply switches the loading state off through setLoading(0).
                setLoading(0);
            }
        });
    }

    /**
     * 切换选中状态
     * @param state 选中的下标
     */
    private void changeState(int state){
        // Loops over the label list and uses the same index in mImageViews, so both lists need
        // five entries in matching order. For example, state 3 highlights the complete tab and
        // hides the markers at 0, 1, 2 and 4.
        for (int i = 0; i < mTextViews.size(); i++) {
            if (i == state) {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c33a6ff));
                mImageViews.get(i).setVisibility(View.VISIBLE);
            }else {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c909090));
                mImageViews.get(i).setVisibility(View.GONE);
            }
        }
    }
}
