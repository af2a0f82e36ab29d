/*
 * A bottom-docked sheet for writing a comment on a dynamic post or a reply to one. onCreate reads
 * the target ids and flags from the intent, shows the keyboard and builds an emoji panel in a
 * PopupWindow. A text watcher enables the send label only while there is text, and it turns typed
 * emoji into spans. Sending needs a cached phone number, which an event-bus subscriber refreshes
 * after binding. A successful request posts the new comment under three event-bus tags and
 * finishes with a slide-down animation. tv_test is a spacer whose height follows the emoji panel,
 * so the input row stays above it.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.app.Activity;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.DynamicResponseBean;
import com.tordero.grj.sosoliuda.model.bean.InfoBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.user.BindingPhoneActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddCommentActivity extends Activity implements View.OnClickListener {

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
     * When this is "1", a successful send also opens DynamicDetailActivity for dynamicId.
     */
    String showComment;
    int mCommentType;
    String mUserId;
    String toUserName;
    String toUserId;
    String parentId;
    String dynamicId;
    /**
     * Copied into the posted InfoBean so receivers can tell which list item gained the comment.
     */
    int mPosition;
    String typeid;//类型
    /**
     * Created in setEmoji during onCreate; the click and touch handlers dereference it, so they
     * rely on setEmoji having already run.
     */
    private PopupWindow popupWindow;
    private View viewPager;
    private UserDialog mUserDialog;
    /**
     * The bound phone number from the cache; when it is empty, sending is blocked. updatePhone
     * rereads it.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // getExtras() must be non-null here. Every key has a default except muserid, touserid,
        // dynamicid and parentid, which become null when they are absent.
        mCommentType = getIntent().getExtras().getInt("CommentType", 0);
        mPosition = getIntent().getExtras().getInt("position", 0);
        showComment = getIntent().getExtras().getString("showComment", "");
        mUserId = getIntent().getExtras().getString("muserid");
        toUserName = getIntent().getExtras().getString("tousername", "");
        toUserId = getIntent().getExtras().getString("touserid");
        dynamicId = getIntent().getExtras().getString("dynamicid");
        parentId = getIntent().getExtras().getString("parentid");
        typeid = getIntent().getExtras().getString("typeid", "");
        mUserDialog = new UserDialog(this);
        // Read once here; updatePhone rereads the same cache key after the phone is bound.
        mobile = SosoliudaApp.getACache().getAsString("user_phone");

        // Starts the spacer at 1 px, the collapsed state that every panel-closing path restores.
        tv_test.setHeight(1);
        tv_test.getLayoutParams().height = 1;

        // An empty tousername means a top-level comment; otherwise the hint names the user being
        // replied to.
        if (TextUtils.isEmpty(toUserName)) {
            mEtComment.setHint("评论");
        } else {
            mEtComment.setHint("回复" + toUserName);
        }

        mEtComment.setFocusable(true);
        mEtComment.setFocusableInTouchMode(true);
        mEtComment.requestFocus();

        // mImm is assigned here, before any touch can reach dispatchTouchEvent.
        mImm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        mImm.showSoftInput(mEtComment, 0);

        setEmoji();

        // Send starts grey and unclickable; the text watcher in setEmoji enables it once the field
        // has text.
        mIvSendComment.setTextColor(getResources().getColor(R.color.ca3a3a3));
        mIvSendComment.setClickable(false);
        mIvExpression.setOnClickListener(this);
        mIvSendComment.setOnClickListener(this);
        // Tapping the input while the emoji panel is open closes the panel and collapses the
        // spacer.
        mEtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    tv_test.setVisibility(View.GONE);
                    tv_test.setHeight(1);
                    tv_test.getLayoutParams().height = 1;
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Builds the emoji tab, routes its clicks into the EditText and installs the text watcher. It
     * then wraps the tab pager in a 220 dp popup created non-focusable, so the EditText keeps
     * focus.
     */
    private void setEmoji() {
        EmojiTab emojiTab = new EmojiTab();

        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // Inserts at the selection start; when text is selected, the emoji goes before the
                // selection and does not replace it.
                int index = mEtComment.getSelectionStart();
                Editable editable = mEtComment.getText();
                editable.insert(index, emoji);
            }

            @Override
            public void onDeleteClick() {
                // Delete is sent as a DEL key-down, so the EditText removes text just as a
                // keyboard backspace would.
                mEtComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL));

            }
        });
        mEtComment.addTextChangedListener(new TextWatcher() {
            // onTextChanged records start and count so that afterTextChanged knows which range was
            // just inserted.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                this.start = start;
                this.count = count;

                //输入框内容为空的判断
                if (TextUtils.isEmpty(s)) {
                    mIvSendComment.setTextColor(getResources().getColor(R.color.ca3a3a3));
                    mIvSendComment.setClickable(false);
                } else {
                    mIvSendComment.setTextColor(getResources().getColor(R.color.c33a6ff));
                    mIvSendComment.setClickable(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: inserting a two-char emoji at position 5 gives start 5 and count 2, so
                // chars 5 to 7 are checked.
                CharSequence cs = s.subSequence(start, start + count);
                if (AndroidEmoji.isEmoji(cs.toString())) {
                    // The listener is removed around setText so that rewriting the text does not
                    // call this watcher again and loop.
                    mEtComment.removeTextChangedListener(this);
                    mEtComment.setText(AndroidEmoji.ensure(s.toString()),
                            TextView.BufferType.SPANNABLE);
                    // setText moves the cursor, so it is put back after the inserted range.
                    mEtComment.setSelection(start + count);
                    mEtComment.addTextChangedListener(this);
                }
            }
        });
        viewPager = emojiTab.obtainTabPager(this);
        viewPager.setBackgroundColor(ResourcesUtils.getColor(R.color.cffffff));

        // The height is 220 dp converted to pixels; the spacer copies this height when the panel
        // opens.
        popupWindow = new PopupWindow(viewPager, WindowManager.LayoutParams.MATCH_PARENT, UiUtil.dip2px(this, 220), false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send_comment:
                // The text is trimmed, so whitespace-only input is rejected here even though the
                // untrimmed text enabled the send label.
                String commentStr = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(commentStr)) {
                    ToastUtils.toastShort("请输入您要评论的内容");
                    return;
                }
                // With no bound phone, a dialog offers BindingPhoneActivity, flagged as coming
                // from a dynamic. The typed comment is not sent and must be sent again after
                // binding.
                if (TextUtils.isEmpty(mobile)) {
                    mUserDialog.showDoubleDialog("您还未绑定手机号，无法评论", "稍后绑定", "前去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from_dynamic", "fromdynamic");
                            bundle.putBoolean("hasMobile", false);
                            JumperUtils.JumpTo(AddCommentActivity.this, BindingPhoneActivity.class, bundle);
                            mUserDialog.dismiss();
                        }
                    });
                    return;
                }

                addComment(commentStr);
                break;
            case R.id.iv_expression:
                // The keyboard is hidden first so the panel takes its place at the bottom.
                EditTextUtil.hideKeyboard(AddCommentActivity.this, mIvExpression.getWindowToken());
                // Toggles the panel. When closed, it shows at the bottom and the spacer grows to
                // the popup height, keeping the input row above it. When open, the spacer
                // collapses to 1 px and the panel is dismissed.
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        Log.v("popupWindow", "111111111");
                        popupWindow.showAtLocation(mIvExpression, Gravity.BOTTOM, 0, 0);
                        tv_test.setVisibility(View.VISIBLE);
                        tv_test.setHeight(popupWindow.getHeight());
                        tv_test.getLayoutParams().height = popupWindow.getHeight();
                    } else {
                        Log.v("popupWindow", "22222222");
                        tv_test.setVisibility(View.GONE);
                        tv_test.setHeight(1);
                        tv_test.getLayoutParams().height = 1;
                        popupWindow.dismiss();
                    }
                }
                break;
        }

    }

    //动态监听绑定手机
    @Subscriber(tag = "BIND_PHONE_FROM_BANK_DYNAMIC")
    private void updatePhone(String phone) {
        // The posted phone argument is ignored; the number is reread from the cache under the key
        // onCreate used.
        mobile = SosoliudaApp.getACache().getAsString("user_phone");
    }

    /**
     * Sends the text with the ids gathered in onCreate and passes empty strings for the remaining
     * parameters.
     */
    private void addComment(final String commentStr) {
        StringRequest.getInstance()
                .addDynamicComment(commentStr, mUserId, toUserId, dynamicId, parentId, "", "", "", "", typeid, "", "")
                .subscribe(new HttpSubscriber<DynamicResponseBean>(this, true) {
                    @Override
                    public void onNext(DynamicResponseBean dynamicResponseBean) {
                        // A null response is reported as a network failure.
                        if (dynamicResponseBean == null) {
                            ToastUtils.toastShort("评论添加失败，请检查网络");
                        } else {
                            if (dynamicResponseBean.number_result_response != null) {
                                // A positive number_result means success and also becomes the new
                                // comment's id. Zero or less shows failure and keeps the sheet
                                // open.
                                if (dynamicResponseBean.number_result_response.number_result > 0) {
                                    ToastUtils.toastShort("评论成功");
                                    if ("1".equals(showComment)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("topicalId", dynamicId);
                                        JumperUtils.JumpTo(AddCommentActivity.this, DynamicDetailActivity.class, bundle);
                                    }

                                    InfoBean bean = new InfoBean();
                                    bean.commentStr = commentStr;
                                    bean.position = mPosition;
                                    bean.toUserName = toUserName;
                                    bean.toUserId = toUserId;
                                    bean.parentId = parentId;
                                    // Example: a number_result of 42 is posted as newId "42".
                                    bean.newId = dynamicResponseBean.number_result_response.number_result + "";
                                    // The same bean is posted under two tags and the raw text
                                    // under a third, so subscribers on any of the three tags are
                                    // notified.
                                    EventBus.getDefault().post(bean, "add_dynamic_comment_success1");
                                    EventBus.getDefault().post(bean, "add_dynamic_comment_success2");
                                    EventBus.getDefault().post(commentStr, "add_dynamic_comment_success");

                                    // finish runs after the posts and plays the slide-down
                                    // animation from the overridden finish.
                                    finish();
                                } else {
                                    ToastUtils.toastShort("评论失败");
                                }
                            } else if (dynamicResponseBean.error_response != null) {
                                ToastUtils.toastShort("评论失败");
                            } else {
                                ToastUtils.toastShort("评论失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the subscriber's own error handling happens
                        // before the toast.
                        super.onError(e);
                        ToastUtils.toastShort("评论失败");
                    }
                });
    }

    /**
     * Set in onCreate; dispatchTouchEvent null-checks it before hiding the keyboard.
     */
    private InputMethodManager mImm;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each ACTION_DOWN outside the emoji button closes the emoji panel, and it hides the
        // keyboard when the touch lands outside the focused EditText.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            // Touches on the emoji button are excluded, so its own click toggles the panel.
            // Otherwise the panel would be closed here and then reopened by the click.
            if (popupWindow.isShowing() && !isTouchOnView(mIvExpression, ev)) {
                tv_test.setHeight(1);
                tv_test.getLayoutParams().height = 1;
                tv_test.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
            // True only when the focused view is an EditText and the touch falls outside its
            // bounds.
            if (isShouldHideInput(v, ev)) {

                if (mImm != null) {
                    mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // After the panel and keyboard checks, down events always continue through normal
            // dispatch.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch with the focused view's window location, using strict bounds. Example: an
     * EditText at (0,100) sized 300x50 gives false for y=120 and true for y=160. A null focus or
     * one that is not an EditText gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Left and top edges are inclusive and right and bottom are exclusive, unlike the strict test
     * in isShouldHideInput.
     */
    private boolean isTouchOnView(View view, MotionEvent event) {
        int[] leftTop = {0, 0};
        view.getLocationInWindow(leftTop);
        return event.getX() >= leftTop[0] && event.getX() < leftTop[0] + view.getWidth()
                && event.getY() >= leftTop[1] && event.getY() < leftTop[1] + view.getHeight();
    }

    private void hintKbOne() {
        // Toggles the keyboard only while the input method is active.
        if (mImm.isActive()) {
            mImm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is destroyed so it does not outlive it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Setting the transition inside finish means every call to finish, including the one after
        // a successful send, slides the sheet down.
        overridePendingTransition(R.anim.activity_in_anim_from_bottom, R.anim.activity_out_anim_to_bottom);
    }
}
