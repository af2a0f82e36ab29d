/*
 * Displays a list of image URL strings as thumbnails and opens a full-screen preview of all of
 * them when one is tapped. The constructor builds finalList once, with one LocalMedia per URL.
 * Each bound tile loads its URL through FrescoUtils, and a tap starts
 * PictureExternalPreviewActivity with that list and the tile's position.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> images;
    private Activity activity;
    private List<LocalMedia> finalList;

    public CommonImageAdapter(Context ctx, List<String> images) {
        context = ctx;
        // The context must be an Activity, since the cast throws otherwise and
        // overridePendingTransition needs one.
        activity = (Activity) context;
        this.images = images;
        // Iterates images, so the list must be non-null when the adapter is built.
        getFinalList();
    }

    private void getFinalList() {
        finalList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            // Each string is used unchanged as the LocalMedia path, so preview index i matches row
            // i.
            localMedia.setPath(images.get(i));
            finalList.add(localMedia);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_img, parent, false);
        return new CommonImgViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With a null or empty list getItemCount is zero, so no row is bound; the check only
        // guards the bind.
        if (images != null && images.size() > 0) {
            CommonImgViewHolder viewHolder = (CommonImgViewHolder) holder;
            FrescoUtils.loadImage(images.get(position), viewHolder.img);
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalList == null) {
                        getFinalList();
                    }
                    Intent intent = new Intent(context, PictureExternalPreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) finalList);
                    // The preview opens on the tapped image, e.g. tapping the third tile passes 2.
                    intent.putExtra("position", position);
                    intent.putExtra("gone", "gone");
                    context.startActivity(intent);
                    // Enter animation a5 with no exit animation, applied right after
                    // startActivity.
                    activity.overridePendingTransition(R.anim.a5, 0);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public class CommonImgViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView img;

        public CommonImgViewHolder(View itemView) {
            super(itemView);
            img = ((SimpleDraweeView) itemView.findViewById(R.id.item_common_img));
        }
    }
}
