/*
 * Feeds a RecyclerView with circle attendance records, one row per record. Each row shows a fixed
 * spot icon, the avatar loaded through FrescoUtils, realname, and a detail sentence with
 * continue_day and last_gain_score inserted. The time column shows only the hour and minute taken
 * from last_sign_time.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CircleSignResponse;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CircleSignAdapter extends RecyclerView.Adapter<CircleSignAdapter.CircleSignVIewHolder> {
    private Activity mActivity;
    private List<CircleSignResponse.GetGroupUserAttendanceResponseBean.GroupUserAttendancesBean.GroupUserAttendanceBean> mList;

    public CircleSignAdapter(Activity activity, List<CircleSignResponse.GetGroupUserAttendanceResponseBean.GroupUserAttendancesBean.GroupUserAttendanceBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public CircleSignVIewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_circle_sign, parent, false);
        return new CircleSignVIewHolder(view);
    }

    @Override
    public void onBindViewHolder(CircleSignVIewHolder holder, int position) {
        holder.mIvSelect.setImageResource(R.drawable.jrqd_icon_spot);
        FrescoUtils.loadImage(mList.get(position).avatar, holder.mUserIcon);
        holder.mTvUserName.setText(mList.get(position).realname);
        holder.mTvSignDetail.setText("累计第" + mList.get(position).continue_day+"天签到，获得"+mList.get(position).last_gain_score+"厘钱脚忙奖励");
        String last_sign_time = mList.get(position).last_sign_time;
        // A null or empty time shows blank text, as does a value without a space.
        if(TextUtils.isEmpty(last_sign_time)){
            holder.mTvSignTime.setText("");
        }else if(last_sign_time.contains(" ")){
            // Every space is turned into "s" and the string is split on "s", so the second piece
            // is the text after the first space. For example, "<day> 08:30:15" gives "08:30:15",
            // and splitting that on ":" shows "08:30". The text after the space must contain at
            // least one colon, because the code reads split1[1].
            String replace = last_sign_time.replace(" ", "s");
            String[] split = replace.split("s");
            String[] split1 = split[1].split(":");
            holder.mTvSignTime.setText(split1[0]+":"+split1[1]);
        }else{
            holder.mTvSignTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The constructor's list must not be null, because its size is read without a check.
        return mList.size();
    }

    class CircleSignVIewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.user_icon)
        SimpleDraweeView mUserIcon;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_sign_time)
        TextView mTvSignTime;
        @BindView(R.id.tv_sign_detail)
        TextView mTvSignDetail;

        /**
         * ButterKnife.bind fills the annotated fields from the item view by their ids.
         */
        public CircleSignVIewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
