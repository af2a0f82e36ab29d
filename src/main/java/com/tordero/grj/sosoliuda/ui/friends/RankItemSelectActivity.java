/*
 * Presents a top-anchored, full-width panel for choosing a rank period, where 0 is day, 1 is week,
 * 2 is month and 3 is total. The current period arrives as the int extra rankType and is marked by
 * showing its check image and title. Tapping a period row sets RESULT_OK with the chosen value
 * under the key rank_type and closes the panel. Back or cancel close it without setting a result.
 * Every close goes through finish, which applies the dialog animations.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RankItemSelectActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_rank_type)
    TextView mTvRankType;
    @BindView(R.id.iv_day)
    ImageView mIvDay;
    @BindView(R.id.al_day_rank)
    AutoLinearLayout mAlDayRank;
    @BindView(R.id.iv_week)
    ImageView mIvWeek;
    @BindView(R.id.al_week_rank)
    AutoLinearLayout mAlWeekRank;
    @BindView(R.id.iv_month)
    ImageView mIvMonth;
    @BindView(R.id.al_month_rank)
    AutoLinearLayout mAlMonthRank;
    @BindView(R.id.iv_total)
    ImageView mIvTotal;
    @BindView(R.id.al_total_rank)
    AutoLinearLayout mAlTotalRank;
    @BindView(R.id.al_cancel)
    AutoLinearLayout mAlCancel;
    /**
     * Holds the period code from 0 to 3, first taken from the intent and then replaced by the
     * tapped row's code.
     */
    private int mRankType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_item_select);
        // Binding must follow setContentView because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.setGravity(Gravity.TOP);

        // Makes the window span the full width while its height fits the content, so together with
        // top gravity it drops down from the top.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Requires the launching intent to carry extras; a missing rankType key defaults to 0,
        // which selects day.
        mRankType = getIntent().getExtras().getInt("rankType", 0);
        setState(mRankType);
        mAlDayRank.setOnClickListener(this);
        mAlWeekRank.setOnClickListener(this);
        mAlMonthRank.setOnClickListener(this);
        mAlTotalRank.setOnClickListener(this);
        mAlCancel.setOnClickListener(this);
        mLlBack.setOnClickListener(this);
    }

    /**
     * All four check images are hidden first, so at most one shows. A value outside 0 to 3 leaves
     * every image hidden and the title unchanged.
     */
    private void setState(int rankType) {
        mIvDay.setVisibility(View.GONE);
        mIvWeek.setVisibility(View.GONE);
        mIvMonth.setVisibility(View.GONE);
        mIvTotal.setVisibility(View.GONE);
        switch (rankType) {
            case 0:
                mTvRankType.setText("今日榜单");
                mIvDay.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvRankType.setText("周榜单");
                mIvWeek.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvRankType.setText("月榜单");
                mIvMonth.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvRankType.setText("总榜单");
                mIvTotal.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Overriding finish gives every exit path, including the back row and cancel, the same dialog
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.photo_dialog_in_anim, R.anim.photo_dialog_out_anim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.al_day_rank://今日榜单
                // Only the day row calls setState before closing; the other rows return their code
                // without updating the marks.
                mRankType = 0;
                setState(mRankType);
                Intent intent = new Intent();
                // The result key rank_type differs from the input key rankType, so the caller must
                // read this spelling.
                intent.putExtra("rank_type", mRankType);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.al_week_rank://周榜单
                mRankType = 1;
                Intent intent1 = new Intent();
                intent1.putExtra("rank_type", mRankType);
                setResult(Activity.RESULT_OK, intent1);
                finish();
                break;
            case R.id.al_month_rank://月榜单
                mRankType = 2;
                Intent intent2 = new Intent();
                intent2.putExtra("rank_type", mRankType);
                setResult(Activity.RESULT_OK, intent2);
                finish();
                break;
            case R.id.al_total_rank://总榜单
                mRankType = 3;
                Intent intent3 = new Intent();
                intent3.putExtra("rank_type", mRankType);
                setResult(Activity.RESULT_OK, intent3);
                finish();
                break;
            // Cancel sets no result, so the caller receives the platform default, RESULT_CANCELED.
            case R.id.al_cancel:
                finish();
                break;
        }
    }

}
