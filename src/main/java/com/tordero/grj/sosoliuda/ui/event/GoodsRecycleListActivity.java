/*
 * Shows the goods recycle list page in a BridgeWebView and opens a detail screen or closes on
 * requests from the page. When the main frame fails to load, it swaps in a retry error view. The
 * URL is SosoHttp.SHARE_URL plus "GoodsRecycle/Index?androidVersion=" plus the app version name.
 * mIsErrorPage is shared by the client callbacks and the retry button: an error sets it, and the
 * next page-finished callback shows or hides the error view by it.
 */
package com.tordero.grj.sosoliuda.ui.event;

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
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsRecycleListActivity extends SosoBaseActivity {
    @BindView(R.id.webView)
    BridgeWebView webView;
    private View mErrorView;
    private boolean mIsErrorPage;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_goods_recycle_list);
    }

    @Override
    protected void initData() {
        webView.setDefaultHandler(new DefaultHandler());
        webView.setBridgeWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // When a main-frame error has set the flag, this re-shows the error view instead
                // of hiding it.
                if(mIsErrorPage){
                    showErrorPage();
                }else {
                    hideErrorPage();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for other requests are only logged and leave the page shown.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
                LogUtils.v("onReceivedError", "" + mIsErrorPage);
            }
        });
        webView.loadUrl(SosoHttp.SHARE_URL + "GoodsRecycle/Index?androidVersion=" + getAppVersionName(GoodsRecycleListActivity.this));
        webView.registerHandler("goodsRecListBackAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // Expects JSON with string fields "id" and "type". If either is missing or the data is not
        // JSON, the JSONException is printed and no screen opens.
        webView.registerHandler("goodsRecListGetInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("goodsRecListGetInfo", "" + data);
                String goodsId;
                String type;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    goodsId = jsonObject.getString("id");
                    type = jsonObject.getString("type");
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("goodstype", type);
                    JumperUtils.JumpTo(GoodsRecycleListActivity.this, GoodsRecycleDetailActivity.class, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 显示错误界面
     */
    protected void showErrorPage() {
        // The WebView's parent must be an AutoLinearLayout, or this cast throws
        // ClassCastException.
        AutoLinearLayout webParentView = (AutoLinearLayout) webView.getParent();

        initErrorPage();//初始化自定义错误页面

        // Removes leading children until only the last one, taken to be the WebView, remains. This
        // also drops an error view added by an earlier call, so repeated errors never stack two
        // copies.
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }

        AutoLinearLayout.LayoutParams lp = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.MATCH_PARENT);
        // Index 0 places the error view ahead of the WebView, sized to match the parent.
        webParentView.addView(mErrorView, 0, lp);
        mIsErrorPage = true;
    }



    /**
     * 隐藏错误界面
     */
    protected void hideErrorPage() {
        AutoLinearLayout webParentView = (AutoLinearLayout) webView.getParent();
        mIsErrorPage = false;
        // Same removal as in showErrorPage; any other leading child of the parent is removed as
        // well.
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
    }

    /**
     * 初始化加载失败时自定义的错误页面
     */
    protected void initErrorPage() {
        // Inflated once and reused, so the retry listener is attached a single time.
        if (mErrorView == null) {
            mErrorView = View.inflate(this, R.layout.item_error_load, null);
            TextView button = (TextView) mErrorView.findViewById(R.id.tv_try);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag first lets the next page-finished callback hide the error
                    // view if the reload succeeds.
                    mIsErrorPage = false;
                    webView.loadUrl(SosoHttp.SHARE_URL + "GoodsRecycle/Index?androidVersion=" + getAppVersionName(GoodsRecycleListActivity.this));
                }
            });
            mErrorView.setOnClickListener(null);
        }
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // Gives "" when the name is null or empty or any exception is thrown, so the URL then
            // ends in "androidVersion=" with no value.
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
