/*
 * Lists the calendar activities handed over in the "active_list" intent extra, reusing the
 * apply-friends layout and the RefreshListActivity list handling. getLayoutManager supplies a
 * linear layout manager, and initItem gives every row a CalendarActiveItem whatever its type.
 * initData passes the extra's list straight to onDataSuccess, so no request is made here.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CalenderStepsResponse;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.CalendarActiveItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import kale.adapter.item.AdapterItem;

public class CalendarMoreActiveActivity extends RefreshListActivity<CalenderStepsResponse.Active> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.recyclerView)
    RecyclerView friendsRv;

    @BindView(R.id.no_add_btn)
    TextView noAddBtn;

    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;

    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<CalenderStepsResponse.Active> initItem(Integer type) {
        return new CalendarActiveItem(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_friends;
    }

    @Override
    protected void initUI() {
        super.initUI();
        actionBar.addLeftTextView(R.string.activity, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The empty-state block starts hidden, and nothing in this class shows it again.
        noDataLl.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The list arrives serialized in the intent; only a non-empty list hides the loading view
        // and reveals refreshView, so a null or empty extra leaves loadingFv and refreshView as
        // they were.
        CalenderStepsResponse.ActivityList activityList = (CalenderStepsResponse.ActivityList) getIntent().getSerializableExtra("active_list");
        if(activityList != null && activityList.activity != null && activityList.activity.size() > 0){
            loadingFv.delayShowContainer(true);
            refreshView.setVisibility(View.VISIBLE);
            onDataSuccess(activityList.activity);
        }
    }
}
