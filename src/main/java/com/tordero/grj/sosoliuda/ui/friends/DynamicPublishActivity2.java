/*
 * Lets a user compose and publish a post with text, emoji, an optional background image, a
 * location and up to nine images or videos. Picked images are uploaded one by one as they come
 * back, and videos are queued on a VideoListUploader whose callbacks fill in video ids and cover
 * URLs. The results accumulate in finalList, shown by GridImageDynamicAdapter, with imagePathList
 * tracking the same items by path or URL. Publishing waits until the video queue reports
 * completion and a bound phone number exists. It then serializes finalList into allfileorder and
 * sends it with the text through addDynamicWall. EventBus subscribers feed back phone binding, map
 * picks and deletions.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vod.common.utils.ToastUtil;
import com.amap.api.services.core.PoiItem;
import com.baidu.mapapi.search.core.PoiInfo;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.TopicFileBean;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.GridImageDynamicAdapter;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RedTypeActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.map.PoiInfoBean;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.upload.SnapVideoUploadCallback;
import com.tordero.grj.sosoliuda.utils.BlurBuilder;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.FullyGridLayoutManager;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.MoveView;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.SnapVideoUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.tordero.grj.sosoliuda.utils.VideoListUploader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 发布动态页面
 */
public class DynamicPublishActivity2 extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.sv_image)
    SimpleDraweeView mSvImage;
    @BindView(R.id.al_image)
    AutoLinearLayout mAlImage;
    @BindView(R.id.fl_up)
    AutoLinearLayout mFlUp;//上半部分的容器
    @BindView(R.id.iv_close)
    ImageView mIvClose;//关闭当前发布页面
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_expression)
    ImageView mIvExpression;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.recyclerview)
    NoScrollRecyclerView recyclerview;
    @BindView(R.id.move_iv)
    MoveView move_iv;
    @BindView(R.id.short_cut_pad)
    FrameLayout mShortCutPad;
    @BindView(R.id.short_cut_pz)
    TextView mShortCutPz;
    @BindView(R.id.short_cut_px)
    TextView mShortCutPx;
    @BindView(R.id.short_cut_xc)
    TextView mShortCutXc;
    @BindView(R.id.short_cut_sq)
    TextView mShortCutSq;

    @BindView(R.id.rl_select_media)AutoRelativeLayout rlSelectMedia;
    @BindView(R.id.tv_pictrue)TextView tvPictrue;
    @BindView(R.id.tv_photo)TextView tvPhoto;
    @BindView(R.id.tv_vedio)TextView tvVedio;
    @BindView(R.id.iv_close_window)ImageView ivCloseWindow;

    @BindView(R.id.tv_progress)TextView tvProgress;

    @BindView(R.id.rl_upload_vedio)AutoRelativeLayout rlUploadVedio;
    @BindView(R.id.iv_pictrue)SimpleDraweeView ivPictrue;

    /**
     * Starts empty so a post without a background sends an empty path. An intent extra may replace
     * it, possibly with null.
     */
    private String mBgPath = "";
    private View viewPager;
    /**
     * Location title sent with the post. It is filled from the intent, the AMap result or the
     * Baidu EventBus result, whichever arrived last.
     */
    private String mMPoiItemTitle;
    UserDialog mUserDialog;
    /**
     * Cached phone number of the user; an empty value blocks publishing until updatePhone
     * refreshes it.
     */
    private String mobile;
    private String content;
    private String locationName;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA_CODE = 341;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE_CODE = 197;
    /**
     * Last batch returned by the picture selector. It is reassigned on each result, so upload
     * callbacks capture their own reference to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Items actually shown and published, in the order their uploads finished or videos were
     * queued. The adapter renders this same list instance.
     */
    private List<LocalMedia> finalList = new ArrayList<>();
    private GridImageDynamicAdapter adapter;
    /**
     * Gates publishing together with the text. Images add their uploaded URL and videos their
     * local path, and a video failure removes its entry by path.
     */
    private List<String> imagePathList = new ArrayList<>();//要提交的图片集合
    private List<TopicFileBean> topicFileList = new ArrayList<>();//上传话题文件bean集合
    /**
     * JSON array of TopicFileBean built right before saveData runs and sent as the file list.
     */
    private String allfileorder = "";//图片或视频或语音
    private Gson gson = new Gson();
    int pos;
    private String topicalid;
    UserDialog photoDialog;
    private VideoListUploader videoListUploader;

    /**
     * Only inflates the layout and creates the uploader; view setup waits for initData, which
     * relies on the bound views.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dynamic_publish2);
        videoListUploader = new VideoListUploader(SosoliudaApp.getInstance());
    }
    @Override
    protected void initData() {
        // A four-column grid capped at nine items. The same cap of nine appears in the selector
        // limits and in the observer that hides the shortcut button.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        adapter = new GridImageDynamicAdapter(this, onAddPicClickListener);
        adapter.setList(finalList);
        adapter.setSelectMax(9);
        adapter.setVideoListUploader(videoListUploader);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageDynamicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a click arriving while the list is still empty. The media type
                // decides which preview the picture library opens.
                if (finalList.size() > 0) {
                    LocalMedia media = finalList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(DynamicPublishActivity2.this).externalPicturePreview(position, finalList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(DynamicPublishActivity2.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(DynamicPublishActivity2.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Runtime permissions exist only from API 23, so older devices clear the picture cache
        // directly. Newer ones clear it only after storage access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(this).request(new AcpOptions.Builder()
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build(), new AcpListener() {
                @Override
                public void onGranted() {
                    PictureFileUtils.deleteCacheDirFile(DynamicPublishActivity2.this);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtils.toastSingle("读取内存权限被拒绝");
                }
            });
        } else {
            PictureFileUtils.deleteCacheDirFile(DynamicPublishActivity2.this);
        }
        mUserDialog = new UserDialog(this);
        mIvClose.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mSvImage.setOnClickListener(this);
        mIvExpression.setOnClickListener(this);//表情
        mTvAddress.setOnClickListener(this);
        mAlImage.setOnClickListener(this);
        recyclerview.setNoTouchEvent(true, true);//禁止滑动和点击事件
        move_iv.setOnClickListener(this);
        // The phone number is read once here and refreshed only by updatePhone after binding.
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
        // Extras, all optional: bgimg, content, location and topicalid. topicalid is passed
        // through to the server unchanged.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mBgPath = getIntent().getExtras().getString("bgimg");
            content = getIntent().getExtras().getString("content");
            locationName = getIntent().getExtras().getString("location");
            topicalid = getIntent().getExtras().getString("topicalid");
        }
        // Showing the background image swaps out the empty placeholder layout; both open the same
        // image dialog when tapped.
        if (!TextUtils.isEmpty(mBgPath)) {
            FrescoUtils.loadImage(mBgPath, mSvImage);
            mAlImage.setVisibility(View.GONE);
            mSvImage.setVisibility(View.VISIBLE);
        }
        // Prefilled content goes through the Rong message-text conversion, and the cursor is
        // placed at the length of the raw content string.
        if (TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
        } else {
            mEtContent.setText(RongIMManager.getInstance().getTextMessageContent(content));
            mEtContent.setSelection(content.length());
        }
        if (!TextUtils.isEmpty(locationName)) {
            mTvAddress.setText(locationName);
            mMPoiItemTitle = locationName;
        }
        // Registered after the initial setup so the shortcut button reacts only to later list
        // changes. onDestroy unregisters it.
        setEmoji();
        //设置动画控制，用于控制快速入口
        adapter.registerAdapterDataObserver(adapterDataObserver);
    }
    //表情处理
    private void setEmoji() {
        // The emoji tab inserts at the cursor. Delete sends a synthetic DEL key press, so it
        // removes one character or span just as the keyboard would.
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String s) {
                int start = mEtContent.getSelectionStart();
                mEtContent.getText().insert(start, s);
            }

            @Override
            public void onDeleteClick() {
                mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {

            // start and count describe the most recent change and are saved by onTextChanged for
            // use in afterTextChanged.
            private int start;

            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the newly inserted run is tested; typing "ab" after existing text checks
                // just "b". The watcher is detached while the text is reset to the emoji-rendered
                // spannable, because setText would otherwise fire this watcher again. The cursor
                // then goes back to the end of the inserted run.
                String inputText = s.subSequence(start, start + count).toString();

                if (AndroidEmoji.isEmoji(inputText)) {
                    mEtContent.removeTextChangedListener(this);
                    mEtContent.setText(AndroidEmoji.ensure(s.toString()), TextView.BufferType.SPANNABLE);
                    mEtContent.setSelection(start + count);
                    mEtContent.addTextChangedListener(this);
                }
            }
        });

        // The pager becomes the content of a focusable popup 220dp tall and full width, shown from
        // the emoji button.
        viewPager = emojiTab.obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        this.popupWindow = new PopupWindow(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(this, 220), true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_expression://表情
                // The keyboard is hidden before the popup appears so the two do not overlap at the
                // bottom of the screen.
                EditTextUtil.hideKeyboard(this, mIvExpression.getWindowToken());
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(mIvExpression, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_close://关闭发布页面
                // Leaving is confirmed first; finishing happens only from the dialog's confirm
                // button.
                mUserDialog.showDoubleDialog("确定离开此页面吗？",  "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        mUserDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_address://位置
                //跳转到位置选择
                MapUtils.jumpToPoi(this,"dynamicpublish");
                break;
            case R.id.tv_save://发布动态

                // Publishing needs either text or at least one media entry. The checks after this
                // run in order: video uploads finished, then phone bound, then the payload is
                // built.
                if((!TextUtils.isEmpty(mEtContent.getText().toString())) || (imagePathList.size()>0)){
                //判断视频是否上传完
                if(!videoListUploader.isTaskCompleted()){
                    // Uses the upload SDK's toast helper; the break leaves the switch so nothing
                    // is sent.
                    ToastUtil.showToast(this,"未上传完！");
                    break;
                }

                // Without a bound phone the user is sent to the binding screen with flags marking
                // the dynamic-publish source. The updatePhone subscriber later refreshes mobile.
                if(TextUtils.isEmpty(mobile)){//未绑定手机号
                    mUserDialog.showDoubleDialog("您还未绑定手机号，无法发帖", "稍后绑定", "前去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from_dynamic", "fromdynamic");
                            bundle.putBoolean("hasMobile", false);
                            JumperUtils.JumpTo(DynamicPublishActivity2.this, BindingPhoneActivity.class, bundle);
                            mUserDialog.dismiss();
                        }
                    });
                }else{
                    // topicFileList is rebuilt from finalList on every attempt, so a retry does
                    // not duplicate entries. Images contribute type 0 with their uploaded URL;
                    // videos contribute type 3 with the video id and a JSON extension holding the
                    // cover URL.
                    TopicFileBean bean = null;
                    topicFileList.clear();
                    for(LocalMedia m : finalList){
                        if(m.getPictureType().startsWith("image")){
                            bean = new TopicFileBean(0,m.imgUrl,"");
                        }else if(m.getPictureType().startsWith("video")){
                            bean = new TopicFileBean(3,m.videoId,gson.toJson(new TopicFileBean.FileExt(m.coverUrl)));
                        }
                        topicFileList.add(bean);
                    }
                    allfileorder = new Gson().toJson(topicFileList);
                    //执行发送数据操作
                    saveData();
                }
                }else{
                    ToastUtils.toastShort("请输入内容或选择图片");
                }
                break;
            case R.id.sv_image://选择背景图
                openSetImgDialog();
                break;
            case R.id.al_image:
                openSetImgDialog();
                break;
            case R.id.al_hong_bao:
                Bundle bundle = new Bundle();
                //跳转到发送红包页面
                bundle.putBoolean("is_dynamic", true);
                bundle.putString("paymentattach", "");
                JumperUtils.JumpTo(this, RedTypeActivity.class, bundle);
                break;
            // The floating button toggles the shortcut pad, using GONE as the hidden state that
            // hidePad sets when its animation ends.
            case R.id.move_iv:
                if(mShortCutPad.getVisibility()==View.GONE)
                    showPad(mShortCutPad);
                else
                    hidePad(mShortCutPad);
                break;
        }
    }
    /**
     * 绑定成功后，重新获取数据
     *
     * @param data
     */
    @Subscriber(tag = "BIND_PHONE_FROM_BANK_DYNAMIC")
    private void updatePhone(String data) {
        // Runs when binding reports back under this tag, so the next tap on save passes the phone
        // check.
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
    }
    /**
     * 保存数据
     */
    private void saveData() {
        // The text is converted through RongIMManager before sending, matching the conversion
        // applied to prefilled content. The fixed string arguments are passed to the request as
        // they stand.
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        subscribe(StringRequest.getInstance().addDynamicWall(mBgPath, RongIMManager.getInstance().getTextMessageContent(mEtContent.getText().toString()).toString(), mMPoiItemTitle, userId, "0", "", "1", "", "", "",topicalid, allfileorder), new HttpSubscriber<DynamicResponseBean>(this, true) {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // A null body is treated as a network failure. Success requires a positive
                // number_result; the server message is shown when present, otherwise a default
                // text.
                if (dynamicResponseBean == null) {
                    ToastUtils.toastShort("发布失败，请检查网络");
                }else {
                    if (dynamicResponseBean.number_result_response != null) {
                        if (dynamicResponseBean.number_result_response.number_result > 0) {
                            ToastUtils.toastShort(TextUtils.isEmpty(dynamicResponseBean.number_result_response.msg) ? "发布成功" : dynamicResponseBean.number_result_response.msg);
                            // Tells other screens through EventBus that a post was published, then
                            // closes this one.
                            EventBus.getDefault().post("publishsuccess","publish_dynamic_topical_success");
                            finish();
                        }else {
                            ToastUtils.toastShort("发布失败");
                        }
                    }else{
                        if(dynamicResponseBean.error_response!=null){
                            ToastUtils.toastShort("发布失败");
                        }else {
                            ToastUtils.toastShort("发布失败");
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("发布失败，请检查网络");
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN. The event is always passed to super, so the tap still
        // reaches its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {//触摸输入框以外的位置时，隐藏软键盘
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onDestroy() {
        // A popup still showing when the activity dies would leak its window, so it is dismissed
        // first.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        adapter.unregisterAdapterDataObserver(adapterDataObserver);
        // Resets the picture library's shared static counter, which chooseFromAlbum sets from this
        // screen's list size.
        PictureBaseActivity.mediaSelectedCount = 0;

        // Drops the queued video uploads so their callbacks stop touching this activity.
        videoListUploader.clearTask();
        super.onDestroy();
    }
    //拍照、相册选择
    private void openSetImgDialog() {
        // Each opening builds a new dialog; the first button takes a photo, the second opens the
        // album.
        photoDialog = new UserDialog(this);
        photoDialog.openSetImgDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                takePhoto();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                chooseFromAlbum();
            }

        });
    }
    //打开相册
    //从相册中选择动态
    protected void chooseFromAlbum() {
        // The library reads this static count, and the gallery limit is derived from it: with 4
        // items already in the list, maxSelectNum is 9 - 4 = 5.
        PictureBaseActivity.mediaSelectedCount = adapter.getListSize();

        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE
                ).build(), new AcpListener() {
            @Override
            public void onGranted() {
                PictureSelector.create(DynamicPublishActivity2.this)
                        .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_white_style)//自定义主题
                        .maxSelectNum(9 - PictureBaseActivity.mediaSelectedCount)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                        .isGif(false)// 是否显示gif图片
                        .forExtResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastSingle("拒绝权限无法选择相册");
            }
        });
    }

    /**
     * 选择相机
     */
    //拍摄动态
    protected void takePhoto() {
        // Needs camera and storage permissions. The limit uses finalList.size(), so with 7 items
        // the camera may add 2.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).build(), new AcpListener() {
            @Override
            public void onGranted() {
                // 单独拍照
                PictureSelector.create(DynamicPublishActivity2.this)
                        .openCamera(PictureMimeType.ofImage())// 单独拍照 默认类型 or 视频.ofVideo()
                        .theme(R.style.picture_default_style)//自定义主题
                        .maxSelectNum(9 - finalList.size())// 最大图片选择数量
                        .previewImage(true)// 是否可预览图片
                        .compressGrade(3)
                        .isCamera(false)// 是否显示拍照按钮
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)// 选择的压缩方式
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                        .previewEggs(false)// 是否显示缩略图列表（只有连拍方式，默认false）
                        .forResult(PictureConfig.CHOOSE_REQUEST);//发布界面结果返回码 188
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastSingle("拒绝权限无法拍照");
            }
        });
    }
    //拍摄小视频
    protected void shoot(){
        // Recording returns through onActivityResult with SnapVideoUtils.REQUEST_RECORD.
        SnapVideoUtils.startRecordForResult(this,null);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:// 图片、视频、音频选择结果回调
                // Both the album and the camera return under CHOOSE_REQUEST, so both paths land
                // here.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LogUtils.v("selectList getPath", "" + selectList.get(i).getPath());
                    LogUtils.v("selectList getCompressPath", "" + selectList.get(i).getCompressPath());
                    LogUtils.v("selectList getNum", "" + selectList.get(i).getNum());
                    LogUtils.v("selectList getPosition", "" + selectList.get(i).getPosition());
                }
                if (selectList.size() >= 1 && selectList != null) {//选择的图片集合
                    //图片先上传
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).getPictureType().startsWith("image")) {
                            // mid and batch are fixed for the callback because selectList may be
                            // reassigned by a later result before this upload returns.
                            final int mid = i;
                            final List<LocalMedia> batch = selectList;
                            // The compressed file is uploaded when the selector produced one,
                            // otherwise the original path.
                            ObjectRequest.getInstance().uploadTopicImg(this , i, selectList.get(i).isCompressed() ? new File(selectList.get(i).getCompressPath()) : new File(selectList.get(i).getPath()), new HttpSubscriber<String>(this) {
                                @Override
                                public void onNext(String s) {
                                    LogUtils.v("imagePathList", "" + s);

                                    imagePathList.add(s);
                                    batch.get(mid).imgUrl = s;
                                    finalList.add(adapter.getListSize(),batch.get(mid));

                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LogUtils.e("onError","onError");
                                }
                            });

                        } else if (selectList.get(i).getPictureType().startsWith("video")) {
                            final String videoPath = selectList.get(i).getPath();
                            // The local path stands in imagePathList and imgUrl until the
                            // uploader's callback supplies the video id and cover URL that the
                            // save path needs.
                            imagePathList.add(videoPath);
                            selectList.get(i).imgUrl = videoPath;


                            final LocalMedia localMedia = selectList.get(i);
                            finalList.add(adapter.getListSize(),localMedia);
                            adapter.notifyDataSetChanged();
                            final String taskId = videoPath;
                            // pos is the index at the time of adding; progress refreshes that
                            // index even if the list shifts later.
                            final int pos = finalList.indexOf(localMedia);
                            localMedia.callback = new LocalMedia.SnapVideoUploadCallback() {
                                public void onUploadSucceed(String videoId, String imageUrl, LocalMedia video) {
                                    localMedia.coverUrl = imageUrl;
                                    localMedia.videoId = videoId;
                                }

                                public void onUploadFailed(String code, String message, LocalMedia video) {
                                    onVideoUploadFailed(localMedia);
                                }

                                public void onUploadProgress(long uploadedSize, long totalSize, LocalMedia video) {
                                    // Progress becomes a whole percent: 512 of 2048 bytes gives
                                    // 0.25, formatted as "25", stored as 25. The callback is not
                                    // assumed to be on the UI thread, so the redraw is posted
                                    // there.
                                    double d = uploadedSize * 1.0 / totalSize;
                                    int p = Integer.parseInt(new DecimalFormat("0").format(d*100));
                                    localMedia.progress = p;
                                    LogUtils.d("dypublish-upload-prgress:", "taskid-" + taskId + "---pos-" + pos + "---progress:" + p);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyItemChanged(pos);
                                        }
                                    });

                                }
                            };
                            videoListUploader.addTask(localMedia);
                        }
                    }
                    // Called once after the whole batch is queued, so the queue starts with every
                    // video of this result present.
                    videoListUploader.next();
                }
                break;
            case 2000://高德地图选择位置
                // 2001 is the map screen's success code. The title is kept whenever an item
                // exists, but it is shown only when the item also carries coordinates.
                if (resultCode == 2001) {//返回code
                    // 获取用户在地图界面选择的PoiItem
                    PoiItem mPoiItem = data.getParcelableExtra("PoiItem");
                    if (mPoiItem != null) {
                        mMPoiItemTitle = mPoiItem.getTitle();
                    }
                    if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
                        mTvAddress.setText(mMPoiItemTitle);
                    }
                }
                break;
            case SnapVideoUtils.REQUEST_RECORD://小视频录制完成
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int resultType = data.getIntExtra("result_type", 0);
                    // 4002 marks a finished recording with output_path. The type "video/mp4" makes
                    // the save step classify it as video through the "video" prefix check.
                    if (resultType == 4002) {
                        String videoPath = data.getStringExtra("output_path");

                        imagePathList.add(videoPath);

                        final LocalMedia localMedia = new LocalMedia();

                        localMedia.setPictureType("video/mp4");
                        localMedia.setPath(videoPath);

                        localMedia.imgUrl = videoPath;
                        finalList.add(adapter.getListSize(),localMedia);
                        adapter.notifyDataSetChanged();

                        // The first-frame path serves only as the task id in the progress log; the
                        // upload itself gets the LocalMedia.
                        String imgPath = SnapVideoUtils.getVideoFrameImgPath(videoPath);
                        final String taskId = imgPath;
                        final int pos = finalList.indexOf(localMedia);
                        localMedia.callback = new LocalMedia.SnapVideoUploadCallback() {
                            public void onUploadSucceed(String videoId, String imageUrl, LocalMedia video) {
                                localMedia.coverUrl = imageUrl;
                                localMedia.videoId = videoId;
                            }

                            public void onUploadFailed(String code, String message, LocalMedia video) {
                                onVideoUploadFailed(localMedia);
                            }

                            public void onUploadProgress(long uploadedSize, long totalSize, LocalMedia video) {
                                double d = uploadedSize * 1.0 / totalSize;
                                int p = Integer.parseInt(new DecimalFormat("0").format(d*100));
                                localMedia.progress = p;
                                LogUtils.d("dypublish-upload-prgress:", "taskid-" + taskId + "---pos-" + pos + "---progress:" + p);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyItemChanged(pos);
                                    }
                                });

                            }
                        };
                        videoListUploader.addTask(localMedia);
                        // A single recording is queued and started straight away.
                        videoListUploader.next();
                    }
                } else if(resultCode == Activity.RESULT_CANCELED){//没完成，中断录取视频：即取消录像
                    // A cancelled recording only shows a toast; the lists stay unchanged.
                    Toast.makeText(this,"用户取消录制",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Upload callbacks may arrive off the UI thread, so the list edits and redraw are posted to
     * it. The item is removed from finalList by identity and from imagePathList by its local path.
     */
    private void onVideoUploadFailed(final LocalMedia video) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finalList.remove(video);
                imagePathList.remove(video.getPath());
                adapter.notifyDataSetChanged();
                ToastUtils.toastShort("上传视频失败");
            }
        });
    }

    /**
     * Shows the first frame and a progress overlay, then uploads with the MD5 of the path as the
     * key. On success it adds a video entry to finalList and a type 3 bean to topicFileList.
     */
    private void uploadVedio(final String path){
        //1，获取视频预览图片，展示到界面上
        String firstFrame = SnapVideoUtils.getVideoFrameImgPath(path);
        FrescoUtils.loadfile(new File(firstFrame),ivPictrue);

        rlUploadVedio.setVisibility(View.VISIBLE);

        //2，开始上传
        SnapVideoUtils.upload(this,HttpHelp.md5(path),firstFrame,path, new SnapVideoUploadCallback() {

            @Override
            public void onUploadSucceed(String videoId,final String imageUrl) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        rlUploadVedio.setVisibility(View.GONE);

                        LocalMedia localMedia = new LocalMedia();
                        localMedia.imgUrl = imageUrl;

                        localMedia.setMimeType(2);
                        localMedia.setPictureType("vedio/mp4");
                        localMedia.setVedioUrl(videoId);
                        finalList.add(adapter.getListSize(),localMedia);
                        adapter.notifyDataSetChanged();

                        topicFileList.add(new TopicFileBean(3,videoId,gson.toJson(new TopicFileBean.FileExt(imageUrl))));

                    }
                });

                LogUtils.d("sssssssss", videoId + ":" + imageUrl);
            }

            @Override
            public void onUploadFailed(String code, String message) {
                rlUploadVedio.setVisibility(View.GONE);

                ToastUtils.toastShort("上传失败");
                tvProgress.setText("上传失败，请重试");
            }

            @Override
            public void onUploadProgress(long uploadedSize, final long totalSize) {
                tvProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        // Integer percent of bytes sent, posted to the view's thread.
                        tvProgress.setText("正在保存视频，请不要退出(" + (int) (uploadedSize * 100.0 / totalSize) + "%)");
                    }
                });

                LogUtils.d("myprogress", uploadedSize + ":" + totalSize + ":" + uploadedSize * 100.0 / totalSize + ":" +uploadedSize/totalSize*100);
            }
        });
    }

    @Subscriber(tag = "baidumap_poi")
    private void result(PoiInfoBean mpoi) {
        // Only picks tagged "dynamicpublish" and carrying a location update the address.
        if(mpoi!=null && mpoi.type.equals("dynamicpublish")){
            PoiInfo info = mpoi.mPoiInfo;
            if(info!=null && info.location!=null){
                mMPoiItemTitle = mpoi.mPoiInfo.name;
                mTvAddress.setText(mpoi.mPoiInfo.name);

            }
        }
    }

    @Subscriber(tag = "image_delete_position")
    public void deleteImage(String path) {
        int integer;
        integer = Integer.valueOf(path.split(",")[0]);
        imagePathList.remove(integer);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through the same confirmation as the close button; returning
        // true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键
            //关闭发布页面
            mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    mUserDialog.dismiss();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //快捷键入口的操作
    @OnClick({R.id.short_cut_sq, R.id.short_cut_pz, R.id.short_cut_px, R.id.short_cut_xc, R.id.short_cut_pad})
    public void onShortcutPadClick(View view){
        // The pad container and the collapse item both just hide the pad; the other items reuse
        // the album, camera and recording entry points.
        switch (view.getId()){
            case R.id.short_cut_pad:
                hidePad(mShortCutPad);
                break;
            case R.id.short_cut_xc://相册
                chooseFromAlbum();
                break;
            case R.id.short_cut_pz://拍照
                takePhoto();
                break;
            case R.id.short_cut_px://拍摄
                shoot();
                break;
            case R.id.short_cut_sq://收起
                hidePad(mShortCutPad);
                break;
            default:
                break;
        }
    }
    /**
     * Emoji popup created in setEmoji and dismissed in onDestroy.
     */
    private PopupWindow popupWindow;
    //根据条目数量控制快捷入口按钮的显示
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        // Every change event hides the floating shortcut button once the list holds nine items.
        // Only a range removal bringing the count under nine shows it again; a full refresh never
        // does.
        @Override
        public void onChanged() {
            if(adapter.getListSize() >= 9)
                move_iv.setVisibility(View.GONE);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if(adapter.getListSize() >= 9)
                move_iv.setVisibility(View.GONE);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if(adapter.getListSize() < 9)
                if(move_iv.getVisibility() == View.GONE)
                move_iv.setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if(adapter.getListSize() >= 9)
                move_iv.setVisibility(View.GONE);
        }
    };

    private GridImageDynamicAdapter.onAddPicClickListener onAddPicClickListener = new GridImageDynamicAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Tapping the grid's add cell opens the media-selection overlay over a blurred
            // snapshot.
            backgroundBlur();
        }
    };

    /**
     * The view becomes visible before scaling from 0 to 1 over 500 ms, otherwise the animation
     * would not be seen.
     */
    private void showPad(View view){
        view.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator a1 = ObjectAnimator.ofFloat(view,"scaleX",0f,1f);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(view,"scaleY",0f,1f);

        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(a1).with(a2);
        animatorSet.start();
    }
    private void hidePad(final View view){
        // Does nothing when the pad is already GONE. GONE is set only when the 300 ms shrink ends,
        // so the pad stays visible while it shrinks.
        if(mShortCutPad.getVisibility()!=View.GONE){
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator a1 = ObjectAnimator.ofFloat(view,"scaleX",1f,0f);
            ObjectAnimator a2 = ObjectAnimator.ofFloat(view,"scaleY",1f,0f);

            animatorSet.setDuration(300);
            animatorSet.play(a1).with(a2);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }

    }
    @OnClick({R.id.tv_pictrue, R.id.tv_photo, R.id.tv_vedio, R.id.iv_close_window})
    public void onMediSelectPadClick(View view){
        switch (view.getId()){
            case R.id.tv_pictrue://选择图片
                chooseFromAlbum();
                break;
            case R.id.tv_photo://拍照
                takePhoto();
                break;
            case R.id.tv_vedio://视频
                shoot();
                break;
            case R.id.iv_close_window://关闭窗口
                // Closing the overlay only hides it; any chosen media stays in the list.
                rlSelectMedia.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both overlays are hidden without animation when the screen loses focus, so they do not
        // reappear on return.
        if(rlSelectMedia.isShown()){
            rlSelectMedia.setVisibility(View.GONE);
        }
        if(mShortCutPad.getVisibility()!=View.GONE){
            mShortCutPad.setVisibility(View.GONE);
        }
    }

//背景模糊
    private void backgroundBlur(){

        // A snapshot of the window without the status bar is taken first; blur then works from it
        // to build the overlay background. The overlay appears only when BlurBuilder reports that
        // the blur succeeded.
        BlurBuilder.snapShotWithoutStatusBar(this);

        rlSelectMedia.setBackgroundDrawable(new BitmapDrawable(BlurBuilder.blur(rlSelectMedia)));

        if (BlurBuilder.isBlurFlag()) {
            rlSelectMedia.setVisibility(View.VISIBLE);
        }
    }
}
