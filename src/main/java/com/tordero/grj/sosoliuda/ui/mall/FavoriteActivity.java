/*
 * Shows the user's favorite goods in a paged list, requesting pages from
 * ObjectRequest.getFavorites and appending them to one list that the adapter renders. initUI must
 * run before initData, since it creates the list, adapter and listeners the callbacks use.
 * Scrolling to the last row asks for the next page, while pull-to-refresh and the error view's
 * retry reset to page one; pageNum, isLoading and mTotalPage are shared among these paths. Tapping
 * a row returns its item_id as the activity result, and the delete button asks the server to
 * unfavorite the good, removes the row and posts an EventBus event.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.GoodFavoriteResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.MyFavoriteGoodAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * description: 我的收藏
 */
public class FavoriteActivity extends SosoBaseActivity implements MyFavoriteGoodAdapter.IonSlidingViewClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    /**
     * Page sent by initData, starting at 1; raised before a load-more and reset to 1 on refresh or
     * retry.
     */
    private int pageNum = 1;
    /**
     * True while a load-more request is pending. It blocks the scroll listener from asking for
     * another page until onNext or onError clears it.
     */
    private boolean isLoading;
    /**
     * Starts unbounded so load-more is allowed until the first response sets the real page count.
     */
    private int mTotalPage = Integer.MAX_VALUE;
    /**
     * This same list instance is handed to the adapter, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<GoodFavoriteResponse.CommodityFavorite> mListBeen;
    private MyFavoriteGoodAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_favorite);
        actionBar.addLeftTextView(R.string.my_favorite, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mListBeen = new ArrayList<>();
        mAdapter = new MyFavoriteGoodAdapter(this, mListBeen);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//上拉加载
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                // Fires only when the last row is visible and no page is pending; with 10 rows, a
                // last visible position of 9 gives 9 + 1 == 10.
                if ((lastVisibleItemPosition + 1 == mAdapter.getItemCount()) && !isLoading) {
                    pageNum++;
                    // With mTotalPage 3 and pageNum now 4, no request is sent.
                    if (pageNum <= mTotalPage) {
                        isLoading = true;
                        initData();
                    }
                }
            }
        });
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pending subscriptions are dropped before the page and list are reset and page 1
                // is requested again.
                unSubscribes();
                loadingFv.setProgressShown(true);
                recyclerView.removeAllViews();
                pageNum = 1;
                mListBeen.clear();
                mAdapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Requests the page held in pageNum; the callbacks below update the shared list and flags.
        subscribe(ObjectRequest.getInstance().getFavorites(pageNum), new HttpSubscriber<GoodFavoriteResponse>() {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
                // isLoading and the spinner are cleared on every response, even an empty or
                // malformed one, so scrolling and refresh keep working.
                loadingFv.delayShowContainer(true);
                isLoading = false;
                refreshView.setRefreshing(false);

                if (goodFavoriteResponse != null
                        && goodFavoriteResponse.get_favorites_item_response != null
                        && goodFavoriteResponse.get_favorites_item_response.commodity_favorites != null) {
                    List<GoodFavoriteResponse.CommodityFavorite> mData = goodFavoriteResponse.get_favorites_item_response.commodity_favorites.commodity_favorite;
                    if (mData != null && mData.size() > 0) {
                        refreshView.setVisibility(View.VISIBLE);
                        noDataLl.setVisibility(View.GONE);
                        // total_item arrives as a string; Integer.parseInt throws
                        // NumberFormatException if it is not numeric.
                        int totalNum = Integer.parseInt(goodFavoriteResponse.get_favorites_item_response.total_item);
                        // Rounds up: 25 items gives i = 2 with remainder 5, so mTotalPage = 3,
                        // while 30 items gives exactly 3.
                        int i = totalNum / 10;//定义每页10条数据，求页数
                        if (totalNum > 0 && totalNum % 10 == 0) {
                            mTotalPage = i;
                        } else if (totalNum == 0) {
                            // A reported total of zero with items still present allows one page.
                            mTotalPage = 1;
                        } else if (totalNum > 0 && totalNum % 10 != 0) {
                            mTotalPage = i + 1;
                        }
                        // Pages accumulate by appending; only refresh and retry clear the list
                        // first.
                        mListBeen.addAll(mData);
                        mAdapter.notifyDataSetChanged();
                    } else if (mListBeen.isEmpty()) {
                        // An empty page hides the list and shows the no-data view only when no
                        // items are loaded yet.
                        refreshView.setVisibility(View.GONE);
                        noDataLl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshView.setRefreshing(false);
                // A failed load-more undoes its increment so the next scroll asks for the same
                // page; if page 3 fails, pageNum goes back to 2.
                if (isLoading && pageNum > 1) {
                    pageNum--;
                }
                isLoading = false;
                // Retry from the error view performs the same full reset as pull-to-refresh.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unSubscribes();
                        loadingFv.setProgressShown(true);
                        recyclerView.removeAllViews();
                        pageNum = 1;
                        mListBeen.clear();
                        mAdapter.notifyDataSetChanged();
                        initData();
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // position indexes mListBeen directly, so it relies on adapter rows matching this list;
        // the good's id goes back under "good_id".
        intent.putExtra("good_id", mListBeen.get(position).item_id);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDeleteBtnClick(View view, int position) {
        setGoodUnLike(mListBeen.get(position).item_id, position);
    }


    private void setGoodUnLike(String good_id, final int position) {
        // Success requires delete_favorites_item_response.results to be present; any other
        // response shows the same network toast as an error.
        subscribe(ObjectRequest.getInstance().setGoodUnlike(good_id), new HttpSubscriber<GoodFavoriteResponse>(this) {
            @Override
            public void onNext(GoodFavoriteResponse goodFavoriteResponse) {
                if (goodFavoriteResponse != null
                        && goodFavoriteResponse.delete_favorites_item_response != null
                        && goodFavoriteResponse.delete_favorites_item_response.results != null) {
                    ToastUtils.toastSingle("取消成功");
                    mAdapter.removeData(position);
                    // Posts the string "likecancel" with the tag "goodlikesuccess", so only
                    // subscribers registered for that tag receive it.
                    EventBus.getDefault().post("likecancel", "goodlikesuccess");
                } else {
                    ToastUtils.toastSingle("请检查当前网络");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("请检查当前网络");
            }
        });
    }
}
