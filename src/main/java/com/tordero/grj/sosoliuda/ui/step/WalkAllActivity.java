/*
 * Shows daily step records in an expandable list with pull-to-refresh and paged loading. Pulling
 * the header calls setUrl(false). setUrl resets or advances page and marks a request as pending.
 * setView clears that flag, derives hasMore from the row count and attaches or refreshes the
 * adapter. onScroll calls setUrl(true) near the list end. The adapter reads groups from stepList
 * and children from each item's hour_list, and the group click handler keeps at most one group
 * open.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.WalkBean;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.UiUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

public class WalkAllActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.payment_detail_lv)
    ExpandableListView paymentDetailLv;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    /**
     * -1 means no group is open; otherwise it holds the single expanded group's position.
     */
    private int index = -1;//控制列表的展开
    private MyExpandableListAdapter adapter;
    private TextView rightTextView;

    /**
     * hasMore and isLoading together gate onScroll so only one load-more request starts at a time.
     */
    public boolean hasMore = false;//是否有更多
    public boolean isLoading = false;//是否正在请求数据

    private List<WalkBean.GetStepDailyResponseBean.StepListBean.StepBean> stepList;
    /**
     * Starts at 1; setView and onScroll treat each page as 20 rows.
     */
    private int page = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_payment_detail);
        actionBar.addLeftTextView(R.string.payment_details, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void setHead() {
        MaterialHeader header = new MaterialHeader(this);
        header.setPadding(0, UiUtil.dip2px(this, 30.0f), 0, 0);
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setPinContent(true);
        refreshView.setKeepHeaderWhenRefresh(false);
        refreshView.setDurationToCloseHeader(1000);

        refreshView.setHeaderView(header);
        // The header is also registered as a UI handler so it receives pull-position updates.
        refreshView.addPtrUIHandler(header);
        refreshView.disableWhenHorizontalMove(true);
        refreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads from page 1.
                setUrl(false);
            }
        });
    }

    public void setExpanList() {
        paymentDetailLv.setGroupIndicator(null);
        paymentDetailLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Example: with group 2 open, tapping 5 collapses 2 and expands 5; tapping 5 again
                // sets index to -1 and collapses it.
                if (index != groupPosition) {
                    if (index != -1) {
                        paymentDetailLv.collapseGroup(index);
                    }

                    index = groupPosition;
                } else {
                    index = -1;
                }

                if (index != -1) {
                    paymentDetailLv.expandGroup(index, true);
                } else {
                    paymentDetailLv.collapseGroup(groupPosition);
                }
                // Returning true consumes the click, so the list's own toggle does not also run.
                return true;
            }
        });
    }

    public void setUrl(boolean loadMore) {
        // Only a full reload shows the loading overlay; load-more keeps the current list visible.
        if (!loadMore) {
            loadingFv.setProgressShown(true);
        }

        // hasMore is cleared while the request is pending, so onScroll cannot start another.
        hasMore = false;
        isLoading = true;
        page = loadMore ? page + 1 : 1;
        // 结果未被使用
        DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public void setView() {
        isLoading = false;
        // Example: page 2 with 40 rows gives true (40 >= 40); 35 rows gives false, since the last
        // page came back short.
        hasMore = stepList != null && stepList.size() >= page * 20;
        // The adapter is created once and later only notified, because it reads stepList directly.
        if (adapter == null) {
            adapter = new MyExpandableListAdapter();
            paymentDetailLv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With 40 rows, a visibleitem above 38 loads the next page; lists under 20 rows never page.
     */
    public void onScroll(int visibleitem) {
        if (!isLoading && stepList != null)
            if (stepList.size() >= 20 && hasMore && visibleitem > stepList.size() - 2) {
                setUrl(true);
            }
    }


    /**
     * Holds no data of its own; every method reads the activity's current stepList.
     */
    class MyExpandableListAdapter extends BaseExpandableListAdapter {

        public int getGroupCount() {
            // 组元素的个数
            return stepList == null ? 0 : stepList.size();
        }

        /**
         * hour_list is untyped, so a group whose hour_list is not a List reports zero children.
         */
        public int getChildrenCount(int groupPosition) {
            // 组里面另一个组的元素的个数
            return stepList == null || !(stepList.get(groupPosition).hour_list instanceof List) ? 0 : ((List) stepList.get(groupPosition).hour_list).size();
        }

        public Object getGroup(int groupPosition) {
            return stepList == null ? null : stepList.get(groupPosition);
        }

        /**
         * The cast holds for positions counted by getChildrenCount, which returns zero unless
         * hour_list is a List.
         */
        public Object getChild(int groupPosition, int childPosition) {
            // 得到子项的数据
            return ((List) stepList.get(groupPosition).hour_list).get(childPosition);

        }

        public long getGroupId(int groupPosition) {
            // 得到当前组的ID
            return groupPosition;
        }

        public long getChildId(int groupPosition, int childPosition) {
            // 得到当前子项的ID
            return childPosition;
        }

        public boolean hasStableIds() {
            // 表示组ID是否总是指向相同的对象
            return true;
        }

        public View getGroupView(int groupPosition,
                                 boolean isExpanded, View convertView, ViewGroup parent) {
            return null;
        }

        public View getChildView(int groupPosition,
                                 int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            return null;
        }

        /**
         * Child rows cannot be selected.
         */
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }
}
