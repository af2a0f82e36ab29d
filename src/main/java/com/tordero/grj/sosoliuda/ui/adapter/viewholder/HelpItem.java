/*
 * Renders one help-topic row. It shows the topic name, shows a marker image only when the name
 * equals the hosting HelpActivity's title, and reports row taps by position to the OnsetItemClick
 * callback. The three view fields must be filled by the matching ViewBinder before handleData
 * runs.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.step.StatisticsItmeFragment;
import com.tordero.grj.sosoliuda.ui.user.HelpActivity;
import com.tordero.grj.sosoliuda.utils.LogUtils;

public class HelpItem extends SimpleItem<StepResponse.GetHelpSteadyRunListResponseBean.HelpphonetypesBean.HelpphonetypeBean> {

    @BindView(R.id.item_help_name)
    TextView itemHelpName;
    @BindView(R.id.item_help_iv)
    ImageView itemHelpIv;
    @BindView(R.id.item_help_ll)
    LinearLayout itemHelpLl;

    private HelpActivity activity;
    StatisticsItmeFragment.OnsetItemClick onsetItemClick;

    /**
     * Both references are kept for the item's lifetime. The activity is read again on every
     * handleData call to compare titles.
     */
    public HelpItem(HelpActivity activity, StatisticsItmeFragment.OnsetItemClick onsetItemClick) {
        this.activity = activity;
        this.onsetItemClick = onsetItemClick;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_help;
    }

    @Override
    public void handleData(StepResponse.GetHelpSteadyRunListResponseBean.HelpphonetypesBean.HelpphonetypeBean helpphonetypeBean, final int position) {
        LogUtils.e("handleData",activity.title+"==="+helpphonetypeBean.name);
        // An empty or null title never matches, so no row is marked. Otherwise only a row whose
        // name equals the title exactly shows the icon. Both branches set visibility, so the
        // result does not depend on what an earlier call left on the same view.
        if (!TextUtils.isEmpty(activity.title) && activity.title.equals(helpphonetypeBean.name)) {
            itemHelpIv.setVisibility(View.VISIBLE);
        } else {
            itemHelpIv.setVisibility(View.GONE);
        }

        itemHelpName.setText(helpphonetypeBean.name);
        // The listener is replaced on each call and captures the position passed in. A tap
        // therefore reports the index given to the most recent handleData.
        itemHelpLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onsetItemClick.onClick(position);
            }
        });
    }
}
