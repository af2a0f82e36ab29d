/*
 * Pays for a gift order that is still unpaid. actionStrat packs a NewGiftRequestBean and a type
 * code into the intent, and initData reads them back, or shows a dialog that closes the screen if
 * the extras are missing. setData takes the order id and amount for the BasePayActivity header.
 * comment asks the server for a payment number for that amount and starts pay with it. After the
 * payment dialog closes, dialogDismiss confirms a successful payment, then posts "GIFT_USE" when
 * the type is -1 or opens the gift details, and finishes.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GiftBean;
import com.tordero.grj.sosoliuda.model.bean.NewGiftRequestBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.BasePayActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.math.BigDecimal;

import org.simple.eventbus.EventBus;

/**
 * 订单-未付款
 */
public class GiftNoPayActivity extends BasePayActivity {
    private static final String INTENT_BEAN = "intent_bean";
    private static final String TYPE = "type";//红包使用 -1
    private NewGiftRequestBean mNewGiftRequestBean;
    private String orderId;
    private int typeStatus;

    @Override
    protected void initData() {
        super.initData();
        rlAgentPay.setVisibility(View.GONE);
        if (getIntent() == null || getIntent().getExtras() == null) {
            final UserDialog mUserDialog = new UserDialog(this);
            mUserDialog.setCanceledOnTouchOutside(false);
            mUserDialog.showSingleButtonDialog("很抱歉，页面出错，请返回重试！", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mUserDialog.dismiss();
                    finish();

                }
            });
        } else {
            mNewGiftRequestBean = (NewGiftRequestBean) getIntent().getExtras().getSerializable(INTENT_BEAN);
            typeStatus = getIntent().getExtras().getInt(TYPE);
            setData();

        }
    }

    private void setData() {
        // The order id sent to both payment calls is taken from the bean's getIp value.
        orderId = mNewGiftRequestBean.getIp();

        //计算总价格
        BigDecimal money = new BigDecimal(mNewGiftRequestBean.getGiftmoney());
        // The count is fixed at 1, so orderPrice equals the gift money as a float; for example
        // "12.50" gives 12.5.
        BigDecimal count = new BigDecimal(1);
        orderPrice = (float) money.multiply(count).doubleValue();

        LogUtils.e("chiq", "礼包金额" + money + "数量" + count + "总额" + orderPrice);
        setTopMsg(mNewGiftRequestBean.getShopName(), mNewGiftRequestBean.getGoodPic(),orderPrice);
    }

    //礼包支付
    @Override
    protected void comment() {
        // The amount is formatted by getMOneyKeepTwo and the pay account comes from the cache;
        // type here is the inherited field, not typeStatus.
        subscribe(StringRequest.getInstance().giftPay2(orderId, StringUtils.getMOneyKeepTwo(orderPrice+""),
                SosoliudaApp.getACache().getAsString("payaccountid"), type), new HttpSubscriber<GiftBean>(this) {
            @Override
            public void onNext(GiftBean bean) {
                payID = bean.number_result_response.getNumber_result() + "";
                LogUtils.e("chiq", payID);
                // Only a positive number counts as a created payment; zero or below shows the
                // failure toast and pay is not called.
                if (bean.number_result_response.getNumber_result() > 0) {
                    pay(payID);
                } else {
                    ToastUtils.toastSingle("支付失败，请稍后重试...");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("支付失败，请稍后重试...");
            }

        });
    }

    @Override
    protected void Fial() {

    }

    @Override
    protected void Success() {

    }

    /**
     * Kept so dialogDismiss can confirm the payment with the same number.
     */
    String payID;

    //支付后通知
    @Override
    protected void dialogDismiss() {
        if (isSuccess) {
            //成功
            subscribe(StringRequest.getInstance().giftPay(payID), new HttpSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    // Both the success and error callbacks take the same route, so the screen
                    // moves on even when the confirmation call fails.
                    if (typeStatus == -1) {
                        EventBus.getDefault().post(-3, "GIFT_USE");
                    } else {
                        GiftDetailsActivity.actionStart(GiftNoPayActivity.this, orderId, 0);
                    }
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (typeStatus == -1) {
                        EventBus.getDefault().post(-3, "GIFT_USE");
                    } else {
                        GiftDetailsActivity.actionStart(GiftNoPayActivity.this, orderId, 0);
                    }
                    finish();
                }
            });
        } else {
            // On an unsuccessful payment the screen closes without confirmation.
            finish();
        }
    }


    /**
     * Callers pass -1 when the gift is being used, which makes a paid order post "GIFT_USE"
     * instead of opening the details.
     */
    public static void actionStrat(Context context, NewGiftRequestBean newGiftRequestBean, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_BEAN, newGiftRequestBean);
        bundle.putInt(TYPE, type);
        JumperUtils.JumpTo(context, GiftNoPayActivity.class, bundle);
    }

}
