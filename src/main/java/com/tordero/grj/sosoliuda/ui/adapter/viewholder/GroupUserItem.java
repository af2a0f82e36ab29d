/*
 * Shows one group user row: a display name built by StringUtils.getNickName from the phone and
 * real name, an avatar in one of two image views, and a click target. A single listener passed to
 * the constructor is shared by every row, and it tells rows apart through the position stored as
 * the view's tag.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroupUserItem extends SimpleItem<UserResponse.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUsersListBean> {
    /**
     * The listener is shared across rows and gets no bean, so it relies on the position tag set in
     * handleData.
     */
    View.OnClickListener clickListener;
 

    public GroupUserItem(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_groupuser;
    }

    @Override
    public void handleData(UserResponse.GetImGroupResponseBean.ImGroupBean.GroupUsersBean.GroupUsersListBean bean, int position) {
        userName.setText(StringUtils.getNickName(bean.user_phone,bean.user_realname));

        // With no picture, the local wd_n drawable goes into userIcon1. With a picture, a sex
        // value of "女" loads it into userIcon and any other value loads it into userIcon1. Each
        // branch shows one of the two image views and hides the other.
        if (TextUtils.isEmpty(bean.user_pic)) {
            userIcon.setVisibility(View.GONE);
            userIcon1.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.wd_n, userIcon1);
        } else {
            if ("女".equals(bean.user_sex)) {
                userIcon.setVisibility(View.VISIBLE);
                userIcon1.setVisibility(View.GONE);
                FrescoUtils.loadImage(bean.user_pic, userIcon);
            } else {
                userIcon.setVisibility(View.GONE);
                userIcon1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(bean.user_pic, userIcon1);



            }
        }
        // The tag is set on every bind so that a recycled view carries its current position when
        // the shared listener reads getTag().
        llItem.setTag(position);
        llItem.setOnClickListener(clickListener);

    }

    @BindView(R.id.user_icon)
    SimpleDraweeView userIcon;
   @BindView(R.id.user_icon1)
   SimpleDraweeView userIcon1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ll_item)
    LinearLayout llItem;


}
