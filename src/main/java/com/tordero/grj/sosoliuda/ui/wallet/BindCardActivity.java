/*
 * Collects a cardholder name and a bank card number, checks them locally, then runs three requests
 * in a chain: a card lookup, a verification of the card against the cached name, ID number and
 * phone, and finally the bind request. Each step starts only from the previous step's success. The
 * card-number field regroups itself into blocks of four as the user types. An SMS receiver and a
 * countdown timer are set up in initData and released in onDestroy. A successful bind posts a
 * "bindcardsuccess" event and closes the screen.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.IntentFilter;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.user.SMSReceiver;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.CountDownTimerUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.RequestPermissionUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BindCardActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_bank_num)
    EditText mEtBankNum;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_code_get)
    TextView mTvCodeGet;
    @BindView(R.id.btn_bind)
    Button mBtnBind;
    /**
     * The account id, ID number and phone come from the cache in initData. Name and card number
     * come from the form on submit, and the bank name comes from the card lookup. The later
     * requests read these fields instead of taking parameters, so the steps must run in order.
     */
    private String mUserName, mBankNum, mPhoneNum, mVerifyCode, payaccountid, mBankName, userCertId;
    private CountDownTimerUtil countDownTimer;
    private UserDialog userDialog;
    private SMSReceiver smsReceiver;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bind_card);

    }

    @Override
    protected void initData() {
        payaccountid = SosoliudaApp.getACache().getAsString("payaccountid");
        userCertId = SosoliudaApp.getACache().getAsString("id_card");
        mPhoneNum = SosoliudaApp.getACache().getAsString("user_phone");
        actionBar.addLeftTextView(R.string.bind_card, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both views send their clicks to onClick below.
        mTvCodeGet.setOnClickListener(this);
        mBtnBind.setOnClickListener(this);
        RequestPermissionUtils.requestSMSpermissions(this);

        // Formats the card number into groups of four separated by spaces
        mEtBankNum.addTextChangedListener(new TextWatcher() {
            // beforeTextLength and onTextLength are the text lengths before and after an edit.
            // isChanged marks a pending reformat and also guards against re-entry when setText
            // fires this watcher again. location is the cursor to restore. konggeNumberB counts
            // spaces before the edit.
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;
            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                onTextLength = s.length();

                buffer.append(s.toString());
                // Skips reformatting when the length did not change, when the text has 3
                // characters or fewer, or on the nested call caused by setText below, where
                // isChanged is already true and is cleared here.
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                // The buffer is emptied before every edit so that onTextChanged fills it with just
                // the new text.
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                // The spaces counted before the edit are later compared with the spaces after
                // regrouping to decide how far to move the cursor.
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ')
                        konggeNumberB++;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEtBankNum.getSelectionEnd();
                    int index = 0;
                    // Removes every space; index does not advance after a delete, so runs of
                    // spaces are all removed.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // Each insert shifts the rest right, so positions 4, 9, 14 and 19 give
                        // groups of four, e.g. "1234567890" becomes "1234 5678 90". At most four
                        // spaces are added, so digits after the twentieth stay in the last group.
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right by the number of spaces added, e.g. typing a fifth
                    // digit at the end adds one space and the cursor jumps past it. It is never
                    // moved left when spaces are removed.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The cursor is clamped to the text bounds because Selection.setSelection
                    // throws IndexOutOfBoundsException for a position outside the text.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText fires this watcher again while isChanged is still true, so the
                    // nested onTextChanged clears the flag and returns and the nested
                    // afterTextChanged does nothing.
                    mEtBankNum.setText(str);
                    Editable etable = mEtBankNum.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });

        userDialog = new UserDialog(this);
        // Counts down 60 seconds, ticking once per second, on the get-code label; it is cancelled
        // in onDestroy.
        countDownTimer = new CountDownTimerUtil(this, mTvCodeGet, 60000, 1000);
        //自行注册短信广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority makes this receiver one of the first to get an incoming
        // SMS_RECEIVED broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new SMSReceiver();
        // Unregistered in onDestroy, which then sets the field to null so it is not unregistered
        // twice.
        registerReceiver(smsReceiver, filter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                mUserName = mEtName.getText().toString().trim();

                // Removes the grouping spaces added by the watcher before the number is validated
                // or sent.
                String banknum = mEtBankNum.getText().toString().trim();
                if (banknum.contains(" ")) {
                    mBankNum = banknum.replace(" ", "");
                } else {
                    mBankNum = banknum;
                }
                // The name must be at least two characters after trimming; a failed check shows a
                // dialog and sends no request.
                if (TextUtils.isEmpty(mUserName) || mUserName.length() < 2) {
                    userDialog.showSingleButtonDialog("请输入持卡人姓名", "好的");
                    return;
                }
                // A number that CheckTextUtil.CheckBankCard rejects also stops here, before any
                // network call.
                if (!CheckTextUtil.CheckBankCard(mBankNum)) {
                    userDialog.showSingleButtonDialog("请输入正确的银行卡号", "好的");
                    return;
                }
                getBankCardInfo(mBankNum);
                break;
        }
    }

    private void getBankCardInfo(String bankno) {
        subscribe(StringRequest.getInstance().getBankCradInfo(bankno), new HttpSubscriber<WalletInfoResponse>() {

            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                // A null value at any level counts as a lookup failure. A card type of "贷记卡"
                // (credit card) is refused; otherwise the bank name is kept for the bind request
                // and verification starts.
                if (walletInfoResponse == null || walletInfoResponse.get_bankcard_information_response == null || walletInfoResponse.get_bankcard_information_response.bankcard_information == null) {
                    ToastUtils.toastShort("银行卡信息核对失败，请重新输入");
                } else {
                    mBankName = walletInfoResponse.get_bankcard_information_response.bankcard_information.bank_name;
                    if ("贷记卡".equals(walletInfoResponse.get_bankcard_information_response.bankcard_information.card_type)) {
                        ToastUtils.toastShort("不能绑定信用卡");
                        return;
                    }
                    checkBankCard();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("银行卡信息核对失败，请重新输入");
            }
        });
    }

    private void checkBankCard() {
        subscribe(StringRequest.getInstance().checkBankCardSecurity(mUserName, mBankNum, userCertId, mPhoneNum),
                new HttpSubscriber<WalletInfoResponse>(this) {

                    @Override
                    public void onNext(WalletInfoResponse walletInfoResponse) {
                        if (walletInfoResponse == null || walletInfoResponse.number_result_response == null || walletInfoResponse.number_result_response.number_result == null) {
                            ToastUtils.toastShort("银行卡信息核对失败，请重新输入");
                        } else {
                            // Only the result "1" moves on to binding; any other value, or a
                            // missing field, shows the failure toast.
                            if ("1".equals(walletInfoResponse.number_result_response.number_result)) {
                                bindBankCard();
                            } else {
                                ToastUtils.toastShort("银行卡信息核对失败，请重新输入");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort("银行卡信息核对失败，请重新输入");
                    }
                });
    }

    private void bindBankCard() {
        subscribe(StringRequest.getInstance().addUserBankCrad(mUserName, mBankName, mBankNum, mPhoneNum, payaccountid),
                new HttpSubscriber<WalletInfoResponse>(this, true) {

                    @Override
                    public void onNext(WalletInfoResponse walletInfoResponse) {
                        if (walletInfoResponse == null || walletInfoResponse.number_result_response == null) {
                            ToastUtils.toastShort("绑定失败，请重试");
                        } else {
                            // The result is parsed as an integer and a positive value means the
                            // card was bound; a null or non-numeric result makes Integer.valueOf
                            // throw NumberFormatException.
                            if (Integer.valueOf(walletInfoResponse.number_result_response.number_result) > 0) {
                                ToastUtils.toastShort("绑定成功");
                                // Notifies event-bus subscribers of the "bindcardsuccess" tag
                                // before the screen closes.
                                EventBus.getDefault().post("bindcardsuccess", "bindcardsuccess");
                                finish();
                            } else {
                                ToastUtils.toastShort("绑定失败，请重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toastShort("绑定失败，请重试");
                    }
                });
    }

    /**
     * Checks the cached phone number with type 1. A true result means the number is already bound
     * to another account and shows a dialog; false goes on to sendCode. A missing result shows a
     * server-error toast.
     */
    private void checkUser() {
        subscribe(ObjectRequest.getInstance().checkUserExist(1, mPhoneNum),
                new HttpSubscriber<UserResponse>(this) {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        if (userResponse.bool_result_response != null) {
                            if (userResponse.bool_result_response.bool_result) {
                                userDialog.showSingleButtonDialog("该手机号已被其他账号绑定~", "好的");
                            } else {
                                sendCode();
                            }
                        } else
                            ToastUtils.toastShort("服务器异常");

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.toastShort("请检查当前网络");
                    }
                });
    }

    private void sendCode() {
        // The countdown starts before the request, so the label counts down even if sending fails.
        countDownTimer.start();
        subscribe(ObjectRequest.getInstance().sendOtherCode(mPhoneNum, "绑定银行卡"), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.string_result_response != null) {
                    // Keeps the code string the server returns in mVerifyCode.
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
     * Receives codes posted under the "receiver_code" tag, writes them into the verification field
     * and puts the cursor at its end.
     */
    @Subscriber(tag = "receiver_code")
    public void resetCode(String code) {
        mEtVerifyCode.setText(code);
        mEtVerifyCode.setSelection(mEtVerifyCode.getText().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks guard against onDestroy running when these were never created.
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
        // On each touch-down, hides the keyboard for the focused view when
        // EditTextUtil.isShouldHideKeyboard returns true for that view and event. The event is
        // always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
