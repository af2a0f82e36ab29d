/*
 * Base fragment for a paged RecyclerView list inside a pull-to-refresh frame, with a
 * LoadingFrameView for progress, error, empty and custom states. initViews sets up the refresh
 * header. It maps a pull to loadData(false) and reaching the bottom to loadData(true) while
 * hasMore holds, and installs MyAdapter over list inside an RcvAdapterWrapper. loadData only
 * records the request in isLoading and isclearList. onDataSuccess then consumes a page: it empties
 * list on a refresh, appends the new items and notifies the wrapper. list, adapter and the flags
 * are public state shared by these callbacks.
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

public abstract class ContainRecvWithoutRefreshBaseFragment<T> extends SosoFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    public PtrFrameLayout mRefreshView;

    @BindView(R.id.loading_fv)
    public LoadingFrameView loadingFv;

    /**
     * This is the List object handed to MyAdapter in initViews; the methods below change it in
     * place and then notify the wrapper.
     */
    public List<T> list;
    public RcvAdapterWrapper adapter;
    public int mPage;
    public boolean hasMore = true;
    /**
     * True after an accepted loadData(false), false after loadData(true); it keeps its value until
     * the next accepted call, and onDataSuccess reads it to decide whether to empty list first.
     */
    public boolean isclearList = false;
    public boolean isLoading = false;  //解决数据重复加载问题

    abstract public RecyclerView.LayoutManager getLayoutManager();

    abstract protected AdapterItem<T> initItem(Integer realType);

    /**
     * list is created here so that it already exists when initViews passes it to MyAdapter.
     */
    public ContainRecvWithoutRefreshBaseFragment(){
        this.list = new ArrayList<T>();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_layout;
    }

    @Override
    protected void initViews() {
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final MaterialHeader header = new MaterialHeader(getActivity());
        header.setPadding(0, UiUtil.dip2px(getActivity(),30),0,0);
        mRefreshView.setResistance(1.7f);
        mRefreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        mRefreshView.setPinContent(true);
        mRefreshView.setKeepHeaderWhenRefresh(false);
        mRefreshView.setDurationToCloseHeader(1000);
        // The MaterialHeader is set as the header view and also registered as a UI handler, so it
        // receives the pull-position callbacks that drive its animation.
        mRefreshView.setHeaderView(header);
        mRefreshView.addPtrUIHandler(header);
        mRefreshView.disableWhenHorizontalMove(true);
        mRefreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull resets hasMore, so paging can resume after a short page ended it.
                hasMore = true;

                loadData(false);
            }
        });
        mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }
            @Override
            public void onBottom() {
                // Once a short page sets hasMore false, reaching the bottom requests nothing until
                // the next pull.
                if (hasMore) {
                    // 底部加载下一页
                    loadData(true);
                }
            }
        });

        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        MyAdapter myAdapter = new MyAdapter(list);
        // The wrapper also gets the layout manager; its header count shifts row positions in
        // onDataSuccess.
        adapter = new RcvAdapterWrapper(myAdapter, layoutManager);
        mRecyclerView.setAdapter(adapter);
    }
    public class MyAdapter extends CommonRcvAdapter<T>{

        protected MyAdapter(List<T> data) {
            super(data);
        }

        @Override
        public Integer getItemType(T t) {
            // Every item reports the same type, -1, so the list has a single kind of row and
            // createItem casts that value for initItem.
            return -1;
        }

        @NonNull
        @Override
        public AdapterItem<T> createItem(Object type) {
            return initItem((Integer) type);
        }
    }

    /**
     * While isLoading is true the call is ignored. Otherwise it marks a refresh when getMore is
     * false and sets isLoading, which only onDataSuccess clears here.
     */
    public void loadData(boolean getMore) {
        if(!isLoading){
            isclearList =!getMore;
            isLoading =true;
        }
    }

    public void onDataSuccess(List<T> newData) {
        isLoading=false;
        if (list == null) {
            list = new ArrayList<T>();
        }
        // On a refresh the old rows are removed and the whole set is redrawn before the new page
        // is appended; an empty page then leaves the list empty.
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if(mRefreshView !=null){
            mRefreshView.refreshComplete();
        }

        // Example: a page of 12 items keeps paging on, while 11 items, an empty list or null turn
        // it off.
        hasMore = newData != null && newData.size() >= 12; // 根据服务端分页大小设置
        if (newData != null && newData.size() >0) {
            // Example: with 24 items already in list and a header count of 1, 12 new items are
            // inserted at adapter position 25.
            int positionStart = list.size();
            list.addAll(newData);
            if(adapter!=null){
                adapter.notifyItemRangeInserted(positionStart + adapter.getHeaderCount(), newData.size());
            }else{
                MyAdapter myAdapter = new MyAdapter(list);
                adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }
        }

    }
    /**
     * 设置RecvView的padding
     */
    public void setRecvPadding(int left, int top, int right, int bottom) {
        // The arguments are in dp; each is converted to pixels for the current context.
        mRecyclerView.setPadding(UiUtil.dip2px(getContext(), left), UiUtil.dip2px(getContext(), top),
                UiUtil.dip2px(getContext(), right), UiUtil.dip2px(getContext(), bottom));
    }


    /**
     *
     * @param loadingType  0:display load data success
     *                     1:display progressbar
     *                     2:display error view
     *                     3:custom view
     *                     4: display no data content
     */
    public void setLoading(int loadingType) {
        // Values outside 0–4 match no case and leave loadingFv as it is.
        switch (loadingType) {
            case 0:

                loadingFv.delayShowContainer(true);
                break;
            case 2:

                // Clicking the error view calls refreshInitData, which is empty in this class.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshInitData();
                    }
                });
                break;

            case 4:

                loadingFv.setNoShown(true);
                break;
            case 3:
                loadingFv.setCustomShown(true);
                break;
            case 1:

                loadingFv.setProgressShown(true);
                break;
        }
    }

    /**
     *
     * @param loadingType  0:display load data success
     *                     1:display progressbar
     *                     2:display error view
     *                     3:custom view
     *                     4: display no data content
     */
    public void setLoading(int loadingType,View.OnClickListener clickListener) {
        // Same states as setLoading(int), except the error view runs the caller's listener.
        switch (loadingType) {
            case 0:

                loadingFv.delayShowContainer(true);
                break;
            case 2:

                loadingFv.setErrorShown(true, clickListener);
                break;

            case 4:

                loadingFv.setNoShown(true);
                break;
            case 3:
                loadingFv.setCustomShown(true);
                break;
            case 1:

                loadingFv.setProgressShown(true);
                break;
        }
    }


    /**
     * 刷新数据
     */
    public void refreshInitData() {
    }
}
