/*
 * Supplies banner pages that each show one image from a URL string. createView inflates the page
 * layout and binds ivGood, and UpdateUI loads the given data into that view.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

public class PubLicAreaImageHolderView implements Holder<String> {


    @BindView(R.id.iv_good)
    SimpleDraweeView ivGood;

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.layout_public_area_item, null);
        AutoUtils.auto(view);
        // ivGood stays null until this call assigns it, so createView must run before UpdateUI.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void UpdateUI(Context context, int position, String data) {
        if (data != null) {
            FrescoUtils.loadImage(data, ivGood);
        } else {
            // A null URL shows the bundled default detail image instead.
            FrescoUtils.loadLocalImage(R.drawable.pic_detail_default_good, ivGood);
        }
    }
}
