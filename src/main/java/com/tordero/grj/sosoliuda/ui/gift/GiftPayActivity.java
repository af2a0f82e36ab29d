/*
 * Builds a new gift package order from the request bean passed in by actionStrat and pays for it
 * through the shared flow of BasePayActivity. initData reads the bean and shows its shop, picture
 * and total price; comment() splits that total between overmoney and onlinemoney, creates the
 * order, keeps the returned order and pay ids, then calls pay. After the payment dialog closes,
 * dialogDismiss confirms the payment with the stored pay id and opens the gift details page, or
 * just finishes.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GiftBean;
import com.tordero.grj.sosoliuda.model.bean.NewGiftRequestBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.BasePayActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.math.BigDecimal;

/**
 * 创建礼包页面
 */

public class GiftPayActivity extends BasePayActivity {

    /**
     * Bundle key shared by actionStrat, which writes the bean, and initData, which reads it back.
     */
    private static final String INTENT_BEAN = "intent_bean";
    private NewGiftRequestBean mNewGiftRequestBean;

    /**
     * Both ids come from the newGift response in comment() and are used later by dialogDismiss, so
     * they are only set after an order was created.
     */
    private String orderId;
    private String payID;

    @Override
    protected void initData() {
        super.initData();
        rlAgentPay.setVisibility(View.GONE);
        // Without extras the bean stays null and setData is skipped; the dialog's only button
        // closes the page.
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
            mNewGiftRequestBean = (NewGiftRequestBean) getIntent().getExtras().getSerializable
                    (INTENT_BEAN);
            setData();
        }
    }

    private void setData() {
        // Total is gift money times count, multiplied as BigDecimal and then narrowed to float,
        // for example 12.50 times 4 gives 50.0.
        BigDecimal b1 = new BigDecimal(mNewGiftRequestBean.getGiftmoney());
        BigDecimal b2 = new BigDecimal(mNewGiftRequestBean.getTotal());
        orderPrice = (float) b1.multiply(b2).doubleValue();
        LogUtils.e("chiq", "礼包金额" + b1 + "数量" + b2 + "总额" + orderPrice);
        setTopMsg(mNewGiftRequestBean.getShopName(),
                mNewGiftRequestBean.getGoodPic(),
                orderPrice);
    }

    @Override
    protected void comment() {
        // With type 3 the whole total is booked as overmoney and onlinemoney is zero; any other
        // type books it all as onlinemoney instead.
        if (type == 3) {
            mNewGiftRequestBean.setOvermoney(orderPrice + "");
            mNewGiftRequestBean.setOnlinemoney("0.00");
        } else {
            mNewGiftRequestBean.setOvermoney("0.00");
            mNewGiftRequestBean.setOnlinemoney(orderPrice + "");
        }
        subscribe(StringRequest.getInstance().newGift(mNewGiftRequestBean), new HttpSubscriber<GiftBean>(this) {
            @Override
            public void onNext(GiftBean bean) {
                // Pay is only started when the response carries the pay and order id pair;
                // otherwise the user just sees a failure toast.
                if (bean != null && bean.get_payid_orderid != null) {
                    orderId = bean.get_payid_orderid.getOrderid();
                    payID = bean.get_payid_orderid.getPayid();
                    pay(bean.get_payid_orderid.getPayid());
                } else {
                    ToastUtils.toastSingle("支付失败，请重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle("支付失败，请重试");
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
        // On success the gift payment is confirmed with the stored pay id, and the details page
        // opens whether that request succeeds or fails.
        if (isSuccess) {
            subscribe(StringRequest.getInstance().giftPay(payID), new HttpSubscriber(this) {
                @Override
                public void onNext(Object o) {
                    GiftDetailsActivity.actionStart(GiftPayActivity.this, orderId, 0);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    GiftDetailsActivity.actionStart(GiftPayActivity.this, orderId, 0);
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Entry point: serialises the bean under INTENT_BEAN so initData can restore it.
     */
    public static void actionStrat(Context context, NewGiftRequestBean mNewGiftRequestBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_BEAN, mNewGiftRequestBean);
        JumperUtils.JumpTo(context, GiftPayActivity.class, bundle);
    }
}
