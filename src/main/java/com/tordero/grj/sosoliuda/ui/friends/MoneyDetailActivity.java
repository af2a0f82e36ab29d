/*
 * Shows a user's red-envelope history for one of two modes, received (type 0) or sent (type 1), in
 * a paged RecyclerView with pull-to-refresh. initData reads the user id and mode from the intent
 * and calls getData. getData fetches a summary that becomes the list's first row and then chains
 * into getDetail, which appends one page of detail rows per request. isLoading is shared by every
 * request path, refreshData, the scroll listener and the type switch. It keeps at most one fetch
 * running, and a type change made during a fetch triggers a reload when that fetch ends.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.RedDetailBean;
import com.tordero.grj.sosoliuda.model.bean.RedDetailListResponse;
import com.tordero.grj.sosoliuda.model.bean.RedDetailSelfResponse;
import com.tordero.grj.sosoliuda.model.bean.RedDetailSendResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.RedDetailListAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 红包明细详情列表
 */

public class MoneyDetailActivity extends SosoBaseActivity {

    @BindView(R.id.tv_no_info)
    TextView mTvNoInfo;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.progress_flag)
    ProgressBar mProgressFlag;

    private LinearLayoutManager mLayoutManager;

    private RedDetailListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter and is only cleared or appended to, never
     * replaced. Rows added here are therefore what the adapter holds.
     */
    private List<RedDetailBean> mList;

    /**
     * pageNum is the 1-based page sent with the next detail request. totalPage comes from the
     * server's total_item in getTotalPage.
     */
    private int pageNum = 1, totalPage;

    /**
     * isFirst lets the "no more data" toast appear only once when there is a single page.
     */
    private boolean isLoading, isFirst = true;
    private String userId;

    private int type = 0; // type0 收到的红包, type=1 发出的红包


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_money_detail);
    }

    @Override
    protected void initData() {
        // The progress state stays up until the first response switches the frame to its content
        // or error view.
        mLoadingFv.setProgressShown(true);

        // The starting intent must carry extras, and the user id is read from the key
        // "To_MoneyDetail".
        userId = getIntent().getExtras().getString("To_MoneyDetail");

        actionBar.addLeftTextView(R.string.money_get, R.drawable.back);

        // A missing "type" extra falls back to 0, so the received list and its title are the
        // default.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            actionBar.setLeftViewText(R.string.money_send);
        }

        actionBar.setLeftViewListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MoneyDetailActivity.this.finish();
            }
        });

        actionBar.addRightImageView(R.drawable.qz_icon_more);
        // The right-hand icon opens the UserDialog identity switch.
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换身份Dialog
                UserDialog.showDialog(MoneyDetailActivity.this);
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        mList = new ArrayList<>();
        // The adapter gets mList itself, so later appends and clears act on its data.
        mAdapter = new RedDetailListAdapter(MoneyDetailActivity.this, mList);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // getData starts the summary-then-detail chain. updateData only installs the refresh and
        // scroll listeners.
        getData();
        updateData();
    }

    private void getData() {
        isLoading = true;

        // On success with data, isLoading is left true here because getDetail takes over the
        // loading state.
        subscribe(StringRequest.getInstance().getRedDetailSelf(userId), new HttpSubscriber<RedDetailSelfResponse>() {

            @Override
            public void onNext(RedDetailSelfResponse redDetailSelfResponse) {
                // When user_profile is null, the empty-state view is shown as when there is no data.
                if (redDetailSelfResponse.get_user_redenvelope_summary_response.user_profile != null) {

                    // type picks which summary block is read: the receive amounts for 0, the issue
                    // amounts otherwise.
                    if (type == 0) {
                        if (redDetailSelfResponse.get_user_redenvelope_summary_response.receive_red_envelope_amounts != null) {
                            mRefreshView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mTvNoInfo.setVisibility(View.GONE);

                            // This summary bean becomes mList's first element, ahead of every
                            // detail row that getDetail appends.
                            RedDetailBean bean = new RedDetailBean();
                            bean.avater = redDetailSelfResponse.get_user_redenvelope_summary_response.user_profile.avatar;
                            bean.name = redDetailSelfResponse.get_user_redenvelope_summary_response.user_profile.realname;

                            List<RedDetailSelfResponse.GetUserRedenvelopeSummaryResponseBean.ReceiveRedEnvelopeAmountsBean.ReceiveRedEnvelopeAmountBean> listRedDetail = redDetailSelfResponse.get_user_redenvelope_summary_response.receive_red_envelope_amounts.receive_red_envelope_amount;
                            // A funds value of "0" fills the Cash count and total, "1" fills the
                            // other pair, and any other value is skipped. If a value repeats, the
                            // later entry wins.
                            for (int i1 = 0; i1 < listRedDetail.size(); i1++) {
                                if ("0".equals(listRedDetail.get(i1).red_envelope_funds)) {
                                    bean.redCountCash = listRedDetail.get(i1).total_number;
                                    bean.redToatalCash = listRedDetail.get(i1).total_amount;

                                } else if ("1".equals(listRedDetail.get(i1).red_envelope_funds)) {
                                    bean.redCount = listRedDetail.get(i1).total_number;
                                    bean.redToatal = listRedDetail.get(i1).total_amount;
                                }
                            }

                            mList.add(bean);
                            // getDetail is only reached when the summary has both a profile and
                            // the amounts block for the current type.
                            getDetail();

                        } else {
                            // 暂无信息数据
                            mRefreshView.setRefreshing(false);
                            // Empty state: the list and the refresh view are hidden, the no-info
                            // text is shown and loading ends.
                            mLoadingFv.setContainerShown(true, 0);
                            mProgressFlag.setVisibility(View.GONE);
                            isLoading = false;

                            mRefreshView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                            mTvNoInfo.setVisibility(View.VISIBLE);

                        }


                    } else {
                        if (redDetailSelfResponse.get_user_redenvelope_summary_response.issue_red_envelope_amounts != null) {
                            mRefreshView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mTvNoInfo.setVisibility(View.GONE);

                            RedDetailBean bean = new RedDetailBean();
                            bean.avater = redDetailSelfResponse.get_user_redenvelope_summary_response.user_profile.avatar;
                            bean.name = redDetailSelfResponse.get_user_redenvelope_summary_response.user_profile.realname;

                            List<RedDetailSelfResponse.GetUserRedenvelopeSummaryResponseBean.IssueRedEnvelopeAmountsBean.IssueRedEnvelopeAmountBean> listRed = redDetailSelfResponse.get_user_redenvelope_summary_response.issue_red_envelope_amounts.issue_red_envelope_amount;
                            for (int i1 = 0; i1 < listRed.size(); i1++) {
                                if ("0".equals(listRed.get(i1).red_envelope_funds)) {
                                    bean.redCountCash = listRed.get(i1).total_number;
                                    bean.redToatalCash = listRed.get(i1).total_amount;

                                } else if ("1".equals(listRed.get(i1).red_envelope_funds)) {
                                    bean.redCount = listRed.get(i1).total_number;
                                    bean.redToatal = listRed.get(i1).total_amount;
                                }
                            }

                            mList.add(bean);
                            getDetail();

                        } else {
                            // 暂无信息数据
                            mRefreshView.setRefreshing(false);
                            mLoadingFv.setContainerShown(true, 0);
                            mProgressFlag.setVisibility(View.GONE);
                            isLoading = false;

                            mRefreshView.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                            mTvNoInfo.setVisibility(View.VISIBLE);

                        }
                    }
                } else {
                    // 暂无信息数据
                    mRefreshView.setRefreshing(false);
                    mLoadingFv.setContainerShown(true, 0);
                    mProgressFlag.setVisibility(View.GONE);
                    isLoading = false;

                    mRefreshView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    mTvNoInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The retry button puts the frame back into progress and repeats the summary
                // request.
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });

    }

    /**
     * 获取红包详情
     */
    private void getDetail() {
        // Set for every page, the next ones and the retries too, so no other load starts meanwhile.
        isLoading = true;
        // A switch of type made while this request runs reloads the list for the new type when it ends.
        final int askedType = type;

        // pageNum is sent as a string. The received and sent endpoints return different response
        // shapes, so each branch parses its own.
        if (type == 0) {   //收到的红包明细
            subscribe(StringRequest.getInstance().getRedDetailList(pageNum + "", userId), new HttpSubscriber<RedDetailListResponse>() {
                @Override
                public void onNext(RedDetailListResponse redDetailListResponse) {

                    // isLoading is cleared before the type check so that refreshData passes its
                    // own guard and actually reloads.
                    isLoading = false;
                    if (askedType != type) { refreshData(); return; }
                    mRefreshView.setRefreshing(false);

                    mLoadingFv.setContainerShown(true, 0);
                    mProgressFlag.setVisibility(View.GONE);

                    // With no response block, no rows are added, totalPage is unchanged and
                    // setType is skipped.
                    if (redDetailListResponse.get_red_envelope_distribution_detail_response != null) {
                        // totalPage is recomputed on every page, so the scroll listener always
                        // compares against the latest total.
                        getTotalPage(redDetailListResponse.get_red_envelope_distribution_detail_response.total_item);

                        if (redDetailListResponse.get_red_envelope_distribution_detail_response.red_envelope_distribution_details != null) {

                            if (redDetailListResponse.get_red_envelope_distribution_detail_response.red_envelope_distribution_details.red_envelope_distribution_detail.size() > 0) {

                                List<RedDetailListResponse.GetRedEnvelopeDistributionDetailResponseBean.RedEnvelopeDistributionDetailsBean.RedEnvelopeDistributionDetailBean> listMoneyDetail = redDetailListResponse.get_red_envelope_distribution_detail_response.red_envelope_distribution_details.red_envelope_distribution_detail;
                                for (int i = 0; i < listMoneyDetail.size(); i++) {
                                    RedDetailBean bean = new RedDetailBean();
                                    bean.userName = listMoneyDetail.get(i).issuing_user_info.realname;

                                    // Only the text before the first space is kept as the date.
                                    // Without a space, bean.date stays unset.
                                    String time = listMoneyDetail.get(i).receive_time;
                                    if (time != null && time.contains(" ")) {
                                        String[] times = time.split(" ");
                                        bean.date = times[0];
                                    }

                                    bean.redMoney = listMoneyDetail.get(i).amount_of_money;
                                    bean.red_envelope_funds = listMoneyDetail.get(i).red_envelope_funds;

                                    mList.add(bean);
                                }
                            }

                        } else {
                            // The toast appears only when the details block is null. An empty list
                            // adds nothing and shows no toast.
                            ToastUtils.toastShort("暂无记录");
                        }

                        // The adapter is told the current type after the rows are appended.
                        mAdapter.setType(type);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    // The swipe indicator and isLoading are reset before the type check, which
                    // lets refreshData run for a switched type.
                    mRefreshView.setRefreshing(false);
                    isLoading = false;
                    if (askedType != type) { refreshData(); return; }
                    mProgressFlag.setVisibility(View.GONE);

                    // The retry repeats getDetail with the same pageNum, so the failed page is
                    // requested again.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getDetail();
                        }
                    });
                }
            });

        } else {

            // The sent list reads start_time and total_amount where the received list used
            // receive_time and amount_of_money.
            subscribe(StringRequest.getInstance().SendRedDetailList(pageNum + "", userId), new HttpSubscriber<RedDetailSendResponse>() {
                @Override
                public void onNext(RedDetailSendResponse redDetailSendResponse) {

                    isLoading = false;
                    if (askedType != type) { refreshData(); return; }
                    mRefreshView.setRefreshing(false);

                    mLoadingFv.setContainerShown(true, 0);
                    mProgressFlag.setVisibility(View.GONE);

                    if (redDetailSendResponse.get_red_envelope_list_response != null) {

                        getTotalPage(redDetailSendResponse.get_red_envelope_list_response.total_item);

                        if (redDetailSendResponse.get_red_envelope_list_response.red_envelopes != null) {

                            if (redDetailSendResponse.get_red_envelope_list_response.red_envelopes.red_envelope.size() > 0) {

                                List<RedDetailSendResponse.GetRedEnvelopeListResponseBean.RedEnvelopesBean.RedEnvelopeBean> listmoneyDetail = redDetailSendResponse.get_red_envelope_list_response.red_envelopes.red_envelope;
                                for (int i = 0; i < listmoneyDetail.size(); i++) {
                                    RedDetailBean bean = new RedDetailBean();
                                    // The sent rows also take their name from issuing_user_info.
                                    bean.userName = listmoneyDetail.get(i).issuing_user_info.realname;

                                    String time = listmoneyDetail.get(i).start_time;
                                    if (time != null && time.contains(" ")) {
                                        String[] times = time.split(" ");
                                        bean.date = times[0];
                                    }

                                    bean.redMoney = listmoneyDetail.get(i).total_amount;
                                    bean.red_envelope_funds = listmoneyDetail.get(i).red_envelope_funds;

                                    mList.add(bean);
                                }
                            }

                        } else {
                            ToastUtils.toastShort("暂无记录");
                        }

                        mAdapter.setType(type);

                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    mRefreshView.setRefreshing(false);
                    isLoading = false;
                    if (askedType != type) { refreshData(); return; }
                    mProgressFlag.setVisibility(View.GONE);

                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getDetail();
                        }
                    });
                }
            });
        }

    }

    /**
     * 切换 收到的红包情况，发出的红包情况
     */
    @Subscriber(tag = "CHECK_MONEY_LIST")
    private void changeData(int changeData) {
        // Events carrying values other than 0 or 1 are ignored, and type and title stay unchanged.
        switch (changeData) {
            case 0:
                //收到的红包
                type = 0;
                // The title is updated at once, even when the list reload waits for a running
                // request.
                actionBar.setLeftViewText(R.string.money_get);

                // Runs only if no request is in flight, because refreshData checks isLoading.
                // Otherwise the running detail request reloads the list when it ends.
                refreshData();
                break;
            case 1:
                // 发出的红包
                type = 1;
                actionBar.setLeftViewText(R.string.money_send);

                refreshData();
                break;
        }
    }

    private void updateData() {
        // Pull-to-refresh goes through refreshData, so a refresh during a running request is
        // dropped.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                // Example: with 11 adapter items and the item at index 10 visible, 10 + 1 equals
                // 11 and the end of the list is reached.
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = mAdapter.getItemCount();

                // Loads the next page only when the list comes to rest (IDLE) with the last
                // adapter item visible, and only while no request is running.
                if (((lastVisibleItem + 1) == totalItemCount) && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !isLoading) {

                    // The next page is attempted only while pageNum is within totalPage, and the
                    // footer progress bar shows while it loads.
                    pageNum += 1;
                    if (pageNum <= totalPage) {
                        mProgressFlag.setVisibility(View.VISIBLE);
                        getDetail();
                    } else {
                        // With one page or none, the toast is limited by isFirst. With more pages,
                        // it shows on every scroll to the end.
                        if (totalPage <= 1) {
                            if (isFirst) {
                                isFirst = false;
                                ToastUtils.toastShort("没有更多数据了哦");
                            }
                        } else {
                            ToastUtils.toastShort("没有更多数据了哦");
                        }
                    }
                }
            }
        });
    }

    private void refreshData() {
        // A call made while a request runs is dropped. The type-switch path relies on the running
        // request calling back here when it finishes.
        if (!isLoading) {

            // The rows are cleared, then the adapter is notified, so the RecyclerView never shows
            // stale positions.
            mRecyclerView.removeAllViews();

            mList.clear();
            mAdapter.notifyDataSetChanged();

            // Paging restarts from page 1 with totalPage reset to 1 until the next response
            // recomputes it.
            pageNum = 1;
            totalPage = 1;
            mProgressFlag.setVisibility(View.GONE);
            mLoadingFv.setProgressShown(true);

            // The reload repeats the whole chain, so the summary row is rebuilt as the first
            // element.
            getData();
        }
    }

    /**
     * Page size is 10, as the requests ask. For example, 25 items gives 25/10 = 2 plus a partial
     * page, so 3 pages; 20 gives exactly 2; 0 still counts as 1 page. A negative count matches no
     * branch and leaves totalPage as it was. A null or non-numeric total_item makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void getTotalPage(String total_item) {
        int item = Integer.valueOf(total_item);
        int page = item / 10;
        if (item > 0 && item % 10 == 0) {
            totalPage = page;
        } else if (item == 0) {
            totalPage = 1;
        } else if (item > 0 && item % 10 != 0) {
            totalPage = page + 1;
        }
    }
}
