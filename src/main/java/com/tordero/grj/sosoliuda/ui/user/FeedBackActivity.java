/*
 * Lets a user write feedback with an optional phone number and post it. initUI sets the layout,
 * wires the bar's back button to finish, and wires its right-hand button to check the text and
 * submit it. initData fetches app about info to fill a contact line, showing progress, then either
 * the content or an error view whose retry reruns initData. The boolean field keeps the length
 * watcher from being attached more than once across those reruns. A touch-down that EditTextUtil
 * judges should hide the keyboard closes it.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AppAboutInfo;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

public class FeedBackActivity extends SosoBaseActivity {
    @BindView(R.id.et_feekback)
    EditText etFeedback;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.loading_fv)
    LoadingFrameView loadingLayout;

    /**
     * Set on the first initData run; retries from the error view call initData again and would
     * otherwise stack watchers, each showing its own toast.
     */
    private boolean feedbackWatcherAdded;

    @Override
    protected void initUI() {
        setContentView(R.layout.feedback_main);
        loadingLayout.setProgressShown(true);
        actionBar.addLeftTextView(R.string.feedback, R.drawable.back);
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
                String content = etFeedback.getText().toString();
                String phone = etPhone.getText().toString();
                // Only the feedback text is required; an empty phone string is sent as it is. On
                // empty content the toast says the content must not be empty, and no request is
                // made.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.toastShort("内容不能为空");
                    return;
                }
                subscribe(StringRequest.getInstance().feedback(content, phone), new HttpSubscriber<UserResponse>(){
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // A positive number_result counts as success and closes the screen; a
                        // missing number_result_response or a count of 0 or less shows a failure
                        // toast and keeps the typed text for another try.
                        if (null != userResponse.number_result_response && userResponse.number_result_response.number_result > 0 ){
                            ToastUtils.toastShort("发布成功");
                            finish();
                        }else {
                            ToastUtils.toastShort("发布失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error is reported as a network problem, whatever its cause, and
                        // the screen stays open.
                        ToastUtils.toastShort("请检查当前网络");
                    }
                });
            }
        });

    }

    @Override
    protected void initData() {
        // Progress is shown again here because the error view's retry calls initData directly.
        loadingLayout.setProgressShown(true);
        subscribe(StringRequest.getInstance().GetAppAbout(), new HttpSubscriber<AppAboutInfo>() {
            @Override
            public void onNext(AppAboutInfo appAboutInfo) {
                // A null body is handled like a failed request: the error view with a retry.
                if (null != appAboutInfo) {
                    loadingLayout.delayShowContainer(true);
                    // String concatenation turns a null contact field into the word null in the
                    // shown text.
                    String content = "你也可以添加[嗖嗖溜达]官方QQ群：" + appAboutInfo.QQ + "；官方微信公众号："+appAboutInfo.WeiXin+",与我们进行互动。";
                    SpannableStringBuilder style = new SpannableStringBuilder(content);
                    // Characters 6 to 11 are coloured, because the end index 12 is exclusive.
                    // Counting from 0, the six-character lead-in fills 0 to 5, so the span covers
                    // the bracketed name that follows. The offsets are fixed, so editing the text
                    // before or inside the brackets shifts what gets highlighted.
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c33a7ff)), 6, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    contentTv.setText(style);
                } else {
                    loadingLayout.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // super keeps whatever error handling HttpSubscriber has before the error view
                // replaces the loading state.
                super.onError(e);
                loadingLayout.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData();
                    }
                });
            }
        });
        // Only the network load repeats on retry; the watcher below is attached once.
        if (feedbackWatcherAdded) {
            return;
        }
        feedbackWatcherAdded = true;
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires on every change once the text is 200 characters or more, so each keystroke
                // or deletion at that length repeats the toast. Nothing here cuts the text.
                if (etFeedback.getText().toString().length() > 199){
                    ToastUtils.toastShort("输入已到达上限");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is checked, so the keyboard check runs once per gesture; the event
        // always goes on to super, so the touch still reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
