/*
 * Shows a two-column grid of items fetched page by page and opens a search screen or a goods
 * detail screen from it. initData sets up the action bar and calls loadData(false). loadData
 * either restarts at page 1 or, while the list holds fewer items than the server's reported total,
 * asks for the next page. getData subscribes to the request, and its callback feeds items to
 * onDataSuccess and stores the total. pageNum, sizeNum and isLoading are shared between loadData
 * and these callbacks.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ToyListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ToyItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.mall.MallSearchActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import kale.adapter.item.AdapterItem;

//玩具漂移列表
public class ToyListActivity extends RefreshListActivity<ToyListBean.ItemEntity> {
    @BindView(R.id.action_bar)
    ActionBar mActionBar;
    /**
     * This is the total item count from the last successful response. Until then it is zero, so
     * list.size() < 0 is false and a load-more only shows the no-more toast.
     */
    private int sizeNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_toy_list;
    }

    /**
     * This is the page last requested. A fresh load resets it to 1 and each load-more adds one.
     */
    private int pageNum = 1;

    @Override
    protected void initData() {
        mActionBar.addLeftTextView(R.string.fabu, R.drawable.back);
        mActionBar.setLeftViewText("玩具漂移");
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionBar.addRightImageView(R.drawable.icon_search0);
        mActionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(ToyListActivity.this, MallSearchActivity.class);
            }
        });
        loadData(false);
    }


    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // For example, with sizeNum 25 and 20 items listed, a load-more requests page 2. With 25
        // of 25 items it toasts instead.
        if (!getMore) {
            pageNum = 1;
            setLoading(1);
            getData(pageNum);
        } else if (list.size() < sizeNum) {
            // This marks a request in progress. The success and error callbacks clear it again.
            isLoading = true;
            pageNum = pageNum + 1;
            getData(pageNum);
        } else {
            ToastUtils.toastSingle("无更多数据");
            isLoading = false;
        }

    }

    private void getData(int space) {
        subscribe(StringRequest.getInstance().getLeasegoods(space), new HttpSubscriber<ToyListBean>() {
            @Override
            public void onNext(ToyListBean bean) {
                // A missing level or an empty item list counts as no data and shows loading state
                // 4 instead of content.
                if (bean == null || bean.getGet_items_response() == null || bean.getGet_items_response().getItems() == null || bean.getGet_items_response().getItems().getItem().size() <= 0) {
                    setLoading(4);
                } else {
                    isLoading = false;
                    setLoading(0);
                    onDataSuccess(bean.getGet_items_response().getItems().getItem());
                    // The total is stored after the items are added, so the next loadData(true)
                    // compares the grown list against it.
                    sizeNum = bean.getGet_items_response().getTotal_item();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // On failure the loading view changes to a retry state. Its button reloads from
                // page 1 through refreshInitData.
                loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);//网络
                loadingFv.setRepeatInfo(R.string.network_load_error);//网络
                loadingFv.setRepeatBt("重新加载");
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshInitData();
                    }
                });
            }
        });
    }

    public void toDetil(String good_id) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", good_id);
        JumperUtils.JumpTo(this, GoodDetailActivity1.class, bundle);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getGridLayoutManager(this, 2);
    }

    @Override
    protected AdapterItem<ToyListBean.ItemEntity> initItem(Integer id) {
        // Every row uses the same item type, whatever the id.
        return new ToyItem(this);
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // This restarts from page 1 with the loading state shown.
        setLoading(1);
        loadData(false);
    }

    public static void actionStart(Context context) {
        JumperUtils.JumpTo(context, ToyListActivity.class);
    }
}
