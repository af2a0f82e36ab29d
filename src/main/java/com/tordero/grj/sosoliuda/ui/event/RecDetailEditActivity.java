/*
 * Runs a rich-text editing screen. It loads HTML or an image list from the intent into a
 * RichEditor, offers bold, text colour, emoji, camera and gallery tools, and on publish returns
 * the editor's HTML wrapped in a div as the activity result. initUI sets the layout, interprets
 * the intent, wires the action bar and the keyboard and emoji listeners, and installs the emoji
 * fragment. Picked or shot images are uploaded through ObjectRequest, and a JSON string posted
 * under the avatar_group event tag supplies the URL that is inserted. The colour popup shares
 * colorPosition and the flag list with changColor and changeUI, and the tools bar stays visible
 * while either the keyboard or the emoji panel is shown.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.KeyboardAwareLinearLayout;
import com.tordero.grj.sosoliuda.ui.view.RichEditor;
import com.tordero.grj.sosoliuda.ui.view.emoji.EmoJiFragment;
import com.tordero.grj.sosoliuda.ui.view.emoji.EmotionInputDetector;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * The activity is itself the checked-change listener for cbColor, cbPhoto and cbPictrue, and the
 * click listener for the bold icon, the hide-emotion icon and the six colour swatches.
 */
public class RecDetailEditActivity extends SosoBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Passed to the emoji fragment as its EmoJiType argument; nothing shown changes it from 0.
     */
    private int currentIndex = 0;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.cb_smile)
    CheckBox cbSmile;
    @BindView(R.id.linear_tools)
    LinearLayout linearTools;
    @BindView(R.id.fl_emoji_contanier)
    FrameLayout flEmojiContanier;
    @BindView(R.id.ll_face_container)
    LinearLayout llFaceContainer;
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.activity_main)
    KeyboardAwareLinearLayout activityMain;
    @BindView(R.id.cb_color)
    CheckBox cbColor;
    @BindView(R.id.cb_pictrue)
    CheckBox cbPictrue;
    @BindView(R.id.cb_photo)
    CheckBox cbPhoto;
    @BindView(R.id.iv_hide_emotion)
    ImageView ivHideEmotion;
    @BindView(R.id.rl_smile)
    RelativeLayout rlSmile;
    @BindView(R.id.iv_blod)
    ImageView ivBlod;
    @BindView(R.id.rl_bold)
    RelativeLayout rlBold;
    @BindView(R.id.rl_color)
    RelativeLayout rlColor;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_hide_emotion)
    RelativeLayout rlHideEmotion;

    /**
     * Holds the incoming intent text while the screen starts, and the editor's HTML at publish
     * time.
     */
    private String html;
    private EmotionInputDetector mDetector;
    /**
     * Each of these two flags is set by its own listener, and both listeners show linearTools when
     * either flag is true and hide it only when both are false.
     */
    boolean isKeyBoardShown;
    boolean isEmotionBoardShown;

    /**
     * 调色板
     */
    private PopupWindow popupWindow;
    /**
     * The swatch and flag views stay null until initPopwindow first runs, and changColor and
     * changeUI rely on them.
     */
    private FrameLayout iv_red;
    private ImageView iv_red_flag;
    private FrameLayout iv_black;
    private ImageView iv_black_flag;
    private FrameLayout iv_green;
    private ImageView iv_green_flag;
    private FrameLayout iv_yellow;
    private ImageView iv_yellow_flag;
    private FrameLayout iv_pink;
    private ImageView iv_pink_flag;
    private FrameLayout iv_gray;
    private ImageView iv_gray_flag;
    /**
     * Holds the six flag icons so that changeUI can hide them all before showing one.
     */
    private List<ImageView> imageFlagList;

    /**
     * Selects a case in changColor, from 0 to 5; 0 applies R.color.c000000 and is the colour the
     * popup shows first.
     */
    private int colorPosition = 0;
    public static final int RESULTCODE = 100;
    private int imageWidth;

    @Override
    protected void initUI() {
        // The bound fields are used immediately below, so they must already be bound once
        // setContentView returns.
        setContentView(R.layout.activity_rec_detail_edit);
        Intent intent = getIntent();
        mEditor.clearFocusEditor();
        // Example: html "a.jpg,b.jpg" with isdiv false is split into two URLs, each inserted as an
        // image. "<div>hi</div>" with isdiv true becomes "hi" and the editor stays unfocused.
        // "<div></div>" passes the isEmpty test, but once stripped it is empty, so the editor is
        // focused and the keyboard is forced open.
        if (null != intent) {
            html = intent.getStringExtra("html");
            boolean isdiv = intent.getBooleanExtra("isdiv", false);
            if (!TextUtils.isEmpty(html)) {
                if (!isdiv) {
                    List<String> urls = getImage(html);
                    insertImage(urls);
                } else {
                    // Every div tag is removed, nested ones included, which undoes the wrapper
                    // added on publish.
                    html = html.replace("<div>", "").replace("</div>", "");
                    mEditor.setHtml(html);
                    if (TextUtils.isEmpty(html)) {
                        mEditor.focusEditor();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    } else {
                        mEditor.clearFocusEditor();
                    }
                }
            } else {
                // With no content the keyboard is forced visible, and adjust-resize shrinks the
                // layout so the tools bar sits above it.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mEditor.focusEditor();
            }
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mEditor.focusEditor();
        }
        actionBar.setTitleText(R.string.detail_edit);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.back);
        // cbSmile is not routed here; the EmotionInputDetector bound below drives it instead.
        cbColor.setOnCheckedChangeListener(this);
        cbPhoto.setOnCheckedChangeListener(this);
        cbPictrue.setOnCheckedChangeListener(this);
        ivBlod.setOnClickListener(this);
        ivHideEmotion.setOnClickListener(this);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.fabu);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                html = mEditor.getHtml();
                Intent intent = new Intent();
                // The div wrapper lets a caller send this result back with isdiv true so that
                // initUI strips it again.
                intent.putExtra("html", "<div>" + html + "</div>");
                setResult(RESULT_OK, intent);
                LogUtils.v("htmlhtmlhtml", html);
                finish();
            }
        });

        // Keyboard state alone does not decide the tools bar; the emoji flag is checked too, so
        // switching from the keyboard to the emoji panel keeps the bar visible.
        activityMain.setKeyBoardStateChangedListner(new KeyboardAwareLinearLayout.OnKeyBoardStateChangedListner() {
            @Override
            public void onKeyBoardStateChanged(boolean isShown) {
                isKeyBoardShown = isShown;
                if (isKeyBoardShown || isEmotionBoardShown) {
                    LogUtils.v("setKeyBoardStateChangedListner", "visible");
                    linearTools.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.v("setKeyBoardStateChangedListner", "gone");
                    linearTools.setVisibility(View.GONE);
                }
            }
        });
        // The detector links the editor, the emoji panel, the content frame and the smile
        // checkbox, so it can swap the panel with the soft keyboard.
        mDetector = EmotionInputDetector.with(this).bindToEditText(mEditor).setEmotionView(llFaceContainer).bindToContent(this.frameContent).bindToEmotionButton(cbSmile);
        mDetector.setOnonEmotionStateChangedListner(new EmotionInputDetector.OnEmotionStateChangedListner() {
            @Override
            public void onEmotionStateChanged(boolean isShown) {
                isEmotionBoardShown = isShown;
                if (isKeyBoardShown || isEmotionBoardShown) {
                    LogUtils.v("setOnonEmotionStateChangedListner", "visile");
                    linearTools.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.v("setOnonEmotionStateChangedListner", "gone");
                    linearTools.setVisibility(View.GONE);
                }
            }
        });

        initPageView();
    }

    @Override
    protected void initData() {
        // Any non-null detail extra is loaded with setHtml, which replaces whatever the editor
        // holds at that moment.
        if (getIntent() != null) {
            String detail = getIntent().getStringExtra("detail");
            if (detail != null) {
                mEditor.setHtml(detail);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed first so that its window is not left attached to the finishing
        // activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        // The editor is released after super.onDestroy, and getEt_input_container returns null
        // from then on.
        if (mEditor != null) {
            mEditor.destroy();
            mEditor = null;
        }
    }


    /**
     * RichEditor 插入图片到 Bodyhtml
     *
     * @param urls
     */
    private void insertImage(List<String> urls) {
        // A null or empty list inserts nothing; otherwise each URL is inserted in list order, with
        // the same fallback text.
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                mEditor.insertImage(url, "出错啦");
            }
        }
    }

    /**
     * toggleSoftInput flips the keyboard's current state, so if the keyboard is already showing
     * this hides it.
     */
    private void showSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 取出发布的固定格式 -> 截取图片 , 转换成 List输出
     */
    private List<String> getImage(String detail) {
        // Example: "a.png,,b.png" gives [a.png, b.png], because empty pieces are skipped; a null
        // or empty detail returns an empty list, never null.
        List<String> list = new ArrayList<>();
        if (!EmptyUtils.isEmpty(detail)) {
            String[] split = detail.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!EmptyUtils.isEmpty(split[i])) {
                    list.add(split[i]);
                }
            }
        }

        return list;
    }

    /**
     * 初始化表情page并填充表情
     */
    private void initPageView() {
        // replace swaps out any fragment already in fl_emoji_contanier, and
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of possibly losing it on restore.
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        EmoJiFragment fragment = new EmoJiFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("EmoJiType", currentIndex);
        fragment.setArguments(arguments);
        ft.replace(R.id.fl_emoji_contanier, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            /**拍照*/
            case ImageCropUtils.GET_IMAGE_BY_CAMERA:
                // A cancelled shot's pending camera file is deleted
                // instead of uploaded.
                if (RESULT_CANCELED == resultCode) {//内存清除
                    // A cancelled shot's pending file is deleted rather than left behind.
                    ImageCropUtils.deleteImageUri(this, ImageCropUtils.imageUriFromCamera);
                } else {
                    // A fresh cropImageUri is prepared, but it is the camera file itself that gets
                    // uploaded here.
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    File imgFille = new File(ImageCropUtils.imageUriFromCamera.getPath());
                    ObjectRequest.getInstance().getUploadAvatar1(this, imgFille, "create");
                }
                break;
            /**相册*/
            case ImageCropUtils.GET_IMAGE_FROM_PHONE:
                // The chosen content URI is turned into a File and uploaded; a cancelled pick does
                // nothing.
                if (RESULT_CANCELED != resultCode) {
                    ImageCropUtils.cropImageUri = ImageCropUtils.createImagePathUri(this);
                    File imgFille = ImageCropUtils.uri2File(data.getData(), this);
                    ObjectRequest.getInstance().getUploadAvatar1(this, imgFille, "create");
                }
                break;
            /**裁剪*/
            case Crop.REQUEST_CROP:
                // Both picker boxes are unchecked whatever the result, and the cropped file is
                // uploaded only when data is returned.
                cbPictrue.setChecked(false);
                cbPhoto.setChecked(false);
                if (data != null) {
                    File imgFille = new File(ImageCropUtils.cropImageUri.getPath());
                    ObjectRequest.getInstance().getUploadAvatar1(this, imgFille, "create");
                    Log.e("REQUEST_CROP", "路径:" + ImageCropUtils.cropImageUri);
                }
                break;
        }
    }


    @Subscriber(tag = "avatar_group")
    public void uploadData(String object) {
        if (object != null) {
            try {
                JSONObject jsonObject = new JSONObject(object);
                JSONObject file_result_response = jsonObject.getJSONObject("file_result_response");
                JSONObject file_urls = file_result_response.getJSONObject("file_urls");
                JSONArray file_url = file_urls.getJSONArray("file_url");
                mEditor.insertImage(file_url.getString(0), "出错啦");
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.toastShort("图片上传超时，请重试。");
            }
        } else ToastUtils.toastShort("图片上传超时，请重试。");
    }


    /**
     * Gives outside callers the editor instance; it returns null after onDestroy.
     */
    public RichEditor getEt_input_container() {
        return mEditor;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A change listener fires only when the state changes, so unchecking both boxes on return
        // lets the next tap check them and ask again; the unchecked branch does nothing for these
        // two.
        if (cbPhoto != null) {
            cbPhoto.setChecked(false);
        }
        if (cbPictrue != null) {
            cbPictrue.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_photo://拍照
                if (isChecked) {
                    // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is denied
                    // a toast is shown and the box stays checked until onResume clears it.
                    Acp.getInstance(this).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    ImageCropUtils.openCameraImage(RecDetailEditActivity.this);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtils.toastSingle("拒绝权限无法拍照");
                                }
                            });
                }
                break;
            case R.id.cb_color:
                // The emoji panel is closed and cbSmile unchecked before the colour popup appears,
                // so the two never overlap.
                mDetector.hideEmotionLayout(true);
                if (cbSmile.isChecked()){
                    cbSmile.setChecked(false);
                }
                // Only checking opens the popup; the box is unchecked again by the popup's dismiss
                // listener.
                if(isChecked){
                    initPopwindow(cbColor);
                }
                break;
            case R.id.cb_pictrue:
                if (isChecked){
                    // The gallery needs only READ_EXTERNAL_STORAGE.
                    Acp.getInstance(this).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    ImageCropUtils.openLocalImage(RecDetailEditActivity.this);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtils.toastSingle("拒绝权限无法选择相册");
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the text colour for colorPosition and marks its flag; any value outside 0 to 5
     * changes nothing. It must not run before initPopwindow has created the flag views.
     */
    private void changColor(){
        switch (colorPosition){
            case 0:
                mEditor.setTextColor(getResources().getColor(R.color.c000000));
                changeUI(iv_black_flag);
                break;
            case 1:
                mEditor.setTextColor(getResources().getColor(R.color.cff0000));
                changeUI(iv_red_flag);
                break;
            case 2:
                mEditor.setTextColor(getResources().getColor(R.color.c017f01));
                changeUI(iv_green_flag);
                break;
            case 3:
                mEditor.setTextColor(getResources().getColor(R.color.cffcd00));
                changeUI(iv_yellow_flag);
                break;
            case 4:
                mEditor.setTextColor(getResources().getColor(R.color.cfd00cc));
                changeUI(iv_pink_flag);
                break;
            case 5:
                mEditor.setTextColor(getResources().getColor(R.color.cb0b0b0));
                changeUI(iv_gray_flag);
                break;

        }
    }

    /**
     * Hiding every flag first leaves exactly one flag visible, the one passed in.
     */
    private void changeUI(ImageView iv) {
        for (ImageView imageView : imageFlagList) {
            imageView.setVisibility(View.GONE);
        }
        iv.setVisibility(View.VISIBLE);
    }

    /**
     * The popup is built once and reused after that. Each call re-applies the current colour so
     * the right flag is marked, then shows the popup above the tools bar.
     */
    public void initPopwindow(View view){
        if (popupWindow==null){
            View popView = View.inflate(this, R.layout.popwindow_colorchoose, null);
            iv_black = (FrameLayout) popView.findViewById(R.id.iv_black);
            iv_black_flag  = (ImageView)popView.findViewById(R.id.iv_black_flag);
            iv_red = (FrameLayout) popView.findViewById(R.id.iv_red);
            iv_red_flag  = (ImageView) popView.findViewById(R.id.iv_red_flag);
            iv_green = (FrameLayout) popView.findViewById(R.id.iv_green);
            iv_green_flag = (ImageView) popView.findViewById(R.id.iv_green_flag);
            iv_yellow = (FrameLayout) popView.findViewById(R.id.iv_yellow);
            iv_yellow_flag = (ImageView) popView.findViewById(R.id.iv_yellow_flag);
            iv_pink = (FrameLayout) popView.findViewById(R.id.iv_pink);
            iv_pink_flag = (ImageView) popView.findViewById(R.id.iv_pink_flag);
            iv_gray = (FrameLayout) popView.findViewById(R.id.iv_gray);
            iv_gray_flag = (ImageView) popView.findViewById(R.id.iv_gray_flag);

            iv_black.setOnClickListener(this);
            iv_red.setOnClickListener(this);
            iv_green.setOnClickListener(this);
            iv_yellow.setOnClickListener(this);
            iv_pink.setOnClickListener(this);
            iv_gray.setOnClickListener(this);
            imageFlagList = new ArrayList<>();
            imageFlagList.add(iv_black_flag);
            imageFlagList.add(iv_red_flag);
            imageFlagList.add(iv_green_flag);
            imageFlagList.add(iv_yellow_flag);
            imageFlagList.add(iv_pink_flag);
            imageFlagList.add(iv_gray_flag);
            popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // The popup is not focusable, so the editor keeps input focus; the background together
            // with outside-touchable lets a tap outside dismiss it.
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // Unchecking cbColor on dismiss lets the next tap check it again and reopen the popup.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cbColor.setChecked(false);
                }
            });
        }
        changColor();
        int[] location= new int[2];
        view.getLocationOnScreen(location);
        // measure(0,0) gives the content an unconstrained measured height before it is shown,
        // which the y offset below needs.
        popupWindow.getContentView().measure(0,0);
        // Gravity 0 treats the offsets as from the top-left. Example: view at (300,1500), cbColor
        // 80 wide, popup 120 tall, tools bar 96 tall gives x = 300-110+40 = 230 and y =
        // 1500-120-96-20 = 1264.
        popupWindow.showAtLocation(view,0, location[0]-110+cbColor.getWidth()/2, location[1]-popupWindow.getContentView().getMeasuredHeight()-linearTools.getHeight()-20);
    }

    @Override
    public void onClick(View v) {
        // Each swatch stores its index, applies the colour at once, then schedules the popup to
        // close.
        switch (v.getId()){
            case R.id.iv_blod:
                mEditor.setBold();
                break;
            case R.id.iv_hide_emotion:
                mDetector.hideEmotionLayout(false);
                mDetector.hideSoftInput();
                break;
            case R.id.iv_black:
                colorPosition = 0;
                changColor();
                delayHidePop();
                break;
            case R.id.iv_red:
                colorPosition = 1;
                changColor();
                delayHidePop();
                break;
            case R.id.iv_green:
                colorPosition = 2;
                changColor();
                delayHidePop();
                break;
            case R.id.iv_yellow:
                colorPosition = 3;
                changColor();
                delayHidePop();
                break;
            case R.id.iv_pink:
                colorPosition = 4;
                changColor();
                delayHidePop();
                break;
            case R.id.iv_gray:
                colorPosition = 5;
                changColor();
                delayHidePop();
                break;
        }
    }

    /**
     * Called only from swatch clicks, and swatch listeners exist only after initPopwindow has
     * created popupWindow, so it is non-null here.
     */
    private void delayHidePop() {
        // The dismiss is posted to run on the UI thread after 500 ms. Dismissing triggers the
        // listener that unchecks cbColor.
        popupWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 500);
    }

}
