/*
 * Drives sign-up from a phone number and password, and sign-in through third-party accounts via
 * the share library. initUI wires the listeners and the password filter, initData obtains the
 * UMShareAPI instance, and onClick routes every tap. The phone path asks the server whether the
 * number exists, then shows a login dialog or moves on to code verification. The third-party path
 * authorizes, builds a map of profile fields, resolves an oauthid (through an extra network call
 * for QQ) and posts it in finishLogin, whose reply picks sharing, phone binding or a user lookup.
 * The isLogin flag and mProgressDialog are shared across these callbacks to lock taps while a
 * third-party login runs.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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
import com.tordero.grj.sosoliuda.model.bean.OtherLoginBean;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends SosoBaseActivity implements View.OnClickListener {

    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.et_register_password)
    EditText mEtRegisterPassword;
    @BindView(R.id.iv_eye_password)
    ImageView mIvEyePassword;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_user_register_agreement)
    TextView mTvUserRegisterAgreement;
    @BindView(R.id.iv_weixin_register)
    ImageView mIvWeixinRegister;
    @BindView(R.id.iv_weibo_register)
    ImageView mIvWeiboRegister;
    @BindView(R.id.iv_qq_register)
    ImageView mIvQqRegister;
    @BindView(R.id.iv_speed_register)
    ImageView mIvSpeedRegister;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Whether the password shows as plain text; the eye icon toggles it and swaps the drawable to
     * match.
     */
    private boolean isPsdVisble = false;
    private MyProgressDialog mProgressDialog;
    private UMShareAPI mUmShareApi;
    /**
     * Set in onClick just before otherLogin starts, and read later by finishLogin to record which
     * platform the login map came from; the parameter of otherLogin shadows it.
     */
    private SHARE_MEDIA platform;
    /**
     * True from the start of third-party authorization until a callback ends it or onResume runs;
     * while true, onClick ignores every tap.
     */
    private boolean isLogin = false;

    @Override
    protected void initUI() {
        // Set first: the bound view fields used below come from this layout.
        setContentView(R.layout.activity_register);
        SosoliudaApp.addLoginActivity(this);
        //设置标题
        actionBar.addLeftTextView(R.string.mobile_register,R.drawable.back);
        actionBar.setBackground(android.R.color.transparent);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvEyePassword.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mTvUserRegisterAgreement.setOnClickListener(this);
        mIvWeiboRegister.setOnClickListener(this);
        mIvWeixinRegister.setOnClickListener(this);
        mIvQqRegister.setOnClickListener(this);
        mIvSpeedRegister.setOnClickListener(this);
        // One dialog is created here and reused by every request path; it is dismissed at once so
        // the screen opens without it.
        mProgressDialog = new MyProgressDialog(this,true);
        mProgressDialog.dismiss();
        mTvUserRegisterAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Typed text passes through TextContentFilter, so the checks in onClick only ever see text
        // it accepted.
        InputFilter[] filter_psd = {new TextContentFilter(16,true)};
        mEtRegisterPassword.setFilters(filter_psd);
    }

    @Override
    protected void initData() {
        mUmShareApi = UMShareAPI.get(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that ToastUtils.isFastClick reports, and any tap during a third-party login, are
        // dropped before the switch.
        if (ToastUtils.isFastClick() || isLogin) return;
        switch (view.getId()) {
            case R.id.iv_eye_password://眼睛
                // Each branch flips the flag, the input type and the icon together so they stay in
                // step.
                if (isPsdVisble) {
                    isPsdVisble =false;
                    mEtRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mIvEyePassword.setImageResource(R.drawable.icon_byj);
                } else {
                    isPsdVisble = true;
                    mEtRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvEyePassword.setImageResource(R.drawable.icon_yj);
                }
                //设置光标位置
                mEtRegisterPassword.setSelection(mEtRegisterPassword.getText().length());
                break;
            case R.id.btn_register://注册
                // The trimmed phone is the exact value checked here, sent to the server and handed
                // to the next screen.
                final String strPhone = mEtRegisterPhone.getText().toString().trim();
                boolean phoneNumber = CheckTextUtil.CheckPhoneNumber(strPhone);
                final UserDialog userDialog = new UserDialog(this);
                if (!phoneNumber) {
                    userDialog.showTextDialog("请输入正确的手机号");
                    break;
                }
                // Trimmed, so a password of only spaces counts as empty, and " abc12 " becomes
                // "abc12", length 5, which the six-character check rejects.
                final String passWord = mEtRegisterPassword.getText().toString().trim();
                if (TextUtils.isEmpty(passWord)) {
                    userDialog.showTextDialog("密码不能为空");
                    break;
                }
                if (passWord.length() < 6) {
                    userDialog. showTextDialog("密码不能少于6个字符");
                    break;
                }
                // Only the phone is sent to the server here; the password travels on in the bundle
                // only when the number turns out to be new.
                subscribe(ObjectRequest.getInstance().checkUserExist(1,strPhone), new HttpSubscriber<UserResponse>(this){
                    @Override
                    public void onNext(UserResponse userResponse){
                        mProgressDialog.dismiss();
                        // A null bool_result_response is treated as a server fault, not as "not
                        // registered".
                        if(userResponse.bool_result_response != null){
                            if(userResponse.bool_result_response.bool_result){
                                //已经存在
                                userDialog.showLoginDialog();
                            } else {
                                // The verification screen receives the trimmed phone and password
                                // together with from_type 1.
                                Bundle bundle = new Bundle();
                                bundle.putString("phonenumber", strPhone);
                                bundle.putString("password", passWord);
                                bundle.putInt("from_type", 1);
                                JumperUtils.JumpTo(RegisterActivity.this, CodeVerifyActivity.class, bundle);
                            }
                        } else {
                            ToastUtils.toastShort("服务器异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        mProgressDialog.dismiss();
                        ToastUtils.toastShort("请检查当前网络");
                    }
                });
                break;
            case R.id.tv_user_register_agreement:
                JumperUtils.JumpTo(this, UserProtocolActivity.class);
                break;
            case R.id.iv_weixin_register:
                platform = SHARE_MEDIA.WEIXIN;
                otherLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_weibo_register:
                platform = SHARE_MEDIA.SINA;
                otherLogin(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_qq_register:
                platform = SHARE_MEDIA.QQ;
                otherLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_speed_register:
                JumperUtils.JumpTo(this,PhoneLoginActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen clears the lock and hides the dialog, so a login flow that
        // never called back cannot leave taps blocked.
        isLogin = false;
        mProgressDialog.dismiss();
    }

    private void otherLogin(final SHARE_MEDIA platform) {
        // If the platform's app is missing, a toast names it and nothing else happens: isLogin
        // stays false and no dialog is shown.
        if (!mUmShareApi.isInstall(this, platform)) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                ToastUtils.toastShort("请安装微信客户端");
            } else if (platform == SHARE_MEDIA.SINA) {
                ToastUtils.toastShort("请安装新浪微博客户端");
            } else if (platform == SHARE_MEDIA.QQ) {
                ToastUtils.toastShort("请安装QQ客户端");
            }
        } else {
            // The dialog is shown and taps are locked before the async authorization starts; each
            // failure path below has to undo both.
            mProgressDialog.show();
            isLogin = true;
            mUmShareApi.getPlatformInfo(this, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> data) {
                    // When data is null no branch runs, so the dialog and the lock stay until
                    // onResume clears them.
                    if (data != null) {
                        mProgressDialog.show();
                        final Map<String, String> oauthMap = new HashMap<>();
                        oauthMap.put("realname", data.get("screen_name").replaceAll("　", " ").trim());
                        oauthMap.put("avatar", data.get("profile_image_url"));
                        oauthMap.put("common_info", data.get("screen_name").replaceAll("　", " ").trim());
                        // Only oauthid and oauth2type differ by platform: SINA takes uid, WEIXIN
                        // takes unionid, and QQ fetches its unionid with a network call instead of
                        // reading it from data.
                        if (platform == SHARE_MEDIA.SINA) {
                            oauthMap.put("oauthid", data.get("uid"));
                            oauthMap.put("oauth2type", "sinaweibo");
                            finishLogin(oauthMap);
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            oauthMap.put("oauthid", data.get("unionid"));
                            oauthMap.put("oauth2type", "weixin");
                            finishLogin(oauthMap);
                        } else if (platform == SHARE_MEDIA.QQ) {
                            oauthMap.put("oauth2type", "qq");
                            // The request runs on an io thread and results arrive on the main
                            // thread, so onNext and onError can touch views and call finishLogin
                            // directly.
                            Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    // call runs off the main thread, so the dialog is shown
                                    // through runOnUiThread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressDialog.show();
                                        }
                                    });
                                    HttpURLConnection connection = null;
                                    try {
                                        URL url = new URL("https://graph.qq.com/oauth2.0/me?access_token=" +data.get("access_token") + "&unionid=1");
                                        connection = (HttpURLConnection) url.openConnection();
                                        connection.setRequestMethod("GET");
                                        // Allows up to 10 s to connect and 5 s to read; a timeout
                                        // is an IOException and so reaches onError through the
                                        // catch below.
                                        connection.setConnectTimeout(10000);
                                        connection.setReadTimeout(5000);
                                        connection.connect();
                                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                            InputStream inputStream = connection.getInputStream();
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            byte[] buffer = new byte[1024];
                                            int len;
                                            while ((len = inputStream.read(buffer)) != -1) {
                                                baos.write(buffer, 0, len);
                                            }
                                            inputStream.close();
                                            String html = baos.toString();
                                            // Keeps only the text from the first "{" to the last
                                            // "}", so a wrapped reply such as callback(
                                            // {"unionid":"u1"} ); yields {"unionid":"u1"}.
                                            String json = html.substring(html.indexOf("{"), html.lastIndexOf("}") + 1);
                                            baos.close();
                                            subscriber.onNext(json);
                                        } else {
                                            // Failures pass an exception. The observer only
                                            // shows a toast and unlocks.
                                            subscriber.onError(new IOException("HTTP " + connection.getResponseCode()));
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                    } finally {
                                        if (connection != null) {
                                            connection.disconnect();
                                        }
                                    }
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.toastShort("登录失败");
                                            mProgressDialog.dismiss();
                                            isLogin = false;
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            mProgressDialog.dismiss();
                                            try {
                                                // If unionid is missing, finishLogin is not
                                                // called; a toast shows and the taps unlock.
                                                JSONObject jsonObject = new JSONObject(s);
                                                String unionid = jsonObject.getString("unionid");
                                                oauthMap.put("oauthid", unionid);
                                                finishLogin(oauthMap);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtils.toastShort("登录失败");
                                                isLogin = false;
                                            }
                                        }
                                    });
                        }
                        // Drops the authorization the share library holds for this platform; it
                        // runs for every platform as soon as the branch above has started, without
                        // waiting for the QQ request or finishLogin, and its callbacks ignore the
                        // outcome.
                        mUmShareApi.deleteOauth(RegisterActivity.this, platform, new UMAuthListener() {
                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                            }
                        });
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtils.toastShort("登录失败");
                    mProgressDialog.dismiss();
                    isLogin = false;
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtils.toastShort("取消登录");
                    mProgressDialog.dismiss();
                    isLogin = false;
                }
            });
        }
    }

    /**
     * Posts the profile map to the server and routes on oauth2_login_response: with a token the
     * credentials are cached and the next screen depends on pending images and first_login;
     * without one the user goes to FirstBindPhoneActivity as a first login.
     */
    private void finishLogin(final Map<String, String> map) {
        subscribe(StringRequest.getInstance().otherLogin(map, true), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                mProgressDialog.dismiss();
                // The lock is released before any branching, so every reply, including the
                // null-response toast, lets taps through again.
                isLogin = false;
                if (userResponse.oauth2_login_response != null) {
                    if (!TextUtils.isEmpty(userResponse.oauth2_login_response.token)) {
                        //登录成功保存token
                        SosoliudaApp.getACache().put("user_token", userResponse.oauth2_login_response.token);
                        SosoliudaApp.getACache().put("user_id", userResponse.oauth2_login_response.user_id);
                        // user_password is overwritten with an empty string, so no password from
                        // an earlier login is kept next to the new token.
                        SosoliudaApp.getACache().put("user_password", "");
                        // Pending images in SosoliudaApp.imageUris take precedence over both
                        // first-login and returning-user routing.
                        if (SosoliudaApp.imageUris!= null && SosoliudaApp.imageUris.size() >0){
                            JumperUtils.JumpTo(RegisterActivity.this, SoSoShareActivity.class);
                        } else {
                            if (userResponse.oauth2_login_response.first_login) {
                                //如果是第一次登录
                                SosoliudaApp.is_first_login = true;
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("is_first_login", true);
                                // The bean carries the same map sent to the server plus the
                                // platform field to FirstBindPhoneActivity.
                                OtherLoginBean otherLoginBean = new OtherLoginBean();
                                otherLoginBean.login_info = map;
                                otherLoginBean.platform = platform;
                                bundle.putSerializable("login_info", otherLoginBean);
                                JumperUtils.JumpTo(RegisterActivity.this, FirstBindPhoneActivity.class, bundle);
                            } else {
                                //不是第一次登录，查询用户信息
                                String userId = userResponse.oauth2_login_response.user_id;
                                // With an empty user_id no screen is opened here, yet the activity
                                // still finishes below.
                                if (!TextUtils.isEmpty(userId)) {
                                    otherOldUserLogin(map, userId);
                                }
                            }
                        }
                        // Finishes on every token branch without waiting for the user lookup that
                        // otherOldUserLogin starts.
                        RegisterActivity.this.finish();
                    } else {
                        // 没有token，去绑定手机页面
                        SosoliudaApp.getACache().put("user_password", "");
                        SosoliudaApp.is_first_login = true;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_first_login", true);
                        OtherLoginBean otherLoginBean = new OtherLoginBean();
                        otherLoginBean.login_info = map;
                        otherLoginBean.platform = platform;
                        bundle.putSerializable("login_info", otherLoginBean);
                        JumperUtils.JumpTo(RegisterActivity.this, FirstBindPhoneActivity.class, bundle);
                        finish();
                    }
                } else {
                    ToastUtils.toastShort("登录失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                isLogin = false;
                ToastUtils.toastShort("请检查当前网络");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share library complete authorization and reach the
        // UMAuthListener in otherLogin.
        mUmShareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event always goes on to super, so hiding the
        // keyboard never swallows the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 第三方老用户
     * @param map
     */
    private void otherOldUserLogin(final Map<String, String> map, String userId) {
        getUserInfoById(userId, map);
    }

    /**
     * 通过id获取用户信息
     * @param userId
     * @param map
     */
    private void getUserInfoById(String userId, final Map<String, String> map) {
        // userId is parsed to an int for getUserInfo; finishLogin only calls this path after
        // checking that user_id is non-empty.
        subscribe(ObjectRequest.getInstance().getUserInfo(Integer.parseInt(userId)), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_user_response != null) {
                    UserDetailResponse.User user= userResponse.get_user_response.user;
                    // With a mobile on record the user goes to MainActivity; without one the
                    // binding screen opens with is_first_login false, and unlike finishLogin no
                    // platform is set on the bean.
                    if (!TextUtils.isEmpty(user.mobile)) {
                        loginSuccess();
                    } else {
                        //不是第一次登录跳绑定手机界面
                        SosoliudaApp.is_first_login = false;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_first_login", false);
                        OtherLoginBean otherLoginBean = new OtherLoginBean();
                        otherLoginBean.login_info = map;
                        bundle.putSerializable("login_info", otherLoginBean);
                        JumperUtils.JumpTo(RegisterActivity.this, FirstBindPhoneActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * 登录成功跳转主页
     */
    private void loginSuccess(){
        JumperUtils.JumpTo(RegisterActivity.this, MainActivity.class);
    }
}
