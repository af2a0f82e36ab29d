/*
 * Collects the six-digit wallet payment password for an order string passed in as the
 * string_result extra and submits it with walletPay. Typing the sixth character or pressing the
 * button runs doNext, which validates the input and then calls pay. A definite result is posted on
 * EventBus under the WalletPay tag as true or false, and the screen closes. A wrong password or a
 * lockout shows a dialog and keeps the screen open for another try.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.PasswordView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class InputPayPwdActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.password_et)
    PasswordView passwordEt;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.content_tv)
    TextView contentTv;
    private StringRequest mStringRequest;
    private UserDialog userDialog;
    /**
     * Order payload from the launching intent; when it is empty, every submit attempt only shows a
     * failure toast.
     */
    private String string_result;

    @Override
    protected void initUI() {
        setContentView(R.layout.pay_password_set);
        actionBar.addLeftTextView(R.string.input_pay_pwd, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contentTv.setVisibility(View.GONE);
        nextBtn.setText("确定");
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submits automatically as soon as the field holds exactly six characters; the
                // button runs the same checks at any length.
                if (passwordEt.getText().toString().length() == 6) {
                    doNext();
                }


            }
        });
    }

    @Override
    protected void initData() {
        mStringRequest = StringRequest.getInstance();
        userDialog = new UserDialog(this);
        string_result = getIntent().getStringExtra("string_result");


        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });
    }

    private void doNext() {
        // Checks run in order. A missing order string shows a failure toast, and blank input after
        // trimming asks for the password. Any length other than 6 asks for a correct password
        // (12345 gets that dialog); otherwise the untrimmed text is sent.
        if (TextUtils.isEmpty(string_result)) {
            ToastUtils.toastSingle("支付失败");
        } else if (TextUtils.isEmpty(passwordEt.getText().toString().trim())) {
            userDialog.showWalletPayDialog("请输入支付密码", "好的");
        } else if (passwordEt.getText().toString().length() != 6) {
            userDialog.showWalletPayDialog("请输入正确的支付密码", "好的");
        } else {
            pay(string_result, passwordEt.getText().toString());
        }

    }

    public void pay(String string_result, String string_sign) {
        subscribe(mStringRequest.walletPay(string_result, string_sign), new HttpSubscriber<PackResponse>(this, true) {

            @Override
            public void onNext(PackResponse packResponse) {
                // A bool_result of true or false posts that value under WalletPay and closes the
                // screen; any other value does nothing and leaves the screen open.
                if (packResponse.bool_result_response != null && packResponse.bool_result_response.bool_result != null) {
                    switch (packResponse.bool_result_response.bool_result) {
                        case "true":
                            EventBus.getDefault().post(true, "WalletPay");
                            finish();
                            break;
                        case "false":
                            EventBus.getDefault().post(false,"WalletPay");
                            finish();
                            break;
                        default:
                            break;

                    }
                } else if (packResponse.error_response != null && packResponse.error_response.sub_code != null) {
                    // Two error codes keep the screen open with a dialog: failed authentication,
                    // and too many wrong attempts. Any other error code is posted as a false
                    // WalletPay and the screen closes.
                    switch (packResponse.error_response.sub_code) {
                        case "isv.password authentication failed":
                            userDialog.showWalletPayDialog("支付密码输入错误", "好的");
                            break;
                        case "isv.verification times overrun":
                            userDialog.showWalletPayDialog("连续输错5次，暂时被锁定（1小时）", "好的");
                            break;
                        default:
                           EventBus.getDefault().post(false,"WalletPay");
                            finish();
                            break;
                    }
                } else {
                    // The response has neither a result nor an error code, so a generic failure
                    // dialog is shown and the screen stays open.
                    userDialog.showWalletPayDialog("支付失败", "好的");
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed before the activity goes away, so its window is not
        // leaked.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }
}
