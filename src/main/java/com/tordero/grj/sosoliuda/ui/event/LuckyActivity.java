/*
 * Shows a lucky-draw event page in a bridge-enabled WebView and opens the goods detail screen when
 * the page reports a drawn item. initUI sets the layout. initData uses the views bound from that
 * layout, so it depends on initUI having run. initData reads the page address from the intent and
 * picks the loading state: an error panel when the address is empty, or the content panel followed
 * by a page load otherwise. It then registers a bridge handler that parses the page's JSON and
 * jumps to GoodDetailActivity1 with the goods id.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.LuckyResponse;
import com.tordero.grj.sosoliuda.ui.base.SosoBaseActivity;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeHandler;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.bridge.CallBackFunction;
import com.tordero.grj.sosoliuda.ui.bridge.DefaultHandler;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * discription :活动详情Activity
 */

public class LuckyActivity extends SosoBaseActivity {

    /**
     * These fields are filled by the view binder and set back to null when the bindings are
     * cleared.
     */
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.ll_date) LinearLayout llDate;
    @BindView(R.id.webview) BridgeWebView webview;
    @BindView(R.id.loading_fv) LoadingFrameView loadingFv;

    /**
     * url comes from the "lucky_url" extra and is null when the intent lacks it. itemId holds the
     * goods id from the most recent bridge call.
     */
    String url;
    String itemId;

    @OnClick({R.id.tv_title})
    public void onclick(View v) {
        // Only the title is wired to this method, so a tap on the title closes the activity.
        switch (v.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_lucky);
    }

    @Override
    protected void initData() {

        url = getIntent().getStringExtra("lucky_url");
        LogUtils.e("Dev_Tag", url);
        // The progress state shows first and stays up only until one of the branches below
        // replaces it.
        loadingFv.setProgressShown(true);
        webview.setDefaultHandler(new DefaultHandler());
        webview.setBridgeWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The null check covers a page-finished callback that arrives after unbinding has
                // already cleared loadingFv.
                if (loadingFv != null)
                    loadingFv.setContainerShown(true, 0);
            }
        });

        // An empty or null address shows the error panel, and its retry button calls loadUrl with
        // whatever the url field holds at that moment.
        if (TextUtils.isEmpty(url)) {
            if (loadingFv != null)
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webview.loadUrl(url);
                    }
                });
        } else if (!TextUtils.isEmpty(url)) {
            // The content panel is shown before the load starts, so onPageFinished only shows it
            // again.
            loadingFv.setContainerShown(true, 0);
            webview.loadUrl(url);
        }

        // One Gson instance is created here and reused by every call of the handler below.
        final Gson gson = new Gson();
        // JS bridge call from the page: open the goods detail for the drawn item
        webview.registerHandler("turnToGoodDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                LuckyResponse response;
                try {
                    // Gson returns null for null or empty input, and the null check below handles
                    // that case.
                    response = gson.fromJson(data, LuckyResponse.class);
                } catch (JsonParseException e) {
                    // Malformed JSON is ignored with no navigation and no reply to the page.
                    return;
                }
                // Each level is checked before use: for example, {"LuckdrawMessage":{}} reaches
                // this test with GoodsId null, so nothing opens.
                if (response != null && response.LuckdrawMessage != null
                        && response.LuckdrawMessage.GoodsId != null) {
                    itemId = response.LuckdrawMessage.GoodsId;
                    Bundle bundle = new Bundle();
                    // GoodDetailActivity1 receives the id under the key "good_id".
                    bundle.putString("good_id", itemId);
                    JumperUtils.JumpTo(LuckyActivity.this, GoodDetailActivity1.class, bundle);
                }

            }
        });
    }


}
