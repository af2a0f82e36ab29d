/*
 * Shows the user's bound bank cards in a paged, pull-to-refresh list and lets the user set a card
 * as default or unbind it. The add-card action is routed by real-name status and by whether a
 * phone is cached. initData reads the cached account id, auth state and phone, wires the action
 * bar and list, requests page 1, and installs the refresh and paging listeners. getData appends
 * each reply to mList and tags every request with mRequestId, so that replies from superseded
 * requests are dropped. refreshData clears the list and starts again from page 1, both after an
 * unbind that leaves further pages and when a "bindcardsuccess" event arrives.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.BankCardAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Receives the adapter's row-tap and delete-button callbacks, and clicks on the empty-state
 * button.
 */
public class BankCardActivity extends SosoBaseActivity implements BankCardAdapter.IonSlidingViewClickListener ,View.OnClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar ;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView ;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.no_data_ll)
    LinearLayout mNoDataLl;
    @BindView(R.id.no_data_btn)
    Button mNoDataBtn;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    //提示dialog
    UserDialog mUserDialog;

    private LinearLayoutManager mLinearLayoutManager ;
    private BankCardAdapter mAdapter ;
    /**
     * The same list object is handed to BankCardAdapter, so appending or clearing here changes
     * what the adapter shows once it is notified.
     */
    private List<WalletInfoResponse.GetBandBanksResponseBean.BanksBean.BankBean> mList ;

    /**
     * Read once from the app cache in initData; createCard branches on authStatus and userPhone.
     */
    private String payAccountId ;
    private String authStatus ;
    private String userPhone ;

    //是否第一次滑到最后一页
    private boolean isFirst =true ;

    private int pageNum=1 ;//第几页
    /**
     * Computed from total_item with a page size of 10; it stays 0 until a reply containing cards
     * arrives.
     */
    private int totalPage ;//总共几页


    //判断是否正在 加载更多
    private boolean isLoading ;

    //最近一次列表请求的序号
    private int mRequestId ;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bank_card);
    }

    @Override
    protected void initData() {
        // The progress view stays until the first reply switches to content or to the error view.
        mLoadingFv.setProgressShown(true);

        payAccountId = SosoliudaApp.getACache().getAsString("payaccountid");
        authStatus = SosoliudaApp.getACache().getAsString("authenticated_state");
        userPhone = SosoliudaApp.getACache().getAsString("user_phone");

        actionBar.addLeftTextView(R.string.select_card ,R.drawable.back);
        actionBar.addRightImageView(R.drawable.add_jia);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCard();
            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mUserDialog = new UserDialog(this);
        mNoDataBtn.setOnClickListener(this);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mList = new ArrayList<>() ;
        mAdapter = new BankCardAdapter(this,mList);
        mRecyclerView.setAdapter(mAdapter);

        // Page 1 is requested before the refresh and scroll listeners are installed by updateData.
        getData();
        updateData();
    }

    //获取银行卡列表
    private void  getData(){
        isLoading = true ;
        // The id is captured as a final local so both callbacks can compare it with the latest
        // value.
        final int requestId = ++mRequestId ;
        subscribe(StringRequest.getInstance().getUserBankCardList(payAccountId, ""+pageNum), new HttpSubscriber<WalletInfoResponse>	 () {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                if (requestId != mRequestId) {
                    return;
                }
                // Any current reply ends the loading state and the pull-to-refresh spinner,
                // whether or not it holds cards.
                mLoadingFv.setContainerShown(true,0);
                isLoading = false;
                mRefreshView.setRefreshing(false);

                if (walletInfoResponse != null && walletInfoResponse.get_band_banks_response != null) {
                    if (walletInfoResponse.get_band_banks_response.banks != null) {
                        List<WalletInfoResponse.GetBandBanksResponseBean.BanksBean.BankBean> bankBeanList = walletInfoResponse.get_band_banks_response.banks.bank;//银行列表
                        if (bankBeanList!=null && bankBeanList.size()>0){
                            //有数据
                            mRefreshView.setVisibility(View.VISIBLE);
                            mNoDataLl.setVisibility(View.GONE);

                            // Integer.parseInt throws on a null or non-numeric total_item. For
                            // example, 23 gives fullPages 2 with remainder 3, so totalPage is 3;
                            // 20 gives exactly 2.
                            int totalItem = Integer.parseInt(walletInfoResponse.get_band_banks_response.total_item); // 总共的银行卡张数
                            int fullPages = totalItem / 10; // 整页数
                            if (totalItem > 0 && totalItem % 10 == 0) {
                                totalPage = fullPages; //刚好是10的倍数
                            } else if (totalItem == 0) {
                                totalPage = 1;  // 为零时按一页计
                            } else if (totalItem > 0 && totalItem % 10 != 0) {
                                totalPage = fullPages + 1;
                            }
                            // Pages accumulate: each reply is appended after the cards already
                            // loaded.
                            mList.addAll(bankBeanList);
                            mAdapter.notifyDataSetChanged();
                        }else if (mList.isEmpty()) {
                            //无数据
                            mRefreshView.setVisibility(View.GONE);
                            mNoDataLl.setVisibility(View.VISIBLE);
                        }
                    }else {
                        //无数据
                        mRefreshView.setVisibility(View.GONE);
                        mNoDataLl.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Retry calls getData with the current pageNum, so the same page is requested
                    // again.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }


            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A stale error is ignored as well, leaving isLoading to the newer request.
                if (requestId != mRequestId) {
                    return;
                }
                isLoading = false ;
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }

    //下拉刷新
    private void refreshData(){
        // Clearing the list and resetting pageNum before getData makes the new request fetch page
        // 1; its fresh id outdates any request still in flight.
        mRecyclerView.removeAllViews();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageNum=1  ;

        mLoadingFv.setProgressShown(true);
        getData();
    }

    private void updateData(){
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                refreshData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //最后一个可见Item的位置
                int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();

                // A page is requested only when the last item is visible, the list has come to
                // rest after a drag or a fling, and no request is in flight.
                if (lastPosition + 1 == mAdapter.getItemCount()) {
                    // The check runs on every scroll-state change, but only the idle state with
                    // the last row showing triggers paging.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading ) {
                        //上拉加载
                        pageNum = pageNum + 1;
                        // pageNum advances before the check. With totalPage 3, reaching the end
                        // after page 3 makes pageNum 4 and sends no request.
                        if (pageNum <= totalPage) {
                            getData();
                        } else {
                            if (totalPage <= 1) {
                                if (isFirst) {
                                    isFirst = false;
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping a row makes that card the default and, on success, closes this screen.
        setBankCard(position);
    }

    @Override
    public void onDeleteBtnClick(View view, final int position) {
        //删除银行卡
        mUserDialog.showChoiceDialog("确定解除绑定该银行卡吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unBindBankCard(position);
                mUserDialog.dismiss();
            }
        });

    }

    //删除银行卡
    private void unBindBankCard(final int position){
        // position comes from the adapter callback and indexes mList; it is kept final so the
        // reply can remove the same row.
        WalletInfoResponse.GetBandBanksResponseBean.BanksBean.BankBean bankBean = mList.get(position);
        String bankCardID =bankBean.id;
        subscribe(StringRequest.getInstance().deleteUserBankCrad(bankCardID), new HttpSubscriber<WalletInfoResponse>	 (this,true) {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                if (walletInfoResponse!=null && walletInfoResponse.number_result_response!=null && walletInfoResponse.number_result_response.number_result!=null ){
                    // A positive number_result counts as success; Integer.valueOf throws on
                    // non-numeric text.
                    int count = Integer.valueOf(walletInfoResponse.number_result_response.number_result);
                    if (count>0){
                        mAdapter.removeData(position);
                        if (mList.size()>0){
                            //有数据
                            mRefreshView.setVisibility(View.VISIBLE);
                            mNoDataLl.setVisibility(View.GONE);
                        }else {
                            //无数据
                            mRefreshView.setVisibility(View.GONE);
                            mNoDataLl.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.toastShort("解除绑定成功");

                        //刷新绑定银行卡界面
                        EventBus.getDefault().post("unbindcardsuccess","unbindcardsuccess");

                        //后续页的偏移已变化，重新加载
                        if (pageNum < totalPage) {
                            refreshData();
                        }

                    }else{
                        ToastUtils.toastShort("解除绑定失败，请重试");
                    }
                }else {
                    ToastUtils.toastShort("解除绑定失败，请重试");
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("解除绑定失败，请重试");
            }
        });
    }

    //设置默认银行卡
    private void setBankCard(int position){
        WalletInfoResponse.GetBandBanksResponseBean.BanksBean.BankBean bankBean = mList.get(position);
        String bankCardID =bankBean.id;
        subscribe(StringRequest.getInstance().updateUserBankCrad(bankCardID,"true"), new HttpSubscriber<WalletInfoResponse>	 (this) {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                if (walletInfoResponse!=null && walletInfoResponse.bool_result_response!=null){
                    // Only an explicit true counts as success; the activity then posts
                    // "defaultsuccess" and finishes.
                    boolean defaultCard = walletInfoResponse.bool_result_response.bool_result;
                    if (defaultCard){
                        ToastUtils.toastShort("设置默认银行卡成功");
                        //刷新默认银行卡状态
                        EventBus.getDefault().post("defaultsuccess","defaultsuccess");
                        finish();
                    }else{
                        ToastUtils.toastShort("设置默认银行卡失败，请重试");
                    }
                }else {
                    ToastUtils.toastShort("设置默认银行卡失败，请重试");
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("设置默认银行卡失败，请重试");
            }
        });
    }



    //创建银行卡点击事件
    @Override
    public void onClick(View v) {
        // Only the empty-state button is handled; it starts the same add-card flow as the action
        // bar's right icon.
        switch (v.getId()){
            case R.id.no_data_btn:
                //添加银行卡,在无数据的时候
                createCard();
                break;
        }
    }

    private void createCard(){
        // "1" only shows a notice, "2" proceeds to binding, and any other value, including null,
        // offers real-name verification.
        if ("1".equals(authStatus)){
            //正在申请实名认证
            mUserDialog.showSingleButtonDialog("您的实名认证正在审核中，通过后即可绑定银行卡","好的");
        }else if ("2".equals(authStatus)){
            //实名认证成功，绑卡
            Bundle bundle =new Bundle();
            // Without a cached phone the user binds a phone first; otherwise SMS verification
            // opens with test_type 2 for binding a card.
            if (TextUtils.isEmpty(userPhone)){
                bundle.putString("bindBankCard","bindBankCard");
                bundle.putBoolean("hasMobile",false);
                JumperUtils.JumpTo(this, BindingPhoneActivity.class,bundle);
            }else {
                //进行短信验证
                bundle.putInt("test_type",2);
                JumperUtils.JumpTo(this, TestPhoneActivity.class,bundle);
            }


        }else {
            //弹出实名认证第一级弹框
            mUserDialog.showDoubleDialog("您还未进行实名认证，无法绑定银行卡", "稍后认证", "前去认证", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //实名认证
                    Bundle bundle =new Bundle();
                    if (TextUtils.isEmpty(userPhone)){
                        bundle.putString("realNameIdentity","realNameIdentity");
                        bundle.putBoolean("hasMobile",false);
                        JumperUtils.JumpTo(BankCardActivity.this, BindingPhoneActivity.class,bundle);
                    }else {
                        // test_type 3 marks the verification as the real-name path, unlike the 2
                        // used for binding a card.
                        bundle.putInt("test_type",3);
                        JumperUtils.JumpTo(BankCardActivity.this, TestPhoneActivity.class,bundle);
                    }

                }
            });
        }
    }

    //绑定银行卡成功
    @Subscriber(tag = "bindcardsuccess")
    private void resfreshFromBindCard(String phone){
        refreshData();
    }




}
