/*
 * Shows a bottom-anchored panel for posting a reply, optionally with one image, to a topic whose
 * id and recipient come from the launching intent. Clicks wired by the view binder reach
 * onViewClicked. It either sends the typed text, sends one of four emoji quick reactions, or
 * starts the camera or gallery after a runtime permission check. An image returns through
 * onActivityResult to updatePic, which previews and uploads it and stores the returned path in
 * mBgPath. turnToAddReply later sends that path as a JSON array with the text, and on success it
 * posts an EventBus event and closes the activity.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddReplyBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.user.UserHeadDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.view.VoiceInputDetector;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The BindView fields are filled by ButterKnife.bind in onCreate and must not be read before that
 * call.
 */
public class AddSubletReplyActivity extends Activity {
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.ll_reply_layout)
    LinearLayout llReplyLayout;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_select_pic)
    ImageView ivSelectPic;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.fl_voice_contanier)
    FrameLayout flVoiceContanier;
    @BindView(R.id.ll_voice_container)
    LinearLayout llVoiceContainer;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_look)
    TextView tvLook;
    /**
     * Topic id from the extra "id", passed as topicid with every reply.
     */
    private String id;

    private UserDialog mUserDialog;
    private InputMethodManager mImm;
    private VoiceInputDetector mDetector;

    /**
     * Name of the user being replied to; when it is non-empty, it is used only to build the input
     * hint.
     */
    private String realname;
    /**
     * 权限申请码
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA_CODE = 341;
    /**
     * Distinct from the camera code 341, so permission results can be told apart by request code.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE_CODE = 197;
    private String partentid;
    /**
     * Recipient user id from the "touserid" extra, sent as touserid with each reply.
     */
    private String userId;
    private UserDialog photoDialog;
    /**
     * Server path of the uploaded image; it stays empty until an upload returns a non-empty path,
     * and turnToAddReply then receives the empty string.
     */
    private String mBgPath = "";
    /**
     * Code points above U+FFFF for the four quick-reaction buttons; each becomes two UTF-16 chars
     * in getEmojiStringByUnicode.
     */
    int unicodeJoy1 = 0x1F440;
    int unicodeJoy2 = 0x1f44d;
    int unicodeJoy3 = 0x1F45F;
    int unicodeJoy4 = 0X1F44E;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_reply_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height makes the activity appear as a panel
        // over the lower part of the screen instead of filling it.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any missing extra leaves its field null; realname is checked below, and the others are
        // passed to the request unchanged.
        id = getIntent().getStringExtra("id");
        realname = getIntent().getStringExtra("realname");
        userId = getIntent().getStringExtra("touserid");

        partentid = getIntent().getStringExtra("partentid");
        if (!TextUtils.isEmpty(realname)) {
            etContent.setHint("回复" + realname + ":");
        }

        // Each quick-reaction button gets an emoji, a space and one character; tapping it copies
        // that whole label into the input and sends it as the reply.
        setEmojiToTextView(unicodeJoy1, tvLook, "阅");
        setEmojiToTextView(unicodeJoy2, tvGood, "棒");
        setEmojiToTextView(unicodeJoy3, tvPlay, "踢");
        setEmojiToTextView(unicodeJoy4, tvBlack, "黑");


        // Created once here and reused by turnToAddReply for the phone-binding prompt.
        mUserDialog = new UserDialog(AddSubletReplyActivity.this);
    }

    private void setEmojiToTextView(int uni, TextView tv, String str) {
        String emojiString = getEmojiStringByUnicode(uni);
        // Example: code point 0x1f44d gives two chars, so tvGood ends up holding four chars: the
        // surrogate pair, the space and the character.
        tv.setText(emojiString + " " + str);
    }

    private String getEmojiStringByUnicode(int unicode) {
        // Character.toChars returns one char for a BMP code point and a surrogate pair for a
        // higher one, so each emoji stays one code point in the String.
        return new String(Character.toChars(unicode));
    }

    /**
     * Opens the camera only when both camera and storage-write permissions are already granted;
     * otherwise it requests both under code 341 and returns without opening the camera.
     */
    public void requestCameraRuntimePermissions() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ImageCropUtils.openCameraImage(this);

        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA_CODE);
        }
    }


    /**
     * The gallery counterpart: it opens the local image picker at once when read permission is
     * held, and otherwise requests that permission under code 197.
     */
    public void requestReadStorageRuntimePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_STORAGE_CODE);
        } else {
            ImageCropUtils.openLocalImage(this);
        }
    }


    /**
     * The checks run in order: empty input, then a missing phone number in the app cache, then
     * sending; only the last branch makes a network call.
     */
    private void turnToAddReply(String topicid, String content, String touserid, String imgurl) {
        // The test reads etContent rather than the content argument, and every caller passes
        // etContent's text, so the two agree.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.toastShort("请输入评论内容");
            return;
        } else if (TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_phone"))) {
            // The listener opens BindingPhoneActivity with a bundle that marks the origin and sets
            // hasMobile to false, then dismisses the dialog; the reply is not sent.
            mUserDialog.showDoubleDialog(
                    "您还未绑定手机号，无法发帖",
                    "稍后绑定",
                    "前去绑定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from_dynamic", "fromdynamic");
                            bundle.putBoolean("hasMobile", false);
                            JumperUtils.JumpTo(AddSubletReplyActivity.this, BindingPhoneActivity.class, bundle);
                            mUserDialog.dismiss();
                        }
                    }
            );

        } else {
            // A non-empty path is wrapped in a one-element list and serialized, so a path a.jpg
            // becomes ["a.jpg"].
            if (!TextUtils.isEmpty(imgurl)) {
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(imgurl);
                Gson gson = new Gson();
                imageJson = gson.toJson(imgs);
            }
            // Topic, text, recipient and image JSON are sent with an empty string and two fixed
            // "1" arguments; only onNext is overridden, so errors get HttpSubscriber's own
            // handling.
            StringRequest.getInstance().turnAddReplyNew(topicid, content, "", "1", "1", touserid, imageJson)
                    .subscribe(new HttpSubscriber<AddReplyBean>() {
                        @Override
                        public void onNext(AddReplyBean addReplyBean) {
                            if (addReplyBean != null) {
                                // A server error message takes precedence over a result count.
                                if (addReplyBean.error_response != null && addReplyBean.error_response.sub_msg != null) {
                                    ToastUtils.toastShort(addReplyBean.error_response.sub_msg);
                                } else if (addReplyBean.number_result_response != null) {
                                    // number_result is parsed as an integer; a positive count
                                    // counts as success, and zero or less gives no feedback and
                                    // leaves the panel open.
                                    if (Integer.valueOf(addReplyBean.number_result_response.number_result) > 0) {
                                        ToastUtils.toastShort("评论成功");
                                        // Subscribers to the "replysuccess" tag receive "success"
                                        // before this activity closes.
                                        EventBus.getDefault().post("success", "replysuccess");
                                        finish();
                                    }
                                }
                            }
                        }
                    });
        }
    }


    /**
     * JSON array of the reply image; it is null until a non-empty image path is sent.
     */
    private String imageJson;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two image request codes are handled, and the result code is compared with
        // RESULT_CANCELED rather than RESULT_OK.
        switch (requestCode) {
            case ImageCropUtils.GET_IMAGE_BY_CAMERA:       //拍照

                // A cancelled camera shot deletes the URI that was prepared
                // for it.
                if (resultCode == RESULT_CANCELED) {
                    ImageCropUtils.deleteImageUri(this, ImageCropUtils.imageUriFromCamera);
                } else {
                    // The photo is read from the URI that ImageCropUtils stored statically before
                    // launching the camera, not from data.
                    File mFile = new File((ImageCropUtils.imageUriFromCamera).getPath());
                    updatePic(mFile);

                    Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;

            case ImageCropUtils.GET_IMAGE_FROM_PHONE:       //选择相册之后的处理
                if (resultCode != RESULT_CANCELED) {
                    // data is read only when not cancelled. A cancelled gallery pick may come
                    // back with null data.
                    File mFile = ImageCropUtils.uri2File(data.getData(), this);
                    updatePic(mFile);
                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + ImageCropUtils.cropImageUri);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Previews the local file at once, then uploads it; mBgPath changes only when the upload
     * returns a non-empty path, so a send made before that uses the earlier value.
     */
    private void updatePic(File file) {
        FrescoUtils.loadfile(file, simpleDraweeView);
        // 网络上传
        ObjectRequest.getInstance()
                .getUpload(file, new HttpSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.toastShort("添加图片失败，请重试");
                        } else {
                            mBgPath = s;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort("添加图片失败，请重试");
                    }
                });
        // The preview becomes visible immediately, whether or not the upload later succeeds.
        simpleDraweeView.setVisibility(View.VISIBLE);
        // This replaces the listener set by the view binder. From now on, taps come here instead
        // of onViewClicked, with the same empty-path check.
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mBgPath)) {
                    List<String> list = new ArrayList<>();
                    list.add(mBgPath);
                    UserHeadDialog dialog = new UserHeadDialog(AddSubletReplyActivity.this, list, 0);
                    dialog.show();
                }
            }
        });
    }

    /**
     * The id list matches the binder's wiring; et_content is listed but has no case below, so its
     * clicks match no case in the switch.
     */
    @OnClick({R.id.iv_take_photo, R.id.tv_look, R.id.tv_good, R.id.tv_play, R.id.tv_black,R.id.et_content, R.id.simpleDraweeView, R.id.tv_send, R.id.iv_select_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (!ToastUtils.isFastClick()) {
                    turnToAddReply(id, etContent.getText().toString(), userId, mBgPath);
                }
                break;
            case R.id.iv_take_photo:
                if (!ToastUtils.isFastClick()) {
                    requestCameraRuntimePermissions();
                }
                break;
            case R.id.tv_look:
                if (!ToastUtils.isFastClick()) {
                    // Replaces any typed text with the button label, so the reply is the emoji
                    // plus its character, and the empty-text check in turnToAddReply always
                    // passes.
                    etContent.setText(tvLook.getText().toString());
                    turnToAddReply(id, etContent.getText().toString(), userId, mBgPath);
                }
                break;
            case R.id.tv_good:
                if (!ToastUtils.isFastClick()) {
                    etContent.setText(tvGood.getText().toString());
                    turnToAddReply(id, etContent.getText().toString(), userId, mBgPath);
                }

                break;
            case R.id.tv_play:
                if (!ToastUtils.isFastClick()) {
                    etContent.setText(tvPlay.getText().toString());
                    turnToAddReply(id, etContent.getText().toString(), userId, mBgPath);
                }

                break;
            case R.id.tv_black:
                if (!ToastUtils.isFastClick()) {
                    etContent.setText(tvBlack.getText().toString());
                    turnToAddReply(id, etContent.getText().toString(), userId, mBgPath);
                }
                break;
            // Same check as the listener that updatePic installs; this case handles taps only
            // until a picture is loaded, because updatePic replaces this view's listener.
            case R.id.simpleDraweeView:
                if (!TextUtils.isEmpty(mBgPath)) {
                    List<String> list = new ArrayList<>();
                    list.add(mBgPath);
                    UserHeadDialog dialog = new UserHeadDialog(AddSubletReplyActivity.this, list, 0);
                    dialog.show();
                }
                break;
            case R.id.iv_select_pic:
                if (!ToastUtils.isFastClick()) {
                    requestReadStorageRuntimePermission();
                }
                break;
        }
    }

}
