/*
 * Shows the logged-in user's profile (avatar, name, nickname, address, sex, age, height, weight
 * and walking target) fetched from the server by the user id held in ACache, and opens the edit
 * screen for each item. initUI wires clicks and shows the loading state, and initData then
 * requests the full profile with type 0. Other screens post a "modify_info" event with a type from
 * 1 to 4. That sets isModifyInfo and triggers a refetch that updates only the views for that type
 * and writes avatar, age, weight and height back to the cache. A new avatar goes through dialog,
 * permission check, camera or gallery, square crop and upload. onResume rereads the cached step
 * target each time the screen returns.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description用户信息
 */

public class UserInfoActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.image_head)
    SimpleDraweeView mImageHead;
    @BindView(R.id.tv_user_info_setting)
    TextView mTvUserInfoSetting;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_nick)
    TextView userNick;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_age)
    TextView userAge;
    @BindView(R.id.user_height)
    TextView userHeight;
    @BindView(R.id.user_weight)
    TextView userWeight;
    @BindView(R.id.user_target)
    TextView userTarget;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingLayout;
    @BindView(R.id.set_nick_ll)
    LinearLayout setNickName;
    @BindView(R.id.set_address_ll)
    LinearLayout setAddress;
    @BindView(R.id.set_target_ll)
    LinearLayout setTarget;
    @BindView(R.id.modify_head_rl)
    RelativeLayout modifyHeadRl;
    @BindView(R.id.action_bar)
    ActionBar actionBar;


    /**
     * Step target text read from the cache on every resume; null while none is cached, in which
     * case neither the label nor the SetTargetActivity bundle gets a value.
     */
    String tagerNumber = null;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss the instance that is
     * currently shown.
     */
    private UserDialog photoDialog;
    /**
     * These codes let onRequestPermissionsResult tell the gallery request from the camera request.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE_CODE = 197;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA_CODE = 341;

    //用户名称，用于昵称设置界面传值
    private String mUserName;
    private Context mContext;

    /**
     * Set only by upload() before a refetch, and cleared by the next successful response after it
     * has copied the profile values into the cache.
     */
    private boolean isModifyInfo;
    /**
     * Static, so one value is shared by all instances; each initUI resets it to false and opening
     * the info settings screen sets it to true.
     */
    public static boolean isModify;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_user_info);
        mContext = UserInfoActivity.this;

        actionBar.addLeftTextView(R.string.user_detail, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImageHead.setOnClickListener(this);
        mTvUserInfoSetting.setOnClickListener(this);
        setNickName.setOnClickListener(this);
        setAddress.setOnClickListener(this);
        modifyHeadRl.setOnClickListener(this);
        setTarget.setOnClickListener(this);

        isModify = false;
        isModifyInfo = false;

        // Progress stays shown until getUserData switches to content or to the error view.
        loadingLayout.setProgressShown(true);
    }

    @Override
    protected void initData() {
        // Type 0 asks getUserData to fill every profile view, not just one group.
        getUserData(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume, so a target saved while another screen was on top shows up on
        // return, e.g. "8000" is displayed as "8000步".
        tagerNumber = SosoliudaApp.getACache().getAsString("userTarget");
        if (tagerNumber != null) {
            userTarget.setText(tagerNumber + "步");
        }
    }

    /**
     * type chooses which views the response refreshes: 0 refreshes all, 1 the avatar, 2 the name,
     * 3 the address and 4 sex, age, height and weight. When no user id is cached, no request is
     * made and the view is left as it was. A cached id that is not a decimal integer makes
     * parseInt throw.
     */
    private void getUserData(final int type) {
        if (0 == type) {
            loadingLayout.setProgressShown(true);
        }
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        if (!TextUtils.isEmpty(userId)) {
            subscribe(ObjectRequest.getInstance().getUserInfo(Integer.parseInt(userId)), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    // A response without get_user_response counts as a failure and shows the error
                    // view with a retry.
                    if (null != userResponse.get_user_response) {
                        // Replaces the progress indicator with the profile content once usable
                        // data has arrived.
                        loadingLayout.delayShowContainer(true);
                        UserDetailResponse.User user = userResponse.get_user_response.user;

                        if (isModifyInfo) {
                            isModifyInfo = false;
                            SosoliudaApp.getACache().put("user_avatar", user.avatar);
                            // Numeric fields are turned into strings by concatenating with ""
                            // because the cache entries are written as text.
                            SosoliudaApp.getACache().put("user_age", user.age + "");
                            SosoliudaApp.getACache().put("user_weight", user.weight + "");
                            SosoliudaApp.getACache().put("user_height", user.height + "");

                        }
                        //特定需求修改不同的UI控件
                        switch (type) {
                            case 0:
                                if (null != user.avatar)
                                    FrescoUtils.loadImage(user.avatar, mImageHead);
                                loadName(user.real_name, user.mobile);
                                userNick.setText(user.nick);
                                // Missing parts become empty strings around a single space, e.g.
                                // province "A" with no city shows "A ", and neither part shows
                                // just " ".
                                userAddress.setText((TextUtils.isEmpty(user.province) ? "" : user.province) + " " + (TextUtils.isEmpty(user.city) ? "" : user.city));
                                loadUserSex(user);
                                break;
                            case 1://修改头像
                                if (null != user.avatar)
                                    FrescoUtils.loadImage(user.avatar, mImageHead);
                                // Other screens subscribed to "updata_info" are told that the
                                // avatar changed so they can reload it.
                                EventBus.getDefault().post(1, "updata_info");
                                break;
                            case 2://修改昵称
                                EventBus.getDefault().post(1, "updata_info");
                                loadName(user.real_name, user.mobile);
                                break;
                            case 3://修改地址
                                userAddress.setText((TextUtils.isEmpty(user.province) ? "" : user.province) + " " + (TextUtils.isEmpty(user.city) ? "" : user.city));
                                break;
                            case 4:
                                loadUserSex(user);
                            default:
                                break;
                        }
                    } else {
                        // Retry always reloads with type 0, so a failed partial refresh is redone
                        // as a full one.
                        loadingLayout.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUserData(0);
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network or parse failure shows the same error view and full-reload retry
                    // as an empty response.
                    loadingLayout.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getUserData(0);
                        }
                    });
                }
            });
        }
    }

    /**
     * Prefers the real name. One longer than 24 characters is shown as its first 24 plus "...",
     * while mUserName and the cache keep the full text. With no name, it falls back to "溜友" plus
     * the last four characters of the mobile, e.g. "5551234" gives "溜友1234". A mobile shorter than
     * four characters makes substring throw. If both are empty, nothing changes and mUserName
     * keeps its previous value, which may still be null.
     */
    private void loadName(String nick, String mobile) {
        if (!TextUtils.isEmpty(nick)) {
            mUserName = nick;
            if (nick.length() > 24) {
                userName.setText(nick.substring(0, 24) + "...");
            } else {
                userName.setText(nick);
            }
            SosoliudaApp.getACache().put("user_name", nick);
        } else if (!TextUtils.isEmpty(mobile)) {
            String name = "溜友" + mobile.substring(mobile.length() - 4);
            mUserName = name;
            userName.setText(name);
            SosoliudaApp.getACache().put("user_name", name);
        }
    }

    /**
     * Each number gets its unit appended, e.g. height 170 shows "170cm" and age 30 shows "30岁".
     */
    private void loadUserSex(UserDetailResponse.User user) {
        userSex.setText(user.sex);
        userHeight.setText(user.height + "cm");
        userWeight.setText(user.weight + "kg");
        userAge.setText(user.age + "岁");
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick reports as too quick are dropped, so a double tap does not open a
        // screen or dialog twice.
        if (ToastUtils.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (v.getId()) {
            //更换头像
            case R.id.modify_head_rl:
                openSetImgDialog();
                break;
            //更换头像
            case R.id.image_head:
                openSetImgDialog();
                break;
            //设置昵称
            case R.id.set_nick_ll:
                bundle = new Bundle();
                bundle.putString("username", mUserName);
                JumperUtils.JumpTo(this, UpdateNickNameActivity.class, bundle);
                break;
            //设置地址
            case R.id.set_address_ll:
                Bundle useBundle = new Bundle();
                useBundle.putBoolean("isUserInfo", true);
                // Request code 3 matches case 3 in onActivityResult, which shows the chosen
                // province and city straight away.
                JumperUtils.JumpToForResult(this, SetCityActivity.class, 3, useBundle);
                break;
            //设置信息
            case R.id.tv_user_info_setting:
                isModify = true;
                JumperUtils.JumpTo(this, SexSettingActivity.class);
                break;
            //健走目标
            case R.id.set_target_ll:
                // With no cached target the bundle goes out empty and SetTargetActivity gets no
                // "target" value.
                bundle = new Bundle();
                // When cached, tagerNumber must hold a decimal integer; parseInt throws on any
                // other text.
                if (tagerNumber != null) {
                    bundle.putInt("target", Integer.parseInt(tagerNumber));
                }
                JumperUtils.JumpTo(this, SetTargetActivity.class, bundle);
                break;
        }
    }


    /**
     * 打开头像修改对话框
     */
    private void openSetImgDialog() {
        // A new dialog is built on each call and stored over the old one, so the listeners below
        // dismiss the dialog they belong to.
        photoDialog = new UserDialog(this);
        photoDialog.openSetImgDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                // The camera path needs both camera and write-storage permission before the camera
                // can open.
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

    /**
     * 设置地址、从相册选择或者拍照、裁剪后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes each result by the request code used to start it: 3 for the address, the
        // ImageCropUtils codes for camera or gallery, and Crop.REQUEST_CROP for the finished crop.
        switch (requestCode) {
            case 3:
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    String province = bundle.getString("province");
                    String city = bundle.getString("city");
                    bundle.getString("area");
                    // Uses the same address format as getUserData, so the label looks the same
                    // before and after a reload.
                    userAddress.setText((TextUtils.isEmpty(province) ? "" : province) + " " + (TextUtils.isEmpty(city) ? "" : city));
                }
                break;
            //调用照相机返回
            case ImageCropUtils.GET_IMAGE_BY_CAMERA:
                // When cancelled, the uri prepared for the camera shot is deleted.
                if (resultCode == RESULT_CANCELED) {
                    ImageCropUtils.deleteImageUri(mContext, ImageCropUtils.imageUriFromCamera);

                } else {
                    //去裁剪
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(mContext);
                    // Crops the camera shot at imageUriFromCamera into the new cropImageUri as a
                    // 1:1 square of at most 300 by 300, and the result comes back under
                    // Crop.REQUEST_CROP.
                    Crop.of(ImageCropUtils.imageUriFromCamera, ImageCropUtils.cropImageUri).withAspect(1, 1).withMaxSize(300, 300).asSquare().start(this);
                    Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            //从相册选择
            case ImageCropUtils.GET_IMAGE_FROM_PHONE:
                if (resultCode != RESULT_CANCELED) {
                    //去裁剪
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(mContext);
                    // The gallery's pick arrives as data.getData(); any result other than cancel
                    // is taken to carry that intent.
                    Crop.of(data.getData(), ImageCropUtils.cropImageUri).withAspect(1, 1).withMaxSize(300, 300).asSquare().start(this);

                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            //裁剪后
            case Crop.REQUEST_CROP:
                if (data != null) {
                    // cropImageUri is static state set just before the crop started, and the file
                    // at its path is what gets uploaded.
                    File file = new File(ImageCropUtils.cropImageUri.getPath());
                    ObjectRequest.getInstance().uploadAvatar(file);
                    Log.e("REQUEST_CROP", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            default:
                break;
        }
    }

    /**
     * EventBus calls this for events tagged "modify_info". The flag makes the coming response be
     * written to the cache, and the int picks which views that refetch updates.
     */
    @Subscriber(tag = "modify_info")
    public void upload(int type) {
        isModifyInfo = true;
        getUserData(type);
    }

    @Subscriber(tag = "getnowstepconfig")
    public void updataTarget(String target) {
        // The target text is shown exactly as posted, without the "步" suffix that onResume adds.
        userTarget.setText(target);
    }

    /**
     * 运行时权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both branches continue the avatar flow once granted, and show the same toast when
        // refused.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_STORAGE_CODE:
                //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1

                //这里进行授权被允许的处理
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageCropUtils.openLocalImage(this);
                } else {
                    //这里进行权限被拒绝的处理
                    ToastUtils.toastShort("您已禁止该权限，需要重新开启");
                }
                break;
            case MY_PERMISSIONS_REQUEST_CAMERA_CODE:
                //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1

                //这里进行授权被允许的处理
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ImageCropUtils.openCameraImage(this);

                } else {
                    //这里进行权限被拒绝的处理
                    ToastUtils.toastShort("您已禁止该权限，需要重新开启");
                }
                break;
        }
    }

    /**
     * 读取权限申请
     */
    public void requestReadStorageRuntimePermission() {
        // When the permission is already granted, the gallery opens at once; otherwise opening
        // waits for onRequestPermissionsResult under the storage code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE_CODE);
        } else {
            ImageCropUtils.openLocalImage(this);
        }
    }

    /**
     * 相机及写入权限申请
     */
    public void requestCameraRuntimePermissions() {
        // If either permission is missing, both are requested together and the camera opens later
        // from onRequestPermissionsResult under the camera code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
            ImageCropUtils.openCameraImage(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA_CODE);
        }
    }
}
