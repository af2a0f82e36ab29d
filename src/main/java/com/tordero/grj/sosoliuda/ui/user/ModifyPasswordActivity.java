/*
 * Lets a user set a new password in one of two modes, chosen by the launching intent: changing it
 * with the old password, or resetting it with a phone number and an SMS code. initUI builds the
 * screen and its helpers, and initData picks the mode and fills mPhoneNum. onClick either requests
 * a code or validates the form before modifyPwd sends the request for the active mode. sendCode
 * stores the code the server returns in mVerifyCode, which the reset check compares against;
 * resetCode fills the code box from an event, and onDestroy releases the timer and the receiver.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.IntentFilter;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CountDownTimerUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.RequestPermissionUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.Subscriber;

public class ModifyPasswordActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.phone_rl)
    RelativeLayout phoneRl;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    @BindView(R.id.btn_modify)
    TextView btnModify;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    //验证码倒计时工具类
    private CountDownTimerUtil countDownTimer;
    //自定义Dialog窗口
    private UserDialog userDialog;

    //新密码
    private String mPassword;
    //原密码
    private String mOldPassword;
    //再次新密码
    private String mNewPassword;
    //用户输入的验证码
    private String mPutCode;
    //服务器返回的验证码
    private String mVerifyCode;
    //手机号
    private String mPhoneNum;
    //判断是否有原密码
    private boolean hasOldPwd;
    //短信广播接受者
    private SMSReceiver smsReceiver;


    /**
     * Sets the layout and makes the action bar's back arrow finish the screen. Both the get-code
     * tap and the modify tap go to onClick on this activity.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.modify_pwd_main);
        actionBar.addLeftTextView(R.string.modify_pwd, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getCode.setOnClickListener(this);
        btnModify.setOnClickListener(this);
        //设置输入框内容过滤器---过滤规则
        InputFilter[] oldPasswordFilter = {new TextContentFilter(true)};
        // Both new-password fields share one filter array, so they follow the same input rules,
        // while the old-password field gets a filter built differently.
        InputFilter[] passwordFilter = {new TextContentFilter(16, true)};
        etOldPwd.setFilters(oldPasswordFilter);
        etNewPwd.setFilters(passwordFilter);
        etNewPwdAgain.setFilters(passwordFilter);
        //创建验证码倒计时类
        countDownTimer = new CountDownTimerUtil(ModifyPasswordActivity.this,
                getCode, 60 * 1000, 1000);
        //初始化Dialog窗口
        userDialog = new UserDialog(ModifyPasswordActivity.this);
    }

    @Override
    protected void initData() {
        // The mode depends only on the boolean extra hasPwd. When it is true, the phone row is
        // hidden and the old-password box is shown. When it is absent or false, the reset branch
        // runs and reads the extra phoneNum, so a reset-mode launch must carry that extra.
        if (getIntent() != null && getIntent().getBooleanExtra("hasPwd", false)) {
            hasOldPwd = true;
            phoneRl.setVisibility(View.GONE);
            etOldPwd.setVisibility(View.VISIBLE);
        } else {
            RequestPermissionUtils.requestSMSpermissions(this);
            mPhoneNum = getIntent().getExtras().getString("phoneNum");
            tvPhoneNumber.setText(mPhoneNum);
            //注册短信广播接受者
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.provider.Telephony.SMS_RECEIVED");
            // The priority is set to Integer.MAX_VALUE so that this receiver asks to be ordered
            // ahead of lower-priority receivers of the same broadcast.
            filter.setPriority(Integer.MAX_VALUE);
            smsReceiver = new SMSReceiver();
            // The receiver is registered only in reset mode and smsReceiver stays null otherwise,
            // which is what onDestroy checks before unregistering.
            registerReceiver(smsReceiver, filter);
        }
    }

    @Override
    public void onClick(View v) {
        // When ToastUtils.isFastClick() reports true, the tap is dropped before either branch
        // runs.
        if (ToastUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.get_code:
                sendCode();
                break;
            case R.id.btn_modify:
                //如果是修改密码，则是原密码；如果是忘记密码，则是验证码
                if (hasOldPwd)
                    mOldPassword = etOldPwd.getText().toString().trim();
                else
                    mPutCode = etCode.getText().toString();
                // Only the active mode's field is read above, either the old password or the code,
                // and the code is taken untrimmed while the passwords are trimmed.
                mPassword = etNewPwd.getText().toString().trim();
                mNewPassword = etNewPwdAgain.getText().toString().trim();
                // The checks run in order, and the first failure shows its message and stops. For
                // example, in reset mode with 1234 typed, mVerifyCode set to 1234 and abc12 in
                // both new fields, the empty and code checks pass and the length check fails
                // because 5 is under 6.
                if (hasOldPwd && TextUtils.isEmpty(mOldPassword)) {
                    userDialog.showTextDialog("密码不能为空");
                } else if (TextUtils.isEmpty(mPassword) || TextUtils.isEmpty(mNewPassword)) {
                    userDialog.showTextDialog("密码不能为空");
                } else if (!hasOldPwd && !mPutCode.equals(mVerifyCode)) {
                    userDialog.showTextDialog("请输入正确的验证码");
                } else if (mPassword.length() < 6 || mNewPassword.length() < 6) {
                    userDialog.showTextDialog("密码不能少于6个字符");
                } else if (hasOldPwd && mOldPassword.equals(mPassword)) {
                    userDialog.showTextDialog("原密码与新密码一致");
                } else if (!mPassword.equals(mNewPassword)) {
                    userDialog.showTextDialog("两次输入密码不一致");
                } else {
                    // Reaching this point means both new passwords are equal, non-empty and at
                    // least six characters long. In reset mode it also means the typed code
                    // matches mVerifyCode.
                    modifyPwd();
                }
                break;
        }
    }

    /**
     * 修改密码网络请求
     */
    private void modifyPwd() {
        // Change mode sends the old and new passwords. Reset mode sends the phone number, the new
        // password and mVerifyCode, which at this point equals the typed code.
        if (hasOldPwd) {
            subscribe(StringRequest.getInstance().modifyPassWord(mOldPassword, mNewPassword), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    // A missing bool_result_response is treated as a failed change, and on success
                    // the new password replaces the cached user_password.
                    if (userResponse.bool_result_response != null) {
                        boolean isSuccess = userResponse.bool_result_response.bool_result;
                        if (isSuccess) {
                            SosoliudaApp.getACache().put("user_password", mNewPassword);
                            userDialog.showModifyPwdDialog("密码重置成功", "好的");
                        } else {
                            userDialog.showTextDialog("请输入正确的验证码");
                        }
                    } else {
                        ToastUtils.toastShort("修改失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.toastShort("请检查当前网络");
                }
            });
        } else {
            subscribe(StringRequest.getInstance().reSetPassWord(mPhoneNum, mPassword, mVerifyCode),
                    new HttpSubscriber<UserResponse>() {
                        @Override
                        public void onNext(UserResponse userResponse) {
                            if (userResponse.bool_result_response != null) {
                                boolean isSuccess = userResponse.bool_result_response.bool_result;
                                if (isSuccess) {
                                    // A successful reset caches both the password and the phone
                                    // number, and the dialog text names the account.
                                    SosoliudaApp.getACache().put("user_password", mPassword);
                                    SosoliudaApp.getACache().put("user_phone", mPhoneNum);
                                    userDialog.showModifyPwdDialog("账号" + mPhoneNum + "密码重置成功", "好的");
                                } else {
                                    userDialog.showTextDialog("请输入正确的验证码");
                                }
                            } else {
                                ToastUtils.toastShort("修改失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.toastShort("请检查当前网络");
                        }
                    });
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The countdown starts before the request is sent, so it runs even when the request fails.
        countDownTimer.start();
        subscribe(ObjectRequest.getInstance().sendOtherCode(mPhoneNum, "修改密码"), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.string_result_response != null) {
                    // The returned code is kept for the local comparison in onClick, and a later
                    // send overwrites it.
                    mVerifyCode = userResponse.string_result_response.string_result;
                    ToastUtils.toastShort("发送成功");
                } else
                    ToastUtils.toastShort("服务器异常");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    /**
     * 接收短信中的验证码并填入输入框
     */
    @Subscriber(tag = "receiver_code")
    public void resetCode(String code) {
        // Receives a String posted under the tag receiver_code, fills the code box with it and
        // moves the cursor to the end of the text.
        etCode.setText(code);
        etCode.setSelection(etCode.getText().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initUI never created the timer; cancel stops the
        // countdown once the screen is closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //销毁短信广播接受者
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            // Clearing the reference after unregistering means that running this block again will
            // not unregister a second time.
            smsReceiver = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, if EditTextUtil decides the touch calls for it, the keyboard for
        // the focused view is hidden. The event is passed on to super in every case, so normal
        // touch handling still happens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
