/*
 * Binds one deposit record to a list row. It shows the amount and a description that depends on
 * the deposit type. When the item was built for redeeming, it also shows a button that asks for
 * confirmation and then posts the deposit id on the event bus. The Activity passed in hosts the
 * dialog and opens the order detail screen.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.shift.LeaseOrderDetailActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;

import org.simple.eventbus.EventBus;

public class RedeemDetailItem extends SimpleItem<DepositResponse.DepositListBean> {

    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.redeem_btn)
    TextView redeemBtn;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.flag_iv)
    ImageView flagIv;
    private Activity mContext;
    /**
     * Fixed per item at construction; it picks the row background and whether the redeem button
     * appears at all.
     */
    private boolean isRedeem;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    public RedeemDetailItem(Activity activity, boolean is_redeem) {
        super();
        mContext = activity;
        isRedeem = is_redeem;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_redeem_item;
    }


    @Override
    public void handleData(DepositResponse.DepositListBean depositListBean, int position) {

        if (isRedeem) {
            rootView.setBackgroundResource(R.drawable.redeem_un_bg);
            redeemBtn.setVisibility(View.VISIBLE);
            // A deposit already in APPLY_REDEMPTION shows the in-review label and removes any
            // click handler, so a handler set while this row showed another record does not stay
            // attached.
            if (TextUtils.equals(depositListBean.status, "APPLY_REDEMPTION")) {
                redeemBtn.setText("审核中");
                redeemBtn.setOnClickListener(null);
            } else {
                redeemBtn.setText("赎回");
                redeemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserDialog userDialog = new UserDialog(mContext);
                        // The price is read from priceTv at click time, so it holds the amount
                        // text set further down in this method.
                        String price = priceTv.getText().toString();
                        userDialog.showDoubleDialog("确认申请赎回" + price + "押金吗?", "暂不赎回", "申请赎回", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                userDialog.dismiss();
                                // Only the confirm button posts. The id goes out under the tag
                                // redeem_lease_money, so only subscribers registered for that tag
                                // receive it.
                                EventBus.getDefault().post(depositListBean.id, "redeem_lease_money");
                            }
                        });
                    }
                });

            }
        } else {
            rootView.setBackgroundResource(R.drawable.redeem_bg);
            redeemBtn.setVisibility(View.GONE);
        }
        // An empty money string leaves the price blank. Otherwise it is parsed as a float,
        // formatted with the 0.00 pattern and shown after a yuan sign.
        priceTv.setText(TextUtils.isEmpty(depositListBean.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(depositListBean.money), "0.00"));

        // With no type, the description, its click handler and the flag keep whatever an earlier
        // binding of this row gave them.
        if (TextUtils.isEmpty(depositListBean.type)) {
            return;
        }
        switch (depositListBean.type) {
            case "0":
                flagIv.setVisibility(View.GONE);
                contentTv.setText("店铺押金，除指定商品外，凭此押金无需再次缴纳即可租赁商品");
                contentTv.setOnClickListener(null);
                break;
            case "1":
                flagIv.setVisibility(View.VISIBLE);
                // The order id that is shown and passed on is the four characters at indices 3 to
                // 6 of trade_no; for example, ABC1234XYZ gives 1234.
                String trade_id = depositListBean.trade_no.substring(3, 7);
                contentTv.setText("来自订单：" + trade_id + "，商品：" + depositListBean.subject);
                contentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", trade_id);
                        JumperUtils.JumpTo(mContext, LeaseOrderDetailActivity.class, bundle);
                    }
                });
                break;
        }
    }

}
