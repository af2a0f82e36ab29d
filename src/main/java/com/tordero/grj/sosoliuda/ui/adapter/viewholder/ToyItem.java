/*
 * List row for the toy list that shows a toy's picture, title and price range, and forwards a tap
 * to the hosting activity. handleData uses the fields the ViewBinder fills, so binding must happen
 * before it runs. The activity given to the constructor must be a ToyListActivity, because a tap
 * casts it to that type.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.ToyListBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.event.ToyListActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class ToyItem extends SimpleItem<ToyListBean.ItemEntity> {

    @BindView(R.id.iv_good)
    SimpleDraweeView sdvItem;
    @BindView(R.id.tv_good_title)
    TextView tvItem;
    @BindView(R.id.tv_good_price)
    TextView tvPrice;
    @BindView(R.id.ll_good)
    AutoLinearLayout llItem;

    private Activity mActivity;

    public ToyItem(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_toy_list;
    }

    @Override
    public void handleData(final ToyListBean.ItemEntity bean, int position) {
        // The listener is set again on each bind, so a tap sends the id of the bean last shown,
        // turned into a string, to toDetil. If the activity is not a ToyListActivity, the cast
        // throws ClassCastException.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ToyListActivity)mActivity).toDetil(""+bean.getId());
            }
        });
        FrescoUtils.loadImage(bean.getPicture(), sdvItem);
        tvItem.setText(bean.getItem_title());
        // The price range is shown as returned, with "¥" in front, so "25" is shown as "¥25".
        tvPrice.setText("¥" + bean.getPrice_range());
    }

}
