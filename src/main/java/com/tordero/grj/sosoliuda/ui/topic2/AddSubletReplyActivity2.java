/*
 * A reply panel docked at the bottom of the screen: it reads the topic id, recipient user id and
 * display name from the intent, offers a text input with an emoji panel, and posts the reply.
 * onCreate binds the views, sizes the window, installs the emoji fragment and ties the keyboard
 * detector to the input, the content frame and the voice and emoji panels. Tapping send goes
 * through turnToAddReply, which checks for text and a cached phone number before sending, and on a
 * positive result posts an event and closes. Back presses and outside touches close it with an
 * exit animation.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddReplyBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.KeyBoardDetector;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.view.emoji.EmoJiFragment;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 分租帖详情 回复
 */

public class AddSubletReplyActivity2 extends FragmentActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.cb_keybored)
    CheckBox cbKeybored;
    @BindView(R.id.rl_keybored)
    AutoRelativeLayout rlKeybored;
    @BindView(R.id.cb_smile)
    CheckBox cbSmile;
    @BindView(R.id.rl_smile)
    AutoRelativeLayout rlSmile;
    @BindView(R.id.cb_picture)
    CheckBox cbPicture;
    @BindView(R.id.rl_picture)
    AutoRelativeLayout rlPicture;
    @BindView(R.id.cb_photo)
    CheckBox cbPhoto;
    @BindView(R.id.rl_photo)
    AutoRelativeLayout rlPhoto;
    @BindView(R.id.cb_voice)
    CheckBox cbVoice;
    @BindView(R.id.rl_voice)
    AutoRelativeLayout rlVoice;
    @BindView(R.id.tv_voice_contanier)
    TextView tvVoiceContanier;
    @BindView(R.id.fl_emotion_contanier)
    FrameLayout flEmotionContanier;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.ll_reply_layout)
    AutoLinearLayout llReplyLayout;
    /**
     * Topic id from the "id" extra; passed as topicid when sending.
     */
    private String id;
    /**
     * Recipient display name; only used to build the input hint.
     */
    private String realname;
    private InputMethodManager mImm;
    private KeyBoardDetector mDetector;

    private String partentid;
    private String userId;
    /**
     * Request codes passed with the storage and camera permission prompts.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE_CODE = 197;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA_CODE = 341;
    private UserDialog photoDialog;
    private UserDialog mUserDialog;
    /**
     * Image path passed to turnToAddReply as imgurl; an empty value skips building the image JSON.
     */
    private String mBgPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_reply_layout2);
        // Binding must follow setContentView so etContent, frame and the other fields are non-null
        // before the code below uses them.
        ButterKnife.bind(this);
        Window window = getWindow();
        // Bottom gravity with full width and content height makes the activity sit as a panel
        // along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        id = getIntent().getStringExtra("id");
        realname = getIntent().getStringExtra("realname");
        userId = getIntent().getStringExtra("touserid");
        partentid = getIntent().getStringExtra("partentid");
        // With realname "Li" the hint becomes "回复Li:"; with no name the layout's own hint stays.
        if (!TextUtils.isEmpty(realname)){
            etContent.setHint("回复" + realname+ ":");
        }
        initPageView();

        mUserDialog = new UserDialog(this);

        // The detector is given the input, the content frame and two panel/toggle pairs: the voice
        // container with cbVoice and the emoji container with cbSmile.
        mDetector = KeyBoardDetector.with(this)
                .bindToEditText(etContent)
                .bindToContent(frame)
                .bindViews(new KeyBoardDetector.DetectorViewsBean(tvVoiceContanier, cbVoice))
                .bindViews(new KeyBoardDetector.DetectorViewsBean(flEmotionContanier, cbSmile));
    }

    public EditText getEt_input_container() {
        return etContent;
    }

    /**
     * Replace swaps out any fragment already in the emoji container; commitAllowingStateLoss does
     * not throw if state was already saved.
     */
    private void initPageView() {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction trx = fragmentManager.beginTransaction();
        EmoJiFragment emoJiFragment = new EmoJiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EmoJiType", 0);
        emoJiFragment.setArguments(bundle);
        trx.replace(R.id.fl_emotion_contanier, emoJiFragment).commitAllowingStateLoss();
    }

    /**
     * The camera opens only when both camera and write-storage are granted; otherwise both are
     * requested together under the camera code.
     */
    public void requestCameraRuntimePermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ImageCropUtils.openCameraImage(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA_CODE);
        }
    }

    //申请读内存卡权限
    public void requestReadStorageRuntimePermission() {

        // Mirrors the camera check: a missing read-storage grant triggers a prompt, otherwise the
        // gallery opens.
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
     * Kept as a field, so a value built on one send stays set for later sends from this activity.
     */
    private String  imageJson;
    /**
     * Checks run in order: empty input shows a toast, no cached "user_phone" shows a dialog
     * offering to bind a phone, and only then is the request sent.
     */
    private void turnToAddReply(String topicid, String content, String touserid, String imgurl) {
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.toastShort("请输入评论内容");

        }  else if (TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("user_phone"))) {
            // The right button opens BindingPhoneActivity with from_dynamic and hasMobile false,
            // then closes the dialog.
            mUserDialog.showDoubleDialog("您还未绑定手机号，无法发帖","稍后绑定", "前去绑定", v -> {
                Bundle bundle1 = new Bundle();
                bundle1.putString("from_dynamic", "fromdynamic");
                bundle1.putBoolean("hasMobile", false);
                JumperUtils.JumpTo(this, BindingPhoneActivity.class, bundle1);
                mUserDialog.dismiss();
            });
        } else {
            // For imgurl "a.jpg" the list ["a.jpg"] is serialized, giving imageJson ["a.jpg"].
            if (!TextUtils.isEmpty(imgurl)){
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(imgurl);
                Gson gson = new Gson();
                imageJson= gson.toJson(imgs);
            }
            StringRequest.getInstance().turnAddReplyNew(topicid, content, "", "1", "1",touserid,imageJson).subscribe(new HttpSubscriber<AddReplyBean>() {
                @Override
                public void onNext(AddReplyBean addReplyBean) {
                    if (addReplyBean != null) {
                        // A server error carrying sub_msg is shown as a toast and takes precedence
                        // over any result number.
                        if (addReplyBean.error_response != null && addReplyBean.error_response.sub_msg != null) {
                            ToastUtils.toastShort(addReplyBean.error_response.sub_msg);
                        } else {

                            // number_result "1" gives success: a toast, an event "success" posted
                            // with tag "replysuccess", and the panel closes; "0" does nothing and
                            // leaves it open, and a non-numeric value makes Integer.valueOf throw.
                            if (addReplyBean.number_result_response != null && Integer.valueOf(addReplyBean.number_result_response.number_result) > 0) {
                                ToastUtils.toastShort("评论成功");
                                EventBus.getDefault().post("success","replysuccess");
                                finish();
                            }
                        }
                    }

                }
            });
        }

    }

    /**
     * Left empty and without a super call, so returned results are dropped here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch reported outside the window closes the panel just like back.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finishThis();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishThis so the panel leaves with the same exit animation.
        finishThis();
    }

    private void finishThis() {
        finish();
        // Must come right after finish: no enter animation for the screen below,
        // photo_dialog_out_anim2 for this one leaving.
        overridePendingTransition(0, R.anim.photo_dialog_out_anim2);
    }

    @OnClick({R.id.tv_send, R.id.cb_keybored, R.id.rl_keybored, R.id.cb_picture, R.id.rl_picture, R.id.cb_photo, R.id.rl_photo})
    public void onClick(View view) {


        // Send posts the reply, both keyboard views open the keyboard, and the picture and photo
        // cases do nothing.
        switch (view.getId()) {
            case R.id.tv_send:
                turnToAddReply(id, etContent.getText().toString(), userId, mBgPath);
                break;
            case R.id.rl_keybored:
            case R.id.cb_keybored:
                // Making the input focusable, including in touch mode, lets requestFocus succeed
                // before the keyboard opens; the detector's panels are then hidden.
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                EditTextUtil.openKeyboard(this, etContent);
                mDetector.hideAllViews();

                break;

            case R.id.rl_picture:
            case R.id.cb_picture:

                break;
            case R.id.rl_photo:
            case R.id.cb_photo:
                break;
        }
    }
}
