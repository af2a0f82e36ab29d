/*
 * Base for list fragments with pull-to-refresh and load-more. initViews sets up the refresh header
 * and scroll listener, then wraps a MyAdapter over the shared list in an RcvAdapterWrapper using
 * the subclass's layout manager. Pulling down calls loadData(false); reaching the bottom calls
 * loadData(true), but only while hasMore is set. loadData only records clear-or-append and marks
 * loading; a subclass's onDataSuccess call then updates the list and hasMore. setLoading passes a
 * numeric state to the loading view.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.UiUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.RcvAdapterWrapper;
import kale.adapter.item.AdapterItem;

/**
 * 包含下拉刷新，上拉加载更多的recyclerView的基类
 */

public abstract class ContainRecvBaseFragment<T> extends SosoFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    public PtrFrameLayout mRefreshView;
    @BindView(R.id.loading_fv)
    public LoadingFrameView loadingFv;//加载动画

    /**
     * The same list object backs the adapter, and onDataSuccess changes it in place so that notify
     * calls reflect the new rows.
     */
    public List<T> list = new ArrayList<>();
    public RcvAdapterWrapper adapter;
    /**
     * Reset to true on each pull refresh, and recomputed from the size of each received page.
     */
    public boolean hasMore = true;
    public int mPage;
    /**
     * True when the next onDataSuccess should replace the rows (refresh), false when it should
     * append them (load more).
     */
    public boolean isclearList = false;
    /**
     * Set by loadData and cleared only by onDataSuccess; while it is true, further loadData calls
     * are ignored.
     */
    public boolean isLoading = false;//是否正在加载数据

    //布局
    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_layout;
    }

    @Override
    protected void initViews() {
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//去掉底部阴影
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPadding(0, UiUtil.dip2px(getActivity(),30), 0, 0);
        // The header needs 1.2 times its height to trigger a refresh, the content stays pinned,
        // and the header closes over 1000 ms once the refresh completes.
        mRefreshView.setResistance(1.7f);
        mRefreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        mRefreshView.setPinContent(true);
        mRefreshView.setKeepHeaderWhenRefresh(false);
        mRefreshView.setDurationToCloseHeader(1000);
        mRefreshView.setHeaderView(header);
        mRefreshView.addPtrUIHandler(header);
        mRefreshView.disableWhenHorizontalMove(true);
        mRefreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting hasMore lets bottom loading work again after an earlier short page had
                // stopped it.
                hasMore = true;
                loadData(false);
            }
        });

        mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                if (hasMore) {
                    loadData(true);
                }
            }

            @Override
            public void onScrolled(int dx, int dy) {

            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }
        });


        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter wraps the list field itself rather than a copy, so later clear and addAll
        // calls show up after a notify.
        MyAdapter myAdapter = new MyAdapter(list);
        adapter = new RcvAdapterWrapper(myAdapter, layoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    //获取不同的LayoutManager
    public abstract RecyclerView.LayoutManager getLayoutManager();

    //刷新数据，加载更多
    public void loadData(boolean getMore) {
        // Example: loadData(true) sets isclearList false, and loadData(false) sets it true. A call
        // made while isLoading is true changes nothing.
        if(!isLoading){
            isclearList = getMore?false:true;
            isLoading = true;
            //去子类加载数据
        }
    }


    public class MyAdapter extends CommonRcvAdapter<T> {


        protected MyAdapter(List<T> data) {
            super(data);
        }

        @Override
        public Integer getItemType(T o) {
            // Every row gets type -1, so createItem, and through it initItem, always receives -1.
            return -1;
        }

        @NonNull
        @Override
        public AdapterItem<T> createItem(Object type) {
            return initItem((Integer) type);
        }
    }

    /*
    * add or clear data 加载完数据
    * */
    public void onDataSuccess(List<T> data) {
        isLoading = false;
        if (list == null) {
            list = new ArrayList<>();
        }
        // On refresh, the old rows are cleared and notified before any new rows are added, so they
        // disappear even when the new page is empty.
        if (isclearList) {
            list.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        if (mRefreshView != null) {
            mRefreshView.refreshComplete();
        }
        // A page of fewer than 12 items is treated as the last. For example, 12 items keep hasMore
        // true, while 7 items or null set it false.
        hasMore = !(data == null || data.size() < 12);
        if (data != null && data.size() > 0) {
            // The insertion position adds the header count: with 2 headers, 24 existing rows and
            // 12 new ones, the 12 rows are inserted from position 26.
            int startPos = list.size();
            list.addAll(data);
            if (adapter != null)
                adapter.notifyItemRangeInserted(adapter.getHeaderCount() + startPos, data.size());
            else {
                // If no adapter exists yet, one is built over the list with the RecyclerView's
                // current layout manager and attached.
                adapter = new RcvAdapterWrapper(new MyAdapter(list), mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }
        }
    }
    /*
    * add or clear data 加载完数据
    * */
    public void onDataSuccess(List<T> data,int pageSize) {
        isLoading = false;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isclearList) {
            list.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        if (mRefreshView != null){
            mRefreshView.refreshComplete();
        }
        // Same as the 12-item overload, but the threshold is pageSize: with pageSize 20, 20 items
        // keep hasMore true and 19 end it.
        hasMore = !(data == null || data.size() < pageSize);
        if (data != null && data.size() > 0) {
            int startPos = list.size();
            list.addAll(data);
            if (adapter != null)
                adapter.notifyItemRangeInserted(adapter.getHeaderCount() + startPos, data.size());
            else {
                adapter = new RcvAdapterWrapper(new MyAdapter(list), mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    //初始化item
    protected abstract AdapterItem<T> initItem(Integer type);

    public void setRecvPadding(int left, int top, int right, int bottom) {
        // Each argument is taken in dp and converted to pixels before it is applied.
        mRecyclerView.setPadding(UiUtil.dip2px(getContext(),left),UiUtil.dip2px(getContext(),top),UiUtil.dip2px(getContext(),right), UiUtil.dip2px(getContext(),bottom));
    }
    //设置加载页面
    public void setLoading(int state) {
        // State 0 calls delayShowContainer, 1 setProgressShown, 2 setErrorShown with a retry that
        // calls refreshInitData, 3 setCustomShown and 4 setNoShown. Any other state, or a null
        // loadingFv, does nothing.
        if (loadingFv != null)
            if (state == 0)
                loadingFv.delayShowContainer(true);
            else if (state == 2)
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshInitData();
                    }
                });
            else if (state == 4)
                loadingFv.setNoShown(true);
            else if (state == 3)
                loadingFv.setCustomShown(true);
            else if (state == 1)
                loadingFv.setProgressShown(true);
    }
    /*
    * 带点击事件
    * */
    public void setLoading(int state,View.OnClickListener clickListener) {
        // Same mapping, except that state 2 uses the caller's click listener instead of
        // refreshInitData.
        if (loadingFv != null)
            if (state == 0)
                loadingFv.delayShowContainer(true);
            else if (state == 2)
                loadingFv.setErrorShown(true, clickListener);
            else if (state == 4)
                loadingFv.setNoShown(true);
            else if (state == 3)
                loadingFv.setCustomShown(true);
            else if (state == 1)
                loadingFv.setProgressShown(true);
    }
    //刷新数据,如果界面第一次加载失败
    public void refreshInitData(){

    }
}
