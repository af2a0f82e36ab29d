/*
 * Supplies item_sell_list_layout as the row layout for a MySellOutResponse; handleData sets no
 * data, so the row shows only what the layout defines.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.MySellOutResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;

public class SellOutItem extends SimpleItem<MySellOutResponse>{
    @Override
    public int getLayoutResId() {
        return R.layout.item_sell_list_layout;
    }

    @Override
    public void handleData(MySellOutResponse mySellOutResponse, int i) {

    }
}
