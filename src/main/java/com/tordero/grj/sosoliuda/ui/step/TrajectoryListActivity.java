/*
 * Shows a paged list of trajectory records fetched from the server and hands the tapped record
 * back to the calling screen. initData sets up the action bar and calls loadData(false). loadData
 * either requests page 1 or the next page through seturl, guided by isLoading, mPage and
 * totalitem, which it shares with the parent list screen. A non-empty reply stores the total and
 * the page number and passes the records to onDataSuccess. An empty reply shows a toast or a
 * prompt leading to mode selection, and an error shows a retry prompt that calls refreshInitData.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.bean.TrajectoryBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.Item_Trajectory;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.io.Serializable;

import kale.adapter.item.AdapterItem;

/**
 * @描述 运动轨迹记录
 **/
public class TrajectoryListActivity extends RefreshListActivity<TrajectoryBean> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Total record count from the last non-empty reply. loadData compares the adapter's item count
     * against it to decide whether more pages exist.
     */
    public int totalitem;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trajectory;
    }

    @Override
    protected AdapterItem<TrajectoryBean> initItem(Integer type) {
        return new Item_Trajectory(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap finishes this screen with RESULT_OK and a bundle holding type 2, the row
                // index and the whole loaded list. The view's tag must hold an integer string, or
                // parseInt throws NumberFormatException.
                if (!ToastUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putInt("index", Integer.parseInt(v.getTag().toString()));
                    bundle.putSerializable("list", (Serializable) list);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.guiji_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        // Calls made while a request is in flight are ignored, so repeated scroll events don't
        // start overlapping requests.
        if (!isLoading) {
            super.loadData(getMore);
            if (getMore) {
                // Example: with totalitem 40 and 40 rows shown, paging stops with a toast. With 20
                // rows shown, page mPage + 1 is requested instead.
                if (adapter != null && adapter.getItemCount() >= totalitem) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    isLoading = false;
                } else {
                    seturl(mPage + 1);
                }
            } else {
                // A fresh load shows the loading state and always restarts from page 1.
                setLoading(1);
                seturl(1);
            }
        }

    }

    private void seturl(final int page) {
        unSubscribes();
        subscribe(StringRequest.getInstance().getLocationList(page), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse stepResponse) {
                isLoading = false;
                // Each level of the nested reply is null-checked, and only a non-empty record list
                // counts as success.
                if (stepResponse.get_trajectory_recordlist_response != null && stepResponse.get_trajectory_recordlist_response
                        .trajectory_record_models != null && stepResponse.get_trajectory_recordlist_response
                        .trajectory_record_models.trajectory_record_model != null && stepResponse
                        .get_trajectory_recordlist_response.trajectory_record_models.trajectory_record_model.size() > 0) {
                    totalitem = stepResponse.get_trajectory_recordlist_response.totalitem;
                    // mPage advances only once a page actually arrives, so a failed next-page
                    // request is retried later with the same number.
                    mPage = page;
                    setLoading(0);
                    onDataSuccess(stepResponse.get_trajectory_recordlist_response.trajectory_record_models
                            .trajectory_record_model, 20);
                } else {
                    // If rows are already shown, an empty reply only toasts the network error. If
                    // nothing is shown, the screen switches to a prompt whose button opens the
                    // mode selection screen and closes this one.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    } else {
                        loadingFv.setRepeatIcon(R.drawable.icon_payment_detail_null);
                        loadingFv.setRepeatInfo("您没有开启运动轨迹~");
                        loadingFv.setRepeatBt("开启运动轨迹");
                        setLoading(2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumperUtils.JumpTo(TrajectoryListActivity.this, TrajectorySelectAvtivity.class);
                                finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                isLoading = false;
                // Any error, even with rows already shown, switches to state 2 with a retry button
                // that reruns refreshInitData.
                loadingFv.setRepeatIcon(R.drawable.tj_icon_wifi);
                loadingFv.setRepeatInfo(R.string.network_load_error);
                loadingFv.setRepeatBt("重新加载");
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshInitData();
                    }
                });
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // After the parent's refresh handling, this shows the loading state and requests page 1
        // again.
        setLoading(1);
        loadData(false);
    }
}
