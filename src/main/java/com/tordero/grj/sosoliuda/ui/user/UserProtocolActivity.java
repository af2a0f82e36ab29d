/*
 * Shows the user agreement, loaded from a bundled asset page, in a BridgeWebView under an action
 * bar whose left item closes the screen. A progress bar stays visible until the web view client
 * reports that the page has finished loading, and then it is hidden.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

/**
 * @Description用户协议
 */

public class UserProtocolActivity extends SosoBaseActivity {

    @BindView(R.id.webview)
    BridgeWebView mWebview;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected void initUI() {
        setContentView(R.layout.webview_layout);
        actionBar.addLeftTextView(R.string.sosoliuda, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mWebview.loadUrl("file:///android_asset/user_protocol.html");
        // The bridge client installed here is the one whose onPageFinished hides the progress bar.
        mWebview.setBridgeWebViewClient(new MyWebViewClient());
    }

    /**
     * Hides the progress bar each time a page finishes; later pages opened from links do not show
     * it again.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // progressBar is null once the bindings are cleared, so a late page-finished callback
            // skips the hide.
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    }
}
