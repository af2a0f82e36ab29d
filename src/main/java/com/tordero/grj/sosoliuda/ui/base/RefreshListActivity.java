/*
 * Base activity for a paged list: a RecyclerView inside a pull-to-refresh frame, plus a
 * LoadingFrameView for progress, error, empty and custom states. initUI sets the layout,
 * configures the refresh header, maps a pull to loadData(false) and reaching the bottom to
 * loadData(true), and installs MyAdapter over list inside an RcvAdapterWrapper. loadData records
 * each request through isLoading and isclearList. onDataSuccess appends a page, after clearing
 * list on a refresh. setDataTo replaces all rows and removeData drops one row. Notifications to
 * the wrapper offset list indexes by its header count.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.OnRcvScrollListener;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.RcvAdapterWrapper;
import kale.adapter.item.AdapterItem;

public abstract class RefreshListActivity<T> extends  BaseActivity{

    @BindView(R.id.loading_fv)
    public LoadingFrameView loadingFv;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    public PtrFrameLayout mRefreshView;

    /**
     * This is the object given to MyAdapter; onDataSuccess, setDataTo and removeData change it in
     * place.
     */
    public List<T> list;
    public RcvAdapterWrapper adapter;
    public int mPage;
    public boolean hasMore = true;
    /**
     * True after an accepted loadData(false), false after loadData(true); onDataSuccess reads it
     * to decide whether to empty list before appending.
     */
    public boolean isclearList = false;
    public boolean isLoading = false;  //解决数据重复加载问题

    /**
     * Used both by the RecyclerView and by the adapter wrapper built in initUI.
     */
    abstract public RecyclerView.LayoutManager getLayoutManager();

    abstract protected AdapterItem<T> initItem(Integer realType);

    /**
     * A subclass may return another layout, but initUI then uses loading_fv, recyclerView and
     * refresh_view from it.
     */
    public int getLayoutId(){
        return R.layout.activity_common_list_layout;
    }

    /**
     * Creating list here means it exists before initUI hands it to MyAdapter.
     */
    public RefreshListActivity(){
        this.list = new ArrayList<T>();
    }

    @Override
    protected void initUI() {
        // An id of zero or less finishes the activity instead of setting content.
        if(getLayoutId()>0){
            setContentView(getLayoutId());
        }else {
            finish();
        }
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        final MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, UiUtil.dip2px(this,30),0,0);
        mRefreshView.setResistance(1.7f);
        mRefreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        mRefreshView.setPinContent(true);
        mRefreshView.setKeepHeaderWhenRefresh(false);
        mRefreshView.setDurationToCloseHeader(1000);
        // The header is both the header view and a UI handler, so pull progress reaches its
        // animation.
        mRefreshView.setHeaderView(header);
        mRefreshView.addPtrUIHandler(header);
        mRefreshView.disableWhenHorizontalMove(true);
        mRefreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull turns paging back on after a short page turned it off.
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
                // Paging stays off once hasMore is false, until a pull or setDataTo sets it again.
                if (hasMore) {
                    // 底部加载下一页
                    loadData(true);
                }
            }
        });

        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        MyAdapter myAdapter = new MyAdapter(list);
        // The wrapper's header count shifts every list index when rows are inserted or removed.
        adapter = new RcvAdapterWrapper(myAdapter, layoutManager);
        mRecyclerView.setAdapter(adapter);
    }
    public class MyAdapter extends CommonRcvAdapter<T>{

        protected MyAdapter(List<T> data) {
            super(data);
        }

        @Override
        public Integer getItemType(T t) {
            // Every item has type -1, so the same type value is cast for initItem each time.
            return -1;
        }

        @NonNull
        @Override
        public AdapterItem<T> createItem(Object type) {
            return initItem((Integer) type);
        }
    }
    /**
     * 加载数据
     * @param getMore    true 为加载更多   false为下啦刷新
     */
    public void loadData(boolean getMore) {
        // The flag is logged on every call, including calls that are then ignored.
        LogUtils.e("isLoading",isLoading);
        // A call while a load is pending changes nothing. onDataSuccess, setDataTo and
        // refreshInitData clear isLoading.
        if(!isLoading){
            isclearList =!getMore;
            isLoading =true;
        }
    }
    /**
     * 数据获取成功 setData
     * @param newData   参数
     */
    public void onDataSuccess(List<T> newData) {
        isLoading=false;
        if (list == null) {
            list = new ArrayList<T>();
        }
        // After a refresh request the old rows are cleared and redrawn before the page is added,
        // so an empty page leaves an empty list.
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if(mRefreshView !=null){
            mRefreshView.refreshComplete();
        }
        // Example: a page of 5 items keeps paging on, while 4 items, an empty list or null turn it
        // off.
        hasMore = newData != null && newData.size() >= 5; // 根据服务端分页大小设置
        if (newData != null && newData.size() >0) {
            int positionStart = list.size();
            list.addAll(newData);
            if(adapter!=null){
                // Example: with 10 rows, a header count of 1 and 5 new items, the insert starts at
                // adapter position 11 and spans 5 rows.
                adapter.notifyItemRangeInserted(positionStart + adapter.getHeaderCount(), newData.size());
            }else{
                // With no adapter yet, a new wrapper is built and set, so the whole list is drawn
                // afresh.
                MyAdapter myAdapter = new MyAdapter(list);
                adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }
        }

    }
    /**
     * 数据获取成功 setData
     * @param newData   参数
     */
    public void onDataSuccess(List<T> newData,int pageNumer) {
        isLoading=false;
        if (list == null) {
            list = new ArrayList<T>();
        }
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if(mRefreshView !=null){
            mRefreshView.refreshComplete();
        }
        // Works like onDataSuccess(List) but uses the caller's threshold: with pageNumer 20, a
        // page of 20 keeps paging on and 19 ends it.
        hasMore = newData != null && newData.size() >= pageNumer; // 根据服务端分页大小设置
        if (newData != null && newData.size() >0) {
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
     * 设置数据源 hasmore始终为true
     */
    public void setDataTo(List<T> newData) {
        // Null or empty input leaves the list, the adapter and the refresh header unchanged.
        isLoading=false;
        if (newData != null && newData.size() >0) {
            if (list == null) {
                list = new ArrayList<T>();
            }
            list.clear();
            list.addAll(newData);
            hasMore = true;
            if(mRefreshView !=null){
                mRefreshView.refreshComplete();
            }
            // A new adapter and wrapper replace the old ones instead of sending a notification, so
            // the RecyclerView redraws every row.
            MyAdapter myAdapter = new MyAdapter(list);
            adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
            mRecyclerView.setAdapter(adapter);
        }
    }
    public void removeData(int position) {
        // Checks only the upper bound, so a negative position throws from List.remove. The
        // position is a list index; the wrapper's header count is added when notifying.
        if (list != null && list.size()>position) {
            list.remove(position);
            adapter.notifyItemRemoved(position + adapter.getHeaderCount());
        }
    }
    public int getDataSize() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
    @Override
    public int fragmentRoot() {
        return 0;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * 设置LoadingFrameView的状态
     *
     * @param loadingType 0:display load data success
     *                     1:display progressbar
     *                     2:display error view
     *                     3:custom view
     *                     4: display no data content
     */
    public void setLoading(int loadingType) {
        // Nothing happens while loadingFv is null, and values outside 0–4 match no case.
        if (loadingFv != null) {
            switch (loadingType) {
                case 0:

                    loadingFv.delayShowContainer(true);
                    break;
                case 2:

                    // Clicking the error view calls refreshInitData, which clears isLoading.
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
    }
    /**
     * Same states as setLoading(int), except the error view runs the caller's listener.
     */
    public void setLoading(int loadingType,View.OnClickListener clickListener) {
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
        // Clearing the flag lets the next loadData call record a new request.
        isLoading=false;
    }
}
