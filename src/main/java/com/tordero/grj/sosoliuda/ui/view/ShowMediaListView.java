/*
 * Shows a list of topic file entries, each carrying a type code, either as one resized picture or
 * as a grid of at most nine cells. setImageList stores the list and picks the mode: nothing for
 * null or empty, the large SimpleDraweeView only for exactly one entry of type "0", and the grid
 * for everything else. Grid cells draw a thumbnail by type and act on taps: type "2" plays audio
 * through VoicePlayerManager, type "3" starts a video through SnapVideoUtils, and any other type
 * stops playback and opens UserHeadDialog on that one file.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.TopicDetailBean;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.VoicePlayer;
import com.tordero.grj.sosoliuda.utils.VoicePlayerManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowMediaListView extends AutoRelativeLayout {

    private SimpleDraweeView simpleDraweeView;
    private NoScrollRecyclerView recycle;
    List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean> list;
    Context context;
    private VoicePlayer player;
    /**
     * Created on the first bind of a type "3" cell and reused for later ones.
     */
    private Gson gson;
    private int tempPosition;

    public ShowMediaListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShowMediaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ShowMediaListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init() {
        tempPosition = -1;
        player = VoicePlayer.getInstance();
        // Uses the same show_image_list_view layout as the image-only list view. It is inflated
        // with a null parent, so the explicit MATCH_PARENT by WRAP_CONTENT params are the ones
        // that apply.
        View view = View.inflate(context, R.layout.show_image_list_view, null);
        simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.sv_bg_image);
        recycle = (NoScrollRecyclerView) view.findViewById(R.id.rv_nine_pic);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        addView(view);
    }

    /**
     * Each entry's file type must be non-null, because the mode choice and every bound cell call
     * equals on it.
     */
    public void setImageList(List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean> list) {
        this.list = list;
        showImageFromList();
    }

    /**
     * 加载布局
     */
    private void showImageFromList() {
        if (list == null) {
            simpleDraweeView.setVisibility(GONE);
            recycle.setVisibility(GONE);
        } else {
            if (list.size() == 0) {
                simpleDraweeView.setVisibility(GONE);
                recycle.setVisibility(GONE);
            } else if (list.size() == 1 && list.get(0).getFile_type().equals("0")) {
                simpleDraweeView.setVisibility(VISIBLE);
                recycle.setVisibility(GONE);
                setControllerListener(simpleDraweeView, list.get(0).getFile_uid());
            } else {
                simpleDraweeView.setVisibility(GONE);
                recycle.setVisibility(VISIBLE);
                setRecycle();
            }
        }
    }

    private void setRecycle() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recycle.setLayoutManager(gridLayoutManager);
        // The adapter captures the current list field when it is built; each later setImageList
        // builds a new adapter.
        ImageAdapter adapter = new ImageAdapter(context);
        recycle.setAdapter(adapter);
    }

    private void setControllerListener(final SimpleDraweeView simpleDraweeView, final String imagePath) {
        // Unlike the grid's image taps, this dialog gets a fresh one-element list holding only
        // this path.
        simpleDraweeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add(imagePath);
                UserHeadDialog userHeadDialog = new UserHeadDialog(ShowMediaListView.this.context, strings, 0);
                userHeadDialog.show();
            }
        });
        // Captured before loading and edited in place by the callback, then re-applied so the
        // computed size replaces the layout's.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo != null) {
                    int height = imageInfo.getHeight();
                    int width = imageInfo.getWidth();

                    // Locale.US guarantees a dot separator so Float.valueOf can parse the
                    // two-decimal ratio.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String percent;
                    // Tall image: the height is clamped to 600 and the width is divided by the
                    // ratio rounded to two places. Example: 300 wide by 700 high gives 700/600 =
                    // 1.1667, formatted as 1.17, and width 300/1.17 = 256, so 256 by 600.
                    if (height > 600 && width <= 600) {
                        percent = df.format((float) height / 600.0);
                        width = (int) (width / Float.valueOf(percent));
                        layoutParams.height = 600;
                        layoutParams.width = width;
                    } else if (height <= 600 && width > 600) {
                        percent = df.format((float) width / 600.0);
                        height = (int) (height / Float.valueOf(percent));
                        layoutParams.width = 600;
                        layoutParams.height = height;
                    } else if (height > 600 && width > 600) {
                        if (height > width) {
                            percent = df.format((float) height / 600.0);
                            width = (int) (width / Float.valueOf(percent));
                            layoutParams.height = 600;
                            layoutParams.width = width;
                        } else if (height == width) {
                            layoutParams.width = 600;
                            layoutParams.height = 600;
                        } else if (height < width) {
                            percent = df.format((float) width / 600.0);
                            height = (int) (height / Float.valueOf(percent));
                            layoutParams.width = 600;
                            layoutParams.height = height;
                        }
                    } else if ((height <= 600 && width <= 600)) {
                        layoutParams.width = width;
                        layoutParams.height = height;
                    }
                    simpleDraweeView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            // Failures are only printed, and the view size is left unchanged.
            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imagePath))
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Stops the instance returned by VoicePlayerManager.getInstance(), the same one that the
     * grid's audio taps play through.
     */
    public void stopPlay() {
        VoicePlayerManager.getInstance().stop();
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        private Context context;
        private List<TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean> mList;

        public ImageAdapter(Context context) {
            this.context = context;
            // This reference is used only by getItemCount. onBindViewHolder reads the outer field
            // instead, which is the same object unless setImageList has replaced it since.
            this.mList = ShowMediaListView.this.list;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_topic_iv_dynamic2, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ImageViewHolder viewHolder, final int position) {

            final TopicDetailBean.GetChatTopicResponseBean.ChatTopicBean.FileBean fileBean = ShowMediaListView.this.list.get(position);

            final String mimeType = fileBean.getFile_type();
            // Badge for audio and video cells. Every other type hides it explicitly, because a
            // recycled holder may still show a badge from an earlier position.
            if (mimeType.equals("2")) {
                viewHolder.iv_media.setVisibility(View.VISIBLE);
                viewHolder.iv_media.setBackgroundDrawable(context.getResources().
                        getDrawable(R.drawable.icon_246_70));
            } else if (mimeType.equals("3")) {
                viewHolder.iv_media.setVisibility(View.VISIBLE);
                viewHolder.iv_media.setBackgroundDrawable(context.getResources().
                        getDrawable(R.drawable.icon_246_244));
            } else {
                viewHolder.iv_media.setVisibility(View.GONE);
            }

            // Thumbnail source by type: the file URL for "0", a fixed local background for "2",
            // and for "3" the cover_url read from the JSON in file_ext. Other types load nothing
            // into mImg.
            if (mimeType.equals("0")) {
                FrescoUtils.loadImage(fileBean.getFile_uid(), viewHolder.mImg);
            } else if (mimeType.equals("2")) {
                FrescoUtils.loadLocalImage(R.drawable.topic_voice_bg, viewHolder.mImg);
            } else if (mimeType.equals("3")) {
                if (gson == null) {
                    gson = new Gson();
                }

                // file_ext is parsed as JSON into TopicFileBean.FileExt on every bind, and only
                // its cover_url is used.
                FrescoUtils.loadImage(gson.fromJson(fileBean.getFile_ext(), TopicFileBean.FileExt.class).cover_url, viewHolder.mImg);
            }


            // mimeType and fileBean are captured at bind time, so a tap acts on the entry this
            // holder was last bound to.
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The audio URL is routed through SosoliudaApp.getProxy before playing, and
                    // the player also receives iv_media, an animation drawable and the static
                    // icon_246_70 drawable.
                    if (mimeType.equals("2")) {
                        // 播放音频
                        VoicePlayerManager.getInstance()
                                .customPlay(SosoliudaApp.getProxy(context).getProxyUrl
                                        (fileBean.getFile_uid()), viewHolder.iv_media,
                                        (AnimationDrawable) context.getResources().getDrawable(R.drawable.animation_voice2), context.getResources().
                                                getDrawable(R.drawable.icon_246_70));
                    } else if (mimeType.equals("3")) {
                        // The video plays from file_uid with a fixed title.
                        SnapVideoUtils.playVedio(context, "主题视频", fileBean.getFile_uid());
                    } else {
                        // Any other type first stops audio so it does not keep playing behind the
                        // dialog, then opens the dialog on a one-element list with this file at
                        // index 0.
                        ShowMediaListView.this.stopPlay();
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(fileBean.getFile_uid());
                        UserHeadDialog userHeadDialog =
                                new UserHeadDialog(context, strings, 0);
                        userHeadDialog.show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // At most nine cells, so with twelve entries only the first nine are shown.
            return mList.size() <= 9 ? mList.size() : 9;
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.fiv)
            SimpleDraweeView mImg;
            @BindView(R.id.iv_media)
            ImageView iv_media;

            AnimationDrawable animationDrawable;

            public ImageViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
