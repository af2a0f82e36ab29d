/*
 * A screen for binding or changing the user's mobile number with an SMS code. Tapping get-code
 * checks the number's format and asks the server whether the number is already bound. Only when it
 * is not bound does it start a 60-second countdown and request a code, keeping the code the server
 * returns in mVerifyCode. Tapping bind checks the number again and compares the typed code with
 * that stored value before sending the bind request. Intent extras read in initData set the title,
 * the reason label sent with the code request, and which screens open and which events are posted
 * after a successful bind.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.CreateDetailActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.wallet.TestPhoneActivity;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.CountDownTimerUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.RequestPermissionUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BindingPhoneActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.get_code)
    TextView getCode;

    @BindView(R.id.btn_binding)
    TextView btnBinding;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * This is read from the phone field on each click, and the requests send whatever value the
     * last click stored.
     */
    private String mPhoneNum;
    /**
     * This holds the code returned by the send-code request. It stays null until a request
     * succeeds, so the equals check in onClick fails before any code has arrived.
     */
    private String mVerifyCode;
    /**
     * These route flags are copied from the intent extras. After a bind, each one is compared with
     * one fixed string, and any other value or null does nothing.
     */
    private String reservation;
    private String isFromGroup;
    private String isFromDynamic;
    private CountDownTimerUtil countDownTimer;
    private UserDialog userDialog;
    private SMSReceiver smsReceiver;
    private String bindBankCard;
    private String realNameIdentity;


    @Override
    protected void initUI() {
        setContentView(R.layout.binding_phone_main);
        actionBar.addLeftTextView(R.string.mobile_bind, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both buttons share this activity's onClick, which switches on the view id.
        getCode.setOnClickListener(this);
        btnBinding.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        RequestPermissionUtils.requestSMSpermissions(this);
        userDialog = new UserDialog(BindingPhoneActivity.this);
        //验证码发送倒计时
        countDownTimer = new CountDownTimerUtil(this, getCode, 60000L, 1000L);

        // When extras are present, the text changes only if hasMobile is true. Without extras, the
        // default bind title and hint are set.
        if (getIntent() != null && getIntent().getExtras() != null) {
            reservation = getIntent().getStringExtra("reservation");
            isFromGroup = getIntent().getExtras().getString("from_group");
            isFromDynamic = getIntent().getExtras().getString("from_dynamic");
            bindBankCard = getIntent().getExtras().getString("bindBankCard");
            realNameIdentity = getIntent().getExtras().getString("realNameIdentity");
            if (getIntent().getExtras().getBoolean("hasMobile")) {
                actionBar.setLeftViewText(R.string.change_mobile_bind);
                content.setText("更换手机号后，你可以使用新手机号登录");
            }
        } else {
            actionBar.setLeftViewText(R.string.mobile_bind);
            content.setText("绑定手机后，你可以使用手机号登录");
        }

        // The receiver listens for incoming SMS broadcasts at the highest priority, and onDestroy
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new SMSReceiver();
        registerReceiver(smsReceiver, filter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                // 手机号码
                mPhoneNum = etPhoneNumber.getText().toString();
                // An invalid number shows a dialog and sends nothing. A valid one goes to
                // checkUser, which is the only path to sendCode.
                if (CheckTextUtil.CheckPhoneNumber(mPhoneNum)) {
                    checkUser();
                } else
                    userDialog.showSingleButtonDialog("请输入正确的手机号", "好的");
                break;
            case R.id.btn_binding:
                // 手机号码
                mPhoneNum = etPhoneNumber.getText().toString();
                // 验证码
                String verifyCode = etCode.getText().toString();
                // Each failed check returns early, so no bind request is sent.
                if (!CheckTextUtil.CheckPhoneNumber(mPhoneNum)) {
                    userDialog.showSingleButtonDialog("请输入正确的手机号", "好的");
                    return;
                }
                // The typed code is compared with the code the server returned, so binding is
                // refused until a send-code request has succeeded. The bind request then sends
                // mVerifyCode, not the typed text.
                if (!verifyCode.equals(mVerifyCode)) {
                    userDialog.showSingleButtonDialog("手机号与验证码不符，请验证", "好的");
                    return;
                }
                bindMobile();
                break;
        }
    }

    private void bindMobile() {
        subscribe(StringRequest.getInstance().bindMobilePhone(mPhoneNum, mVerifyCode), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                // When error_response is present, its sub_msg is shown and the screen stays open.
                if (userResponse.error_response != null) {
                    ToastUtils.toastShort(userResponse.error_response.sub_msg);
                } else {
                    // On success the number is cached under user_phone. Each route flag is then
                    // checked on its own, so more than one branch can run.
                    if (userResponse.bool_result_response.bool_result) {
                        ToastUtils.toastShort("绑定成功");
                        SosoliudaApp.getACache().put("user_phone", mPhoneNum);
                        // finish only asks the activity to close, so the checks below still run in
                        // this call.
                        if (!TextUtils.isEmpty(reservation)) {
                            if (TextUtils.equals("reservation", reservation)) {
                                finish();
                            }
                        }
                        if ("fromgroup".equals(isFromGroup)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("isNew", "isnew");
                            JumperUtils.JumpTo(BindingPhoneActivity.this, CreateDetailActivity.class, bundle);
                            EventBus.getDefault().post("group_bind_success", "BIND_PHONE");
                        }
                        if ("bindBankCard".equals(bindBankCard)) {
                            Bundle b = new Bundle();
                            b.putInt("test_type", 2);
                            JumperUtils.JumpTo(BindingPhoneActivity.this, TestPhoneActivity.class, b);
                            EventBus.getDefault().post("bindphonefromcard", "BIND_PHONE_FROM_BANK_CARD");
                        }
                        if ("realNameIdentity".equals(realNameIdentity)) {
                            Bundle b = new Bundle();
                            b.putInt("test_type", 3);
                            JumperUtils.JumpTo(BindingPhoneActivity.this, TestPhoneActivity.class, b);
                            EventBus.getDefault().post("bindphonefromcard", "BIND_PHONE_FROM_BANK_CARD");
                        }
                        if ("fromdynamic".equals(isFromDynamic)) {
                            EventBus.getDefault().post("bindphonefromdynamic", "BIND_PHONE_FROM_BANK_DYNAMIC");
                        }
                    } else {
                        ToastUtils.toastShort("绑定失败");
                    }
                    // This runs after both a true and a false result, closing the screen either
                    // way.
                    finish();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    /**
     * 手机号是否被绑定
     */
    private void checkUser() {
        // A true bool_result means the number already belongs to an account and only a dialog is
        // shown. False leads to sendCode, and a missing result shows a server-error toast.
        subscribe(ObjectRequest.getInstance().checkUserExist(1, mPhoneNum), new HttpSubscriber<UserResponse>(BindingPhoneActivity.this) {

            @Override
            public void onNext(UserResponse bool) {
                if (bool.bool_result_response != null) {
                    if (bool.bool_result_response.bool_result) {
                        userDialog.showSingleButtonDialog("该手机号已被其他账号绑定~", "好的");
                    } else {
                        sendCode();
                    }
                }else {
                    ToastUtils.toastShort("服务器异常");
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.toastShort("请检查当前网络");
            }

        });
    }

    //发送验证码
    private void sendCode() {
        // The countdown starts before the request, so it runs even if the request fails.
        countDownTimer.start();

        /**
         * 预定功能验证码
         */
        String reasonSecirt = "手机";
        // The label stays the phone default unless reservation is non-empty. In that case
        // bindBankCard, realNameIdentity and reservation are checked in that order, and the first
        // match wins. For example, if both reservation and bindBankCard carry their expected
        // strings, the bank-card label is sent.
        if (!TextUtils.isEmpty(reservation)) {
            if(TextUtils.equals("bindBankCard",bindBankCard)) {
                reasonSecirt = "绑定银行卡";
            } else if(TextUtils.equals("realNameIdentity",realNameIdentity)) {
                reasonSecirt = "实名认证";
            }else if(TextUtils.equals("reservation",reservation)) {
                reasonSecirt = "预定商品";
            }
        }
        // This subscriber uses HttpSubscriber's no-argument constructor, while the other requests
        // here pass the activity.
        subscribe(ObjectRequest.getInstance().sendOtherCode(mPhoneNum, reasonSecirt), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse verifyCode) {
                if (verifyCode.string_result_response != null) {
                    // The code is stored for the comparison in onClick. A missing string result
                    // leaves any earlier code unchanged.
                    mVerifyCode = verifyCode.string_result_response.string_result;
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

    /**
     * Receives EventBus posts tagged receiver_code, fills the code field and moves the cursor to
     * its end.
     */
    @Subscriber(tag = "receiver_code")
    public void resetCode(String code) {
        etCode.setText(code);
        etCode.setSelection(etCode.getText().length());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks guard against initData not having created these objects. The receiver
        // reference is cleared after it is unregistered.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when EditTextUtil.isShouldHideKeyboard
        // approves the focused view. The event is then always passed on to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
