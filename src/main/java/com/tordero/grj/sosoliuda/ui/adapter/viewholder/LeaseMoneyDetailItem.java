/*
 * Fills one row of a deposit history list from a DepositListBean: the account's real name, a
 * status label and caption, a signed amount in a color that depends on the status, and the
 * month.day and weekday of the timestamp that fits the status. The matching view binder assigns
 * the TextView fields before handleData runs. The activity is used only to read color resources,
 * and each handleData call builds a fresh Calendar, so no date carries over from the previous row.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.DateUtil;

import java.util.Calendar;

public class LeaseMoneyDetailItem extends SimpleItem<DepositResponse.DepositListBean> {
    @BindView(R.id.date_month)
    TextView dateMonth;
    @BindView(R.id.lease_statu_tv)
    TextView leaseStatuTv;
    @BindView(R.id.lease_statu)
    TextView leaseStatu;
    @BindView(R.id.dete_week_tv)
    TextView deteWeekTv;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.lease_price)
    TextView leasePrice;

    /**
     * Supplies the resources for the amount color, so it has to be non-null whenever handleData
     * meets one of the handled statuses.
     */
    private Activity mActivity;
    /**
     * mStatus and calendar hold values from the latest handleData call only.
     */
    private String mStatus;
    private Calendar calendar;

    public LeaseMoneyDetailItem(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lease_money_detail_item;
    }

    @Override
    public void handleData(DepositResponse.DepositListBean item, int position) {
        // A null item changes nothing, so the row keeps whatever the previously bound data set.
        if (item != null) {
            // Starts at the current time; if status is empty or is not one of the six handled
            // values, the row shows today's date and weekday.
            calendar = Calendar.getInstance();
            // A null or empty name is shown as an empty string.
            shopName.setText(TextUtils.isEmpty(item.income_pay_account_profile.real_name) ? "" : item.income_pay_account_profile.real_name);
            mStatus = item.status;
            if (!TextUtils.isEmpty(mStatus)) {
                // Each case sets the label, the caption, the sign in front of the amount, the
                // color, and which timestamp gives the date: last_modify_time for unpaid, paid,
                // not credited and refused items, apply_redeem_time for a pending redemption, and
                // end_redeem_time for a finished one.
                switch (mStatus) {
                    case "UNPAY":
                        leaseStatu.setText("未支付");
                        leaseStatuTv.setText("支付押金");
                        leasePrice.setText(TextUtils.isEmpty(item.money) ? "" : " ¥ " + item.money);
                        leasePrice.setTextColor(mActivity.getResources().getColor(R.color.c000000));
                        calendar.setTime(DateUtil.getString2Date(item.last_modify_time));
                        break;
                    case "PAY":
                        leaseStatu.setText("已支付");
                        leaseStatuTv.setText("支付押金");
                        // A paid deposit shows as money going out; for example, money "99" becomes
                        // "- ¥ 99".
                        leasePrice.setText(TextUtils.isEmpty(item.money) ? "" : "- ¥ " + item.money);
                        leasePrice.setTextColor(mActivity.getResources().getColor(R.color.c000000));
                        calendar.setTime(DateUtil.getString2Date(item.last_modify_time));
                        break;
                    case "APPLY_REDEMPTION":
                        leaseStatu.setText("审核中");
                        leaseStatuTv.setText("押金退回");
                        leasePrice.setText(TextUtils.isEmpty(item.money) ? "" : " ¥ " + item.money);
                        leasePrice.setTextColor(mActivity.getResources().getColor(R.color.cfd621e));
                        calendar.setTime(DateUtil.getString2Date(item.apply_redeem_time));
                        break;
                    case "REDEEMED":
                        leaseStatu.setText("已赎回");
                        leaseStatuTv.setText("押金退回");
                        // A redeemed deposit shows as money coming back, for example "+ ¥ 99".
                        // Redeemed and pending-redemption rows use color cfd621e, and every other
                        // case uses c000000.
                        leasePrice.setText(TextUtils.isEmpty(item.money) ? "" : "+ ¥ " + item.money);
                        leasePrice.setTextColor(mActivity.getResources().getColor(R.color.cfd621e));
                        calendar.setTime(DateUtil.getString2Date(item.end_redeem_time));
                        break;
                    case "NOT_BEEN_CREDITED":
                        leaseStatu.setText("未入账");
                        leaseStatuTv.setText("押金退回");
                        leasePrice.setText(TextUtils.isEmpty(item.money) ? "" : " ¥ " + item.money);
                        leasePrice.setTextColor(mActivity.getResources().getColor(R.color.c000000));
                        calendar.setTime(DateUtil.getString2Date(item.last_modify_time));
                        break;
                    // Shows the same label, caption, sign and color as NOT_BEEN_CREDITED.
                    case "REFUSE_REDEEM":
                        leaseStatu.setText("未入账");
                        leaseStatuTv.setText("押金退回");
                        leasePrice.setText(TextUtils.isEmpty(item.money) ? "" : " ¥ " + item.money);
                        leasePrice.setTextColor(mActivity.getResources().getColor(R.color.c000000));
                        calendar.setTime(DateUtil.getString2Date(item.last_modify_time));
                        break;
                }
            }
            // Calendar.MONTH counts from zero, hence the +1; a date of 5 March is shown as "3.5".
            dateMonth.setText((calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH));
            // The weekday is taken from the same calendar, so it always matches the date shown
            // beside it.
            deteWeekTv.setText(DateUtil.getWeekDay(calendar));
        }
    }
}
