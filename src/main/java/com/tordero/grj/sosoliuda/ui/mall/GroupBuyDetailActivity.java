/*
 * Shows the group-buy detail layout only; initData loads nothing, so the screen stays static.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;

public class GroupBuyDetailActivity extends SosoBaseActivity {


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_group_buy_detail);
    }

    @Override
    protected void initData() {

    }
}
