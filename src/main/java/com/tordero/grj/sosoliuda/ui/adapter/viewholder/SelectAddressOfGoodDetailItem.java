/*
 * Shows one saved address in a selection list and sends it back to the calling screen when tapped.
 * handleData shows the detail text, or hides the view when detail is null, and sets a click
 * listener on that text. The listener packs the address text and ids into an Intent, sets it as
 * the RESULT_OK result of mActivity, then finishes that activity with a close animation.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;

public class SelectAddressOfGoodDetailItem extends SimpleItem<AddressResponse.AddressBean.AddressDetail> {


    @BindView(R.id.tv_address_content)
    TextView tvAddressContent;

    Activity mActivity;

    public SelectAddressOfGoodDetailItem(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_address_of_good_detail_item;
    }

    @Override
    public void handleData(final AddressResponse.AddressBean.AddressDetail model, int i) {
        //判断详细地址是否为空
        if (model.detail != null) {
            tvAddressContent.setVisibility(View.VISIBLE);
            // Every occurrence of the substring null is removed, so "Main Stnull" shows as "Main
            // St".
            tvAddressContent.setText(model.detail.replace("null",""));
        } else {
            tvAddressContent.setVisibility(View.GONE);
        }
        // A new Intent is made on each bind and captured by the listener; its extras are filled
        // only when the row is clicked.
        final Intent intent =new Intent();
        tvAddressContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only from a visible view, which handleData shows only when detail is
                // non-null.
                intent.putExtra("address_detail",model.detail.replace("null",""));
                intent.putExtra("p_id",model.province_id);
                intent.putExtra("c_id",model.city_id);
                intent.putExtra("a_id",model.area_id);
                // town_id is turned into a String by concatenation while the other ids go in as
                // they are, so the receiver must read t_id as a String extra.
                intent.putExtra("t_id",model.town_id+"");
                intent.putExtra("address_id",model.id);
                //返回商品详情修改地址
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
                // Called right after finish so the closing screen plays activity_close and the
                // screen below gets no enter animation.
                mActivity.overridePendingTransition(0,R.anim.activity_close);
            }
        });
    }


}
