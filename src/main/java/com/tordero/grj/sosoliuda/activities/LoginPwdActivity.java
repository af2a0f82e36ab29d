/*
 * Runs the password login screen. loginSurePwd checks the phone and a non-empty password, posts
 * them with type 1 to the login endpoint, and stores the returned account and token through the
 * inherited editor. Only when the returned account differs from the one stored before does it
 * upload the locally counted steps for the old account. It then posts the server's counter for the
 * new account, resets the static step counters of MainActivity and StepDetector, and saves
 * moneyCount before opening MainActivity. The back arrow and the code-login link both restart
 * LoginActivity and finish this screen.
 */
package com.tordero.grj.sosoliuda.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.stepcount.StepDetector;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPwdActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvLoginPwd;
    TextView tv_xuke_pwd;
    EditText et_phoneNumPwd;
    EditText et_verifyNumPwd;
    Button btn_surePwd;
    TextView tvSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pwd);
        initView();

        // Back recreates LoginActivity instead of just finishing, since that screen finished
        // itself when it opened this one.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginPwdActivity.this,LoginActivity.class));
                finish();
            }
        });

        tvLoginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginPwdActivity.this,LoginActivity.class));
                finish();
            }
        });

    }

    private void initView() {
        ivBack=(ImageView)findViewById(R.id.iv_back_loginpwd);
        tvLoginPwd=(TextView)findViewById(R.id.tv_loginPwd);
        // setFlags clears the other paint flags, so anti-aliasing is set again afterwards; the
        // same pair follows for tv_xuke_pwd.
        tvLoginPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLoginPwd.getPaint().setAntiAlias(true);

        tv_xuke_pwd=(TextView) findViewById(R.id.tv_xuke_pwd);
        tv_xuke_pwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_xuke_pwd.getPaint().setAntiAlias(true);
        et_phoneNumPwd=(EditText)findViewById(R.id.et_phoneNumPwd);
        SpannableString sNum = new SpannableString("手机号");
        // One 14 dip span serves both hints; only the hint text is resized.
        AbsoluteSizeSpan assNum = new AbsoluteSizeSpan(14,true);
        sNum.setSpan(assNum,0,sNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_phoneNumPwd.setHint(new SpannedString(sNum));
        et_verifyNumPwd=(EditText)findViewById(R.id.et_verifyNumPwd);
        SpannableString sVerify = new SpannableString("密  码");
        sVerify.setSpan(assNum,0,sVerify.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_verifyNumPwd.setHint(new SpannedString(sVerify));
        btn_surePwd=(Button)findViewById(R.id.btn_surePwd);

    }

    public void loginSurePwd(View v){

        final String strNum = et_phoneNumPwd.getText().toString();
        boolean isPhoneValid = CheckTextUtil.CheckPhoneNumber(strNum);//手机号
        // Account stored by the last login, or empty. It is read before the login reply overwrites
        // it, so the two can be compared below.
        final String strAccount = preferences.getString("account","");
        String strCode=et_verifyNumPwd.getText().toString();
        // Only the phone format and a non-empty password are checked here; the password itself is
        // judged by the server.
        if (isPhoneValid&&!strCode.isEmpty()){

            HttpUtils httpUtils = new HttpUtils();
            initHttpUtils(httpUtils);

            RequestParams params = new RequestParams();
            params.addBodyParameter("telephone",strNum);
            params.addBodyParameter("password",strCode);
            // type 1 goes with the password, while the code screen sends type 0 with a code to the
            // same URL.
            params.addBodyParameter("type","1");
            params.addBodyParameter("uaccount",strAccount);

            httpUtils.send(HttpRequest.HttpMethod.POST, "https://app-server.example/app/userinfo/login.mobile", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    final String jsonResult = responseInfo.result;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResult);
                        String message = jsonObject.getString("message");
                        int result = jsonObject.getInt("result");
                        // data is read before result is checked, so a reply without data ends in
                        // the catch, whose toast differs from the one shown for a result other
                        // than 1.
                        JSONObject data = jsonObject.getJSONObject("data");
                        final String u_account2 = data.getString("u_account");
                        String u_token = data.getString("u_token");
                        if (result == 1) {
                            editor.putString("user_info", jsonResult);
                            editor.putString("account",u_account2);
                            editor.putString("phoneNum",et_phoneNumPwd.getText().toString());
                            editor.putString("isFirstMain","ok");
                            editor.putString("u_token",u_token);
                            editor.putBoolean("isLogin",true);
                            editor.commit();

                            // Steps are uploaded only when the account changed. Logging back into
                            // the stored account skips both uploads and keeps the local counters.
                            if (!strAccount.equals(u_account2)){
                                HttpUtils httpUtils = new HttpUtils();
                                initHttpUtils(httpUtils);

                                // Empty when no startDate was stored; the same start and end times
                                // are used for both uploads.
                                final String startSecond=preferences.getString("startDate","");
                               String curTime= GetTimeUtils.getTimeSecond();
                                RequestParams params = new RequestParams();

                                // The first upload credits the local step_times to the previous
                                // account, which is empty when no account was stored.
                                params.addBodyParameter("account",strAccount);
                                params.addBodyParameter("stepCount",MainActivity.step_times+"");
                                params.addBodyParameter("startDate",startSecond);
                                params.addBodyParameter("endDate",curTime);
                                String strDate= GetTimeUtils.getTimeDay();
                                params.addBodyParameter("sdate", strDate);

                                httpUtils.send(HttpRequest.HttpMethod.POST, "https://app-server.example/stepcount/opr", params, new RequestCallBack<String>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                        String result = responseInfo.result;
                                        Log.d("==zhiqiande_acouunt==",result);
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            String msg = jsonObject.getString("msg");
                                           // counter is read before msg is checked, so a reply
                                           // without it is handled as a parse error.
                                           int counter=jsonObject.getInt("counter");
                                            if (msg.equals("success")){
                                                // Counters are zeroed once the first upload is
                                                // accepted, before the second request is sent, so a
                                                // failed second upload leaves them at 0.
                                                MainActivity.step_times=0;
                                                StepDetector.CURRENT_STEP=0;
                                                HttpUtils httpUtils = new HttpUtils();
                                                initHttpUtils(httpUtils);

                                                RequestParams params = new RequestParams();

                                                params.addBodyParameter("account",u_account2);
                                                // The second upload posts the server's counter from
                                                // the first reply under the new account.
                                                params.addBodyParameter("stepCount",counter+"");
                                                params.addBodyParameter("startDate",startSecond);
                                                params.addBodyParameter("endDate",curTime);
                                                String strDate= GetTimeUtils.getTimeDay();
                                                params.addBodyParameter("sdate", strDate);

                                                httpUtils.send(HttpRequest.HttpMethod.POST, "https://app-server.example/stepcount/opr", params, new RequestCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                                        String result = responseInfo.result;
                                                        Log.d("==最新获得==",result);
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(result);
                                                            String msg = jsonObject.getString("msg");
                                                            int counter1 = jsonObject.getInt("counter");
                                                            // getDouble is narrowed to float for putFloat below.
                                                            float moneyCount=(float)jsonObject.getDouble("moneyCount");
                                                            if (msg.equals("success")){
                                                                //重置步数
                                                                StepDetector.CURRENT_STEP=0;//计算步数
                                                                MainActivity.step_times=0;//当前步数
                                                                // total_step is replaced with the counter from the
                                                                // second reply.
                                                                MainActivity.total_step=counter1;//加载服务器的


                                                                //存储总金额
                                                                editor.putFloat("moneyCount",moneyCount);
                                                                editor.commit();

                                                                Intent intent = new Intent(LoginPwdActivity.this, MainActivity.class);
                                                                startActivity(intent);
                                                                finish();

                                                                // Shown after finish, with the login reply's
                                                                // message.
                                                                Toast.makeText(LoginPwdActivity.this,message,Toast.LENGTH_SHORT).show();
                                                            }else {
                                                                Toast.makeText(LoginPwdActivity.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            Toast.makeText(LoginPwdActivity.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                                                        }

                                                    }

                                                    @Override
                                                    public void onFailure(HttpException error, String msg) {
                                                        Toast.makeText(LoginPwdActivity.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                                                    }
                                                });

                                            }else {
                                                // Unlike the code screen, a first upload whose msg
                                                // is not success keeps the user on this screen with
                                                // only a toast, although the login values were
                                                // already stored.
                                                Toast.makeText(LoginPwdActivity.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Toast.makeText(LoginPwdActivity.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onFailure(HttpException error, String msg) {
                                        Toast.makeText(LoginPwdActivity.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }else {
                                // Same account as before: MainActivity opens directly and the
                                // local step counters are kept.
                                Intent intent = new Intent(LoginPwdActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                                Toast.makeText(LoginPwdActivity.this,message,Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // A result other than 1 shows the network toast rather than the
                            // server's message.
                            Toast.makeText(LoginPwdActivity.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(LoginPwdActivity.this,"用户名或密码错误",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    Toast.makeText(LoginPwdActivity.this,"网络异常，请检查网络",Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(this,"输入手机号或密码有误",Toast.LENGTH_SHORT).show();
        }
    }

    //点击进入详情
    public void loginAboutPwd(View v){
        // Same about-us destination and extra as the code screen.
        Intent intent = new Intent(this,AgreementActivity.class);
        intent.putExtra("select","关于我们");
        startActivity(intent);
    }
}
