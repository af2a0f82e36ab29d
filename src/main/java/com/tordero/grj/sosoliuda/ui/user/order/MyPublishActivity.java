/*
 * Shows the user's own published recycle listings as a web page in a bridge web view and sends
 * page actions back to native screens. initData reads the saved token and installs a page client.
 * Once each load finishes, the client swaps an error view in or out of the web view's parent.
 * initData then loads the listing URL with the token and app version, and registers three
 * JavaScript handlers: back, open detail and edit. mIsErrorPage is shared by the client,
 * showErrorPage, hideErrorPage and the retry button, and decides which view shows after a load.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.ui.event.GoodsRecycleDetailActivity;
import com.tordero.grj.sosoliuda.ui.event.GoodsRecyclePublishActivity;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPublishActivity extends SosoBaseActivity {

    @BindView(R.id.webView)
    BridgeWebView webView;
    //是否显示错误页面
    private boolean mIsErrorPage;
    /**
     * Inflated lazily by initErrorPage and reused on every later failure.
     */
    private View mErrorView;
    /**
     * Kept so the retry button rebuilds the same URL as the first load.
     */
    private String token;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_publish);
    }

    @Override
    protected void initData() {
        // If this is null, string concatenation puts the text "null" into the token parameter.
        token = SosoliudaApp.getACache().getAsString("user_token");
        webView.setDefaultHandler(new DefaultHandler());
        webView.setBridgeWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                // A failed load runs showErrorPage twice, here and in onReceivedError; the removal
                // loop there keeps exactly one error view.
                if (mIsErrorPage) {
                    showErrorPage();
                }else {
                    hideErrorPage();
                }
            }
            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error view, so a failing image or script
                // leaves the page visible.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
                LogUtils.v("onReceivedError",mIsErrorPage+"");
            }
        });

        // For example, token "abc" and version name "1.2" give the query
        // ?token=abc&androidVersion=1.2 after the IssueList path.
        webView.loadUrl(SosoHttp.SHARE_URL + "GoodsRecycle/IssueList?token=" + token+"&androidVersion="+ getAppVersionName(this));
        LogUtils.v("webViewUrlpub",SosoHttp.SHARE_URL + "GoodsRecycle/IssueList");
        // Handler names must match the names the page calls; this one ignores its data and closes
        // the screen.
        webView.registerHandler("goodsMyPublishBackAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                finish();
            }
        });
        webView.registerHandler("goodsMyPublishDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("goodsMyPublishDetail",data+"");
                try {
                    // The page must send JSON with a string "id"; bad JSON or a missing id is
                    // caught below, and no screen opens.
                    JSONObject jsonObject = new JSONObject(data);
                    String id = jsonObject.getString("id");

                    Bundle bundle = new Bundle();
                    // The detail screen gets the id under "goodsId", while the edit handler uses
                    // "goodsid"; each key must match what its target reads.
                    bundle.putString("goodsId",id);
                    JumperUtils.JumpTo(MyPublishActivity.this,GoodsRecycleDetailActivity.class,bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("goodsMyPublishEdit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String id = jsonObject.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsid",id);
                    JumperUtils.JumpTo(MyPublishActivity.this, GoodsRecyclePublishActivity.class,bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * 显示加载失败页面
     */
    protected void showErrorPage() {
        // The cast assumes the parent is an AutoLinearLayout whose last child is the web view.
        AutoLinearLayout webParentView = (AutoLinearLayout) webView.getParent();
        initErrorPage();
        // This removes every child before the last one, including any earlier error view, so
        // repeated failures never stack up. With only the web view present, the parent ends as
        // [error view, web view].
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
        AutoLinearLayout.LayoutParams lp = new AutoLinearLayout.LayoutParams(
                AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.MATCH_PARENT);
        webParentView.addView(mErrorView, 0, lp);
        mIsErrorPage = true;
    }

    /**
     * 隐藏错误页面
     */
    protected void hideErrorPage(){
        AutoLinearLayout webParentView = (AutoLinearLayout) webView.getParent();
        mIsErrorPage = false;
        // The same loop leaves only the web view, the last child.
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
    }

    /**
     * 加载错误页面布局
     */
    protected void initErrorPage() {
        // Inflates only on the first failure and keeps the retry listener attached after that.
        if (mErrorView == null) {
            mErrorView = View.inflate(this, R.layout.item_error_load, null);
            TextView button = (TextView) mErrorView.findViewById(R.id.tv_try);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag before reloading lets onPageFinished hide the error view
                    // if the reload succeeds; a new main-frame error sets it again.
                    mIsErrorPage = false;
                    webView.loadUrl(SosoHttp.SHARE_URL + "GoodsRecycle/IssueList?token=" + token+"&androidVersion="+ getAppVersionName(MyPublishActivity.this));
                }
            });
            // setOnClickListener makes the view clickable even with a null listener, so taps on
            // the error view's background stop there.
            mErrorView.setOnClickListener(null);
        }
    }
    /**
     * Returns the installed package's version name, or "" when it is null, empty or the lookup
     * throws (the error is logged).
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
