/*
 * Shows feedback as a web page in a WebView instead of a native form. initData asks the server for
 * a URL and loads it, showing progress, then either the page or an error view whose retry repeats
 * the request. The web view runs JavaScript and keeps http and https links inside itself. When the
 * page asks for a file, it opens the system image picker, and the two callback fields hold the
 * page's pending request until onActivityResult answers it. Back, from the bar or the hardware
 * key, walks the web history before closing the screen.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class FeedBackActivityNew extends SosoBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.feedback_fv)
    LoadingFrameView loadingFv;

    /**
     * Set by onShowFileChooser and cleared once it has been answered with an array or null.
     */
    private ValueCallback<Uri[]> mValueCallback;
    /**
     * Set by the openFileChooser overloads; when both fields are set, this one is answered first.
     */
    private ValueCallback<Uri> mUploadMessage;
    private String url;

    @Override
    protected void initUI() {
        setContentView(R.layout.feedback_main_new);
        loadingFv.setProgressShown(true);
        actionBar.addLeftTextView(R.string.feedback, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first steps through the pages the web view has visited, so the screen
                // closes only from its first page.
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
        loadingFv.setProgressShown(true);
        subscribe(StringRequest.getInstance().getappserverurl(), new HttpSubscriber<UserResponse>() {

            @Override
            public void onNext(UserResponse userResponse) {
                // A null response shows the error view, the same as a failed request.
                if (null != userResponse) {
                    loadingFv.delayShowContainer(true);
                    url = userResponse.url;
                    webview.loadUrl(url);
                } else {
                    loadingFv.setErrorShown(true, new View.OnClickListener() {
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
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings webSettings = webview.getSettings();
        // JavaScript, DOM storage, databases and app cache are enabled so the served page can run
        // scripts and keep local state; LOAD_DEFAULT uses cached copies only while they are valid.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);// 可以缩放
        webSettings.setBuiltInZoomControls(true);// 设置出现缩放工具
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = true;
                // http and https links load in this view and return false; any other scheme
                // returns true and is dropped, so a tel: or mailto: link does nothing.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    result = false;
                    view.loadUrl(url);
                }
                return result;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }

        });
        webview.setWebChromeClient(new MyWebClient());
        // Exposes the activity to page scripts as JavaScriptInterface only on API 17 and up, where
        // just the methods annotated @JavascriptInterface can be called from the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webview.addJavascriptInterface(this, "JavaScriptInterface");
        }
    }


    private class MyWebClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            mValueCallback = valueCallback;
            goToPhotos();
            return true;
        }

        /**
         * These overloads override no public WebChromeClient method; older WebView releases find
         * them by signature, and the two wider forms ignore acceptType and capture.
         */
        public void openFileChooser(ValueCallback uploadMsg) {
            mUploadMessage = uploadMsg;
            goToPhotos();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        private void goToPhotos() {
            Intent intent;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Only images are offered, whatever types the page accepts; request code 1 is the code
            // onActivityResult matches.
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent,"选择图片"), 1);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel answers the pending callback with null whatever the request code, because an
        // unanswered callback keeps the page's file input from working again.
        if (resultCode == RESULT_CANCELED) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;

            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        } else if (requestCode == 1) {
            uploadImgFromSysPhotos(resultCode, data);
        }
    }

    private void uploadImgFromSysPhotos(int resultCode, Intent intent) {
        if (mUploadMessage != null) {
            // A missing intent or any result other than RESULT_OK gives null.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (mValueCallback != null) {
            Uri[] uriArr = new Uri[1];
            uriArr[0] = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            // A null pick becomes a null array, which the callback reads as no file chosen, rather
            // than an array that holds null.
            if (uriArr[0] != null) {
                mValueCallback.onReceiveValue(uriArr);
            } else {
                mValueCallback.onReceiveValue(null);
            }

            // Cleared after answering, so a later result cannot answer the same callback twice.
            mValueCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Same history-first behaviour as the bar's back button.
            case KeyEvent.KEYCODE_BACK:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
        // false is returned for every key, including back after it has been handled, and
        // super.onKeyDown is never called.
        return false;
    }


}
