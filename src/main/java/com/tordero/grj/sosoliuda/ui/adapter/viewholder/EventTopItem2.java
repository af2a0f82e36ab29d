/*
 * Draws one ranking row from an EventTopBean: a rank badge or number, the nickname, the step count
 * and an avatar. The rank comes only from the list position, not from the bean, and the sex field
 * chooses which of the two avatar views shows the picture.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.EventTopBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class EventTopItem2 extends SimpleItem<EventTopBean> {
    @BindView(R.id.number_top)
    TextView mNumberTop;
    @BindView(R.id.user_icon)
    SimpleDraweeView mUserIcon;

    @BindView(R.id.user_icon1)
    SimpleDraweeView mUserIcon1;

    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.step_number)
    TextView mStepNumber;

    Activity mActivity=null;

    public EventTopItem2(Activity activity){
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_top_layout;
    }

    @Override
    public void handleData(EventTopBean dayBean, int position) {

        /**
         * 前三名进行特殊处理
         */
        if (position == 0) {
            // Positions 0 to 2 get badge drawables with no text; from position 3 on the text is
            // position + 1, so position 3 shows "4", and the transparent background replaces any
            // badge left on a recycled row.
            mNumberTop.setText("");
            mNumberTop.setBackgroundResource(R.drawable.hy_badge_a);
        } else if (position == 1) {
            mNumberTop.setText("");
            mNumberTop.setBackgroundResource(R.drawable.hy_badge_b);
        } else if (position == 2) {
            mNumberTop.setText("");
            mNumberTop.setBackgroundResource(R.drawable.hy_badge_c);
        } else {
            mNumberTop.setBackgroundColor(Color.TRANSPARENT);
            mNumberTop.setText(String.valueOf(position + 1));
        }

        // A blank nick is written as "" rather than skipped so a recycled row drops the old name.
        if (!TextUtils.isEmpty(dayBean.nick)) {
            mUserName.setText(dayBean.nick);
        } else {
            mUserName.setText("");
        }


        mStepNumber.setText(String.valueOf(dayBean.step_count));

        if (!TextUtils.isEmpty(dayBean.avatar)) {


            // Only sex exactly "男" uses mUserIcon1; any other or empty value uses mUserIcon, and
            // the unused view is set GONE.
            if (!TextUtils.isEmpty(dayBean.sex)) {
                if (dayBean.sex.equals("男")) {
                    mUserIcon1.setVisibility(View.VISIBLE);
                    mUserIcon.setVisibility(View.GONE);
                    FrescoUtils.loadImage(dayBean.avatar,mUserIcon1);
                } else {
                    mUserIcon1.setVisibility(View.GONE);
                    mUserIcon.setVisibility(View.VISIBLE);
                    FrescoUtils.loadImage(dayBean.avatar,mUserIcon);
                }
            } else {
                mUserIcon1.setVisibility(View.GONE);
                mUserIcon.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(dayBean.avatar,mUserIcon);
            }
        } else {
            mUserIcon1.setVisibility(View.GONE);
            mUserIcon.setVisibility(View.VISIBLE);
            // With no avatar the controller is cleared so the view stops showing the previous
            // row's image.
            mUserIcon.setController(null);
        }
    }
}
