/*
 * Composes and posts a message that carries a red packet: edited text with emoji, an optional
 * background image, a location name and the chosen packet id go out in one addDynamicWall request.
 * initData wires the click handlers, reads the cached phone and the intent extras, and builds the
 * emoji popup, using the bound view fields throughout. Several fields are filled from outside the
 * activity. The red_dynamic event sets mRedpacketId, the baidumap_poi event and onActivityResult
 * set mMPoiItemTitle, and the BIND_PHONE_FROM_BANK_DYNAMIC event re-reads mobile. tv_save calls
 * saveData only once a packet id and a phone are both present.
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
import com.baidu.mapapi.search.core.PoiInfo;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RedTypeActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.map.MapUtils;
import com.tordero.grj.sosoliuda.ui.map.PoiInfoBean;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DynamicRedPublishActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.sv_image)
    SimpleDraweeView mSvImage;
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
     * Background image path from the bgimg extra; saveData sends it as the image even after
     * redDynamic swaps the displayed picture.
     */
    private String mBgPath;
    private String content;
    /**
     * Cached user phone; when empty, posting is blocked until updatePhone re-reads it.
     */
    private String mobile;
    /**
     * Set only by redDynamic; tv_save refuses to post while it is empty.
     */
    private String mRedpacketId;
    private String locationName;
    /**
     * Taken from the topicalid extra and passed unchanged as the last argument of addDynamicWall.
     */
    private String topicalid;
    UserDialog mUserDialog;
    /**
     * Location name sent with the post; seeded from the location extra and replaced by either map
     * result path, and null if none was chosen.
     */
    private String mMPoiItemTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_dynamic_red_publish);
    }

    @Override
    protected void initData() {
        mUserDialog = new UserDialog(this);
        mIvClose.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mIvExpression.setOnClickListener(this);
        mTvAddress.setOnClickListener(this);
        mAlHongBao.setOnClickListener(this);
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
        // Both checks are needed because an intent without extras returns a null bundle.
        if (getIntent() !=null && getIntent().getExtras()!=null) {
            mBgPath = getIntent().getExtras().getString("bgimg");
            content = getIntent().getExtras().getString("content");
            locationName = getIntent().getExtras().getString("location");
            topicalid = getIntent().getExtras().getString("topicalid");
        }
        // The image view keeps its layout visibility unless a background path was passed.
        if (!TextUtils.isEmpty(mBgPath)) {
            FrescoUtils.loadImage(mBgPath, mSvImage);
            mSvImage.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
        } else {
           // Non-empty content goes through the same RongIMManager conversion that saveData
           // applies to the edited text.
           mEtContent.setText(RongIMManager.getInstance().getTextMessageContent(content));
           mEtContent.setSelection(content.length());
        }
        if (!TextUtils.isEmpty(locationName)) {
            mTvAddress.setText(locationName);
            mMPoiItemTitle = locationName;
        }
        // The upload area starts hidden; redDynamic shows it once a packet is chosen.
        mFlUp.setVisibility(View.GONE);
        mAlHongBao.setVisibility(View.VISIBLE);
        // Must run before iv_expression is tapped; until then popupWindow is null, which onClick
        // checks.
        setEmoji();
    }

    private void setEmoji() {
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // The emoji goes in at the selection start, so any selected text stays in place
                // after it.
                int start = mEtContent.getSelectionStart();
                mEtContent.getText().insert(start, emoji);
            }

            @Override
            public void onDeleteClick() {
                // Simulated backspace: the field's own key handling removes the character before
                // the cursor.
                mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            // Record the span inserted by the most recent edit so afterTextChanged can test only
            // that span.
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
                // Example: pasting a two-char emoji at index 5 gives start 5 and count 2, so chars
                // 5 to 7 are tested.
                String str = s.subSequence(start, start + count).toString();
                if (AndroidEmoji.isEmoji(str)) {
                    // Removed around setText, since setText would call this watcher again and
                    // loop.
                    mEtContent.removeTextChangedListener(this);
                    // Rebuilding the whole text replaces the editable and resets the cursor, so
                    // the next line puts it back after the inserted span.
                    mEtContent.setText(AndroidEmoji.ensure(s.toString()), TextView.BufferType.SPANNABLE);
                    mEtContent.setSelection(start + count);
                    mEtContent.addTextChangedListener(this);

                }
            }
        });

        viewPager = emojiTab.obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        // The emoji pager fills the popup, which spans the full width and is 220dp tall.
        popupWindow = new PopupWindow(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(this, 220));
        popupWindow.setFocusable(true);
        // Focusable with a non-null background, so a touch outside or the back key dismisses the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    private PopupWindow popupWindow;
    private View viewPager;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                mUserDialog.showDoubleDialog("确定离开此页面吗？","取消","确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        mUserDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_save:
                // The packet type is checked before the phone, so a missing packet is reported
                // first.
                if (TextUtils.isEmpty(mRedpacketId)) {
                    ToastUtils.toastShort("请选择红包类型");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    // Without a cached phone nothing is posted; the bind screen is opened instead,
                    // and updatePhone refreshes mobile after binding.
                    mUserDialog.showDoubleDialog("您还未绑定手机号，无法发帖", "稍后绑定", "前去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from_dynamic", "fromdynamic");
                            bundle.putBoolean("hasMobile", false);
                            JumperUtils.JumpTo(DynamicRedPublishActivity.this, BindingPhoneActivity.class, bundle);
                            mUserDialog.dismiss();
                        }
                    });
                    return;
                }
                saveData();
                break;
            case R.id.iv_expression:
                // The keyboard is hidden first so it does not cover the popup shown at the bottom.
                EditTextUtil.hideKeyboard(DynamicRedPublishActivity.this, mIvExpression.getWindowToken());
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(mIvExpression, Gravity.BOTTOM, 0, 0);

                }
                break;
            case R.id.tv_address:
                // The tag dynamicredpublish is the type that result() checks, so only picks made
                // for this screen are applied.
                MapUtils.jumpToPoi(DynamicRedPublishActivity.this, "dynamicredpublish");
                break;
            case R.id.al_hong_bao:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_dynamic", true);
                bundle.putString("paymentattach", "");
                // The chosen packet id does not come back through onActivityResult but through the
                // red_dynamic event handled by redDynamic.
                JumperUtils.JumpTo(this, RedTypeActivity.class, bundle);
                break;
        }
    }

    @Subscriber(tag = "baidumap_poi")
    private void result(final PoiInfoBean mpoi) {
        // The type must match and the POI must have a location, otherwise the previous title and
        // label stay.
        if (mpoi != null && mpoi.type.equals("dynamicredpublish")) {
            PoiInfo poiInfo = mpoi.mPoiInfo;
            if (poiInfo != null && poiInfo.location != null) {
                mMPoiItemTitle = poiInfo.name;
                mTvAddress.setText(mMPoiItemTitle);
            }
        }
    }

    @Subscriber(tag = "BIND_PHONE_FROM_BANK_DYNAMIC")
    private void updatePhone(String data) {
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
    }

    private void saveData() {
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        // The edited text is converted back through RongIMManager before sending; mMPoiItemTitle
        // may still be null here.
        subscribe(StringRequest.getInstance().addDynamicWall(mBgPath, RongIMManager.getInstance().getTextMessageContent(mEtContent.getText().toString()).toString(),
                mMPoiItemTitle,
                userId,
                "1",
                mRedpacketId,
                "1",
                "",
                "",
                "",
                topicalid), new HttpSubscriber<DynamicResponseBean>(this, true) {
            @Override
            public void onNext(DynamicResponseBean dynamicResponseBean) {
                // Success means number_result_response with number_result above zero, showing its
                // msg or a default; every other shape, error_response included, shows the same
                // failure toast.
                if (dynamicResponseBean == null) {
                    ToastUtils.toastShort("发布失败，请检查网络");
                    return;
                }
                if (dynamicResponseBean.number_result_response != null) {
                    if (dynamicResponseBean.number_result_response.number_result > 0) {
                        ToastUtils.toastShort(TextUtils.isEmpty(dynamicResponseBean.number_result_response.msg)?"发布成功":dynamicResponseBean.number_result_response.msg);
                        // Notifies publish_dynamic_topical_success subscribers before finishing.
                        EventBus.getDefault().post("publishsuccess", "publish_dynamic_topical_success");
                        finish();
                    } else {
                        ToastUtils.toastShort("发布失败");
                    }
                } else if (dynamicResponseBean.error_response !=null) {
                    ToastUtils.toastShort("发布失败");
                } else {
                    ToastUtils.toastShort("发布失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the failure toast.
                super.onError(e);
                ToastUtils.toastShort("发布失败，请检查网络");
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on finger down: a touch outside the focused field hides the keyboard, and the event
        // is still dispatched normally.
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
        // A showing popup is dismissed so its window is not left attached to the destroyed
        // activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2000:
                // A PoiItem result: its title is stored even without coordinates, but the label
                // only changes when coordinates exist.
                if (resultCode == 2001) {
                    PoiItem mPoiItem = (PoiItem) data.getParcelableExtra("PoiItem");
                    mMPoiItemTitle = mPoiItem != null ? mPoiItem.getTitle() : null;
                    if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
                        mTvAddress.setText(mMPoiItemTitle);
                    }
                }
                break;
        }
    }

    @Subscriber(tag = "red_dynamic")
    public void redDynamic(String redid) {
        // Choosing a packet shows the upload area and image view and displays the packet drawable;
        // mBgPath is left unchanged.
        mFlUp.setVisibility(View.VISIBLE);
        mSvImage.setVisibility(View.VISIBLE);
        FrescoUtils.loadLocalImage(R.drawable.soso_hb, mSvImage);
        mRedpacketId = redid;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the same confirm dialog as the close button; returning true consumes the key,
        // so the activity finishes only on confirm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
}
