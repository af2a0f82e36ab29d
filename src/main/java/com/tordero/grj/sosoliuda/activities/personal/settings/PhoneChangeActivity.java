/*
 * Lets a signed-in user move their account to a new phone number in two steps. verifyNumChange
 * checks the typed number, posts a code request with type 3 and runs a 30-second countdown on the
 * code button. phoneChange then posts the number, a six-character code and the stored account to
 * the update endpoint. The steps share codeResult: the code-request callback writes it and
 * phoneChange requires it to be 1, so an update is sent only after a code request in this activity
 * instance returned result 1. A successful update saves the number under phoneNum, and onDestroy
 * cancels any running countdown.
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
 * 手机号变更
 */
public class PhoneChangeActivity extends BaseActivity {

    EditText et_phoneNum_change;
    EditText et_verifyNum_change;
    Button btn_verify_change;
    Button btn_sure_change;
    private ImageView iv_bar_back_phone;

    /**
     * Stays 0 until a code response arrives. It holds the server's result from then on, or is
     * forced to 0 when the response cannot be parsed, so a broken reply cannot unlock phoneChange.
     */
    private int codeResult;//验证码请求结果
    /**
     * Kept in a field so the code-request callback can stop it early and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change);

        // Must run before the listener below is set, because it is what fills iv_bar_back_phone.
        initView();
        iv_bar_back_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever requested. Cancelling it stops further ticks from
        // touching the button of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        iv_bar_back_phone = (ImageView) findViewById(R.id.iv_bar_back_phone);
        et_phoneNum_change = (EditText) findViewById(R.id.et_phone_change);
        SpannableString sNum = new SpannableString("手机号");
        // The true flag makes 14 a size in device-independent pixels. The hint therefore keeps
        // that size whatever text size the field itself uses.
        AbsoluteSizeSpan assNum = new AbsoluteSizeSpan(14,true);
        sNum.setSpan(assNum, 0, sNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_phoneNum_change.setHint(new SpannedString(sNum));
        et_verifyNum_change = (EditText) findViewById(R.id.et_verifyNum_change);
        SpannableString sVerify = new SpannableString("验证码");
        // The same span object is attached again to size the verification-code hint.
        sVerify.setSpan(assNum, 0, sVerify.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_verifyNum_change.setHint(new SpannedString(sVerify));
        btn_verify_change = (Button) findViewById(R.id.btn_verify_change);

        btn_sure_change = (Button) findViewById(R.id.btn_sure_change);
    }

    /**
     * 获取验证码
     * @param view
     */
    public void verifyNumChange(View view) {
        // Read from the preferences inherited from BaseActivity; the value is empty when no
        // account is stored.
        String strAccount = preferences.getString("account", "");
        String strPhone = et_phoneNum_change.getText().toString();

        boolean checkPhoneResult = CheckTextUtil.CheckPhoneNumber(strPhone);
        if (checkPhoneResult){
            HttpUtils httpUtils=new HttpUtils();
            initHttpUtils(httpUtils);
            RequestParams params=new RequestParams();
            params.addBodyParameter("uaccount",strAccount);
            params.addBodyParameter("telephone",strPhone);
            // This screen sends type 3 to the shared code endpoint; PwdChangeActivity sends type
            // 2.
            params.addBodyParameter("type","3");
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://app-server.example/app/userinfo/getPhoneCode.mobile", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String jsonResult=responseInfo.result;
                    Log.d("==codejson==",jsonResult);
                    try {
                        JSONObject jsonObject=new JSONObject(jsonResult);
                        // getInt throws JSONException if "result" is missing or not a number,
                        // which lands in the catch below.
                        codeResult = jsonObject.getInt("result");
                        String message=jsonObject.getString("message");
                        if (codeResult == 1) {
                            Toast.makeText(PhoneChangeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(PhoneChangeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        codeResult = 0;
                        Toast.makeText(PhoneChangeActivity.this, "验证码请求失败，数据解析异常", Toast.LENGTH_SHORT).show();
                    }
                    // Any result other than 1, parse failures included, stops the countdown at
                    // once. onFinish is called by hand because cancel alone does not run it, and
                    // it restores the button text, background and enabled state so the user can
                    // ask again.
                    if (codeResult != 1) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }

                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    Toast.makeText(PhoneChangeActivity.this, "验证码请求失败，请检查网络", Toast.LENGTH_SHORT).show();

                }
            });
            //更改获取验证码按钮颜色
            btn_verify_change.setEnabled(false);
            btn_verify_change.setBackgroundResource(R.mipmap.denglu_60miao);
            // Total 30 000 ms with a tick every 1 000 ms, so the label counts down about once per
            // second until onFinish re-enables the button.
            countDownTimer = new CountDownTimer(30*1000,1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 29 600 ms left shows "29s".
                    int second = (int) (millisUntilFinished / 1000);
                    btn_verify_change.setText(second+"s后重新获取");
                }

                @Override
                public void onFinish() {
                    btn_verify_change.setText("获取验证码");
                    btn_verify_change.setEnabled(true);
                    btn_verify_change.setBackgroundResource(R.mipmap.denglu_huoqu);
                }
            }.start();

        }else {
            Toast.makeText(PhoneChangeActivity.this, "输入的电话号码格式不正确，请重新输入",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 手机号变更
     * @param view
     */
    public void phoneChange(View view) {
        // Final because the success callback below stores it in preferences.
        final String strNum = et_phoneNum_change.getText().toString();
        String strAccount = preferences.getString("account", "");

        boolean checkResult = CheckTextUtil.CheckPhoneNumber(strNum);
        int codeLength = et_verifyNum_change.getText().length();
        String strCode = et_verifyNum_change.getText().toString();
        // All three must hold: a number accepted by CheckTextUtil, a code of exactly six
        // characters, and a code request that returned 1. For example, a five-character code or a
        // request that got result 0 falls through to the error toast.
        if (checkResult && codeLength == 6 && codeResult == 1) {
            HttpUtils httpUtils = new HttpUtils();
            initHttpUtils(httpUtils);
            RequestParams params = new RequestParams();
            params.addBodyParameter("u_telephone", strNum);
            params.addBodyParameter("code", strCode);
            params.addBodyParameter("u_account", strAccount);
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://app-server.example/app/userinfo/updateTelephone.mobile", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String jsonResult = responseInfo.result;
                    Log.d("==loginjson==", jsonResult);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResult);
                        String message = jsonObject.getString("message");
                        int result = jsonObject.getInt("result");
                        if (result == 1) {
                            // Stored under phoneNum, the same key PwdChangeActivity reads when it
                            // asks for a password code. commit writes synchronously before the
                            // screen closes.
                            editor.putString("phoneNum",strNum);
                            editor.commit();
                            // finish only schedules closing the activity, so the toast built just
                            // after it still uses a live context and shows.
                            finish();
                            Toast.makeText(PhoneChangeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(PhoneChangeActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(PhoneChangeActivity.this, "手机号变更结果解析异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    Toast.makeText(PhoneChangeActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(PhoneChangeActivity.this, "输入手机号或验证码有误", Toast.LENGTH_SHORT).show();
        }

    }

}
