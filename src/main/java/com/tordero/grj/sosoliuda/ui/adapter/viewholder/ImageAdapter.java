/*
 * Shows a list of image addresses in a RecyclerView, as either a grid-style cell or a
 * horizontal-strip cell, and opens a viewer dialog on tap. Plain mode takes string addresses
 * directly. Media mode builds parallel lists from TopicFileBean entries, so images open in the
 * dialog and videos play through SnapVideoUtils. The type field alone decides the layout for every
 * position, and mList sets the item count in both modes.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */

public class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Both constants are only view-type tags, returned by getItemViewType and matched in
     * onCreateViewHolder.
     */
    private static final int ITEM_TYPE_NINE = 100000;
    private static final int ITEM_TYPE_HORIZENTAL = 200000;
    /**
     * -1 means no type was given. Only 0 switches to the horizontal layout, so -1 and any other
     * value give the grid cell.
     */
    private int type = -1;

    private List<String> mList;
    /**
     * Non-null only in media mode. onBindViewHolder tests this to choose media behaviour.
     */
    private List<TopicFileBean> mMediaList;
    private Activity mActivity;

    /**
     * Plain mode with the default type, so every cell uses the grid layout.
     */
    public ImageAdapter(Activity activity, List<String> list) {
        mActivity = activity;
        mList = list;
    }

    public ImageAdapter(Activity activity, List<String> list, int type) {
        mActivity = activity;
        mList = list;
        this.type = type;
    }

    /**
     * In media mode, images add file_uid and type-3 files add file_ext. Other types are skipped
     * in both mList and mMediaList, so the same index still matches. The boolean
     * only selects this overload.
     */
    public ImageAdapter(Activity activity, List<TopicFileBean> mediaList, boolean media) {
        mActivity = activity;
        mMediaList = new ArrayList<>();
        mList = new ArrayList<>();
        // For example, entries with types 0, 1 and 3 give mList [uid of first, file_ext of third]
        // and mMediaList [first, third]; the type-1 entry is dropped. This constructor leaves type
        // at -1, so media mode always uses the grid cell.
        for (TopicFileBean fileBean : mediaList) {
            if (fileBean.file_type == 0) {
                mList.add(fileBean.file_uid);
                mMediaList.add(fileBean);
            } else if (fileBean.file_type == 3) {
                mList.add(fileBean.file_ext);
                mMediaList.add(fileBean);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is always one of the two tags from getItemViewType, so the null return is not
        // reached.
        if (viewType == ITEM_TYPE_NINE) {
            holder = new ImageViewHolder(LayoutInflater.from(mActivity)
                    .inflate(R.layout.adapter_photo_list_item, parent, false));
        } else if (viewType == ITEM_TYPE_HORIZENTAL) {
            holder = new ImageHoriViewHolder(LayoutInflater.from(mActivity)
                    .inflate(R.layout.adapter_photo_list_item1, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // In plain mode this is the image address. In media mode it is file_uid for an image
            // or file_ext for a video.
            FrescoUtils.loadImage(mList.get(position), imageViewHolder.mSvImage);
            if (mMediaList != null) {
                // The bean is read at the same index as mList.
                final TopicFileBean bean = mMediaList.get(position);
                // RecyclerView reuses holders, so the icon is set for each known type rather than
                // left from an earlier bind.
                if (bean.file_type == 3) {
                    imageViewHolder.mPlayVideoIcon.setVisibility(View.VISIBLE);
                } else if (bean.file_type == 0) {
                    imageViewHolder.mPlayVideoIcon.setVisibility(View.GONE);
                }
                imageViewHolder.mSvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An image opens the dialog with only this one picture, at index 0. A
                        // video plays using file_uid rather than the string shown in the cell.
                        if (bean.file_type == 0) {
                            List<String> imagePathList = new ArrayList<String>();
                            imagePathList.add(mList.get(position));
                            UserHeadDialog headDialog = new UserHeadDialog(mActivity, imagePathList, 0);
                            headDialog.show();
                        } else if (bean.file_type == 3) {
                            SnapVideoUtils.playVedio(mActivity,"视频播放",bean.file_uid);
                        }
                    }
                });
            } else {
                imageViewHolder.mSvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Plain mode passes a copy of the whole list along with the tapped
                        // position.
                        List<String> imagePathList = new ArrayList<String>();
                        imagePathList.addAll(mList);
                        UserHeadDialog headDialog = new UserHeadDialog(mActivity, imagePathList, position);
                        headDialog.show();
                    }
                });
            }

        } else if (holder instanceof ImageHoriViewHolder) {
            ImageHoriViewHolder imageViewHolder = (ImageHoriViewHolder) holder;
            // The horizontal cell has no play icon and no media check. A tap always opens the full
            // list at the tapped position.
            FrescoUtils.loadImage(mList.get(position), imageViewHolder.mSvImage);
            imageViewHolder.mSvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<String> imagePathList = new ArrayList<String>();
                    imagePathList.addAll(mList);
                    UserHeadDialog headDialog = new UserHeadDialog(mActivity, imagePathList, position);
                    headDialog.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The result depends only on type, never on position, so one adapter never mixes the two
        // layouts.
        return type == 0 ? ITEM_TYPE_HORIZENTAL : ITEM_TYPE_NINE;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sv_image)
        SimpleDraweeView mSvImage;
        @BindView(R.id.video_play_icon)
        ImageView mPlayVideoIcon;

        public ImageViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through the matching ViewBinder, so they
            // are usable as soon as the constructor returns.
            ButterKnife.bind(this, view);
        }
    }

    class ImageHoriViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sv_image)
        SimpleDraweeView mSvImage;

        public ImageHoriViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
