/*
 * Shows one advert category name in a list row. Tapping the name hands the selected category to a
 * subscriber through EventBus and ends the hosting Activity.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ClassificationBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;

import org.simple.eventbus.EventBus;

/**
 * 分类列表的item，点击后发送所选分类并关闭页面
 */

public class ClassificationItem extends SimpleItem<ClassificationBean.AdvertCategoriesEntity> {
    @BindView(R.id.tv_class)
    TextView tvClass;
    private Activity activity;

    public ClassificationItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_classification;
    }

    @Override
    public void handleData(final ClassificationBean.AdvertCategoriesEntity bean, int position) {
        tvClass.setText(bean.getName());
        // The listener captures this call's bean, so a recycled row always sends the category it
        // currently displays.
        tvClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before finish. Only a subscriber registered under exactly
                // the "classification" tag receives the bean.
                EventBus.getDefault().post(bean, "classification");
                activity.finish();
            }
        });

    }
}
