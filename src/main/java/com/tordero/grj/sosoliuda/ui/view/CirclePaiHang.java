/*
 * Shows one entry of a group ranking. It inflates view_circle_paihang into itself and keeps the
 * badge, avatar, name and step views. setData fills them from a ranking bean, and setDefault puts
 * in placeholder values for an empty slot.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GroupHomeInfoResponse;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class CirclePaiHang extends LinearLayout {
    private ImageView second;
    private SimpleDraweeView icon;
    private TextView name;
    private TextView step;

    public CirclePaiHang(Context context) {
        this(context, null);
    }

    public CirclePaiHang(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.view_circle_paihang, this);
        second = (ImageView) view.findViewById(R.id.circle_view_second);
        icon = (SimpleDraweeView) view.findViewById(R.id.circle_view_icon);
        name = (TextView) view.findViewById(R.id.circle_view_name);
        step = (TextView) view.findViewById(R.id.circle_view_step);
    }

    /**
     * Updates nothing unless the bean and its top, avatar, realname and stepcount fields are all
     * non-null. In that case the previous contents stay.
     */
    public void setData(GroupHomeInfoResponse.GetGroupHomePageResponseBean.GroupRanklistBean.RankingsBean.RankingBean bean) {
        if (bean != null && bean.top != null && bean.avatar != null && bean.realname != null && bean.stepcount != null) {
            // top must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException.
            int top = Integer.parseInt(bean.top);
            switch (top) {
                // Ranks 1 to 3 choose a badge. Any other rank leaves whatever badge is already
                // shown.
                case 1:
                    second.setImageResource(R.drawable.icon_paih_1);
                    break;
                case 2:
                    second.setImageResource(R.drawable.icon_paih_2);
                    break;
                case 3:
                    second.setImageResource(R.drawable.icon_paih_3);
                    break;
            }
            // Loads the avatar with corners rounded to 4 dp, converted to pixels for the current
            // screen.
            FrescoUtils.loadRoundImage(getContext(), bean.avatar, icon, UiUtil.dip2px(getContext(), 4));
            name.setText(bean.realname);
            // Appends the step unit, so "1200" is shown as "1200步".
            step.setText(bean.stepcount + "步");
        }
    }

    /**
     * The index is one below the rank: 1 shows the second-place badge and 2 the third. Other
     * values keep the current badge. The name is cleared and the step count reads "0步".
     */
    public void setDefault(int index) {
        switch (index) {
            case 1:
                second.setImageResource(R.drawable.icon_paih_2);
                break;
            case 2:
                second.setImageResource(R.drawable.icon_paih_3);
                break;
        }
        name.setText("");
        step.setText("0步");
    }

}
