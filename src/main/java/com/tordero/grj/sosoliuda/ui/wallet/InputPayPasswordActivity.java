/*
 * Collects a six-digit payment password and submits it either as a transfer payment or as a
 * withdrawal request. The pay_from_type intent extra picks which: 1 for transfer, 2 for
 * withdrawal. For a transfer, initData first asks the server to create the transfer and stores the
 * returned id in transferId. doTransfers later pays that id with the password, so the first
 * request must have succeeded before payment can go ahead. doNext runs when the field reaches six
 * characters or when the next button is pressed. Failures appear through the shared UserDialog,
 * whose dismissal clears the field, or through toasts.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.bean.WalletInfoResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.PasswordView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class InputPayPasswordActivity extends SosoBaseActivity {
    private UserDialog userDialog;
    /**
     * 1 means transfer and 2 means withdrawal; it stays 0 when the extra is absent, and then
     * doNext sends nothing.
     */
    private int type;
    /**
     * Filled asynchronously by payTransfers; it stays null until that request returns a positive
     * id.
     */
    private String transferId;

    @Override
    protected void initUI() {
        setContentView(R.layout.pay_password_set);
        actionBar.addLeftTextView(R.string.put_pay_password, R.drawable.back);
        contentTv.setVisibility(View.GONE);
        nextBtn.setText("确定");
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // One dialog is reused for every error message, and dismissing it empties the password so
        // the user can retype.
        userDialog = new UserDialog(this);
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
            public void afterTextChanged(Editable s) {
                // Submits automatically once the sixth character is present; any other length does
                // nothing here.
                int length = passwordEt.getText().toString().length();
                if ( length == 6) {
                    doNext();
                }
            }
        });

    }

    @Override
    protected void initData() {
        String is_set_pay_password = SosoliudaApp.getACache().getAsString("is_set_pay_password");
        // Only the exact string "false" sends the user to WalletSettingActivity with input_in set,
        // and this activity continues with the code below.
        if ("false".equals(is_set_pay_password)){
            //进入支付密码设置页面
            Bundle bundle = new Bundle();
            bundle.putBoolean("input_in", true);
            JumperUtils.JumpTo (this, WalletSettingActivity.class, bundle);
        }
        if (getIntent() != null){
            //1  转账    2  提现
            type = getIntent().getIntExtra("pay_from_type", 0);
        }
        //请求转账接口
        if (type == 1){
            // The transfer id is requested up front so it can exist by the time the user finishes
            // typing.
            payTransfers();
        }
    }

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

    @OnClick({R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                doNext();
                break;
        }
    }

    private void doNext() {
        String pwd = passwordEt.getText().toString();
        // For example, "123" has length 3 and shows the retry dialog instead of sending anything.
        if (pwd.length() != 6) {
            userDialog.showSingleButtonDialog("支付密码输入有误，请重试", "好的");
        } else {
            if (type == 1){
                doTransfers(pwd);
            }else if (type == 2 ){
                doWithDraw();
                // The record screen is opened right away, without waiting for the withdrawal
                // response.
                JumperUtils.JumpTo(this, WithDrawRecordActivity.class);
            }
        }
    }

    /**
     * 转账支付
     * @param pwd
     */
    private void doTransfers(String pwd) {

        // The extras are captured now so the success screen receives the same bundle this activity
        // was started with.
        final Bundle bundle = this.getIntent().getExtras();
        // An empty transferId means the create request has not produced an id, so payment is
        // refused with a network error toast.
        if (TextUtils.isEmpty(transferId)){
            ToastUtils.toastSingle(R.string.network_load_error);
            return;
        }
        subscribe(StringRequest.getInstance().walletPay(transferId, pwd), new HttpSubscriber<PackResponse>(this, true) {
            @Override
            public void onNext(PackResponse response) {
                if (response.bool_result_response != null && response.bool_result_response.bool_result != null){
                    // The result arrives as the string "true" or "false"; any other value matches
                    // no case and shows nothing.
                    switch (response.bool_result_response.bool_result){
                        case "true":
                            JumperUtils.JumpTo(InputPayPasswordActivity.this, ZhuanZhangSuccessActivity.class, bundle);
                            // Posts 0 on the default EventBus under the tag pay_success, for
                            // subscribers registered on that tag.
                            EventBus.getDefault().post(0, "pay_success");
                            finish();
                            break;

                        case "false":
                            //转账失败
                            userDialog.showSingleButtonDialog("转账失败，请稍后重试", "好的");
                            break;
                    }
                }
                // Checked separately from the result above, so a server message is shown whenever
                // sub_msg is present.
                if (response.error_response != null && response.error_response.sub_msg != null){
                    userDialog.showSingleButtonDialog(response.error_response.sub_msg, "好的");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });

    }

    /**
     * Reads userNick, targetId and price_tag from the starting extras and asks the server to
     * create the transfer record that doTransfers later pays.
     */
    private void payTransfers(){
        final Bundle bundle = this.getIntent().getExtras();
        String userNick = bundle.getString("userNick");
        String targetId = bundle.getString("targetId");
        String price = bundle.getString("price_tag");
        subscribe(StringRequest.getInstance().payTransfers(price, userNick, targetId), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Only a positive number counts as a created transfer; for example, 1024 is stored
                // as "1024". Otherwise a non-empty sub_msg is shown, and if there is none
                // transferId stays null with no message.
                if (userResponse != null &&
                        userResponse.number_result_response != null &&
                        userResponse.number_result_response.number_result > 0){
                    transferId = userResponse.number_result_response.number_result+"";
                }else if(userResponse != null && userResponse.error_response != null && !TextUtils.isEmpty(userResponse.error_response.sub_msg)) {
                    userDialog.showSingleButtonDialog(userResponse.error_response.sub_msg, "好的");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    private void doWithDraw() {
        // Trimmed here, unlike the transfer path, which sends the raw text.
        String pwd = passwordEt.getText().toString().trim();
        Bundle bundle = this.getIntent().getExtras();
        String bankcardid = bundle.getString("bankcardid");
        String withdrawtotal = bundle.getString("withdrawtotal");
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        long time = System.currentTimeMillis();
        // The last argument joins the user id with the current time in milliseconds, for example
        // "u7" and 123 give "u7123", so each attempt sends a different value.
        subscribe(StringRequest.getInstance().applyWithDraw(bankcardid,
                withdrawtotal,
                pwd,
                userId+time), new HttpSubscriber<WalletInfoResponse>(this, true) {
            @Override
            public void onNext(WalletInfoResponse walletInfoResponse) {
                if (walletInfoResponse!= null && walletInfoResponse.number_result_response != null && walletInfoResponse.number_result_response.number_result != null){
                    // number_result is parsed from text here; "3" is treated as success and "0" as
                    // failure. A non-numeric string makes Integer.valueOf throw
                    // NumberFormatException.
                    int i = Integer.valueOf(walletInfoResponse.number_result_response.number_result).intValue();
                    if (i > 0){
                        ToastUtils.toastShort("提现成功");
                        // Posts "tixiansuccess" under the same tag so listeners elsewhere can
                        // react to the withdrawal.
                        EventBus.getDefault().post("tixiansuccess","tixiansuccess");
                        finish();

                    }else {
                        ToastUtils.toastShort("提现操作失败，请稍后重试");
                        clearEdit();
                    }
                }else {
                    ToastUtils.toastShort("提现操作失败，请稍后重试");
                    clearEdit();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort("提现操作失败，请稍后重试");
            }
        });
    }

    /**
     * Empties the field. After 500 ms it makes the field focusable again and toggles the soft
     * keyboard with the HIDE_NOT_ALWAYS flag.
     */
    private void clearEdit(){
        passwordEt.setText("");
        new Handler().postDelayed(new Runnable(){
            public void run() {
                passwordEt.setFocusable(true);
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    /**
     * On each ACTION_DOWN it hides the keyboard for the focused view when EditTextUtil reports
     * that the touch calls for it. The event is still passed to super, so normal touch handling
     * continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
