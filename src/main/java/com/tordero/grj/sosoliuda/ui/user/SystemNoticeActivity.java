/*
 * Shows the server's system notices as a paged list with pull-to-refresh and load-more on scroll.
 * initUI sets up the action bar, the RecyclerView, an adapter over mListBeen, and the scroll and
 * refresh listeners. initData requests page pageNum. On success it appends the messages, advances
 * pageNum, recomputes mTotalPage and calls updateNotify. updateNotify posts the
 * "update_system_notice" EventBus event when the server reports a positive count. isLoading and
 * mTotalPage decide whether a scroll may start another request.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.SystemNotifyResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SystemNoticeAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SystemNoticeActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView friendsRv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    /**
     * Next page to request, starting at 1. It advances only after a page with messages arrives,
     * and a refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Starts at Integer.MAX_VALUE so the page check passes before any response has given the real
     * total.
     */
    private int mTotalPage = Integer.MAX_VALUE;

    private SystemNoticeAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private List<SystemNotifyResponse.StationMessage> mListBeen;
    /**
     * True from the moment initData starts a request until onNext or onError runs. This stops a
     * scroll from starting an overlapping request.
     */
    private boolean isLoading;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_system_notice);

        actionBar.addLeftTextView(R.string.system_notice, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(this);
        friendsRv.setLayoutManager(mLinearLayoutManager);
        mListBeen = new ArrayList<>();
        mAdapter = new SystemNoticeAdapter(this, mListBeen);
        friendsRv.setAdapter(mAdapter);

        friendsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on every scroll state change. For example, with 10 items and position 9 as
                // the last visible one, 9 + 1 == 10 and the next page is requested. With an empty
                // list, the position is -1 and the count is 0, which also matches.
                int lastVisiblePosition = mLinearLayoutManager.findLastVisibleItemPosition();
                if (lastVisiblePosition + 1 == mAdapter.getItemCount()) {
                    if (!isLoading) {
                        // With 25 notices, mTotalPage becomes 3. Pages 1 to 3 load, and then
                        // pageNum 4 fails this check.
                        if (pageNum <= mTotalPage) {
                            initData();
                        }
                    }
                }
            }
        });

        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Resets to page 1 and empties the shared list before requesting. This way the
                // first page replaces the old content instead of being appended after it.
                unSubscribes();
                loadingFv.setProgressShown(true);
                friendsRv.removeAllViews();

                pageNum = 1;
                mListBeen.clear();
                mAdapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Set before subscribing, so a scroll event that arrives while the request is pending is
        // ignored.
        isLoading = true;
        subscribe(StringRequest.getInstance().getSystemNotify(pageNum),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        loadingFv.delayShowContainer(true);
                        isLoading = false;/*设置不在加载数据中的状态*/
                        refreshView.setRefreshing(false);
                        if (userResponse != null && userResponse.find_station_message_response != null) {
                            SystemNotifyResponse bean = userResponse.find_station_message_response;
                            // A response with no message list or with total_item of 0 swaps the
                            // list for the no-data view.
                            if (bean.station_messages != null && bean.station_messages.station_message != null && bean.total_item > 0) {
                                refreshView.setVisibility(View.VISIBLE);
                                noDataLl.setVisibility(View.GONE);

                                // The page count is the total divided by 10, rounded up. For
                                // example, 30 gives 3 and 25 gives 2 + 1 = 3.
                                int total = bean.total_item;
                                int perTotal = total / 10;
                                if (total > 0 && total % 10 == 0) {
                                    mTotalPage = perTotal;
                                } else if (total == 0) {
                                    mTotalPage = 1;
                                } else if (total > 0 && total % 10 != 0) {
                                    mTotalPage = perTotal+1;
                                }
                                // The page is appended and pageNum advances, so the next load-more
                                // asks for the following page.
                                mListBeen.addAll(bean.station_messages.station_message);
                                pageNum++;
                                mAdapter.notifyDataSetChanged();
                                // Runs after every page that carries messages, not only the first.
                                updateNotify();

                            } else {
                                refreshView.setVisibility(View.GONE);
                                noDataLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A response without find_station_message_response shows the error
                            // view. Its click retries the same pageNum, because pageNum was not
                            // advanced.
                            loadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshView.setRefreshing(false);
                        // Clearing the flag lets a later scroll or the retry click start a new
                        // request.
                        isLoading = false;/*设置不在加载数据中的状态*/
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                initData();
                            }
                        });
                    }
                });
    }

    /**
     * Reports to the server that the notices were seen. Other screens are told through the
     * "update_system_notice" tag with the value 0, and only when number_result is positive.
     */
    private void updateNotify(){
        subscribe(StringRequest.getInstance().updateSystemNotify(),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        if (userResponse.number_result_response!=null&&userResponse.number_result_response.number_result>0){
                            EventBus.getDefault().post(0, "update_system_notice");
                        }
                    }
                });
    }
}
