/*
 * Shows an event web page in a BridgeWebView under an action bar and lets the page open a goods
 * detail screen. initUI sets the layout, wires the back button to finish and puts the
 * "event_title" extra into the left text. initData installs the bridge default handler and page
 * clients that hide the progress bar when a page finishes. It then loads the "event_url" extra and
 * registers the "turnToGoodDetail" handler.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.LuckyResponse;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class EventWebActivity extends SosoBaseActivity {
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
        // An empty or missing title extra keeps the R.string.sosoliuda text set above.
        if(getIntent()!=null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("event_title")))
                actionBar.setLeftViewText(getIntent().getStringExtra("event_title"));
        }
    }

    @Override
    protected void initData() {
        mWebview.setDefaultHandler(new DefaultHandler());
        mWebview.setBridgeWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
            }
        });
        // With no "event_url" extra, no page is loaded at all.
        if(getIntent()!=null)
          if(!TextUtils.isEmpty(getIntent().getStringExtra("event_url")))
            mWebview.loadUrl(getIntent().getStringExtra("event_url"));
        final Gson gson = new Gson();
        // The page sends JSON. A parse failure, a null result, or a missing LuckdrawMessage or
        // GoodsId all return without opening anything. The callback function is not called on any
        // path.
        mWebview.registerHandler("turnToGoodDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LuckyResponse luckyResponse;
                try {
                    luckyResponse = gson.fromJson(data, LuckyResponse.class);
                } catch (JsonParseException e) {
                    return;
                }
                String itemId = null;
                if (luckyResponse != null && luckyResponse.LuckdrawMessage != null
                        && luckyResponse.LuckdrawMessage.GoodsId != null) {
                    itemId = luckyResponse.LuckdrawMessage.GoodsId;
                    Bundle bundle = new Bundle();
                    // The id travels under the key "good_id" to GoodDetailActivity1.
                    bundle.putString("good_id", itemId);
                    JumperUtils.JumpTo(EventWebActivity.this, GoodDetailActivity1.class, bundle);
                }
            }
        });
        // Installed after the handler registration; this client also hides the progress bar when a
        // page finishes, after first running the base WebViewClient handling.
        mWebview.setBridgeWebViewClient(new MyWebViewClient());
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

    }

}
