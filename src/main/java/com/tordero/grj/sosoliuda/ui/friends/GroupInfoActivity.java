/*
 * Shows an IM group's name, notice, notice editor line and avatar, and sends edits elsewhere.
 * initData takes the group from the intent, or else requests it by the intent's target id. Either
 * way the result lands in mImGroupBean, which isOwner, the click handler and the avatar upload all
 * read. Name and notice edits open GroupUpdateInfoActivity with request code 1001, and returning
 * from it refetches. The avatar path runs from a two-button dialog through a permission check,
 * camera or gallery, crop and upload, then an "avatar_group" event whose URL is saved to the group
 * before the image is shown.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ConversationGroupInfoBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.TimerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 群信息界面：进入群信息
 */

public class GroupInfoActivity extends SosoBaseActivity implements View.OnClickListener {
    /**
     * These fields are assigned by GroupInfoActivity$$ViewBinder, which also nulls them on unbind,
     * so they cannot be private.
     */
    @BindView(R.id.sdv_head)
    SimpleDraweeView mImageHead;
    @BindView(R.id.iv_bigBack)
    ImageView mIvBigBack;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_group_head)
    AutoRelativeLayout mRlGroupHead;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.ll_group_notice)
    AutoLinearLayout mllGroupNotice;
    @BindView(R.id.ll_group_name)
    AutoLinearLayout mllGroupName;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_editor)
    TextView mTveditor;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    /**
     * The group currently shown, null until the intent or getData supplies it. While it is null,
     * isOwner returns false and edits and uploads do nothing.
     */
    private ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean mImGroupBean;
    private UserDialog photoDialog;
    /**
     * onRequestPermissionsResult matches these request codes to decide which picker to open after
     * the user answers.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE_CODE = 110;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA_CODE = 111;
    /**
     * Read only by getData, so every refetch after an edit asks for the same group.
     */
    private String targetId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_group_info);
        mIvBack.setOnClickListener(this);
        mIvBigBack.setOnClickListener(this);
        mRlGroupHead.setOnClickListener(this);
        mllGroupName.setOnClickListener(this);
        mllGroupNotice.setOnClickListener(this);
        // Starts in the progress state; initData or getData later switches the view to content or
        // to error.
        mLoadingFv.setProgressShown(true);
    }

    @Override
    protected void initData() {
        // A group passed in the intent is shown at once with no request; otherwise targetId is
        // used to fetch it.
        mImGroupBean = (ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean) getIntent().getSerializableExtra("groupInfo");
        targetId = getIntent().getStringExtra("targetId");
        if (mImGroupBean == null) {
            getData();
        } else {
            mLoadingFv.setContainerShown(true, 0);
            initGroupInfo(mImGroupBean);
        }
    }

    private void getData() {
        // The response counts only when the bean, its response wrapper and the group inside are
        // all non-null; anything less takes the error path.
        subscribe(StringRequest.getInstance().getRongGroupInfo(targetId), new HttpSubscriber<ConversationGroupInfoBean>() {
            @Override
            public void onNext(ConversationGroupInfoBean conversationGroupInfoBean) {
                if (conversationGroupInfoBean != null && conversationGroupInfoBean.getGet_im_group_response() != null && conversationGroupInfoBean.getGet_im_group_response().getIm_group() != null) {
                    mLoadingFv.setContainerShown(true, 0);
                    ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean imGroupBean = conversationGroupInfoBean.getGet_im_group_response().getIm_group();
                    // Storing the group here is what lets later clicks, isOwner and the avatar
                    // upload see the fetched data.
                    mImGroupBean = imGroupBean;
                    initGroupInfo(imGroupBean);
                } else {
                    // The empty-response path and the failure path both show the error view with a
                    // retry. The retry returns to progress and calls getData again, so it can
                    // repeat any number of times.
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingFv.setProgressShown(true);
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingFv.setProgressShown(true);
                        getData();
                    }
                });
            }
        });
    }

    private void initGroupInfo(ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean imGroupBean) {
        // A null group leaves the views as they were.
        if (imGroupBean != null) {
            mTvGroupName.setText(imGroupBean.getGroup_name());
            // Defaults to empty, so a notice without an updater still renders, starting directly
            // with "于".
            String updateNoticeUserName = "";
            if (imGroupBean.getNotice_update_user() != null) {
                ConversationGroupInfoBean.GetImGroupResponseBean.ImGroupBean.NoticeUpdateUserBean noticeUpdateUserBean = imGroupBean.getNotice_update_user();
                updateNoticeUserName = noticeUpdateUserBean.getReal_name();
            }
            if (!TextUtils.isEmpty(imGroupBean.getNotice())) {
                mTvNotice.setText(imGroupBean.getNotice());
                // The update time is parsed as a long, so any non-empty notice must come with a
                // numeric update time.
                String time = TimerUtils.getFormatedDateTime(Long.parseLong(imGroupBean.getNotice_update_time()));
                mTveditor.setVisibility(View.VISIBLE);
                mTveditor.setText(updateNoticeUserName + "于" + time + " 编辑");
            } else {
                // With no notice, the text is cleared and the editor line hidden, so values from
                // an earlier load do not linger after a refetch.
                mTvNotice.setText("");
                mTveditor.setVisibility(View.GONE);
            }
            FrescoUtils.loadImage(imGroupBean.getAvatar(), mImageHead);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ToastUtils reports as too fast are ignored entirely.
        if (!ToastUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_bigBack:
                    finish();
                    break;
                case R.id.ll_group_name:
                    // Only the group owner may rename; anyone else's tap does nothing.
                    if (isOwner()) {
                        bundle = new Bundle();
                        if (mImGroupBean != null) {
                            // Both edit paths send the same four current values and differ only in
                            // the type string. They use request code 1001, which onActivityResult
                            // answers by refetching.
                            bundle.putString("notice_key", mImGroupBean.getNotice());
                            bundle.putString("name_key", mImGroupBean.getGroup_name());
                            bundle.putString("avart_key", mImGroupBean.getAvatar());
                            bundle.putString("group_id", mImGroupBean.getGroup_id());
                            bundle.putString("type", "name");
                            JumperUtils.JumpToForResult(this, GroupUpdateInfoActivity.class, 1001, bundle);
                        }
                    }
                    break;
                case R.id.rl_group_head:
                    //群头像暂不实现点击修改
                    if (!isOwner()) {
                        return;
                    }
                    break;
                case R.id.ll_group_notice:
                    // Unlike the name, the notice screen opens for any user, as long as group data
                    // is loaded.
                    bundle = new Bundle();
                    if (mImGroupBean != null) {
                        bundle.putString("notice_key", mImGroupBean.getNotice());
                        bundle.putString("name_key", mImGroupBean.getGroup_name());
                        bundle.putString("avart_key", mImGroupBean.getAvatar());
                        bundle.putString("group_id", mImGroupBean.getGroup_id());
                        bundle.putString("type", "notice");
                        JumperUtils.JumpToForResult(this, GroupUpdateInfoActivity.class, 1001, bundle);
                    }
                    break;
            }
        }
    }

    private void openSetImgDialog() {
        photoDialog = new UserDialog(this);
        photoDialog.openSetImgDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                requestCameraRuntimePermissions();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                requestReadStorageRuntimePermission();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file;
        switch (requestCode) {
            case 1001:
                // Any return from the edit screen, whatever the resultCode, reloads the group so
                // the saved change appears.
                mLoadingFv.setProgressShown(true);
                getData();
                break;
            case ImageCropUtils.GET_IMAGE_BY_CAMERA:
                // Cancelling the camera deletes the URI prepared for the photo. Otherwise the
                // photo is cropped into a newly created URI.
                if (resultCode == RESULT_CANCELED) {
                    ImageCropUtils.deleteImageUri(this, ImageCropUtils.imageUriFromCamera);
                } else {
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    // Crops to a 1:1 square of at most 300 by 300, and the result comes back under
                    // Crop.REQUEST_CROP.
                    Crop.of(ImageCropUtils.imageUriFromCamera, ImageCropUtils.cropImageUri)
                            .withAspect(1, 1)
                            .withMaxSize(300, 300)
                            .asSquare()
                            .start(this);
                }
                break;
            case ImageCropUtils.GET_IMAGE_FROM_PHONE:
                // A gallery pick goes straight to crop from the returned URI; a cancel does
                // nothing.
                if (resultCode != RESULT_CANCELED) {
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    Crop.of(data.getData(), ImageCropUtils.cropImageUri)
                            .withAspect(1, 1)
                            .withMaxSize(300, 300)
                            .asSquare()
                            .start(this);
                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            // The Crop library returns its result with this request code. The cropped
            // file is uploaded, and the upload reply arrives later through the "avatar_group"
            // event.
            case Crop.REQUEST_CROP:
                if (data != null) {
                    // Reads the crop from the shared cropImageUri set in the camera or gallery
                    // branch; the intent's data is only checked for null.
                    file = new File(ImageCropUtils.cropImageUri.getPath());
                    if (mImGroupBean != null){
                        ObjectRequest.getInstance().getUploadGroupAvatar(file,mImGroupBean.getGroup_id());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the upload reply posted under the "avatar_group" tag; a null result is treated as a
     * timeout.
     */
    @Subscriber(tag = "avatar_group")
    public void uploadData(String result) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The first entry of file_result_response.file_urls.file_url becomes the new
                // avatar. A reply of any other shape only prints a stack trace, with no message to
                // the user.
                updataInfo(jsonObject.getJSONObject("file_result_response").getJSONObject("file_urls").getJSONArray("file_url").getString(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.toastShort("头像上传超时，稍后重试。");
        }
    }

    //更新头像：
    private void updataInfo(final String avart) {
        if (mImGroupBean != null){
            // The update resends the current name and notice along with the new avatar, so those
            // two keep their values.
            subscribe(StringRequest.getInstance().updateRongGroupInfo(mImGroupBean.getGroup_id(),avart,mImGroupBean.getGroup_name(),mImGroupBean.getNotice()), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    // Only a positive number_result counts as success and loads the new image;
                    // zero or a missing result shows the timeout toast.
                    if (userResponse.number_result_response != null && userResponse.number_result_response.number_result > 0) {
                        FrescoUtils.loadImage(avart,mImageHead);
                    } else {
                        ToastUtils.toastShort("头像上传超时，稍后重试。");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.toastShort("请检查当前网络");
                }
            });
        }
    }

    /**
     * 请求多个权限的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_STORAGE_CODE:
                // Storage asks for one permission, so exactly one granted result is required.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//申请成功
                    ImageCropUtils.openLocalImage(this);
                } else {//申请失败
                    ToastUtils.toastShort("您已禁止该权限，需要重新开启");
                }
                break;
            case MY_PERMISSIONS_REQUEST_CAMERA_CODE:
                // The camera request asks for write storage and then camera, so exactly two
                // results are required and both must be granted.
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ImageCropUtils.openCameraImage(this);
                } else {
                    ToastUtils.toastShort("您已禁止该权限，需要重新开启");
                }
                break;
        }
    }

    //请求访问手机相册权限
    public void requestReadStorageRuntimePermission() {
        // Opens the gallery at once if read access is already held; otherwise it asks, and
        // onRequestPermissionsResult opens the gallery on grant.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_STORAGE_CODE);
        } else {
            ImageCropUtils.openLocalImage(this);
        }
    }

    public void requestCameraRuntimePermissions() {
        //检测当前权限状态：可多请求几个权限
        int hasCameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both camera and write storage must already be held; if either is missing, both are
        // requested together.
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED
                && hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {//有权限，进行正常操作
            ImageCropUtils.openCameraImage(this);
        } else {//没有权限，申请权限。
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA_CODE);
        }
    }

    //判断自己是否为群主：进行群信息编辑：
    private boolean isOwner() {
        boolean owner = false;
        if (mImGroupBean != null) {
            String groupOwner = mImGroupBean.getCreator_id();//群主
            // Compares the cached user_id with the group's creator_id; the result stays false
            // whenever no group is loaded.
            String userId = SosoliudaApp.getACache().getAsString("user_id");//自己
            if (userId.equals(groupOwner)) {//群主为自己
                owner = true;
            }
        }
        return owner;
    }
}
