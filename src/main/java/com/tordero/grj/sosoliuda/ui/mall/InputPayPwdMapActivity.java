/*
 * Collects a six-character wallet payment password and submits it with the payment data passed in
 * the starting intent. initUI sets up the action bar and a text watcher, and initData reads the
 * extras and wires the button, so typing or pressing both lead to doNext. doNext validates the
 * input before pay sends the request. pay maps the response. A "true" or "false" result, or an
 * unrecognised error code, posts the outcome on the event bus under the "WalletPay" tag and closes
 * the screen. A wrong password, a lockout or an empty response only shows a dialog, which leaves
 * the screen open for another try.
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
import com.tordero.grj.sosoliuda.model.bean.BoolResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.PasswordView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class InputPayPwdMapActivity extends SosoBaseActivity {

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
     * Payment payload from the "string_result" extra. When it is empty, every attempt stops with a
     * failure toast before any request is made.
     */
    private String string_result;
    private String shop_id;

    @Override
    protected void initUI() {
        setContentView(R.layout.pay_password_set);
        actionBar.addLeftTextView(R.string.input_pay_pwd, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void afterTextChanged(Editable editable) {
                // The watcher fires after each edit, so the request is sent as soon as the sixth
                // character is typed, with no button press. Deleting a character and typing one
                // again sends it again.
                if (passwordEt.getText().toString().length() == 6) {
                    doNext();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mStringRequest = StringRequest.getInstance();
        userDialog = new UserDialog(InputPayPwdMapActivity.this);

        string_result = getIntent().getStringExtra("string_result");
        shop_id = getIntent().getStringExtra("shop_id");

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });
    }

    private void doNext() {

        // The payload is checked first, so a missing extra produces the failure toast even when
        // the password is valid.
        if (TextUtils.isEmpty(string_result)) {
            ToastUtils.toastSingle("支付失败");
            return;
        }

        // Only this emptiness check trims. The length check and the value sent both use the raw
        // text, so spaces count toward the six characters.
        if (TextUtils.isEmpty(passwordEt.getText().toString().trim())) {
            userDialog.showWalletPayDialog("请输入支付密码", "好的");
            return;
        }
        if (passwordEt.getText().toString().length() != 6) {
            userDialog.showWalletPayDialog("请输入正确的支付密码", "好的");
        } else {
            pay(string_result, passwordEt.getText().toString());
        }
    }


    public void pay(String string_result, String password) {
        subscribe(mStringRequest.walletPay(string_result, password), new HttpSubscriber<PackResponse>(InputPayPwdMapActivity.this, true) {
            @Override
            public void onNext(PackResponse payResponse) {
                {
                    // Only the exact strings "true" and "false" close the screen. Any other
                    // bool_result value falls through the switch and nothing happens.
                    if (payResponse.bool_result_response != null && payResponse.bool_result_response.bool_result != null) {
                        switch (payResponse.bool_result_response.bool_result) {
                            case "true":
                                EventBus.getDefault().post(true, "WalletPay");//告诉支付支付结果
                                finish();
                                break;
                            case "false":
                                EventBus.getDefault().post(false, "WalletPay");
                                finish();
                                break;
                        }
                    } else {
                        // The error response is inspected only when no bool_result came back.
                        if (payResponse.error_response != null && payResponse.error_response.sub_code != null) {
                            switch (payResponse.error_response.sub_code) {
                                //支付密码输入错误
                                case "isv.password authentication failed":
                                    userDialog.showWalletPayDialog("支付密码输入错误", "好的");
                                    break;
                                //已输错5次，暂时被锁定（1小时）
                                case "isv.verification times overrun":
                                    userDialog.showWalletPayDialog("连续输错5次，暂时被锁定（1小时）", "好的");
                                    break;
                                // Any other sub_code is treated as a final failure. It posts false
                                // and closes the screen, unlike the two cases above, which keep
                                // the screen open for a retry.
                                default:
                                    EventBus.getDefault().post(false, "WalletPay");
                                    finish();
                                    break;
                            }

                        } else {
                            // The response had neither a result nor an error code, so the user
                            // stays on the screen after the dialog.
                            userDialog.showWalletPayDialog("支付失败", "好的");
                        }
                    }
                }
            }
        });
    }

    /**
     * 更新店铺广告的付款状态。
     */
    private void payAdvertUpdate() {
        subscribe(StringRequest.getInstance().payAdvertUpdate(shop_id), new HttpSubscriber<BoolResultResponseBean>() {
            @Override
            public void onNext(BoolResultResponseBean boolResultResponseBean) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing when the activity is destroyed is dismissed here so that it does
        // not outlive the activity's window.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }
}
