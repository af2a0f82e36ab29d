/*
 * Lists incoming friend invitations with pull-to-refresh and paging on top of RefreshListActivity.
 * initData requests the invite list for mPage and either passes the entries to onDataSuccess or
 * shows an empty panel. A null response or an error shows a retry view that runs initData again.
 * loadData works out the next page from list.size() and stops once totalNum items are held. A
 * delete_friend_success event reloads from page one.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendsShipResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.ApplyFriendsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class FriendsApplyActivity extends RefreshListActivity<FriendsShipResponse.InviteInfo> implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView friendsRv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @BindView(R.id.no_add_btn)
    TextView noAddBtn;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    /**
     * Starts at Integer.MAX_VALUE so that paging is allowed before any response has reported
     * total_item.
     */
    private int totalNum = Integer.MAX_VALUE;

    /**
     * Holds the Notification extra; getString may replace the empty default with null, which
     * finishView's literal-first equals tolerates.
     */
    private String type = "";

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_friends;
    }

    @Override
    protected AdapterItem initItem(Integer type) {
        return new ApplyFriendsItem(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        actionBar.addLeftTextView(R.string.friend_apply, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });
        actionBar.addRightImageView(R.drawable.hysq_icon_friend);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(FriendsApplyActivity.this, AddFriendActivity.class);
            }
        });

        noAddBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("Notification");
        }
        // mPage must be set by loadData before this call; a retry from the error view reuses
        // whatever page was last set.
        subscribe(ObjectRequest.getInstance().getInvataList(mPage),
                new HttpSubscriber<FriendsShipResponse>() {
                    @Override
                    public void onNext(FriendsShipResponse friendsShipResponse) {
                        loadingFv.delayShowContainer(true);
                        if (friendsShipResponse != null) {
                            FriendsShipResponse.InvateListInfo invateListInfo = friendsShipResponse.get_invite_friends_list_response;
                            // A zero total_item or a missing history list shows the empty panel
                            // and hides the list, whichever page was requested.
                            if (invateListInfo != null && invateListInfo.invite_friend_histories != null && invateListInfo.total_item > 0) {
                                // totalNum is updated from every successful page so that loadData
                                // can compare it with list.size().
                                totalNum = invateListInfo.total_item;
                                refreshView.setVisibility(View.VISIBLE);
                                noDataLl.setVisibility(View.GONE);
                                onDataSuccess(invateListInfo.invite_friend_histories.invite_friend_history);
                            } else {
                                refreshView.setVisibility(View.GONE);
                                noDataLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A null body is handled like a failure: clicking the error view shows
                            // progress and calls initData again with the same mPage.
                            loadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingFv.setProgressShown(true);
                                    initData();
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingFv.setProgressShown(true);
                                initData();
                            }
                        });

                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.no_add_btn:
                JumperUtils.JumpTo(this, AddFriendActivity.class);
                break;

        }
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // A refresh always loads; load-more runs only while fewer items are held than totalNum.
        if (!getMore || totalNum > list.size()) {
            if (getMore) {
                // Next page is ceil(size / 10) + 1. For example, 20 items give 2, then 3; 25 items
                // give 2, rounded up to 3, then 4.
                mPage = list.size() / 10;
                if (list.size() % 10 != 0) {
                    mPage++;
                }
                mPage++;
            } else {
                mPage = 1;
            }
            // Page one restarts the list: the items and the adapter are dropped and the loading
            // state is set before the fetch.
            if (mPage == 1) {
                list.clear();
                adapter = null;
                setLoading(1);
            }
            initData();
        }
    }

    private void finishView() {
        // Only when the screen was opened with the Notification extra, and SignoutUtils reports
        // size 1 or less, does it open LoginActivity before finishing.
        if ("Notification".equals(type)) {
            if (SignoutUtils.getInstance().size() <= 1){
                JumperUtils.JumpTo(this, LoginActivity.class);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishView();
    }

    /**
     * Runs for events posted with tag delete_friend_success and reloads from page one; the Bundle
     * is not read.
     */
    @Subscriber(tag = "delete_friend_success")
    private void refreshWhenDeleteFriend(Bundle data) {
        loadData(false);
    }
}
