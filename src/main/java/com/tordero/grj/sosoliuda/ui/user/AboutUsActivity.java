/*
 * Shows the app's about page. initUI lays out the screen with a spinner and wires the back button
 * and two rows; initData then fetches the about info, fills the weibo, phone and email labels, and
 * keeps the phone number in tel. Tapping the phone row dials tel, asking for CALL_PHONE at runtime
 * on Android 6.0 and later and finishing the call from onRequestPermissionsResult once it is
 * granted. The user row opens UserProtocolActivity. A failed or empty fetch shows an error view
 * whose tap reruns initData.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AppAboutInfo;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ReadSimStatusUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

public class AboutUsActivity extends SosoBaseActivity implements View.OnClickListener{

    @BindView(R.id.phone_rl)RelativeLayout phoneRl;
    @BindView(R.id.user_rl)RelativeLayout userRl;
    @BindView(R.id.action_bar) ActionBar actionBar;
    @BindView(R.id.telephone)TextView telephone;
    @BindView(R.id.email)TextView email;
    @BindView(R.id.weibo)TextView weibo;
    @BindView(R.id.loading_fv) LoadingFrameView loadingLayout;

    /**
     * Stays null until a successful fetch sets it, so tapping the phone row before then ends in
     * the can't-call toast from callPhone.
     */
    private String tel;

    @Override
    protected void initUI() {
        setContentView(R.layout.about_main);
        loadingLayout.setProgressShown(true);
        actionBar.addLeftTextView(R.string.about_soso, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.finish();
            }
        });
        phoneRl.setOnClickListener(this);
        userRl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Progress is shown here as well as in initUI because the retry handlers below re-enter
        // initData after an error.
        loadingLayout.setProgressShown(true);
        subscribe(StringRequest.getInstance().GetAppAbout(), new HttpSubscriber<AppAboutInfo>() {
            @Override
            public void onNext(AppAboutInfo about) {
                // A null result is treated like a network failure: the error view is shown with a
                // retry.
                if (about != null){
                    loadingLayout.delayShowContainer(true);
                    tel = about.Phone;
                    weibo.setText("官方微博 : " + about.Weibo);
                    telephone.setText("客服电话 : " + about.Phone);
                    email.setText("合作邮箱 : " + about.Email);
                } else {
                    loadingLayout.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingLayout.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.phone_rl:
                // Before Android 6.0, CALL_PHONE is granted at install time, so the call goes
                // straight through.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
                        callPhone();
                    }else{
                        // True when the user has denied the permission before; the code then only
                        // shows a toast and does not ask again, leaving the user to re-enable it.
                        if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CALL_PHONE)){
                            ToastUtils.toastShort("您已禁止电话权限，需要重新开启");
                        }else{
                            // 203 is the request code matched in onRequestPermissionsResult, where
                            // a grant goes on to callPhone.
                            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},203);
                        }
                    }
                }else{
                    callPhone();
                }
                break;
            case R.id.user_rl:
                JumperUtils.JumpTo(this, UserProtocolActivity.class);
                break;
        }
    }

    private void callPhone() {
        // Dials only when ReadSimStatusUtils.readSIMCard passes and tel holds a number;
        // ACTION_CALL places the call directly, which is why CALL_PHONE is needed.
        if (ReadSimStatusUtils.readSIMCard(this) && !TextUtils.isEmpty(tel)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + tel);
            intent.setData(data);
            startActivity(intent);
        } else{
            ToastUtils.toastShort("请先确保手机可以拨打电话");
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 203:
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    ToastUtils.toastShort("您已禁止电话权限，需要重新开启");
                }
        }
    }
}
