/*
 * Shows one day's step records as a paged list, either for the current user or for another user
 * named in the intent. initUI reads the day, the other-user flag and the user id, titles the
 * action bar and loads page 1. loadData picks page 1 or the next page using pageNum and totalNum,
 * and getData requests that page and feeds its results to onDataSuccess. The first page also sets
 * the total, and every non-empty page updates the header with the day's step count.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.WalkDayBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.WalkItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import kale.adapter.item.AdapterItem;

/**
 * @描述 走路 总界面
 **/
public class WalkActivity extends RefreshListActivity<WalkDayBean.GetStepListResponseBean.StepListBean
        .StepBean> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.activity_walk_tv)
    TextView activityWalkTv;
    @BindView(R.id.detail_info_item_name)
    TextView detailInfoItemName;
    @BindView(R.id.detail_info_item_m)
    TextView detailInfoItemM;
    @BindView(R.id.detail_info_item_iv)
    ImageView detailInfoItemIv;
    @BindView(R.id.detail_info_ll)
    AutoLinearLayout detailInfoLl;

    /**
     * Day key passed in as stepDetailDay; it is sent unchanged with each page request.
     */
    private String mDetailDay;
    /**
     * pageNum is the last page received, and totalNum is the item total read from page 1, which
     * bounds paging.
     */
    private int pageNum = 1, totalNum;
    private boolean firstTip = true;//提示只显示一次

    private boolean isotheruser = false;
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_walk;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The intent must carry extras, because getExtras() is dereferenced directly; a missing
        // stepDetailDay just yields null.
        mDetailDay = getIntent().getExtras().getString("stepDetailDay");
        isotheruser = getIntent().getBooleanExtra("isotheruser", false);
        userId = getIntent().getStringExtra("user_id");
        detailInfoLl.setVisibility(View.GONE);
        // The title switches to the other-user wording when isotheruser is set.
        actionBar.addLeftTextView(isotheruser ? R.string.other_walk_total : R.string.walk_total, R.drawable.back);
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
        super.loadData(getMore);
        if (getMore) {
            // Example: with totalNum 45 and 40 rows loaded, page pageNum + 1 is requested; at 45
            // rows paging stops.
            if (list.size() < totalNum) {
                // isLoading is set before the request and cleared again in onNext or onError.
                isLoading = true;
                firstTip = true;
                getData(pageNum + 1);
            } else {
                // When the end is reached repeatedly, the toast shows once, until a later load
                // attempt resets firstTip.
                if (firstTip) {
                    ToastUtils.toastShort("无更多数据");
                    firstTip = false;
                }
                isLoading = false;
            }
        } else {
            firstTip = true;
            setLoading(1);
            getData(1);
        }
    }

    public void getData(final int page) {
        subscribe(StringRequest.getInstance().getstepdailylist(isotheruser, userId, mDetailDay, "" + page), new HttpSubscriber<WalkDayBean>() {
            @Override
            public void onNext(WalkDayBean walkDayBean) {
                isLoading = false;
                setLoading(0);
                // A reply missing any nested level is dropped, leaving the list and page number
                // unchanged, though the loading state has already been cleared.
                if (walkDayBean != null && walkDayBean.get_step_list_response != null && walkDayBean
                        .get_step_list_response.step_list != null && walkDayBean.get_step_list_response
                        .step_list.step != null) {
                    pageNum = page;
                    // The total is read only from page 1. It is trimmed before parsing, and a null
                    // or non-numeric value throws.
                    if (pageNum == 1) {
                        String totalSteps = walkDayBean.get_step_list_response.total_item.trim();
                        totalNum = Integer.valueOf(totalSteps);
                    }
                    // An empty step list leaves both the list and the header text unchanged.
                    if (walkDayBean.get_step_list_response.step_list.step.size() > 0) {
                        setLoading(0);
                        onDataSuccess(walkDayBean.get_step_list_response.step_list.step);
                        //获取当天步数
                        activityWalkTv.setText(ResourcesUtils.getString(R.string.details_info_tv1, walkDayBean.get_step_list_response
                                .current_day_step));
                        Drawable drawable = ResourcesUtils.getDrawable(R.drawable.lj_shoes_white);
                        // setCompoundDrawables draws nothing without bounds, so the drawable is
                        // given its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        activityWalkTv.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                isLoading = false;
                // The error state is shown only while the activity is not finishing.
                if (!(WalkActivity.this == null || WalkActivity.this.isFinishing())) {
                    setLoading(2);
                }
            }
        });
    }

    @Override
    public void refreshInitData() {
        super.refreshInitData();
        // Reloads from page 1 after the parent's refresh handling.
        loadData(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected AdapterItem initItem(Integer type) {
        return new WalkItem(this);
    }
}
