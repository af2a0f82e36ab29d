/*
 * Shows a post's images as a grid of thumbnails and opens a full-screen preview when one is
 * tapped. The rows come from useImages, while the constructor turns the full images list into
 * LocalMedia entries for the preview. When images holds more than three entries, the third tile
 * carries a count of the rest. Tapping a tile starts PictureExternalPreviewActivity at that tile's
 * position, with a custom enter animation.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleSpaceImagsAdapter extends RecyclerView.Adapter<CircleSpaceImagsAdapter.CircleSpaceImgViewHolder> {
    private Context context;
    /**
     * Full image list; its size drives the overflow count, and it is the source of finalList.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> images;
    /**
     * Images actually displayed; getItemCount and binding read only this list.
     */
    private List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> useImages;
    private Activity activity;
    private List<LocalMedia> finalList;

    public CircleSpaceImagsAdapter(Context ctx, List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> useImgLists, List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean.ImagesBean.ImageBean> images) {
        context = ctx;
        // The context must be an Activity: the cast throws otherwise, and
        // overridePendingTransition needs the Activity.
        activity = (Activity) context;
        this.images = images;
        this.useImages = useImgLists;
        // Runs at construction, so images must be non-null by then.
        getFinalList();
    }

    private void getFinalList() {
        finalList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            // Only the image's data string is copied, as the LocalMedia path.
            localMedia.setPath(images.get(i).data);
            finalList.add(localMedia);
        }
    }

    @Override
    public CircleSpaceImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_space_img, parent, false);
        return new CircleSpaceImgViewHolder(view);

    }

    @Override
    public void onBindViewHolder(CircleSpaceImgViewHolder holder, final int position) {
        if (useImages != null && useImages.size() > 0) {
            CircleSpaceImgViewHolder viewHolder = holder;
            String url = useImages.get(position).data;
            FrescoUtils.loadImage(url, viewHolder.img);
            // Overflow badge: with 7 images, the tile at position 2 shows "4", the count beyond
            // the first three. Every other tile hides the badge, which matters because holders are
            // recycled.
            if (images.size() > 3 && position == 2) {
                viewHolder.tv.setVisibility(View.VISIBLE);
                viewHolder.tv.setText(String.valueOf(images.size() - 3));
            } else {
                viewHolder.tv.setVisibility(View.GONE);
            }
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalList == null) {
                        getFinalList();
                    }
                    Intent intent = new Intent(context, PictureExternalPreviewActivity.class);
                    // finalList is an ArrayList, which is Serializable, so it can travel as an
                    // Intent extra.
                    intent.putExtra("previewSelectList", (Serializable) finalList);
                    // The index is the tile's position in useImages; the preview uses it as an
                    // index into finalList, which is built from images.
                    intent.putExtra("position", position);
                    intent.putExtra("gone", "gone");
                    context.startActivity(intent);
                    // Applies the a5 enter animation with no exit animation; it comes right after
                    // startActivity so it affects that transition.
                    activity.overridePendingTransition(R.anim.a5, 0);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return useImages == null ? 0 : useImages.size();
    }

    public class CircleSpaceImgViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView img;
        private final TextView tv;

        public CircleSpaceImgViewHolder(View itemView) {
            super(itemView);
            img = ((SimpleDraweeView) itemView.findViewById(R.id.item_circlespace_img));
            tv = ((TextView) itemView.findViewById(R.id.item_circlespace_tv));
        }
    }
}
