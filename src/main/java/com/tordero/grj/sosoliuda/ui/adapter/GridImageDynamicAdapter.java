/*
 * Shows a grid of picked media items (pictures, audio, video) and, while fewer than selectMax
 * items are present, an extra add tile after the last item. getItemCount and getItemViewType
 * together place that add tile at index list.size(). onBindViewHolder fills each cell with the add
 * icon, or with a thumbnail and overlay chosen by media kind, and wires the delete, add and
 * item-click handlers. A delete removes the item from the list the adapter holds, asks the
 * optional VideoListUploader to drop its task, and notifies the RecyclerView. It then posts
 * "index,path" on EventBus under the tag "image_delete_position", so other parts of the app can
 * react.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.VideoListUploader;
import com.tordero.grj.sosoliuda.utils.VoicePlayer;
import com.tordero.grj.sosoliuda.utils.VoicePlayerManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.tordero.grj.sosoliuda.ui.view.CircleTextProgressbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GridImageDynamicAdapter extends RecyclerView.Adapter<GridImageDynamicAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE marks a media cell; both use the same
     * layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private AnimationDrawable frameAnim;
    private LayoutInflater mInflater;
    /**
     * setList replaces this field with the caller's list reference, so removals done here also
     * change the caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Caps the number of media items; once the list reaches it, the add tile is no longer counted.
     */
    private int selectMax = 9;
    private VoicePlayer player;

    protected OnItemClickListener mItemClickListener;

    private onAddPicClickListener mOnAddPicClickListener;
    private Activity context;

    public GridImageDynamicAdapter(Activity context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Nothing is notified here, so the grid only reflects a new cap after the next data change or
     * refresh.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the reference without notifying; callers must refresh the adapter themselves.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        int size;
        // With selectMax 9, three items give 4 cells with the add tile last, while nine items give
        // exactly 9 cells and no add tile.
        if (list.size() < selectMax) {
            size = list.size() + 1;
            LogUtils.e("getItemCountss", size + "");
        } else {
            size = list.size();
            LogUtils.e("getItemCount", size+"");
        }
        return size;
    }

    /**
     * Counts media items only, excluding the add tile.
     */
    public int getListSize() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.layout_topic_iv_dynamic,
                viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        // The add tile is the cell right after the last item, for example position 3 for three
        // items; when the list is full, that index lies past getItemCount, so it never appears.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        LogUtils.e("positionsss", position);
        // Holders are recycled, so the progress ring and overlay are hidden first and each branch
        // below turns on only what it needs.
        viewHolder.pb.setVisibility(View.GONE);
        viewHolder.iv_media.setVisibility(View.GONE);
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.icon_246_60);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE keeps the add tile the same size as the media cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The snapshot keeps the removed item reachable, so the EventBus post below
                    // can still read its path after list.remove.
                    List<LocalMedia> timeList = new ArrayList<LocalMedia>();
                    timeList.addAll(list);
                    // The position is read at click time rather than using the bound position,
                    // because earlier deletions shift items without rebinding this holder.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界异常
                    if (index != RecyclerView.NO_POSITION) {
                        if (videoListUploader != null) {
                            // The upload task is dropped before the item leaves the list, so the
                            // uploader still receives the LocalMedia object.
                            videoListUploader.delTask(list.get(index));
                        }

                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full list had no add tile; it comes back as the last cell.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinding from the deleted index onward refreshes the positions captured
                        // by the item-click listeners further down.
                        notifyItemRangeChanged(index, list.size());
                        LogUtils.e("delete position:", index + "--->remove after:" + list.size());
                        EventBus.getDefault().post(index + "," + timeList.get(index).getPath(), "image_delete_position");
                    }
                }
            });
            final LocalMedia media = list.get(position);
            final int mimeType = media.getMimeType();
            String path;
            // A cut-only item shows its cut path, and any compressed item, cut or not, shows its
            // compressed path; otherwise the original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                LogUtils.e("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                LogUtils.e("压缩地址::", media.getCompressPath());
            }

            LogUtils.e("原图地址::", media.getPath());

            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                LogUtils.e("裁剪地址::", media.getCutPath());
            }

            media.getDuration();
            // Shows the overlay for video-category picture types; the branches below may override
            // this.
            viewHolder.iv_media.setVisibility(pictureType == PictureMimeType.ofVideo() ? View.VISIBLE : View.GONE);
            // Audio items show a fixed voice background with an icon overlay; on click, the same
            // iv_media becomes the target of the playback animation.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.iv_media.setVisibility(View.VISIBLE);
                viewHolder.iv_media.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_70));
                viewHolder.mImg.setVisibility(View.VISIBLE);
                FrescoUtils.loadLocalImage(R.drawable.topic_voice_bg, viewHolder.mImg);
            } else if (mimeType == PictureMimeType.ofVideo()) {
                // A usable local path, one that is non-empty and not the text "null", loads from
                // file; otherwise the thumbnail comes from media.imgUrl.
                if (!TextUtils.isEmpty(path) && !path.equals("null")) {
                    File file = new File(path);
                    FrescoUtils.loadfile(file, viewHolder.mImg);
                } else {
                    FrescoUtils.loadImage(media.imgUrl, viewHolder.mImg);
                }
                viewHolder.iv_media.setVisibility(View.VISIBLE);
                viewHolder.iv_media.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_244));
                viewHolder.mImg.setVisibility(View.VISIBLE);
            } else if (media.getPictureType().startsWith("video")) {
                if (!TextUtils.isEmpty(path) && !path.equals("null")) {
                    File file = new File(path);
                    FrescoUtils.loadfile(file, viewHolder.mImg);
                } else {
                    FrescoUtils.loadImage(media.imgUrl, viewHolder.mImg);
                }
                viewHolder.mImg.setVisibility(View.VISIBLE);

                if (media.progress < 100) {
                    viewHolder.pb.setVisibility(View.VISIBLE);
                    viewHolder.iv_media.setVisibility(View.GONE);
                    viewHolder.pb.setProgress(media.progress);
                    viewHolder.pb.setText(String.valueOf(media.progress).concat("%"));

                } else {
                    viewHolder.pb.setVisibility(View.GONE);
                    viewHolder.iv_media.setVisibility(View.VISIBLE);
                    viewHolder.iv_media.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_244));
                }

            } else {
                // All remaining kinds load only from media.imgUrl, never from the local path.
                FrescoUtils.loadImage(media.imgUrl, viewHolder.mImg);
                viewHolder.iv_media.setVisibility(View.GONE);
                viewHolder.mImg.setVisibility(View.VISIBLE);
            }

            // The click handler is attached only when an item-click listener is set, even though
            // the audio and video branches do not call it.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mimeType == PictureMimeType.ofAudio()) {
                            // Audio plays through the app proxy URL, animating iv_media while
                            // playing and restoring the static voice icon afterwards.
                            VoicePlayerManager.getInstance().
                                    customPlay(SosoliudaApp.getProxy(context).getProxyUrl(media.imgUrl),
                                            viewHolder.iv_media,
                                            (AnimationDrawable) context.getResources().getDrawable(R.drawable.animation_voice2),
                                            context.getResources().getDrawable(R.drawable.icon_246_70));
                        } else if (mimeType == PictureMimeType.ofVideo()) {
                            // Video opens a player on media.getVedioUrl(), not on the local path
                            // chosen above.
                            SnapVideoUtils.playVedio(context, "主题视频", media.getVedioUrl());
                        } else {
                            mItemClickListener.onItemClick(position, v);
                        }
                    }
                });
            }
        }
    }

    /**
     * Holds the thumbnail, delete area, media overlay and upload progress ring looked up from the
     * shared item layout.
     */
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * If VoicePlayer is already playing, the path goes to stopOrNewPlay; otherwise play starts
     * with callbacks that swap ivVoice's background between an animation and the static icon.
     */
    public void play(String path, final ImageView ivVoice) {
        player = VoicePlayer.getInstance();
        if (player.isPlaying()) {
            player.stopOrNewPlay(path);
        } else {
            player.play(path, new VoicePlayer.PlayCallback() {
                @Override
                public void onPrepared() {

                }

                @Override
                public void onStarted() {//开始播放
                    // The animation is started only when it is not already running, so repeated
                    // start callbacks don't restart it.
                    if (frameAnim != null && !frameAnim.isRunning()) {
                        ivVoice.setBackgroundDrawable(frameAnim);
                        frameAnim.start();
                    }
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onComplete() {//播放完毕
                    if (frameAnim != null && frameAnim.isRunning()) {
                        frameAnim.stop();
                    }
                    // On completion, as on stop below, the background returns to the static voice
                    // icon.
                    ivVoice.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_70));
                }

                @Override
                public void onStop() {//播放停止
                    if (frameAnim != null && frameAnim.isRunning()) {
                        frameAnim.stop();
                    }
                    ivVoice.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_70));
                }

                @Override
                public void onError() {
                    ToastUtils.toastShort("语音播放失败");
                }
            });
        }
    }


    /**
     * Stops through VoicePlayerManager, the player used by item clicks, not through the
     * VoicePlayer used by play().
     */
    public void stopPlay() {
        VoicePlayerManager.getInstance().stop();
    }

    /**
     * This is optional; when it is null, deletions only update the list and skip task removal.
     */
    private VideoListUploader videoListUploader;

    public void setVideoListUploader(VideoListUploader videoListUploader) {
        this.videoListUploader = videoListUploader;
    }
}
