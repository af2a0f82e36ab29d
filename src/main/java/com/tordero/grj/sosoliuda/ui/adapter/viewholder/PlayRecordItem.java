/*
 * Shows one reward record: the user's real name, the creation time, a highlighted amount line and
 * an avatar. The row has two avatar views, and the user's sex picks which one is shown and loaded
 * while the other is hidden.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FontUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class PlayRecordItem extends SimpleItem<UserResponse.GetAcceptRewardListResponseBean.AcceptrewardusersBean.AcceptrewarduserBean> {
    @BindView(R.id.item_play_icon1)
    SimpleDraweeView itemPlayIcon1;
    @BindView(R.id.item_play_icon2)
    SimpleDraweeView itemPlayIcon2;
    @BindView(R.id.item_play_name)
    TextView itemPlayName;
    @BindView(R.id.item_play_record)
    TextView itemPlayRecord;
    @BindView(R.id.item_play_time)
    TextView itemPlayTime;

    @Override
    public int getLayoutResId() {
        return R.layout.item_playrecord;
    }

    @Override
    public void handleData(UserResponse.GetAcceptRewardListResponseBean.AcceptrewardusersBean.AcceptrewarduserBean acceptrewarduserBean, int position) {

        itemPlayName.setText(acceptrewarduserBean.realname);
        itemPlayTime.setText(acceptrewarduserBean.createtime);
        // The record line joins a fixed label from resources with the integral amount formatted by
        // StringUtils, and passes the colour #fd621e as the last argument.
        FontUtils.setFontColorRED(itemPlayRecord,
                ResourcesUtils.getString(R.string.playrecord_item_tv1),
                StringUtils.getAllMoneyStr(acceptrewarduserBean.integral, false),
                "#fd621e");
        // Only an exact match on "女" selects the first icon; null, empty or any other value falls
        // to the second. Visibility is set on both views every time, so exactly one icon is
        // visible whatever state the views were in before.
        if ("女".equals(acceptrewarduserBean.sex)) {
            itemPlayIcon1.setVisibility(View.VISIBLE);
            itemPlayIcon2.setVisibility(View.GONE);
            FrescoUtils.loadImage(acceptrewarduserBean.avatar, itemPlayIcon1);
        } else {
            itemPlayIcon1.setVisibility(View.GONE);
            itemPlayIcon2.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(acceptrewarduserBean.avatar, itemPlayIcon2);
        }
    }
}
