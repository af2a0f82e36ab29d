/*
 * Lets the user post a shared item, either a screenshot image or a link, to a dynamic wall with
 * their own text, emoji and an optional place. initData reads the share info, prefilled text,
 * place and topic id from the intent extras. It then shows the image layout or the link layout
 * according to the share type; an image share first uploads its local file and swaps icon for the
 * value the server returns. The emoji popup edits the text field, and save sends title, text,
 * icon, place, download url and remark in one request; on success it jumps to the main screen. The
 * close button and the back key both ask for confirmation before finishing.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.event.LocationSeekActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.XanaShareInfo;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import java.io.File;

import org.simple.eventbus.Subscriber;

/**
 * 发表动态
 */
public class DynamicPublishXanaShareActivity extends SosoBaseActivity
        implements View.OnClickListener {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.iv_expression)
    ImageView mIvExpression;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Created in setEmoji, shown by the expression button and dismissed in onDestroy if still
     * showing.
     */
    private PopupWindow popupWindow;
    private View viewPager;
    private String locationName;
    /**
     * Prefilled post text taken from the "content" extra; it may be null when no extras were
     * passed.
     */
    private String content;
    /**
     * Place name sent with the post: the "location" extra at start, later replaced by a place
     * picked in LocationSeekActivity.
     */
    private String mMPoiItemTitle;

    /**
     * Read from the "xanaInfo" extra. saveData refuses to publish while it is null, and for image
     * shares its icon is overwritten by the upload result.
     */
    private XanaShareInfo mShareInfo;

    UserDialog mUserDialog;

    @BindView(R.id.xana_share_sumary)
    TextView mXanaShareSumaryView;

    @BindView(R.id.xana_link_share_layout)
    com.zhy.autolayout.AutoLinearLayout mXanaLinkShareLayout;

    @BindView(R.id.xana_img_share_layout)
    com.zhy.autolayout.AutoLinearLayout mXanaImgShareLayout;

    @BindView(R.id.sv_image_scree_shot)
    SimpleDraweeView mXanaScreeShot;

    @BindView(R.id.sv_image)
    SimpleDraweeView mSvImage;

    /**
     * Default remark. Only link shares with a remark overwrite it; the others publish it as is.
     */
    private String remark = "甲醛检测鼠";


    private String topicalid;
    /**
     * Read from the cache in initData and read again whenever the phone-binding event arrives.
     */
    private String mobile;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dynamic_xana_share_publish);
    }

    @Override
    protected void initData() {
        mUserDialog = new UserDialog(this);
        mIvClose.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mIvExpression.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);

        mobile = SosoliudaApp.getACache().getAsString("user_phone");

        // Extras are optional, so every value read here stays null when the activity is started
        // without them.
        if (getIntent() != null && (getIntent().getExtras() != null)) {
            mShareInfo = (XanaShareInfo) getIntent().getExtras().get("xanaInfo");
            content = getIntent().getExtras().getString("content");
            locationName = getIntent().getExtras().getString("location");
            topicalid = getIntent().getExtras().getString("topicalid");
        }

        if (mShareInfo != null) {
            // Only type "1" counts as an image share; any other type, including null, takes the
            // link branch.
            if ("1".equals(mShareInfo.type1)) {
                mXanaLinkShareLayout.setVisibility(View.GONE);
                mXanaImgShareLayout.setVisibility(View.VISIBLE);

                // The uploaded screenshot is shown only after the upload returns, not from the
                // local file.
                showAndUploadShareImg();

            } else {
                // Link shares with a remark use icon1 and their own summary fallback, and publish
                // that remark. The other branch keeps the default remark and also treats the
                // literal text "null" as a missing summary.
                if (!TextUtils.isEmpty(mShareInfo.remark)) {
                    mXanaLinkShareLayout.setVisibility(View.VISIBLE);
                    mXanaImgShareLayout.setVisibility(View.GONE);
                    String imgUrl = mShareInfo.icon1;
                    FrescoUtils.loadImage(imgUrl,mSvImage);

                    remark = mShareInfo.remark;

                    mXanaShareSumaryView.setText(TextUtils.isEmpty(mShareInfo.summary)?"今日头条分享":mShareInfo.summary);
                } else {
                    mXanaLinkShareLayout.setVisibility(View.VISIBLE);
                    mXanaImgShareLayout.setVisibility(View.GONE);
                    String imgUrl = mShareInfo.icon;
                    FrescoUtils.loadImage(imgUrl,mSvImage);


                    mXanaShareSumaryView.setText(TextUtils.isEmpty(mShareInfo.summary)||"null".equals(mShareInfo.summary)?"甲醛鼠分享":mShareInfo.summary);
                }
            }
        }

        if (!TextUtils.isEmpty(content)) {
            // The stored text is passed through RongIMManager's conversion before display, and the
            // cursor is placed using the raw content length.
            mEtContent.setText(RongIMManager.getInstance().getTextMessageContent(content));
            mEtContent.setSelection(content.length());
        }

        if (!TextUtils.isEmpty(locationName)) {
            mTvAddress.setText(locationName);
            // Setting the title here means the place from the intent is published even if the
            // picker is never opened.
            mMPoiItemTitle = locationName;
        }
        setEmoji();
    }

    private void showAndUploadShareImg() {
        // Here icon holds a local file path. A successful upload replaces it with the server's
        // string, which saveData then publishes; until then, or after a failed upload, the path
        // stays in icon.
        String imgPath = mShareInfo.icon;
        ObjectRequest.getInstance().getUpload(
                new File(imgPath),
                new HttpSubscriber<String>(this) {

                    @Override
                    public void onNext(String s) {
                        mShareInfo.icon = s;
                        FrescoUtils.loadImage(s, mXanaScreeShot);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("onError", "onError");
                    }
                });
    }

    /**
     * 设置表情面板
     */
    private void setEmoji() {

        // Wires the emoji tab to the text field and builds the popup that hosts it; the popup is
        // created once per activity.
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // The emoji is inserted at the selection start, so with text selected it goes
                // before the selection rather than replacing it.
                int start = mEtContent.getSelectionStart();
                mEtContent.getText().insert(start, emoji);
            }

            @Override
            public void onDeleteClick() {
                // A DEL key-down is sent so the field deletes the character before the cursor,
                // just as the soft keyboard would.
                mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            // start and count record the range inserted by the last change so that
            // afterTextChanged can inspect exactly that text.
            private int count;
            private int start;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                this.start = start;
                this.count = count;

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the inserted text is an emoji, the whole text is rebuilt through
                // AndroidEmoji.ensure as spannable text. For example, inserting a two-char emoji
                // at position 4 checks subSequence(4, 6) and then puts the cursor at 6. The
                // listener is removed around setText because setText would otherwise call this
                // watcher again.
                if (AndroidEmoji
                        .isEmoji(s.subSequence(start, start + count).toString())) {
                    mEtContent.removeTextChangedListener(this);
                    mEtContent.setText(AndroidEmoji.ensure(s.toString()),
                            TextView.BufferType.SPANNABLE);
                    mEtContent.setSelection(start + count);
                    mEtContent.addTextChangedListener(this);
                }

            }
        });
        viewPager = emojiTab.obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        // Full width and 220 dp tall, created as focusable.
        popupWindow = new PopupWindow(viewPager, ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtil.dip2px(this, 220), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_expression:
                //隐藏键盘
                EditTextUtil.hideKeyboard(this, mIvExpression.getWindowToken());
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(mIvExpression, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_close:
                // Only the confirm button finishes the activity; cancel leaves the page as it is.
                mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        mUserDialog.dismiss();
                    }
                });
                break;

            case R.id.tv_address:
                // Request code 2000 is matched in onActivityResult, which accepts only result code
                // 2001.
                startActivityForResult(new Intent(this, LocationSeekActivity.class), 2000);
                break;
            case R.id.tv_save://发布动态
                saveData();
                break;
        }
    }

    /**
     * Event-bus handler that rereads the phone number from the cache after a phone is bound
     * elsewhere.
     */
    @Subscriber(tag = "BIND_PHONE_FROM_BANK_DYNAMIC")
    private void updatePhone(String data) {
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
    }

    /**
     * 保存数据
     */
    private void saveData() {


        SosoliudaApp.getACache().getAsString("user_id");

        // Without share info there is nothing to publish, so only a failure toast is shown.
        if (mShareInfo == null) {
            ToastUtils.toastShort("发布失败");
            return;
        }

        // mMPoiItemTitle is null unless a place was picked in LocationSeekActivity or came with
        // the intent. The two empty strings fill positional arguments.
        subscribe(
                StringRequest.getInstance().addDynamicWallFromXanaShare(
                        mShareInfo.title,
                        RongIMManager.getInstance().getTextMessageContent(mEtContent.getText().toString()).toString(),
                        mShareInfo.icon,
                        mMPoiItemTitle,
                        "" ,
                        "" ,
                        mShareInfo.downloadurl,
                        remark),
                new HttpSubscriber<DynamicResponseBean>(this,true) {
                    @Override
                    public void onNext(DynamicResponseBean dynamicResponseBean) {
                        // A null body is reported as a network problem. A positive number_result
                        // counts as success and shows the server message or a default text. Every
                        // other case, including an error_response, shows the same generic failure
                        // toast.
                        if (dynamicResponseBean == null) {
                            ToastUtils.toastShort("发布失败，请检查网络");
                        } else {
                            if (dynamicResponseBean.number_result_response != null) {
                                //成功
                                if (dynamicResponseBean.number_result_response.number_result>0) {
                                    ToastUtils.toastShort(TextUtils.isEmpty(dynamicResponseBean.number_result_response.msg)?"发布成功":dynamicResponseBean.number_result_response.msg);
                                    Bundle bundle = new Bundle();
                                    // Position 2 is passed to MainActivity in the bundle under
                                    // "main_position".
                                    bundle.putInt("main_position", 2);
                                    JumperUtils.JumpTo(DynamicPublishXanaShareActivity.this, MainActivity.class, bundle);
                                } else {
                                    ToastUtils.toastShort("发布失败");
                                }

                            } else if (dynamicResponseBean.error_response != null) {
                                ToastUtils.toastShort("发布失败");
                            }else {
                                ToastUtils.toastShort("发布失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the user sees a
                        // network-failure toast.
                        super.onError(e);
                        ToastUtils.toastShort("发布失败，请检查网络");
                    }
                });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when EditTextUtil decides the touch falls
        // outside the focused view. The event is still passed to super so normal dispatch goes on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is torn down so its window is not left
        // showing for a finished activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2000://位置
                // Any result other than 2001 keeps the current place. A result without a PoiItem
                // keeps the old title.
                if (resultCode == 2001) {
                    PoiItem mPoiItem = data.getParcelableExtra("PoiItem");
                    mMPoiItemTitle = mPoiItem != null ? mPoiItem.getTitle() : mMPoiItemTitle;

                    // The label changes only when the picked place has coordinates, so the title
                    // can change while the label still shows the previous text.
                    if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
                        mTvAddress.setText(mMPoiItemTitle);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open until the user confirms
        // in the dialog. All other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            mUserDialog.showDoubleDialog("确定离开此页面吗？", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    mUserDialog.dismiss();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
