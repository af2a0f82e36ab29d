/*
 * Renders one trajectory entry: distance, start and end times and places, and the user's avatar
 * and nickname. Click handling is shared: one OnClickListener supplied by the owner is attached to
 * every row, and each row stores its adapter position as the view tag. The distance value also
 * chooses the text colour and the marker icon.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.TrajectoryBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class CircleStateItem extends SimpleItem<TrajectoryBean> {

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_startaddr)
    TextView tvStartaddr;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_endaddr)
    TextView tvEndaddr;
    @BindView(R.id.item_state_ll)
    LinearLayout itemStateLl;
    private View.OnClickListener clickListener;

    public CircleStateItem(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_circle_state;
    }

    @Override
    public void handleData(TrajectoryBean trajectoryBean, int position) {
        // The tag is the only row identity that the shared listener receives through the clicked
        // view. Setting it on every bind keeps it correct after the row is recycled.
        itemStateLl.setTag(position);
        itemStateLl.setOnClickListener(clickListener);
        tvDistance.setText(DateUtil.getObjToString(trajectoryBean.distance, "0.00") + " km");
        // The stored times are multiplied by 1000L to get milliseconds. The long literal forces
        // long arithmetic, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms without int
        // overflow.
        tvStarttime.setText(DateUtil.getDateToString(trajectoryBean.step_starttime * 1000L, "HH:mm"));
        tvEndtime.setText(DateUtil.getDateToString(trajectoryBean.step_endtime * 1000L, "HH:mm"));
        // Prefixes label the two points as start and end.
        tvStartaddr.setText("起：" + trajectoryBean.startpoint);
        tvEndaddr.setText("止：" + trajectoryBean.endpoint);
        FrescoUtils.loadImage(trajectoryBean.avatar, userIcon);
        tvUserName.setText(trajectoryBean.nick);
        // The test is strictly greater than 1: a distance of 1.5 gets the first colour and icon,
        // while exactly 1 or less gets the second pair.
        if (trajectoryBean.distance > 1) {
            tvDistance.setTextColor(ResourcesUtils.getColor(R.color.c3d9dff));
            ivSelect.setImageResource(R.drawable.jrdt_icon_adress);
        } else {
            tvDistance.setTextColor(ResourcesUtils.getColor(R.color.caaaaaa));
            ivSelect.setImageResource(R.drawable.jrdt_icon_adress_h);
        }

    }
}
