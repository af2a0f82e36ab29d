/*
 * Shows which sign-in methods the user's account has (a phone number and WeChat, Sina Weibo and QQ
 * links) and lets the user bind or unbind each one. Every onResume reloads the account from the
 * server through getUserBindData, which sets the boolean flags, phoneNum and oauthList and redraws
 * each row. onClick reads those flags to choose between opening the phone or password screen,
 * unbinding through the server, or starting a UMeng platform login in bindOuath. bindOuath gathers
 * the platform account id and hands it to finishBind. A successful bind or unbind triggers a
 * reload, so the rows follow the server after each change.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyProgressDialog;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 安全管理页面
 */
public class SafeActivity extends SosoBaseActivity implements View.OnClickListener {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingLayout;
    @BindView(R.id.phone_btn)
    TextView phoneBtn;
    @BindView(R.id.weixin_btn)
    TextView weixinBtn;
    @BindView(R.id.weibo_btn)
    TextView weiboBtn;
    @BindView(R.id.qq_btn)
    TextView qqBtn;
    @BindView(R.id.phont_content)
    TextView phontContent;
    @BindView(R.id.weixin_content)
    TextView weixinContent;
    @BindView(R.id.weibo_content)
    TextView weiboContent;
    @BindView(R.id.qq_content)
    TextView qqContent;
    @BindView(R.id.modify_pwd_rl)
    RelativeLayout modifyPwdRl;

    /**
     * Created in initData; used for app-installed checks, platform login, clearing the SDK's
     * authorization and forwarding activity results.
     */
    private UMShareAPI mUmShareApi;
    private UserDialog userDialog;
    /**
     * Starts true and is overwritten by each successful load; onClick uses it to pick the phone
     * and password targets and to block removing the last sign-in method.
     */
    private boolean hasMobile = true;
    private boolean hasPassword = false;
    /**
     * These three are set true by a load that lists the platform and set false only by a
     * successful unbind in unbingOuath; a reload never sets them to false.
     */
    private boolean bindWeixin = false;
    private boolean bindSina = false;
    private boolean bindQQ = false;
    private MyProgressDialog mProgressDialog;
    /**
     * Kept from the last load whose oauth list had at least one entry; a size of 1 with no phone
     * marks the only remaining sign-in method.
     */
    private List<UserDetailResponse.OauthDetail> oauthList;
    /**
     * Null until a load returns a mobile number; passed on to the password screen.
     */
    private String phoneNum;
    @Override
    protected void initUI() {
        setContentView(R.layout.safe_main);
        actionBar.addLeftTextView(R.string.safe, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All four platform buttons and the password row share this activity's onClick, which
        // dispatches on the view id.
        weixinBtn.setOnClickListener(this);
        phoneBtn.setOnClickListener(this);
        weiboBtn.setOnClickListener(this);
        qqBtn.setOnClickListener(this);
        modifyPwdRl.setOnClickListener(this);
        mProgressDialog = new MyProgressDialog(this);
        // The content stays hidden behind the spinner until a load succeeds and calls
        // setContainerShown.
        loadingLayout.setProgressShown(true);
    }

    @Override
    protected void initData() {
        mUmShareApi = UMShareAPI.get(this);
        userDialog = new UserDialog(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        getUserBindData();
        mProgressDialog.dismiss();
    }

    /**
     * Reads the stored user id, fetches the user record and redraws every row from it. With no
     * stored id no request is sent, and a non-numeric id makes Integer.parseInt throw.
     */
    private void getUserBindData() {
        mProgressDialog.show();
        String userId = SosoliudaApp.getACache().getAsString("user_id");
        if (!TextUtils.isEmpty(userId)) {
            subscribe(ObjectRequest.getInstance().getUserInfo(Integer.parseInt(userId)), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse userResponse) {
                    mProgressDialog.dismiss();
                    // A response without get_user_response leaves the spinner in place and only
                    // shows a toast.
                    if (userResponse.get_user_response != null) {
                        loadingLayout.setContainerShown(true, 0);
                        UserDetailResponse.User user = userResponse.get_user_response.user;
                        // Passed to the password screen so it receives whether a password already
                        // exists.
                        hasPassword = user.is_set_password;
                        //设置手机绑定状态
                        if (!TextUtils.isEmpty(user.mobile)) {
                            hasMobile = true;
                            phoneNum = user.mobile;
                            phontContent.setText(phoneNum);
                            phontContent.setVisibility(View.VISIBLE);
                            phoneBtn.setText("更换手机号");
                            phoneBtn.setBackgroundResource(R.drawable.zhaq_e);
                        } else {
                            hasMobile = false;
                            phontContent.setVisibility(View.GONE);
                            phoneBtn.setText("绑定");
                            phoneBtn.setBackgroundResource(R.drawable.zhaq_f);
                        }
                        //设置第三方绑定状态
                        if (user.oauth_info_list != null && user.oauth_info_list.oauth_info.size() > 0) {
                            oauthList = user.oauth_info_list.oauth_info;
                            //未绑定
                            List<String> unbindList = new ArrayList<>();
                            // Starts with every platform and drops each one found in the server
                            // list, so whatever remains is drawn as unbound. Example: a list
                            // holding only weixin leaves sinaweibo and qq here, and both rows show
                            // the bind button.
                            unbindList.add("sinaweibo");
                            unbindList.add("qq");
                            unbindList.add("weixin");
                            //已绑定第三方
                            UserDetailResponse.OauthDetail oauthDetail;
                            for (int i = 0; i < oauthList.size(); i++) {
                                oauthDetail = oauthList.get(i);
                                // auth_type values other than these three names are ignored, and a
                                // repeated entry only repeats the same update.
                                switch (oauthDetail.auth_type) {
                                    case "sinaweibo":
                                        bindSina = true;
                                        unbindList.remove("sinaweibo");
                                        weiboContent.setText(oauthDetail.common_info);
                                        setSinaState(true);
                                        break;
                                    case "qq":
                                        bindQQ = true;
                                        unbindList.remove("qq");
                                        qqContent.setText(oauthDetail.common_info);
                                        setQQState(true);
                                        break;
                                    case "weixin":
                                        bindWeixin = true;
                                        unbindList.remove("weixin");
                                        weixinContent.setText(oauthDetail.common_info);
                                        setWeiXinState(true);
                                        break;
                                }
                            }
                            //设置未绑定的第三方状态
                            for (int i = 0; i < unbindList.size(); i++) {
                                // Holds only the names not removed above, so each of them gets its
                                // row reset to unbound.
                                switch (unbindList.get(i)) {
                                    case "sinaweibo":
                                        setSinaState(false);
                                        break;
                                    case "qq":
                                        setQQState(false);
                                        break;
                                    case "weixin":
                                        setWeiXinState(false);
                                }
                            }
                        } else {
                            setQQState(false);
                            setWeiXinState(false);
                            setSinaState(false);

                        }
                    } else {
                        ToastUtils.toastShort("服务器异常");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mProgressDialog.dismiss();
                    // Swaps the spinner for an error view whose click retries the whole load.
                    loadingLayout.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getUserBindData();
                        }
                    });
                }
            });
        }
    }

    /**
     * 设置QQ绑定状态
     */
    private void setQQState(boolean bindstate) {
        // Only changes the row's look; the bindQQ flag is kept by the callers.
        if (bindstate) {
            qqBtn.setText("解绑");
            qqBtn.setBackgroundResource(R.drawable.zhaq_h);
            qqContent.setVisibility(View.VISIBLE);
        } else {
            qqBtn.setText("绑定");
            qqBtn.setBackgroundResource(R.drawable.zhaq_f);
            qqContent.setVisibility(View.GONE);
        }
    }

    /**
     * 设置微信绑定状态
     */
    private void setWeiXinState(boolean bindstate) {
        // Only changes the row's look; bindWeixin is kept by the callers.
        if (bindstate) {
            weixinBtn.setText("解绑");
            weixinBtn.setBackgroundResource(R.drawable.zhaq_h);
            weixinContent.setVisibility(View.VISIBLE);
        } else {
            weixinBtn.setText("绑定");
            weixinBtn.setBackgroundResource(R.drawable.zhaq_f);
            weixinContent.setVisibility(View.GONE);
        }
    }

    /**
     * 设置新浪微博绑定状态
     */
    private void setSinaState(boolean bindstate) {
        // Only changes the row's look; bindSina is kept by the callers.
        if (bindstate) {
            weiboBtn.setText("解绑");
            weiboBtn.setBackgroundResource(R.drawable.zhaq_h);
            weiboContent.setVisibility(View.VISIBLE);
        } else {
            weiboBtn.setText("绑定");
            weiboBtn.setBackgroundResource(R.drawable.zhaq_f);
            weiboContent.setVisibility(View.GONE);

        }
    }


    @Override
    public void onClick(View v) {
        // Clicks for which ToastUtils.isFastClick returns true are dropped before any screen or
        // request starts.
        if (!ToastUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.modify_pwd_rl:
                    // With a phone the password screen gets whether a password exists and the
                    // number; without one the user is sent to bind a phone instead.
                    if (hasMobile) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("hasPwd", hasPassword);
                        bundle.putString("phoneNum", phoneNum);
                        JumperUtils.JumpTo(this, ModifyPasswordActivity.class, bundle);
                    } else {
                        JumperUtils.JumpTo(this, BindingPhoneActivity.class);
                    }
                    break;
                case R.id.phone_btn:
                    Bundle bundle = new Bundle();
                    // The same phone screen is opened whether or not a number exists; hasMobile
                    // passes the current state along.
                    bundle.putBoolean("hasMobile", hasMobile);
                    JumperUtils.JumpTo(this, BindingPhoneActivity.class, bundle);
                    break;

                case R.id.weixin_btn:
                    // Both binding and unbinding need the platform's app to be installed, as
                    // reported by UMShareAPI.isInstall.
                    if (mUmShareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        if (bindWeixin) {
                            // Refuses to unbind when there is no phone and this is the only linked
                            // platform, so the account keeps a way to sign in. Example: no mobile
                            // and oauthList holding just weixin gives size 1, and the dialog shows
                            // instead of a request.
                            if (!hasMobile && oauthList != null && oauthList.size() == 1) {
                                userDialog.showSingleButtonDialog("\"微信\"目前是您的唯一登录方式，请先绑定手机号再进行解绑，以免账号丢失" ,"好的");
                            } else {
                                unbingOuath("weixin");
                            }
                        } else {
                            bindOuath(SHARE_MEDIA.WEIXIN);
                        }
                    } else {
                        ToastUtils.toastShort("请安装微信客户端");
                    }
                    break;
                case R.id.weibo_btn:
                    if (mUmShareApi.isInstall(this, SHARE_MEDIA.SINA)) {
                        // Same rule as the WeChat case: a bound Sina account is unlinked unless it
                        // is the last sign-in method and no phone exists.
                        if (bindSina) {
                            if (!hasMobile && oauthList != null && oauthList.size() == 1) {
                                userDialog.showSingleButtonDialog("\"新浪微博\"目前是您的唯一登录方式，请先绑定手机号再进行解绑，以免账号丢失" ,"好的");
                            } else {
                                unbingOuath("sinaweibo");
                            }
                        } else {
                            bindOuath(SHARE_MEDIA.SINA);
                        }
                    } else {
                        ToastUtils.toastShort("请安装新浪微博客户端");
                    }

                    break;
                case R.id.qq_btn:
                    if (mUmShareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                        // Same rule for QQ; the string passed to unbingOuath matches the auth_type
                        // name the load switches on.
                        if (bindQQ) {
                            if (!hasMobile && oauthList != null && oauthList.size() == 1) {
                                userDialog.showSingleButtonDialog("\"QQ\"目前是您的唯一登录方式，请先绑定手机号再进行解绑，以免账号丢失" ,"好的");
                            } else {
                                unbingOuath("qq");
                            }
                        } else {
                            bindOuath(SHARE_MEDIA.QQ);
                        }
                    } else {
                        ToastUtils.toastShort("请安装QQ客户端");
                    }
                    break;
            }
        }
    }

    /**
     * 解绑第三方登录
     */
    private void unbingOuath(final String platform) {
        // The platform string here must match the names handled in the switch below, or no flag is
        // cleared.
        subscribe(StringRequest.getInstance().unbindOauth(platform), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse.error_response == null) {
                    // Only number_result 1 counts as success; any other value with no
                    // error_response does nothing visible.
                    if (userResponse.number_result_response.number_result == 1) {
                        //解绑成功
                        switch (platform) {
                            case "weixin":
                                // The flag is cleared here because getUserBindData only ever sets
                                // it to true.
                                bindWeixin = false;
                                break;
                            case "sinaweibo":
                                bindSina = false;
                                break;
                            case "qq":
                                bindQQ = false;
                                break;
                        }
                        // Reloading redraws the row as unbound and refreshes oauthList for the
                        // last-method check.
                        getUserBindData();
                        ToastUtils.toastShort("解绑成功");
                    }
                } else {
                    ToastUtils.toastShort("解绑失败");
                }
            }
        });
    }

    /**
     * 授权
     */
    private void bindOuath(final SHARE_MEDIA platform) {
        // The dialog stays up across the platform login; finishBind and the QUA lookup dismiss it
        // on their result paths.
        mProgressDialog.show();
        // getPlatformInfo runs the platform's own login and returns the user's info as a string
        // map; the keys read below are screen_name, uid, unionid and access_token.
        mUmShareApi.getPlatformInfo(SafeActivity.this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                // A null map sends no request.
                if (data != null) {
                    mProgressDialog.show();
                    final Map<String, String> oauthMap = new HashMap<>();
                    // userid comes from the same cache entry that getUserBindData reads.
                    String useId = SosoliudaApp.getACache().getAsString("user_id");
                    oauthMap.put("common_info", data.get("screen_name"));
                    oauthMap.put("userid", useId);
                    // Each platform gives its account id under a different key: uid for Sina and
                    // unionid for WeChat, while QQ needs the extra lookup below.
                    if (platform == SHARE_MEDIA.SINA) {
                        oauthMap.put("oauthid", data.get("uid"));
                        oauthMap.put("oauth2type", "sinaweibo");
                        finishBind(oauthMap, platform);
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        oauthMap.put("oauthid", data.get("unionid"));
                        oauthMap.put("oauth2type", "weixin");
                        finishBind(oauthMap, platform);
                    } else if (platform == SHARE_MEDIA.QQ) {
                        //qq需要自己拼接unionid参数才能获取
                        oauthMap.put("oauth2type", "qq");
                        // The lookup runs on the io scheduler and its result is observed on the
                        // main thread, where finishBind and the toasts run.
                        Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                // This code runs on the io thread, so the dialog is shown through
                                // runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mProgressDialog.show();
                                    }
                                });
                                HttpURLConnection conn = null;
                                try {
                                    // unionid=1 asks the QQ endpoint to include the unionid in its
                                    // reply, using the access token from the login.
                                    String urlAddress = "https://graph.qq.com/oauth2.0/me?access_token=" + data.get("access_token") + "&unionid=1";
                                    URL url = new URL(urlAddress);
                                    conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    // Connecting waits up to 10 seconds and each read up to 5; a
                                    // timeout is an IOException and reaches onError through the
                                    // catch below.
                                    conn.setConnectTimeout(10000);
                                    conn.setReadTimeout(5000);
                                    conn.connect();

                                    // Any status other than 200 is passed on as onError. The
                                    // observer below only shows a failure toast.
                                    if (conn.getResponseCode() == 200) {
                                        InputStream is = conn.getInputStream();
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        int len;
                                        byte[] buff = new byte[1024];
                                        // Reads the body in 1024-byte chunks until read returns -1
                                        // at end of stream.
                                        while ((len = is.read(buff)) != -1) {
                                            baos.write(buff, 0, len);
                                        }
                                        is.close();
                                        String html = baos.toString();
                                        // The reply can wrap the JSON in other text, so only the
                                        // span from the first { to the last } is kept. Example:
                                        // for a body like cb( {"a":1} ); this keeps {"a":1}.
                                        String json = html.substring(html.indexOf("{"), html.lastIndexOf("}") + 1);
                                        baos.close();
                                        subscriber.onNext(json);
                                    } else {
                                        subscriber.onError(new IOException("HTTP " + conn.getResponseCode()));
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Any IOException, from connecting or from reading, ends the
                                    // stream with onError and the failure toast.
                                    subscriber.onError(e);
                                } finally {
                                    // finally disconnects on success, on a non-200 status and on
                                    // an exception alike.
                                    if (conn != null) {
                                        conn.disconnect();
                                    }
                                }

                            }

                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                            // The source never calls onCompleted, so nothing is needed here.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the dialog and a toast are handled; no request is sent to
                                // the server.
                                ToastUtils.toastShort("绑定失败");
                                mProgressDialog.dismiss();
                            }

                            @Override
                            public void onNext(String s) {
                                // Dismissed before parsing; finishBind shows it again only through
                                // its own request path.
                                mProgressDialog.dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // getString throws if the response has no unionid. The catch
                                    // then shows the failure toast, and no bind request is sent.
                                    String unionid = jsonObject.getString("unionid");
                                    oauthMap.put("oauthid", unionid);
                                    finishBind(oauthMap, platform);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.toastShort("绑定失败");
                                }

                            }
                        });

                    }
                    // Clears the SDK's stored authorization for this platform once the data has
                    // been read. It starts right after the bind request or QQ lookup has begun,
                    // without waiting for them to finish.
                    mUmShareApi.deleteOauth(SafeActivity.this, platform, new UMAuthListener() {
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
                // A failed login shows a toast and closes the dialog without any server request.
                ToastUtils.toastShort("绑定失败");
                mProgressDialog.dismiss();
            }


            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.toastShort("取消绑定");
                mProgressDialog.dismiss();
            }

        });
    }

    /**
     * 完成绑定
     */
    private void finishBind(Map<String, String> oauthMap, final SHARE_MEDIA platform) {
        // Sends userid, common_info, oauthid and oauth2type to the server.
        subscribe(ObjectRequest.getInstance().bindOauth(oauthMap), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                mProgressDialog.dismiss();
                if (userResponse.error_response == null && userResponse.bool_result_response != null) {
                    // bool_result true means the account was linked; false means the server
                    // refused it.
                    if (userResponse.bool_result_response.bool_result) {
                        getUserBindData();   //绑定成功重新获取绑定数据
                        ToastUtils.toastShort("绑定成功");
                    } else {
                        // Both a false result and an error or missing result show the same
                        // per-platform message that the account is bound elsewhere.
                        if (platform == SHARE_MEDIA.SINA) {
                            ToastUtils.toastShort("该新浪微博已被其他账号绑定，绑定失败");
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            ToastUtils.toastShort("该微信已被其他账号绑定，绑定失败");
                        } else if (platform == SHARE_MEDIA.QQ) {
                            ToastUtils.toastShort("该QQ已被其他账号绑定，绑定失败");
                        }
                    }
                } else {
                    if (platform == SHARE_MEDIA.SINA) {
                        ToastUtils.toastShort("该新浪微博已被其他账号绑定，绑定失败");
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        ToastUtils.toastShort("该微信已被其他账号绑定，绑定失败");
                    } else if (platform == SHARE_MEDIA.QQ) {
                        ToastUtils.toastShort("该QQ已被其他账号绑定，绑定失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a generic failure toast instead of the per-platform
                // message.
                mProgressDialog.dismiss();
                ToastUtils.toastShort("绑定失败");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The platform login started in bindOuath reports back through this activity's result, so
        // its callbacks depend on this forwarding.
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        mUmShareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog does not stay attached to the activity's window
        // once it is destroyed.
        mProgressDialog.dismiss();
        super.onDestroy();
    }
}
