/*
 * An activity on the shared base class whose layout and data hooks are both left empty.
 */
package com.tordero.grj.sosoliuda.ui.event;

import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;

public class ManualActivity extends SosoBaseActivity {

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }
}
