/*
 * Shows one group-chat circle as a list row: its avatar, trimmed group name, member count and
 * address, plus an owner badge when is_master is true. The Activity passed in is kept for starting
 * the chat. An optional click listener decides what a tap does: with a listener, every row shares
 * it and the row index goes on the tag of the clickable layout; without one, each row opens the
 * group chat for its own data.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MyCircleBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCircleItem extends SimpleItem<MyCircleBean> {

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
    @BindView(R.id.al_have_circle)
    AutoLinearLayout mAlHaveCircle;
    @BindView(R.id.iv_group_self)
    ImageView mIvGroupSelf;
    @BindView(R.id.tv_divider)
    TextView mTvDivider;

    public Activity mContext;
    View.OnClickListener clickListener;


    public MyCircleItem(Activity context) {
        this.mContext = context;
    }


    public MyCircleItem(Activity mContext, View.OnClickListener clickListener) {
        this.mContext = mContext;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_circle;
    }

    @Override
    public void handleData(final MyCircleBean myCircleBean, int i) {
        FrescoUtils.loadImage(myCircleBean.headPath, mUserIcon);
        mUserName.setText(myCircleBean.groupName.trim());

        if (myCircleBean.is_master) {
            mIvGroupSelf.setVisibility(View.VISIBLE);
        } else {
            mIvGroupSelf.setVisibility(View.GONE);
        }

        mTvCircleNum.setText(myCircleBean.members);
        mTvCircleAddr.setText(myCircleBean.groupAddr);
        if (clickListener != null) {
            // The tag carries i so the one shared listener can tell rows apart; for example, a tap
            // on the row bound with i = 2 hands the listener a view whose getTag() returns 2.
            mLlItem.setTag(i);
            mLlItem.setOnClickListener(clickListener);
        } else {
            // A new listener is made on every bind and captures this call's myCircleBean, so the
            // chat it starts uses the group id, name and avatar of the data last bound here.
            mLlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIMManager.getInstance().startGroupChat(mContext, myCircleBean.rongyun_groupid, myCircleBean.groupName, myCircleBean.headPath);
                }
            });
        }
    }


}
