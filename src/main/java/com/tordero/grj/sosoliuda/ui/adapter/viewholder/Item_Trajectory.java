/*
 * Fills one trajectory row from a TrajectoryBean: the distance with a mode icon, a start-to-end
 * time range, and the start and end points. Clicks are not handled here. The listener given to the
 * constructor is attached to the row container, which carries the row's position as its tag, so
 * one shared listener can tell rows apart.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.TrajectoryBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class Item_Trajectory extends SimpleItem<TrajectoryBean> {
    @BindView(R.id.item_tra_km)
    TextView itemTraKm;
    @BindView(R.id.item_tra_time)
    TextView itemTraTime;
    @BindView(R.id.item_tra_qi)
    TextView itemTraQi;
    @BindView(R.id.item_tra_zhi)
    TextView itemTraZhi;
    @BindView(R.id.item_tra_fl)
    LinearLayout itemTraFl;
    private View.OnClickListener clickListener;

    public Item_Trajectory(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_trajectory;
    }

    @Override
    public void handleData(TrajectoryBean trajectoryBean, int position) {
        itemTraFl.setTag(position);
        itemTraFl.setOnClickListener(clickListener);
        // A steptypeid of 3 selects the che icon; any other value selects the ren icon.
        ResourcesUtils.setTvaddDrawable(itemTraKm, DateUtil.getObjToString(trajectoryBean.distance,"0.00") + " km", trajectoryBean.steptypeid == 3 ? R.drawable.step_tra_che : R.drawable.step_tra_ren, 4, AutoUtils.getPercentWidthSize(10));
        // Both times are seconds converted to milliseconds and formatted as MM-dd HH:mm, giving
        // for example 03-05 08:10  －  03-05 09:40.
        itemTraTime.setText(DateUtil.getDateToString(trajectoryBean.step_starttime * 1000L, "MM-dd HH:mm") + "  －  " + DateUtil.getDateToString(trajectoryBean.step_endtime * 1000L, "MM-dd HH:mm"));
        itemTraQi.setText(trajectoryBean.startpoint);
        itemTraZhi.setText(trajectoryBean.endpoint);


    }

}
