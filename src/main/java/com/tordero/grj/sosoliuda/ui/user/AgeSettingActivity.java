/*
 * Lets the user pick an age from a horizontal number list running from 0 to 120, caches it and
 * then moves on to the height screen. initUI sets the layout, then initAgeSelectData restores any
 * cached age, positions the list and attaches a scroll listener. Scrolling updates the age label
 * as it happens. When scrolling stops, the list snaps to the nearest whole item and the middle
 * item is highlighted. The Next button reads the same middle position, stores the age under
 * "user_age" and opens HeightSettingActivity.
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
import com.tordero.grj.sosoliuda.ui.base.BaseActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

public class AgeSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final int START_NUM = 0;
    private static final int END_NUM = 120;

    @BindView(R.id.tv_age_setting_first)
    TextView mTvAgeSettingFirst;
    @BindView(R.id.recycle_age_select)
    RecyclerView mRecycleAgeSelect;
    @BindView(R.id.btn_age_previous)
    TextView mBtnAgePrevious;
    @BindView(R.id.btn_age_next)
    TextView mBtnAgeNext;
    @BindView(R.id.activity_set_age)
    LinearLayout activitySetAge;

    private NumberSelectAdapter mAdapter;

    @Override
    protected void initUI() {
        // The layout is set before any bound view field is touched below.
        setContentView(R.layout.activity_set_age);

        SosoliudaApp.addSetActivity(this);
        initAgeSelectData();
        mBtnAgeNext.setOnClickListener(this);
        mBtnAgePrevious.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }
    @Override
    public int fragmentRoot() {
        return 0;
    }

    @Override
    public String getPageName() {
        return null;
    }

    private void initAgeSelectData() {
        String age = SosoliudaApp.getACache().getAsString("user_age");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleAgeSelect.setLayoutManager(layoutManager);
        mAdapter = new NumberSelectAdapter(this, START_NUM, END_NUM);
        // With a cached age a, item a+3 is selected and the list is scrolled to a; with no cached
        // age, 28 and 25 are used. Age and index differ by 3 throughout, which matches the -3 in
        // onScrolled and onClick.
        mAdapter.setSelected(TextUtils.isEmpty(age) ? 28 : Integer.parseInt(age) + 3);
        mRecycleAgeSelect.setAdapter(mAdapter);
        mRecycleAgeSelect.scrollToPosition(TextUtils.isEmpty(age) ? 25 : Integer.parseInt(age));
        mRecycleAgeSelect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Snapping happens only once the list is idle, and the finishing check keeps the
                // adapter untouched once the screen is closing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isFinishing()) {
                    mAdapter.highlightItem(getMiddlePosition());
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(getScrollPosition(), 0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mTvAgeSettingFirst.setText(String.valueOf(START_NUM + getMiddlePosition() - 3));
            }
        });
    }

    private int getMiddlePosition() {
        // The middle item is ITEM_NUM/2 places after the leftmost visible one.
        return getScrollPosition() + mAdapter.ITEM_NUM / 2;
    }

    private int getScrollPosition() {
        // The pixel offset is divided by the item width and rounded to the nearest item. Offset
        // 250 with width 100 gives 2.5+0.5, so 3; offset 240 gives 2.9, so 2.
        double div = (double) mRecycleAgeSelect.computeHorizontalScrollOffset() / mAdapter.getItemWidth();
        return (int) (div + 0.5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_age_previous:
                finish();
                break;
            case R.id.btn_age_next:
                int age = START_NUM + getMiddlePosition() - 3;
                SosoliudaApp.getACache().put("user_age", age + "");
                JumperUtils.JumpTo(this, HeightSettingActivity.class);
                break;
        }
    }
}
