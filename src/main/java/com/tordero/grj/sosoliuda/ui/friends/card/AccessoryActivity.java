/*
 * A screen for collecting attachments: one voice clip, up to nine images and one video, handed
 * back to the caller as result lists. Lists passed in the launching Intent fill the three lists
 * first. Media picked in the gallery or recorded later returns through onActivityResult into
 * holdImgOrVideo, which uploads each image with its own request, queues videos on a
 * VideoListUploader and accepts audio only while none is held. An image joins imgList only once
 * its upload returns a URL, so pendingImgCount tracks uploads still running and is added to
 * imgList's size wherever the nine-image cap is checked. Back is refused until the video uploader
 * reports its tasks complete, after which saveFileList puts the non-empty lists into the result
 * Intent.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.AccessoryAdapter;
import com.tordero.grj.sosoliuda.ui.topic2.RecordActivity;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FullyGridLayoutManager;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.VideoListUploader;
import com.tordero.grj.sosoliuda.utils.VoicePlayer;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The view fields are filled by ButterKnife.bind in onCreate and cleared when that binding is
 * undone, so they must stay non-private for the binder to assign them.
 */
public class AccessoryActivity extends FragmentActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice_long)
    TextView tvVoiceLong;
    @BindView(R.id.recyclerview_images)
    NoScrollRecyclerView recyclerviewImages;
    @BindView(R.id.recyclerview_video)
    NoScrollRecyclerView recyclerviewVideo;
    @BindView(R.id.line_img_top)
    TextView tvLineImgTop;
    @BindView(R.id.line_video_top)
    TextView tvLineVideoTop;
    @BindView(R.id.ll_voice)
    AutoLinearLayout llVoice;
    @BindView(R.id.iv_delete_voice)
    ImageView ivDeleteVoice;
    @BindView(R.id.iv_bottom_voice)
    ImageView mIvBottomVoice;
    @BindView(R.id.iv_bottom_img)
    ImageView mIvBottomImg;
    @BindView(R.id.iv_bottom_video)
    ImageView mIvBottomVideo;
    @BindView(R.id.lineat_content)
    AutoLinearLayout mllContent;
    private AccessoryAdapter adapterImg;
    private AccessoryAdapter adapterVideo;
    /**
     * Images whose upload has already produced a URL, in display order; it is handed to
     * adapterImg, and every change here is followed by a notify call.
     */
    private ArrayList<LocalMedia> imgList = new ArrayList<>();
    /**
     * Videos are added as soon as they are queued for upload, before the upload finishes, and are
     * removed again if it fails.
     */
    private ArrayList<LocalMedia> videoList = new ArrayList<>();
    /**
     * Holds at most one clip; the imgUrl of its first entry is the path that paly plays.
     */
    private ArrayList<LocalMedia> voiceList = new ArrayList<>();
    /**
     * The frame animation shown on ivVoice while a clip plays; the static icon is put back when
     * playback completes or stops.
     */
    private AnimationDrawable frameAnim;
    private VoicePlayer player;
    private TopicFileBean audioBean;
    private String recordPath;
    /**
     * Read from the launching Intent; it decides whether a tapped video is played by its videoId
     * or previewed from its local path.
     */
    private boolean isUpdate = false;
    private Gson gson;
    /**
     * Shared with adapterVideo; isTaskCompleted on it decides whether back or the back icon may
     * close the screen.
     */
    private VideoListUploader videoListUploader;
    // Images whose upload has started but not yet finished.
    private int pendingImgCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessory);
        // Binding must happen before any code below touches the view fields.
        ButterKnife.bind(this);

        // Registration lets deleteImage receive "deleteItem" events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        audioBean = new TopicFileBean();
        gson = new Gson();

        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_voice);
        // The static icon stays on ivVoice until playback starts and frameAnim replaces it.
        ivVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_246_93));

        // initView must run before initData, because initData notifies the adapters that initView
        // creates.
        initView();
        initData();

    }

    private void initView() {
        // Created before initVideo because the video adapter is given this uploader.
        videoListUploader =new VideoListUploader(SosoliudaApp.getInstance());
        initVideo();
        initImg();
    }

    private void initVideo() {
        // A three-column grid that reports it cannot scroll vertically, so the list never scrolls
        // on its own.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewVideo.setLayoutManager(gridLayoutManager);

        adapterVideo = new AccessoryAdapter(this);
        adapterVideo.setList(videoList);
        // Matches the one-video cap enforced in onClick.
        adapterVideo.setSelectMax(1);
        adapterVideo.setVideoListUploader(videoListUploader);
        adapterVideo.setOnItemClickListener(new AccessoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the get below against a tap while the list is empty.
                if (videoList.size() > 0) {
                    LocalMedia media = videoList.get(position);
                    // When isUpdate is set, the video is played through SnapVideoUtils by its
                    // videoId; otherwise it is previewed from its local path.
                    if (isUpdate) {
                        SnapVideoUtils.playVedio(AccessoryActivity.this, "视频播放", media.videoId);
                    } else {
                        PictureSelector.create(AccessoryActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });
        recyclerviewVideo.setAdapter(adapterVideo);
    }

    private void initImg() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewImages.setLayoutManager(gridLayoutManager);

        adapterImg = new AccessoryAdapter(this);
        adapterImg.setList(imgList);
        // Matches the nine-image cap that onClick and img enforce.
        adapterImg.setSelectMax(9);
        adapterImg.setOnItemClickListener(new AccessoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (imgList.size() > 0) {
                    PictureSelector.create(AccessoryActivity.this).externalPicturePreview(position, imgList);
                }
            }
        });
        recyclerviewImages.setAdapter(adapterImg);

        // Drag-to-reorder is attached only to the image grid; videos cannot be reordered.
        setRecyclerviewTouch();

    }


    /**
     * 清空图片缓存，包括裁剪、压缩后的图片
     */
    private void clearCache() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(this).request(new AcpOptions.Builder()
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .build(), new AcpListener() {
                @Override
                public void onGranted() {
                    PictureFileUtils.deleteCacheDirFile(AccessoryActivity.this);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtils.toastSingle("读取内存权限被拒绝");
                }
            });
        } else {
            PictureFileUtils.deleteCacheDirFile(this);
        }

    }


    private void initData() {
        // Missing extras default to false, so the screen starts in local-preview mode for videos.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        ArrayList<LocalMedia> postList = getIntent().getParcelableArrayListExtra("LOCAL_MEDIA_LIST");
        ArrayList<LocalMedia> postVoiceList = getIntent().getParcelableArrayListExtra("accessory_type_voice");
        ArrayList<LocalMedia> postImgList = getIntent().getParcelableArrayListExtra("accessory_type_img");
        ArrayList<LocalMedia> postVideoList = getIntent().getParcelableArrayListExtra("accessory_type_video");

        // Images passed back by the caller are shown as they are, without uploading again.
        if (postImgList != null && postImgList.size() != 0) {
            imgList.addAll(postImgList);
            adapterImg.notifyDataSetChanged();
        }
        if (postVoiceList != null && postVoiceList.size() != 0) {
            // Only the first entry of the voice and video extras is kept, which keeps each at one
            // item.
            voiceList.add(postVoiceList.get(0));
            tvVoiceLong.setText(DateUtil.formatTime2(voiceList.get(0).getDuration()));
            llVoice.setVisibility(View.VISIBLE);
        }
        if (postVideoList != null && postVideoList.size() != 0) {
            videoList.add(postVideoList.get(0));
            adapterVideo.notifyDataSetChanged();
        }
        // 控制图片和视频上面的线
        refreshDivide();
        // Raw media passed as LOCAL_MEDIA_LIST go through the upload path rather than being shown
        // directly.
        holdImgOrVideo(postList);
    }


    /**
     * Sorts incoming media by the prefix of their MIME type: images are uploaded, videos are
     * queued, and audio is stored only when no clip is held yet. Other types are skipped. A null
     * or empty list does nothing, and refreshDivide is not called in that case.
     */
    private void holdImgOrVideo(ArrayList<LocalMedia> postList) {
        if (postList != null && postList.size() != 0) {
            for (int i = 0; i < postList.size(); i++) {
                LocalMedia media = postList.get(i);
                if (media.getPictureType().startsWith("image")) {
                    // The index is copied into a final local so the callback, which runs later,
                    // reads the entry that started this request.
                    final int mid = i;
                    // The count rises before the request starts, so a cap check made while the
                    // upload is still running already includes this image.
                    pendingImgCount++;
                    // The compressed file is sent when the picker produced one, which img requests
                    // with compress(true); otherwise the original path is used.
                    ObjectRequest.getInstance().uploadTopicImg(this, i, postList.get(i).isCompressed() ? new File(postList.get(i).getCompressPath()) : new File(postList.get(i).getPath()), new HttpSubscriber<String>(this) {
                        @Override
                        public void onNext(String s) {
                            pendingImgCount--;
                            postList.get(mid).imgUrl = s;
                            // Images are appended in the order their uploads finish, not the order
                            // they were picked; if the third pick returns before the first, it is
                            // shown first.
                            imgList.add(imgList.size(), postList.get(mid));
                            adapterImg.notifyDataSetChanged();
                            refreshDivide();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed image is dropped, and releasing its pending slot lets the
                            // user pick another.
                            pendingImgCount--;
                            ToastUtils.toastShort("上传图片失败");
                        }
                    });

                } else if (media.getPictureType().startsWith("video")) {
                    String videoPath =postList.get(i).getPath();
                    // The local path is stored in imgUrl so the item has a path to show before any
                    // upload result exists.
                    postList.get(i).imgUrl = videoPath;
                    final LocalMedia localMedia = postList.get(i);
                    // The video is shown at once and its adapter refreshed; progress updates then
                    // redraw just its row.
                    videoList.add(localMedia);
                    adapterVideo.notifyDataSetChanged();
                    localMedia.callback = new LocalMedia.SnapVideoUploadCallback() {
                        @Override
                        public void onUploadSucceed(String videoId, String imageUrl, LocalMedia video) {
                            // Success only records the id and cover; nothing is redrawn here, and
                            // the id is what a later isUpdate playback uses.
                            localMedia.videoId = videoId;
                            localMedia.coverUrl = imageUrl;
                        }

                        @Override
                        public void onUploadFailed(String code, String message, LocalMedia video) {
                            // The list and adapter are changed only inside runOnUiThread, because
                            // views may be touched only on the main thread.
                            AccessoryActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    videoList.remove(localMedia);
                                    adapterVideo.notifyDataSetChanged();
                                    refreshDivide();
                                    ToastUtils.toastShort("上传视频失败");
                                }
                            });
                        }

                        @Override
                        public void onUploadProgress(long uploadedSize, long totalSize, LocalMedia video) {
                            // The row index is read when the progress arrives, so a removal before
                            // the posted redraw runs can leave it pointing at another row.
                            int pos = videoList.indexOf(localMedia);
                            // Percent is the uploaded fraction rounded to a whole number;
                            // 1,000,000 of 3,000,000 bytes gives 0.333…, formatted as "33" and
                            // parsed to 33.
                            double d = uploadedSize * 1.0 / totalSize;
                            int p = Integer.parseInt(new DecimalFormat("0").format(d * 100));
                            localMedia.progress = p;
                            Log.d("luobo", "上传：" + p);

                            AccessoryActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    adapterVideo.notifyItemChanged(pos);
                                    Log.d("luobo", "上传Position：" + pos);
                                }
                            });
                        }
                    };

                    // The video is queued on the shared uploader, and next is called on it right
                    // away.
                    videoListUploader.addTask(localMedia);
                    videoListUploader.next();

                } else if (media.getPictureType().startsWith("audio") && voiceList.size() == 0) {
                    voiceList.add(media);
                    tvVoiceLong.setText(DateUtil.formatTime2(media.getDuration()));
                    llVoice.setVisibility(View.VISIBLE);
                }
            }
            // Called after the loop so that videos added synchronously affect the dividers; images
            // call it again as each upload returns.
            refreshDivide();
        }

    }

    /**
     * The line above the images shows only when both voice and images exist. The line above the
     * videos shows when a video exists together with voice or images. For example, one clip, no
     * images and one video hides the image line and shows the video line.
     */
    private void refreshDivide() {
        if (voiceList.size() != 0 && imgList.size() != 0) {
            tvLineImgTop.setVisibility(View.VISIBLE);
        } else {
            tvLineImgTop.setVisibility(View.GONE);
        }
        if ((imgList.size() == 0 && voiceList.size() == 0) || videoList.size() == 0) {
            tvLineVideoTop.setVisibility(View.GONE);
        } else {
            tvLineVideoTop.setVisibility(View.VISIBLE);
        }

    }

    private void takeRecord() {
        // The request code is matched in onActivityResult to read the recorded "audio_bean".
        JumperUtils.JumpToForResult(AccessoryActivity.this, RecordActivity.class, RecordActivity.RECORD);
    }


    /**
     * Opens a single-video picker after the camera, audio and storage permissions are granted; the
     * choice returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void video() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA
                                , Manifest.permission.RECORD_AUDIO
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        PictureSelector.create(AccessoryActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .theme(R.style.picture_white_style)
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .previewImage(true)
                                .previewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .enableCrop(false)
                                .compress(false)
                                .glideOverride(160, 160)
                                .hideBottomControls(false)
                                .isGif(false)
                                .forExtResult(PictureConfig.CHOOSE_REQUEST);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法选择相册");
                    }
                });
    }

    /**
     * Works like video, but for images, with compression on and the count limited to the slots
     * that are left.
     */
    private void img() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA
                                , Manifest.permission.RECORD_AUDIO
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        PictureSelector.create(AccessoryActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_white_style)
                                .maxSelectNum(9 - imgList.size() - pendingImgCount)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .previewImage(true)
                                .previewVideo(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .enableCrop(false)
                                .compress(true)
                                .glideOverride(160, 160)
                                .hideBottomControls(false)
                                .isGif(false)
                                .forExtResult(PictureConfig.CHOOSE_REQUEST);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastSingle("拒绝权限无法选择相册");
                    }
                });
    }

    /**
     * Uses the same extra keys that initData reads, so the caller can pass this result back when
     * it opens the screen again. An empty list is left out, and reading that key returns null.
     */
    private void saveFileList() {
        Intent intent = new Intent();
        if (voiceList.size() != 0) {
            intent.putParcelableArrayListExtra("accessory_type_voice",voiceList);
        }
        if (imgList.size() != 0) {
            intent.putParcelableArrayListExtra("accessory_type_img",imgList);
        }
        if (videoList.size() != 0) {
            intent.putParcelableArrayListExtra("accessory_type_video",videoList);
        }
        // The caller has to check for this result code to read the lists.
        setResult(9527,intent);
    }

    /**
     * Toggles playback. If nothing is playing it plays the first clip's imgUrl, and an empty path
     * or empty list does nothing; if something is playing it stops. Storing player here lets
     * onPause, onResume and onDestroy act on it; until the first tap it is null.
     */
    public void paly() {
        player = VoicePlayer.getInstance();
        if (!player.isPlaying()) {
            String palyPath = "";
            if (voiceList.size() != 0) {
                palyPath = voiceList.get(0).imgUrl;
            }
            if (!TextUtils.isEmpty(palyPath)) {
                Log.d("luobo", "播放的文件：" + palyPath);
                player.play(palyPath, new VoicePlayer.PlayCallback() {
                    @Override
                    public void onPrepared() {
                    }

                    @Override
                    public void onStarted() {
                        // The running check prevents restarting the animation when onStarted fires
                        // while it is already going.
                        if (frameAnim != null && !frameAnim.isRunning()) {
                            ivVoice.setBackgroundDrawable(frameAnim);
                            frameAnim.start();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (frameAnim != null && frameAnim.isRunning()) {
                            frameAnim.stop();
                        }
                        // Completion and stop both put back the static icon that onCreate set.
                        ivVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_246_93));
                    }

                    @Override
                    public void onStop() {
                        if (frameAnim != null && frameAnim.isRunning()) {
                            frameAnim.stop();
                        }
                        ivVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_246_93));
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onResume() {

                    }

                    @Override
                    public void onError() {
                        ToastUtils.toastShort("语音播放失败");
                    }
                });
            }
        } else {
            player.stop();
        }
    }

    private void setRecyclerviewTouch() {
        // Items can be dragged in every direction, and swipe is disabled by the zero second
        // argument.
        final ItemTouchHelper.SimpleCallback callback =
                //第一个参数是拖动方向，第二个参数是滑动方向。
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP |
                        ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT |
                        ItemTouchHelper.RIGHT |
                        ItemTouchHelper.START |
                        ItemTouchHelper.END, 0) {

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          RecyclerView.ViewHolder target) {

                        //得到拖动ViewHolder的position
                        boolean ismove = false;
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        int fromPosition = viewHolder.getAdapterPosition();
                        int toPosition = target.getAdapterPosition();
                        // A position equal to imgList.size() lies past the last image, so it never
                        // moves and nothing can be dropped onto it.
                        if (toPosition != imgList.size() && fromPosition != imgList.size()) {
                            // An entry with an empty local path stays where it is.
                            if (!TextUtils.isEmpty(imgList.get(fromPosition).getPath())) {
                                if (fromPosition < toPosition) {
                                    // Adjacent swaps carry the dragged item step by step; moving
                                    // from 1 to 3 swaps (1,2) then (2,3), so the item lands at 3
                                    // and the two it passed shift down to 1 and 2.
                                    for (int i = fromPosition; i < toPosition; i++) {
                                        Collections.swap(imgList, i, i + 1);
                                    }
                                } else {
                                    for (int i = fromPosition; i > toPosition; i--) {
                                        Collections.swap(imgList, i, i - 1);
                                    }
                                }
                                ismove = true;
                                adapter.notifyItemMoved(fromPosition, toPosition);
                            }
                        }

                        // Returning false tells ItemTouchHelper the move did not happen, so the
                        // held view stays where it was.
                        return ismove;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                    }
                };

        ItemTouchHelper mainItemTouchHelper = new ItemTouchHelper(callback);
        mainItemTouchHelper.attachToRecyclerView(recyclerviewImages);
    }


    @OnClick({R.id.iv_bottom_img, R.id.iv_bottom_video, R.id.iv_bottom_voice, R.id.iv_back, R.id.iv_voice, R.id.iv_delete_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving waits only on the video uploader's task state.
                if (videoListUploader.isTaskCompleted()) {
                    saveFileList();
                    finish();
                }else {
                    ToastUtils.toastShort("未上传完");
                }
                break;
            case R.id.iv_voice:
                paly();
                break;
            case R.id.iv_delete_voice:
                final UserDialog dialog = new UserDialog(AccessoryActivity.this);
                dialog.showDoubleDialog("确定删除已录制的语音吗？", "取消", "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing voiceList is what frees the slot for a new recording,
                                // since iv_bottom_voice checks its size.
                                recordPath = null;
                                audioBean = new TopicFileBean();
                                voiceList.clear();
                                llVoice.setVisibility(View.GONE);
                                dialog.dismiss();
                                refreshDivide();
                            }
                        });
                break;
            case R.id.iv_bottom_voice:
                if (voiceList.size() < 1){
                    takeRecord();
                }else {
                    ToastUtils.toastShort("语音只能上传一条哦");
                }
                break;
            case R.id.iv_bottom_img:
                // Running uploads count toward the cap; 7 shown plus 2 pending makes 9, so the
                // picker is refused.
                if (imgList.size() + pendingImgCount < 9){
                    img();
                }else {
                    ToastUtils.toastShort("图片只能上传9张哦");
                }
                break;
            case R.id.iv_bottom_video:
                if (videoList.size() < 1){
                    video();
                }else {
                    ToastUtils.toastShort("视频只能上传一条哦");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data Intent, as when the picker or recorder returns nothing, is ignored.
        if (data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker's result goes through the same path as media passed in the
                    // launching Intent.
                    holdImgOrVideo((ArrayList) selectList);
                    break;
                case RecordActivity.RECORD:
                    LocalMedia  localMedia= data.getParcelableExtra("audio_bean");
                    Log.d("luobo","时间："+localMedia.getDuration());
                    // A recording is accepted only if it carries a non-empty imgUrl, which paly
                    // later uses as the play path; holdImgOrVideo still ignores it when a clip is
                    // already held.
                    if (!TextUtils.isEmpty(localMedia.imgUrl)) {
                        ArrayList<LocalMedia> List =new ArrayList<>();
                        List.add(localMedia);
                        holdImgOrVideo(List);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscriber(tag = "deleteItem")
    public void deleteImage(String path) {
        // The payload is "index,type" joined by a comma, for example "0,video/mp4"; a type
        // starting with "video" clears the uploader's tasks and calls next.
        String[] split = path.split(",");
        Integer.valueOf(split[0]);
        if (split[1].startsWith("video")) {
            videoListUploader.clearTask();
            videoListUploader.next();
        }
        // Dividers are recomputed after any deletion.
        refreshDivide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // player stays null until the first playback, hence the guard here and in onResume and
        // onDestroy.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Queued video uploads are dropped together with the screen.
        videoListUploader.clearTask();
        if (player != null) {
            player.stop();
            player.release();
        }


    }

    @Override
    public void onBackPressed() {
        // The same gate as the back icon: the result is set and the screen closed only when video
        // uploads are finished, and super is not called.
        if (videoListUploader.isTaskCompleted()) {
            saveFileList();
            finish();
        }else {
            ToastUtils.toastShort("未上传完");
        }
    }

}
