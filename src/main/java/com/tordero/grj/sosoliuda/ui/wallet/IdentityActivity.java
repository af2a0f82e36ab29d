/*
 * Lets the user submit real-name verification (a name, an ID number and three ID photos) or view a
 * submission already on record, depending on a cached state code. initData gets the state from an
 * intent marker or the app cache. It then either enables editing and a commit action (state "0")
 * or shows the stored data read-only through setAlreadyState. Tapping a photo frame records its
 * slot in imageType, opens a source dialog, checks permissions and launches the gallery or camera;
 * onActivityResult crops the image and passes the file to an upload request. uploadData stores
 * each returned URL in the slot that imageType names, and commmitInfo validates all five inputs
 * before applyRealName sends them.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**  实名认证页面
 */

public class IdentityActivity extends SosoBaseActivity implements View.OnClickListener{

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_identitying)
    TextView mTvIdentitying;
    @BindView(R.id.et_shenfenzheng)
    EditText mEtShenfenzheng;
    @BindView(R.id.sv_up)
    SimpleDraweeView mSvUp;
    @BindView(R.id.al_up)
    AutoLinearLayout mAlUp;
    @BindView(R.id.fl_up)
    FrameLayout mFlUp;
    @BindView(R.id.sv_down)
    SimpleDraweeView mSvDown;
    @BindView(R.id.al_down)
    AutoLinearLayout mAlDown;
    @BindView(R.id.fl_down)
    FrameLayout mFlDown;
    @BindView(R.id.sv_hand)
    SimpleDraweeView mSvHand;
    @BindView(R.id.al_hand)
    AutoLinearLayout mAlHand;
    @BindView(R.id.fl_hand)
    FrameLayout mFlHand;
    /**
     * State code: "0" is editable, "1" is under review and "2" is verified. Any other value,
     * including null, falls into the failed-review branch of initData.
     */
    private String authenticated_state;
    private UserDialog photoDialog;
    /**
     * Uploaded image URLs for the front, back and handheld photos, set by uploadData. commmitInfo
     * refuses to submit while any of them is empty.
     */
    private String mUpPath;
    private String mDownPath;
    private String mHandPath;
    /**
     * Slot chosen by the most recent frame click (0 front, 1 back, 2 handheld). It is read when
     * the upload result arrives, so it names whichever frame was tapped last.
     */
    private  int imageType;
    /**
     * Request codes that onRequestPermissionsResult switches on to tell the storage request from
     * the camera request; the two only need to differ.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE_CODE = 0xc5;// 读写内存权限申请码
    private static final int MY_PERMISSIONS_REQUEST_CAMERA_CODE = 0x155;// 拍照权限申请码
    /**
     * Previously submitted name, ID number and comma-joined image URLs. They are read from the
     * cache in initData and replaced after a successful submit.
     */
    private String authName;
    private String idCard;
    private String idCardImage;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_identity);
    }

    @Override
    protected void initData() {
        photoDialog = new UserDialog(this);
        /*获取认证状态*/
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The marker forces state "0" so the form opens editable; the cached state is read
            // only when the intent has no extras at all.
            String fromCommit = getIntent().getExtras().getString("FROMCOMMITAGAIN");
            if ("fromcommitagain".equals(fromCommit)){
                authenticated_state = "0";
            }
        }else{
            authenticated_state = SosoliudaApp.getACache().getAsString("authenticated_state");
        }
        // These are read in every case so that setAlreadyState has the stored values in each
        // non-editable branch.
        authName = SosoliudaApp.getACache().getAsString("authenticated_name");
        idCard = SosoliudaApp.getACache().getAsString("id_card");
        idCardImage = SosoliudaApp.getACache().getAsString("id_card_image");
        actionBar.addLeftTextView(R.string.real_name_identity,R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /*未认证*/
        if ("0".equals(authenticated_state)){
            // Editable state: the commit action runs commmitInfo, and only this branch gives the
            // three photo frames a click listener.
            actionBar.addRightTextView(R.string.real_name_commit);
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commmitInfo();
                }
            });
            mFlUp.setOnClickListener(this);
            mFlDown.setOnClickListener(this);
            mFlHand.setOnClickListener(this);
        }
        /*认证中*/
        else if ("1".equals(authenticated_state)){
            // Under review: the form is shown read-only, and the right action opens
            // TestPhoneActivity with test_type 4, then closes this page.
            mTvIdentitying.setVisibility(View.VISIBLE);
            mTvIdentitying.setText("您提交的实名认证正在审核");
            actionBar.addRightTextView(R.string.commit_again);
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("test_type", 4);
                    JumperUtils.JumpTo(IdentityActivity.this,TestPhoneActivity.class,bundle);
                    IdentityActivity.this.finish();
                }
            });
            setAlreadyState();
        }

        /*认证成功*/
        else if ("2".equals(authenticated_state)){
            setAlreadyState();
        }
        else{
            // Covers every state other than "0", "1" and "2". It uses the same resubmit route as
            // the under-review branch but shows a failure message.
            mTvIdentitying.setVisibility(View.VISIBLE);
            mTvIdentitying.setText("您提交的实名认证审核失败，请重新提交审核");
            actionBar.addRightTextView(R.string.commit_again);
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("test_type", 4);
                    JumperUtils.JumpTo(IdentityActivity.this,TestPhoneActivity.class,bundle);
                    IdentityActivity.this.finish();
                }
            });
            setAlreadyState();

        }
    }

    /**已经认证过以后,显示的数据*/
    private void setAlreadyState() {
        // Both text fields stop taking focus, so the stored values cannot be edited.
        mEtName.setText(""+authName);
        mEtName.setFocusable(false);
        mEtName.setFocusableInTouchMode(false);
        mEtShenfenzheng.setText("" + idCard);
        mEtShenfenzheng.setFocusable(false);
        mEtShenfenzheng.setFocusableInTouchMode(false);
        mAlUp.setVisibility(View.GONE);
        mAlDown.setVisibility(View.GONE);
        mAlHand.setVisibility(View.GONE);

        // Expects the front, back and handheld URLs in that order, the same order used to join
        // them after a successful submit. An empty entry leaves its image unloaded: "u1,,u3" loads
        // only the front and handheld images.
        String[] split = idCardImage.split(",");
        if (!TextUtils.isEmpty(split[0])){
            FrescoUtils.loadImage(split[0],mSvUp);
        }
        if (!TextUtils.isEmpty(split[1])){
            FrescoUtils.loadImage(split[1],mSvDown);
        }
        if (!TextUtils.isEmpty(split[2])){
            FrescoUtils.loadImage(split[2],mSvHand);
        }
        // Disabling clicks on the frames keeps onClick from opening the source dialog again.
        mFlUp.setClickable(false);
        mFlDown.setClickable(false);
        mFlHand.setClickable(false);
    }


    /**提交信息*/
    private void commmitInfo() {
        String name = mEtName.getText().toString().trim();
        // The trimmed name needs at least two characters; for example, " A " trims to "A" and is
        // rejected.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            photoDialog.showSingleButtonDialog("姓名输入不正确，请重新输入", "好的");
            return;
        }

        String id = mEtShenfenzheng.getText().toString().trim();
        // Checks run in form order and stop at the first failure, so each tap shows at most one
        // message.
        if (!CheckTextUtil.CheckIdCard(id)) {
            photoDialog.showSingleButtonDialog("请输入正确的身份证号", "好的");
            return;
        }
        if (TextUtils.isEmpty(mUpPath)){
            photoDialog.showSingleButtonDialog("请上传身份证正面照片","好的");
            return;
        }
        if (TextUtils.isEmpty(mDownPath)){
            photoDialog.showSingleButtonDialog("请上传身份证反面照片","好的");
            return;
        }
        if (TextUtils.isEmpty(mHandPath)){
            photoDialog.showSingleButtonDialog("请上传身份证手持照片","好的");
            return;
        }
        applyRealName(name,id);
        LogUtils.d("path",mUpPath+"\n"+mDownPath+"\n"+mHandPath);
    }

    /**实名认证申请*/
    private void applyRealName(String name, String id) {
        // The number_result field in the response decides between the success path and the failure
        // toast.
        subscribe(StringRequest.getInstance().realNameApply(name, id, mUpPath, mDownPath, mHandPath), new HttpSubscriber<WalletInfoResponse>(this,true) {
            @Override
            public void onNext(WalletInfoResponse response) {
                // A null response or a missing nested field ends quietly, with no toast.
                if (null != response && null != response.number_result_response && null != response.number_result_response.number_result){
                    String s = response.number_result_response.number_result;
                    if ("1".equals(s)){
                        /*提交成功*/
                        ToastUtils.toastShort("认证信息已提交");
                        mTvIdentitying.setVisibility(View.VISIBLE);
                        mTvIdentitying.setText("您提交的实名认证正在审核");
                        // On success the page switches in place to the under-review look and the
                        // right action becomes resubmit. Unlike the initData version, this
                        // listener does not finish the page.
                        actionBar.getRightTextView().setText("");
                        actionBar.addRightTextView(R.string.commit_again);
                        actionBar.setRightTextListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("test_type", 4);
                                JumperUtils.JumpTo(IdentityActivity.this,TestPhoneActivity.class,bundle);
                            }
                        });
                        // Keeps the values just submitted as the stored ones so that
                        // setAlreadyState shows them. The URLs are joined front, back, handheld to
                        // match the split in setAlreadyState.
                        authName = mEtName.getText().toString().trim();
                        idCard = mEtShenfenzheng.getText().toString().trim();
                        idCardImage = mUpPath+","+mDownPath+","+mHandPath;
                        setAlreadyState();
                        // Posts on the "identitysuccess" tag so that subscribers elsewhere can
                        // react to the submission.
                        EventBus.getDefault().post("identitysuccess","identitysuccess");
                    }else{
                        ToastUtils.toastShort("认证信息提交失败");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("认证信息提交失败");
            }
        });
    }

    /*重写权限请求结果回调---》根据请求码判断是哪一个权限请求*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_STORAGE_CODE: {
                // Storage was requested on its own, so exactly one granted result is required.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权使用内存 后 默认打开相册,若用户不想再打开相册,可手动更改
                    ImageCropUtils.openLocalImage(this);
                } else {
                    // 权限被拒绝
                    ToastUtils.toastShort("您已禁止该权限，需要重新开启");
                }
                break;
            }
            case MY_PERMISSIONS_REQUEST_CAMERA_CODE: {
                // The camera request asks for WRITE_EXTERNAL_STORAGE and CAMERA together, and both
                // entries must be granted. Any other array length, such as an empty one, counts as
                // a denial.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // 授权使用拍照后 默认是打开本地拍照,不想使用可以手动更改
                    ImageCropUtils.openCameraImage(this);
                } else {
                    // 权限被拒绝
                    ToastUtils.toastShort("您已禁止该权限，需要重新开启");
                }
                break;
            }
        }
    }

    // 选择相册图片、拍照或裁剪完成后 会进入这里
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case ImageCropUtils.GET_IMAGE_FROM_PHONE: // 来自相册
                // Any result other than cancel goes on to cropping, with the picked image's URI
                // taken from the intent.
                if(resultCode != Activity.RESULT_CANCELED) {
                    int maxWidth = UiUtil.getDisplayWidth(this);
                    // Integer division truncates before the multiply: a 1080-pixel-wide display
                    // gives 1080/16 = 67, times 9 = 603, slightly under a true 16:9 height.
                    int maxHeight = maxWidth/16*9;
                    // The crop target is kept in a static field of ImageCropUtils because the
                    // REQUEST_CROP branch reads it later to find the cropped file.
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    Crop.of(intent.getData(), ImageCropUtils.cropImageUri).withAspect(16, 9).withMaxSize(maxWidth, maxHeight).start(this);
                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case ImageCropUtils.GET_IMAGE_BY_CAMERA: // 来自相机拍照
                // On cancel the camera's target URI is deleted; otherwise that same URI becomes
                // the crop source.
                if(resultCode == Activity.RESULT_CANCELED) {
                    ImageCropUtils.deleteImageUri(this, ImageCropUtils.imageUriFromCamera);
                } else {
                    int maxWidth = UiUtil.getDisplayWidth(this);
                    int maxHeight = maxWidth/16*9;
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    Crop.of(ImageCropUtils.imageUriFromCamera, ImageCropUtils.cropImageUri).withAspect(16, 9).withMaxSize(maxWidth, maxHeight).start(this);
                    Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case Crop.REQUEST_CROP: // 剪裁图片后返回
                // Only a non-null intent is checked, not resultCode. The file comes from the
                // stored cropImageUri, not from the intent.
                if(intent != null) {
                    File file = new File(ImageCropUtils.cropImageUri.getPath());
                    ObjectRequest.getInstance().getUploadAvatar(file,"create"); // 上传图片
                    Log.e("REQUEST_CROP", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
        }
    }
    /*选择图片来源*/
    private void openSetImgDialog() {
        // The first listener handles the camera choice and the second the gallery choice; each
        // closes the dialog before checking permissions.
        photoDialog.openSetImgDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                /*相机权限检测*/
                requestCameraRuntimePermissions();
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                /*相册权限检测*/
                requestReadStorageRuntimePermission();
            }
        });
    }

    /**-----------------------权限检测--------------------------*/
    public void requestReadStorageRuntimePermission() {
        // Without read permission, the gallery opens later from onRequestPermissionsResult if the
        // user grants it; with permission, it opens right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {// 没有权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},// 读取权限
                    MY_PERMISSIONS_REQUEST_STORAGE_CODE);
        } else {
            // 授权使用内存 后 默认打开相册,若用户不想再打开相册,可手动更改
            ImageCropUtils.openLocalImage(this);
        }
    }

    public void requestCameraRuntimePermissions(){
        // Both the camera and the write-storage permissions must already be held; if either is
        // missing, both are requested again.
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 授权使用拍照后 默认是打开本地拍照,不想使用可以手动更改
            ImageCropUtils.openCameraImage(this);
        } else {
            // Order matters here, because onRequestPermissionsResult reads grantResults[0] and [1]
            // and requires both to be granted.
            ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA_CODE);
        }
    }
    /**---------------------------权限检测完毕--------------------*/


    /**图片上传结果*/
    @Subscriber(tag = "avatar_group")
    public void uploadData(String json) {
        if (json != null) {
            try {
                // Expects the shape file_result_response.file_urls.file_url and uses only the
                // first URL in that array. A missing key throws JSONException, which is printed
                // and leaves every slot unchanged.
                JSONObject jsonObject = new JSONObject(json);
                JSONObject file_result_response = jsonObject.getJSONObject("file_result_response");
                JSONObject file_urls = file_result_response.getJSONObject("file_urls");
                JSONArray file_url = file_urls.getJSONArray("file_url");
                // imageType picks the slot; the image loads into that frame and its upload prompt
                // is hidden.
                if (imageType == 0){
                    mUpPath = file_url.getString(0);
                    FrescoUtils.loadImage(mUpPath,mSvUp);
                    mAlUp.setVisibility(View.GONE);
                }else if (imageType == 1){
                    mDownPath = file_url.getString(0);
                    FrescoUtils.loadImage(mDownPath,mSvDown);
                    mAlDown.setVisibility(View.GONE);
                }else if (imageType == 2){
                    mHandPath = file_url.getString(0);
                    FrescoUtils.loadImage(mHandPath,mSvHand);
                    mAlHand.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null payload is reported as an upload timeout.
            ToastUtils.toastShort("头像上传超时，稍后重试。");
        }
    }

    /**点击事件监听*/
    @Override
    public void onClick(View view) {
        // Frames get this listener only in the editable state. Each one sets imageType before
        // opening the dialog, so the later upload result fills the matching slot.
        switch (view.getId()){
            case R.id.fl_up:
                /*正面*/
                imageType = 0;
                openSetImgDialog();
                break;
            case R.id.fl_down:
                /*反面*/
                imageType = 1;
                openSetImgDialog();
                break;
            case R.id.fl_hand:
                /*手持面*/
                imageType = 2;
                openSetImgDialog();
                break;
        }
    }
}
