/*
 * Base for a popup activity anchored to the bottom of the screen that shows a list of T with
 * pull-to-refresh and paging. onCreate sets up the window, inflates the layout, binds the views
 * and registers with EventBus. It then calls initUI to wire the refresh header, the bottom-of-list
 * listener and the adapter, and finally the subclass's initData. Pulling down or reaching the
 * bottom calls loadData, which marks a load in progress and whether the next result should replace
 * the list. Results come back through onDataSuccess or setDataTo, which append to or replace the
 * shared list and notify the adapter, with isLoading, isclearList and hasMore carrying state
 * between these steps.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

import org.simple.eventbus.EventBus;

public abstract class RefreshListWithPopUpActivity<T> extends Activity {
    @BindView(R.id.loading_fv)
    public LoadingFrameView loadingFv;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    public PtrFrameLayout mRefreshView;

    public RcvAdapterWrapper adapter;

    public int mPage;

    public boolean hasMore = true;// 是否还有更多的记录可以加载

    public boolean isclearList = false;// 是否清空list列表，下拉刷新时为true
    public boolean isLoading = false;

    private Unbinder unbinder;

    /**
     * Builds the view item for a row; MyAdapter gives every row the type -1, so one item kind
     * serves the whole list.
     */
    protected abstract AdapterItem<T> initItem(Integer viewType);

    protected abstract void initData();

    /**
     * MyAdapter wraps this same list instance, so changes made here show up after the matching
     * adapter notification.
     */
    public List<T> list = new ArrayList<>();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Subclasses may override this; a value of 0 or less makes onCreate finish the activity at
     * once.
     */
    public int getLayoutId() {
        return R.layout.activity_common_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Together with the next line, this anchors the window to the bottom of the screen and
        // lets a touch outside it close the activity.
        window.setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        } else {
            finish();
            return;
        }
        // The popup spans the full width, is as
        // tall as its content and sits at the bottom by the gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 设置宽高
        // initUI reads the bound fields, so binding must come first.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initUI();
        initData();
    }

    protected void initUI() {
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, UiUtil.dip2px(this, 30), 0, 0);

        // Header movement is the pull distance divided by 1.7, and a pull past 1.2 times the
        // header height starts a refresh.
        mRefreshView.setResistance(1.7f);
        mRefreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        //刷新中保持title不动，只有刷新下面的content
        mRefreshView.setPinContent(true);
        // The header does not stay visible during the refresh and takes 1000 ms to close.
        mRefreshView.setKeepHeaderWhenRefresh(false);
        mRefreshView.setDurationToCloseHeader(1000);
        mRefreshView.setHeaderView(header);
        mRefreshView.addPtrUIHandler(header);

        // 横向移动时不触发下拉刷新
        mRefreshView.disableWhenHorizontalMove(true);

        mRefreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts again from the first page, so paging is turned back on and
                // loadData(false) marks the list to be cleared.
                hasMore = true;
                loadData(false);
            }
        });

        mRecyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onBottom() {
                // Paging at the bottom stops once a short page has set hasMore to false.
                if (hasMore) {
                    loadData(true);
                }
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }
        });

        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        final MyAdapter myAdapter = new MyAdapter(list);
        // The wrapper adds header support around MyAdapter, so its positions are offset by
        // getHeaderCount; the insert and remove notifications below account for this offset.
        adapter = new RcvAdapterWrapper(myAdapter, layoutManager);
        mRecyclerView.setAdapter(adapter);
    }


    public class MyAdapter extends CommonRcvAdapter<T> {

        protected MyAdapter(List<T> data) {
            super(data);
        }

        @Override
        public Integer getItemType(T t) {
            return -1;
        }

        @NonNull
        @Override
        public AdapterItem<T> createItem(Object type) {
            return initItem((Integer) type);
        }
    }

    // 刷新也调这里
    public void loadData(final boolean getMore) {

        LogUtils.e("isLoading",isLoading);
        // While a load is pending, repeated calls are ignored and the clear flag keeps the first
        // caller's value. onDataSuccess, setDataTo or refreshInitData resets isLoading.
        if (!isLoading) {
            isclearList = !getMore;//getMore为true说明不是刷新的，不需要清空list列表

            isLoading = true;
        }
    }

    /**
     * Handles one page of results: clears the list first if the load was a refresh, stops the
     * refresh header, then appends. A page of fewer than 5 items ends paging; for example, 3 items
     * set hasMore to false, while 5 or more keep it true. With 2 headers, 10 existing items and 5
     * new ones, the insert is reported at position 12 for 5 items.
     */
    public void onDataSuccess(List<T> datas) {
        isLoading = false;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (mRefreshView != null) {
            mRefreshView.refreshComplete();// 刷新完成
        }
        if (datas == null || datas.size() < 5) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        if (datas != null && datas.size() > 0) {
            int size = list.size();
            list.addAll(datas);
            if (adapter != null) {
                adapter.notifyItemRangeInserted(adapter.getHeaderCount() + size, datas.size());

            } else {
                // When no adapter exists yet, one is built around the list instead of sending a
                // notification.
                MyAdapter myAdapter = new MyAdapter(list);
                adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }

        }
    }

    /**
     * Same as onDataSuccess(List) except that pageNumer is the full page size. With pageNumer 20,
     * a page of 19 items ends paging; with 0, any non-null page keeps paging on.
     */
    public void onDataSuccess(List<T> datas,int pageNumer) {
        isLoading = false;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isclearList) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (mRefreshView != null) {
            mRefreshView.refreshComplete();// 刷新完成
        }
        if (datas == null || datas.size() < pageNumer) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        if (datas != null && datas.size() > 0) {
            int size = list.size();
            list.addAll(datas);
            if (adapter != null) {
                adapter.notifyItemRangeInserted(adapter.getHeaderCount() + size, datas.size());

            } else {
                MyAdapter myAdapter = new MyAdapter(list);
                adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
                mRecyclerView.setAdapter(adapter);
            }

        }
    }

    /**
     * Replaces the whole list and rebuilds the adapter. Null or empty input only clears isLoading,
     * leaving hasMore and the refresh header as they are.
     */
    public void setDataTo(List<T> datas) {
        isLoading = false;
        if (datas != null && datas.size() > 0) {

            if (list == null) {
                list = new ArrayList<>();
            }

            list.clear();
            list.addAll(datas);

            hasMore = true;

            if (mRefreshView != null) {
                mRefreshView.refreshComplete();// 刷新完成
            }

            // The whole list was replaced, so a fresh adapter is set instead of a range
            // notification.
            MyAdapter myAdapter = new MyAdapter(list);
            adapter = new RcvAdapterWrapper(myAdapter, mRecyclerView.getLayoutManager());
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Reports the removal at the wrapper position shifted by the header count; positions at or
     * past the list size are ignored.
     */
    public void removeData(int postion) {
        if (list != null && list.size() > postion) {
            list.remove(postion);
            adapter.notifyItemRemoved(adapter.getHeaderCount() + postion);
        }

    }

    public int getDataSize() {
        return list == null ? 0 : list.size();
    }

    /**
     * 0 shows the content, 1 the progress view, 2 the error page whose click calls
     * refreshInitData, 3 the custom view and 4 the no-data page; any other value changes nothing.
     */
    public void setLoading(int loadingType) {
        if (loadingType == 0) {//显示内容
            loadingFv.delayShowContainer(true);
        } else if (loadingType == 2) {//显示错误页面
            loadingFv.setErrorShown(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshInitData();
                }
            });
        } else if (loadingType == 4) {//显示没有数据页面
            loadingFv.setNoShown(true);
        } else if (loadingType == 3) {
            loadingFv.setCustomShown(true);
        } else if (loadingType == 1) {
            loadingFv.setProgressShown(true);
        }
    }

    //此方法供重新设置点击事件
    public void setLoading(int loadingType, View.OnClickListener clickListener) {
        if (loadingType == 0) {//显示内容
            loadingFv.delayShowContainer(true);
        } else if (loadingType == 2) {//显示错误页面
            loadingFv.setErrorShown(true, clickListener);
        } else if (loadingType == 4) {//显示没有数据页面
            loadingFv.setNoShown(true);
        } else if (loadingType == 3) {
            loadingFv.setCustomShown(true);
        } else if (loadingType == 1) {
            loadingFv.setProgressShown(true);
        }
    }

    // 刷新初始化数据
    public void refreshInitData() {
        // This only clears isLoading, so the next loadData call is no longer ignored.
        isLoading = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null if onCreate finished early, before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);

    }
}
