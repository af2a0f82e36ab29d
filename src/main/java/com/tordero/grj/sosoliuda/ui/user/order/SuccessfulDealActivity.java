/*
 * Shows the deal-completed screen, where the user either leaves or goes on to rate the goods.
 * initData reads type and trade_id from the starting intent. The rate button passes trade_id in a
 * bundle to EvaluateGoodsActivity. The skip button and the back button close the screen and post
 * true on the event bus under the refresh tag.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

import org.simple.eventbus.EventBus;

public class SuccessfulDealActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_succeed)
    TextView tvSucceed;
    @BindView(R.id.tv_no_evaluation)
    TextView tvNoEvaluation;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;

    private String type;
    private String trade_id;


    @OnClick({R.id.tv_no_evaluation, R.id.tv_evaluation})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_no_evaluation:
                // Skipping the rating posts true under refresh, the same as the back button does.
                // The rating path below posts nothing.
                finish();
                EventBus.getDefault().post(true,"refresh");
                break;

            case R.id.tv_evaluation:
                // 跳转到评价页面
                Bundle bundle = new Bundle();
                // getStringExtra gives null if the intent had no trade_id, and that value is
                // passed on unchanged.
                bundle.putString("trade_id",trade_id);
                JumperUtils.JumpTo(this, EvaluateGoodsActivity.class,bundle);
                // This screen finishes right after starting the rating screen, so going back from
                // there does not return here.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_successful_deal);
        actionBar.addLeftTextView(R.string.make_a_deal, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBus.getDefault().post(true,"refresh");
            }
        });
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // Both extras are read once here and stay null if the starting intent did not supply them.
        trade_id = getIntent().getStringExtra("trade_id");

    }
}
