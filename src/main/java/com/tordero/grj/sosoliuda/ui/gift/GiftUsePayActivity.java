/*
 * Confirms and pays the order for a gift package that is being passed on to someone else. initData
 * reads a GiftUsePayBean from the intent, parses its price, and switches to payment type 3 with
 * both online options hidden when the price is zero or less. comment() first fetches the trade to
 * get the amount actually paid, and getPayId then asks for a pay id with the trade id, price,
 * local IP address, prepaid card number and type before calling pay. When the payment dialog
 * closes after a success, dialogDismiss ends the gift on the server and then posts two EventBus
 * events before finishing.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.text.TextUtils;
import android.view.View;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GiftOrderBean;
import com.tordero.grj.sosoliuda.model.bean.GiftUsePayBean;
import com.tordero.grj.sosoliuda.model.bean.StringResultResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.BasePayActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 转增礼包订单确认页面
 */

public class GiftUsePayActivity extends BasePayActivity {

    private GiftUsePayBean mGiftUsePayBean;
    /**
     * Never set or read in the code shown here.
     */
    private boolean isZero = false;

    @Override
    protected void initData() {
        super.initData();
        LogUtils.e("chiq", "GiftUsePayActivity");
        rlAgentPay.setVisibility(View.GONE);
        if (getIntent() == null || getIntent().getExtras() == null) {
            final UserDialog mUserDialog = new UserDialog(this);
            mUserDialog.setCanceledOnTouchOutside(false);
            mUserDialog.showSingleButtonDialog("很抱歉，页面出错，请返回重试！", "确定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mUserDialog.dismiss();
                            finish();
                        }
                    });
        } else {
            // Read under the literal key "GiftUsePayBean", so the caller must put the bean under
            // exactly that key.
            mGiftUsePayBean = (GiftUsePayBean) getIntent().getExtras()
                    .getSerializable("GiftUsePayBean");
            // Float.valueOf throws on a price that is not numeric, so the price string must be
            // parseable; a price such as "0.00" gives 0.0 and takes the branch below.
            orderPrice = Float.valueOf(mGiftUsePayBean.getPrice());
            if (orderPrice <= 0) {
                rlAlipay.setVisibility(View.GONE);
                rlAlipayWx.setVisibility(View.GONE);
                // Forcing type 3 before initZhifuSelected keeps the method selection in step with
                // the hidden Alipay and WeChat rows.
                type = 3;
                initZhifuSelected();
            }
            setTopMsg(mGiftUsePayBean.getName(), mGiftUsePayBean.getPic(),
                    orderPrice);
        }
    }

    @Override
    protected void comment() {
        subscribe(StringRequest.getInstance().gifttrade(
                mGiftUsePayBean.getTradeid()),
                new HttpSubscriber<GiftOrderBean>(this) {
                    @Override
                    public void onNext(GiftOrderBean bean) {
                        // Payment fails when any level of the trade response is missing or the
                        // gift money is exactly 0; only a full response with non-zero gift money
                        // continues.
                        boolean show = bean == null
                                || bean.getGet_order_steps() == null
                                || bean.getGet_order_steps().getGift() == null
                                || bean.getGet_order_steps().getGift().getGift_money() == 0;
                        if (!show) {
                            // The amount actually paid is turned into a string by concatenation
                            // and passed on as the actual amount of the pay request.
                            getPayId(bean.getGet_order_steps().getActuallypaidmoney() + "");
                        } else {
                            ToastUtils.toastShort("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort("支付失败");
                    }
                });
    }

    /**
     * 获得支付id
     */
    private void getPayId(String ActuallyPays) {
        subscribe(
                StringRequest.getInstance().generatePay2(
                        mGiftUsePayBean.getTradeid(), mGiftUsePayBean.getPrice(),
                        getLocalIpAddress(GiftUsePayActivity.this), ActuallyPays,
                        mGiftUsePayBean.getPrepaidcardnum(), type),
                new HttpSubscriber<StringResultResponseBean>(this) {

                    @Override
                    public void onNext(StringResultResponseBean response) {
                        // A string result is the pay id handed to pay; an error response only
                        // reacts to the specific missing-order code and message pair, and a
                        // response with neither part shows the network error.
                        if (response.string_result_response != null) {
                            pay(response.string_result_response.string_result);
                        } else if (response.error_response != null) {
                            if (TextUtils.equals(
                                    response.error_response.sub_code,
                                    "isv.Id-error:Id")
                                    && TextUtils.equals(
                                    response.error_response.msg, "订单不存在")) {
                                ToastUtils.toastShort("订单不存在");
                                // Once the order is known to be missing, the pay button is
                                // disabled and deselected so it cannot be sent again.
                                btnPay.setClickable(false);
                                btnPay.setSelected(false);
                            }
                        } else {
                            ToastUtils.toastSingle(R.string.network_load_error);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                });
    }

    @Override
    protected void Fial() {

    }

    @Override
    protected void Success() {

    }

    @Override
    protected void dialogDismiss() {
        // After a success the gift is ended by its gift id, and the same two events are posted and
        // the page finished whether that request succeeds or fails.
        if (isSuccess) {
            subscribe(StringRequest.getInstance().giftEnd(mGiftUsePayBean.getGiftId()), new HttpSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    // Listeners subscribe by these tags: true under "evaluate_good" and -2 under
                    // "GIFT_USE".
                    EventBus.getDefault().post(true, "evaluate_good");
                    EventBus.getDefault().post(-2, "GIFT_USE");
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    EventBus.getDefault().post(true, "evaluate_good");
                    EventBus.getDefault().post(-2, "GIFT_USE");
                    finish();
                }
            });
        } else {
            finish();
        }
    }

}
