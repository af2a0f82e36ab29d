/*
 * Renders one circle member row from a MyCircleBean and opens that member's profile when the row
 * is tapped. SimpleItem gets the layout from getLayoutResId. The annotated fields must be bound
 * before handleData runs. handleData then sets the avatar frame, the image, the name and the
 * join-days text for the current bean.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MyCircleBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class MemberListItem  extends SimpleItem<MyCircleBean> {

    /**
     * Serves both as the source of drawables and as the context used to open the profile screen.
     */
    private Activity mActivity;

    @BindView(R.id.user_icon)
    SimpleDraweeView mUserIcon;
    @BindView(R.id.ll_image_bg)
    LinearLayout mLlImageBg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.al_join_days)
    AutoLinearLayout mAlJoinDays;
    @BindView(R.id.ll_item)
    AutoLinearLayout mLlItem;
    @BindView(R.id.tv_divider)
    TextView mTvDivider;
    @BindView(R.id.tv_join_days)
    TextView mTvJoinDays;

    public MemberListItem(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_member;
    }

    @Override
    public void handleData(final MyCircleBean rankBean, int position) {

        // Any sex value other than the checked literal, including null, falls through to the male
        // background.
        if ("女".equals(rankBean.sex)) {
            mLlImageBg.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_head_female));
        } else {
            mLlImageBg.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_head_male));
        }

        FrescoUtils.loadImage(rankBean.headPath,mUserIcon);
        mUserName.setText(rankBean.userName);
        mTvJoinDays.setText(rankBean.joinDays);

        // The listener captures this call's bean, and each handleData call replaces it. A recycled
        // row therefore opens the user bound most recently.
        mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The clicked member's id travels to the profile screen in the bundle under the
                // key user_id.
                bundle.putString("user_id",rankBean.userId);
                JumperUtils.JumpTo(mActivity, OtherUserInfoActivity.class,bundle);
            }
        });
    }
}
