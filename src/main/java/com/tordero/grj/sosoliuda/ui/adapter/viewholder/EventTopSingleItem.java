/*
 * Item type for UserTopBean rows that reports layout id 0 and binds nothing, so it draws no data.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import com.tordero.grj.sosoliuda.model.bean.UserTopBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;

public class EventTopSingleItem extends SimpleItem<UserTopBean> {
    @Override
    public int getLayoutResId() {
        return 0;
    }
    @Override
    public void handleData(UserTopBean dayBean, int position) {}

}
