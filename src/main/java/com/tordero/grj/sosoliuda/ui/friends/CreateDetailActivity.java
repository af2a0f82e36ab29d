/*
 * Runs one screen that both creates a circle and edits the current user's existing one; the
 * "isNew" extra picks the mode. In edit mode the group id comes from the app cache, and
 * getCircleInfo fills the form from the server. In create mode a random default background is
 * shown instead. Tapping the avatar or background opens a camera/album dialog; after the
 * permission checks, onActivityResult crops the image and uploads it, and uploadData stores the
 * returned URL according to imageType. The create button validates the form and calls createGroup
 * or upDateGroup, each of which finishes the screen and posts an EventBus event on success.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.FriendScoreResponse;
import com.tordero.grj.sosoliuda.model.bean.GetGroupResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.SetCityActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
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

/**
 * One onClick switch handles every tappable view, dispatching on the view id. Each view is
 * registered with it in initData.
 */
public class CreateDetailActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_bg)
    SimpleDraweeView mIvBg;
    @BindView(R.id.sv_avatar)
    SimpleDraweeView mSvAvatar;
    @BindView(R.id.et_circle_name)
    EditText mEtCircleName;
    @BindView(R.id.iv_shenhe)
    ImageView mIvShenhe;
    @BindView(R.id.iv_password)
    ImageView mIvPassword;
    @BindView(R.id.tv_line)
    TextView mTvLine;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.al_is_password)
    AutoLinearLayout mAlIsPassword;
    @BindView(R.id.btn_create)
    Button mBtnCreate;
    @BindView(R.id.activity_create_detail)
    AutoLinearLayout mActivityCreateDetail;
    @BindView(R.id.al_set_circleaddr)
    AutoLinearLayout mAlSetCircleaddr;
    @BindView(R.id.et_circle_addr)
    TextView mEtCircleAddr;
    @BindView(R.id.al_addr)
    AutoLinearLayout mAlAddr;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.circle_ll_introduction)
    AutoLinearLayout circle_ll_introduction;
    @BindView(R.id.circle_tv_introduction)
    TextView circle_tv_introduction;


    /**
     * Read from the name input when the button is pressed, and sent as the group name.
     */
    private String mName;
    /**
     * Background URL. It holds a random default, the server value in edit mode, or an uploaded
     * crop. If it is still empty on submit it is replaced with "".
     */
    private String mBgPath;
    /**
     * Avatar URL. Submission is refused while it is empty, so a new circle needs an upload first.
     */
    private String mStrPath;
    /**
     * Both toggles start off, matching the off icon. onClick flips them, and in edit mode
     * getCircleInfo overwrites them from the server.
     */
    private boolean isPwd = false;
    private boolean isShenhe = false;
    /**
     * Trimmed password text, read on submit. It is sent only when isPwd is true.
     */
    private String mPwd;
    /**
     * Set just before the image dialog opens and read again when the upload result arrives, so it
     * decides which field the returned URL fills.
     */
    private int imageType;//0为背景，1为头像

    // 默认背景图，创建时随机选一张
    private String[] imageResPath = new String[]{"https://files.example/bg/1-720x317.png",
            "https://files.example/bg/2-720x317.png",
            "https://files.example/bg/3-720x317.png",
            "https://files.example/bg/4-720x317.png"};


    /**
     * Comma-joined region names, such as "A,B,C", or "A,B,C,D" when a town is included. Built from
     * SetCityActivity's result or taken from the server.
     */
    private String mLocation;
    /**
     * Set only in edit mode, from the cache key my_circle_id. Passed to both the group fetch and
     * the update.
     */
    private String mGroupId;
    /**
     * Chooses between createGroup and upDateGroup on submit. Set in initData from the isNew extra.
     */
    private boolean isCreate = false;
    /**
     * Region ids from the city picker or the server. mTownid is 0 when no town was chosen. All
     * four are sent as decimal strings.
     */
    private int mProvinceid;
    private int mCityid;
    private int mAreaid;
    private int mTownid;
    /**
     * Both codes must match the cases in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_STORAGE_CODE = 197;//读写内存的请求码
    private static final int MY_PERMISSIONS_REQUEST_CAMERA_CODE = 341;//相机请求码


    /**
     * Kept in a field so the dialog's own click handlers can dismiss it before requesting
     * permissions.
     */
    private UserDialog photoDialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_create_detail);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        String isNew = extras.getString("isNew");

        actionBar.addLeftImageView(R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the exact value "notnew" selects edit mode; any other value, including null,
        // selects create mode.
        if ("notnew".equals(isNew)) {
            //不是创建
            mLoadingFv.setProgressShown(true);
            // The progress view set just above stays until getCircleInfo succeeds and shows the
            // container, or fails and shows the retry view.
            actionBar.addTitleView(R.string.info_modify_group);
            mBtnCreate.setText("修\t改");//修改
            isCreate = false;
            // The id of the circle to edit comes from the app cache, not from the intent.
            mGroupId = SosoliudaApp.getACache().getAsString("my_circle_id");//从缓存中取出的
        } else {
            //是创建
            mLoadingFv.setContainerShown(true, 0);
            actionBar.addTitleView(R.string.create_group);
            mBtnCreate.setText("创\t建");//创建
            isCreate = true;
            // Create mode starts with the grey placeholder for the optional introduction. The same
            // text and colour mean "empty" everywhere else on this screen.
            circle_tv_introduction.setText("请填写圈子的简介（非必填）");
            circle_tv_introduction.setTextColor(getResources().getColor(R.color.ccfcfcf));
        }

        // Edit mode loads the existing values; create mode picks one of the four default
        // backgrounds instead.
        if (!isCreate) {
            getCircleInfo();
        } else {
            int i = setBackGround();
            // The chosen index, 0 to 3, is cached as a string under DEFAULT_BG. For example, index
            // 2 is stored as "2".
            SosoliudaApp.getACache().put("DEFAULT_BG", "" + i);
        }

        mSvAvatar.setOnClickListener(this);
        mIvShenhe.setOnClickListener(this);
        mIvPassword.setOnClickListener(this);
        mBtnCreate.setOnClickListener(this);
        mAlSetCircleaddr.setOnClickListener(this);
        mSvAvatar.setOnClickListener(this);
        mAlAddr.setOnClickListener(this);
        mIvBg.setOnClickListener(this);
        circle_ll_introduction.setOnClickListener(this);
    }

    /**
     * Fetches the circle by mGroupId and copies its fields into the form and into the state used
     * on submit. On failure it shows an error view whose retry calls this method again.
     */
    private void getCircleInfo() {
        subscribe(StringRequest.getInstance().getGroupGet(mGroupId),
                new HttpSubscriber<GetGroupResponse>() {
                    @Override
                    public void onNext(GetGroupResponse getGroupResponse) {
                        // The form is filled only when all three levels are present. Otherwise
                        // nothing changes and the progress view stays up.
                        if (getGroupResponse != null && getGroupResponse.get_group_response != null && getGroupResponse.get_group_response.group != null) {
                            mLoadingFv.setContainerShown(true, 0);
                            GetGroupResponse.GetGroupResponseBean.GroupBean group = getGroupResponse.get_group_response.group;

                            // Keeping the stored avatar URL lets an unchanged avatar pass the
                            // empty check on submit.
                            mStrPath = group.avatar;
                            mProvinceid = group.province;
                            mCityid = group.city;
                            mAreaid = group.area;
                            mTownid = group.county;
                            mLocation = group.location;
                            // With no stored background, a random default is shown and also
                            // becomes mBgPath, so saving sends that default.
                            if (TextUtils.isEmpty(group.backgroundimage)) {
                                setBackGround();
                            } else {
                                mBgPath = group.backgroundimage;
                                FrescoUtils.loadImage(group.backgroundimage, mIvBg);
                            }

                            FrescoUtils.loadImage(group.avatar, mSvAvatar);
                            mEtCircleName.setText(group.name);

                            // Only the first two region names are shown. "A,B,C" displays as "A
                            // B", and a location with no comma is shown whole.
                            String[] split = group.location.split(",");
                            mEtCircleAddr.setText(split.length > 1 ? split[0] + " " + split[1] : split[0]);
                            mEtCircleAddr.setTextColor(getResources().getColor(R.color.ff333333));

                            // The icon mirrors the state: sz_icon_k_1 means on and sz_icon_g_1
                            // means off. onClick uses the same pair.
                            if (group.audit) {
                                isShenhe = true;
                                mIvShenhe.setImageResource(R.drawable.sz_icon_k_1);
                            } else {
                                isShenhe = false;
                                mIvShenhe.setImageResource(R.drawable.sz_icon_g_1);
                            }

                            // A non-empty password turns the toggle on and reveals the password
                            // row, filled with that password. Otherwise the row and its divider
                            // are hidden.
                            if (TextUtils.isEmpty(group.password) || "".equals(group.password)) {
                                isPwd = false;
                                mIvPassword.setImageResource(R.drawable.sz_icon_g_1);
                                mTvLine.setVisibility(View.GONE);
                                mAlIsPassword.setVisibility(View.GONE);
                            } else {
                                isPwd = true;
                                mIvPassword.setImageResource(R.drawable.sz_icon_k_1);
                                mTvLine.setVisibility(View.VISIBLE);
                                mAlIsPassword.setVisibility(View.VISIBLE);
                                mEtPassword.setText(group.password);
                            }
                            // isShow tells the introduction editor whether there is existing text
                            // to pass along.
                            if (TextUtils.isEmpty(group.Introduction)) {
                                isShow = false;
                                circle_tv_introduction.setText("请填写圈子的简介（非必填）");
                                circle_tv_introduction.setTextColor(getResources().getColor(R.color.ccfcfcf));
                            } else {
                                isShow = true;
                                circle_introduction = group.Introduction;
                                circle_tv_introduction.setText(group.Introduction);
                                circle_tv_introduction.setTextColor(getResources().getColor(R.color.ff333333));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The retry handler shows progress again before refetching, which restores
                        // the initial edit-mode state.
                        mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingFv.setProgressShown(true);
                                getCircleInfo();
                            }
                        });
                    }
                });
    }


    /**
     * Sends the new circle to the server. Only a successful result closes the screen; a failure
     * keeps the form for another try.
     */
    private void createGroup() {
        // Region ids are sent as decimal strings, and audit as "true" or "false". The password
        // goes only when the toggle is on, otherwise "". The introduction is null unless one was entered.
        subscribe(StringRequest.getInstance().groupAdd(mName, mBgPath, mStrPath, mProvinceid + "", mCityid + "", mAreaid + "", mTownid + "", mLocation, isShenhe ? "true" : "false", isPwd ? mPwd : "", circle_introduction),
                new HttpSubscriber<FriendScoreResponse>(CreateDetailActivity.this, true) {
                    @Override
                    public void onNext(FriendScoreResponse friendScoreResponse) {
                        if (friendScoreResponse != null && friendScoreResponse.bool_result_response != null) {
                            // The server reports success as the string "true". Anything else shows
                            // the response's sub_msg if present, or else a generic failure toast.
                            if ("true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                                finish();
                                ToastUtils.toastShort("创建成功！");
                                // Posts the string fromcreate under the tag create_success to any
                                // EventBus subscriber, after the screen has been told to finish.
                                EventBus.getDefault().post("fromcreate", "create_success");
                            } else {
                                if (TextUtils.isEmpty(friendScoreResponse.bool_result_response.sub_msg)) {
                                    ToastUtils.toastShort("创建失败！");
                                } else {
                                    ToastUtils.toastShort(friendScoreResponse.bool_result_response.sub_msg);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort("创建失败，请重试！");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bg:
                // imageType is set before the dialog opens so the later callbacks know which image
                // the pick is for.
                imageType = 0;
                openSetImgDialog();
                break;
            case R.id.sv_avatar:
                imageType = 1;
                openSetImgDialog();
                break;
            case R.id.al_addr:
                // Tapping the address row only focuses the address text. Choosing a region goes
                // through al_set_circleaddr instead.
                mEtCircleAddr.setFocusable(true);
                mEtCircleAddr.setFocusableInTouchMode(true);
                mEtCircleAddr.requestFocus();
                break;
            case R.id.al_set_circleaddr:
                // Request code 10000 is matched by the case in onActivityResult that reads the
                // chosen region ids.
                JumperUtils.JumpToForResult(CreateDetailActivity.this, SetCityActivity.class, 10000);
                break;
            case R.id.circle_ll_introduction: {
                Intent intent = new Intent(CreateDetailActivity.this, CircleIntroductionSettingActivity.class);
                // isShow tells the editor whether an introduction exists. The text itself is added
                // only when it does.
                intent.putExtra("isShow", isShow);
                if (isShow) {
                    intent.putExtra("circle_introduction", circle_introduction);
                }
                // The result returns under introducetion_requestCode in onActivityResult.
                startActivityForResult(intent, introducetion_requestCode);
            }
            break;
            case R.id.iv_shenhe:
                // Toggles audit and swaps the icon so the view stays in step with isShenhe.
                if (isShenhe) {
                    isShenhe = false;
                    mIvShenhe.setImageResource(R.drawable.sz_icon_g_1);
                } else {
                    isShenhe = true;
                    mIvShenhe.setImageResource(R.drawable.sz_icon_k_1);
                }
                break;
            case R.id.iv_password:
                // Turning the password off also clears its text, so turning it back on starts
                // empty. Turning it on shows the row and divider.
                if (isPwd) {
                    isPwd = false;
                    mEtPassword.setText("");
                    mIvPassword.setImageResource(R.drawable.sz_icon_g_1);
                    mTvLine.setVisibility(View.GONE);
                    mAlIsPassword.setVisibility(View.GONE);
                } else {
                    isPwd = true;
                    mIvPassword.setImageResource(R.drawable.sz_icon_k_1);
                    mTvLine.setVisibility(View.VISIBLE);
                    mAlIsPassword.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_create:
                // Repeated taps in quick succession are dropped, so one press sends at most one
                // request.
                if (ToastUtils.isFastClick()) {
                    return;
                }
                //点击创建后的操作 点击修改后的操作
                mName = mEtCircleName.getText().toString();
                // Checks run in this order: name, avatar, address, then password. The first
                // failure shows a single-button dialog and stops.
                if (TextUtils.isEmpty(mName)) {
                    new UserDialog(CreateDetailActivity.this, 1).showSingleButtonDialog("请输入溜达圈名称", "好的");
                    return;
                }
                if (TextUtils.isEmpty(mStrPath)) {
                    new UserDialog(CreateDetailActivity.this, 1).showSingleButtonDialog("请上传溜达圈头像", "好的");
                    return;
                }
                if (TextUtils.isEmpty(mBgPath)) {
                    // A missing background is sent as an empty string rather than null.
                    mBgPath = "";
                }
                String strAddr = mEtCircleAddr.getText().toString();
                // The placeholder text counts as no address, so only a chosen region gets past
                // this test.
                if (!"请填写所在地".equals(strAddr) && !"".equals(strAddr)) {
                    // The password is read even when the toggle is off, but then "" is sent
                    // instead. It is validated only when isPwd is true.
                    mPwd = mEtPassword.getText().toString().trim();
                    if (isPwd) {
                        if (TextUtils.isEmpty(mPwd)) {
                            new UserDialog(CreateDetailActivity.this, 1).showSingleButtonDialog("请设置入圈密码", "好的");
                            return;
                        }
                        // The minimum length is 4: "abc" is rejected and "abcd" passes.
                        if (mPwd.length() < 4) {
                            new UserDialog(CreateDetailActivity.this, 1).showSingleButtonDialog("密码至少为4位", "好的");
                            return;
                        }
                    }
                    if (isCreate) {
                        createGroup();
                    } else {
                        upDateGroup();
                    }
                } else {
                    new UserDialog(CreateDetailActivity.this, 1).showSingleButtonDialog("请填写所在地", "好的");
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same flow as createGroup, but it calls the update endpoint with the introduction first and
     * mGroupId last. On success it posts upDateGroup under the tag UPDATE_GROUP.
     */
    private void upDateGroup() {
        subscribe(StringRequest.getInstance().groupUpdate(circle_introduction, mName, mBgPath, mStrPath, mProvinceid + "", mCityid + "", mAreaid + "", mTownid + "", mLocation, isShenhe ? "true" : "false", isPwd ? mPwd : "", mGroupId),
                new HttpSubscriber<FriendScoreResponse>(CreateDetailActivity.this, true) {
                    @Override
                    public void onNext(FriendScoreResponse friendScoreResponse) {
                        if (friendScoreResponse != null && friendScoreResponse.bool_result_response != null) {
                            if ("true".equals(friendScoreResponse.bool_result_response.bool_result)) {
                                finish();
                                ToastUtils.toastShort("修改成功！");
                                EventBus.getDefault().post("upDateGroup", "UPDATE_GROUP");
                            } else {
                                if (TextUtils.isEmpty(friendScoreResponse.bool_result_response.sub_msg)) {
                                    ToastUtils.toastShort("修改失败！");
                                } else {
                                    ToastUtils.toastShort(friendScoreResponse.bool_result_response.sub_msg);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort("修改失败，请重试！");
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the answers to the two requests made by the permission methods below. A denial
        // only shows a toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_STORAGE_CODE:
                // The storage request asks for one permission, so exactly one granted result is
                // needed to open the album.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageCropUtils.openLocalImage(CreateDetailActivity.this);
                } else {
                    ToastUtils.toastShort("您已禁止该权限，需要重新开启");
                }
                break;
            case MY_PERMISSIONS_REQUEST_CAMERA_CODE:
                // The camera request asks for write storage and camera together, so both results
                // must be granted to open the camera.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ImageCropUtils.openCameraImage(CreateDetailActivity.this);
                } else {
                    ToastUtils.toastShort("您已禁止该权限，需要重新开启");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Request code shared with the introduction editor launched from onClick.
     */
    public static final int introducetion_requestCode = 100;
    /**
     * True when an introduction is set. It controls what is passed to the editor.
     */
    private boolean isShow;
    /**
     * Stays null unless an introduction is entered or loaded. It is sent as is to both create and
     * update.
     */
    private String circle_introduction = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case introducetion_requestCode:
                // Only the editor's own resultCode with data is accepted. An empty returned text
                // restores the placeholder and clears isShow.
                if (resultCode == CircleIntroductionSettingActivity.resultCode && data != null) {
                    circle_introduction = data.getStringExtra("introduction");
                    if (TextUtils.isEmpty(circle_introduction)) {
                        circle_tv_introduction.setText("请填写圈子的简介（非必填）");
                        circle_tv_introduction.setTextColor(getResources().getColor(R.color.ccfcfcf));
                        isShow = false;
                    } else {
                        circle_tv_introduction.setText(circle_introduction);
                        circle_tv_introduction.setTextColor(getResources().getColor(R.color.ff333333));
                        isShow = true;
                    }
                    Log.e("TAG===", "onActivityResult: intro==" + circle_introduction);
                }
                break;
            case ImageCropUtils.GET_IMAGE_BY_CAMERA:
                //拍照返回结果
                if (resultCode == RESULT_CANCELED) {//拍照返回
                    //点击的相机，然后返回没有拍摄
                    ImageCropUtils.deleteImageUri(this, ImageCropUtils.imageUriFromCamera);
                    return;
                }
                // The camera image is cropped according to its type: the background at 9:4, the
                // avatar square.
                if (imageType == 0) {
                    //设置背景
                    int widthPixels = UiUtil.getDisplayWidth(this);
                    // The background's maximum size is the display width by half that width. For
                    // example, a width of 1080 gives 1080 by 540, and the 9:4 aspect fits inside
                    // that box.
                    int heightPixels = widthPixels / 2;
                    // A fresh output URI is stored on ImageCropUtils so the REQUEST_CROP case can
                    // find the cropped file.
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);//新创建一个路径
                    Crop.of(ImageCropUtils.imageUriFromCamera, ImageCropUtils.cropImageUri).withAspect(9, 4).withMaxSize(widthPixels, heightPixels).start(this);//点击后的裁剪
                    Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.cropImageUri);
                } else if (imageType == 1) {
                    //设置头像
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    // Avatar crops are square and capped at 300 by 300 pixels.
                    Crop.of(ImageCropUtils.imageUriFromCamera, ImageCropUtils.cropImageUri).withAspect(1, 1).withMaxSize(300, 300).asSquare().start(this);
                    Log.e("GET_IMAGE_BY_CAMERA", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case ImageCropUtils.GET_IMAGE_FROM_PHONE:
                //从本地返回结果
                if (resultCode == RESULT_CANCELED) return;
                // Album picks use the same crop settings as the camera branch, but take their
                // source from data.getData().
                if (imageType == 0) {
                    //设置背景
                    int widthPixels2 = UiUtil.getDisplayWidth(this);
                    int heightPixels2 = widthPixels2 / 2;
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    Crop.of(data.getData(), ImageCropUtils.cropImageUri).withAspect(9, 4).withMaxSize(widthPixels2, heightPixels2).start(this);
                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + ImageCropUtils.cropImageUri);
                } else if (imageType == 1) {
                    //设置头像
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    Crop.of(data.getData(), ImageCropUtils.cropImageUri).withAspect(1, 1).withMaxSize(300, 300).asSquare().start(this);
                    Log.e("GET_IMAGE_FROM_PHONE", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
            case Crop.REQUEST_CROP:
                //裁剪返回结果
                if (data == null) return;
                // The cropped file is read from cropImageUri, not from data, and then uploaded.
                // The URL arrives later through uploadData.
                File pathImgCrop = new File(ImageCropUtils.cropImageUri.getPath());
                ObjectRequest.getInstance().getUploadAvatar(pathImgCrop, "create");
                Log.e("REQUEST_CROP", "路径:" + ImageCropUtils.cropImageUri);
                break;
            // Handles the region picker's result. Province and city label the address view, and
            // the location string gets three or four names.
            case 10000:
                if (data != null && data.getExtras() != null) {
                    String provinca = data.getExtras().getString("province");
                    mProvinceid = data.getExtras().getInt("provinceid");
                    String city = data.getExtras().getString("city");
                    mCityid = data.getExtras().getInt("cityid");
                    // Only province and city are shown, matching what getCircleInfo displays.
                    mEtCircleAddr.setText(provinca + " " + city);
                    mEtCircleAddr.setTextColor(getResources().getColor(R.color.ff333333));

                    String area = data.getExtras().getString("area");
                    mAreaid = data.getExtras().getInt("areaid");
                    String town = data.getExtras().getString("town");
                    // A townid of 0 means no town. This is also getInt's default when the key is
                    // absent. In that case mTownid becomes 0 and the location leaves the town out.
                    if (!TextUtils.isEmpty(data.getExtras().getInt("townid") + "") && data.getExtras().getInt("townid") != 0) {
                        mTownid = data.getExtras().getInt("townid");
                        mLocation = provinca + "," + city + "," + area + "," + town;
                    } else {
                        mTownid = 0;
                        mLocation = provinca + "," + city + "," + area;
                    }
                }
                break;
        }
    }

    /**
     * Builds a fresh dialog each time. The first listener is the camera choice and the second the
     * album, and each dismisses the dialog before requesting permission.
     */
    private void openSetImgDialog() {
        photoDialog = new UserDialog(this);
        photoDialog.openSetImgDialog(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             photoDialog.dismiss();
                                             //相机
                                             requestCameraRuntimePermissions();
                                         }
                                     }, new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             photoDialog.dismiss();
                                             //相册
                                             requestReadStorageRuntimePermission();
                                         }
                                     }
        );
    }

    /**
     * Android M 以上版本需要主动申请权限，读写内存的权限
     */
    public void requestReadStorageRuntimePermission() {
        //选择相册
        if (ContextCompat.checkSelfPermission(CreateDetailActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without read permission, the album opens from onRequestPermissionsResult once the
            // user grants it.
            ActivityCompat.requestPermissions(CreateDetailActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_STORAGE_CODE);
        } else {
            ImageCropUtils.openLocalImage(CreateDetailActivity.this);
        }
    }

    /**
     * Android M 以上版本需要主动申请权限，打开相机的权限
     */
    public void requestCameraRuntimePermissions() {
        //选择相机
        if (ContextCompat.checkSelfPermission(CreateDetailActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(CreateDetailActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The camera needs both camera and write storage permission. If either is missing,
            // both are requested.
            ImageCropUtils.openCameraImage(CreateDetailActivity.this);
        } else {
            ActivityCompat.requestPermissions(CreateDetailActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA_CODE);
        }
    }

    /**
     * Receives the upload result posted under the tag avatar_group. A null result is treated as a
     * timeout.
     */
    @Subscriber(tag = "avatar_group")
    public void uploadData(String result) {
        if (result != null) {
            try {
                // Expects file_result_response.file_urls.file_url to be an array and uses its
                // first URL. A missing key or an empty array throws JSONException, which is only
                // printed.
                JSONObject response = new JSONObject(result).getJSONObject("file_result_response");
                JSONArray urlArray = response.getJSONObject("file_urls").getJSONArray("file_url");
                // imageType still holds the choice made when the dialog opened, so the URL goes to
                // the background or the avatar accordingly.
                if (imageType == 0) {
                    mBgPath = urlArray.getString(0);
                    FrescoUtils.loadImage( mBgPath, mIvBg);
                } else if (imageType == 1) {
                    mStrPath = urlArray.getString(0);
                    FrescoUtils.loadImage(mStrPath, mSvAvatar);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.toastShort("头像上传超时，稍后重试。");
        }
    }

    /**
     * Math.random() * 4 lies in [0, 4), so the cast gives 0 to 3, a valid index into the four
     * defaults. For example, 0.73 * 4 = 2.92 gives 2. The chosen URL becomes mBgPath and the index
     * is returned.
     */
    private int setBackGround() {
        int random = (int) (Math.random() * 4);
        mBgPath = imageResPath[random];
        FrescoUtils.loadImage(imageResPath[random], mIvBg);
        return random;
    }
}
