/*
 * Hosts a web page, given by the "url" extra, that talks to the app through a JavaScript bridge.
 * initUI loads the page and registers two bridge handlers. "turnToScanDecode" asks for camera and
 * storage permissions and opens CaptureActivity for a result, and "bindSuccess" closes the screen.
 * When the scan returns, onActivityResult sends the cached phone number and the scanned code back
 * to the page as JSON through "resultToH5". Both client classes inject the same script to pass a
 * value from the page to window.myObj.getData.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.ui.friends.CaptureActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class BindXanaActivity extends SosoBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.webview)
    BridgeWebView mWebview;

    Gson mGson = new Gson();
    private String url;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bind_xana);
        mWebview.setDefaultHandler(new DefaultHandler());
        final Bundle bundle;
        // Without extras nothing is set up: no action bar items, no page load and no bridge
        // handlers.
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            actionBar.addLeftImageView(R.drawable.back);
            actionBar.addTitleView(R.string.bind_vip);
            actionBar.setLeftViewListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            url = bundle.getString("url");

            LogUtils.e("grjUrl", url);

            mWebview.loadUrl(url);
            mWebview.setBridgeWebChromeClient(new MyWebChromeClient());
            mWebview.setBridgeWebViewClient(new MyWebViewClient());
            mWebview.registerHandler("turnToScanDecode", new BridgeHandler() {

                @Override
                public void handler(String data, CallBackFunction function) {
                    Acp.getInstance(BindXanaActivity.this).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {

                                    Bundle bundle = new Bundle();
                                    // Request code 110 is both sent in the "from" extra and used
                                    // for the result, and onActivityResult matches on that same
                                    // code.
                                    bundle.putInt("from", 110);
                                    JumperUtils.JumpToForResult(BindXanaActivity.this, CaptureActivity.class, 110, bundle);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    // On refusal the scan is not started and only a short toast is
                                    // shown. The page's callback function is not called in either
                                    // branch.
                                    ToastUtils.toastShort("拒绝开启您将无法扫描");
                                }
                            });
                }
            });
            mWebview.registerHandler("bindSuccess", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, and the scanned text comes from
        // the "scanresult" extra.
        if (data != null && requestCode == 110) {
            final DataBean dataBean = new DataBean();
            dataBean.phone = SosoliudaApp.getACache().getAsString("user_phone");
            dataBean.code = data.getStringExtra("scanresult");
            // Gson writes the public fields as keys, giving {"phone":...,"code":...}. By Gson's
            // default settings a null value, such as a missing cached phone, is left out of the
            // JSON.
            mWebview.callHandler("resultToH5", mGson.toJson(dataBean), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
    }


    /**
     * Payload for resultToH5; its field names become the JSON keys the page receives.
     */
    public class DataBean {
        public String phone;
        public String code;
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The script runs on every title received, so it can be executed both here and in
            // onPageFinished for the same page.
            final String url1 = "javascript:"
                    + "window.myObj.getData"
                    + "(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(url1);
            LogUtils.e("onReceivedTitle", title
            );
        }


    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This is the same script as in onReceivedTitle. It reads the innerHTML of the first
            // span inside the first element of class quan-2he1 and hands it to
            // window.myObj.getData.
            final String url1 = "javascript:"
                    + "window.myObj.getData"
                    + "(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(url1);
        }

        /**
         * Only logs the URL; the default WebViewClient result lets the WebView load it itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtils.e("shouldOverrideUrlLoading", url);

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
