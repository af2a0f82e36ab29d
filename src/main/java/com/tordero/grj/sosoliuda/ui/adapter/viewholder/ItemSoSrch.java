/*
 * Shows one search result row: an avatar, a title and content text from a SosrchItemBean. A single
 * click listener passed in at construction is attached to every row, and each row's position is
 * stored as the layout's tag.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.SosrchItemBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemSoSrch extends SimpleItem<SosrchItemBean> {
    @BindView(R.id.sosrch_item2)
    RelativeLayout itemLayoutView;
    @BindView(R.id.sosrch_avatar2)
    SimpleDraweeView avatarView;
    @BindView(R.id.sosrch_title2)
    TextView titleView;
    @BindView(R.id.sosrch_content2)
    TextView contentView;
    /**
     * The same listener instance is given to every bound row.
     */
    private View.OnClickListener clickListener;
    Context context;

    public ItemSoSrch(Context context,View.OnClickListener clickListener) {
        this.clickListener=clickListener;
        this.context=context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_sosrch_list2;
    }

    @Override
    public void handleData(SosrchItemBean itemBean, int pos) {
        // The image is loaded only for a non-empty avatar; otherwise the view keeps whatever it
        // already showed.
        if(!TextUtils.isEmpty(itemBean.avatar)) {
            FrescoUtils.loadImage(itemBean.avatar, avatarView);
        }
        titleView.setText(itemBean.title);
        contentView.setText(itemBean.content);
        itemLayoutView.setOnClickListener(clickListener);
        // Storing the position as the tag lets a listener shared by all rows read from the clicked
        // view which position was tapped.
        itemLayoutView.setTag(pos);
    }
}
