/*
 * Draws one bar of a step chart. Each row gets a width and a right-hand gap taken from the screen
 * width, a height scaled against the largest step count, and a colour chosen by the model's pos
 * flag. A tap reports the row's position to the fragment's callback.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.StepDataBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.step.StatisticsItmeFragment;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class StatisticsItem extends SimpleItem<StepDataBean> {

    @BindView(R.id.statistics_item_tv)
    TextView statisticsItemTv;
    @BindView(R.id.statistics_item_ll)
    LinearLayout statisticsItemLl;


    private Activity mActivity;
    private int size;
    private StatisticsItmeFragment.OnsetItemClick click;
    private long max;

    public StatisticsItem(Activity mActivity, int size,long max, StatisticsItmeFragment.OnsetItemClick click) {
        this.mActivity = mActivity;
        this.size = size;
        this.click = click;
        this.max = max;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.statisticsitem_listitem;
    }

    @Override
    public void handleData(final StepDataBean model, final int position) {
       // The usable width is the display width minus a scaled margin of 180; each bar is a tenth
       // of it and each gap a twentieth.
       int one = UiUtil.getDisplayWidth(mActivity) - AutoUtils.getPercentWidthSize(180);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( (int) ((one / 20f) * 2), LinearLayout.LayoutParams.MATCH_PARENT);
        // The last bar (position size - 1) gets no right margin.
        int width = position == size - 1 ? 0 : (int) (one / 20f);
        layoutParams.setMargins(0, AutoUtils.getPercentHeightSize(50), width, 0);
        statisticsItemLl.setLayoutParams(layoutParams);


        // The height is stepcount times a scaled 350, divided by max, and a max of 0 or less gives
        // height 0. Example: 5000 steps, max 10000 and a scaled 350 give 175.
        statisticsItemTv.getLayoutParams().height = max > 0 ? (int) (model.stepcount * AutoUtils.getPercentHeightSize(350) / max) : 0;


        if (model.pos) {
            statisticsItemTv.setBackgroundResource(R.color.c33a7ff);
        } else {
            statisticsItemTv.setBackgroundResource(R.color.cc1e2fd);
        }

        statisticsItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, taps do nothing.
                if (click != null)
                    click.onClick(position);
            }
        });
    }
}
