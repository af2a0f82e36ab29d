/*
 * Fills one row of a group search result with the group's avatar, name, member count and location,
 * and makes the whole row clickable. handleData dereferences the bound view fields, so it relies
 * on binding having happened first. It installs a new click listener on every call, so a recycled
 * row acts on the group it currently shows. The Activity given to the constructor is the context
 * for both the chat launch and the detail screen.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.GroupSearchResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.friends.CircleDetailAFActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class CircleSearchItem extends SimpleItem<GroupSearchResponse.SearchGroupResponseBean.GroupsBean.GroupBean> {
    private Activity mActivity;
    @BindView(R.id.user_icon)
    SimpleDraweeView mUserIcon;
    @BindView(R.id.ll_image_bg)
    LinearLayout mLlImageBg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.tv_circle_num)
    TextView mTvCircleNum;
    @BindView(R.id.tv_circle_addr)
    TextView mTvCircleAddr;
    @BindView(R.id.ll_item)
    AutoLinearLayout mLlItem;
    @BindView(R.id.tv_divider)
    TextView mTvDivider;

    @Override
    public int getLayoutResId() {
        return R.layout.item_circle;
    }

    public CircleSearchItem(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void handleData(final GroupSearchResponse.SearchGroupResponseBean.GroupsBean.GroupBean group, int i) {
        // The listener captures the group passed to this call, so which group a click opens
        // depends on the latest handleData call for this row.
        this.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // members go straight to the group chat, others see the circle details
                if ("2".equals(group.is_group_member)) {
                    RongIMManager.getInstance().startGroupChat(mActivity, group.rongyun_groupid, group.name, group.avatar);
                    return;
                }
                // Non-members reach the detail screen, which receives the group id under the key
                // "circle_id".
                Bundle bundle = new Bundle();
                bundle.putString("circle_id", group.groupid);
                JumperUtils.JumpTo(mActivity, CircleDetailAFActivity.class, bundle);
            }
        });
        FrescoUtils.loadImage(group.avatar, this.mUserIcon);
        this.mUserName.setText(group.name);
        this.mTvCircleNum.setText(group.group_user_count);
        // Only the first two comma-separated parts are shown, joined by a space, so "A,B,C"
        // becomes "A B". A value with no comma, including an empty one, splits into one element
        // and is shown unchanged.
        String[] split = group.location.split(",");
        this.mTvCircleAddr.setText(split.length > 1 ? split[0] + " " + split[1] : group.location);
    }
}
