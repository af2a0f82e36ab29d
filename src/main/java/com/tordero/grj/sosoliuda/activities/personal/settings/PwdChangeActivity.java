/*
 * Lets a signed-in user set a new password, confirmed by a code sent to the phone number stored
 * under phoneNum. pwdVerifyNum checks the new password against CheckTextUtil.isPwdRegular and
 * against the repeat field, and requires a stored account. It then posts a code request with type
 * 2 and runs a 30-second countdown on the code button. passwordChange re-checks both password
 * fields and a six-character code, then posts them with the stored number and account, closing the
 * screen when the result is 1. onDestroy cancels any running countdown.
 */
package com.tordero.grj.sosoliuda.activities.personal.settings;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.BaseActivity;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码修改
 */
public class PwdChangeActivity extends BaseActivity {


    private EditText et_pwd_new;
    private EditText et_pwd_again;
    private Button btn_pwd_verify;
    private Button btn_pwd_sure;
    private ImageView iv_bar_back_pwd;
    private EditText et_pwd_verify;

    private int codeResult;//请求验证码结果，1获取成功，其他的为失败
    /**
     * Kept in a field so the code-request callback can stop it early and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_change);

        // Must run before the listener below is set, because it is what fills iv_bar_back_pwd.
        initView();
        iv_bar_back_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        iv_bar_back_pwd = (ImageView) findViewById(R.id.iv_bar_back_pwd);
        et_pwd_new = (EditText) findViewById(R.id.et_pwd_new);
        SpannableString sNum = new SpannableString("新密码");
        // The true flag makes 14 a size in device-independent pixels. The hint therefore keeps
        // that size whatever text size the field itself uses.
        AbsoluteSizeSpan assNum = new AbsoluteSizeSpan(14,true);
        sNum.setSpan(assNum, 0, sNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_pwd_new.setHint(new SpannedString(sNum));
        et_pwd_again = (EditText) findViewById(R.id.et_pwd_again);
        SpannableString sAgain = new SpannableString("重复密码");
        // The same span object is attached again for the repeat-password and code hints.
        sAgain.setSpan(assNum, 0, sAgain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_pwd_again.setHint(new SpannedString(sAgain));
        et_pwd_verify = (EditText) findViewById(R.id.et_pwd_verifyNum);
        SpannableString sVerify = new SpannableString("验证码");
        sVerify.setSpan(assNum, 0, sVerify.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_pwd_verify.setHint(new SpannedString(sVerify));
        btn_pwd_verify = (Button) findViewById(R.id.btn_pwd_verifyNum);
        btn_pwd_sure = (Button) findViewById(R.id.btn_pwd_change);
    }

    /**
     * 获取手机验证码
     * @param view
     */
    public void pwdVerifyNum(View view) {
        String pwdNew = et_pwd_new.getText().toString();
        boolean isPwdValid = CheckTextUtil.isPwdRegular(pwdNew);
        String pwdAgain = et_pwd_again.getText().toString();
        // The phone number comes from preferences, where PhoneChangeActivity saves it after a
        // successful change. Only the account is tested for emptiness below.
        String strPhone = preferences.getString("phoneNum", "");
        String strAccount = preferences.getString("account", "");
        // A code is requested only when the new password passes the format rule, both fields match
        // exactly and an account is stored. For example, "abc12345" against "abc1234" fails equals
        // and shows the format toast.
        if (isPwdValid && pwdNew.equals(pwdAgain)&&!strAccount.equals("")){
            HttpUtils httpUtils=new HttpUtils();
            initHttpUtils(httpUtils);
            RequestParams params=new RequestParams();
            params.addBodyParameter("uaccount",strAccount);
            params.addBodyParameter("telephone",strPhone);
            // Type 2 on the shared code endpoint; PhoneChangeActivity sends type 3.
            params.addBodyParameter("type","2");
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://app-server.example/app/userinfo/getPhoneCode.mobile", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String jsonResult=responseInfo.result;
                    Log.d("==codejson==",jsonResult);
                    try {
                        JSONObject jsonObject=new JSONObject(jsonResult);
                        // getInt throws JSONException if "result" is missing or not a number. The
                        // catch then forces codeResult to 0.
                        codeResult=jsonObject.getInt("result");
                        String message=jsonObject.getString("message");
                        if (codeResult==1) {
                            Toast.makeText(PwdChangeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(PwdChangeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        codeResult = 0;
                        Toast.makeText(PwdChangeActivity.this, "验证码请求失败，数据解析异常", Toast.LENGTH_SHORT).show();
                    }
                    // Any result other than 1 stops the countdown at once. onFinish is called by
                    // hand because cancel alone does not run it, and it restores the button so the
                    // user can ask again.
                    if (codeResult != 1) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }

                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    Toast.makeText(PwdChangeActivity.this, "验证码请求失败，请检查网络", Toast.LENGTH_SHORT).show();

                }
            });
            //更改获取验证码按钮颜色
            btn_pwd_verify.setEnabled(false);
            btn_pwd_verify.setBackgroundResource(R.mipmap.denglu_60miao);
            // Total 30 000 ms with a tick every 1 000 ms. The button stays disabled until
            // onFinish, or until the callback above ends the timer early.
            countDownTimer = new CountDownTimer(30*1000,1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 29 600 ms left shows "29s".
                    int second = (int) (millisUntilFinished / 1000);
                    btn_pwd_verify.setText(second + "s后重新获取");
                }

                @Override
                public void onFinish() {
                    btn_pwd_verify.setText("获取验证码");
                    btn_pwd_verify.setEnabled(true);
                    btn_pwd_verify.setBackgroundResource(R.mipmap.denglu_huoqu);
                }
            }.start();


        }else {
            Toast.makeText(PwdChangeActivity.this, "输入密码格式不正确，请重新输入",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 密码更改
     * @param view
     */
    public void passwordChange(View view) {
        String strAccount = preferences.getString("account", "");
        // Both values are read from preferences rather than from any field on this screen. The
        // phone number sent is the one stored under phoneNum.
        String strNum = preferences.getString("phoneNum", "");
        String newPwd = et_pwd_new.getText().toString();
        boolean isPwdValid = CheckTextUtil.isPwdRegular(newPwd);
        String pwdAgain = et_pwd_again.getText().toString();
        String verifyNum = et_pwd_verify.getText().toString();
        int inputLength = et_pwd_verify.getText().length();
        // The password fields are validated again here because they may have been edited after the
        // code was requested. The typed code must be exactly six characters, e.g. "12345" is
        // refused with the toast below.
        if (isPwdValid && newPwd.equals(pwdAgain)&&inputLength==6){
            HttpUtils httpUtils=new HttpUtils();
            initHttpUtils(httpUtils);
            RequestParams params=new RequestParams();
            params.addBodyParameter("u_telephone",strNum);
            params.addBodyParameter("code",verifyNum);
            params.addBodyParameter("u_password",newPwd);
            params.addBodyParameter("u_account",strAccount);
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://app-server.example/app/userinfo/updatePassword.mobile", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String jsonResult=responseInfo.result;
                    Log.d("==loginjson==",jsonResult);
                    try {
                        JSONObject jsonObject=new JSONObject(jsonResult);
                        String message=jsonObject.getString("message");
                        int result=jsonObject.getInt("result");
                        // Only result 1 closes the screen. Any other result shows the server's
                        // message and leaves the fields as typed so the user can correct them.
                        if (result==1) {
                            finish();
                            Toast.makeText(PwdChangeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(PwdChangeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // An unparseable reply leaves the outcome unknown, so the screen stays
                        // open.
                        Toast.makeText(PwdChangeActivity.this, "修改结果未知，请稍后重试", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    Toast.makeText(PwdChangeActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });

        }else {
            Toast.makeText(PwdChangeActivity.this, "输入密码不符或验证码有误",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever requested. Cancelling stops ticks from updating a
        // button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
