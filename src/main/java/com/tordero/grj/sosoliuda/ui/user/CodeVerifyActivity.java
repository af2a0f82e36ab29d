/*
 * Checks an SMS verification code for a phone number, then finishes one of three flows chosen by
 * the from_type extra: registration, password reset or phone login. initData reads the phone,
 * password and flow from the intent and registers an SMS broadcast receiver, which onDestroy
 * unregisters. sendCode starts a 60-second countdown and asks the server for a code, which it
 * keeps in mVerifyCode. When the finish button is tapped, the typed code must equal mVerifyCode
 * before phoneRegiste, reSetPwd or phoneLogin sends its request. Successful register and login
 * calls write the token, id, phone and password into the app cache, then move on to the share
 * screen, the main screen or default profile setup.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CountDownTimerUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.RequestPermissionUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.Subscriber;

public class CodeVerifyActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_user_code_agreement)
    TextView mTvAgreement;
    @BindView(R.id.agreement_ll)
    LinearLayout mAgreementll;

    // 1 注册，2 重置密码，3 手机号登录
    private int fromType = 0;

    /**
     * Taken from the "phonenumber" extra and sent in every request; it stays null when that extra
     * is absent.
     */
    private String mPhoneNum;
    /**
     * Set only for flows 1 and 2, from the "password" extra; flow 3 never reads it.
     */
    private String mPassword;
    private CountDownTimerUtil countDownTimer;

    /**
     * Code returned by the server in sendCode. The finish button only proceeds when the typed text
     * equals it, and it is also sent back in the register, reset and login requests.
     */
    private String mVerifyCode;
    /**
     * Filled from login_response.user_id by both the register and login callbacks.
     */
    private String mUserId;
    private SMSReceiver smsReceiver;
    private UserDialog userDialog;

    @Override
    protected void initUI() {
        // The bound view fields are used right after this, so the layout has to be set first.
        setContentView(R.layout.activity_code_verify);
        // Adds this screen to the app's login-activity list; the success paths below call
        // closeLoginActivity on that list.
        SosoliudaApp.addLoginActivity(this);
        actionBar.addLeftTextView(R.string.verify_code, R.drawable.back);
        actionBar.setBackground(android.R.color.transparent);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnFinish.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        // setFlags replaces the paint's whole flag set with just the underline flag.
        mTvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }


    @Override
    protected void initData() {
        RequestPermissionUtils.requestSMSpermissions(this);
        userDialog = new UserDialog(this);
        // 60000 ms in total with a tick every 1000 ms, driving the text of mTvGetCode.
        countDownTimer = new CountDownTimerUtil(this, mTvGetCode, 60000L, 1000L);
        if (getIntent().getStringExtra("phonenumber") != null) {
            mPhoneNum = getIntent().getStringExtra("phonenumber");
            mTvPhoneNumber.setText(mPhoneNum);
        }
        // Defaults to 0 when the extra is missing. 0 matches no case, so the layout stays as
        // inflated and sendCode uses the generic "手机" action.
        fromType = getIntent().getIntExtra("from_type", 0);
        // Flow 1 shows the agreement row, flow 2 hides it and retitles the bar, and flow 3 only
        // retitles, leaving the row as the layout set it.
        switch (fromType) {
            case 1:
                mAgreementll.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("password") != null) {
                    mPassword = getIntent().getStringExtra("password");
                }
                break;
            case 2:
                mAgreementll.setVisibility(View.GONE);
                actionBar.setLeftViewText(R.string.reset_pwd);
                if (getIntent().getStringExtra("password") != null) {
                    mPassword = getIntent().getStringExtra("password");
                }
                break;
            case 3:
                actionBar.setLeftViewText(R.string.mobile_login);
                break;
            default:
                break;
        }
        // Listens for incoming SMS at the highest priority; this registration must be paired with
        // unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new SMSReceiver();
        registerReceiver(smsReceiver, filter);
    }

    /**
     * Event-bus handler that fills the code box with a code posted under the "receiver_code" tag.
     * It moves the cursor to the end so further typing appends.
     */
    @Subscriber(tag = "receiver_code")
    public void resetCode(String code) {
        mEtCode.setText(code);
        mEtCode.setSelection(mEtCode.getText().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover an onDestroy that runs before initData has set these fields.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            // Cleared after unregistering so the same receiver is never unregistered twice.
            smsReceiver = null;
        }
    }

    private void sendCode() {
        // The countdown starts before the request, so it keeps running even if the request fails.
        countDownTimer.start();
        String action = "手机";
        boolean isCleanToken = false;
        // The action text tells the server which flow the code is for. For example, fromType 3
        // sends "手机号快捷登录" with isCleanToken true, while fromType 0 keeps "手机" and false.
        switch (fromType) {
            case 2:
                action = "重置密码";
                break;
            case 1:
                action = "注册";
                break;
            case 3:
                action = "手机号快捷登录";
                isCleanToken = true;
                break;
        }

        subscribe(ObjectRequest.getInstance().sendOtherCode(mPhoneNum, action, isCleanToken), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Without string_result_response the server-error toast is shown and any earlier
                // mVerifyCode is kept.
                if (userResponse.string_result_response != null) {
                    mVerifyCode = userResponse.string_result_response.string_result;
                    ToastUtils.toastShort("发送成功");
                } else {
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // isFastClick drops rapid repeated taps on all three clickable views.
        if (!ToastUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_get_code:
                    sendCode();
                    break;
                case R.id.btn_finish:
                    String putCode = mEtCode.getText().toString();
                    // A null or empty mVerifyCode (no code requested yet, or the request failed)
                    // always fails the check. Nothing is trimmed, so if the server returned
                    // "1234", typing "1234 " is rejected.
                    if (mVerifyCode != null && !mVerifyCode.equals("") && mVerifyCode.equals(putCode)) {
                        // With fromType 0, a matching code does nothing at all.
                        switch (fromType) {
                            case 1:
                                phoneRegiste();
                                break;
                            case 2:
                                reSetPwd();
                                break;
                            case 3:
                                phoneLogin();
                                break;
                        }
                    } else {
                        userDialog.showTextDialog("请输入正确的验证码");
                    }
                    break;
                case R.id.tv_user_code_agreement:
                    JumperUtils.JumpTo(this, UserProtocolActivity.class);
                    break;
            }
        }
    }

    private void reSetPwd() {
        // Sends the phone, the new password from the extras and the code. bool_result true shows
        // the success dialog; false shows the wrong-code dialog.
        subscribe(StringRequest.getInstance().reSetPassWord(mPhoneNum, mPassword, mVerifyCode), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.bool_result_response != null) {
                    boolean isSuccess = userResponse.bool_result_response.bool_result;
                    if (isSuccess) {
                        userDialog.reSetPwdDialog("账号" + mPhoneNum + "密码重置成功", "好的");
                    } else {
                        userDialog.showTextDialog("请输入正确的验证码");
                    }
                } else {
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    private void phoneLogin() {
        subscribe(StringRequest.getInstance().mobilePhoneLogin(mPhoneNum, mVerifyCode), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.login_response != null) {
                    mUserId = userResponse.login_response.user_id;
                    // An empty token means nothing is cached, there is no navigation and no
                    // message.
                    if (!TextUtils.isEmpty(userResponse.login_response.token)) {
                        SosoliudaApp.getACache().put("user_token", userResponse.login_response.token);
                        SosoliudaApp.getACache().put("user_id", mUserId);
                        SosoliudaApp.getACache().put("user_phone", mPhoneNum);
                        // Phone login has no password, so an empty one is cached in its place.
                        SosoliudaApp.getACache().put("user_password", "");
                        // Pending imageUris take priority and lead to the share screen. Otherwise
                        // a first login goes through profile setup, and a login source of 1 is
                        // reset to 0 without opening the main screen.
                        if (SosoliudaApp.imageUris != null && SosoliudaApp.imageUris.size() > 0) {
                            JumperUtils.JumpTo(CodeVerifyActivity.this, SoSoShareActivity.class);
                        } else {
                            if (userResponse.login_response.first_login) {
                                SosoliudaApp.is_first_login = true;
                                initUserInfo(false);
                            } else {
                                if (SosoliudaApp.getInstance().getLoginSource() == 1) {
                                    SosoliudaApp.getInstance().setLoginSource(0);
                                } else {
                                    JumperUtils.JumpTo(CodeVerifyActivity.this, MainActivity.class);
                                }
                            }

                        }
                        // Runs right after the jump is started, even while initUserInfo's request
                        // is still pending.
                        SosoliudaApp.closeLoginActivity();
                    }
                } else {
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    private void phoneRegiste() {
        subscribe(StringRequest.getInstance().mobilePhoneRegiste(mPhoneNum, mPassword, mVerifyCode), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.login_response != null) {
                    mUserId = userResponse.login_response.user_id;
                    // user_id doubles as a status code. The checks run in this order, so a token
                    // is cached only for ids other than "0" and "-2".
                    if (mUserId.equals("0")) {
                        // 验证码错误
                        userDialog.showTextDialog("请输入正确的验证码");
                    } else if (mUserId.equals("-2")) {
                        //返回-2，表示该账号已经注册
                        userDialog.showLoginDialog();
                    } else if (!TextUtils.isEmpty(userResponse.login_response.token)) {
                        SosoliudaApp.getACache().put("user_token", userResponse.login_response.token);
                        SosoliudaApp.getACache().put("user_id", mUserId);
                        // Unlike phone login, registration caches the password that came from the
                        // extras.
                        SosoliudaApp.getACache().put("user_password", mPassword);
                        SosoliudaApp.getACache().put("user_phone", mPhoneNum);
                        if (SosoliudaApp.imageUris != null && SosoliudaApp.imageUris.size() > 0) {
                            JumperUtils.JumpTo(CodeVerifyActivity.this, SoSoShareActivity.class);
                        } else {
                            // Unless images are pending, a new account always goes through default
                            // profile setup.
                            SosoliudaApp.is_first_login = true;
                            initUserInfo(false);
                        }
                        SosoliudaApp.closeLoginActivity();
                    }
                } else {
                    ToastUtils.toastShort("服务器异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    /**
     * 点击任意位置隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, and always passes the event on, so the touch still reaches its
        // target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // EditTextUtil decides from the focused view and the event whether the keyboard should
            // be hidden.
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends fixed default profile values plus the avatar, and opens the main screen only when
     * number_result is 1. Both callers pass false, so success shows no toast.
     */
    private void initUserInfo(final boolean isToast) {
        String avatar = "";
        // If the avatar lookup throws, the error is logged, nothing is cached, and the request
        // still goes out with an empty avatar.
        try {
            avatar = FrescoUtils.getUserAvatar(1);
            SosoliudaApp.getACache().put("user_avatar", avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        subscribe(ObjectRequest.getInstance().modifyUserInfo(1, 25, "170", "66", avatar), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // With a null number_result_response, nothing happens and no message is shown.
                if (userResponse.number_result_response != null) {
                    if (userResponse.number_result_response.number_result == 1) {
                        JumperUtils.JumpTo(CodeVerifyActivity.this, MainActivity.class);
                        if (isToast) {
                            ToastUtils.toastShort("初始化成功");
                        }
                    } else {
                        ToastUtils.toastShort("初始化失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base error handling before showing the failure toast.
                super.onError(e);
                ToastUtils.toastShort("初始化失败");
            }
        });
    }

}
