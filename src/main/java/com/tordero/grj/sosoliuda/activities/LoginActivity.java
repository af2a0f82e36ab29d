/*
 * Runs the phone-and-SMS-code login screen. verifyNum posts the entered phone number to request a
 * code. It keeps the server's result flag and numeric code in fields and starts a 30-second
 * countdown on the request button. loginSure accepts the entry only when the typed code matches
 * that stored value. It then posts the login, saves the returned account and token through the
 * inherited editor, and chains step uploads before opening MainActivity. Step counters live in
 * static fields of MainActivity and StepDetector and are zeroed after each accepted upload.
 * Requests are asynchronous, so each later step is started from inside the previous callback.
 */
package com.tordero.grj.sosoliuda.activities;

import android.content.Intent;
import android.graphics.Paint;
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

public class LoginActivity extends BaseActivity {

    TextView tvSelect;
    ImageView ivBack;
    private EditText et_phoneNum;
    private EditText et_verifyNum;
    private Button btn_sure;
    private Button btn_verify;
    TextView tv_login;
    TextView tv_xuke_code;
    /**
     * Result flag from the last code request; loginSure goes on only while it equals 1. It stays 0
     * until a code request has been answered, so logging in before requesting a code is refused.
     */
    private int codeResult;
    /**
     * Code returned in the data field of the last successful code request. loginSure compares the
     * typed text with String.valueOf of this int, so a returned 4821 is matched only by the text
     * "4821".
     */
    private int codeDetail;
    /**
     * Held so onDestroy can cancel it; a new timer is assigned on each successful code request.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        initView();//初始化控件
        btnBack(ivBack);//返回按钮

        //密码登录按钮的点击事件
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password login screen with a select extra and finishes this one, so
                // the two login screens replace each other rather than stack.
                Intent intent1 = new Intent(LoginActivity.this, LoginPwdActivity.class);
                intent1.putExtra("select", "会员登录");
                startActivity(intent1);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not keep updating btn_verify after the screen is
        // gone. The null check covers the case where no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back_login);
        //输入手机号
        et_phoneNum = (EditText) findViewById(R.id.et_phoneNum);
        SpannableString sNum = new SpannableString("手机号");
        // One 14 dip span instance is applied to both hints below; only the hint text is resized.
        AbsoluteSizeSpan assNum = new AbsoluteSizeSpan(14,true);//字体大小，是否根据手机屏幕密度扩大
        sNum.setSpan(assNum,0,sNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SpannedString copies the text and its span into an immutable hint.
        et_phoneNum.setHint(new SpannedString(sNum));
        //输入验证码
        et_verifyNum=(EditText)findViewById(R.id.et_verifyNum);
        SpannableString sVerify = new SpannableString("验证码");
        sVerify.setSpan(assNum,0,sVerify.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_verifyNum.setHint(new SpannedString(sVerify));

        btn_sure=(Button)findViewById(R.id.btn_sure);
        btn_verify=(Button)findViewById(R.id.btn_verify);
        tv_login=(TextView) findViewById(R.id.tv_login);
        // setFlags replaces every paint flag, including anti-aliasing, so the next line turns
        // anti-aliasing back on after underlining; the same pair follows for tv_xuke_code.
        tv_login.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_login.getPaint().setAntiAlias(true);

        tv_xuke_code=(TextView) findViewById(R.id.tv_xuke_code);
        tv_xuke_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_xuke_code.getPaint().setAntiAlias(true);

    }

    //点击进入详情
    public void loginAbout(View v){
        // Opens AgreementActivity with select set to the about-us title, the same extra the
        // password screen sends; the clicked View is not read.
        Intent intent = new Intent(this,AgreementActivity.class);
        intent.putExtra("select","关于我们");
        startActivity(intent);
    }

   //获取验证码
   public void verifyNum(View v){
       final String strPhone = et_phoneNum.getText().toString();//获取验证码输入手机号

       //判断手机号正确性
       boolean isPhoneNum= CheckTextUtil.CheckPhoneNumber(strPhone);
       //请求验证码接口
       if (isPhoneNum){
           HttpUtils httpUtils = new HttpUtils();
           initHttpUtils(httpUtils);

           RequestParams params = new RequestParams();
           // The type field is sent empty for this code request.
           params.addBodyParameter("telephone",strPhone);
           params.addBodyParameter("type","");

           //获取验证的接口
           String url = "https://app-server.example/app/userinfo/getPhoneCode.mobile";
           // The request is asynchronous: this method returns at once, and the countdown and
           // stored code are set only when the response arrives.
           httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
               @Override
               public void onSuccess(ResponseInfo<String> responseInfo) {
                   final String jsonResult=responseInfo.result;
                   //----json解析------
                   JSONObject jsonObject= null;
                   try {
                       jsonObject = new JSONObject(jsonResult);
                       // getInt and getString throw JSONException when a key is missing, which
                       // ends in the catch below without starting the countdown.
                       codeResult=jsonObject.getInt("result");
                       String message = jsonObject.getString("message");
                       if (codeResult==1){
                           // The code is kept only on success. A failed request leaves the
                           // previous codeDetail but sets codeResult to the new non-1 value, which
                           // blocks loginSure.
                           codeDetail=jsonObject.getInt("data");

                          Toast.makeText(LoginActivity.this,message,Toast.LENGTH_SHORT).show();
                       }else {
                           Toast.makeText(LoginActivity.this,message,Toast.LENGTH_SHORT).show();
                           // Returning here keeps the request button enabled so the user can retry
                           // at once.
                           return;
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                       return;
                   }
                   // Disabling the button blocks a second request until onFinish enables it again.
                   btn_verify.setEnabled(false);
                   btn_verify.setBackgroundResource(R.mipmap.denglu_60miao);
                   // 30000 ms total with 1000 ms ticks. The first tick arrives with about 30000 ms
                   // left and shows 30, and later ticks count down by whole seconds.
                   countDownTimer=new CountDownTimer(30000,1000) {//参数一：所需的时间
                       @Override//回调结束前会多次调用，适用进行数据的显示  参数二：时间的间隔
                       public void onTick(long millisUntilFinished) {
                           // Integer division truncates, so 29400 ms left shows as 29.
                           int second=(int)(millisUntilFinished/1000);
                           btn_verify.setText(second+"s"+"后重新获取");

                       }

                       @Override//回调结束时的调用
                       public void onFinish() {
                           // Restores the original label, state and background for a fresh
                           // request.
                           btn_verify.setText("获取验证码");
                           btn_verify.setEnabled(true);
                           btn_verify.setBackgroundResource(R.mipmap.denglu_huoqu);
                       }
                   };
                   countDownTimer.start();

               }
               //failure(HttpException error, String msg)当请求失败结束后回调
               @Override
               public void onFailure(HttpException error, String msg) {
                   // A network failure leaves codeResult and codeDetail as they were.
                   Toast.makeText(LoginActivity.this,"验证码请求失败，请检查网络",Toast.LENGTH_SHORT).show();
               }
           });
       }
        else {
            Toast.makeText(this,"输入的电话号码格式不正确，请重新输入",Toast.LENGTH_SHORT).show();
       }

    }
    //确定按钮
    public void loginSure(View v){

        final String strNum = et_phoneNum.getText().toString();
        // Account saved by an earlier login, or empty if there is none. It is read before this
        // login overwrites it and is used both as uaccount and as the owner of the first step
        // upload.
        final String strAccount = preferences.getString("account","");
        boolean isPhoneValid = CheckTextUtil.CheckPhoneNumber(strNum);//手机号
        String codeNow =et_verifyNum.getText().toString();//填写的验证码
        final String strCode =et_verifyNum.getText().toString();
        Log.d("==hhhhhh==",isPhoneValid+"--"+codeResult+"" +strAccount);
        // Passes only after a code request returned result 1 and the typed text equals the stored
        // code, e.g. stored 4821 and typed 4821. Otherwise no request is sent.
        if (isPhoneValid&&codeNow.equals(String.valueOf(codeDetail))&&codeResult==1){

            HttpUtils httpUtils = new HttpUtils();
            initHttpUtils(httpUtils);

            RequestParams params = new RequestParams();
            params.addBodyParameter("telephone",strNum);
            params.addBodyParameter("code",strCode);
            params.addBodyParameter("password","");
            params.addBodyParameter("type","0");
            // This screen sends type 0 with the code and an empty password; the password screen
            // sends type 1 with a password to the same URL.
            params.addBodyParameter("uaccount",strAccount);

            // Everything after this runs inside nested callbacks: first the login, then an upload
            // of the locally counted steps, then, if the account changed, a second upload for the
            // new account.
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://app-server.example/app/userinfo/login.mobile", params, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    final String jsonResult = responseInfo.result;

                    try {
                        JSONObject jsonObject = new JSONObject(jsonResult);
                        String message = jsonObject.getString("message");
                        int result = jsonObject.getInt("result");
                        // data and its fields are read before result is checked. A reply without
                        // them goes to the catch with the retry toast rather than showing the
                        // server message.
                        JSONObject data = jsonObject.getJSONObject("data");
                        final String u_account = data.getString("u_account");
                        String u_token = data.getString("u_token");
                        if (result == 1) {
                            editor.putString("user_info", jsonResult);
                            editor.putString("account",u_account);
                            editor.putString("phoneNum",et_phoneNum.getText().toString());
                            editor.putString("u_token",u_token);
                            editor.putString("isFirstMain","ok");
                            editor.putBoolean("isLogin",true);
                            // The new account and token are stored before the step upload is sent,
                            // while the upload itself still uses strAccount, the account read
                            // before this commit.
                            editor.commit();

                            //---------------登录成功后上传本地记录的步数
                            HttpUtils httpUtils = new HttpUtils();
                            initHttpUtils(httpUtils);
                            // Empty when no startDate was stored; the same start and end times are
                            // reused by the second upload.
                            final String startSecond=preferences.getString("startDate","");
                            String curTime= GetTimeUtils.getTimeSecond();
                            RequestParams params = new RequestParams();

                            params.addBodyParameter("account",strAccount);
                            // Sends the steps counted locally since the last reset, credited to
                            // strAccount, the account stored before this login.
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
                                    final int counter;
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        final String msg = jsonObject.getString("msg");
                                        // counter is read before msg is checked, so a reply
                                        // without it is handled as a parse error.
                                        counter=jsonObject.getInt("counter");
                                        if (msg.equals("success")){

                                            //数据上传成功后，重新计算步数，将总步数重置为0
                                            MainActivity.step_times=0;
                                            // Both counters are zeroed once the server accepts the
                                            // upload, so the same local steps are not posted
                                            // again.
                                            StepDetector.CURRENT_STEP=0;

                                            // When the newly logged-in account differs from the
                                            // stored one, the server's counter from the first
                                            // reply is posted again under u_account. When they
                                            // match, MainActivity opens directly without
                                            // total_step being updated.
                                            if (!strAccount.equals(u_account)){


                                                HttpUtils httpUtils = new HttpUtils();
                                                initHttpUtils(httpUtils);

                                                RequestParams params = new RequestParams();

                                                params.addBodyParameter("account",u_account);
                                                // counter comes from the first upload's reply, not
                                                // from local counting.
                                                params.addBodyParameter("stepCount",counter+"");
                                                params.addBodyParameter("startDate",startSecond);
                                                params.addBodyParameter("endDate",curTime);
                                                String strDate= GetTimeUtils.getTimeDay();
                                                params.addBodyParameter("sdate", strDate);

                                                httpUtils.send(HttpRequest.HttpMethod.POST, "https://app-server.example/stepcount/opr", params, new RequestCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                                        String result = responseInfo.result;
                                                        Log.d("==chuangeile_xinde==",result);
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(result);
                                                            String msg = jsonObject.getString("msg");
                                                            int counter = jsonObject.getInt("counter");
                                                            // getDouble is narrowed to float for putFloat below.
                                                            float moneyCount=(float)jsonObject.getDouble("moneyCount");
                                                            Log.d("==moneyccccc==",moneyCount+"");
                                                            if (msg.equals("success")){
                                                                //重置步数
                                                                StepDetector.CURRENT_STEP=0;//计算步数
                                                                MainActivity.step_times=0;//当前步数
                                                                // total_step takes the server's counter from this
                                                                // second reply.
                                                                MainActivity.total_step=counter;//加载服务器的

                                                                //存储总金额
                                                                editor.putFloat("moneyCount",moneyCount);
                                                                editor.commit();

                                                                Intent intent = new Intent(LoginActivity.this,MainActivity.class);
                                                                startActivity(intent);
                                                                finish();
                                                                // The toast is shown after finish and uses the login
                                                                // reply's message.
                                                                Toast.makeText(LoginActivity.this,message,Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                Toast.makeText(LoginActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            Toast.makeText(LoginActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(HttpException error, String msg) {
                                                        Toast.makeText(LoginActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                                                    }
                                                });

                                            } else{

                                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();

                                                Toast.makeText(LoginActivity.this,message,Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            // A first upload whose msg is not success still opens
                                            // MainActivity, with the step counters left unchanged.
                                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            finish();

                                            Toast.makeText(LoginActivity.this,message,Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(LoginActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                                    }
                                }


                                @Override
                                public void onFailure(HttpException error, String msg) {
                                    Toast.makeText(LoginActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }else {
                            Toast.makeText(LoginActivity.this,message,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // A network failure on login leaves the stored preferences unchanged.
                    Toast.makeText(LoginActivity.this, "网络异常，请检查网络", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // Reached when the phone check fails, no code was obtained, or the typed code differs
            // from the stored one.
            Toast.makeText(LoginActivity.this,"输入手机号或验证码有误",Toast.LENGTH_SHORT).show();
        }
    }
}
