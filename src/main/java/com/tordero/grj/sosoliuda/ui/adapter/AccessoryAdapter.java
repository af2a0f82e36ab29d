/*
 * Shows a grid of picked images and videos, loading each from a local file when it has a usable
 * path and from imgUrl otherwise. A video below 100 percent shows a ring with its percent, and a
 * finished one shows a fixed icon. Deleting an item does three things: it drops its upload task if
 * an uploader is set, removes it from the list and posts the old position and picture type on
 * "deleteItem". setList stores the caller's list itself, so the caller sees each removal.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.CircleTextProgressbar;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.VideoListUploader;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description 附件（图片或视频）网格，最多selectMax项，没有添加格。删除一项时发"deleteItem"事件，
 * 内容是"删除前的位置,图片类型"；视频上传中显示进度。
 */
public class AccessoryAdapter extends RecyclerView.Adapter<AccessoryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final LayoutInflater inflater;
    /**
     * Replaced, not copied, by setList; the delete button removes from this same object.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Caps how many items are drawn; items past it stay in the list but get no cell.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;
    private VideoListUploader videoListUploader;

    public AccessoryAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setVideoListUploader(VideoListUploader videoListUploader) {
        this.videoListUploader = videoListUploader;
    }

    @Override
    public int getItemCount() {
        // E.g. 12 items with selectMax 9 show 9, and an empty list shows none.
        return Math.min(list.size(), selectMax);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_topic_iv_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LocalMedia media = list.get(position);
        // A compressed path wins over a cropped one, which wins over the original.
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        // Only a type starting with "video" counts as video; a null type is treated as a picture.
        boolean video = media.getPictureType() != null && media.getPictureType().startsWith("video");
        // An empty path or the literal text "null" means there is no local file, so the remote
        // imgUrl is loaded instead.
        if (!TextUtils.isEmpty(path) && !"null".equals(path)) {
            FrescoUtils.loadfile(new File(path), holder.mImg);
        } else {
            FrescoUtils.loadImage(media.imgUrl, holder.mImg);
        }
        // Both overlays are reset on every bind because holders are reused. A picture bound into a
        // holder that last showed a video would otherwise keep the ring or icon.
        holder.pb.setVisibility(View.GONE);
        holder.iv_media.setVisibility(View.GONE);
        if (video) {
            // E.g. progress 42 shows the ring at 42 with "42%", while 100 or more shows the icon.
            if (media.progress < 100) {
                holder.pb.setVisibility(View.VISIBLE);
                holder.pb.setProgress(media.progress);
                holder.pb.setText(String.valueOf(media.progress).concat("%"));
            } else {
                holder.iv_media.setVisibility(View.VISIBLE);
                holder.iv_media.setBackgroundResource(R.drawable.icon_246_244);
            }
        }
        holder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, since earlier
                // deletions shift items. NO_POSITION means the holder is being removed or rebound.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                LocalMedia removed = list.get(index);
                if (videoListUploader != null) {
                    // The upload task is dropped while the item is still in hand, before it leaves
                    // the list.
                    videoListUploader.delTask(removed);
                }
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells from the removed spot on, so their later clicks read their new
                // positions.
                notifyItemRangeChanged(index, list.size());
                // The message is the old position and the type joined by a comma, e.g. "2,"
                // followed by the third item's picture type.
                EventBus.getDefault().post(index + "," + removed.getPictureType(), "deleteItem");
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the current position, which can be NO_POSITION while the cell is
                    // being removed.
                    itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mImg;
        LinearLayout ll_del;
        ImageView iv_media;
        CircleTextProgressbar pb;

        public ViewHolder(View view) {
            super(view);
            mImg = (SimpleDraweeView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            iv_media = (ImageView) view.findViewById(R.id.iv_media);
            pb = (CircleTextProgressbar) view.findViewById(R.id.video_pb);
        }
    }
}
