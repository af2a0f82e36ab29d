/*
 * Runs the settings screen. initUI sets the layout, wires each row to onClick, shows the app
 * version and sets the push icon, first from the cached "ispush" flag ("1" means on, "2" means
 * off) and then from the push service's reported status. onClick drops rapid repeat taps and
 * routes by view id to sharing, toggling push, the clear-cache dialog, the about or map screens, a
 * server version check, the version intro page, or a server logout. The cached flag is what the
 * push toggle reads, so initUI, the status callback and the toggle must keep it in step with the
 * icon.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.StepResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.step.OpenMapActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.ui.view.VersionUpdateDialog;
import com.tordero.grj.sosoliuda.utils.DeviceInfoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.SignoutUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * Description: 设置页面
 */
public class SettingActivity extends SosoBaseActivity implements View.OnClickListener {


    @BindView(R.id.friend_rl)
    RelativeLayout friendRl;
    @BindView(R.id.push_rl)
    RelativeLayout pushRl;
    @BindView(R.id.clear_rl)
    RelativeLayout clearRl;
    @BindView(R.id.about_rl)
    RelativeLayout aboutRl;
    @BindView(R.id.open_map)
    RelativeLayout openMap;
    @BindView(R.id.version_rl)
    LinearLayout versionRl;
    @BindView(R.id.version_feature)
    LinearLayout versionFeature;//版本简介
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.push_iv)
    ImageView pushIv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;


    @Override
    protected void initUI() {
        setContentView(R.layout.setting_main);
        // The left action-bar item shows the settings title with a back icon, and tapping it
        // closes this screen.
        actionBar.addLeftTextView(R.string.setting, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });

        friendRl.setOnClickListener(this);
        pushRl.setOnClickListener(this);
        clearRl.setOnClickListener(this);
        aboutRl.setOnClickListener(this);
        versionRl.setOnClickListener(this);
        versionFeature.setOnClickListener(this);
        openMap.setOnClickListener(this);
        exit.setOnClickListener(this);

        // For example, a version name of "2.5.01" is shown as "V 2.5.01".
        versionTv.setText("V " + DeviceInfoUtils.getAppVersionName());


        /********* 消息推送 **********/
        PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
            @Override
            public void onSuccess(final String s) {
                // The reply can arrive later, so pushIv is checked for null. "on" sets the on icon
                // and caches "1"; any other reply sets the off icon and caches "2".
                LogUtils.e("onSuccess", "onSuccess:" + s);
                if (pushIv != null) {
                    if ("on".equals(s)) {

                        pushIv.setImageResource(R.drawable.sz_icon_k);
                        SosoliudaApp.getACache().put("ispush", "1");
                    } else {
                        pushIv.setImageResource(R.drawable.sz_icon_g);
                        SosoliudaApp.getACache().put("ispush", "2");
                    }
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });

        // This runs right away, before the service replies. Only a non-empty cached value other
        // than "1" shows the off icon, so an empty or missing flag shows push as on.
        if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("ispush")) &&
                !"1".equals(SosoliudaApp.getACache().getAsString("ispush"))) {
            pushIv.setImageResource(R.drawable.sz_icon_g);
        } else {
            pushIv.setImageResource(R.drawable.sz_icon_k);
        }

    }

    @Override
    protected void initData() {


    }

    @Override
    public void onClick(View v) {
        // Clicks for which ToastUtils.isFastClick returns true are ignored completely.
        if (!ToastUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.friend_rl://分享好友
                    ShareUtil.shareFromSet(this);
                    break;
                case R.id.push_rl://推送消息
                    // Only a cached "2" counts as off, so this branch turns push on. Any other
                    // value, including empty or missing, counts as on and takes the else branch to
                    // turn it off. The icon and cache change before the service call, and the
                    // empty callbacks leave them as they are.
                    if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("ispush")) &&
                            "2".equals(SosoliudaApp.getACache().getAsString("ispush"))) {
                        pushIv.setImageResource(R.drawable.sz_icon_k);
                        SosoliudaApp.getACache().put("ispush", "1");
                        PushServiceFactory.getCloudPushService().turnOnPushChannel(new CommonCallback() {
                            @Override
                            public void onSuccess(final String s) {
                                LogUtils.e("onSuccess", "onSuccess:" + s);

                            }

                            @Override
                            public void onFailed(String errorCode, String errorMessage) {

                            }
                        });

                    } else {
                        pushIv.setImageResource(R.drawable.sz_icon_g);
                        SosoliudaApp.getACache().put("ispush", "2");
                        PushServiceFactory.getCloudPushService().turnOffPushChannel(new CommonCallback() {
                            @Override
                            public void onSuccess(final String s) {
                                LogUtils.e("onSuccess", "onSuccess:" + s);
                            }

                            @Override
                            public void onFailed(String errorCode, String errorMessage) {

                            }
                        });
                    }
                    break;
                case R.id.clear_rl://清除缓存
                    new UserDialog(this).cleanDataDialog("确定要清除缓存吗", "确定");
                    break;
                case R.id.about_rl://关于我们
                    JumperUtils.JumpTo(this, AboutUsActivity.class);
                    break;
                case R.id.open_map:
                    JumperUtils.JumpTo(this, OpenMapActivity.class);
                    break;
                case R.id.version_rl://检查版本
                    // Asks the server for the latest version and offers an update only when the
                    // server's version is higher than the one written in the code below.
                    subscribe(StringRequest.getInstance().updateVersionNew(), new HttpSubscriber<UserResponse>() {
                        @Override
                        public void onNext(UserResponse userResponse) {
                            if (userResponse.get_the_latest_version_request != null) {
                                final UserResponse.GetTheLatestVersionRequestResponse.VersionResponse versionDetail =
                                        userResponse.get_the_latest_version_request.version;
                                // Versions are compared as integers after the dots are removed.
                                // For example, "2.5.01" becomes 2501 and a server version "2.5.02"
                                // becomes 2502, which is greater, so the update path is taken.
                                String currentVersion = "2.5.01".replace(".", "");
                                int currentVersionCode = Integer.parseInt(currentVersion);
                                String strNewVersion = versionDetail.version.replace(".", "");
                                int newVersionCode = Integer.parseInt(strNewVersion);
                                if (newVersionCode > currentVersionCode) {
                                    // The update dialog is shown only if write-storage permission
                                    // is already granted. Otherwise the user either gets a toast
                                    // saying it was refused or is asked for it with request code
                                    // 1, and this tap shows no dialog.
                                    if (ContextCompat.checkSelfPermission(SettingActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                                        //判断是否需要 向用户解释，为什么要申请该权限
                                        if (ActivityCompat.shouldShowRequestPermissionRationale( SettingActivity.this,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                            ToastUtils.toastShort("您已禁止文件读取权限，需要重新开启");
                                        }else {
                                            ActivityCompat.requestPermissions(SettingActivity.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                                        }

                                    }else {
                                        VersionUpdateDialog dialog = new VersionUpdateDialog(SettingActivity.this, versionDetail);
                                        dialog.show();
                                        // After the dialog closes, a version marked
                                        // is_enforce_update "true" triggers SignoutUtils exit, so
                                        // a forced update cannot simply be dismissed.
                                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                if ("true".equals(versionDetail.is_enforce_update)) {
                                                    SignoutUtils.getInstance().exit();
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtils.toastShort("您已是最新版本");
                                }
                            } else {
                                // A response without the latest-version payload is reported to the
                                // user as a server error.
                                ToastUtils.toastShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failed request shows a toast asking the user to check the
                            // network.
                            ToastUtils.toastShort("请检查当前网络");
                        }
                    });
                    break;
                case R.id.version_feature://版本简介
                    WebViewActivity.actionStart(this, "版本简介", "http://app.vendor.example/Home/GetVersion?platform=1");
                    break;

                case R.id.exit://退出
                    // On a successful logout, "-1" is posted under the "userExit" tag on the
                    // default EventBus for its subscribers, a success toast is shown and the login
                    // screen opens.
                    subscribe(StringRequest.getInstance().getExit(), new HttpSubscriber<StepResponse>(this, true) {
                        @Override
                        public void onNext(StepResponse stepResponse) {
                            EventBus.getDefault().post("-1", "userExit");
                            ToastUtils.toastShort("退出成功");
                            JumperUtils.JumpTo(SettingActivity.this, LoginActivity.class);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base handler runs first, then the logout-failed toast is shown.
                            super.onError(e);
                            ToastUtils.toastShort("退出失败");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Closes the settings screen once the request completes, after onNext
                            // has already opened login.
                            SettingActivity.this.finish();
                        }
                    });
                    break;
            }
        }
    }
}
