/*
 * Lets the user write a feed post with text, emoji, an optional image or red packet, and an
 * optional place, then sends it to the server. initData reads the optional intent extras and
 * switches between the image panel and the red-packet panel; all clicks go through onClick. A
 * camera or gallery image is shown at once and uploaded; the upload reply arrives on the
 * "avatar_group" EventBus tag and replaces mBgPath, and a chosen red packet id arrives on
 * "red_dynamic". saveData sends all collected values and, on a positive result, posts
 * "publish_dynamic_topical_success" and finishes. isSelectImg and isImgSuccess together block
 * posting while a picked image is still uploading or its upload failed.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RedTypeActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.event.LocationSeekActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.soundcloud.android.crop.Crop;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description: 动态添加.
 */
public class DynamicPublishActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.sv_image)
    SimpleDraweeView mSvImage;
    @BindView(R.id.al_image)
    AutoLinearLayout mAlImage;
    @BindView(R.id.al_hong_bao)
    AutoLinearLayout mAlHongBao;
    @BindView(R.id.fl_up)
    AutoLinearLayout mFlUp;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_expression)
    ImageView mIvExpression;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    /**
     * The value "hongbao" puts the screen in red-packet mode. Any other value, or null, means the
     * plain image mode.
     */
    private String mDynamic_style;
    private File mFile;
    UserDialog mUserDialog;
    UserDialog photoDialog;
    /**
     * Image URL sent with the post. It starts as the "bgimg" extra and is replaced by each upload
     * result that parses.
     */
    private String mBgPath;
    /**
     * Place title sent with the post. It stays null unless a place came with the intent or was
     * picked.
     */
    private String mMPoiItemTitle;
    /**
     * Set to true once the camera or gallery returns an image, and reset to false when a new pick
     * is allowed.
     */
    private boolean isSelectImg;
    /**
     * Starts as true so a post with no image is not blocked. It is set to false when a pick begins
     * and back to true only when an upload reply parses.
     */
    private boolean isImgSuccess = true;
    /**
     * Filled only by the "red_dynamic" event. It is required before posting in hongbao mode.
     */
    private String mRedpacketId;
    private String edit;
    private View viewPager;
    private PopupWindow popupWindow;
    private String content;
    private String locationName;
    /**
     * Passed unchanged as the last argument of addDynamicWall.
     */
    private String topicalid;

    /**
     * Request codes used only by the two ActivityCompat permission methods below.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE_CODE = 0X0C5;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA_CODE = 0X155;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dynamic_publish);
    }

    @Override
    protected void initData() {
        // A single dialog is shared by the close button and the back key.
        mUserDialog = new UserDialog(this);
        mIvClose.setOnClickListener(this); // 关闭
        mTvSave.setOnClickListener(this); // 发布
        mSvImage.setOnClickListener(this); // 中间图片
        mIvExpression.setOnClickListener(this); // 表情
        mTvAddress.setOnClickListener(this); // 定位
        mAlHongBao.setOnClickListener(this); // 红包
        mAlImage.setOnClickListener(this);

        // Every extra is optional; a missing key leaves its field null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mDynamic_style = getIntent().getExtras().getString("dynamic_style");
            edit = getIntent().getExtras().getString("edit");
            mBgPath = getIntent().getExtras().getString("bgimg");
            content = getIntent().getExtras().getString("content");
            locationName = getIntent().getExtras().getString("location");
            topicalid = getIntent().getExtras().getString("topicalid");
        }
        // A preset image takes the place of the empty add-image panel.
        if (!TextUtils.isEmpty(mBgPath)) {
            FrescoUtils.loadImage(mBgPath, mSvImage);
            mAlImage.setVisibility(View.GONE);
            mSvImage.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
        } else {
            // Non-empty content is converted by getTextMessageContent before it is shown. The
            // cursor position then uses the length of the raw extra.
            mEtContent.setText(RongIMManager
                    .getInstance().getTextMessageContent(content));
            mEtContent.setSelection(content.length());
        }

        // A preset location also becomes mMPoiItemTitle, so it is sent even if the user never
        // opens the place picker.
        if (!TextUtils.isEmpty(locationName)) {
            mTvAddress.setText(locationName);
            mMPoiItemTitle = locationName;
        }
        // Hongbao mode hides the image upload area and shows the red-packet entry; every other
        // style does the reverse.
        if ("hongbao".equals(mDynamic_style)) {
            mFlUp.setVisibility(View.GONE);
            mAlHongBao.setVisibility(View.VISIBLE);
        } else {
            mFlUp.setVisibility(View.VISIBLE);
            mAlHongBao.setVisibility(View.GONE);
        }
        // This must run after the views are bound, because it attaches a watcher to mEtContent.
        setEmoji();
    }

    private void setEmoji() {
        EmojiTab emojiTab = new EmojiTab();
        // Tapping an emoji inserts it at the selection start without replacing any selected text.
        // Delete is simulated with a DEL key-down event, so the EditText removes what is before
        // the cursor as a real key press would.
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                int start = mEtContent.getSelectionStart();
                mEtContent.getText().insert(start, emoji);
            }

            @Override
            public void onDeleteClick() {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                mEtContent.dispatchKeyEvent(event);
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records the range just inserted. For example, typing a two-char emoji at
                // position 5 stores start 5 and count 2 for afterTextChanged to check.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the newly inserted substring is tested. If it is an emoji, the whole text
                // is replaced with the version from AndroidEmoji.ensure, shown as spannable text.
                if (AndroidEmoji.isEmoji(s.subSequence(start, start + count).toString())) {
                    mEtContent .removeTextChangedListener(this); //注意，这里必须先去掉监听器，否则会出现stackoverflow
                    mEtContent .setText(AndroidEmoji.ensure(s.toString()), TextView.BufferType.SPANNABLE);
                    // setText resets the cursor, so it is moved back to just after the insertion;
                    // in the example above, 5 + 2 = 7.
                    mEtContent .setSelection(start + count); //设置新的光标所在位置
                    mEtContent .addTextChangedListener(this); //重新设置监听器
                }
            }
        });

        // The emoji pager gets a white background and sits in a focusable popup that is full width
        // and 220dp tall. The popup is created once and reused.
        viewPager = emojiTab.obtainTabPager(DynamicPublishActivity.this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        popupWindow = new PopupWindow(viewPager, ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtil.dip2px(this, 220), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_expression: //表情
                // The keyboard is hidden before the popup is shown at the bottom. A popup that is
                // already showing is left as it is.
                EditTextUtil.hideKeyboard(this, mIvExpression.getWindowToken());
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(mIvExpression, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_close:
                // Closing asks for confirmation, and only the confirm button finishes the
                // activity.
                mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消",
                        "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                                mUserDialog.dismiss();
                            }
                        });
                break;
            case R.id.tv_address:
                Intent mIntent = new Intent(this, LocationSeekActivity.class);
                // 2000 is matched in onActivityResult, which accepts only result code 2001 from
                // this picker.
                startActivityForResult(mIntent, 2000);

                break;
            case R.id.tv_save:
                // Checks run in this order: an image picked but not uploaded, empty text, then a
                // missing red packet in hongbao mode. The first check that fails shows a toast and
                // nothing is sent. The text check uses the raw string, so whitespace-only text
                // passes.
                if (isSelectImg && !isImgSuccess) {
                    ToastUtils.toastShort("图片上传失败，请稍后或重试");
                } else if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastUtils.toastShort("请输入你想说的话");
                } else if ("hongbao".equals(mDynamic_style) && TextUtils.isEmpty(mRedpacketId)) {
                    ToastUtils.toastShort("请选择红包类型");
                } else {
                    saveData();
                }
                break;
            case R.id.sv_image:
                // Both image views open the picker, and both are ignored in hongbao mode.
                if (!"hongbao".equals(mDynamic_style)) {
                    openSetImgDialog();
                }

                break;
            case R.id.al_image:
                if (!"hongbao".equals(mDynamic_style)) {
                    openSetImgDialog();
                }
                break;
            case R.id.al_hong_bao:
                // Opens RedTypeActivity with is_dynamic set to true. This screen takes the chosen
                // id only from the red_dynamic handler below, not from an activity result.
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_dynamic", true);
                bundle.putString("paymentattach", "");
                JumperUtils.JumpTo(this, RedTypeActivity.class, bundle);

                break;
        }
    }

    private void saveData() {
        // The user id is read from the app cache under "user_id" and is null if that key is
        // absent.
        String userId = SosoliudaApp.getACache().getAsString("user_id");

        // mBgPath is either the bgimg extra or the last uploaded URL. The style flag is sent as
        // "1" for hongbao and "0" otherwise, and mMPoiItemTitle is null unless a place was picked
        // or came with the intent.
        subscribe(StringRequest.getInstance().addDynamicWall(mBgPath,
                RongIMManager.getInstance().getTextMessageContent(mEtContent.getText().toString()).toString(),
                mMPoiItemTitle, userId, "hongbao".equals(mDynamic_style) ? "1" : "0", mRedpacketId, "1",
                "", "", "", topicalid), new HttpSubscriber<DynamicResponseBean>(this, true) {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // A null body shows the network toast. number_result > 0 counts as success and
                // uses the server's msg, or a default text. Any other reply shows a generic
                // failure toast.
                if (dynamicResponseBean == null) {
                    ToastUtils.toastShort("发布失败，请检查网络");
                } else if (dynamicResponseBean.number_result_response != null) {
                    if (dynamicResponseBean.number_result_response.number_result > 0) {
                        ToastUtils.toastShort(TextUtils.isEmpty(dynamicResponseBean.number_result_response.msg) ?
                                "发布成功" : dynamicResponseBean.number_result_response.msg);
                        // The event is posted and the activity finished only on success, so after
                        // a failure the user's input stays on screen.
                        EventBus.getDefault().post("publishsuccess", "publish_dynamic_topical_success");
                        finish();
                    } else {
                        ToastUtils.toastShort("发布失败");
                    }
                } else if (dynamicResponseBean.error_response != null) {
                    ToastUtils.toastShort("发布失败");
                } else {
                    ToastUtils.toastShort("发布失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // super runs first so HttpSubscriber's own error handling happens before the
                // toast.
                super.onError(e);
                ToastUtils.toastShort("发布失败，请检查网络");
            }
        });
    }

    /**
     * 点击屏幕空白区域隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed to super, so the tap still
        // reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();  // 获得当前得到焦点的View
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // A popup still showing is dismissed before super, so its window does not stay attached to
        // a destroyed activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 上传图片View
     */
    private void openSetImgDialog() {
        // A new dialog is made for each call and kept in photoDialog so both listeners can dismiss
        // it. The first listener takes a camera photo and the second opens the gallery.
        photoDialog = new UserDialog(this);
        photoDialog.openSetImgDialog(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             photoDialog.dismiss();
                                             // Taking a photo needs both CAMERA and
                                             // WRITE_EXTERNAL_STORAGE, requested through Acp.
                                             Acp.getInstance(DynamicPublishActivity.this).request(new AcpOptions.Builder()
                                                             .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                             .build(),
                                                     new AcpListener() {
                                                         @Override
                                                         public void onGranted() {
                                                             // Both flags are reset on grant. If the user then
                                                             // cancels, isSelectImg stays false and posting is
                                                             // not blocked.
                                                             isImgSuccess = false;
                                                             isSelectImg = false;
                                                             ImageCropUtils.openCameraImage(DynamicPublishActivity.this); // 拍照
                                                         }

                                                         @Override
                                                         public void onDenied(List<String> permissions) {
                                                             ToastUtils.toastSingle("拒绝权限无法拍照");
                                                         }
                                                     });
                                         }
                                     },

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoDialog.dismiss();
                        // The gallery needs only READ_EXTERNAL_STORAGE.
                        Acp.getInstance(DynamicPublishActivity.this).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        isImgSuccess = false;
                                        isSelectImg = false;
                                        ImageCropUtils.openLocalImage(DynamicPublishActivity.this); // 进入相册
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        ToastUtils.toastSingle("拒绝权限无法选择相册");
                                    }
                                });
                    }
                });
    }

    /**
     * Android6.0 申请权限
     */
    public void requestReadStorageRuntimePermission() {
        // If the permission is already granted, the gallery opens directly. Otherwise this only
        // requests the permission, and nothing here opens the gallery afterwards.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE_CODE);
        } else {
            ImageCropUtils.openLocalImage(this); // 进入相册
        }
    }

    public void requestCameraRuntimePermissions() {
        // Both permissions must already be granted to open the camera; if either is missing, both
        // are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ImageCropUtils.openCameraImage(this); // 拍照
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, MY_PERMISSIONS_REQUEST_CAMERA_CODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ImageCropUtils.GET_IMAGE_BY_CAMERA: // 照相机
                // On cancel, the capture Uri prepared before launching the camera is deleted.
                if (resultCode == Activity.RESULT_CANCELED) {
                    ImageCropUtils.deleteImageUri(this, ImageCropUtils.imageUriFromCamera);
                } else {
                    int width = UiUtil.getDisplayWidth(this);
                    int height = (width / 16) * 9;

                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                            isSelectImg = true;
                            // The photo is uploaded straight from the capture path with tag
                            // "create", and the reply comes through the avatar_group event.
                            mFile = new File(ImageCropUtils.imageUriFromCamera.getPath());
                            mSvImage.setVisibility(View.VISIBLE);
                            FrescoUtils.loadfile(mFile, mSvImage);
                            mAlImage.setVisibility(View.GONE);
                            ObjectRequest.getInstance().getUploadAvatar1(this, mFile, "create");

                    Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.cropImageUri);
                    Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.imageUriFromCamera.getPath());
                }
                break;
            case ImageCropUtils.GET_IMAGE_FROM_PHONE: // 手机相册

                // Any result code other than cancel is treated as success, and the returned Uri is
                // turned into a file.
                if (resultCode != Activity.RESULT_CANCELED) {
                    int width = UiUtil.getDisplayWidth(this);
                    int height = (width / 16) * 9;
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);

                            // 返回成功之后
                            isSelectImg = true;
                            mFile = ImageCropUtils.uri2File(data.getData(), this);
                            mSvImage.setVisibility(View.VISIBLE);
                            FrescoUtils.loadfile(mFile, mSvImage);
                            mAlImage.setVisibility(View.GONE);
                            ObjectRequest.getInstance().getUploadAvatar1(this, mFile, "create");

                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + ImageCropUtils.cropImageUri);
                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + data.getData());
                }
                break;
            case Crop.REQUEST_CROP: // 裁剪
                // A crop result uploads the file at cropImageUri, but only when result data is
                // present.
                if (data != null) {
                    // imageUriFromCamera 位图路径
                    // cropImageUri 裁剪路径

                    mFile = new File(ImageCropUtils.cropImageUri.getPath());
                    ObjectRequest.getInstance().getUploadAvatar1(this, mFile, "create");
                    Log.e("REQUEST_CROP", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case 2000: // 定位的
                // The title is kept if the PoiItem is missing. The label is updated only when the
                // PoiItem also has coordinates.
                if (resultCode == 2001) {
                    PoiItem mPoiItem = data.getParcelableExtra("PoiItem");
                    mMPoiItemTitle = mPoiItem != null ? mPoiItem.getTitle() : mMPoiItemTitle;
                    //获取经纬度对象
                    if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
                        mTvAddress.setText(mMPoiItemTitle);
                    }
                }
                break;
        }
    }

    @Subscriber(tag = "avatar_group")
    public void uploadData(String result) {
        if (result != null) {
            try {
                JSONObject baseJson = null;
                baseJson = new JSONObject(result);
                String mWallpaper = baseJson.getJSONObject("file_result_response").getJSONObject("file_urls")
                        .getJSONArray("file_url").getString(0);
                mBgPath = mWallpaper;
                isImgSuccess = true;
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.toastShort("图片上传超时，请重试。");
            }
        } else {
            ToastUtils.toastShort("图片上传超时，请重试。");
        }
    }

    /**
     * 红包返回
     *
     * @param redid
     */
    @Subscriber(tag = "red_dynamic")
    public void redDynamic(String redid) {
        // In hongbao mode this shows the upload area, which initData hid, with the bundled
        // red-packet image. The id is stored in every mode.
        if ("hongbao".equals(mDynamic_style)) {
            mFlUp.setVisibility(View.VISIBLE);
            mSvImage.setVisibility(View.VISIBLE);
            FrescoUtils.loadLocalImage(R.drawable.soso_hb, mSvImage);
            mAlImage.setVisibility(View.GONE);
        }
        mRedpacketId = redid;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed by returning true, so the activity closes only when the
            // user confirms. Other keys get the default handling.
            mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消",
                    "确定", new View.OnClickListener() {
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
}
