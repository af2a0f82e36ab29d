/*
 * Shows a web page whose address and title come from the launching intent's "system_url" and
 * "system_title" extras. initUI sets the layout and a back button, then configures the WebView
 * through initWebview. The back button steps back through the page history before it finishes the
 * activity. initData loads the address only when "system_url" is present. The WebViewClient hides
 * the progress bar when a page finishes, loads http and https links in place, and cancels pages
 * with certificate errors.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class SystemNoticeWebActivity extends SosoBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.system_web)
    WebView webview;

    @Override
    protected void initUI() {
        setContentView(R.layout.system_notice_web);

        actionBar.addLeftTextView(R.string.null_str, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the WebView's own history first. The activity closes only when there
                // is no earlier page.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });

        initWebview();
    }

    @Override
    protected void initData() {
        // Without a "system_url" extra, nothing is loaded and the title keeps the text set in
        // initUI.
        if (getIntent() != null&&getIntent().getStringExtra("system_url")!=null) {
            String title = getIntent().getStringExtra("system_title");
            // A missing title is shown as an empty string rather than passed on as null.
            actionBar.setLeftViewText(title==null?"":title);
            String url = getIntent().getStringExtra("system_url");
            webview.loadUrl(url);
        }
    }

    private void initWebview() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true); //使能

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);      // 设置缓存
        settings.setDomStorageEnabled(true);  //启用DOM存储API
        settings.setDatabaseEnabled(true); //启用数据库
        settings.setAppCacheEnabled(true); //启动缓存数据
        settings.setAllowFileAccess(true); //允许访问文件
        settings.setSupportZoom(true);    //支持缩放
        settings.setBuiltInZoomControls(true); //启用内置缩放控件

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The binder's unbind sets progressBar to null. A page that finishes after that
                // would otherwise cause a null dereference here.
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isLoad = false;
                // http and https links are loaded in this same WebView, and the method returns
                // false. Any other scheme returns true, which tells the WebView not to load it,
                // and nothing here opens it elsewhere.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    isLoad = true;
                }
                return isLoad;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling the handler stops the load, so a page with a certificate error is not
                // shown.
                handler.cancel();
            }

            // Load errors get no handling here. The only change to the screen is the progress bar
            // being hidden in onPageFinished.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
    }
}
