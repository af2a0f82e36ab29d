/*
 * Lets a user enter a phone number and a new password to start a password reset. initUI sets the
 * layout and registers the activity with the app's login-activity list. It also routes the eye
 * icon and the reset button to onClick and puts a TextContentFilter on the password field.
 * initData creates the dialog used for validation messages. On reset, the password is checked
 * locally and the server is asked whether the phone has an account; only a true answer moves on to
 * CodeVerifyActivity with the entered values.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

public class ForgetPwdActivity extends SosoBaseActivity implements View.OnClickListener{

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_password)
    EditText mEtPassword;

    @BindView(R.id.iv_eye_password)
    ImageView ivEyePassword;

    @BindView(R.id.btn_reset_pwd)
    Button btnResetPwd;

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    private UserDialog userDialog;

    /**
     * Records whether the password is shown as plain text; each tap on the eye icon flips it.
     */
    private boolean isPsdVisble = false;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_find_pwd);
        SosoliudaApp.addLoginActivity(this);

        ivEyePassword.setOnClickListener(this);
        btnResetPwd.setOnClickListener(this);

        actionBar.addLeftTextView(R.string.reset_pwd,R.drawable.back);
        actionBar.setBackground(android.R.color.transparent);
        actionBar.setLeftViewListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setFilters replaces the field's whole filter array, so this TextContentFilter is the
        // only filter left on the password field.
        InputFilter[] passwordFilter = {new TextContentFilter(16, true)};
        mEtPassword.setFilters(passwordFilter);
    }

    @Override
    protected void initData() {
        userDialog = new UserDialog(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ToastUtils.isFastClick reports as too quick are dropped entirely, so a double
        // tap on reset sends one existence check rather than two.
        if (!ToastUtils.isFastClick()){
            switch (v.getId()){
                case R.id.iv_eye_password:
                    if (isPsdVisble){
                        isPsdVisble = false;
                        // Combining the text class with the password variation returns the field
                        // to masked input.
                        mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        ivEyePassword.setImageResource(R.drawable.icon_byj);
                    }else {
                        isPsdVisble = true;
                        mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        ivEyePassword.setImageResource(R.drawable.icon_yj);
                    }
                    // Moves the cursor after the last character once the input type has changed,
                    // so typing continues at the end.
                    mEtPassword.setSelection(mEtPassword.getText().length());

                    break;

                case R.id.btn_reset_pwd:

                    // Both inputs are trimmed, so a password made only of spaces counts as empty;
                    // for example " abc12 " becomes "abc12", which has 5 characters and fails the
                    // length check below.
                    final String strPhone = mEtPhone.getText().toString().trim();
                    boolean isPhone = CheckTextUtil.CheckPhoneNumber(strPhone);

                    final String passWord = mEtPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(passWord)){
                        userDialog.showTextDialog("密码不能为空");
                        return;
                    }

                    if (passWord.length() < 6){
                        userDialog.showTextDialog("密码不能少于6个字符");
                        return;
                    }

                    // At this point the password is non-empty and has at least 6 characters, so
                    // whether the request is sent depends on CheckTextUtil accepting the phone.
                    if (isPhone && !TextUtils.isEmpty(passWord)){
                        // The reset only continues when the server reports that an account exists
                        // for this phone.
                        subscribe(ObjectRequest.getInstance().checkUserExist(1, strPhone), new HttpSubscriber<UserResponse>() {
                            @Override
                            public void onNext(UserResponse userResponse) {
                                // A missing bool_result_response is treated as a server fault,
                                // while a false bool_result offers registration through
                                // showRigsterDialog.
                                if (userResponse.bool_result_response != null){
                                    if (userResponse.bool_result_response.bool_result){
                                        // These key names must match what CodeVerifyActivity reads
                                        // from its extras; from_type is 2 for this flow.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("phonenumber",strPhone);
                                        bundle.putString("password",passWord);
                                        bundle.putInt("from_type",2);
                                        JumperUtils.JumpTo(ForgetPwdActivity.this, CodeVerifyActivity.class, bundle);
                                    } else {
                                        userDialog.showRigsterDialog();
                                    }

                                } else {
                                    ToastUtils.toastShort("服务器异常");
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any request failure shows this network hint, not only a lost
                                // connection.
                                ToastUtils.toastShort("请检查当前网络");
                            }
                        });
                    } else {
                        userDialog.showTextDialog("手机号或密码有误");
                    }

                    break;
            }
        }
    }

    // 点击屏幕任意地方，键盘自动隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one gesture hides the keyboard at most once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this,v.getWindowToken());
            }
        }
        // Every event still goes to super, so normal touch handling continues after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }
}
