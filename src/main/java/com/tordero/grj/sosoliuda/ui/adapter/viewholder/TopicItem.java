/*
 * A row item that inflates activity_topic_item and binds nothing, because handleData ignores its
 * bean.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;

public class TopicItem extends SimpleItem {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_topic_item;
    }

    @Override
    public void handleData(Object bean, int position) {
    }
}
