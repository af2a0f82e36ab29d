/*
 * Lets the user set a six-digit payment password, or check the current one before changing it. The
 * "password_type" extra picks the flow. Type 1 asks for the code twice and sends it to the server
 * when both entries match. Type 2 checks the entered code with the server and, on success, reopens
 * this screen with type 1. Typing the sixth digit or tapping the next button both run doNext;
 * isFirst and firstEt carry state between the two entries, and back steps from the confirmation
 * entry to the first one instead of closing.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.PasswordView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class PayPasswordSetActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.password_et)
    PasswordView passwordEt;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.content_tv)
    TextView contentTv;

    /**
     * 0 when the extra is missing; then doNext still shows errors for bad input but does nothing
     * for valid input.
     */
    private int type;//重置密码还是修改密码
    /**
     * True while the first of the two entries is being typed; only the type 1 branch of doNext
     * sets it false.
     */
    private boolean isFirst = true;

    /**
     * The first entry, kept so that the confirmation entry can be compared with it.
     */
    private String firstEt;

    private UserDialog userDialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.pay_password_set);
        actionBar.addLeftTextView(R.string.pay_password_setting, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        userDialog = new UserDialog(this);
        // Dismissing any error dialog clears the field and reopens the keyboard, so the user
        // always retypes from empty.
        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearEdit();
            }
        });

        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reaching exactly six characters submits without a tap. Clearing the field also
                // fires this watcher, but at length 0 it does nothing.
                if (passwordEt.getText().toString().length() == 6) {
                    doNext();
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (null != getIntent()) {
            type = getIntent().getIntExtra("password_type", 0);
            // Type 2 retitles the bar and hides the explanatory text.
            if (type == 2) {
                actionBar.setLeftViewText(R.string.pay_password_modify);
                contentTv.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                doNext();
                break;
        }
    }

    /**
     * Checks run in order: length, then StringUtils.checkPayPassword, then a branch on type. For
     * example, with type 1 the user types 135792 and it passes checkPayPassword; the first pass
     * stores it, switches the labels to the confirmation step and clears the field. Typing 135792
     * again matches firstEt and calls setPassword, while typing 135790 shows the mismatch dialog.
     */
    private void doNext() {
        String pwd = passwordEt.getText().toString();

        if (pwd.length() != 6) {
            userDialog.showSingleButtonDialog("支付密码输入有误，请重试", "好的");
        } else if (!StringUtils.checkPayPassword(pwd)) {
            userDialog.showSingleButtonDialog("支付密码不能是连续，重复的数字", "好的");
        } else if (type == 1) {
            if (isFirst) {
                firstEt = passwordEt.getText().toString();
                isFirst = false;
                titleTv.setText("请确认支付密码");
                nextBtn.setText("完成");
                contentTv.setVisibility(View.GONE);
                // This setText re-enters afterTextChanged with length 0, so doNext is not called
                // again.
                passwordEt.setText("");
            } else {
                if (pwd.equals(firstEt)) {
                    setPassword(pwd);
                } else {
                    userDialog.showSingleButtonDialog("两次密码输入不一致，请重试", "好的");
                }
            }
        } else if (type == 2) {
            modifyPassword(pwd);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first press of a held back key acts. Both branches
        // return true, which consumes the key so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isFirst) {
                finish();
            } else {
                isFirst = true;
                titleTv.setText("请输入支付密码");
                nextBtn.setText("下一步");
                contentTv.setVisibility(View.VISIBLE);
                clearEdit();
            }
            return true;
        }
        return false;
    }

    /*修改密码*/
    private void modifyPassword(String pwd) {

        // The server checks pwd as the current password; a number_result above 0 counts as a
        // match.
        subscribe(StringRequest.getInstance().checkPayPassword(pwd), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (null != userResponse && null != userResponse.number_result_response && userResponse.number_result_response.number_result > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("password_type", 1);
                    // Reopens this screen with type 1 so that the new password is entered twice,
                    // and finish closes this screen.
                    JumperUtils.JumpTo(PayPasswordSetActivity.this, PayPasswordSetActivity.class, bundle);
                    finish();
                } else if (null != userResponse && null != userResponse.error_response && !TextUtils.isEmpty(userResponse.error_response.sub_msg)) {
                    userDialog.showSingleButtonDialog(userResponse.error_response.sub_msg, "好的");
                } else {
                    userDialog.showSingleButtonDialog("原支付密码不正确", "好的");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    /*设置密码*/
    private void setPassword(String pwd) {

        subscribe(StringRequest.getInstance().setPayPassword(pwd), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (null != userResponse && null != userResponse.number_result_response && userResponse.number_result_response.number_result > 0) {
                    ToastUtils.toastSingle("设置成功");
                    // Caches the string "true" under "is_set_pay_password" and posts true with the
                    // tag "setPayPwdSuccess", so subscribers to that tag learn that a password now
                    // exists, then closes.
                    SosoliudaApp.getACache().put("is_set_pay_password", "true");
                    EventBus.getDefault().post(true,"setPayPwdSuccess");
                    finish();
                } else if (null != userResponse && null != userResponse.error_response && !TextUtils.isEmpty(userResponse.error_response.sub_msg)) {
                    ToastUtils.toastSingle(userResponse.error_response.sub_msg);
                } else {
                    ToastUtils.toastSingle("设置失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    private void clearEdit() {
        passwordEt.setText("");
        // The Handler is created on the calling thread, here the main thread, and half a second
        // later toggles the soft keyboard. toggleSoftInput shows the keyboard if it is hidden and
        // hides it if it is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                passwordEt.setFocusable(true);
                //打开软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down the focused view and the event go to
        // EditTextUtil.isShouldHideKeyboard, and the keyboard is hidden when it returns true. The
        // event is always passed on to super, so views still receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
