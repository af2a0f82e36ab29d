/*
 * Fills one store row with a shop's title and address and routes taps to two listeners that the
 * caller supplies. The row's position is stored as the tag of both clickable views, so one shared
 * listener can read which row was tapped from view.getTag().
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.PhysicalStoreListResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;

public class PhysicalStoreListItem extends SimpleItem<PhysicalStoreListResponse.GetShopsResponseBean.ShopsBean.ShopBean> {

    @BindView(R.id.item_std_name)
    TextView mShopName;

    @BindView(R.id.item_std_address)
    TextView mShopAddress;

    @BindView(R.id.item_std_address_layout)
    RelativeLayout llItem;

    private View.OnClickListener shopNameClickListener;
    private View.OnClickListener shopAddressClickListener;

    public PhysicalStoreListItem(View.OnClickListener shopNameclick, View.OnClickListener shopaddressclick) {
        this.shopNameClickListener = shopNameclick;
        this.shopAddressClickListener = shopaddressclick;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_physical_store;
    }

    @Override
    public void handleData(PhysicalStoreListResponse.GetShopsResponseBean.ShopsBean.ShopBean p, int position) {

        String title = p.title;
        String address = p.address;

        mShopName.setText(title);
        mShopAddress.setText(address);
        // The address layout carries the tag and the address listener, not the address text, so a
        // tap anywhere on that layout reports this position.
        llItem.setTag(position);

        llItem.setOnClickListener(shopAddressClickListener);

        mShopName.setTag(position);
        mShopName.setOnClickListener(shopNameClickListener);

    }


}
