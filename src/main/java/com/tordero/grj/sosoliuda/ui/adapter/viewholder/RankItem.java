/*
 * Shows one friend-step ranking entry. handleData takes a RankBean and writes its date, avatar,
 * rank, name and steps into the view fields, which must be bound before it runs. It lists the
 * bean's SingleBean entries in a nested list through SingleAdapter. The reward button flips
 * isChecked and rebuilds the nested list's adapter with the new flag. The "all" text opens
 * DayRankAcitivity1, passing the bean's week and isactualtime.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.RankBean;
import com.tordero.grj.sosoliuda.model.bean.SingleBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.adapter.SingleAdapter;
import com.tordero.grj.sosoliuda.ui.friends.DayRankAcitivity1;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 好友步数
 */
public class RankItem extends SimpleItem<RankBean> {
    @BindView(R.id.ll_rank_number)
    LinearLayout mLlRankNumber;
    @BindView(R.id.tv_reward_friend)
    TextView mTvRewardFriend;
    @BindView(R.id.ll_reward_friend)
    LinearLayout mLlRewardFriend;
    @BindView(R.id.tv_tank_date)
    TextView mTvTankDate;
    @BindView(R.id.tv_rank_week)
    TextView mTvRankWeek;
    @BindView(R.id.sv_rank_self)
    SimpleDraweeView mSvRankSelf;
    @BindView(R.id.tv_self_rank)
    TextView mTvSelfRank;
    @BindView(R.id.tv_self_name)
    TextView mTvSelfName;
    @BindView(R.id.tv_rank_steps)
    TextView mTvRankSteps;
    @BindView(R.id.rank_noscroll_rv)
    NoScrollRecyclerView mRankNoscrollRv;
    @BindView(R.id.tv_rank_all)
    TextView mTvRankAll;
    @BindView(R.id.sv_rank_self1)
    SimpleDraweeView mSvRankSelf1;

    /**
     * Toggled by the reward button and passed to SingleAdapter. handleData resets the button text
     * and this flag.
     */
    private boolean isChecked = false;
    /**
     * Serves as the context for the nested list's layout managers and adapters, and as the
     * starting point of the jump to DayRankAcitivity1.
     */
    Activity mContext;
    List<RankBean> mRankBeanList;

    public RankItem(Activity context) {
        mContext = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.friend_rank_total_item;
    }

    /**
     * positon is passed unchanged to every SingleAdapter built here, both at bind time and on each
     * reward toggle.
     */
    @Override
    public void handleData(final RankBean rankBean, final int positon) {
        mTvTankDate.setText(rankBean.getDate());
        // With a non-empty head path, the image goes to mSvRankSelf when sex is "女" and to
        // mSvRankSelf1 otherwise, and the unused view is hidden. With no path, mSvRankSelf shows
        // the local wd_n drawable.
        if(rankBean.getHeadPath()!=null&&!rankBean.getHeadPath().equals("")){
            if(rankBean.getSex().equals("女")){
                mSvRankSelf.setVisibility(View.VISIBLE);
                mSvRankSelf1.setVisibility(View.GONE);
                FrescoUtils.loadImage(rankBean.getHeadPath(), mSvRankSelf);
            }else{
                mSvRankSelf.setVisibility(View.GONE);
                mSvRankSelf1.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(rankBean.getHeadPath(), mSvRankSelf1);
            }

        }else {
            mSvRankSelf.setVisibility(View.VISIBLE);
            mSvRankSelf1.setVisibility(View.GONE);
            mSvRankSelf.setImageResource(R.drawable.wd_n);
        }
        String rankNum = rankBean.getRankNum();
        // A rank of "0" is shown as ">100". Any other string, for example "7", is shown unchanged.
        if ("0".equals(rankNum)){
            mTvSelfRank.setText(">100");
        }else{
            mTvSelfRank.setText(rankNum);
        }
        mTvSelfName.setText(StringUtils.getNickName(rankBean.getMobile(),rankBean.getName()));
        mTvRankSteps.setText(StringUtils.getSteps(rankBean.getSteps()));
        final String isactualtime = rankBean.getIsactualtime();

        final List<SingleBean> singleBeanList = rankBean.getSingleBeanList();
        // The nested list is rebuilt on every bind with the reward flag false. Together with the
        // reset below, this means a reused item never carries over the previous entry's reward
        // state.
        mRankNoscrollRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRankNoscrollRv.setAdapter(new SingleAdapter(mContext, singleBeanList, positon, rankBean.getWeek(), false,""));
        isChecked = false;
        mTvRewardFriend.setText("打赏好友");
        // Both listeners are replaced on each bind and capture this call's rankBean,
        // singleBeanList and positon, so a click always acts on the entry currently shown.
        mLlRewardFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap sets isChecked true and the text "取消打赏". A second tap sets it back to
                // false and "打赏好友".
                if (isChecked) {
                    isChecked = false;
                    mTvRewardFriend.setText("打赏好友");
                } else {
                    isChecked = true;
                    mTvRewardFriend.setText("取消打赏");
                }
                // With a null list only the text toggles, and the nested adapter stays as set in
                // handleData.
                if (singleBeanList != null) {
                    mRankNoscrollRv.setLayoutManager(new LinearLayoutManager(mContext));
                    mRankNoscrollRv.setAdapter(new SingleAdapter(mContext, singleBeanList, positon, rankBean.getWeek(), isChecked, ""));
                }
            }
        });
        mTvRankAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isactualtime was read at bind time, so the value sent is the one the bean held
                // when it was bound.
                Bundle bundle = new Bundle();
                bundle.putString("detail_day", rankBean.getWeek());
                bundle.putString("ISACTUALTIME", isactualtime);
                JumperUtils.JumpTo(mContext, DayRankAcitivity1.class, bundle);
            }
        });

    }
}
