/*
 * Renders one step-count record as a list row. getLayoutResId supplies the row layout. handleData
 * writes a fixed label, the end time, the step count with a plus sign, a blue text colour and a
 * shoe icon into views bound by id. The fields must be bound before handleData runs, since it
 * writes to them directly.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.WalkDayBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;

public class WalkItem extends SimpleItem<WalkDayBean.GetStepListResponseBean.StepListBean.StepBean> {
    @BindView(R.id.detail_info_item_name)
    TextView detailInfoItemName;
    @BindView(R.id.detail_info_item_time)
    TextView detailInfoItemTime;
    @BindView(R.id.detail_info_item_m)
    TextView detailInfoItemM;
    @BindView(R.id.detail_info_item_iv)
    ImageView detailInfoItemIv;
    private Activity activity;


    public WalkItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_detail_info;
    }

    @Override
    public void handleData(WalkDayBean.GetStepListResponseBean.StepListBean.StepBean response, int position) {
        // Every row gets the same label, whatever the record or position.
        detailInfoItemName.setText("时点计步");
        detailInfoItemTime.setText(response.endtime);
        // A stepcount of 1200 shows as "+1200".
        detailInfoItemM.setText("+" + response.stepcount);
        // The colour id is resolved through ResourcesUtils rather than the stored activity.
        detailInfoItemM.setTextColor(ResourcesUtils.getColor(R.color.c33a7ff));
        detailInfoItemIv.setImageResource(R.drawable.lj_shoes_blue);

    }

}
