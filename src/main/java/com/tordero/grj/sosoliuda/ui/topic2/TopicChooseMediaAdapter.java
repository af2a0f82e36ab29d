/*
 * Displays picked media (images, audio clips, videos) as a grid of cells, followed by one trailing
 * "add" tile while the list is below selectMax. getItemCount and getItemViewType together decide
 * whether the slot just after the last media item exists and is the add tile. onBindViewHolder
 * then draws either that tile, which forwards to onAddPicClickListener, or a media cell with a
 * delete button, thumbnail, type badge and optional upload progress ring. The adapter never
 * removes entries itself: deleting cancels the uploader task and posts an "index,path" event
 * tagged "image_delete_position". setList only stores the reference and triggers no refresh.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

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

public class TopicChooseMediaAdapter extends RecyclerView.Adapter<TopicChooseMediaAdapter.ViewHolder> {
    /**
     * Starts empty, so a fresh adapter shows just the add tile (count 1); setList replaces the
     * reference rather than copying entries.
     */
    private List<LocalMedia> list = new ArrayList<LocalMedia>();
    /**
     * Default limit of 9: with 8 items the grid shows 9 cells (8 plus the add tile); with 9 items
     * it shows exactly 9 and the add tile disappears.
     */
    private int selectMax = 9;
    /**
     * Both view types inflate the same layout; the type only decides how onBindViewHolder
     * configures the cell.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private Activity context;
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Assigned only inside play(); item clicks play audio through VoicePlayerManager instead.
     */
    private VoicePlayer player;
    /**
     * Optional; when null, deleting a cell only posts the event and cancels no upload.
     */
    private VideoListUploader videoListUploader;

    public  TopicChooseMediaAdapter(Activity context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile only while below the limit, e.g. size 3 with selectMax 9
        // gives 4, size 9 gives 9.
        int count;
        if (list.size() < selectMax){
            LogUtils.e("getItemCountss",""+(list.size() + 1));
            count =  list.size() + 1;
        }
        else {
            LogUtils.e("getItemCount",""+list.size());
            count = list.size();
        }
        return count;
    }
    public int getListSize() {
        return list.size();
    }
    @Override
    public int getItemViewType(int position) {
        int viewType = isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // One shared layout; views that don't apply are hidden during binding rather than using a
        // separate layout per type.
        View view = mInflater.inflate(R.layout.layout_topic_iv_dynamic, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * The add tile sits at index list.size(), right after the last media item, e.g. position 3 for
     * three items; once the list reaches selectMax that position is never requested.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int positions) {
        LogUtils.e("positionsss",positions);
        final int position = positions;
        // Holders are recycled, so the progress ring and badge are hidden first and each branch
        // below re-shows only what it needs.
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
            // INVISIBLE rather than GONE keeps the delete area's space, so the add tile lines up
            // with media cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);

        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is read at click time with getAdapterPosition because the bound
                    // position can be stale after insertions or removals; NO_POSITION means the
                    // holder is no longer laid out, and then nothing happens.
                    List<LocalMedia> timeList = new ArrayList<>();
                    timeList.addAll(list);
                    int index = viewHolder.getAdapterPosition();
                    if (videoListUploader != null && index != RecyclerView.NO_POSITION){
                        videoListUploader.delTask(list.get(index));
                    }
                    if (index != RecyclerView.NO_POSITION) {
                        LogUtils.e("delete position:",index+"--->remove after:"+list.size());
                        // Posts "index,path" under the tag "image_delete_position", taking the
                        // path from the snapshot copy; the list itself is left unchanged here.
                        EventBus.getDefault().post(index + "," + timeList.get(index).getPath(), "image_delete_position");
                    }
                }
            });

            final LocalMedia media = list.get(position);
            final int mimeType = media.getMimeType();
            String path = "";
            // Picks the display path: cut but not compressed uses the cut path, any compressed
            // item uses the compressed path, otherwise the original path.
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
            // 图片
            if (media.isCompressed()) {
                LogUtils.e("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                LogUtils.e("压缩地址::", media.getCompressPath());
            }

            LogUtils.e("原图地址::", media.getPath());

            // When isPictureType returns 2 the badge starts visible; the mime type branches below
            // may override that visibility.
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                LogUtils.e("裁剪地址::", media.getCutPath());
            }
            media.getDuration();
            viewHolder.iv_media.setVisibility(
                    pictureType == 2 ? View.VISIBLE : View.GONE);
            // Audio cells show a fixed background image and a static badge, with no thumbnail from
            // the media itself.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.iv_media.setVisibility(View.VISIBLE);
                viewHolder.iv_media.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_70));
                viewHolder.mImg.setVisibility(View.VISIBLE);
                FrescoUtils.loadLocalImage(R.drawable.topic_voice_bg, viewHolder.mImg);
            } else if (mimeType == PictureMimeType.ofVideo()) {
                // An empty path, or the literal text "null", falls back to loading media.imgUrl;
                // otherwise the local file is shown.
                if (TextUtils.isEmpty(path) || path.equals("null")) {
                    FrescoUtils.loadImage(media.imgUrl, viewHolder.mImg);
                } else {
                    File file = new File(path);
                    FrescoUtils.loadfile(file, viewHolder.mImg);
                }
                viewHolder.iv_media.setVisibility(View.VISIBLE);
                viewHolder.iv_media.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_244));
                viewHolder.mImg.setVisibility(View.VISIBLE);
            } else if (media.getPictureType().startsWith("video")){
                if (TextUtils.isEmpty(path) || path.equals("null")) {
                    FrescoUtils.loadImage(media.imgUrl, viewHolder.mImg);
                } else {
                    File file = new File(path);
                    FrescoUtils.loadfile(file, viewHolder.mImg);
                }
                viewHolder.mImg.setVisibility(View.VISIBLE);
                if (media.progress < 100){
                    viewHolder.pb.setVisibility(View.VISIBLE);
                    viewHolder.iv_media.setVisibility(View.GONE);
                    viewHolder.pb.setProgress(media.progress);
                    viewHolder.pb.setText(String.valueOf(media.progress).concat("%"));
                }else {
                    viewHolder.pb.setVisibility(View.GONE);
                    viewHolder.iv_media.setVisibility(View.VISIBLE);
                    viewHolder.iv_media.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_244));
                }

            }else {
                // Any other type loads media.imgUrl and ignores the local path chosen above.
                FrescoUtils.loadImage(media.imgUrl, viewHolder.mImg);
                viewHolder.iv_media.setVisibility(View.GONE);
                viewHolder.mImg.setVisibility(View.VISIBLE);
            }

            // The whole item click listener, including audio and video playback, is installed only
            // if an item listener was set before this bind; setting one later takes effect on the
            // next rebind.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Audio plays through the app proxy URL and video opens the player. Only
                        // other types reach the item listener, with the position read at click
                        // time.
                        if (mimeType == PictureMimeType.ofAudio()) {
                            VoicePlayerManager.getInstance().customPlay(SosoliudaApp.getProxy(context).getProxyUrl(media.imgUrl), viewHolder.iv_media, (AnimationDrawable) context.getResources().getDrawable(R.drawable.animation_voice2),context.getResources().getDrawable(R.drawable.icon_246_70));
                        } else if (mimeType == PictureMimeType.ofVideo()){
                            SnapVideoUtils.playVedio(context, "主题视频", media.getVedioUrl());
                        }else {
                            int index = viewHolder.getAdapterPosition();
                            if (index != RecyclerView.NO_POSITION) {
                                mItemClickListener.onItemClick(index, v);
                            }
                        }

                    }
                });


            }
        }
    }

    /**
     * Looks up the four child views once per inflated cell so binding avoids repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mImg;
        ImageView iv_media;
        LinearLayout ll_del;
        CircleTextProgressbar pb;

        public ViewHolder(View view) {
            super(view);
            mImg = (SimpleDraweeView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            iv_media = (ImageView) view.findViewById(R.id.iv_media);
            pb = (CircleTextProgressbar)view.findViewById(R.id.video_pb);
        }
    }

    /**
     * Receives the adapter position read at click time, only for cells that are neither audio nor
     * video.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private AnimationDrawable frameAnim;

    /**
     * If VoicePlayer is already playing, the path goes to stopOrNewPlay and no callback is
     * registered; otherwise playback starts with a callback that swaps ivVoice's background
     * between the animation and the static icon.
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
                public void onStarted() {

                    // Starts the frame animation only when one exists and isn't already running,
                    // so repeated start events don't restart it.
                    if (frameAnim != null && !frameAnim.isRunning()) {
                        ivVoice.setBackgroundDrawable(frameAnim);
                        frameAnim.start();
                    }
                }

                @Override
                public void onComplete() {
                    // Completion and stop both end the animation and restore the same static icon
                    // used for audio badges in onBindViewHolder.
                    if (frameAnim != null && frameAnim.isRunning()) {
                        frameAnim.stop();
                    }
                    ivVoice.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_70));

                }

                @Override
                public void onStop() {
                    if (frameAnim != null && frameAnim.isRunning()) {
                        frameAnim.stop();
                    }
                    ivVoice.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_246_70));
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onError() {
                    // Only a short toast is shown; the icon is not reset on error.
                    ToastUtils.toastShort("语音播放失败");
                }
            });
        }
    }
    /**
     * Stops VoicePlayerManager, the player used by item clicks, not the VoicePlayer instance used
     * by play().
     */
    public void stopPlay(){
        VoicePlayerManager.getInstance().stop();
    }
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Once set, deleting a cell also removes that item's task from the uploader before the delete
     * event is posted.
     */
    public void setVideoListUploader(VideoListUploader videoListUploader) {
        this.videoListUploader = videoListUploader;
    }
}
