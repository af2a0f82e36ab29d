/*
 * Screen that checks the user's cached phone number with an SMS code before moving to one of
 * several wallet steps. initData reads the step from the "test_type" extra, shows the phone number
 * and registers an SMS receiver. get_code starts a countdown and calls sendOtherCode with the
 * phone and an action label, keeping the code returned in mVerifyCode. Next compares the typed
 * code with that value and, on a match, opens the screen chosen by type and finishes. A code
 * posted under the "receiver_code" event tag is filled into the input, and onDestroy cancels the
 * timer and unregisters the receiver.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.SMSReceiver;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CountDownTimerUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.RequestPermissionUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.Subscriber;

public class TestPhoneActivity extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code)
    TextView getCode;
    /**
     * Read from the app cache key "user_phone" in initData and sent as the destination in
     * sendCode.
     */
    private String mPhoneNum;
    private SMSReceiver smsReceiver;
    /**
     * 验证码
     */
    private String mVerifyCode;

    private CountDownTimerUtil countDownTimer;
    /**
     * Step to run after verification, taken from the "test_type" extra; it is 0 when the extra is
     * absent, and only 1 to 4 lead anywhere.
     */
    private int type;
    private UserDialog userDialog;

    @Override
    protected void initUI() {
        setContentView(R.layout.test_phone_activity);
        actionBar.addLeftTextView(R.string.test_phone, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 60 000 ms in total with a tick every 1 000 ms, giving 60 ticks, attached to the get_code
        // view.
        countDownTimer = new CountDownTimerUtil(this, getCode, 60 * 1000, 1000);
        userDialog = new UserDialog(this);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("test_type", 0);
        }
        RequestPermissionUtils.requestSMSpermissions(this);
        mPhoneNum = SosoliudaApp.getACache().getAsString("user_phone");
        tvPhoneNumber.setText(mPhoneNum);

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority places this receiver ahead of lower-priority receivers of the
        // ordered SMS broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new SMSReceiver();

        // onDestroy unregisters it and nulls the field, so it is never unregistered twice.
        registerReceiver(smsReceiver, filter);
    }

    @OnClick({R.id.get_code, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                sendCode();
                break;
            case R.id.next_btn:
                String mPutCode = etCode.getText().toString();
                // mVerifyCode stays null until a send succeeds, so before that the check always
                // fails and the dialog is shown. A match with a type outside 1 to 4 does nothing
                // and leaves the screen open.
                if (mPutCode.equals(mVerifyCode)) {
                    if (type == 1) {
                        // Type 1 passes password_type 1 to the pay password screen.
                        Bundle bundle = new Bundle();
                        bundle.putInt("password_type", 1);
                        JumperUtils.JumpTo(this, PayPasswordSetActivity.class, bundle);
                        finish();
                    } else if (type == 2) {
                        JumperUtils.JumpTo(this, BindCardActivity.class);
                        finish();
                    } else if (type == 3) {
                        JumperUtils.JumpTo(this, IdentityActivity.class);
                        finish();
                    } else if (type == 4) {
                        // Type 4 opens the same identity screen as type 3, but with the
                        // FROMCOMMITAGAIN extra.
                        Bundle bundle = new Bundle();
                        bundle.putString("FROMCOMMITAGAIN", "fromcommitagain");
                        JumperUtils.JumpTo(this, IdentityActivity.class, bundle);
                        finish();
                    }
                } else {
                    userDialog.showSingleButtonDialog("请输入正确的验证码", "好的");
                }
                break;
        }
    }

    private void sendCode() {
        // The countdown starts before the request, so it runs whether the send succeeds or fails.
        countDownTimer.start();
        String actionName = "手机";
        String custPhone = mPhoneNum;
        // The default label covers type 0 and any other value, and types 3 and 4 share a label.
        switch (type) {
            case 1:
                actionName = "设置支付密码";
                break;
            case 2:
                actionName = "绑定银行卡";
                break;
            case 3:
                actionName = "认证";
                break;
            case 4:
                actionName = "认证";
                break;
        }
        subscribe(ObjectRequest.getInstance().sendOtherCode(custPhone, actionName), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse o) {
                // A response without string_result_response leaves mVerifyCode unchanged, so an
                // earlier code still counts.
                if (o.string_result_response != null) {
                    mVerifyCode = o.string_result_response.string_result;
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
     * 填入短信中收到的验证码
     */
    @Subscriber(tag = "receiver_code")
    public void resetCode(String code) {
        etCode.setText(code);
        // Places the cursor after the filled-in code.
        etCode.setSelection(etCode.getText().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // On each finger-down, hides the keyboard when EditTextUtil judges that the touch should
        // dismiss it for the focused view. The event is still dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
