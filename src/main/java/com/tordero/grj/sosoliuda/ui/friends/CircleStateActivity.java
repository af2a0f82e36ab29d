/*
 * Shows a paged list of records for one group, whose id arrives in the launching intent's extras,
 * and returns the tapped record to the caller. initData sets up the action bar, reads the id and
 * loads page 1. loadData chooses between reloading page 1 and fetching the next page. seturl runs
 * the request and updates totalitem, mPage, the loading state and the list. Tapping an item puts
 * type 3, the item's index and the whole list into a result intent, then finishes the activity.
 */
package com.tordero.grj.sosoliuda.ui.friends;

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
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.CircleStateItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.io.Serializable;

import kale.adapter.item.AdapterItem;

public class CircleStateActivity extends RefreshListActivity<TrajectoryBean> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    private String mGroupstateid;//传进行程的id 区分不同的行程
    /**
     * Set only from a non-empty response. Before any response it is 0, so once the adapter exists,
     * every next-page request is refused.
     */
    public int totalitem;//最大数

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_state;
    }

    @Override
    protected AdapterItem<TrajectoryBean> initItem(Integer currentItemType) {
        return new CircleStateItem(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks judged too fast by isFastClick are ignored. The view's tag must hold an
                // integer in text form, or parseInt throws. list must be Serializable at runtime
                // for the cast.
                if (!ToastUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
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
    protected void initUI() {
        super.initUI();

    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.state_group, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getExtras() is dereferenced directly, so the launching intent must carry extras holding
        // groupstateid.
        mGroupstateid = getIntent().getExtras().getString("groupstateid");

        loadData(false);
    }

    @Override
    public void loadData(boolean isShowAnim) {
        // Returns while a request is still running, so loads never overlap.
        if (isLoading) {
            return;
        }
        super.loadData(isShowAnim);
        if (isShowAnim) {
            // Example: with totalitem 45 and 40 items shown, page mPage + 1 is requested; with 45
            // shown, paging stops with a toast.
            if (adapter != null && adapter.getItemCount() >= totalitem) {
                ToastUtils.toastShort("无更多数据");
                hasMore = false;
                // isLoading is cleared here because no request is made whose callbacks would clear
                // it.
                isLoading = false;
            } else {
                seturl(mPage + 1);
            }
        } else {
            setLoading(1);
            seturl(1);
        }
    }

    private void seturl(final int page) {
        unSubscribes();
        subscribe(StringRequest.getInstance().getGroups(mGroupstateid, page), new HttpSubscriber<StepResponse>() {
            @Override
            public void onNext(StepResponse o) {
                isLoading = false;
                // Only a non-empty record list advances mPage and totalitem. A null anywhere along
                // this chain counts as empty.
                if (o.get_group_steprecord_list != null && o.get_group_steprecord_list.step_record_models != null &&
                        o.get_group_steprecord_list.step_record_models.step_record_model != null && o.get_group_steprecord_list.step_record_models.step_record_model.size() > 0) {
                    totalitem = o.get_group_steprecord_list.totalitem;
                    mPage = page;
                    setLoading(0);
                    onDataSuccess(o.get_group_steprecord_list.step_record_models.step_record_model, 20);
                } else {
                    // An empty response while items are already shown leaves the list and its
                    // state untouched. Only an empty list switches to state 4.
                    if (adapter == null || adapter.getItemCount() <= 0) {
                        setLoading(4);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Cleared on failure as well, so a later refresh or page load is not blocked by
                // the guard in loadData.
                isLoading = false;
                setLoading(2);
            }
        });
    }


    @Override
    public void refreshInitData() {
        super.refreshInitData();
        setLoading(1);
        loadData(false);
    }
}
