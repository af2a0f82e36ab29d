/*
 * Shows one ranking block for an event: a heading, a short nested list of EventTopBean entries,
 * and either jump links or a coming-soon placeholder. handleData stores the bean and fills a
 * NoScrollRecyclerView through the inner EventTopAdapter, whose rows are EventTopItem2. Clicking
 * either link runs onJumper, which opens EventTopActivity with the event id, the attendance string
 * and the bean's status in a Bundle. Because onJumper reads mBean, handleData must run before any
 * click.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.EventTopBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.event.EventTopActivity;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class HistoryTopItem2 extends SimpleItem<EventTopBean> {
    @BindView(R.id.recyclerview)
    NoScrollRecyclerView mRecyclerview;
    @BindView(R.id.coming_soon_flag)
    LinearLayout mComingSoonFlag;
    @BindView(R.id.all_btn)
    LinearLayout mAllBtn;
    @BindView(R.id.month_text)
    TextView mMonthText;
    @BindView(R.id.tops_text)
    LinearLayout mTopsText;

    Activity mActivity = null;
    EventTopBean mBean = null;
    int mEventId;
    String mEventAttend;

    /**
     * event_id and event_attend are fixed at construction and sent unchanged with every jump from
     * this item.
     */
    public HistoryTopItem2(Activity activity, int event_id, String event_attend) {
        mActivity = activity;
        mEventId = event_id;
        mEventAttend = event_attend;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_target_m_layout;
    }


    @Override
    public void handleData(EventTopBean eventBean, int i) {
        mBean = eventBean;
        // An empty top_name leaves the heading's earlier text in place rather than clearing it.
        if (!TextUtils.isEmpty(eventBean.top_name)) {
            mMonthText.setText(eventBean.top_name);
        }
        // A new layout manager is created on each call. When there are entries, a new adapter is
        // created too.
        mRecyclerview.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(mActivity));
        // A null or empty activity_top takes the else branch, which hides the links and list and
        // shows the coming-soon flag. Any non-empty list does the reverse.
        if (eventBean.activity_top != null && eventBean.activity_top.size() > 0) {
            mAllBtn.setVisibility(View.VISIBLE);
            mTopsText.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.VISIBLE);
            mComingSoonFlag.setVisibility(View.GONE);
            EventTopAdapter eventTopAdapter = new EventTopAdapter(eventBean.activity_top);
            mRecyclerview.setAdapter(eventTopAdapter);
        } else {
            mAllBtn.setVisibility(View.GONE);
            mTopsText.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mComingSoonFlag.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.all_btn, R.id.tops_text})
    public void onJumper() {
        Bundle bundle = new Bundle();
        // top_type is always 1 from this item. top_status is copied from the bean last passed to
        // handleData.
        bundle.putInt("top_type", 1);
        bundle.putInt("event_id", mEventId);
        bundle.putInt("top_status",mBean.tops_tatus);
        bundle.putString("event_attend",mEventAttend);
        JumperUtils.JumpTo(mActivity, EventTopActivity.class, bundle);
    }

    /**
     * Every row is created as the same item type, whatever type argument arrives. Each row shares
     * the outer item's mActivity.
     */
    class EventTopAdapter extends CommonRcvAdapter<EventTopBean> {

        public EventTopAdapter(@Nullable List<EventTopBean> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            return new EventTopItem2(mActivity);
        }
    }
}
