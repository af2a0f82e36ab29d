/*
 * Shows the user's own dynamic posts in a paged, pull-to-refresh list and deletes them on request.
 * loadData either restarts at page 1 or asks for the next page. getData fetches a page and works
 * out totalPage from the reported item count at 20 items per page, and the list state lives in
 * pageNum, totalPage and the inherited isLoading and hasMore. Deletion starts from an EventBus
 * event carrying a list position.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.DynamicItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DynamicMineActivity extends RefreshListActivity<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_mine;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> initItem(Integer type) {
        // The type argument is ignored, so every row is a DynamicItem built with 1 as its second
        // argument.
        return new DynamicItem(DynamicMineActivity.this, 1);
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.dynamicmine, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This is the first load, starting at page 1.
        loadData(false);
    }

    /**
     * Pages are 1-based. Because totalPage starts at 1, a load-more before any response arrives
     * stops at once.
     */
    private int pageNum = 1;
    private int totalPage = 1;

    @Override
    public void loadData(boolean isLoadMore) {
        // Both callbacks in getData clear isLoading, so any further call returns here until the
        // pending request ends.
        if (isLoading) {
            return;
        }
        super.loadData(isLoadMore);
        if (isLoadMore) {
            // For example, with pageNum 2 and totalPage 3 this fetches page 3. At pageNum 3 it
            // clears hasMore instead.
            if (pageNum < totalPage) {
                pageNum = pageNum + 1;
                getData();

            } else {
                hasMore = false;
                isLoading = false;
                ToastUtils.toastShort("无更多数据");
            }
        } else {
            pageNum = 1;
            setLoading(1);
            getData();
        }
    }

    private void getData() {
        // Cancelling the previous subscription first means only one page request can deliver
        // results.
        this.unSubscribes();
        this.subscribe(StringRequest.getInstance().getDynamicWall(pageNum + "", "true", "1"), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean bean) {
                isLoading = false;
                // An empty or missing topical list also gives state 4, even when it is a load-more
                // page.
                if (bean != null && bean.get_topicals != null
                        && bean.get_topicals.topical_list != null &&
                        bean.get_topicals.topical_list.topical != null &&
                        bean.get_topicals.topical_list.topical.size() >= 1) {
                    setLoading(0);
                    // 获取总页码
                    mDynamicResponseBean = bean;
                    String total_item = bean.get_topicals.total_item.trim();
                    // total_item must be numeric text. For example, 45 gives other 2 and remainder
                    // 5, so totalPage is 3. A count of 40 gives 2, and 0 gives 1. A negative count
                    // leaves totalPage unchanged.
                    int counts = Integer.valueOf(total_item);
                    int other = counts / 20;
                    if (counts > 0 && counts % 20 == 0) {
                        totalPage = other;
                    } else if (counts == 0) {
                        totalPage = 1;
                    } else if (counts > 0 && counts % 20 != 0) {
                        totalPage = other + 1;
                    }
                    onDataSuccess(bean.get_topicals.topical_list.topical);
                } else {
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                if (pageNum > 1) {
                    // This undoes the increment made by load-more, so a retry asks for the same
                    // page again. Page 1 is never reduced.
                    pageNum = pageNum - 1;
                }
                setLoading(2);
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // loadData(false) sets state 1 as well, so it is set twice on a refresh.
        setLoading(1);
        loadData(false);
    }

    @BindView(R.id.tv_no_circle)
    TextView mTvNoCircle;
    @BindView(R.id.no_circle_btn)
    TextView mNoCircleBtn;
    @BindView(R.id.ll_no_join_group)
    LinearLayout mLlNoJoinGroup;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout mRefreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;

    /**
     * Holds the last non-empty page response. It is shadowed by the onNext parameter in
     * deleteDynamic.
     */
    DynamicResponseBean mDynamicResponseBean;

    @Subscriber(tag = "delete_dynamic")
    private void deleteDynamic(final int position) {
        subscribe(StringRequest.getInstance().deleteTopical(list.get(position).id),
                new HttpSubscriber<DynamicResponseBean>() {
                    @Override
                    public void onNext(DynamicResponseBean mDynamicResponseBean) {
                        if (mDynamicResponseBean == null) {
                            ToastUtils.toastShort("删除失败，请检查网络");
                        } else if (mDynamicResponseBean.number_result_response != null) {
                            // Success means number_result is above zero. The row is then removed
                            // and other subscribers are told through the
                            // "delete_my_topical_success" tag.
                            if (mDynamicResponseBean.number_result_response.number_result > 0) {
                                list.remove(position);
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post("deletetopicalsuccess", "delete_my_topical_success");
                                // Once the last item is deleted, the screen switches to state 4,
                                // the same state used for an empty first page.
                                if (list.size() <= 0) {
                                    setLoading(4);
                                }
                            } else {
                                ToastUtils.toastShort("删除失败");
                            }
                        } else if (mDynamicResponseBean.error_response != null) {
                            ToastUtils.toastShort("删除失败");
                        } else {
                            ToastUtils.toastShort("删除失败");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Besides the base handling, a failed request shows the same failure
                        // toast, and the list is left untouched.
                        ToastUtils.toastShort("删除失败");
                    }
                });
    }
}
