/*
 * Shows one withdrawal record row. The row uses the item_with_draw_record layout, and its
 * TextViews are filled in by WithDrawRecordItem$$ViewBinder. handleData then copies the record's
 * date, weekday, bank name, formatted account, formatted amount and status label into those views.
 * The views must be bound before handleData runs, since it dereferences every field without a null
 * check.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;

/**
 * 提现记录item
 */

public class WithDrawRecordItem extends SimpleItem<WalletInfoResponse.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetail> {
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_bank_account)
    TextView mTvBankAccount;
    @BindView(R.id.tv_money_amount)
    TextView mTvMoneyAmount;
    private Activity mActivity;
    public WithDrawRecordItem( Activity mActivity){
        this.mActivity = mActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_with_draw_record;
    }

    @Override
    public void handleData(WalletInfoResponse.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetail model, int position) {
        // Date and weekday are both derived from the same create_time value by DateUtil.
        mTvDate.setText(DateUtil.getMonthDay(model.create_time));
        mTvWeek.setText(DateUtil.getCurrentWeek1(model.create_time));
        mTvBankName.setText(model.bank_name);
        mTvBankAccount.setText(StringUtils.getBankNumber(model.bank_account));
        mTvMoneyAmount.setText(StringUtils.getMOney(model.money));
        // Status is matched as a string: "0" to "3" each set a bracketed label. Any other value
        // leaves mTvState with whatever text it already had. A null status throws
        // NullPointerException, as any string switch does.
        switch (model.status){
            case "0":
                mTvState.setText("(待审核)");
                break;
            case "1":
                mTvState.setText("(待发放)");
                break;
            case "2":
                mTvState.setText("(提现失败)");
                break;
            case "3":
                mTvState.setText("(已完成)");
                break;

        }

    }
}
