/*
 * Shows a paged list of topic posts with pull-to-refresh, and lets the user open a dialog that
 * leads to one of two publish screens. Each load runs two requests in sequence: getData fetches
 * the notice-board text, and only its success starts getDynamicList for the current page. That
 * list response sets totalPage and copies the notice into the first item. loadData owns pageNum,
 * totalPage and the isLoading guard shared with the base class. Tagged event handlers reload from
 * page 1 after a praise, delete or publish elsewhere.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class DynamicActivity extends RefreshListActivity<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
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
    /**
     * Publish-choice dialog, created in initData before the action bar listener can use it.
     */
    UserDialog mUserDialog;
    /**
     * Notice text from the last getData response, or the fallback string; read when the list
     * response arrives.
     */
    private String notice_board_info;
    /**
     * Page sent to the list request; starts at 1 and is reset to 1 on each fresh load.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<DynamicResponseBean.GetTopicalsBean.TopicalListBean.TopicalBean> initItem(Integer type) {
        return new DynamicItem(this, 0);
    }

    @Override
    protected void initData() {
        mUserDialog = new UserDialog(this);
        actionBar.addLeftTextView(R.string.dynamic, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.dynamic_publish);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                mUserDialog.showDynamicPublishDialog(new View.OnClickListener() {
                    @Override
                    public void onClick( View v) {
                        Bundle bundle = new Bundle();
                        // Only the two publish options start a screen and close the dialog. Each
                        // passes a dynamic_style extra, and they open different activities. Any
                        // other clicked id does nothing.
                        switch (v.getId()) {
                            case R.id.tv_dynamic_hong_bao:
                                bundle.putString("dynamic_style", "hongbao");
                                JumperUtils.JumpTo(DynamicActivity.this, DynamicPublishActivity.class, bundle);
                                mUserDialog.dismiss();
                                break;
                            case R.id.tv_dynamic_normal:
                                bundle.putString("dynamic_style", "normal");
                                JumperUtils.JumpTo(DynamicActivity.this, DynamicPublishActivity2.class, bundle);
                                mUserDialog.dismiss();
                                break;
                        }
                    }
                });
            }
        });
        loadData(false);
    }

    /**
     * Page count from the last list response, defaulting to 1 so a load-more before any response
     * only reports that there is no more data.
     */
    private int totalPage = 1;

    @Override
    public void loadData(boolean getMore) {
        if (isLoading) return;
        super.loadData(getMore);
        if (getMore) {
            if (pageNum < totalPage) {
                pageNum++;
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
        // Cancels any requests still running before starting a new chain, so an older page cannot
        // overwrite a newer load.
        unSubscribes();
        subscribe(StringRequest.getInstance().getNoticeDetail(), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean result) {
                // Any missing level, or an empty message, falls back to the fixed text. Either way
                // the list request still runs.
                if (result != null && result.get_notice_board_info != null && result.get_notice_board_info.notice_board_info != null && !TextUtils.isEmpty(result.get_notice_board_info.notice_board_info.message)) {
                    notice_board_info = result.get_notice_board_info.notice_board_info.message;
                } else {
                    notice_board_info = "暂无公告";
                }
                getDynamicList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                // Undoes the increment from load-more, so the next load-more asks for the same
                // page again. Page 1 stays at 1.
                if (pageNum > 1) pageNum--;
                setLoading(2);
            }
        });
    }

    private void getDynamicList() {
        // Sends pageNum as a string with fixed "false" and empty arguments.
        subscribe(StringRequest.getInstance().getDynamicWall("" + pageNum, "false", ""), new HttpSubscriber<DynamicResponseBean>() {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                isLoading = false;
                // An empty or missing list sets state 4 instead of passing data on, and leaves
                // totalPage as it was.
                if (dynamicResponseBean != null && dynamicResponseBean.get_topicals != null
                        && dynamicResponseBean.get_topicals.topical_list != null && dynamicResponseBean.get_topicals.topical_list.topical != null
                        && dynamicResponseBean.get_topicals.topical_list.topical.size() >= 1) {
                    setLoading(0);
                    // totalPage is the item total divided by 20, rounded up. For example, "45"
                    // gives 45 / 20 = 2 with remainder 5, so 3 pages. "40" gives 2, and "0" gives
                    // 1. A negative total matches no branch, so totalPage keeps its value.
                    String pageNumString = dynamicResponseBean.get_topicals.total_item.trim();
                    int pageNumTotal = Integer.valueOf(pageNumString);
                    int pageNumShow = 20;
                    int pageCount = pageNumTotal / pageNumShow;
                    if (pageNumTotal > 0 && pageNumTotal % pageNumShow == 0) {//这是页数为整除的时候
                        totalPage = pageCount;
                    } else if (pageNumTotal == 0) {//这是当等于0的时候，默认且必须为1页
                        totalPage = 1;
                    } else if (pageNumTotal > 0 && pageNumTotal % pageNumShow != 0) {//不能整除时页数为商加一
                        totalPage = pageCount + 1;
                    }
                    //论坛公告
                    dynamicResponseBean.get_topicals.topical_list.topical.get(0).notice_result = notice_board_info;
                    onDataSuccess(dynamicResponseBean.get_topicals.topical_list.topical);
                } else {
                    setLoading(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                if (pageNum > 1) pageNum--;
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

    /**
     * Each tagged handler ignores its message and reloads from page 1.
     */
    @Subscriber(tag = "praise_success_dynamic_detail")
    private void updateWhenPraise(String message) {
        loadData(false);
    }

    @Subscriber(tag = "delete_my_topical_success")
    private void updateWhenDelete(String message) {
        loadData(false);
    }

    @Subscriber(tag = "publish_dynamic_topical_success")
    private void updateWhenPublish(String message) {
        loadData(false);
    }


}
