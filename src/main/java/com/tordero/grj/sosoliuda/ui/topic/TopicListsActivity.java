/*
 * Shows a single-column list of topic rows under an action bar. The action bar's left item closes
 * the screen and its right item only shows a toast. Every row is built by TopicItem, and initData
 * is empty, so nothing is loaded here.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.TopicItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import kale.adapter.item.AdapterItem;

public class TopicListsActivity extends RefreshListActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_lists;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected AdapterItem initItem(Integer type) {
        return new TopicItem();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Left item shows the topic title with a back icon, right item a filter label with its
        // icon.
        actionBar.addLeftTextView(R.string.topic, R.drawable.back);
        actionBar.addRightTextView(R.string.select, R.drawable.ic_topic_shaixuan);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the left item closes this screen, the same as going back.
                finish();
            }
        });
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter item shows only a short toast reading the filter label.
                ToastUtils.toastSingle("筛选");
            }
        });

    }


}
