/*
 * Lets the user pick a height from a horizontal list of numbers running from START_NUM to END_NUM,
 * starting from the cached "user_height" value. initUI sets the layout, builds the list and
 * registers the two buttons. A scroll listener keeps the header text in step with the middle item
 * and snaps the list to a whole item when scrolling stops. Pressing next caches the middle value
 * under the same key and moves on to the weight setting screen.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.adapter.NumberSelectAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

public class HeightSettingActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_height_setting_first)
    TextView mTvHeightSettingFirst;
    @BindView(R.id.btn_height_previous)
    TextView mBtnHeightPrevious;
    @BindView(R.id.btn_height_next)
    TextView mBtnHeightNext;
    @BindView(R.id.recycle_height_select)
    RecyclerView mRecycleHeightSelect;
    @BindView(R.id.activity_set_height)
    LinearLayout activitySetHeight;
    private NumberSelectAdapter mAdapter;
    private static final int START_NUM = 60;
    private static final int END_NUM = 250;

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_set_height);
        SosoliudaApp.addSetActivity(this);
        initAgeSelectData();
        mBtnHeightNext.setOnClickListener(this);
        mBtnHeightPrevious.setOnClickListener(this);
    }

    private void initAgeSelectData() {
        String height = SosoliudaApp.getACache().getAsString("user_height");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleHeightSelect.setLayoutManager(linearLayoutManager);
        mAdapter = new NumberSelectAdapter(this, START_NUM, END_NUM);
        int select = 113;
        if (!TextUtils.isEmpty(height)) {
            // A cached value that is not an integer makes parseInt throw.
            int age = Integer.parseInt(height);
            // The selected index is the height minus START_NUM, plus 3. A cached 170 gives index
            // 113, which is also the default when nothing is cached.
            select = age - START_NUM + 3;
        }
        mAdapter.setSelected(select);
        mRecycleHeightSelect.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(height)) {
            int age = Integer.parseInt(height);
            select = age - START_NUM;
        } else {
            select = 110;
        }
        // The scroll target leaves out the +3, so for 170 the list starts at item 110.
        mRecycleHeightSelect.scrollToPosition(select);
        mRecycleHeightSelect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the middle item is highlighted and the list is realigned
                // so that its first item sits exactly at the left edge.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isFinishing()) {
                    mAdapter.highlightItem(getMiddlePosition());
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    lm.scrollToPositionWithOffset(getScrollPosition(), 0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll step, so the header shows the live middle value. For
                // example, middle index 113 reads 170.
                mTvHeightSettingFirst.setText(String.valueOf(getMiddlePosition() + START_NUM - 3));
            }
        });
    }

    private int getMiddlePosition() {
        return getScrollPosition() + mAdapter.ITEM_NUM / 2;
    }

    // Index of the first visible item, rounded to the nearest whole item
    private int getScrollPosition() {
        // With an item width of 100 and an offset of 250, 2.5 + 0.5 is truncated to 3.
        return (int) ((double) mRecycleHeightSelect.computeHorizontalScrollOffset() / mAdapter.getItemWidth() + 0.5);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_height_previous:
                this.finish();
                break;
            case R.id.btn_height_next:
                // This uses the same formula as the header text, so the saved height matches the
                // value that was shown.
                int height = START_NUM + getMiddlePosition() - 3;
                SosoliudaApp.getACache().put("user_height", "" + height);
                JumperUtils.JumpTo(this, WeightSettingActivity.class);
                break;
        }
    }
}
