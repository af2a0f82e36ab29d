/*
 * Shows one video entry as a preview image and title, and opens the video through the hosting
 * VideoListActivity when the row is tapped.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.event.VideoListActivity;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class VideoItem extends SimpleItem<UserResponse.ActivityHomePageListResponseBean.ActivityVideosListBean.ActivityVideosBean> {
    /**
     * Held as a plain Activity but cast to VideoListActivity on tap, so the item must be built
     * with that activity or the click throws ClassCastException.
     */
    private Activity mActivity;

    public VideoItem(Activity activity) {
        this.mActivity = activity;
    }

    @BindView(R.id.tv_video_list)
    TextView tvItem;
    @BindView(R.id.sdv_video_list)
    SimpleDraweeView sdvItem;
    @BindView(R.id.ll_video_list)
    AutoLinearLayout llItem;

    @Override
    public int getLayoutResId() {
        return R.layout.item_video_list;
    }

    @Override
    public void handleData(final UserResponse.ActivityHomePageListResponseBean.ActivityVideosListBean.ActivityVideosBean bean, int i) {
        // Each call replaces the listener with one that captures this call's bean, so a re-bound
        // row opens the video it now shows.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VideoListActivity)mActivity).toVideo(bean);
            }
        });
        FrescoUtils.loadImage(bean.video_preview_img, sdvItem);
        tvItem.setText(bean.title);
    }
}
