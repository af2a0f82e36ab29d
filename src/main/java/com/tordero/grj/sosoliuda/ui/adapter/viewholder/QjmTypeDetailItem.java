/*
 * Fills one score-detail row with a credit entry's detail text, creation time and score, plus a
 * fixed icon.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.QjmTypeDetailBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;

public class QjmTypeDetailItem extends SimpleItem<QjmTypeDetailBean.getUserScoreListResponseBean.CreditsBean.CreditBean> {

    @BindView(R.id.detail_info_item_name)
    TextView tvTitle;
    @BindView(R.id.detail_info_item_time)
    TextView tvTime;
    @BindView(R.id.detail_info_item_m)
    TextView tvNum;
    @BindView(R.id.detail_info_item_iv)
    ImageView imgIcon;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_detail_info;
    }

    @Override
    public void handleData(QjmTypeDetailBean.getUserScoreListResponseBean.CreditsBean.CreditBean bean, int position) {

        tvTitle.setText(bean.getDetail());
        tvTime.setText(bean.getCreate_time());
        // The score goes straight to setText, so the declared type of getScore decides which
        // setText overload runs: an int is read as a string resource id.
        tvNum.setText(bean.getScore());
        // The icon is the same drawable for every entry and is not taken from the bean.
        imgIcon.setImageResource(R.drawable.icon_twenty_four_bl);
    }


}
