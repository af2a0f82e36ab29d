/*
 * Fills one cell of an evaluation's image grid. A non-null URL is shown and loaded through
 * FrescoUtils, and a null URL hides the image view.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class EvaluationRecordImgItem extends SimpleItem<String> {
    private Activity mActivity;

    public EvaluationRecordImgItem(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @BindView(R.id.iv_img)
    SimpleDraweeView ivImg;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_evaluation_records_img_item;
    }

    @Override
    public void handleData(String url, int position) {
        // Visibility is set back to VISIBLE because a recycled cell may have been hidden by an
        // earlier null URL.
        if (url != null) {
            ivImg.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(url, ivImg);
        } else {
            ivImg.setVisibility(View.GONE);
        }

    }
}
