/*
 * Runs the screen where a user enters a phone number, requests an SMS code and confirms it to
 * attach the number to an account. Requesting a code first asks the server whether the number is
 * registered, then starts a 60-second countdown and keeps the code the server returns in
 * mVerifyCode. The bind button proceeds only when the typed code equals that kept value. With the
 * first-login extra, the code is checked by the server and leads either to a phone login that ends
 * by linking the third-party account, or to a third-party login with this number followed by
 * default profile setup; without it, the number is bound directly. The successful paths end in
 * loginSuccessJump, which closes the screen.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.OtherLoginBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.CountDownTimerUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.RequestPermissionUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.simple.eventbus.Subscriber;

public class FirstBindPhoneActivity extends SosoBaseActivity {
    @BindView(R.id.et_main_phone)
    EditText etMainPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Filled only by a successful sendCode; while it is null the bind check fails, because equals
     * on a String returns false for null.
     */
    private String mVerifyCode;
    private String mPhoneNum;
    private CountDownTimerUtil countDownTimer;
    private SMSReceiver smsReceiver;
    private OtherLoginBean otherLoginBean;
    /**
     * Taken from the "is_first_login" extra; it selects server code check plus login instead of
     * direct binding.
     */
    private boolean isFirstLogin = false;
    private UserDialog userDialog;
    /**
     * checkUser sets this to true only for a registered number in the first-login flow, and to
     * false for an unregistered number; checkCode uses it to choose phoneLogin over otherLogin.
     */
    private boolean isOldMobileUser = false; //判断是否是老用户

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_first_bind_phone);
    }

    @Override
    protected void initData() {
        if(getIntent() != null){
            // Missing extras leave isFirstLogin false and otherLoginBean null, and with a null
            // otherLoginBean otherLogin returns without sending anything.
            isFirstLogin = getIntent().getBooleanExtra("is_first_login",false);
            otherLoginBean = (OtherLoginBean) getIntent().getSerializableExtra("login_info");
        }
        //需要动态申请权限
        RequestPermissionUtils.requestSMSpermissions(this);
        userDialog = new UserDialog(this);
        // 60 * 1000 ms in total with a tick every 1000 ms gives a 60-second countdown shown on
        // tvGetCode.
        countDownTimer = new CountDownTimerUtil(this, tvGetCode, 60 * 1000, 1000);
        // 接收短信验证码
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // 设置优先级最大
        intentFilter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new SMSReceiver();
        registerReceiver(smsReceiver, intentFilter);
    }

    @OnClick({R.id.btn_bind, R.id.tv_get_code,R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                // Checks run in order: number format first, then the typed code against the stored
                // one. Either failure shows a dialog and stops the click.
                mPhoneNum = etMainPhone.getText().toString();
                String code = etCode.getText().toString();

                if (!CheckTextUtil.CheckPhoneNumber(mPhoneNum)) {
                    userDialog.showSingleButtonDialog("请输入正确的手机号", "好的");
                    return;
                }
                if (!code.equals(mVerifyCode)) {
                    userDialog.showSingleButtonDialog("手机号与验证码不符，请验证", "好的");
                    return;
                }
                // In the first-login flow the code is confirmed by the server before any login;
                // otherwise bindMobile sends the number with the stored code.
                if (isFirstLogin){
                    //手动输入验证码点绑定,参数是否正确
                    checkCode(code);
                    return;
                }
                bindMobile();
                break;
            case R.id.tv_get_code:
                mPhoneNum = etMainPhone.getText().toString();
                if (!CheckTextUtil.CheckPhoneNumber(mPhoneNum)) {
                    userDialog.showSingleButtonDialog("请输入正确的手机号", "好的");
                    return;
                }
                // Only a number that passes the format check reaches the server existence check,
                // which then decides how the code is sent.
                checkUser();
                break;
            case R.id.back_iv:
                // Resets the cached user id to "-1" and the other user values to empty strings
                // before returning to the login screen.
                SosoliudaApp.getACache().put("user_id", "-1");
                SosoliudaApp.getACache().put("USER_RongToken", "");
                SosoliudaApp.getACache().put("user_age", "");
                SosoliudaApp.getACache().put("user_height", "");
                SosoliudaApp.getACache().put("user_weight", "");
                SosoliudaApp.getACache().put("isHasFriend", "");
                SosoliudaApp.getACache().put("ispush", "");
                SosoliudaApp.getACache().put("user_regist_time", "");
                SosoliudaApp.getACache().put("notice_id", "");
                JumperUtils.JumpTo(this, LoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void checkCode(String code){

        subscribe(StringRequest.getInstance().checkCode(code,mPhoneNum), new HttpSubscriber<UserResponse>(this,true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Only an explicit true result counts. A null response or a missing result part
                // shows the same mismatch dialog as a wrong code.
                if (userResponse != null && userResponse.bool_result_response != null && userResponse.bool_result_response.bool_result){
                    // A registered number logs in by phone, while a new number logs in through the
                    // third-party info with this number attached.
                    if (isOldMobileUser){
                        phoneLogin();
                    }else {
                        otherLogin();

                    }
                }else {
                    userDialog.showSingleButtonDialog("手机号与验证码不符，请验证", "好的");

                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });
    }


    /**
     * 第三方登录
     */
    private void otherLogin() {
        if (otherLoginBean == null || otherLoginBean.login_info == null)
            return;
        subscribe(StringRequest.getInstance().otherLogin(otherLoginBean.login_info, false, mPhoneNum), new HttpSubscriber<UserResponse>(this,true) {

            @Override
            public void onNext(UserResponse userResponse) {

                // A response whose oauth2 part has an empty token does nothing: no cache write and
                // no message.
                if (userResponse.oauth2_login_response != null) {
                    //返回码，判断是否登录成功,没有账号或者密码
                    if (!TextUtils.isEmpty(userResponse.oauth2_login_response.token)) {
                        // Token, user id and phone are cached before the profile request is sent.
                        SosoliudaApp.getACache().put("user_token", userResponse.oauth2_login_response.token);
                        SosoliudaApp.getACache().put("user_id", userResponse.oauth2_login_response.user_id);
                        SosoliudaApp.getACache().put("user_phone", mPhoneNum);
                        initUserInfo2(false);
                    }
                } else {
                    ToastUtils.toastShort("绑定失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });
    }

    /**
     * 初始化个人信息
     */
    private void initUserInfo(boolean isToast) {

        String avatar = "";
        // Both profile methods send the same fixed values (1, 25, "170", "66" and an empty
        // avatar). This one goes on to link the third-party account, while initUserInfo2 goes
        // straight to loginSuccessJump.
        subscribe(ObjectRequest.getInstance().modifyUserInfo(1,25,"170","66",avatar), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse response) {
                if (response.number_result_response != null) {
                    // A number_result of 1 means success. A null number_result_response shows no
                    // message at all.
                    if (response.number_result_response.number_result == 1) {
                        // Reads otherLoginBean, so this path relies on the login info passed in
                        // the intent.
                        bindOuath(otherLoginBean.login_info, otherLoginBean.platform);
                        if (isToast)
                            ToastUtils.toastShort("初始化成功");
                    } else {
                        ToastUtils.toastShort("初始化失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("初始化失败");
            }
        });
    }
    /**
     * 初始化个人信息
     */
    private void initUserInfo2(boolean isToast) {

        String avatar = "";
        subscribe(ObjectRequest.getInstance().modifyUserInfo(1,25,"170","66",avatar), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse response) {
                if (response.number_result_response != null) {
                    if (response.number_result_response.number_result == 1) {
                        // The third-party account was already used for this login, so success
                        // leads directly to leaving the screen.
                        loginSuccessJump();
                        if (isToast)
                            ToastUtils.toastShort("初始化成功");
                    } else {
                        ToastUtils.toastShort("初始化失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("初始化失败");
            }
        });
    }

    private void loginSuccessJump() {
        // A login source of 1 is reset to 0 and the screen simply closes. Any other value opens
        // MainActivity first, and both branches finish this activity.
        if (SosoliudaApp.getInstance().getLoginSource() == 1) {
            SosoliudaApp.getInstance().setLoginSource(0); //恢复默认值
            finish();
        } else {
            JumperUtils.JumpTo(FirstBindPhoneActivity.this, MainActivity.class);
            finish();
        }
    }

    /**
     * 绑定手机号
     */
    private void bindMobile() {
        // Sends the stored code, which the bind button has already matched against the typed one.
        subscribe(StringRequest.getInstance().bindMobilePhone(mPhoneNum, mVerifyCode), new HttpSubscriber<UserResponse>(this) {

            @Override
            public void onNext(UserResponse userResponse) {
                // A server error message comes first. Otherwise bool_result decides between
                // success, which caches the phone and leaves, and failure.
                if (userResponse.error_response != null) {
                    ToastUtils.toastShort(userResponse.error_response.sub_msg);
                } else if (userResponse.bool_result_response.bool_result) {
                    ToastUtils.toastShort("绑定成功");
                    SosoliudaApp.getACache().put("user_phone", mPhoneNum);
                    loginSuccessJump();
                } else {
                    ToastUtils.toastShort("绑定失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });
    }

    /**
     * 检测该用户是否存在
     */
    private void checkUser() {
        subscribe(ObjectRequest.getInstance().checkUserExist(1,mPhoneNum), new HttpSubscriber<UserResponse>(this) {

            @Override
            public void onNext(UserResponse userResponse) {
                // A present result that is true means the number is already registered; a missing
                // result is treated as a network error.
                if (userResponse.bool_result_response != null) {
                    //被注册
                    if (userResponse.bool_result_response.bool_result) {
                        // In the first-login flow a registered number is accepted at once and
                        // marked for phone login.
                        if (isFirstLogin){
                            isOldMobileUser = true;
                            sendCode();
                        }else {
                            // Outside the first-login flow, binding a registered number needs
                            // confirmation. Cancel only closes the dialog, and confirm sends the
                            // code and then closes it.
                            userDialog.showDoubleDialog("绑定后您原帐号的一切信息将被清空（包括钱脚忙、现金、密码等）请到[我的]-[账户与安全]中重置密码。", "取消", "确定绑定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    userDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sendCode();
                                    userDialog.dismiss();
                                }
                            });
                        }
                    } else {
                        // An unregistered number gets its code right away, and a later code check
                        // then takes the third-party login path.
                        isOldMobileUser = false;
                        sendCode();
                    }
                } else {
                    ToastUtils.toastShort(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });

    }

    /**
     * 发送绑定手机验证码
     */
    private void sendCode() {
        // The countdown starts before the request, so it runs even when sending fails.
        countDownTimer.start();
        String actionName = "绑定手机";
        subscribe(ObjectRequest.getInstance().sendOtherCode(mPhoneNum, actionName), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.string_result_response != null) {
                    // The server's string result becomes the expected code that the bind button
                    // compares against.
                    mVerifyCode = userResponse.string_result_response.string_result;
                    ToastUtils.toastShort("发送成功");
                } else {
                    ToastUtils.toastShort(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });
    }

    /**
     * Takes a code posted under the "receiver_code" tag, puts it in the code field and moves the
     * cursor to its end.
     */
    @Subscriber(tag = "receiver_code")
    public void resetCode(String code) {
        etCode.setText(code);
        etCode.setSelection(etCode.getText().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops further countdown ticks on tvGetCode once the screen is gone.
            countDownTimer.cancel();
        }
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            // Clearing the reference keeps a repeated call from unregistering the receiver twice.
            smsReceiver = null;
        }
    }

    // 点击空白隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for hiding the keyboard; each event is still passed to the
        // superclass.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //第三方登录绑定
    private void bindOuath(Map<String,String> oauthMap, SHARE_MEDIA platform) {

        subscribe(ObjectRequest.getInstance().bindOauth(oauthMap), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse response) {
                // Success needs no error part and a true result. On failure the message names Sina
                // Weibo, WeChat or QQ, and any other platform gets no message.
                if (response.error_response == null && response.bool_result_response != null && response.bool_result_response.bool_result) {

                    ToastUtils.toastShort("绑定成功");
                    loginSuccessJump();

                } else {
                    if (platform == SHARE_MEDIA.SINA) {
                        ToastUtils.toastShort("该新浪微博已被其他账号绑定，绑定失败");
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        ToastUtils.toastShort("该微信已被其他账号绑定，绑定失败");
                    } else if (platform == SHARE_MEDIA.QQ) {
                        ToastUtils.toastShort("该QQ已被其他账号绑定，绑定失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });
    }

    /**
     * 普通手机号登录，
     */
    private void phoneLogin() {
        subscribe(StringRequest.getInstance().mobilePhoneLogin(mPhoneNum,mVerifyCode), new HttpSubscriber<UserResponse>() {

            @Override
            public void onNext(UserResponse userResponse) {
                // A missing login_response shows a server error toast; a present one with an empty
                // token does nothing.
                if (userResponse.login_response != null) {
                    //返回码，判断是否登录成功,没有账号或者密码
                    String mUserId = userResponse.login_response.user_id;
                    if (!TextUtils.isEmpty(userResponse.login_response.token)) {//登录成功
                        SosoliudaApp.getACache().put("user_token", userResponse.login_response.token);
                        //用户id
                        SosoliudaApp.getACache().put("user_id", mUserId);
                        SosoliudaApp.getACache().put("user_phone", mPhoneNum);
                        SosoliudaApp.getACache().put("user_password", "");

                        //是否是第一次登录
                        if (userResponse.login_response.first_login) {
                            SosoliudaApp.is_first_login = true;
                            //初始化个人信息
                            initUserInfo(false);
                        } else {
                            //绑定的时候只绑定
                            bindOuath(otherLoginBean.login_info, otherLoginBean.platform);
                        }
                        //finish LoginActivity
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
}
