/*
 * Paged list of reward records for one target user, shown through RefreshListActivity with one
 * PlayRecordItem per entry. initData reads four string extras that become the request parameters
 * and starts the first load. loadData chooses between page 1 and the next page, and getData
 * subscribes to StringRequest.getPlayRecord and feeds each non-empty page to onDataSuccess. The
 * isLoading and hasMore flags and the adapter come from the base class and are shared with it.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.PlayRecordItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import kale.adapter.item.AdapterItem;

/**
 * <pre>
 *     desc   :打赏记录
 * </pre>
 */
public class PlayRecordActivity
        extends RefreshListActivity<UserResponse.GetAcceptRewardListResponseBean.AcceptrewardusersBean.AcceptrewarduserBean> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    private String mTargetUserId;
    private String mRanklist_id;
    private String mReward_type;
    private String mRanklist_type;
    /**
     * Last page number that returned data; it only moves on a non-empty response, so a failed next
     * page is asked for again with the same number.
     */
    private int    pageNum;
    /**
     * Total reported by the server; it starts at 0, so a load-more before the first success finds
     * any adapter count at or above it and stops.
     */
    public  int    totalitem;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<UserResponse.GetAcceptRewardListResponseBean.AcceptrewardusersBean.AcceptrewarduserBean> initItem(
            Integer type) {
        return new PlayRecordItem();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playrecord;
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.playrecord_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getExtras() must be non-null, so the launching Intent has to carry extras; a missing key
        // just leaves that parameter null.
        mTargetUserId = getIntent().getExtras().getString("TargetUserId");
        mRanklist_id = getIntent().getExtras().getString("ranklist_id");
        mReward_type = getIntent().getExtras().getString("reward_type");
        mRanklist_type = getIntent().getExtras().getString("ranklist_type");

        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        // Calls made while a request is in flight are dropped, which keeps pageNum from being
        // skipped by overlapping loads.
        if (!isLoading) {
            super.loadData(getMore);
            LogUtils.e("loadData", getMore);
            if (getMore) {
                // Example: with totalitem 25, 20 items shown and pageNum 2, page 3 is requested;
                // once 25 items are shown, paging stops here.
                if (adapter != null && adapter.getItemCount() >= totalitem) {
                    ToastUtils.toastShort("无更多数据");
                    hasMore = false;
                    // No request is sent on this path, so no callback will clear isLoading; it is
                    // cleared here.
                    isLoading = false;
                } else {
                    getData(pageNum + 1);
                }
            } else {
                setLoading(1);
                getData(1);
            }
        }
    }

    /**
     * 获取打赏记录列表
     *
     * @param pageNum page to load, starting at 1
     */
    public void getData(final int pageNum) {
        subscribe(StringRequest.getInstance()
                .getPlayRecord(mTargetUserId, mReward_type, mRanklist_type, mRanklist_id, pageNum),
                new HttpSubscriber<UserResponse>() {

                    @Override
                    public void onNext(UserResponse response) {
                        // Cleared before any checks, so every response, empty or not, allows the
                        // next load.
                        isLoading = false;
                        // Each level of the response is checked for null, and an empty list counts
                        // the same as a missing one.
                        if (response.get_accept_reward_list_response != null && response.get_accept_reward_list_response.acceptrewardusers != null && response.get_accept_reward_list_response.acceptrewardusers.acceptrewarduser != null && response.get_accept_reward_list_response.acceptrewardusers.acceptrewarduser.size() > 0) {
                            // The qualified name is needed because the parameter pageNum shadows
                            // the field.
                            PlayRecordActivity.this.pageNum = pageNum;
                            totalitem = response.get_accept_reward_list_response.totalitem;
                            setLoading(0);
                            onDataSuccess(response.get_accept_reward_list_response.acceptrewardusers.acceptrewarduser,
                                    10);
                        } else {
                            // An empty page changes the loading state only when nothing is listed
                            // yet; otherwise the rows already shown stay unchanged.
                            if (adapter == null || adapter.getItemCount() <= 0) {
                                setLoading(2);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        // Same rule for errors: an empty list switches the loading state, while a
                        // list with rows keeps them and shows a toast.
                        if (adapter == null || adapter.getItemCount() <= 0) {
                            setLoading(2);
                        }else{
                            ToastUtils.toastSingle("加载失败");
                        }

                    }
                });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // A refresh restarts from page 1, but loadData still drops it while another request is
        // running.
        loadData(false);
    }

}
