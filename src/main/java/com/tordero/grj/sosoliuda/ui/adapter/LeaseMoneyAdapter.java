/*
 * Shows one row per deposit summary in a RecyclerView and opens the redeem screen for a tapped
 * row. Each row gets the payer's real name and a money total summed from that summary's deposit
 * statistics. mState picks both the row background and which statuses count toward the total.
 * changeState swaps mState and redraws every row, and the click handler reads mState at tap time,
 * so the flag it sends follows the latest state.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.ui.shift.RedeemActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LeaseMoneyAdapter extends RecyclerView.Adapter<LeaseMoneyAdapter.MyViewHolder> {
    private List<DepositResponse.DepositSummary> mListBeen;
    private Activity mContext;
    /**
     * 1 and 2 are the handled states; any other value leaves the background as it was and the
     * total at 0.
     */
    private int mState;

    public LeaseMoneyAdapter(Activity context, List<DepositResponse.DepositSummary> listBeen, int state) {
        this.mContext = context;
        this.mListBeen = listBeen;
        this.mState = state;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lease_money_item, parent, false);
        AutoUtils.auto(view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DepositResponse.DepositSummary depositListBean = mListBeen.get(position);
        // A null entry is skipped entirely, so a recycled row keeps the name, total and click
        // handler it showed before.
        if (depositListBean != null) {
            holder.shopName.setText(TextUtils.isEmpty(depositListBean.income_pay_account_profile.real_name)?"":
                    depositListBean.income_pay_account_profile.real_name);
            // Sum of the matching statistics. For example, with PAY 10.5, REDEEMED 4.5 and
            // NOT_BEEN_CREDITED 3, state 1 gives 15.0 and state 2 gives 3.0.
            float allRedeemedMoney = 0;
            List<DepositResponse.DepositStatistics> depositStatisticsList = depositListBean.deposit_statistics_list.deposit_statistics;
            switch (mState) {
                case 1:
                    holder.rootView.setBackgroundResource(R.drawable.bg_wait_redeem);
                    for (DepositResponse.DepositStatistics depositStatistics : depositStatisticsList) {
                        if (TextUtils.equals(depositStatistics.status, "PAY") ||
                                TextUtils.equals(depositStatistics.status, "REDEEMED") ||
                                TextUtils.equals(depositStatistics.status, "REFUSE_REDEEM")) {
                            allRedeemedMoney = allRedeemedMoney + Float.parseFloat(depositStatistics.money);
                        }
                    }
                    break;
                case 2:
                    holder.rootView.setBackgroundResource(R.drawable.bg_redeemding);
                    for (DepositResponse.DepositStatistics depositStatistics : depositStatisticsList) {
                        if (TextUtils.equals(depositStatistics.status, "NOT_BEEN_CREDITED")) {
                            allRedeemedMoney = allRedeemedMoney + Float.parseFloat(depositStatistics.money);
                        }
                    }
                    break;
            }
            // The float total is written with the pattern 0.00.
            holder.leaseMoney.setText(DateUtil.getObjToString(allRedeemedMoney, "0.00"));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pay_id", depositListBean.income_pay_account_id);
                    // True only in state 1; state 2 and any other state send false.
                    bundle.putBoolean("is_redeem", mState == 1);
                    JumperUtils.JumpTo(mContext, RedeemActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty list view rather than an exception.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.lease_money)
        TextView leaseMoney;
        @BindView(R.id.redeem_btn)
        TextView redeemBtn;
        @BindView(R.id.root_view)
        RelativeLayout rootView;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the state changes: the same summaries are rebound, so each row recomputes its
     * background and total.
     */
    public void changeState(int state) {
        this.mState = state;
        notifyDataSetChanged();
    }
}
