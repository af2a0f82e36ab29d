/*
 * Shows a paged list of score detail entries for one day, type and category, with a header
 * summarising the total amount. initUI reads the query parameters from intent extras, builds the
 * title bar and summary text, then calls loadData(false). loadData passes through the base class
 * and then setUrl, which requests a page and, from the response, sets mPage, feeds rows to
 * onDataSuccess and sets the loading state. Pull-to-refresh goes through refreshInitData, which
 * reloads from the first page.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.BaseBean;
import com.tordero.grj.sosoliuda.model.bean.ScoreListBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.DetailsInfoItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import kale.adapter.item.AdapterItem;

public class PaymentDetailsInfoActivity extends RefreshListActivity<ScoreListBean.DayList.ScoreTypeList.ScoreList> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.activity_walk_tv)
    TextView activityWalkTv;
    @BindView(R.id.detail_info_ll)
    AutoLinearLayout detailInfoLl;

    /**
     * Query parameters read once from the intent in initUI and passed unchanged to every page
     * request.
     */
    private int Type;
    private String isstatistics;
    private int category;
    private int direction;
    private String title;
    private int sum;
    private String day;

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
        // Reset before the first load, so paging starts from page 1 whenever the UI is
        // initialised.
        mPage = 1;
        detailInfoLl.setVisibility(View.GONE);

        title = getIntent().getStringExtra("title");
        Type = getIntent().getIntExtra("type", 0);
        sum = getIntent().getIntExtra("sum", 0);
        day = getIntent().getStringExtra("day");
        isstatistics = getIntent().getStringExtra("isstatistics");
        category = getIntent().getIntExtra("category", 0);
        // direction defaults to 2 when the extra is missing, which leaves the sum positive below.
        direction = getIntent().getIntExtra("direction", 2);

        actionBar.addLeftTextView(R.string.walk_title, R.drawable.back);

        actionBar.setLeftViewText(title);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // direction 1 shows the amount as negative
        if (sum > 0 && direction == 1) {
            // For example, sum 500 becomes -500. A zero or already negative sum is left as it is.
            sum = sum * -1;
        }

        // category 0 gives the "today" prefix, 1 gives "this week", and any other value gives
        // "this month". The amount is then formatted into details_info_tv1.
        activityWalkTv.setText((category == 0 ? "当天" : (category == 1 ? "本周" : "本月")) + ResourcesUtils.getString(R.string.details_info_tv1, StringUtils.getAllMoneyStr(sum, true)));
        loadData(false);
    }

    /**
     * A refresh requests page 1, and a load-more requests mPage + 1. mPage only changes after a
     * non-empty success, so a failed load-more asks for the same page again. For example, with
     * mPage 2 a load-more requests page 3 and sets mPage to 3 on success.
     */
    public void setUrl(final boolean getMore) {
        if (!getMore)
            setLoading(1);
        subscribe(StringRequest.getInstance().GetScoreDetailsList(day, getMore ? mPage + 1 : 1, Type, category, direction, isstatistics),
                new HttpSubscriber<BaseBean<ScoreListBean.DayList.ScoreTypeList>>() {
                    @Override
                    public void onNext(BaseBean<ScoreListBean.DayList.ScoreTypeList> scoreListBeanBaseBean) {
                        if (scoreListBeanBaseBean != null) {
                            if (scoreListBeanBaseBean.status == 200) {
                                // An empty or missing list sets state 4, both on the first page
                                // and on load-more.
                                if (scoreListBeanBaseBean.data.scorelist == null || scoreListBeanBaseBean.data.scorelist.size() <= 0) {
                                    setLoading(4);
                                } else {
                                    if (getMore) {
                                        mPage ++;
                                    } else {
                                        mPage = 1;
                                    }
                                    onDataSuccess(scoreListBeanBaseBean.data.scorelist, 20);
                                    setLoading(0);
                                }
                            } else if (scoreListBeanBaseBean.status == 300) {
                                if (list.size() > 0) {
                                    ToastUtils.toastShort("没有更多数据了~");
                                } else {
                                    setLoading(4);
                                }
                            } else {
                                // Any other status, like a null response, sets state 2.
                                setLoading(2);
                            }
                        } else {
                            setLoading(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base error handling and also sets state 2.
                        setLoading(2);
                    }
                });
    }

    @Override
    protected AdapterItem initItem(Integer type) {
        return new DetailsInfoItem(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(boolean getMore) {
        // Drops a load-more while a request is running; a refresh (getMore false) always goes
        // through.
        if (getMore && isLoading) {
            return;
        }
        super.loadData(getMore);
        setUrl(getMore);
    }

    @Override
    public void refreshInitData() {
        // The base refresh runs first, then page 1 is fetched again.
        super.refreshInitData();
        loadData(false);
    }


}
