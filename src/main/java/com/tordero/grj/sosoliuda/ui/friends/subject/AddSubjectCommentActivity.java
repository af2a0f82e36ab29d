/*
 * Shows a full-width strip at the bottom of the screen where the user writes a comment on a
 * dynamic, optionally inserting emoji from a popup panel, and posts it. onCreate reads the
 * comment's ids from the intent extras and builds the emoji popup; onClick either toggles that
 * popup or sends the trimmed text through addComment. While the popup shows, tv_test acts as a
 * spacer whose height matches the popup, and it shrinks back to 1 pixel whenever the popup closes,
 * whether from a tap on the input, the emoji button or a touch anywhere else. A successful post is
 * broadcast on EventBus under the tag add_dynamic_comment_success and the activity closes.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import org.simple.eventbus.EventBus;

/**
 * 动态新增评论页面
 */
public class AddSubjectCommentActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.iv_expression)
    ImageView mIvExpression;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.iv_send_comment)
    TextView mIvSendComment;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.al_all)
    AutoLinearLayout al_all;
    /**
     * Read from the CommentType extra, 0 when that extra is absent.
     */
    int mCommentType;
    private InputMethodManager mImm;
    String mUserId;
    String toUserId;

    /**
     * These ids, like the user ids above, are read once in onCreate and passed unchanged to
     * addDynamicComment; a missing string extra stays null.
     */
    String dynamicId;
    String parentId;
    String commentText;

    private boolean isShow;
    private View viewPager;
    /**
     * Built in setEmoji during onCreate, so later handlers read it without a null check in most
     * places.
     */
    private PopupWindow popupWindow;
    String topicalUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        ButterKnife.bind(this);

        // Bottom gravity with match-parent width and wrap-content height keeps the activity as a
        // strip along the bottom edge.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mCommentType = getIntent().getExtras().getInt("CommentType", 0);                     //评论类型
        mUserId = getIntent().getExtras().getString("muserid");
        toUserId = getIntent().getExtras().getString("touserid");
        dynamicId = getIntent().getExtras().getString("dynamicid");
        parentId = getIntent().getExtras().getString("parentid");
        commentText = getIntent().getExtras().getString("commenttext");
        topicalUserId = getIntent().getExtras().getString("topicaluserid");


        // Both the TextView height and its layout params are set, so the next layout pass sees the
        // same 1 pixel.
        tv_test.setHeight(1);
        tv_test.getLayoutParams().height = 1;
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must run before the listeners below, because the input's click handler calls
        // popupWindow.isShowing().
        setEmoji();
        mIvExpression.setOnClickListener(this);
        mIvSendComment.setOnClickListener(this);

        mEtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input while the panel shows closes the panel and collapses the
                // spacer, so the two do not stay open together.
                if (popupWindow.isShowing()){
                    tv_test.setVisibility(View.GONE);
                    tv_test.setHeight(1);
                    tv_test.getLayoutParams().height = 1;
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * Connects the emoji tab to mEtComment: tab clicks insert text or send a backspace, and a
     * TextWatcher turns newly typed emoji into spans. The tab's pager is then wrapped in a 220dp
     * full-width popup.
     */
    private void setEmoji() {
        //添加表情界面
        io.rong.imkit.emoticon.EmojiTab emojiTab = new io.rong.imkit.emoticon.EmojiTab();
        //设置表情点击的listener
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                //插入表情
                int index = mEtComment.getSelectionStart();
                mEtComment.getText().insert(index, emoji);
            }

            @Override
            public void onDeleteClick() {
                // 对EditText进行删除操作
                mEtComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        //对具体某一个editText设置而不是所有的,emoji输入

        mEtComment.addTextChangedListener(new TextWatcher() {
            // Saved in onTextChanged because afterTextChanged does not receive the changed range.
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
                // Example: typing an emoji at position 3 gives start 3 and count equal to its char
                // length, and that substring is tested. If it is an emoji, the whole text is reset
                // with emoji spans. The watcher is detached around setText so the reset does not
                // re-enter it, and the cursor is put back at start + count, just after the insert.
                if (AndroidEmoji.isEmoji(s.subSequence(start, start + count).toString())) {
                    mEtComment.removeTextChangedListener(this);
                    mEtComment.setText(AndroidEmoji.ensure(s.toString()), TextView.BufferType.SPANNABLE);
                    mEtComment.setSelection(start + count);
                    mEtComment.addTextChangedListener(this);
                }
            }
        });



        //初始化表情pager
        viewPager = emojiTab.obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));
        // Height is 220dp in pixels; the final false leaves the popup unfocusable, so the EditText
        // keeps input focus.
        popupWindow = new PopupWindow(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(this,220), false);
        popupWindow.setBackgroundDrawable(new ColorDrawable( ));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the keyboard first, then toggles the panel; on show, the spacer takes
            // popupWindow.getHeight(), the 220dp pixel value set in setEmoji.
            case R.id.iv_expression:
                View vv = getCurrentFocus();
                EditTextUtil.hideKeyboard(this,vv.getWindowToken());
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()){
                        Log.v("popupWindow","111111111");
                        popupWindow.showAtLocation(vv, Gravity.BOTTOM, 0, 0);
                        tv_test.setVisibility(View.VISIBLE);
                        tv_test.setHeight(popupWindow.getHeight());
                        tv_test.getLayoutParams().height = popupWindow.getHeight();
                    }else{
                        Log.v("popupWindow","22222222");
                        tv_test.setVisibility(View.GONE);
                        tv_test.setHeight(1);
                        tv_test.getLayoutParams().height = 1;
                        popupWindow.dismiss();
                    }
                }
                break;
            case R.id.iv_send_comment:
                // Trimming means whitespace-only text is refused with a toast and no request is
                // sent.
                String commentStr = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(commentStr)) {
                    ToastUtils.toastShort("请输入您要评论的内容");
                    return;
                }
                addComment(commentStr);
                break;
        }
    }

    private void addComment(final String commentStr) {

        // Sends the comment with the ids from the extras; the four empty strings and "2" are the
        // same in every call.
        StringRequest.getInstance()
                .addDynamicComment(commentStr,toUserId,mUserId,dynamicId,parentId,"","","","","2",topicalUserId,commentText)
                .subscribe(new HttpSubscriber<DynamicResponseBean>(this, true) {
                    @Override
                    public void onNext(DynamicResponseBean dynamicResponseBean) {


                        // A null body is reported as a network failure and the activity stays
                        // open.
                        if (dynamicResponseBean == null) {
                            ToastUtils.toastShort("评论添加失败，请检查网络");
                            return;
                        }

                        if (dynamicResponseBean.number_result_response != null) {
                            // Only a positive count is success: 1 posts the text to
                            // add_dynamic_comment_success listeners and finishes, while 0 or less
                            // only toasts, so the user can retry.
                            if (dynamicResponseBean.number_result_response.number_result > 0){
                                ToastUtils.toastShort("评论成功");
                                EventBus.getDefault().post(commentStr,"add_dynamic_comment_success");
                                finish();
                            }else{
                                ToastUtils.toastShort("评论失败");
                            }

                        } else if (dynamicResponseBean.error_response != null){
                            ToastUtils.toastShort("评论失败");
                        }else {
                            ToastUtils.toastShort("评论失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent's error handling runs first, then the failure toast.
                        super.onError(e);
                        ToastUtils.toastShort("评论失败");
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        // On every touch down outside the emoji button, the emoji panel closes, and the keyboard
        // hides if the touch is outside the focused EditText. The event is then dispatched as
        // usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus is captured here so the keyboard check below tests the view focused at touch
            // time.
            View v = getCurrentFocus();
            // Touches on the emoji button are skipped so its onClick alone toggles the panel;
            // otherwise this would close it and the click would reopen it.
            if (popupWindow.isShowing() && !isTouchOnView(mIvExpression, ev)){
                tv_test.setHeight(1);
                tv_test.getLayoutParams().height = 1;
                tv_test.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
            // isShouldHideInput is false for a null view, so v is never null when its window token
            // is read.
            if (isShouldHideInput(v, ev) && mImm != null) {
                mImm.hideSoftInputFromWindow(v.getWindowToken(),
                        0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);

    }

    /**
     * True only for an EditText with the touch strictly outside its window bounds, so edge pixels
     * count as outside. Example: an EditText at (0,100) sized 500x80 gives false for (250,150) and
     * true for (250,200) and for (0,150).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Bounds are half-open, so the left and top edges count as inside, unlike the strict test in
     * isShouldHideInput.
     */
    private boolean isTouchOnView(View view, MotionEvent event) {
        int[] leftTop = {0, 0};
        view.getLocationInWindow(leftTop);
        return event.getX() >= leftTop[0] && event.getX() < leftTop[0] + view.getWidth()
                && event.getY() >= leftTop[1] && event.getY() < leftTop[1] + view.getHeight();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so the popup's window is not left attached to
        // it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * When the input method is active, toggleSoftInput hides a shown keyboard or shows a hidden
     * one.
     */
    private void hintKbOne() {
        if (mImm.isActive()) {
            mImm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }



}
