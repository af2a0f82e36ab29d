/*
 * Shows a grid-like list of image paths, loading each path into a SimpleDraweeView through
 * FrescoUtils. The adapter keeps the caller's list object itself, so the caller's list must be
 * non-null and later changes to it show up once the view is rebound. Tapping an image posts its
 * adapter position on the default EventBus with the tag "scan_dynamic_publish", so any subscriber
 * for that tag receives the index.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import cn.finalteam.toolsfinal.DeviceUtils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ChoosePhotoListAdapter extends RecyclerView.Adapter<ChoosePhotoListAdapter.PhotoViewHolder> {
    private LayoutInflater mInflater;

    private Activity mActivity;

    /**
     * Read once in the constructor from the activity's display metrics and used only by setHeight.
     */
    private int mScreenWidth;

    private List<String> mList;

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_photo_list_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        // A null or empty path skips loading and clears the image the view already displays.
        if (!TextUtils.isEmpty(mList.get(position))) {
            FrescoUtils.loadImage(mList.get(position), holder.simpleDraweeView);
        } else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }

        // The listener is replaced on every bind, so a recycled view always posts the position it
        // was last bound to rather than an earlier one.
        holder.simpleDraweeView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(position,
                        "scan_dynamic_publish");
                }
            });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public ChoosePhotoListAdapter(Activity activity, List<String> list) {
        mList = list;
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mScreenWidth = DeviceUtils.getScreenPix(activity).widthPixels;
    }

    /**
     * 动态设置条目的高度
     * @param convertView
     */
    private void setHeight(View convertView) {
        // One third of the screen width minus 8 pixels, e.g. a 1080-pixel-wide screen gives 1080 /
        // 3 - 8 = 352.
        int height = mScreenWidth / 3 - 8;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
        convertView.setLayoutParams(params);
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView simpleDraweeView;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sv_image);
        }
    }
}
