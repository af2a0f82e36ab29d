/*
 * Shows one saved chat message in detail and lets the user replay, open, forward or delete it.
 * initUI sets the layout, reads the item from the intent and builds an action bar whose menu
 * forwards the message (after a storage permission) or deletes it through a server request.
 * initData fills the header and picks which content area to show from the runtime type of
 * messageContent; onClick on the content frame opens or plays it according to the same type. Voice
 * and image content lacking a local URI is decoded from base64 into a cache file and written back
 * into collectBean, so later actions reuse it.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.RongyunResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.CircleDetailAFActivity;
import com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity1;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.step.TrajectoryMapInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FileUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.StorageUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.rong.imkit.CardUserInfo;
import io.rong.imkit.DynamicMessage;
import io.rong.imkit.GoodsMessage;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.SnapVideoInfo;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imkit.StrollCircleMessage;
import io.rong.imkit.TrajectoryMapMessage;
import io.rong.imkit.WebUrlMessage;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/***
 *    收藏详情
 */
public class CollectionInfoActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.item_coll_head)
    SimpleDraweeView itemCollHead;

    @BindView(R.id.item_coll_name)
    TextView itemCollName;
    @BindView(R.id.item_coll_text)
    TextView itemCollText;
    @BindView(R.id.item_coll_iv)
    SimpleDraweeView itemCollIv;
    @BindView(R.id.item_coll_iv2)
    SimpleDraweeView itemCollIv2;
    @BindView(R.id.item_coll_title)
    TextView itemCollTitle;
    @BindView(R.id.item_coll_info)
    TextView itemCollInfo;
    @BindView(R.id.item_coll_ll2)
    LinearLayout itemCollLl2;
    @BindView(R.id.item_coll_fl)
    FrameLayout itemCollFl;
    @BindView(R.id.item_coll_time)
    TextView itemCollTime;
    @BindView(R.id.item_coll_start)
    TextView itemCollStart;
    @BindView(R.id.item_coll_end)
    TextView itemCollEnd;
    @BindView(R.id.item_coll_bar)
    ProgressBar item_coll_bar;
    @BindView(R.id.item_coll_ll3)
    LinearLayout itemCollLl3;
    @BindView(R.id.clcn_snap_video_layout)
    FrameLayout itemCollSnapVideo;//短视频

    @BindView(R.id.clcn_snap_video_time)
    TextView snapVideoTime;
    @BindView(R.id.item_coll_snapvideo)
    SimpleDraweeView snapVideoCoverImg;

    /**
     * Set only in initUI from the intent extra "bean"; initData and every click handler
     * dereference it, so initUI must run before either. Its messageContent can be replaced in
     * place when a voice or image message is rebuilt from the stored content.
     */
    private RongyunResponse.GetCollectListResponseBean.CollectsBean.CollectBean collectBean;

    @Override
    protected void initUI() {

        // The layout is set first because every bound view used below comes from it.
        setContentView(R.layout.activity_collectioninfo);

        // Precondition: the launching intent must carry a parcelable under the key "bean"; nothing
        // here checks for null.
        collectBean = getIntent().getParcelableExtra("bean");
        actionBar.addLeftTextView(R.string.dynamic_detail, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.good_more);
        actionBar.setRightViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of these two labels fixes the indices handled in the switch below: 0
                // forwards, 1 deletes.
                final String[] arrys = new String[]{"发送给朋友", "删除"};
                OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(CollectionInfoActivity.this, arrys);
                dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        switch (which) {
                            case 0://发送给朋友
                                // Write permission is requested first because forwarding may write
                                // a decoded voice or image file into the cache directory.
                                Acp.getInstance(CollectionInfoActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        if (collectBean.messageContent instanceof VoiceMessage) {
                                            FileUtils.gcAndFinalize();
                                            VoiceMessage voiceMessage = (VoiceMessage) collectBean.messageContent;

                                            // Only when the voice message has no local URI is it
                                            // rebuilt from the raw content and object_name; the
                                            // cast on the next line relies on that rebuild
                                            // producing a VoiceMessage again.
                                            if (EmptyUtils.isEmpty(voiceMessage.getUri())) {
                                                collectBean.messageContent = RongIMManager.getInstance().getMessageContent(collectBean.content, collectBean.object_name, "");
                                                voiceMessage = (VoiceMessage) collectBean.messageContent;
                                                // The current time in milliseconds gives each decode
                                                // its own file name; the exists check only covers a
                                                // name collision.
                                                File file = new File(StorageUtil.getCacheDir(), "voice_" + System.currentTimeMillis());
                                                try {
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                    // A failure here is only logged; the decode call
                                                    // below then decides whether forwarding goes on.
                                                    file.createNewFile();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                boolean decoded = FileUtils.decoderBase64File(voiceMessage.getBase64(), file.getAbsolutePath());
                                                // Returning here skips the share screen entirely, so
                                                // a message with no playable file is never
                                                // forwarded.
                                                if (!decoded) {
                                                    ToastUtils.toastSingle("发送失败");
                                                    return;
                                                }
                                                // The URI is set on the message now held in
                                                // collectBean, so a later forward or play skips
                                                // decoding.
                                                voiceMessage.setUri(Uri.fromFile(file));
                                            }
                                        } else if (collectBean.messageContent instanceof ImageMessage) {
                                            FileUtils.gcAndFinalize();
                                            ImageMessage imageMessage = (ImageMessage) collectBean.messageContent;
                                            // For images the thumbnail URI is the one checked and
                                            // filled, not the remote URI that initData and onClick
                                            // use.
                                            if (EmptyUtils.isEmpty(imageMessage.getThumUri())) {
                                                collectBean.messageContent = RongIMManager.getInstance().getMessageContent(collectBean.content, collectBean.object_name, "");
                                                imageMessage = (ImageMessage) collectBean.messageContent;
                                                File file = new File(StorageUtil.getCacheDir(), "img_" + System.currentTimeMillis());
                                                try {
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                    file.createNewFile();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                boolean decoded = FileUtils.decoderBase64File(imageMessage.getBase64(), file.getAbsolutePath());
                                                if (!decoded) {
                                                    ToastUtils.toastSingle("发送失败");
                                                    return;
                                                }
                                                imageMessage.setThumUri(Uri.fromFile(file));
                                            }
                                        }
                                        // Text, location, file and card types reach this point
                                        // unchanged; voice and image reach it only after a
                                        // successful decode or when they already had a local file.
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("msg", collectBean.messageContent);
                                        bundle.putInt("AtyClazz", 1);
                                        JumperUtils.JumpTo(CollectionInfoActivity.this, SoSoShareActivity.class, bundle);

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtils.toastSingle("拒绝权限，无法发送");
                                    }
                                });

                                break;
                            case 1://删除
                                unSubscribes();
                                subscribe(StringRequest.getInstance()
                                                .rongcloudchatcollectDelete(collectBean.id),
                                        new HttpSubscriber<RongyunResponse>() {
                                            @Override
                                            public void onNext(RongyunResponse rongyunResponse) {
                                                // Deletion counts as done only when the response and
                                                // its nested result exist and number_result is
                                                // positive; for example, 0 or a missing
                                                // number_result_response shows the failure toast.
                                                if (rongyunResponse != null
                                                        && rongyunResponse.number_result_response != null
                                                        && rongyunResponse.number_result_response.number_result > 0) {
                                                    // Posts true on the "delete_message" tag, which
                                                    // deleteMessage below subscribes to in order to
                                                    // close this screen.
                                                    EventBus.getDefault().post(true, "delete_message");
                                                } else {
                                                    ToastUtils.toastSingle("删除失败");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                // The base subscriber's error handling still runs
                                                // before the toast.
                                                super.onError(t);
                                                ToastUtils.toastSingle("删除失败");
                                            }
                                        });
                                break;
                            default:
                                break;
                        }

                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Drives the progress bar and elapsed-time label during voice playback: onStart schedules a
     * runnable that advances one second per run until the message duration is reached, and stop,
     * completion or reaching the end resets the display.
     */
    private class VoiceMessagePlayListener implements IAudioPlayListener {
        private VoiceMessage message;
        private Handler handler;
        private Runnable runnable;
        private int mDuration;//播放语音当前的进度

        public VoiceMessagePlayListener(VoiceMessage mMessage) {
            message = mMessage;
            // A Handler built without a looper uses the constructing thread's looper, and the
            // runnable updates views, so this listener must be created on the main thread.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Duration is counted in seconds: with duration 5, runs one to five raise
                    // mDuration to 5 and show it, and the sixth run finds 5 <= 5 and resets
                    // everything to zero.
                    if (message.getDuration() <= mDuration) {
                        removeCallbacks();
                        return;
                    } else {
                        mDuration = mDuration + 1;
                        // Any pending copy is removed before reposting, so at most one tick is
                        // ever queued.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);
                        item_coll_bar.setProgress(mDuration);
                        // formatTime is given milliseconds here, so the second count is multiplied
                        // by 1000.
                        itemCollStart.setText(DateUtil.formatTime(mDuration * 1000));
                    }
                }
            };
            // Each playback builds a new listener, so the count always starts from zero.
            mDuration = 0;
        }

        @Override
        public void onStart(Uri uri) {
            // The bar's maximum is the duration in seconds, which matches the one-second steps of
            // the runnable.
            item_coll_bar.setMax(message.getDuration());
            item_coll_bar.setProgress(0);
            itemCollStart.setText(DateUtil.formatTime(0));
            handler.postDelayed(runnable, 1000);

        }

        @Override
        public void onStop(Uri uri) {
            removeCallbacks();
        }

        @Override
        public void onComplete(Uri uri) {
            removeCallbacks();
        }

        /**
         * Shared by the end-of-playback check, onStop and onComplete; it cancels the queued tick
         * and returns the label and bar to zero.
         */
        public void removeCallbacks() {
            itemCollStart.setText(DateUtil.formatTime(0));
            handler.removeCallbacks(runnable);
            item_coll_bar.setMax(message.getDuration());
            item_coll_bar.setProgress(0);
        }

    }

    @Override
    protected void initData() {
        FrescoUtils.loadImage(collectBean.portrait, itemCollHead);
        itemCollName.setText(StringUtils.getNickName("", collectBean.real_name));

        // create_time is in seconds and is a long, so the product is
        // computed in 64 bits. For example, 1500000000 * 1000 would overflow an int, but as a long
        // it gives 1500000000000 ms.
        itemCollTime.setText(DateUtil.getDateToString(collectBean.create_time * 1000L, "收藏于yyyy-MM-dd"));
        // The short-video area starts hidden; only the SnapVideoMessage branch shows it, while the
        // other branches only make their own area visible.
        itemCollSnapVideo.setVisibility(View.GONE);
        if (collectBean.messageContent instanceof TextMessage) {//文本消息
            itemCollText.setVisibility(View.VISIBLE);
            TextMessage textMessage = (TextMessage) collectBean.messageContent;
            if (TextUtils.isEmpty(textMessage.getContent())) {
                itemCollText.setText(textMessage.getContent());
            } else {
                itemCollText.setText(RongIMManager.getInstance().getTextMessageContent(textMessage.getContent()));
            }
        } else if (collectBean.messageContent instanceof VoiceMessage) {//语音消息
            itemCollLl3.setVisibility(View.VISIBLE);
            itemCollStart.setText("00:00");
            // The duration is in seconds and is multiplied by 1000 for formatTime, so 65 seconds
            // passes 65000.
            itemCollEnd.setText(DateUtil.formatTime(((VoiceMessage) collectBean.messageContent).getDuration() * 1000));
        } else if (collectBean.messageContent instanceof ImageMessage) {//图片消息
            itemCollIv.setVisibility(View.VISIBLE);
            // The image is loaded from the remote URI, so this branch needs getRemoteUri to be
            // non-null.
            FrescoUtils.loadImage(((ImageMessage) collectBean.messageContent).getRemoteUri().toString()
                    , itemCollIv);
        } else if (collectBean.messageContent instanceof LocationMessage) {//地理位置
            itemCollLl2.setVisibility(View.VISIBLE);
            LocationMessage lm = ((LocationMessage) collectBean.messageContent);
            // The map preview comes from a URL built from the location's latitude, longitude and
            // the size "100*100".
            FrescoUtils.loadImage(ConversationFragment.getMapUrl(lm.getLat(), lm.getLng(), "100*100"), itemCollIv2);
            itemCollTitle.setText(lm.getPoi());
            itemCollInfo.setText("位置");
        } else if (collectBean.messageContent instanceof FileMessage) {//文件消息
            itemCollLl2.setVisibility(View.VISIBLE);
            itemCollIv2.setImageResource(R.drawable.item_collection_wenjian);
            itemCollTitle.setText(((FileMessage) collectBean.messageContent).getName());
            itemCollInfo.setText(DateUtil.getFileSize(((FileMessage) collectBean.messageContent).getSize()));
        } else if (collectBean.messageContent instanceof NLCardMessage) {//名片消息
            itemCollLl2.setVisibility(View.VISIBLE);
            // Card-style messages all parse their JSON content into CardUserInfo, and each type
            // reads its own section; a null result or a missing section ends initData with the
            // area visible but empty.
            CardUserInfo userCard = new Gson().fromJson(((NLCardMessage) collectBean.messageContent).getContent(),
                    CardUserInfo.class);
            if (userCard == null || userCard.userinfor == null) {
                return;
            }
            FrescoUtils.loadImage(userCard.userinfor.avatar, itemCollIv2);
            itemCollTitle.setText(userCard.userinfor.realname);
            itemCollInfo.setText("个人名片");
        } else if (collectBean.messageContent instanceof GoodsMessage) {//商品
            itemCollLl2.setVisibility(View.VISIBLE);
            CardUserInfo userCard = new Gson().fromJson(((GoodsMessage) collectBean.messageContent).getContent(),
                    CardUserInfo.class);
            if (userCard == null || userCard.mGoodsInfo == null) {
                return;
            }
            FrescoUtils.loadImage(userCard.mGoodsInfo.picture, itemCollIv2);
            itemCollTitle.setText(userCard.mGoodsInfo.item_title);
            itemCollInfo.setText("商品分享");
        } else if (collectBean.messageContent instanceof TrajectoryMapMessage) {//行走轨迹
            itemCollLl2.setVisibility(View.VISIBLE);
            CardUserInfo userCard = new Gson().fromJson(((TrajectoryMapMessage) collectBean.messageContent).getContent(),
                    CardUserInfo.class);
            if (userCard == null || userCard.mapInfo == null) {
                return;
            }
            itemCollIv2.setImageResource(R.drawable.item_collection_guiji);
            // The title joins start and end points with " - ", for example "A - B".
            itemCollTitle.setText(userCard.mapInfo.startpoint + " - " +
                    userCard.mapInfo.endpoint);
            itemCollInfo.setText("运动轨迹");
        } else if (collectBean.messageContent instanceof StrollCircleMessage) {//溜达圈
            itemCollLl2.setVisibility(View.VISIBLE);
            CardUserInfo userCard = new Gson().fromJson(((StrollCircleMessage) collectBean.messageContent).getContent(),
                    CardUserInfo.class);
            if (userCard == null || userCard.circleInfo == null) {
                return;
            }
            FrescoUtils.loadImage(userCard.circleInfo.avatar, itemCollIv2);
            itemCollTitle.setText(userCard.circleInfo.name);
            itemCollInfo.setText("溜达圈分享");
        } else if (collectBean.messageContent instanceof DynamicMessage) {//动态
            itemCollLl2.setVisibility(View.VISIBLE);
            CardUserInfo userCard = new Gson().fromJson(((DynamicMessage) collectBean.messageContent).getContent(),
                    CardUserInfo.class);
            if (userCard == null || userCard.dynamicInfo == null) {
                return;
            }
            FrescoUtils.loadImage(userCard.dynamicInfo.dynamic_bgImage, itemCollIv2);
            itemCollTitle.setText(userCard.dynamicInfo.dynamic_content);
            itemCollInfo.setText("动态分享");
        } else if (collectBean.messageContent instanceof WebUrlMessage) {//链接
            itemCollLl2.setVisibility(View.VISIBLE);
            CardUserInfo userCard = new Gson().fromJson(((WebUrlMessage) collectBean.messageContent).getContent(),
                    CardUserInfo.class);
            if (userCard == null || userCard.webUrlInfo == null) {
                return;
            }
            FrescoUtils.loadImage(userCard.webUrlInfo.logo, itemCollIv2);
            itemCollTitle.setText(userCard.webUrlInfo.title);
            itemCollInfo.setText("链接");
        } else if (collectBean.messageContent instanceof SnapVideoMessage) {//短视频
            //只显示短视频区域
            itemCollText.setVisibility(View.GONE);
            itemCollIv.setVisibility(View.GONE);
            itemCollLl2.setVisibility(View.GONE);
            itemCollIv2.setVisibility(View.GONE);

            itemCollSnapVideo.setVisibility(View.VISIBLE);
            CardUserInfo sBean = new Gson().fromJson(((SnapVideoMessage) collectBean.messageContent).getContent(),
                    CardUserInfo.class);
            if (sBean == null || sBean.mediaInfo == null) {
                return;
            }
            SnapVideoInfo info = sBean.mediaInfo;
            FrescoUtils.loadImage(info.coverURL, snapVideoCoverImg);
            int iTime = info.time;
            // Seconds below 10 get a leading zero before "00:" is prefixed: 7 becomes "00:07", 42
            // becomes "00:42".
            String mTime = iTime > 9 ? String.valueOf(iTime) : "0" + iTime;
            mTime = String.format(Locale.getDefault(), "00:%s", mTime);
            snapVideoTime.setText(mTime);
        }
    }

    /**
     * Also wired by the generated binder's click listener; only the item_coll_fl id is handled.
     */
    @OnClick({R.id.item_coll_fl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_coll_fl://收藏内容

                // Text content has nothing to open, so a tap does nothing.
                if (collectBean.messageContent instanceof TextMessage) {//文本消息
                } else if (collectBean.messageContent instanceof VoiceMessage) {//语音消息
                    // Permission comes first because the voice data may have to be decoded into
                    // the cache directory before playback.
                    Acp.getInstance(CollectionInfoActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                        @Override
                        public void onGranted() {
                            VoiceMessage voiceMessage = (VoiceMessage) collectBean.messageContent;
                            // This is the same rebuild-and-decode step used for forwarding; the
                            // URI it stores in collectBean serves both paths.
                            if (EmptyUtils.isEmpty(voiceMessage.getUri())) {
                                collectBean.messageContent = RongIMManager.getInstance().getMessageContent(collectBean.content, collectBean.object_name, "");
                                voiceMessage = (VoiceMessage) collectBean.messageContent;//语音消息
                                FileUtils.gcAndFinalize();
                                File file = new File(StorageUtil.getCacheDir(), "voice_" + System.currentTimeMillis());

                                try {
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                boolean decoded = FileUtils.decoderBase64File(voiceMessage.getBase64(), file.getAbsolutePath());
                                if (!decoded) {
                                    ToastUtils.toastSingle("语音播放失败");
                                    return;
                                }
                                voiceMessage.setUri(Uri.fromFile(file));
                            }
                            // A tap acts as a toggle: if this message's URI is already playing it
                            // stops, otherwise playback starts with a fresh listener.
                            Uri uri = AudioPlayManager.getInstance().getPlayingUri();
                            if (uri != null && uri.equals(voiceMessage.getUri())) {
                                AudioPlayManager.getInstance().stopPlay();
                            } else {
                                AudioPlayManager.getInstance().startPlay(CollectionInfoActivity.this, voiceMessage.getUri(), new VoiceMessagePlayListener(voiceMessage));
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastSingle("拒绝权限，无法播放");
                        }
                    });
                } else if (collectBean.messageContent instanceof ImageMessage) {//图片消息
                    List<String> goodLists = new ArrayList<String>();
                    goodLists.add(((ImageMessage) collectBean.messageContent).getRemoteUri().toString());
                    // The viewer gets a one-element list holding the remote image URI, opened at
                    // index 0.
                    UserHeadDialog userHeadDialog = new UserHeadDialog(this, goodLists, 0);
                    userHeadDialog.show();
                } else if (collectBean.messageContent instanceof LocationMessage) {//地理位置
                    LocationMessage lm = ((LocationMessage) collectBean.messageContent);
                    MapUtils.jumpToPoi(view.getContext(), "show_poi", lm.getLat(), lm.getLng());
                } else if (collectBean.messageContent instanceof FileMessage) {//文件/
                    // The action string is resolved only within this app's package, and the
                    // activity that handles it receives the file content, a wrapping Message and a
                    // progress value of 100.
                    Intent intent = new Intent("io.rong.imkit.intent.action.openfile");
                    intent.setPackage(getPackageName());
                    intent.putExtra("FileMessage", collectBean.messageContent);
                    // The wrapper is a received private message carrying the collected item's id,
                    // its content and its source user as the target.
                    Message message = new Message();
                    message.setMessageDirection(Message.MessageDirection.RECEIVE);
                    message.setMessageId(collectBean.id);
                    message.setContent(collectBean.messageContent);
                    message.setTargetId(collectBean.source_user_id);
                    message.setConversationType(Conversation.ConversationType.PRIVATE);
                    intent.putExtra("Message", message);
                    intent.putExtra("Progress", 100);
                    startActivity(intent);
                } else if (collectBean.messageContent instanceof NLCardMessage) {//名片消息
                    NLCardMessage cardMessage = (NLCardMessage) collectBean.messageContent;
                    CardUserInfo userCard = new Gson().fromJson(cardMessage.getContent(),
                            CardUserInfo.class);
                    // The early return opens nothing when the card JSON lacks user info.
                    Bundle bundle = new Bundle();
                    if (userCard == null || userCard.userinfor == null) {
                        return;
                    }
                    bundle.putString("user_id", userCard.userinfor.userid);
                    JumperUtils.JumpTo(this, OtherUserInfoActivity.class, bundle);
                } else if (collectBean.messageContent instanceof GoodsMessage) {//商品
                    GoodsMessage cardMessage = (GoodsMessage) collectBean.messageContent;
                    CardUserInfo userCard = new Gson().fromJson(cardMessage.getContent(),
                            CardUserInfo.class);
                    Bundle bundle = new Bundle();
                    if (userCard == null || userCard.mGoodsInfo == null) {
                        return;
                    }
                    bundle.putString("good_id", userCard.mGoodsInfo.itemId);
                    JumperUtils.JumpTo(this, GoodDetailActivity1.class, bundle);
                } else if (collectBean.messageContent instanceof TrajectoryMapMessage) {//行走轨迹
                    Bundle bundle = new Bundle();
                    CardUserInfo userCard = new Gson().fromJson(((TrajectoryMapMessage) collectBean.messageContent).getContent(),
                            CardUserInfo.class);
                    if (userCard == null || userCard.mapInfo == null) {
                        return;
                    }
                    // mapInfo is passed whole through putSerializable rather than as an id, so its
                    // type must be Serializable.
                    bundle.putSerializable("mapInfo", userCard.mapInfo);
                    JumperUtils.JumpTo(this, TrajectoryMapInfoActivity.class, bundle);
                } else if (collectBean.messageContent instanceof StrollCircleMessage) {//溜达圈
                    CardUserInfo userCard = new Gson().fromJson(((StrollCircleMessage) collectBean.messageContent).getContent(),
                            CardUserInfo.class);
                    // From here on the branches test for presence instead of returning early, with
                    // the same effect: nothing opens when the section is missing.
                    if (userCard != null && userCard.circleInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("circle_id", userCard.circleInfo.groupid);
                        JumperUtils.JumpTo(this, CircleDetailAFActivity.class, bundle);
                    }
                } else if (collectBean.messageContent instanceof DynamicMessage) {//动态
                    CardUserInfo userCard = new Gson().fromJson(((DynamicMessage) collectBean.messageContent).getContent(),
                            CardUserInfo.class);
                    if (userCard != null && userCard.dynamicInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicalId", userCard.dynamicInfo.dynamic_id);
                        JumperUtils.JumpTo(this, DynamicDetailActivity1.class, bundle);
                    }
                } else if (collectBean.messageContent instanceof WebUrlMessage) {//链接
                    CardUserInfo userCard = new Gson().fromJson(((WebUrlMessage) collectBean.messageContent).getContent(),
                            CardUserInfo.class);
                    if (userCard != null && userCard.webUrlInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title_string", userCard.webUrlInfo.title);
                        bundle.putString("url", userCard.webUrlInfo.url);
                        bundle.putBoolean("isShare", true);
                        JumperUtils.JumpTo(this, WebViewActivity.class, bundle);
                    }
                } else if (collectBean.messageContent instanceof SnapVideoMessage) {//短视频
                    CardUserInfo sBean = new Gson().fromJson(((SnapVideoMessage) collectBean.messageContent).getContent(),
                            CardUserInfo.class);
                    if (sBean != null && sBean.mediaInfo != null) {
                        // Playback is started by the media's videoId; the cover and time shown in
                        // initData are not used here.
                        SnapVideoUtils.playVedio(this, "视频播放", sBean.mediaInfo.videoId);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the shared audio player stops any voice that was started from this screen once
        // it is destroyed.
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroy();
    }

    /**
     * Receives the value posted after a successful delete; only true closes the screen, and false
     * is ignored.
     */
    @Subscriber(tag = "delete_message")
    public void deleteMessage(boolean del) {
        if (del) {
            finish();
        }
    }
}
