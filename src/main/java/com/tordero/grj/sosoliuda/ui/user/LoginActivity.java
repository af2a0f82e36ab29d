/*
 * Runs the login screen: phone-and-password login, third-party login through Weixin, Weibo or QQ
 * via the Umeng share SDK, and links to registration, password reset and PhoneLoginActivity.
 * initUI sets the layout and listeners, then initData either skips straight to MainActivity when a
 * login already exists, or refills the cached phone and password and reads any share extras.
 * Successful logins store the token and user_id in the app cache, then route by shared state:
 * pending image uris or xanaShareInfo lead to sharing, new third-party users go to
 * FirstBindPhoneActivity, and the type flag decides between finishing and opening MainActivity.
 * While isLogin is true, onClick ignores clicks; the request callbacks and onResume clear it.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.friends.App3rdShareActivity;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.CheckTextUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.XanaShareInfo;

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

public class LoginActivity extends SosoBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_now_register)
    TextView mTvRegister;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_find_pwd)
    TextView mTvFindPwd;
    @BindView(R.id.login_speed)
    ImageView mLoginSpeed;
    @BindView(R.id.login_qq)
    ImageView mLoginQq;
    @BindView(R.id.login_weixin)
    ImageView mLoginWeixin;
    @BindView(R.id.login_weibo)
    ImageView mLoginWeibo;
    @BindView(R.id.et_main_phone)
    EditText mEtMainPhone;
    @BindView(R.id.et_main_password)
    EditText mEtMainPassword;
    @BindView(R.id.iv_eye_password)
    ImageView mIvEyePassword;
    /**
     * Mirrors whether the password box currently shows plain text; only the eye icon branch in
     * onClick flips it.
     */
    private boolean isPsdVisble = false;
    //分享api
    private UMShareAPI mUmShareApi;
    /**
     * Holds the platform last chosen in onClick, which finishLogin copies into the OtherLoginBean
     * sent to FirstBindPhoneActivity.
     */
    private SHARE_MEDIA platform;
    private UserDialog userDialog;
    private MyProgressDialog mProgressDialog;
    /**
     * Set when a login request starts and cleared by its callbacks and onResume; while true,
     * onClick returns at once so a second request cannot start.
     */
    private boolean isLogin = false;
    /**
     * Stays empty unless initData finds login source 1, in which case it becomes "elseLogin" and
     * success or back just reset the source and finish.
     */
    private String type = "";
    /**
     * Read from the "xanaInfo" extra; when it is present after a login, its jumpeto value picks
     * SoSoShareActivity or shareFromXanaToCircle instead of loginSuccess.
     */
    private XanaShareInfo xanaShareInfo;
    private boolean isFromApp3rdShare = false;

    @Override
    protected void initUI() {
        // The layout must be set before the listeners below are attached, because the bound view
        // fields come from it.
        setContentView(R.layout.activity_login_main);
        SosoliudaApp.addLoginActivity(this);
        mLoginSpeed.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mTvFindPwd.setOnClickListener(this);
        mLoginQq.setOnClickListener(this);
        mLoginWeibo.setOnClickListener(this);
        mLoginWeixin.setOnClickListener(this);
        mIvEyePassword.setOnClickListener(this);
        // A single dialog is shared by every login flow: it is shown when a request starts and
        // dismissed in the callbacks and in onResume.
        mProgressDialog = new MyProgressDialog(this, true);
        InputFilter[] passwordFilter = {new TextContentFilter(true)};
        // Filters also apply to setText, so the cached password that initData restores passes
        // through TextContentFilter as well.
        mEtMainPassword.setFilters(passwordFilter);
    }

    @Override
    protected void initData() {
        // With an existing login the screen finishes right after opening MainActivity, so it does
        // not stay behind it on the back stack.
        if (SosoliudaApp.getInstance().isLogin(this, false)) {
            JumperUtils.JumpTo(this, MainActivity.class);
            finish();
        } else {
            // Any login source other than 1 leaves type empty, and the normal flow of opening
            // MainActivity after login applies.
            if (SosoliudaApp.getInstance().getLoginSource() == 1) {
                type = "elseLogin";
            }
            // The share API and the dialog are only created in this branch; the click handlers
            // that use them run only while the screen is open.
            mUmShareApi = UMShareAPI.get(this);
            userDialog = new UserDialog(this);
            String phone = SosoliudaApp.getACache().getAsString("user_phone");
            String psw = SosoliudaApp.getACache().getAsString("user_password");
            if (!TextUtils.isEmpty(phone)) {
                mEtMainPhone.setText(phone);
            }
            if (!TextUtils.isEmpty(psw)) {
                mEtMainPassword.setText(psw);
            }
            // Puts the cursor after the last character; for an 11-digit phone the selection is 11,
            // and for an empty box it is 0.
            mEtMainPhone.setSelection(mEtMainPhone.getText().length());
            // Without extras, xanaShareInfo stays null and isFromApp3rdShare stays false, which
            // leads to the plain loginSuccess route.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                xanaShareInfo = (XanaShareInfo) bundle.getSerializable("xanaInfo");
                isFromApp3rdShare = bundle.getBoolean("isFromApp3rdShare");
            }
        }
    }

    private void setTokenLogin() {
        // Exchanges the session for a token, saves it in HttpHelp.token and the cache, then calls
        // getUserInfo; a null response or an empty token ends the chain with no message.
        subscribe(StringRequest.getInstance().getTokenLogin(), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.get_access_token_response != null) {
                    if (EmptyUtils.isNotEmpty(userResponse.get_access_token_response.user_token)) {
                        HttpHelp.token = userResponse.get_access_token_response.user_token;
                        SosoliudaApp.getACache().put("user_token", userResponse.get_access_token_response.user_token);
                        getUserInfo();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void getUserInfo() {
        // Loads the current user, caches its user_id and routes on: pending image uris, then
        // xanaShareInfo, then isFromApp3rdShare, then loginSuccess. Every route ends with finish,
        // but a response without a user does nothing and leaves the screen open.
        subscribe(ObjectRequest.getInstance().getUserInfo(), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_user_response != null && userResponse.get_user_response.user != null) {
                    UserDetailResponse.User user = userResponse.get_user_response.user;
                    SosoliudaApp.getACache().put("user_id", user.user_id);
                    if (null != SosoliudaApp.imageUris && SosoliudaApp.imageUris.size() > 0) {
                        JumperUtils.JumpTo(LoginActivity.this, SoSoShareActivity.class);
                    } else {
                        if (xanaShareInfo != null) {
                            if ("soosoa".equals(xanaShareInfo.jumpeto)) {
                                JumperUtils.JumpTo(LoginActivity.this, SoSoShareActivity.class);
                            } else if ("liudaquan".equals(xanaShareInfo.jumpeto)) {
                                ShareUtil.shareFromXanaToCircle(LoginActivity.this, xanaShareInfo);
                            }
                        } else if (isFromApp3rdShare) {
                            // 若是从app 第三方分享跳转过来
                            JumperUtils.JumpTo(LoginActivity.this, App3rdShareActivity.class);
                        } else {
                            loginSuccess();
                        }
                    }
                    finish();
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfoById(String userId, Map<String, String> map) {
        // Reached through otherOldUserLogin after a third-party login. userId must be numeric
        // because of parseInt. A user with no mobile is sent to FirstBindPhoneActivity with
        // is_first_login false and the third-party map, and without a platform. Any other user
        // goes to loginSuccess.
        subscribe(ObjectRequest.getInstance().getUserInfo(Integer.parseInt(userId)), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.get_user_response != null) {
                    UserDetailResponse.User user = userResponse.get_user_response.user;
                    if (TextUtils.isEmpty(user.mobile)) {
                        SosoliudaApp.is_first_login = false;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_first_login", false);
                        OtherLoginBean otherLoginBean = new OtherLoginBean();
                        otherLoginBean.login_info = map;
                        bundle.putSerializable("login_info", otherLoginBean);
                        JumperUtils.JumpTo(LoginActivity.this, FirstBindPhoneActivity.class, bundle);
                        // In the default mode this screen has already been finished by
                        // finishLogin; only "elseLogin" mode finishes it again here.
                        if ("elseLogin".equals(type)) {
                            finish();
                        }
                    } else {
                        loginSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks that isFastClick flags are dropped, and so is every click while a login request
        // is running.
        if (!ToastUtils.isFastClick()) {
            if (isLogin) {
                return;
            } else {
                int id = v.getId();
                // This runs before the switch, so every accepted click, the eye toggle included,
                // empties the cached token and HttpHelp.token.
                clearLoginCache();
                switch (id) {
                    case R.id.iv_eye_password://密码是否可见切换按钮
                        if (isPsdVisble) {
                            isPsdVisble = false;
                            //隐藏输入，输入的是字母或者数字的密码
                            mEtMainPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            mIvEyePassword.setImageResource(R.drawable.icon_byj);
                        } else {
                            isPsdVisble = true;
                            mEtMainPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            mIvEyePassword.setImageResource(R.drawable.icon_yj);
                        }
                        // The input type change can move the cursor, so it is put back after the
                        // last character.
                        mEtMainPassword.setSelection(mEtMainPassword.getText().length());
                        break;
                    case R.id.btn_login:
                        // Checks the trimmed phone text; when the check fails the dialog appears
                        // and the method returns before isLogin is set, so clicks keep working.
                        Boolean isPhoneNumber = CheckTextUtil.CheckPhoneNumber(mEtMainPhone.getText().toString().trim());
                        if (!isPhoneNumber) {
                            userDialog.showTextDialog("请输入正确的手机号");
                            return;
                        }
                        // Declared final so the callback below can cache the same trimmed password
                        // that was sent.
                        final String passWord = mEtMainPassword.getText().toString().trim();
                        if (TextUtils.isEmpty(passWord)) {
                            userDialog.showTextDialog("密码不能为空");
                            return;
                        }
                        mProgressDialog.show();
                        isLogin = true;
                        subscribe(StringRequest.getInstance().userLogin(mEtMainPhone.getText().toString(), passWord), new HttpSubscriber<UserResponse>() {
                            @Override
                            public void onNext(UserResponse userResponse) {
                                mProgressDialog.dismiss();
                                isLogin = false;
                                // A login counts as successful only with a login_response that
                                // carries a non-empty token; anything else shows the
                                // wrong-credentials dialog and keeps the screen open.
                                if (userResponse.login_response != null && !TextUtils.isEmpty(userResponse.login_response.token)) {
                                    // The cached phone and password are what initData puts back in
                                    // the fields the next time this screen opens.
                                    SosoliudaApp.getACache().put("user_token", userResponse.login_response.token);
                                    SosoliudaApp.getACache().put("user_id", userResponse.login_response.user_id);
                                    SosoliudaApp.getACache().put("user_password", passWord);
                                    SosoliudaApp.getACache().put("user_phone", mEtMainPhone.getText().toString().trim());
                                    // Pending shared images win over everything else, and
                                    // xanaShareInfo comes next; either of them replaces
                                    // loginSuccess.
                                    if (null != SosoliudaApp.imageUris && SosoliudaApp.imageUris.size() > 0) {
                                        JumperUtils.JumpTo(LoginActivity.this, SoSoShareActivity.class);
                                    } else {
                                        if (xanaShareInfo != null) {
                                            if ("soosoa".equals(xanaShareInfo.jumpeto)) {
                                                JumperUtils.JumpTo(LoginActivity.this, SoSoShareActivity.class);
                                            } else if ("liudaquan".equals(xanaShareInfo.jumpeto)) {
                                                ShareUtil.shareFromXanaToCircle(LoginActivity.this, xanaShareInfo);
                                            }
                                        } else {
                                            loginSuccess();
                                        }
                                    }
                                    // finish runs after every success route, so this screen is
                                    // never left under the next one.
                                    finish();
                                } else {
                                    userDialog.showTextDialog("手机号或密码错误");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network failure clears the flag and the dialog, so the user
                                // can try again at once.
                                mProgressDialog.dismiss();
                                isLogin = false;
                                ToastUtils.toastShort("请检查当前网络");
                            }
                        });
                        break;
                    case R.id.tv_find_pwd://忘记密码
                        JumperUtils.JumpTo(this, ForgetPwdActivity.class);
                        break;
                    case R.id.tv_now_register://立即注册
                        JumperUtils.JumpTo(this, RegisterActivity.class);
                        break;
                    case R.id.login_weixin://微信授权登录
                        // The platform field is set before the call so a later finishLogin can
                        // attach it for the bind-phone screen.
                        platform = SHARE_MEDIA.WEIXIN;
                        otherLogin(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.login_weibo://新浪微博授权登录
                        platform = SHARE_MEDIA.SINA;
                        otherLogin(SHARE_MEDIA.SINA);
                        break;
                    case R.id.login_qq://QQ授权登录
                        platform = SHARE_MEDIA.QQ;
                        otherLogin(SHARE_MEDIA.QQ);
                        break;
                    case R.id.login_speed://快速登录
                        JumperUtils.JumpTo(this, PhoneLoginActivity.class);
                        break;
                }
            }
        }
    }


    private void clearLoginCache() {
        // An empty string is stored rather than the key being removed, and HttpHelp.token is
        // nulled so no request made from here sends the old token.
        SosoliudaApp.getACache().put("user_token", "");
        HttpHelp.token = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen, for example from a third-party app or a pushed activity,
        // re-enables clicks and removes a dialog a flow may have left showing.
        isLogin = false;
        mProgressDialog.dismiss();
    }

    private void loginSuccess() {
        // In "elseLogin" mode the source goes back to 0 and the screen closes; otherwise
        // MainActivity opens and the caller is responsible for calling finish.
        if ("elseLogin".equals(type)) {
            SosoliudaApp.getInstance().setLoginSource(0);
            finish();
        } else {
            JumperUtils.JumpTo(this, MainActivity.class);
        }
    }

    private void otherOldUserLogin(Map<String, String> map, String userId) {
        //如果用户已经存在 判断用户是否已绑定手机号
        getUserInfoById(userId, map);
    }

    /**
     * 三方授权登录
     */
    private void otherLogin(final SHARE_MEDIA platform) {
        // If the platform app is missing, only a toast appears; isLogin is not set and no dialog
        // is shown.
        if (!mUmShareApi.isInstall(this, platform)) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                ToastUtils.toastShort("请安装微信客户端");
            } else if (platform == SHARE_MEDIA.SINA) {
                ToastUtils.toastShort("请安装新浪微博客户端");
            } else if (platform == SHARE_MEDIA.QQ) {
                ToastUtils.toastShort("请安装QQ客户端");
            }
        } else {
            mProgressDialog.show();
            isLogin = true;
            // The SDK reports back through the listener below; onActivityResult must forward
            // results to it for these callbacks to fire.
            mUmShareApi.getPlatformInfo(this, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> data) {
                    // With null data nothing happens here, and the dialog and isLogin stay as they
                    // are until onResume.
                    if (data != null) {
                        mProgressDialog.show();
                        final Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("realname", data.get("screen_name").replaceAll("\u3000", " ").trim());
                        stringMap.put("avatar", data.get("profile_image_url"));
                        stringMap.put("common_info", data.get("screen_name").replaceAll("\u3000", " ").trim());
                        // oauthid comes from uid for Weibo and from unionid for Weixin; for QQ it
                        // is fetched by the separate request below before finishLogin runs.
                        if (platform == SHARE_MEDIA.SINA) {
                            stringMap.put("oauthid", data.get("uid"));
                            stringMap.put("oauth2type", "sinaweibo");
                            finishLogin(stringMap);
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            stringMap.put("oauthid", data.get("unionid"));
                            stringMap.put("oauth2type", "weixin");
                            finishLogin(stringMap);
                        } else if (platform == SHARE_MEDIA.QQ) {
                            stringMap.put("oauth2type", "qq");
                            // QQ 需用 access_token 另行查询 unionid
                            Observable.create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    // call() runs on an io thread, so the dialog has to be shown
                                    // through the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mProgressDialog.show();
                                        }
                                    });
                                    HttpURLConnection conn = null;
                                    try {
                                        // Builds the query from the access_token returned by the
                                        // SDK, with unionid=1 added to the same query.
                                        String oauthString = "https://graph.qq.com/oauth2.0/me?access_token=" + data.get("access_token") + "&unionid=1";
                                        URL url = new URL(oauthString);//创建一个连接
                                        conn = (HttpURLConnection) url.openConnection();//打开连接
                                        conn.setRequestMethod("GET");//设置请求方式
                                        // The connect timeout is 10 s and the read timeout 5 s; a
                                        // timeout raises an IOException, which becomes onError
                                        // below.
                                        conn.setConnectTimeout(10000);//连接超时
                                        conn.setReadTimeout(5000);//读取超时
                                        conn.connect();
                                        //获取服务器返回的状态码
                                        if (conn.getResponseCode() == 200) {
                                            //获得服务器返回的流
                                            InputStream is = conn.getInputStream();
                                            // The body is read in 1024-byte chunks, and only len
                                            // bytes are written each time, so a short last read
                                            // adds no stale bytes.
                                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                                            byte[] buff = new byte[1024];
                                            int len = -1;
                                            while ((len = is.read(buff)) != -1) {
                                                os.write(buff, 0, len);
                                            }
                                            is.close();
                                            String last = os.toString();
                                            // Keeps the text from the first "{" to the last "}";
                                            // for a body such as cb( {"a":1} ); indexOf gives 4
                                            // and lastIndexOf+1 gives 11, leaving {"a":1}.
                                            String result = last.substring(last.indexOf("{"), last.lastIndexOf("}") + 1);
                                            os.close();
                                            subscriber.onNext(result);
                                        } else {
                                            // Any status other than 200 becomes an error that
                                            // carries the code, which ends in the "登录失败" toast.
                                            subscriber.onError(new IOException("HTTP " + conn.getResponseCode()));
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                    } finally {
                                        // The connection is released on success, on error and on a
                                        // non-200 status alike.
                                        if (conn != null) {
                                            conn.disconnect();
                                        }
                                    }

                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Covers both IO failures and non-200 replies from the
                                            // query.
                                            ToastUtils.toastShort("登录失败");
                                            mProgressDialog.dismiss();
                                            isLogin = false;
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            // getString throws when the JSON has no unionid; the
                                            // catch below then shows the failure toast and clears
                                            // isLogin.
                                            mProgressDialog.dismiss();
                                            JSONObject object = null;
                                            try {
                                                object = new JSONObject(s);
                                                String unionid = object.getString("unionid");
                                                stringMap.put("oauthid", unionid);
                                                finishLogin(stringMap);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtils.toastShort("登录失败");
                                                isLogin = false;
                                            }
                                        }
                                    });
                        }
                        //删除授权
                        mUmShareApi.deleteOauth(LoginActivity.this, platform, new UMAuthListener() {
                            // Authorization is deleted right after the profile data arrives, for
                            // every platform, without waiting for the login requests started
                            // above; all three callbacks ignore the outcome.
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
                    // An SDK error or a cancel clears the dialog and isLogin, so another button
                    // can be used.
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

    private void finishLogin(final Map<String, String> loginInfo) {
        // Sends the third-party profile to the server. A reply with a token caches token and
        // user_id and blanks the cached password, then routes. A reply without a token sends the
        // user to FirstBindPhoneActivity. A missing oauth2_login_response only shows a toast.
        subscribe(StringRequest.getInstance().otherLogin(loginInfo, true), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                mProgressDialog.dismiss();
                isLogin = false;
                // isLogin and the dialog are already cleared above, so after the failure toast in
                // the else branch the user can retry.
                if (userResponse.oauth2_login_response != null) {
                    //如果存在用户 将token保存
                    if (!TextUtils.isEmpty(userResponse.oauth2_login_response.token)) {
                        SosoliudaApp.getACache().put("user_token", userResponse.oauth2_login_response.token);
                        SosoliudaApp.getACache().put("user_id", userResponse.oauth2_login_response.user_id);
                        SosoliudaApp.getACache().put("user_password", "");
                        if (null != SosoliudaApp.imageUris && SosoliudaApp.imageUris.size() > 0) {
                            JumperUtils.JumpTo(LoginActivity.this, SoSoShareActivity.class);
                        } else {
                            if (xanaShareInfo != null) {
                                if ("soosoa".equals(xanaShareInfo.jumpeto)) {
                                    JumperUtils.JumpTo(LoginActivity.this, SoSoShareActivity.class);
                                } else if ("liudaquan".equals(xanaShareInfo.jumpeto)) {
                                    ShareUtil.shareFromXanaToCircle(LoginActivity.this, xanaShareInfo);
                                }
                            } else if (userResponse.oauth2_login_response.first_login) {
                                SosoliudaApp.is_first_login = true;
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("is_first_login", true);
                                OtherLoginBean otherLoginBean = new OtherLoginBean();
                                otherLoginBean.login_info = loginInfo;
                                otherLoginBean.platform = platform;
                                bundle.putSerializable("login_info", otherLoginBean);
                                JumperUtils.JumpTo(LoginActivity.this, FirstBindPhoneActivity.class, bundle);
                            } else {
                                String userId = userResponse.oauth2_login_response.user_id;
                                if (!TextUtils.isEmpty(userId)) {
                                    otherOldUserLogin(loginInfo, userId);
                                }
                            }
                        }
                        // The screen finishes even while the getUserInfoById request started above
                        // is still pending; that request's callback uses LoginActivity.this as its
                        // context.
                        finish();
                    } else {
                        // Without a token the user still needs a bound phone, so the same
                        // bind-phone screen opens and the cached password is blanked.
                        SosoliudaApp.getACache().put("user_password", "");
                        //跳转到绑定页面
                        SosoliudaApp.is_first_login = true;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_first_login", true);
                        OtherLoginBean otherLoginBean = new OtherLoginBean();
                        otherLoginBean.login_info = loginInfo;
                        otherLoginBean.platform = platform;
                        bundle.putSerializable("login_info", otherLoginBean);
                        JumperUtils.JumpTo(LoginActivity.this, FirstBindPhoneActivity.class, bundle);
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
        // Third-party authorization returns through this activity's result, and the SDK needs it
        // to finish the getPlatformInfo and deleteOauth calls.
        mUmShareApi.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super still handles the key afterwards. In "elseLogin" mode back resets the source and
        // closes the screen. Otherwise a missing cached user_id, or one below 1 such as "0", calls
        // SignoutUtils exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("elseLogin".equals(type)) {
                SosoliudaApp.getInstance().setLoginSource(0);
                finish();
            } else {
                String userId = SosoliudaApp.getACache().getAsString("user_id");
                if (userId == null || Integer.parseInt(userId) < 1) {
                    SignoutUtils.getInstance().exit();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the finger-down event is checked, and the event is always passed on to super, so
        // views still get the touch after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
