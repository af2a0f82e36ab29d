/*
 * Renders one order line on the points-deduction screen and lets the user choose how many units to
 * pay for with points. handleData copies the SubmitMultiOrderItemInfo into fields, fills the texts
 * and wires the minus and plus buttons. Each accepted tap goes through refresh, which recomputes
 * the remaining balance of the item's points currency and updates the count and deduction texts.
 * refresh then reports the per-position deduction and a SoosoaInfo to UseSooSoaDedctionActivity
 * and posts EventBus events. The per-currency balances come in through the long constructor, and
 * every constructor registers with EventBus so theRemainingOfScore receives posts.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SoosoaInfo;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.UseSooSoaDedctionActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.math.BigDecimal;

public class UseSooSoaDedctionItem extends SimpleItem<SubmitMultiOrderItemInfo> {

    @BindView(R.id.iv_good)
    SimpleDraweeView ivGood;
    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_every_good_dedction_rate)
    TextView tvEveryGoodDedctionRate;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;
    @BindView(R.id.tv_every_good_dedction_price)
    TextView tvEveryGoodDedctionPrice;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_practical_dedction)
    TextView tvPracticalDedction;
    @BindView(R.id.rl_good_info)
    RelativeLayout rlGoodInfo;
    private UserDialog userDialog;
    private UseSooSoaDedctionActivity mActivity;
    private String integral_currency;
    private String integral_limit;
    /**
     * Balance left in this item's currency after deducting num units, recomputed by refresh and
     * refresh0. The plus button requires it to be positive and at least integralQuantity.
     */
    int typeOfQJM = 0;
    int position;
    private String type;
    private int stepIncome;
    private int dailyAttendance;
    private int inviteincome;
    private int useReward;
    private int returnBalance;
    private int common;
    /**
     * Points that one unit costs, parsed from integral_quantity in handleData; 0 when that string
     * is empty.
     */
    int integralQuantity;
    private int item_count;//商品当前购买件数
    private int currentScore;//积分
    /**
     * Units currently paid with points. It starts at 0 and stays with this object, so a later
     * handleData call redisplays the last chosen count.
     */
    private int num = 0;
    private String sku_id;
    private String item_id;
    private String goodPrice;


    public UseSooSoaDedctionItem(UseSooSoaDedctionActivity activity, UserDialog userDialog, int stepIncome, int
            dailyAttendance, int inviteincome, int useReward, int returnBalance, int common) {
        this.mActivity = activity;
        this.userDialog = userDialog;
        this.stepIncome = stepIncome;
        this.dailyAttendance = dailyAttendance;
        this.inviteincome = inviteincome;
        this.useReward = useReward;
        this.returnBalance = returnBalance;
        this.common = common;
        EventBus.getDefault().register(this);
    }

    /**
     * With this constructor every balance stays 0, so typeOfQJM is 0 at num 0 and the plus button
     * always opens the shortfall dialog.
     */
    public UseSooSoaDedctionItem(UseSooSoaDedctionActivity activity, UserDialog userDialog) {
        this.mActivity = activity;
        this.userDialog = userDialog;
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_use_soosoa_dedction_item;
    }

    @Override
    public void handleData(SubmitMultiOrderItemInfo model, int position) {
        this.position = position;
        // A non-empty integral_quantity that is not an integer makes parseInt throw
        // NumberFormatException.
        integralQuantity = Integer.parseInt(TextUtils.isEmpty(model.integral_quantity) ? "0" : model.integral_quantity);
        userDialog.setCanceledOnTouchOutside(false);
        integral_currency = model.integral_currency;
        integral_limit = model.integral_limit;
        item_count = model.item_count;
        integral_currency = model.integral_currency;
        goodPrice = model.price;
        item_id = model.item_id;
        sku_id = model.item_sku_id;
        if (model.item_pic != null) {
            FrescoUtils.loadImage(model.item_pic, ivGood);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivGood);
        }
        tvGoodTitle.setText(TextUtils.isEmpty(model.item_title) ? "" : model.item_title);
        // Percentage text from integral_limit. For "0.35" the float prints as "0.35", the
        // BigDecimal product with 100 is "35.00", and the substring before the dot shows "35".
        String rate = new BigDecimal(String.valueOf(Float.parseFloat(TextUtils.isEmpty(model.integral_limit) ? "0"
                : model.integral_limit))).multiply(new BigDecimal(100)).toPlainString();
        tvEveryGoodDedctionRate.setText("每件商品：" + StringUtils.getAllMoneyStr(integralQuantity, false) + "可抵扣"
                + rate.substring(0, rate.indexOf(".")) + "%");
        // A count of 0 is shown as 1.
        tvPurchaseNum.setText(String.valueOf(model.item_count == 0 ? 1 : model
                .item_count));
        // Per-unit deduction is integral_limit times price, with empty strings counted as 0; for
        // example 0.35 × 20 = 7.0, which is passed to DateUtil.getObjToString with the pattern
        // "0.00".
        tvEveryGoodDedctionPrice.setText("¥" + DateUtil.getObjToString(Float.parseFloat
                (TextUtils.isEmpty(model
                        .integral_limit) ? "0" : model.integral_limit) * Float.parseFloat(TextUtils.isEmpty(model
                .price) ? "0" : model.price), "0.00"));

        //刷新回显
        refresh0(num);
        ivReduce.setTag(position);
        ivAdd.setTag(position);
        // Minus: above 1 it steps down by one. At 1 or 0 it shows a toast and sets the count to 0,
        // so the count never goes negative. Taps that ToastUtils.isFastClick flags are ignored.
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToastUtils.isFastClick()) {
                    if (num > 1) {
                        refresh(num - 1);
                    } else {
                        ToastUtils.toastShort("您还没有选择抵扣商品哦");
                        refresh(0);
                    }
                }
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToastUtils.isFastClick()) {
                    LogUtils.e("jennifer", "typeOfQJM:" + typeOfQJM);
                    // typeOfQJM is the balance after the current num units, so this asks whether
                    // one more unit still fits. Example: a balance of 350 at 100 per unit with num
                    // 2 leaves 150, so the tap raises num to 3. That leaves 50, below 100, so the
                    // next tap opens the dialog instead.
                    if (typeOfQJM > 0 && typeOfQJM >= integralQuantity) {
                        // The count is capped at item_count. At or above it, the count is reset to
                        // item_count and a toast states the limit.
                        if (num < item_count)
                            refresh(num + 1);
                        else if (num >= item_count) {
                            refresh(item_count);
                            ToastUtils.toastShort("最多只能抵扣" + item_count + "件商品");
                        }
                    } else {
                        showDialog(type);
                    }
                }
            }
        });
    }

    /**
     * Receives ints posted under this tag and stores them as currentScore.
     */
    @Subscriber(tag = "theRemainingOfScore")
    public void theRemainingOfScore(int s) {
        currentScore = s;
    }


    /**
     * Sets the count and pushes it out. The switch picks the balance for integral_currency,
     * matched case-insensitively through toUpperCase, and subtracts integralQuantity × num. An
     * empty or unlisted currency leaves type and typeOfQJM as they were.
     */
    private void refresh(int num) {
        this.num = num;
        LogUtils.e("jennifer", "num:" + num);
        LogUtils.e("jennifer", "integral_currency:" + integral_currency);
        LogUtils.e("jennifer", "typeOfQJM:" + typeOfQJM);
        LogUtils.e("jennifer", "stepIncome:" + stepIncome + ";dailyAttendance:" + dailyAttendance + ";inviteincome:" +
                inviteincome + ";useReward:" + useReward + ";returnBalance:" + returnBalance + ";common:" + common);
        if (!TextUtils.isEmpty(integral_currency)) {
            switch (integral_currency.toUpperCase()) {
                case "STEPINCOME":
                    type = "计步";
                    typeOfQJM = stepIncome - integralQuantity * num;
                    break;
                case "DAILYATTENDANCE":
                    type = "签到";
                    typeOfQJM = dailyAttendance - integralQuantity * num;
                    break;
                case "INVITEINCOME":
                    type = "邀请奖励";
                    typeOfQJM = inviteincome - integralQuantity * num;
                    break;
                case "USERREWARD":
                    type = "打赏";
                    typeOfQJM = useReward - integralQuantity * num;
                    break;
                case "RETURNBALANCE":
                    type = "返余";
                    typeOfQJM = returnBalance - integralQuantity * num;
                    break;
                case "COMMON":
                    type = "通兑";
                    typeOfQJM = common - integralQuantity * num;
                    break;
            }
        }
        tvNum.setText(String.valueOf(num));
        tvPracticalDedction.setText("-¥" + DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(goodPrice) ? "0" :
                goodPrice) * Float.parseFloat(TextUtils.isEmpty(integral_limit) ? "0" : integral_limit) *
                num, "0.00"));
        // Reports this position's money deduction (price × limit × num) and points used
        // (integralQuantity × num), together with the currency, to the activity.
        mActivity.setDedcution(position, Float.parseFloat(TextUtils.isEmpty(goodPrice) ? "0" :
                goodPrice) * Float.parseFloat(TextUtils.isEmpty(integral_limit) ? "0" : integral_limit) *
                num, integralQuantity * num, integral_currency);
        EventBus.getDefault().post(num, "numofUseSoosoa");

        // An empty item_id or sku_id becomes 0; a non-numeric id makes parseInt throw.
        SoosoaInfo soosoaInfo = new SoosoaInfo(integralQuantity * num, Integer.parseInt(TextUtils.isEmpty(item_id) ?
                "0" : item_id), Integer.parseInt(TextUtils.isEmpty(sku_id) ? "0" : sku_id));

        mActivity.setSoosoaInfo(position, soosoaInfo);
        // Posted last, after the activity already holds the new values.
        EventBus.getDefault().post(true, "refresh_current_score");
    }

    /**
     * Performs the same balance and text update as refresh and is called from handleData. It does
     * not call the activity or post numofUseSoosoa, so binding a row leaves the activity's values
     * untouched and only asks for the score refresh.
     */
    private void refresh0(int num) {
        this.num = num;
        LogUtils.e("jennifer", "num:" + num);
        LogUtils.e("jennifer", "integral_currency:" + integral_currency);
        LogUtils.e("jennifer", "stepIncome:" + stepIncome + ";dailyAttendance:" + dailyAttendance + ";inviteincome:" +
                inviteincome + ";useReward:" + useReward + ";returnBalance:" + returnBalance + ";common:" + common);
        if (!TextUtils.isEmpty(integral_currency)) {
            switch (integral_currency.toUpperCase()) {
                case "STEPINCOME":
                    type = "计步";
                    typeOfQJM = stepIncome - integralQuantity * num;
                    break;
                case "DAILYATTENDANCE":
                    type = "签到";
                    typeOfQJM = dailyAttendance - integralQuantity * num;
                    break;
                case "INVITEINCOME":
                    type = "邀请奖励";
                    typeOfQJM = inviteincome - integralQuantity * num;
                    break;
                case "USERREWARD":
                    type = "打赏";
                    typeOfQJM = useReward - integralQuantity * num;
                    break;
                case "RETURNBALANCE":
                    type = "返余";
                    typeOfQJM = returnBalance - integralQuantity * num;
                    break;
                case "COMMON":
                    type = "通兑";
                    typeOfQJM = common - integralQuantity * num;
                    break;
            }
        }
        tvNum.setText(String.valueOf(num));
        tvPracticalDedction.setText("-¥" + DateUtil.getObjToString(Float.parseFloat(TextUtils.isEmpty(goodPrice) ? "0" :
                goodPrice) * Float.parseFloat(TextUtils.isEmpty(integral_limit) ? "0" : integral_limit) *
                num, "0.00"));

        //通知刷新上方的积分
        EventBus.getDefault().post(true, "refresh_current_score");
    }

    /**
     * @desc 不够积分的弹框
     */
    private void showDialog(String type) {
        // type is null when the currency matched no case, leaving only the generic text. The
        // button handler rewrites tvNum with the unchanged num and dismisses the dialog if it is
        // still showing.
        userDialog.showSoosoaPrice("您的" + (TextUtils.isEmpty(type) ? "" : type) +
                "钱脚忙总量不足", "好的", new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                tvNum.setText(String.valueOf(num));
                if (userDialog != null && userDialog.isShowing())
                    userDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog with a fixed message and no currency name.
     */
    private void showDialog() {
        userDialog.showSoosoaPrice("钱脚忙枚数不足", "好的", new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                tvNum.setText(String.valueOf(num));
                if (userDialog != null && userDialog.isShowing())
                    userDialog.dismiss();
            }
        });
    }
}
