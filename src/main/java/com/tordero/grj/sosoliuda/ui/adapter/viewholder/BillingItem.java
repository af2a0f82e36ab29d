/*
 * Shows one account-balance entry as a wallet row and opens its detail screen when tapped. The
 * owning adapter inflates the layout from getLayoutResId. bindViews fills the annotated fields
 * through the matching binder, and handleData then writes the entry into them for each position.
 * The Activity passed to the constructor is kept only to start WalletDetailActivity from the click
 * listener.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.PayaccountBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.wallet.WalletDetailActivity;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BillingItem extends SimpleItem<PayaccountBean.PayAccountBalanceEntity> {
    private Activity mActivity;

    @BindView(R.id.tv_wallet_detail_item_order)
    TextView tvType;
    @BindView(R.id.tv_wallet_detail_item_time)
    TextView tvTime;
    @BindView(R.id.tv_wallet_detail_item_type)
    TextView tvStatus;
    @BindView(R.id.tv_wallet_detail_item_num)
    TextView tvPrice;
    @BindView(R.id.layout_wallet_detail_item)
    AutoLinearLayout bgLayout;
    @BindView(R.id.ll_wallet_detail_item)
    AutoLinearLayout llItem;
    @BindView(R.id.sdv_wallet_detail_item)
    SimpleDraweeView sdvPic;
    @BindView(R.id.arl_calendar)
    AutoRelativeLayout topVIew;

    public BillingItem(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_wallet_detail;
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
    }

    @Override
    public void handleData(final PayaccountBean.PayAccountBalanceEntity bean, int position) {
        // Both views are hidden on every bind, so a recycled row never shows them.
        sdvPic.setVisibility(View.GONE);
        topVIew.setVisibility(View.GONE);
        tvType.setText(bean.getDetail());
        tvTime.setText(bean.getCreate_time());
        // Direction "1" shows the amount with a minus sign in #363636, and "0" shows it with a
        // plus sign in #fd621e. For any other value neither branch runs, and tvPrice keeps
        // whatever text and color it held before.
        if (bean.getDirection().equals("1")) {
            tvPrice.setTextColor(Color.parseColor("#363636"));
            tvPrice.setText("-¥" + StringUtils.getMOneyKeepTwo(bean.getMoney()));
        }
        if (bean.getDirection().equals("0")) {
            tvPrice.setTextColor(Color.parseColor("#fd621e"));
            tvPrice.setText("+¥" + StringUtils.getMOneyKeepTwo(bean.getMoney()));
        }
        // Each bind replaces the listener with one that captures this entry, so a tap on a
        // recycled row opens the entry now shown.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletDetailActivity.actionStart(mActivity, "type1", bean);
            }
        });
    }
}
